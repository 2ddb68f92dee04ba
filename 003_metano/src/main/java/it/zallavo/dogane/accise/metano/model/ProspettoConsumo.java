/*
 * Holds one consumption declaration: a frontespizio header plus the list of detail records, read
 * from and written to a line-based fixed-width stream. On write, the per-type counts are refreshed
 * and the records are sorted. Repeated type-60 rows with progressivo 7 or 8 are dropped and the
 * counts reduced by the same number, and only then is the header written ahead of the buffered
 * rows. On read, the header is parsed first and RecordFactory then turns each remaining line into
 * a record. Records of chosen types can be fetched or replaced as a group through QuadroUtil.
 */
package it.zallavo.dogane.accise.metano.model;

import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.util.ComparatorListModel;
import it.zallavo.dogane.accise.util.QuadroUtil;
import it.zallavo.dogane.accise.util.ResourceAccess;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ProspettoConsumo implements Serializable, Prospect {

    private ResourceAccess resourceAccess = new ResourceAccess(this);
    private Frontespizio frontespizio = new Frontespizio();
    /**
     * The list may hold every record type, and it is exposed and replaced by reference through
     * getListaRecord and setListaRecord.
     */
    private List listaRecord = new LinkedList();

    public ProspettoConsumo() {
    }

    public void scriviOggetto(OutputStream out) throws IOException {

        // The counters must be refreshed before the frontespizio is written, because the header
        // carries them. The records go to a buffer first, so the repeated type-60 rows dropped
        // below can be taken off the counts before the frontespizio is written.
        updateRecordNumbers();
        ByteArrayOutputStream righe = new ByteArrayOutputStream();
        int scartati = 0;
        // Sorting comes first because a type-60 row is dropped only when its key equals the key of
        // the last progressivo-7 (or progressivo-8) row met in sorted order.
        Collections.sort(listaRecord, new ComparatorListModel());
        Iterator iterator = listaRecord.iterator();
        // Rows with progressivo 7 and rows with progressivo 8 keep separate last keys, so rows of
        // one kind in between do not reset the other kind's comparison.
        String prevProgressivo7 = "";
        String prevProgressivo8 = "";
        while (iterator.hasNext()) {
            MetanoRecord record = (MetanoRecord) iterator.next();
            if (record.getTipoRecord().toString().equals("60")) {
                MetanoLiquidazioneImposte mRecord = (MetanoLiquidazioneImposte) record;
                if (mRecord.getProgressivoIdentificativo().toString().equals("7")) {
                    // The key is province followed by progressivo: province 12 with progressivo 7
                    // gives "127".
                    String curr = new StringBuffer(String.valueOf(mRecord.getProvincia())).append("").append(mRecord.getProgressivoIdentificativo()).toString();
                    if (!curr.equals(prevProgressivo7)) {
                        // The common fields are copied from the frontespizio before each kept
                        // record is written. Dropped rows skip this step.
                        record.impostaCampiComuni(frontespizio);
                        record.scriviOggetto(righe);
                    } else {
                        scartati++;
                    }
                    prevProgressivo7 = curr;
                } else if (mRecord.getProgressivoIdentificativo().toString().equals("8")) {
                    String curr = new StringBuffer(String.valueOf(mRecord.getProvincia())).append("").append(mRecord.getProgressivoIdentificativo()).toString();
                    if (!curr.equals(prevProgressivo8)) {
                        record.impostaCampiComuni(frontespizio);
                        record.scriviOggetto(righe);
                    } else {
                        scartati++;
                    }
                    prevProgressivo8 = curr;
                } else {
                    record.impostaCampiComuni(frontespizio);
                    record.scriviOggetto(righe);
                }
            } else {
                record.impostaCampiComuni(frontespizio);
                record.scriviOggetto(righe);
            }
        }
        // Example: the refresh counted 4 type-60 rows and a total of 10 lines, and one row was
        // dropped, so the header carries 3 and 9.
        frontespizio.setNumeroRecordTipo60(frontespizio.getNumeroRecordTipo60().subtract(BigInteger.valueOf(scartati)));
        frontespizio.setTotaleRecordInFile(frontespizio.getTotaleRecordInFile().subtract(BigInteger.valueOf(scartati)));
        frontespizio.scriviOggetto(out);
        // The header goes out before the buffered rows, so it is written with the already reduced
        // counts.
        righe.writeTo(out);
    }

    /**
     * Each counter holds the number of list records of that type. The total adds 1 for the
     * frontespizio itself: 5 records give 6.
     */
    protected void updateRecordNumbers() {
        frontespizio.setNumeroRecordTipo10(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(10L)));
        frontespizio.setNumeroRecordTipo11(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(11L)));
        frontespizio.setNumeroRecordTipo15(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(15L)));
        frontespizio.setNumeroRecordTipo16(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(16L)));
        frontespizio.setNumeroRecordTipo20(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(20L)));
        frontespizio.setNumeroRecordTipo31(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(31L)));
        frontespizio.setNumeroRecordTipo32(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(32L)));
        frontespizio.setNumeroRecordTipo40(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(40L)));
        frontespizio.setNumeroRecordTipo50(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(50L)));
        frontespizio.setNumeroRecordTipo55(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(55L)));
        frontespizio.setNumeroRecordTipo60(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(60L)));
        frontespizio.setNumeroRecordTipo65(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(65L)));
        frontespizio.setNumeroRecordTipo70(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(70L)));
        frontespizio.setNumeroRecordTipo75(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(75L)));
        frontespizio.setNumeroRecordTipo80(QuadroUtil.countRecord(listaRecord, BigInteger.valueOf(80L)));
        frontespizio.setTotaleRecordInFile(BigInteger.valueOf(listaRecord.size() + 1));
    }

    public void leggiOggetto(InputStream in) throws IOException {
        // A new header and an emptied list keep data from an earlier load from mixing with this
        // one.
        frontespizio = new Frontespizio();
        listaRecord.clear();
        // The frontespizio is read from the raw stream before the BufferedReader is created,
        // because the reader buffers ahead and would otherwise take the header bytes.
        frontespizio.leggiOggetto(in);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        MetanoRecord record = RecordFactory.readNextRecord(reader);
        // Reading stops when readNextRecord returns null at end of stream. An unrecognised type
        // throws a RuntimeException, leaving the list holding only the records read so far.
        for (; record != null; record = RecordFactory.readNextRecord(reader)) {
            listaRecord.add(record);
        }
        // Closing the reader also closes the InputStreamReader and the stream passed in by the
        // caller.
        reader.close();
    }

    public Frontespizio getFrontespizio() {
        return frontespizio;
    }
    public void setFrontespizio(Frontespizio frontespizio) {
        this.frontespizio = frontespizio;
    }
    public List getListaQuadro(int[] tipologieQuadro) {
        return QuadroUtil.getListaQuadro(listaRecord, tipologieQuadro);
    }
    /**
     * All records of the given types are removed before the new group is added, so the call
     * replaces the group rather than merging into it.
     */
    public void setListaQuadro(List listaQuadro, int[] tipologieQuadro) {
        QuadroUtil.removeListaQuadro(listaRecord, tipologieQuadro);
        QuadroUtil.addListaQuadro(listaRecord, listaQuadro);
    }
    public ResourceAccess getResourceAccess() {
        return resourceAccess;
    }
    public void setResourceAccess(ResourceAccess access) {
        resourceAccess = access;
    }
    /**
     * The plain prospect supports only the single-stream write; ProspettoInterchange overrides
     * this method.
     */
    public Object scriviOggettoInterchange() throws IOException {
        throw new UnsupportedOperationException();
    }

    public void setListaRecord(List listaRec) {
        listaRecord = listaRec;
    }
    public List getListaRecord() {
        return listaRecord;
    }
}
