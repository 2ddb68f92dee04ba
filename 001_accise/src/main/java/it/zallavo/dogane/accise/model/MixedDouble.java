package it.zallavo.dogane.accise.model;

import it.zallavo.dogane.accise.util.StringUtil;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Keeps the integer and decimal digits as strings, so values pass through without floating-point
 * rounding.
 */
public class MixedDouble 
{
	private String intValue = "";
	private String decimalValue = "";
	
	public MixedDouble()
	{
		// Non fa nulla;
	}
	
	public MixedDouble(String intValue, String decimalValue)
	{
		setIntValue(intValue);
		setDecimalValue(decimalValue);
	}	

	public MixedDouble(String stringRappresentation)
	{
		// Accepts either ',' or '.' as separator, e.g. "12,50" gives "12" and "5"; tokens after
		// the second are ignored, and a null argument throws.
		StringTokenizer tokenizer = new StringTokenizer(stringRappresentation,",.");
		
		// TOKEN 1
		try
		{
			this.setIntValue(tokenizer.nextToken());
		}
		catch(NoSuchElementException e)
		{
			// With no token at all, the integer part is empty rather than "0".
			this.setIntValue("");
		}

		// TOKEN 2
		try
		{
			this.setDecimalValue(tokenizer.nextToken());
		}
		catch(NoSuchElementException e)
		{
			this.setDecimalValue("");
		}
	}
	
	/**
	 * @return Returns the decimalValue.
	 */
	public String getDecimalValue() 
	{
		return decimalValue;
	}
	
	
	/**
	 * @return Returns the intValue.
	 */
	public String getIntValue() 
	{
		return intValue;
	}
	
	
	/**
	 * @param string The decimalValue to set.
	 */
	public void setDecimalValue(String string) 
	{
		// Elimina gli zeri in eccesso da destra
		StringBuffer buffer = new StringBuffer(string);
		// Trailing zeros go, and an all-zero decimal becomes empty: "500" becomes "5" and "00"
		// becomes "".
		while((buffer.length() > 0) && (buffer.charAt(buffer.length() - 1) == '0') )
		{
			buffer.deleteCharAt(buffer.length() - 1);
		}
		this.decimalValue = buffer.toString();
	}
	
	
	/**
	 * @param string The intValue to set.
	 */
	public void setIntValue(String string) 
	{
		StringBuffer buffer = new StringBuffer(string);
		this.intValue = buffer.toString();
	}
	
	/**
	 * 	Mostra il numero con separatore
	 */
	public String toString()
	{
		String retvalue = intValue;
		// An empty decimal part prints without a point, so "12,0" shows as "12".
		if(StringUtil.nullify(decimalValue) != null)
		{
			retvalue = new StringBuffer(retvalue).append(".").append(decimalValue).toString();
		}
		return retvalue;
	}
}
