package it.zallavo.dogane.accise.combo;

public class TipoCessione extends AbstractTipo {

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
		// Uses the shared default separator rather than a fixed literal like the sibling classes.
		return DefaultTipo.getDefaultSeparator();		
	}
}
