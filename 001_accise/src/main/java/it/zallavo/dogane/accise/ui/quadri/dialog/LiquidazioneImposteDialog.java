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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * classe che rappresenta lo stato "interno" di un dialog prototipale per la
 * liquidazione delle imposte (consumi, aliquota, imposta).
 */
public class LiquidazioneImposteDialog extends JDialog implements ActionListener,ListSelectionListener,QuadroDialog{

	private JPanel jContentPane = null;

	// GUI - Oggetti del Quadro
	protected JLabel jLabelNomeQuadro = null;

	protected JLabel jLabelTitoloQuadro = null;

	private JLabel jLabel2 = null;

	private JLabel jLabelCapitolo = null;

	private JButton jButtonConferma = null;

	private JButton jButtonChiudi = null;

	private JComboBox jComboBoxAliquota = null;

	private JTextField jTextFieldAliquota = null;

	private JButton jButtonInserisci = null;

	/**
	 * Costruttore di default.
	 * Si noti che initialize() imposta comunque a true la property modale
	 * e che il pulsante Inserisci viene nascosto.
	 * 
	 * @param parent Frame genitore
	 * @param titleFrame
	 * @param modal false se ininfluente, true se modale rispetto alla finestra aperta
	 * @param nomeQuadro
	 * @param descQuadro
	 */
	public LiquidazioneImposteDialog(Frame parent, String titleFrame, boolean modal, String nomeQuadro, String descQuadro) {
		// The superclass must be built before initialize(), and initialize() must run before the
		// label texts are set: it creates the labels through getJContentPane(), so swapping these
		// steps throws NullPointerException.
		super(parent,titleFrame,modal);
		initialize();
		this.jLabelNomeQuadro.setText(nomeQuadro);
		this.jLabelTitoloQuadro.setText(descQuadro);
		// The Inserisci button stays in the panel with its listener attached; only its visibility
		// is turned off.
		this.getJButtonInserisci().setVisible(false);
	}

	/**
	 * This method initializes this
	 */
	protected void initialize() {
	  // The 800x600 size is in the same units as every setBounds below; e.g. the bottom buttons
	  // end at 520+27=547, under 600.
	  this.setSize(RealDim.getAbsoluteXValue(800), RealDim.getAbsoluteYValue(600));
	  this.setContentPane(getJContentPane());
	  this.setLocation(0 , 0);
	  this.setResizable(false);
	  this.setModal(true);
	  // The window's close control does nothing; the dialog is hidden only through doClose(),
	  // reached from the Chiudi button.
	  this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
	}

	/**
	 * Prepara i valori del dialog a partire dal Prospetto.
	 * In questa classe non effettua alcuna operazione.
	 */
	public void prepareValues(Prospect prospect, GestoreQuadro gestore){
		// Both arguments are ignored, so null for either is accepted.
		return;
	}
	/**
	 * @param  e
	 */
	public void actionPerformed(ActionEvent e) {
		// righe di gestione degli eventi generati dagli oggetti all'interno del Quadro
		if (e.getSource() == this.jButtonChiudi){
			doClose();
		}
		else if (e.getSource() == this.jButtonConferma){
			doConfirm();
		}
		else if (e.getSource() == this.jButtonElimina){
			doDelete();
		}
		else if (e.getSource() == this.jButtonImposta){
			doInsert();
		}

	}

	/**
	 * Metodo che gestisce il cambiamento di riga nella tabella
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
	 */
	public void valueChanged(ListSelectionEvent e) {
	}

	// *******************   METODI DI GESTIONE   **********************

	/**
	 * Questo metodo non effettua alcuna operazione ma semplicemente rende invisibile il quadro.
	 */
	protected void doClose(){
		// The dialog is hidden, not disposed: the same instance keeps its field values and can be
		// shown again, and since it is modal this returns control to the caller of
		// setVisible(true).
		this.setVisible(false);
	}

	private void doConfirm(){
	}

	private void doUpdate() {
	}

	private void doInsert(){
	}

	private void doDelete(){
	}

	private void loadFieldsForEditing(){
	}

	/**
	 * Svuota i campi di editing.
	 */
	protected void clearFieldsForEditing(){
	 // Fields are read directly, not through getters, so this must run only after initialize() has
	 // built the panel. Index -1 leaves the combo with no selection.
	 this.jComboBoxAliquota.setSelectedIndex(-1);
	 this.jTextFieldAliquota.setText(null);
	 this.jTextFieldImpostaEuro.setText(null);
	 this.jTextFieldConsumi.setText(null);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setLayout(FullScreenLayoutManager.getInstance());
			// Children of the content pane use content-pane coordinates: the inner panel spans y
			// 60 to 511, and the buttons start below it at y 520.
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

	private JPanel jPanel = null;

	private JLabel jLabelCampo3 = null;

	private JLabel jLabelCampo2 = null;

	private JLabel jLabelCampo1 = null;

	private JTextField jTextFieldConsumi = null;

	private JTextField jTextFieldImpostaEuro = null;

	private JButton jButtonElimina = null;

	private JButton jButtonImposta = null;

	protected JScrollPane jScrollPane = null;

	protected JTable jTable = null;

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setLayout(FullScreenLayoutManager.getInstance());
			jPanel.add(getJLabelCampo3(), null);
			jPanel.add(getJLabelCampo2(), null);
			jPanel.add(getJLabelCampo1(), null);
			jPanel.add(getJTextFieldConsumi(), null);
			jPanel.add(getJTextFieldImpostaEuro(), null);
			jPanel.add(getJButtonElimina(), null);
			jPanel.add(getJButtonImposta(), null);
			jPanel.add(getJScrollPane(), null);
			jPanel.add(getJComboBoxAliquota(), null);
			jPanel.add(getJTextFieldAliquota(), null);
			jPanel.add(getJButtonInserisci(), null);
			// Panel children use coordinates relative to this panel; e.g. Elimina ends at x
			// 660+93=753 and y 415+27=442, inside 760x451.
			jPanel.setBounds(20, 60, 760, 451);
			jPanel.setBackground(Color.lightGray);

			jPanel.setBorder(BorderFactory.createLineBorder(Color.black, 1));
		}
		return jPanel;
	}

	/**
	 * This method initializes jLabelNomeQuadro
	 * 
	 * @return javax.swing.JLabel
	 */
	protected JLabel getJLabelNomeQuadro() {
		if (jLabelNomeQuadro == null) {
			jLabelNomeQuadro = new JLabel();
			jLabelNomeQuadro.setBounds(20, 40, 186, 19);
			// Placeholder only; the constructor overwrites it with nomeQuadro right after
			// initialize().
			jLabelNomeQuadro.setText("DA IMPOSTARE");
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
			jLabelTitoloQuadro.setBounds(240, 40, 542, 19);
			// Replaced by descQuadro in the constructor.
			jLabelTitoloQuadro.setText("DA IMPOSTARE");
		}
		return jLabelTitoloQuadro;
	}

	/**
	 * This method initializes jLabel2
	 * 
	 * @return javax.swing.JLabel
	 */
	protected JLabel getJLabel2() {
		if (jLabel2 == null) {
			jLabel2 = new JLabel();
			jLabel2.setBounds(20, 20, 402, 19);
			// Starts empty; nothing in this class sets its text.
			jLabel2.setText("");
		}
		return jLabel2;
	}

	/**
	 * This method initializes jLabelCapitolo
	 * 
	 * @return javax.swing.JLabel
	 */
	protected JLabel getJLabelCapitolo() {
		if (jLabelCapitolo == null) {
			jLabelCapitolo = new JLabel();
			jLabelCapitolo.setBounds(440, 20, 341, 19);
			jLabelCapitolo.setText("");
		}
		return jLabelCapitolo;
	}

	/**
	 * This method initializes jLabelCampo3
	 * 
	 * @return javax.swing.JLabel
	 */
	protected JLabel getJLabelCampo3() {
		if (jLabelCampo3 == null) {
			jLabelCampo3 = new JLabel();
			jLabelCampo3.setBounds(600, 360, 151, 19);
			jLabelCampo3.setText("Imposta Euro");
			jLabelCampo3.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelCampo3.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelCampo3;
	}

	/**
	 * This method initializes jLabelCampo2
	 * 
	 * @return javax.swing.JLabel
	 */
	protected JLabel getJLabelCampo2() {
		if (jLabelCampo2 == null) {
			jLabelCampo2 = new JLabel();
			jLabelCampo2.setBounds(460, 360, 134, 19);
			jLabelCampo2.setText("Aliq. Euro/kWh");
			jLabelCampo2.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelCampo2.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelCampo2;
	}

	/**
	 * This method initializes jLabelCampo1
	 * 
	 * @return javax.swing.JLabel
	 */
	protected JLabel getJLabelCampo1() {
		if (jLabelCampo1 == null) {
			jLabelCampo1 = new JLabel();
			jLabelCampo1.setBounds(320, 360, 136, 19);
			jLabelCampo1.setText("Consumi kWh");
			jLabelCampo1.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelCampo1.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelCampo1;
	}

	/**
	 * This method initializes jTextFieldConsumi
	 * 
	 * @return javax.swing.JTextField
	 */
	protected JTextField getJTextFieldConsumi() {
		if (jTextFieldConsumi == null) {
			jTextFieldConsumi = new JTextField();
			jTextFieldConsumi.setBounds(320, 380, 136, 21);
		}
		return jTextFieldConsumi;
	}

	/**
	 * This method initializes jTextFieldImpostaEuro
	 * 
	 * @return javax.swing.JTextField
	 */
	protected JTextField getJTextFieldImpostaEuro() {
		if (jTextFieldImpostaEuro == null) {
			jTextFieldImpostaEuro = new JTextField();
			jTextFieldImpostaEuro.setBounds(600, 380, 151, 21);
		}
		return jTextFieldImpostaEuro;
	}

	/**
	 * This method initializes jButtonElimina
	 * 
	 * @return javax.swing.JButton
	 */
	protected JButton getJButtonElimina() {
		if (jButtonElimina == null) {
			jButtonElimina = new JButton();
			jButtonElimina.setBounds(660, 415, 93, 27);
			jButtonElimina.setText("Elimina");
			// Listeners are added only when the button is created, so repeated getter calls never
			// register this dialog twice.
			jButtonElimina.addActionListener(this);
		}
		return jButtonElimina;
	}

	/**
	 * This method initializes jButtonImposta
	 * 
	 * @return javax.swing.JButton
	 */
	protected JButton getJButtonImposta() {
		if (jButtonImposta == null) {
			jButtonImposta = new JButton();
			jButtonImposta.setBounds(557, 415, 93, 27);
			jButtonImposta.setText("Imposta");
			jButtonImposta.addActionListener(this);
		}
		return jButtonImposta;
	}

	/**
	 * This method initializes jTable
	 * 
	 * @return javax.swing.JTable
	 */
	protected JTable getJTable() {
		if (jTable == null) {
			jTable = new JTable();
			// Columns keep their own widths; a table wider than the 744-pixel scroll pane gets a
			// horizontal scrollbar.
			jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// The listener sits on the current selection model; replacing the model with
			// setSelectionModel would drop it.
			jTable.getSelectionModel().addListSelectionListener(this);
		}
		return jTable;
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	protected JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(8, 6, 744, 332);
		  jScrollPane.setViewportView(getJTable());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jButtonConferma
	 * 
	 * @return javax.swing.JButton
	 */
	protected JButton getJButtonConferma() {
		if (jButtonConferma == null) {
			jButtonConferma = new JButton();
			jButtonConferma.setBounds(40, 520, 100, 27);
			jButtonConferma.setText("Conferma");
			jButtonConferma.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonConferma.addActionListener(this);
		}
		return jButtonConferma;
	}

	/**
	 * This method initializes jButtonChiudi
	 * 
	 * @return javax.swing.JButton
	 */
	protected JButton getJButtonChiudi() {
		if (jButtonChiudi == null) {
			jButtonChiudi = new JButton();
			jButtonChiudi.setBounds(160, 520, 100, 27);
			jButtonChiudi.setText("Chiudi");
			jButtonChiudi.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonChiudi.addActionListener(this);
		}
		return jButtonChiudi;
	}

	/**
	 * This method initializes jComboBoxAliquota
	 * 
	 * @return javax.swing.JComboBox
	 */
	protected JComboBox getJComboBoxAliquota() {
		if (jComboBoxAliquota == null) {
			jComboBoxAliquota = new JComboBox();
			// Same x and width as the Aliq. Euro/kWh label at 460/134, so it sits in that column.
			jComboBoxAliquota.setBounds(460, 380, 134, 19);
			// Editable, so a rate not in the list can be typed.
			jComboBoxAliquota.setEditable(true);
		}
		return jComboBoxAliquota;
	}

	/**
	 * This method initializes jTextFieldAliquota
	 * 
	 * @return javax.swing.JTextField
	 */
	protected JTextField getJTextFieldAliquota() {
		if (jTextFieldAliquota == null) {
			jTextFieldAliquota = new JTextField();
			// Occupies the same rectangle as the aliquota combo box.
			jTextFieldAliquota.setBounds(460, 380, 134, 21);
		}
		return jTextFieldAliquota;
	}

	/**
	 * This method initializes jButtonInserisci
	 * 
	 * @return javax.swing.JButton
	 */
	protected JButton getJButtonInserisci() {
		if (jButtonInserisci == null) {
			jButtonInserisci = new JButton();
			jButtonInserisci.setBounds(454, 415, 93, 27);
			jButtonInserisci.setText("Inserisci");
			jButtonInserisci.addActionListener(this);
		}
		return jButtonInserisci;
	}
}
