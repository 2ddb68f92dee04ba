package it.zallavo.dogane.accise.aautotrasportatori.util;

/**
 * 
 *  Questa enumeration contiene l'anno 
 *  in cui si č verificato un evento in particolare.
 * 
 */
public enum AnniDichiarazione {

	/**
	 * Anno in cui č stato cambiato il tracciato
	 * della dichiarazione delle accise autotrasportatori.
	 */
	ANNO_CAMBIAMENTO_TRACCIATO("2008");
	
	/**
	 * The year as text, set once by the constant and never changed afterwards.
	 */
	public final String anno;
	     
	AnniDichiarazione(String anno) {
	        this.anno = anno;
	}
}
