/*
 * Renders every table cell as one reused plain-text label, with a fixed font and per-column
 * alignment; selection and focus do not change its look.
 */
package it.zallavo.dogane.accise.aautotrasportatori.renderer;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class AutotrasportatoriTableCellRender extends JLabel
implements TableCellRenderer{

	public AutotrasportatoriTableCellRender() {
		super();
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(
		JTable table,
		Object valueObj,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column) {
			
		setFont(new Font("Dialog", Font.PLAIN, 12));
		// Cell values must be non-null, because toString is called on them directly.
		setText(valueObj.toString());
		if (column==8){
			setHorizontalAlignment(SwingConstants.RIGHT);
		} else {
			setHorizontalAlignment(SwingConstants.LEFT);
		}
		return this;
	}
	
}
