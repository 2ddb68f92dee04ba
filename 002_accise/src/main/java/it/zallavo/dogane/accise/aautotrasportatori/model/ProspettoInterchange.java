package it.zallavo.dogane.accise.aautotrasportatori.model;

import it.zallavo.dogane.accise.aautotrasportatori.config.Contatori;
import it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriFrame;
import it.zallavo.dogane.accise.util.ComparatorListModel;
import it.zallavo.dogane.accise.util.ResourceAccess;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Interfaccia di imbustamento dei record del prospetto.
 *
 */
public class ProspettoInterchange extends ProspettoConsumo {
    
    /**
     * Record di testata per il formato interchange.
     */
    private AutotrasportatoriInterchange interchangeRecordTestata = null;
    
    /**
     * Oggetto per la gestione delle risorse del prospetto.
     */
    private ResourceAccess resourceAccess = null;
    
    private int[] listaAliquote = new int[AutotrasportatoriFrame.getNumeroAliquote()];
    
    /**
     * Costruttore.
     * 
     * @param prospetto oggetto per il quale costruire l'istanza di un'interfaccia Interchange.
     */
    public ProspettoInterchange(ProspettoConsumo prospetto) {
        interchangeRecordTestata = new AutotrasportatoriInterchange();
        resourceAccess = new ResourceAccess(this);
        // Calls the overridden setter, so the resource object ends up in this class's field, not
        // the parent's.
        setResourceAccess(resourceAccess);
        setFrontespizio(prospetto.getFrontespizio());

      	setListaDatiContabili(prospetto.getListaDatiContabili());
     	// The frontespizio and lists are shared with the source prospetto, not copied, so sorting
     	// here also reorders the source's records.
     	setListaRecord(prospetto.getListaRecord());
    }
    
    
    /**
     * Scrive in un OutputStream.
     * 
     * @param out Output in cui scrivere.
     * @throws IOException lanciata in caso di errore.
     */
    public void scriviOggetto(OutputStream out) throws IOException {
    	
    	//azzera i contatori record
    	Contatori.azzeraCounters();
    	
        //Esegue il calcolo del numero dei record presenti nel file.
        updateRecordNumbers();
        
        // The stream count is the quadro records plus 2, for the interchange header and the
        // frontespizio, plus the dati contabili. Example: 5 records and 2 dati contabili give 9.
        int datiDatiContabili = getListaDatiContabili().size();
        interchangeRecordTestata.
                    setNumeroRecordPresentiNelFlusso(BigInteger.valueOf(getListaRecord().size()+2
                    												+ datiDatiContabili));
        
    	 //Scrive il record interchange
        interchangeRecordTestata.scriviOggetto(out);
        // A single-stream write always declares one support. The split path overrides this after
        // the full write.
        getFrontespizio().setNumeroSupportiDichiarazione(BigInteger.valueOf(1));
        
        //Scrive il frontespizio
        getFrontespizio().scriviOggetto(out);
       
        //scrive dati contabili
        for(int i=0;i<datiDatiContabili;i++){
        	// Unlike the parent, this writes the dati contabili as read from the list and does not
        	// call impostaCampiComuni.
        	DatiContabiliRecord record = (DatiContabiliRecord)getListaDatiContabili().get(i);
        	
            //scrive il record
        	record.scriviOggetto(out);
        }
       

		//Ordina la lista in base al numero di riga
        Collections.sort(getListaRecord(),new ComparatorListModel());
        
        //Scrive i Record
        for (Iterator it = getListaRecord().iterator(); it.hasNext();) {
            AutotrasportatoriRecord record = (AutotrasportatoriRecord) it.next();
        
            //scrive il record
            record.scriviOggetto(out);
        }
    }
    
    
    /**
     * Scrive in un oggetto in formato interchange.  
     * 
     */
    public Object scriviOggettoInterchange() throws IOException {

        // Returns a list of ByteArrayOutputStream, one per stream. It holds a single element when
        // the prospetto fits in MAX_SIZE_FILE_INTERCHANGE.
        List listaOut = new LinkedList();
        ByteArrayOutputStream out = null;

        //Stream per contenere il prospetto da scrivere.
        ByteArrayOutputStream appoggio = new ByteArrayOutputStream();

        //Imbusta i record propri del prospetto.
        scriviOggetto(appoggio);

        // Recupera la dimensione attuale del file.
        BigInteger sizeFile = BigInteger.valueOf(appoggio.size());
        
        // Controlla se si rende necessario spezzare il file.
        if (sizeFile.compareTo(ResourceAccess.MAX_SIZE_FILE_INTERCHANGE) == 1) {

            out = new ByteArrayOutputStream();

  		  //Ordina la lista in base al numero di riga
            Collections.sort(getListaRecord(),new ComparatorListModel());
            
            // Misura testata, frontespizio e dati contabili prima dell'azzeramento dei contatori.
            ByteArrayOutputStream outMisura = new ByteArrayOutputStream();
            interchangeRecordTestata.scriviOggetto(outMisura);
            BigInteger sizeTestata = BigInteger.valueOf(outMisura.size());
            outMisura.reset();
            getFrontespizio().scriviOggetto(outMisura);
            BigInteger sizeFrontespizio = BigInteger.valueOf(outMisura.size());
            outMisura.reset();
            for(int i=0;i<getListaDatiContabili().size();i++){
            	((DatiContabiliRecord)getListaDatiContabili().get(i)).scriviOggetto(outMisura);
            }
            BigInteger sizeDatiContabili = BigInteger.valueOf(outMisura.size());
            outMisura.close();
            
            // The supports are counted by splitting the records the same way as the loop below.
            BigInteger numeroSupporti = BigInteger.valueOf(1);
            BigInteger sizeSupporto = BigInteger.valueOf(0);
            Iterator itSupporti = getListaRecord().iterator();
            while (itSupporti.hasNext()) {
            	ByteArrayOutputStream outConta = new ByteArrayOutputStream();
            	((AutotrasportatoriRecord) itSupporti.next()).scriviOggetto(outConta);
            	BigInteger sizeRecord = BigInteger.valueOf(outConta.size());
            	BigInteger size = sizeSupporto.add(sizeRecord).add(sizeTestata);
            	if (numeroSupporti.intValue() == 1) {
            		size = size.add(sizeFrontespizio);
            	}
            	if (!itSupporti.hasNext()) {
            		size = size.add(sizeDatiContabili);
            	}
            	if (size.compareTo(ResourceAccess.MAX_SIZE_FILE_INTERCHANGE) == 1) {
            		numeroSupporti = numeroSupporti.add(BigInteger.valueOf(1));
            		sizeSupporto = BigInteger.valueOf(0);
            	}
            	sizeSupporto = sizeSupporto.add(sizeRecord);
            }
            getFrontespizio().setNumeroSupportiDichiarazione(numeroSupporti);
            
            // The full write above moved the record counters: the records are numbered again from 1.
            Contatori.azzeraCounters();
            
            //Scrive i record
            Iterator it = getListaRecord().iterator();
            // count tracks the lines in the current fragment and starts at 1 for the interchange
            // header.
            int count = 1;
            
            // Imbusta i record in flussi di dimensioni adeguate.
            while (it.hasNext()) {
            
            	// Each record is written once into a scratch buffer to measure its size, and copied
            	// from there into out below.
            	ByteArrayOutputStream outTmp = new ByteArrayOutputStream();
                
            	AutotrasportatoriRecord record = (AutotrasportatoriRecord) it.next();
                
            	//scrive il record
                record.scriviOggetto(outTmp);
                
            	//recupera le dimensioni del frammento
            	BigInteger sizeTmp = BigInteger.valueOf(outTmp.size());
                BigInteger size = BigInteger.valueOf(out.size());
                size =size.add(sizeTmp).add(sizeTestata);
                if (listaOut.size() == 0) {
                    size = size.add(sizeFrontespizio);
                }
                if (!it.hasNext()) {
                    size = size.add(sizeDatiContabili);
                }
                
            	// Verifica se il record puo essere scritto nel frammento del file : Frontespizio + Records
                if (size.compareTo(ResourceAccess.MAX_SIZE_FILE_INTERCHANGE) == 1) {

                    ByteArrayOutputStream outFile = new ByteArrayOutputStream();
                    
                    // Only the first fragment carries the frontespizio, so only that one counts an
                    // extra line for it.
                    if (listaOut.size() == 0) {
                        count++;
                    }
                    
                    interchangeRecordTestata.setNumeroRecordPresentiNelFlusso(BigInteger.valueOf(count));
                    interchangeRecordTestata.scriviOggetto(outFile);
                    
                    if (listaOut.size() == 0) {
                        getFrontespizio().scriviOggetto(outFile);
                    }
                    
                    // The pending fragment is flushed before the current record is added. The
                    // record that overflowed therefore opens the next fragment.
                    out.writeTo(outFile);
                    listaOut.add(outFile);

                    out.close();
                    outFile.close();
                    
                    count = 1;
                    out = new ByteArrayOutputStream();
                }
                
                outTmp.writeTo(out);
                
                // e' l'ultimo record, scrivere il frammento.
                if(!it.hasNext()){
                	
                	ByteArrayOutputStream outFile = new ByteArrayOutputStream();
                	
                	// count is incremented at the bottom of the loop, after this point, so the
                	// record just written is added here, with the frontespizio of a single fragment
                	// and the dati contabili written below.
                	if (listaOut.size() == 0) {
                        count++;
                    }
                	interchangeRecordTestata.setNumeroRecordPresentiNelFlusso(BigInteger.valueOf(count + 1
                			+ getListaDatiContabili().size()));
                    interchangeRecordTestata.scriviOggetto(outFile);
                    
                    
                    if (listaOut.size() == 0) {
                        getFrontespizio().scriviOggetto(outFile);
                    }
                    // Dati contabili appear only in the last fragment, after the header and before
                    // its quadro records.
                    for(int i=0;i<getListaDatiContabili().size();i++){
                    	DatiContabiliRecord recordDatiCont = (DatiContabiliRecord)getListaDatiContabili().get(i);
                    	
                        //scrive il record
                    	recordDatiCont.scriviOggetto(outFile);
                    }
                    out.writeTo(outFile);
                    listaOut.add(outFile);

                    out.close();
                    outFile.close();
                }
                outTmp.close();
                count++;
               
            }
        }else{
        	// Closing a ByteArrayOutputStream has no effect, so the buffer stays readable.
        	listaOut.add(appoggio);
        	appoggio.close();
        }
       
        return listaOut;
    }

    /**
     * Restituisce il record di testata.
     * 
     */
    public AutotrasportatoriInterchange getInterchangeRecordTestata() {
        return interchangeRecordTestata;
    }

    /**
     * Setta il record di testata.
     * 
     * @param frontespizioInter il record di testata.
     */
    public void setInterchangeRecordTestata(AutotrasportatoriInterchange frontespizioInter) {
        interchangeRecordTestata = frontespizioInter;
        // This count is overwritten by the next scriviOggetto, which recomputes it.
        interchangeRecordTestata.setNumeroRecordPresentiNelFlusso(getFrontespizio().getTotaleFileRecord());
    }

    /**
     * @see it.zallavo.dogane.accise.model.Prospect#getResourceAccess()
     */
    public ResourceAccess getResourceAccess() {
        return resourceAccess;
    }

    /**
     * @see it.zallavo.dogane.accise.model.Prospect#setResourceAccess(it.zallavo.dogane.accise.util.ResourceAccess)
     */
    public void setResourceAccess(ResourceAccess resourceAccess) {
        this.resourceAccess = resourceAccess;
    }
}
