/*
 * Shows the detail part of each quadro B record as a seven-column table: the location of the
 * plant, the tank capacity, the invoice count and the litre and amount totals, all read from the
 * Inferiore getters of AutotrasportatoriQuadroB. It shares its record list and editing methods
 * with the summary model through AutotrasportatoriQuadroBTM.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui.tablemodel;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroB;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Table model utilizzato per esporre in una tabella i dati registrati nel quadro B dettaglio
 * tabella distributori
 */
public class AutotrasportatoriQuadroB2TM extends AutotrasportatoriQuadroBTM{

	/**
	 * Must equal the length of arrayNomiColonne, because getColumnName reads the array without a
	 * bounds check.
	 */
	private static final int numeroColonne = 7;
	private static final String[] arrayNomiColonne = { "Provincia", "Comune","Indirizzo", "Capacita'", "Numero fatt.", "Totale litri","Totale importo" };

	public AutotrasportatoriQuadroB2TM(List lista) {
		listaRecord = lista;
	}

	public int getColumnCount() {
		return numeroColonne;
	}



	public Object getValueAt(int rowIndex, int columnIndex) {
		
		AutotrasportatoriQuadroB record = (AutotrasportatoriQuadroB) listaRecord.get(rowIndex);
		
		Object retvalue = null;
		// Branches follow the order of arrayNomiColonne, and any index above 6 returns null.
		if (columnIndex==0) {
						
			retvalue = record.getInferioreProvinciaUbicazioneImpianto();
			
		} else if (columnIndex==1) {
			
			retvalue = record.getInferioreComuneUbicazioneImpianto();
			
		} else if (columnIndex==2) {
			
			retvalue = record.getInferioreIndirizzoUbicazioneImpianto();
			
		} else if (columnIndex==3) {
			
			retvalue = record.getInferioreCapacitaStoccaggioSerbatoio();
			
		} else if (columnIndex==4) {
			
			retvalue = record.getInferioreNumeroFatture();
			
		} else if (columnIndex==5) {
			
			retvalue = record.getInferioreTotaleLitri();
			
		} else if (columnIndex==6) {
			
			retvalue = record.getInferioreTotaleImporto();
			
		} 
		return retvalue;
	}

	


	public String getColumnName(int columnIndex) {
		return arrayNomiColonne[columnIndex];
	}


	/**
	 * Walks the whole list and keeps positions index to index+offset-1: with 5 records, index 3
	 * and offset 4 yields only positions 3 and 4. The records themselves are shared with this
	 * model.
	 */
	public PrintableTableModel split(int index, int offset) {
		List newListaRecord = new LinkedList();
		Iterator it1 = listaRecord.iterator();
		int i = 0;
		while (it1.hasNext()) {
			Object obj = it1.next();
			if ((i >= index) && (i <= index + offset - 1)) {
				newListaRecord.add(obj);
			}
			i++;
		}

		return new AutotrasportatoriQuadroB2TM(newListaRecord);
	}

}
