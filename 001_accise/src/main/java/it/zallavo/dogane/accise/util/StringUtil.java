/*
 * Small static helpers that map blank or all-zero text to null or to an empty string, and strip
 * surrounding spaces and leading zeros.
 */
package it.zallavo.dogane.accise.util;

public class StringUtil
{
    /**
     * Whitespace-only text becomes null; any other string comes back untrimmed.
     */
    public static String nullify(String string)
    {
        if (string == null || string.trim().equals("")) return null;
        return string;
    }
    
    public static String nullifyZero(String string)
    {
        // Blank or all-zero text counts as empty; any other string is returned untrimmed.
        if (nullify(string) == null || replaceZero(string).equals("")) return null;
        return string;
    }

    /**
     * Inverse of nullify: null or whitespace-only text gives an empty string, and anything else is
     * returned untrimmed.
     */
    public static String denullify(String string)
    {
        if (string == null || string.trim().equals("")) return "";
        return string;
    }
    
	public static String trim(String string)
	{
		if (string == null) return null;
		return string.trim();
	}
	
	/**
	 * Trims, then counts leading '0' characters; if they span the whole string the result is
	 * empty, otherwise it is the trimmed text, e.g. " 000 " gives an empty string and " 0a0" gives
	 * "0a0".
	 */
	public static String replaceZero (String string)
	{
		String retvalue = null;
		
		int numeroDiZero = 0;
		
		if (string == null) return null;
		
		string = string.trim();	
		
		int lunghezzaStringa = string.length();
		
		for (int i = 0; (i<lunghezzaStringa && string.charAt(i) == '0');i++)
		{
			numeroDiZero++;
		}
		
		if (numeroDiZero == lunghezzaStringa) retvalue = "";
		else retvalue = string;
		
		return retvalue;
	}
	
	/**
	 * E.g. " 0042 " gives "42", and "000" gives an empty string.
	 */
	public static String replaceZeroIniziali (String string)
	{
		String retvalue = null;
		
		if (string == null) return null;
		
		string = string.trim();	
		
		int lunghezzaStringa = string.length();
		int indice = 0;
		
		for (int i = 0; (i<lunghezzaStringa && string.charAt(i) == '0');i++)
		{
			indice++;
		}
		
		retvalue = string.substring(indice);
		return retvalue;
	}
}
