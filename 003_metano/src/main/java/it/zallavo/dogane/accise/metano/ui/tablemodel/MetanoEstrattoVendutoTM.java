/*
 * Presents MetanoEstrattoVenduto records as a three-column Swing table: a type of extraction or
 * sale, a code, and cubic metres. The quadro letter given at construction picks the headers ("B"
 * for extraction, "D" for sale) and is passed to ComboDataSource to turn each row's type code into
 * display text. Edits change the shared list in place and fire matching row events, and split
 * slices rows for paged printing.
 */
package it.zallavo.dogane.accise.metano.ui.tablemodel;

import it.zallavo.dogane.accise.combo.ComboDataSource;
import it.zallavo.dogane.accise.combo.TipoEstrazioneVendita;
import it.zallavo.dogane.accise.metano.model.MetanoEstrattoVenduto;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Modello tabella per <code>MetanoEstrattoVenduto</code>
 *
 */
public class MetanoEstrattoVendutoTM extends AbstractTableModel implements PrintableTableModel {
  private List listaRecord = null;
  /**
   * Letter of the return section; it is carried into each split model so slices keep the same
   * headers and lookups.
   */
  private String letteraQuadro = null;

  /**
   * @see javax.swing.table.AbstractTableModel
   */
  public MetanoEstrattoVendutoTM(List lista, String letteraQuadro) {
    listaRecord = lista;
    this.letteraQuadro = letteraQuadro;
  }


  /**
   * @see javax.swing.table.AbstractTableModel
   */
  public Object getValueAt(int rowIndex, int columnIndex) {

    MetanoEstrattoVenduto record = (MetanoEstrattoVenduto) listaRecord.get(rowIndex);
    Object retvalue = null;

    if (columnIndex == 0) {
      // Resolves the row's code against the types of this quadro through the shared
      // ComboDataSource instance.
      TipoEstrazioneVendita tipoEstrazioneVendita = ComboDataSource.getInstance().getTipologiaEstrazioneVendita(letteraQuadro, record.getTipEstrazioneVendita());
      if (tipoEstrazioneVendita == null) {
        // Messo apposta, se c'e' un errore viene riportato
        // quello che dovrebbe essere in record.getTipEstrazioneVendita()
        retvalue = record.getTipEstrazioneVendita();
      }
      else {
        retvalue = tipoEstrazioneVendita.toDefaultStyleString();
      }
    }
    else if (columnIndex == 1) {
      retvalue = record.getCodiceAcc();
    }
    else if (columnIndex == 2) {
      // Cubic metres are shown as a BigDecimal built from the stored value.
      retvalue = new BigDecimal(record.getMetriCubi());
    }
    return retvalue;
  }

  /**
   * @see javax.swing.table.AbstractTableModel
   */
  public int getColumnCount() {
    return 3;
  }

  /**
   * @see javax.swing.table.AbstractTableModel
   */
  public int getRowCount() {
    return listaRecord.size();
  }

  /**
   * @see javax.swing.table.AbstractTableModel
   */
  public String getColumnName(int columnIndex) {
    String retvalue = null;

    if (columnIndex == 0) {
      // Any letter other than "B" or "D" leaves columns 0 and 1 with a null header, and a null
      // letter throws here.
      if (letteraQuadro.equals("B")) {
    	retvalue = "Tipologia estrazione";
      }
      else if (letteraQuadro.equals("D")){
        retvalue = "Tipologia vendita";
      }
    }
    else if (columnIndex == 1) {
      if (letteraQuadro.equals("B")) {
    	retvalue = "Codice accisa destinatario";
      }
      else if (letteraQuadro.equals("D")){
        retvalue = "Codice identificativo acquirente/distributore";
      }
    }
    else if (columnIndex == 2) {
      retvalue = "Metri cubi";
    }

    return retvalue;
  }

  public MetanoEstrattoVenduto getRecord(int selectedRow) {
    return (MetanoEstrattoVenduto) listaRecord.get(selectedRow);
  }

  /**
   * Restituisce l'array dei record MetanoEstrattoVenduto
   * @return l'array dei record MetanoEstrattoVenduto
   */
  public List getRecords() {
    return listaRecord;
  }

  public void insertRecord(MetanoEstrattoVenduto record) {
   listaRecord.add(record);
   // The appended row is always the last one, so its index is getRowCount()-1 after the add.
   fireTableRowsInserted(getRowCount()-1, getRowCount()-1);
 }

  public void removeRecord(int selectedRow) {
    // Removal comes first so listeners see the shorter list; later rows shift up by one.
    listaRecord.remove(selectedRow);
    fireTableRowsDeleted(selectedRow, selectedRow);
  }


  public void setRecord(int selectedRow, MetanoEstrattoVenduto record) {
    listaRecord.set(selectedRow, record);
    fireTableRowsUpdated(selectedRow, selectedRow);
  }


  /**
   * @see PrintableTableModel
   */
  public PrintableTableModel split(int index, int offset) {
    List newListaRecord = new LinkedList();
    int i = 0;
    Iterator it = listaRecord.iterator();
    while (it.hasNext()) {
      Object obj = it.next();
      // Keeps positions index through index+offset-1, so split(2, 2) on five rows gives rows 2 and
      // 3; the new model shares the record objects.
      if (i >= index && i <= (index + offset - 1)) {
        newListaRecord.add(obj);
      }
      i++;
    }
    return new MetanoEstrattoVendutoTM(newListaRecord, letteraQuadro);
  }

  /**
   * @see PrintableTableModel
   */
  public PrintableTableModel split(int index) {
    // Slices from index to the last row.
    return split(index, listaRecord.size() - index);
  }

}
