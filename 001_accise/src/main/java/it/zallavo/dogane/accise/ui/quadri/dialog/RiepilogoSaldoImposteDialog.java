/*
 * Builds a fixed-position modal Swing dialog with a selectable table, an amount field with two
 * edit buttons, a four-by-three grid of twelve numbered monthly fields with a total field, and
 * Conferma/Chiudi buttons. The constructor calls initialize, which pulls every component into
 * existence through lazy getters: getJContentPane adds the header labels and bottom buttons, and
 * getJPanel adds the table, edit controls and grid. All four buttons and the table's selection
 * model report back to this same object, and actionPerformed and valueChanged route each event to
 * a handler by its source. The flagModifica field decides whether closing asks to save first.
 */
package it.zallavo.dogane.accise.ui.quadri.dialog;

import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.ui.FullScreenLayoutManager;
import it.zallavo.dogane.accise.ui.RealDim;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Acts as its own listener for the buttons and for the table selection, so every event handler
 * lives in this class and tells sources apart by reference.
 */
public class RiepilogoSaldoImposteDialog extends JDialog implements ActionListener, ListSelectionListener, QuadroDialog {

	// ------------------- ATTRIBUTI --------------------- //

	private JPanel jContentPane = null;
	private JPanel jPanel = null;
	protected JLabel jLabelNomeQuadro = null;
	protected JLabel jLabelTitoloQuadro = null;
	private JLabel jLabel2 = null;
	private JLabel jLabelCapitolo = null;
	private JLabel jLabelImporto = null;
	/**
	 * Protected so subclasses can read and fill the amount the user types next to the table.
	 */
	protected JTextField jTextFieldImporto = null;
	protected JButton jButtonElimina = null;
	protected JButton jButtonImposta = null;
	protected JScrollPane jScrollPane = null;
	protected JTable jTable = null;
	protected JButton jButtonConferma = null;
	protected JButton jButtonChiudi = null;

	private JLabel jLabel01 = null;
	private JLabel jLabel02 = null;
	private JLabel jLabel03 = null;
	private JLabel jLabel04 = null;
	private JLabel jLabel05 = null;
	private JLabel jLabel06 = null;
	private JLabel jLabel07 = null;
	private JLabel jLabel08 = null;
	private JLabel jLabel09 = null;
	private JLabel jLabel10 = null;
	private JLabel jLabel11 = null;
	private JLabel jLabel12 = null;

	/**
	 * Twelve monthly fields, named by the number shown in the label to their left rather than by
	 * grid position.
	 */
	protected JTextField jTextFieldRata01 = null;
	protected JTextField jTextFieldRata02 = null;
	protected JTextField jTextFieldRata03 = null;
	protected JTextField jTextFieldRata04 = null;
	protected JTextField jTextFieldRata05 = null;
	protected JTextField jTextFieldRata06 = null;
	protected JTextField jTextFieldRata07 = null;
	protected JTextField jTextFieldRata08 = null;
	protected JTextField jTextFieldRata09 = null;
	protected JTextField jTextFieldRata10 = null;
	protected JTextField jTextFieldRata11 = null;
	protected JTextField jTextFieldRata12 = null;
	protected JLabel jLabelRateiMensili = null;
	protected JTextField jTextFieldTotale = null;
	protected JLabel jLabelTotale = null;
	/**
	 * When true, closing through Chiudi asks whether to save; while false the dialog closes
	 * without asking.
	 */
	private boolean flagModifica=false;


	/**
	 * initialize must run before the two setText calls, because the name and title labels stay
	 * null until getJContentPane creates them, and the "DA IMPOSTARE" text they start with is
	 * replaced here.
	 */
	public RiepilogoSaldoImposteDialog(Frame frame,String description,String secondDescription,String title ,boolean isModal ) {
		super(frame,title,isModal);
		initialize();
		jLabelNomeQuadro.setText(description);
		jLabelTitoloQuadro.setText(secondDescription);
	}

	/**
	 * The width and height are passed through RealDim rather than used directly as pixels, while
	 * the children keep the raw coordinates set in their getters.
	 */
	protected void initialize() {
		this.setSize(RealDim.getAbsoluteXValue(800),RealDim.getAbsoluteYValue(600) );
		this.setContentPane(getJContentPane());
		this.setLocation(0,0);
		this.setResizable(false);
		// Runs after the super constructor has applied isModal, so the dialog ends up modal
		// whatever the caller passed.
		this.setModal(true);
		// The window close button does nothing, so Chiudi and doClose are the only way out and the
		// unsaved-changes question cannot be skipped.
		this.setDefaultCloseOperation(javax.swing.JDialog.DO_NOTHING_ON_CLOSE);
	}

	public void prepareValues(Prospect prospect,
			GestoreQuadro gestoreQuadro) {
	}

	/**
	 * Only the four buttons register this listener, so any other source falls through all branches
	 * and is ignored; the comparison is by identity, which works because each getter returns the
	 * same instance every time.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == jButtonChiudi) {
			doClose();
		} else if (e.getSource() == jButtonConferma) {
			doConfirm();
		} else if (e.getSource() == jButtonElimina) {
			doDelete();
		} else if (e.getSource() == jButtonImposta) {
			doInsert();
		}
	}

	public void valueChanged(ListSelectionEvent e) {
		// The table's selection model is the only one this listener is added to, but the check
		// keeps other models from triggering a reload of the edit fields.
		if (e.getSource() == jTable.getSelectionModel()) {
			loadFieldsForEditing();
		}
	}

	/**
	 * Three outcomes: YES saves through doConfirm, NO hides the dialog, and CANCEL or dismissing
	 * the question (CLOSED_OPTION) matches neither branch and leaves the dialog open with its
	 * edits intact.
	 */
	protected void doClose() {
		int val= validateExitText();
		if (val == JOptionPane.YES_OPTION) {
			//Confermo
			doConfirm();
		}
		else {
			if (val == JOptionPane.NO_OPTION) {
				// Hides the dialog without disposing it, so the same instance and its field
				// contents can be shown again.
				setVisible(false);
			}}
	}

	// Without pending changes the dialog closes as if the user answered "no".
	private int validateExitText()
	{
		int retvalue = JOptionPane.NO_OPTION;
		if (flagModifica) {
			// With flagModifica set the return is whatever the user picks: YES_OPTION, NO_OPTION,
			// CANCEL_OPTION, or CLOSED_OPTION if the question window is closed.
			retvalue=JOptionPane.showConfirmDialog(this, "Le modifiche effettutate verranno perse. Vuoi salvare le modifiche?", "", JOptionPane.YES_NO_CANCEL_OPTION);
		}
		return retvalue;
	}

	private void doConfirm() {
	}

	private void doInsert() {
	}

	private void doDelete() {
	}


	private void loadFieldsForEditing() {
	}


	private void clearFieldsForEditing() {
		jTextFieldImporto.setText(null);
	}


	/**
	 * Creates the content pane once; its getJPanel call in turn builds every inner component, so
	 * after the first call every widget field is non-null.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			// The shared layout manager instance replaces the null layout set just above, and the
			// children keep the bounds given in their getters.
			jContentPane.setLayout(FullScreenLayoutManager.getInstance());
			jContentPane.add(getJPanel(), null);
			jContentPane.add(getJLabelNomeQuadro(), null);
			jContentPane.add(getJLabelTitoloQuadro(), null);
			jContentPane.add(getJLabel2(), null);
			jContentPane.add(getJLabelCapitolo(), null);
			jContentPane.add(getJButtonConferma(), null);
			jContentPane.add(getJButtonChiudi(), null);

		}
		return jContentPane;
	}

	/**
	 * Vertical order inside the panel: table from y 7, amount row at 202, buttons at 242, the
	 * "Ratei Mensili Acconto" heading at 291, grid rows at 314, 337 and 360, and the total at 420.
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setLayout(FullScreenLayoutManager.getInstance());
			jPanel.add(getJLabelImporto(), null);
			jPanel.add(getJTextFieldImporto(), null);
			jPanel.add(getJButtonElimina(), null);
			jPanel.add(getJButtonImposta(), null);
			jPanel.add(getJScrollPane(), null);
			jPanel.add(getJLabel01(), null);
			jPanel.add(getJLabel02(), null);
			jPanel.add(getJLabel03(), null);
			jPanel.add(getJLabel04(), null);
			jPanel.add(getJLabel05(), null);
			jPanel.add(getJLabel06(), null);
			jPanel.add(getJLabel07(), null);
			jPanel.add(getJLabel08(), null);
			jPanel.add(getJLabel09(), null);
			jPanel.add(getJLabel10(), null);
			jPanel.add(getJLabel11(), null);
			jPanel.add(getJLabel12(), null);
			jPanel.add(getJTextFieldRata01(), null);
			jPanel.add(getJTextFieldRata02(), null);
			jPanel.add(getJTextFieldRata03(), null);
			jPanel.add(getJTextFieldRata04(), null);
			jPanel.add(getJTextFieldRata05(), null);
			jPanel.add(getJTextFieldRata06(), null);
			jPanel.add(getJTextFieldRata07(), null);
			jPanel.add(getJTextFieldRata08(), null);
			jPanel.add(getJTextFieldRata09(), null);
			jPanel.add(getJTextFieldRata10(), null);
			jPanel.add(getJTextFieldRata11(), null);
			jPanel.add(getJTextFieldRata12(), null);
			jPanel.add(getJLabelRateiMensili(), null);
			jPanel.add(getJTextFieldTotale(), null);
			jPanel.add(getJLabelTotale(), null);
			// The panel spans y 60 to 511 (60 + 451), just under the header labels at y 40 and
			// above the bottom buttons at y 520.
			jPanel.setBounds(20, 60, 760, 451);
			jPanel.setBackground(Color.lightGray);
			jPanel.setBorder(BorderFactory.createLineBorder(Color.black, 1));
		}
		return jPanel;
	}


	private JLabel getJLabelNomeQuadro()
	{
		if(jLabelNomeQuadro == null) {
			jLabelNomeQuadro = new JLabel();
			jLabelNomeQuadro.setBounds(20, 40, 186, 19);
			jLabelNomeQuadro.setText("DA IMPOSTARE");
		}
		return jLabelNomeQuadro;
	}

	private JLabel getJLabelTitoloQuadro()
	{
		if(jLabelTitoloQuadro == null) {
			jLabelTitoloQuadro = new JLabel();
			jLabelTitoloQuadro.setBounds(240, 40, 542, 19);
			jLabelTitoloQuadro.setText("DA IMPOSTARE");
		}
		return jLabelTitoloQuadro;
	}

	/**
	 * Protected, with an empty text, so subclasses can fetch it and fill it in; it sits on the top
	 * row at y 20, left of jLabelCapitolo at x 440.
	 */
	protected JLabel getJLabel2()
	{
		if(jLabel2 == null) {
			jLabel2 = new JLabel();
			jLabel2.setBounds(20, 20, 402, 19);
			jLabel2.setText("");
		}
		return jLabel2;
	}

	/**
	 * Top-row header label at x 440 with empty text; protected so subclasses can get and fill it.
	 */
	protected JLabel getJLabelCapitolo()
	{
		if(jLabelCapitolo == null) {
			jLabelCapitolo = new JLabel();
			jLabelCapitolo.setBounds(440, 20, 341, 19);
			jLabelCapitolo.setText("");
		}
		return jLabelCapitolo;
	}


	private JLabel getJLabelImporto()
	{
		if(jLabelImporto == null) {
			jLabelImporto = new JLabel();
			jLabelImporto.setBounds(455, 202, 134, 21);
			jLabelImporto.setText("Importo");
			jLabelImporto.setHorizontalAlignment(JLabel.CENTER);
			jLabelImporto.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabelImporto;
	}

	/**
	 * Right-aligned with the table: x 595 plus width 158 ends at 753, the same right edge as the
	 * scroll pane (9 + 744).
	 */
	protected JTextField getJTextFieldImporto()
	{
		if(jTextFieldImporto == null) {
			jTextFieldImporto = new JTextField();
			jTextFieldImporto.setBounds(595, 202, 158, 21);
		}
		return jTextFieldImporto;
	}

	private JButton getJButtonElimina()
	{
		if(jButtonElimina == null) {
			jButtonElimina = new JButton();
			// Elimina starts at 655, ten pixels after Imposta ends (552 + 93 = 645), and ends at
			// 748, inside the panel's 760 width.
			jButtonElimina.setBounds(655, 242, 93, 27);
			jButtonElimina.setText("Elimina");
			jButtonElimina.addActionListener(this);
		}
		return jButtonElimina;
	}

	private JButton getJButtonImposta()
	{
		if(jButtonImposta == null) {
			jButtonImposta = new JButton();
			jButtonImposta.setBounds(552, 242, 93, 27);
			jButtonImposta.setText("Imposta");
			jButtonImposta.addActionListener(this);
		}
		return jButtonImposta;
	}

	/**
	 * Created with no model and no columns; rows appear only once something sets a model on it.
	 */
	private JTable getJTable()
	{
		if(jTable == null) {
			jTable = new JTable();
			// Columns keep their own widths instead of shrinking to fit, so a wide table scrolls
			// sideways inside the scroll pane.
			jTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
			// Single selection means each selection event refers to at most one row, which is what
			// loadFieldsForEditing is called for.
			jTable.getSelectionModel().setSelectionMode(
					javax.swing.ListSelectionModel.SINGLE_SELECTION);
			jTable.getSelectionModel().addListSelectionListener(this);
		}
		return jTable;
	}

	/**
	 * The table is reached only through this getter, so creating the scroll pane is what creates
	 * the table and wires its selection listener.
	 */
	private JScrollPane getJScrollPane()
	{
		if(jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(9, 7, 744, 176);
			jScrollPane.setViewportView(getJTable());
		}
		return jScrollPane;
	}

	/**
	 * Conferma and Chiudi sit at y 520, below the panel, each 100 wide with a 20 px gap (40 + 100
	 * = 140, next starts at 160).
	 */
	private JButton getJButtonConferma()
	{
		if(jButtonConferma == null) {
			jButtonConferma = new JButton();
			jButtonConferma.setBounds(40, 520, 100, 27);
			jButtonConferma.setText("Conferma");
			jButtonConferma.setHorizontalTextPosition(JButton.CENTER);
			jButtonConferma.addActionListener(this);
		}
		return jButtonConferma;
	}

	private JButton getJButtonChiudi()
	{
		if(jButtonChiudi == null) {
			jButtonChiudi = new JButton();
			jButtonChiudi.setBounds(160, 520, 100, 27);
			jButtonChiudi.setText("Chiudi");
			jButtonChiudi.setHorizontalTextPosition(JButton.CENTER);
			jButtonChiudi.addActionListener(this);
		}
		return jButtonChiudi;
	}

	/**
	 * The grid uses four label columns at x 24, 186, 351 and 518, each 21 wide, with its field
	 * starting just to the right; this one is 19 high where the others are 21.
	 */
	private JLabel getJLabel01()
	{
		if(jLabel01 == null) {
			jLabel01 = new JLabel();
			jLabel01.setBounds(24, 314, 21, 19);
			jLabel01.setText("01");
			jLabel01.setHorizontalAlignment(JLabel.CENTER);
			jLabel01.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel01;
	}

	private JLabel getJLabel02()
	{
		if(jLabel02 == null) {
			jLabel02 = new JLabel();
			jLabel02.setBounds(186, 314, 21, 21);
			jLabel02.setText("02");
			jLabel02.setHorizontalAlignment(JLabel.CENTER);
			jLabel02.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel02;
	}

	private JLabel getJLabel03()
	{
		if(jLabel03 == null) {
			jLabel03 = new JLabel();
			jLabel03.setBounds(351, 314, 21, 21);
			jLabel03.setText("03");
			jLabel03.setHorizontalAlignment(JLabel.CENTER);
			jLabel03.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel03;
	}

	private JLabel getJLabel04()
	{
		if(jLabel04 == null) {
			jLabel04 = new JLabel();
			jLabel04.setBounds(518, 314, 21, 21);
			jLabel04.setText("04");
			jLabel04.setHorizontalAlignment(JLabel.CENTER);
			jLabel04.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel04;
	}

	/**
	 * Field 05 starts the second row: same x as field 01 (46) but y 337, so the grid reads across,
	 * 01 to 04 on the first row, 05 to 08 on the second, 09 to 12 on the third.
	 */
	protected JTextField getJTextFieldRata05()
	{
		if(jTextFieldRata05 == null) {
			jTextFieldRata05 = new JTextField();
			jTextFieldRata05.setBounds(46, 337, 130, 21);
		}
		return jTextFieldRata05;
	}

	protected JTextField getJTextFieldRata06()
	{
		if(jTextFieldRata06 == null) {
			jTextFieldRata06 = new JTextField();
			jTextFieldRata06.setBounds(212, 337, 130, 21);
		}
		return jTextFieldRata06;
	}

	protected JTextField getJTextFieldRata07()
	{
		if(jTextFieldRata07 == null) {
			jTextFieldRata07 = new JTextField();
			jTextFieldRata07.setBounds(378, 337, 130, 21);
		}
		return jTextFieldRata07;
	}

	protected JTextField getJTextFieldRata08()
	{
		if(jTextFieldRata08 == null) {
			jTextFieldRata08 = new JTextField();
			jTextFieldRata08.setBounds(545, 337, 130, 21);
		}
		return jTextFieldRata08;
	}

	protected JTextField getJTextFieldRata09()
	{
		if(jTextFieldRata09 == null) {
			jTextFieldRata09 = new JTextField();
			jTextFieldRata09.setBounds(46, 360, 130, 21);
		}
		return jTextFieldRata09;
	}

	protected JTextField getJTextFieldRata10()
	{
		if(jTextFieldRata10 == null) {
			jTextFieldRata10 = new JTextField();
			jTextFieldRata10.setBounds(212, 360, 130, 21);
		}
		return jTextFieldRata10;
	}

	protected JTextField getJTextFieldRata11()
	{
		if(jTextFieldRata11 == null) {
			jTextFieldRata11 = new JTextField();
			jTextFieldRata11.setBounds(378, 360, 130, 21);
		}
		return jTextFieldRata11;
	}

	protected JTextField getJTextFieldRata12()
	{
		if(jTextFieldRata12 == null) {
			jTextFieldRata12 = new JTextField();
			jTextFieldRata12.setBounds(545, 360, 130, 21);
		}
		return jTextFieldRata12;
	}

	private JLabel getJLabel05()
	{
		if(jLabel05 == null) {
			jLabel05 = new JLabel();
			jLabel05.setBounds(24, 337, 21, 21);
			jLabel05.setText("05");
			jLabel05.setHorizontalAlignment(JLabel.CENTER);
			jLabel05.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel05;
	}

	private JLabel getJLabel06()
	{
		if(jLabel06 == null) {
			jLabel06 = new JLabel();
			jLabel06.setBounds(186, 337, 21, 21);
			jLabel06.setText("06");
			jLabel06.setHorizontalAlignment(JLabel.CENTER);
			jLabel06.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel06;
	}

	private JLabel getJLabel07()
	{
		if(jLabel07 == null) {
			jLabel07 = new JLabel();
			jLabel07.setBounds(351, 337, 21, 21);
			jLabel07.setText("07");
			jLabel07.setHorizontalAlignment(JLabel.CENTER);
			jLabel07.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel07;
	}

	private JLabel getJLabel08()
	{
		if(jLabel08 == null) {
			jLabel08 = new JLabel();
			jLabel08.setBounds(518, 337, 21, 21);
			jLabel08.setText("08");
			jLabel08.setHorizontalAlignment(JLabel.CENTER);
			jLabel08.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel08;
	}

	private JLabel getJLabel09()
	{
		if(jLabel09 == null) {
			jLabel09 = new JLabel();
			jLabel09.setBounds(24, 360, 21, 21);
			jLabel09.setText("09");
			jLabel09.setHorizontalAlignment(JLabel.CENTER);
			jLabel09.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel09;
	}

	private JLabel getJLabel10()
	{
		if(jLabel10 == null) {
			jLabel10 = new JLabel();
			jLabel10.setBounds(186, 360, 21, 21);
			jLabel10.setText("10");
			jLabel10.setHorizontalAlignment(JLabel.CENTER);
			jLabel10.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel10;
	}

	private JLabel getJLabel11()
	{
		if(jLabel11 == null) {
			jLabel11 = new JLabel();
			jLabel11.setBounds(351, 360, 21, 21);
			jLabel11.setText("11");
			jLabel11.setHorizontalAlignment(JLabel.CENTER);
			jLabel11.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel11;
	}

	private JLabel getJLabel12()
	{
		if(jLabel12 == null) {
			jLabel12 = new JLabel();
			jLabel12.setBounds(518, 360, 21, 21);
			jLabel12.setText("12");
			jLabel12.setHorizontalAlignment(JLabel.CENTER);
			jLabel12.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel12;
	}

	/**
	 * Field columns start at x 46, 212, 378 and 545, each 130 wide; the first ends at 176, leaving
	 * ten pixels before label 02 at 186.
	 */
	protected JTextField getJTextFieldRata01()
	{
		if(jTextFieldRata01 == null) {
			jTextFieldRata01 = new JTextField();
			jTextFieldRata01.setBounds(46, 314, 130, 21);
		}
		return jTextFieldRata01;
	}

	protected JTextField getJTextFieldRata02()
	{
		if(jTextFieldRata02 == null) {
			jTextFieldRata02 = new JTextField();
			jTextFieldRata02.setBounds(212, 314, 130, 21);
		}
		return jTextFieldRata02;
	}

	protected JTextField getJTextFieldRata03()
	{
		if(jTextFieldRata03 == null) {
			jTextFieldRata03 = new JTextField();
			jTextFieldRata03.setBounds(378, 314, 130, 21);
		}
		return jTextFieldRata03;
	}

	protected JTextField getJTextFieldRata04()
	{
		if(jTextFieldRata04 == null) {
			jTextFieldRata04 = new JTextField();
			jTextFieldRata04.setBounds(545, 314, 130, 21);
		}
		return jTextFieldRata04;
	}

	/**
	 * Heading above the grid at y 291, aligned with label 01 at x 24.
	 */
	private JLabel getJLabelRateiMensili()
	{
		if(jLabelRateiMensili == null) {
			jLabelRateiMensili = new JLabel();
			jLabelRateiMensili.setBounds(24, 291, 152, 19);
			jLabelRateiMensili.setText("Ratei Mensili Acconto");
		}
		return jLabelRateiMensili;
	}

	/**
	 * Same column as the amount field (x 595, width 158), placed at y 420 below the grid's last
	 * row at 360.
	 */
	protected JTextField getJTextFieldTotale()
	{
		if(jTextFieldTotale == null) {
			jTextFieldTotale = new JTextField();
			jTextFieldTotale.setBounds(595, 420, 158, 21);
		}
		return jTextFieldTotale;
	}

	/**
	 * Same position as the Importo label one column over, at y 420, so the total reads as a second
	 * amount row under the grid.
	 */
	protected JLabel getJLabelTotale()
	{
		if(jLabelTotale == null) {
			jLabelTotale = new JLabel();
			jLabelTotale.setBounds(455, 420, 134, 21);
			jLabelTotale.setText("Totale Acconti ");
			jLabelTotale.setHorizontalTextPosition(JLabel.CENTER);
			jLabelTotale.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabelTotale;
	}


}
