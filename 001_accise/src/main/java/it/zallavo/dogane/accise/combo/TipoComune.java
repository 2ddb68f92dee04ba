package it.zallavo.dogane.accise.combo;

public class TipoComune extends AbstractTipo {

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
		// ";" here, while most sibling types use "-".
		return ";";		
	}

	/**
	 * Stringify the object
	 */
	public String toString()
	{
		return this.getDescrizione();
	}

	/**
	 * Stringify the object as default mode: code and descrizione separated by separator
	 * 
	 * @return
	 */
	public String toDefaultStyleString()
	{
		// String.valueOf turns a null codice into "null" instead of throwing; it joins with the
		// default separator, not getSeparator().
		StringBuffer retvalue = new StringBuffer(String.valueOf(this.getCodice()));
		retvalue.append(DefaultTipo.getDefaultSeparator()).append(this.getDescrizione());
		return retvalue.toString();
	}	
}
