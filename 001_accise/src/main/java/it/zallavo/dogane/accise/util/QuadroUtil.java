/*
 * Selects, removes, merges and counts AbstractRecord entries of a raw List by their BigInteger
 * record type, matched against arrays of int type codes through isInQuadro. getListaQuadro,
 * removeListaQuadro and addListaQuadro can together take the records of chosen types out of a
 * list, work on copies of them, and append those copies back to the end of the source list.
 */
package it.zallavo.dogane.accise.util;

import it.zallavo.dogane.accise.model.AbstractRecord;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class QuadroUtil
{
	String value = null;
	
	public static List getListaQuadro (List listaRecords, int [] tipologieQuadro)
	{
		List retlist = new LinkedList();
		
		//Scorro lista prospetto
		for (Iterator iterator = listaRecords.iterator();iterator.hasNext();)
		{
			AbstractRecord record = (AbstractRecord) iterator.next();
			//Controllo se fa parta dei quadri analizzati
			if (QuadroUtil.isInQuadro(record.getTipoRecord(), tipologieQuadro))
			{
				//Aggiungo a lista di ritorno
				try
				{
					// Matches are cloned; if clone throws CloneNotSupportedException the original
					// object is added instead, so the result may share entries with the source
					// list.
					retlist.add(record.clone());
				}
				catch (CloneNotSupportedException e)
				{
					e.printStackTrace();
					retlist.add(record);
				}
			}
		}
		
		return retlist;
	}
	/**
	 * Removal goes through the iterator, so the list can shrink during the scan without a
	 * ConcurrentModificationException.
	 */
	public static void removeListaQuadro (List listaRecords, int [] tipologieQuadro)
	{
		//Scorro lista prospetto
		for (Iterator iterator = listaRecords.iterator();iterator.hasNext();)
		{
			AbstractRecord record = (AbstractRecord) iterator.next();
			//Controllo se fa parta dei quadri analizzati
			if (QuadroUtil.isInQuadro(record.getTipoRecord(), tipologieQuadro))
			{
				//rimuovo dalla lista iniziale
				iterator.remove ();
			}
		}
	}
	
	public static void addListaQuadro(List listaRecords, List listaQuadro)
	{
		listaRecords.addAll (listaQuadro);
	}
	  
	public static boolean isInQuadro (BigInteger tipoQuadro, int [] tipologieQuadro)
	{
		//Anche in modo unoptimized, con pochi record va bene
		for (int i=0; i< tipologieQuadro.length;i++)
		{
			// BigInteger.equals compares values, so type 3 matches code 3; an empty code array
			// matches nothing.
			if (tipoQuadro.equals (BigInteger.valueOf(tipologieQuadro[i]))) return true;
		}
		
		return false;
	}
	// Conta i record del tipo indicato
	public static BigInteger countRecord (List listaRecords, BigInteger tipoRecord)
	{
		int counter = 0;
		for (Iterator iterator = listaRecords.iterator();iterator.hasNext();)
		{
			AbstractRecord record = (AbstractRecord) iterator.next();
			
			if (record.getTipoRecord().equals (tipoRecord))counter++;
		}
		return BigInteger.valueOf (counter);
	}
	
	/**
	 * Unlike the BigInteger overload, this counts records of any listed type and returns a plain
	 * int; e.g. types 1, 2, 2, 5 against codes {2, 5} give 3.
	 */
	public static int countRecord (List listaRecords, int [] tipiRecord)
	{
		int counter = 0;
		for (Iterator iterator = listaRecords.iterator();iterator.hasNext();)
		{
			AbstractRecord record = (AbstractRecord) iterator.next();
			
			if (isInQuadro(record.getTipoRecord(), tipiRecord))
			{
				counter++;
			}
		}
		return counter;
	}
}
