package it.zallavo.dogane.accise.metano.model;

import it.zallavo.dogane.accise.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Modello del record METANO LIQUIDAZIONE IMPOSTE.
 *
 *
 */
public class MetanoLiquidazioneImposte extends MetanoRecord {

	// BEGIN ATTRIBUTI ----------------------------------------------------------

	private String letteraIdentificativa = "";
	private BigInteger capitoliImputazioneImposta = BigInteger.valueOf(0);
	private BigInteger campoADisposizione = BigInteger.valueOf(0);
	private BigInteger tipoRigo = BigInteger.valueOf(0);
	private String fasciaClimatica = "";
	// -1 indica progressivo non ancora valorizzato
	private BigInteger progressivoIdentificativo = BigInteger.valueOf(-1);
	private BigInteger progressivoRecordRigo = BigInteger.valueOf(0);
	private String segnoConsumi = "+";
	private BigInteger consumi = BigInteger.valueOf(0);
	private BigDecimal aliquotaImposta = BigDecimal.valueOf(0);
	private String segnoImposta = "";
	private BigDecimal impostaEuro = BigDecimal.valueOf(0);

	// ----------------------------------------------------------------------------

	// BEGIN DIMENSIONI ----------------------------------------------------------- 

	public static final int DIM_LETTERA_IDENTIFICATIVA = 1;
	public static final int DIM_CAPITOLI_IMPUTAZIONE_IMPOSTA = 4;
	public static final int DIM_CAMPO_A_DISPOSIZIONE = 2;
	public static final int DIM_TIPO_RIGO = 1;
	public static final int DIM_FASCIA_CLIMATICA = 3;
	public static final int DIM_PROGRESSIVO_IDENTIFICATIVO = 2;
	public static final int DIM_PROGRESSIVO_RECORD_RIGO = 2;
	public static final int DIM_SEGNO_CONSUMI = 1;
	public static final int DIM_CONSUMI = 13;
	public static final int DIM_ALIQUOTA_IMPOSTA_INTERE = 1;
	public static final int DIM_ALIQUOTA_IMPOSTA_DECIMALI = 7;
	public static final int DIM_SEGNO_IMPOSTA = 1;
	public static final int DIM_IMPOSTA_EURO_INTERE = 12;
	public static final int DIM_IMPOSTA_EURO_DECIMALI = 2;

	// ----------------------------------------------------------------------------

	// END DIMENSIONI ------------------------------------------------------------- 

	// BEGIN ATTRIBUTI - GETTERS & SETTERS ----------------------------------------

	/**
	 * Scrive il record sullo stream.
	 */
	@Override
	public void scriviOggetto(final OutputStream out) throws IOException {
		super.scriviOggetto(out);

		// Field order and widths here must match leggiOggetto one for one. They follow the common
		// METANO header written by super.
		out.write(normalizzaCampo(letteraIdentificativa, DIM_LETTERA_IDENTIFICATIVA));
		out.write(normalizzaCampo(capitoliImputazioneImposta, DIM_CAPITOLI_IMPUTAZIONE_IMPOSTA));
		out.write(normalizzaCampo(campoADisposizione, DIM_CAMPO_A_DISPOSIZIONE));
		out.write(normalizzaCampo(tipoRigo, DIM_TIPO_RIGO));
		out.write(normalizzaCampo(fasciaClimatica, DIM_FASCIA_CLIMATICA));
		out.write(normalizzaCampo(progressivoIdentificativo, DIM_PROGRESSIVO_IDENTIFICATIVO));
		out.write(normalizzaCampo(progressivoRecordRigo, DIM_PROGRESSIVO_RECORD_RIGO));

		// The sign comes from the sign of consumi, not from the segnoConsumi field, so
		// setSegnoConsumi has no effect on the written record. Zero is written as "+".
		out.write(normalizzaCampo(getSegnoConsumi(), DIM_SEGNO_CONSUMI));
		out.write(normalizzaCampo(consumi, DIM_CONSUMI));

		out.write(normalizzaCampo(aliquotaImposta, DIM_ALIQUOTA_IMPOSTA_INTERE, DIM_ALIQUOTA_IMPOSTA_DECIMALI));
		// This sign is also derived, from impostaEuro. A segnoImposta that was set or read is
		// ignored when writing.
		out.write(normalizzaCampo(getSegnoImposta(), DIM_SEGNO_IMPOSTA));
		out.write(normalizzaCampo(impostaEuro, DIM_IMPOSTA_EURO_INTERE, DIM_IMPOSTA_EURO_DECIMALI));

		scriviFineRiga(out);
	}

	/**
	 * Legge il record dallo stream.
	 */
	@Override
	public void leggiOggetto(final InputStream in) throws IOException {
		super.leggiOggetto(in);

		letteraIdentificativa = readFieldString(in, DIM_LETTERA_IDENTIFICATIVA);
		capitoliImputazioneImposta = readFieldBigInteger(in, DIM_CAPITOLI_IMPUTAZIONE_IMPOSTA);
		campoADisposizione = readFieldBigInteger(in, DIM_CAMPO_A_DISPOSIZIONE);
		// The value read here is replaced by the recompute at the end of this method whenever the
		// letter and progressivo allow it.
		tipoRigo = readFieldBigInteger(in, DIM_TIPO_RIGO);
		fasciaClimatica = readFieldString(in, DIM_FASCIA_CLIMATICA);
		progressivoIdentificativo = readFieldBigInteger(in, DIM_PROGRESSIVO_IDENTIFICATIVO);
		progressivoRecordRigo = readFieldBigInteger(in, DIM_PROGRESSIVO_RECORD_RIGO);

		segnoConsumi = readFieldString(in, DIM_SEGNO_CONSUMI);
		consumi = readFieldBigInteger(in, DIM_CONSUMI);
		//se il segno è negativo...
		if ("-".equals(segnoConsumi)) {
			// Only "-" negates. Any other sign character, including a blank, leaves consumi as
			// read.
			BigInteger consumiNew = consumi.multiply(BigInteger.valueOf(-1));
			consumi = consumiNew;
		}

		aliquotaImposta = readFieldBigDecimal(in, DIM_ALIQUOTA_IMPOSTA_INTERE, DIM_ALIQUOTA_IMPOSTA_DECIMALI);

		segnoImposta = readFieldString(in, DIM_SEGNO_IMPOSTA);
		impostaEuro = readFieldBigDecimal(in, DIM_IMPOSTA_EURO_INTERE, DIM_IMPOSTA_EURO_DECIMALI);

		// This follows the consumi rule: only "-" negates impostaEuro. segnoImposta keeps the
		// character exactly as read.
		if ("-".equals(segnoImposta)) {
			BigDecimal impostaEuroNew = impostaEuro.multiply(BigDecimal.valueOf(-1));
			impostaEuro = impostaEuroNew;
		}

		// The line end is skipped before the recompute. If the recompute throws
		// IllegalStateException, the stream is already past this record.
		saltaFineRiga(in);

		//ricalcola il tipo rigo in base ai valori letti
		setTipoRigo();
	}

	/**
	 * Getter per l'attributo "aliquotaImposta".
	 * @return il valore di "aliquotaImposta".
	 */
	public BigDecimal getAliquotaImposta() {
		return aliquotaImposta;
	}

	/**
	 * Getter per l'attributo "campoADisposizione".
	 * @return il valore di "campoADisposizione".
	 */
	public BigInteger getCampoADisposizione() {
		return campoADisposizione;
	}

	/**
	 * Getter per l'attributo "capitoliImputazioneImposta".
	 * @return il valore di "capitoliImputazioneImposta".
	 */
	public BigInteger getCapitoliImputazioneImposta() {
		return capitoliImputazioneImposta;
	}

	/**
	 * Getter per l'attributo "consumi".
	 * @return il valore di "consumi".
	 */
	public BigInteger getConsumi() {
		return consumi;
	}

	/**
	 * Getter per l'attributo "fasciaClimatica".
	 * @return il valore di "fasciaClimatica".
	 */
	public String getFasciaClimatica() {
		return fasciaClimatica;
	}

	/**
	 * Getter per l'attributo "impostaEuro".
	 * @return il valore di "impostaEuro".
	 */
	public BigDecimal getImpostaEuro() {
		return impostaEuro;
	}

	/**
	 * Getter per l'attributo "letteraIdentificativa".
	 * @return il valore di "letteraIdentificativa".
	 */
	public String getLetteraIdentificativa() {
		return letteraIdentificativa;
	}

	/**
	 * Getter per l'attributo "progressivoIdentificativo".
	 * @return il valore di "progressivoIdentificativo".
	 */
	public BigInteger getProgressivoIdentificativo() {
		return progressivoIdentificativo;
	}

	/**
	 * Getter per l'attributo "progressivoRecordRigo".
	 * @return il valore di "progressivoRecordRigo".
	 */
	public BigInteger getProgressivoRecordRigo() {
		return progressivoRecordRigo;
	}

	/**
	 * Getter per l'attributo "segnoConsumi".
	 * @return il valore di "segnoConsumi".
	 */
	public String getSegnoConsumi() {
		String retvalue = "+"; 
		//se consumi è minore di zero il segno è "-"
		if (consumi.compareTo(BigInteger.valueOf(0)) == -1) {
			retvalue = "-";
		}
		return retvalue;
	}

	/**
	 * Getter per l'attributo "segnoImposta".
	 * @return il valore di "segnoImposta".
	 */
	public String getSegnoImposta() {
		String retvalue = "+";
		//se impostaEuro è minore di zero allora vuol dire che il segno 
		//dell'intero deve essere negativo
		if (impostaEuro.compareTo(BigDecimal.valueOf(0)) == -1) {
			retvalue = "-";
		}
		return retvalue;
	}

	/**
	 * Getter per l'attributo "tipoRigo".
	 * @return il valore di "tipoRigo".
	 */
	public BigInteger getTipoRigo() {
		return tipoRigo;
	}

	/**
	 * Setter per l'attributo "aliquotaImposta".
	 * @param aliquotaImposta
	 *            il valore di "aliquotaImposta" da impostare
	 */
	public void setAliquotaImposta(BigDecimal aliquotaImposta) {
		this.aliquotaImposta = aliquotaImposta;
	}

	/**
	 * Setter per l'attributo "campoADisposizione".
	 * @param campoADisposizione
	 *            il valore di "campoADisposizione" da impostare
	 */
	public void setCampoADisposizione(BigInteger campoADisposizione) {
		this.campoADisposizione = campoADisposizione;
	}

	/**
	 * Setter per l'attributo "capitoliImputazioneImposta".
	 * @param capitoliImputazioneImposta
	 *            il valore di "capitoliImputazioneImposta" da impostare
	 */
	public void setCapitoliImputazioneImposta(
			BigInteger capitoliImputazioneImposta) {
		this.capitoliImputazioneImposta = capitoliImputazioneImposta;
	}

	/**
	 * Setter per l'attributo "consumi".
	 * @param consumi
	 *            il valore di "consumi" da impostare
	 */
	public void setConsumi(BigInteger consumi) {
		this.consumi = consumi;
	}

	/**
	 * Setter per l'attributo "fasciaClimatica".
	 * @param fasciaClimatica
	 *            il valore di "fasciaClimatica" da impostare
	 */
	public void setFasciaClimatica(String fasciaClimatica) {
		this.fasciaClimatica = fasciaClimatica;
	}

	/**
	 * Setter per l'attributo "impostaEuro".
	 * @param impostaEuro
	 *            il valore di "impostaEuro" da impostare
	 */
	public void setImpostaEuro(BigDecimal impostaEuro) {
		this.impostaEuro = impostaEuro;
	}

	/**
	 * Setter per l'attributo "letteraIdentificativa".
	 * @param lettIdentificativa
	 *            il valore di "letteraIdentificativa" da impostare
	 */
	public void setLetteraIdentificativa(String lettIdentificativa) {
		// Changing the letter recomputes tipoRigo. If progressivo is already set and the new
		// letter's table lacks it, this throws IllegalStateException after the letter is stored
		// (e.g. progressivo 9 with letter M).
		this.letteraIdentificativa = lettIdentificativa;

		//ricalcola il tipo rigo
		setTipoRigo();
	}

	/**
	 * Setter per l'attributo "progressivoIdentificativo".
	 * @param progressivoIdentificativo
	 *            il valore di "progressivoIdentificativo" da impostare
	 */
	public void setProgressivoIdentificativo(
			BigInteger progressivoIdentificativo) {
		// This runs the same recompute. Passing -1 returns to the unset state, in which tipoRigo
		// is left unchanged.
		this.progressivoIdentificativo = progressivoIdentificativo;

		//ricalcola il tipo rigo
		setTipoRigo();
	}

	/**
	 * Setter per l'attributo "progressivoRecordRigo".
	 * @param progressivoRecordRigo
	 *            il valore di "progressivoRecordRigo" da impostare
	 */
	public void setProgressivoRecordRigo(BigInteger progressivoRecordRigo) {
		this.progressivoRecordRigo = progressivoRecordRigo;
	}

	/**
	 * Setter per l'attributo "segnoConsumi".
	 * @param segnoConsumi
	 *            il valore di "segnoConsumi" da impostare
	 */
	public void setSegnoConsumi(String segnoConsumi) {
		this.segnoConsumi = segnoConsumi;
	}

	/**
	 * Setter per l'attributo "segnoImposta".
	 * @param segnoImposta
	 *            il valore di "segnoImposta" da impostare
	 */
	public void setSegnoImposta(String segnoImposta) {
		this.segnoImposta = segnoImposta;
	}

	/**
	 * Setter per l'attributo "tipoRigo".
	 * @param tipoRigo
	 *            il valore di "tipoRigo" da impostare
	 */
	public void setTipoRigo(BigInteger tipoRigo) {
		this.tipoRigo = tipoRigo;
	}

	// END ATTRIBUTI - GETTERS & SETTERS ------------------------------------------  

	// BEGIN METODI --------------------------------------------------------------- 

	@Override
	public void setTipoRecord(BigInteger tipoRecord) {
		// Maps 50 to I, 60 to M and 70 to O through setLetteraIdentificativa, so tipoRigo is
		// recomputed too. Any other code leaves the letter untouched.
		super.setTipoRecord(tipoRecord);

		//a seconda del tipo di record valorizzato vado a valorizzare l'attributo letteraIdentificativa
		//in maniera opportuna
		if (tipoRecord.equals(BigInteger.valueOf(50))) {
			this.setLetteraIdentificativa("I");			
		} else if (tipoRecord.equals(BigInteger.valueOf(60))) {
			this.setLetteraIdentificativa("M");			
		} else if (tipoRecord.equals(BigInteger.valueOf(70))) {
			this.setLetteraIdentificativa("O");			
		}
	}

	/**
	 * Recomputes only when nullify gives non-null for the letter and progressivo is not the -1
	 * marker. Letters other than I, M and O (compared ignoring case) leave tipoRigo as it is.
	 */
	public void setTipoRigo() {
		//imposta il tipo rigo in base a lettera identificativa e progressivo identificativo
		if (StringUtil.nullify(letteraIdentificativa) != null &&  !progressivoIdentificativo.equals(BigInteger.valueOf(-1))) {
			if (letteraIdentificativa.equalsIgnoreCase("I")) {
				setTipoRigoForI();
			} else if (letteraIdentificativa.equalsIgnoreCase("M")) {
				setTipoRigoForM();
			} else if (letteraIdentificativa.equalsIgnoreCase("O")) {
				setTipoRigoForO();
			}
		}
	}

	private void setTipoRigoForI() {
		// Table for I: 1 and 4 to 13 give 0, 2 and 14 give 1, 3 and 15 give 9. Anything else,
		// including 0, throws.
		int progressivo = progressivoIdentificativo.intValue();

		switch(progressivo) {
		case 1: setTipoRigo(BigInteger.valueOf(0));
		break;
		case 2:
		case 14: setTipoRigo(BigInteger.valueOf(1));
		break;
		case 3:
		case 15: setTipoRigo(BigInteger.valueOf(9));
		break;
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
			setTipoRigo(BigInteger.valueOf(0));
			break;
		default: throw new IllegalStateException("Stato del bean non valido....");
		}
	}
	
	private void setTipoRigoForM() {
		// Table for M: 1 to 6 give 0, 7 gives 1, 8 gives 9. Anything else throws.
		int progressivo = progressivoIdentificativo.intValue();

		if (progressivo >= 1 && progressivo <= 6) {
			setTipoRigo(BigInteger.valueOf(0));
		} else if (progressivo == 7) {
			setTipoRigo(BigInteger.valueOf(1));
		} else if (progressivo == 8) {
			setTipoRigo(BigInteger.valueOf(9));
		} else {
			throw new IllegalStateException("Stato del bean non valido....");
		}
	}
	
	private void setTipoRigoForO() {
		// Table for O: 1 to 7 give 0, 8 gives 1, 9 gives 9. Anything else throws. For example, 9
		// gives 9 for O but throws for M.
		int progressivo = progressivoIdentificativo.intValue();
		
		if (progressivo >= 1 && progressivo <= 7) {
			setTipoRigo(BigInteger.valueOf(0));
		} else if (progressivo == 8) {
			setTipoRigo(BigInteger.valueOf(1));
		} else if (progressivo == 9) {
			setTipoRigo(BigInteger.valueOf(9));
		} else {
			throw new IllegalStateException("Stato del bean non valido....");
		}
	}

	// END METODI ----------------------------------------------------------------- 

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The clone is built through setters rather than super.clone, so the order of the calls
		// below decides the final letter and tipoRigo. BigInteger, BigDecimal and String values
		// are shared, and these types are immutable.
		MetanoLiquidazioneImposte clonato = new MetanoLiquidazioneImposte();

		clonato.setAliquotaImposta(this.getAliquotaImposta());
		clonato.setAnnoDichiarazione(this.getAnnoDichiarazione());
		clonato.setCampoADisposizione(this.getCampoADisposizione());
		clonato.setCapitoliImputazioneImposta(this.getCapitoliImputazioneImposta());
		clonato.setConsumi(this.getConsumi());
		clonato.setImpostaEuro(this.getImpostaEuro());
		clonato.setLetteraIdentificativa(this.getLetteraIdentificativa());
		clonato.setMese(this.getMese());
		// This is the clone's first recompute, because the letter above was copied while
		// progressivo was still -1. It throws if the source's letter and progressivo don't fit a
		// table.
		clonato.setProgressivoIdentificativo(this.getProgressivoIdentificativo());
		clonato.setProgressivoRecordRigo(this.getProgressivoRecordRigo());
		// Copies the sign derived from consumi, not the source's stored segnoConsumi.
		clonato.setSegnoConsumi(this.getSegnoConsumi());
		clonato.setSegnoImposta(this.getSegnoImposta());
		// For 50, 60 or 70 this overwrites the copied letter with I, M or O and recomputes again.
		clonato.setTipoRecord(this.getTipoRecord());
		// Runs after every recompute, so the clone ends with the source's stored tipoRigo even
		// when it differs from the recomputed one.
		clonato.setTipoRigo(this.getTipoRigo());
		clonato.setFasciaClimatica(this.getFasciaClimatica());

		clonato.setCodiceAccisa(this.getCodiceAccisa());
		clonato.setProvincia(this.getProvincia());

		return clonato;
	}

	/**
	 * Only the year and codiceAccisa come from the frontespizio. tipoRecord stays 0, so the letter
	 * stays empty and tipoRigo stays 0 until setTipoRecord or a letter is set.
	 */
	public static MetanoLiquidazioneImposte getNewObject(ProspettoConsumo prospettoConsumo) {
		MetanoLiquidazioneImposte retvalue = new MetanoLiquidazioneImposte();

		Frontespizio frontespizio = prospettoConsumo.getFrontespizio();

		retvalue.setAnnoDichiarazione(frontespizio.getAnnoDichiarazione());
		retvalue.setCodiceAccisa(frontespizio.getCodiceAccisa());
		return retvalue;
	}
}
