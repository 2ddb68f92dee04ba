/*
 * Models one fixed-width METANO billing-adjustment line. MetanoRecord reads and writes the common
 * prefix, then this class handles its own fields in one fixed order and closes the line.
 * importoEuro is kept as a signed amount: writing emits a separate sign character derived from it
 * by getSegno, and reading applies the sign read from the stream back onto the amount.
 * setTipoRecord always forces the identifying letter to "H". getNewObject seeds a new record from
 * the Frontespizio of a ProspettoConsumo.
 */
package it.zallavo.dogane.accise.metano.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Modello del record METANO RETTIFICHE FATTURAZIONE.
 *
 *
 */
public class MetanoRettificheFatturazione extends MetanoRecord {

	// BEGIN ATTRIBUTI ----------------------------------------------------------

	private String letteraIdentificativa = "";
	private BigInteger progIdentificativoUso = BigInteger.valueOf(0);
	private BigInteger progRecordUso = BigInteger.valueOf(0);
	private String locUtenzeCivili = "";
	private BigDecimal importoEuro = BigDecimal.valueOf(0);
	private BigInteger quantita = BigInteger.valueOf(0);
	private BigDecimal aliquotaImposta = BigDecimal.valueOf(0);
	/**
	 * Holds nothing of its own: getSegno overwrites it from importoEuro on every call, and it
	 * stays null until the first call.
	 */
	private String segno;

	// ----------------------------------------------------------------------------

	// BEGIN DIMENSIONI ----------------------------------------------------------

	public static final int dimLetteraIdentificativa = 1;
	/**
	 * Widths in characters, listed in write order; amounts are split into integer and decimal
	 * digits, so importoEuro takes 12 + 2 and aliquotaImposta takes 1 + 7.
	 */
	public static final int dimProgIdentificativoUso = 2;
	public static final int dimProgRecordUso = 3;
	public static final int dimLocUtenzeCivili = 1;
	public static final int dimSegno = 1;
	public static final int dimImportoEuroIntere = 12;
	public static final int dimImportoEuroDecimale = 2;
	public static final int dimQuantita = 13;
	public static final int dimAliquotaImpostaIntere = 1;
	public static final int dimAliquotaImpostaDecimale = 7;

	// END DIMENSIONI ------------------------------------------------------------

	// BEGIN ATTRIBUTI - GETTERS & SETTERS ----------------------------------------

	/**
	 * Scrive il record sullo stream.
	 */
	@Override
	public void scriviOggetto(final OutputStream out) throws IOException {
		// The common fields come first, and leggiOggetto must consume exactly the same order and
		// widths or every later field shifts.
		super.scriviOggetto(out);

		out.write(normalizzaCampo(letteraIdentificativa, dimLetteraIdentificativa));
		out.write(normalizzaCampo(progIdentificativoUso, dimProgIdentificativoUso));
		out.write(normalizzaCampo(progRecordUso, dimProgRecordUso));
		out.write(normalizzaCampo(locUtenzeCivili, dimLocUtenzeCivili));
		// The sign is recomputed from the current importoEuro rather than taken from a stored
		// field, so an amount of -12.50 writes "-".
		out.write(normalizzaCampo(getSegno(), dimSegno));
		out.write(normalizzaCampo(importoEuro, dimImportoEuroIntere, dimImportoEuroDecimale));
		out.write(normalizzaCampo(quantita, dimQuantita));
		out.write(normalizzaCampo(aliquotaImposta, dimAliquotaImpostaIntere, dimAliquotaImpostaDecimale));

		// Closes the record so the next one starts on its own line.
		scriviFineRiga(out);
	}

	/**
	 * Legge il record dallo stream.
	 */
	@Override
	public void leggiOggetto(final InputStream in) throws IOException {
		super.leggiOggetto(in);

		letteraIdentificativa = readFieldString(in, dimLetteraIdentificativa);
		progIdentificativoUso = readFieldBigInteger(in, dimProgIdentificativoUso);
		progRecordUso = readFieldBigInteger(in, dimProgRecordUso);
		locUtenzeCivili = readFieldString(in, dimLocUtenzeCivili);
		// The sign goes into a local variable and is not kept; after this step only importoEuro
		// carries it.
		String segnoImporto = readFieldString(in, dimSegno);
		importoEuro = readFieldBigDecimal(in, dimImportoEuroIntere, dimImportoEuroDecimale);
		// If the sign is "-" and the digits read as 12.50, importoEuro becomes -12.50; any other
		// character, including "+" or a blank, leaves the amount positive.
		if ("-".equals(segnoImporto)) {
			importoEuro = importoEuro.negate();
		}
		// quantita and aliquotaImposta have no sign field, so they are stored exactly as read.
		quantita = readFieldBigInteger(in, dimQuantita);
		aliquotaImposta = readFieldBigDecimal(in, dimAliquotaImpostaIntere, dimAliquotaImpostaDecimale);

		// Skipping the line end leaves the stream positioned at the start of the next record.
		saltaFineRiga(in);
	}

	/**
	 * Getter per l'attributo "segno".
	 * @return il valore di "segno".
	 */
	public String getSegno() {
		String retvalue = "+";

		// Only a strictly negative amount gives "-"; zero gives "+".
		if (importoEuro.compareTo(BigDecimal.valueOf(0)) == -1) {
			retvalue = "-";
		}

		segno = retvalue;
		return segno;
	}

	/**
	 * @return the aliquotaImposta
	 */
	public BigDecimal getAliquotaImposta() {
		return aliquotaImposta;
	}

	/**
	 * @return the importoEuro
	 */
	public BigDecimal getImportoEuro() {
		return importoEuro;
	}

	/**
	 * @return the letteraIdentificativa
	 */
	public String getLetteraIdentificativa() {
		return letteraIdentificativa;
	}

	/**
	 * @return the locUtenzeCivili
	 */
	public String getLocUtenzeCivili() {
		return locUtenzeCivili;
	}

	/**
	 * @return the progIdentificativoUso
	 */
	public BigInteger getProgIdentificativoUso() {
		return progIdentificativoUso;
	}

	/**
	 * @return the progRecordUso
	 */
	public BigInteger getProgRecordUso() {
		return progRecordUso;
	}

	/**
	 * @return the quantita
	 */
	public BigInteger getQuantita() {
		return quantita;
	}

	/**
	 * @param aliquotaImposta the aliquotaImposta to set
	 */
	public void setAliquotaImposta(BigDecimal aliquotaImposta) {
		this.aliquotaImposta = aliquotaImposta;
	}

	/**
	 * @param importoEuro the importoEuro to set
	 */
	public void setImportoEuro(BigDecimal importoEuro) {
		this.importoEuro = importoEuro;
	}

	/**
	 * @param letteraIdentificativa the letteraIdentificativa to set
	 */
	public void setLetteraIdentificativa(String letteraIdentificativa) {
		this.letteraIdentificativa = letteraIdentificativa;
	}

	/**
	 * @param locUtenzeCivili the locUtenzeCivili to set
	 */
	public void setLocUtenzeCivili(String locUtenzeCivili) {
		this.locUtenzeCivili = locUtenzeCivili;
	}

	/**
	 * @param progIdentificativoUso the progIdentificativoUso to set
	 */
	public void setProgIdentificativoUso(BigInteger progIdentificativoUso) {
		this.progIdentificativoUso = progIdentificativoUso;
	}

	/**
	 * @param progRecordUso the progRecordUso to set
	 */
	public void setProgRecordUso(BigInteger progRecordUso) {
		this.progRecordUso = progRecordUso;
	}

	/**
	 * @param quantita the quantita to set
	 */
	public void setQuantita(BigInteger quantita) {
		this.quantita = quantita;
	}

	// END ATTRIBUTI - GETTERS & SETTERS ------------------------------------------

	// BEGIN METODI ---------------------------------------------------------------

	@Override
	public void setTipoRecord(BigInteger tipoRecord) {
		// Whatever record type is passed, the letter becomes "H".
		super.setTipoRecord(tipoRecord);

		//anche in questo caso è un valore fisso...
		this.setLetteraIdentificativa("H");
	}

	// END METODI -----------------------------------------------------------------

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Values are copied through the getters and setters; sharing them is harmless because
		// BigInteger and BigDecimal are immutable. segno is not copied, because getSegno
		// recomputes it from importoEuro.
		MetanoRettificheFatturazione clonato = new MetanoRettificheFatturazione();

		clonato.setCodiceAccisa(this.getCodiceAccisa());
		clonato.setAnnoDichiarazione(this.getAnnoDichiarazione());
		clonato.setTipoRecord(this.getTipoRecord());
		clonato.setProvincia(this.getProvincia());
		clonato.setMese(this.getMese());
		// This runs after setTipoRecord, so the source record's letter replaces the "H" that
		// setTipoRecord has just set.
		clonato.setLetteraIdentificativa(this.getLetteraIdentificativa());
		clonato.setProgIdentificativoUso(this.getProgIdentificativoUso());
		clonato.setProgRecordUso(this.getProgRecordUso());
		clonato.setLocUtenzeCivili(this.getLocUtenzeCivili());
		clonato.setImportoEuro(this.getImportoEuro());
		clonato.setQuantita(this.getQuantita());
		clonato.setAliquotaImposta(this.getAliquotaImposta());

		return clonato;
	}

	/**
	 * Only the year and the excise code come from the Frontespizio. tipoRecord stays 0 and
	 * letteraIdentificativa stays empty until setTipoRecord is called.
	 */
	public static MetanoRettificheFatturazione getNewObject(ProspettoConsumo prospettoConsumo) {
		MetanoRettificheFatturazione retvalue = new MetanoRettificheFatturazione();

		Frontespizio frontespizio = prospettoConsumo.getFrontespizio();

		//valori del frontespizio
		retvalue.setAnnoDichiarazione(frontespizio.getAnnoDichiarazione());
		retvalue.setCodiceAccisa(frontespizio.getCodiceAccisa());

		return retvalue;
	}
}
