package it.zallavo.dogane.accise.combo;

import it.zallavo.dogane.accise.util.StringUtil;

import java.math.BigInteger;

public class TipoPeriodo extends AbstractTipo {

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
	 * Get codice flag periodo: the first character of the codice
	 * 
	 * @return the codice periodo
	 */	
	public String getCodicePeriodo()
	{
		String retvalue = null;
		// When nullify yields null, this returns null instead of failing; an empty remaining
		// codice would still make substring throw.
		retvalue = StringUtil.nullify(this.getCodice());
		if(retvalue != null)
			retvalue = retvalue.substring(0,1);
		return retvalue;
	}
	
	/**
	 * Get data inizio periodo: characters 2-5 of the codice
	 * 
	 * @return the data inizio periodo (4 digits)
	 */	
	public BigInteger getDataInizio()
	{
		BigInteger retvalue = null;
		String tmp = StringUtil.nullify(this.getCodice());
		if(tmp != null)
		{
			// The codice needs at least 5 characters here and at least 9 for getDataFine; e.g.
			// "A01010630" gives periodo "A", inizio 101, fine 630.
			tmp = tmp.substring(1,5);
			// Non-digit characters throw NumberFormatException; leading zeros are lost, so "0101"
			// becomes 101.
			retvalue = new BigInteger(tmp);
		}
		return retvalue;
	}
	
	/**
	 * Get data fine periodo: characters 6-9 of the codice
	 * 
	 * @return the data fine periodo (4 digits)
	 */		
	public BigInteger getDataFine()
	{
		BigInteger retvalue = null;
		String tmp = StringUtil.nullify(this.getCodice());
		
		if(tmp != null)
		{
			// Characters 6-9 only; anything after the ninth character is ignored.
			tmp = tmp.substring(5,9);
			retvalue = new BigInteger(tmp);
		}
		return retvalue;
	}	
}
