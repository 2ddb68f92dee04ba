/*
 * Orders Parametri by provincia code, then capitolo code, then mese code, then fascia climatica
 * code, moving on to the next key only on a tie. A missing part or a null code counts as smaller
 * than any string, and two nulls tie. Objects other than Parametri fail the casts with a
 * ClassCastException.
 */
package it.zallavo.dogane.accise.metano.ui.quadri;

import java.util.Comparator;

public class ParametriComparator implements Comparator
{
	public int compare(Object o1, Object o2)
	{
		Parametri left = (Parametri) o1;
		Parametri right = (Parametri) o2;
		int retvalue = 0;
		String stringLeft = null;
		String stringRight = null;
		
		//PROVINCIA
		if (left.getProvincia() != null)
		{
			stringLeft = left.getProvincia().getCodice();
		}
		if (right.getProvincia() != null)
		{
			stringRight = right.getProvincia().getCodice();
		}
		retvalue = getCompareValue(stringLeft, stringRight);
		
		if (retvalue == 0)
		{
			//CAPITOLO
			stringLeft = null;
			stringRight = null;
			if (left.getCapitolo() != null)
			{
				stringLeft = left.getCapitolo().getCodice();
			}
			if (right.getCapitolo() != null)
			{
				stringRight = right.getCapitolo().getCodice();
			}
			retvalue = getCompareValue(stringLeft, stringRight);
			
			if (retvalue == 0)
			{
				//MESE
				stringLeft = null;
				stringRight = null;
				if (left.getMese() != null)
				{
					stringLeft = left.getMese().getCodice();
					// Month codes are left-padded with zeros to two characters so that string
					// order follows numeric order. For example, "2" becomes "02" and sorts before
					// "11", whereas unpadded "2" would sort after it.
					while (stringLeft != null && stringLeft.length() < 2)
					{
						stringLeft = "0" + stringLeft; //$NON-NLS-1$
					}
				}
				if (right.getMese() != null)
				{
					stringRight = right.getMese().getCodice();
					while (stringRight != null && stringRight.length() < 2)
					{
						stringRight = "0" + stringRight; //$NON-NLS-1$
					}
				}
				retvalue = getCompareValue(stringLeft, stringRight);
				
				if(retvalue==0)
				{
					
					//CLIMATICA
					stringLeft = null;
					stringRight = null;
					if (left.getFasciaClimatica() != null)
					{
						stringLeft = left.getFasciaClimatica().getCodice();
					}
					if (right.getFasciaClimatica() != null)
					{
						stringRight = right.getFasciaClimatica().getCodice();
					}					
					retvalue = getCompareValue(stringLeft, stringRight);
					
					
				}
				
				
			}
		}

		return retvalue;		
	}

	/**
	 * Null-aware comparison that puts null before non-null and otherwise uses String.compareTo,
	 * which compares case-sensitively by char value.
	 */
	private int getCompareValue(String left, String right)
	{
		if (left == null && right == null)
		{
			return 0;
		}
		else if (left == null && right != null)
		{
			return -1;
		}
		else if (left != null && right == null)
		{
			return +1;
		}
		else if ((left != null && right != null))
		{
			return left.compareTo(right);
		}else
		{
			return 0;	
		}
	}
}
