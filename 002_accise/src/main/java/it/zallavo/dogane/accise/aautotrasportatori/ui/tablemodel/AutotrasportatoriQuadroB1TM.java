/*
 * Shows the summary part of each quadro B record as a four-column table, taking values from the
 * Superiore getters of AutotrasportatoriQuadroB. The record list, row count, editing methods and
 * split(int) come from AutotrasportatoriQuadroBTM, while split(int, int) here builds a smaller
 * model of the same type.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui.tablemodel;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroB;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Table model utilizzato per esporre in una tabella i dati registrati nel quadro B riassuntivo
 * tabella distributori
 */
public class AutotrasportatoriQuadroB1TM extends AutotrasportatoriQuadroBTM{

	/**
	 * Must match the length of arrayNomiColonne, because getColumnName indexes that array
	 * directly.
	 */
	private static final int numeroColonne = 4;
	private static final String[] arrayNomiColonne = { "Codice Ditta","Numero fatture d'acquisto", "Totale litri fatturati", "Totale importo"};

	public AutotrasportatoriQuadroB1TM(List lista) {
		listaRecord = lista;
	}

	public int getColumnCount() {
		return numeroColonne;
	}



	public Object getValueAt(int rowIndex, int columnIndex) {
		
		AutotrasportatoriQuadroB record = (AutotrasportatoriQuadroB) listaRecord.get(rowIndex);
		
		Object retvalue = null;
		// Column order follows arrayNomiColonne, and an index above 3 leaves retvalue null.
		if (columnIndex==0) {
						
			retvalue = record.getSuperioreCodiceDitta();
			
		} else if (columnIndex==1) {
			
			retvalue = record.getSuperioreNumeroFatture();
			
		} else if (columnIndex==2) {
			
			retvalue =record.getSuperioreTotaleLitri();
			
		} else if (columnIndex==3) {
			
			retvalue =record.getSuperioreTotaleImporto();
			
		} 
		return retvalue;
	}

	


	/**
	 * columnIndex must be 0 to 3, or the array access throws.
	 */
	public String getColumnName(int columnIndex) {
		return arrayNomiColonne[columnIndex];
	}


	/**
	 * Keeps the records at positions index through index+offset-1, so index 2 with offset 3 keeps
	 * positions 2, 3 and 4. The same record objects go into the new list, and an offset of 0 or
	 * less gives an empty model.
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

		return new AutotrasportatoriQuadroB1TM(newListaRecord);
	}

}
