/*
 * Shows MetanoFatturatoImpiegato records as a Swing table with one fixed row per identifier, using
 * either the F layout (9 rows) or the G layout (11 rows), chosen in the constructor from
 * tipiRecord. The constructor lays out empty slots and puts each incoming record into the row
 * whose identifier matches its progIdRigo. getValueAt and getColumnName fill empty rows with the
 * identifier and description, and hide the user-count column outside the annual view. setRecord,
 * removeRecord and getRecords edit the slots in place and read them back, and split hands the
 * model to DefaultPrintableTableModel for paged printing.
 */
package it.zallavo.dogane.accise.metano.ui.tablemodel;

import it.zallavo.dogane.accise.metano.model.MetanoFatturatoImpiegato;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.pdf.DefaultPrintableTableModel;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class MetanoFatturatoImpiegatoTM extends AbstractTableModel implements PrintableTableModel {

    /**
     * One slot per row of the selected layout; null means the row has no record yet.
     */
    private List listaRecord = new LinkedList();
    /**
     * True only when mese is exactly "Annuale", which switches from three columns to four.
     */
    private boolean annuale = false;

    public static final String[] QUADRO_F_DESCRIPTION = {
        "Usi industriali",
        "Utenze Centro-Nord - Usi civili tariffa T1",
        "Utenze Centro-Nord - Usi civili tariffa T2 fino a 250 mc/anno",
        "Utenze Centro-Nord - Usi civili tariffa T2 oltre 250 mc/anno e altri usi civili",
        "Utenze mezzogiorno - Usi civili tariffa T1",
        "Utenze mezzogiorno - Usi civili tariffa T2 fino a 250 mc/anno",
        "Utenze mezzogiorno - Usi civili tariffa T2 oltre 250 mc/anno e altri usi civili",
        "",
        ""
    };
    /**
     * Identifiers 1 to 9 parallel QUADRO_F_DESCRIPTION, so identifier n is row n - 1; rows 8 and 9
     * have empty descriptions.
     */
    public static final int[] QUADRO_F_IDENTIFIERS = {1,2,3,4,5,6,7,8,9};

    public static final String[] QUADRO_G_DESCRIPTION = {
        "Usi industriali",
        "Utenze Centro-Nord - Usi civili tariffa T1",
        "Utenze Centro-Nord - Usi civili tariffa T2 fino a 250 mc/anno",
        "Utenze Centro-Nord - Usi civili tariffa T2 oltre 250 mc/anno e altri usi civili",
        "Utenze mezzogiorno - Usi civili tariffa T1",
        "Utenze mezzogiorno - Usi civili tariffa T2 fino a 250 mc/anno",
        "Utenze mezzogiorno - Usi civili tariffa T2 oltre 250 mc/anno e altri usi civili",
        "Produzione di energia elettrica",
        "Autoproduzione di energia elettrica",
        "Autotrazione",
        "Usi di cantiere, motori fissi e operaz. di campo coltivaz. idroc. dal 01/06/2007"
    };
    /**
     * Identifiers 1 to 11 parallel QUADRO_G_DESCRIPTION, so identifier n is row n - 1.
     */
    public static final int[] QUADRO_G_IDENTIFIERS = {1,2,3,4,5,6,7,8,9,10,11};

    /**
     * Set once by the constructor to either the F or the G arrays; every row lookup, default cell
     * and identifier stamp reads them.
     */
    private String[] descriptions = null;
    private int[] identifiers = null;

    public MetanoFatturatoImpiegatoTM(List lista, int[] tipiRecord, String mese) {
        
        // mese must not be null, since equals is called on it.
        if (mese.equals("Annuale")) {
            annuale = true;
        }
        
        // Any tipiRecord other than the F or G section is rejected before any rows are laid out.
        if (Quadro.QUADRO_F.equals(tipiRecord)) {
            descriptions = QUADRO_F_DESCRIPTION;
            identifiers = QUADRO_F_IDENTIFIERS;
        } else if (Quadro.QUADRO_G.equals(tipiRecord)) {
            descriptions = QUADRO_G_DESCRIPTION;
            identifiers = QUADRO_G_IDENTIFIERS;
        } else {
            throw new IllegalArgumentException("Tipo record " + tipiRecord.toString().trim() + " non consentito. (Quadri permessi F,G)");
        }
    
        //inizializzo la lista con almeno un certo numero di elementi, in modo tale da poter utilizzare il metodo "set" (con indici crescenti)
        for (int i=0; i<descriptions.length; i++) {
            listaRecord.add(null);
        }
        
        Iterator it = lista.iterator();
        while (it.hasNext()) {
            MetanoFatturatoImpiegato record = (MetanoFatturatoImpiegato)it.next();
            record.getLetteraIdQuadro();
            
            // A record with an unknown progIdRigo is dropped, a later duplicate replaces the
            // earlier one, and a null progIdRigo throws NullPointerException inside computeRow.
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

        MetanoFatturatoImpiegato record = (MetanoFatturatoImpiegato)listaRecord.get(rowIndex);
        Object retvalue = null;

        // In the monthly view, column 2 shows the quantity; for example, getValueAt(7, 2) under
        // layout G returns the quantity of identifier 8.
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
                // The user count is returned as it is, so a zero is shown as 0.
                retvalue = record.getNumUtenze();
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
            retvalue = "Quatità metri cubi";
        }


        return retvalue;
    }


    //*****************************************************************************
    //METODI AGGIUNTIVI
    //*****************************************************************************
    public MetanoFatturatoImpiegato getRecord(int selectedRow) {
        return ((MetanoFatturatoImpiegato)listaRecord.get(selectedRow));
    }

    public void setRecord(int selectedRow, MetanoFatturatoImpiegato record) {
        listaRecord.set(selectedRow, record);
                
        if (record != null) {
            // Stamping the row's identifier lets computeRow put the record back in this same row
            // when a model is rebuilt from getRecords; for example, setRecord(0, r) sets
            // progIdRigo to 1.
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
     * Linear search over the selected layout's identifiers that returns the matching index, or -1
     * when none matches.
     */
    private int computeRow(BigInteger identifier) {
        for (int i=0; i<identifiers.length; i++) {
            if(identifier.equals(BigInteger.valueOf(identifiers[i]))) {
                return i;
            }
        }
        
        return -1;
    }
    
    public PrintableTableModel split(int index, int offset) {
        return DefaultPrintableTableModel.getSplitted(this, index, offset);
    }
    
    public PrintableTableModel split(int index) {
        // Takes every row from index to the end; under layout G (11 rows) with index 4, the offset
        // is 7.
        return split(index, listaRecord.size()-index);
    }
}
