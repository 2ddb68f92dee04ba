package it.zallavo.dogane.accise.aautotrasportatori.ui.tablemodel;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroA;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;
import it.zallavo.dogane.accise.util.StringUtil;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model utilizzato per esporre in una tabella i dati registrati nel quadro A:
 * tabella autoveicoli
 */
public class AutotrasportatoriQuadroATM extends AbstractTableModel implements PrintableTableModel{

    /**
     * la lista di record
     */
    private List listaRecord = null;

    /**
     * Costruttore della classe.
     * @param lista la lista di record
     */
    public AutotrasportatoriQuadroATM(List lista) {
        // The list is kept by reference, not copied: insertRecord, removeRecord and setRecord
        // change the caller's list, and getRecords returns that same list.
        listaRecord = lista;
    }

    /**
     * @see javax.swing.table.TableModel#getColumnCount() getColumnCount
     */
    public int getColumnCount() {
        // Must match the branches of getValueAt and getColumnName, which cover indexes 0 to 8.
        return 9;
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
        AutotrasportatoriQuadroA record = (AutotrasportatoriQuadroA) listaRecord.get(rowIndex);

        Object retvalue = null;
        if (columnIndex==0) {
            retvalue = record.getTarga();
        }
        else if (columnIndex==1) {
            retvalue = record.getTitoloPossesso();
        }
        else if (columnIndex==2) {
            // A null date throws here, because toString is called before formatDate.
            retvalue = formatDate(record.getDataInizioPossesso().toString());
        }
        else if (columnIndex==3) {
            retvalue = formatDate(record.getDataFinePossesso().toString());
        }
        else if (columnIndex==4) {
            retvalue = record.getNumeroFatture();
        }
        else if (columnIndex==5) {
            retvalue = record.getNumeroSchede();
        }
        else if (columnIndex==6) {
            retvalue = record.getLitriConsumati();
        }
        else if (columnIndex==7) {
            retvalue = record.getChilometriPercorsi();
        }
        else if (columnIndex==8) {
            retvalue = record.getImporto();
        }

        // Column indexes past 8 fall through and yield null.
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
        // A shorter value gets leading zeros up to four digits so the slash follows two digits: 315
        // becomes 0315, then 03/15, while 1203 becomes 12/03.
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
            retvalue = "Titolo possesso";
        }
        else if (columnIndex==2) {
            retvalue = "Data inizio pos.";
        }
        else if (columnIndex==3) {
            retvalue = "Data fine pos.";
        }
        else if (columnIndex==4) {
            retvalue = "N. fatture";
        }
        else if (columnIndex==5) {
            retvalue = "N. schede";
        }
        else if (columnIndex==6) {
            retvalue = "Litri consumati";
        }
        else if (columnIndex==7) {
            retvalue = "Km percorsi";
        }
        else if (columnIndex==8) {
            retvalue = "Importo";
        }
        return retvalue;
    }

    /**
     * getRecord
     * 
     * @param selectedRow int
     * 
     * @return AutotrasportatoriQuadroA
     */
    public AutotrasportatoriQuadroA getRecord(int selectedRow) {
        return (AutotrasportatoriQuadroA) listaRecord.get(selectedRow);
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
     * @param record AutotrasportatoriQuadroA
     */
    public void insertRecord(AutotrasportatoriQuadroA record) {
        
        listaRecord.add(record);
        // Adding first makes size minus one the new row's index.
        fireTableRowsInserted(getRowCount()-1,getRowCount()-1);
    }

    /**
     * removeRecord
     * 
     * @param selectedRow int
     */
    public void removeRecord(int selectedRow) {
        listaRecord.remove(selectedRow);
        // Fired after the removal so listeners see the reduced row count.
        fireTableRowsDeleted(selectedRow,selectedRow);
    }

    /**
     * setRecord
     * 
     * @param selectedRow int
     * @param record AutotrasportatoriQuadroA
     */
    public void setRecord(int selectedRow, AutotrasportatoriQuadroA record){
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
            // Keeps positions index through index+offset-1 inclusive, so index 10 with offset 5
            // keeps rows 10 to 14; positions past the end are absent, and offset 0 or less gives
            // an empty model.
            if ((i>=index)&&(i<=index+offset-1)) {
                newListaRecord.add(obj);
            }
            i++;
        }
        // The new model has its own list but shares the record objects.
        return new AutotrasportatoriQuadroATM(newListaRecord);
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
        // Takes every row from index to the end: with 12 rows and index 10, offset is 2.
        return split(index, listaRecord.size() - index);
    }
}
