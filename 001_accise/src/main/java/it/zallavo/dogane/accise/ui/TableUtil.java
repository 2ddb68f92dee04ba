package it.zallavo.dogane.accise.ui;

import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Static helpers that size table columns to their content. An instance exists only as the Runnable
 * that redimTableLater queues.
 */
public class TableUtil implements Runnable {

	private JTable jTable = null;
	private JScrollPane pane = null;
	
	/**
	 * Costruttore privato.
	 */
	private TableUtil() {
	}

	/**
	 * Consente di eseguire il ridimensionatore in differita, attraverso il thread
	 * della UI.
	 * 
	 * @param jTable La tabella da ridimensionare.
	 * @param pane Il pannello di scroll che contiene la tabella.
	 */
	public static void redimTableLater(JTable jTable, JScrollPane pane) {
		TableUtil tu = new TableUtil();
		tu.jTable = jTable;
		tu.pane = pane;
		// Running later on the UI thread lets the pane be laid out first. Before layout its width
		// is 0, so no free space would be shared out.
		SwingUtilities.invokeLater(tu);
	}

	/**
	 * Ridimensiona la larghezza delle colonne di <code>jTable</code> per ottimizzare
	 * lo spazio nel pannello di scroll <code>pane</code>, se specificato.
	 * 
	 * @param jTable La tabella da ridimensionare.
	 * @param pane Il pannello di scroll che contiene la tabella (null consentito).
	 */
	public static void redimTable(JTable jTable, JScrollPane pane) {
		DefaultTableCellRenderer render = new DefaultTableCellRenderer();
		int colCount = jTable.getColumnCount();
		int rowCount = jTable.getRowCount();
		int maxWidth;
		int width;
		String value;
		String headValue;
		Object obj;
		JLabel label;
		Font font = null;
		FontMetrics fontMetrics = null;
		TableColumn column;
		int[] maxWidths = new int[colCount];
		int totWidth = 0;
		// Ciclo delle colonne.
		for(int col=0; col<colCount; col++) {
			maxWidth = 0;
			// Reset for each column. A column whose cells are all null keeps it null, so its
			// header is measured with the table's own font metrics.
			fontMetrics = null;
			// Ciclo delle righe.
			for(int row=0; row<rowCount; row++) {
				obj = jTable.getModel().getValueAt(row, col);
				if(obj != null) {
					value = obj.toString();
					// Uses a fresh default renderer on the string form of the value, not the
					// table's own renderer for that column.
					label = (JLabel) render.getTableCellRendererComponent(jTable, value, false, false, row, col);
					font = label.getFont();
					fontMetrics = label.getFontMetrics(font);
					width = fontMetrics.stringWidth(value);
					// Adds the label's left and right insets plus 2 pixels, so text is not
					// clipped.
					width += label.getInsets().left + label.getInsets().right+2;
					if(width > maxWidth) {
						maxWidth = width;
					}
				}
			}
			// Calcola l'ampiezza dell'header della tabella.
			column = jTable.getColumnModel().getColumn(col);
			// The header value must be non-null.
			headValue = column.getHeaderValue().toString();
			if(fontMetrics == null) {
				fontMetrics = jTable.getFontMetrics(jTable.getFont());
			}
			if(fontMetrics != null){
				width = fontMetrics.stringWidth(headValue);
				width += 4;
				// Se la larghezza della colonna in base al testo dell'header supera il 
				// valore corrente, allora utilizza il valore per l'header per impostare
				// l'ampiezza della colonna.
				if(width > maxWidth) {
					maxWidth = width;
				}
			}
			// Dopo aver ultimato il calcolo della larghezza della colonna, salva
			// la larghezza alla voce corrispondente dell'array, per usi futuri.
			maxWidths[col] = maxWidth;
			totWidth += maxWidth;
		}
		// Se il pannello di scroll è specificato, allora lo spazio rimanente
		// viene distribuito equamente, fra tutte le colonne della tabella.
		if(pane != null) {
			int currentWidth = pane.getSize().width;
			if(totWidth < currentWidth && colCount > 0) {
				// Integer division, so leftover pixels are dropped. For example, a 501-pixel pane
				// with 320 used across 4 columns gives 45 extra to each column and loses 1 pixel.
				int difference = (currentWidth - totWidth) / colCount;
				for(int i=0; i<colCount; i++) {
					maxWidths[i] += difference;
				}
			}
		}
		// Imposta effettivamente la dimensione delle colonne, dopo averne calcolato
		// la dimensione ottimale.
		for(int i=0; i<colCount; i++) {
			// Sets only the preferred width; the table's auto-resize mode decides the final
			// widths.
			jTable.getColumnModel().getColumn(i).setPreferredWidth(maxWidths[i]);
		}
	}
	
	/**
	 * Ridimensiona la larghezza delle colonne di <code>jTable</code> alla larghezza
	 * minima necessaria per il contenuto e per l'header, senza distribuire lo
	 * spazio rimanente.
	 * 
	 * @param jTable La tabella da ridimensionare.
	 * @param pane Il pannello di scroll che contiene la tabella (non utilizzato).
	 */
	public static void redimTableMinimumSize(JTable jTable, JScrollPane pane) {
		DefaultTableCellRenderer render = new DefaultTableCellRenderer();
		int colCount = jTable.getColumnCount();
		int rowCount = jTable.getRowCount();
		int maxWidth;
		int width;
		String value;
		String headValue;
		Object obj;
		JLabel label;
		Font font = null;
		FontMetrics fontMetrics = null;
		TableColumn column;
		int[] maxWidths = new int[colCount];
		int totWidth = 0;
		// Ciclo delle colonne.
		for(int col=0; col<colCount; col++) {
			maxWidth = 0;
			fontMetrics = null;
			// Ciclo delle righe.
			for(int row=0; row<rowCount; row++) {
				obj = jTable.getModel().getValueAt(row, col);
				if(obj != null) {
					value = obj.toString();
					label = (JLabel) render.getTableCellRendererComponent(jTable, value, false, false, row, col);
					font = label.getFont();
					fontMetrics = label.getFontMetrics(font);
					width = fontMetrics.stringWidth(value);
					width += label.getInsets().left + label.getInsets().right+2;
					if(width > maxWidth) {
						maxWidth = width;
					}
				}
			}
			// Calcola l'ampiezza dell'header della tabella.
			column = jTable.getColumnModel().getColumn(col);
			headValue = column.getHeaderValue().toString();
			if(fontMetrics == null) {
				fontMetrics = jTable.getFontMetrics(jTable.getFont());
			}
			if(fontMetrics != null){
				width = fontMetrics.stringWidth(headValue);
				width += 4;
				// Se la larghezza della colonna in base al testo dell'header supera il 
				// valore corrente, allora utilizza il valore per l'header per impostare
				// l'ampiezza della colonna.
				if(width > maxWidth) {
					maxWidth = width;
				}
			}
			// Dopo aver ultimato il calcolo della larghezza della colonna, salva
			// la larghezza alla voce corrispondente dell'array, per usi futuri.
			maxWidths[col] = maxWidth;
			totWidth += maxWidth;
		}
		// Imposta effettivamente la dimensione delle colonne, dopo averne calcolato
		// la dimensione ottimale.
		for(int i=0; i<colCount; i++) {
			// Unlike redimTable, no share of the pane's free space is added.
			jTable.getColumnModel().getColumn(i).setPreferredWidth(maxWidths[i]);
		}
	}

	/**
	 * Il metodo, dati i due riferimenti alla tabella sorgente ed alla tabella di 
	 * destinazione, assegna alle colonne della tabella di destinazione la stessa 
	 * larghezza delle colonne della tabella sorgente.
	 */
	public static void redimTable(JTable srcTable, JTable destTable) {
		// destTable must have at least as many columns as srcTable, or getColumn throws. Any extra
		// destination columns are left as they are.
		int colCount = srcTable.getColumnCount();
		int width;
		TableColumn column;
		for(int i=0; i<colCount; i++) {
			width = srcTable.getColumnModel().getColumn(i).getPreferredWidth();
			column = destTable.getColumnModel().getColumn(i);
			column.setPreferredWidth(width);
		}
	}
	

	/**
	 * Se attivato dal thread della UI, il metodo chiede la ridefinizione delle 
	 * dimensioni delle colonne della tabella <code>jTable</code>.
	 * Utilizza internamente {@link TableUtil#redimTable(JTable, JScrollPane)}.
	 * 
	 * @see Runnable#run()
	 */
	public void run() {
		redimTable(jTable, pane);
	}
	
}
