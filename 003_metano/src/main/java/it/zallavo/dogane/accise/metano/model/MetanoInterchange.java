package it.zallavo.dogane.accise.metano.model;

import it.zallavo.dogane.accise.model.Interchange;

/**
 * Classe che modella l'Interchange del flusso metano
 */
public class MetanoInterchange extends Interchange {
	
	/**
	 * Metodo statico che restituisce un nuovo oggetto creato dall'altro.
	 */
	public static MetanoInterchange getNewObject(ProspettoInterchange prospettoInterchange){
		MetanoInterchange retvalue= new MetanoInterchange();
		// prospettoInterchange must be non-null, since getFrontespizio is called on it.
		prospettoInterchange.getFrontespizio();
		return retvalue;
	}

}
