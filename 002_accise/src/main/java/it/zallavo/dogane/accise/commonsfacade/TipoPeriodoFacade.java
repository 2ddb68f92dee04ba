package it.zallavo.dogane.accise.commonsfacade;

import it.zallavo.dogane.accise.combo.TipoPeriodo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Caches period lists per year. Each instance keeps its own cache.
 */
public class TipoPeriodoFacade {
	
	private HashMap periodi = new HashMap(); 
	
	/**
	 * Crea un periodo a partire dal codice passato come parametro
	 * 
	 * @param anno
	 * @param codice
	 * @param bypass
	 * @return
	 */
	public static TipoPeriodo getPeriodo(BigInteger anno, Object codice, boolean bypass) {
		// Code, description and extended description all receive the same text. A null codice
		// throws.
		TipoPeriodo tipPer = new TipoPeriodo();
		tipPer.setCodice(codice.toString());
		tipPer.setDescrizione(codice.toString());
		tipPer.setDescrizioneEstesa(codice.toString());
		return tipPer;
	}
	
	
	/**
	 * Ritorna un periodo dall'anno e da un codice passato come parametro
	 * 
	 * @param anno
	 * @param codice
	 * @return
	 */
	public TipoPeriodo getPeriodo(BigInteger anno, BigInteger codice) {
		Iterator periodiIterator = getPeriodi(anno).iterator();
		while(periodiIterator.hasNext()) {
			TipoPeriodo tp = (TipoPeriodo) periodiIterator.next();
			String compare = String.valueOf(codice);
			String cod = tp.getCodice();
			// A single-digit codice is compared with the period code, and longer ones with the
			// full code. For example, 3 is matched against getCodicePeriodo().
			if(compare.length() == 1) {
				cod = tp.getCodicePeriodo();
			}
			if(cod.equals(compare)) {
				return tp;
			}
		}
		// Returns null when no period in that year matches.
		return null;
	}
	
	
	/** 
	 * Ritorna una lista di periodi identificati dall'anno
	 * @param anno
	 * @return
	 */
	public List getPeriodi(BigInteger anno) {
		// Keyed by the BigInteger year, so equal years share one cached list.
		List retvalue = (List) periodi.get(anno);
		if(retvalue == null) {
			retvalue = initPeriodi(anno);
		}
		return retvalue;
	}
	
	
	/**
	 * Inizializza la lista dei periodi
	 * 
	 * @param anno
	 * @return lista dei periodi
	 */
	private List initPeriodi(BigInteger anno) {
		InputStream is = null;
		BufferedReader reader = null;
		List retvalue = null;
		
		// There is one resource file per year, named after it, for example 2008.txt. A missing
		// file is an unchecked error.
		URL url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/combo/values/periodi/" + anno + ".txt");
		if(url == null) {
			throw new RuntimeException("File dei periodi non trovato per anno: " + anno);
		}
		try {
			is = url.openStream();
			reader = new BufferedReader(new InputStreamReader(is));
			String periodo = reader.readLine();
			retvalue = new LinkedList();
			while(periodo != null) {
				TipoPeriodo tipoPeriodo = new TipoPeriodo();
				// Each line becomes a period with only its extended description set.
				tipoPeriodo.setDescrizioneEstesa(periodo);
				retvalue.add(tipoPeriodo);
				periodo = reader.readLine();
			}
			reader.close();
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
		// Cached only after a complete read. A failed read stores nothing, so the next call
		// retries.
		periodi.put(anno, retvalue);
		return retvalue;
	}

}
