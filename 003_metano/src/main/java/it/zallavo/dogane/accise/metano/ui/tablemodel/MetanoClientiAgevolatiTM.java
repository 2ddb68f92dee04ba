/*
 * Serves a list of DatiAddizionaleClientiAgevolati records to a Swing table as five columns:
 * client code, usage type, relief application, start date and end date. Edits go through
 * insertRecord, removeRecord and setRecord, which change the list in place and notify listeners.
 * Insert and remove also keep each record's progressive number within its codice catastale
 * gapless, counting from 1. split copies a slice of rows into a new model for paged printing.
 */
package it.zallavo.dogane.accise.metano.ui.tablemodel;

import it.zallavo.dogane.accise.metano.model.DatiAddizionaleClientiAgevolati;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Modello tabella per <code>DatiAddizionaleClientiAgevolati</code>
 *
 */
public class MetanoClientiAgevolatiTM extends AbstractTableModel implements PrintableTableModel {
  /**
   * The list passed to the constructor is held by reference, so edits here also change the
   * caller's list.
   */
  private List listaRecord = null;
  /**
   * Holds the same list object as listaRecord, so it sees every insert and removal.
   */
  private List listaRecordTotale = null;

  /**
   * @see javax.swing.table.AbstractTableModel
   */
  public MetanoClientiAgevolatiTM(List lista) {
    listaRecord = lista;
    listaRecordTotale = lista;
    Iterator it = listaRecord.iterator();
    boolean found = false;
    while (it.hasNext() && !found) {
      DatiAddizionaleClientiAgevolati agevolati = (DatiAddizionaleClientiAgevolati) it.next();
    }
  }

  public List getRecordsTotali()
  {
	  // Builds a fresh list of only the non-null entries, in order; changing it leaves the model's
	  // list untouched.
	  List retlist = new LinkedList();
	  Iterator it = listaRecordTotale.iterator();
	  while (it.hasNext()) {
		  Object obj = it.next();
		  if (obj != null) {
			  retlist.add(obj);
		  }
	  }
	  return retlist;
  }


  /**
   * @see javax.swing.table.AbstractTableModel
   */
  public Object getValueAt(int rowIndex, int columnIndex) {

    DatiAddizionaleClientiAgevolati record = (DatiAddizionaleClientiAgevolati) listaRecord.get(rowIndex);
    Object retvalue = null;

    if (columnIndex == 0) {
      retvalue = record.getCodiceIdentificativoCliente();
    }
    else if (columnIndex == 1) {
      retvalue = record.getTipologiaUtilizzo();
    }
    else if (columnIndex == 2) {
      retvalue = record.getApplicazioneAgevolazione();
    }
    else if (columnIndex == 3) {
      retvalue = record.getDataInizio();
    }
    else if (columnIndex == 4) {
      retvalue = record.getDataFine();
    }
    return retvalue;
  }

  /**
   * @see javax.swing.table.AbstractTableModel
   */
  public int getColumnCount() {
    return 5;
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
      retvalue = "Codice identificativo cliente";
    }
    else if (columnIndex == 1) {
      retvalue = "Tipologia di utilizzo";
    }
    else if (columnIndex == 2) {
      retvalue = "Applicazione dell'agevolazione";
    }
    else if (columnIndex == 3) {
      retvalue = "Data inizio";
    }
    else if (columnIndex == 4) {
      retvalue = "Data fine";
    }

    return retvalue;
  }

  public DatiAddizionaleClientiAgevolati getRecord(int selectedRow) {
    return (DatiAddizionaleClientiAgevolati) listaRecord.get(selectedRow);
  }

  /**
   * Restituisce l'array dei record DatiAddizionaleClientiAgevolati
   * @return l'array dei record DatiAddizionaleClientiAgevolati
   */
  public List getRecords() {
    return listaRecord;
  }

  public void insertRecord(DatiAddizionaleClientiAgevolati record) {

    int index = 0;
    // Ends as one past the last record sharing the new record's codice catastale, or stays -1 when
    // none matches. The new record's codice catastale must not be null, since equals is called on
    // it.
    int indexWhereInsertRecord = -1;
    int recordsSameComune = 0;
    Iterator it = getRecords().iterator();
    while (it.hasNext()) {
      DatiAddizionaleClientiAgevolati recordTmp = (DatiAddizionaleClientiAgevolati) it.next();
      if (record.getCodiceCatastale().equals(recordTmp.getCodiceCatastale())) {
        indexWhereInsertRecord = index + 1;
        recordsSameComune++;
      }
      index++;
    }
    // For example, with records [A, B, A] and a new A, the last match is at 2, so the new record
    // goes in at 3 and, with two A records already present, gets progressivo 3.
    if (indexWhereInsertRecord == -1) {
      listaRecord.add(record);
    }
    else {
      listaRecord.add(indexWhereInsertRecord, record);
    }

    // The inserted record gets the next progressivo within its comune.
    BigInteger progressivo = BigInteger.valueOf(recordsSameComune + 1);
    record.setProgessivoInternoComune(progressivo);
    it = getRecords().iterator();
    fireTableDataChanged();
  }

  public void removeRecord(int selectedRow) {
    DatiAddizionaleClientiAgevolati record = getRecord(selectedRow);
    BigInteger progressivo = record.getProgessivoInternoComune();
    // Before the row is removed, each record in the same comune with a higher progressivo is
    // lowered by one, so removing 2 from 1, 2, 3 turns 3 into 2.
    Iterator it = getRecords().iterator();
    while (it.hasNext()) {
      DatiAddizionaleClientiAgevolati recordTmp = (DatiAddizionaleClientiAgevolati) it.next();
      if (record.getCodiceCatastale().equals(recordTmp.getCodiceCatastale())) {
        if (recordTmp.getProgessivoInternoComune().compareTo(progressivo) > 0) {
          recordTmp.setProgessivoInternoComune(recordTmp.getProgessivoInternoComune().subtract(BigInteger.valueOf(1)));
        }
      }
    }
    listaRecord.remove(selectedRow);
    fireTableRowsDeleted(selectedRow, selectedRow);
  }

  public void setRecord(int selectedRow, DatiAddizionaleClientiAgevolati record) {
    // The row is replaced as given; progressivo and position within the comune are left as the
    // caller set them.
    listaRecord.set(selectedRow, record);
    fireTableRowsUpdated(selectedRow, selectedRow);
  }

  /**
   * @see PrintableTableModel
   */
  public PrintableTableModel split(int index, int offset) {
    // Copies rows index through index+offset-1 into a new model that shares the same record
    // objects; positions past the end are simply absent, so split(4, 3) on ten rows yields rows 4,
    // 5 and 6.
    List newListaRecord = new LinkedList();
    int i = 0;
    Iterator it = listaRecord.iterator();
    while (it.hasNext()) {
      Object obj = it.next();
      if (i >= index && i <= (index + offset - 1)) {
        newListaRecord.add(obj);
      }
      i++;
    }
    return new MetanoClientiAgevolatiTM(newListaRecord);
  }

  /**
   * @see PrintableTableModel
   */
  public PrintableTableModel split(int index) {
    // Takes every row from index to the end: offset is the count of remaining rows.
    return split(index, listaRecord.size() - index);
  }

}
