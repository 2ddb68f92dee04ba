/*
 * Holds one header record of a fixed-width line format and converts it to and from a byte stream.
 * scriviOggetto lets the parent record write its part first, then emits each field in a fixed
 * order, each at the width of its matching dim constant, hands the payment block to
 * scriviFruizioneDelCredito, and ends the line. leggiOggetto reads back in the same order and with
 * the same widths, so the two sequences and the constants must change together or every later
 * field shifts. While reading, the declared period is compared with the period reported by
 * AutotrasportatoriFrame and the result is kept in isPeriodoDiverso. The rest of the class is
 * accessors, public static getters that expose the widths, and two parallel per-index arrays of
 * litres and credit amounts that initArrayLitriImporti must allocate before they are used.
 */
package it.zallavo.dogane.accise.aautotrasportatori.model;

import it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriFrame;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Record of type zero (see getTipoRecord). Every scalar field starts with a non-null default: an
 * empty string, zero, or "A" for periodoCarbontax. A freshly built instance can therefore be
 * written without setting anything. Setters store whatever they are given, null included.
 */
public class Frontespizio extends AutotrasportatoriRecord {
    /**
     * Text fields are written through the String overload of normalizzaCampo at their dim width,
     * and read back through readFieldString at that same width.
     */
    private String codUffTecnicoFinanza = "";
    private String cognomeRappresentanteDichiarazione = "";
    private String nomeRappresentanteDichiarazione = "";
    private String codicefiscaleRappresentanteDichiarazione = "";
    private String qualificaRappresentanteDichiarazione = "";
    private String denominazione = "";
    private String provinciaSedeLegale = "";
    private String comuneSedeLegale = "";
    private String indirizzoSedeLegale = "";
    private String provinciaSedeAmministrativa = "";
    private String comuneSedeAmministrativa = "";
    private String indirizzoSedeAmministrativa = "";
    private String codiceAttivita = "";
    private String esercente = "";
    private String autoTrasportoMerci = "";
    private String estremiLicenza = "";
    /**
     * Counters and numeric codes are BigInteger values starting at zero. scriviOggetto passes them
     * to the BigInteger overload of normalizzaCampo, and leggiOggetto restores them with
     * readFieldBigInteger at the same width.
     */
    private java.math.BigInteger allegatiCertificatiImmatricolazione = java.math.BigInteger
	    .valueOf(0);
    private java.math.BigInteger allegatiTitoliPossesso = java.math.BigInteger
	    .valueOf(0);
    private java.math.BigInteger totaleLitriConsumati = java.math.BigInteger
	    .valueOf(0);
    /**
     * Zero with scale 0. It is written and read as one field with an integer width of 12 and a
     * decimal width of 2, given as two separate arguments.
     */
    private BigDecimal totaleImportCredito = BigDecimal.valueOf(0, 0);
    private String valuta = "";
    /**
     * Selects what scriviFruizioneDelCredito puts in the combined IBAN and BIC slot. With "1" the
     * slot is built from empty strings, with "4" from IBAN and BIC, and with any other value from
     * an empty tmp. A null here makes scriviOggetto throw NullPointerException.
     */
    private String modalitaFruizioneCredito = "";
    private java.math.BigInteger bancaABI = java.math.BigInteger.valueOf(0);
    private java.math.BigInteger bancaCAB = java.math.BigInteger.valueOf(0);
    private String bancaContoCorrente = "";
    private String postaContoCorrente = "";
    private String IBAN = "";
    private String BIC = "";
    private String periodoCarbontax = "A";
    private java.math.BigInteger tipoEsercente = java.math.BigInteger
	    .valueOf(0);
    private java.math.BigInteger periodoDich = java.math.BigInteger
	    .valueOf(0);
    /**
     * Stored as read or set. scriviOggetto does not write this value alone: it writes this value
     * plus numeroTotaleDatiContabili.
     */
    private java.math.BigInteger totaleFileRecord = java.math.BigInteger
	    .valueOf(0);
    private java.math.BigInteger totaleRecordQuadroA = java.math.BigInteger
	    .valueOf(0);
    private java.math.BigInteger flagQuadroB = java.math.BigInteger
	    .valueOf(0);
    private java.math.BigInteger totaleRecordQuadroC = java.math.BigInteger
	    .valueOf(0);
    private java.math.BigInteger numeroTotaleDatiContabili = java.math.BigInteger
	    .valueOf(0);
    private java.math.BigInteger numeroSupportiDichiarazione = java.math.BigInteger
	    .valueOf(0);
    /**
     * Written by every scriviOggetto call. leggiOggetto assigns it only when getAnnoDic() is above
     * 2014; otherwise the field keeps whatever value it had before the read.
     */
    private String euroZero = "";
    private String flagAllegatoQuadroBbis = "";

    /**
     * Parallel arrays that share one index. Both are null until initArrayLitriImporti runs, so
     * every index-based getter and setter throws NullPointerException before that call.
     */
    private java.math.BigInteger arrayLitriConsumati[];
    private BigDecimal arrayImportoACredito[];

    /**
     * Replaces both arrays with new ones of length size, discarding any earlier values. A negative
     * size throws NegativeArraySizeException. Size 0 gives empty arrays, on which every index
     * access throws ArrayIndexOutOfBoundsException.
     */
    public void initArrayLitriImporti(int size) {

	this.arrayLitriConsumati = new BigInteger[size];
	this.arrayImportoACredito = new BigDecimal[size];
	// Filling with zeros means getValoreLitriConsumati and getValoreImportoACredito return zero,
	// not null, for any index below size until a setter stores something else.
	for (int i = 0; i < size; i++) {
	    arrayLitriConsumati[i] = java.math.BigInteger.valueOf(0);
	    arrayImportoACredito[i] = BigDecimal.valueOf(0, 0);
	}
    }

    /**
     * Widths of the fixed-width fields. scriviOggetto and leggiOggetto use the same constant for
     * each field, so a field's position is the parent's part plus the sum of the widths of the
     * fields before it. Changing one width moves every later field on both the write and the read
     * side.
     */
    private static final int dimCodUffTecnicoFinanza = 20;
    private static final int dimCognomeRappresentanteDichiarazione = 24;
    private static final int dimNomeRappresentanteDichiarazione = 20;
    private static final int dimCodicefiscaleRappresentanteDichiarazione = 16;
    private static final int dimQualificaRappresentanteDichiarazione = 25;
    private static final int dimDenominazione = 60;
    private static final int dimProvinciaSedeLegale = 2;
    private static final int dimComuneSedeLegale = 45;
    private static final int dimIndirizzoSedeLegale = 45;
    private static final int dimProvinciaSedeAmministrativa = 2;
    private static final int dimComuneSedeAmministrativa = 45;
    private static final int dimIndirizzoSedeAmministrativa = 45;
    private static final int dimCodiceAttivita = 6;
    private static final int dimEsercente = 1;
    private static final int dimAutoTrasportoMerci = 1;
    private static final int dimEstremiLicenza = 20;
    private static final int dimAllegatiCertificatiImmatricolazione = 5;
    private static final int dimAllegatiTitoliPossesso = 5;
    /**
     * For totaleLitriConsumati, both scriviOggetto and leggiOggetto use this constant, not the
     * dimTotaleLitriConsumati declared further down.
     */
    private static final int dimTotaleLitriCconsumati = 12;
    /**
     * Integer part of totaleImportCredito. It is always passed together with
     * dimTotaleImportCreditoDec, both when writing and when reading.
     */
    private static final int dimTotaleImportCreditoInt = 12;
    private static final int dimTotaleImportCreditoDec = 2;
    private static final int dimValuta = 1;
    private static final int dimModalitaFruizioneCredito = 1;
    /**
     * Zero, so leggiOggetto reads bancaABI with width 0. scriviFruizioneDelCredito uses its own
     * local width, which is also 0.
     */
    private static final int dimBancaABI = 0;
    private static final int dimBancaCAB = 0;
    private static final int dimBancaContoCorrente = 20;
    private static final int dimPostaContoCorrente = 20;
    /**
     * The 36 IBAN positions and the 13 BIC positions are read as two fields but written as one
     * block of 36 + 13 = 49.
     */
    private static final int dimIBAN = 36;
    private static final int dimBIC = 13;
    private static final int dimPeriodoCarbontax = 1;
    private static final int dimTipoEsercente = 1;
    private static final int dimTotaleFileRecord = 6;
    /**
     * Width of totaleRecordQuadroA. The spelling of the name is used as is by the getter below.
     */
    private static final int dimTotaleecordQuadroA = 4;
    private static final int dimFlagQuadroB = 4;
    private static final int dimTotaleRecordQuadroC = 4;
    private static final int dimNumeroSupportiDichiarazione = 2;
    private static final int dimNumeroTotaleDatiContabili = 4;
    private static final int dimPeriodoDich = 3;
    /**
     * One position for euroZero, the last field before the end of the line.
     */
    private static final int dimEuroZero = 1;
    private static final int dimFlagAllegatoQuadroBbis = 1;

    private static final int dimTotaleLitriConsumatiA1 = 12;
    private static final int dimImportoAcreditoA1Int = 12;
    private static final int dimImportoAcreditoA1Dec = 2;

    private static final int dimTotaleLitriConsumatiA2 = 12;
    private static final int dimImportoAcreditoA2Int = 12;
    private static final int dimImportoAcreditoA2Dec = 2;

    private static final int dimImportoAcreditoInt = 12;
    private static final int dimImportoAcreditoDec = 2;

    private static final int dimTotaleLitriConsumati = 12;

    /**
     * Defaults to false. leggiOggetto sets it after reading periodoDich, and setPeriodoDiverso can
     * also set it.
     */
    private boolean isPeriodoDiverso;

    /**
     * Writing the parent's part first and the line ending last matches leggiOggetto, which calls
     * super.leggiOggetto first and saltaFineRiga last. The totaleFileRecord field is written as a
     * computed sum, not as the stored value: with totaleFileRecord 10 and
     * numeroTotaleDatiContabili 3, the value 13 is written at width 6. The payment block goes
     * between valuta and periodoDich through scriviFruizioneDelCredito.
     */
    @Override
    public void scriviOggetto(OutputStream out) throws IOException {
	// Must come first so the parent's positions precede this class's fields, in the same order
	// leggiOggetto expects them.
	super.scriviOggetto(out);
	// codice ufficio tecnico finanza
	out.write(normalizzaCampo(codUffTecnicoFinanza,
		dimCodUffTecnicoFinanza));
	// cognome rappresentante dichiarazione
	out.write(normalizzaCampo(cognomeRappresentanteDichiarazione,
		dimCognomeRappresentanteDichiarazione));
	// nome rappresentante dichiarazione
	out.write(normalizzaCampo(nomeRappresentanteDichiarazione,
		dimNomeRappresentanteDichiarazione));
	// codicefiscale rappresentante dichiarazione
	out.write(normalizzaCampo(codicefiscaleRappresentanteDichiarazione,
		dimCodicefiscaleRappresentanteDichiarazione));
	// qualifica rappresentante dichiarazione
	out.write(normalizzaCampo(qualificaRappresentanteDichiarazione,
		dimQualificaRappresentanteDichiarazione));
	// denominazione
	out.write(normalizzaCampo(denominazione, dimDenominazione));
	// provinciaSedeLegale
	out.write(normalizzaCampo(provinciaSedeLegale, dimProvinciaSedeLegale));
	// comuneSedeLegale
	out.write(normalizzaCampo(comuneSedeLegale, dimComuneSedeLegale));
	// indirizzoSedeLegale
	out.write(normalizzaCampo(indirizzoSedeLegale, dimIndirizzoSedeLegale));
	// provinciaSedeAmministrativa
	out.write(normalizzaCampo(provinciaSedeAmministrativa,
		dimProvinciaSedeAmministrativa));
	// comuneSedeAmministrativa
	out.write(normalizzaCampo(comuneSedeAmministrativa,
		dimComuneSedeAmministrativa));
	// indirizzoSedeAmministrativa
	out.write(normalizzaCampo(indirizzoSedeAmministrativa,
		dimIndirizzoSedeAmministrativa));
	// codiceAttivita
	out.write(normalizzaCampo(codiceAttivita, dimCodiceAttivita));
	// esercente
	out.write(normalizzaCampo(esercente, dimEsercente));
	// autoTrasportoMerci
	out.write(normalizzaCampo(autoTrasportoMerci, dimAutoTrasportoMerci));
	// estremiLicenza
	out.write(normalizzaCampo(estremiLicenza, dimEstremiLicenza));
	// allegatiCertificatiImmatricolazione
	out.write(normalizzaCampo(allegatiCertificatiImmatricolazione,
		dimAllegatiCertificatiImmatricolazione));
	// allegatiTitoliPossesso
	out.write(normalizzaCampo(allegatiTitoliPossesso,
		dimAllegatiTitoliPossesso));
	// totaleLitriConsumati
	out.write(normalizzaCampo(totaleLitriConsumati,
		dimTotaleLitriCconsumati));
	// totaleImportCredito
	out.write(normalizzaCampo(totaleImportCredito,
		dimTotaleImportCreditoInt, dimTotaleImportCreditoDec));
	// valuta
	out.write(normalizzaCampo(valuta, dimValuta));
	// modalitaFruizioneCredito....
	scriviFruizioneDelCredito(out);
	// periodo dichiarazione
	out.write(normalizzaCampo(periodoDich, dimPeriodoDich));
	// tipo esercente
	out.write(normalizzaCampo(tipoEsercente, dimTipoEsercente));
	// totaleFileRecord, comprensivo dei dati contabili
	out.write(normalizzaCampo(java.math.BigInteger.valueOf(totaleFileRecord
		.intValue() + numeroTotaleDatiContabili.intValue()),
		dimTotaleFileRecord));
	// totaleRecordQuadroA
	out.write(normalizzaCampo(totaleRecordQuadroA, dimTotaleecordQuadroA));
	// flagQuadroB
	out.write(normalizzaCampo(flagQuadroB, dimFlagQuadroB));
	// totaleRecordQuadroC
	out.write(normalizzaCampo(totaleRecordQuadroC, dimTotaleRecordQuadroC));
	// numeroTotaleDatiContabili
	out.write(normalizzaCampo(numeroTotaleDatiContabili,
		dimNumeroTotaleDatiContabili));
	// numeroSupportiDichiarazione
	out.write(normalizzaCampo(numeroSupportiDichiarazione,
		dimNumeroSupportiDichiarazione));
	// Written for every year. The reading side consumes this position only when getAnnoDic() is
	// above 2014, and otherwise goes straight to saltaFineRiga.
	out.write(normalizzaCampo(euroZero, dimEuroZero));
	// Closes the record. leggiOggetto pairs this with saltaFineRiga so the next record starts on a
	// fresh line.
	scriviFineRiga(out);
    }

    /**
     * Writes the payment block: one position for modalitaFruizioneCredito, then optional ABI and
     * CAB, then a single slot of dimIBAN + dimBIC = 49 positions. Example: with mode "4", IBAN and
     * BIC are each normalized to 36 and 13, joined, and the joined text is normalized again to 49.
     * With mode "2", tmp stays empty and the 49 positions are built from that empty string.
     */
    private void scriviFruizioneDelCredito(OutputStream out)
	    throws IOException {
	// Starts empty and changes only for modes "1" and "4". Because equals is called on
	// modalitaFruizioneCredito, a null mode throws here before anything of this block is written.
	String tmp = "";
	int dimABI;
	int dimCAB;
	// Both local widths are zero, so the guarded ABI and CAB writes below do not run and the line
	// has no positions for them. Making either width positive inserts those positions before the
	// 49-wide slot, and leggiOggetto would then need the same width for bancaABI or bancaCAB to
	// stay aligned.
	dimABI = 0;
	dimCAB = 0;
	// Mode "1" uses empty strings in place of the stored IBAN and BIC, so any stored values are
	// not written.
	if (modalitaFruizioneCredito.equals("1")) {
	    // new String on the bytes from normalizzaCampo decodes with the platform default charset.
	    // The joined text is encoded again by the final normalizzaCampo call.
	    tmp = new String(normalizzaCampo("", dimIBAN))
		    + new String(normalizzaCampo("", dimBIC));
	} else if (modalitaFruizioneCredito.equals("4")) {
	    // Mode "4" is the only case that writes the stored IBAN and BIC, each normalized to its
	    // own width before joining.
	    tmp = new String(normalizzaCampo(IBAN, dimIBAN))
		    + new String(normalizzaCampo(BIC, dimBIC));
	}
	// modalitaFruizioneCredito
	out.write(normalizzaCampo(modalitaFruizioneCredito,
		dimModalitaFruizioneCredito));
	// bancaABI
	if (dimABI > 0)
	    out.write(normalizzaCampo(bancaABI, dimABI));
	// bancaCAB
	if (dimCAB > 0)
	    out.write(normalizzaCampo(bancaCAB, dimCAB));
	// IBAN E BIC
	out.write(normalizzaCampo(tmp, dimIBAN + dimBIC));
    }

    /**
     * Reads fields in exactly the order and widths scriviOggetto writes them, after the parent's
     * part and before saltaFineRiga. Each assignment replaces the field, so an object can be
     * reused for another line. A stream that ends early or holds malformed numbers fails inside
     * the read helpers, with the fields read so far already replaced.
     */
    @Override
    public void leggiOggetto(InputStream in) throws IOException {
	// Parent's part first, mirroring scriviOggetto.
	super.leggiOggetto(in);
	codUffTecnicoFinanza = readFieldString(in, dimCodUffTecnicoFinanza);
	cognomeRappresentanteDichiarazione = readFieldString(in,
		dimCognomeRappresentanteDichiarazione);
	nomeRappresentanteDichiarazione = readFieldString(in,
		dimNomeRappresentanteDichiarazione);
	codicefiscaleRappresentanteDichiarazione = readFieldString(in,
		dimCodicefiscaleRappresentanteDichiarazione);
	qualificaRappresentanteDichiarazione = readFieldString(in,
		dimQualificaRappresentanteDichiarazione);
	denominazione = readFieldString(in, dimDenominazione);
	provinciaSedeLegale = readFieldString(in, dimProvinciaSedeLegale);
	comuneSedeLegale = readFieldString(in, dimComuneSedeLegale);
	indirizzoSedeLegale = readFieldString(in, dimIndirizzoSedeLegale);
	provinciaSedeAmministrativa = readFieldString(in,
		dimProvinciaSedeAmministrativa);
	comuneSedeAmministrativa = readFieldString(in,
		dimComuneSedeAmministrativa);
	indirizzoSedeAmministrativa = readFieldString(in,
		dimIndirizzoSedeAmministrativa);
	codiceAttivita = readFieldString(in, dimCodiceAttivita);
	esercente = readFieldString(in, dimEsercente);
	autoTrasportoMerci = readFieldString(in, dimAutoTrasportoMerci);
	estremiLicenza = readFieldString(in, dimEstremiLicenza);
	allegatiCertificatiImmatricolazione = readFieldBigInteger(in,
		dimAllegatiCertificatiImmatricolazione);
	allegatiTitoliPossesso = readFieldBigInteger(in,
		dimAllegatiTitoliPossesso);
	totaleLitriConsumati = readFieldBigInteger(in,
		dimTotaleLitriCconsumati);
	totaleImportCredito = readFieldBigDecimal(in,
		dimTotaleImportCreditoInt, dimTotaleImportCreditoDec);
	valuta = readFieldString(in, dimValuta);
	modalitaFruizioneCredito = readFieldString(in,
		dimModalitaFruizioneCredito);
	// Width 0 for bancaABI and bancaCAB matches the zero local widths in
	// scriviFruizioneDelCredito, so neither read consumes positions that the writer did not emit.
	bancaABI = readFieldBigInteger(in, dimBancaABI);
	bancaCAB = readFieldBigInteger(in, dimBancaCAB);
	// IBAN and BIC are read as 36 and then 13 positions out of the single 49-wide block the writer
	// emits.
	IBAN = readFieldString(in, dimIBAN);
	BIC = readFieldString(in, dimBIC);
	periodoDich = readFieldBigInteger(in, dimPeriodoDich);
	// Computed right after periodoDich is read, by comparing its int value with
	// AutotrasportatoriFrame.getNumeroPeriodo(). Example: a declared period of 3 read while the
	// frame reports 3 gives false, and 2 against 3 gives true. setPeriodoDich does not repeat this
	// comparison.
	isPeriodoDiverso = (periodoDich.intValue() != AutotrasportatoriFrame
		.getNumeroPeriodo());

	tipoEsercente = readFieldBigInteger(in, dimTipoEsercente);
	// If the line was produced by scriviOggetto, this value already includes
	// numeroTotaleDatiContabili, because the writer adds the two before writing.
	totaleFileRecord = readFieldBigInteger(in, dimTotaleFileRecord);
	totaleRecordQuadroA = readFieldBigInteger(in, dimTotaleecordQuadroA);
	flagQuadroB = readFieldBigInteger(in, dimFlagQuadroB);
	totaleRecordQuadroC = readFieldBigInteger(in, dimTotaleRecordQuadroC);
	numeroTotaleDatiContabili = readFieldBigInteger(in,
		dimNumeroTotaleDatiContabili);
	numeroSupportiDichiarazione = readFieldBigInteger(in,
		dimNumeroSupportiDichiarazione);
	// The position is read only for values of getAnnoDic() above 2014. For 2014 or earlier,
	// euroZero keeps its previous value and reading moves on to the end of the line.
	if (getAnnoDic().intValue() > 2014) {
	    euroZero = readFieldString(in, dimEuroZero);
	}

	// Moves past the line ending written by scriviFineRiga, leaving the stream at the start of the
	// next record.
	saltaFineRiga(in);
    }

    /**
         * @return Returns the allegatiCertificatiImmatricolazione.
         */
    public static int getDimAllegatiCertificatiImmatricolazione() {
	// Static width getters return the same constants that scriviOggetto and leggiOggetto use, so
	// values built elsewhere with these widths line up with the record layout.
	return dimAllegatiCertificatiImmatricolazione;
    }

    /**
         * @return Returns the allegatiTitoliPossesso.
         */
    public static int getDimAllegatiTitoliPossesso() {
	return dimAllegatiTitoliPossesso;
    }

    /**
         * @return Returns the autoTrasportoMerci.
         */
    public static int getDimAutoTrasportoMerci() {
	return dimAutoTrasportoMerci;
    }

    /**
         * @return Returns the bancaABI.
         */
    public static int getDimBancaABI() {
	// Returns 0, the width leggiOggetto uses for bancaABI.
	return dimBancaABI;
    }

    /**
         * @return Returns the bancaCAB.
         */
    public static int getDimBancaCAB() {
	// Returns 0, the width leggiOggetto uses for bancaCAB.
	return dimBancaCAB;
    }

    /**
         * @return Returns the bancaContoCorrente.
         */
    public static int getDimBancaContoCorrente() {
	return dimBancaContoCorrente;
    }

    /**
         * @return Returns the IBAN.
         */
    public static int getDimIban() {
	// Returns the IBAN width of 36 only. When writing, IBAN and BIC occupy one 49-wide slot.
	return dimIBAN;
    }

    /**
         * @return Returns the codiceAttivita.
         */
    public static int getDimCodiceAttivita() {
	return dimCodiceAttivita;
    }

    /**
         * @return Returns the codicefiscaleRappresentanteDichiarazione.
         */
    public static int getDimCodicefiscaleRappresentanteDichiarazione() {
	return dimCodicefiscaleRappresentanteDichiarazione;
    }

    /**
         * @return Returns the codUffTecnicoFinanza.
         */
    public static int getDimCodUffTecnicoFinanza() {
	return dimCodUffTecnicoFinanza;
    }

    /**
         * @return Returns the cognomeRappresentanteDichiarazione.
         */
    public static int getDimCognomeRappresentanteDichiarazione() {
	return dimCognomeRappresentanteDichiarazione;
    }

    /**
         * @return Returns the comuneSedeAmministrativa.
         */
    public static int getDimComuneSedeAmministrativa() {
	return dimComuneSedeAmministrativa;
    }

    /**
         * @return Returns the comuneSedeLegale.
         */
    public static int getDimComuneSedeLegale() {
	return dimComuneSedeLegale;
    }

    /**
         * @return Returns the denominazione.
         */
    public static int getDimDenominazione() {
	return dimDenominazione;
    }

    /**
         * @return Returns the esercente.
         */
    public static int getDimEsercente() {
	return dimEsercente;
    }

    /**
         * @return Returns the estremiLicenza.
         */
    public static int getDimEstremiLicenza() {
	return dimEstremiLicenza;
    }

    /**
         * @return Returns the flagQuadroB.
         */
    public static int getDimFlagQuadroB() {
	return dimFlagQuadroB;
    }

    /**
         * @return Returns the indirizzoSedeAmministrativa.
         */
    public static int getDimIndirizzoSedeAmministrativa() {
	return dimIndirizzoSedeAmministrativa;
    }

    /**
         * @return Returns the indirizzoSedeLegale.
         */
    public static int getDimIndirizzoSedeLegale() {
	return dimIndirizzoSedeLegale;
    }

    /**
         * @return Returns the modalitaFruizioneCredito.
         */
    public static int getDimModalitaFruizioneCredito() {
	return dimModalitaFruizioneCredito;
    }

    /**
         * @return Returns the nomeRappresentanteDichiarazione.
         */
    public static int getDimNomeRappresentanteDichiarazione() {
	return dimNomeRappresentanteDichiarazione;
    }

    /**
         * @return Returns the numeroSupportiDichiarazione.
         */
    public static int getDimNumeroSupportiDichiarazione() {
	return dimNumeroSupportiDichiarazione;
    }

    /**
         * @return Returns the periodoCarbontax.
         */
    public static int getDimPeriodoCarbontax() {
	// Width 1. The stored default for periodoCarbontax is "A".
	return dimPeriodoCarbontax;
    }

    /**
         * @return Returns the postaContoCorrente.
         */
    public static int getDimPostaContoCorrente() {
	return dimPostaContoCorrente;
    }

    /**
         * @return Returns the provinciaSedeAmministrativa.
         */
    public static int getDimProvinciaSedeAmministrativa() {
	return dimProvinciaSedeAmministrativa;
    }

    /**
         * @return Returns the provinciaSedeLegale.
         */
    public static int getDimProvinciaSedeLegale() {
	return dimProvinciaSedeLegale;
    }

    /**
         * @return Returns the qualificaRappresentanteDichiarazione.
         */
    public static int getDimQualificaRappresentanteDichiarazione() {
	return dimQualificaRappresentanteDichiarazione;
    }

    /**
         * @return Returns the tipoEsercente.
         */
    public static int getDimTipoEsercente() {
	return dimTipoEsercente;
    }

    /**
         * @return Returns the totaleecordQuadroA.
         */
    public static int getDimTotaleecordQuadroA() {
	// Width 4 of the totaleRecordQuadroA field.
	return dimTotaleecordQuadroA;
    }

    /**
         * @return Returns the totaleFileRecord.
         */
    public static int getDimTotaleFileRecord() {
	return dimTotaleFileRecord;
    }

    /**
         * @return Returns the totaleImportCreditoDec.
         */
    public static int getDimTotaleImportCreditoDec() {
	// Decimal part (2) of the two-part width of totaleImportCredito.
	return dimTotaleImportCreditoDec;
    }

    /**
         * @return Returns the totaleImportCreditoInt.
         */
    public static int getDimTotaleImportCreditoInt() {
	// Integer part (12) of the two-part width of totaleImportCredito.
	return dimTotaleImportCreditoInt;
    }

    /**
         * @return Returns the totaleLitriCconsumati.
         */
    public static int getDimTotaleLitriCconsumati() {
	// Width 12 that both serialization methods use for totaleLitriConsumati.
	return dimTotaleLitriCconsumati;
    }

    /**
         * @return Returns the totaleRecordQuadroC.
         */
    public static int getDimTotaleRecordQuadroC() {
	return dimTotaleRecordQuadroC;
    }

    /**
         * @return Returns the valuta.
         */
    public static int getDimValuta() {
	return dimValuta;
    }

    /**
         * @return Returns the allegatiCertificatiImmatricolazione.
         */
    public java.math.BigInteger getAllegatiCertificatiImmatricolazione() {
	return allegatiCertificatiImmatricolazione;
    }

    /**
         * @return Returns the allegatiTitoliPossesso.
         */
    public java.math.BigInteger getAllegatiTitoliPossesso() {
	return allegatiTitoliPossesso;
    }

    /**
         * @return Returns the autoTrasportoMerci.
         */
    public String getAutoTrasportoMerci() {
	return autoTrasportoMerci;
    }

    /**
         * @return Returns the bancaABI.
         */
    public java.math.BigInteger getBancaABI() {
	// Zero unless set or read. With read width 0, the read value depends on readFieldBigInteger
	// for an empty field.
	return bancaABI;
    }

    /**
         * @return Returns the bancaCAB.
         */
    public java.math.BigInteger getBancaCAB() {
	return bancaCAB;
    }

    /**
         * @return Returns the bancaContoCorrente.
         */
    public String getBancaContoCorrente() {
	return bancaContoCorrente;
    }

    /**
         * @return Returns the codiceAttivita.
         */
    public String getCodiceAttivita() {
	return codiceAttivita;
    }

    /**
         * @return Returns the codicefiscaleRappresentanteDichiarazione.
         */
    public String getCodicefiscaleRappresentanteDichiarazione() {
	return codicefiscaleRappresentanteDichiarazione;
    }

    /**
         * @return Returns the codUffTecnicoFinanza.
         */
    public String getCodUffTecnicoFinanza() {
	return codUffTecnicoFinanza;
    }

    /**
         * @return Returns the cognomeRappresentanteDichiarazione.
         */
    public String getCognomeRappresentanteDichiarazione() {
	return cognomeRappresentanteDichiarazione;
    }

    /**
         * @return Returns the comuneSedeAmministrativa.
         */
    public String getComuneSedeAmministrativa() {
	return comuneSedeAmministrativa;
    }

    /**
         * @return Returns the comuneSedeLegale.
         */
    public String getComuneSedeLegale() {
	return comuneSedeLegale;
    }

    /**
         * @return Returns the denominazione.
         */
    public String getDenominazione() {
	return denominazione;
    }

    /**
         * @return Returns the esercente.
         */
    public String getEsercente() {
	return esercente;
    }

    /**
         * @return Returns the estremiLicenza.
         */
    public String getEstremiLicenza() {
	return estremiLicenza;
    }

    /**
         * @return Returns the flagQuadroB.
         */
    public java.math.BigInteger getFlagQuadroB() {
	return flagQuadroB;
    }

    /**
         * @return Returns the indirizzoSedeAmministrativa.
         */
    public String getIndirizzoSedeAmministrativa() {
	return indirizzoSedeAmministrativa;
    }

    /**
         * @return Returns the indirizzoSedeLegale.
         */
    public String getIndirizzoSedeLegale() {
	return indirizzoSedeLegale;
    }

    /**
         * @return Returns the modalitaFruizioneCredito.
         */
    public String getModalitaFruizioneCredito() {
	// The mode used by scriviFruizioneDelCredito, compared only against "1" and "4".
	return modalitaFruizioneCredito;
    }

    /**
         * @return Returns the nomeRappresentanteDichiarazione.
         */
    public String getNomeRappresentanteDichiarazione() {
	return nomeRappresentanteDichiarazione;
    }

    /**
         * @return Returns the numeroSupportiDichiarazione.
         */
    public java.math.BigInteger getNumeroSupportiDichiarazione() {
	return numeroSupportiDichiarazione;
    }

    /**
         * @return Returns the periodoCarbontax.
         */
    public String getPeriodoCarbontax() {
	return periodoCarbontax;
    }

    /**
         * @return Returns the postaContoCorrente.
         */
    public String getPostaContoCorrente() {
	return postaContoCorrente;
    }

    /**
         * @return Returns the provinciaSedeAmministrativa.
         */
    public String getProvinciaSedeAmministrativa() {
	return provinciaSedeAmministrativa;
    }

    /**
         * @return Returns the provinciaSedeLegale.
         */
    public String getProvinciaSedeLegale() {
	return provinciaSedeLegale;
    }

    /**
         * @return Returns the qualificaRappresentanteDichiarazione.
         */
    public String getQualificaRappresentanteDichiarazione() {
	return qualificaRappresentanteDichiarazione;
    }

    /**
         * @return Returns the tipoEsercente.
         */
    public java.math.BigInteger getTipoEsercente() {
	return tipoEsercente;
    }

    /**
         * @return Returns the totaleFileRecord.
         */
    public java.math.BigInteger getTotaleFileRecord() {
	// Returns the stored count, without the numeroTotaleDatiContabili that scriviOggetto adds when
	// writing.
	return totaleFileRecord;
    }

    /**
         * @return Returns the totaleImportCredito.
         */
    public BigDecimal getTotaleImportCredito() {
	// As read or set. The scale is whatever readFieldBigDecimal or the caller produced.
	return totaleImportCredito;
    }

    /**
         * @return Returns the totaleLitriConsumati.
         */
    public java.math.BigInteger getTotaleLitriConsumati() {
	return totaleLitriConsumati;
    }

    /**
         * @return Returns the totaleRecordQuadroA.
         */
    public java.math.BigInteger getTotaleRecordQuadroA() {
	return totaleRecordQuadroA;
    }

    /**
         * @return Returns the totaleRecordQuadroC.
         */
    public java.math.BigInteger getTotaleRecordQuadroC() {
	return totaleRecordQuadroC;
    }

    /**
         * @return Returns the valuta.
         */
    public String getValuta() {
	return valuta;
    }

    /**
         * @param allegatiCertificatiImmatricolazione
         *                The allegatiCertificatiImmatricolazione to set.
         */
    public void setAllegatiCertificatiImmatricolazione(
	    java.math.BigInteger allegatiCertificatiImmatricolazione) {
	this.allegatiCertificatiImmatricolazione = allegatiCertificatiImmatricolazione;
    }

    /**
         * @param allegatiTitoliPossesso
         *                The allegatiTitoliPossesso to set.
         */
    public void setAllegatiTitoliPossesso(
	    java.math.BigInteger allegatiTitoliPossesso) {
	this.allegatiTitoliPossesso = allegatiTitoliPossesso;
    }

    /**
         * @param autoTrasportoMerci
         *                The autoTrasportoMerci to set.
         */
    public void setAutoTrasportoMerci(String autoTrasportoMerci) {
	this.autoTrasportoMerci = autoTrasportoMerci;
    }

    /**
         * @param bancaABI
         *                The bancaABI to set.
         */
    public void setBancaABI(java.math.BigInteger bancaABI) {
	// Stores the value, but the writer emits it only if its local ABI width becomes positive.
	this.bancaABI = bancaABI;
    }

    /**
         * @param bancaCAB
         *                The bancaCAB to set.
         */
    public void setBancaCAB(java.math.BigInteger bancaCAB) {
	this.bancaCAB = bancaCAB;
    }

    /**
         * @param bancaContoCorrente
         *                The bancaContoCorrente to set.
         */
    public void setBancaContoCorrente(String bancaContoCorrente) {
	this.bancaContoCorrente = bancaContoCorrente;
    }

    /**
         * @param codiceAttivita
         *                The codiceAttivita to set.
         */
    public void setCodiceAttivita(String codiceAttivita) {
	this.codiceAttivita = codiceAttivita;
    }

    /**
         * @param codicefiscaleRappresentanteDichiarazione
         *                The codicefiscaleRappresentanteDichiarazione to set.
         */
    public void setCodicefiscaleRappresentanteDichiarazione(
	    String codicefiscaleRappresentanteDichiarazione) {
	this.codicefiscaleRappresentanteDichiarazione = codicefiscaleRappresentanteDichiarazione;
    }

    /**
         * @param codUffTecnicoFinanza
         *                The codUffTecnicoFinanza to set.
         */
    public void setCodUffTecnicoFinanza(String codUffTecnicoFinanza) {
	this.codUffTecnicoFinanza = codUffTecnicoFinanza;
    }

    /**
         * @param cognomeRappresentanteDichiarazione
         *                The cognomeRappresentanteDichiarazione to set.
         */
    public void setCognomeRappresentanteDichiarazione(
	    String cognomeRappresentanteDichiarazione) {
	this.cognomeRappresentanteDichiarazione = cognomeRappresentanteDichiarazione;
    }

    /**
         * @param comuneSedeAmministrativa
         *                The comuneSedeAmministrativa to set.
         */
    public void setComuneSedeAmministrativa(String comuneSedeAmministrativa) {
	this.comuneSedeAmministrativa = comuneSedeAmministrativa;
    }

    /**
         * @param comuneSedeLegale
         *                The comuneSedeLegale to set.
         */
    public void setComuneSedeLegale(String comuneSedeLegale) {
	this.comuneSedeLegale = comuneSedeLegale;
    }

    /**
         * @param denominazione
         *                The denominazione to set.
         */
    public void setDenominazione(String denominazione) {
	this.denominazione = denominazione;
    }

    /**
         * @param esercente
         *                The esercente to set.
         */
    public void setEsercente(String esercente) {
	this.esercente = esercente;
    }

    /**
         * @param estremiLicenza
         *                The estremiLicenza to set.
         */
    public void setEstremiLicenza(String estremiLicenza) {
	this.estremiLicenza = estremiLicenza;
    }

    /**
         * @param flagQuadroB
         *                The flagQuadroB to set.
         */
    public void setFlagQuadroB(java.math.BigInteger flagQuadroB) {
	this.flagQuadroB = flagQuadroB;
    }

    /**
         * @param indirizzoSedeAmministrativa
         *                The indirizzoSedeAmministrativa to set.
         */
    public void setIndirizzoSedeAmministrativa(String indirizzoSedeAmministrativa) {
	this.indirizzoSedeAmministrativa = indirizzoSedeAmministrativa;
    }

    /**
         * @param indirizzoSedeLegale
         *                The indirizzoSedeLegale to set.
         */
    public void setIndirizzoSedeLegale(String indirizzoSedeLegale) {
	this.indirizzoSedeLegale = indirizzoSedeLegale;
    }

    /**
         * @param modalitaFruizioneCredito
         *                The modalitaFruizioneCredito to set.
         */
    public void setModalitaFruizioneCredito(String modalitaFruizioneCredito) {
	// Only "1" and "4" change what fills the IBAN and BIC slot. A null value makes the next
	// scriviOggetto throw NullPointerException.
	this.modalitaFruizioneCredito = modalitaFruizioneCredito;
    }

    /**
         * @param nomeRappresentanteDichiarazione
         *                The nomeRappresentanteDichiarazione to set.
         */
    public void setNomeRappresentanteDichiarazione(
	    String nomeRappresentanteDichiarazione) {
	this.nomeRappresentanteDichiarazione = nomeRappresentanteDichiarazione;
    }

    /**
         * @param numeroSupportiDichiarazione
         *                The numeroSupportiDichiarazione to set.
         */
    public void setNumeroSupportiDichiarazione(
	    java.math.BigInteger numeroSupportiDichiarazione) {
	this.numeroSupportiDichiarazione = numeroSupportiDichiarazione;
    }

    /**
         * @param periodoCarbontax
         *                The periodoCarbontax to set.
         */
    public void setPeriodoCarbontax(String periodoCarbontax) {
	this.periodoCarbontax = periodoCarbontax;
    }

    /**
         * @param postaContoCorrente
         *                The postaContoCorrente to set.
         */
    public void setPostaContoCorrente(String postaContoCorrente) {
	this.postaContoCorrente = postaContoCorrente;
    }

    /**
         * @param provinciaSedeAmministrativa
         *                The provinciaSedeAmministrativa to set.
         */
    public void setProvinciaSedeAmministrativa(
	    String provinciaSedeAmministrativa) {
	this.provinciaSedeAmministrativa = provinciaSedeAmministrativa;
    }

    /**
         * @param provinciaSedeLegale
         *                The provinciaSedeLegale to set.
         */
    public void setProvinciaSedeLegale(String provinciaSedeLegale) {
	this.provinciaSedeLegale = provinciaSedeLegale;
    }

    /**
         * @param qualificaRappresentanteDichiarazione
         *                The qualificaRappresentanteDichiarazione to set.
         */
    public void setQualificaRappresentanteDichiarazione(
	    String qualificaRappresentanteDichiarazione) {
	this.qualificaRappresentanteDichiarazione = qualificaRappresentanteDichiarazione;
    }

    /**
         * @param tipoEsercente
         *                The tipoEsercente to set.
         */
    public void setTipoEsercente(java.math.BigInteger tipoEsercente) {
	this.tipoEsercente = tipoEsercente;
    }

    /**
         * @param totaleFileRecord
         *                The totaleFileRecord to set.
         */
    public void setTotaleFileRecord(java.math.BigInteger totaleFileRecord) {
	// The value written will be this plus numeroTotaleDatiContabili. Setting 10 with 3 accounting
	// entries writes 13.
	this.totaleFileRecord = totaleFileRecord;
    }

    /**
         * @param totaleImportCredito
         *                The totaleImportCredito to set.
         */
    public void setTotaleImportCredito(BigDecimal totaleImportCredito) {
	// Written with an integer width of 12 and a decimal width of 2.
	this.totaleImportCredito = totaleImportCredito;
    }

    /**
         * @param totaleLitriConsumati
         *                The totaleLitriConsumati to set.
         */
    public void setTotaleLitriConsumati(java.math.BigInteger totaleLitriConsumati) {
	// Written at width 12, using the dimTotaleLitriCconsumati constant.
	this.totaleLitriConsumati = totaleLitriConsumati;
    }

    /**
         * @param totaleRecordQuadroA
         *                The totaleRecordQuadroA to set.
         */
    public void setTotaleRecordQuadroA(java.math.BigInteger totaleRecordQuadroA) {
	this.totaleRecordQuadroA = totaleRecordQuadroA;
    }

    /**
         * @param totaleRecordQuadroC
         *                The totaleRecordQuadroC to set.
         */
    public void setTotaleRecordQuadroC(java.math.BigInteger totaleRecordQuadroC) {
	this.totaleRecordQuadroC = totaleRecordQuadroC;
    }

    /**
         * @param valuta
         *                The valuta to set.
         */
    public void setValuta(String valuta) {
	this.valuta = valuta;
    }

    /**
     * Identifies this record type as zero.
     */
    @Override
    public java.math.BigInteger getTipoRecord() {
	return BigInteger.ZERO;
    }

    /**
     * Written only when modalitaFruizioneCredito is "4".
     */
    public String getBIC() {
	return BIC;
    }

    /**
     * Written only when modalitaFruizioneCredito is "4", in the first 36 of the 49 shared
     * positions.
     */
    public String getIBAN() {
	return IBAN;
    }

    /**
     * Stored as given. Its width of 13 is applied when the slot is written.
     */
    public void setBIC(String bic) {
	BIC = bic;
    }

    /**
     * Stored as given. Its width of 36 is applied when the slot is written.
     */
    public void setIBAN(String iban) {
	IBAN = iban;
    }

    /**
         * @return the dimBIC
         */
    public static int getDimBIC() {
	return dimBIC;
    }

    /**
         * @return the dimFlagAllegatoQuadroBbis
         */
    public static int getDimFlagAllegatoQuadroBbis() {
	return dimFlagAllegatoQuadroBbis;
    }

    /**
         * @return the dimImportoAcreditoA1Dec
         */
    public static int getDimImportoAcreditoA1Dec() {
	return dimImportoAcreditoA1Dec;
    }

    /**
         * @return the dimImportoAcreditoA1Int
         */
    public static int getDimImportoAcreditoA1Int() {
	return dimImportoAcreditoA1Int;
    }

    /**
         * @return the dimImportoAcreditoA2Dec
         */
    public static int getDimImportoAcreditoA2Dec() {
	return dimImportoAcreditoA2Dec;
    }

    /**
         * @return the dimImportoAcreditoA2Int
         */
    public static int getDimImportoAcreditoA2Int() {
	return dimImportoAcreditoA2Int;
    }

    /**
         * @return the dimTotaleLitriConsumatiA1
         */
    public static int getDimTotaleLitriConsumatiA1() {
	return dimTotaleLitriConsumatiA1;
    }

    /**
         * @return the dimTotaleLitriConsumatiA2
         */
    public static int getDimTotaleLitriConsumatiA2() {
	return dimTotaleLitriConsumatiA2;
    }

    /**
         * @return the flagAllegatoQuadroBbis
         */
    public String getFlagAllegatoQuadroBbis() {
	return flagAllegatoQuadroBbis;
    }

    /**
         * @param flagAllegatoQuadroPbis
         *                the flagAllegatoQuadroBbis to set
         */
    public void setFlagAllegatoQuadroBbis(String flagAllegatoQuadroPbis) {
	this.flagAllegatoQuadroBbis = flagAllegatoQuadroPbis;
    }

    /**
         * @return the arrayLitriConsumati
         */
    public java.math.BigInteger[] getArrayLitriConsumati() {
	// Returns the live array, so changes made through it change this object. Returns null before
	// initArrayLitriImporti.
	return arrayLitriConsumati;
    }

    /**
         * @param arrayLitriConsumati
         *                the value to set at the given index
         */
    public void setArrayLitriConsumati(int indice, BigInteger arrayLitriConsumati) {
	// The index must be within 0 and size - 1 of the last initArrayLitriImporti call; otherwise
	// ArrayIndexOutOfBoundsException is thrown.
	this.arrayLitriConsumati[indice] = arrayLitriConsumati;
    }

    /**
         * @return the arrayImportoACredito
         */
    public BigDecimal[] getArrayImportoACredito() {
	// Returns the live array, parallel to the litres array at the same index. Null before
	// initialization.
	return arrayImportoACredito;
    }

    /**
         * @param arrayImportoACredito
         *                the value to set at the given index
         */
    public void setArrayImportoACredito(int indice, BigDecimal arrayImportoACredito) {
	// Uses the same index range as setArrayLitriConsumati, because both arrays are created with
	// the same size.
	this.arrayImportoACredito[indice] = arrayImportoACredito;
    }

    /**
         * @return the valoreImportoCredito
         */
    public BigDecimal getValoreImportoACredito(int indice) {
	// Zero for an index not yet set after initArrayLitriImporti. Throws for an out-of-range index.
	return arrayImportoACredito[indice];
    }

    /**
         * @return the valoreLitriConsumati
         */
    public java.math.BigInteger getValoreLitriConsumati(int indice) {
	// Zero for an index not yet set after initArrayLitriImporti. Throws for an out-of-range index.
	return arrayLitriConsumati[indice];
    }

    public BigInteger getPeriodoDich() {
	// Written at width 3 before tipoEsercente.
	return periodoDich;
    }

    public void setPeriodoDich(BigInteger periodoDich) {
	// Does not update isPeriodoDiverso. Only leggiOggetto and setPeriodoDiverso change that flag.
	this.periodoDich = periodoDich;
    }

    /**
         * @return the numeroTotaleDatiContabili
         */
    public java.math.BigInteger getNumeroTotaleDatiContabili() {
	// Written in its own 4-wide field and also added into the totaleFileRecord value that
	// scriviOggetto writes.
	return numeroTotaleDatiContabili;
    }

    /**
         * @param numeroTotaleDatiContabili
         *                the numeroTotaleDatiContabili to set
         */
    public void setNumeroTotaleDatiContabili(
	    BigInteger numeroTotaleDatiContabili) {
	// Changing this also changes the totaleFileRecord value written, even though
	// getTotaleFileRecord does not change.
	this.numeroTotaleDatiContabili = numeroTotaleDatiContabili;
    }

    public boolean isPeriodoDiverso() {
	// True when the period read by the last leggiOggetto differs from the frame's period, or as
	// last set.
	return isPeriodoDiverso;
    }

    public void setPeriodoDiverso(boolean isPeriodoDiverso) {
	// Overrides the result of the comparison made in leggiOggetto, until the next read.
	this.isPeriodoDiverso = isPeriodoDiverso;
    }

    /**
     * Value of the last position before the line ending. It is refreshed by reads only for
     * getAnnoDic() above 2014.
     */
    public final String getEuroZero() {
	return euroZero;
    }

    /**
     * Written at width 1 on every scriviOggetto, whatever the year.
     */
    public final void setEuroZero(String euroZero) {
	this.euroZero = euroZero;
    }

}
