package it.zallavo.dogane.accise.aautotrasportatori.ui.tablemodel;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroC;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;
import it.zallavo.dogane.accise.util.StringUtil;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model utilizzato per esporre in una tabella i dati registrati nel quadro C:
 * tabella autoveicoli
 */
public class AutotrasportatoriQuadroCTM extends AbstractTableModel implements PrintableTableModel{

    /**
     * la lista di record
     */
    private List listaRecord = null;

    /**
     * Costruttore della classe.
     * @param lista la lista di record
     */
    public AutotrasportatoriQuadroCTM(List lista) {
        // Kept by reference, not copied: insert, remove and set change the caller's list, which
        // getRecords also returns.
        listaRecord = lista;
    }

    /**
     * @see javax.swing.table.TableModel#getColumnCount() getColumnCount
     */
    public int getColumnCount() {
        // Must match the branches in getValueAt and getColumnName, which cover 0 to 3.
        return 4;
    }

    /**
     * @see javax.swing.table.TableModel#getRowCount() getRowCount
     */
    public int getRowCount() {
        return listaRecord.size();
    }

    /**
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     * getValueAt
     * 
     * @param rowIndex int
     * @param columnIndex int
     * 
     * @return Object
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        AutotrasportatoriQuadroC record = (AutotrasportatoriQuadroC) listaRecord.get(rowIndex);

        Object retvalue = null;
        if (columnIndex==0) {
            retvalue = record.getTarga();
        }
        else if (columnIndex==1) {
            retvalue = record.getTipoAutoveicolo();
        }
        else if (columnIndex==2) {
            // A null start or end date throws before formatDate, because toString is called first.
            retvalue = formatDate(record.getDataInizioPossesso().toString());
        }
        else if (columnIndex==3) {
            retvalue = formatDate(record.getDataFinePossesso().toString());
        }
        // Indexes past 3 yield null.
        return retvalue;
    }

    /**
     * Formatta la data: completa a quattro cifre con uno zero iniziale
     * e inserisce la barra dopo i primi due caratteri.
     * 
     * @param dataStr String
     * 
     * @return String
     */
    private String formatDate(String dataStr) {
        dataStr = StringUtil.nullify(dataStr);
        // A shorter value gets leading zeros up to four digits so the slash follows two digits: 915
        // becomes 0915, then 09/15.
        while (dataStr.length()<4)
            dataStr = "0"+dataStr;
        StringBuffer buffer = new StringBuffer(dataStr);
        buffer.insert(2,"/");
        return buffer.toString();
    }

    /**
     * @see javax.swing.table.TableModel#getColumnName(int) getColumnName
     * 
     * @param columnIndex int
     * 
     * @return String
     */
    public String getColumnName(int columnIndex) {
        String retvalue = null;
        if (columnIndex==0) {
            retvalue = "Targa";
        }
        else if (columnIndex==1) {
            retvalue = "Tipo veicolo";
        }
        else if (columnIndex==2) {
            retvalue = "Data inizio pos.";
        }
        else if (columnIndex==3) {
            retvalue = "Data fine pos.";
        }
        return retvalue;
    }

    /**
     * getRecord
     * 
     * @param selectedRow int
     * 
     * @return AutotrasportatoriQuadroC
     */
    public AutotrasportatoriQuadroC getRecord(int selectedRow) {
        return (AutotrasportatoriQuadroC) listaRecord.get(selectedRow);
    }

    /**
     * getRecords
     * 
     * @return List
     */
    public List getRecords() {
        return listaRecord;
    }

    /**
     * insertRecord
     * 
     * @param record AutotrasportatoriQuadroC
     */
    public void insertRecord(AutotrasportatoriQuadroC record) {
        
        listaRecord.add(record);
        // The record is appended first, so size minus one is its row index.
        fireTableRowsInserted(getRowCount()-1,getRowCount()-1);
    }

    /**
     * removeRecord
     * 
     * @param selectedRow int
     */
    public void removeRecord(int selectedRow) {
        listaRecord.remove(selectedRow);
        // Fired after removal so listeners see the new row count.
        fireTableRowsDeleted(selectedRow,selectedRow);
    }

    /**
     * setRecord
     * 
     * @param selectedRow int
     * @param record AutotrasportatoriQuadroC
     */
    public void setRecord(int selectedRow, AutotrasportatoriQuadroC record){
        listaRecord.set(selectedRow,record);
        fireTableRowsUpdated(selectedRow,selectedRow);
    }

    /**
     * @see PrintableTableModel#split(int, int) split
     * 
     * @param index
     * @param offset
     * 
     * @return split(int, int)
     * 
     */
    public PrintableTableModel split(int index, int offset) {
        List newListaRecord = new LinkedList();
        Iterator it1 = listaRecord.iterator();
        int i=0;
        while (it1.hasNext()) {
            Object obj = it1.next();
            // Keeps positions index to index+offset-1 inclusive; with 8 rows, index 5 and offset 5
            // keep only rows 5, 6 and 7.
            if ((i>=index)&&(i<=index+offset-1)) {
                newListaRecord.add(obj);
            }
            i++;
        }
        // New list, same record objects: edits to a record show in both models.
        return new AutotrasportatoriQuadroCTM(newListaRecord);
    }

    /**
     * @see PrintableTableModel#split(int) split
     * 
     * @param index
     * 
     * @return split(index, listaRecord.size() - index)
     * 
     */
    public PrintableTableModel split(int index) {
        // With 8 rows and index 5, offset is 3, giving rows 5 to 7.
        return split(index, listaRecord.size() - index);
    }
}
