/*
 * Builds a Swing dialog whose components all sit at fixed pixel positions: a light-gray inner
 * panel holds a table in a scroll pane, a selected-row label with a value field, three action
 * buttons, a grid of twelve numbered monthly instalment fields and a total field, while the
 * content pane adds two title labels and the close and confirm buttons. Each component has its own
 * private getter that builds it on the first call and returns the same instance afterwards.
 * Building runs from the constructor through initialize into getJContentPane, which calls
 * getJPanel, which calls every child getter in turn. No listeners are registered and no values are
 * filled in here, so labels keep their placeholder texts and the table starts empty.
 */
package it.zallavo.dogane.accise.ui.quadri.dialog;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Dialog with no owner window and no title; all state lives in the lazily built component fields
 * below, which stay null until their getter first runs.
 */
public class RiepilogoSaldoImposte_old extends JDialog {

	/**
	 * Root panel set as the content pane; it uses no layout manager, so every child must carry
	 * explicit bounds.
	 */
	private JPanel jContentPane = null;

	/**
	 * Gray inner panel that groups the table, the editing controls and the instalment grid; its
	 * children's coordinates are relative to its own top-left corner.
	 */
	private JPanel jPanel = null;

	private JLabel jLabelNomeQuadro = null;

	private JLabel jLabelTitoloQuadro = null;

	private JTextField jTextFieldValoreSelezionato = null;

	private JButton jButtonElimina = null;

	private JButton jButtonModifica = null;

	private JButton jButtonInserisci = null;

	private JButton jButtonChiudi = null;

	private JButton jButtonConferma = null;

	private JTextField jTextFieldTotale = null;

	private JLabel jLabelTotale = null;

	/**
	 * The twelve instalment fields form three rows of four, numbered left to right and then top to
	 * bottom, so Rata06 is the second field of the second row.
	 */
	private JTextField jTextFieldRata01 = null;

	private JTextField jTextFieldRata02 = null;

	private JTextField jTextFieldRata03 = null;

	private JTextField jTextFieldRata04 = null;

	/**
	 * jLabel4 to jLabel15 are the captions "01" to "12" beside the instalment fields, so label
	 * number N shows N minus 3, e.g. jLabel10 shows "07" next to Rata07.
	 */
	private JLabel jLabel4 = null;

	private JLabel jLabel5 = null;

	private JLabel jLabel6 = null;

	private JLabel jLabel7 = null;

	private JTextField jTextFieldRata05 = null;

	private JTextField jTextFieldRata06 = null;

	private JTextField jTextFieldRata07 = null;

	private JTextField jTextFieldRata08 = null;

	private JTextField jTextFieldRata09 = null;

	private JTextField jTextFieldRata10 = null;

	private JTextField jTextFieldRata11 = null;

	private JTextField jTextFieldRata12 = null;

	private JLabel jLabel8 = null;

	private JLabel jLabel9 = null;

	private JLabel jLabel10 = null;

	private JLabel jLabel11 = null;

	private JLabel jLabel12 = null;

	private JLabel jLabel13 = null;

	private JLabel jLabel14 = null;

	private JLabel jLabel15 = null;

	private JLabel jLabelRigaSelezionata = null;

	private JLabel jLabel = null;

	private JScrollPane jScrollPane = null;

	private JTable jTable = null;

	private JLabel jLabelTitoloLista = null;

	/**
	 * Standalone entry point that creates and shows the dialog directly; because the close
	 * operation is DISPOSE_ON_CLOSE, closing it releases the window rather than just hiding it.
	 */
	public static void main(String[] args)
	{
		RiepilogoSaldoImposte_old frame = new RiepilogoSaldoImposte_old();
		frame.setVisible(true);
		
	}

	/**
	 * This is the default constructor
	 */
	public RiepilogoSaldoImposte_old() {
		// initialize builds the whole component tree before the close behaviour is set; neither
		// step depends on the other.
		initialize();
		// JDialog's default is HIDE_ON_CLOSE, which would keep the window's resources alive after
		// the user closes it.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// 800 by 520 is large enough for the content: the inner panel ends at x 19+752=771 and y
		// 65+351=416, and the bottom buttons end at y 425+26=451, leaving room for the window
		// decorations.
		this.setSize(800, 520);
		this.setContentPane(getJContentPane());
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout, only setBounds decides position and size; a child added without
			// bounds would have zero size and not appear.
			jContentPane.setLayout(null);
			// Passing null as the constraint is the same as a plain add, since the null layout
			// reads no constraints.
			jContentPane.add(getJPanel(), null);
			jContentPane.add(getJLabelNomeQuadro(), null);
			jContentPane.add(getJLabelTitoloQuadro(), null);
			jContentPane.add(getJButtonChiudi(), null);
			jContentPane.add(getJButtonConferma(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		// The null check makes repeated calls return the same panel, so its children are never
		// created or added twice.
		if (jPanel == null) {
		
			// Children are added here in getter order; with a null layout that order affects only
			// the z-order of overlapping components, not their placement.
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.add(getJTextFieldValoreSelezionato(), null);
			jPanel.add(getJButtonElimina(), null);
			jPanel.add(getJButtonModifica(), null);
			jPanel.add(getJButtonInserisci(), null);
			jPanel.add(getJTextFieldTotale(), null);
			jPanel.add(getJLabelTotale(), null);
			jPanel.add(getJTextFieldRata01(), null);
			jPanel.add(getJTextFieldRata02(), null);
			jPanel.add(getJTextFieldRata03(), null);
			jPanel.add(getJTextFieldRata04(), null);
			jPanel.add(getJLabel4(), null);
			jPanel.add(getJLabel5(), null);
			jPanel.add(getJLabel6(), null);
			jPanel.add(getJLabel7(), null);
			jPanel.add(getJTextFieldRata05(), null);
			jPanel.add(getJTextFieldRata06(), null);
			jPanel.add(getJTextFieldRata07(), null);
			jPanel.add(getJTextFieldRata08(), null);
			jPanel.add(getJTextFieldRata09(), null);
			jPanel.add(getJTextFieldRata10(), null);
			jPanel.add(getJTextFieldRata11(), null);
			jPanel.add(getJTextFieldRata12(), null);
			jPanel.add(getJLabel8(), null);
			jPanel.add(getJLabel9(), null);
			jPanel.add(getJLabel10(), null);
			jPanel.add(getJLabel11(), null);
			jPanel.add(getJLabel12(), null);
			jPanel.add(getJLabel13(), null);
			jPanel.add(getJLabel14(), null);
			jPanel.add(getJLabel15(), null);
			jPanel.add(getJLabelRigaSelezionata(), null);
			jPanel.add(getJLabel(), null);
			jPanel.add(getJScrollPane(), null);
			jPanel.add(getJLabelTitoloLista(), null);
			// The panel's origin shifts all of its children, e.g. the scroll pane at (16, 25)
			// inside it appears at (35, 90) in the dialog's content pane.
			jPanel.setBounds(19, 65, 752, 351);
			// The light-gray background separates this group visually from the content pane's
			// default background.
			jPanel.setBackground(Color.lightGray);

		}


		return jPanel;
	}

	/**
	 * This method initializes jLabelNomeQuadro	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelNomeQuadro() {
		if (jLabelNomeQuadro == null) {
			jLabelNomeQuadro = new JLabel();
			// Sits just above the inner panel, whose top edge is at y 65, near its left edge at x
			// 19.
			jLabelNomeQuadro.setBounds(20, 41, 127, 23);
			// The text stays the placeholder "JLabel", since nothing in this class changes it.
			jLabelNomeQuadro.setText("JLabel");
		}
		return jLabelNomeQuadro;
	}

	/**
	 * This method initializes jLabelTitoloQuadro	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelTitoloQuadro() {
		if (jLabelTitoloQuadro == null) {
			jLabelTitoloQuadro = new JLabel();
			// Spans x 305 to 771, so its right edge lines up with the inner panel's right edge at
			// 19+752=771.
			jLabelTitoloQuadro.setBounds(305, 42, 466, 22);
			jLabelTitoloQuadro.setText("JLabel");
		}
		return jLabelTitoloQuadro;
	}

	/**
	 * This method initializes jTextFieldValoreSelezionato	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldValoreSelezionato() {
		if (jTextFieldValoreSelezionato == null) {
			jTextFieldValoreSelezionato = new JTextField();
			// Lies on the same line as the selected-row label (y 163 to 187), and its right edge
			// at 633+105=738 lines up with the scroll pane's right edge at 16+722=738.
			jTextFieldValoreSelezionato.setBounds(633, 163, 105, 24);
		}
		return jTextFieldValoreSelezionato;
	}

	/**
	 * This method initializes jButtonElimina	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonElimina() {
		if (jButtonElimina == null) {
			jButtonElimina = new JButton();
			// The three action buttons share y 197 and, read from the right, run Elimina 634 to
			// 738, Modifica 520 to 624 and Inserisci 408 to 512.
			jButtonElimina.setBounds(634, 197, 104, 26);
			jButtonElimina.setText("Elimina");
			jButtonElimina.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jButtonElimina;
	}

	/**
	 * This method initializes jButtonModifica	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonModifica() {
		if (jButtonModifica == null) {
			jButtonModifica = new JButton();
			jButtonModifica.setBounds(520, 197, 104, 26);
			jButtonModifica.setText("Modifica");
			jButtonModifica.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jButtonModifica;
	}

	/**
	 * This method initializes jButtonInserisci	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonInserisci() {
		if (jButtonInserisci == null) {
			jButtonInserisci = new JButton();
			jButtonInserisci.setBounds(408, 197, 104, 26);
			jButtonInserisci.setText("Inserisci");
			jButtonInserisci.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jButtonInserisci;
	}

	/**
	 * This method initializes jButtonChiudi	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonChiudi() {
		if (jButtonChiudi == null) {
			jButtonChiudi = new JButton();
			// Chiudi and Conferma belong to the content pane, not the inner panel, and sit below
			// it: the panel ends at y 416 and these buttons start at y 425.
			jButtonChiudi.setBounds(19, 425, 104, 26);
			jButtonChiudi.setText("Chiudi");
			jButtonChiudi.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jButtonChiudi;
	}

	/**
	 * This method initializes jButtonConferma	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonConferma() {
		if (jButtonConferma == null) {
			jButtonConferma = new JButton();
			jButtonConferma.setBounds(151, 425, 104, 26);
			jButtonConferma.setText("Conferma");
			jButtonConferma.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jButtonConferma;
	}

	/**
	 * This method initializes jTextFieldTotale	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldTotale() {
		if (jTextFieldTotale == null) {
			jTextFieldTotale = new JTextField();
			// Placed below the last instalment row, which ends at y 289+19=308, and aligned near
			// the grid's right side.
			jTextFieldTotale.setBounds(621, 322, 116, 19);
		}
		return jTextFieldTotale;
	}

	/**
	 * This method initializes jLabelTotale	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelTotale() {
		if (jLabelTotale == null) {
			jLabelTotale = new JLabel();
			// The caption ends at x 500+112=612, leaving a small gap before the total field that
			// starts at x 621.
			jLabelTotale.setBounds(500, 322, 112, 17);
			jLabelTotale.setText("Totale Acconti Q5");
			jLabelTotale.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelTotale.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLabelTotale;
	}

	/**
	 * This method initializes jTextFieldRata01	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldRata01() {
		if (jTextFieldRata01 == null) {
			jTextFieldRata01 = new JTextField();
			// The grid columns start at x 44, 203, 359 (360 for Rata07) and 515, and the rows at y
			// 237, 263 and 289 (288 for Rata11); most fields are 125 wide, and the third column is
			// 129 or 130 wide.
			jTextFieldRata01.setBounds(44, 237, 125, 19);
		}
		return jTextFieldRata01;
	}

	/**
	 * This method initializes jTextFieldRata02	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldRata02() {
		if (jTextFieldRata02 == null) {
			jTextFieldRata02 = new JTextField();
			jTextFieldRata02.setBounds(203, 237, 125, 19);
		}
		return jTextFieldRata02;
	}

	/**
	 * This method initializes jTextFieldRata03	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldRata03() {
		if (jTextFieldRata03 == null) {
			jTextFieldRata03 = new JTextField();
			jTextFieldRata03.setBounds(359, 237, 129, 19);
		}
		return jTextFieldRata03;
	}

	/**
	 * This method initializes jTextFieldRata04	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldRata04() {
		if (jTextFieldRata04 == null) {
			jTextFieldRata04 = new JTextField();
			jTextFieldRata04.setBounds(515, 237, 125, 19);
		}
		return jTextFieldRata04;
	}

	/**
	 * This method initializes jLabel4	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel4() {
		if (jLabel4 == null) {
			jLabel4 = new JLabel();
			// Each caption sits just left of its field; here it ends at x 22+21=43, one pixel
			// before Rata01 at x 44.
			jLabel4.setBounds(22, 237, 21, 16);
			jLabel4.setText("01");
			// Horizontal alignment centres the two-digit text within the narrow label box.
			jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel4;
	}

	/**
	 * This method initializes jLabel5	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel5() {
		if (jLabel5 == null) {
			jLabel5 = new JLabel();
			jLabel5.setBounds(180, 237, 21, 18);
			jLabel5.setText("02");
			jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel5.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel5;
	}

	/**
	 * This method initializes jLabel6	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel6() {
		if (jLabel6 == null) {
			jLabel6 = new JLabel();
			jLabel6.setBounds(339, 237, 19, 20);
			jLabel6.setText("03");
			jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel6;
	}

	/**
	 * This method initializes jLabel7	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel7() {
		if (jLabel7 == null) {
			jLabel7 = new JLabel();
			jLabel7.setBounds(493, 237, 21, 18);
			jLabel7.setText("04");
			jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel7;
	}

	/**
	 * This method initializes jTextFieldRata05	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldRata05() {
		if (jTextFieldRata05 == null) {
			jTextFieldRata05 = new JTextField();
			jTextFieldRata05.setBounds(44, 263, 125, 19);
		}
		return jTextFieldRata05;
	}

	/**
	 * This method initializes jTextFieldRata06	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldRata06() {
		if (jTextFieldRata06 == null) {
			jTextFieldRata06 = new JTextField();
			jTextFieldRata06.setBounds(203, 263, 125, 19);
		}
		return jTextFieldRata06;
	}

	/**
	 * This method initializes jTextFieldRata07	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldRata07() {
		if (jTextFieldRata07 == null) {
			jTextFieldRata07 = new JTextField();
			jTextFieldRata07.setBounds(360, 263, 129, 19);
		}
		return jTextFieldRata07;
	}

	/**
	 * This method initializes jTextFieldRata08	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldRata08() {
		if (jTextFieldRata08 == null) {
			jTextFieldRata08 = new JTextField();
			jTextFieldRata08.setBounds(515, 263, 125, 19);
		}
		return jTextFieldRata08;
	}

	/**
	 * This method initializes jTextFieldRata09	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldRata09() {
		if (jTextFieldRata09 == null) {
			jTextFieldRata09 = new JTextField();
			jTextFieldRata09.setBounds(44, 289, 125, 19);
		}
		return jTextFieldRata09;
	}

	/**
	 * This method initializes jTextFieldRata10	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldRata10() {
		if (jTextFieldRata10 == null) {
			jTextFieldRata10 = new JTextField();
			jTextFieldRata10.setBounds(203, 289, 125, 19);
		}
		return jTextFieldRata10;
	}

	/**
	 * This method initializes jTextFieldRata11	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldRata11() {
		if (jTextFieldRata11 == null) {
			jTextFieldRata11 = new JTextField();
			jTextFieldRata11.setBounds(359, 288, 130, 19);
		}
		return jTextFieldRata11;
	}

	/**
	 * This method initializes jTextFieldRata12	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldRata12() {
		if (jTextFieldRata12 == null) {
			jTextFieldRata12 = new JTextField();
			jTextFieldRata12.setBounds(515, 289, 125, 19);
		}
		return jTextFieldRata12;
	}

	/**
	 * This method initializes jLabel8	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel8() {
		if (jLabel8 == null) {
			jLabel8 = new JLabel();
			// Second-row captions sit around y 262 to 264, matching the second row of fields at y
			// 263.
			jLabel8.setBounds(22, 264, 21, 15);
			jLabel8.setText("05");
			jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel8.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel8;
	}

	/**
	 * This method initializes jLabel9	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel9() {
		if (jLabel9 == null) {
			jLabel9 = new JLabel();
			jLabel9.setBounds(182, 262, 19, 18);
			jLabel9.setText("06");
			jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel9.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel9;
	}

	/**
	 * This method initializes jLabel10	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel10() {
		if (jLabel10 == null) {
			jLabel10 = new JLabel();
			jLabel10.setBounds(338, 263, 20, 18);
			jLabel10.setText("07");
			jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel10;
	}

	/**
	 * This method initializes jLabel11	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel11() {
		if (jLabel11 == null) {
			jLabel11 = new JLabel();
			jLabel11.setBounds(493, 264, 20, 19);
			jLabel11.setText("08");
			jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel11;
	}

	/**
	 * This method initializes jLabel12	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel12() {
		if (jLabel12 == null) {
			jLabel12 = new JLabel();
			// Third-row captions sit at y 288 to 289, matching the third row of fields.
			jLabel12.setBounds(21, 289, 21, 18);
			jLabel12.setText("09");
			jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel12.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel12;
	}

	/**
	 * This method initializes jLabel13	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel13() {
		if (jLabel13 == null) {
			jLabel13 = new JLabel();
			jLabel13.setBounds(180, 289, 21, 15);
			jLabel13.setText("10");
			jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel13.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel13;
	}

	/**
	 * This method initializes jLabel14	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel14() {
		if (jLabel14 == null) {
			jLabel14 = new JLabel();
			jLabel14.setBounds(338, 288, 20, 16);
			jLabel14.setText("11");
			jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel14.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel14;
	}

	/**
	 * This method initializes jLabel15	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel15() {
		if (jLabel15 == null) {
			jLabel15 = new JLabel();
			jLabel15.setBounds(493, 289, 19, 17);
			jLabel15.setText("12");
			jLabel15.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel15.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel15;
	}

	/**
	 * This method initializes jLabelRigaSelezionata	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelRigaSelezionata() {
		if (jLabelRigaSelezionata == null) {
			jLabelRigaSelezionata = new JLabel();
			// Spans x 17 to 423 on the line just above the action buttons; the text stays the
			// placeholder "JLabel".
			jLabelRigaSelezionata.setBounds(17, 167, 406, 17);
			jLabelRigaSelezionata.setText("JLabel");
		}
		return jLabelRigaSelezionata;
	}

	/**
	 * This method initializes jLabel	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			// Heading for the instalment grid, placed at y 212, between the action buttons ending
			// at y 223 and the first grid row at y 237.
			jLabel.setBounds(27, 212, 143, 17);
			jLabel.setText("Ratei Mensili Acconto");
		}
		return jLabel;
	}

	/**
	 * This method initializes jTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getJTable() {
		if (jTable == null) {
			// The no-argument JTable starts with an empty default table model, no rows and no
			// columns, so the list shows nothing until a model with data is set.
			jTable = new JTable();

		}
		return jTable;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			// Takes the top of the inner panel, x 16 to 738 and y 25 to 160, just above the
			// selected-row line at y 163.
			jScrollPane.setBounds(16, 25, 722, 135);
			// Setting the table as the viewport view lets it scroll and lets JTable place its
			// column header in the scroll pane's header. This is also the only place getJTable is
			// called, so the table is created through this getter.
			jScrollPane.setViewportView(getJTable());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jLabelTitoloLista	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelTitoloLista() {
		if (jLabelTitoloLista == null) {
			jLabelTitoloLista = new JLabel();
			// Title for the table, placed at y 5 so that it ends at y 26, right where the scroll
			// pane begins; it also keeps the placeholder text.
			jLabelTitoloLista.setBounds(17, 5, 115, 21);
			jLabelTitoloLista.setText("JLabel");
		}
		return jLabelTitoloLista;
	}

}
