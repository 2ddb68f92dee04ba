package it.zallavo.dogane.accise.combo;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Utility for filling combo boxes from the lists of ComboDataSource.
 */
public class ComboUtil {

	/**
	 * Replaces the combo's items with the list, in order, leaving the first selected.
	 * The whole model is replaced, so no ActionEvent is fired; a null list empties the combo.
	 */
	public static void setValues(JComboBox combo, List valori) {
		combo.setModel(valori == null ? new DefaultComboBoxModel() : new DefaultComboBoxModel(valori.toArray()));
	}
}
