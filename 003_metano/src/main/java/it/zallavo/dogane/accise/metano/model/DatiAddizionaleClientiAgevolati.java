/*
 * Converts one fixed-width text record to and from a bean, mapping raw field values to display
 * forms and back. leggiOggetto lets MetanoRecord read the base fields, then reads the letter,
 * client code, usage type, relief code, percentage and two dates. It turns them into display
 * forms: day/month/year dates, descriptive relief text, and percentages without leading zeros. The
 * raw date strings and the relief code are kept next to the display forms, and scriviOggetto
 * writes from those raw values. For that reason the date and relief-description setters refresh
 * the raw values, so both views stay aligned. The amount fields and their sign getters are plain
 * bean state and take no part in the line read or written here.
 */
package it.zallavo.dogane.accise.metano.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

public class DatiAddizionaleClientiAgevolati extends MetanoRecord
{

	/**
	 * Filled from the stream by leggiOggetto or by setTipoRecord; scriviOggetto writes the
	 * constant "8" instead of this value.
	 */
	private String letteraIdentificativa = "";
	private String codiceCatastale = "";
	private BigInteger progessivoInternoComune = BigInteger.valueOf(0);
	private BigInteger numeroUtenze = BigInteger.valueOf(0);
	private BigInteger progRecordUso = BigInteger.valueOf(0);
	private BigInteger progIdentificativoUso = BigInteger.valueOf(0);

	private BigInteger consumi = BigInteger.valueOf(0);
	private BigDecimal aliquotaDImposta = new BigDecimal(0d);
	private BigDecimal rettificaFatturazione = new BigDecimal(0d);
	private BigDecimal totaleAddizionale = new BigDecimal(0d);
	/**
	 * Held without the five-space left pad that an 11-character code gets on the stream; the pad
	 * is added on write and removed on read.
	 */
	private String codiceIdentificativoCliente = "";
	/**
	 * After a read, holds TipoQuadro followed by numero, so a raw "A05" becomes "A5" while "A12"
	 * stays "A12".
	 */
	private String tipologiaUtilizzo = "";
	/**
	 * The two date fields hold the dd/mm/yyyy display form; the yyyymmdd form that is actually
	 * written is kept in the two ...Formattata fields further down.
	 */
	private String dataInizio = "";
	private String dataFine = "";
	/**
	 * Descriptive text for the relief code, including the percentage when the code is "2", e.g. "a
	 * forfait(50%)".
	 */
	private String applicazioneAgevolazione = "";
	private String percentuale = "";
	/**
	 * numeri is the raw two-character part after TipoQuadro, as in "05"; numero is the same value
	 * with a single leading zero dropped, as in "5".
	 */
	private String numeri = "";
	private String numero = "";
	private String TipoQuadro = "";

	/**
	 * Description without percentage; codiceApplicazioneAgevolazione below is the one-character
	 * code "1", "2" or "3" that is read and written, and the two are mapped into each other in
	 * both directions.
	 */
	private String applicazioneAgevolazioneCampo = "";
	private String codiceApplicazioneAgevolazione ="";
	private String dataInizioFormattata ="";
	private String dataFineFormattata ="";


	/**
	 * Widths in characters. The portion handled here after the base fields is 40 characters:
	 * 1+16+1+2+1+3+8+8 on write and 1+16+3+1+3+8+8 on read, since the 3-character usage field
	 * equals TipoQuadro plus numeri.
	 */
	public static final int dimProgessivoInternoComune = 2;
	public static final int dimNumeroUtenze = 8;
	public static final int dimSegnoConsumi = 1;
	public static final int dimConsumi = 13;
	public static final int dimAliquotaDImpostaIntero = 1;
	public static final int dimAliquotaDImpostaDecimale = 7;
	public static final int dimSegnoFatturazione = 1;
	public static final int dimRettificaFatturazioneIntero = 11;
	public static final int dimRettificaFatturazioneDecimale = 2;
	public static final int dimSegnoTotaleAddizionale = 1;
	public static final int dimTotaleAddizionaleIntero = 12;
	public static final int dimTotaleAddizionaleDecimale = 2;
	public static final String CODICE_CATASTALE = "ZZZZ";
	public static final int dimTipologiaUtilizzo = 3;
	public static final int dimApplicazioneAgevolazione = 1;
	
	public static final int dimLetteraIdentificativa = 1;
	public static final int dimCodiceIdentificativoCliente = 16;
	public static final int dimTipoQuadro = 1;
	public static final int dimTipoNumeri = 2;
	public static final int dimCodiceApplicazioneAgevolazione = 1;
	public static final int dimPercentuale = 3;
	public static final int dimData = 8;

	/**
	 * Costruttore di default
	 */
	public DatiAddizionaleClientiAgevolati()
	{
		super();
	}

	/**
	 * Crea un nuovo record con anno e mese presi dal frontespizio del prospetto.
	 */
	public static DatiAddizionaleClientiAgevolati getNewObject(ProspettoConsumo prospettoConsumo)
	{
		// Year and month come from the prospetto's frontespizio, so the new record shares its
		// period; every other field keeps its initial value.
		DatiAddizionaleClientiAgevolati retvalue = new DatiAddizionaleClientiAgevolati();
		Frontespizio frontespizio = prospettoConsumo.getFrontespizio();
		retvalue.setAnnoDichiarazione(frontespizio.getAnnoDichiarazione());
		retvalue.setMese(frontespizio.getMese());
		return retvalue;
	}

	/**
	 * @throws IOException
	 */
	public void scriviOggetto(OutputStream out) throws IOException
	{
		// The base fields go first, and the order of the writes below must mirror the reads in
		// leggiOggetto.
		super.scriviOggetto(out);
		out.write(normalizzaCampo("8",dimLetteraIdentificativa));
		// un codice di 11 caratteri viene allineato a destra sui 16 del campo
		String codiceCliente = codiceIdentificativoCliente;
		// An 11-character code gets five leading spaces to fill the 16 positions, and leggiOggetto
		// strips exactly those five; codes of any other length pass unchanged to normalizzaCampo.
		if(codiceCliente.length() == 11)
		{
		codiceCliente = new StringBuffer("     ").append(codiceCliente).toString();
		}
		out.write(normalizzaCampo(codiceCliente,dimCodiceIdentificativoCliente));
		// TipoQuadro and numeri fill the 3-character usage field that leggiOggetto reads as one.
		// numeri must keep its two-character form, e.g. "05", because numero is not used when
		// writing.
		out.write(normalizzaCampo(TipoQuadro,dimTipoQuadro));
		out.write(normalizzaCampo(numeri,dimTipoNumeri));
		out.write(normalizzaCampo(codiceApplicazioneAgevolazione,dimCodiceApplicazioneAgevolazione));
		
		// The field stays "000" unless the code is "2". In that case it is left-padded to three
		// digits: "5" becomes "005" and "50" becomes "050", while other lengths pass as they are.
		String percentualeFormattata = "000"; 
		if(codiceApplicazioneAgevolazione.equals("2"))
		{	 	
		if(percentuale.length() == 2)
		{
			percentualeFormattata = new StringBuffer("0").append(percentuale).toString();
		}
		else if(percentuale.length() == 1)
		{
			percentualeFormattata = new StringBuffer("00").append(percentuale).toString();
		}
		else
		{
			percentualeFormattata = percentuale;
		}
		}
		
		out.write(normalizzaCampo(percentualeFormattata,dimPercentuale));
		// Dates are written from the yyyymmdd forms kept by leggiOggetto or by setDataInizio and
		// setDataFine, not from the dd/mm/yyyy fields.
		out.write(normalizzaCampo(dataInizioFormattata,dimData));
		out.write(normalizzaCampo(dataFineFormattata, dimData));	
		scriviFineRiga(out);
	}

	/**
	 * @throws IOException
	 */
	public void leggiOggetto(InputStream in) throws IOException
	{
		// Each readFieldString consumes exactly its width, so the sequence must follow
		// scriviOggetto field by field.
		super.leggiOggetto(in);
		letteraIdentificativa = readFieldString(in, dimLetteraIdentificativa);
		codiceIdentificativoCliente = readFieldString(in, dimCodiceIdentificativoCliente);
		// Removes the write-side pad: when the first five characters are spaces, characters 5 to
		// 16 are kept, which is the 11-character code.
		if(codiceIdentificativoCliente.length() > 9)
		{
		String temporaneo = codiceIdentificativoCliente.substring(0, 5);
		if(temporaneo.equals("     "))
		{
			codiceIdentificativoCliente = codiceIdentificativoCliente.substring(5,16);
		}
		}
		tipologiaUtilizzo = readFieldString(in, dimTipologiaUtilizzo);
		// The first character is TipoQuadro and the remaining two are numeri; numero drops
		// numeri's leading zero only when it is "0".
		TipoQuadro =  tipologiaUtilizzo.substring(0,1) ;
		numeri = tipologiaUtilizzo.substring(1);
		
		String primaLetteraNumero = numeri.substring(0,1);
		String secondaLetteraNumero = numeri.substring(1);
		
		if(primaLetteraNumero.equals("0"))
		{
			numero = secondaLetteraNumero; 
		}
		else
		{
			numero = numeri; 
		}
		
		tipologiaUtilizzo = new StringBuffer(TipoQuadro).append(numero).toString();
		
		
		codiceApplicazioneAgevolazione = readFieldString(in, dimCodiceApplicazioneAgevolazione);
		
		// The call both assigns applicazioneAgevolazioneCampo inside the method and returns it, so
		// the assignment here stores the same value.
		applicazioneAgevolazioneCampo = formattaApplicazioneAgevolazione(codiceApplicazioneAgevolazione);
				
		percentuale = readFieldString(in, dimPercentuale);
		
		// rimuove gli zeri iniziali dalla percentuale
		if( (percentuale != null) && !percentuale.equals(""))
		{
		// Traces: "050" becomes "50", "005" becomes "5" and "000" becomes "0", while "100" is left
		// unchanged.
		if(percentuale.substring(0,1).equals("0") && !percentuale.substring(1,2).equals("0"))
		{
			percentuale = percentuale.substring(1,3);
		}
		else if(percentuale.substring(0,2).equals("00"))
		{
			percentuale = percentuale.substring(2,3);
		}
		}
		// Must run after the zeros are stripped, because the method reads the percentuale field to
		// build text such as "a forfait(50%)".
		applicazioneAgevolazione = formattaApplicazioneAgevolazionePiuPercentuale(codiceApplicazioneAgevolazione);
				
		dataInizio = readFieldString(in,dimData);
		// The raw yyyymmdd copy is saved before conversion so that scriviOggetto can write it back
		// unchanged.
		dataInizioFormattata = dataInizio;
		dataInizio = formattaData(dataInizio);
		dataFine = readFieldString(in,dimData);	
		dataFineFormattata = dataFine;
		dataFine = formattaData(dataFine);
		
		saltaFineRiga(in);
	}

	/**
	 * @param data data nel formato aaaammgg
	 * @return la data nel formato gg/mm/aaaa
	 */
	private String formattaData(String data)
	{
		// Takes year from positions 0-3, month from 4-5 and day from 6-7, so the input needs at
		// least 8 characters; the result is day/month/year with slashes.
		String dataFormattata = "";
		
		String anno = data.substring(0,4);
		String mese = data.substring(4,6);
		String giorno = data.substring(6,8);
		
		dataFormattata = new StringBuffer(giorno).append("/").append(mese).append("/").append(anno).toString();
		
		return dataFormattata;
	}

	/**
	 * @param codiceApplicazioneAgevolazione codice dell'applicazione dell'agevolazione
	 * @return la descrizione dell'agevolazione, con la percentuale per il forfait
	 */
	private String formattaApplicazioneAgevolazionePiuPercentuale(String codiceApplicazioneAgevolazione)
	{
		// Stores the text in the applicazioneAgevolazione field as well as returning it. An
		// unknown code, or code "2" with an empty percentage, returns whatever the field already
		// held.
		if(codiceApplicazioneAgevolazione.equals("1"))
		{
			applicazioneAgevolazione = "Totalmente non tassata (100%)"; 
		}
		else if(codiceApplicazioneAgevolazione.equals("2"))
		{		
			if(percentuale.length() >= 1)
			{	
				applicazioneAgevolazione = new StringBuffer("a forfait(").append(percentuale).append("%)").toString();
			}
		}
		else if(codiceApplicazioneAgevolazione.equals("3"))
		{
			applicazioneAgevolazione = "mediante misura (a contenitore/misuratore)";
				
		}

		return applicazioneAgevolazione;
	}

	/**
	 * @param applicazioneAgevolazione codice dell'applicazione dell'agevolazione
	 * @return la descrizione dell'agevolazione
	 */
	private String formattaApplicazioneAgevolazione(String applicazioneAgevolazione)
	{
		String applicazioneAgevolazioneFormattata = "";
		
		 // Assigns applicazioneAgevolazioneCampo as a side effect, and an unknown code returns its
		 // previous value. setApplicazioneAgevolazioneCampo maps these same three texts back to
		 // codes, so they must stay identical in both places.
		 if(applicazioneAgevolazione.equals("1"))
		 {
		 	applicazioneAgevolazioneCampo = "Totalmente non tassata (100%)"; 
		 	applicazioneAgevolazioneFormattata = applicazioneAgevolazioneCampo;
		 }
		 else if(applicazioneAgevolazione.equals("2"))
		 {
		 	applicazioneAgevolazioneCampo = "a forfait";
 	 	
		 }
		 else if(applicazioneAgevolazione.equals("3"))
		 {
		 	applicazioneAgevolazioneCampo = "mediante misura (a contenitore/misuratore)";
		 }
		
		return applicazioneAgevolazioneCampo;
	}

	/**
	 * @return Returns the aliquotaDImposta.
	 */
	public BigDecimal getAliquotaDImposta()
	{
		return aliquotaDImposta;
	}
	/**
	 * @return Returns the codiceCatastale.
	 */
	public String getCodiceCatastale()
	{
		return codiceCatastale;
	}
	/**
	 * @return Returns the consumi.
	 */
	public BigInteger getConsumi()
	{
		return consumi;
	}
	/**
	 * @return Returns the letteraIdentificativa.
	 */
	public String getLetteraIdentificativa()
	{
		return letteraIdentificativa;
	}
	/**
	 * @return Returns the numeroUtenze.
	 */
	public BigInteger getNumeroUtenze()
	{
		return numeroUtenze;
	}
	/**
	 * @return Returns the progessivoInternoComune.
	 */
	public BigInteger getProgessivoInternoComune()
	{
		return progessivoInternoComune;
	}
	/**
	 * @return Returns the rettificaFatturazione.
	 */
	public BigDecimal getRettificaFatturazione()
	{
		return rettificaFatturazione;
	}
	/**
	 * Returns "+" for zero and positive values and "-" only for negative ones, so -3 gives "-" and
	 * 0 gives "+"; the two getters below follow the same rule.
	 */
	public String getSegnoConsumi()
	{
		String retvalue = "+";
		if(consumi.compareTo(BigInteger.ZERO)<0)
		{
			retvalue = "-";
		}
		return retvalue;
	}
    
	public String getSegnoFatturazione()
	{
		String retvalue = "+";
		if(rettificaFatturazione.compareTo(BigDecimal.valueOf(0))<0)
		{
			retvalue = "-";
		}
		return retvalue;
	}
	public String getSegnoTotaleAddizionale()
	{
		String retvalue = "+";
		if(totaleAddizionale.compareTo(BigDecimal.valueOf(0))<0)
		{
			retvalue = "-";
		}
		return retvalue;
	}

	/**
	 * @return Returns the totaleAddizionale.
	 */
	public BigDecimal getTotaleAddizionale()
	{
		return totaleAddizionale;
	}
	/**
	 * @param value The aliquotaDImposta to set.
	 */
	public void setAliquotaDImposta(BigDecimal value)
	{
		aliquotaDImposta = value;
	}
	/**
	 * @param value The codiceCatastale to set.
	 */
	public void setCodiceCatastale(String value)
	{
		codiceCatastale = value;
	}
	/**
	 * @param value The consumi to set.
	 */
	public void setConsumi(BigInteger value)
	{
		consumi = value;
	}
	/**
	 * @param value The letteraIdentificativa to set.
	 */
	public void setLetteraIdentificativa(String value)
	{
		letteraIdentificativa = value;
	}
	/**
	 * @param value The numeroUtenze to set.
	 */
	public void setNumeroUtenze(BigInteger value)
	{
		numeroUtenze = value;
	}
	/**
	 * @param value The progessivoInternoComune to set.
	 */
	public void setProgessivoInternoComune(BigInteger value)
	{
		progessivoInternoComune = value;
	}
	/**
	 * @param value The rettificaFatturazione to set.
	 */
	public void setRettificaFatturazione(BigDecimal value)
	{
		rettificaFatturazione = value;
	}
	/**
	 * @param value The totaleAddizionale to set.
	 */
	public void setTotaleAddizionale(BigDecimal value)
	{
		totaleAddizionale = value;
	}

	public void setTipoRecord(BigInteger value)
	{
		super.setTipoRecord(value);
		// Maps 71 to "V", 72 to "W", 73 to "Z" and 80 to "Allegato"; any other value leaves the
		// letter as it was.
		if(value.equals(BigInteger.valueOf(71)))
		{
			setLetteraIdentificativa("V");
		}
		else if(value.equals(BigInteger.valueOf(72)))
		{
			setLetteraIdentificativa("W");
		}
		else if(value.equals(BigInteger.valueOf(73)))
		{
			setLetteraIdentificativa("Z");
		}
		else if(value.equals(BigInteger.valueOf(80)))
		{
			setLetteraIdentificativa("Allegato");
		}
	}
	
	public Object clone() throws CloneNotSupportedException
	{
		// Builds a fresh object through setters and direct assignments rather than through
		// Object.clone.
		DatiAddizionaleClientiAgevolati clonato = new DatiAddizionaleClientiAgevolati();
		clonato.setAnnoDichiarazione(getAnnoDichiarazione());
		clonato.setLetteraIdentificativa(getLetteraIdentificativa());
		clonato.setMese(getMese());
		clonato.setApplicazioneAgevolazione(getApplicazioneAgevolazione());
		clonato.setApplicazioneAgevolazioneCampo(getApplicazioneAgevolazioneCampo());
		clonato.setCodiceIdentificativoCliente(getCodiceIdentificativoCliente());
		clonato.setDataFine(getDataFine());
		clonato.setDataInizio(getDataInizio());
		clonato.setTipologiaUtilizzo(getTipologiaUtilizzo());
		// Runs after setLetteraIdentificativa, so for types 71, 72, 73 and 80 the mapped letter
		// replaces the copied one.
		clonato.setTipoRecord(getTipoRecord());
		clonato.setNumeri(getNumeri());
		clonato.setTipoQuadro(getTipoQuadro());
		clonato.setPercentuale(getPercentuale());
		// These assignments come after the setters and overwrite the code and yyyymmdd strings
		// those setters derived. The copy therefore holds the exact raw values, even when the
		// description is not one of the three known texts.
		clonato.codiceApplicazioneAgevolazione = this.codiceApplicazioneAgevolazione;
		clonato.dataInizioFormattata = this.dataInizioFormattata;
		clonato.dataFineFormattata = this.dataFineFormattata;
		clonato.applicazioneAgevolazioneCampo = this.applicazioneAgevolazioneCampo;
		clonato.dataInizio = this.dataInizio;
		clonato.dataFine = this.dataFine;
		clonato.numero = this.numero;
		// Only the fields above are carried over; the amounts, progressives, utility count and
		// codiceCatastale keep their initial values in the copy.
		clonato.setProvincia(getProvincia());
		return clonato;
	}
	/**
	 * @return Returns the codiceIdentificativoCliente.
	 */
	public String getCodiceIdentificativoCliente()
	{
		return codiceIdentificativoCliente;
	}
	/**
	 * @return Returns the dataFine.
	 */
	public String getDataFine()
	{
		return dataFine;
	}
	/**
	 * @return Returns the dataInizio.
	 */
	public String getDataInizio()
	{
		return dataInizio;
	}
	/**
	 * @param dataFine The dataFine to set.
	 */
	public void setDataFine(String dataFine)
	{
		// Expects dd?mm?yyyy, where the characters at positions 2 and 5 are skipped as separators;
		// input shorter than 6 characters throws StringIndexOutOfBoundsException. The rebuilt
		// yyyymmdd value is what scriviOggetto writes.
		String giorno = dataFine.substring(0,2);
		String uno = dataFine.substring(2,3); 
		String mese = dataFine.substring(3,5);
		String due = dataFine.substring(5,6);
		String anno = dataFine.substring(6);
		dataFineFormattata = new StringBuffer(anno).append(mese).append(giorno).toString();  
		this.dataFine = dataFine;
	}
	/**
	 * @param dataInizio The dataInizio to set.
	 */
	public void setDataInizio(String dataInizio)
	{
		// Same parsing as setDataFine: day, skipped separator, month, skipped separator and year
		// are reordered into yyyymmdd for scriviOggetto.
		String giorno = dataInizio.substring(0,2);
		String uno = dataInizio.substring(2,3); 
		String mese = dataInizio.substring(3,5);
		String due = dataInizio.substring(5,6);
		String anno = dataInizio.substring(6);
		dataInizioFormattata = new StringBuffer(anno).append(mese).append(giorno).toString();
		this.dataInizio = dataInizio;
	}
	/**
	 * @param value The codiceIdentificativoCliente to set.
	 */
	public void setCodiceIdentificativoCliente(String value)
	{
		codiceIdentificativoCliente = value;
	}
	/**
	 * @return Returns the applicazioneAgevolazione.
	 */
	public String getApplicazioneAgevolazione()
	{
		return applicazioneAgevolazione;
	}
	/**
	 * @return Returns the tipologiaUtilizzo.
	 */
	public String getTipologiaUtilizzo()
	{
		return tipologiaUtilizzo;
	}
	/**
	 * @param value The applicazioneAgevolazione to set.
	 */
	public void setApplicazioneAgevolazione(String value)
	{
		applicazioneAgevolazione = value;
	}
	/**
	 * @param value The tipologiaUtilizzo to set.
	 */
	public void setTipologiaUtilizzo(String value)
	{
		tipologiaUtilizzo = value;
	}
	/**
	 * @return Returns the applicazioneAgevolazioneCampo.
	 */
	public String getApplicazioneAgevolazioneCampo()
	{
		return applicazioneAgevolazioneCampo;
	}
	/**
	 * @return Returns the numeri.
	 */
	public String getNumeri()
	{
		return numeri;
	}
	/**
	 * @return Returns the percentuale.
	 */
	public String getPercentuale()
	{
		return percentuale;
	}
	/**
	 * @return Returns the tipoQuadro.
	 */
	public String getTipoQuadro()
	{
		return TipoQuadro;
	}
	/**
	 * @param value The applicazioneAgevolazioneCampo to set.
	 */
	public void setApplicazioneAgevolazioneCampo(String value)
	{
		// Reverse of formattaApplicazioneAgevolazione. Only the three exact texts set a code;
		// anything else, including the "a forfait(50%)" form with a percentage, leaves the code
		// unchanged but is still stored.
		if(value.equals("Totalmente non tassata (100%)"))
		{
			codiceApplicazioneAgevolazione = "1"; 
		}
		else if(value.equals("a forfait"))
		{
			codiceApplicazioneAgevolazione = "2";
		}
		else if(value.equals("mediante misura (a contenitore/misuratore)"))
		{
			codiceApplicazioneAgevolazione = "3";
		}
		applicazioneAgevolazioneCampo = value;
	}
	/**
	 * @param value The numeri to set.
	 */
	public void setNumeri(String value)
	{
		numeri = value;
	}
	/**
	 * @param value The percentuale to set.
	 */
	public void setPercentuale(String value)
	{
		percentuale = value;
	}
	/**
	 * @param value The tipoQuadro to set.
	 */
	public void setTipoQuadro(String value)
	{
		TipoQuadro = value;
	}
	/**
	 * @return Returns the progRecordUso.
	 */
	public BigInteger getProgRecordUso()
	{
		return progRecordUso;
	}
	/**
	 * @param value The progRecordUso to set.
	 */
	public void setProgRecordUso(BigInteger value)
	{
		progRecordUso = value;
	}
	/**
	 * @return Returns the progIdentificativoUso.
	 */
	public BigInteger getProgIdentificativoUso()
	{
		return progIdentificativoUso;
	}
	/**
	 * @param value The progIdentificativoUso to set.
	 */
	public void setProgIdentificativoUso(BigInteger value)
	{
		progIdentificativoUso = value;
	}	

}
