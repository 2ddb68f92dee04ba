package it.zallavo.dogane.accise.aautotrasportatori.util;

/**
 * <p>
 * Classe contenente metodi di utilitŕ generali per le Dichiarazioni Autotrasportatori
 * </p>
 * 
 */
public class GenericUtils {


	/**
	 * Permette di controllare se il testo passato in input č una data valida
	 * secondo il parametro di formato della data
	 * @param data da controllare
	 * @param formato della data (esempio: "ggmm")
	 * @return true if data č valida: false altrimenti
	 */
	public static boolean isDateValid(String data, String formato){
		// Upper-casing lets the format use lowercase markers, so "ggmm" and "GGMM" behave the
		// same.
		formato = formato.toUpperCase();
		boolean risposta = true;
		int day = formato.indexOf("GG");
		int month = formato.indexOf("MM");
		
		// Day and month are two-digit fields at the positions of GG and MM. For example, "3102"
		// with "ggmm" gives day 31 and month 2. A missing marker or short input throws.
		day = Integer.parseInt(data.substring(day, day + 2));
		month = Integer.parseInt(data.substring(month, month + 2));
		
		if (day < 1 || day > 31 || month < 1 || month > 12){
			risposta = false;
		}
		
		// February accepts at most day 28.
		if (day > 28 && month == 2){
			risposta = false;
		}
		
		if (day > 30 && ((month == 4) || (month == 9) || (month == 11) || (month == 6) )){
			risposta = false;
		}
		
		return risposta;
	}
	
	
	/**
	 * @param periodo il periodo da convertire
	 * @return il periodo privato del carattere in terza posizione
	 * (i primi due caratteri seguiti da quelli dal quarto in poi).
	 */
	public static String getSringDate(String periodo) {
		// Example: "01/2008" becomes "012008". Input shorter than three characters throws.
		return periodo.substring(0, 2) + periodo.substring(3);
	}
}
