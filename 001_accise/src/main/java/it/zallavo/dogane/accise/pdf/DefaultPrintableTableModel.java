/*
 * Copies the column names and cell values of any TableModel into an editable model, so PdfBuilder
 * can cut a table into row ranges that fit a page.
 */
package it.zallavo.dogane.accise.pdf;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class DefaultPrintableTableModel
	extends DefaultTableModel
	implements PrintableTableModel{

	public DefaultPrintableTableModel(TableModel model) {
		
		int columnCount = model.getColumnCount();
		int rowCount = model.getRowCount();
		
		setRowCount( rowCount );
		setColumnCount( columnCount );
		
		Object[] identifiers = new Object[columnCount]; 
		for ( int i=0; i<columnCount ; i++ )
			identifiers[i] = model.getColumnName(i);
				
		setColumnIdentifiers(identifiers);
		
		
		for ( int i=0;i<columnCount;i++ )
			for (int j=0;j< rowCount;j++ )
				setValueAt ( model.getValueAt(j,i),j,i);
				

	}
	
	
	public PrintableTableModel split(int index, int offset) {
		return getSplitted( this, index,offset);
	}

	public PrintableTableModel split(int index) {
		return split(index, getRowCount() - index);
	}
	
	/**
	 * Keeps rows index to index+offset-1 of a fresh copy: with 10 rows, index 3 and offset 4, rows
	 * 9 to 7 are removed from the end, then row 0 three times, leaving rows 3 to 6.
	 */
	public static PrintableTableModel getSplitted(TableModel model,int index,int offset) {
		DefaultPrintableTableModel splitted = new DefaultPrintableTableModel(model);
		
		int rowCount = splitted.getRowCount();
		for (int i=rowCount - 1;i>=index + offset;i--) {
			splitted.removeRow(i);
		}
		
		for (int i=0;i<index;i++) {
			splitted.removeRow(0);
		}
		return splitted;

	}

}
