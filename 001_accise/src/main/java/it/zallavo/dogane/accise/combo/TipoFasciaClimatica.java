package it.zallavo.dogane.accise.combo;

public class TipoFasciaClimatica extends AbstractTipo {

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
		// The only override: entries of this type put "-" between codice and descrizione.
		return "-";		
	}
}
