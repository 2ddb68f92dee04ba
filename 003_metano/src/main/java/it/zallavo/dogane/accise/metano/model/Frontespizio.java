/*
 * Builds and parses the header line of a fixed-width record file. The line holds the declarant's
 * company name, two addresses each split into town, province and street, and then a run of numeric
 * counters, one per record type named in the field names. scriviOggetto and leggiOggetto mirror
 * each other. After the MetanoRecord prefix, each walks the same fields in the same order with the
 * widths from the dim constants: the writer uses normalizzaCampo, the reader uses readFieldString
 * and readFieldBigInteger. The writer ends the line with scriviFineRiga and the reader consumes it
 * with saltaFineRiga. Between the two passes the accessors only hold values, so a caller fills the
 * counters before writing and reads them after parsing.
 */
package it.zallavo.dogane.accise.metano.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * The fields declared here add 339 characters to each line beyond the base-class part: 256 for the
 * nine text fields (1 + 1 + 60 + 45 + 2 + 50 + 45 + 2 + 50) and 83 for the seventeen numeric ones
 * (fourteen 5-wide counters, then 6, 2 and 5).
 */
public class Frontespizio extends MetanoRecord
{
  /**
   * The initial values below are what gets written for any field whose setter was never called
   * before scriviOggetto.
   */
  private String tipologiaDichiarante = "";

  /**
   * Defaults to a single space, which exactly fills its one-character width, unlike the other text
   * fields, which start empty.
   */
  private String campoRiservato = " ";

  private String denominazioneDitta = "";

  /**
   * The deposit address and the administrative-office address use the same trio of widths: town
   * 45, province 2 and street 50.
   */
  private String comuneSedeDepositoFiscale = "";

  private String provinciaDepositoFiscale = "";

  private String indirizzoDepositoFiscale = "";

  private String comuneSedeUfficioAmm = "";

  private String provinciaSedeUfficioAmm = "";

  private String indirizzoSedeUfficioAmm = "";

  /**
   * Every counter starts at zero, so a header written before the counts are known still carries a
   * numeric value in each slot.
   */
  private BigInteger numeroRecordTipo10 = BigInteger.valueOf(0);

  private BigInteger numeroRecordTipo11 = BigInteger.valueOf(0);

  private BigInteger numeroRecordTipo15 = BigInteger.valueOf(0);

  private BigInteger numeroRecordTipo16 = BigInteger.valueOf(0);

  private BigInteger numeroRecordTipo20 = BigInteger.valueOf(0);

  private BigInteger numeroRecordTipo31 = BigInteger.valueOf(0);

  
  private BigInteger numeroRecordTipo32 = BigInteger.valueOf(0);

  private BigInteger numeroRecordTipo40 = BigInteger.valueOf(0);

  private BigInteger numeroRecordTipo50 = BigInteger.valueOf(0);

  private BigInteger numeroRecordTipo55 = BigInteger.valueOf(0);

  private BigInteger numeroRecordTipo60 = BigInteger.valueOf(0);

  private BigInteger numeroRecordTipo65 = BigInteger.valueOf(0);

  private BigInteger numeroRecordTipo70 = BigInteger.valueOf(0);

  private BigInteger numeroRecordTipo75 = BigInteger.valueOf(0);

  /**
   * Written and read with width 6, one character wider than the per-type counters.
   */
  private BigInteger totaleRecordInFile = BigInteger.valueOf(0);

  /**
   * Kept only in memory: it has no width constant, and neither scriviOggetto nor leggiOggetto
   * touches it, so its value does not survive a write-then-read round trip.
   */
  private BigInteger numeroTotaleRecord = BigInteger.valueOf(0);

  private BigInteger numeroSupporti = BigInteger.valueOf(0);

  /**
   * Written after numeroSupporti, which makes it the last field on the line even though the other
   * type counters sit earlier.
   */
  private BigInteger numeroRecordTipo80 = BigInteger.valueOf(0);

  /**
   * Field widths in characters; the writer and the reader pass the same constant, so changing one
   * value moves every later offset in both directions, and files laid out with the old width no
   * longer line up.
   */
  public static final int dimTipologiaDichiarante = 1;

  public static final int dimCampoRiservato = 1;

  public static final int dimDenominazioneDitta = 60;

  public static final int dimComuneSedeDepositoFiscale = 45;

  public static final int dimProvinciaDepositoFiscale = 2;

  public static final int dimIndirizzoDepositoFiscale = 50;

  public static final int dimComuneSedeUfficioAmm = 45;

  public static final int dimProvinciaSedeUfficioAmm = 2;

  public static final int dimIndirizzoSedeUfficioAmm = 50;

  public static final int dimNumeroRecordTipo10 = 5;

  public static final int dimNumeroRecordTipo11 = 5;

  public static final int dimNumeroRecordTipo15 = 5;

  public static final int dimNumeroRecordTipo16 = 5;

  public static final int dimNumeroRecordTipo20 = 5;

  public static final int dimNumeroRecordTipo31 = 5;

  public static final int dimNumeroRecordTipo32 = 5;

  public static final int dimNumeroRecordTipo40 = 5;

  public static final int dimNumeroRecordTipo50 = 5;

  public static final int dimNumeroRecordTipo55 = 5;

  public static final int dimNumeroRecordTipo60 = 5;

  public static final int dimNumeroRecordTipo65 = 5;

  public static final int dimNumeroRecordTipo70 = 5;

  public static final int dimNumeroRecordTipo75 = 5;

  public static final int dimTotaleRecordInFile = 6;

  /**
   * The narrowest numeric slot, at two characters.
   */
  public static final int dimNumeroSupporti = 2;

  public static final int dimNumeroRecordTipo80 = 5;

  

  /**
   * Writes one full header line: the base fields, this class's fields in the fixed order that
   * leggiOggetto expects, then the line end. Inserting or reordering a write here needs the same
   * change in leggiOggetto, or every later field is read from the wrong position.
   */
  public void scriviOggetto(OutputStream out) throws IOException {

    // The base-class fields come first on the line, so they must be emitted before anything
    // declared here.
    super.scriviOggetto(out);
    // Text fields go out first: declarant type, reserved slot, company name, then the
    // fiscal-deposit address and the administrative-office address, each through normalizzaCampo
    // with its own width constant.
    out.write(normalizzaCampo(this.tipologiaDichiarante, Frontespizio.
                              dimTipologiaDichiarante));
    out.write(normalizzaCampo(this.campoRiservato, Frontespizio.
                              dimCampoRiservato));
    out.write(normalizzaCampo(this.denominazioneDitta,Frontespizio.
                              dimDenominazioneDitta));
    out.write(normalizzaCampo(this.comuneSedeDepositoFiscale,
                              Frontespizio.dimComuneSedeDepositoFiscale));
    out.write(normalizzaCampo(this.provinciaDepositoFiscale,Frontespizio.
                              dimProvinciaDepositoFiscale));
    out.write(normalizzaCampo(this.indirizzoDepositoFiscale, Frontespizio.
                              dimIndirizzoDepositoFiscale));
    out.write(normalizzaCampo(this.comuneSedeUfficioAmm, Frontespizio.
                              dimComuneSedeUfficioAmm));
    out.write(normalizzaCampo(this.provinciaSedeUfficioAmm, Frontespizio.
                              dimProvinciaSedeUfficioAmm));
    out.write(normalizzaCampo(this.indirizzoSedeUfficioAmm,Frontespizio.
                              dimIndirizzoSedeUfficioAmm));
    // From here the counters follow in ascending type order, 10 through 75, each in a 5-character
    // slot.
    out.write(normalizzaCampo(this.numeroRecordTipo10,Frontespizio.
                              dimNumeroRecordTipo10));
    out.write(normalizzaCampo(this.numeroRecordTipo11, Frontespizio.
                              dimNumeroRecordTipo11));
    out.write(normalizzaCampo(this.numeroRecordTipo15,
                              Frontespizio.dimNumeroRecordTipo15));
    out.write(normalizzaCampo(this.numeroRecordTipo16, Frontespizio.
                              dimNumeroRecordTipo16));
    out.write(normalizzaCampo(this.numeroRecordTipo20,Frontespizio.
                              dimNumeroRecordTipo20));
    out.write(normalizzaCampo(this.numeroRecordTipo31,Frontespizio.
                              dimNumeroRecordTipo31));
    out.write(normalizzaCampo(this.numeroRecordTipo32, Frontespizio.
                              dimNumeroRecordTipo32));
    out.write(normalizzaCampo(this.numeroRecordTipo40, Frontespizio.
                              dimNumeroRecordTipo40));
    out.write(normalizzaCampo(this.numeroRecordTipo50, 
                              Frontespizio.dimNumeroRecordTipo50));
    out.write(normalizzaCampo(this.numeroRecordTipo55,Frontespizio.
                              dimNumeroRecordTipo55));
    out.write(normalizzaCampo(this.numeroRecordTipo60, Frontespizio.
                              dimNumeroRecordTipo60));
    out.write(normalizzaCampo(this.numeroRecordTipo65,
                              Frontespizio.dimNumeroRecordTipo65));
    out.write(normalizzaCampo(this.numeroRecordTipo70, Frontespizio.
                              dimNumeroRecordTipo70));
    out.write(normalizzaCampo(this.numeroRecordTipo75,
                              Frontespizio.dimNumeroRecordTipo75));
    // totaleRecordInFile and numeroSupporti sit between the type-75 and type-80 counters, so the
    // reader must take them in this same position.
    out.write(normalizzaCampo(this.totaleRecordInFile,
                              Frontespizio.dimTotaleRecordInFile));
    out.write(normalizzaCampo(this.numeroSupporti,Frontespizio.dimNumeroSupporti));
    out.write(normalizzaCampo(this.numeroRecordTipo80,Frontespizio.dimNumeroRecordTipo80));
    // Closes the line; leggiOggetto relies on saltaFineRiga to consume the same terminator.
    this.scriviFineRiga(out);
  }

  /**
   * Parses one line produced by scriviOggetto and replaces every field declared here except
   * numeroTotaleRecord. It reads sequentially, so the stream must be positioned at the start of a
   * header line.
   */
  public void leggiOggetto(InputStream in) throws IOException {

    // Consumes the base-class prefix first, leaving the stream at the first field declared here.
    super.leggiOggetto(in);
    // Text fields are read with readFieldString using exactly the widths the writer used.
    this.tipologiaDichiarante = readFieldString(in,
                                                Frontespizio.
                                                dimTipologiaDichiarante);
    this.campoRiservato = readFieldString(in, Frontespizio.dimCampoRiservato);
    this.denominazioneDitta = readFieldString(in,Frontespizio.
                                              dimDenominazioneDitta);
    this.comuneSedeDepositoFiscale = readFieldString(in,Frontespizio.
                                                     dimComuneSedeDepositoFiscale);
    this.provinciaDepositoFiscale = readFieldString(in
                                                    , Frontespizio.
                                                    dimProvinciaDepositoFiscale);
    this.indirizzoDepositoFiscale = readFieldString(in,
                                                    Frontespizio.
                                                    dimIndirizzoDepositoFiscale);
    this.comuneSedeUfficioAmm = readFieldString(in,
                                                Frontespizio.dimComuneSedeUfficioAmm);
    this.provinciaSedeUfficioAmm = readFieldString(in,
                                                   Frontespizio.
                                                   dimProvinciaSedeUfficioAmm);
    this.indirizzoSedeUfficioAmm = readFieldString(in,
                                                   Frontespizio.
                                                   dimIndirizzoSedeUfficioAmm);
    // Counters are parsed with readFieldBigInteger; what happens on a slot that is not numeric
    // depends on that helper.
    this.numeroRecordTipo10 = readFieldBigInteger(in,
                                                  Frontespizio.
                                                  dimNumeroRecordTipo10);
    this.numeroRecordTipo11 = readFieldBigInteger(in,
                                                  Frontespizio.
                                                  dimNumeroRecordTipo11);
    this.numeroRecordTipo15 = readFieldBigInteger(in,
                                                  Frontespizio.
                                                  dimNumeroRecordTipo15);
    this.numeroRecordTipo16 = readFieldBigInteger(in,
                                                  Frontespizio.
                                                  dimNumeroRecordTipo16);
    this.numeroRecordTipo20 = readFieldBigInteger(in,
                                                  Frontespizio.
                                                  dimNumeroRecordTipo20);
    this.numeroRecordTipo31 = readFieldBigInteger(in
                                                  , Frontespizio.
                                                  dimNumeroRecordTipo31);
    this.numeroRecordTipo32 = readFieldBigInteger(in,
                                                  Frontespizio.
                                                  dimNumeroRecordTipo32);
    this.numeroRecordTipo40 = readFieldBigInteger(in,Frontespizio.
                                                  dimNumeroRecordTipo40);
    this.numeroRecordTipo50 = readFieldBigInteger(in,
                                                  Frontespizio.
                                                  dimNumeroRecordTipo50);
    this.numeroRecordTipo55 = readFieldBigInteger(in,
                                                  Frontespizio.
                                                  dimNumeroRecordTipo55);
    this.numeroRecordTipo60 = readFieldBigInteger(in,
                                                  Frontespizio.
                                                  dimNumeroRecordTipo60);
    this.numeroRecordTipo65 = readFieldBigInteger(in,
                                                  Frontespizio.
                                                  dimNumeroRecordTipo65);
    this.numeroRecordTipo70 = readFieldBigInteger(in,
                                                  Frontespizio.
                                                  dimNumeroRecordTipo70);
    this.numeroRecordTipo75 = readFieldBigInteger(in,
                                                  Frontespizio.
                                                  dimNumeroRecordTipo75);
    // Six characters here, matching dimTotaleRecordInFile on the write side.
    this.totaleRecordInFile = readFieldBigInteger(in,
                                                  Frontespizio.
                                                  dimTotaleRecordInFile);
    this.numeroSupporti = readFieldBigInteger(in,Frontespizio.dimNumeroSupporti);
    this.numeroRecordTipo80 = readFieldBigInteger(in,Frontespizio.dimNumeroRecordTipo80);
    // Skips the line terminator so the next read on the stream starts on the following line.
    this.saltaFineRiga(in);
  }

  /**
   * The static accessors expose the width constants, letting callers size or check values without
   * an instance.
   */
  public static int getDimCampoRiservato() {
    return dimCampoRiservato;
  }

  public static int getDimDenominazioneDitta() {
    return dimDenominazioneDitta;
  }

  public String getCampoRiservato() {
    return campoRiservato;
  }

  public String getDenominazioneDitta() {
    return denominazioneDitta;
  }

  /**
   * Setters store the value as given, with no check against the field's width constant; the width
   * only comes into play when scriviOggetto calls normalizzaCampo.
   */
  public void setCampoRiservato(String value) {
    this.campoRiservato = value;
  }

  public void setDenominazioneDitta(String value) {
    this.denominazioneDitta = value;
  }

  public static int getDimComuneSedeDepositoFiscale() {
    return dimComuneSedeDepositoFiscale;
  }

  public static int getDimComuneSedeUfficioAmm() {
    return dimComuneSedeUfficioAmm;
  }

  public static int getDimIndirizzoDepositoFiscale() {
    return dimIndirizzoDepositoFiscale;
  }

  public static int getDimIndirizzoSedeUfficioAmm() {
    return dimIndirizzoSedeUfficioAmm;
  }

  public static int getDimNumeroRecordTipo10() {
    return dimNumeroRecordTipo10;
  }

  public static int getDimNumeroRecordTipo11() {
    return dimNumeroRecordTipo11;
  }

  public static int getDimNumeroRecordTipo15() {
    return dimNumeroRecordTipo15;
  }

  public static int getDimNumeroRecordTipo16() {
    return dimNumeroRecordTipo16;
  }

  public static int getDimNumeroRecordTipo20() {
    return dimNumeroRecordTipo20;
  }

  public static int getDimNumeroRecordTipo31() {
    return dimNumeroRecordTipo31;
  }

  
  public static int getDimNumeroRecordTipo32() {
    return dimNumeroRecordTipo32;
  }

  public static int getDimNumeroRecordTipo40() {
    return dimNumeroRecordTipo40;
  }

  public static int getDimNumeroRecordTipo50() {
    return dimNumeroRecordTipo50;
  }

  public static int getDimNumeroRecordTipo55() {
    return dimNumeroRecordTipo55;
  }

  public static int getDimNumeroRecordTipo60() {
    return dimNumeroRecordTipo60;
  }

  public static int getDimNumeroRecordTipo65() {
    return dimNumeroRecordTipo65;
  }

  public static int getDimNumeroRecordTipo70() {
    return dimNumeroRecordTipo70;
  }

  public static int getDimNumeroRecordTipo75() {
    return dimNumeroRecordTipo75;
  }

  
  public static int getDimNumeroSupporti() {
    return dimNumeroSupporti;
  }

  public static int getDimProvinciaDepositoFiscale() {
    return dimProvinciaDepositoFiscale;
  }

  public static int getDimProvinciaSedeUfficioAmm() {
    return dimProvinciaSedeUfficioAmm;
  }

  public static int getDimTipologiaDichiarante() {
    return dimTipologiaDichiarante;
  }

  public static int getDimTotaleRecordInFile() {
    return dimTotaleRecordInFile;
  }

  public String getComuneSedeDepositoFiscale() {
    return comuneSedeDepositoFiscale;
  }

  public String getComuneSedeUfficioAmm() {
    return comuneSedeUfficioAmm;
  }

  public String getIndirizzoDepositoFiscale() {
    return indirizzoDepositoFiscale;
  }

  public String getIndirizzoSedeUfficioAmm() {
    return indirizzoSedeUfficioAmm;
  }

  /**
   * Counter getters return the stored BigInteger: the parsed value after leggiOggetto, otherwise
   * zero or whatever a setter stored.
   */
  public BigInteger getNumeroRecordTipo10() {
    return numeroRecordTipo10;
  }

  public BigInteger getNumeroRecordTipo11() {
    return numeroRecordTipo11;
  }

  public BigInteger getNumeroRecordTipo15() {
    return numeroRecordTipo15;
  }

  public BigInteger getNumeroRecordTipo16() {
    return numeroRecordTipo16;
  }

  public BigInteger getNumeroRecordTipo20() {
    return numeroRecordTipo20;
  }

  public BigInteger getNumeroRecordTipo31() {
    return numeroRecordTipo31;
  }

  public BigInteger getNumeroRecordTipo32() {
    return numeroRecordTipo32;
  }

  
  public BigInteger getNumeroRecordTipo40() {
    return numeroRecordTipo40;
  }

  public BigInteger getNumeroRecordTipo50() {
    return numeroRecordTipo50;
  }

  public BigInteger getNumeroRecordTipo55() {
    return numeroRecordTipo55;
  }

  public BigInteger getNumeroRecordTipo60() {
    return numeroRecordTipo60;
  }

  public BigInteger getNumeroRecordTipo65() {
    return numeroRecordTipo65;
  }

  public BigInteger getNumeroRecordTipo70() {
    return numeroRecordTipo70;
  }

  public BigInteger getNumeroRecordTipo75() {
    return numeroRecordTipo75;
  }

  
  public BigInteger getNumeroSupporti() {
    return numeroSupporti;
  }

  public String getProvinciaDepositoFiscale() {
    return provinciaDepositoFiscale;
  }

  public String getProvinciaSedeUfficioAmm() {
    return provinciaSedeUfficioAmm;
  }

  public String getTipologiaDichiarante() {
    return tipologiaDichiarante;
  }

  public BigInteger getTotaleRecordInFile() {
    return totaleRecordInFile;
  }

  public void setComuneSedeDepositoFiscale(String value) {
    this.comuneSedeDepositoFiscale = value;
  }

  public void setComuneSedeUfficioAmm(String value) {
    this.comuneSedeUfficioAmm = value;
  }

  public void setIndirizzoDepositoFiscale(String value) {
    this.indirizzoDepositoFiscale = value;
  }

  public void setIndirizzoSedeUfficioAmm(String value) {
    this.indirizzoSedeUfficioAmm = value;
  }

  /**
   * Counters are not recalculated anywhere in this class, so the caller must set each one to match
   * the records it writes.
   */
  public void setNumeroRecordTipo10(BigInteger value) {
    this.numeroRecordTipo10 = value;
  }

  public void setNumeroRecordTipo11(BigInteger value) {
    this.numeroRecordTipo11 = value;
  }

  public void setNumeroRecordTipo15(BigInteger value) {
    this.numeroRecordTipo15 = value;
  }

  public void setNumeroRecordTipo16(BigInteger value) {
    this.numeroRecordTipo16 = value;
  }

  public void setNumeroRecordTipo20(BigInteger value) {
    this.numeroRecordTipo20 = value;
  }

  public void setNumeroRecordTipo31(BigInteger value) {
    this.numeroRecordTipo31 = value;
  }

  
  public void setNumeroRecordTipo32(BigInteger value) {
    this.numeroRecordTipo32 = value;
  }

  public void setNumeroRecordTipo40(BigInteger value) {
    this.numeroRecordTipo40 = value;
  }

  public void setNumeroRecordTipo50(BigInteger value) {
    this.numeroRecordTipo50 = value;
  }

  public void setNumeroRecordTipo55(BigInteger value) {
    this.numeroRecordTipo55 = value;
  }

  public void setNumeroRecordTipo60(BigInteger value) {
    this.numeroRecordTipo60 = value;
  }

  public void setNumeroRecordTipo65(BigInteger value) {
    this.numeroRecordTipo65 = value;
  }

  public void setNumeroRecordTipo70(BigInteger value) {
    this.numeroRecordTipo70 = value;
  }

  public void setNumeroRecordTipo75(BigInteger value) {
    this.numeroRecordTipo75 = value;
  }

  
  public void setNumeroSupporti(BigInteger value) {
    this.numeroSupporti = value;
  }

  public void setProvinciaDepositoFiscale(String value) {
    this.provinciaDepositoFiscale = value;
  }

  public void setProvinciaSedeUfficioAmm(String value) {
    this.provinciaSedeUfficioAmm = value;
  }

  public void setTipologiaDichiarante(String value) {
    this.tipologiaDichiarante = value;
  }

  /**
   * Stores the six-wide total as given; nothing in this class relates it to the per-type counters.
   */
  public void setTotaleRecordInFile(BigInteger value) {
    this.totaleRecordInFile = value;
  }

  /**
   * Sets the in-memory total, which scriviOggetto does not output.
   */
  public void setNumeroTotaleRecord(BigInteger numeroTotaleRecord) {
    this.numeroTotaleRecord = numeroTotaleRecord;
  }
  public static int getDimNumeroRecordTipo80() {
    return dimNumeroRecordTipo80;
  }
  public BigInteger getNumeroRecordTipo80() {
    return numeroRecordTipo80;
  }
  /**
   * Stores the value written in the final slot of the line, after numeroSupporti.
   */
  public void setNumeroRecordTipo80(BigInteger numeroRecordTipo77) {
    this.numeroRecordTipo80 = numeroRecordTipo77;
  }
  /**
   * Returns whatever setNumeroTotaleRecord last stored, or zero; leggiOggetto leaves it unchanged.
   */
  public BigInteger getNumeroTotaleRecord() {
    return numeroTotaleRecord;
  }
  
}
