/*
 * Splits its descriptions on a hyphen, returned by getSeparator.
 */
package it.zallavo.dogane.accise.combo;

public class TipoAttivita extends AbstractTipo {
	
	
	public String getSeparator() {
		return "-";
	}
	
	
}
