/*
 * Holds the list of quadro B records used by the summary and detail models and gives them row
 * counting, record access, split to the end of the list, and edits that notify table listeners.
 * Subclasses assign listaRecord in their constructors and supply the columns and split(int, int).
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui.tablemodel;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroB;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Classe padre dei BTableModel
 */
public abstract class AutotrasportatoriQuadroBTM extends AbstractTableModel implements PrintableTableModel {
	
	/**
	 * Set by subclass constructors; getRowCount and the edit methods use it without a null check.
	 */
	protected List listaRecord = null;

	public List getListaRecord() {
		return listaRecord;
	}
	
	/**
	 * Replaces the list without firing any table event, unlike setNewListaRecord.
	 */
	public void setListaRecord(List list) {
		listaRecord = list;
	}
	
	/**
	 * Fills a new ArrayList with clones, so later edits leave the caller's records untouched; a
	 * record whose clone fails is left out, and listeners are then told that all data changed.
	 */
	public void setNewListaRecord(List list) {
		listaRecord=null;
		listaRecord=new ArrayList();
		Iterator iter=list.iterator();
		while(iter.hasNext()){
			AutotrasportatoriQuadroB element=(AutotrasportatoriQuadroB)iter.next();
			try {
				listaRecord.add(element.clone());
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
		fireTableDataChanged();
	}
	
    /**
     * insertRecord
     * 
     * @param record AutotrasportatoriQuadroB
     */
    public void insertRecord(AutotrasportatoriQuadroB record) {
        
        // Appending first makes getRowCount()-1 the index of the new row in the event.
        listaRecord.add(record);
        fireTableRowsInserted(getRowCount()-1,getRowCount()-1);
    }
    
    public void removeRecord(int selectedRow) {
        listaRecord.remove(selectedRow);
        fireTableRowsDeleted(selectedRow, selectedRow);
    }
    
    /**
     * setRecord
     * 
     * @param selectedRow int
     * @param record AutotrasportatoriQuadroB
     */
    public void setRecord(int selectedRow, AutotrasportatoriQuadroB record){
        listaRecord.set(selectedRow,record);
        fireTableRowsUpdated(selectedRow,selectedRow);
    }
    
    public AutotrasportatoriQuadroB getRecord(int selectedRow) {
        return (AutotrasportatoriQuadroB) listaRecord.get(selectedRow);
    }
    
	public int getRowCount() {
		return listaRecord.size();
	}
	
	/**
	 * Covers everything from index onward: with 10 records and index 4 the offset is 6, giving
	 * rows 4 to 9.
	 */
	public PrintableTableModel split(int index) {
		return split(index, listaRecord.size() - index);
	}
	

}
