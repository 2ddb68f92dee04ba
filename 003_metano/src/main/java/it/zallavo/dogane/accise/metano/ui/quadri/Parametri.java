/*
 * Holds four selection values (provincia, capitolo, mese and fascia climatica), each of which may
 * be null, and renders them as a single label. toString writes only the parts whose text is
 * non-null after StringUtil.nullify, using the provincia code, the capitolo and mese descriptions,
 * and the fascia code. ParametriComparator sorts instances by their codes rather than by this
 * text.
 */
package it.zallavo.dogane.accise.metano.ui.quadri;

import it.zallavo.dogane.accise.combo.TipoCapitolo;
import it.zallavo.dogane.accise.combo.TipoFasciaClimatica;
import it.zallavo.dogane.accise.combo.TipoMese;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.util.StringUtil;

/**
 * 
 * Raggruppa provincia, capitolo, mese e fascia climatica.
 * 
 */
public class Parametri
{
	private TipoProvincia provincia = null;

	private TipoCapitolo capitolo = null;

	private TipoMese mese = null;
	
	private TipoFasciaClimatica fasciaClimatica = null;


	/**
	 * @return Returns the capitolo.
	 */
	public TipoCapitolo getCapitolo()
	{
		return capitolo;
	}

	/**
	 * @return Returns the mese.
	 */
	public TipoMese getMese()
	{
		return mese;
	}

	/**
	 * @return Returns the provincia.
	 */
	public TipoProvincia getProvincia()
	{
		return provincia;
	}

	/**
	 * @param capitolo
	 *                The capitolo to set.
	 */
	public void setCapitolo(TipoCapitolo capitolo)
	{
		this.capitolo = capitolo;
	}

	/**
	 * @param mese
	 *                The mese to set.
	 */
	public void setMese(TipoMese mese)
	{
		this.mese = mese;
	}

	/**
	 * @param provincia
	 *                The provincia to set.
	 */
	public void setProvincia(TipoProvincia provincia)
	{
		this.provincia = provincia;
	}


	public TipoFasciaClimatica getFasciaClimatica() {
		return fasciaClimatica;
	}

	public void setFasciaClimatica(TipoFasciaClimatica climatica) {
		fasciaClimatica = climatica;
	}

	/**
	 * Example: provincia code RM, no capitolo, mese described as GENNAIO and fascia code E give
	 * "RM - GENNAIO - FAS. CLIM. E". With every part missing, the result is the empty string.
	 */
	public String toString()
	{
		String retvalue = "";

		if (provincia != null && StringUtil.nullify(provincia.getCodice()) != null)
		{
			retvalue += provincia.getCodice();
		}

		if (capitolo != null && StringUtil.nullify(capitolo.getDescrizione()) != null)
		{
			// The separator is added only when something has already been written, so no leading
			// dash appears when earlier parts are missing.
			if (!retvalue.equals(""))
			{
				retvalue += " - "; //$NON-NLS-1$
			}
			retvalue += capitolo.getDescrizione();
		}

		if (mese != null && StringUtil.nullify(mese.getDescrizione()) != null)
		{
			if (!retvalue.equals(""))
			{
				retvalue += " - "; //$NON-NLS-1$
			}
			retvalue += mese.getDescrizione();
		}
		
		if (fasciaClimatica != null && StringUtil.nullify(fasciaClimatica.getCodice()) != null)
		{
			if (!retvalue.equals(""))
			{
				retvalue += " - "; //$NON-NLS-1$
			}
			retvalue += "FAS. CLIM. " + fasciaClimatica.getCodice(); //$NON-NLS-1$
		}


		
		return retvalue;
	}
}
