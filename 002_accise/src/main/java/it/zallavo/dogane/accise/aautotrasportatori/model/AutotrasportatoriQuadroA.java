/*
 * Models one vehicle's quadro A consumption line as a fixed-width text record. scriviOggetto
 * writes the superclass part and then each own field at its set width, and leggiOggetto reads them
 * back in the same order and widths. Written records are numbered through the shared static
 * counter in Contatori, so the order of writing decides each record's progressive.
 */
package it.zallavo.dogane.accise.aautotrasportatori.model;

import it.zallavo.dogane.accise.aautotrasportatori.config.Contatori;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Record di tipo quadro A con i consumi di un veicolo
 */
public class AutotrasportatoriQuadroA  extends AutotrasportatoriRecord
{
	// membri

	private BigInteger progressivoRecord = BigInteger.valueOf(0L);
	/**
	 * Defaults are zero or empty, so a fresh record holds no nulls; while litriConsumati and
	 * chilometriPercorsi stay at zero, scriviOggetto skips the record.
	 */
	private String targa = "";
	private String titoloPossesso = "";
	private BigInteger dataInizioPossesso = BigInteger.valueOf(0L);
	private BigInteger dataFinePossesso = BigInteger.valueOf(0L);
	private BigInteger numeroFatture = BigInteger.valueOf(0L);
	private BigInteger numeroSchede = BigInteger.valueOf(0L);
	private BigInteger litriConsumati = BigInteger.valueOf(0L);
	private BigInteger chilometriPercorsi = BigInteger.valueOf(0L);
    private BigDecimal importo = BigDecimal.valueOf(0L, 0);
    private String tipoQuadroA = "";

	// dimensioni dei membri

	private static final int dimProgressivoRecord = 4;
	/**
	 * Widths of each field on the line; reading and writing both use them, so changing one shifts
	 * every later field for readers and writers alike.
	 */
	private static final int dimTarga= 12;
	private static final int dimTitoloPossesso = 1;
	private static final int dimDataInizioPossesso = 4;
	private static final int dimDataFinePossesso = 4;
	private static final int dimNumeroFatture = 4;
	private static final int dimNumeroSchede = 4;
	private static final int dimLitriConsumati = 10;
	private static final int dimChilometriPercorsi = 14;
    private static final int dimImportoInt = 10;
    private static final int dimImportoDec = 2;
	private static int progRecQuadroA1 = 0;
    private static final int dimTipoQuadroA = 1;

	// aliquote dei quadri A1 e A2

	public static final BigDecimal ALIQUOTA_QUADRO_A1_OLD = new BigDecimal("0.00978609");
	/**
	 * Rates are built from strings so BigDecimal keeps exactly the digits shown, e.g. 0.01278609
	 * with scale 8.
	 */
	public static final BigDecimal ALIQUOTA_QUADRO_A1 = new BigDecimal("0.01278609");
	public static final BigDecimal ALIQUOTA_QUADRO_A2 = new BigDecimal("0.01978609");

   /**
    * Only the year, partita IVA and its progressive come from the frontespizio; every other field
    * keeps its default. A null prospettoConsumo or frontespizio ends in a NullPointerException.
    */
   public static AutotrasportatoriQuadroA getNewObject(ProspettoConsumo prospettoConsumo){

    AutotrasportatoriQuadroA retvalue=new AutotrasportatoriQuadroA();



        final Frontespizio frontespizio = prospettoConsumo.getFrontespizio();

             retvalue.setAnnoDic   (frontespizio.getAnnoDic());
             retvalue.setPartitaIva(frontespizio.getPartitaIva());
             retvalue.setProgPartitaIva(frontespizio.getProgPartitaIva());

        return retvalue;
    }

   /**
   * Scrive il record assegnandogli il progressivo del file.
   * I record con litri consumati o chilometri percorsi a zero non vengono scritti.
   *


	 @param outputStream    OutputStream per la scrittura
	 <br/>
	*/

	public void scriviOggetto(OutputStream outputStream) throws IOException{


		// A null type makes the method write nothing and leave the counter untouched.
		if (this.tipoQuadroA == null)
			return;


        // Zero litres or zero kilometres drop the record before the counter moves, so written
        // records get consecutive numbers: of three records where the second has zero km, the
        // first and third get 1 and 2.
        if(litriConsumati.equals(BigInteger.ZERO)
            || chilometriPercorsi.equals(BigInteger.ZERO))
                return;
			
		// The counter is static and shared by every instance; Contatori.azzeraCounters sets it
		// back to 0 so a new file starts again from 1.
		Contatori.PROGRESSIVO_FILE_QUADRO_A1++;

		// The record's own progressive is kept aside and swapped for the file progressive only
		// while writing, so the object holds its old value after the call.
		BigInteger progressivoRecordShadow = this.progressivoRecord;

		this.progressivoRecord = new BigInteger(Contatori.PROGRESSIVO_FILE_QUADRO_A1+"");

		// Superclass fields come first on the line, then the quadro A fields in the order
		// leggiOggetto expects.
		super.scriviOggetto(outputStream);

		outputStream.write(normalizzaCampo(progressivoRecord,dimProgressivoRecord) );
		outputStream.write(normalizzaCampo(targa,dimTarga) );
		outputStream.write(normalizzaCampo(titoloPossesso,dimTitoloPossesso) );
		outputStream.write(normalizzaCampo(dataInizioPossesso,dimDataInizioPossesso) );
		outputStream.write(normalizzaCampo(dataFinePossesso,dimDataFinePossesso) );
		outputStream.write(normalizzaCampo(numeroFatture,dimNumeroFatture) );
		outputStream.write(normalizzaCampo(numeroSchede,dimNumeroSchede) );
		outputStream.write(normalizzaCampo(litriConsumati,dimLitriConsumati) );
		outputStream.write(normalizzaCampo(chilometriPercorsi,dimChilometriPercorsi) );
		outputStream.write(normalizzaCampo(importo,dimImportoInt,dimImportoDec));
		outputStream.write(normalizzaCampo(tipoQuadroA,dimTipoQuadroA) );

		scriviFineRiga(outputStream);

		this.progressivoRecord = progressivoRecordShadow;

	}

	/**
	 Legge un oggetto dall'inputStream di invocazione

	 @param inputStream    inputStream per la lettura
	 <br/>
	*/
	public void leggiOggetto(InputStream inputStream) throws IOException{


        // Reads the superclass part first, mirroring scriviOggetto, then each field at the same
        // width; the progressive read back is the file number that was written.
        super.leggiOggetto(inputStream);

		progressivoRecord = readFieldBigInteger(inputStream,dimProgressivoRecord);
		targa = readFieldString(inputStream,dimTarga);
		titoloPossesso = readFieldString(inputStream,dimTitoloPossesso);
		dataInizioPossesso = readFieldBigInteger(inputStream,dimDataInizioPossesso);
		dataFinePossesso = readFieldBigInteger(inputStream,dimDataFinePossesso);
		numeroFatture = readFieldBigInteger(inputStream,dimNumeroFatture);
		numeroSchede = readFieldBigInteger(inputStream,dimNumeroSchede);
		litriConsumati = readFieldBigInteger(inputStream,dimLitriConsumati);
		chilometriPercorsi = readFieldBigInteger(inputStream,dimChilometriPercorsi);
        importo = readFieldBigDecimal(inputStream,dimImportoInt,dimImportoDec);
		tipoQuadroA = readFieldString(inputStream,dimTipoQuadroA);
        // Consumes the line end so the next read starts at the following record.
        saltaFineRiga(inputStream);


	}

	/**
	 * Builds a new instance through setters rather than super.clone, also copying inherited
	 * partita IVA, year and record type. The shared BigInteger, BigDecimal and String values are
	 * immutable, so neither copy can change the other; a newly added field must be copied here
	 * too.
	 */
	public Object clone() throws CloneNotSupportedException {

		AutotrasportatoriQuadroA clonato = new AutotrasportatoriQuadroA();
		clonato.setProgressivoRecord(this.progressivoRecord);
		clonato.setTarga(this.targa);
		clonato.setTitoloPossesso(this.titoloPossesso);
		clonato.setDataInizioPossesso(this.dataInizioPossesso);
		clonato.setDataFinePossesso(this.dataFinePossesso);
		clonato.setNumeroFatture(this.numeroFatture);
		clonato.setNumeroSchede(this.numeroSchede);
		clonato.setLitriConsumati(this.litriConsumati);
		clonato.setChilometriPercorsi(this.chilometriPercorsi);
		clonato.setImporto(this.importo);
		clonato.setTipoQuadroA(this.tipoQuadroA);
		clonato.setPartitaIva(this.getPartitaIva());
		clonato.setProgPartitaIva(this.getProgPartitaIva());
		clonato.setAnnoDic(this.getAnnoDic());
		clonato.setTipoRecord(this.getTipoRecord());

		return clonato;
	}

	// getter statici

	public static int getDimChilometriPercorsi() {
		return dimChilometriPercorsi;
	}
	public static int getDimDataFinePossesso() {
		return dimDataFinePossesso;
	}
	public static int getDimDataInizioPossesso() {
		return dimDataInizioPossesso;
	}
    public static int getDimImportoDec() {
        return dimImportoDec;
    }
    public static int getDimImportoInt() {
        return dimImportoInt;
    }
	public static int getDimLitriConsumati() {
		return dimLitriConsumati;
	}
	public static int getDimNumeroFatture() {
		return dimNumeroFatture;
	}
	public static int getDimNumeroSchede() {
		return dimNumeroSchede;
	}
	public static int getDimProgressivoRecord() {
		return dimProgressivoRecord;
	}
	public static int getDimTarga() {
		return dimTarga;
	}
	public static int getDimTitoloPossesso() {
		return dimTitoloPossesso;
	}

	// getter

	public BigInteger getChilometriPercorsi() {
		return chilometriPercorsi;
	}
	public BigInteger getDataFinePossesso() {
		return dataFinePossesso;
	}
	public BigInteger getDataInizioPossesso() {
		return dataInizioPossesso;
	}
	public BigDecimal getImporto() {
		return importo;
	}
	public BigInteger getLitriConsumati() {
		return litriConsumati;
	}
	public BigInteger getNumeroFatture() {
		return numeroFatture;
	}
	public BigInteger getNumeroSchede() {
		return numeroSchede;
	}
	public BigInteger getProgressivoRecord() {
		return progressivoRecord;
	}
	public String getTarga() {
		return targa;
	}
	public String getTitoloPossesso() {
		return titoloPossesso;
	}

	// setter

	public void setChilometriPercorsi(BigInteger valore) {
		this.chilometriPercorsi = valore;
	}
	public void setDataFinePossesso(BigInteger valore) {
		this.dataFinePossesso = valore;
	}
	public void setDataInizioPossesso(BigInteger valore) {
		this.dataInizioPossesso = valore;
	}

    public void setImporto(BigDecimal importoIn) {
        this.importo = importoIn;
	}


	/**
	 * No check is made; zero here, as in setChilometriPercorsi, makes scriviOggetto skip the
	 * record.
	 */
	public void setLitriConsumati(BigInteger valore) {
		this.litriConsumati = valore;
	}

	public void setNumeroFatture(BigInteger valore) {
		this.numeroFatture = valore;
	}
	public void setNumeroSchede(BigInteger valore) {
		this.numeroSchede = valore;
	}
	/**
	 * A value set here is replaced during scriviOggetto by the file counter and then restored, so
	 * it never reaches the output.
	 */
	public void setProgressivoRecord(BigInteger valore) {
		this.progressivoRecord = valore;
	}
	public void setTarga(String valore) {
		this.targa = valore;
	}

	public void setTitoloPossesso(String valore) {
		this.titoloPossesso = valore;
	}

	/**
	 * @return the tipoQuadroA
	 */
	public String getTipoQuadroA() {
		return tipoQuadroA;
	}
	/**
	 * @param valore the tipoQuadroA to set
	 */
	public void setTipoQuadroA(String valore) {
		this.tipoQuadroA = valore;
	}


    public Object[] getQuadroToArray(){

  //Se la data ha tre cifre si aggiunge uno 0 davanti al giorno
    	
    	String strDtIn = String.format("%03d", this.dataInizioPossesso);
    	// The date is read as a day-then-month number; %03d pads it to at least three digits, so
    	// 512 gives "512" and 0 gives "000".
    	int lenDtInizio = strDtIn.length();
    	boolean lenIn = (lenDtInizio == 3) ;
    	
    	// With three digits the first is the day and gets a leading zero, while the last two are
    	// the month: 512 becomes 05/12. Otherwise the first two are the day and the rest the
    	// month, so 1503 becomes 15/03.
    	String dtInizioGG = lenIn ? "0" + strDtIn.substring(0,1):strDtIn.substring(0,2);
    	String dtInizioMM = lenIn ? strDtIn.substring(1):strDtIn.substring(2);
    	
    	// The end date follows the same rule, so a zero end date shows as 00/00.
    	String strDtFi = String.format("%03d", this.dataFinePossesso);
    	int lenDtFine = strDtFi.length();
    	boolean lenFi = (lenDtFine  == 3) ;
    	
    	String dtFineGG = lenFi ? "0" + strDtFi.substring(0,1):strDtFi.substring(0,2);
    	String dtFineMM = lenFi ? strDtFi.substring(1):strDtFi.substring(2);    	
    	
    	return new Object[]{
    			this.targa,
    			this.titoloPossesso,
            	((dtInizioGG +"/" + dtInizioMM)),
            	(dtFineGG +"/" + dtFineMM),

                this.numeroFatture,
                this.numeroSchede,
                this.litriConsumati,
                this.chilometriPercorsi,
                this.importo
        };
    }
	
}
