/*
 * Orders AbstractRecord elements by ascending record type, compared as BigInteger values; records
 * of equal type compare as 0.
 */
package it.zallavo.dogane.accise.util;

import it.zallavo.dogane.accise.model.AbstractRecord;

public class ComparatorListModel implements java.util.Comparator
{
	/**
	 * Creates a new instance of ComparatorListModel
	 */
	public ComparatorListModel()
	{
	}
    public int compare(Object o1, Object o2)
    {
	    //Elementi della tabella
	    AbstractRecord rowOne = (AbstractRecord)o1;
	    AbstractRecord rowTwo = (AbstractRecord)o2;
        
        int retvalue = 0;
        
        // BigInteger.compareTo returns only -1, 0 or 1, so these two tests cover every outcome.
        if (rowOne.getTipoRecord().compareTo(rowTwo.getTipoRecord()) == 1) retvalue = 1;
        else
            if (rowOne.getTipoRecord().compareTo(rowTwo.getTipoRecord()) == -1) retvalue = -1;
        
	    return retvalue;
    }
}
