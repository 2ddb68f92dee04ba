package it.zallavo.dogane.accise.metano.ui.tablemodel;

import it.zallavo.dogane.accise.combo.TipoMese;
import it.zallavo.dogane.accise.metano.model.MetanoIntrodottoInDepositiFiscali;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model per la tabella "Punti di immissione".
 * 
 */
public class MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM extends AbstractTableModel {
	
	/** La lista di record. */
	private LinkedHashMap map = new LinkedHashMap();
	
	/** Il mese. Un codice pari a 0 indica il periodo annuale. */
	private TipoMese tipoMese = null;
	
	/**
	 * Costruisce un table model.
	 * 
	 * @param lista la lista di dettaglio. Pu&ograve; essere nulla o vuota.
	 * @param tipoMese il tipo mese; con codice 0 i dati vengono aggregati per il periodo annuale. Pu&ograve; essere nullo.
	 */
	public MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM(List lista, TipoMese tipoMese) {
		this.tipoMese = tipoMese;
		
		// Only rows with tipoRigo 0 are points of immission; they become the map keys and so the
		// table rows.
		List listaPuntiDiImmissione = findPuntiImmissione(lista);
		// A null tipoMese groups every detail under its point. Code 0 builds the annual view from
		// aggregated rows. Any other code keeps the points only, with no detail lists. The code
		// must parse as an integer or NumberFormatException propagates.
		if (tipoMese != null) {
			if (Integer.parseInt(tipoMese.getCodice()) == 0)
				loadMapAnnuale(lista, listaPuntiDiImmissione);
			else
				loadMap(tipoMese, listaPuntiDiImmissione);
		} else {
			loadMap(lista, listaPuntiDiImmissione);
		}
	}
	
	
	/**
	 * Ottiene i record relativi ai punti di immissione.
	 * 
	 * @param lista la lista di record.
	 * @return la lista di record relativi ai punti di immissione.
	 */
	private List findPuntiImmissione(List lista) {
		// A null list gives an empty result, so the map stays empty.
		List retlist = new LinkedList();
		if (lista != null) {
			Iterator it = lista.iterator();
			while (it.hasNext()) {				
				MetanoIntrodottoInDepositiFiscali record = (MetanoIntrodottoInDepositiFiscali)it.next();
				
				// A record with a null tipoRigo throws NullPointerException here.
				if (record.getTipoRigo().equals(BigInteger.valueOf(0L)))
					retlist.add(record);
			}
			return retlist;
		} else {
			return retlist;
		}
	}	
	
	/**
	 * Carica la mappa con i dati aggregati per il periodo annuale.
	 * 
	 * @param lista la lista di detail da cui caricare la mappa.
	 * @param listaPuntiDiImmissione la lista dei record di tipo "punto di immissione".
	 */
	private void loadMapAnnuale(List lista, List listaPuntiDiImmissione) {
		// Details are first grouped under each point, and then each group is replaced by its
		// aggregate.
		loadMap(lista, listaPuntiDiImmissione);
		try {
			// The keys are copied to an array because map is written inside the loop; putting
			// while iterating the live key set would throw ConcurrentModificationException.
			Object[] keys = map.keySet().toArray();
			for (int i = 0; i < keys.length; i++) {
				MetanoIntrodottoInDepositiFiscali punto = (MetanoIntrodottoInDepositiFiscali)keys[i];
				List records = (List)map.get(punto);
				// Progressives restart at 1 and follow map insertion order, e.g. the third key
				// gets 3.
				records = aggrega(records, i + 1);
				// The aggregate list is stored under its own first row, the summary row built by
				// aggrega.
				map.put(records.get(0), records);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including an empty group, is rethrown unchecked, carrying only the
			// message of the cause.
			throw new RuntimeException("Errore durante il caricamento della lista. " + e.getMessage());
		}
	}
	
	
	/**
	 * Aggrega i dati dei dettagli per il punto.
	 * 
	 * @param records la lista di records relativa allo specifico punto.
	 * @param progressivo il progressivo del punto.
	 * @return la lista aggregata.
	 * @throws CloneNotSupportedException
	 */
	private List aggrega(List records, int progressivo) throws CloneNotSupportedException {
		// Quantities that are not per supplier are summed over every row of the group, the summary
		// row included.
		BigInteger propriPozzi = BigInteger.ZERO;
		BigInteger altreFonti = BigInteger.ZERO;
		BigInteger extraUE = BigInteger.ZERO;
		BigInteger totale = BigInteger.ZERO;
		
		HashMap aggregatoreNazionale = new HashMap();
		HashMap aggregatoreUE = new HashMap();
		
		String comune = null;
		String provincia = null;
		String indirizzo = null;		
		
		if (records != null) { 
			Iterator it = records.iterator();
			while (it.hasNext()) {
				MetanoIntrodottoInDepositiFiscali item = (MetanoIntrodottoInDepositiFiscali)it.next();
				
				// sfrutto il fatto che il primo record e' sempre di riepilogo
				if (item.getTipoRigo().equals(BigInteger.ZERO)) {
					// If more than one summary row is present, the address of the last one wins.
					comune = item.getComunePuntoImmissione();
					provincia = item.getProvinciaPuntoImmissione();
					indirizzo = item.getIndirizzoPuntoImmissione();
				}
				
				propriPozzi = propriPozzi.add(item.getMetanoPropriPozzi());
				altreFonti = altreFonti.add(item.getMetanoAltreFonti());
				extraUE = extraUE.add(item.getMetanoFornitoreExtraUE());
				totale = totale.add(item.getTotale());
				
				// Each item is folded twice, once keyed by its national excise code and once by
				// its EU code, so each resulting row carries only one kind of supplier. Example:
				// items with national code A and 10 and 5 mc give one row with 15.
				MetanoIntrodottoInDepositiFiscali aggregato;
				// aggrego per fornitore nazionale
				aggregato = aggrega(aggregatoreNazionale, item, progressivo, item.getCodiceAccisaFornitoreNazionale());
				// azzero i campi relativi alla UE
				aggregato.setCodiceAccisaFornitoreUE("");
				// The EU fields are cleared on every pass, so the national row keeps only the
				// national amount even after more items are added.
				aggregato.setMetanoFornitoreUE(BigInteger.ZERO);				
				// aggrego per fornitore U.E., solo se la riga ne ha uno
				if (item.getCodiceAccisaFornitoreUE().length() > 0 || item.getMetanoFornitoreUE().signum() != 0) {
					aggregato = aggrega(aggregatoreUE, item, progressivo, item.getCodiceAccisaFornitoreUE());
					// azzero i campi relativi a nazionale
					aggregato.setCodiceAccisaFornitoreNazionale("");
					aggregato.setMetanoFornitoreNazionale(BigInteger.ZERO);
				}
			}
		}
		
		// National rows come first, then EU rows; within each group the order is HashMap iteration
		// order.
		LinkedList retlist = new LinkedList(aggregatoreNazionale.values());
		retlist.addAll(aggregatoreUE.values());
		
		// The first row becomes the point's summary row. Its address and totals come from the
		// whole group, but it keeps its own supplier code and amount. An empty group makes
		// getFirst throw NoSuchElementException.
		MetanoIntrodottoInDepositiFiscali punto = (MetanoIntrodottoInDepositiFiscali)retlist.getFirst();
		punto.setTipoRigo(BigInteger.ZERO);
		punto.setComunePuntoImmissione(comune);
		punto.setIndirizzoPuntoImmissione(indirizzo);
		punto.setProvinciaPuntoImmissione(provincia);
		punto.setMetanoPropriPozzi(propriPozzi);
		punto.setMetanoAltreFonti(altreFonti);
		punto.setMetanoFornitoreExtraUE(extraUE);
		punto.setTotale(totale);
		
		return retlist;
	}
	
	/**
	 * Aggrega un item in un dato aggregatore. Se l'item non e' gia' stato aggregato crea un nuovo item. 
	 * 
	 * @param aggregatore l'aggregatore.
	 * @param item l'item da aggregare.
	 * @param progressivo il progressivo dell'item da aggregare.
	 * @param chiave la chiave.
	 * @return l'item aggregato.
	 * @throws CloneNotSupportedException
	 */
	private MetanoIntrodottoInDepositiFiscali aggrega(HashMap aggregatore, MetanoIntrodottoInDepositiFiscali item, int progressivo, String chiave) 
		throws CloneNotSupportedException {
		
		// A null or empty code is a valid HashMap key, so items with no supplier of this kind are
		// still grouped together.
		MetanoIntrodottoInDepositiFiscali aggregato = (MetanoIntrodottoInDepositiFiscali)aggregatore.get(chiave);
		if (aggregato == null) {
			// A new row starts as a copy of the item, keeping its supplier amounts as the first
			// addend. The other quantities are reset, and mese 0 marks the annual row.
			aggregato = (MetanoIntrodottoInDepositiFiscali)item.clone();
			aggregato.setProgPuntoImmissione(BigInteger.valueOf(progressivo));
			aggregato.setTipoRigo(BigInteger.ONE);
			aggregato.setMetanoPropriPozzi(BigInteger.ZERO);
			aggregato.setMetanoAltreFonti(BigInteger.ZERO);
			aggregato.setMetanoFornitoreExtraUE(BigInteger.ZERO);
			aggregato.setTotale(BigInteger.ZERO);
			aggregato.setMese(BigInteger.ZERO);
			
			aggregatore.put(chiave, aggregato);
		} else {
			// Both supplier amounts are summed; the caller clears the kind that does not belong to
			// this aggregator.
			aggregato.setMetanoFornitoreNazionale(aggregato.getMetanoFornitoreNazionale().add(item.getMetanoFornitoreNazionale()));
			aggregato.setMetanoFornitoreUE(aggregato.getMetanoFornitoreUE().add(item.getMetanoFornitoreUE()));
		}
		
		return aggregato;
	}

	
	
	/**
	 * Carica la mappa con i dati della lista di dettaglio.
	 * 
	 * @param lista la lista di detail da cui caricare la mappa.
	 * @param listaPuntiDiImmissione la lista dei record di tipo "punto di immissione".
	 */	
	private void loadMap(List lista, List listaPuntiDiImmissione) {
		// per ciascun punto di immissione
		Iterator itPuntiImmissione = listaPuntiDiImmissione.iterator();
		while (itPuntiImmissione.hasNext()) {
			MetanoIntrodottoInDepositiFiscali punto = (MetanoIntrodottoInDepositiFiscali)itPuntiImmissione.next();
			
			List sottolista = null;
			
			// cerco i dettagli applicabili al punto di immissione
			sottolista = findRecordPerPunto(lista, punto);
			// The point is put first in its list so that row 0 of each group is the summary row.
			sottolista.add(0, punto);
			
			// If an equal key is already in the map, its earlier list is appended after the new
			// one and both stay under one key.
			List precedente = (List)map.get(punto);
			if (precedente != null)
				sottolista.addAll(precedente);		
			
			map.put(punto, sottolista);
		}
	}

	
	/**
	 * Carica la mappa con i soli punti di immissione per il mese indicato. 
	 * 
	 * @param tipoMese il tipo mese.
	 * @param listaPuntiDiImmissione la lista dei record di tipo "punto di immissione".
	 */
	private void loadMap(TipoMese tipoMese, List listaPuntiDiImmissione) {
		// per ciascun punto di immissione
		Iterator itPuntiImmissione = listaPuntiDiImmissione.iterator();
		while (itPuntiImmissione.hasNext()) {
			MetanoIntrodottoInDepositiFiscali punto = (MetanoIntrodottoInDepositiFiscali)itPuntiImmissione.next();
			
			// Points are kept without details; their list stays null until setListForPunto
			// supplies one.
			map.put(punto, null);
			
			// setto il mese del punto di immissione
			int mese = Integer.parseInt(tipoMese.getCodice());
			// The input point records are changed in place to the selected month.
			punto.setMese(BigInteger.valueOf(mese));
		}
		
		// ora setto i progressivi
		Object[] keys = map.keySet().toArray();
		// Progressives are renumbered 1..n in map order, replacing those read from the input.
		for (int i = 0; i < keys.length; i++) {			
			MetanoIntrodottoInDepositiFiscali punto = (MetanoIntrodottoInDepositiFiscali)keys[i];
			punto.setProgPuntoImmissione(BigInteger.valueOf(i + 1));
		}
	}
	
		
	/**
	 * Ottiene i dettagli relativi al punto di immissione.
	 * 
	 * @param lista la lista di record.
	 * @param punto il punto di immissione.
	 * @return la lista di records relativi al punto di immissione.
	 */
	private List findRecordPerPunto(List lista, MetanoIntrodottoInDepositiFiscali punto) {
		List retlist = new LinkedList();
		if (lista != null) {
			Iterator it = lista.iterator();
			while (it.hasNext()) {				
				MetanoIntrodottoInDepositiFiscali record = (MetanoIntrodottoInDepositiFiscali)it.next();
				
				// Details match on tipoRigo 1, the same progressive and the same month. A null
				// progressive or month on the record throws NullPointerException.
				if (record.getTipoRigo().equals(BigInteger.valueOf(1L)) && 
				    record.getProgPuntoImmissione().equals(punto.getProgPuntoImmissione()) &&
					record.getMese().equals(punto.getMese())) {
					retlist.add(record);
				}
			}

			return retlist;
		} else {
			return retlist;
		}
	}	
	

	/**
	 * Ottiene il valore in una data posizione. 
	 * 
	 * @param rowIndex l'indice di riga.
	 * @param columnIndex l'indice di colonna.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Rows follow map insertion order, and the key array is rebuilt on every call. Columns
		// other than 0 to 2 yield null.
		Object[] keys = map.keySet().toArray();
		MetanoIntrodottoInDepositiFiscali record = (MetanoIntrodottoInDepositiFiscali)keys[rowIndex];
		Object retvalue = null;
		
		if (columnIndex == 0) { // comune
			retvalue = record.getComunePuntoImmissione();
		} else if (columnIndex == 1) { // provincia
			retvalue = record.getProvinciaPuntoImmissione();
		} else if (columnIndex == 2) { // indirizzo
			retvalue = record.getIndirizzoPuntoImmissione();
		} 
		
		return retvalue;
	}
	
	
	/**
	 * Ottiene il numero di colonne. 
	 */
	public int getColumnCount() {
		return 3;
	}
	
	/**
	 * Ottiene il numero di record. 
	 */
	public int getRowCount() {
		return map.keySet().size();
	}

	/**
	 * Ottiene il nome di una colonna. 
	 * 
	 * @param columnIndex l'indice della colonna.
	 */
	public String getColumnName(int columnIndex) {
		String retvalue = null;
		
		if (columnIndex == 0) { // comune
			retvalue = "Comune";
		} else if (columnIndex == 1) { // provincia
			retvalue = "Provincia";
		} else if (columnIndex == 2) { // indirizzo
			retvalue = "Indirizzo";
		}
		return retvalue;
	}

	/**
	 * Ottiene la lista dei record relativi al punto.
	 * 
	 * @param selectedRow l'indice di riga (0-based).
	 * @return la lista di record relativi al punto.
	 */
	public List getListForPunto(int selectedRow) {
		// -1 is the JTable value for no selection. Any other out-of-range index throws
		// ArrayIndexOutOfBoundsException. The result is also null for points loaded for a single
		// month.
		if (selectedRow != -1) {
			Object[] keys = map.keySet().toArray();
			MetanoIntrodottoInDepositiFiscali punto = (MetanoIntrodottoInDepositiFiscali)keys[selectedRow];
			return (List)map.get(punto);
		} else {
			return null;
		}
	}
	
	/**
	 * Setta la lista dei dettagli.
	 * 
	 * @param selectedRow l'indice di riga (0-based).
	 * @param list la lista di record relativi al punto.
	 */
	public void setListForPunto(int selectedRow, List list) {
		if (selectedRow != -1) {
			Object[] keys = map.keySet().toArray();
			MetanoIntrodottoInDepositiFiscali punto = (MetanoIntrodottoInDepositiFiscali)keys[selectedRow];
			// Putting an existing key keeps its position in the LinkedHashMap, so row order is
			// unchanged.
			map.put(punto, list);
		}
	}

	/**
	 * Aggiorna la riga di un punto di immissione di cui e' cambiato l'indirizzo.
	 * 
	 * @param selectedRow l'indice di riga (0-based).
	 */
	public void updatePunto(int selectedRow) {
		// Il punto e' chiave della mappa e il suo hashCode dipende dall'indirizzo: la mappa viene
		// ricostruita, nello stesso ordine, perche' il punto ritrovi la sua lista di dettagli.
		map = new LinkedHashMap(map);
		fireTableRowsUpdated(selectedRow, selectedRow);
	}

	/**
	 * Nella lista corrente inserisce un nuovo punto di immissione.
	 * 
	 * @param punto l'entita' del punto di immissione.
	 */
	public void insertPunto(MetanoIntrodottoInDepositiFiscali punto) {
		// il nuovo progressivo e' sempre quello dell'ultimo record + 1
		punto.setProgPuntoImmissione(BigInteger.valueOf(map.size() + 1));
		
		// aggiungo il record alla mappa
		map.put(punto, null);
		
		// indico l'aggiunta della riga
		fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
		fireTableDataChanged();
	}
	
	/**
	 * Ottiene l'entita' del punto di immissione selezionato.
	 * 
	 * @param selectedRow l'indice di riga (0-based).
	 * @return l'entita relativa al punto di immissione.
	 */
	public MetanoIntrodottoInDepositiFiscali getPunto(int selectedRow) {
		Object[] keys = map.keySet().toArray();
		MetanoIntrodottoInDepositiFiscali punto = (MetanoIntrodottoInDepositiFiscali)keys[selectedRow];
		return punto;		
	}
	
	/**
	 * Rimuove un punto di immissione e rinumera i punti successivi.
	 * 
	 * @param selectedRow l'indice di riga (0-based).
	 */
	public void removePunto(int selectedRow) {
		Object[] keys = map.keySet().toArray();
		MetanoIntrodottoInDepositiFiscali punto = (MetanoIntrodottoInDepositiFiscali)keys[selectedRow];
		map.remove(punto);
		// Example: removing progressive 2 out of 4 renumbers 3 to 2 and 4 to 3; earlier points
		// keep theirs.
		BigInteger progressivo = punto.getProgPuntoImmissione();
		
		// ora effettuo la riorganizzazione degli altri punti
		keys = map.keySet().toArray();		
		for (int i = 0; i < keys.length; i++) {
			MetanoIntrodottoInDepositiFiscali unPunto = (MetanoIntrodottoInDepositiFiscali)keys[i];
			if (unPunto.getProgPuntoImmissione().compareTo(progressivo) > 0) {
				// The point itself and the records in its list are renumbered. A point with a
				// null list is renumbered too.
				List list = (List)map.get(keys[i]);
				BigInteger nuovoProgressivo = unPunto.getProgPuntoImmissione().subtract(BigInteger.valueOf(1L));
				unPunto.setProgPuntoImmissione(nuovoProgressivo);
				if (list != null) {
					Iterator it = list.iterator();				
					while (it.hasNext()) {
						MetanoIntrodottoInDepositiFiscali record = (MetanoIntrodottoInDepositiFiscali)it.next();
						record.setProgPuntoImmissione(nuovoProgressivo);
					}
				}
			}
		}
		
		// indico la cancellazione della riga
		fireTableRowsDeleted(selectedRow, selectedRow);
		fireTableDataChanged();
	}

	
	/**
	 * Costruisce la lista di tutti i records dei punti di immissione.
	 * 
	 * @return la lista di records.
	 */
	public List getListaRecords() {
		List retlist = new LinkedList();
		
		Object[] keys = map.keySet().toArray();		
		for (int i = 0; i < keys.length; i++) {
			List sublist = (List)map.get(keys[i]);
			// Points with a null list contribute nothing, not even their own row.
			if (sublist != null) {
				if (sublist.size() > 0) 
					retlist.addAll(sublist);
			}
		}
		
		return retlist;
	}
	
}
