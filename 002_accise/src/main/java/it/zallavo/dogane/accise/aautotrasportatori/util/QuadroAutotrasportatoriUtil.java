package it.zallavo.dogane.accise.aautotrasportatori.util;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroA;
import it.zallavo.dogane.accise.util.QuadroUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * Classe contenente metodi di utilitą generali per le Dichiarazioni Autotrasportatori
 * </p>
 * 
 */
public class QuadroAutotrasportatoriUtil extends QuadroUtil {

	
	/**
	 * Metodo che permette di eliminare dall' array dei record 
	 * del quadro A un determinato tipo.
	 * Per maggiori informazioni vedere la classe AutotrasportatoriQuadroA.java
	 * 
	 * @param List dei record da controllare
	 * @param Stringa contenente il tipo quadro A
	 */
	public static void removeListaQuadroA(List listaRecords, String tipoQuadroA){
		
		// Matches are collected first and removed afterwards, so the loop never changes the list
		// it is indexing.
		List listaRecordDaRimuovere = new LinkedList();
		
		for (int i = 0; i < listaRecords.size(); i++) {
			try {
				// Elements that are not quadro A records are skipped silently by the empty catch.
				AutotrasportatoriQuadroA quadroArecord = (AutotrasportatoriQuadroA) listaRecords.get(i);
				
				// A record whose type is null throws NullPointerException here.
				if (quadroArecord.getTipoQuadroA().equals(tipoQuadroA)){
					listaRecordDaRimuovere.add(quadroArecord);
				}
				
			} catch (ClassCastException e) {
			} 
		}
		listaRecords.removeAll(listaRecordDaRimuovere);
	}
	
}
