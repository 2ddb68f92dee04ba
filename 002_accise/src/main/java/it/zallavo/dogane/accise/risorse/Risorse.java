/*
 * Loads the accounting period rows from the classpath file PERIODI.TXT into a list of
 * DatiContabiliObject and serves them through one eagerly created instance. getListDatiContabili
 * calls initDatiContabili on first use and caches the result, so later calls return the same list.
 * Read and format errors become RuntimeException; the field then stays null, so the next call
 * tries the load again.
 */
package it.zallavo.dogane.accise.risorse;

import it.zallavo.dogane.accise.aautotrasportatori.model.DatiContabiliObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Risorse {

	private static Risorse instance = new Risorse();
	
	private Risorse(){
	}
	
	public static Risorse getInstance(){
		return instance;
	}
	
	private static final String cartellaRisorse = "risorse";
	private static final String filePeriodi = "PERIODI.TXT";	
	private List listDatiContabili = null;

	
	/**
	 * Inizializza le informazioni contabili
	 * lette dal file dei periodi.
	 * @return
	 */
	private List initDatiContabili() {
		List listDatiContabili = new ArrayList();	
		
		URL url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/combo/values/periodi/" + filePeriodi);
		InputStream is = null;
		BufferedReader reader = null;
		try {
			is = url.openStream();
			reader = new BufferedReader(new InputStreamReader(is));
			String strPeriodi = null;
			while ((strPeriodi = reader.readLine()) != null) {
				if(!strPeriodi.equalsIgnoreCase("")){
					// Each non-empty line holds '#'-separated fields in a fixed order: progressive
					// number, year, reference period, from and to descriptions, from and to
					// periods, rate, decree, period number, then an optional reduction percentage.
					String[] arrayPeriodi = strPeriodi.split("#");
					DatiContabiliObject datiContabiliObject = new DatiContabiliObject();
					
					// campo advances after each read, so after the ten mandatory fields it equals
					// 10.
					int campo = 0;
					datiContabiliObject.setProgressivoRiga(Integer.valueOf(arrayPeriodi[campo++]));
					datiContabiliObject.setAnno(Integer.valueOf(arrayPeriodi[campo++]));
					datiContabiliObject.setPeriodoDiRiferimento(arrayPeriodi[campo++]);
					datiContabiliObject.setDescrDa(arrayPeriodi[campo++]);
					datiContabiliObject.setDescrA(arrayPeriodi[campo++]);
					datiContabiliObject.setPeriodoDa(arrayPeriodi[campo++]);
					datiContabiliObject.setPeriodoA(arrayPeriodi[campo++]);
					datiContabiliObject.setAliquota(Double.valueOf(arrayPeriodi[campo++]));
					datiContabiliObject.setDecreto(arrayPeriodi[campo++]);
					datiContabiliObject.setNumeroPeriodo(Integer.valueOf(arrayPeriodi[campo++]));
					
					//la percentuale di decurtazione č l'ultimo campo della riga e non č sempre presente
					int numCampiConDecurtazione = campo + 1; //si incrementa perché č stato utilizzato il "post" sull'incremento
					int len = arrayPeriodi.length;
					// A line with exactly 11 fields takes the percentage from its last field. A
					// line with 10 fields, or with more than 11, gets 0.
					if (arrayPeriodi.length == numCampiConDecurtazione){
						datiContabiliObject.setPercentualeDecurtazione(Integer.valueOf(arrayPeriodi[campo++]));
					}else{
						//si setta lo 0 come percentuale di decurtazione
						datiContabiliObject.setPercentualeDecurtazione(0);
					}
					
					listDatiContabili.add(datiContabiliObject);
				}			
			}
			return listDatiContabili;
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException("Problema IO");
		} catch (ArrayIndexOutOfBoundsException e) {
			// A line with fewer than ten fields ends up here.
			e.printStackTrace();
			throw new RuntimeException("File '" + filePeriodi + "' non formattato correttamente: riga incompleta ");
		} catch (NumberFormatException e) {
			// A non-numeric value in any numeric field ends up here.
			e.printStackTrace();
			throw new RuntimeException("File '" + filePeriodi + "' non formattato correttamente: la stringa non può essere convertita in numero ");
		} finally {
			try {
				// Closing the reader also closes the wrapped stream, so the stream is closed
				// directly only when the reader was never created.
				if (reader != null) {
					reader.close();
				} else if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}	
	}
	
	/**
	 * Ritorna la lista dei dati contabili
	 * 
	 * @return
	 */
	public List getListDatiContabili() {
		if(listDatiContabili == null) {		
			listDatiContabili = initDatiContabili();
		}
		return listDatiContabili;
	}
	
}
