/*
 * Printable table model for the tax balance summary of one return section, with four fixed rows
 * whose identifiers and descriptions depend on the section (L, N or P) and, for L, on the chapter
 * code 1412 or 1421. The constructor picks the identifier and description arrays, creates one
 * empty slot per row and drops each loaded record into the row whose identifier matches its
 * progressivoIdentificativo. Editing replaces or clears a slot without changing the row count, and
 * setRecord stamps the row's identifier onto the record.
 */
package it.zallavo.dogane.accise.metano.ui.tablemodel;

import it.zallavo.dogane.accise.combo.TipoCapitolo;
import it.zallavo.dogane.accise.metano.model.MetanoRiepilogoSaldoImposte;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.pdf.DefaultPrintableTableModel;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class MetanoRiepilogoSaldoImposteTM extends AbstractTableModel  implements PrintableTableModel {
	  private List listaRecord = null;
	  /**
	   * Quadro L with chapter 1412 uses identifiers 1 to 4.
	   */
	  public static final String QUADRO_L_DESCRIPTIONS_1412[] = new String[] {
	      "ACCISA LIQUIDATA (rigo I3)",
	      "RATEI D'ACCONTO DOVUTI",
	      "CONGUAGLIO ACCISA A DEBITO",
	      "CONGUAGLIO ACCISA A CREDITO"
	  };
	  public static final int QUADRO_L_IDENTIFIERS_1412[] = new int[] {
	    1,
	    2,
	    3,
	    4
	  };
	  
	  public static final String QUADRO_L_DESCRIPTIONS_1421[] = new String[] {
		      "ACCISA LIQUIDATA (rigo I15)",
		      "RATEI D'ACCONTO DOVUTI",
		      "CONGUAGLIO ACCISA A DEBITO",
		      "CONGUAGLIO ACCISA A CREDITO"
		  };
	 /**
	  * Quadro L with chapter 1421 uses identifiers 6 to 9, so its rows are found by identifier,
	  * not by number.
	  */
	 public static final int QUADRO_L_IDENTIFIERS_1421[] = new int[] {
		    6,
		    7,
		    8,
		    9
		  };
	 
	 public static final String QUADRO_N_DESCRIPTIONS[] = new String[] {
		      "ADDIZIONALE LIQUIDATA (rigo M8)",
		      "RATEI D'ACCONTO DOVUTI",
		      "CONGUAGLIO ADDIZIONALE A DEBITO",
		      "CONGUAGLIO ADDIZIONALE A CREDITO"
	 };
	 public static final int QUADRO_N_IDENTIFIERS[] = new int[] {
		      1,
		      2,
		      3,
		      4
	 };
	 
	 public static final String QUADRO_P_DESCRIPTIONS[] = new String[] {
		      "IMPOSTA LIQUIDATA (rigo O9)",
		      "RATEI D'ACCONTO DOVUTI",
		      "CONGUAGLIO IMPOSTA A DEBITO",
		      "CONGUAGLIO IMPOSTA A CREDITO"
		 };
	 public static final int QUADRO_P_IDENTIFIERS[] = new int[] {
		      1,
		      2,
		      3,
		      4
	 };
	 
	  
	  /**
	   * Chosen once in the constructor; rows are indexed in the same order in both arrays.
	   */
	  private String descriptions[] = null;
	  private int identifiers[] = null;
	  
	  public MetanoRiepilogoSaldoImposteTM(List lista, int quadro[], TipoCapitolo tipoCapitolo) {
		  if(Quadro.QUADRO_L.equals(quadro)) {
		    // The chapter code is trimmed before comparison, so padded codes still match.
		    if(tipoCapitolo.getCodice().trim().equals("1412")) {
			    this.descriptions = MetanoRiepilogoSaldoImposteTM.QUADRO_L_DESCRIPTIONS_1412;
			    this.identifiers = MetanoRiepilogoSaldoImposteTM.QUADRO_L_IDENTIFIERS_1412;
		    } else if(tipoCapitolo.getCodice().trim().equals("1421")) {
		    	this.descriptions = MetanoRiepilogoSaldoImposteTM.QUADRO_L_DESCRIPTIONS_1421;
		   	    this.identifiers = MetanoRiepilogoSaldoImposteTM.QUADRO_L_IDENTIFIERS_1421;
		    }
		  } else
	      if(Quadro.QUADRO_N.equals(quadro)) {
	    	this.descriptions = MetanoRiepilogoSaldoImposteTM.QUADRO_N_DESCRIPTIONS;
	  	    this.identifiers = MetanoRiepilogoSaldoImposteTM.QUADRO_N_IDENTIFIERS;
	      }  else
	      if(Quadro.QUADRO_P.equals(quadro)) {
		    this.descriptions = MetanoRiepilogoSaldoImposteTM.QUADRO_P_DESCRIPTIONS;
		  	this.identifiers = MetanoRiepilogoSaldoImposteTM.QUADRO_P_IDENTIFIERS;
		  }  else throw new IllegalArgumentException("Tipo record "+quadro.toString().trim()+" non consentito. (Quadri permessi L,N,P)");
	      this.listaRecord = new LinkedList();
	      for(int i=0;i<this.descriptions.length;i++) {
	    	  this.listaRecord.add(null);
	      }
	      Iterator it = lista.iterator();
	      while(it.hasNext()) {
	     	 MetanoRiepilogoSaldoImposte record = (MetanoRiepilogoSaldoImposte)it.next();
	    	 int row = this.computeRow(record.getProgressivoIdentificativo().intValue());
	     	 // Records whose identifier has no row are left out. Example: chapter 1421,
	     	 // progressivo 8 goes to row 2.
	     	 if(row != -1) this.listaRecord.set(row,record);
	      }
	  }
	  
	  public Object getValueAt(int rowIndex, int columnIndex) {
		 MetanoRiepilogoSaldoImposte record = (MetanoRiepilogoSaldoImposte)this.listaRecord.get(rowIndex);
		 Object retvalue = null;
		 // An empty row still shows its identifier and description.
		 if(record == null) {
			 if(columnIndex == 0) {
			   	retvalue = new Integer(this.identifiers[rowIndex]);
			 } else if(columnIndex == 1) {
			    retvalue = this.descriptions[rowIndex];
			 } else if(columnIndex == 2) {
				retvalue = "";
			 } else if(columnIndex == 3) {
				retvalue = "";
			 } else if(columnIndex == 4) {
				retvalue = "";
			 }
		  } else {
			  if(columnIndex == 0) {
			    retvalue = record.getProgressivoIdentificativo();
			  } else if(columnIndex == 1) {
			    retvalue = this.descriptions[rowIndex];
			  } else if(columnIndex == 2) {
			    retvalue = record.getImportoEuro();
			  } 
          }
          return retvalue;
	  }
	  
	  public int getColumnCount() {
	     return 3;
	  }
	  
	  public int getRowCount() {
	     return this.listaRecord.size();
	  }
	  
	  public String getColumnName(int columnIndex) {
		  String retvalue = null;
		  if(columnIndex == 0) {
			  // progrId
		  	retvalue = "";
		  } else
		  if(columnIndex == 1) {
			 // descrizione
			 retvalue = "";
		  } else
		  if(columnIndex == 2) {
			 // importo
			 retvalue = "Importo";
		  }
		  return retvalue; 
	  }

	public MetanoRiepilogoSaldoImposte getRecord(int selectedRow) {
		return (MetanoRiepilogoSaldoImposte)this.listaRecord.get(selectedRow);
	}

	/**
	 * The record is tied to the row by setting its identifier to the row's one, whatever it held
	 * before.
	 */
	public void setRecord(int selectedRow, MetanoRiepilogoSaldoImposte record) {
	   this.listaRecord.set(selectedRow, record);
	   if(record != null) {
	     record.setProgressivoIdentificativo(BigInteger.valueOf(this.identifiers[selectedRow]));
       }
	   this.fireTableRowsUpdated(selectedRow, selectedRow);
	}
	
	/**
	 * Clears the slot; the fixed row stays with only identifier and description shown.
	 */
	public void removeRecord(int selectedRow) {
	   this.setRecord(selectedRow, null);	
	}
	
	/**
	 * Non-null records in row order, in a new list.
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
	 * Returns -1 for an identifier outside the chosen set.
	 */
	private int computeRow(int identifier) {
	  for(int i=0;i<this.identifiers.length;i++) {
		  if(identifier == this.identifiers[i]) {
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
		// Passes the count of rows from index to the end of the list.
		return this.split(index,this.listaRecord.size()-index);
		}

}
