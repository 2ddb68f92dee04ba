package it.zallavo.dogane.accise.combo;

public class TipoCapitoloArticolo extends AbstractTipo {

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
		// Same 4-character capitolo as TipoCapitolo; the codice must be at least 4 characters
		// long.
		String retvalue = this.getCodice().substring(0, 4);
		return retvalue;
	}
	
	/**
	 * Get the articolo tariffario (characters 5-6 of the codice)
	 * 
	 * @return
	 */
	public String getArticolo()
	{
		// The codice must have at least 6 characters; e.g. "A100XY" gives capitolo "A100" and
		// articolo "XY".
		String retvalue = this.getCodice().substring(4, 6);
		return retvalue;
	}	
	
	/**
	 * Stringify the object
	 */
	public String toString()
	{
		return this.getDescrizione();
	}
}
