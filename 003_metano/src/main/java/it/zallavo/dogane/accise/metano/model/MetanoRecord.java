package it.zallavo.dogane.accise.metano.model;

import it.zallavo.dogane.accise.model.AbstractRecord;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * Modello di base del record METANO.
 *
 *
 */
public abstract class MetanoRecord extends AbstractRecord {
	// BEGIN ATTRIBUTI ----------------------------------------------------------
	// ----------------------------------------------------------------------------
	//costanti per la gestione dei record di tipo Metano. Questi "fixed values" vanno a determinare che il record
	//che si sta processando e' un record METANO
	private static final String valoreFisso = "METANO";
	/**
	 * These defaults are what gets written when nothing is set. The header order on both sides is:
	 * fixed text, codiceAccisa, annoDichiarazione, tipoRecord, provincia, mese.
	 */
	private String codiceAccisa = "";
	private BigInteger annoDichiarazione = BigInteger.valueOf(0);
	private BigInteger tipoRecord = BigInteger.valueOf(0);
	private String provincia = "";
	private BigInteger mese = BigInteger.valueOf(0);
	// ----------------------------------------------------------------------------

	// BEGIN DIMENSIONI ----------------------------------------------------------
	// ----------------------------------------------------------------------------

	public static final int dimValoreFisso = 6; 
	public static final int dimCodiceAccisa = 9; 
	public static final int dimAnnoDichiarazione = 4;
	public static final int dimTipoRecord = 2;
	public static final int dimProvincia = 2;
	public static final int dimMese = 2;

	public static final int dimCodiceFiscale = 16;
	public static final int dimData = 10;

	// ----------------------------------------------------------------------------

	/**
	 * Imposta i campi comuni di base.
	 * 
	 * @param value
	 *            bean da cui prendere i valori
	 */
	public void impostaCampiComuni(final AbstractRecord value) {
		// Throws ClassCastException for any AbstractRecord that is not a MetanoRecord. Only
		// codiceAccisa and annoDichiarazione are copied, assigned directly. tipoRecord, provincia
		// and mese keep their current values.
		MetanoRecord origine = (MetanoRecord) value;
		this.codiceAccisa = origine.getCodiceAccisa();
		this.annoDichiarazione = origine.getAnnoDichiarazione();
	}

	// BEGIN ATTRIBUTI - GETTERS & SETTERS ----------------------------------------
	// ----------------------------------------------------------------------------
	/**
	 * Scrive i campi comuni del record sullo stream.
	 */
	@Override
	public void scriviOggetto(final OutputStream out) throws IOException {
		// The AbstractRecord part is written first. Subclasses call this and then append their own
		// fields, so the header always precedes them.
		super.scriviOggetto(out);

		// Every record starts with the constant "METANO" whatever the subclass. The widths 6, 9,
		// 4, 2, 2, 2 must mirror leggiOggetto.
		out.write(normalizzaCampo(valoreFisso, dimValoreFisso));
		out.write(normalizzaCampo(codiceAccisa, dimCodiceAccisa));
		out.write(normalizzaCampo(annoDichiarazione, dimAnnoDichiarazione)); 
		out.write(normalizzaCampo(tipoRecord, dimTipoRecord));
		out.write(normalizzaCampo(provincia, dimProvincia));
		out.write(normalizzaCampo(mese, dimMese));
	}

	/**
	 * Legge i campi comuni del record dallo stream.
	 */
	@Override
	public void leggiOggetto(final InputStream in) throws IOException {
		// Reads must follow exactly the order scriviOggetto writes.
		super.leggiOggetto(in);

		//leggiamo il valore fisso del record che è "METANO" ed ovviamente non lo salviamo
		this.readFieldString(in, dimValoreFisso);
		// The fixed text read just above is discarded without comparing it to "METANO", so a
		// different value goes unnoticed here.
		codiceAccisa = readFieldString(in, dimCodiceAccisa);
		annoDichiarazione = readFieldBigInteger(in, dimAnnoDichiarazione);
		tipoRecord = readFieldBigInteger(in, dimTipoRecord);
		provincia = readFieldString(in, dimProvincia);
		mese = readFieldBigInteger(in, dimMese);
	}

	/**
	 * Getter per l'attributo "dimAnnoDichiarazione".
	 * @return il valore di "dimAnnoDichiarazione".
	 */
	public static int getDimAnnoDichiarazione() {
		return dimAnnoDichiarazione;
	}

	/**
	 * Getter per l'attributo "dimCodiceAccisa".
	 * @return il valore di "dimCodiceAccisa".
	 */
	public static int getDimCodiceAccisa() {
		return dimCodiceAccisa;
	}

	/**
	 * Getter per l'attributo "dimValoreFisso".
	 * @return il valore di "dimValoreFisso".
	 */
	public static int getDimValoreFisso() {
		return dimValoreFisso;
	}

	/**
	 * Getter per l'attributo "valoreFisso".
	 * @return il valore di "valoreFisso".
	 */
	public static String getValoreFisso() {
		return valoreFisso;
	}

	/**
	 * @return the annoDichiarazione
	 */
	public BigInteger getAnnoDichiarazione() {
		return annoDichiarazione;
	}

	/**
	 * @return the codiceAccisa
	 */
	public String getCodiceAccisa() {
		return codiceAccisa;
	}

	/**
	 * @param annoDichiarazione the annoDichiarazione to set
	 */
	public void setAnnoDichiarazione(BigInteger annoDichiarazione) {
		this.annoDichiarazione = annoDichiarazione;
	}

	/**
	 * @param codiceAccisa the codiceAccisa to set
	 */
	public void setCodiceAccisa(String codiceAccisa) {
		this.codiceAccisa = codiceAccisa;
	}

	// ----------------------------------------------------------------------------

	/**
	 * Getter per l'attributo "dimMese".
	 * @return il valore di "dimMese".
	 */
	public static int getDimMese() {
		return dimMese;
	}

	/**
	 * Getter per l'attributo "dimProvincia".
	 * @return il valore di "dimProvincia".
	 */
	public static int getDimProvincia() {
		return dimProvincia;
	}

	/**
	 * Getter per l'attributo "dimTipoRecord".
	 * @return il valore di "dimTipoRecord".
	 */
	public static int getDimTipoRecord() {
		return dimTipoRecord;
	}

	/**
	 * @return the mese
	 */
	public BigInteger getMese() {
		return mese;
	}

	/**
	 * @return the provincia
	 */
	public String getProvincia() {
		return provincia;
	}

	/**
	 * @return the tipoRecord
	 */
	public BigInteger getTipoRecord() {
		return tipoRecord;
	}

	/**
	 * @param mese the mese to set
	 */
	public void setMese(BigInteger mese) {
		this.mese = mese;
	}

	/**
	 * @param provincia the provincia to set
	 */
	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	/**
	 * @param tipoRecord the tipoRecord to set
	 */
	public void setTipoRecord(BigInteger tipoRecord) {
		// Subclasses override this to also derive letteraIdentificativa from the code. Here the
		// code is only stored.
		this.tipoRecord = tipoRecord;
	}

	// END ATTRIBUTI - GETTERS & SETTERS ------------------------------------------
}
