package it.zallavo.dogane.accise.aautotrasportatori.model;

import it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriFrame;
import it.zallavo.dogane.accise.aautotrasportatori.ui.quadri.Quadro;
import it.zallavo.dogane.accise.aautotrasportatori.util.GenericUtils;
import it.zallavo.dogane.accise.aautotrasportatori.util.QuadroAutotrasportatoriUtil;
import it.zallavo.dogane.accise.model.AbstractRecord;
import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.risorse.Risorse;
import it.zallavo.dogane.accise.util.ComparatorListModel;
import it.zallavo.dogane.accise.util.QuadroUtil;
import it.zallavo.dogane.accise.util.ResourceAccess;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Definisce struttura dati e relative funzioni di accesso in relazione al prospetto richiesto.
 * 
 * Per dettagli sull'interfaccia si veda la documentazione inerente alle funzioni pubbliche.
 */
public class ProspettoConsumo implements Serializable,Prospect {
    
	/**
	 * Identificativo di serializzazione.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Oggetto per la gestione delle risorse di Prospetto.
	 */
	private ResourceAccess resourceAccess = new ResourceAccess(this);
    
	/**
	 * Definisce il frontespizio del record autotrasportatori
	 */
	private Frontespizio frontespizio = new Frontespizio();
	
	/**
	 * Definisce la lista dei record validi del prospetto.
	 */
	private List<AutotrasportatoriRecord> listaRecord = new LinkedList<AutotrasportatoriRecord>();
	
	/**
	 * Definisce la lista dei record dei dati contabili letti dal prospetto.
	 */
	private List<AutotrasportatoriRecord> listaDatiContabili = new ArrayList<AutotrasportatoriRecord>();
	/**
     * Consente di scrivere su uno stream i dati del contenitore
     * 
     * @param out stream di output in cui scrivere.
     * @throws IOException da gestire.
     * 
     */
    public void scriviOggetto(OutputStream out) throws IOException  {

        //Esegue il calcolo del numero dei record presenti nel file
    	updateRecordNumbers();
        
        //Scrive il frontespizio
        frontespizio.scriviOggetto(out);
        
        //scrive i record del quadro DatiContabili
        int riga = 0;
   
        // One dati contabili record per rate. listaAliquote is sized by
        // AutotrasportatoriFrame.getNumeroAliquote() when the object is built, and both
        // frontespizio arrays must be at least that long.
        for (int i=0; i<listaAliquote.length; i++) {
        	
        	// The row counter advances before the zero check, so skipped rates keep their slot.
        	// With three rates and zero litres on the second, the records get rows 1 and 3.
        	riga++;
        	
            BigInteger litri = frontespizio.getArrayLitriConsumati()[i];
            
            // Rates with zero litres produce no record. A null entry in the litres array throws
            // NullPointerException here.
            if(litri.toString().equalsIgnoreCase("") || litri.toString().equalsIgnoreCase("0")){
            	continue;
            }
            
            BigDecimal importi = frontespizio.getArrayImportoACredito()[i];
           
            DatiContabiliRecord record = new DatiContabiliRecord(litri,importi,new BigInteger(""+ riga ));
            record.setTipoRecord(new BigInteger(RecordFactory.DATI_CONTABILI_TYPE));
            
            //Completa i campi comuni
            record.impostaCampiComuni(frontespizio);
            
            //scrive il record
            record.scriviOggetto(out);
           
        }
       
        
        
        //Ordina la lista in base al numero di riga
        Collections.sort(listaRecord,new ComparatorListModel());
        
        
        //Scrive i record
        for (Iterator<AutotrasportatoriRecord> it = listaRecord.iterator(); it.hasNext();  ) {
        	
			// Sorting by row number happens before this loop, so records are written in row order
			// whatever order they were added in.
			AutotrasportatoriRecord record = it.next();
            
            //Completa i campi comuni
			record.impostaCampiComuni(frontespizio);
            
            //scrive il record
			record.scriviOggetto(out);
        }
        
      //Imposta a vero il booleano che consente di discriminare la
        //valorizzazione delle quantità nel quadro B del record di tipo B.
        AutotrasportatoriRecord.QUADRO_B_ZERO = true;
    }
    
	/**
     * Consente di leggere da uno stream i dati del contenitore
     * 
     * @param in la stream di input da cui leggere.
     * @throws IOException da gestire.
     * 
     */
    public void leggiOggetto(InputStream in) throws IOException  {

    	//Azzera le strutture dati interne
    	frontespizio = new Frontespizio();
    	// The litre and amount arrays must exist before frontespizio.leggiOggetto fills them from
    	// the stream.
    	frontespizio.initArrayLitriImporti(AutotrasportatoriFrame.getNumeroAliquote());
    	listaRecord.clear();
    	listaDatiContabili.clear();
    	
    	//Legge il frontespizio
    	frontespizio.leggiOggetto(in);
    	
    	// Crea un lettore del flusso in ingresso.
    	BufferedReader reader = new BufferedReader(new InputStreamReader(in));
    	
    	// Legge il record successivo.
    	AutotrasportatoriRecord record = RecordFactory.readNextRecord(reader);
    	
    	// This can only be read after the frontespizio has been parsed. The same flag then drives
    	// the clearing of every record that follows.
    	boolean isPeriodoDiverso = frontespizio.isPeriodoDiverso();
    	clearRecordFrontespizio(isPeriodoDiverso,frontespizio);

    	// The BufferedReader wraps the same stream after the frontespizio has consumed its part,
    	// so reading continues from the first record line. Closing the reader also closes the
    	// input stream.
    	while(record != null) {    		
    		
    		// Invalid records are dropped without any error.
    		if(record instanceof AutotrasportatoriInvalidRecord){
    			//non inserisco nessun record in lista
    		}
    		
    		else if(record instanceof AutotrasportatoriQuadroA){
    			
    			//Caso standard
    			if((record instanceof AutotrasportatoriQuadroA) ) {
    			
    				if(record != null){
    					//inserisco il record in lista
    				
    					clearRecordQuadri(isPeriodoDiverso,record);
    					listaRecord.add(record);
    				}
    			}
    		} 
    		//Dati Contabili
    		else if(record instanceof DatiContabiliRecord){
    			// Dati contabili go to their own list and never into listaRecord.
    			clearRecordDatoContabile(isPeriodoDiverso,(DatiContabiliRecord)record);
    			listaDatiContabili.add(record);
    			// The frontespizio rows, which scriviOggetto writes the dati contabili from, take
    			// the values read.
    			DatiContabiliRecord datoContabile = (DatiContabiliRecord)record;
    			int riga = datoContabile.getProgressivoRiga().intValue() - 1;
    			frontespizio.setArrayLitriConsumati(riga, datoContabile.getTotaleLitri());
    			frontespizio.setArrayImportoACredito(riga, datoContabile.getTotaleImportoCredito());
    		
    		//Tutti gli altri quadri
    		} else {
    			clearRecordQuadri(isPeriodoDiverso,record);
    			listaRecord.add(record);
    		}
    		
    		// Legge il record successivo.
    		record = RecordFactory.readNextRecord(reader);
    	}
    	
    	// Chiude il lettore del flusso in ingresso.
    	reader.close();
        
    }
    
    
    /**
     * Azzera i totali del record dei dati contabili quando il periodo e' diverso.
     *
     * @param isPeriodoDiverso indica se il periodo e' diverso
     * @param record il record dei dati contabili
     */
    private final void clearRecordDatoContabile(boolean isPeriodoDiverso,DatiContabiliRecord record){
    	
        // When the period differs, the totals are zeroed but the record is still kept.
        if (isPeriodoDiverso == true) {
            record.setTotaleLitri(BigInteger.valueOf(0));
            record.setTotaleImportoCredito(BigDecimal.valueOf(0));
        }
    }
    
    /**
     * Azzera i totali del frontespizio quando il periodo e' diverso.
     *
     * @param isPeriodoDiverso indica se il periodo e' diverso
     * @param record il frontespizio
     */
    private final void clearRecordFrontespizio(boolean isPeriodoDiverso,Frontespizio record){
    	
        if (isPeriodoDiverso == true) {
        	record.setTotaleLitriConsumati(BigInteger.valueOf(0));
        	record.setTotaleImportCredito(BigDecimal.valueOf(0));
        }
    }

    
    /**
     * Azzera i campi del record di quadro quando il periodo e' diverso.
     *
     * @param isPeriodoDiverso indica se il periodo e' diverso
     * @param record il record di quadro
     */
    private final void clearRecordQuadri(boolean isPeriodoDiverso,AutotrasportatoriRecord record) {
    	
        // Nothing happens unless the period differs. Quadro C and any other type pass through
        // unchanged.
        if (isPeriodoDiverso == true) {

        	//Quadro A
            if (record instanceof AutotrasportatoriQuadroA) {
                clearRecordQuadroA((AutotrasportatoriQuadroA)record);
            } 
            //Quadro B
            else if (record instanceof AutotrasportatoriQuadroB) {
                clearRecordQuadroB((AutotrasportatoriQuadroB)record);
            }
          //Quadro C: nessun campo da azzerare
            else if (record instanceof AutotrasportatoriQuadroC){
            }           
        }
    }
    
	  /**
     * Metodo atto a pulire i campi del quadro A1, quando rientra la flag di diversità periodo.
     *
     */
    private void clearRecordQuadroA(AutotrasportatoriQuadroA record) {
    	// Possession dates are taken from the first element of the shared dati contabili list. An
    	// empty list throws IndexOutOfBoundsException.
    	final int DATI_QUADRO_A1 = 0;
    	
    	List listDatiContabili = Risorse.getInstance().getListDatiContabili();
    	DatiContabiliObject element = (DatiContabiliObject)listDatiContabili.get(DATI_QUADRO_A1);
    	
    	record.setLitriConsumati(BigInteger.valueOf(0));
		record.setImporto(BigDecimal.valueOf(0));
		record.setChilometriPercorsi(BigInteger.valueOf(0));
		record.setNumeroSchede(BigInteger.valueOf(0));
		record.setNumeroFatture(BigInteger.valueOf(0));
		
		String periodoDa = GenericUtils.getSringDate(element.getPeriodoDa());
		String periodoA = GenericUtils.getSringDate(element.getPeriodoA());
	
		// The formatted dates must contain only digits, or the BigInteger constructor throws
		// NumberFormatException.
		record.setDataInizioPossesso(new BigInteger(periodoDa));
	    record.setDataFinePossesso(new BigInteger(periodoA));

    }

    /**
     * Metodo atto a pulire i campi del quadro B quando rientra la flag di diversità periodo.
     *
     */
    private void clearRecordQuadroB(AutotrasportatoriQuadroB record) {
        String tipoSerbatoio = record.getTipoSerbatoio();
        
        // Tank type "A" clears the superiore fields and "B" the inferiore ones. Any other value
        // leaves the record untouched, and a null type throws NullPointerException.
        if (tipoSerbatoio.equalsIgnoreCase("A")) {
            record.setSuperioreTotaleLitri(BigInteger.valueOf(0));
            record.setSuperioreTotaleImporto(BigDecimal.valueOf(0));
            record.setSuperioreNumeroFatture(BigInteger.valueOf(0));
            
        } else if (tipoSerbatoio.equalsIgnoreCase("B")) {
            record.setInferioreTotaleLitri(BigInteger.valueOf(0));
            record.setInferioreTotaleImporto(BigDecimal.valueOf(0));
            record.setInferioreNumeroFatture(BigInteger.valueOf(0));
            
        } 
    }

    
    /**
     * Utilizzato per poter contare i record con litri
     * @param record il record da esaminare
     * @return i litri del record
     */
    public static BigInteger getLitriValue(AbstractRecord record) {
        
    	// Record types other than A, B and C yield zero. A quadro B with an unknown tank type also
    	// yields zero.
    	BigInteger litri = BigInteger.valueOf(0);
        
        //Caso Quadro A
        if (record instanceof AutotrasportatoriQuadroA) {
            litri = ((AutotrasportatoriQuadroA) record).getLitriConsumati();
        }
        
        //Caso Quadro B
        else if (record instanceof AutotrasportatoriQuadroB) {
        	AutotrasportatoriQuadroB recordB = (AutotrasportatoriQuadroB) record;
            String tipoSerbatoio = recordB.getTipoSerbatoio();
            
            if (tipoSerbatoio.equalsIgnoreCase("A")) {
                litri = recordB.getSuperioreTotaleLitri();
            } 
            else if (tipoSerbatoio.equalsIgnoreCase("B")) {
                litri = recordB.getInferioreTotaleLitri();
            } 
        } 
        
        //Caso Quadro C : restituisce sempre 1
        else if (record instanceof AutotrasportatoriQuadroC) {
            // Quadro C has no litres, so 1 is returned to make it count as valued.
            return BigInteger.valueOf(1);
        }
        
        return litri;
    }
    
	/**
	 * Conta i record del tipo indicato che hanno litri valorizzati.
	 *
	 */
	public static BigInteger countRecord(List listaRecords,BigInteger tipoRecord) {
		
		// Counts only records whose type equals tipoRecord, using the litre test from
		// getLitriValue. Every element must be an AbstractRecord, or the cast fails.
		int counter = 0;

		for (Iterator it = listaRecords.iterator();it.hasNext();){
			AbstractRecord record = (AbstractRecord)it.next();
			
			BigInteger litri = getLitriValue(record);
			
            boolean boolLitri = !BigInteger.valueOf(0).equals(litri);

			if (record.getTipoRecord().equals(tipoRecord) && boolLitri) {
				counter++;
			}
		}

		return BigInteger.valueOf(counter);
	}	
	
	  /**
     * Definisce il valore dei record di ogni quadro e restituisce il numero
     * totale di record presenti all'interno del prospetto.
     *  
     */
    protected void updateRecordNumbers() {
    	
        // The codes 10, 20 and 30 match RecordFactory.QUADRO_A, QUADRO_B and QUADRO_C.
        BigInteger countA = countRecord(listaRecord,BigInteger.valueOf(10));
        BigInteger countB = countRecord(listaRecord,BigInteger.valueOf(20));
        BigInteger countC = BigInteger.valueOf(0);
       
        if(countB != BigInteger.valueOf(0)) {
        	countC = countRecord(listaRecord,BigInteger.valueOf(30));
        }

        // The extra 1 is the frontespizio; dati contabili are not counted. Example: 3 A, 2 B and 1
        // C give a total of 7.
        BigInteger countTotale = countA.add(countB).add(countC).add(BigInteger.valueOf(1));

        // Inizializza il frontespizio.
        frontespizio.setTotaleRecordQuadroA(countA);
        frontespizio.setFlagQuadroB(countB);
        frontespizio.setTotaleRecordQuadroC(countC);
        frontespizio.setTotaleFileRecord(countTotale);
    }
    
    
    /**
     * Clona il prospetto duplicando l'istanza e il relativo riferimento.
     */
    public Object clone() throws CloneNotSupportedException{
        // The clone shares the frontespizio, the record list and the resource object with this
        // instance, so changes through either one are seen by both.
        ProspettoConsumo clonato = new ProspettoConsumo();
        
        clonato.setResourceAccess(resourceAccess);
        clonato.setFrontespizio(frontespizio);
        
        clonato.setListaRecord(listaRecord);
        
        return clonato;
    }


	public Frontespizio getFrontespizio() {
		return frontespizio;
	}

	public void setFrontespizio(Frontespizio frontespizio) {
		this.frontespizio = frontespizio;
	}
	

	  /**
     *  Restituisce la lista dei record del prospetto appartenenti alle tipologie di quadro indicate.
     * 
     * @return Lista dei record.
     */
    public List getListaQuadro(int[] tipologieQuadro) {
        return QuadroUtil.getListaQuadro(listaRecord,tipologieQuadro);
    }
	
    public  List getListaQuadro(int[] tipologieQuadro,String tipoQuadroA  ){
    	
    	if(tipoQuadroA == null)
    		return QuadroUtil.getListaQuadro(listaRecord,tipologieQuadro);
    	else 
    		return getListaQuadroA(tipoQuadroA);
    	
    }
    
    
    public List getListaQuadroA(String tipoQuadroA){
    
    	List listaQuadriA = QuadroUtil.getListaQuadro(listaRecord,Quadro.QUADRO_A);
		
    	List listaRecordDaRimuovere= new LinkedList();
    	
		for(int i=0;i<listaQuadriA.size();i++){
			
			AutotrasportatoriQuadroA quadroArecord = (AutotrasportatoriQuadroA)listaQuadriA.get(i);
			String tipoQuadroA_Temp = quadroArecord.getTipoQuadroA();
			
			// A record with a null tipoQuadroA throws NullPointerException.
			if(!tipoQuadroA_Temp.equals(tipoQuadroA))
				listaRecordDaRimuovere.add(quadroArecord);
				
		}
		
		listaQuadriA.removeAll(listaRecordDaRimuovere);
			
		return listaQuadriA;
    }
    
    
    public void setListaQuadro(List listaQuadro, int[] tipologieQuadro) {
        QuadroUtil.removeListaQuadro(listaRecord, tipologieQuadro);
        QuadroUtil.addListaQuadro(listaRecord, listaQuadro);
    }
    
    public void setListaQuadroA( List listaQuadro, String tipologiaQuadroA ){
    	
    	QuadroAutotrasportatoriUtil.removeListaQuadroA(listaRecord, tipologiaQuadroA);
    	QuadroUtil.addListaQuadro(listaRecord, listaQuadro);
     }
    
    public ResourceAccess getResourceAccess() {
    	
        return resourceAccess;
    }
    
    public void setResourceAccess(ResourceAccess resourceAccess) {
    	
        this.resourceAccess = resourceAccess;
    }
    
  
    
	public Object scriviOggetto(OutputStream out, int numeroFlussi)
	throws IOException {
		// This overload is not supported and always throws.
		throw new UnsupportedOperationException(); 
	}
	
	public void setListaRecord(List listaRec){
		listaRecord = listaRec;
	}

	public List getListaRecord(){
		return listaRecord;
	}
	
	public Object scriviOggettoInterchange() throws IOException {
        throw new UnsupportedOperationException(); 
    }
	
	private int [] listaAliquote = new int[AutotrasportatoriFrame.getNumeroAliquote()]; 

	public List getListaDatiContabili() {
		return listaDatiContabili;
	}

	public void setListaDatiContabili(List list) {
		listaDatiContabili = list;
	}


}
