/*
 * Shows MetanoFatturatoImpiegatoSenzaPagAccisa records as a Swing table with one fixed row for
 * each identifier from 1 to 16, and the same model can be split for PDF printing. The constructor
 * lays out one empty slot per description, then puts each incoming record into the slot whose
 * identifier matches its progIdRigo. getValueAt and getColumnName fill empty slots with the
 * identifier and the description. setRecord and removeRecord edit slots in place and notify
 * listeners, and getRecords collects the filled slots. Outside the annual view the user-count
 * column is hidden by reading column 2 as column 3.
 */
package it.zallavo.dogane.accise.metano.ui.tablemodel;

import it.zallavo.dogane.accise.metano.model.MetanoFatturatoImpiegatoSenzaPagAccisa;
import it.zallavo.dogane.accise.pdf.DefaultPrintableTableModel;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class MetanoFatturatoImpiegatoSenzaPagAccisaTM extends AbstractTableModel implements PrintableTableModel {

    /**
     * One slot per row of descriptions, in row order; a null slot is an empty row that still shows
     * its identifier and description.
     */
    private List listaRecord = new LinkedList();
    /**
     * True only when mese is exactly "Annuale"; it adds the fourth column so the user count
     * becomes visible.
     */
    private boolean annuale = false;
    
    public static final String[] QUADRO_E_DESCRIPTION = {
        "Impieghi diversi da carbur. per motori o da comb. per risc. fino al 31/05/2007 ",
        "Prosciugamento e sistemazione terreni allagati nelle zone colpite da alluvione",
        "Sollevamento acque per agevolazione coltivazione fondi rustici su terreni bonificati",
        "Produzione di ossido di alluminio (fino al 31/05/2007) e di magnesio da acqua di mare",
        "Prodotti energetici iniettati negli altiforni per realizz. processi produttivi ",
        "Forniture rel. dipl. a org. int. ric., a FF. AA. NATO, in accordo con esenzione IVA",
        "Forniture alle Forze Armate naizonali",
        "Usi di cantiere e operaz. di campo per coltivaz. idroc. fino al 31/05/2007",
        "Impieghi diversi da carb. per motori o da comb. per riscald. dal 01/06/2007 ",
        "Articolo 22 del D. Lgs. 504/95- usi interni di raffineria",
        "Esportazione",
        "Prodotti energetici utilizzati per la riduzione chimica ",
        "Prodotti energetici utilizzati nei processi elettrolitici ",
        "Prodotti energetici utilizzati nei processi metallurgici ",
        "Prodotti energetici utilizzati nei processi mineralogici ",
        "TOTALE"};
    /**
     * Row identifiers parallel to QUADRO_E_DESCRIPTION; because they run from 1 to 16, identifier
     * n sits in row n - 1, and 16 is the TOTALE row.
     */
    public static final int[] QUADRO_E_IDENTIFIERS = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16};
    
    private String[] descriptions = null;
    private int[] identifiers = null;


    public MetanoFatturatoImpiegatoSenzaPagAccisaTM(List lista, String mese) {

        // mese must not be null, since equals is called on it.
        if (mese.equals("Annuale")) {
            annuale = true;
        }

        descriptions = QUADRO_E_DESCRIPTION;
        identifiers = QUADRO_E_IDENTIFIERS;


        //inizializzo la lista con almeno un certo numero di elementi, in modo tale da poter utilizzare il metodo "set" (con indici crescenti)
        for (int i = 0; i < descriptions.length; i++) {
            listaRecord.add(null);
        }

        Iterator it = lista.iterator();
        while (it.hasNext()) {
            MetanoFatturatoImpiegatoSenzaPagAccisa record = (MetanoFatturatoImpiegatoSenzaPagAccisa) it.next();
            record.getLetteraIdQuadro();
            
            // A record whose progIdRigo matches no identifier is dropped, and a later record with
            // the same identifier replaces an earlier one; a null progIdRigo makes computeRow
            // throw NullPointerException.
            int row = this.computeRow(record.getProgIdRigo());
            if (row != -1) {
                listaRecord.set(row, record);
            }
        }
    }

    //*****************************************************************************
    //METODI DI TableModel DA SOVRASCRIVERE
    //*****************************************************************************
    public Object getValueAt(int rowIndex, int columnIndex) {

        MetanoFatturatoImpiegatoSenzaPagAccisa record = (MetanoFatturatoImpiegatoSenzaPagAccisa) listaRecord.get(rowIndex);
        Object retvalue = null;

        // In the three-column view, visible column 2 reads the quantity; for example, a monthly
        // getValueAt(4, 2) returns the quantity of identifier 5.
        if (!annuale && columnIndex == 2) {
            columnIndex++;
        }

        if (record == null) {
            if (columnIndex == 0) {
                retvalue = new Integer(identifiers[rowIndex]);
            } else if (columnIndex == 1) {
                retvalue = descriptions[rowIndex];
            } else if (columnIndex == 2) {
                retvalue = "";
            } else if (columnIndex == 3) {
                retvalue = "";
            }
        } else {
            if (columnIndex == 0) {
                retvalue = record.getProgIdRigo();
            } else if (columnIndex == 1) {
                retvalue = descriptions[rowIndex];
            } else if (columnIndex == 2) {
                // A zero user count is shown as a blank cell rather than 0.
                if (record.getNumUtenze().equals(BigInteger.valueOf(0))) {
                    retvalue = "";
                } else {
                    retvalue = record.getNumUtenze();
                }
            } else if (columnIndex == 3) {
                retvalue = record.getQuantita();
            }
        }

        return retvalue;
    }

    public int getColumnCount() {
        if (annuale) {
            return 4;
        } else {
            return 3;
        }
    }

    public int getRowCount() {
        return listaRecord.size();
    }

    public String getColumnName(int columnIndex) {

        String retvalue = null;

        // Same remap as getValueAt, so each header stays over the values it names.
        if (!annuale && columnIndex == 2) {
            columnIndex++;
        }

        if (columnIndex == 0) {
            retvalue = "";
        } else if (columnIndex == 1) {
            retvalue = "";
        } else if (columnIndex == 2) {
            retvalue = "Numero utenze al 1° gennaio";
        } else if (columnIndex == 3) {
            retvalue = "Quantità metri cubi";
        }
        return retvalue;
    }


    //*****************************************************************************
    //METODI AGGIUNTIVI
    //*****************************************************************************
    public MetanoFatturatoImpiegatoSenzaPagAccisa getRecord(int selectedRow) {
        return ((MetanoFatturatoImpiegatoSenzaPagAccisa) listaRecord.get(selectedRow));
    }

    public void setRecord(int selectedRow, MetanoFatturatoImpiegatoSenzaPagAccisa record) {
        listaRecord.set(selectedRow, record);

        if (record != null) {
            // Stamping the row's identifier lets computeRow put the record back in this same row
            // when a model is rebuilt from getRecords; for example, setRecord(2, r) sets
            // progIdRigo to 3.
            record.setProgIdRigo(BigInteger.valueOf(identifiers[selectedRow]));
        }

        fireTableRowsUpdated(selectedRow, selectedRow);
    }

    public void removeRecord(int selectedRow) {
        // The slot becomes null, so the row goes back to showing only its identifier and
        // description.
        setRecord(selectedRow, null);
    }

    /**
     * Returns a new list of the filled slots in row order, leaving out empty rows.
     */
    public List getRecords() {
        List retlist = new LinkedList();
        Iterator it = listaRecord.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj != null) {
                retlist.add(obj);
            }
        }
        return retlist;
    }


    /**
     * Linear search that returns the index of the matching identifier, or -1 when none matches.
     */
    private int computeRow(BigInteger identifier) {
        for (int i = 0; i < identifiers.length; i++) {
            if (identifier.equals(BigInteger.valueOf(identifiers[i]))) {
                return i;
            }
        }

        return -1;
    }

    public PrintableTableModel split(int index, int offset) {
        return DefaultPrintableTableModel.getSplitted(this, index, offset);
    }

    public PrintableTableModel split(int index) {
        // Takes every row from index to the end; with 16 rows and index 10, the offset is 6.
        return split(index, listaRecord.size() - index);
    }
}
