package it.zallavo.dogane.accise.aautotrasportatori.ui;

import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;
import it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog;

import javax.swing.JDialog;

/**
 * Placeholder dialog for quadri without an implementation. prepareValues accepts any prospect and
 * does nothing.
 */
public class AutotrasportatoriQuadroDialogDisabled extends JDialog implements QuadroDialog {

	/**
	 * L'implementazione di questo metodo è VUOTA - non fa nulla
	 * il compito di questa classe è di essere un tapabuchi per i quadri NON IMPLEMENTATI
	 * 
	 */
	public void prepareValues(Prospect prospect, GestoreQuadro gestoreQuadro) {
	}

}
