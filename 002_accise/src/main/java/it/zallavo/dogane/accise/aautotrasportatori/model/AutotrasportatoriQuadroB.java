/*
 * Models one quadro B line of the consumption prospect as a fixed-width text record that can be
 * written to and read back from a stream. Each field has a dim* constant for its width, and
 * scriviOggetto and leggiOggetto walk the fields in the same order after the inherited header, so
 * the two must change together. A record uses one of two layouts: when StringUtil.nullify returns
 * null for the inferiore address, the superiore block is filled and the inferiore location is
 * blanked; otherwise the superiore block is zeroed. Writing also changes static state shared
 * across records: the Contatori B counter numbers each written line, and the inherited
 * QUADRO_B_ZERO flag is cleared once a B record with litres appears, which the quadro C writer
 * checks before writing.
 */
package it.zallavo.dogane.accise.aautotrasportatori.model;

import it.zallavo.dogane.accise.aautotrasportatori.config.Contatori;
import it.zallavo.dogane.accise.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * <pre>
 * Classe che rappresenta il quadro B del prospetto consumo.
 * </pre>
 */
public class AutotrasportatoriQuadroB extends AutotrasportatoriRecord {

    /**
     * Starts at 0 and is replaced by the Contatori file counter each time the record is written,
     * so after writing it holds that line's position among written B lines.
     */
    private java.math.BigInteger progressivoRecord = java.math.BigInteger.valueOf(0l);

    private String superioreCodiceDitta = "";

    private java.math.BigInteger superioreNumeroFatture = java.math.BigInteger.valueOf(0l);

    private java.math.BigInteger superioreTotaleLitri = java.math.BigInteger.valueOf(0l);

    private java.math.BigDecimal superioreTotaleImporto = java.math.BigDecimal.valueOf(0l, 0);

    /**
     * Never written or read by scriviOggetto/leggiOggetto; only the shared
     * gasolioUtilizzatoRifornimAutovQuadroA field is part of the record layout.
     */
    private String superioreGasolioUtilizzatoRifornimAutovQuadroA = "";

    private String inferioreProvinciaUbicazioneImpianto = "";

    private String inferioreComuneUbicazioneImpianto = "";

    private String inferioreIndirizzoUbicazioneImpianto = "";

    /**
     * Written and read with width dimInferioreCapacitaStoccaggioSerbatoio (4) plus
     * dimCapStoccaggioDec (3) decimal positions.
     */
    private java.math.BigDecimal inferioreCapacitaStoccaggioSerbatoio = java.math.BigDecimal
            .valueOf(0l);

    private java.math.BigInteger inferioreNumeroFatture = java.math.BigInteger
            .valueOf(0l);

    private java.math.BigInteger inferioreTotaleLitri = java.math.BigInteger.valueOf(0l);

    private java.math.BigDecimal inferioreTotaleImporto = java.math.BigDecimal.valueOf(0l, 0);

    /**
     * Like its superiore counterpart, this flag is kept only in memory and set through the S/N
     * setters; it is not part of the serialized record.
     */
    private String inferioreGasolioUtilizzatoRifornimAutovQuadroA = "";
    
    /**
     * The single S/N flag actually written as one character near the end of both layouts.
     */
    private String gasolioUtilizzatoRifornimAutovQuadroA = "";

    public static final int dimGasolioUtilizzatoRifornimAutovQuadroA = 1;
    /**
     * Drives getQuadroToArray: "A" selects the superiore values and "B" the inferiore values, in
     * any letter case.
     */
    private String tipoSerbatoio = "";
    /**
     * Field widths in characters; changing one shifts every following field in the fixed-width
     * line for both writing and reading.
     */
    public static final int dimSuperioreCodiceDitta = 9;

    public static final int dimSuperioreNumeroFatture = 4;

    public static final int dimSuperioreTotaleLitri = 12;

    public static final int dimSuperioreTotaleImportoInt = 12;

    public static final int dimSuperioreTotaleImportoDec = 2;

    public static final int dimSuperioreGasolioUtilizzatoRifornimAutovQuadroA = 1;

    public static final int dimInferioreProvinciaUbicazioneImpianto = 2;

    public static final int dimInferioreComuneUbicazioneImpianto = 45;

    public static final int dimInferioreIndirizzoUbicazioneImpianto = 45;

    public static final int dimInferioreCapacitaStoccaggioSerbatoio = 4;

    public static final int dimInferioreNumeroFatture = 4;

    public static final int dimInferioreTotaleLitri = 12;

    public static final int dimInferioreTotaleImportoInt = 12;

    public static final int dimInferioreTotaleImportoDec = 2;

    public static final int dimInferioreGasolioUtilizzatoRifornimAutovQuadroA = 1;

    public static final int dimTipoSerbatoio = 1;
    
    /**
     * Private because the progressive is always filled from Contatori during writing, never by
     * callers.
     */
    private static final int dimProgressivoRecord = 4;

    public static final int dimCapStoccaggioInt = 4;
    
    public static final int dimCapStoccaggioDec = 3;
    
    /**
     * Costruisce un oggetto AutotrasportatoriQuadroB completo di header utile ad identificarlo
     * all'interno del file autotrasportatori.
     *
     * @param prospettoConsumo uno struttore omogeneo di quadri appartenenti ad uno stesso prospetto
     * di consumo
     * @return nuovo quadro di tipo B con anno, partita IVA e progressivo partita IVA del frontespizio
     */
    public static AutotrasportatoriQuadroB getNewObject(ProspettoConsumo prospettoConsumo) {
        // Only the header fields come from the frontespizio; every quadro B field keeps its
        // default empty string or zero.
        AutotrasportatoriQuadroB retvalue = new AutotrasportatoriQuadroB();

        Frontespizio frontespizio = prospettoConsumo.getFrontespizio();

        retvalue.setAnnoDic(frontespizio.getAnnoDic());
        retvalue.setPartitaIva(frontespizio.getPartitaIva());
        retvalue.setProgPartitaIva(frontespizio.getProgPartitaIva());

        return retvalue;
    }


    @Override
	public void scriviOggetto(OutputStream out) throws IOException {

        String testValue = null;
        // Picks the layout: a null result selects the superiore branch below, the same test
        // isSuperiore uses.
        testValue = StringUtil.nullify(inferioreIndirizzoUbicazioneImpianto);

        // Clears the shared flag as soon as one B record has a non-zero litres total in either
        // block; the flag is only ever cleared here, so once any B record with litres is written,
        // later quadro C records are no longer skipped.
        if (
                (
                        !( this.inferioreTotaleLitri.equals(BigInteger.ZERO) &&
                           this.superioreTotaleLitri.equals(BigInteger.ZERO
                        )) &&
                        QUADRO_B_ZERO
                
                )
        ) {
            QUADRO_B_ZERO = false;
        }

        // un quadro senza litri non viene scritto
        if (
                ( this.inferioreTotaleLitri.equals(BigInteger.ZERO) &&
                  this.superioreTotaleLitri.equals(BigInteger.ZERO)
                )
        ) {
            // Leaving before super.scriviOggetto means no header, no counter increment and no line
            // end are written, so skipped records leave no gap in the numbering.
            return;
        }
        
        // The inherited header must come first; leggiOggetto reads it back in the same position.
        super.scriviOggetto(out);

        // Incremented only for records that are actually written; e.g. if the first of three B
        // records has zero litres, the other two are numbered 1 and 2.
        Contatori.PROGRESSIVO_FILE_QUADRO_B++;
        // The counter is static and shared, so numbering continues across every prospect written
        // while it is not reset.
        progressivoRecord = new BigInteger(Contatori.PROGRESSIVO_FILE_QUADRO_B+"");

        out.write(normalizzaCampo(progressivoRecord, dimProgressivoRecord));

        // Superiore layout: the plant location, capacity and importo of the inferiore block are
        // written as blanks or zeros, but the inferiore invoice count and litres keep their real
        // values.
        if (testValue == null) {

            out.write(normalizzaCampo(superioreCodiceDitta,
                    dimSuperioreCodiceDitta));
            out.write(normalizzaCampo(superioreNumeroFatture,
                    dimSuperioreNumeroFatture));
            out.write(normalizzaCampo(superioreTotaleLitri,
                    dimSuperioreTotaleLitri));
            out.write(normalizzaCampo(superioreTotaleImporto,
                    dimSuperioreTotaleImportoInt, dimSuperioreTotaleImportoDec));

            // ubicazione impianto ...
            out.write(normalizzaCampo("",
                    dimInferioreProvinciaUbicazioneImpianto));
            out.write(normalizzaCampo("",
                    dimInferioreComuneUbicazioneImpianto));
            out
                    .write(normalizzaCampo("",
                            dimInferioreIndirizzoUbicazioneImpianto));
            // Zero capacity is written with the same 4 + 3 geometry as the real value in the other
            // branch, keeping the line length equal in both layouts.
            out.write(normalizzaCampo(BigDecimal.valueOf(0L),
                    dimInferioreCapacitaStoccaggioSerbatoio,dimCapStoccaggioDec));
            out.write(normalizzaCampo(inferioreNumeroFatture,
                    dimInferioreNumeroFatture));
            out.write(normalizzaCampo(inferioreTotaleLitri,
                    dimInferioreTotaleLitri));
            // A zero BigInteger spread over 12 + 2 = 14 positions fills the slot that the
            // inferiore importo uses in the other branch.
            out.write(normalizzaCampo(BigInteger.valueOf(0L),
                    dimInferioreTotaleImportoInt+dimInferioreTotaleImportoDec));
            
            // Shared S/N flag, written in both branches at the same position before the tank type.
            out.write(normalizzaCampo(gasolioUtilizzatoRifornimAutovQuadroA,
                    dimGasolioUtilizzatoRifornimAutovQuadroA));

            out
                    .write(normalizzaCampo(this.tipoSerbatoio,
                            dimTipoSerbatoio));

        } else {

            // Inferiore layout: the whole superiore block is blanked or zeroed, and the zero
            // importo again uses the combined width 12 + 2 = 14.
            out.write(normalizzaCampo("",
                    dimSuperioreCodiceDitta));
            out.write(normalizzaCampo(BigInteger.valueOf(0L),
                    dimSuperioreNumeroFatture));
            out.write(normalizzaCampo(BigInteger.valueOf(0L),
                    dimSuperioreTotaleLitri));
            out.write(normalizzaCampo(BigInteger.valueOf(0L),
                    dimSuperioreTotaleImportoInt+dimSuperioreTotaleImportoDec));

            // ubicazione impianto ...
            out.write(normalizzaCampo(inferioreProvinciaUbicazioneImpianto,
                    dimInferioreProvinciaUbicazioneImpianto));
            out.write(normalizzaCampo(inferioreComuneUbicazioneImpianto,
                    dimInferioreComuneUbicazioneImpianto));
            out
                    .write(normalizzaCampo(inferioreIndirizzoUbicazioneImpianto,
                            dimInferioreIndirizzoUbicazioneImpianto));
            // Real location, capacity and totals follow only in this branch, i.e. when the
            // inferiore address is not nullified.
            out.write(normalizzaCampo(inferioreCapacitaStoccaggioSerbatoio,
                    dimInferioreCapacitaStoccaggioSerbatoio, dimCapStoccaggioDec));
            out.write(normalizzaCampo(inferioreNumeroFatture,
                    dimInferioreNumeroFatture));
            out.write(normalizzaCampo(inferioreTotaleLitri,
                    dimInferioreTotaleLitri));
            out.write(normalizzaCampo(inferioreTotaleImporto,
                    dimInferioreTotaleImportoInt,dimInferioreTotaleImportoDec));

            out.write(normalizzaCampo(gasolioUtilizzatoRifornimAutovQuadroA,
                    dimGasolioUtilizzatoRifornimAutovQuadroA));

            out
                    .write(normalizzaCampo(this.tipoSerbatoio,
                            dimTipoSerbatoio));

        }
        // Terminates the line; leggiOggetto relies on saltaFineRiga to skip the same terminator.
        scriviFineRiga(out);

    }


    @Override
	public void leggiOggetto(InputStream in) throws IOException {
        // Reads fields in exactly the order scriviOggetto writes them, independent of layout, so a
        // superiore-layout line comes back with empty location strings and zero capacity and
        // importo.
        super.leggiOggetto(in);

        // Restores the progressive written in the file, which overwrites whatever value the object
        // held before reading.
        progressivoRecord = readFieldBigInteger(in,dimProgressivoRecord);

        superioreCodiceDitta = readFieldString(in,dimSuperioreCodiceDitta);
        superioreNumeroFatture = readFieldBigInteger(in,dimSuperioreNumeroFatture);
        superioreTotaleLitri = readFieldBigInteger(in,dimSuperioreTotaleLitri);
        superioreTotaleImporto = readFieldBigDecimal(in,
                dimSuperioreTotaleImportoInt,dimSuperioreTotaleImportoDec);

        // ubicazione impianto ...
        inferioreProvinciaUbicazioneImpianto = readFieldString(in,
                dimInferioreProvinciaUbicazioneImpianto);
        inferioreComuneUbicazioneImpianto = readFieldString(in,
                dimInferioreComuneUbicazioneImpianto);
        inferioreIndirizzoUbicazioneImpianto = readFieldString(in,
                dimInferioreIndirizzoUbicazioneImpianto);
        inferioreCapacitaStoccaggioSerbatoio = readFieldBigDecimal(in,
                dimInferioreCapacitaStoccaggioSerbatoio, dimCapStoccaggioDec);
        inferioreNumeroFatture = readFieldBigInteger(in,
                dimInferioreNumeroFatture);
        inferioreTotaleLitri = readFieldBigInteger(in,
                dimInferioreTotaleLitri);
        inferioreTotaleImporto = readFieldBigDecimal(in,
                dimInferioreTotaleImportoInt,dimInferioreTotaleImportoDec);
        
        // Only the shared flag is read here; the superiore and inferiore flag strings keep their
        // previous values.
        gasolioUtilizzatoRifornimAutovQuadroA = readFieldString
        (in,dimGasolioUtilizzatoRifornimAutovQuadroA);

        this.tipoSerbatoio = readFieldString(in,dimTipoSerbatoio);
        
        // Skips the line terminator so the next record starts at its first header character.
        saltaFineRiga(in);
    }


    @Override
	public Object clone() throws CloneNotSupportedException {

        // Builds a fresh object through setters instead of super.clone(), so this method never
        // throws CloneNotSupportedException; progressivoRecord and the superiore/inferiore flag
        // strings are not copied and keep their defaults.
        AutotrasportatoriQuadroB clonato = new AutotrasportatoriQuadroB();

        clonato.setSuperioreCodiceDitta(superioreCodiceDitta);
        clonato.setSuperioreNumeroFatture(superioreNumeroFatture);
        clonato.setSuperioreTotaleLitri(superioreTotaleLitri);
        clonato.setSuperioreTotaleImporto(superioreTotaleImporto);
        clonato.setGasolioUtilizzatoRifornimAutovQuadroA(gasolioUtilizzatoRifornimAutovQuadroA);
        clonato.setInferioreProvinciaUbicazioneImpianto(inferioreProvinciaUbicazioneImpianto);
        clonato.setInferioreComuneUbicazioneImpianto(inferioreComuneUbicazioneImpianto);
        clonato.setInferioreIndirizzoUbicazioneImpianto(inferioreIndirizzoUbicazioneImpianto);
        clonato.setInferioreCapacitaStoccaggioSerbatoio(inferioreCapacitaStoccaggioSerbatoio);
        clonato.setInferioreNumeroFatture(inferioreNumeroFatture);
        clonato.setInferioreTotaleLitri(inferioreTotaleLitri);
        clonato.setInferioreTotaleImporto(inferioreTotaleImporto);

        // Header values are copied too, so the clone serializes with the same identification as
        // the source.
        clonato.setPartitaIva(this.getPartitaIva());
        clonato.setProgPartitaIva(this.getProgPartitaIva());
        clonato.setAnnoDic(this.getAnnoDic());
        clonato.setTipoRecord(this.getTipoRecord());

        clonato.setTipoSerbatoio(this.getTipoSerbatoio());

        return clonato;
    }


    // -------------------------------------------------------------------------

    public boolean isSuperiore() {
        boolean retvalue = false;
        // Same null test on the inferiore address as scriviOggetto, so this reports which layout
        // that method will write.
        String testValue = StringUtil.nullify(getInferioreIndirizzoUbicazioneImpianto());
        if (testValue == null) {
            retvalue = true;
        }
        return retvalue;
    }


    public boolean isInferiore() {
        // Exactly one of isSuperiore and isInferiore is true for any state of the object.
        return !isSuperiore();
    }


    /**
     * @param bool the superioreGasolioUtilizzatoRifornimAutovQuadroA to set
     */
    public void setSuperioreGasolioUtilizzatoRifornimAutovQuadroA(boolean bool) {
        // Maps true to "S" and false to "N", the values the matching is... method interprets.
        if (bool) {
            setSuperioreGasolioUtilizzatoRifornimAutovQuadroA("S");
        } else {
            setSuperioreGasolioUtilizzatoRifornimAutovQuadroA("N");
        }
    }


    /**
     * @param bool the inferioreGasolioUtilizzatoRifornimAutovQuadroA to set
     */
    public void setInferioreGasolioUtilizzatoRifornimAutovQuadroA(boolean bool) {

        if (bool) {
            setInferioreGasolioUtilizzatoRifornimAutovQuadroA("S");
        } else {
            setInferioreGasolioUtilizzatoRifornimAutovQuadroA("N");
        }
    }


    /**
     * @return the superioreGasolioUtilizzatoRifornimAutovQuadroA
     */
    public boolean isSuperioreGasolioUtilizzatoRifornimAutovQuadroA() {
        boolean retvalue = true;
        String testValue = null;
        testValue = StringUtil.nullify(superioreGasolioUtilizzatoRifornimAutovQuadroA);
        // False when the value is nullified or exactly "N"; any other non-null value, not only
        // "S", counts as true.
        if (testValue == null ||
                superioreGasolioUtilizzatoRifornimAutovQuadroA
                        .equals("N")) {
            retvalue = false;
        }
        return retvalue;
    }


    /**
     * @return the inferioreGasolioUtilizzatoRifornimAutovQuadroA
     */
    public boolean isInferioreGasolioUtilizzatoRifornimAutovQuadroA() {
        // Same rule as the superiore check: "N" or a nullified value gives false, every other
        // value gives true.
        boolean retvalue = true;
        String testValue = null;
        testValue = StringUtil.nullify(inferioreGasolioUtilizzatoRifornimAutovQuadroA);
        if (
                testValue == null ||
                        inferioreGasolioUtilizzatoRifornimAutovQuadroA.equals
                        ("N")
        ) {
            retvalue = false;
        }
        return retvalue;
    }


    /**
     * @return the inferioreCapacitaStoccaggioSerbatoio
     */
    public java.math.BigDecimal getInferioreCapacitaStoccaggioSerbatoio() {
        return inferioreCapacitaStoccaggioSerbatoio;
    }


    /**
     * @return the inferioreComuneUbicazioneImpianto
     */
    public String getInferioreComuneUbicazioneImpianto() {
        return inferioreComuneUbicazioneImpianto;
    }


    /**
     * @return the inferioreGasolioUtilizzatoRifornimAutovQuadroA
     */
    public String getInferioreGasolioUtilizzatoRifornimAutovQuadroA() {
        return inferioreGasolioUtilizzatoRifornimAutovQuadroA;
    }


    /**
     * @return the inferioreIndirizzoUbicazioneImpianto
     */
    public String getInferioreIndirizzoUbicazioneImpianto() {
        return inferioreIndirizzoUbicazioneImpianto;
    }


    /**
     * @return the inferioreNumeroFatture
     */
    public java.math.BigInteger getInferioreNumeroFatture() {
        return inferioreNumeroFatture;
    }


    /**
     * @return the inferioreProvinciaUbicazioneImpianto
     */
    public String getInferioreProvinciaUbicazioneImpianto() {
        return inferioreProvinciaUbicazioneImpianto;
    }


    /**
     * @return the inferioreTotaleImporto
     */
    public java.math.BigDecimal getInferioreTotaleImporto() {
        return inferioreTotaleImporto;
    }


    /**
     * @return the inferioreTotaleLitri
     */
    public java.math.BigInteger getInferioreTotaleLitri() {
        return inferioreTotaleLitri;
    }


    /**
     * @return the superioreCodiceDitta
     */
    public String getSuperioreCodiceDitta() {
        return superioreCodiceDitta;
    }


    /**
     * @return the superioreGasolioUtilizzatoRifornimAutovQuadroA
     */
    public String getSuperioreGasolioUtilizzatoRifornimAutovQuadroA() {
        return superioreGasolioUtilizzatoRifornimAutovQuadroA;
    }


    /**
     * @return the superioreNumeroFatture
     */
    public java.math.BigInteger getSuperioreNumeroFatture() {
        return superioreNumeroFatture;
    }


    /**
     * @return the superioreTotaleImporto
     */
    public java.math.BigDecimal getSuperioreTotaleImporto() {
        return superioreTotaleImporto;
    }


    /**
     * @return the superioreTotaleLitri
     */
    public java.math.BigInteger getSuperioreTotaleLitri() {
        return superioreTotaleLitri;
    }


    /**
     * @param integer the inferioreCapacitaStoccaggioSerbatoio to set
     */
    public void setInferioreCapacitaStoccaggioSerbatoio(
            java.math.BigDecimal integer) {
        // Stored as is; the value is formatted with 4 integer and 3 decimal positions only when
        // written.
        inferioreCapacitaStoccaggioSerbatoio = integer;
    }


    /**
     * @param string the inferioreComuneUbicazioneImpianto to set
     */
    public void setInferioreComuneUbicazioneImpianto(String string) {
        inferioreComuneUbicazioneImpianto = string;
    }


    /**
     * @param string the inferioreGasolioUtilizzatoRifornimAutovQuadroA to set
     */
    public void setInferioreGasolioUtilizzatoRifornimAutovQuadroA(String string) {
        inferioreGasolioUtilizzatoRifornimAutovQuadroA = string;
    }


    /**
     * @param string the inferioreIndirizzoUbicazioneImpianto to set
     */
    public void setInferioreIndirizzoUbicazioneImpianto(String string) {
        inferioreIndirizzoUbicazioneImpianto = string;
    }


    /**
     * @param integer the inferioreNumeroFatture to set
     */
    public void setInferioreNumeroFatture(java.math.BigInteger integer) {
        inferioreNumeroFatture = integer;
    }


    /**
     * @param string the inferioreProvinciaUbicazioneImpianto to set
     */
    public void setInferioreProvinciaUbicazioneImpianto(String string) {
        inferioreProvinciaUbicazioneImpianto = string;
    }


    /**
     * @param decimal the inferioreTotaleImporto to set
     */
    public void setInferioreTotaleImporto(java.math.BigDecimal decimal) {
        inferioreTotaleImporto = decimal;
    }


    /**
     * @param integer the inferioreTotaleLitri to set
     */
    public void setInferioreTotaleLitri(java.math.BigInteger integer) {
        inferioreTotaleLitri = integer;
    }


    /**
     * @param string the superioreCodiceDitta to set
     */
    public void setSuperioreCodiceDitta(String string) {
        superioreCodiceDitta = string;
    }


    /**
     * @param string the superioreGasolioUtilizzatoRifornimAutovQuadroA to set
     */
    public void setSuperioreGasolioUtilizzatoRifornimAutovQuadroA(String string) {
        superioreGasolioUtilizzatoRifornimAutovQuadroA = string;
    }


    /**
     * @param integer the superioreNumeroFatture to set
     */
    public void setSuperioreNumeroFatture(java.math.BigInteger integer) {
        superioreNumeroFatture = integer;
    }


    /**
     * @param decimal the superioreTotaleImporto to set
     */
    public void setSuperioreTotaleImporto(java.math.BigDecimal decimal) {
        superioreTotaleImporto = decimal;
    }


    /**
     * @param integer the superioreTotaleLitri to set
     */
    public void setSuperioreTotaleLitri(java.math.BigInteger integer) {
        superioreTotaleLitri = integer;
    }


    /**
     * @param tipoSerbatoio the tipoSerbatoio to set
     */
    public void setTipoSerbatoio(String tipoSerbatoio) {
        this.tipoSerbatoio = tipoSerbatoio;
    }


    /**
     * @return the tipoSerbatoio
     */
    public String getTipoSerbatoio() {
        return tipoSerbatoio;
    }


    /**
     * @return the gasolioUtilizzatoRifornimAutovQuadroA
     */
    public String getGasolioUtilizzatoRifornimAutovQuadroA() {
        return gasolioUtilizzatoRifornimAutovQuadroA;
    }


    /**
     * @param gasolioUtilizzatoRifornimAutovQuadroA the gasolioUtilizzatoRifornimAutovQuadroA to set
     */
    public void setGasolioUtilizzatoRifornimAutovQuadroA(String gasolioUtilizzatoRifornimAutovQuadroA) {
        this.gasolioUtilizzatoRifornimAutovQuadroA = gasolioUtilizzatoRifornimAutovQuadroA;
    }


    /**
     * @param bool the gasolioUtilizzatoRifornimAutovQuadroA to set
     */
    public void setGasolioUtilizzatoRifornimAutovQuadroA(boolean bool) {
        // Stores "S" or "N" in the field that scriviOggetto writes.
        if (bool) {
            setGasolioUtilizzatoRifornimAutovQuadroA("S");
        } else {
            setGasolioUtilizzatoRifornimAutovQuadroA("N");
        }
    }
    
    /**
     * @return the gasolioUtilizzatoRifornimAutovQuadroA
     */
    public boolean isGasolioUtilizzatoRifornimAutovQuadroA() {
        // True for any value other than "N" that StringUtil.nullify does not turn into null.
        boolean retvalue = true;
        String testValue = null;
        testValue = StringUtil.nullify(gasolioUtilizzatoRifornimAutovQuadroA);
        if (testValue == null || gasolioUtilizzatoRifornimAutovQuadroA
                .equals("N")) {
            retvalue = false;
        }
        return retvalue;
    }

    @Override
	public Object[] getQuadroToArray() {
        // The choice here follows tipoSerbatoio, not the address test used by scriviOggetto, so
        // the two can pick different blocks if the fields disagree.
        if (this.tipoSerbatoio.equalsIgnoreCase("A")) {
            return new Object[]{this.superioreCodiceDitta, this.superioreNumeroFatture,
                                this.superioreTotaleLitri, this.superioreTotaleImporto};
        } else if (this.tipoSerbatoio.equalsIgnoreCase("B")) {
            // Seven inferiore values in location, capacity, invoices, litres, importo order; the
            // gasolio flag and tank type are not included.
            return new Object[]{this.inferioreProvinciaUbicazioneImpianto,
                                this.inferioreComuneUbicazioneImpianto,
                                this.inferioreIndirizzoUbicazioneImpianto,
                                this.inferioreCapacitaStoccaggioSerbatoio,
                                this.inferioreNumeroFatture,
                                this.inferioreTotaleLitri,
                                this.inferioreTotaleImporto};
        }
        // Any tipoSerbatoio other than A or B, including the default empty string, yields null
        // rather than an empty array.
        return null;
    }
}
