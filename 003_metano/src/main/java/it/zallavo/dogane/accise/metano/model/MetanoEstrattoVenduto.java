package it.zallavo.dogane.accise.metano.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * classe che modella l'oggetto "Metano Estratto e Venduto" 
 * 
 */
public class MetanoEstrattoVenduto extends MetanoRecord 
{
	/**
	 * Defaults are empty strings and zero, so a record built by getNewObject has a value in every
	 * field before any setter is called.
	 */
	private	String			letteraIdQuadro		= "";
	private BigInteger		tipoRigo			= BigInteger.valueOf(0);
	private	String			tipEstrazioneVendita= "";
	private	String			codiceAcc			= "";
	private BigInteger		metriCubi			= BigInteger.valueOf(0);

	/**
	 * Widths of the fields after the common header; they add up to 36 (1+1+1+20+13). scriviOggetto
	 * and leggiOggetto both use them, so changing one moves every following field on both sides.
	 */
	public static final int dimLetteraIdQuadro	= 1;			//max length del field
	public static final int dimTipoRigo			= 1;			//max length del field
	public static final int dimTipEstrazioneVendita	= 1;		//max length del field
	public static final int dimCodiceAccisa		= 20;			//max length del field
	public static final int dimMetriCubi		= 13;			//max length del field

	//
	// non scritte nel flusso
	//
	private String letteraQuadro = null;
	
	/**
	 * Costruttore
	*/
	public MetanoEstrattoVenduto()
	{
		super();
	}
	
	/**
	 * Metodo statico che crea un nuovo oggetto clonato dal padre
	 */
	public static MetanoEstrattoVenduto getNewObject(ProspettoConsumo prospettoConsumo)
	{
		// Copies only anno, codice accisa and mese from the frontespizio; provincia and tipo
		// record are not copied, so letteraIdQuadro stays empty until setTipoRecord is called. The
		// argument and its frontespizio must be non-null.
		MetanoEstrattoVenduto retvalue=new MetanoEstrattoVenduto();
		Frontespizio fro=prospettoConsumo.getFrontespizio();
		retvalue.setAnnoDichiarazione(fro.getAnnoDichiarazione());
		retvalue.setCodiceAccisa(fro.getCodiceAccisa());
		retvalue.setMese(fro.getMese());
		return retvalue;
	}
	
	/**
	 * Scrittura dell'oggetto
	 * @param out
	 * @throws IOException Errore I/O
	 */
	@Override
	public void scriviOggetto(OutputStream out) throws IOException 
	{
		// The common header goes first, then the fields in the exact order leggiOggetto reads
		// them, then the line terminator that closes the record.
		super.scriviOggetto(out);
		//LetteraIdQuadro
		out.write(normalizzaCampo(letteraIdQuadro,dimLetteraIdQuadro));
		
		//TipoRigo
		out.write(normalizzaCampo(tipoRigo,dimTipoRigo));
		
		//Tipo Estrazione - Vendita
		out.write(normalizzaCampo(tipEstrazioneVendita,dimTipEstrazioneVendita));
		
		//CodiceAccisa
		out.write(normalizzaCampo(codiceAcc,dimCodiceAccisa));
		
		//Metri Cubi
		out.write(normalizzaCampo(metriCubi,dimMetriCubi));

		//fineriga
		scriviFineRiga(out);
	}
	
	/**
	 * Lettura dell'oggetto
	 * @param in
	 * @throws IOException Errore I/O
	 */
	@Override
	public void leggiOggetto(InputStream in) throws IOException 
	{
		// Must mirror scriviOggetto field for field: each read consumes its declared width, so a
		// reordered or resized field shifts every later one.
		super.leggiOggetto(in);
		
		//LetteraIdQuadro
		letteraIdQuadro = readFieldString(in,dimLetteraIdQuadro);
		
		//TipoRigo
		tipoRigo = readFieldBigInteger(in,dimTipoRigo);
		
		//Tipo Estrazione - Vendita
		tipEstrazioneVendita = readFieldString(in,dimTipEstrazioneVendita);
		
		//CodiceAccisa
		codiceAcc = readFieldString(in,dimCodiceAccisa);
		
		//Metri Cubi
		metriCubi = readFieldBigInteger(in,dimMetriCubi);

		//skip fineriga
		saltaFineRiga(in);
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
	public static int getDimLetteraIdQuadro() 
	{
		return dimLetteraIdQuadro;
	}
	/**
	 * Get della dimensione prefissata del Field
	 * @returna dim
	 */
	public static int getDimMetriCubi() 
	{
		return dimMetriCubi;
	}
	/**
	 * Get della dimensione prefissata del Field
	 * @returna dim
	 */
	public static int getDimTipEstrazioneVendita() 
	{
		return dimTipEstrazioneVendita;
	}
	/**
	 * Get della dimensione prefissata del Field
	 * @returna dim
	 */
	public static int getDimTipoRigo() 
	{
		return dimTipoRigo;
	}
	/**
	 * Get del campo codiceAcc (Codice Accisa del Destinatario)
	 * @return
	 */
	public String getCodiceAcc() 
	{
		return codiceAcc;
	}
	public String getLetteraIdQuadro() {
		return letteraIdQuadro;
	}
	/**
	 * Get del campo metri cubi
	 * @return
	 */
	public BigInteger getMetriCubi() {
		return metriCubi;
	}
	/**
	 * Get del campo Tipo Estrazione - Vendita
	 * @return
	 */
	public String getTipEstrazioneVendita() {
		return tipEstrazioneVendita;
	}
	/**
	 * Get del campo Tipo Rigo
	 * @return
	 */
	public BigInteger getTipoRigo() {
		return tipoRigo;
	}
	/**
	 * Set del campo Codice Accisa
	 * @param s
	 */
	public void setCodiceAcc(String s) 
	{
		codiceAcc = s;
	}
	/**
	 * Set del campo Lettera Id Quadro
	 * @param s
	 */
	public void setLetteraIdQuadro(String s) 
	{
		letteraIdQuadro = s;
	}
	/**
	 * Set del campo Metri Cubi
	 * @param s
	 */
	public void setMetriCubi(BigInteger s) 
	{
		metriCubi = s;
	}
	/**
	 * Set del campo Tipo Estrazione - Vendita
	 * @param s
	 */
	public void setTipEstrazioneVendita(String s) 
	{
		tipEstrazioneVendita = s;
	}
	/**
	 * Set del campo Tipo Rigo
	 * @param i
	 */
	public void setTipoRigo(BigInteger i) 
	{
		tipoRigo = i;
	}
	
	/**
	 * Setta il tipo record oltre al campo "letteraIdQuadro",
	 * calcolato a partire dal tipoRecord.
	 * @see it.zallavo.dogane.accise.metano.model.MetanoRecord#setTipoRecord(java.math.BigInteger)
	 */
	public void setTipoRecord(BigInteger tipoRecord) {
		super.setTipoRecord(tipoRecord);
		// Tipo record 15 sets the letter "B" and 16 sets "D"; any other value leaves
		// letteraIdQuadro as it was.
		if (tipoRecord.equals(BigInteger.valueOf(15))){	//15= B
			this.setLetteraIdQuadro("B");
		}else if (tipoRecord.equals(BigInteger.valueOf(16))){
			this.setLetteraIdQuadro("D");
		}
	}
	/* (non-Javadoc)
	 * @see it.zallavo.dogane.accise.metano.model.MetanoRecord#clone()
	 */
	public Object clone()throws CloneNotSupportedException{
		MetanoEstrattoVenduto clonato=new MetanoEstrattoVenduto();
		clonato.setCodiceAccisa(this.getCodiceAccisa());
		clonato.setAnnoDichiarazione(this.getAnnoDichiarazione());
		// setTipoRecord may overwrite letteraIdQuadro, so it runs before the letter is copied and
		// the original letter wins.
		clonato.setTipoRecord(this.getTipoRecord());
		clonato.setProvincia(this.getProvincia());
		clonato.setMese(this.getMese());
		
		clonato.setLetteraIdQuadro(this.getLetteraIdQuadro());
		clonato.setTipoRigo(this.getTipoRigo());
		clonato.setTipEstrazioneVendita(this.getTipEstrazioneVendita());
		clonato.setCodiceAcc(this.getCodiceAcc());
		clonato.setMetriCubi(this.getMetriCubi());

		return clonato;
	}
}
