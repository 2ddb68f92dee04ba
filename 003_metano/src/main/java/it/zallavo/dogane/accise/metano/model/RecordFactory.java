/*
 * Turns one text line of a methane declaration stream into the matching MetanoRecord subclass. The
 * type code is taken from a fixed position in the line. Several codes share one class: 15 and 16,
 * 31 and 32, 50/60/70, and 55/65/75. The chosen record then parses the line itself through
 * leggiOggetto.
 */
package it.zallavo.dogane.accise.metano.model;

import it.zallavo.dogane.accise.model.AbstractRecord;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public class RecordFactory {

	/**
	 * readNextRecord compares string literals rather than these constants, so changing a constant
	 * here does not change how lines are parsed.
	 */
	public static final String FRONTESPIZIO_TYPE = "00";
    public static final String METANO_INTRODOTTO_IN_DEPOSITI_FISCALI = "10";
    public static final String METANO_ACQUISTATO_DA_SOGGETTI_SENZA_IMPIANTI = "11";
    public static final String METANO_ESTRATTO_VENDUTO_1 = "15";
    public static final String METANO_ESTRATTO_VENDUTO_2 = "16";
    public static final String METANO_FATTURATO_IMPIEGATO_SENZA_PAGAMENTO_ACCISA = "20";
    public static final String METANO_FATTURATO_IMPIEGATO_1 = "31";
    public static final String METANO_FATTURATO_IMPIEGATO_2 = "32";
    public static final String RETTIFICHE_FATTURAZIONE = "40";
	public static final String METANO_LIQUIDAZIONE_IMPOSTE_1 = "50";
    public static final String METANO_LIQUIDAZIONE_IMPOSTE_2 = "60";
    public static final String METANO_LIQUIDAZIONE_IMPOSTE_3 = "70";
    public static final String RIEPILOGO_SALDO_IMPOSTE_1 = "55";
    public static final String RIEPILOGO_SALDO_IMPOSTE_2 = "65";
    public static final String RIEPILOGO_SALDO_IMPOSTE_3 = "75";
    public static final String DATI_ADDIZIONALE_CLIENTI_AGEVOLATI = "80";


    /**
     * Returns null at end of stream, which ProspettoConsumo.leggiOggetto uses to stop its loop.
     */
    public static MetanoRecord readNextRecord(BufferedReader reader) throws IOException {
        String record = reader.readLine();
        if (record == null)
            return null;
        // readLine strips the line terminator, so the end-of-record marker is appended again for
        // the record's own end-of-line handling to consume.
        record = new StringBuffer(String.valueOf(record)).append(AbstractRecord.FINERECORD).toString();
        // getBytes uses the platform default charset.
        ByteArrayInputStream recordIS = new ByteArrayInputStream(record.getBytes());
        MetanoRecord metanoRecord = null;
        // The type is the two characters at indexes 19 and 20. If the line plus the appended
        // marker is shorter than 21 characters, substring throws StringIndexOutOfBoundsException.
        String tipoRecord = record.substring(19, 21);
        if (tipoRecord.equals("00"))
            metanoRecord = new Frontespizio();
        else if (tipoRecord.equals("10"))
            metanoRecord = new MetanoIntrodottoInDepositiFiscali();
        else if (tipoRecord.equals("11"))
            metanoRecord = new MetanoAcquistatoDaSoggettiSenzaImpianti();
        else if (tipoRecord.equals("15"))
            metanoRecord = new MetanoEstrattoVenduto();
        else if (tipoRecord.equals("16"))
            metanoRecord = new MetanoEstrattoVenduto();
        else if (tipoRecord.equals("20"))
            metanoRecord = new MetanoFatturatoImpiegatoSenzaPagAccisa();
        else if (tipoRecord.equals("31"))
            metanoRecord = new MetanoFatturatoImpiegato();
        else if (tipoRecord.equals("32"))
            metanoRecord = new MetanoFatturatoImpiegato();
        else if (tipoRecord.equals("40"))
            metanoRecord = new MetanoRettificheFatturazione();
        else if (tipoRecord.equals("50"))
            metanoRecord = new MetanoLiquidazioneImposte();
        else if (tipoRecord.equals("60"))
            metanoRecord = new MetanoLiquidazioneImposte();
        else if (tipoRecord.equals("70"))
            metanoRecord = new MetanoLiquidazioneImposte();
        else if (tipoRecord.equals("55"))
            metanoRecord = new MetanoRiepilogoSaldoImposte();
        else if (tipoRecord.equals("65"))
            metanoRecord = new MetanoRiepilogoSaldoImposte();
        else if (tipoRecord.equals("75"))
            metanoRecord = new MetanoRiepilogoSaldoImposte();
        else if (tipoRecord.equals("80"))
            metanoRecord = new DatiAddizionaleClientiAgevolati();
        else
            throw new RuntimeException(new StringBuffer("Tipo Record non riconosciuto. Tipo: ").append(tipoRecord).toString());
        // Each record reads its fields from this single-line stream, so a field layout longer than
        // the line cannot run into the next record.
        metanoRecord.leggiOggetto(recordIS);
        recordIS.close();
        return metanoRecord;
    }
}
