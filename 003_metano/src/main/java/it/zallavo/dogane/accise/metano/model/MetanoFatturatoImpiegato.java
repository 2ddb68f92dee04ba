package it.zallavo.dogane.accise.metano.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * MetanoFatturatoImpiegato :  Classe che modella l'Oggetto "Dati metano FATTURATO E IMPIEGATO"
 */
public class MetanoFatturatoImpiegato extends MetanoRecord 
{
	private String			letteraIdQuadro = "";
	private String			fasciaClimatica	= "";
	private BigInteger		progIdRigo		= BigInteger.valueOf(0);
	private BigInteger 		numUtenze 		= BigInteger.valueOf(0);
	private String 			segno 			= "";
	private BigInteger		quantita		= new BigInteger("0");


	/**
	 * Declared widths after the common header: 1+3+2+8+1+13 = 28. Write and read both use them in
	 * the same order.
	 */
	public static final int dimLetteraIdQuadro	= 1;
	public static final int dimFasciaClimatica	= 3;
	public static final int dimProgIdRigo		= 2;
	public static final int dimNumUtenze		= 8;
	public static final int dimSegno			= 1;
	public static final int dimQuantita			= 13;

	/**
	 * Costruttore
	*/
	public MetanoFatturatoImpiegato()
	{
		super();
	}
	/**
	 * Scrittura oggetto dati metano FATTURATO E IMPIEGATO
	 * @param out
	 * @throws IOException Errore I/O
	 */
	@Override
	public void scriviOggetto(OutputStream out) throws IOException {
		// Field order must match leggiOggetto. The sign column comes from getSegno, so it always
		// follows the current sign of quantita, not the segno read from the stream.
		super.scriviOggetto(out);

		//Lettera ide quadro
		out.write(normalizzaCampo(letteraIdQuadro,dimLetteraIdQuadro));
		//fascia climatica
		out.write(normalizzaCampo(fasciaClimatica,dimFasciaClimatica));
		//progrecsiso id rigo
		out.write(normalizzaCampo(progIdRigo,dimProgIdRigo));
		//numero utenze impiegato
		out.write(normalizzaCampo(numUtenze, dimNumUtenze));
		//segno 
		out.write(normalizzaCampo(getSegno(), dimSegno));
		//quantita
		out.write(normalizzaCampo(quantita, dimQuantita));

		//fineriga
		scriviFineRiga(out);
	}


	/**
	 * Lettura Oggetto
	 * @param in
	 * @throws IOException Errore I/O
	 */
	@Override
	public void leggiOggetto(InputStream in) throws IOException {
		// Must mirror scriviOggetto; each read consumes its declared width, so changing one shifts
		// every later field.
		super.leggiOggetto(in);
		//lettura lettera ide quadro
		letteraIdQuadro = readFieldString(in,dimLetteraIdQuadro);
		//lettura fascia climatica
		fasciaClimatica = readFieldString(in,dimFasciaClimatica);
		//lettura progressivo rigo
		progIdRigo = readFieldBigInteger(in,dimProgIdRigo);
		//lettura numero utenze
		numUtenze = readFieldBigInteger(in, dimNumUtenze);
		//lettura segno
		segno = readFieldString(in, dimSegno);
		//lettura quantita
		quantita = readFieldBigInteger(in, dimQuantita);
		//salvo -negativo
		if("-".equals(segno)){
			BigInteger quantitaNew = quantita.multiply(BigInteger.valueOf(-1));
			this.quantita = quantitaNew;
		}

		//skip fineriga
		saltaFineRiga(in);
	}
	
	/**
	 * Metodo statico che restituisce un nuovo oggetto clonato dal padre
	 */
	public static MetanoFatturatoImpiegato getNewObject(ProspettoConsumo prospettoConsumo){
		// Copies anno, codice accisa, mese and provincia from the frontespizio; tipo record is not
		// set, so letteraIdQuadro stays empty. The argument and its frontespizio must be non-null.
		MetanoFatturatoImpiegato retvalue = new MetanoFatturatoImpiegato();
		Frontespizio frontespizio = prospettoConsumo.getFrontespizio();
		retvalue.setAnnoDichiarazione(frontespizio.getAnnoDichiarazione());
		retvalue.setCodiceAccisa(frontespizio.getCodiceAccisa());
		retvalue.setMese(frontespizio.getMese());
		retvalue.setProvincia(frontespizio.getProvincia());
		return retvalue;
	}
	

	
	//-----------------------------------------------------------------
	//
	// METODI GET
	//
	//-----------------------------------------------------------------

	/**
	 * Get della dimensione prefissata del Field
	 * @returna dim
	 */
	public static int getDimLetteraIdQuadro() {
		return dimLetteraIdQuadro;
	}

	/**
	 * Get della dimensione prefissata del Field
	 * @returna dim
	 */
	public static int getDimNumUtenze() {
		return dimNumUtenze;
	}

	/**
	 * Get della dimensione prefissata del Field
	 * @returna dim
	 */
	public static int getDimProgIdRigo() {
		return dimProgIdRigo;
	}

	/**
	 * Get della dimensione prefissata del Field
	 * @returna dim
	 */
	public static int getDimQuantita() {
		return dimQuantita;
	}

	/**
	 * Get della dimensione prefissata del Field
	 * @returna dim
	 */
	public static int getDimSegno() {
		return dimSegno;
	}

	/**
	 * Get del Campo Lettera Id Quadro
	 * @return
	 */
	public String getLetteraIdQuadro() {
		return letteraIdQuadro;
	}

	/**
	 * Get del Campo Numero Utenze
	 * @return
	 */
	public BigInteger getNumUtenze() {
		return numUtenze;
	}

	/**
	 * Get del Campo Progressivo ID Rigo
	 * @return
	 */
	public BigInteger getProgIdRigo() {
		return progIdRigo;
	}


	/**
	 * Get del Campo Quantita
	 * @return
	 */
	public BigInteger getQuantita() {
		return quantita;
	}

	/**
	 * Get del Campo segno
	 * @return
	 */
	public String getSegno() {
	  // Derived from quantita, not from the stored segno: zero and positive give "+", negative
	  // gives "-". quantita must be non-null.
	  String retvalue="+";
	  if(quantita.compareTo(BigInteger.valueOf(0))==-1) {
	    retvalue="-";
	  }
	  return retvalue;
	}

	
	//-----------------------------------------------------------------
	//
	// METODI SET
	//
	//-----------------------------------------------------------------
	
	/**
	 * Set del Campo Lettera Id Quadro
	 * @param s
	 */
	public void setLetteraIdQuadro(String s) {
		letteraIdQuadro = s;
	}

	/**
	 * Set del campo Numero di Utenze
	 * @param i
	 */
	public void setNumUtenze(BigInteger i) {
		numUtenze = i;
	}

	/**
	 * Set del Campo Progressivo ID Rigo
	 * @param i
	 */
	public void setProgIdRigo(BigInteger i) {
		progIdRigo = i;
	}

	/**
	 * Set del Campo Quantita
	 * @param i
	 */
	public void setQuantita(BigInteger i) {
		quantita = i;
	}
	
	/** Ritorna	la Fascia Climatica.
	 * @return the fasciaClimatica
	 */
	public String getFasciaClimatica() {
		return fasciaClimatica;
	}
	/** Setta la Fascia Climatica.
	 * @param fasciaClimatica the fasciaClimatica to set
	 */
	public void setFasciaClimatica(String fasciaClimatica) {
		this.fasciaClimatica = fasciaClimatica;
	}

	/**
	 * Setta il tipo record oltre al campo "letteraIdQuadro",
	 * calcolato a partire dal tipoRecord.
	 * @see it.zallavo.dogane.accise.metano.model.MetanoRecord#setTipoRecord(java.math.BigInteger)
	 */
	public void setTipoRecord(BigInteger tipoRecord) {
		super.setTipoRecord(tipoRecord);
		// Tipo record 31 sets the letter "F" and 32 sets "G"; other values leave
		// letteraIdQuadro as it was.
		if (tipoRecord.equals(BigInteger.valueOf(31))){	//31= F
			this.setLetteraIdQuadro("F");
		}else if (tipoRecord.equals(BigInteger.valueOf(32))){
			this.setLetteraIdQuadro("G");
		}
	}
	/* (non-Javadoc)
	 * @see it.zallavo.dogane.accise.metano.model.MetanoRecord#clone()
	 */
	public Object clone()throws CloneNotSupportedException{
		MetanoFatturatoImpiegato clonato=new MetanoFatturatoImpiegato();
		clonato.setCodiceAccisa(this.getCodiceAccisa());
		clonato.setAnnoDichiarazione(this.getAnnoDichiarazione());
		// Runs before the letter is copied, so the original letteraIdQuadro replaces any letter
		// setTipoRecord derives. segno is not copied; getSegno derives it from quantita.
		clonato.setTipoRecord(this.getTipoRecord());
		clonato.setProvincia(this.getProvincia());
		clonato.setMese(this.getMese());
		
		clonato.setLetteraIdQuadro(this.getLetteraIdQuadro());
		clonato.setFasciaClimatica(this.getFasciaClimatica());
		clonato.setProgIdRigo(this.getProgIdRigo());
		clonato.setNumUtenze(this.getNumUtenze());
		clonato.setQuantita(this.getQuantita());
	
		return clonato;
	}
}
