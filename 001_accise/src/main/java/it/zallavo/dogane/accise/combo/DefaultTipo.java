/*
 * Supplies "-" as its separator, per instance and through a static getter.
 */
package it.zallavo.dogane.accise.combo;

public class DefaultTipo extends AbstractTipo {
	
	
	public String getSeparator() {
		return getDefaultSeparator();
	}
	
	
	public static String getDefaultSeparator() {
		return "-";
	}
	
	
}
