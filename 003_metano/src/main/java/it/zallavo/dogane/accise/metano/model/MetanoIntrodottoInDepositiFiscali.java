package it.zallavo.dogane.accise.metano.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * Classe che modella l'oggetto Metano Introdotto Depositi Fiscali
 * 
 */

public class MetanoIntrodottoInDepositiFiscali extends MetanoRecord 
{
	private	String		letteraIdQuadro					= "";
	private BigInteger	progPuntoImmissione				= BigInteger.valueOf(0);
	private BigInteger	tipoRigo						= BigInteger.valueOf(0);
	private BigInteger	metanoPropriPozzi				= BigInteger.valueOf(0);
	private BigInteger	metanoAltreFonti				= BigInteger.valueOf(0);
	private	String		codiceAccisaFornitoreNazionale	= "";
	private BigInteger	metanoFornitoreNazionale		= BigInteger.valueOf(0);	
	private	String		codiceAccisaFornitoreUE			= "";	
	private BigInteger  metanoFornitoreUE				= BigInteger.valueOf(0);		
	private BigInteger  metanoFornitoreExtraUE			= BigInteger.valueOf(0);		
	private BigInteger  totale		 					= BigInteger.valueOf(0);
	private	String		comunePuntoImmissione			= "";		
	private	String		provinciaPuntoImmissione		= "";		
	private	String		indirizzoPuntoImmissione		= "";	

	
	/**
	 * Declared widths: the fields up to totale add up to 112 (1+3+1+13+13+9+13+20+13+13+13); the
	 * three punto di immissione fields add 97 more (45+2+50), but only when tipoRigo is zero.
	 */
	public static final int dimLetteraIdQuadro					= 1; //dimensione del campo
	public static final int dimProgPuntoImmissione				= 3; //dimensione del campo
	public static final int dimTipoRigo							= 1; //dimensione del campo
	public static final int dimMetanoPropriPozzi				= 13; //dimensione del campo
	public static final int dimMetanoAltreFonti					= 13; //dimensione del campo
	public static final int dimCodiceAccisaFornitoreNazionale	= 9; //dimensione del campo
	public static final int dimMetanoFornitoreNazionale			= 13; //dimensione del campo
	public static final int dimCodiceAccisaFornitoreUE			= 20; //dimensione del campo
	public static final int dimMetanoFornitoreUE				= 13; //dimensione del campo
	public static final int dimMetanoFornitoreExtraUE			= 13; //dimensione del campo
	public static final int dimTotale							= 13; //dimensione del campo
	public static final int dimComunePuntoImmissione			= 45; //dimensione del campo
	public static final int dimProvinciaPuntoImmissione			= 2; //dimensione del campo
	public static final int dimIndirizzoPuntoImmissione			= 50; //dimensione del campo

	
	/**
	 * Costruttore
	*/
	
	public MetanoIntrodottoInDepositiFiscali()
	{
		super();
	}
	/**
	 * Scrittura dell'oggetto
	 * @param out
	 * @throws IOException
	 */
	@Override
	public void scriviOggetto(OutputStream out) throws IOException 
	{
		super.scriviOggetto(out); 
		//LetteraIdQuadro
		out.write(normalizzaCampo(letteraIdQuadro,dimLetteraIdQuadro));
		//ProgPuntoImmissione
		out.write(normalizzaCampo(progPuntoImmissione,dimProgPuntoImmissione));
		//TipoRigo
		out.write(normalizzaCampo(tipoRigo,dimTipoRigo));
		//MetanoPropriPozzi
		out.write(normalizzaCampo(metanoPropriPozzi,dimMetanoPropriPozzi));
		//MetanoAltreFonti
		out.write(normalizzaCampo(metanoAltreFonti,dimMetanoAltreFonti));
		//CodiceAccisaFornitoreNazionale
		out.write(normalizzaCampo(codiceAccisaFornitoreNazionale,dimCodiceAccisaFornitoreNazionale));
		//MetanoFornitoreNazionale
		out.write(normalizzaCampo(metanoFornitoreNazionale,dimMetanoFornitoreNazionale));
		//CodiceAccisaFornitoreUE
		out.write(normalizzaCampo(codiceAccisaFornitoreUE,dimCodiceAccisaFornitoreUE));
		//MetanoFornitoreUE
		out.write(normalizzaCampo(metanoFornitoreUE,dimMetanoFornitoreUE));
		//MetanoFornitoreExtraUE
		out.write(normalizzaCampo(metanoFornitoreExtraUE,dimMetanoFornitoreExtraUE));
		//Totale
		out.write(normalizzaCampo(totale,dimTotale));
    // The address part is written only for tipoRigo zero; leggiOggetto applies the same test to
    // the tipoRigo it has just read, so both sides agree on the record length.
    if (tipoRigo.equals(BigInteger.ZERO)) {
      //ComunePuntoImmissione
      out.write(normalizzaCampo(comunePuntoImmissione,dimComunePuntoImmissione));
      //Provincia Punto Immissione
      out.write(normalizzaCampo(provinciaPuntoImmissione,dimProvinciaPuntoImmissione));
      //IndirizzoPuntoImmissione 
      out.write(normalizzaCampo(indirizzoPuntoImmissione,dimIndirizzoPuntoImmissione));
    }
		//fineriga
		scriviFineRiga(out);
	}
	/**
	 * Lettura dell'oggetto
	 * @param in
	 * @throws IOException
	 */
	@Override
	public void leggiOggetto(InputStream in) throws IOException 
	{
		// Fields are read in the order scriviOggetto writes them; tipoRigo must be read before the
		// test below, because it decides whether the last three fields are present.
		super.leggiOggetto(in);
		letteraIdQuadro						= readFieldString(in,dimLetteraIdQuadro);
		progPuntoImmissione					= readFieldBigInteger(in,dimProgPuntoImmissione);
		tipoRigo							= readFieldBigInteger(in,dimTipoRigo);
		metanoPropriPozzi					= readFieldBigInteger(in,dimMetanoPropriPozzi);
		metanoAltreFonti					= readFieldBigInteger(in,dimMetanoAltreFonti);
		codiceAccisaFornitoreNazionale		= readFieldString(in,dimCodiceAccisaFornitoreNazionale);
		metanoFornitoreNazionale			= readFieldBigInteger(in,dimMetanoFornitoreNazionale);
		codiceAccisaFornitoreUE				= readFieldString(in,dimCodiceAccisaFornitoreUE);
		metanoFornitoreUE					= readFieldBigInteger(in,dimMetanoFornitoreUE);
		metanoFornitoreExtraUE				= readFieldBigInteger(in,dimMetanoFornitoreExtraUE);
		totale								= readFieldBigInteger(in,dimTotale);
		// For any other tipoRigo the three fields are not consumed and keep their previous values,
		// which are empty on a new object.
		if (tipoRigo.equals(BigInteger.ZERO)) {
			comunePuntoImmissione				= readFieldString(in,dimComunePuntoImmissione);
			provinciaPuntoImmissione			= readFieldString(in,dimProvinciaPuntoImmissione);
			indirizzoPuntoImmissione 		  	= readFieldString(in,dimIndirizzoPuntoImmissione);
		}

		//fineriga
		saltaFineRiga(in);
	}
	
	/**
	 * Metodo statico che restituisce un nuovo oggetto clonato dal padre
	 */
	public static MetanoIntrodottoInDepositiFiscali getNewObject(ProspettoConsumo prospettoConsumo){
		// Copies anno, codice accisa and mese; setting tipo record 10 through the override also
		// sets letteraIdQuadro to "A". Provincia is not copied. The argument and its frontespizio
		// must be non-null.
		MetanoIntrodottoInDepositiFiscali retvalue=new MetanoIntrodottoInDepositiFiscali();
		Frontespizio fro=prospettoConsumo.getFrontespizio();

		retvalue.setAnnoDichiarazione(fro.getAnnoDichiarazione());
		retvalue.setCodiceAccisa(fro.getCodiceAccisa());
		retvalue.setMese(fro.getMese());
		retvalue.setTipoRecord(BigInteger.valueOf(10));
		return retvalue;
	}
	
	
	//-----------------------------------------------------------------
	//
	// METODI GET
	//
	//-----------------------------------------------------------------
	
	public String getCodiceAccisaFornitoreNazionale() {
		return codiceAccisaFornitoreNazionale;
	}
	public String getCodiceAccisaFornitoreUE() {
		return codiceAccisaFornitoreUE;
	}
	public String getComunePuntoImmissione() {
		return comunePuntoImmissione;
	}
	public String getIndirizzoPuntoImmissione() {
		return indirizzoPuntoImmissione;
	}
	public String getLetteraIdQuadro() {
		return letteraIdQuadro;
	}
	public BigInteger getProgPuntoImmissione() {
		return progPuntoImmissione;
	}
	/*
	 * Provincia 
	 */
	public String getProvincia() {
		// Here provincia means the punto di immissione province: getProvincia and setProvincia
		// both use provinciaPuntoImmissione, so clone, equals and hashCode all see that field.
		return provinciaPuntoImmissione;
	} 	
	public BigInteger getTipoRigo() {
		return tipoRigo;
	}
	public BigInteger getTotale() {
		return totale;
	}
	

	//-----------------------------------------------------------------
	//
	// METODI SET
	//
	//-----------------------------------------------------------------
	
	
	public void setCodiceAccisaFornitoreNazionale(String s) {
		codiceAccisaFornitoreNazionale = s;
	}
	public void setCodiceAccisaFornitoreUE(String s) {
		codiceAccisaFornitoreUE = s;
	}
	public void setComunePuntoImmissione(String s) {
		comunePuntoImmissione = s;
	}
	public void setIndirizzoPuntoImmissione(String indirizzoPuntoImmissione) {
		this.indirizzoPuntoImmissione = indirizzoPuntoImmissione;
	}
	public void setLetteraIdQuadro(String s) {
		letteraIdQuadro = s;
	}
	public void setProgPuntoImmissione(BigInteger i) {
		progPuntoImmissione = i;
	}
	
	/**
	 * Set Provincia
	 * @param s
	 */
	public void setProvincia(String s) {
		provinciaPuntoImmissione = s;
	}
	public void setTipoRigo(BigInteger i) {
		tipoRigo = i;
	}
	public void setTotale(BigInteger i) {
		totale = i;
	}
	/**
	 * Setta il tipo record oltre al campo "letteraIdQuadro".
	 * (Args: BigInteger tipo record)
	 */
	public void setTipoRecord(BigInteger tipoRecord) {
		super.setTipoRecord(tipoRecord);
		// Every tipo record value sets the letter to "A".
		this.setLetteraIdQuadro("A");
	}
	/* (non-Javadoc)
	 * @see it.zallavo.dogane.accise.metano.model.MetanoRecord#clone()
	 */
	public Object clone()throws CloneNotSupportedException{
		MetanoIntrodottoInDepositiFiscali clonato= new MetanoIntrodottoInDepositiFiscali();
		clonato.setCodiceAccisa(this.getCodiceAccisa());
		clonato.setAnnoDichiarazione(this.getAnnoDichiarazione());
		// Runs before the letter is copied, so the original letteraIdQuadro replaces the "A" set
		// by setTipoRecord.
		clonato.setTipoRecord(this.getTipoRecord());
		clonato.setProvincia(this.getProvincia());
		clonato.setMese(this.getMese());
		
		clonato.setLetteraIdQuadro(this.getLetteraIdQuadro());
		clonato.setProgPuntoImmissione(this.getProgPuntoImmissione());
		clonato.setTipoRigo(this.getTipoRigo());
		clonato.setMetanoAltreFonti(this.getMetanoAltreFonti());
		clonato.setMetanoFornitoreExtraUE(this.getMetanoFornitoreExtraUE());
		clonato.setMetanoFornitoreNazionale(this.getMetanoFornitoreNazionale());
		clonato.setMetanoFornitoreUE(this.getMetanoFornitoreUE());
		clonato.setMetanoPropriPozzi(this.getMetanoPropriPozzi());
		clonato.setCodiceAccisaFornitoreUE(this.getCodiceAccisaFornitoreUE());
		clonato.setCodiceAccisaFornitoreNazionale( this.getCodiceAccisaFornitoreNazionale());
		clonato.setTotale(this.getTotale());
		clonato.setComunePuntoImmissione(this.getComunePuntoImmissione());
		clonato.setProvincia(this.getProvincia());
		clonato.setIndirizzoPuntoImmissione(this.getIndirizzoPuntoImmissione());
		return clonato;
	}
	

	/** Ritorna	il Metano Altre Fonti.
	 * @return the metanoAltreFonti
	 */
	public BigInteger getMetanoAltreFonti() {
		return metanoAltreFonti;
	}
	/** Ritorna	il Metano Fornitore Extra UE.
	 * @return the metanoFornitoreExtraUE
	 */
	public BigInteger getMetanoFornitoreExtraUE() {
		return metanoFornitoreExtraUE;
	}
	/** Ritorna	il Metano Fornitore Nazionale.
	 * @return the metanoFornitoreNazionale
	 */
	public BigInteger getMetanoFornitoreNazionale() {
		return metanoFornitoreNazionale;
	}
	/** Ritorna	il Metano Fornitore appartenente all'Unione Europea.
	 * @return the metanoFornitoreUE
	 */
	public BigInteger getMetanoFornitoreUE() {
		return metanoFornitoreUE;
	}
	/** Ritorna	il Metano Propri Pozzi.
	 * @return the metanoPropriPozzi
	 */
	public BigInteger getMetanoPropriPozzi() {
		return metanoPropriPozzi;
	}
	/** Setta il Metano Altre Fonti.
	 * @param s the metanoAltreFonti to set
	 */
	public void setMetanoAltreFonti(BigInteger s) {
		this.metanoAltreFonti = s;
	}
	/** Setta il Metano Fornitore Extra UE.
	 * @param s the metanoFornitoreExtraUE to set
	 */
	public void setMetanoFornitoreExtraUE(BigInteger s) {
		this.metanoFornitoreExtraUE = s;
	}
	/** Setta il Metano Fornitore Nazionale.
	 * @param s the metanoFornitoreNazionale to set
	 */
	public void setMetanoFornitoreNazionale(BigInteger s) {
		this.metanoFornitoreNazionale = s;
	}
	/** Setta il Metano Fornitore appartenente all'Unione Europea.
	 * @param s the metanoFornitoreUE to set
	 */
	public void setMetanoFornitoreUE(BigInteger s) {
		this.metanoFornitoreUE = s;
	}
	/** Setta il Metano Propri Pozzi.
	 * @param s the metanoPropriPozzi to set
	 */
	public void setMetanoPropriPozzi(BigInteger s) {
		this.metanoPropriPozzi = s;
	}
	

	/**
	 * Due oggetti sono uguali se hanno lo stesso punto di immissione
	 * (comune, provincia e indirizzo).
	 */
	public boolean equals(Object obj){
		// Equality depends only on comune, provincia and indirizzo of the punto di immissione;
		// quantities, codes and tipoRigo are ignored. These three fields must be non-null on this
		// object. All three comparisons always run, since & does not short-circuit.
		MetanoIntrodottoInDepositiFiscali right = (MetanoIntrodottoInDepositiFiscali) obj;
		return ((getComunePuntoImmissione().equals(right.getComunePuntoImmissione())) &
				   (getProvincia().equals(right.getProvincia())) &
				   (getIndirizzoPuntoImmissione().equals(right.getIndirizzoPuntoImmissione())) 
				    );
	}
	public int hashCode(){
		// Built from the same three fields as equals, so equal objects get equal hashes. The
		// fields must be non-null.
		return getComunePuntoImmissione().hashCode() |
		getProvincia().hashCode() |
		getIndirizzoPuntoImmissione().hashCode();
	}


	/** Ritorna	la Provincia.
	 * @return the provinciaPuntoImmissione
	 */
	public String getProvinciaPuntoImmissione() {
		return provinciaPuntoImmissione;
	}


	/** Setta la Provincia.
	 * @param provinciaPuntoImmissione the provinciaPuntoImmissione to set
	 */
	public void setProvinciaPuntoImmissione(String provinciaPuntoImmissione) {
		// Same field that setProvincia writes.
		this.provinciaPuntoImmissione = provinciaPuntoImmissione;
	}


}
