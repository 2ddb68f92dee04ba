package it.zallavo.dogane.accise.aautotrasportatori.model;

import it.zallavo.dogane.accise.model.AbstractRecord;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public class RecordFactory {
    
    /**
     * The record type is the two characters at positions 25–26 of each line.
     */
    public final static String FRONTESPIZIO_TYPE = "00";
    public final static String DATI_CONTABILI_TYPE = "01";
    public final static String QUADRO_A = "10";
    public final static String QUADRO_B = "20";
    public final static String QUADRO_C = "30";
	/**
     * Restituisce il record successivo dallo stream.
     * 
     * @param reader stream da cui prendere il record.
     * @return AutotrasportatoriRecord Valore restituito: AutotrasportatoriRecord.
     * @throws IOException lanciata in caso di errori.
     */
    public static AutotrasportatoriRecord readNextRecord(BufferedReader reader) throws IOException {

        // Returns null at end of stream, which ends the read loop in
        // ProspettoConsumo.leggiOggetto.
        String record = reader.readLine();

        if (record == null) {
            return null;
        }

        //Controlla la compatibilita'.
        if (!checkRecordCompatibility(record)) {
            return new AutotrasportatoriInvalidRecord();
        }
        // readLine strips the line terminator, so it is put back for the record parser.
        record = record + AbstractRecord.FINERECORD;
        
        // Crea stream di input.
        ByteArrayInputStream recordIS = new ByteArrayInputStream(record.getBytes());

        // Crea il record in base al tipo : caratteri [25-26] .
        AutotrasportatoriRecord autotrasportatoriRecord = null;
        // A line shorter than 26 characters throws StringIndexOutOfBoundsException.
        String tipoRecord = record.substring(24,26);
        
        if (tipoRecord.equals(FRONTESPIZIO_TYPE)) {
            autotrasportatoriRecord = new Frontespizio();
        } else if (tipoRecord.equals(DATI_CONTABILI_TYPE)){
            autotrasportatoriRecord = new DatiContabiliRecord();
        } else if (tipoRecord.equals(QUADRO_A)){
            autotrasportatoriRecord = new AutotrasportatoriQuadroA();
        } else if (tipoRecord.equals(QUADRO_B)) {
            autotrasportatoriRecord = new AutotrasportatoriQuadroB();
        } else if (tipoRecord.equals(QUADRO_C)) {
            autotrasportatoriRecord = new AutotrasportatoriQuadroC();
        } else {
            // An unknown type code aborts the whole read with a RuntimeException.
            throw new RuntimeException("Tipo Record non riconosciuto. Record: " + record);
        }
        
        // Legge il contenuto del record selezionato.
        autotrasportatoriRecord.leggiOggetto(recordIS);

        recordIS.close();
        return autotrasportatoriRecord;
    }
    
    /**
     * Controlla se il record letto e' compatibile con quello del file.
     * 
     * @param record il record letto dal file.
     */
    private static boolean checkRecordCompatibility(String record) {
        // It accepts every line, so readNextRecord never returns AutotrasportatoriInvalidRecord.
        return true;
    }
}
