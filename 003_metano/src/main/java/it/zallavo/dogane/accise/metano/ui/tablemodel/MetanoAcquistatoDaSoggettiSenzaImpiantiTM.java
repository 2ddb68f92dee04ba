package it.zallavo.dogane.accise.metano.ui.tablemodel;

import it.zallavo.dogane.accise.metano.model.MetanoAcquistatoDaSoggettiSenzaImpianti;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for purchases from subjects without plants. Row 0 is the only row that carries the
 * own quantity (tipoRigo 0) and the overall total. Every other row is tipoRigo 1 and carries
 * supplier data only.
 */
public class MetanoAcquistatoDaSoggettiSenzaImpiantiTM extends AbstractTableModel implements PrintableTableModel {
  private List listaRecord = null;

  /**
   * @see javax.swing.table.AbstractTableModel
   */
  public MetanoAcquistatoDaSoggettiSenzaImpiantiTM( List lista, boolean isAnnualeToBeInitialized) {
    try
    {
      // When true, the given rows are replaced by aggregates built from them. Otherwise the
      // caller's list is kept by reference and edited in place.
      if (isAnnualeToBeInitialized)
      {
        listaRecord = aggrega(lista);
      }
      else
      {
        listaRecord = lista;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any failure during aggregation is rethrown unchecked. This includes
      // CloneNotSupportedException.
      throw new RuntimeException("Errore durante il caricamento della lista. " + e.getMessage());
    }
  }

  /*
  In fase di inizializzazione, se caricato il file annuale, gli acquisti
  da soggetti senza impianto associati ad un fornitore vengono aggregati
   */
  private List aggrega (List records) throws CloneNotSupportedException {
    BigInteger propriPozzi = BigInteger.ZERO;
    BigInteger totale = BigInteger.ZERO;

    HashMap aggregatoreNazionale = new HashMap();
    HashMap aggregatoreUE = new HashMap();
    HashMap aggregatoreExtraUE = new HashMap();
    MetanoAcquistatoDaSoggettiSenzaImpianti primoItem = null;
    if (records != null) {
      Iterator it =  records.iterator();
      while (it.hasNext())
      {
        MetanoAcquistatoDaSoggettiSenzaImpianti item = (MetanoAcquistatoDaSoggettiSenzaImpianti) it.next();
        // Rows with tipoRigo 9 are skipped entirely, both from the sums and from the groups.
        if (!item.getTipoRigo().equals(BigInteger.valueOf(9)))
        {
            if (primoItem == null)
              primoItem = item;
            propriPozzi = propriPozzi.add(item.getMetanoDiProprieta());
            totale = totale.add(item.getTotale());
            MetanoAcquistatoDaSoggettiSenzaImpianti aggregato;
            // Each row feeds the maps whose key it fills: one keyed by national code, one by EU code
            // and one by extra-EU state. Each resulting aggregate has the other two suppliers' fields
            // cleared, so it shows a single supplier. For example, two rows with the same national
            // code and 100 and 50 m³ give one national aggregate of 150.
            if (isValorizzato(item.getCodiceAccisaFornitoreNazionale(), item.getMetanoFornitoreNazionale())) {
            aggregato = aggrega(aggregatoreNazionale, item, item.getCodiceAccisaFornitoreNazionale());
            // Azzerna i campi del fornitore che non interessano
            aggregato.setCodiceAccisaFornitoreUE("");
            aggregato.setMetanoFornitoreUE(BigInteger.ZERO);
            aggregato.setStatoEsteroMetanoFornitoreExtraUE("");
            aggregato.setMetanoFornitoreExtraUE(BigInteger.ZERO);
            }
            if (isValorizzato(item.getCodiceAccisaFornitoreUE(), item.getMetanoFornitoreUE())) {
            aggregato = aggrega(aggregatoreUE, item, item.getCodiceAccisaFornitoreUE());
            // Azzerna i campi del fornitore che non interessano
            aggregato.setCodiceAccisaFornitoreNazionale("");
            aggregato.setMetanoFornitoreNazionale(BigInteger.ZERO);
            aggregato.setStatoEsteroMetanoFornitoreExtraUE("");
            aggregato.setMetanoFornitoreExtraUE(BigInteger.ZERO);
            }
            if (isValorizzato(item.getStatoEsteroMetanoFornitoreExtraUE(), item.getMetanoFornitoreExtraUE())) {
            aggregato = aggrega(aggregatoreExtraUE, item, item.getStatoEsteroMetanoFornitoreExtraUE());
            // Azzerna i campi del fornitore che non interessano
            aggregato.setCodiceAccisaFornitoreNazionale("");
            aggregato.setMetanoFornitoreNazionale(BigInteger.ZERO);
            aggregato.setCodiceAccisaFornitoreUE("");
            aggregato.setMetanoFornitoreUE(BigInteger.ZERO);
            }
        }
      }
    }
    // Order is all national groups, then EU groups, then extra-EU groups. Within each map the
    // order is HashMap iteration order, not input order.
    LinkedList retlist = new LinkedList(aggregatoreNazionale.values());
    retlist.addAll(aggregatoreUE.values());
    retlist.addAll(aggregatoreExtraUE.values());
    // Rows with own metano only give no supplier aggregate, so one row is built to carry the sums.
    // The first aggregate becomes the tipoRigo 0 row and receives the grand sums.
    if (retlist.isEmpty()) {
      if (primoItem == null)
        return retlist;
      // Own metano alone still gets its row.
      retlist.add(aggrega(new HashMap(), primoItem, ""));
    }
    MetanoAcquistatoDaSoggettiSenzaImpianti primo = (MetanoAcquistatoDaSoggettiSenzaImpianti) retlist.getFirst();
    primo.setTipoRigo(BigInteger.ZERO);
    primo.setMetanoDiProprieta(propriPozzi);
    primo.setTotale(totale);
    return retlist;
  }

  /**
   * The first item seen for a key is cloned and becomes the aggregate. Its supplier quantities are
   * the starting sums, while row type 1 is set and own metano, totale and mese are zeroed. Later
   * items with the same key add all three supplier quantities.
   */
  private MetanoAcquistatoDaSoggettiSenzaImpianti aggrega(HashMap aggregatore, MetanoAcquistatoDaSoggettiSenzaImpianti item, String chiave) throws CloneNotSupportedException {
    MetanoAcquistatoDaSoggettiSenzaImpianti aggregato = (MetanoAcquistatoDaSoggettiSenzaImpianti) aggregatore.get(chiave);
    if (aggregato == null) {
      aggregato = (MetanoAcquistatoDaSoggettiSenzaImpianti) item.clone();
      aggregato.setTipoRigo(BigInteger.ONE);
      aggregato.setMetanoDiProprieta(BigInteger.ZERO);
      aggregato.setTotale(BigInteger.ZERO);
      aggregato.setMese(BigInteger.ZERO);
      aggregatore.put(chiave, aggregato);
    }
    else {
      aggregato.setMetanoFornitoreNazionale(aggregato.getMetanoFornitoreNazionale().add(item.getMetanoFornitoreNazionale()));
      aggregato.setMetanoFornitoreUE(aggregato.getMetanoFornitoreUE().add(item.getMetanoFornitoreUE()));
      aggregato.setMetanoFornitoreExtraUE(aggregato.getMetanoFornitoreExtraUE().add(item.getMetanoFornitoreExtraUE()));
    }
    return aggregato;
  }

  /**
   * A supplier counts when its key or its quantity is filled.
   */
  private boolean isValorizzato(String chiave, BigInteger quantita) {
    return (chiave != null && chiave.length() > 0) || quantita.signum() != 0;
  }

  /**
   * @see javax.swing.table.AbstractTableModel
   */
  public Object getValueAt(int rowIndex, int columnIndex) {

    MetanoAcquistatoDaSoggettiSenzaImpianti record = (MetanoAcquistatoDaSoggettiSenzaImpianti) listaRecord.get(rowIndex);
    Object retvalue = null;

    // Own quantity and total appear only on row 0; other rows show an empty string.
    if (columnIndex == 0) {
      if (rowIndex == 0) {
        retvalue = record.getMetanoDiProprieta();
      }
      else {
        retvalue = "";
      }
    }
    else if (columnIndex == 1) {
      retvalue = record.getCodiceAccisaFornitoreNazionale();
    }
    else if (columnIndex == 2) {
      retvalue = record.getMetanoFornitoreNazionale();
    }
    else if (columnIndex == 3) {
      retvalue = record.getCodiceAccisaFornitoreUE();
    }
    else if (columnIndex == 4) {
      retvalue = record.getMetanoFornitoreUE();
    }
    else if (columnIndex == 5) {
      retvalue = record.getStatoEsteroMetanoFornitoreExtraUE();
    }
    else if (columnIndex == 6) {
      retvalue = record.getMetanoFornitoreExtraUE();
    }
    else if (columnIndex == 7) {
      if (rowIndex == 0) {
        retvalue = record.getTotale();
      }
      else {
        retvalue = "";
      }
    }


    return retvalue;
  }

  /**
   * @see javax.swing.table.AbstractTableModel
   */
  public int getColumnCount() {
    // Must stay in step with the eight branches of getValueAt and getColumnName.
    return 8;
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
      retvalue = "Di proprietà";
    }
    else if (columnIndex == 1) {
      retvalue = "Codice identificativo";
    }
    else if (columnIndex == 2) {
      retvalue = "Metri cubi";
    }
    else if (columnIndex == 3) {
      retvalue = "Codice identificativo";
    }
    else if (columnIndex == 4) {
      retvalue = "Metri cubi";
    }
    else if (columnIndex == 5) {
      retvalue = "Stato estero";
    }
    else if (columnIndex == 6) {
      retvalue = "Metri cubi";
    }
    else if (columnIndex == 7) {
      retvalue = "Totale";
    }
    return retvalue;
  }

  public MetanoAcquistatoDaSoggettiSenzaImpianti getRecord(int selectedRow) {
    return (MetanoAcquistatoDaSoggettiSenzaImpianti) listaRecord.get(selectedRow);
  }

  /**
   * Restituisce l'array dei record
   * @return l'array dei record
   */
  public List getRecords() {
    // Returns the live list. Edits made through it fire no events and do not recompute the total.
    return listaRecord;
  }

  /**
  * Metodo che permette di inserire il record istanza di <code>MetanoAcquistatoDaSoggettiSenzaImpianti<code>
  * @param record
  */
  public void insertRecord(MetanoAcquistatoDaSoggettiSenzaImpianti record) {
    // The role comes from position, not from what the caller set: the first record in an empty
    // list becomes tipoRigo 0, and every later one becomes 1.
    if (listaRecord.size() == 0) {
      //si tratta di un record con "Di proprieta'"
      record.setTipoRigo(BigInteger.valueOf(0));
    }
    else {
      record.setTipoRigo(BigInteger.valueOf(1));
    }
    listaRecord.add(record);
    // The total is recomputed before the events, so listeners read the updated row 0.
    updateFirstRecordTot();
    fireTableRowsInserted(getRowCount()-1, getRowCount()-1);
    fireTableDataChanged();
  }

  public void removeRecord(int selectedRow) {
    // When row 0 is removed and others remain, the next row is promoted to tipoRigo 0 first, so
    // one row keeps that role.
    if (selectedRow == 0 && listaRecord.size() > 1) {
      MetanoAcquistatoDaSoggettiSenzaImpianti nextRecord = (MetanoAcquistatoDaSoggettiSenzaImpianti) listaRecord.get(selectedRow + 1);
      nextRecord.setTipoRigo(BigInteger.valueOf(0));
    }
    listaRecord.remove(selectedRow);
    updateFirstRecordTot();
    fireTableRowsDeleted(selectedRow, selectedRow);
    fireTableDataChanged();
  }

  public void setRecord(int selectedRow, MetanoAcquistatoDaSoggettiSenzaImpianti record) {
    // Se il record viene inserito nella posizione iniziale, ne fa diventare
    // il tipoRigo a 0 (indica quale record ha la parte "proprietà".
    if (selectedRow == 0) {
      record.setTipoRigo(BigInteger.valueOf(0));
    }
    else {
      record.setTipoRigo(BigInteger.valueOf(1));
    }
    listaRecord.set(selectedRow, record);
    updateFirstRecordTot();
    fireTableDataChanged();
  }

  /**
   * Sets row 0's totale to the sum, over all rows, of the three supplier quantities plus own
   * metano. For example, own 10 and national 20 on row 0 plus EU 5 on row 1 give 35. A null or
   * empty list is left untouched.
   */
  private void updateFirstRecordTot() {
    BigInteger totale = BigInteger.ZERO;
    if (listaRecord == null || listaRecord.size() <= 0) {
      return;
    }
    else {
      Iterator it = listaRecord.iterator();
      while (it.hasNext()) {
        MetanoAcquistatoDaSoggettiSenzaImpianti item = (MetanoAcquistatoDaSoggettiSenzaImpianti) it.next();
        totale = totale.add(item.getMetanoFornitoreExtraUE());
        totale = totale.add(item.getMetanoFornitoreNazionale());
        totale = totale.add(item.getMetanoFornitoreUE());
        totale = totale.add(item.getMetanoDiProprieta());
      }
      MetanoAcquistatoDaSoggettiSenzaImpianti firstItem = (MetanoAcquistatoDaSoggettiSenzaImpianti) listaRecord.get(0);
      firstItem.setTotale(totale);
    }
  }


  /**
   * Copies rows index to index+offset-1 into a new model without aggregating again; the row
   * objects are shared. In the new model the first copied row is row 0, so columns 0 and 7 show
   * that row's own values.
   */
  public PrintableTableModel split(int index, int offset) {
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
    return new MetanoAcquistatoDaSoggettiSenzaImpiantiTM(newListaRecord, false);
  }

  /**
   * Takes everything from index to the end.
   */
  public PrintableTableModel split(int index) {
    return split(index, listaRecord.size() - index);
  }

}
