package it.zallavo.dogane.accise.combo;

/**
 * The Class TipoPossesso
 * 
 * 
 */
public class TipoPossesso extends AbstractTipo {

	/* (non-Javadoc)
	 * @see it.zallavo.dogane.accise.combo.AbstractTipo#getSeparator()
	 */
	public String getSeparator() {
		return DefaultTipo.getDefaultSeparator();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The string form is the code alone, not the description.
		return this.getCodice();
	}

}
