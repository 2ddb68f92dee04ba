package it.zallavo.dogane.accise.combo;

public class TipoUfficio extends AbstractTipo {

	//
	// Methods
	//

	/**
	 * Get the separator used to separate the codice and descrizione
	 * 
	 * @return the separator character like ";"
	 */
	public String getSeparator()
	{
		return "-";		
	}

	/**
	 * Stringify the object as default mode: code and descrizione separated by separator
	 * 
	 * @return
	 */
	public String toDefaultStyleString()
	{
		// Joins with the default separator, not the "-" from getSeparator(); a null codice prints
		// as "null".
		StringBuffer retvalue = new StringBuffer(String.valueOf(this.getCodice()));
		retvalue.append(DefaultTipo.getDefaultSeparator()).append(this.getDescrizione());
		return retvalue.toString();
	}		

	/**
	 * Stringify the object
	 */
	public String toString()
	{
		return this.getDescrizione();
	}
}
