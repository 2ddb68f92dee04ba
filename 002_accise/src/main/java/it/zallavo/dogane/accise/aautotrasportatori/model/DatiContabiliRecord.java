/*
 * Writes and reads one accounting data line: the common header from AutotrasportatoriRecord, then
 * a record progressive, a row number, total litres and the credit amount, ended by a line
 * terminator. On write, the record progressive comes from the shared Contatori counter, which is
 * advanced once per call, not from the object.
 */
package it.zallavo.dogane.accise.aautotrasportatori.model;

import it.zallavo.dogane.accise.aautotrasportatori.config.Contatori;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

public class DatiContabiliRecord extends AutotrasportatoriRecord{

    /**
     * Overwritten on each write from the shared counter, so a value read by leggiOggetto lasts
     * only until the next write.
     */
    private BigInteger progressivoRecord=BigInteger.valueOf(0);
    private BigInteger progressivoRiga=BigInteger.valueOf(0);
    private BigInteger totaleLitri = BigInteger.valueOf(0);
    private BigDecimal totaleImportoCredito = BigDecimal.valueOf(0);

    public static final int dimProgressivoRecord=4;
    /**
     * The row number gets a single position, and the credit amount is split into 12 integer and 2
     * decimal positions.
     */
    public static final int dimProgressivoRiga=1;
    public static final int dimTotaleLitri=12;
    public static final int dimImpACreditoInt=12;
    public static final int dimImpACreditoDec=2;
    /**
     * @param litri
     * @param importi
     * @param riga
     */
    public DatiContabiliRecord(BigInteger litri, BigDecimal importi, BigInteger riga) {
        // Values are stored as passed; the header fields keep their defaults until they are set or
        // copied with impostaCampiComuni.
        super();
        totaleLitri=litri;
        totaleImportoCredito=importi;
        progressivoRiga=riga;
    }

    public DatiContabiliRecord() {
        super();
    }

	/**
	 * @param out
	 * @throws IOException
	*/
	@Override
	public void scriviOggetto(OutputStream out) throws IOException {
	    super.scriviOggetto(out);
	    // The counter is static and shared, so numbering follows the writes made since it was last
	    // set: if it holds 3, this record is written as 4, and writing the same object twice gives
	    // it two numbers.
	    Contatori.PROGRESSIVO_DATI_CONTABILI++;
	    progressivoRecord= new BigInteger(Contatori.PROGRESSIVO_DATI_CONTABILI+"");
		out.write(normalizzaCampo(progressivoRecord,dimProgressivoRecord));
		out.write(normalizzaCampo(progressivoRiga,dimProgressivoRiga));
		out.write(normalizzaCampo(totaleLitri,dimTotaleLitri));
		out.write(normalizzaCampo(totaleImportoCredito,dimImpACreditoInt,dimImpACreditoDec));
		scriviFineRiga(out);
	}


	/**
	 * @param in
	 * @throws IOException
	*/
	@Override
	public void leggiOggetto(InputStream in) throws IOException {
	    super.leggiOggetto(in);
	    progressivoRecord=readFieldBigInteger(in,dimProgressivoRecord);
		progressivoRiga=readFieldBigInteger(in,dimProgressivoRiga);
		totaleLitri=readFieldBigInteger(in,dimTotaleLitri);
		totaleImportoCredito=readFieldBigDecimal(in,dimImpACreditoInt,dimImpACreditoDec);
		// Consumes the line terminator written by scriviFineRiga so the next record starts at its
		// first field.
		saltaFineRiga(in);
	}
	/**
     * @return Returns the progressivoRiga.
     */
    public BigInteger getProgressivoRiga() {
        return progressivoRiga;
    }
    /**
     * @return Returns the totaleImportoCredito.
     */
    public BigDecimal getTotaleImportoCredito() {
        return totaleImportoCredito;
    }
    /**
     * @return Returns the totaleLitri.
     */
    public BigInteger getTotaleLitri() {
        return totaleLitri;
    }
	/**
	 * @param totaleLitri The totaleLitri to set.
	 */
	public void setTotaleLitri(BigInteger totaleLitri) {
		this.totaleLitri = totaleLitri;
	}
	/**
	 * @param totaleImportoCredito The totaleImportoCredito to set.
	 */
	public void setTotaleImportoCredito(BigDecimal totaleImportoCredito) {
		this.totaleImportoCredito = totaleImportoCredito;
	}
}
