package it.zallavo.dogane.accise.combo;

import it.zallavo.dogane.accise.util.StringUtil;

import java.io.Serializable;

/**
 * Classe astratta di base per i tipi composti da codice e descrizione.
 * 	
 */
public abstract class AbstractTipo implements Serializable {

	/**
	 * Codice del campo logico.
	 */
	private String _codice = null;
	
	/**
	 * Descrizione in chiaro del campo logico.
	 */
	private String _descrizione = null;
	
	/**
	 * Construttore.
	 */
	public AbstractTipo() {
		super();
	}
	
	/**
	 * Separatore per estendere la descrizione includendo pure il codice.
	 * 
	 * @return separatore.
	 */
	public abstract String getSeparator();
	
	/**
	 * Restituisce il codice.
	 *
	 * @return String codice
	 */
	public String getCodice() {
		return _codice;	
	}

	/**
	 * Restituisce la descrizione.
	 *
	 * @return String descrizione
	 */
	public String getDescrizione() {
		return _descrizione;
	}

	/**
	 * Imposta il codice.
	 * 
	 * @param codice codice.
	 */
	public void setCodice(String codice) {
		_codice = codice;
	}
	
	/**
	 * Imposta la descrizione.
	 * 
	 * @param descrizione descrizione.
	 */
	public void setDescrizione(String descrizione) {
		_descrizione = descrizione;
	}

	/**
	 * Restituisce la descrizione estesa.
	 *
	 * @return String descrizioneEstesa
	 */
	public String getDescrizioneEstesa() {
		StringBuffer descrizioneEstesa = new StringBuffer(StringUtil.denullify(_codice))
			.append(getSeparator())
			.append(StringUtil.denullify(_descrizione));
		
		return descrizioneEstesa.toString();
	}

	/**
	 * Imposta la descrizione estesa.
	 * 
	 * @param descrizioneEstesa descrizione estesa.
	 */
	public void setDescrizioneEstesa(String descrizioneEstesa) {
		if (descrizioneEstesa != null) {
			// Splits at the first occurrence of the separator, so a codice that itself contains
			// the separator does not survive a round trip through getDescrizioneEstesa. With
			// separator " - ", "01 - Gasolio" gives codice "01" and descrizione "Gasolio".
			int indexOf = descrizioneEstesa.indexOf(getSeparator());
			
			// Without a separator the whole text becomes the codice and the descrizione is
			// cleared.
			if (indexOf == -1) {
				_codice = descrizioneEstesa;
				_descrizione = null;
			} else {
				_codice = descrizioneEstesa.substring(0, indexOf);
				_descrizione = descrizioneEstesa.substring(indexOf + getSeparator().length());
			}
		} else {
			_codice = null;
			_descrizione = null;
		}
	}
	
	/* (Javadoc is inherited from superclass) */
	public String toString() {
		return getDescrizioneEstesa();
	}
	
	/* (Javadoc is inherited from superclass) */
	public boolean equals(Object obj) {
		boolean retvalue;
		
		retvalue = false;
		
		if (obj != null) {
			// Requires the exact same class, so two different subclasses with the same codice are
			// never equal.
			if (getClass().equals(obj.getClass())) {
				AbstractTipo other = (AbstractTipo)obj;
				// Equality depends only on the codice; the descrizione is ignored.
				if (getCodice() == null) {
					if (other.getCodice() == null) {
						retvalue = true;
					} else {
						retvalue = false;
					}
				} else {
					retvalue = getCodice().equals(other.getCodice());	
				}
			} else {
				retvalue = false;
			}
		}
		
		return retvalue;
	}
	
	/* (Javadoc is inherited from superclass) */
	public int hashCode() {	
		int retvalue;
		
		retvalue = 0;
		
		// Must stay consistent with equals: only the codice counts, and a null codice hashes to 0.
		if (getCodice() != null) {
			retvalue = getCodice().hashCode();
		}
		
		return retvalue;
	}
}
