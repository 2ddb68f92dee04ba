/*
 * Table model for billing-adjustment lines, printable as well as shown in a Swing table. It starts
 * with eleven fixed rows, one per usage identifier, and each row can hold a parent line, child
 * lines inserted below it, and a separate total record shown in the last column. Two lists,
 * listaRecord and listaRecordTotale, stay index-aligned: every insertion or removal touches both,
 * and empty slots hold null. progRecordUso tells the kinds apart (1 parent, 999 total, 2 and up
 * child). Each total is the sum of the signed amounts of all lines sharing its
 * progIdentificativoUso.
 */
package it.zallavo.dogane.accise.metano.ui.tablemodel;

import it.zallavo.dogane.accise.metano.model.MetanoRettificheFatturazione;
import it.zallavo.dogane.accise.pdf.DefaultPrintableTableModel;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class MetanoRettificheFatturazioneTM extends AbstractTableModel implements PrintableTableModel {

	/**
	 * Row labels, indexed the same way as identifiers, so findIdentifiersIndex maps an identifier
	 * to its description.
	 */
	public static final String descriptions [] = new String [] {
		"Accisa per combustione - Usi industriali",
        "Accisa per combustione - Usi civili tariffa T1",
        "Accisa per combustione - Usi civili tariffa T2 fino a 250 mc/anno",
        "Accisa per combustione - Usi civili tar. T2 oltre 250 mc/anno e altri usi",
        "Accisa per combustione - Produzione di energia elettrica",
        "Accisa per combustione - Autoproduzione di energia elettrica",
        "Usi di cantiere, motori fissi e operaz. di campo coltivaz. idroc. dal 01/06/2007",
        "Totale importo accisa per combustione",
        "Accisa per autotrazione",
        "Totale importo addizionale regionale",
        "Totale importo imposta regionale sostitutiva"

	   };
  
	/**
	 * Usage identifiers 1 to 11, one per fixed row; getProgressivoForRowIndex takes the next entry
	 * after the identifier of the row above.
	 */
	public static final int identifiers[] = new int [] {
		   1,
		   2,
		   3,
		   4,
		   5,
		   6,
		   7,
		   8,
		   9,
		   10,
		   11
	};
   
   /**
    * Detail lines, one slot per table row: parent lines first by identifier, children inserted
    * after their parent, null for empty rows.
    */
   private List listaRecord = null;
   /**
    * Total records aligned index by index with listaRecord; child rows always have null here.
    */
   private List listaRecordTotale = null;
   
   private String letteraQuadro = "";
   
   /**
    * Built in two passes: parents and totals go into the fixed slots first, and children are added
    * only afterwards, because insertSonRecord finds a child's place by searching listaRecord for
    * its parent.
    */
   public MetanoRettificheFatturazioneTM(List lista) {
	   // inizializzo la lista
	   this.listaRecord = new LinkedList();
	   // Both lists start with eleven nulls so computeRow indexes can be used with set().
	   this.listaRecordTotale = new LinkedList();
	   for(int i=0;i<MetanoRettificheFatturazioneTM.descriptions.length;i++) {
		   this.listaRecord.add(null);
		   this.listaRecordTotale.add(null);
	   }
	   
	   // scorro la lista di record
	   // mi salvo in una seconda lista i record figli
	   Iterator it = lista.iterator();
	   List listaFigli = new LinkedList();
	   while(it.hasNext()) {
		   // ciclo sulle righe
		   MetanoRettificheFatturazione record = (MetanoRettificheFatturazione)it.next();
		   // Only parent (1) and total (999) records have a fixed row; anything else is a child.
		   if(
				   record.getProgRecordUso().equals(BigInteger.ONE) ||
				   record.getProgRecordUso().equals(BigInteger.valueOf(999))
		   ) {
			   // This row index is valid only while no child has been inserted, which the two-pass
			   // order guarantees.
			   int row = computeRow(record.getProgIdentificativoUso().intValue());
			   
			   if(record.getProgRecordUso().equals(BigInteger.ONE)) {
				   this.listaRecord.set(row,record);
			   } else {
				   this.listaRecordTotale.set(row,record);
			   }
		   } else {
			   // figlio
			   listaFigli.add(record);
		   }
	   }
	   // riverso i figli nella lista
	   it = listaFigli.iterator();
	   
	   // Children are added with updateTot false, so loaded totals are kept as read rather than
	   // recomputed.
	   while(it.hasNext()) {
		   MetanoRettificheFatturazione son = (MetanoRettificheFatturazione)it.next();
		   
		   // chiamo il metodo che inserisce un figlio
		   this.insertSonRecord(son,false);
	   }
   }
   
   /**
    * Places the child directly after its parent and any existing children of the same identifier,
    * and renumbers the child's progRecordUso as its position in that run plus one. Example: parent
    * at index 2 with children at 3 and 4, index 5 holds another identifier; the scan stops at
    * counter2 2, the child goes to 2+2+1=5 and gets progRecordUso 4. A child whose identifier has
    * no parent row is not inserted.
    */
   private void insertSonRecord(MetanoRettificheFatturazione son, boolean updateTot) {
	   // inserisco il figlio dopo il padre e dopo gli eventuali figli gia' presenti
		
		Iterator it = this.listaRecord.iterator();
		int counter = 0; // indice del record potenzialmente padre
		
		boolean found = false;
		while(it.hasNext() && !found) {
			// cerco la riga associata al padre identificativo
			MetanoRettificheFatturazione record = (MetanoRettificheFatturazione)it.next();
			if(record != null) {
				// The first non-null row with the same identifier is the parent, since children
				// always follow it.
				if (record.getProgIdentificativoUso().equals(son.getProgIdentificativoUso())) {
					// record padre trovato

					if(it.hasNext()) {

						int counter2 = 0; // contatore dei record in rigo con il padre
						while(it.hasNext()&&!found) {
							// scorro le righe per trovare l'ultimo figlio del padre
							MetanoRettificheFatturazione record2 = (MetanoRettificheFatturazione)it.next();
							// The first row that is empty or has another identifier marks the end
							// of the parent's run, and the child is inserted before it.
							if(record2 == null || !record.getProgIdentificativoUso().equals(record2.getProgIdentificativoUso())) {
								this.listaRecord.add(counter+counter2+1,son);
								// A null is inserted in the totals list at the same index to keep
								// the two lists aligned.
								this.listaRecordTotale.add(counter+counter2+1, null);
								son.setProgRecordUso(BigInteger.valueOf(counter2 + 2));
								found = true;
							} 

							counter2++;

						}
						// The list ended inside the parent's run, so the child is appended at the
						// end.
						if(!found) {
							this.listaRecord.add(counter+counter2+1, son);
							this.listaRecordTotale.add(counter+counter2+1,null);
							son.setProgRecordUso(BigInteger.valueOf(counter2+2));
							found = true;
						}
					} else {
						// The parent is the last row, so the child becomes its first child with
						// number 2.
						this.listaRecord.add(counter+1, son);
						this.listaRecordTotale.add(counter+1,null);
						son.setProgRecordUso(BigInteger.valueOf(2));
						found = true;
					}
				}
			}
			
			counter++;
		}
		// Public callers recompute the identifier's total; the constructor skips this.
		if(updateTot) {
			this.calcolaTotale(son.getProgIdentificativoUso());
		}
		fireTableDataChanged();
}



/**
 * Adds a child line and recomputes the total for its identifier.
 */
public void insertSonRecord(MetanoRettificheFatturazione son) {
   this.insertSonRecord(son, true);
}

/**
 * Empty rows show identifier and description only; child rows show blank identifier and
 * description. That blank column 0 is what lets getProgressivoForRowIndex tell parent rows from
 * child rows. Zero numbers are shown as empty strings.
 */
public Object getValueAt(int rowIndex, int columnIndex) {
	MetanoRettificheFatturazione record = (MetanoRettificheFatturazione)this.listaRecord.get(rowIndex);
	MetanoRettificheFatturazione recordTotale = (MetanoRettificheFatturazione)this.listaRecordTotale.get(rowIndex);
	Object retvalue = null;
	if(record == null) {
		// immetto il valore vuoto nel caso il record sia null
		int progressivo = MetanoRettificheFatturazioneTM.identifiers[0];
		
		// An empty row with no total record takes its identifier from its position relative to the
		// rows above.
		if(recordTotale == null) {
			// a seconda della riga (rowIndex) restituisco il progressivo
			progressivo = this.getProgressivoForRowIndex(rowIndex);
		} else {
			progressivo = recordTotale.getProgIdentificativoUso().intValue();
		}
		
		if(columnIndex == 0) {
			retvalue = BigInteger.valueOf(progressivo);
		} else
		if(columnIndex == 1) {
			// findIdentifiersIndex returns 0 for an unknown identifier, so the first description
			// is shown in that case.
			retvalue = MetanoRettificheFatturazioneTM.descriptions[this.findIdentifiersIndex(progressivo)];
		} else
		if(columnIndex == 2) {
			retvalue = "";
		} else
		if(columnIndex == 3) {
			retvalue = "";
		} else
		if(columnIndex == 4) {
			retvalue = "";
		} else
		if(columnIndex == 5) {
			retvalue = "";
		} else
		if(columnIndex == 6) {
			retvalue = "";
		}
	} else {
		// ci sono valori da mostrare
		if(columnIndex == 0) {
			if(record.getProgRecordUso().equals(BigInteger.ONE)) {
				retvalue = record.getProgIdentificativoUso();
			} else {
				// figlio
				retvalue = "";
			}
		} else
		if(columnIndex == 1) {
			if(record.getProgRecordUso().equals(BigInteger.ONE)) {
				retvalue = MetanoRettificheFatturazioneTM.descriptions[this.findIdentifiersIndex(record.getProgIdentificativoUso().intValue())];
			} else {
				retvalue = "";
			}
		} else
		if(columnIndex == 2) { 
			retvalue = record.getLocUtenzeCivili();
		} else
		if(columnIndex == 3) {
			// segno dell'importo: + debito, - credito
			  String segno = record.getSegno();
			  // "+" is shown as Debito, "-" as Credito, anything else blank.
			  if(segno != null && segno.equals("+")) {
				  retvalue = "Debito";
			  } else if(segno != null && segno.equals("-")) {
				  retvalue = "Credito";
			  } else {
				  retvalue = "";
			  }  
		} else
		if(columnIndex == 4) {
			retvalue = record.getQuantita();
		} else
		if(columnIndex == 5) {
			retvalue = record.getAliquotaImposta();
		} else
		if(columnIndex == 6) {
			// importo senza segno, il segno e' nella colonna Segno
			retvalue = record.getImportoEuro().abs();
		}
		
	}
	
	// Column 7 comes from the totals list in every case, whether or not the row has a detail line.
	if(recordTotale == null) {
		if(columnIndex == 7) {
			retvalue = "";
		}
	} else {
		if(columnIndex == 7) {
			retvalue = recordTotale.getImportoEuro();
		} 
	}
	
	if(retvalue instanceof BigInteger) {
		// se il valore ha un BigInteger con zero dentro
		BigInteger integer = (BigInteger)retvalue;
		// Identifiers are 1 to 11, so only zero quantities or amounts are blanked here, not
		// identifiers.
		if(BigInteger.ZERO.equals(integer)) {
			retvalue = "";
		}
	} else
	if(retvalue instanceof BigDecimal) {
		 // se il valore ha un BigDecimal con zero dentro
		BigDecimal decimal = (BigDecimal)retvalue;
		if(decimal.floatValue() == 0) {
			retvalue = "";
		}
	}
	
	return retvalue;
}

/**
 * Walks up past child rows (whose column 0 is an empty string) to the nearest row showing an
 * identifier, then returns the next identifier in the array. Example: row 0 parent 1, row 1 its
 * child, row 2 empty; row 1 gives "", so the walk moves to row 0, finds 1, and returns
 * identifiers[1] = 2. Row 0 is always identifier 1.
 */
public int getProgressivoForRowIndex(int rowIndex) {
	int retvalue = 0;
	if(rowIndex != 0) {
		// risalgo fino alla prima riga precedente con un progressivo
		Object progressivoPrecedente = this.getValueAt(rowIndex-1, 0);
		while(!(progressivoPrecedente instanceof BigInteger)) {
			rowIndex--;
			progressivoPrecedente = this.getValueAt(rowIndex-1, 0);
		}
		int prgPrec = ((BigInteger)progressivoPrecedente).intValue();
		retvalue = MetanoRettificheFatturazioneTM.identifiers[this.findIdentifiersIndex(prgPrec)+1];
	} else {
		retvalue = MetanoRettificheFatturazioneTM.identifiers[0];
	}
	
	return retvalue;
	
}

/**
 * Returns the array index of the identifier, or 0 when it is absent.
 */
private int findIdentifiersIndex(int progressivoIdentificativo) {
	int retvalue = 0;
	for(int i=0;i<MetanoRettificheFatturazioneTM.identifiers.length;i++) {
		if(MetanoRettificheFatturazioneTM.identifiers[i] == progressivoIdentificativo) {
			retvalue = i;
			break;
		}
	}
	return retvalue;
}

/**
 * Columns: identifier, description, location, sign, quantity, rate, amount, total.
 */
public int getColumnCount() {
    return 8;
}
  
  public int getRowCount() {
    return this.listaRecord.size();
  }
  
  public String getColumnName(int columnIndex) {
	  String retvalue = null;
	  if(columnIndex == 0) {
		  retvalue = "";
	  } else
	  if(columnIndex == 1) {
		  retvalue = "";
	  } else
	  if(columnIndex == 2) {
		  retvalue = "Ubicazione";
	  } else
	  if(columnIndex == 3) {
		  retvalue = "Segno";
	  } else
	  if(columnIndex == 4) {
		  retvalue = "Quantità mc";
	  } else
	  if(columnIndex == 5) {
		  retvalue = "Aliquota Euro/mc";
	  } else
	  if(columnIndex == 6) {
		  retvalue = "Importo Euro";
	  } else
	  if(columnIndex == 7) {
		  retvalue = "Totale euro";
	  }
	  return retvalue;
  }

public MetanoRettificheFatturazione getRecord(int selectedRow) {
	return (MetanoRettificheFatturazione)this.listaRecord.get(selectedRow);
}

public MetanoRettificheFatturazione getRecordTotale(int selectedRow) {
	return (MetanoRettificheFatturazione)this.listaRecordTotale.get(selectedRow);
}

/**
 * A parent or empty row passes its identifier to the record; on a child row column 0 is blank, so
 * the record keeps its own identifier. Identifiers 8, 10 and 11 are total-only rows, so a detail
 * record set there is stored as null.
 */
public void setRecord(int selectedRow, MetanoRettificheFatturazione record) {
	// bisogna impostare la chiave progIdentificativoUso nel record
	if(record != null) {
		
		// il progressivo della riga selezionata
		Object obj = this.getValueAt(selectedRow, 0);
		BigInteger progressivo = null;
		if(obj instanceof BigInteger) {
			progressivo = (BigInteger)obj;
		}
		
		if(record != null) {
			if(progressivo != null) {
				record.setProgIdentificativoUso(progressivo);
			} 
			
			progressivo = record.getProgIdentificativoUso();
		}
		
		// le righe 8, 10 e 11 contengono solo totali
		if(progressivo != null && 
				(
					progressivo.intValue() != 8 &&
					progressivo.intValue() != 10 &&
					progressivo.intValue() != 11 
				)
		) this.listaRecord.set(selectedRow, record);
		else this.listaRecord.set(selectedRow, null);
	} else {
		this.listaRecord.set(selectedRow, null);
	}
	fireTableDataChanged();
}

/**
 * Stores the total, taking the identifier from the row as setRecord does. The sum is recomputed
 * when the amount is null, or when the row is not total-only (8, 10, 11), a previous total existed
 * and the new amount equals the old one; otherwise the given amount is kept.
 */
public void setRecordTotale(int selectedRow, MetanoRettificheFatturazione recordTotale) {
	if(recordTotale != null) {
		// il progressivo della riga selezionata
		Object obj = this.getValueAt(selectedRow, 0);
		BigInteger progressivo = null;
		if(obj instanceof BigInteger) {
			progressivo = (BigInteger)obj;
		}
		
		if(recordTotale != null) {
			if(progressivo != null) {
				recordTotale.setProgIdentificativoUso(progressivo);
			} 
		
			progressivo = recordTotale.getProgIdentificativoUso();
		}
		
		MetanoRettificheFatturazione recordVecchio = (MetanoRettificheFatturazione)this.listaRecordTotale.get(selectedRow);
		
		this.listaRecordTotale.set(selectedRow, recordTotale);
		
		if(recordTotale.getImportoEuro() == null) {
			// se l'importo è nullo calcolo
			this.calcolaTotale(recordTotale);
		} else 
			if(progressivo != null && 
			(
				progressivo.intValue() != 8 &&
				progressivo.intValue() != 10 &&
				progressivo.intValue() != 11
			) &&
			recordVecchio != null &&
			recordTotale.getImportoEuro().equals(recordVecchio.getImportoEuro())) {
			
				this.calcolaTotale(recordTotale);
			
		} 
	} else {
		this.listaRecordTotale.set(selectedRow, null);
	}
	fireTableDataChanged();
}

/**
 * Recomputes every total record whose identifier matches.
 */
public void calcolaTotale(BigInteger progIdentificativoUso) {
	Iterator it = this.listaRecordTotale.iterator();
	while(it.hasNext()) {
		MetanoRettificheFatturazione recordTotale = (MetanoRettificheFatturazione)it.next();
		if(recordTotale != null) {
			if(recordTotale.getProgIdentificativoUso().equals(progIdentificativoUso)) {
				// lo calcolo
				this.calcolaTotale(recordTotale);
			}
		}

	}
	
}


/**
 * Sums the signed amounts of all detail lines with the total's identifier, parent and children
 * alike. Example: parent 100.00 and child -30.00 give 70.00.
 */
private void calcolaTotale(MetanoRettificheFatturazione recordTotale) {

		BigDecimal totale = BigDecimal.valueOf(0);
		Iterator it = this.listaRecord.iterator();
		while(it.hasNext()) {
			MetanoRettificheFatturazione record = (MetanoRettificheFatturazione)it.next();
			if(record != null) {
				if(record.getProgIdentificativoUso()
										.equals(recordTotale.getProgIdentificativoUso())) {
					// conteggio totale
					record.getImportoEuro();
					totale = totale.add(record.getImportoEuro());
				}
			}
		
		}
		recordTotale.setImportoEuro(totale);
}

/**
 * Child rows are removed from both lists and the later children of the same identifier are
 * renumbered; parent and total rows are only cleared, so the eleven fixed rows remain. Throws
 * RuntimeException when isRemovable refuses.
 */
public void removeRecord(int selectedRow) {
   // controllo se è candidabile a cancellazione

   if(this.isRemovable(selectedRow)) {
	   MetanoRettificheFatturazione record = this.getRecord(selectedRow);
	   getRecordTotale(selectedRow);
	   
	   if(record != null) {
		   if(!(record.getProgRecordUso().equals(BigInteger.ONE)) &&
				   !(record.getProgRecordUso().equals(BigInteger.valueOf(999)))) {
			   this.listaRecord.remove(selectedRow);
			   this.listaRecordTotale.remove(selectedRow);
			   // i figli successivi scalano di una posizione
			   for(int i=selectedRow;i<this.listaRecord.size();i++) {
				   MetanoRettificheFatturazione next = (MetanoRettificheFatturazione)this.listaRecord.get(i);
				   if(next == null || !next.getProgIdentificativoUso().equals(record.getProgIdentificativoUso())) break;
				   // Each following child takes the removed child's number plus its offset.
				   // Example: children 2, 3, 4; removing 3 makes the old 4 become 3+0 = 3.
				   next.setProgRecordUso(record.getProgRecordUso().add(BigInteger.valueOf(i - selectedRow)));
			   }
			   fireTableDataChanged();
		   } else {
			   // A fixed row is emptied in both lists rather than removed.
			   this.setRecord(selectedRow, null);
			   this.setRecordTotale(selectedRow, null);
		   }
	   
		   // ricalcolo il totale se potenzialmente il padre
		   this.calcolaTotale(record.getProgIdentificativoUso());
	   } else {
		   this.setRecord(selectedRow, null);
		   this.setRecordTotale(selectedRow, null);
	   }

   } else throw new RuntimeException("Non è possibile cancellare questo valore finchè ci sono righe associate a quella selezionata");
   
}


/**
 * A parent or total row cannot be removed while the next row is a child of the same identifier;
 * child rows and empty rows are always removable.
 */
public boolean isRemovable(int selectedRow) {
	boolean retvalue = true;
	// controllo se esiste una riga successiva figlia dello stesso identificativo
	MetanoRettificheFatturazione record = getRecord(selectedRow);
	if(record != null) {
		//  controllo se potenzialmente è padre
		if(
			(record.getProgRecordUso().equals(BigInteger.ONE)) ||
			(record.getProgRecordUso().equals(BigInteger.valueOf(999)))
				   
		) {

			// prendo la riga successiva
			retvalue = true;
			
			if(selectedRow < this.getRowCount()-1) {
				MetanoRettificheFatturazione possibileFiglio = getRecord(selectedRow+1);
				if(possibileFiglio != null) {
					
					
					if(possibileFiglio
									.getProgIdentificativoUso()
									.equals(record.getProgIdentificativoUso())) {
						
						retvalue = false;
					}
					
					
					
				}
			}
			
		} else { // caso in cui si tratta di un rigo che potrebbe APPARTENERE ad un rigo padre
				   retvalue = true;
		}
	} else {
		retvalue = true;
	}
	
	return retvalue;
}

/**
 * Non-null detail lines in table order, in a new list.
 */
public List getRecords() {
	   List retlist = new LinkedList();
	   Iterator it = this.listaRecord.iterator();
	   while(it.hasNext()) {
		   Object obj = it.next();
		   if(obj != null) retlist.add(obj);
	   }
	   return retlist;
}

/**
 * Non-null total records in table order, in a new list.
 */
public List getRecordsTotali() {
	List retlist = new LinkedList();
	   Iterator it = this.listaRecordTotale.iterator();
	   while(it.hasNext()) {
		   Object obj = it.next();
		   if(obj != null) retlist.add(obj);
	   }
	   return retlist;
}


/**
 * Returns -1 when the identifier is not among the fixed ones.
 */
private int computeRow(int identifier) {
   for(int i=0;i<MetanoRettificheFatturazioneTM.identifiers.length;i++) {
	   if(identifier == MetanoRettificheFatturazioneTM.identifiers[i]) {
		   return i;
	   }
   }
   return -1;
 }
  
  
 public PrintableTableModel split(int index, int offset) {
 	/*
 	 * ritorno la nuova lista di offset righe a partire dall'indice index.
 	 */
 	return DefaultPrintableTableModel.getSplitted(this,index,offset);
 	}
  
  
/**
* restituisce le righe dall'indice index fino alla fine.
*
* @param index
* @return
*/
 public PrintableTableModel split(int index) {
 	// Passes the count of rows from index to the end. Example: 11 rows and index 4 give offset 7.
 	return this.split(index,this.listaRecord.size()-index);
 	}

}
