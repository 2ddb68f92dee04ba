package it.zallavo.dogane.accise.metano.ui.tablemodel;

import it.zallavo.dogane.accise.metano.model.MetanoIntrodottoInDepositiFiscali;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model per la tabella "Introdotto in depositi fiscali".
 * 
 */
public class MetanoIntrodottoInDepositiFiscaliTM extends AbstractTableModel implements PrintableTableModel {
		
	/** La lista di dettagli. */
	private List listaRecord = new LinkedList();
	
	/**
	 * Costruisce un table model di default.
	 */
	public MetanoIntrodottoInDepositiFiscaliTM() {}
	
	/**
	 * Costruisce un table model.
	 * 
	 * @param lista la lista di dettaglio. Pu&ograve; essere nullo o vuoto.
	 */
	public MetanoIntrodottoInDepositiFiscaliTM(List lista) {
		// The given list is kept, not copied, so inserts and removals here also change the
		// caller's list.
		listaRecord = lista;
		if (lista == null)
			listaRecord = new LinkedList();
	}

	/**
	 * Ottiene il valore di un attributo. 
	 * 
	 * @param rowIndex l'indice di riga.
	 * @param columnIndex l'indice di colonna.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		Object retvalue = null;
		MetanoIntrodottoInDepositiFiscali record = (MetanoIntrodottoInDepositiFiscali)listaRecord.get(rowIndex);
		
		// Row 0 is the summary row. Own wells, other sources, extra EU and total show only there,
		// while supplier code and quantity show on every row.
		if (columnIndex == 0 && rowIndex == 0) {
			retvalue = record.getMetanoPropriPozzi();
		} else if (columnIndex == 1 && rowIndex == 0) {
			retvalue = record.getMetanoAltreFonti();			
		} else if (columnIndex == 2) {
			retvalue = record.getCodiceAccisaFornitoreNazionale();			
		} else if (columnIndex == 3) {
			retvalue = record.getMetanoFornitoreNazionale();
		} else if (columnIndex == 4) {
			retvalue = record.getCodiceAccisaFornitoreUE();			
		} else if (columnIndex == 5) {
			retvalue = record.getMetanoFornitoreUE();
		} else if (columnIndex == 6 && rowIndex == 0) {
			retvalue = record.getMetanoFornitoreExtraUE();			
		} else if (columnIndex == 7 && rowIndex == 0) {
			retvalue = record.getTotale();
		}
		
		return retvalue;
	}

	/**
	 * Ottiene il numero di colonne. 
	 */
	public int getColumnCount() {
		return 8;
	}
	
	public int getRowCount() {
		return listaRecord.size();
	}

	/**
	 * Ottiene il nome di una colonna.
	 * 
	 * @param columnIndex l'indice di colonna.
	 */
	public String getColumnName(int columnIndex) {
		String retvalue = null;
		
		if (columnIndex == 0) {
			retvalue = "Propri pozzi mc";
		} else if (columnIndex == 1) {
			retvalue = "Altre fonti mc";			
		} else if (columnIndex == 2) {
			retvalue = "Fornitori nazionali cod.";			
		} else if (columnIndex == 3) {
			retvalue = "Fornitori nazionali mc";
		} else if (columnIndex == 4) {
			retvalue = "Fornitori U.E. cod.";			
		} else if (columnIndex == 5) {
			retvalue = "Fornitori U.E. mc";
		} else if (columnIndex == 6) {
			retvalue = "Fornitori extra U.E. mc";			
		} else if (columnIndex == 7) {
			retvalue = "Totale";
		}
		
		return retvalue;
	}

	/**
	 * Ottiene il record alla riga selezionata.
	 * 
	 * @param selectedRow l'indice di riga selezionata (0-based).
	 * @return il record. Restituisce <code>null</code> se la lista di records e' <code>null</code> oppure e' vuota.
	 */
	public MetanoIntrodottoInDepositiFiscali getRecord(int selectedRow) {
		MetanoIntrodottoInDepositiFiscali retvalue = null;
		
		// An empty list gives null; an index outside a non-empty list throws.
		if (listaRecord != null && listaRecord.size() != 0)
			retvalue = (MetanoIntrodottoInDepositiFiscali)listaRecord.get(selectedRow);
		
		return retvalue;
	}

	/**
	 * Ottiene la lista di record memorizzati.
	 * 
	 * @return la lista di tutti i record.
	 */
	public List getRecords() {
		return listaRecord;
	}

	/**
	 * Nella lista corrente inserisce un nuovo record.
	 * 
	 * @param record l'entita' del record.
	 */
	public void insertRecord(MetanoIntrodottoInDepositiFiscali record) {
		if (listaRecord.size() == 0) {// punto di immissione
			record.setTipoRigo(BigInteger.valueOf(0L));
		} else {
			// dettaglio: eredita il progressivo del punto di immissione
			MetanoIntrodottoInDepositiFiscali punto = (MetanoIntrodottoInDepositiFiscali)listaRecord.get(0);
			record.setTipoRigo(BigInteger.valueOf(1L));
			record.setProgPuntoImmissione(punto.getProgPuntoImmissione());
		} 		
			
		// aggiungo il record alla lista
		listaRecord.add(record);
		// aggiorno il totale (primo record)
		updateFirstRecordTot();
		// indico l'aggiunta della riga
		fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
		// aggiorno le viste figlie
		fireTableDataChanged();
	}

	/**
	 * Rimuove un record.
	 * 
	 * @param selectedRow l'indice di riga (0-based).
	 */
	public void removeRecord(int selectedRow) {
		// non cancello il primo record se ce ne sono altri
		if (selectedRow == 0 && listaRecord.size() > 1)
			return;
		
		listaRecord.remove(selectedRow);
		// aggiorno il totale (primo record)
		updateFirstRecordTot();		
		// indico la cancellazione della riga
		fireTableRowsDeleted(selectedRow, selectedRow);
		// aggiorno le viste figlie
		fireTableDataChanged();
	}
	
	/**
	 * Aggiorna un record nella lista.
	 * 
	 * @param selectedRow l'indice di riga (0-based).
	 * @param record l'entita' del record.
	 */
	public void setRecord(int selectedRow, MetanoIntrodottoInDepositiFiscali record) {
		// se sto modificando il primo record, setto come record di riepilogo, 
		// altrimenti forzo come dettaglio 
		if (selectedRow == 0) {
			record.setTipoRigo(BigInteger.valueOf(0L));
		} else {
			record.setTipoRigo(BigInteger.valueOf(1L));
		}
		
		listaRecord.set(selectedRow, record);
		// aggiorno il totale (primo record)
		updateFirstRecordTot();		
		// aggiorno le viste figlie
		fireTableDataChanged();
	}

	/**
	 * Ricalcola il totale degli introdotti in depositi fiscali e lo imposta sul primo record.
	 */
	private void updateFirstRecordTot() {
		// The total is the sum of the five quantities over all rows, excluding totale itself.
		// Example: row 0 with 100 own wells and 20 other sources plus row 1 with 30 national gives
		// 150. An empty list leaves nothing to update.
		BigInteger totale = BigInteger.ZERO;
		
		if (listaRecord != null && listaRecord.size() > 0) {			
			Iterator it = listaRecord.iterator();
			while (it.hasNext()) {
				MetanoIntrodottoInDepositiFiscali item = (MetanoIntrodottoInDepositiFiscali)it.next();

				totale = totale.add(item.getMetanoFornitoreExtraUE());
				totale = totale.add(item.getMetanoFornitoreNazionale());
				totale = totale.add(item.getMetanoFornitoreUE());
				totale = totale.add(item.getMetanoAltreFonti());
				totale = totale.add(item.getMetanoPropriPozzi());
			}

			MetanoIntrodottoInDepositiFiscali firstItem = (MetanoIntrodottoInDepositiFiscali)listaRecord.get(0);
			firstItem.setTotale(totale);
		}
	}
	
	/**
	 * implementa la split a partire da un certo indice di una certa lunghezza della table.
	 */
	public PrintableTableModel split(int index, int offset) {		 
		List newListaRecord = new LinkedList();
		int i = 0;
		Iterator it = listaRecord.iterator();
		while (it.hasNext()) {
			Object obj = it.next();
			// Copies rows index to index+offset-1, e.g. index 2 and offset 3 take rows 2, 3 and 4.
			// A zero or negative offset gives an empty model.
			if (i >= index && i <= (index + offset - 1)) {
				newListaRecord.add(obj);
			}
			i++;
		}
		// The rows are shared, not copied. In the new model the first copied row is row 0, so the
		// summary-only columns show for it even if it is a detail.
		return new MetanoIntrodottoInDepositiFiscaliTM(newListaRecord);				
	}
	
	/**
	 * implementa la split a partire da un certo indice della table. Fa una split fino alla fine della table.
	 */
	public PrintableTableModel split(int index) {
		// An index past the end makes the offset negative and returns an empty model.
		return split(index, listaRecord.size() - index);
	}
}
