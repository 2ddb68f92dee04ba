/*
 * Writes and reads the common header that each transport-operator record puts after the base
 * record fields: a fixed marker, the declaration year, the VAT number, its progressive and the
 * record type, each at a fixed width. scriviOggetto and leggiOggetto handle the fields in the same
 * order, so a change to one must be mirrored in the other. leggiOggetto also rejects declarations
 * older than the year configured in AnniDichiarazione. Subclasses call super first and then append
 * their own fields.
 */
package it.zallavo.dogane.accise.aautotrasportatori.model;

import it.zallavo.dogane.accise.aautotrasportatori.util.AnniDichiarazione;
import it.zallavo.dogane.accise.model.AbstractRecord;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

public abstract class AutotrasportatoriRecord extends AbstractRecord{
    private static final long serialVersionUID = 1L;
    /**
     * Marker written at the start of every header; on read it is skipped and never compared.
     */
    private final static String valoreFisso = "CAR100";
    /**
     * Numeric fields start at zero and the VAT number at an empty string, so a record with nothing
     * set still has a value for every field.
     */
    private BigInteger annoDic=BigInteger.ZERO;
    private String partitaIva="";
    private BigInteger progPartitaIva=BigInteger.valueOf(0);

    private BigInteger tipoRecord=BigInteger.valueOf(0);

    private static final int dimValoreFisso = 6;
    private static final int dimAnnoDic = 4;
    private static final int dimPartitaIvaItaliana = 12;
    private static final int dimProgPartitaIva = 2;
    private static final int dimTipoRecord = 2;

    /* indica se scrivere il quadro B a zero */
    public static boolean QUADRO_B_ZERO = true;

    /**
     * @param in
    */
   public void impostaCampiComuni(AbstractRecord in) {
       // Throws ClassCastException unless the source is also an AutotrasportatoriRecord;
       // tipoRecord is not copied, so each record keeps its own type.
       AutotrasportatoriRecord origine = (AutotrasportatoriRecord) in;
       partitaIva=origine.getPartitaIva();
       progPartitaIva=origine.getProgPartitaIva();
       annoDic=origine.getAnnoDic();
   }
    /**
     * @param out
     * @throws IOException
    */
   @Override
   public void scriviOggetto(OutputStream out) throws IOException {
	   super.scriviOggetto(out);
       // The widths 6 + 4 + 12 + 2 + 2 give the 26 header positions that leggiOggetto requests in
       // the same order.
       out.write(normalizzaCampo(valoreFisso, dimValoreFisso));
       out.write(normalizzaCampo(annoDic,dimAnnoDic));
       out.write(normalizzaCampo(partitaIva,dimPartitaIvaItaliana));
       out.write(normalizzaCampo(progPartitaIva,dimProgPartitaIva));
       out.write(normalizzaCampo(tipoRecord,dimTipoRecord));
   }

   /**
     * @param in
     * @throws IOException
    */
   @Override
   public void leggiOggetto(InputStream in) throws IOException {
	   super.leggiOggetto(in);
       // The marker is read only to move the stream past its six positions.
       readFieldString(in, dimValoreFisso);
       annoDic=readFieldBigInteger(in, dimAnnoDic);
       // guarda se l'anno e' un anno consentito
       try{
           String annoCambiamentoTracciato = AnniDichiarazione.ANNO_CAMBIAMENTO_TRACCIATO.anno;
           // The year is checked before the remaining fields are read, so a rejected file leaves
           // annoDic set and the other fields unchanged; with a threshold of 2010, for example,
           // 2009 fails and 2010 passes.
           if(annoDic.intValue()<Integer.parseInt(annoCambiamentoTracciato)) {
               String msgErr = "Impossibile aprire la dichiarazione di anni precedenti al "+annoCambiamentoTracciato;
               throw new IOException(msgErr);
           }
       }catch(NumberFormatException nfEx) {
           throw new IOException("Impossibile Aprire il File: File Danneggiato. (Err.Code: NFE)");
       }
       partitaIva=readFieldString(in, dimPartitaIvaItaliana);
       progPartitaIva=readFieldBigInteger(in, dimProgPartitaIva);
       tipoRecord=readFieldBigInteger(in, dimTipoRecord);
   }


    /**
     * @return
    */
    public static String getValoreFisso() {
        return valoreFisso;
    }
    /**
     * @return
    */
    public static int getDimAnnoDic() {
        return dimAnnoDic;
    }
    /**
     * @return
    */
    public static int getDimPartitaIvaItaliana() {
        return dimPartitaIvaItaliana;
    }
    /**
     * @return
    */
    public static int getDimProgPartitaIva() {
        return dimProgPartitaIva;
    }
    /**
     * @return
    */
    public static int getDimTipoRecord() {
        return dimTipoRecord;
    }
    /**
     * @return
    */
    public static int getDimValoreFisso() {
        return dimValoreFisso;
    }
    /**
     * @return
    */
    public BigInteger getProgPartitaIva() {
        return progPartitaIva;
    }
    /**
     * @return
     * @see it.zallavo.dogane.accise.model.AbstractRecord#getTipoRecord()
    */
    @Override
    public BigInteger getTipoRecord() {
        return tipoRecord;
    }
    /**
     * @param integer
    */
    public void setProgPartitaIva(BigInteger integer) {
        progPartitaIva = integer;
    }
    /**
     * @param integer
    */
    public void setTipoRecord(BigInteger integer) {
        tipoRecord = integer;
    }
    /**
     * @return Returns the annoDic.
     */
    public BigInteger getAnnoDic() {
        return annoDic;
    }
    /**
     * @param integer The annoDic to set.
     */
    public void setAnnoDic(BigInteger integer) {
        annoDic = integer;
    }
    /**
     * @return Returns the partitaIva.
     */
    public String getPartitaIva() {
        return partitaIva;
    }
    /**
     * @param string The partitaIva to set.
     */
    public void setPartitaIva(String string) {
        partitaIva = string;
    }
	
	/**
	 * Returns null unless a subclass overrides it, so callers must check the result.
	 */
	public Object[] getQuadroToArray() {
		return null;
	}
}
