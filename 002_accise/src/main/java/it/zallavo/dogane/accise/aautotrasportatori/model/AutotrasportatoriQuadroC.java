package it.zallavo.dogane.accise.aautotrasportatori.model;

import it.zallavo.dogane.accise.aautotrasportatori.config.Contatori;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * <pre>
 * Classe che rappresenta il quadro C del prospetto consumo.
 * </pre>
 */
public class AutotrasportatoriQuadroC extends AutotrasportatoriRecord {

    /**
     * Holds the value read or set. scriviOggetto writes the shared counter in its place and then
     * restores this value.
     */
    private java.math.BigInteger progressivoRecord = java.math.BigInteger.valueOf(0l);

    private String targa = "";

    private String tipoAutoveicolo = "";

    /**
     * A GGMM date stored as a number, so a day below 10 gives three digits: 503 is 5 March, 1503
     * is 15 March.
     */
    private java.math.BigInteger dataInizioPossesso = java.math.BigInteger.valueOf(0l);

    private java.math.BigInteger dataFinePossesso = java.math.BigInteger.valueOf(0l);

    private static final int dimProgressivoRecord = 4;

    private static final int dimTarga = 12;

    private static final int dimTipoAutoveicolo = 30;

    private static final int dimDataInizioPossesso = 4;

    private static final int dimDataFinePossesso = 4;


    /**
     * @return the dataFinePossesso
     */
    public java.math.BigInteger getDataFinePossesso() {
        return dataFinePossesso;
    }


    /**
     * @return the dataInizioPossesso
     */
    public java.math.BigInteger getDataInizioPossesso() {
        return dataInizioPossesso;
    }


    /**
     * @return the progressivoRecord
     */
    public java.math.BigInteger getProgressivoRecord() {
        return progressivoRecord;
    }


    /**
     * @return the targa
     */
    public String getTarga() {
        return targa;
    }


    /**
     * @return the tipoAutoveicolo
     */
    public String getTipoAutoveicolo() {
        return tipoAutoveicolo;
    }


    /**
     * @param integer the dataFinePossesso to set
     */
    public void setDataFinePossesso(java.math.BigInteger integer) {
        dataFinePossesso = integer;
    }


    /**
     * @param integer the dataInizioPossesso to set
     */
    public void setDataInizioPossesso(java.math.BigInteger integer) {
        dataInizioPossesso = integer;
    }


    /**
     * @param integer the progressivoRecord to set
     */
    public void setProgressivoRecord(java.math.BigInteger integer) {
        progressivoRecord = integer;
    }


    /**
     * @param string the targa to set
     */
    public void setTarga(String string) {
        targa = string;
    }


    /**
     * @param string the tipoAutoveicolo to set
     */
    public void setTipoAutoveicolo(String string) {
        tipoAutoveicolo = string;
    }


    @Override
	public void scriviOggetto(OutputStream out) throws IOException {
        
        // Nothing is written, and the counter does not advance, until a quadro B with litres has
        // cleared the shared flag. Quadri C written before any such quadro B produce no line.
        if (AutotrasportatoriRecord.QUADRO_B_ZERO) {
            return;   
        }
        
        // Incremented before use, and only for lines actually written.
        Contatori.PROGRESSIVO_FILE_QUADRO_C++;
        // il progressivo originale viene ripristinato dopo la scrittura
        BigInteger progressivoRecordShadowC = progressivoRecord;
        progressivoRecord = new BigInteger(Contatori.PROGRESSIVO_FILE_QUADRO_C+"");
        
        super.scriviOggetto(out);

        out.write(normalizzaCampo(progressivoRecord, dimProgressivoRecord));

        out.write(normalizzaCampo(targa, dimTarga));
        out.write(normalizzaCampo(tipoAutoveicolo, dimTipoAutoveicolo));
        out.write(normalizzaCampo(dataInizioPossesso, dimDataInizioPossesso));
        out.write(normalizzaCampo(dataFinePossesso, dimDataFinePossesso));
        scriviFineRiga(out);
        // If a write throws, this restore is skipped and the object keeps the file number.
        progressivoRecord = progressivoRecordShadowC;
    }


    /**
     * Reads the fields in the order and widths scriviOggetto writes them. progressivoRecord takes
     * the number from the file.
     */
    @Override
	public void leggiOggetto(InputStream in) throws IOException {

        super.leggiOggetto(in);

        progressivoRecord = readFieldBigInteger(in, dimProgressivoRecord);

        targa = readFieldString(in, dimTarga);
        tipoAutoveicolo = readFieldString(in, dimTipoAutoveicolo);
        dataInizioPossesso = readFieldBigInteger(in, dimDataInizioPossesso);
        dataFinePossesso = readFieldBigInteger(in, dimDataFinePossesso);

        saltaFineRiga(in);
    }


    @Override
	public Object clone() throws CloneNotSupportedException {

        // progressivoRecord is copied as well, so the copy keeps the value read or set, not a file
        // number.
        AutotrasportatoriQuadroC clonato = new AutotrasportatoriQuadroC();

        clonato.setProgressivoRecord(this.progressivoRecord);
        clonato.setTarga(this.targa);
        clonato.setTipoAutoveicolo(this.tipoAutoveicolo);
        clonato.setDataInizioPossesso(this.dataInizioPossesso);
        clonato.setDataFinePossesso(this.dataFinePossesso);

        clonato.setPartitaIva(this.getPartitaIva());
        clonato.setProgPartitaIva(this.getProgPartitaIva());
        clonato.setAnnoDic(this.getAnnoDic());
        clonato.setTipoRecord(this.getTipoRecord());

        return clonato;
    }


    /**
     * Costruisce un oggetto AutotrasportatoriQuadroC completo di header utile ad identificarlo
     * all'interno del file autotrasportatori.
     *
     * @param prospettoConsumo uno struttore omogeneo di quadri appartenenti ad uno stesso prospetto
     * di consumo
     * @return nuovo quadro di tipo C con anno, partita IVA e progressivo partita IVA del frontespizio
     */
    public static AutotrasportatoriQuadroC getNewObject(ProspettoConsumo prospettoConsumo) {
        AutotrasportatoriQuadroC retvalue = new AutotrasportatoriQuadroC();

        Frontespizio frontespizio = prospettoConsumo.getFrontespizio();

        retvalue.setAnnoDic(frontespizio.getAnnoDic());
        retvalue.setPartitaIva(frontespizio.getPartitaIva());
        retvalue.setProgPartitaIva(frontespizio.getProgPartitaIva());

        return retvalue;
    }


    /**
     * @return the dimDataFinePossesso
     */
    public static int getDimDataFinePossesso() {
        return dimDataFinePossesso;
    }


    /**
     * @return the dimDataInizioPossesso
     */
    public static int getDimDataInizioPossesso() {
        return dimDataInizioPossesso;
    }


    /**
     * @return the dimProgressivoRecord
     */
    public static int getDimProgressivoRecord() {
        return dimProgressivoRecord;
    }


    /**
     * @return the dimTarga
     */
    public static int getDimTarga() {
        return dimTarga;
    }


    /**
     * @return the dimTipoAutoveicolo
     */
    public static int getDimTipoAutoveicolo() {
        return dimTipoAutoveicolo;
    }
    
    @Override
	public Object[] getQuadroToArray() {
		// le date sono nella forma GGMM, con il giorno a una sola cifra se minore di 10
		String strDtIn = String.format("%04d", dataInizioPossesso);
		// Any length other than 3 is handled as 4 digits. Shorter values, such as the default 0,
		// are padded with leading zeros to 4 digits.
		int lenDtInizio = strDtIn.length();
		boolean lenIn = lenDtInizio == 3;
		// A char plus a String concatenates, so '0' + "5" gives "05". 503 splits into "05" and
		// "03", and 1503 into "15" and "03".
		String dtInizioGG = lenIn ? '0' + strDtIn.substring(0,1):strDtIn.substring(0,2);
		String dtInizioMM = lenIn ? strDtIn.substring(1):strDtIn.substring(2);		
		String strDtFi = String.format("%04d", dataFinePossesso);
		int lenDtFine = strDtFi.length();
		boolean lenFi = lenDtFine == 3;
		String dtFineGG = lenFi ? '0' + strDtFi.substring(0,1):strDtFi.substring(0,2);
		String dtFineMM = lenFi ? strDtFi.substring(1):strDtFi.substring(2);		
	   	return new Object[]{this.targa, this.tipoAutoveicolo, dtInizioGG+"/"+dtInizioMM, dtFineGG+"/"+dtFineMM};
	}

}
