/*
 * Modal dialog that asks which part of a declaration to print and records the answer as an
 * AbstractPdfProspectWriter constant. Three radio buttons in one ButtonGroup hold the choice, and
 * the two buttons report to actionPerformed, which tells them apart by source. Stampa maps the
 * selected radio button to its constant and hides the dialog, while Annulla stores PRINT_ANYTHING.
 * Because the dialog is modal, a caller's setVisible(true) returns only after it is hidden, and
 * getActionRequested then gives the result.
 */
package it.zallavo.dogane.accise.ui;

import it.zallavo.dogane.accise.pdf.AbstractPdfProspectWriter;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class PrintDialog extends JDialog implements ActionListener {

	/**
	 * Starts as PRINT_ANYTHING, so closing the window from its title bar on first use reports
	 * nothing to print; later closes keep the previous answer.
	 */
	private int actionRequested = AbstractPdfProspectWriter.PRINT_ANYTHING;
	private JPanel jContentPane = null;
	private JRadioButton jRadioButtonFrontespizio = null;
	private JRadioButton jRadioButtonQuadro = null;
	private JRadioButton jRadioButtonTutto = null;
	private JButton jButtonStampa = null;
	private JButton jButtonAnnulla = null;
	/**
	 * Field initialisers run before the constructor body, so the group exists when the radio
	 * button getters called from initialize add to it.
	 */
	private ButtonGroup buttonGroup = new ButtonGroup();

	public PrintDialog(Frame frame) {
		super(frame);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        this.setSize(320, 170);
        this.setContentPane(getJContentPane());
        this.setTitle("Stampa Dichiarazione");
        this.setModal(true);
        int xDim = RealDim.getAbsoluteXDim();
        int yDim = RealDim.getAbsoluteYDim();
        // Read after setSize, so the centring below uses the 320x170 just set.
        int width = getSize().width;
        int height = getSize().height;
        // Centres the dialog on the screen. For example, on a 1024x768 screen: (1024-320)/2 = 352
        // and (768-170)/2 = 299.
        this.setLocation((xDim-width)/2, (yDim-height)/2);
	}

	/**
	 * Meaningful once the dialog has been hidden by one of its two buttons.
	 */
	public int getActionRequested() {
		return actionRequested;
	}

	public void actionPerformed(ActionEvent event) {
		// Both buttons register this dialog as listener, so the source reference tells which one
		// was pressed; other sources are ignored.
		if(event.getSource() == jButtonStampa) {
			doPrint();
		} else if(event.getSource() == jButtonAnnulla) {
			doCancel();
		}
	}
	
	private void doPrint() {
		// Checked in display order; the final else is a fallback for no selection and yields the
		// same value as Annulla.
		if(jRadioButtonFrontespizio.isSelected()) {
			actionRequested = AbstractPdfProspectWriter.PRINT_FRONTESPIZIO;
		} else if(jRadioButtonQuadro.isSelected()) {
			actionRequested = AbstractPdfProspectWriter.PRINT_QUADRO;
		} else if(jRadioButtonTutto.isSelected()) {
			actionRequested = AbstractPdfProspectWriter.PRINT_ALL;
		} else {
			actionRequested = AbstractPdfProspectWriter.PRINT_ANYTHING;
		}
		// Hiding the dialog ends the modal wait in the caller.
		this.setVisible(false);
	}
	
	private void doCancel() {
		// Overwrites any earlier choice, so a reused dialog reports nothing to print after
		// Annulla.
		actionRequested = AbstractPdfProspectWriter.PRINT_ANYTHING;
		this.setVisible(false);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout, every component depends on its fixed setBounds pixels. Neither
			// these positions nor the 320x170 size are scaled through RealDim.
			jContentPane.setLayout(null);
			jContentPane.add(getJRadioButtonFrontespizio(), null);
			jContentPane.add(getJRadioButtonQuadro(), null);
			jContentPane.add(getJRadioButtonTutto(), null);
			jContentPane.add(getJButtonStampa(), null);
			jContentPane.add(getJButtonAnnulla(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jRadioButtonFrontespizio
	 * 
	 * @return JRadioButton
	 */
	private JRadioButton getJRadioButtonFrontespizio() {
		if (jRadioButtonFrontespizio == null) {
			jRadioButtonFrontespizio = new JRadioButton();
			// The radio buttons sit in one column at x=10, each row 30 pixels below the previous
			// one (y 10, 40, 70), and are 185 wide so they stop before the buttons at x=200.
			jRadioButtonFrontespizio.setBounds(10, 10, 185, 21);
			jRadioButtonFrontespizio.setText("Frontespizio");
			// Selected by default, so pressing Stampa straight away returns the frontespizio
			// choice.
			jRadioButtonFrontespizio.setSelected(true);
			buttonGroup.add(jRadioButtonFrontespizio);
		}
		return jRadioButtonFrontespizio;
	}

	/**
	 * This method initializes jRadioButtonQuadro
	 * 
	 * @return JRadioButton
	 */
	private JRadioButton getJRadioButtonQuadro() {
		if (jRadioButtonQuadro == null) {
			jRadioButtonQuadro = new JRadioButton();
			jRadioButtonQuadro.setBounds(10, 40, 185, 21);
			jRadioButtonQuadro.setText("Quadri Selezionati");
			buttonGroup.add(jRadioButtonQuadro);
		}
		return jRadioButtonQuadro;
	}

	/**
	 * This method initializes jRadioButtonTutto
	 * 
	 * @return JRadioButton
	 */
	private JRadioButton getJRadioButtonTutto() {
		if (jRadioButtonTutto == null) {
			jRadioButtonTutto = new JRadioButton();
			jRadioButtonTutto.setBounds(10, 70, 185, 21);
			jRadioButtonTutto.setText("Tutta la Dichiarazione");
			buttonGroup.add(jRadioButtonTutto);
		}
		return jRadioButtonTutto;
	}

	/**
	 * This method initializes jButtonStampa
	 * 
	 * @return JButton
	 */
	private JButton getJButtonStampa() {
		if (jButtonStampa == null) {
			jButtonStampa = new JButton();
			// Ends at x=300 (200+100), inside the 320-pixel-wide dialog; Annulla sits 30 pixels
			// below.
			jButtonStampa.setBounds(200, 10, 100, 25);
			jButtonStampa.setText("Stampa");
			jButtonStampa.addActionListener(this);
		}
		return jButtonStampa;
	}

	/**
	 * This method initializes jButtonAnnulla
	 * 
	 * @return JButton
	 */
	private JButton getJButtonAnnulla() {
		if (jButtonAnnulla == null) {
			jButtonAnnulla = new JButton();
			jButtonAnnulla.setBounds(200, 40, 100, 25);
			jButtonAnnulla.setText("Annulla");
			jButtonAnnulla.addActionListener(this);
		}
		return jButtonAnnulla;
	}


}
