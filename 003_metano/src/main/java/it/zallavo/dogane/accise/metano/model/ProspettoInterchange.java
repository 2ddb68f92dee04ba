/*
 * Wraps an existing consumption prospect for interchange output, putting a MetanoInterchange
 * header in front of the frontespizio and the sorted records. scriviOggetto writes everything as a
 * single support. scriviOggettoInterchange first writes that single support to measure it. Above
 * ResourceAccess.MAX_SIZE_FILE_INTERCHANGE it splits the records into several buffers instead,
 * each starting with the interchange header, and only the first also carries the frontespizio.
 * Each header's line count is set to match its own buffer.
 */
package it.zallavo.dogane.accise.metano.model;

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

public class ProspettoInterchange extends ProspettoConsumo {
	
	private MetanoInterchange interchangeRecordTestata = null;
	private ResourceAccess resourceAccess = null;

	/**
	 * The frontespizio and the record list are taken by reference, so sorting here also reorders
	 * the list of the prospect passed in.
	 */
	public ProspettoInterchange(ProspettoConsumo prospetto) {
		interchangeRecordTestata = new MetanoInterchange();
		resourceAccess = new ResourceAccess(this);
		// This call goes to this class's override, which assigns only this class's own field.
		this.setResourceAccess(this.resourceAccess);
		this.setFrontespizio(prospetto.getFrontespizio());
		this.setListaRecord(prospetto.getListaRecord());
	}
	
	public void scriviOggetto(OutputStream out) throws IOException {
		updateRecordNumbers();
		// The count adds 2 for the interchange header and the frontespizio: 5 records give 7.
		interchangeRecordTestata.setNumeroRecordPresentiNelFlusso(BigInteger.valueOf(this.getListaRecord().size()+2));
        interchangeRecordTestata.scriviOggetto(out);
        getFrontespizio().setNumeroSupporti(BigInteger.valueOf(1));
        getFrontespizio().scriviOggetto(out);
        // Unlike the parent's write, no type-60 rows are dropped and impostaCampiComuni is not
        // called before each record.
        Collections.sort(getListaRecord(), new ComparatorListModel());
        Iterator iterator = this.getListaRecord().iterator();
        while (iterator.hasNext()) {
            MetanoRecord record = (MetanoRecord) iterator.next();
            record.scriviOggetto(out);
        }
    }
	
	/**
	 * Returns a List of ByteArrayOutputStream, one for each support.
	 */
	public Object scriviOggettoInterchange() throws IOException{
		List listaOut = new LinkedList();
		ByteArrayOutputStream out = null;
		ByteArrayOutputStream appoggio = new ByteArrayOutputStream();
		// The full write measures the size, and it also sets numeroSupporti to 1 and the header
		// count, which the split branch later overwrites.
		scriviOggetto(appoggio); 
		BigInteger sizeFile = BigInteger.valueOf(appoggio.size());
		// compareTo equal to 1 means strictly greater, so output exactly at the limit stays a
		// single support.
		if(sizeFile.compareTo(ResourceAccess.MAX_SIZE_FILE_INTERCHANGE)==1){
			out = new ByteArrayOutputStream();
			updateRecordNumbers();
	        ByteArrayOutputStream testataTmp = new ByteArrayOutputStream();
	        interchangeRecordTestata.scriviOggetto(testataTmp);
	        BigInteger sizeTestata = BigInteger.valueOf(testataTmp.size());
	        ByteArrayOutputStream frontespizioTmp = new ByteArrayOutputStream();
	        getFrontespizio().scriviOggetto(frontespizioTmp);
	        BigInteger sizeFrontespizio = BigInteger.valueOf(frontespizioTmp.size());
	        Collections.sort(getListaRecord(), new ComparatorListModel());
	        // The supports are counted by splitting the records the same way as the loop below.
	        BigInteger numeroSupporti = BigInteger.valueOf(1);
	        // The first support's budget includes the frontespizio, and each later support starts
	        // from the header size alone. With limit 100, header 10, frontespizio 20 and four
	        // records of 30: 60, 90, then 120 exceeds the limit, so 2 supports holding 40 and then
	        // 70.
	        BigInteger sizeSupporto = sizeTestata.add(sizeFrontespizio);
	        Iterator iteratorSupporti = this.getListaRecord().iterator();
	        while (iteratorSupporti.hasNext()) {
	        	ByteArrayOutputStream recordTmp = new ByteArrayOutputStream();
	        	((MetanoRecord) iteratorSupporti.next()).scriviOggetto(recordTmp);
	        	BigInteger sizeRecord = BigInteger.valueOf(recordTmp.size());
	        	if(sizeSupporto.add(sizeRecord).compareTo(ResourceAccess.MAX_SIZE_FILE_INTERCHANGE)==1){
	        		numeroSupporti = numeroSupporti.add(BigInteger.valueOf(1));
	        		sizeSupporto = sizeTestata;
	        	}
	        	sizeSupporto = sizeSupporto.add(sizeRecord);
	        }
	        getFrontespizio().setNumeroSupporti(numeroSupporti);
	        Iterator iterator = this.getListaRecord().iterator();
	        // count is the number of lines in the current chunk, starting at 1 for its interchange
	        // header.
	        int count = 1;
	        while (iterator.hasNext()) {
	        	ByteArrayOutputStream outTmp = new ByteArrayOutputStream();
	            MetanoRecord record = (MetanoRecord) iterator.next();
	            record.scriviOggetto(outTmp);
	            BigInteger sizeTmp = BigInteger.valueOf(outTmp.size());
	            BigInteger size = BigInteger.valueOf(out.size());
	        	size = size.add(sizeTmp).add(sizeTestata);
	        	if(listaOut.size()==0)
	        		size = size.add(sizeFrontespizio);
	      		// A record that would push the chunk, header and frontespizio included, past the
	      		// limit first flushes the current chunk.
	      		if(size.compareTo(ResourceAccess.MAX_SIZE_FILE_INTERCHANGE)==1){
	        		ByteArrayOutputStream outFile = new ByteArrayOutputStream();
	        		// Only the first chunk counts the frontespizio as an extra line. In the
	        		// example above, the first flush sets count 4: header, frontespizio and two
	        		// records.
	        		if(listaOut.size()==0)
	        			count++;
	        		interchangeRecordTestata.setNumeroRecordPresentiNelFlusso(BigInteger.valueOf(count));
	        		interchangeRecordTestata.scriviOggetto(outFile);
	        		if(listaOut.size()==0)
	        			getFrontespizio().scriviOggetto(outFile);
	        		out.writeTo(outFile);
	        		listaOut.add(outFile);
	        		out.close();
	        		outFile.close();
	        		// After a flush, the new chunk starts again with only its header counted.
	        		count = 1;
	        		out = new ByteArrayOutputStream();
	        	}
	            record.scriviOggetto(out);
	            
	            // After the last record, whatever remains in the buffer is flushed. count+1
	            // includes the record just written, and a single chunk counts its frontespizio.
	            if(!iterator.hasNext()){
	        		ByteArrayOutputStream outFile = new ByteArrayOutputStream();
	        		if(listaOut.size()==0)
	        			count++;
	        		// In the example, the second chunk ends with count 2 and gets 3: its header
	        		// and two records.
	        		interchangeRecordTestata.setNumeroRecordPresentiNelFlusso(BigInteger.valueOf(count+1));
	        		interchangeRecordTestata.scriviOggetto(outFile);
	        		if(listaOut.size()==0)
	        			getFrontespizio().scriviOggetto(outFile);
	        		out.writeTo(outFile);
	        		listaOut.add(outFile);
					out.close();
					outFile.close();
	            }
	            
	            outTmp.close();
	            count++;
	        }
	        
	      
		}else{
        	// Below the limit, the already written buffer is the only element. Closing a
        	// ByteArrayOutputStream has no effect, so its contents stay readable.
        	listaOut.add(appoggio);
        	appoggio.close();
        }

		return listaOut;
	}
	
	public MetanoInterchange getInterchangeRecordTestata() {
		return interchangeRecordTestata;
	}
	public void setInterchangeRecordTestata(MetanoInterchange frontespizioInter) {
		this.interchangeRecordTestata = frontespizioInter;
		// This count is taken from the frontespizio total, and any later scriviOggetto call
		// recomputes it.
		this.interchangeRecordTestata.setNumeroRecordPresentiNelFlusso(this.getFrontespizio().getNumeroTotaleRecord());
	}
	/**
	 * These accessors use this class's own field, not the one held by ProspettoConsumo.
	 */
	public ResourceAccess getResourceAccess() {
		return resourceAccess;
	}
	public void setResourceAccess(ResourceAccess access){
		resourceAccess = access;
	}
}
