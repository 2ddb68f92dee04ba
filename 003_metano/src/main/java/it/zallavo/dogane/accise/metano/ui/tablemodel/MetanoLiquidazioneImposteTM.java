/*
 * Presents the tax-settlement rows of one schedule (I, M or O) as a five-column Swing table that
 * can also be split for printing. The constructor picks a parallel description/identifier table,
 * gives each identifier one fixed slot, puts each incoming record in its slot and then inserts
 * child records right after the rows that share their identifier. Unfilled slots are nulls in
 * listaRecord, and their identifier is recomputed from the rows above them. setRecord,
 * removeRecord and insertSonRecord change the rows, keep child numbering contiguous and notify
 * listeners.
 */
package it.zallavo.dogane.accise.metano.ui.tablemodel;

import it.zallavo.dogane.accise.combo.TipoCapitolo;
import it.zallavo.dogane.accise.metano.model.MetanoLiquidazioneImposte;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.pdf.DefaultPrintableTableModel;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class MetanoLiquidazioneImposteTM extends AbstractTableModel implements PrintableTableModel {

	/**
	 * One entry per displayed row in display order; null marks an unfilled fixed slot, and child
	 * rows make the list longer than descriptions.
	 */
	private List listaRecord=new LinkedList();
	
	/* costanti */
	public static final String[] QUADRO_I_DESCRIPTIONS_1412 = { 
		"Autotrazione (G10)",
		"Rettifiche di fatturazione (H9)",
		"TOTALE CAPITOLO 1412"
	};
	/**
	 * Parallel to QUADRO_I_DESCRIPTIONS_1412, so identifier i is labelled by description i; the
	 * last pair is the total row. The 1412 identifiers (1-3) and the 1421 identifiers (4-15) do
	 * not overlap.
	 */
	public static final int[] QUADRO_I_IDENTIFIERS_1412 = { 1, 2, 3};
	
	public static final String[] QUADRO_I_DESCRIPTIONS_1421 = {
		"Usi industriali (G1)",
		"Utenze Centro-Nord - Usi civili tariffa T1 (G2)",
		"Utenze Centro-Nord - Usi civili tariffa T2 fino a 250 mc/anno (G3)",
		"Utenze Centro-Nord - Usi civili tariffa T2 oltre 250 mc/anno e alt. usi civili (G4)",
		"Utenze Mezzogiorno - Usi civili tariffa T1 (G5)",
		"Utenze Mezzogiorno - Usi civili tariffa T2 fino a 250 mc/anno (G6)",
		"Utenze Mezzogiorno - Usi civili tariffa T2 oltre 250 mc/anno e alt. usi civili (G7)",
		"Produzione di energia elettrica (G8)",
		"Autoproduzione di energia elettrica (G9)",
		"Usi di cantiere, motori fissi e operaz. di campo coltivaz. idroc. dal 01/06/2007 (G11)",
		"Rettifiche di fatturazione (H8)",
		"TOTALE CAPITOLO 1421"
		};
	public static final int[] QUADRO_I_IDENTIFIERS_1421 = { 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
	
	public static final String[] QUADRO_M_DESCRIPTIONS = {
		"Usi industriali (F1)",
		"Usi civili tariffa T1 (F2+F5)",
		"Usi civili tariffa T2 fino a 250 mc/anno (F3+F6)",
		"Usi civili tariffa T2 oltre 250 mc/anno e alt. usi civili (F4+F7)",
		"(F8)",
		"(F9)",
		"Rettifiche di fatturazione (H10)",
		"TOTALE ADDIZIONALE REGIONALE"
		};
	
	public static final int[] QUADRO_M_IDENTIFIERS = { 1, 2, 3, 4, 5, 6, 7, 8 };
	
	public static final String[] QUADRO_O_DESCRIPTIONS = {
		" Impieghi diversi da carburante per motori o combustibile per riscaldamento (E1)",
		" Prosciugamento e sistemazione terreni allagati in zone colpite da alluvione (E2)",
		" Sollevamento acque per agev. coltivaz. fondi rustici su terrreni bonificati(E3)",
		" Produzione di ossido di alluminio e di magnesio da acqua di mare (E4)",
		" Oli minerali iniettati in altiforni realizzazione di processi produttivi (E5)",
		" Forniture rel. dipl., org. int. ric., FF.AA. NATO, in accordo con esenz. IVA (E6)",
		" Forniture alle Forze Armate nazionali (E7)",
		" Rettifiche di fatturazione (H11)",
		"TOTALE IMPOSTA REGIONALE SOSTITUTIVA"
		};
	
	public static final int[] QUADRO_O_IDENTIFIERS = { 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	
	
	/**
	 * Set once by the constructor to one of the parallel constant pairs; every row lookup in this
	 * model goes through them.
	 */
	private String[] descriptions=null;
	private int[] identifiers=null;

	public MetanoLiquidazioneImposteTM(List lista,int[] tipiRecord, TipoCapitolo tipoCapitolo) {
		// tipiRecord is compared by reference, so only the exact Quadro array instances match. For
		// schedule I, the trimmed chapter code chooses between the 1412 and 1421 tables.
		if (Quadro.QUADRO_I==tipiRecord) {
			if (tipoCapitolo.getCodice().trim().equals("1412")){
				descriptions=QUADRO_I_DESCRIPTIONS_1412;
				identifiers=QUADRO_I_IDENTIFIERS_1412;
			} else if (tipoCapitolo.getCodice().trim().equals("1421")){
				descriptions=QUADRO_I_DESCRIPTIONS_1421;
				identifiers=QUADRO_I_IDENTIFIERS_1421;
			}
		} else if (Quadro.QUADRO_M==tipiRecord) {
			descriptions=QUADRO_M_DESCRIPTIONS;
			identifiers=QUADRO_M_IDENTIFIERS;
		} else if (Quadro.QUADRO_O==tipiRecord) {
			descriptions=QUADRO_O_DESCRIPTIONS;
			identifiers=QUADRO_O_IDENTIFIERS;
		} else {
			throw new IllegalArgumentException("Tipo record non consentito. (Quadri permessi I / M / O)");
		}

		// Pre-filling one null per description lets the loop below use set() at any slot index.
		for(int i=0;i<descriptions.length;i++) {
			listaRecord.add(null);
		}
		
		Iterator it1=lista.iterator();
		List listaFigli=new LinkedList();
		while(it1.hasNext()) {
			MetanoLiquidazioneImposte record=(MetanoLiquidazioneImposte )it1.next();
			// Child rows are held back until every parent is in listaRecord, because
			// insertSonRecord finds the insertion point by scanning for the parent's identifier.
			// Children are renumbered from 1 in input order.
			if (
					record.getTipoRigo().equals(BigInteger.ZERO) &&
					record.getProgressivoRecordRigo().compareTo(BigInteger.ZERO)>0) {
				listaFigli.add(record);
			} else {
				// computeRow returns -1 for an identifier missing from the table, and set(-1) then
				// throws IndexOutOfBoundsException.
				int row=computeRow(record.getProgressivoIdentificativo().intValue());
				listaRecord.set(row,record);
			}
		}
		it1=listaFigli.iterator();
		while(it1.hasNext()) {
			MetanoLiquidazioneImposte son=(MetanoLiquidazioneImposte )it1.next();
			insertSonRecord(son);
		}
		
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		MetanoLiquidazioneImposte record=(MetanoLiquidazioneImposte)listaRecord.get(rowIndex);
		Object retvalue=null;
		if (record==null) {
			// riga non compilata
			int progressivo=getProgressivoForRowIndex(rowIndex);
			if (columnIndex==0) {
				retvalue=BigInteger.valueOf(progressivo);
			} else if (columnIndex==1) {
				retvalue=this.descriptions[findIdentifiersIndex(progressivo)];
			} else if (columnIndex == 2) {
				retvalue="";
			} else if (columnIndex == 3) {
				retvalue="";
			} else if (columnIndex==4) {
				retvalue="";
			} 
		} else {
			// riga compilata
			if (columnIndex == 0) {
				// A child row blanks its identifier and description, so only the parent row shows
				// them.
				if (record.getProgressivoRecordRigo().compareTo(BigInteger.ZERO)>0) {
					retvalue="";
				} else {
					retvalue=record.getProgressivoIdentificativo();
				}
			} else if (columnIndex == 1) {
				if (record.getProgressivoRecordRigo().compareTo(BigInteger.ZERO)>0) {
					retvalue="";
				} else {
					retvalue=this.descriptions[findIdentifiersIndex(record.getProgressivoIdentificativo().intValue())];
				}
			} else if (columnIndex == 2) {
				retvalue=record.getConsumi();
			} else if (columnIndex == 3) {
				retvalue=record.getAliquotaImposta();
			} else if (columnIndex == 4) {
				retvalue=record.getImpostaEuro();
			} 
		} 
		
		// Zero numbers display as blank; for BigDecimal the zero test goes through floatValue.
		if (retvalue instanceof BigInteger) {
			BigInteger integer=(BigInteger)retvalue;
			if (BigInteger.ZERO.equals(integer)) {
				retvalue="";
			}
		} else if (retvalue instanceof BigDecimal) {
			BigDecimal decimal=(BigDecimal)retvalue;
			if (decimal.floatValue()==0.0f) {
				retvalue="";
			}
		}
		
		return retvalue;
	}
	
	public int getProgressivoForRowIndex(int rowIndex) {
		int retvalue=0;
		if (rowIndex==0) {
			retvalue=identifiers[0];
		} else {
			// Child rows return "" in column 0, so the loop walks up to the nearest row that shows
			// an identifier. Example with 1421 rows [4, child of 4, empty]: for row 2, row 1 gives
			// "", row 0 gives 4, and the result is identifiers[0+1] = 5. For empty previous rows,
			// getValueAt calls back into this method, and the recursion ends at row 0.
			Object progressivoPrecedente=getValueAt(rowIndex-1, 0);
			while (!(progressivoPrecedente instanceof BigInteger)) {
				rowIndex--;
				progressivoPrecedente=getValueAt(rowIndex-1,0);
			}
			int prgPrec=((BigInteger)progressivoPrecedente).intValue();
			retvalue=identifiers[findIdentifiersIndex(prgPrec)+1];
		}
		return retvalue;
	}
	
	/**
	 * Returns 0 when the identifier is absent, unlike computeRow, which returns -1.
	 */
	private int findIdentifiersIndex(int progressivoIdentificativo) {
		int retvalue=0;
		for(int i=0;i<identifiers.length;i++) {
			if (identifiers[i]==progressivoIdentificativo) {
				retvalue=i;
				break;
			}
		}
		return retvalue;
	}
	
	public int getColumnCount() {
		return 5;
	}

	public int getRowCount() {
		return listaRecord.size();
	}
	
	public String getColumnName(int columnIndex) {
		String retvalue=null;
		if (columnIndex==0) {
			retvalue="";
		} else if (columnIndex==1) {
			retvalue="";
		} else if (columnIndex==2) {
			retvalue="Consumi mc";
		} else if (columnIndex==3) {
			retvalue="Aliq. Euro/mc";
		} else if (columnIndex==4) {
			retvalue="Imposta Euro";
		}
		
		return retvalue;
	}

	public MetanoLiquidazioneImposte getRecord(int selectedRow) {
		return (MetanoLiquidazioneImposte)listaRecord.get(selectedRow);
	}

	public void setRecord(int selectedRow,MetanoLiquidazioneImposte record) {
		// On a child row column 0 is "", so progressivo stays null and the new record keeps its
		// own identifier.
		Object obj=getValueAt(selectedRow,0);// Il primo valore è il progressivo
		BigInteger progressivo=null;
		if (obj instanceof BigInteger) {
			progressivo=(BigInteger)obj;
		}
		
		if (record!=null) {
			if (progressivo!=null) {
				record.setProgressivoIdentificativo(progressivo);
			}
			record.setTipoRigo();
		}
		
		// A null record clears the slot but keeps the row, so the row count is unchanged.
		listaRecord.set(selectedRow,record);
		fireTableRowsUpdated(selectedRow,selectedRow);
	}

	public void removeRecord(int selectedRow) {
		MetanoLiquidazioneImposte record=getRecord(selectedRow);
		if (!isRemovable(selectedRow)) {
			throw new RuntimeException("Non è possibile cancellare questo valore finchè ci sono righe associate a quella selezionata");
		} else {
			if (record!=null) {
				// Child rows are removed outright and the following siblings are renumbered.
				// Example: with children 1, 2, 3, removing child 1 moves old child 2 to number
				// 1+0=1 and old child 3 to 1+1=2. Renumbering stops at the first null row or
				// different identifier.
				if (record.getTipoRigo().intValue()==0 && record.getProgressivoRecordRigo().intValue()>0) {
					listaRecord.remove(selectedRow);
					// i figli successivi scalano di una posizione
					for (int i=selectedRow;i<listaRecord.size();i++) {
						MetanoLiquidazioneImposte next=(MetanoLiquidazioneImposte)listaRecord.get(i);
						if (next==null || !next.getProgressivoIdentificativo().equals(record.getProgressivoIdentificativo())) break;
						next.setProgressivoRecordRigo(record.getProgressivoRecordRigo().add(BigInteger.valueOf(i-selectedRow)));
					}
					fireTableDataChanged();
				} else {
					// Fixed slots are only cleared, so the table keeps one row per identifier.
					setRecord(selectedRow, null);
				}
			} else {
				setRecord(selectedRow, null);
			}
		}
	}

	public boolean isRemovable(int selectedRow) {
		boolean retvalue=true;
		MetanoLiquidazioneImposte record=getRecord(selectedRow);
		if (record!=null) {
			if (record.getTipoRigo().intValue()==0 && record.getProgressivoRecordRigo().intValue()>0) {
				retvalue=true;
			} else {
				retvalue=true;
				// The only case that gives false: a non-child row directly followed by a row with
				// its identifier, meaning it still has children.
				if (selectedRow<getRowCount()-1) {
					MetanoLiquidazioneImposte possibileFiglio=getRecord(selectedRow+1);
					if (possibileFiglio!=null && possibileFiglio.getProgressivoIdentificativo().equals(record.getProgressivoIdentificativo())) {
						retvalue=false;
					}
				}
			}
		} else {
			retvalue=true;
		}
		
		return retvalue;
	}

	// Inserisce il figlio dopo le righe con lo stesso progressivo identificativo
	public void insertSonRecord(MetanoLiquidazioneImposte son) {
		// Example: with rows [A(4), B(5)], a son with identifier 4 goes in at index 1 as number 1.
		// A second such son skips the first one (counter2=1) and goes in at index 2 as number 2.
		Iterator it1=listaRecord.iterator();
		int counter=0;
		boolean found=false;
		// The loop ends through found right after an insertion, so next() is not called again on
		// the iterator whose list has just changed.
		while(it1.hasNext() && !found) {
			MetanoLiquidazioneImposte record=(MetanoLiquidazioneImposte)it1.next();
			if (record!=null && record.getProgressivoIdentificativo().equals(son.getProgressivoIdentificativo())) {
				if (!it1.hasNext()) {
					listaRecord.add(counter+1,son);
					son.setProgressivoRecordRigo(BigInteger.ONE);
					found=true;
				} else {
					int counter2=0;
					while(!found && it1.hasNext()) {
						MetanoLiquidazioneImposte record2=(MetanoLiquidazioneImposte)it1.next();
						if (record2==null || !record.getProgressivoIdentificativo().equals(record2.getProgressivoIdentificativo())) {
							listaRecord.add(counter+counter2+1,son);
							son.setProgressivoRecordRigo(BigInteger.valueOf(counter2+1));
							found=true;
						}
						counter2++;
					}
					// The end of the list was reached with every following row sharing the
					// identifier, so the son is appended with the next number.
					if (!found) {
						listaRecord.add(counter+counter2+1,son);
						son.setProgressivoRecordRigo(BigInteger.valueOf(counter2+1));
						found=true;
					}
				}
			}
			counter++;
		}
		// If no row carries the son's identifier, nothing is inserted, but listeners are still
		// notified.
		fireTableDataChanged();
	}
	
	/**
	 * Non-null rows in display order, including child rows and a filled total row.
	 */
	public List getRecords() {
		List retlist=new LinkedList();
		Iterator it1=listaRecord.iterator();
		while(it1.hasNext()) {
			Object obj=it1.next();
			if (obj!=null) retlist.add(obj);
		}
		return retlist;
	}
	
	private int computeRow(int identifier) {
		for(int i=0;i<identifiers.length;i++) {
			if (identifier==identifiers[i]) return i;
		}
		return -1;
	}

	public PrintableTableModel split(int index,int offset) {
		return DefaultPrintableTableModel.getSplitted(this, index, offset);
	}

	public PrintableTableModel split(int index) {
		// The second argument covers every row from index to the end.
		return split(index,listaRecord.size()-index);
	}

	public BigDecimal getImportoTotale() {
		BigDecimal somma=BigDecimal.valueOf(0);
		
		// The sum works on a copy so the model keeps all its rows. The dropped last row is the
		// total slot whenever no child rows follow it, and child rows are included in the sum.
		LinkedList listaSenzaTotale=new LinkedList(listaRecord);
		listaSenzaTotale.removeLast();
		Iterator it1=listaSenzaTotale.iterator();
		while(it1.hasNext()) {
			Object obj=it1.next();
			if (obj!=null) {
				MetanoLiquidazioneImposte record=(MetanoLiquidazioneImposte)obj;
				somma=somma.add(record.getImpostaEuro());
			}
		}
		return somma;
	}
}
