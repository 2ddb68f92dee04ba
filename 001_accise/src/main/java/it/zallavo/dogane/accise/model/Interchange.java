package it.zallavo.dogane.accise.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Locale;

/**
 * Header record of an interchange: 75 fixed-width bytes (4+12+12+12+6+4+16+3+1+5) followed by CR
 * LF.
 */
public class Interchange extends AbstractRecord
{

	public static final int DIM_CODICE_UTENTE_ABILITATO = 4; 	
	public static final int DIM_CAMPO_RISERVATO_1 = 12;
	public static final int DIM_NOME_FLUSSO = 12;
	public static final int DIM_CAMPO_RISERVATO_2 = 12;
	public static final int DIM_CODICE_SEZIONE_DOGANALE = 6;
	public static final int DIM_CAMPO_RISERVATO_3 = 4; 
	public static final int DIM_CODICE_FISCALE_PARTITA_IVA = 16; 
	public static final int DIM_PROGRESSIVO_SEDE = 3; 
	public static final int DIM_CAMPO_RISERVATO_4 = 1; 
	public static final int DIM_NUMERO_RECORD_PRESENTI_NEL_FLUSSO = 5; 
	/**
	 * The three widths below are used by neither scriviOggetto nor leggiOggetto, because those
	 * values are not part of the record.
	 */
	public static final int DIM_GIORNO_INOLTRO = 2; 
	public static final int DIM_MESE_INOLTRO = 2; 
	public static final int DIM_PROGRESSIVO_INTERCHANGE = 2; 

	private String codiceUtenteAbilitato = null;
	private String campoRiservato1 = null;
	private String nomeFlusso = null;
	private String campoRiservato2 = null;
	private String codiceSezioneDoganale = null;
	private String campoRiservato3 = null; 
	private String codiceFiscalePartitaIva = null;
	private BigInteger progressivoSede = null;
	private String campoRiservato4 = null;
	/**
	 * The constructor leaves this null; it must be set before scriviOggetto, because the
	 * BigInteger overload of normalizzaCampo throws on null.
	 */
	private BigInteger numeroRecordPresentiNelFlusso = null;
	
	/*
	 * Dati di comodo non compresi nel flusso
	 */
	
	private BigInteger giornoInoltro = null;
	private BigInteger meseInoltro = null;
	private String progressivoInterchange = null;
	
	
	/** 
	 * 	Nome dell'interchange: fornito se letto da un file
	 *  
	 */
	private String fileNameInterchange = null;

	private Calendar data = null;
	
	
	/**
	 * 	Primo costruttore
	 */ 
	public Interchange()
	{
		super();	
	
	    // Campi a default
	    codiceSezioneDoganale = "ITU000";
	    
	    // Deriva giorno - mese
	    data = Calendar.getInstance(Locale.ITALIAN);
	    // Every new instance takes today's day and month at construction time, including instances
	    // made by clone().
	    setGiornoMese(data);
	    
	    // Inizializza i campi
		codiceUtenteAbilitato  = "";
	    progressivoSede = BigInteger.valueOf(0);
	    codiceFiscalePartitaIva = "";
	    progressivoInterchange = "";
	    nomeFlusso = "";
	    
		// Non valorizzato
		fileNameInterchange = "";
	}
	
	/**
	 * The write order must match leggiOggetto field for field, or every later field shifts; null
	 * campoRiservato fields are written as spaces.
	 */
	public void scriviOggetto(OutputStream out) throws IOException 
	{
		// Scrive l'eventuale super classe
		super.scriviOggetto(out);
		out.write(normalizzaCampo(codiceUtenteAbilitato, DIM_CODICE_UTENTE_ABILITATO));
		out.write(normalizzaCampo(campoRiservato1, DIM_CAMPO_RISERVATO_1));
		out.write(normalizzaCampo(nomeFlusso, DIM_NOME_FLUSSO));
		out.write(normalizzaCampo(campoRiservato2, DIM_CAMPO_RISERVATO_2));
		out.write(normalizzaCampo(codiceSezioneDoganale, DIM_CODICE_SEZIONE_DOGANALE));
		out.write(normalizzaCampo(campoRiservato3, DIM_CAMPO_RISERVATO_3));
		out.write(normalizzaCampo(codiceFiscalePartitaIva, DIM_CODICE_FISCALE_PARTITA_IVA));
	    out.write(normalizzaCampo(progressivoSede, DIM_PROGRESSIVO_SEDE));
	    out.write(normalizzaCampo(campoRiservato4, DIM_CAMPO_RISERVATO_4));
	    out.write(normalizzaCampo(numeroRecordPresentiNelFlusso, DIM_NUMERO_RECORD_PRESENTI_NEL_FLUSSO));
	    scriviFineRiga(out);
	}
	
	/**
	 * Values read back are trimmed, so padding spaces are lost; a blank progressivoSede or record
	 * count reads as 0.
	 */
	public void leggiOggetto(InputStream in) throws IOException 
	{
		// Legge l'eventuale super classe
		super.leggiOggetto(in);
	    codiceUtenteAbilitato = readFieldString(in, DIM_CODICE_UTENTE_ABILITATO);
	    campoRiservato1 = readFieldString(in, DIM_CAMPO_RISERVATO_1);
	    nomeFlusso = readFieldString(in, DIM_NOME_FLUSSO);
	    campoRiservato2 = readFieldString(in, DIM_CAMPO_RISERVATO_2);
	    codiceSezioneDoganale = readFieldString(in, DIM_CODICE_SEZIONE_DOGANALE);
	    campoRiservato3 = readFieldString(in, DIM_CAMPO_RISERVATO_3);
	    codiceFiscalePartitaIva = readFieldString(in, DIM_CODICE_FISCALE_PARTITA_IVA);
	    progressivoSede = readFieldBigInteger(in, DIM_PROGRESSIVO_SEDE);
	    campoRiservato4 = readFieldString(in, DIM_CAMPO_RISERVATO_4);
	    numeroRecordPresentiNelFlusso = readFieldBigInteger(in, DIM_NUMERO_RECORD_PRESENTI_NEL_FLUSSO);
	    saltaFineRiga(in);
	}

	public Object clone() throws CloneNotSupportedException 
	{
	    // Built with the constructor rather than super.clone(), so giornoInoltro and meseInoltro
	    // come from the current date, and progressivoInterchange and fileNameInterchange are not
	    // copied. BigInteger values are immutable and are shared.
	    Interchange clonato = new Interchange();
		clonato.setCodiceUtenteAbilitato(getCodiceUtenteAbilitato());
		clonato.setCampoRiservato1(getCampoRiservato1());
		clonato.setNomeFlusso(getNomeFlusso());
		clonato.setCampoRiservato2(getCampoRiservato2());
		clonato.setCodiceSezioneDoganale(getCodiceSezioneDoganale());
		clonato.setCampoRiservato3(getCampoRiservato3());
		clonato.setCodiceFiscalePartitaIva(getCodiceFiscalePartitaIva());
		clonato.setProgressivoSede(getProgressivoSede());
		clonato.setCampoRiservato4(getCampoRiservato4());
		clonato.setNumeroRecordPresentiNelFlusso(getNumeroRecordPresentiNelFlusso());
		
		return clonato;
	}
	
	private void setGiornoMese(Calendar date) 
	{
		// Calendar.MONTH is zero-based, so March (2) is stored as 3; Calendar.DATE is already
		// 1-based.
		setMeseInoltro(new BigInteger(String.valueOf((date.get(Calendar.MONTH) + 1))));
		setGiornoInoltro(new BigInteger(String.valueOf(date.get(Calendar.DATE))));
	}
	
   /**
    * @return Returns the codiceFiscalePartitaIva.
    */
   public String getCodiceFiscalePartitaIva() 
   {
       return codiceFiscalePartitaIva;
   }
	    
   /**
	 * @return Returns the codiceUtenteAbilitato.
	 */
	public String getCodiceUtenteAbilitato() 
	{
	    return codiceUtenteAbilitato;
	}
	/**
	 * @return Returns the fileNameInterchange.
	 */
	public String getFileNameInterchange() 
	{
		return fileNameInterchange;
	}
	/**
	 * @return Returns the giornoInoltro.
	 */
	public BigInteger getGiornoInoltro() 
	{
		return giornoInoltro;
	}
	/**
	 * @return Returns the meseInoltro.
	 */
	public BigInteger getMeseInoltro() 
	{
		return meseInoltro;
	}
	/**
	 * @return Returns the nomeFlusso.
	 */
	public String getNomeFlusso() 
	{
		return nomeFlusso;
	}
	/**
	 * @return Returns the progressivoInterchange.
	 */
	public String getProgressivoInterchange() 
	{
		return progressivoInterchange;
	}
	/**
	 * @return Returns the progressivoSede.
	 */
	public BigInteger getProgressivoSede() 
	{
		return progressivoSede;
	}
	/**
	 * @param string The codiceFiscalePartitaIva to set.
	 */
	public void setCodiceFiscalePartitaIva(String string) 
	{
		this.codiceFiscalePartitaIva = string;
	}
	/**
	 * @param string The codiceUtenteAbilitato to set.
	 */
	public void setCodiceUtenteAbilitato(String string) 
	{
		this.codiceUtenteAbilitato = string;
	}

	/**
	 * @param f The fileNameInterchange to set.
	 */
	public void setFileNameInterchange(String f) 
	{
		this.fileNameInterchange = f;
	}
	
	/**
	 * @param integer The giornoInoltro to set.
	 */
	public void setGiornoInoltro(BigInteger integer) 
	{
		this.giornoInoltro = integer;
	}
	/**
	 * @param integer The meseInoltro to set.
	 */
	public void setMeseInoltro(BigInteger integer) 
	{
		this.meseInoltro = integer;
	}
	/**
	 * @param string The nomeFlusso to set.
	 */
	public void setNomeFlusso(String string) 
	{
		this.nomeFlusso = string;
	}
	/**
	 * @param string The progressivoInterchange to set.
	 */
	public void setProgressivoInterchange(String string) 
	{
		this.progressivoInterchange = string;
	}
	/**
	 * @param integer The progressivoSede to set.
	 */
	public void setProgressivoSede(BigInteger integer) 
	{
		this.progressivoSede = integer;
	}

	/**
	 * @return Returns the campoRiservato1.
	 */
	public String getCampoRiservato1() {
		return campoRiservato1;
	}
	/**
	 * @return Returns the campoRiservato2.
	 */
	public String getCampoRiservato2() {
		return campoRiservato2;
	}
	/**
	 * @return Returns the campoRiservato3.
	 */
	public String getCampoRiservato3() {
		return campoRiservato3;
	}
	/**
	 * @return Returns the campoRiservato4.
	 */
	public String getCampoRiservato4() {
		return campoRiservato4;
	}
	/**
	 * @return Returns the codiceSezioneDoganale.
	 */
	public String getCodiceSezioneDoganale() {
		return codiceSezioneDoganale;
	}
	/**
	 * @return Returns the numeroRecordPresentiNelFlusso.
	 */
	public BigInteger getNumeroRecordPresentiNelFlusso() {
		return numeroRecordPresentiNelFlusso;
	}
	/**
	 * @param string The campoRiservato1 to set.
	 */
	public void setCampoRiservato1(String string) {
		this.campoRiservato1 = string;
	}
	/**
	 * @param string The campoRiservato2 to set.
	 */
	public void setCampoRiservato2(String string) {
		this.campoRiservato2 = string;
	}
	/**
	 * @param string The campoRiservato3 to set.
	 */
	public void setCampoRiservato3(String string) {
		this.campoRiservato3 = string;
	}
	/**
	 * @param string The campoRiservato4 to set.
	 */
	public void setCampoRiservato4(String string) {
		this.campoRiservato4 = string;
	}
	/**
	 * @param string The codiceSezioneDoganale to set.
	 */
	public void setCodiceSezioneDoganale(String string) {
		this.codiceSezioneDoganale = string;
	}
	/**
	 * @param bigInteger The numeroRecordPresentiNelFlusso to set.
	 */
	public void setNumeroRecordPresentiNelFlusso(BigInteger bigInteger) {
		this.numeroRecordPresentiNelFlusso = bigInteger;
	}

	/**
	 * Indica il tipo di reocrd utilizzato: 
	 * Interchange = -1
	 */
	public BigInteger getTipoRecord()
	{
		// -1 identifies the Interchange header among record types.
		return BigInteger.valueOf(-1);
	}

	/**
	 * 	Importa i campi comuni: non importa nulla
	 */ 
	public void impostaCampiComuni(AbstractRecord in)
	{
	}
}
