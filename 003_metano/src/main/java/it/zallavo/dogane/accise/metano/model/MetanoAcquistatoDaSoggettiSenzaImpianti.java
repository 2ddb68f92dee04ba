/*
 * Holds one detail line listing metano quantities by supplier origin (own, national, EU and
 * non-EU), together with the supplier identifiers, a total and the quadro letter C. getNewObject
 * seeds a new line with the year, excise code and month taken from a ProspettoConsumo's header.
 * scriviOggetto and leggiOggetto serialise the ten fields in one shared fixed order after the
 * MetanoRecord prefix. clone copies a line field by field through the setters. Overriding
 * setTipoRecord ties the record type to the letter, so the letter returns to C whenever the type
 * is set.
 */
package it.zallavo.dogane.accise.metano.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * <p>Title: MetanoAcquistatoDaSoggettiSenzaImpianti</p>
 *
 */
public class MetanoAcquistatoDaSoggettiSenzaImpianti extends MetanoRecord {

  /**
   * Starts as C and is forced back to C by setTipoRecord, so a value from setLetteraIdQuadro or
   * leggiOggetto lasts only until the next setTipoRecord call.
   */
  private String letteraIdQuadro = "C";

  /**
   * A single-character numeric slot on the line.
   */
  private BigInteger tipoRigo = BigInteger.valueOf(0);

  private BigInteger metanoDiProprieta = BigInteger.valueOf(0);

  private String codiceAccisaFornitoreNazionale = "";

  private BigInteger metanoFornitoreNazionale = BigInteger.valueOf(0);

  private String codiceAccisaFornitoreUE = "";

  private BigInteger metanoFornitoreUE = BigInteger.valueOf(0);

  private String statoEsteroMetanoFornitoreExtraUE = "";

  private BigInteger metanoFornitoreExtraUE = BigInteger.valueOf(0);

  /**
   * Stored as given by setTotale or leggiOggetto; this class does not derive it from the other
   * amounts.
   */
  private BigInteger totale = BigInteger.valueOf(0);

  /**
   * Widths in characters, shared by writer and reader; together they add 116 characters after the
   * base part: 1 + 1 + 13 + 9 + 13 + 20 + 13 + 20 + 13 + 13.
   */
  public static final int dimLetteraIdQuadro = 1;

  public static final int dimTipoRigo = 1;

  public static final int dimMetanoDiProprieta = 13;

  public static final int dimCodiceAccisaFornitoreNazionale = 9;

  public static final int dimMetanoFornitoreNazionale = 13;

  public static final int dimCodiceAccisaFornitoreUE = 20;

  public static final int dimMetanoFornitoreUE = 13;

  public static final int dimStatoEsteroMetanoFornitoreExtraUE = 20;

  public static final int dimMetanoFornitoreExtraUE = 13;

  public static final int dimTotale = 13;

  /**
   * Copies only the declaration year, excise code and month from the header. The record type,
   * provincia and every amount keep their defaults, so the caller sets them before writing. A null
   * prospettoConsumo, or a null header returned from it, ends in a NullPointerException here.
   */
  public static MetanoAcquistatoDaSoggettiSenzaImpianti getNewObject(
      ProspettoConsumo prospettoConsumo) {
    MetanoAcquistatoDaSoggettiSenzaImpianti retvalue = new
        MetanoAcquistatoDaSoggettiSenzaImpianti();
    Frontespizio frontespizio = prospettoConsumo.getFrontespizio();
    retvalue.setAnnoDichiarazione(frontespizio.getAnnoDichiarazione());
    retvalue.setCodiceAccisa(frontespizio.getCodiceAccisa());
    retvalue.setMese(frontespizio.getMese());
    return retvalue;
  }

  /**
   * Emits the base prefix, then the ten fields in the order leggiOggetto reads them, then the line
   * end. Text and numeric fields alternate, so each position must keep its matching
   * normalizzaCampo overload and width.
   */
  public void scriviOggetto(OutputStream out) throws IOException {
    super.scriviOggetto(out);
    out.write(normalizzaCampo(this.letteraIdQuadro,
                              MetanoAcquistatoDaSoggettiSenzaImpianti.dimLetteraIdQuadro));
    out.write(normalizzaCampo(this.tipoRigo,
                              MetanoAcquistatoDaSoggettiSenzaImpianti.dimTipoRigo));
    out.write(normalizzaCampo(this.metanoDiProprieta,
                              MetanoAcquistatoDaSoggettiSenzaImpianti.dimMetanoDiProprieta));
    out.write(normalizzaCampo(this.codiceAccisaFornitoreNazionale,
                              MetanoAcquistatoDaSoggettiSenzaImpianti.dimCodiceAccisaFornitoreNazionale));
    out.write(normalizzaCampo(this.metanoFornitoreNazionale,
                              MetanoAcquistatoDaSoggettiSenzaImpianti.dimMetanoFornitoreNazionale));
    out.write(normalizzaCampo(this.codiceAccisaFornitoreUE,
                              MetanoAcquistatoDaSoggettiSenzaImpianti.dimCodiceAccisaFornitoreUE));
    out.write(normalizzaCampo(this.metanoFornitoreUE,
                              MetanoAcquistatoDaSoggettiSenzaImpianti.dimMetanoFornitoreUE));
    out.write(normalizzaCampo(this.statoEsteroMetanoFornitoreExtraUE,
                              MetanoAcquistatoDaSoggettiSenzaImpianti.dimStatoEsteroMetanoFornitoreExtraUE));
    out.write(normalizzaCampo(this.metanoFornitoreExtraUE,
                              MetanoAcquistatoDaSoggettiSenzaImpianti.dimMetanoFornitoreExtraUE));
    out.write(normalizzaCampo(this.totale,
                              MetanoAcquistatoDaSoggettiSenzaImpianti.dimTotale));
    this.scriviFineRiga(out);
  }

  /**
   * Reads one line in exactly the sequence scriviOggetto writes it; here letteraIdQuadro is taken
   * from the input rather than forced to C.
   */
  public void leggiOggetto(InputStream in) throws IOException {
    super.leggiOggetto(in);
    this.letteraIdQuadro = readFieldString(in,
                                           MetanoAcquistatoDaSoggettiSenzaImpianti.
                                           dimLetteraIdQuadro);
    this.tipoRigo = readFieldBigInteger(in,
                                        MetanoAcquistatoDaSoggettiSenzaImpianti.
                                        dimTipoRigo);
    this.metanoDiProprieta = readFieldBigInteger(in,
        MetanoAcquistatoDaSoggettiSenzaImpianti.
        dimMetanoDiProprieta);
    this.codiceAccisaFornitoreNazionale = readFieldString(in,
        MetanoAcquistatoDaSoggettiSenzaImpianti.
        dimCodiceAccisaFornitoreNazionale);
    this.metanoFornitoreNazionale = readFieldBigInteger(in,
        MetanoAcquistatoDaSoggettiSenzaImpianti.
        dimMetanoFornitoreNazionale);
    this.codiceAccisaFornitoreUE = readFieldString(in,
        MetanoAcquistatoDaSoggettiSenzaImpianti.
        dimCodiceAccisaFornitoreUE);
    this.metanoFornitoreUE = readFieldBigInteger(in,
        MetanoAcquistatoDaSoggettiSenzaImpianti.
        dimMetanoFornitoreUE);
    this.statoEsteroMetanoFornitoreExtraUE = readFieldString(in,
        MetanoAcquistatoDaSoggettiSenzaImpianti.
        dimStatoEsteroMetanoFornitoreExtraUE);
    this.metanoFornitoreExtraUE = readFieldBigInteger(in,
        MetanoAcquistatoDaSoggettiSenzaImpianti.
        dimMetanoFornitoreExtraUE);
    this.totale = readFieldBigInteger(in,
                                      MetanoAcquistatoDaSoggettiSenzaImpianti.
                                      dimTotale);
    this.saltaFineRiga(in);
  }

  public String getCodiceAccisaFornitoreNazionale() {
    return codiceAccisaFornitoreNazionale;
  }

  public String getCodiceAccisaFornitoreUE() {
    return codiceAccisaFornitoreUE;
  }

  public String getLetteraIdQuadro() {
    return letteraIdQuadro;
  }

  public BigInteger getMetanoDiProprieta() {
    return metanoDiProprieta;
  }

  public BigInteger getMetanoFornitoreExtraUE() {
    return metanoFornitoreExtraUE;
  }

  public BigInteger getMetanoFornitoreNazionale() {
    return metanoFornitoreNazionale;
  }

  public BigInteger getMetanoFornitoreUE() {
    return metanoFornitoreUE;
  }

  public String getStatoEsteroMetanoFornitoreExtraUE() {
    return statoEsteroMetanoFornitoreExtraUE;
  }

  public BigInteger getTipoRigo() {
    return tipoRigo;
  }

  public BigInteger getTotale() {
    return totale;
  }

  public void setCodiceAccisaFornitoreNazionale(String value) {
    this.codiceAccisaFornitoreNazionale = value;
  }

  public void setCodiceAccisaFornitoreUE(String value) {
    this.codiceAccisaFornitoreUE = value;
  }

  public void setLetteraIdQuadro(String value) {
    this.letteraIdQuadro = value;
  }

  /**
   * Amount setters keep the reference as passed; the value reaches the file only when
   * scriviOggetto formats it to 13 characters.
   */
  public void setMetanoDiProprieta(BigInteger value) {
    this.metanoDiProprieta = value;
  }

  public void setMetanoFornitoreExtraUE(BigInteger value) {
    this.metanoFornitoreExtraUE = value;
  }

  public void setMetanoFornitoreNazionale(BigInteger value) {
    this.metanoFornitoreNazionale = value;
  }
  
  /**
   * Calls the base setter first, then resets the letter, so any change of record type also leaves
   * letteraIdQuadro at C.
   */
  public void setTipoRecord(BigInteger bigInteger) {
	    super.setTipoRecord(bigInteger);
	    this.setLetteraIdQuadro("C");
	  	    
  }
  

  public void setMetanoFornitoreUE(BigInteger value) {
    this.metanoFornitoreUE = value;
  }

  public void setStatoEsteroMetanoFornitoreExtraUE(String value) {
    this.statoEsteroMetanoFornitoreExtraUE = value;
  }

  public void setTipoRigo(BigInteger value) {
    this.tipoRigo = value;
  }

  public void setTotale(BigInteger value) {
    this.totale = value;
  }

  /**
   * Builds a fresh object through setters instead of calling super.clone. BigInteger and String
   * are immutable, so sharing their references is enough. Because setTipoRecord runs after
   * setLetteraIdQuadro, the copy's letter ends up C even if the source held another value.
   */
  public Object clone() throws CloneNotSupportedException {
    MetanoAcquistatoDaSoggettiSenzaImpianti clonato = new
        MetanoAcquistatoDaSoggettiSenzaImpianti();
    clonato.setAnnoDichiarazione(this.getAnnoDichiarazione());
    clonato.setCodiceAccisa(this.getCodiceAccisa());
    clonato.setLetteraIdQuadro(this.getLetteraIdQuadro());
    clonato.setTipoRigo(this.getTipoRigo());
    clonato.setTipoRecord(this.getTipoRecord());
    clonato.setMese(this.getMese());
    clonato.setProvincia(this.getProvincia());
    clonato.setCodiceAccisaFornitoreNazionale(this.getCodiceAccisaFornitoreNazionale());
    clonato.setMetanoFornitoreNazionale(this.getMetanoFornitoreNazionale());
    clonato.setMetanoDiProprieta(this.getMetanoDiProprieta());
    clonato.setCodiceAccisaFornitoreUE(this.getCodiceAccisaFornitoreUE());
    clonato.setMetanoFornitoreUE(this.getMetanoFornitoreUE());
    clonato.setStatoEsteroMetanoFornitoreExtraUE(this.
                                                 getStatoEsteroMetanoFornitoreExtraUE());
    clonato.setMetanoFornitoreExtraUE(this.getMetanoFornitoreExtraUE());
    clonato.setTotale(this.getTotale());
    return clonato;
  }

}
