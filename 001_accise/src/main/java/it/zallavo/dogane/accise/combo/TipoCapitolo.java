package it.zallavo.dogane.accise.combo;

public class TipoCapitolo extends AbstractTipo {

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
	 * Get the capitolo tariffario (ex. "A100", "B200", ...)
	 * 
	 * @return
	 */
	public String getCapitolo()
	{
		// The codice must have at least 4 characters, or substring throws
		// StringIndexOutOfBoundsException; a null codice throws NullPointerException.
		String retvalue = this.getCodice().substring(0, 4);
		return retvalue;
	}
	
	/**
	 * Stringify the object
	 */
	public String toString()
	{
		// Shows only the 4-character capitolo, not the whole codice, e.g. "A100 - descrizione".
		StringBuffer retvalue = new StringBuffer(this.getCapitolo());
		retvalue.append(" - ").append(this.getDescrizione());
		return retvalue.toString();
	}
}
