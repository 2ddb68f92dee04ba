package it.zallavo.dogane.accise.combo;

public class TipoEstrazioneVendita extends AbstractTipo {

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
	 * Get the capitolo (first character of the codice)
	 * 
	 * @return
	 */
	public String getCapitolo()
	{
		// Here the capitolo is only the first character, unlike the 4 characters of TipoCapitolo;
		// an empty codice throws.
		String retvalue = this.getCodice().substring(0, 1);
		return retvalue;
	}
	
	/**
	 * Stringify the object
	 */
	public String toString()
	{
		// Shows one character before " - ", e.g. codice "B12" gives "B - descrizione".
		StringBuffer retvalue = new StringBuffer(this.getCapitolo());
		retvalue.append(" - ").append(this.getDescrizione());
		return retvalue.toString();
	}


	/**
	 * Stringify the object as default mode: code and descrizione separated by separator
	 * 
	 * @return
	 */
	public String toDefaultStyleString()
	{
		// Joins with the default separator, not getSeparator(); a null codice prints as "null".
		StringBuffer retvalue = new StringBuffer(String.valueOf(this.getCodice()));
		retvalue.append(DefaultTipo.getDefaultSeparator()).append(this.getDescrizione());
		return retvalue.toString();
	}		

}
