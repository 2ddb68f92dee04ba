/*
 * Builds and runs the main window for entering a fuel-consumption credit declaration. The window
 * first shows a startup screen with an icon. A work screen then collects the front page (office,
 * declarant, company, seats, payment mode) and a table of litres and credit amounts, one row per
 * rate period, plus a list of detail sheets. The rate periods are read from Risorse when the frame
 * is built, and they size a set of parallel per-period arrays. The year, period and period count
 * are stored in static fields that other code reads. Menu actions, buttons, combos and fields all
 * report to this frame's actionPerformed, focusLost, focusGained and mouseClicked, which route to
 * New, Open, Send, Save, Save As, Print and Close. Save and print first pass checkAllParameter,
 * then copy the screen into the shared ProspettoConsumo through loadModelFromUI; Open and Send do
 * the reverse through loadUIFromModel.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui;

import it.zallavo.dogane.accise.aautotrasportatori.config.Contatori;
import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroA;
import it.zallavo.dogane.accise.aautotrasportatori.model.DatiContabiliObject;
import it.zallavo.dogane.accise.aautotrasportatori.model.DatiContabiliRecord;
import it.zallavo.dogane.accise.aautotrasportatori.model.Frontespizio;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoConsumo;
import it.zallavo.dogane.accise.aautotrasportatori.pdf.PdfProspectWriter;
import it.zallavo.dogane.accise.aautotrasportatori.ui.quadri.Quadro;
import it.zallavo.dogane.accise.combo.AbstractTipo;
import it.zallavo.dogane.accise.combo.ComboDataSource;
import it.zallavo.dogane.accise.combo.ComboUtil;
import it.zallavo.dogane.accise.combo.TipoPeriodo;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.commonsfacade.TipoPeriodoFacade;
import it.zallavo.dogane.accise.risorse.Risorse;
import it.zallavo.dogane.accise.ui.RealDim;
import it.zallavo.dogane.accise.ui.actions.AboutAction;
import it.zallavo.dogane.accise.ui.actions.BaseAbstractAction;
import it.zallavo.dogane.accise.ui.actions.ExitAction;
import it.zallavo.dogane.accise.ui.actions.HelpAction;
import it.zallavo.dogane.accise.ui.actions.InterchangeAction;
import it.zallavo.dogane.accise.ui.actions.NewAction;
import it.zallavo.dogane.accise.ui.actions.OpenAction;
import it.zallavo.dogane.accise.ui.actions.SendAction;
import it.zallavo.dogane.accise.ui.laf.LAFManager;
import it.zallavo.dogane.accise.ui.quadri.QuadroListCellRenderer;
import it.zallavo.dogane.accise.ui.validation.BigDecimalDocument;
import it.zallavo.dogane.accise.ui.validation.BigIntegerDocument;
import it.zallavo.dogane.accise.ui.validation.StringDocument;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.text.Document;

public class AutotrasportatoriFrame extends javax.swing.JFrame implements
		ActionListener, ListSelectionListener, MouseListener, FocusListener {

	/**
	 * The declaration being edited. New, Chiudi, Open and Send replace it, and it is bound to the
	 * list's sheets by setQuadri and mostraQuadro before a sheet dialog opens, so the dialogs
	 * always work on this object.
	 */
	private ProspettoConsumo prospettoConsumo = new ProspettoConsumo();
	private JPanel mainPanel = null;
	private JMenuBar mainMenuBar = null;
	private JMenu fileMenu = null;
	private JMenu helpMenu = null;
	private NewAction newAction = null;
	private OpenAction openAction = null;
	private SendAction sendAction = null;
	private ExitAction exitAction = null;
	private AboutAction aboutAction = null;
	private HelpAction helpAction = null;
	private JPanel workPanel = null;
	private JToolBar jToolBar = null;
	private JPanel jPanelCodiceDitta = null;
	private JLabel jLCodiceDitta = null;
	private JTextField jTextCodiceDitta1 = null;
	private JTextField jTextCodiceDitta2 = null;
	private JPanel jPanelDichiarante = null;
	private JLabel jLabelDichiarante = null;
	private JLabel jLabelDenominazioneDic = null;
	private JTextField jTextIndirizzoDic = null;
	private JPanel jPanelUfficioAmministrativo = null;
	private JLabel jLabelUffAmm = null;
	private JLabel jLabelProvinciaUffAmm = null;
	private JLabel jLabelIndirizzoUffAmm = null;
	private JComboBox jComboBoxProvinciaUffAmm = null;
	private JLabel jLabelComuneUffAmm = null;
	private JComboBox jComboBoxComuneUffAmm = null;
	private JPanel jPanel3 = null;
	private JLabel jLabelQuadriDettaglio = null;
	private JLabel jLabelPercorsoFile = null;

	private JLabel JLabelIcon = null;

	private JLabel jLabel = null;

	private JComboBox jComboBoxUfficio = null;

	private JLabel jLabel1 = null;

	private JTextField jTextFieldAnno = null;

	private JLabel jLabel2 = null;

	private JComboBox jComboBoxPeriodo = null;

	private JPanel jPanel = null;

	private JLabel jLabel4 = null;

	private JTextField jTextFieldCognome = null;

	private JLabel jLabel5 = null;

	private JTextField jTextFieldNome = null;

	private JLabel jLabel6 = null;

	private JTextField jTextFieldCodFiscale = null;

	private JLabel jLabel7 = null;

	private JComboBox jComboBoxNellaQualitaDi = null;

	private JPanel jPanel1 = null;

	private JTabbedPane jTabbedPane = null;

	private JPanel jPanel2 = null;

	private JLabel jLabel8 = null;

	private JTextField jTextFieldPartitaIva = null;

	private JLabel jLabel9 = null;

	private JCheckBox jCheckBoxNazionale = null;

	private JLabel jLabel10 = null;

	private JComboBox jComboBoxComunatario = null;

	private JLabel jLabel11 = null;

	private JTextField jTextFieldDenominazione = null;

	private JLabel jLabel12 = null;

	private JComboBox jComboBoxTipoEsercente = null;

	private JPanel jPanel31 = null;

	private JLabel jLabel14 = null;

	private JComboBox jComboBoxProvinciaSedeLegale = null;

	private JLabel jLabel15 = null;

	private JComboBox jComboBoxComuneSedeLegale = null;

	private JLabel jLabel16 = null;

	private JTextField jTextFieldIndirizzoSedeLegale = null;

	private JPanel startupPanel = null;

	private JLabel jLabel22 = null;

	private JComboBox jComboBoxCodAttivita = null;

	private JLabel jLabel23 = null;

	private JRadioButton jRadioButtonContoProprioAutoTraspMerci = null;

	private JRadioButton jRadioButtonContoTerziAutoTraspMerci = null;

	private JLabel jLabel24 = null;

	private JTextField jTextFieldEstremiLicenza = null;

	private JLabel jLabel25 = null;

	private JLabel jLabel26 = null;

	private JTextField jTextFieldCertificatoImmatr = null;

	private JLabel jLabel27 = null;

	private JTextField jTextFieldTitoloPossesso = null;

	private JButton jButtonChiudi = null;

	private JButton jButtonStampa = null;

	private JButton jButtonSave = null;

	private JButton jButtonSaveAs = null;

	private JPanel jPanel4 = null;

	private JLabel jLabel28 = new JLabel();

	private JTextField jTextFieldCCP = new JTextField();

	private JLabel jLabel29 = new JLabel();

	private JTextField jTextFieldTOTACredito = new JTextField();

	private JRadioButton jRadioButtonEuro = new JRadioButton();

	private JRadioButton jRadioButtonLire = null;

	private JLabel jLabel21 = null;

	private JLabel jLabel31 = null;

	private JLabel jLabel32 = new JLabel();

	private JLabel jLabel33 = new JLabel();

	private JTextField jTextFieldIban = new JTextField();

	private JLabel jLabel34 = new JLabel();

	private JTextField jTextFieldBIC = new JTextField();

	private JLabel jLabel35 = new JLabel();

	private JTextField jTextFieldCCN = new JTextField();

	private JLabel jLabel36 = new JLabel();

	private JRadioButton jRadioButtonCoordinatePostaliNaz = new JRadioButton();

	private JLabel jLabel37 = new JLabel();

	private JLabel jLabel38 = new JLabel();

	private JTextField jTextFieldCodABI = new JTextField();

	private JLabel jLabel39 = new JLabel();

	private JLabel jLabel40 = new JLabel();

	private JLabel jLabel41 = new JLabel();

	private JTextField jTextFieldCodCAB = new JTextField();

	private JLabel jLabel42 = new JLabel();

	private JTextField jTextFieldTOTLitriConsumati = new JTextField();

	private JLabel jLabel43 = new JLabel();

	private JRadioButton jRadioButton7 = null;

	private JRadioButton jRadioButtonCoordinateBancarieEuropee = new JRadioButton();

	private JPanel jPanel5 = null;

	private JLabel jLabel30 = new JLabel();

	private JPanel jPanel6 = null;

	private JLabel jLabel3 = null;

	private JComboBox jComboBoxProvinciaSedeAmm = null;

	private JLabel jLabel13 = null;

	private JComboBox jComboBoxComuneSedeAmm = null;

	private JTextField jTextFieldIndirizzoSedeAmm = null;

	private JLabel jLabel17 = null;

	private JLabel jLabel18 = new JLabel();

	private JLabel jLabel19 = new JLabel();

	private JRadioButton jRadioButtonCoordinateBancarieNaz = new JRadioButton();

	private JRadioButton jRadioButtonModalitaPrescelta = new JRadioButton();

	private JMenu InterchMenu = null;

	/**
	 * True only while sendFile is opening a file and false again as soon as the open returns; it
	 * is exposed through isSendActionMode and setSendActionMode.
	 */
	private boolean sendActionMode = false;

	private InterchangeAction interchangeAction = null;

	private JPanel jPanelComunitario = null;

	private JLabel jLabel20 = null;

	private ButtonGroup buttonGroupDatiContabili = new ButtonGroup();

	private ButtonGroup buttonGroupAutotrasportoMerci = new ButtonGroup();

	private ButtonGroup buttonGroupValuta = new ButtonGroup();

	private JTextField jTextFieldCittaPanelloComunitario = null;

	private JLabel jLabel211 = null;

	private JTextField jTextFieldIndirizzoPannelloComunitario = null;

	private JPanel jPanelOpzionePeriodo = null;

	private JLabel jLabel213 = null;

	private JLabel jLabel214 = null;

	private JLabel jLabel212 = null;

	private JTextField jTextFieldLitriConsumatiMassaSup_INF = null;

	private JLabel jLabel215 = null;

	private JTextField jTextFieldImportoCreditoMassaSUP_INF = null;

	private JLabel jLabel216 = null;

	private JLabel jLabel217 = null;

	private JTextField jTextFieldLitriConsumatiMassaInf = null;

	private JLabel jLabel218 = null;

	private JTextField jTextFieldImportoCreditoiMassaInf11 = null;

	private JCheckBox jCheckBoxCarbonTaxPresentata = null;

	private JLabel jLabelAlertPerc = null;

	private BigInteger totRecordInFile = BigInteger.valueOf(0);

	private JList jListListaQuadri = null;

	private JScrollPane scrollPane = null;

	private JLabel jLabelDate1 = null;

	private JLabel jLabelDate2 = null;

	private JLabel jLabelLitriConsumati = null;

	private JLabel jLabelImportoAcredito = null;

	private JLabel jLabelLitriConsumati2 = null;

	private JLabel jLabelImportoAcredito2 = null;

	private JTextField jTextFieldLitriConsumatiA1 = null;

	private JTextField jTextFieldLitriConsumatiA2 = null;

	private JTextField jTextFieldACreditoA1 = null;

	private JTextField jTextFieldACreditoA2 = null;

	private JTextField jTextFieldPeriodo = null;

	/**
	 * One litres field per rate period, in the order of Risorse's accounting-data list. The same
	 * index selects the matching amount field, period label, rate, date bounds and reduction
	 * percentage in the arrays below, so all of them must keep the same length.
	 */
	private JTextField arrayLitriConsumati[] = null;

	/**
	 * Credit amount field of each period. focusLost fills it from the litres of the same index,
	 * and the user may also overwrite it.
	 */
	private JTextField arrayImportoACredito[] = null;

	/**
	 * Period labels built in inizializzaRisorse and placed row by row in getJPanel5.
	 */
	private JLabel arrayLabelPeriodi[] = null;

	/**
	 * Rate per litre of each period; focusLost multiplies it by the typed litres.
	 */
	private double arrayAliquote[] = null;

	/**
	 * Start and end bounds of each period as given by the resources; initQuadri strips their
	 * slashes to set the sheets' possession dates and also shows them in the sheet descriptions.
	 */
	private String arrayPeriodiDalAliquote[] = null;

	private String arrayPeriodiAlAliquote[] = null;

	/**
	 * Static copy of the period label texts, readable without a frame instance. Each frame built
	 * rewrites it.
	 */
	private static String arrayStringPeriodi[] = null;

	/**
	 * Year, period description and period number are taken from the first accounting entry only,
	 * so all entries are treated as sharing them.
	 */
	private static String annoRiferimento = null;

	private static String periodo = null;

	/**
	 * Decree of each period in list order; getSetStringDecretiLegge hands it out as an array.
	 */
	private static Vector setStringDecretiLegge = null;

	/**
	 * Count of rate periods, equal to the length of every per-period array. Loops that build
	 * sheets or copy rows into the model run up to this count.
	 */
	private static int NumeroAliquote;

	private static int numeroPeriodo;

	/**
	 * Percentage taken off the computed credit of each period; zero or less means no cut and no
	 * note on screen.
	 */
	private int arrayPercentualeDecurtazione[] = null;

	private JLabel jLabelEuroZero = null;

	private JCheckBox jCheckBoxEuroZero = null;

	/**
	 * Avvia l'applicazione mostrando la finestra principale.
	 */
	public static void main(String[] args) {
		// The constructor builds the whole UI before the window is shown. The frame starts on the
		// startup panel, not on the form.
		AutotrasportatoriFrame frame = new AutotrasportatoriFrame();
		frame.setVisible(true);
	}

	public AutotrasportatoriFrame() {
		initialize();
		// Closing the window ends the whole program, not only this frame.
		setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);

	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// Resources are loaded first because the panels built next read the per-period arrays they
		// fill.
		inizializzaRisorse();
		// Actions are created before the menu bar and toolbar, which add these same action
		// objects.
		initActions();
		this.setSize(RealDim.getAbsoluteXValue(800),
				RealDim.getAbsoluteYValue(600));
		// getMainPanel builds the complete work panel, so every field and combo exists before any
		// event can arrive. setStartupPanel then puts the icon screen in its place as content.
		this.setContentPane(getMainPanel());
		this.setJMenuBar(getMainMenuBar());
		this.setResizable(false);
		this.setTitle("Agevolazioni autotrasportatori");

		setStartupPanel();

	}

	/**
	 * Places a label at a rectangle given in design units, scaled by RealDim, and sets its text
	 * and font. The alignment is changed only when a value other than -1 is passed.
	 */
	private void initJLabelFont(JLabel jlabel, String testo, Font ff,
			int allineamentoTesto, int xValue, int yValue, int wValue,
			int hValue) {
		jlabel.setBounds(RealDim.getAbsoluteXValue(xValue), RealDim
				.getAbsoluteYValue(yValue), RealDim.getAbsoluteXValue(wValue),
				RealDim.getAbsoluteYValue(hValue));
		jlabel.setText(testo);

		if (allineamentoTesto != -1) {
			jlabel.setHorizontalAlignment(allineamentoTesto);
		}
		jlabel.setFont(ff);
	}

	/**
	 * Reads the accounting-data list and fills every per-period array with one slot per entry. An
	 * empty list gives zero-length arrays and no rows, and the static year, period and period
	 * number are then not set here.
	 */
	private void inizializzaRisorse() {
		List listDatiContabili = Risorse.getInstance().getListDatiContabili();
		int listSize = listDatiContabili.size();
		arrayLitriConsumati = new JTextField[listSize];
		arrayImportoACredito = new JTextField[listSize];
		arrayLabelPeriodi = new JLabel[listSize];
		arrayAliquote = new double[listSize];
		arrayPeriodiDalAliquote = new String[listSize];
		arrayPeriodiAlAliquote = new String[listSize];
		arrayPercentualeDecurtazione = new int[listSize];
		arrayStringPeriodi = new String[listSize];
		setStringDecretiLegge = new Vector();
		NumeroAliquote = listSize;

		for (int i = 0; i < listSize; i++) {
			DatiContabiliObject element = (DatiContabiliObject) listDatiContabili
					.get(i);
			// Only the first entry sets the static year, period description and period number.
			if (i == 0) {
				AutotrasportatoriFrame.annoRiferimento = String.valueOf(element
						.getAnno());

				AutotrasportatoriFrame.periodo = element
						.getPeriodoDiRiferimento();

				AutotrasportatoriFrame.numeroPeriodo = element
						.getNumeroPeriodo();

			}
			this.arrayLitriConsumati[i] = new JTextField();
			this.arrayImportoACredito[i] = new JTextField();
			// The label text is the entry's row number followed by its start and end descriptions,
			// in the form "n) Dal <start> al <end>".
			this.arrayLabelPeriodi[i] = new JLabel(element
					.getProgressivoRiga()
					+ ") Dal " + element.getDescrDa() + " al "
					+ element.getDescrA());
			// The same text is kept in the static array so it can be used where no frame is at
			// hand.
			this.arrayStringPeriodi[i] = new String(element.getProgressivoRiga()
					+ ") Dal " + element.getDescrDa() + " al "
					+ element.getDescrA());
			this.arrayAliquote[i] = element.getAliquota();
			this.arrayPeriodiDalAliquote[i] = element.getPeriodoDa();
			this.arrayPeriodiAlAliquote[i] = element.getPeriodoA();
			this.arrayPercentualeDecurtazione[i] = element
					.getPercentualeDecurtazione();
			// Decrees are appended in list order, so position i matches period i.
			this.setStringDecretiLegge.add(element.getDecreto());
		}
	}

	private void setStartupPanel() {
		// A fresh container is built each time, with the single toolbar on top. Swing moves that
		// toolbar out of its previous parent. The work panel's fields keep their values because
		// only the container changes.
		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(getJToolBar(), BorderLayout.NORTH);
		mainPanel.add(getStartupPanel(), BorderLayout.CENTER);
		this.setContentPane(mainPanel);
	}

	private void setWorkPanel() {
		// Same container swap as setStartupPanel, but with the form in the centre. New, Open and
		// Send use it to reach the form.
		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(getJToolBar(), BorderLayout.NORTH);
		mainPanel.add(getWorkPanel(), BorderLayout.CENTER);
		this.setContentPane(mainPanel);
	}

	/**
	 * 
	 * 
	 * This method initializes actions
	 * <p>
	 * Intializes actions to associate with the menus and buttons.
	 */
	private void initActions() {
		// Each action reports to this frame through registerAction, and actionPerformed tells them
		// apart by their action command.
		newAction = new NewAction();
		registerAction(newAction);
		openAction = new OpenAction();
		registerAction(openAction);
		sendAction = new SendAction();
		registerAction(sendAction);
		exitAction = new ExitAction();
		registerAction(exitAction);
		aboutAction = new AboutAction("Agevolazioni Autotrasportatori", "v1.0");
		registerAction(aboutAction);
		helpAction = new HelpAction();
		registerAction(helpAction);
		interchangeAction = new InterchangeAction("", "");
		registerAction(interchangeAction);
	}

	/**
	 * track the action and register as an actionlistener for it
	 */
	private void registerAction(BaseAbstractAction action) {
		// All actions share this frame as their one listener, so every command is handled in
		// actionPerformed.
		action.addActionListener(this);
	}

	private void initQuadri() {
		// Rebuilds the sheet list from scratch with a new model: one A sheet per rate period, then
		// one B sheet and one C sheet, each marked empty. With three periods the list reads A-1,
		// A-2, A-3, B, C.
		DefaultListModel model = new DefaultListModel();
		jListListaQuadri.setModel(model);
		jListListaQuadri.setCellRenderer(new QuadroListCellRenderer());
		Quadro etichetta = null;
		int contatoreQuadri = 1;
		// Quadro supplies one int[] per period, and entry i configures sheet A-(i+1).
		List listaQuadriA = Quadro.initListaQuadroA(getNumeroAliquote());
		String massaA = "Autoveicoli massa pari o superiore a 7,5 T";
		for (int i = 0; i < getNumeroAliquote(); i++) {
			etichetta = new Quadro((int[]) listaQuadriA.get(i));
			etichetta.setTitle("Quadro A-" + contatoreQuadri);
			// The possession dates are the period bounds with every slash removed, so only the
			// remaining characters are stored on the sheet.
			etichetta.setDataInizioPossesso(arrayPeriodiDalAliquote[i]
					.replaceAll("/", ""));
			etichetta.setDataFinePossesso(arrayPeriodiAlAliquote[i]
					.replaceAll("/", ""));
			etichetta.setAliquota(arrayAliquote[i]);
			etichetta.setPercentualeDecurtazione(arrayPercentualeDecurtazione[i]);
			etichetta.setQuadroSelezionato(i);
			// The description shown for the sheet repeats the title, the vehicle class and the
			// period bounds as written in the resources, with their slashes.
			etichetta.setDescription("Quadro A-" + contatoreQuadri + "- "
					+ massaA + " (" + arrayPeriodiDalAliquote[i] + " - "
					+ arrayPeriodiAlAliquote[i] + ")");
			etichetta.setSecondDescription(massaA);
			etichetta.setComplex(false);
			etichetta.setEmpty(true);
			model.addElement(etichetta);
			contatoreQuadri++;
		}

		// B and C sheets do not depend on the periods, so each appears exactly once after the A
		// sheets.
		etichetta = new Quadro(Quadro.QUADRO_B);
		etichetta.setTitle("Quadro B");
		etichetta.setDescription("Quadro B - Esercente distributore privato carburante");
		etichetta.setSecondDescription("Esercente distributore privato carburante");
		etichetta.setComplex(false);
		etichetta.setEmpty(true);
		model.addElement(etichetta);

		etichetta = new Quadro(Quadro.QUADRO_C);
		etichetta.setTitle("Quadro C");
		etichetta.setDescription("Quadro C - Altri automezzi...distributore privato");
		etichetta.setSecondDescription("Altri automezzi...distributore privato ");
		etichetta.setComplex(false);
		etichetta.setEmpty(true);
		model.addElement(etichetta);

	}

	private void setQuadri(ProspettoConsumo prospettoConsumo) {
		// Points every sheet in the list at the given declaration, so that any sheet dialog opened
		// later reads and writes that model and not an earlier one.
		DefaultListModel model = (DefaultListModel) jListListaQuadri.getModel();
		for (Enumeration enumeration = model.elements(); enumeration
				.hasMoreElements();) {
			Quadro quadro = (Quadro) enumeration.nextElement();
			quadro.setProspect(prospettoConsumo);
		}
	}

	/**
	 * Imposta il titolo della finestra, premettendo il nome
	 * dell'applicazione. Se il titolo e' nullo/vuoto solo il nome
	 * dell'applicazione.
	 */
	public synchronized void setTitle(String title) {
		// StringUtil.nullify returning null stands for a missing or blank title. clearUI relies on
		// this by passing an empty string to show the application name alone.
		if (StringUtil.nullify(title) == null) {
			super.setTitle("Agevolazioni autotrasportatori");
		} else if (title.trim().equals("Agevolazioni autotrasportatori")) {
			super.setTitle("Agevolazioni autotrasportatori");
		} else {
			super.setTitle("Agevolazioni autotrasportatori - " + title);
		}
	}

	// per ogni listselection event: evento della jlist jlistQuadri
	public void valueChanged(ListSelectionEvent e) {

		try {
			Object sorgente = e.getSource();

		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this,
					"Errore durante l'operazione richiesta: \n"
							+ ex.getMessage(), "Errore",
					JOptionPane.ERROR_MESSAGE);

		}
	}

	/**
	 * Menu and toolbar actions are matched first by action command. Buttons, combos, the Nazionale
	 * box and the payment radio buttons are then matched by event source. Any exception becomes an
	 * error dialog instead of reaching Swing.
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			if (aboutAction.getActionCommand().equals(e.getActionCommand()))
				GestoreEventi.showHelp(this, aboutAction);

			else if (helpAction.getActionCommand().equals(e.getActionCommand()))
				GestoreEventi.showGuida();

			else if (openAction.getActionCommand().equals(e.getActionCommand()))
				doOpen();

			else if (newAction.getActionCommand().equals(e.getActionCommand())) {
				// New starts with an empty model, switches to the form and resets every field.
				// clearUI also rebuilds the sheet list, so no sheet is left bound to the previous
				// declaration.
				prospettoConsumo = new ProspettoConsumo();
				setWorkPanel();
				clearUI();
			}

			else if (sendAction.getActionCommand().equals(e.getActionCommand())) {
				sendFile();
			}

			else if (interchangeAction.getActionCommand().equals(
					e.getActionCommand())) {
				doOpenInterchageSession();
			}

			else if (exitAction.getActionCommand().equals(e.getActionCommand()))
				GestoreEventi.exitApplication();

			else if (e.getSource() == jButtonChiudi) {
				// Chiudi drops the model and clears the form before going back to the startup
				// screen, so the next New or Open starts from clean fields.
				prospettoConsumo = new ProspettoConsumo();
				clearUI();
				setStartupPanel();
			}

			else if (e.getSource() == jButtonSave) {
				boolean chechIsOk = checkAllParameter();
				if (chechIsOk) {
					// Counters are reset only after validation passes, right before saving, so a
					// rejected attempt leaves them as they were.
					Contatori.azzeraCounters();
					doSave(false);
				}
			}

			else if (e.getSource() == jButtonSaveAs) {
				boolean chechIsOk = checkAllParameter();
				if (chechIsOk) {
					Contatori.azzeraCounters();
					doSave(true);
				}
			}

			else if (e.getSource() == jButtonStampa) {
				doPrint();
			} else if (e.getSource() == jComboBoxProvinciaSedeLegale) {
				// Choosing a province for the legal seat reloads that seat's municipality list.
				updateComboDic();
			}

			else if (e.getSource() == jComboBoxProvinciaSedeAmm) {
				// Choosing a province for the administrative seat reloads that seat's municipality
				// list.
				updateComboUffAm();
			}

			else if (interchangeAction.getActionCommand().equals(
					e.getActionCommand())) {
			} else if (e.getSource() == getJCheckBoxNazionale()) {
				// Clicks on the Nazionale box run validateProspettoNazionale, which shows the
				// national seat panels and clears the foreign state.
				validateProspettoNazionale();
			} else if (e.getSource() == getJRadioButton62()
					|| e.getSource() == getJRadioButtonModalitaPrescelta()) {
				// Either payment-mode radio button enables or disables the IBAN and BIC fields to
				// match the chosen mode.
				validaCampiDatiContabili();
			} else if (e.getSource() == getJComboBoxPeriodo()) {
				// A change of period shows or hides the option panel according to the period code.
				validateProspettoInBasePeriodo();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this,
					"Errore durante l'operazione richiesta: \n"
							+ ex.getMessage(), "Errore",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	private boolean checkAllParameter() {
		// The checks run in a fixed order and stop at the first failure, which shows one error
		// dialog with its message. The method returns true only when every check passes.
		boolean checkIsOk = false;
		// Informazioni su Dichiarante e Ufficio
		String message = "";

		if (this.jComboBoxUfficio.getSelectedIndex() == -1) {
			message = "Selezionare l\'ufficio destinatario della dichiarazione";
		} else if (StringUtil.nullify(this.jTextFieldCognome.getText()) == null) {
			message = "Digitare il cognome";
		} else if (StringUtil.nullify(this.jTextFieldNome.getText()) == null) {
			message = "Digitare il nome";
		} else if (StringUtil.nullify(this.jTextFieldCodFiscale.getText()) == null) {
			message = "Digitare il codice fiscale";
		} else if (this.jTextFieldCodFiscale.getText().length() != 16) {
			message = "Codice fiscale 16 caratteri";
		} else if (this.jComboBoxNellaQualitaDi.getSelectedIndex() == -1) {
			message = "Selezionare la qualifica";
		}
		// Informazioni Impresa sia Comunitario e Nazionale
		else if (this.jCheckBoxNazionale.isSelected()
				&& StringUtil
						.nullify(this.jTextFieldPartitaIva.getText()) == null) {
			message = "Digitare la partita Iva (dati impresa)";
		} else if (this.jCheckBoxNazionale.isSelected()
				&& this.jTextFieldPartitaIva.getText().length() != 11) {
			message = "La Partita Iva dell\'esercente nazionale deve essere di 11 caratteri (dati impresa)";

		} else if (StringUtil.nullify(this.jTextFieldDenominazione.getText()) == null) {
			message = "Digitare la denominazione (dati impresa)";
		} else if (this.jComboBoxTipoEsercente.getSelectedIndex() == -1) {
			message = "Selezionare il tipo esercente";
		} else if (this.jCheckBoxNazionale.isSelected() == false
				&& this.jComboBoxComunatario.getSelectedIndex() == -1) {
			message = "Selezionare se l\'esercente è nazionale o comunitario";
		} else if (this.jCheckBoxNazionale.isSelected()
				&& this.jComboBoxComunatario.getSelectedIndex() != -1) {
			message = "Selezionare se l\'esercente è nazionale o comunitario";
		}
		// Informazioni Sede Legale
		else if (isNazionale()
				&& this.jComboBoxProvinciaSedeLegale.getSelectedIndex() == -1) {
			message = "Selezionare la provincia della sede legale";
		} else if (isNazionale()
				&& this.jComboBoxComuneSedeLegale.getSelectedIndex() == -1) {
			message = "Selezionare il comune della sede legale";
		} else if (isNazionale()
				&& StringUtil.nullify(this.jTextFieldIndirizzoSedeLegale
						.getText()) == null) {
			message = "Digitare l\'indirizzo della sede legale";
		}
		// informazioni per la sede amministrativa.
		else if (isNazionale()
				&& this.jComboBoxProvinciaSedeAmm.getSelectedIndex() == -1) {
			message = "Selezionare la provincia della sede amministrativa";
		} else if (isNazionale()
				&& this.jComboBoxComuneSedeAmm.getSelectedIndex() == -1) {
			message = "Selezionare il comune della sede amministrativa";
		} else if (isNazionale()
				&& StringUtil.nullify(this.jTextFieldIndirizzoSedeAmm.getText()) == null) {
			message = "Digitare l\'indirizzo della sede amministrativa";
		}
		// Informazioni sul flag Comunitario
		else if (isNazionale() == false
				&& StringUtil
						.nullify(this.jTextFieldCittaPanelloComunitario
								.getText()) == null) {
			message = "Digitare la città della sede";
		} else if (isNazionale() == false
				&& StringUtil.nullify(this.jTextFieldIndirizzoPannelloComunitario
						.getText()) == null) {
			message = "Digitare l\'indirizzo della sede";
		}
		// Informazioni Generali
		else if (StringUtil.nullify(jTextFieldEstremiLicenza.getText()) == null) {
			message = "Digitare estremi licenza/iscrizione albo/codice ident.";
		} else if (jCheckBoxEuroZero.isSelected() == false) {
			message = "E\' obbligatorio selezionare dichiarazione veicoli euro 2 o inferiore";
		} else if (StringUtil
				.nullify(this.jTextFieldTOTLitriConsumati.getText()) == null) {
			message = "Digitare il totale litri consumati";
		}

		if (StringUtil.nullify(message) == null) {
			checkIsOk = true;
		} else {
			JOptionPane.showMessageDialog(this, message, "Attenzione",
					JOptionPane.ERROR_MESSAGE);
		}
		return checkIsOk;
	}

	private boolean isNazionale() {
		// National means the Nazionale box is ticked and no foreign state is selected in the
		// combo.
		boolean isNazionale = this.jCheckBoxNazionale.isSelected()
				&& this.jComboBoxComunatario.getSelectedIndex() == -1;
		return isNazionale;
	}

	/*
	 * 
	 * Carica il modello dalla UI (On Screen)
	 */
	private void loadModelFromUI(ProspettoConsumo prospettoConsumo) {

		// carica il modello dall'interfaccia utente

		Frontespizio frontespizio = prospettoConsumo.getFrontespizio();
		// Sizes the front page's per-period arrays to the period count before the loop further
		// down fills them by index.
		frontespizio.initArrayLitriImporti(getNumeroAliquote());
		AbstractTipo ufficio = (AbstractTipo) this.jComboBoxUfficio
				.getSelectedItem();
		// With no office selected the office code in the model is left as it was;
		// checkAllParameter normally prevents this case.
		if (ufficio != null) {
			frontespizio.setCodUffTecnicoFinanza(ufficio.getCodice());
		}
		frontespizio.setCognomeRappresentanteDichiarazione(this.jTextFieldCognome
				.getText());
		frontespizio.setNomeRappresentanteDichiarazione(this.jTextFieldNome
				.getText());
		frontespizio.setCodicefiscaleRappresentanteDichiarazione(this.jTextFieldCodFiscale
				.getText());
		String qualifica = (String) this.jComboBoxNellaQualitaDi
				.getSelectedItem();
		if (qualifica != null) {
			frontespizio.setQualificaRappresentanteDichiarazione(qualifica);
		} else {
			frontespizio.setQualificaRappresentanteDichiarazione("");
		}
		frontespizio.setDenominazione(this.jTextFieldDenominazione.getText());
		// The year field is read-only and filled from the resources. A blank or non-numeric value
		// would throw NumberFormatException, and the calling handlers turn that into an error
		// dialog.
		frontespizio.setAnnoDic(new BigInteger(this.jTextFieldAnno.getText()));
		TipoPeriodo periodo = (TipoPeriodo) this.jComboBoxPeriodo
				.getSelectedItem();

		frontespizio.setPartitaIva(this.jTextFieldPartitaIva.getText());
		// Trader code "1" marks a national trader and "2" a foreign one. loadUIFromModel reads the
		// code back with the same meaning.
		if (this.jCheckBoxNazionale.isSelected() == true) {
			frontespizio.setEsercente("1");
			// The legal-seat municipality is first taken from the foreign city field and then
			// replaced below when a municipality is selected in the combo.
			frontespizio.setComuneSedeLegale(this.jTextFieldCittaPanelloComunitario
					.getText());
			AbstractTipo provinceSedeLegale = (AbstractTipo) this.jComboBoxProvinciaSedeLegale
					.getSelectedItem();
			if (provinceSedeLegale != null) {
				// Provinces are stored by code, while municipalities are stored by description;
				// loadUIFromModel later looks municipalities up by description within the
				// province.
				frontespizio.setProvinciaSedeLegale(provinceSedeLegale
						.getCodice());
			}
			AbstractTipo comuneSedeLegale = (AbstractTipo) this.jComboBoxComuneSedeLegale
					.getSelectedItem();
			if (comuneSedeLegale != null) {
				frontespizio.setComuneSedeLegale(comuneSedeLegale
						.getDescrizione());
			}

			frontespizio.setIndirizzoSedeAmministrativa(this.jTextFieldIndirizzoSedeAmm
					.getText());
			frontespizio.setIndirizzoSedeLegale(this.jTextFieldIndirizzoSedeLegale
					.getText());
			AbstractTipo provinceSedeAmm = (AbstractTipo) this.jComboBoxProvinciaSedeAmm
					.getSelectedItem();
			if (provinceSedeAmm != null) {
				frontespizio.setProvinciaSedeAmministrativa(provinceSedeAmm
						.getCodice());
			}
			AbstractTipo comuneSedeAmm = (AbstractTipo) this.jComboBoxComuneSedeAmm
					.getSelectedItem();
			if (comuneSedeAmm != null) {
				frontespizio.setComuneSedeAmministrativa(comuneSedeAmm
						.getDescrizione());
			}
			AbstractTipo codAttivita = (AbstractTipo) this.jComboBoxCodAttivita
					.getSelectedItem();
			if (codAttivita != null) {
				frontespizio.setCodiceAttivita(codAttivita.getCodice());
			}

			// Negli altri casi campo vuoto:
			if (this.jRadioButtonContoProprioAutoTraspMerci.isSelected()) {
				// Code "1" means goods transport on own account and "2" means on behalf of third
				// parties.
				frontespizio.setAutoTrasportoMerci("1");

			} else if (this.jRadioButtonContoTerziAutoTraspMerci.isSelected()) {
				frontespizio.setAutoTrasportoMerci("2");
			}

		} else {
			// For a foreign trader the selected state's code goes into the legal-seat province
			// slot. The administrative-seat fields and the activity code are blanked, and the seat
			// comes from the city and address fields.
			frontespizio.setEsercente("2");
			AbstractTipo comuneEsterno = (AbstractTipo) this.jComboBoxComunatario
					.getSelectedItem();
			if (comuneEsterno != null) {
				frontespizio.setProvinciaSedeLegale(comuneEsterno.getCodice());
			} else {
				frontespizio.setProvinciaSedeLegale("");
			}

			frontespizio.setProvinciaSedeAmministrativa("");
			frontespizio.setComuneSedeAmministrativa("");
			frontespizio.setIndirizzoSedeAmministrativa("");
			frontespizio.setCodiceAttivita("");
			frontespizio.setComuneSedeLegale(this.jTextFieldCittaPanelloComunitario
					.getText());
			frontespizio.setIndirizzoSedeLegale(this.jTextFieldIndirizzoPannelloComunitario
					.getText());

		}

		AbstractTipo tipoEsercente = (AbstractTipo) this.jComboBoxTipoEsercente
				.getSelectedItem();
		if (tipoEsercente != null) {
			// The trader-type code is parsed as an integer before it is stored, so it must be
			// numeric.
			frontespizio.setTipoEsercente(new BigInteger(tipoEsercente
					.getCodice()));
		}

		frontespizio.setEstremiLicenza(this.jTextFieldEstremiLicenza.getText());
		// A blank attachment count is stored as zero; otherwise the typed digits are parsed.
		if (StringUtil.nullify(this.jTextFieldCertificatoImmatr.getText()) == null) {
			frontespizio.setAllegatiCertificatiImmatricolazione(BigInteger
					.valueOf(0));
		} else {
			frontespizio
					.setAllegatiCertificatiImmatricolazione(new BigInteger(
							this.jTextFieldCertificatoImmatr.getText()));
		}
		if (StringUtil.nullify(this.jTextFieldTitoloPossesso.getText()) == null) {
			frontespizio.setAllegatiTitoliPossesso(BigInteger.valueOf(0));
		} else {
			frontespizio.setAllegatiTitoliPossesso(new BigInteger(
					this.jTextFieldTitoloPossesso.getText()));
		}

		String strTotale = null;
		int totaleDatiContabili = 0;
		// Copies each period row into the front page, storing a blank field as zero, and counts
		// the rows whose litres are neither blank nor "0". Rows holding "1200", "0" and "" give a
		// count of 1.
		for (int i = 0; i < getNumeroAliquote(); i++) {
			JTextField litri = arrayLitriConsumati[i];
			JTextField importi = arrayImportoACredito[i];
			String strLitri = StringUtil.nullify(litri.getText());
			if (strLitri != null && !strLitri.equals("")
					&& !strLitri.equals("0")) {
				totaleDatiContabili++;
			}
			if (strLitri == null) {
				strLitri = "0";
			}

			// The row index i is also the model's slot for that period, so the order of the fields
			// must match the order of the resources.
			frontespizio.setArrayLitriConsumati(i, new BigInteger(strLitri));
			String strImporti = StringUtil.nullify(importi.getText());
			if (strImporti == null) {
				strImporti = "0";
			}
			frontespizio.setArrayImportoACredito(i, new BigDecimal(strImporti));
		}
		// The number of filled accounting rows is stored as a BigInteger built from its decimal
		// text.
		frontespizio.setNumeroTotaleDatiContabili(new BigInteger(
				totaleDatiContabili + ""));
		// Totale litri
		strTotale = StringUtil.nullify(jTextFieldTOTLitriConsumati.getText());
		if (strTotale == null) {
			strTotale = "0";
		}
		frontespizio.setTotaleLitriConsumati(new BigInteger(strTotale));

		// Totale Importo Credito
		strTotale = StringUtil.nullify(jTextFieldTOTACredito.getText());
		if (strTotale == null) {
			strTotale = "0";
		}
		frontespizio.setTotaleImportCredito(new BigDecimal(strTotale));

		// Payment code "1" is offset through the F24 form and "4" is a refund to a European bank
		// account. Only code "4" copies IBAN and BIC into the model.
		if (this.jRadioButtonModalitaPrescelta.isSelected() == true) {
			frontespizio.setModalitaFruizioneCredito("1");
		} else if (this.jRadioButtonCoordinateBancarieEuropee.isSelected() == true) {
			frontespizio.setModalitaFruizioneCredito("4");
			frontespizio.setIBAN(this.jTextFieldIban.getText());
			frontespizio.setBIC(this.jTextFieldBIC.getText());
		}

		// If componenti utilizzate da controlli e stampa.
		if (this.jPanelComunitario.isVisible()) {
			AbstractTipo statoE = (AbstractTipo) this.jComboBoxComunatario
					.getSelectedItem();
			if (statoE != null) {
				frontespizio.setComuneSedeLegale(statoE.getCodice());
			} else {
				frontespizio.setComuneSedeLegale("");
			}
			frontespizio.setComuneSedeLegale(this.jTextFieldCittaPanelloComunitario
					.getText());
			frontespizio.setIndirizzoSedeLegale(this.jTextFieldIndirizzoPannelloComunitario
					.getText());
		}
		// Only the euro code is written; no other currency code is set here.
		if (this.jRadioButtonEuro.isSelected()) {
			frontespizio.setValuta("E");
		}

		// The period number comes from the resources and not from the hidden period combo.
		frontespizio.setPeriodoDich(new BigInteger(getNumeroPeriodo() + ""));
		frontespizio.setFlagAllegatoQuadroBbis("0");

		// The letter "A" records that the Euro 2 declaration box was ticked; loadUIFromModel ticks
		// the box again when it reads "A".
		if (this.jCheckBoxEuroZero.isSelected()) {
			frontespizio.setEuroZero("A");
		}

	}

	/**
	 * Gestione del salvataggio.
	 * 
	 * @param saveAs
	 *            boolean : true esegue la procedura di salvataggio nome file.
	 */
	private void doSave(boolean saveAs) {
		// The screen is copied into the model first, so the sheet checks below work on the current
		// front page.
		loadModelFromUI(prospettoConsumo);
		// A litres total that is blank or "0" means no period was filled in, so nothing is saved
		// and only a warning appears.
		boolean boolTotale = (this.getJTextFieldTOTLitriConsumati().getText()
				.trim().equals("0") || this.getJTextFieldTOTLitriConsumati()
				.getText().trim().equals(""));
		if (boolTotale) {
			JOptionPane
					.showMessageDialog(this,
							" Inserire almeno i dati relativi ad una aliquota. ",
							"Attenzione", JOptionPane.WARNING_MESSAGE);
		} else {
			// Collects the type of every A sheet present in the model. A sheet list with no A
			// sheet at all blocks the save further down.
			List listaQuadroA = prospettoConsumo.getListaQuadro(
					Quadro.QUADRO_A, null);
			ArrayList listaQuadriACompilati = new ArrayList();
			if (listaQuadroA.size() != 0) {
				for (int i = 0; i < listaQuadroA.size(); i++) {
					if (listaQuadroA.get(i) != null
							&& listaQuadroA.get(i) instanceof AutotrasportatoriQuadroA) {
						AutotrasportatoriQuadroA quadroA = (AutotrasportatoriQuadroA) listaQuadroA
								.get(i);
						// The types are compared below with the strings (i + 1), so the first
						// period's sheet is expected to have type "1".
						listaQuadriACompilati.add(quadroA.getTipoQuadroA());
					}
				}

				boolean checkLitriA = false;
				boolean checkTotali = false;
				List warning = new ArrayList();
				List error = new ArrayList();
				int contatore = 0;
				for (int i = 0; i < this.getNumeroAliquote(); i++) {

					JTextField litri;
					JTextField importo;

					litri = arrayLitriConsumati[i];
					importo = arrayImportoACredito[i];
					// Litres other than exactly "0" in period i require a sheet of type i + 1. For
					// example, litres in the second row need sheet A2, or that name is added to
					// the blocking errors.
					if (!litri.getText().equals("0")
							&& !(listaQuadriACompilati
									.contains((i + 1) + ""))) {
						error.add(new String("A" + (i + 1)));
					}
					// A mismatch between a sheet's own totals and its row only produces a warning
					// and does not stop the save.
					checkLitriA = checkTotLitriA(prospettoConsumo, i, importo,
							litri);
					if (!checkLitriA) {
						// contatore is set to i and then pre-incremented, so the warning names the
						// sheet from 1 upward: i = 0 gives "A1".
						contatore = i;
						warning.add(new String("A" + (++contatore)));

					}
				}
				// Errors come first. Any missing sheet shows its messages and skips every warning
				// and the save itself.
				if (error.isEmpty()) {
					for (int i = 0; i < warning.size(); i++) {
						JOptionPane
								.showMessageDialog(
										this,
										"Il \"Totale Litri\" e/o il \"Totale importo digitato\" sono differenti da quelli calcolati su quadro "
												+ warning.get(i),
										"Attenzione", JOptionPane.WARNING_MESSAGE);
					}
					// A difference between the row sums and the typed totals also produces only a
					// warning.
					checkTotali = checkTotali(prospettoConsumo);
					if (!checkTotali) {
						JOptionPane
								.showMessageDialog(
										this,
										"Il \"Totale Litri\" e/o il \"Totale importo digitato\" sono differenti dalla somma di quelli relativi ai periodi",
										"Attenzione",
										JOptionPane.WARNING_MESSAGE);
					}
					// A refund to a European account needs an IBAN that is not blank or "0". This
					// is the only late check that returns without saving.
					if (this.jRadioButtonCoordinateBancarieEuropee.isSelected()
							&& (StringUtil.nullify(this.jTextFieldIban.getText()) == null
									|| this.jTextFieldIban.getText().trim()
											.equals("") || this.jTextFieldIban
									.getText().trim().equals("0")

							)) {
						JOptionPane.showMessageDialog(this,
								"Inserire Coordinate Bancarie Europee valide.",
								"Attenzione", JOptionPane.WARNING_MESSAGE);
						return;
					}
					// Salva writes to the current file. Salva Con Nome changes the window title
					// only when the save dialog reports success.
					if (!saveAs)
						GestoreEventi.saveProspect(this, prospettoConsumo);
					else {
						if (GestoreEventi.saveAsProspect(this, prospettoConsumo))
							setTitle(prospettoConsumo.getResourceAccess()
									.getFileName());
					}

				} else {
					for (int i = 0; i < error.size(); i++) {
						JOptionPane.showMessageDialog(this,
								"Obbligatorio compilare il quadro "
										+ error.get(i), "Attenzione",
								JOptionPane.ERROR_MESSAGE);
					}
				}
			} else {
				// A model with no A sheet at all cannot be saved.
				JOptionPane.showMessageDialog(this,
						"Obbligatorio compilare il quadro A", "Attenzione",
						JOptionPane.ERROR_MESSAGE);
			}

		}
	}

	private boolean checkTotLitriA1(ProspettoConsumo prospettoConsumo) {
		boolean areEquals = false;

		List listaQuadro = prospettoConsumo.getListaQuadroA("1");
		Iterator i = listaQuadro.iterator();

		BigInteger totaleLitri = BigInteger.valueOf(0);
		BigDecimal totaleCredito = BigDecimal.valueOf(0);
		while (i.hasNext()) {
			AutotrasportatoriQuadroA record = (AutotrasportatoriQuadroA) i
					.next();
			totaleLitri = totaleLitri.add(record.getLitriConsumati());
			totaleCredito = totaleCredito.add(record.getImporto());
		}

		BigDecimal totaleCreditoRound = totaleCredito.setScale(0,
				BigDecimal.ROUND_HALF_UP);
		BigDecimal tOTACreditoRound = null;
		if (StringUtil.nullify(this.getJTextFieldACreditoA1().getText()) != null) {
			tOTACreditoRound = new BigDecimal(this
					.getJTextFieldACreditoA1().getText()).setScale(0,
					BigDecimal.ROUND_HALF_UP);
		} else {
			tOTACreditoRound = new BigDecimal("0").setScale(0,
					BigDecimal.ROUND_HALF_UP);
		}

		if (StringUtil.nullify(this.getJTextFieldLitriConsumatiA1().getText()) != null
				&& totaleLitri.equals(new BigInteger(this
						.getJTextFieldLitriConsumatiA1().getText()))
				&& totaleCreditoRound.equals(tOTACreditoRound))
			areEquals = true;
		return areEquals;

	}

	/**
	 * Sums litres and credit over every A sheet of the period's type and compares them with the
	 * row's two fields. Both credit values are rounded half-up to whole units before comparing.
	 * Sheets worth 100.40 and 50.20 give 150.60, which rounds to 151 and matches a typed 150.5
	 * (also 151) but not 150.4 (150).
	 */
	private boolean checkTotLitriA(ProspettoConsumo prospettoConsumo,
			int quadro, JTextField importo, JTextField litri) {
		boolean areEquals = false;

		// Quadro.getTipoQuadroA turns the 0-based period index into the type used to pick that
		// period's sheets from the model.
		List listaQuadro = prospettoConsumo.getListaQuadroA(Quadro
				.getTipoQuadroA(quadro));
		Iterator i = listaQuadro.iterator();

		BigInteger totaleLitri = BigInteger.valueOf(0);
		BigDecimal totaleCredito = BigDecimal.valueOf(0);
		// An empty sheet list leaves both sums at zero.
		while (i.hasNext()) {
			AutotrasportatoriQuadroA record = (AutotrasportatoriQuadroA) i
					.next();
			totaleLitri = totaleLitri.add(record.getLitriConsumati());
			totaleCredito = totaleCredito.add(record.getImporto());
		}

		BigDecimal totaleCreditoRound = totaleCredito.setScale(0,
				BigDecimal.ROUND_HALF_UP);

		BigDecimal tOTACreditoRound = null;
		// A blank amount field counts as zero credit.
		if (StringUtil.nullify(importo.getText()) != null) {
			tOTACreditoRound = new BigDecimal(importo.getText()).setScale(0,
					BigDecimal.ROUND_HALF_UP);
		} else {
			tOTACreditoRound = new BigDecimal("0").setScale(0,
					BigDecimal.ROUND_HALF_UP);
		}

		// Blank litres never match, even when the sheets sum to zero, so an empty row with no
		// sheet still produces a warning. Litres are compared exactly as integers.
		if (StringUtil.nullify(litri.getText()) != null
				&& totaleLitri.equals(new BigInteger(litri.getText()))
				&& totaleCreditoRound.equals(tOTACreditoRound))
			areEquals = true;
		return areEquals;

	}

	/**
	 * Adds up every period row and compares the sums with the typed totals. compareTo ignores
	 * scale, so 10.5 and 10.50 count as equal.
	 */
	private boolean checkTotali(ProspettoConsumo prospettoConsumo) {
		boolean controllo = false;

		BigInteger totaleLitriCalcolati = new BigInteger("0");
		BigDecimal totaleCreditoCalcolati = new BigDecimal("0");
		for (int i = 0; i < this.getNumeroAliquote(); i++) {
			JTextField litri;
			JTextField importi;

			litri = arrayLitriConsumati[i];
			importi = arrayImportoACredito[i];
			// Blank rows count as zero, as in aggiornaTotaliSuiDatiContabili, so both sums agree
			// whenever the totals were computed by the screen.
			String strLitri = litri.getText().trim();
			String strImporti = importi.getText().trim();
			if (strLitri == null || strLitri.trim().equals("")) {
				strLitri = "0";
			}
			if (strImporti == null || strImporti.trim().equals("")) {
				strImporti = "0";
			}
			// The running total is rebuilt from its own text before each addition, which leaves
			// its value unchanged.
			totaleLitriCalcolati = new BigInteger(totaleLitriCalcolati
					.toString()).add(new BigInteger(strLitri));
			totaleCreditoCalcolati = new BigDecimal(totaleCreditoCalcolati
					.toString()).add(new BigDecimal(strImporti));
		}

		// The typed totals are parsed directly. doSave calls this only after it has rejected a
		// blank or "0" litres total.
		BigInteger totaleLitriInseriti = new BigInteger(this
				.getJTextFieldTOTLitriConsumati().getText());

		BigDecimal totaleCreditoInseriti = new BigDecimal(this
				.getJTextFieldTOTACredito().getText());

		if (totaleLitriCalcolati.compareTo(totaleLitriInseriti) == 0
				&& totaleCreditoCalcolati.compareTo(totaleCreditoInseriti) == 0) {
			controllo = true;
		}
		return controllo;

	}

	private void doSaveAs(String fileName) {
		// Saves under the given name without asking. The window title is updated only when the
		// save succeeds.
		boolean saved = false;
		saved = GestoreEventi.saveAsProspect(this, prospettoConsumo, fileName);
		// aggiorna titolo dopo il salvataggio
		if (saved) {
			this.setTitle(prospettoConsumo.getResourceAccess().getFileName());
		}
	}

	private void doPrint() {
		// Printing passes the same checks as saving and copies the screen into the model first, so
		// the printed output matches what is on screen. The sheet list is passed along with the
		// model.
		boolean ckeckIsOk = this.checkAllParameter();
		if (ckeckIsOk) {
			loadModelFromUI(prospettoConsumo);
			PdfProspectWriter pDFProspectWriter = new PdfProspectWriter();
			pDFProspectWriter.print(this.jListListaQuadri, this,
					prospettoConsumo);
		}
	}

	/**
	 * FrameAutotrasportatori List(quadri) event dispatches.
	 */
	public void mouseClicked(MouseEvent e) {

		// A double click on the sheet list copies the screen into the model and then opens the
		// selected sheet, so the sheet sees the current front-page values. Single clicks do
		// nothing here.
		try {
			prospettoConsumo.getFrontespizio();
			Object sorgente = e.getSource();
			if (sorgente == jListListaQuadri && e.getClickCount() == 2) {
				loadModelFromUI(this.prospettoConsumo);
				mostraQuadro();

			}
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this,
					"Errore durante l'operazione richiesta: \n"
							+ ex.getMessage(), "Errore",
					JOptionPane.ERROR_MESSAGE);

		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {
	}

	/**
	 * Aggiorna i comuni della sede legale in base alla provincia scelta.
	 */
	private void updateComboDic() {
		// With no province selected, the first province is used instead, so the municipality list
		// follows the first entry.
		AbstractTipo tipo = (AbstractTipo) jComboBoxProvinciaSedeLegale
				.getSelectedItem();
		if (tipo == null) {
			tipo = (AbstractTipo) jComboBoxProvinciaSedeLegale.getItemAt(0);

		}
		// ComboUtil.setValues replaces the municipality list with those of the chosen province
		// code.
		ComboUtil.setValues(this.jComboBoxComuneSedeLegale, ComboDataSource
				.getInstance().getComuni(tipo.getCodice()));

	}

	/**
	 * Aggiorna i comuni della sede amministrativa in base alla provincia
	 * scelta.
	 */
	private void updateComboUffAm() {
		// Same fallback as updateComboDic, applied to the administrative seat.
		AbstractTipo tipo = (AbstractTipo) jComboBoxProvinciaSedeAmm
				.getSelectedItem();
		if (tipo == null) {
			tipo = (AbstractTipo) jComboBoxProvinciaSedeAmm.getItemAt(0);

		}
		ComboUtil.setValues(this.jComboBoxComuneSedeAmm, ComboDataSource
				.getInstance().getComuni(tipo.getCodice()));

	}

	/**
	 * Apre una dichiarazione e la salva con nome
	 * codiceAttivita_anno.dic.
	 */
	private void sendFile() {
		// The flag is raised while the file is opened, so no load message is shown.
		this.setSendActionMode(true);
		// Vengono utilizzati gli stessi metodi della funzionalita open del
		// programma.
		ProspettoConsumo prospettoAperto = GestoreEventi.openProspect(this);
		// The flag is cleared as soon as the open returns, whether or not a file was chosen.
		this.setSendActionMode(false);
		if (prospettoAperto != null) {
			this.prospettoConsumo = prospettoAperto;
			// Counters reset as for Salva, so the records are numbered from 1.
			Contatori.azzeraCounters();
			// The file name joins the activity code and the year with an underscore and ends in
			// ".dic". Activity code C and year Y give "C_Y.dic".
			this.doSaveAs(this.prospettoConsumo.getFrontespizio()
					.getCodiceAttivita()
					+ "_"
					+ this.prospettoConsumo.getFrontespizio().getAnnoDic()
					+ ".dic");
			// The declaration sent is now the frame's own: it is shown, as after Apri.
			this.setWorkPanel();
			// The form is refilled from the model just saved, as after an ordinary Open.
			loadUIFromModel(this.prospettoConsumo);
		}
	}

	/**
	 * @return
	 */
	public boolean isSendActionMode() {
		return sendActionMode;
	}

	/**
	 * @param b
	 */
	public void setSendActionMode(boolean b) {
		sendActionMode = b;
	}

	private void doOpenInterchageSession() {
		// Opens the interchange dialog with this frame as its parent.
		AutotrasportatoriInterchangeDialog dialogInterchange = new AutotrasportatoriInterchangeDialog(
				this);
		dialogInterchange.setVisible(true);
	}

	/**
	 * Visualizza dialogo quadri.
	 */
	private void mostraQuadro() {
		// Nothing happens when no sheet is selected. Otherwise the current model is bound first,
		// because New, Open or Send may have replaced it since the list was built.
		Quadro quadro = (Quadro) this.jListListaQuadri.getSelectedValue();
		if (quadro != null) {
			quadro.setProspect(prospettoConsumo);
			quadro.showDialog(this); // accedo al quadro

		}
	}

	private void doOpen() {
		// A cancelled open keeps the current model and the current screen.
		ProspettoConsumo prospettoAperto = GestoreEventi.openProspect(this);
		if (prospettoAperto != null) {
			this.prospettoConsumo = prospettoAperto;
			this.setWorkPanel();
			loadUIFromModel(this.prospettoConsumo);
		}
		// The period check reads this.prospettoConsumo, which is the newly opened model or, after
		// a cancel, the one already in use.
		if (prospettoConsumo.getFrontespizio().isPeriodoDiverso()) {
			JOptionPane
					.showMessageDialog(
							this,
							"La dichiarazione aperta è di un periodo diverso.\n I dati eventualmente presenti nei Quadri se non confermati NON verranno salvati",
							"Attenzione", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Carica dati da file
	 */
	private void loadUIFromModel(ProspettoConsumo prospettoConsumo) {
		// The window title becomes the opened file's name.
		this.setTitle(prospettoConsumo.getResourceAccess().getFileName());

		Frontespizio frontespizio = prospettoConsumo.getFrontespizio();
		// The four seat combos stop reporting to this frame while the fields are filled. Otherwise
		// refilling a province would reload its municipalities through actionPerformed and lose
		// the saved choice. The listeners are added back near the end.
		jComboBoxComuneSedeLegale.removeActionListener(this);
		jComboBoxComuneSedeAmm.removeActionListener(this);
		jComboBoxProvinciaSedeLegale.removeActionListener(this);
		jComboBoxProvinciaSedeAmm.removeActionListener(this);
		this.jTextFieldIndirizzoPannelloComunitario
				.setText(frontespizio.getIndirizzoSedeLegale());
		// The year shown comes from the resources, not from the file.
		this.jTextFieldAnno.setText(getAnnoRiferimento());
		this.jTextFieldCognome.setText(frontespizio
				.getCognomeRappresentanteDichiarazione()
				+ "");
		this.jTextFieldNome.setText(frontespizio
				.getNomeRappresentanteDichiarazione());
		this.jTextFieldCodFiscale.setText(frontespizio
				.getCodicefiscaleRappresentanteDichiarazione());
		this.jTextFieldPartitaIva.setText(frontespizio.getPartitaIva());
		// Code "1" ticks Nazionale and shows the national layout; any other code switches to the
		// foreign layout.
		if (frontespizio.getEsercente().equals("1")) {
			this.jCheckBoxNazionale.setSelected(true);
			validateProspettoNazionale();

		} else {
			validateProspettoComunitario();
			this.jTextFieldCittaPanelloComunitario.setText(frontespizio
					.getComuneSedeLegale());
			// For a foreign trader the national combos still receive the full province list and
			// the municipalities of whichever province ComboUtil leaves selected.
			ComboUtil.setValues(this.jComboBoxProvinciaSedeLegale,
					ComboDataSource.getInstance().getProvince());

			AbstractTipo provSedeLegale = (AbstractTipo) this.jComboBoxProvinciaSedeLegale
					.getSelectedItem();

			ComboUtil.setValues(
					this.jComboBoxComuneSedeLegale,
					ComboDataSource.getInstance().getComuni(
							provSedeLegale.getCodice()));
			ComboUtil.setValues(this.jComboBoxProvinciaSedeAmm,
					ComboDataSource.getInstance().getProvince());

			AbstractTipo provSedeAmm = (AbstractTipo) this.jComboBoxProvinciaSedeAmm
					.getSelectedItem();

			ComboUtil.setValues(
					this.jComboBoxComuneSedeAmm,
					ComboDataSource.getInstance().getComuni(
							provSedeAmm.getCodice()));

		}

		this.jTextFieldDenominazione.setText(frontespizio.getDenominazione());
		this.jTextFieldIndirizzoSedeLegale.setText(frontespizio
				.getIndirizzoSedeLegale());
		this.jTextFieldIndirizzoSedeAmm.setText(frontespizio
				.getIndirizzoSedeAmministrativa());
		// Codes "1" and "2" select the matching transport radio button; any other code leaves the
		// current selection as it is.
		if (frontespizio.getAutoTrasportoMerci().equals("1")) {

			this.jRadioButtonContoProprioAutoTraspMerci.setSelected(true);

		} else if (frontespizio.getAutoTrasportoMerci().equals("2")) {

			this.jRadioButtonContoTerziAutoTraspMerci.setSelected(true);
		}
		this.jTextFieldEstremiLicenza.setText(frontespizio.getEstremiLicenza());

		// Attachment counts are shown as plain integers, zero included.
		this.jTextFieldCertificatoImmatr.setText(frontespizio
				.getAllegatiCertificatiImmatricolazione().intValue()
				+ "");
		this.jTextFieldTitoloPossesso.setText(frontespizio
				.getAllegatiTitoliPossesso().intValue()
				+ "");

		// The office list is reloaded and the saved office is selected by its code.
		ComboUtil.setValues(this.jComboBoxUfficio, ComboDataSource
				.getInstance().getUffici());
		this.jComboBoxUfficio.setSelectedItem(ComboDataSource.getInstance()
				.getUfficio(frontespizio.getCodUffTecnicoFinanza()));

		// The hidden period combo receives a single entry for the declaration's year.
		List periodi = new LinkedList();
		periodi.add(TipoPeriodoFacade.getPeriodo(frontespizio.getAnnoDic(), "A",
				true));

		ComboUtil.setValues(this.jComboBoxPeriodo, periodi);

		// A period value of 7 reveals the option panel; nothing here hides it again.
		if (frontespizio.getPeriodoCarbontax().equals(java.math.BigInteger.valueOf(7))) {
			this.getJPanelOpzionePeriodo().setVisible(true);
		}
		ComboUtil.setValues(this.jComboBoxNellaQualitaDi, ComboDataSource
				.getInstance().getQualificheDichiarante());
		// An empty qualification clears the selection instead of selecting a blank entry.
		if (frontespizio.getQualificaRappresentanteDichiarazione().equals("")) {
			this.jComboBoxNellaQualitaDi.setSelectedIndex(-1);
		} else {
			this.jComboBoxNellaQualitaDi.setSelectedItem(frontespizio
					.getQualificaRappresentanteDichiarazione());
		}
		// The trader-type and activity combos are reloaded, then the saved codes are looked up and
		// selected.
		ComboUtil.setValues(this.jComboBoxTipoEsercente, ComboDataSource
				.getInstance().getEsercenti());
		this.jComboBoxTipoEsercente.setSelectedItem(ComboDataSource
				.getInstance().getEsercente(frontespizio.getTipoEsercente()));
		ComboUtil.setValues(this.jComboBoxCodAttivita, ComboDataSource
				.getInstance().getAttivitaLista());
		this.jComboBoxCodAttivita.setSelectedItem(ComboDataSource.getInstance()
				.getAttivita(frontespizio.getCodiceAttivita()));

		// The state combo is reloaded and cleared before the branch below, so only a foreign
		// trader ends up with a state selected.
		ComboUtil.setValues(this.jComboBoxComunatario, ComboDataSource
				.getInstance().getStati());
		this.jComboBoxComunatario.setSelectedIndex(-1);
		// A national trader's seats are restored in a fixed order: the province, then that
		// province's municipality list, then the municipality found by its description within the
		// province.
		if (this.jCheckBoxNazionale.isSelected()) {

			ComboUtil.setValues(this.jComboBoxProvinciaSedeLegale,
					ComboDataSource.getInstance().getProvince());
			this.jComboBoxProvinciaSedeLegale
					.setSelectedItem(ComboDataSource.getInstance()
							.getProvincia(frontespizio.getProvinciaSedeLegale()));
			ComboUtil.setValues(this.jComboBoxComuneSedeLegale,
					ComboDataSource.getInstance().getComuni(
							frontespizio.getProvinciaSedeLegale()));
			this.jComboBoxComuneSedeLegale.setSelectedItem(ComboDataSource
					.getInstance().getComunePerDescrizione(
							frontespizio.getProvinciaSedeLegale(),
							frontespizio.getComuneSedeLegale()));

			ComboUtil.setValues(this.jComboBoxProvinciaSedeAmm,
					ComboDataSource.getInstance().getProvince());
			this.jComboBoxProvinciaSedeAmm
					.setSelectedItem(ComboDataSource.getInstance()
							.getProvincia(
									frontespizio
											.getProvinciaSedeAmministrativa()));
			ComboUtil
					.setValues(this.jComboBoxComuneSedeAmm, ComboDataSource
							.getInstance()
							.getComuni(
									frontespizio
											.getProvinciaSedeAmministrativa()));

			this.jComboBoxComuneSedeAmm
					.setSelectedItem(ComboDataSource.getInstance()
							.getComunePerDescrizione(
									frontespizio
											.getProvinciaSedeAmministrativa(),
									frontespizio.getComuneSedeAmministrativa()));

		} else {

			// For a foreign trader the state is found from the code kept in the legal-seat
			// province slot, matching loadModelFromUI.
			this.jComboBoxComunatario.setSelectedItem(ComboDataSource
					.getInstance().getStato(frontespizio.getProvinciaSedeLegale()));
			this.jTextFieldIndirizzoPannelloComunitario
					.setText(frontespizio.getIndirizzoSedeLegale());
		}

		// The litres total is shown through intValue, so the text has no decimal part.
		this.jTextFieldTOTLitriConsumati.setText(frontespizio
				.getTotaleLitriConsumati().intValue()
				+ "");
		this.jTextFieldTOTACredito.setText(frontespizio.getTotaleImportCredito()
				+ "");

		if (frontespizio.getValuta().equals("E")) {
			this.jRadioButtonEuro.setSelected(true);
		}
		if (frontespizio.getEuroZero().equals("A")) {
			this.jCheckBoxEuroZero.setSelected(true);
		}

		// Payment codes "1" and "4" select the matching radio button; IBAN and BIC are shown only
		// for "4".
		if (frontespizio.getModalitaFruizioneCredito().equals("1")) {
			this.jRadioButtonModalitaPrescelta.setSelected(true);
		} else if (frontespizio.getModalitaFruizioneCredito().equals("4")) {
			this.jRadioButtonCoordinateBancarieEuropee.setSelected(true);
		}
		if (this.jRadioButtonCoordinateBancarieEuropee.isSelected()) {
			this.jTextFieldIban.setText(frontespizio.getIBAN());
			this.jTextFieldBIC.setText(frontespizio.getBIC());
		}
		// File rows are matched to fields by their 1-based row number, not by list position, and
		// only the first min(file rows, configured periods) records are read. With three periods
		// and a file holding rows 1 and 3, fields 1 and 3 receive values and field 2 keeps "0".
		List lDatiContabili = prospettoConsumo.getListaDatiContabili();
		List listDatiContabili = Risorse.getInstance().getListDatiContabili();

		// si presume che i valori della lista sono uguali al contenuto di
		// ListaDatiContabili
		int lenDatiContabili = lDatiContabili.size();
		int listSize = listDatiContabili.size();
		int len = lenDatiContabili < listSize ? lenDatiContabili : listSize;
		// Rows without a record in the file read "0", as after New.
		for (int i = 0; i < arrayLitriConsumati.length; i++) {
			arrayLitriConsumati[i].setText("0");
			arrayImportoACredito[i].setText("0");
		}
		for (int i = 0; i < len; i++) {
			DatiContabiliRecord record = (DatiContabiliRecord) lDatiContabili
					.get(i);

			int riga = record.getProgressivoRiga().intValue() - 1;
			JTextField litri = this.arrayLitriConsumati[riga];
			JTextField importi = this.arrayImportoACredito[riga];
			litri.setText(record.getTotaleLitri() + "");
			importi.setText(record.getTotaleImportoCredito() + "");

		}
		// The listeners are restored only after every combo is filled.
		jComboBoxComuneSedeLegale.addActionListener(this);
		jComboBoxComuneSedeAmm.addActionListener(this);
		jComboBoxProvinciaSedeLegale.addActionListener(this);
		jComboBoxProvinciaSedeAmm.addActionListener(this);

		// The sheets are bound to the opened model so their dialogs edit it.
		this.setQuadri(prospettoConsumo);

		this.validate();

		// IBAN and BIC are enabled or emptied to match the restored payment mode.
		this.validaCampiDatiContabili();
		// Save stays disabled for a declaration of a different period; Salva Con Nome remains
		// available.
		boolean isPeriodoDiverso = frontespizio.isPeriodoDiverso();
		if (isPeriodoDiverso) {
			this.jButtonSave.setEnabled(false);
		} else {
			this.jButtonSave.setEnabled(true);

		}
	}

	public void focusGained(FocusEvent e) {
		// Entering the foreign state combo switches the screen to the foreign layout and unticks
		// Nazionale.
		if (e.getSource() == getJComboBoxComunatario()) {
			validateProspettoComunitario();
		}
	}

	private void validateProspettoInBasePeriodo() {
		// With no selection the first item is fetched and the panel's visibility is left
		// unchanged. Otherwise code "7" shows the option panel and any other code hides it.
		TipoPeriodo tipo = (TipoPeriodo) jComboBoxPeriodo.getSelectedItem();
		if (tipo == null) {
			tipo = (TipoPeriodo) jComboBoxPeriodo.getItemAt(0);
		} else if (tipo.getCodicePeriodo().equals("7")) {
			this.getJPanelOpzionePeriodo().setVisible(true);
		} else {
			this.getJPanelOpzionePeriodo().setVisible(false);
		}
	}

	private void validateProspettoNazionale() {
		// Shows the national seat panels, the activity code and the transport radio buttons, and
		// hides the foreign seat panel. Clearing the state combo keeps isNazionale true while the
		// box is ticked.
		this.jPanelComunitario.setVisible(false);
		this.jPanel6.setVisible(true);
		this.jPanel31.setVisible(true);
		this.jLabel10.setVisible(true);
		this.jComboBoxCodAttivita.setVisible(true);
		this.jRadioButtonContoTerziAutoTraspMerci.setVisible(true);
		this.jRadioButtonContoProprioAutoTraspMerci.setVisible(true);
		this.jLabel23.setVisible(true);
		this.jLabel22.setVisible(true);
		this.jComboBoxComunatario.setSelectedIndex(-1);
	}

	private void validateProspettoComunitario() {
		// Switches to the foreign layout. Unticking Nazionale here keeps the box and the state
		// combo agreeing, which checkAllParameter requires.
		this.jPanelComunitario.setVisible(true);
		this.jPanel6.setVisible(false);
		this.jPanel31.setVisible(false);
		this.jComboBoxCodAttivita.setVisible(false);
		this.jRadioButtonContoTerziAutoTraspMerci.setVisible(false);
		this.jRadioButtonContoProprioAutoTraspMerci.setVisible(false);
		this.jLabel23.setVisible(false);
		this.jLabel22.setVisible(false);
		this.jCheckBoxNazionale.setSelected(false);
	}

	private void clearUIProspettoNazionale() {
		this.jComboBoxProvinciaSedeLegale.setSelectedIndex(-1);
		this.jComboBoxComuneSedeLegale.setSelectedIndex(-1);
		this.jTextFieldIndirizzoSedeLegale.setText("");
		this.jComboBoxProvinciaSedeAmm.setSelectedItem("");
		this.jComboBoxComuneSedeAmm.setSelectedItem("");
		this.jTextFieldIndirizzoSedeAmm.setText("");
	}

	private void clearUIProspettoComunitario() {
		this.jTextFieldCittaPanelloComunitario.setText("");
		this.jTextFieldIndirizzoPannelloComunitario.setText("");
	}

	/**
	 * Riporta l'interfaccia allo stato di una nuova dichiarazione.
	 */
	private void clearUI() {
		// An empty title shows the application name alone.
		this.setTitle("");
		// The seat combos stop reporting to this frame while they are refilled and cleared, so no
		// municipality reload runs in between.
		jComboBoxComuneSedeLegale.removeActionListener(this);
		jComboBoxComuneSedeAmm.removeActionListener(this);
		jComboBoxProvinciaSedeLegale.removeActionListener(this);
		jComboBoxProvinciaSedeAmm.removeActionListener(this);
		clearUIProspettoNazionale();
		clearUIProspettoComunitario();
		this.jTextFieldAnno.setText(getAnnoRiferimento());
		this.jTextFieldCognome.setText("");
		this.jTextFieldNome.setText("");
		this.jTextFieldPartitaIva.setText("");
		this.jTextFieldCodFiscale.setText("");
		this.jTextFieldEstremiLicenza.setText("");
		this.jTextFieldCertificatoImmatr.setText("");
		this.jTextFieldTitoloPossesso.setText("");
		// Period rows start at "0", which doSave accepts without a sheet and loadModelFromUI does
		// not count as a filled row.
		for (int i = 0; i < arrayLitriConsumati.length; i++) {
			arrayLitriConsumati[i].setText("0");
			arrayImportoACredito[i].setText("0");
		}
		this.jTextFieldTOTLitriConsumati.setText("0");
		this.jTextFieldTOTACredito.setText("0");
		this.jTextFieldBIC.setText("");
		this.jTextFieldCCN.setText("");
		this.jTextFieldCCP.setText("");
		this.jTextFieldCittaPanelloComunitario.setText("");
		this.jTextFieldCodABI.setText("");
		this.jTextFieldCodCAB.setText("");
		this.jTextFieldDenominazione.setText("");
		this.jTextFieldIban.setText("");
		this.jTextFieldIndirizzoPannelloComunitario.setText("");
		this.jTextFieldIndirizzoSedeAmm.setText("");
		this.jTextFieldIndirizzoSedeLegale.setText("");
		this.jTextFieldTOTACredito.setText("");
		this.jTextFieldTitoloPossesso.setText("");
		this.jTextFieldTOTLitriConsumati.setText("");
		this.jComboBoxPeriodo.setSelectedIndex(-1);
		// A new declaration defaults to own-account transport and F24 offset, so IBAN and BIC
		// start disabled.
		this.jRadioButtonContoProprioAutoTraspMerci.setSelected(true);
		this.jRadioButtonModalitaPrescelta.setSelected(true);
		// Each reference combo is reloaded from ComboDataSource and left with no selection, so the
		// user has to choose explicitly.
		ComboUtil.setValues(this.jComboBoxComunatario, ComboDataSource
				.getInstance().getStati());
		this.jComboBoxComunatario.setSelectedIndex(-1);
		ComboUtil.setValues(this.jComboBoxUfficio, ComboDataSource
				.getInstance().getUffici());
		this.jComboBoxUfficio.setSelectedIndex(-1);
		ComboUtil.setValues(this.jComboBoxNellaQualitaDi, ComboDataSource
				.getInstance().getQualificheDichiarante());
		this.jComboBoxNellaQualitaDi.setSelectedIndex(-1);
		ComboUtil.setValues(this.jComboBoxTipoEsercente, ComboDataSource
				.getInstance().getEsercenti());
		this.jComboBoxTipoEsercente.setSelectedIndex(-1);
		ComboUtil.setValues(this.jComboBoxCodAttivita, ComboDataSource
				.getInstance().getAttivitaLista());
		this.jComboBoxCodAttivita.setSelectedIndex(643);
		ComboUtil.setValues(this.jComboBoxProvinciaSedeLegale,
				ComboDataSource.getInstance().getProvince());
		// Each province combo is filled, and the municipality list is loaded for whichever
		// province ComboUtil leaves selected. All four selections are then cleared.
		String codiceProvincia = ((TipoProvincia) this.jComboBoxProvinciaSedeLegale
				.getSelectedItem()).getCodice();
		ComboUtil.setValues(this.jComboBoxComuneSedeLegale, ComboDataSource
				.getInstance().getComuni(codiceProvincia));
		ComboUtil.setValues(this.jComboBoxProvinciaSedeAmm, ComboDataSource
				.getInstance().getProvince());
		codiceProvincia = ((TipoProvincia) this.jComboBoxProvinciaSedeAmm
				.getSelectedItem()).getCodice();
		ComboUtil.setValues(this.jComboBoxComuneSedeAmm, ComboDataSource
				.getInstance().getComuni(codiceProvincia));
		this.jComboBoxComuneSedeAmm.setSelectedIndex(-1);
		this.jComboBoxComuneSedeLegale.setSelectedIndex(-1);
		this.jComboBoxProvinciaSedeAmm.setSelectedIndex(-1);
		this.jComboBoxProvinciaSedeLegale.setSelectedIndex(-1);
		// The listeners come back only after the selections are cleared, so clearing does not
		// trigger municipality reloads.
		jComboBoxComuneSedeAmm.addActionListener(this);
		jComboBoxComuneSedeLegale.addActionListener(this);
		jComboBoxProvinciaSedeAmm.addActionListener(this);
		jComboBoxProvinciaSedeLegale.addActionListener(this);
		// Fresh empty sheets replace the old ones, so nothing carries over from the previous
		// declaration.
		initQuadri();
		// New declarations start as national, with the Euro 2 box unticked, so the user must tick
		// it before saving or printing.
		this.jCheckBoxNazionale.setSelected(true);
		this.jCheckBoxEuroZero.setSelected(false);
		validateProspettoNazionale();
	}

	public void setToolTipText(String text) {
		// Overrides the frame's tooltip setter so that the text goes to the child components of
		// the hidden period combo instead of the frame.
		Component[] c = jComboBoxPeriodo.getComponents();
		for (int k = 0; k < c.length; k++) {
			if (c[k] instanceof JComponent) {
				((JComponent) c[k]).setToolTipText(text);
			}
		}
	}

	/**
	 * All'uscita da un campo litri calcola l'importo a credito del periodo,
	 * poi aggiorna i totali.
	 */
	public void focusLost(FocusEvent e) {
		try {
			Object sorgente = e.getSource();
			// Looks for the period row that owns the field losing focus. The litres array and the
			// amount array have the same length, so either bound works.
			for (int i = 0; i < arrayImportoACredito.length; i++) {
				JTextField litri = arrayLitriConsumati[i];
				JTextField importi = arrayImportoACredito[i];
				double aliquota = arrayAliquote[i];
				double perc = arrayPercentualeDecurtazione[i];
				// Leaving a litres field prices it: litres times rate, less the reduction
				// percentage of that product, rounded half-up to the amount field's decimal
				// places. 1000 litres at rate 0.2 with a 15% cut gives 200 - 30 = 170 at the
				// configured scale.
				if (sorgente == litri) {
					// A cleared litres field is reset to "0" before it is parsed.
					if (litri.getText().trim().length() == 0) {
						litri.setText("0");
					}
					// The rate is converted through its shortest decimal string (0.2 stays 0.2).
					// The setScale call below is what trims the product to a fixed number of
					// decimals.
					BigDecimal importo = new BigDecimal(litri.getText())
							.multiply(BigDecimal.valueOf(aliquota));
					if (perc > 0.0) {
						// Dividing a finite decimal by 100 always gives an exact result, so divide
						// needs no rounding mode here.
						BigDecimal importoPerc = importo.multiply(
								new BigDecimal(perc)).divide(
								new BigDecimal(100));
						importo = importo.subtract(importoPerc);
					}
					importo = importo.setScale(
							Frontespizio.getDimImportoAcreditoA1Dec(),
							BigDecimal.ROUND_HALF_UP);
					importi.setText(importo.toString());
					// Only the matching row is handled; the loop stops there.
					break;
				}
				// Leaving an amount field only puts back "0" when it is blank. A typed amount is
				// kept, and the totals are still recomputed.
				if (sorgente == importi) {
					if (importi.getText().trim().equals("")) {
						importi.setText("0");
					}
					break;
				}
			}
			// Leaving the credit total only fills a blank with "0" and returns before the totals
			// are recomputed, so the total's own text is not replaced by the row sum.
			if (sorgente == getJTextFieldTOTACredito()) {
				if (getJTextFieldTOTACredito().getText().trim().equals("")) {
					getJTextFieldTOTACredito().setText("0");
				}
				return;
			}
		} catch (NumberFormatException ex) {
			// valore non numerico: si procede con l'aggiornamento dei totali
		}
		// Every focus loss that did not return above recomputes both totals from the rows.
		aggiornaTotaliSuiDatiContabili();
	}

	private void validaCampiDatiContabili() {
		// IBAN and BIC can be edited only while the European-account refund is selected. Switching
		// to the other mode also empties both, so no leftover text stays on screen.
		if (getJRadioButton62().isSelected()) {
			this.jTextFieldIban.setEditable(true);
			this.jTextFieldIban.setEnabled(true);
			this.jTextFieldBIC.setEditable(true);
			this.jTextFieldBIC.setEnabled(true);
		} else {
			this.jTextFieldIban.setEditable(false);
			this.jTextFieldIban.setEnabled(false);
			this.jTextFieldBIC.setEditable(false);
			this.jTextFieldBIC.setEnabled(false);
			clearCoordinateBancarueEuropee();
		}
	}

	private void validateButtonGroupDatiContabili() {
		if (this.jRadioButtonCoordinatePostaliNaz.isSelected()) {
			this.jTextFieldCodABI.setEditable(true);
			this.jTextFieldCodABI.setEnabled(true);
		}
	}

	private void clearCoordinateBancarieNazionali() {
		this.jTextFieldCodABI.setText("");
		this.jTextFieldCodCAB.setText("");
		this.jTextFieldCCN.setText("");
	}

	private void clearCoordinatePostaliNazionali() {
		this.jTextFieldCCP.setText("");
	}

	private void clearCoordinateBancarueEuropee() {
		this.jTextFieldBIC.setText("");
		this.jTextFieldIban.setText("");
	}

	/**
	 * Ricalcola i totali di litri e importi sommando i valori dei periodi.
	 */
	protected void aggiornaTotaliSuiDatiContabili() {
		// Sums every period row, counting blanks as zero, and writes both totals. Litres add as
		// integers. The credit keeps the largest scale among the rows, so 10.5 plus 3.25 shows
		// 13.75.
		BigInteger totaleLitri = new BigInteger("0");
		BigDecimal totaleImporto = new BigDecimal("0");
		for (int i = 0; i < arrayImportoACredito.length; i++) {
			JTextField litri = arrayLitriConsumati[i];
			JTextField importi = arrayImportoACredito[i];
			String strLitri = litri.getText().trim();
			if (strLitri.length() == 0) {
				strLitri = "0";
			}
			totaleLitri = new BigInteger(totaleLitri.toString())
					.add(new BigInteger(strLitri));
			String strImporti = importi.getText().trim();
			if (strImporti.length() == 0) {
				strImporti = "0";
			}
			totaleImporto = new BigDecimal(totaleImporto.toString())
					.add(new BigDecimal(strImporti));
		}
		getJTextFieldTOTLitriConsumati().setText(totaleLitri.toString());
		getJTextFieldTOTACredito().setText(totaleImporto.toString());
	}

	/**
	 * This method initializes mainPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getMainPanel() {
		// Builds the container with the form only once. initialize calls this so every component
		// exists, even though setStartupPanel replaces the content right after.
		if (mainPanel == null) {
			mainPanel = new JPanel();
			mainPanel.setLayout(new BorderLayout());
			mainPanel.add(getJToolBar(), BorderLayout.NORTH);
			mainPanel.add(getWorkPanel(), BorderLayout.CENTER);

		}
		return mainPanel;
	}

	/**
	 * This method initializes mainMenuBar
	 * 
	 * @return javax.swing.JMenuBar
	 */
	protected JMenuBar getMainMenuBar() {
		// Menus are added in order: Dichiarazione, Interchange, whatever LAFManager adds for the
		// look and feel, then help.
		if (mainMenuBar == null) {
			mainMenuBar = new JMenuBar();
			mainMenuBar.add(getFileMenu());
			mainMenuBar.add(getInterchange());

			LAFManager.getInstance().initLookMenu(mainMenuBar, this);

			mainMenuBar.add(getHelpMenu());
		}
		return mainMenuBar;
	}

	/**
	 * This method initializes jMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	protected JMenu getFileMenu() {
		if (fileMenu == null) {
			fileMenu = new JMenu();
			fileMenu.setText("Dichiarazione");
			fileMenu.setMnemonic(KeyEvent.VK_F);

			// The items are built from the shared action objects, so menu and toolbar entries
			// share each action's state.
			JMenuItem menuItem = fileMenu.add(newAction);
			menuItem = fileMenu.add(openAction);
			menuItem = fileMenu.add(sendAction);
			fileMenu.addSeparator();
			menuItem = fileMenu.add(exitAction);
		}
		return fileMenu;
	}

	/**
	 * This method initializes jMenu1
	 * 
	 * @return javax.swing.JMenu
	 */
	protected JMenu getHelpMenu() {
		if (helpMenu == null) {
			helpMenu = new JMenu();
			helpMenu.setText("?");

			helpMenu.add(helpAction);
			helpMenu.add(aboutAction);
		}
		return helpMenu;
	}

	/**
	 * This method initializes jMenu2
	 * 
	 * @return javax.swing.JMenu
	 */
	protected JMenu getInterchange() {
		if (InterchMenu == null) {
			InterchMenu = new JMenu();
			InterchMenu.setText("Interchange");
			InterchMenu.setMnemonic(KeyEvent.VK_F);

			JMenuItem menuItem = InterchMenu.add(interchangeAction);

		}
		return InterchMenu;
	}

	/**
	 * This method initializes workPanel
	 * 
	 * @return javax.swing.JPanel
	 */

	protected JPanel getWorkPanel() {
		if (workPanel == null) {
			workPanel = new JPanel();
			// Absolute layout: every child places itself with setBounds in design units scaled by
			// RealDim.
			workPanel.setLayout(null);
			workPanel.add(getJLabel(), null);
			workPanel.add(getJComboBoxUfficio(), null);
			workPanel.add(getJLabel1(), null);
			workPanel.add(getJTextFieldAnno(), null);
			workPanel.add(getJLabel2(), null);
			// la combo del periodo viene creata ma non mostrata
			getJComboBoxPeriodo();
			// A read-only text field at the same position as the hidden combo shows the period
			// description and the year.
			workPanel.add(getJTextFieldPeriodo(), null);
			workPanel.add(getJPanel(), null);
			workPanel.add(getJPanel1(), null);
			workPanel.add(getJButtonChiudi(), null);
			workPanel.add(getJButtonStampa(), null);
			workPanel.add(getJButtonSave(), null);
			workPanel.add(getJButtonSaveAs(), null);
			workPanel.add(getJPanel3(), null);
			workPanel.setDoubleBuffered(false);
			workPanel.setToolTipText("");
		}
		return workPanel;
	}

	/**
	 * This method initializes jToolBar
	 * 
	 * @return javax.swing.JToolBar
	 */
	protected JToolBar getJToolBar() {
		if (jToolBar == null) {
			jToolBar = new JToolBar();
			jToolBar.setBounds(0, 0, 794, 4);
			// The toolbar offers only New, Open and Exit; Send and the help entries are reached
			// from the menus.
			jToolBar.add(newAction);
			jToolBar.add(openAction);
			jToolBar.addSeparator();
			jToolBar.addSeparator();
			jToolBar.add(exitAction);
		}
		return jToolBar;
	}

	/**
	 * This method initializes startupPanel
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getStartupPanel() {
		if (startupPanel == null) {
			startupPanel = new JPanel();
			startupPanel.setLayout(new BorderLayout());
			startupPanel.add(getJLabelIcon(), BorderLayout.CENTER);
			startupPanel.setBounds(RealDim.getAbsoluteXValue(5),
					RealDim.getAbsoluteYValue(559),
					RealDim.getAbsoluteXValue(799),
					RealDim.getAbsoluteYValue(530));
		}
		return startupPanel;
	}

	/**
	 * This method initializes JLabelIcon
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelIcon() {
		if (JLabelIcon == null) {
			JLabelIcon = new JLabel();
			JLabelIcon.setText("");
			// The startup image is loaded from the classpath resource path given here.
			JLabelIcon.setIcon(new ImageIcon(getClass().getResource(
					"/it/zallavo/dogane/accise/ui/icons/Repub.jpg")));
			JLabelIcon.setHorizontalAlignment(SwingConstants.CENTER);
			JLabelIcon.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return JLabelIcon;
	}

	/**
	 * This method initializes jLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setBounds(RealDim.getAbsoluteXValue(33),
					RealDim.getAbsoluteYValue(15),
					RealDim.getAbsoluteXValue(53),
					RealDim.getAbsoluteYValue(21));
			jLabel.setText("Ufficio");
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLabel;
	}

	/**
	 * This method initializes jComboBoxUfficio
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxUfficio() {
		if (jComboBoxUfficio == null) {
			jComboBoxUfficio = new JComboBox();
			jComboBoxUfficio.setBounds(RealDim.getAbsoluteXValue(97),
					RealDim.getAbsoluteYValue(16),
					RealDim.getAbsoluteXValue(129),
					RealDim.getAbsoluteYValue(17));
		}
		return jComboBoxUfficio;
	}

	/**
	 * This method initializes jLabel1
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1() {
		if (jLabel1 == null) {
			jLabel1 = new JLabel();
			jLabel1.setBounds(RealDim.getAbsoluteXValue(230),
					RealDim.getAbsoluteYValue(16),
					RealDim.getAbsoluteXValue(125),
					RealDim.getAbsoluteYValue(20));
			jLabel1.setText("Anno di riferimento");
			jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel1;
	}

	/**
	 * This method initializes jTextFieldAnno
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldAnno() {
		if (jTextFieldAnno == null) {
			jTextFieldAnno = new JTextField();
			// The year is filled from the resources and cannot be edited. clearUI and
			// loadUIFromModel set it again whenever the form is reset or loaded.
			jTextFieldAnno.setText(getAnnoRiferimento());
			jTextFieldAnno.setEditable(false);
			jTextFieldAnno.setBounds(RealDim.getAbsoluteXValue(360),
					RealDim.getAbsoluteYValue(16),
					RealDim.getAbsoluteXValue(95),
					RealDim.getAbsoluteYValue(20));
			jTextFieldAnno
					.setDocument(new BigIntegerDocument(Frontespizio
							.getDimAnnoDic()));
		}
		return jTextFieldAnno;
	}

	/**
	 * This method initializes jLabel2
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel2() {
		if (jLabel2 == null) {
			jLabel2 = new JLabel();
			jLabel2.setBounds(RealDim.getAbsoluteXValue(472),
					RealDim.getAbsoluteYValue(16),
					RealDim.getAbsoluteXValue(91),
					RealDim.getAbsoluteYValue(19));
			jLabel2.setText("Periodo");
			jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLabel2;
	}

	/**
	 * This method initializes jComboBoxPeriodo
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxPeriodo() {
		if (jComboBoxPeriodo == null) {
			jComboBoxPeriodo = new JComboBox();
			jComboBoxPeriodo.setBounds(RealDim.getAbsoluteXValue(567),
					RealDim.getAbsoluteYValue(16),
					RealDim.getAbsoluteXValue(135),
					RealDim.getAbsoluteYValue(17));
			// Selections reach validateProspettoInBasePeriodo through actionPerformed.
			jComboBoxPeriodo.addActionListener(this);
		}
		return jComboBoxPeriodo;
	}

	/**
	 * This method initializes jTextFieldPeriodo
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldPeriodo() {
		if (jTextFieldPeriodo == null) {
			// The text is the period description from the resources followed by the year.
			jTextFieldPeriodo = new JTextField(getPeriodo() + " "
					+ getAnnoRiferimento());
			jTextFieldPeriodo.setEditable(false);
			jTextFieldPeriodo.setBounds(RealDim.getAbsoluteXValue(567),
					RealDim.getAbsoluteYValue(16),
					RealDim.getAbsoluteXValue(150),
					RealDim.getAbsoluteYValue(17));
		}
		return jTextFieldPeriodo;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.add(getJLabel4(), null);
			jPanel.add(getJTextFieldCognome(), null);
			jPanel.add(getJLabel5(), null);
			jPanel.add(getJTextFieldNome(), null);
			jPanel.add(getJLabel6(), null);
			jPanel.add(getJTextFieldCodFiscale(), null);
			jPanel.add(getJLabel7(), null);
			jPanel.add(getJComboBoxNellaQualitaDi(), null);
			jPanel.setBounds(RealDim.getAbsoluteXValue(18),
					RealDim.getAbsoluteYValue(50),
					RealDim.getAbsoluteXValue(765),
					RealDim.getAbsoluteYValue(85));
			jPanel.setBackground(Color.lightGray);
			jPanel
					.setBorder(javax.swing.BorderFactory
							.createTitledBorder(
									null,
									"Presentata e sottoscritta sotto la propria responsabilità, da",
									TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION, new Font(
											"Dialog", Font.BOLD, 12),
									java.awt.Color.black));
		}
		return jPanel;
	}

	/**
	 * This method initializes jLabel4
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel4() {
		if (jLabel4 == null) {
			jLabel4 = new JLabel();
			jLabel4.setBounds(RealDim.getAbsoluteXValue(6),
					RealDim.getAbsoluteYValue(23),
					RealDim.getAbsoluteXValue(84),
					RealDim.getAbsoluteYValue(19));
			jLabel4.setText("Cognome");
		}
		return jLabel4;
	}

	/**
	 * This method initializes jTextFieldCognome
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldCognome() {
		if (jTextFieldCognome == null) {
			jTextFieldCognome = new JTextField();
			jTextFieldCognome.setBounds(RealDim.getAbsoluteXValue(95),
					RealDim.getAbsoluteYValue(23),
					RealDim.getAbsoluteXValue(275),
					RealDim.getAbsoluteYValue(19));
			// Each input field gets a StringDocument, BigIntegerDocument or BigDecimalDocument
			// built from the matching Frontespizio size, which ties what can be typed to that
			// model field.
			jTextFieldCognome
					.setDocument(new StringDocument(
							Frontespizio
									.getDimCognomeRappresentanteDichiarazione()));
		}
		return jTextFieldCognome;
	}

	/**
	 * This method initializes jLabel5
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel5() {
		if (jLabel5 == null) {
			jLabel5 = new JLabel();
			jLabel5.setBounds(RealDim.getAbsoluteXValue(403),
					RealDim.getAbsoluteYValue(23),
					RealDim.getAbsoluteXValue(65),
					RealDim.getAbsoluteYValue(16));
			jLabel5.setText("Nome");
			jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLabel5;
	}

	/**
	 * This method initializes jTextFieldNome
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldNome() {
		if (jTextFieldNome == null) {
			jTextFieldNome = new JTextField();
			jTextFieldNome.setBounds(RealDim.getAbsoluteXValue(475),
					RealDim.getAbsoluteYValue(23),
					RealDim.getAbsoluteXValue(275),
					RealDim.getAbsoluteYValue(19));
			jTextFieldNome
					.setDocument(new StringDocument(
							Frontespizio.getDimNomeRappresentanteDichiarazione()));
		}
		return jTextFieldNome;
	}

	/**
	 * This method initializes jLabel6
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel6() {
		if (jLabel6 == null) {
			jLabel6 = new JLabel();
			jLabel6.setBounds(RealDim.getAbsoluteXValue(7),
					RealDim.getAbsoluteYValue(52),
					RealDim.getAbsoluteXValue(84),
					RealDim.getAbsoluteYValue(20));
			jLabel6.setText("Codice Fiscale");
		}
		return jLabel6;
	}

	/**
	 * This method initializes jTextFieldCodFiscale
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldCodFiscale() {
		if (jTextFieldCodFiscale == null) {
			jTextFieldCodFiscale = new JTextField();
			jTextFieldCodFiscale.setBounds(RealDim.getAbsoluteXValue(96),
					RealDim.getAbsoluteYValue(53),
					RealDim.getAbsoluteXValue(275),
					RealDim.getAbsoluteYValue(19));
			// The document size comes from Frontespizio, while checkAllParameter separately
			// requires exactly 16 characters.
			jTextFieldCodFiscale
					.setDocument(new StringDocument(
							Frontespizio
									.getDimCodicefiscaleRappresentanteDichiarazione()));
		}
		return jTextFieldCodFiscale;
	}

	/**
	 * This method initializes jLabel7
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel7() {
		if (jLabel7 == null) {
			jLabel7 = new JLabel();
			jLabel7.setBounds(RealDim.getAbsoluteXValue(395),
					RealDim.getAbsoluteYValue(50),
					RealDim.getAbsoluteXValue(84),
					RealDim.getAbsoluteYValue(21));
			jLabel7.setText("Nella qualità di");
		}
		return jLabel7;
	}

	/**
	 * This method initializes jComboBoxNellaQualitaDi
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxNellaQualitaDi() {
		if (jComboBoxNellaQualitaDi == null) {
			jComboBoxNellaQualitaDi = new JComboBox();
			jComboBoxNellaQualitaDi.setBounds(RealDim.getAbsoluteXValue(474),
					RealDim.getAbsoluteYValue(55),
					RealDim.getAbsoluteXValue(275),
					RealDim.getAbsoluteYValue(17));
		}
		return jComboBoxNellaQualitaDi;
	}

	/**
	 * This method initializes jPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setLayout(null);
			jPanel1.add(getJTabbedPane(), null);
			jPanel1.setBounds(RealDim.getAbsoluteXValue(19),
					RealDim.getAbsoluteYValue(140),
					RealDim.getAbsoluteXValue(764),
					RealDim.getAbsoluteYValue(306));
			jPanel1.setBackground(Color.lightGray);
		}
		return jPanel1;
	}

	/**
	 * This method initializes jTabbedPane
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	private JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			jTabbedPane.addTab("Dati Impresa", null, getJPanel2(), null);
			jTabbedPane.addTab("Dati Contabili", null, getJPanel4(), null);
			jTabbedPane.setBounds(6, 9, 749, 303);
			jTabbedPane.setBounds(RealDim.getAbsoluteXValue(6),
					RealDim.getAbsoluteYValue(5),
					RealDim.getAbsoluteXValue(749),
					RealDim.getAbsoluteYValue(296));
			jTabbedPane.setBorder(BorderFactory.createLineBorder(Color.black,
					1));
			jTabbedPane.setName("");
			jTabbedPane.setDoubleBuffered(true);
			jTabbedPane.setToolTipText("");
		}
		return jTabbedPane;
	}

	/**
	 * This method initializes jPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			jPanel2 = new JPanel();
			jPanel2.setLayout(null);
			jPanel2.add(getJLabel8(), null);
			jPanel2.add(getJTextFieldPartitaIva(), null);
			jPanel2.add(getJLabel9(), null);
			jPanel2.add(getJCheckBoxNazionale(), null);
			jPanel2.add(getJLabel10(), null);
			jPanel2.add(getJComboBoxComunatario(), null);
			jPanel2.add(getJLabel11(), null);
			jPanel2.add(getJTextFieldDenominazione(), null);
			jPanel2.add(getJLabel12(), null);
			jPanel2.add(getJComboBoxTipoEsercente(), null);
			jPanel2.add(getJPanel31(), null);
			jPanel2.add(getJLabel22(), null);
			jPanel2.add(getJComboBoxCodAttivita(), null);
			jPanel2.add(getJLabel23(), null);
			jPanel2.add(getJRadioButtonContoProprioAutoTraspMerci(), null);
			jPanel2.add(getJRadioButtonContoTerziAutoTraspMerci(), null);
			jPanel2.add(getJLabel24(), null);
			jPanel2.add(getJTextFieldEstremiLicenza(), null);
			jPanel2.add(getJLabel25(), null);
			jPanel2.add(getJLabel26(), null);
			jPanel2.add(getJTextFieldCertificatoImmatr(), null);
			jPanel2.add(getJLabel27(), null);
			jPanel2.add(getJTextFieldTitoloPossesso(), null);
			jPanel2.add(getJCheckBoxEuroZero(), null);
			jPanel2.add(getJPanel6(), null);
			jPanel2.add(getJPanelComunitario(), null);
			jPanel2.setBorder(BorderFactory.createLineBorder(Color.black, 1));
		}
		return jPanel2;
	}

	/**
	 * This method initializes jLabel8
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel8() {
		if (jLabel8 == null) {
			jLabel8 = new JLabel();
			jLabel8.setBounds(RealDim.getAbsoluteXValue(6),
					RealDim.getAbsoluteYValue(6),
					RealDim.getAbsoluteXValue(77),
					RealDim.getAbsoluteYValue(12));
			jLabel8.setText("Partita Iva");
		}
		return jLabel8;
	}

	/**
	 * This method initializes jTextFieldPartitaIva
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldPartitaIva() {
		if (jTextFieldPartitaIva == null) {
			jTextFieldPartitaIva = new JTextField();
			jTextFieldPartitaIva.setBounds(RealDim.getAbsoluteXValue(86),
					RealDim.getAbsoluteYValue(5),
					RealDim.getAbsoluteXValue(185),
					RealDim.getAbsoluteYValue(17));
			// The same field serves national and foreign traders; only a national trader must give
			// 11 characters.
			jTextFieldPartitaIva
					.setDocument(new StringDocument(
							Frontespizio.getDimPartitaIvaItaliana()));
		}
		return jTextFieldPartitaIva;
	}

	/**
	 * This method initializes jLabel9
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel9() {
		if (jLabel9 == null) {
			jLabel9 = new JLabel();
			jLabel9.setBounds(RealDim.getAbsoluteXValue(278),
					RealDim.getAbsoluteYValue(5),
					RealDim.getAbsoluteXValue(61),
					RealDim.getAbsoluteYValue(14));
			jLabel9.setText("Esercente");
		}
		return jLabel9;
	}

	/**
	 * This method initializes jCheckBoxNazionale
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxNazionale() {
		if (jCheckBoxNazionale == null) {
			jCheckBoxNazionale = new JCheckBox();
			jCheckBoxNazionale.setBounds(RealDim.getAbsoluteXValue(345),
					RealDim.getAbsoluteYValue(5),
					RealDim.getAbsoluteXValue(81),
					RealDim.getAbsoluteYValue(17));
			jCheckBoxNazionale.setText("Nazionale");
			// Clicks reach actionPerformed, which calls validateProspettoNazionale.
			jCheckBoxNazionale.addActionListener(this);
		}
		return jCheckBoxNazionale;
	}

	/**
	 * This method initializes jLabel10
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel10() {
		if (jLabel10 == null) {
			jLabel10 = new JLabel();
			jLabel10.setBounds(RealDim.getAbsoluteXValue(446),
					RealDim.getAbsoluteYValue(5),
					RealDim.getAbsoluteXValue(110),
					RealDim.getAbsoluteYValue(14));
			jLabel10.setText("Comunitario");
			jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel10;
	}

	/**
	 * This method initializes jComboBoxComunatario
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxComunatario() {
		if (jComboBoxComunatario == null) {
			jComboBoxComunatario = new JComboBox();
			jComboBoxComunatario.setBounds(RealDim.getAbsoluteXValue(562),
					RealDim.getAbsoluteYValue(5),
					RealDim.getAbsoluteXValue(169),
					RealDim.getAbsoluteYValue(17));
			// Focus, not selection, drives the foreign layout: entering this combo calls
			// validateProspettoComunitario through focusGained.
			jComboBoxComunatario.addFocusListener(this);
		}
		return jComboBoxComunatario;
	}

	/**
	 * This method initializes jLabel11
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel11() {
		if (jLabel11 == null) {
			jLabel11 = new JLabel();
			jLabel11.setBounds(RealDim.getAbsoluteXValue(7),
					RealDim.getAbsoluteYValue(25),
					RealDim.getAbsoluteXValue(104),
					RealDim.getAbsoluteYValue(16));
			jLabel11.setText("Denominazione");
		}
		return jLabel11;
	}

	/**
	 * This method initializes jTextFieldDenominazione
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldDenominazione() {
		if (jTextFieldDenominazione == null) {
			jTextFieldDenominazione = new JTextField();
			jTextFieldDenominazione.setBounds(RealDim.getAbsoluteXValue(118),
					RealDim.getAbsoluteYValue(25),
					RealDim.getAbsoluteXValue(614),
					RealDim.getAbsoluteYValue(17));
			jTextFieldDenominazione.setDocument(new StringDocument(
					Frontespizio.getDimDenominazione()));
		}
		return jTextFieldDenominazione;
	}

	/**
	 * This method initializes jLabel12
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel12() {
		if (jLabel12 == null) {
			jLabel12 = new JLabel();
			jLabel12.setBounds(RealDim.getAbsoluteXValue(8),
					RealDim.getAbsoluteYValue(46),
					RealDim.getAbsoluteXValue(102),
					RealDim.getAbsoluteYValue(14));
			jLabel12.setText("Tipo Esercente");
		}
		return jLabel12;
	}

	/**
	 * This method initializes jComboBoxTipoEsercente
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxTipoEsercente() {
		if (jComboBoxTipoEsercente == null) {
			jComboBoxTipoEsercente = new JComboBox();
			jComboBoxTipoEsercente.setBounds(RealDim.getAbsoluteXValue(117),
					RealDim.getAbsoluteYValue(45),
					RealDim.getAbsoluteXValue(616),
					RealDim.getAbsoluteYValue(17));
		}
		return jComboBoxTipoEsercente;
	}

	/**
	 * This method initializes jPanel31
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel31() {
		if (jPanel31 == null) {
			jPanel31 = new JPanel();
			jPanel31.setLayout(null);
			jPanel31.add(getJLabel14(), null);
			jPanel31.add(getJComboBoxProvinciaSedeLegale(), null);
			jPanel31.add(getJLabel15(), null);
			jPanel31.add(getJComboBoxComuneSedeLegale(), null);
			jPanel31.add(getJLabel16(), null);
			jPanel31.add(getJTextFieldIndirizzoSedeLegale(), null);
			jPanel31.setBounds(8, 65, 733, 43);
			// These scaled bounds replace the raw ones set on the line above.
			jPanel31.setBounds(RealDim.getAbsoluteXValue(8),
					RealDim.getAbsoluteYValue(65),
					RealDim.getAbsoluteXValue(733),
					RealDim.getAbsoluteYValue(43));
			jPanel31.setBackground(Color.lightGray);
			jPanel31.setBorder(javax.swing.BorderFactory.createTitledBorder(
					null, "Sede legale", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, null, null));
		}
		return jPanel31;
	}

	/**
	 * This method initializes jLabel14
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel14() {
		if (jLabel14 == null) {
			jLabel14 = new JLabel();
			jLabel14.setBounds(RealDim.getAbsoluteXValue(7),
					RealDim.getAbsoluteYValue(20),
					RealDim.getAbsoluteXValue(57),
					RealDim.getAbsoluteYValue(17));
			jLabel14.setText("Provincia");
		}
		return jLabel14;
	}

	/**
	 * This method initializes jComboBoxProvinciaSedeLegale
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxProvinciaSedeLegale() {
		if (jComboBoxProvinciaSedeLegale == null) {
			jComboBoxProvinciaSedeLegale = new JComboBox();
			jComboBoxProvinciaSedeLegale.setBounds(RealDim
					.getAbsoluteXValue(70), RealDim.getAbsoluteYValue(20),
					RealDim.getAbsoluteXValue(155), RealDim
							.getAbsoluteYValue(17));
			// A province change reloads the municipalities through updateComboDic.
			jComboBoxProvinciaSedeLegale.addActionListener(this);
		}
		return jComboBoxProvinciaSedeLegale;
	}

	/**
	 * This method initializes jLabel15
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel15() {
		if (jLabel15 == null) {
			jLabel15 = new JLabel();
			jLabel15.setBounds(RealDim.getAbsoluteXValue(238),
					RealDim.getAbsoluteYValue(20),
					RealDim.getAbsoluteXValue(61),
					RealDim.getAbsoluteYValue(15));
			jLabel15.setText("Comune");
		}
		return jLabel15;
	}

	/**
	 * This method initializes jComboBoxComuneSedeLegale
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxComuneSedeLegale() {
		if (jComboBoxComuneSedeLegale == null) {
			jComboBoxComuneSedeLegale = new JComboBox();
			jComboBoxComuneSedeLegale.addActionListener(this);
			jComboBoxComuneSedeLegale.setBounds(RealDim
					.getAbsoluteXValue(296), RealDim.getAbsoluteYValue(20),
					RealDim.getAbsoluteXValue(87), RealDim
							.getAbsoluteYValue(17));
			// The renderer also puts the highlighted municipality name in the list's tooltip,
			// which helps because the combo is only 87 design units wide.
			jComboBoxComuneSedeLegale
					.setRenderer(new ComuneComboBoxRenderer());
		}

		return jComboBoxComuneSedeLegale;
	}

	/**
	 * This method initializes jLabel16
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel16() {
		if (jLabel16 == null) {
			jLabel16 = new JLabel();
			jLabel16.setBounds(RealDim.getAbsoluteXValue(390),
					RealDim.getAbsoluteYValue(20),
					RealDim.getAbsoluteXValue(56),
					RealDim.getAbsoluteYValue(17));
			jLabel16.setText("Indirizzo");
			jLabel16.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel16.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel16;
	}

	/**
	 * This method initializes jTextFieldIndirizzoSedeLegale
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldIndirizzoSedeLegale() {
		if (jTextFieldIndirizzoSedeLegale == null) {
			jTextFieldIndirizzoSedeLegale = new JTextField();
			jTextFieldIndirizzoSedeLegale.setBounds(RealDim
					.getAbsoluteXValue(444), RealDim.getAbsoluteYValue(20),
					RealDim.getAbsoluteXValue(284), RealDim
							.getAbsoluteYValue(17));
			jTextFieldIndirizzoSedeLegale
					.setDocument(new StringDocument(
							Frontespizio.getDimIndirizzoSedeLegale()));
		}
		return jTextFieldIndirizzoSedeLegale;
	}

	/**
	 * This method initializes jLabel22
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel22() {
		if (jLabel22 == null) {
			jLabel22 = new JLabel();
			jLabel22.setBounds(RealDim.getAbsoluteXValue(8),
					RealDim.getAbsoluteYValue(166),
					RealDim.getAbsoluteXValue(90),
					RealDim.getAbsoluteYValue(17));
			jLabel22.setText("Codice Attivita");
		}
		return jLabel22;
	}

	/**
	 * This method initializes jComboBoxCodAttivita
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxCodAttivita() {
		if (jComboBoxCodAttivita == null) {
			jComboBoxCodAttivita = new JComboBox();
			jComboBoxCodAttivita.setBounds(RealDim.getAbsoluteXValue(103),
					RealDim.getAbsoluteYValue(167),
					RealDim.getAbsoluteXValue(629),
					RealDim.getAbsoluteYValue(17));
		}
		return jComboBoxCodAttivita;
	}

	/**
	 * This method initializes jLabel23
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel23() {
		if (jLabel23 == null) {
			jLabel23 = new JLabel();
			jLabel23.setBounds(RealDim.getAbsoluteXValue(8),
					RealDim.getAbsoluteYValue(190),
					RealDim.getAbsoluteXValue(119),
					RealDim.getAbsoluteYValue(21));
			jLabel23.setText("Autotrasporto Merci");
		}
		return jLabel23;
	}

	/**
	 * This method initializes jRadioButtonContoProprioAutoTraspMerci
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButtonContoProprioAutoTraspMerci() {
		if (jRadioButtonContoProprioAutoTraspMerci == null) {
			jRadioButtonContoProprioAutoTraspMerci = new JRadioButton();
			jRadioButtonContoProprioAutoTraspMerci.setBounds(RealDim
					.getAbsoluteXValue(133), RealDim.getAbsoluteYValue(191),
					RealDim.getAbsoluteXValue(109), RealDim
							.getAbsoluteYValue(16));
			jRadioButtonContoProprioAutoTraspMerci.setText("Conto Proprio");
			// Both transport buttons share one group, so own account and third parties exclude
			// each other.
			buttonGroupAutotrasportoMerci
					.add(jRadioButtonContoProprioAutoTraspMerci);
		}
		return jRadioButtonContoProprioAutoTraspMerci;
	}

	/**
	 * This method initializes jRadioButtonContoTerziAutoTraspMerci
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButtonContoTerziAutoTraspMerci() {
		if (jRadioButtonContoTerziAutoTraspMerci == null) {
			jRadioButtonContoTerziAutoTraspMerci = new JRadioButton();
			jRadioButtonContoTerziAutoTraspMerci.setBounds(RealDim
					.getAbsoluteXValue(247), RealDim.getAbsoluteYValue(192),
					RealDim.getAbsoluteXValue(89), RealDim
							.getAbsoluteYValue(17));
			jRadioButtonContoTerziAutoTraspMerci.setText("Conto Terzi");
			buttonGroupAutotrasportoMerci
					.add(jRadioButtonContoTerziAutoTraspMerci);
		}
		return jRadioButtonContoTerziAutoTraspMerci;
	}

	/**
	 * This method initializes jLabel24
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel24() {
		if (jLabel24 == null) {
			jLabel24 = new JLabel();
			jLabel24.setBounds(RealDim.getAbsoluteXValue(7),
					RealDim.getAbsoluteYValue(214),
					RealDim.getAbsoluteXValue(472),
					RealDim.getAbsoluteYValue(16));
			jLabel24.setText("Estremi Licenza / Iscrizione Albo Trasportatori / Codic iden. Esercente comunitario");
		}
		return jLabel24;
	}

	/**
	 * This method initializes jTextFieldEstremiLicenza
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldEstremiLicenza() {
		if (jTextFieldEstremiLicenza == null) {
			jTextFieldEstremiLicenza = new JTextField();
			jTextFieldEstremiLicenza.setBounds(RealDim
					.getAbsoluteXValue(483), RealDim.getAbsoluteYValue(213),
					RealDim.getAbsoluteXValue(236), RealDim
							.getAbsoluteYValue(17));
			jTextFieldEstremiLicenza.setDocument(new StringDocument(
					Frontespizio.getDimEstremiLicenza()));
		}
		return jTextFieldEstremiLicenza;
	}

	/**
	 * This method initializes jLabel25
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel25() {
		if (jLabel25 == null) {
			jLabel25 = new JLabel();
			jLabel25.setBounds(RealDim.getAbsoluteXValue(7),
					RealDim.getAbsoluteYValue(235),
					RealDim.getAbsoluteXValue(105),
					RealDim.getAbsoluteYValue(17));
			jLabel25.setText("Numero Allegati :");
		}
		return jLabel25;
	}

	/**
	 * This method initializes jLabel26
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel26() {
		if (jLabel26 == null) {
			jLabel26 = new JLabel();
			jLabel26.setBounds(RealDim.getAbsoluteXValue(120),
					RealDim.getAbsoluteYValue(235),
					RealDim.getAbsoluteXValue(167),
					RealDim.getAbsoluteYValue(15));
			jLabel26.setText("Certificati di Immatricolazione");
			jLabel26.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		return jLabel26;
	}

	private JCheckBox getJCheckBoxEuroZero() {
		if (jCheckBoxEuroZero == null) {
			jCheckBoxEuroZero = new JCheckBox();
			jCheckBoxEuroZero.setBounds(RealDim.getAbsoluteXValue(7),
					RealDim.getAbsoluteYValue(255),
					RealDim.getAbsoluteXValue(605),
					RealDim.getAbsoluteYValue(17));
			jCheckBoxEuroZero
					.setText("Dichiara che il gasolio consumato, per cui si chiede il beneficio, non è stato impiegato per il rifornimento di veicoli di categoria Euro 2 o inferiore");
			// The box's state is read directly when validating and when copying the screen into
			// the model.
			jCheckBoxEuroZero.addActionListener(this);
		}
		return jCheckBoxEuroZero;
	}

	/**
	 * This method initializes jTextFieldCertificatoImmatr
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldCertificatoImmatr() {
		if (jTextFieldCertificatoImmatr == null) {
			jTextFieldCertificatoImmatr = new JTextField();
			jTextFieldCertificatoImmatr.setBounds(RealDim
					.getAbsoluteXValue(290), RealDim.getAbsoluteYValue(235),
					RealDim.getAbsoluteXValue(78), RealDim
							.getAbsoluteYValue(17));
			jTextFieldCertificatoImmatr
					.setDocument(new BigIntegerDocument(
							Frontespizio
									.getDimAllegatiCertificatiImmatricolazione()));
		}
		return jTextFieldCertificatoImmatr;
	}

	/**
	 * This method initializes jLabel27
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel27() {
		if (jLabel27 == null) {
			jLabel27 = new JLabel();
			jLabel27.setBounds(RealDim.getAbsoluteXValue(372),
					RealDim.getAbsoluteYValue(235),
					RealDim.getAbsoluteXValue(118),
					RealDim.getAbsoluteYValue(17));
			jLabel27.setText("Titoli di Possesso");
			jLabel27.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		return jLabel27;
	}

	/**
	 * This method initializes jTextFieldTitoloPossesso
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTitoloPossesso() {
		if (jTextFieldTitoloPossesso == null) {
			jTextFieldTitoloPossesso = new JTextField();
			jTextFieldTitoloPossesso.setBounds(RealDim
					.getAbsoluteXValue(483), RealDim.getAbsoluteYValue(235),
					RealDim.getAbsoluteXValue(125), RealDim
							.getAbsoluteYValue(17));
			jTextFieldTitoloPossesso
					.setDocument(new BigIntegerDocument(
							Frontespizio
									.getDimAllegatiCertificatiImmatricolazione()));
		}
		return jTextFieldTitoloPossesso;
	}

	/**
	 * This method initializes jButtonChiudi
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonChiudi() {
		if (jButtonChiudi == null) {
			jButtonChiudi = new JButton();
			jButtonChiudi.setBounds(RealDim.getAbsoluteXValue(657),
					RealDim.getAbsoluteYValue(477),
					RealDim.getAbsoluteXValue(126),
					RealDim.getAbsoluteYValue(34));
			jButtonChiudi.setText("Chiudi");
			jButtonChiudi.setHorizontalTextPosition(SwingConstants.CENTER);
			// Chiudi, Stampa, Salva and Salva Con Nome are told apart in actionPerformed by event
			// source, not by action command.
			jButtonChiudi.addActionListener(this);
		}
		return jButtonChiudi;
	}

	/**
	 * This method initializes jButtonStampa
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonStampa() {
		if (jButtonStampa == null) {
			jButtonStampa = new JButton();
			jButtonStampa.setBounds(RealDim.getAbsoluteXValue(524),
					RealDim.getAbsoluteYValue(477),
					RealDim.getAbsoluteXValue(126),
					RealDim.getAbsoluteYValue(34));

			jButtonStampa.setText("Stampa");
			jButtonStampa.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonStampa.addActionListener(this);
		}
		return jButtonStampa;
	}

	/**
	 * This method initializes jButtonSave
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonSave() {
		if (jButtonSave == null) {
			jButtonSave = new JButton();
			jButtonSave.setText("Salva");
			jButtonSave.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonSave.setBounds(RealDim.getAbsoluteXValue(392),
					RealDim.getAbsoluteYValue(477),
					RealDim.getAbsoluteXValue(126),
					RealDim.getAbsoluteYValue(34));
			jButtonSave.addActionListener(this);
		}
		return jButtonSave;
	}

	/**
	 * This method initializes jButtonSaveAs
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonSaveAs() {
		if (jButtonSaveAs == null) {
			jButtonSaveAs = new JButton();
			jButtonSaveAs.setBounds(RealDim.getAbsoluteXValue(260),
					RealDim.getAbsoluteYValue(477),
					RealDim.getAbsoluteXValue(126),
					RealDim.getAbsoluteYValue(34));
			jButtonSaveAs.setText("Salva Con Nome");
			jButtonSaveAs.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonSaveAs.addActionListener(this);
		}
		return jButtonSaveAs;
	}

	/**
	 * This method initializes jPanel3
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel3() {
		if (jPanel3 == null) {
			jPanel3 = new JPanel();
			jPanel3.setLayout(null);
			jPanel3.add(getScrollPane(), null);
			jPanel3.setBackground(Color.lightGray);
			jPanel3.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jPanel3.setBounds(RealDim.getAbsoluteXValue(20),
					RealDim.getAbsoluteYValue(447),
					RealDim.getAbsoluteXValue(229),
					RealDim.getAbsoluteYValue(65));
		}
		return jPanel3;
	}

	/**
	 * This method initializes jListListaQuadri
	 * 
	 * @return javax.swing.JList
	 */
	private JList getJlistListaQuadri() {
		if (jListListaQuadri == null) {
			jListListaQuadri = new JList() {
				// The tooltip is the text of the sheet at the row locationToIndex picks for the
				// pointer.
				public String getToolTipText(MouseEvent evt) {
					int index = locationToIndex(evt.getPoint());
					Object item = getModel().getElementAt(index);
					return item.toString();
				}

			};
			// The list is filled at creation; clearUI refills it later with fresh sheets.
			initQuadri();
			jListListaQuadri.addListSelectionListener(this);
			// The mouse listener is what opens sheets, on a double click.
			jListListaQuadri.addMouseListener(this);
		}
		return jListListaQuadri;
	}

	/**
	 * This method initializes scrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane(this.getJlistListaQuadri(),
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scrollPane.setBounds(RealDim.getAbsoluteXValue(7),
					RealDim.getAbsoluteYValue(7),
					RealDim.getAbsoluteXValue(214),
					RealDim.getAbsoluteYValue(50));
		}
		return scrollPane;
	}

	private JScrollPane getJPanel4() {
		// Nothing is cached here: each call builds a new scroll pane and a new accounting panel.
		// getJTabbedPane, which builds its tabs once, is the caller.
		JScrollPane jc = new JScrollPane(getJPanel5());
		jc.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		return jc;
	}

	private JLabel getJLabelDate1() {
		if (jLabelDate1 == null) {
			jLabelDate1 = new JLabel();
			jLabelDate1.setBounds(RealDim.getAbsoluteXValue(5),
					RealDim.getAbsoluteYValue(10),
					RealDim.getAbsoluteXValue(170),
					RealDim.getAbsoluteYValue(30));
			jLabelDate1.setText("1) Dal 1 gennaio al 31 Maggio");

		}
		return jLabelDate1;
	}

	private JLabel getJLabelLitriConsumati() {
		if (jLabelLitriConsumati == null) {
			jLabelLitriConsumati = new JLabel();
			jLabelLitriConsumati.setBounds(RealDim.getAbsoluteXValue(10),
					RealDim.getAbsoluteYValue(25),
					RealDim.getAbsoluteXValue(132),
					RealDim.getAbsoluteYValue(45));
			jLabelLitriConsumati.setText("Litri consumati");
		}
		return jLabelLitriConsumati;
	}

	private JLabel getJLabelAlertPerc() {
		if (jLabelAlertPerc == null) {
			jLabelAlertPerc = new JLabel();

			jLabelAlertPerc.setBounds(RealDim.getAbsoluteXValue(10),
					RealDim.getAbsoluteYValue(25),
					RealDim.getAbsoluteXValue(132),
					RealDim.getAbsoluteYValue(45));

		}
		return jLabelAlertPerc;
	}

	protected JTextField getJTextFieldLitriConsumatiA1() {
		if (jTextFieldLitriConsumatiA1 == null) {
			jTextFieldLitriConsumatiA1 = new JTextField();
			jTextFieldLitriConsumatiA1.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextFieldLitriConsumatiA1.setBorder(BorderFactory
					.createLineBorder(Color.GRAY));
			jTextFieldLitriConsumatiA1.setBounds(RealDim
					.getAbsoluteXValue(115), RealDim.getAbsoluteYValue(40),
					RealDim.getAbsoluteXValue(54), RealDim
							.getAbsoluteYValue(19));
			jTextFieldLitriConsumatiA1
					.setDocument(new StringDocument(
							Frontespizio.getDimTotaleLitriConsumatiA1()));
			jTextFieldLitriConsumatiA1.addFocusListener(this);
		}
		return jTextFieldLitriConsumatiA1;
	}

	private JLabel getJLabelImportoAcredito() {
		if (jLabelImportoAcredito == null) {
			jLabelImportoAcredito = new JLabel();
			jLabelImportoAcredito.setBounds(RealDim.getAbsoluteXValue(209),
					RealDim.getAbsoluteYValue(40),
					RealDim.getAbsoluteXValue(136),
					RealDim.getAbsoluteYValue(15));
			jLabelImportoAcredito.setText("Importo a credito");
		}
		return jLabelImportoAcredito;
	}

	protected JTextField getJTextFieldACreditoA1() {
		if (jTextFieldACreditoA1 == null) {
			jTextFieldACreditoA1 = new JTextField();
			jTextFieldACreditoA1.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextFieldACreditoA1.setBorder(BorderFactory
					.createLineBorder(Color.GRAY));
			jTextFieldACreditoA1.setBounds(RealDim.getAbsoluteXValue(320),
					RealDim.getAbsoluteYValue(40),
					RealDim.getAbsoluteXValue(136),
					RealDim.getAbsoluteYValue(19));
			jTextFieldACreditoA1
					.setDocument(new BigDecimalDocument(
							Frontespizio.getDimImportoAcreditoA1Int(),
							Frontespizio.getDimImportoAcreditoA1Dec()));
			jTextFieldACreditoA1.addFocusListener(this);
		}
		return jTextFieldACreditoA1;
	}

	private JLabel getJLabelDate2() {
		if (jLabelDate2 == null) {
			jLabelDate2 = new JLabel();
			jLabelDate2.setBounds(RealDim.getAbsoluteXValue(5),
					RealDim.getAbsoluteYValue(60),
					RealDim.getAbsoluteXValue(145),
					RealDim.getAbsoluteYValue(15));
			jLabelDate2.setText("2) Dal 1 giugno al 31 dicembre");

		}
		return jLabelDate2;
	}

	private JLabel getJLabelLitriConsumati2() {
		if (jLabelLitriConsumati2 == null) {
			jLabelLitriConsumati2 = new JLabel();
			jLabelLitriConsumati2.setBounds(RealDim.getAbsoluteXValue(10),
					RealDim.getAbsoluteYValue(80),
					RealDim.getAbsoluteXValue(132),
					RealDim.getAbsoluteYValue(19));
			jLabelLitriConsumati2.setText("Litri consumati");
		}
		return jLabelLitriConsumati2;
	}

	protected JTextField getJTextFieldLitriConsumatiA2() {
		if (jTextFieldLitriConsumatiA2 == null) {
			jTextFieldLitriConsumatiA2 = new JTextField();
			jTextFieldLitriConsumatiA2.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextFieldLitriConsumatiA2.setBounds(RealDim
					.getAbsoluteXValue(115), RealDim.getAbsoluteYValue(80),
					RealDim.getAbsoluteXValue(54), RealDim
							.getAbsoluteYValue(19));
			jTextFieldLitriConsumatiA2
					.setDocument(new StringDocument(
							Frontespizio.getDimTotaleLitriConsumatiA2()));
			jTextFieldLitriConsumatiA2.addFocusListener(this);
		}
		return jTextFieldLitriConsumatiA2;
	}

	private JLabel getJLabelImportoAcredito2() {
		if (jLabelImportoAcredito2 == null) {
			jLabelImportoAcredito2 = new JLabel();
			jLabelImportoAcredito2.setBounds(RealDim.getAbsoluteXValue(209),
					RealDim.getAbsoluteYValue(80),
					RealDim.getAbsoluteXValue(132),
					RealDim.getAbsoluteYValue(15));
			jLabelImportoAcredito2.setText("Importo a credito");
		}
		return jLabelImportoAcredito2;
	}

	protected JTextField getJTextFieldACreditoA2() {
		if (jTextFieldACreditoA2 == null) {
			jTextFieldACreditoA2 = new JTextField();
			jTextFieldACreditoA2.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextFieldACreditoA2.setBounds(RealDim
					.getAbsoluteXValue(320), RealDim.getAbsoluteYValue(80),
					RealDim.getAbsoluteXValue(136), RealDim
							.getAbsoluteYValue(19));
			jTextFieldACreditoA2
					.setDocument(new BigDecimalDocument(
							Frontespizio.getDimImportoAcreditoA2Int(),
							Frontespizio.getDimImportoAcreditoA2Dec()));
			jTextFieldACreditoA2.addFocusListener(this);
		}
		return jTextFieldACreditoA2;
	}

	private JLabel getJLabelDate2_new(int xValue, int yValue, int wValue,
			int hValue) {
		jLabelDate2 = new JLabel();
		jLabelDate2.setBounds(RealDim.getAbsoluteXValue(xValue), RealDim
				.getAbsoluteYValue(yValue), RealDim.getAbsoluteXValue(wValue),
				RealDim.getAbsoluteYValue(hValue));
		jLabelDate2.setText("2) Dal 1 giugno al 31 dicembre");

		return jLabelDate2;
	}

	private void setJLabelDatePosition(JLabel jLabelDate2, int xValue,
			int yValue, int wValue, int hValue) {
		// Only moves the given label to a rectangle in design units; its text stays as built in
		// inizializzaRisorse.
		jLabelDate2.setBounds(RealDim.getAbsoluteXValue(xValue), RealDim
				.getAbsoluteYValue(yValue), RealDim.getAbsoluteXValue(wValue),
				RealDim.getAbsoluteYValue(hValue));

	}

	private void initJLabel(JLabel jLabel, String descrizione, int xValue,
			int yValue, int wValue, int hValue) {
		jLabel.setBounds(RealDim.getAbsoluteXValue(xValue), RealDim
				.getAbsoluteYValue(yValue), RealDim.getAbsoluteXValue(wValue),
				RealDim.getAbsoluteYValue(hValue));
		jLabel.setText(descrizione);
	}

	private void initJRadioButton(JRadioButton jRadioButton,
			ButtonGroup buttonGroup, String descrizione, boolean isSelected,
			int xValue, int yValue, int wValue, int hValue) {
		// Adding the button to its group makes selection exclusive within the group. Passing true
		// selects it and deselects any button already selected in that group.
		jRadioButton.setBounds(RealDim.getAbsoluteXValue(xValue), RealDim
				.getAbsoluteYValue(yValue), RealDim.getAbsoluteXValue(wValue),
				RealDim.getAbsoluteYValue(hValue));
		jRadioButton.setText(descrizione);
		jRadioButton.setSelected(isSelected);
		buttonGroup.add(jRadioButton);
	}

	/**
	 * Reads a fixed-order Object array: x, y, width, height, alignment (-1 keeps the default),
	 * enabled, editable, background, border and document (null keeps the current value). A wrong
	 * order or type fails with ClassCastException on the casts.
	 */
	private void initJTextField(JTextField jTextField, Object proprieta[]) {
		int indice = 0;
		int xValue = ((Integer) proprieta[indice++]).intValue();
		int yValue = ((Integer) proprieta[indice++]).intValue();
		int wValue = ((Integer) proprieta[indice++]).intValue();
		int hValue = ((Integer) proprieta[indice++]).intValue();

		int allineamentoTesto = ((Integer) proprieta[indice++]).intValue();
		boolean isEnabled = ((Boolean) proprieta[indice++]).booleanValue();
		boolean isEditable = ((Boolean) proprieta[indice++]).booleanValue();
		Color background = (Color) proprieta[indice++];
		Border border = (Border) proprieta[indice++];

		Document document = (Document) proprieta[indice++];
		if (allineamentoTesto != -1) {
			jTextField.setHorizontalAlignment(allineamentoTesto);
		}
		jTextField.setEnabled(isEnabled);
		jTextField.setEditable(isEditable);
		if (background != null) {
			jTextField.setBackground(background);
		}
		if (border != null) {
			jTextField.setBorder(border);
		}
		if (document != null) {
			jTextField.setDocument(document);
		}

		jTextField.setBounds(RealDim.getAbsoluteXValue(xValue), RealDim
				.getAbsoluteYValue(yValue), RealDim.getAbsoluteXValue(wValue),
				RealDim.getAbsoluteYValue(hValue));

	}

	private JLabel getJLabelLitriConsumatiParametrico(int xValue, int yValue,
			int wValue, int hValue) {
		// Each call creates a new header label and stores it in the same field, replacing the
		// previous reference.
		jLabelLitriConsumati2 = new JLabel();
		jLabelLitriConsumati2.setBounds(RealDim.getAbsoluteXValue(xValue),
				RealDim.getAbsoluteYValue(yValue), RealDim
						.getAbsoluteXValue(wValue), RealDim
						.getAbsoluteYValue(hValue));
		jLabelLitriConsumati2.setText("Litri consumati");

		return jLabelLitriConsumati2;
	}

	protected void setJTextFieldLitriConsumati(JTextField jTextField,
			int xValue, int yValue, int wValue, int hValue) {
		jTextField.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextField.setBounds(RealDim.getAbsoluteXValue(xValue), RealDim
				.getAbsoluteYValue(yValue), RealDim.getAbsoluteXValue(wValue),
				RealDim.getAbsoluteYValue(hValue));
		// The new document starts empty, so any earlier text in the field is dropped. The values
		// are set later by clearUI or loadUIFromModel.
		jTextField.setDocument(new BigIntegerDocument(Frontespizio
				.getDimTotaleLitriConsumatiA2()));
		// Focus loss on each litres field prices its row in focusLost.
		jTextField.addFocusListener(this);
	}

	private JLabel getJLabelImportoAcreditoParametrico(int xValue, int yValue,
			int wValue, int hValue) {
		jLabelImportoAcredito2 = new JLabel();

		jLabelImportoAcredito2.setBounds(RealDim.getAbsoluteXValue(xValue),
				RealDim.getAbsoluteYValue(yValue), RealDim
						.getAbsoluteXValue(wValue), RealDim
						.getAbsoluteYValue(hValue));
		jLabelImportoAcredito2.setText("Importo a credito");

		return jLabelImportoAcredito2;
	}

	protected void setJTextFieldACredito(JTextField jTextField, int xValue,
			int yValue, int wValue, int hValue) {
		jTextField.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextField.setBounds(RealDim.getAbsoluteXValue(xValue), RealDim
				.getAbsoluteYValue(yValue), RealDim.getAbsoluteXValue(wValue),
				RealDim.getAbsoluteYValue(hValue));
		// Amount fields get a document with the integer and decimal sizes of the front page's
		// amount.
		jTextField.setDocument(new BigDecimalDocument(Frontespizio
				.getDimImportoAcreditoA2Int(), Frontespizio
				.getDimImportoAcreditoA2Dec()));
		// Amount fields also listen for focus loss, which puts back "0" when blank and recomputes
		// the totals.
		jTextField.addFocusListener(this);
	}

	private JLabel getJLabel28() {
		return jLabel28;
	}

	protected JTextField getJTextFieldTOTLitriConsumati() {
		return jTextFieldTOTLitriConsumati;
	}

	private JLabel getJLabel29() {
		return jLabel29;
	}

	protected JTextField getJTextFieldTOTACredito() {
		return jTextFieldTOTACredito;
	}

	private JRadioButton getJRadioButtonEuro() {
		return jRadioButtonEuro;
	}

	/**
	 * This method initializes jRadioButtonLire
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButtonLire() {
		if (jRadioButtonLire == null) {
			jRadioButtonLire = new JRadioButton();
			jRadioButtonLire.setBounds(RealDim.getAbsoluteXValue(555),
					RealDim.getAbsoluteYValue(120),
					RealDim.getAbsoluteXValue(47),
					RealDim.getAbsoluteYValue(23));
			jRadioButtonLire.setText("Lire");
			buttonGroupValuta.add(jRadioButtonLire);
		}
		return jRadioButtonLire;
	}

	private JTextField getJTextFieldCCP() {
		return jTextFieldCCP;
	}

	private JLabel getJLabel32() {
		return jLabel32;
	}

	private JLabel getJLabel33() {
		return jLabel33;
	}

	private JTextField getJTextFieldIban() {
		return jTextFieldIban;
	}

	private JLabel getJLabel34() {
		return jLabel34;
	}

	private JTextField getJTextFieldBIC() {
		return jTextFieldBIC;
	}

	private JLabel getJLabel35() {
		return jLabel35;
	}

	private JTextField getJTextFieldCCN() {
		return jTextFieldCCN;
	}

	/**
	 * This method initializes jLabel36
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel36() {
		if (jLabel36 == null) {
			jLabel36 = new JLabel();
			jLabel36.setBounds(673, 189, 9, 23);
			jLabel36.setBounds(RealDim.getAbsoluteXValue(673), RealDim
					.getAbsoluteYValue(189), RealDim.getAbsoluteXValue(9),
					RealDim.getAbsoluteYValue(23));
			jLabel36.setText(" )");
			jLabel36.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN,
					10));
		}
		return jLabel36;
	}

	private JRadioButton getJRadioButtonCoordinatePostaliNaz() {
		return jRadioButtonCoordinatePostaliNaz;
	}

	private JLabel getJLabelCoordinatePostaliNazionali() {
		return jLabel37;
	}

	private JLabel getJLabel38() {
		return jLabel38;
	}

	private JTextField getJTextFieldCodABI() {
		return jTextFieldCodABI;
	}

	private JLabel getJLabel39() {
		return jLabel39;
	}

	private JRadioButton getJRadioButtonCoordinateBancarieEuropee() {
		return jRadioButtonCoordinateBancarieEuropee;
	}

	private JLabel getJLabelCoordinateBancarieEuropee() {
		return jLabel40;
	}

	private JLabel getJLabel41() {
		return jLabel41;
	}

	private JTextField getJTextFieldCodCAB() {
		return jTextFieldCodCAB;
	}

	private JLabel getJLabel42() {
		return jLabel42;
	}

	private JLabel getJLabel43() {
		return jLabel43;
	}

	/**
	 * Restituisce il radio button delle coordinate bancarie europee.
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButton62() {
		return jRadioButtonCoordinateBancarieEuropee;
	}

	private JPanel getJPanel5_old() {
		return jPanel5;
	}

	/**
	 * Costruisce il pannello dei dati contabili, con una riga per ogni
	 * periodo di aliquota.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel5() {

		// A local panel, separate from the jPanel5 field.
		JPanel jPanel5 = new JPanel();
		jPanel5.setLayout(null);

		// Rows start 35 units below the header row and step down by 30. With three periods they
		// sit at y 35, 65 and 95, and the Totale row lands at 125.
		int coordinataY = 0;
		int altezzaPanel = 0;
		int firstX = 185;
		int secondX = 290;

		jPanel5.add(getJLabelLitriConsumatiParametrico(firstX, coordinataY,
				132, 45));

		jPanel5.add(getJLabelImportoAcreditoParametrico(secondX + 30,
				coordinataY, 136, 45));

		int len = arrayLabelPeriodi.length;
		for (int i = 0; i < len; i++) {

			JLabel labelCorrente = arrayLabelPeriodi[i];
			JTextField textFieldCorrenteLitri = arrayLitriConsumati[i];
			JTextField textFieldCorrenteImporti = arrayImportoACredito[i];

			setJLabelDatePosition(labelCorrente, 5, coordinataY + 35, 170, 19);

			jPanel5.add(labelCorrente);

			setJTextFieldLitriConsumati(textFieldCorrenteLitri, firstX,
					coordinataY + 35, 54, 19);
			jPanel5.add(textFieldCorrenteLitri);

			setJTextFieldACredito(textFieldCorrenteImporti, secondX,
					coordinataY + 35, 136, 19);
			jPanel5.add(textFieldCorrenteImporti);

			JLabel prova = new JLabel();
			int perc = arrayPercentualeDecurtazione[i];
			// Periods with a positive reduction get a note to the right of their amount field.
			if (perc > 0) {
				prova.setText("A partire dalla dichiarazione anno d\'imposta 2015 il credito calcolato è ridotto del "+ perc + "%");

				setJLabelDatePosition(prova, secondX + 150, coordinataY + 35,
						300, 19);
				jPanel5.add(prova);
			}

			coordinataY = coordinataY + 30;
			// The preferred height grows by 170 units per period, so three periods give 510; the
			// scroll pane scrolls within that height.
			altezzaPanel = altezzaPanel + 170;

		}

		coordinataY = coordinataY + 35;

		initJLabel(this.jLabel28, "Totale", 10, coordinataY, 132, 15);
		jPanel5.add(getJLabel28(), null);

		// The litres total is enabled but not editable, white with a grey border. Users cannot
		// type it; aggiornaTotaliSuiDatiContabili fills it.
		Object textProprietaLitriConsumati[] = { new Integer(firstX),
				new Integer(coordinataY), new Integer(54), new Integer(19),
				new Integer(SwingConstants.RIGHT), new Boolean(true),
				new Boolean(false), Color.WHITE,
				BorderFactory.createLineBorder(Color.GRAY),
				new BigIntegerDocument(Frontespizio
						.getDimTotaleLitriCconsumati()) };

		this.initJTextField(jTextFieldTOTLitriConsumati,
				textProprietaLitriConsumati);

		jPanel5.add(getJTextFieldTOTLitriConsumati(), null);

		Object textProprietaImportoACredito[] = {
				new Integer(secondX),
				new Integer(coordinataY),
				new Integer(136),
				new Integer(19),
				new Integer(SwingConstants.RIGHT),
				new Boolean(true),
				new Boolean(false),
				Color.WHITE,
				BorderFactory.createLineBorder(Color.GRAY),
				new BigDecimalDocument(Frontespizio
						.getDimTotaleImportCreditoInt(), Frontespizio
						.getDimTotaleImportCreditoDec()) };
		// The credit total is read-only as well, yet it listens for focus loss so that a blank
		// value becomes "0" again.
		this.initJTextField(jTextFieldTOTACredito, textProprietaImportoACredito);

		jTextFieldTOTACredito.addFocusListener(this);
		jPanel5.add(getJTextFieldTOTACredito(), null);

		// Euro starts selected in its own currency group.
		this.initJRadioButton(jRadioButtonEuro, buttonGroupValuta, "Euro",
				true, 444, coordinataY, 51, 23);
		jPanel5.add(getJRadioButtonEuro(), null);

		// Each following section moves further down: payment-mode heading, F24 row, then the
		// refund row with its bank fields.
		coordinataY = coordinataY + 35;

		// Label Modalita Prescelta
		initJLabel(this.jLabel30, "Modalità Prescelta di funzione del credito:", 10,
				coordinataY, 275, 17);
		jPanel5.add(getJLabel30(), null);

		coordinataY = coordinataY + 20;
		initJLabel(this.jLabel18,
				"Compensazione ai sensi dell\'art. 17 decreto legislativo n. 241/97 Mod(F24)",
				10, coordinataY, 380, 17);
		jPanel5.add(getJLabel18(), null);

		// F24 offset and European refund share buttonGroupDatiContabili, so choosing one deselects
		// the other; both report to actionPerformed.
		this.initJRadioButton(jRadioButtonModalitaPrescelta,
				buttonGroupDatiContabili, "", false, 679, coordinataY, 21, 21);
		jRadioButtonModalitaPrescelta.addActionListener(this);
		jPanel5.add(getJRadioButtonModalitaPrescelta(), null);

		coordinataY = coordinataY + 30;

		initJLabel(jLabel19, "Mediante rimborso", 10, coordinataY, 109, 14);
		jPanel5.add(getJLabel19(), null);

		this.initJLabelFont(jLabel40, " Coordinate Bancarie Europee",
				new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10),
				SwingConstants.RIGHT, 111, coordinataY, 142, 13);

		jPanel5.add(getJLabelCoordinateBancarieEuropee(), null);
		this.initJLabelFont(jLabel41, "IBAN",
				new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10),
				-1, 264, coordinataY, 24, 13);
		jPanel5.add(getJLabel41(), null);
		// IBAN starts disabled and read-only until the European refund is chosen. Its document
		// size is two less than the front page's IBAN size.
		Object textProprietaIban[] = {
				new Integer(290),
				new Integer(coordinataY),
				new Integer(150),
				new Integer(19),
				new Integer(-1),
				new Boolean(false),
				new Boolean(false),
				null,
				null,
				new StringDocument((Frontespizio.getDimIban() - 2)) }; 
		
		this.initJTextField(jTextFieldIban, textProprietaIban);
		jPanel5.add(getJTextFieldIban(), null);
		this.initJLabelFont(jLabel42, "BIC",
				new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10),
				SwingConstants.RIGHT, 455, coordinataY, 26, 13);
		jPanel5.add(getJLabel42(), null);
		// BIC follows the same scheme: disabled at first, with a document two less than the front
		// page's BIC size.
		Object textProprietaBic[] = {
				new Integer(488),
				new Integer(coordinataY),
				new Integer(89),
				new Integer(19),
				new Integer(-1),
				new Boolean(false),
				new Boolean(false),
				null,
				null,
				new StringDocument((Frontespizio.getDimBIC() -2)) };
				
		this.initJTextField(jTextFieldBIC, textProprietaBic);
		jPanel5.add(getJTextFieldBIC(), null);
		this.initJLabelFont(jLabel36, "     ", new java.awt.Font("Dialog",
				java.awt.Font.PLAIN, 10), SwingConstants.CENTER, 658, coordinataY, 20,
				22);
		jPanel5.add(getJLabel36(), null);
		this.initJRadioButton(jRadioButtonCoordinateBancarieEuropee,
				buttonGroupDatiContabili, "", false, 679, coordinataY, 21, 21);
		jRadioButtonCoordinateBancarieEuropee.addActionListener(this);
		jPanel5.add(getJRadioButton62(), null);
		jPanel5.setBorder(BorderFactory.createLineBorder(Color.black, 1));
		// Only the preferred height matters inside the scroll pane; it decides how far the
		// vertical scroll bar reaches.
		jPanel5.setPreferredSize(new Dimension(10, altezzaPanel));

		return jPanel5;
	}

	private JLabel getJLabel30() {
		return jLabel30;
	}

	/**
	 * This method initializes jPanel6
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel6() {
		if (jPanel6 == null) {
			jPanel6 = new JPanel();
			jPanel6.setLayout(null);
			jPanel6.add(getJLabel3(), null);
			jPanel6.add(getJComboBoxProvinciaSedeAmm(), null);
			jPanel6.add(getJLabel13(), null);
			jPanel6.add(getJComboBoxComuneSedeAmm(), null);
			jPanel6.add(getJTextFieldIndirizzoSedeAmm(), null);
			jPanel6.add(getJLabel17(), null);
			jPanel6.setBackground(Color.lightGray);
			jPanel6.setBounds(RealDim.getAbsoluteXValue(8),
					RealDim.getAbsoluteYValue(113),
					RealDim.getAbsoluteXValue(731),
					RealDim.getAbsoluteYValue(45));
			jPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder(
					null, "Sede Amministrativa",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, null, null));
		}
		return jPanel6;
	}

	/**
	 * This method initializes jLabel3
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel3() {
		if (jLabel3 == null) {
			jLabel3 = new JLabel();
			jLabel3.setText("Provincia");
			jLabel3.setBounds(RealDim.getAbsoluteXValue(7),
					RealDim.getAbsoluteYValue(21),
					RealDim.getAbsoluteXValue(57),
					RealDim.getAbsoluteYValue(17));
		}
		return jLabel3;
	}

	/**
	 * This method initializes jComboBoxProvinciaSedeAmm
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxProvinciaSedeAmm() {
		if (jComboBoxProvinciaSedeAmm == null) {
			// This combo's action listener is attached by clearUI and loadUIFromModel, not at
			// creation.
			jComboBoxProvinciaSedeAmm = new JComboBox();
			jComboBoxProvinciaSedeAmm.setBounds(RealDim
					.getAbsoluteXValue(70), RealDim.getAbsoluteYValue(21),
					RealDim.getAbsoluteXValue(155), RealDim
							.getAbsoluteYValue(17));
		}
		return jComboBoxProvinciaSedeAmm;
	}

	/**
	 * This method initializes jLabel13
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel13() {
		if (jLabel13 == null) {
			jLabel13 = new JLabel();
			jLabel13.setBounds(RealDim.getAbsoluteXValue(238),
					RealDim.getAbsoluteYValue(21),
					RealDim.getAbsoluteXValue(61),
					RealDim.getAbsoluteYValue(15));
			jLabel13.setText("Comune");

		}
		return jLabel13;
	}

	/**
	 * This method initializes jComboBoxComuneSedeAmm
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxComuneSedeAmm() {
		if (jComboBoxComuneSedeAmm == null) {
			jComboBoxComuneSedeAmm = new JComboBox();
			jComboBoxComuneSedeAmm.addActionListener(this);
			jComboBoxComuneSedeAmm.setBounds(RealDim
					.getAbsoluteXValue(296), RealDim.getAbsoluteYValue(21),
					RealDim.getAbsoluteXValue(87), RealDim
							.getAbsoluteYValue(17));
			// Uses the same tooltip-setting renderer as the legal-seat municipality combo.
			jComboBoxComuneSedeAmm.setRenderer(new ComuneComboBoxRenderer());
		}
		return jComboBoxComuneSedeAmm;
	}

	/**
	 * Renders each item as its toString, using the list's selection colours. The selected row's
	 * text also becomes the list tooltip, while index -1, the combo's own display, leaves the
	 * tooltip unchanged.
	 */
	public static class ComuneComboBoxRenderer extends BasicComboBoxRenderer {
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
				if (-1 < index) {
					list.setToolTipText(value.toString());
				}
			} else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			setFont(list.getFont());
			setText((value == null) ? "" : value.toString());

			return this;
		}
	}

	/**
	 * This method initializes jTextFieldIndirizzoSedeAmm
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldIndirizzoSedeAmm() {
		if (jTextFieldIndirizzoSedeAmm == null) {
			jTextFieldIndirizzoSedeAmm = new JTextField();
			jTextFieldIndirizzoSedeAmm.setBounds(RealDim
					.getAbsoluteXValue(444), RealDim.getAbsoluteYValue(21),
					RealDim.getAbsoluteXValue(284), RealDim
							.getAbsoluteYValue(17));
			jTextFieldIndirizzoSedeAmm
					.setDocument(new StringDocument(
							Frontespizio.getDimIndirizzoSedeAmministrativa()));
		}
		return jTextFieldIndirizzoSedeAmm;
	}

	/**
	 * This method initializes jLabel17
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel17() {
		if (jLabel17 == null) {
			jLabel17 = new JLabel();
			jLabel17.setText("Indirizzo");
			jLabel17.setBounds(RealDim.getAbsoluteXValue(390),
					RealDim.getAbsoluteYValue(21),
					RealDim.getAbsoluteXValue(56),
					RealDim.getAbsoluteYValue(17));
		}
		return jLabel17;
	}

	private JLabel getJLabel18() {
		return jLabel18;
	}

	private JLabel getJLabel19() {
		return jLabel19;
	}

	private JRadioButton getJRadioButtonCoordinateBancarieNaz() {
		return jRadioButtonCoordinateBancarieNaz;
	}

	private JRadioButton getJRadioButtonModalitaPrescelta() {
		return jRadioButtonModalitaPrescelta;
	}

	/**
	 * This method initializes jPanelComunitario
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelComunitario() {
		if (jPanelComunitario == null) {
			jPanelComunitario = new JPanel();
			jPanelComunitario.setLayout(null);
			jPanelComunitario.add(getJLabel20(), null);
			jPanelComunitario.add(getJTextFieldCittaPanelloComunitario(), null);
			jPanelComunitario.add(getJLabel211(), null);
			jPanelComunitario.add(getJTextFieldIndirizzoPannelloComunitario(),
					null);

			jPanelComunitario
					.setBorder(javax.swing.BorderFactory.createTitledBorder(
							null, "Sede",
							TitledBorder.DEFAULT_JUSTIFICATION,
							TitledBorder.DEFAULT_POSITION, null, null));
			// Occupies roughly the same area as the national seat panels; the two layout methods
			// show one or the other.
			jPanelComunitario.setBounds(RealDim.getAbsoluteXValue(5),
					RealDim.getAbsoluteYValue(75),
					RealDim.getAbsoluteXValue(731),
					RealDim.getAbsoluteYValue(45));
		}
		return jPanelComunitario;
	}

	/**
	 * This method initializes jLabel20
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel20() {
		if (jLabel20 == null) {
			jLabel20 = new JLabel();
			jLabel20.setText("Città");
			jLabel20.setBounds(RealDim.getAbsoluteXValue(5),
					RealDim.getAbsoluteYValue(12),
					RealDim.getAbsoluteXValue(26),
					RealDim.getAbsoluteYValue(26));
		}
		return jLabel20;
	}

	/**
	 * This method initializes jTextFieldCittaPanelloComunitario
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldCittaPanelloComunitario() {
		if (jTextFieldCittaPanelloComunitario == null) {
			jTextFieldCittaPanelloComunitario = new JTextField();
			jTextFieldCittaPanelloComunitario.setBounds(RealDim
					.getAbsoluteXValue(36), RealDim.getAbsoluteYValue(17),
					RealDim.getAbsoluteXValue(200), RealDim
							.getAbsoluteYValue(17));
		}
		return jTextFieldCittaPanelloComunitario;
	}

	/**
	 * This method initializes jLabel211
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel211() {
		if (jLabel211 == null) {
			jLabel211 = new JLabel();
			jLabel211.setText("Indirizzo");
			jLabel211.setBounds(RealDim.getAbsoluteXValue(400),
					RealDim.getAbsoluteYValue(20),
					RealDim.getAbsoluteXValue(50),
					RealDim.getAbsoluteYValue(10));
		}
		return jLabel211;
	}

	/**
	 * This method initializes jTextFieldIndirizzoPannelloComunitario
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldIndirizzoPannelloComunitario() {
		if (jTextFieldIndirizzoPannelloComunitario == null) {
			jTextFieldIndirizzoPannelloComunitario = new JTextField();
			jTextFieldIndirizzoPannelloComunitario.setBounds(RealDim
					.getAbsoluteXValue(450), RealDim.getAbsoluteYValue(17),
					RealDim.getAbsoluteXValue(200), RealDim
							.getAbsoluteYValue(17));
		}
		return jTextFieldIndirizzoPannelloComunitario;
	}

	/**
	 * This method initializes jPanelOpzionePeriodo
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelOpzionePeriodo() {
		if (jPanelOpzionePeriodo == null) {
			jPanelOpzionePeriodo = new JPanel();
			jPanelOpzionePeriodo.setLayout(null);
			jPanelOpzionePeriodo.add(getJLabel213(), null);
			jPanelOpzionePeriodo.add(getJLabel214(), null);
			jPanelOpzionePeriodo.add(getJLabel212(), null);
			jPanelOpzionePeriodo.add(getJTextFieldLitriConsumatiMassaSup_INF(),
					null);
			jPanelOpzionePeriodo.add(getJLabel215(), null);
			jPanelOpzionePeriodo.add(getJTextFieldLitriConsumatiMassaInf(),
					null);
			jPanelOpzionePeriodo.add(
					getJTextFieldImportoCreditoMassaSUP_INF(), null);
			jPanelOpzionePeriodo.add(getJLabel216(), null);
			jPanelOpzionePeriodo.add(getJLabel217(), null);
			jPanelOpzionePeriodo.add(getJLabel218(), null);
			jPanelOpzionePeriodo
					.add(getJTextFieldImportoCreditoiMassaInf11(), null);
			jPanelOpzionePeriodo.add(getJCheckBoxCarbonTaxPresentata(), null);
			jPanelOpzionePeriodo.add(getJTextFieldLitriConsumatiMassaInf(),
					null);
			jPanelOpzionePeriodo.setBounds(RealDim.getAbsoluteXValue(1),
					RealDim.getAbsoluteYValue(5),
					RealDim.getAbsoluteXValue(735),
					RealDim.getAbsoluteYValue(101));
			// Starts hidden; a period code of 7 makes it visible.
			jPanelOpzionePeriodo.setVisible(false);
		}
		return jPanelOpzionePeriodo;
	}

	/**
	 * This method initializes jLabel213
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel213() {
		if (jLabel213 == null) {
			jLabel213 = new JLabel();
			jLabel213.setText("Dichiarazioni di Carbontax per il 2004 presentata/da presentare");
			jLabel213.setBounds(RealDim.getAbsoluteXValue(1),
					RealDim.getAbsoluteYValue(2),
					RealDim.getAbsoluteXValue(364),
					RealDim.getAbsoluteYValue(16));
		}
		return jLabel213;
	}

	/**
	 * This method initializes jLabel214
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel214() {
		if (jLabel214 == null) {
			jLabel214 = new JLabel();
			jLabel214.setText("a)Autoveicoli con massa massima superiore a 3,5 T e inferiore a 11,5 T");
			jLabel214.setBounds(RealDim.getAbsoluteXValue(1),
					RealDim.getAbsoluteYValue(18),
					RealDim.getAbsoluteXValue(445),
					RealDim.getAbsoluteYValue(14));
		}
		return jLabel214;
	}

	/**
	 * This method initializes jLabel212
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel212() {
		if (jLabel212 == null) {
			jLabel212 = new JLabel();
			jLabel212.setText("Litri consumati:");
			jLabel212.setBounds(RealDim.getAbsoluteXValue(22),
					RealDim.getAbsoluteYValue(40),
					RealDim.getAbsoluteXValue(91),
					RealDim.getAbsoluteYValue(14));
		}
		return jLabel212;
	}

	/**
	 * This method initializes jTextFieldLitriConsumatiMassaSup_INF
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldLitriConsumatiMassaSup_INF() {
		if (jTextFieldLitriConsumatiMassaSup_INF == null) {
			jTextFieldLitriConsumatiMassaSup_INF = new JTextField();
			jTextFieldLitriConsumatiMassaSup_INF.setBounds(RealDim
					.getAbsoluteXValue(115), RealDim.getAbsoluteYValue(37),
					RealDim.getAbsoluteXValue(133), RealDim
							.getAbsoluteYValue(19));
		}
		return jTextFieldLitriConsumatiMassaSup_INF;
	}

	/**
	 * This method initializes jLabel215
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel215() {
		if (jLabel215 == null) {
			jLabel215 = new JLabel();
			jLabel215.setText("Importo a credito(Euro):");
			jLabel215.setBounds(RealDim.getAbsoluteXValue(305),
					RealDim.getAbsoluteYValue(40),
					RealDim.getAbsoluteXValue(141),
					RealDim.getAbsoluteYValue(14));
		}
		return jLabel215;
	}

	/**
	 * This method initializes jTextFieldImportoCreditoMassaSUP_INF
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldImportoCreditoMassaSUP_INF() {
		if (jTextFieldImportoCreditoMassaSUP_INF == null) {
			jTextFieldImportoCreditoMassaSUP_INF = new JTextField();
			jTextFieldImportoCreditoMassaSUP_INF.setBounds(RealDim
					.getAbsoluteXValue(449),
					RealDim.getAbsoluteYValue(37),
					RealDim.getAbsoluteXValue(133),
					RealDim.getAbsoluteYValue(19));
		}
		return jTextFieldImportoCreditoMassaSUP_INF;
	}

	/**
	 * This method initializes jLabel216
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel216() {
		if (jLabel216 == null) {
			jLabel216 = new JLabel();
			jLabel216
					.setText("b)Autoveicoli con massa massima non inferiore a 11,5T");
			jLabel216.setBounds(RealDim.getAbsoluteXValue(1),
					RealDim.getAbsoluteYValue(59),
					RealDim.getAbsoluteXValue(351),
					RealDim.getAbsoluteYValue(14));
		}
		return jLabel216;
	}

	/**
	 * This method initializes jLabel217
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel217() {
		if (jLabel217 == null) {
			jLabel217 = new JLabel();
			jLabel217.setText("Litri consumati:");
			jLabel217.setBounds(RealDim.getAbsoluteXValue(22),
					RealDim.getAbsoluteYValue(81),
					RealDim.getAbsoluteXValue(92),
					RealDim.getAbsoluteYValue(14));
		}
		return jLabel217;
	}

	/**
	 * This method initializes jTextFieldLitriConsumatiMassaInf
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldLitriConsumatiMassaInf() {
		if (jTextFieldLitriConsumatiMassaInf == null) {
			jTextFieldLitriConsumatiMassaInf = new JTextField();
			jTextFieldLitriConsumatiMassaInf.setBounds(RealDim
					.getAbsoluteXValue(115), RealDim.getAbsoluteYValue(79),
					RealDim.getAbsoluteXValue(133), RealDim
							.getAbsoluteYValue(19));
		}
		return jTextFieldLitriConsumatiMassaInf;
	}

	/**
	 * This method initializes jLabel218
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel218() {
		if (jLabel218 == null) {
			jLabel218 = new JLabel();
			jLabel218.setText("Importo a credito(Euro)");
			jLabel218.setBounds(RealDim.getAbsoluteXValue(305),
					RealDim.getAbsoluteYValue(81),
					RealDim.getAbsoluteXValue(141),
					RealDim.getAbsoluteYValue(14));
		}
		return jLabel218;
	}

	/**
	 * This method initializes jTextFieldImportoCreditoiMassaInf11
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldImportoCreditoiMassaInf11() {
		if (jTextFieldImportoCreditoiMassaInf11 == null) {
			jTextFieldImportoCreditoiMassaInf11 = new JTextField();
			jTextFieldImportoCreditoiMassaInf11.setBounds(RealDim
					.getAbsoluteXValue(449),
					RealDim.getAbsoluteYValue(79),
					RealDim.getAbsoluteXValue(133),
					RealDim.getAbsoluteYValue(19));
		}
		return jTextFieldImportoCreditoiMassaInf11;
	}

	/**
	 * This method initializes jCheckBoxCarbonTaxPresentata
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxCarbonTaxPresentata() {
		if (jCheckBoxCarbonTaxPresentata == null) {
			jCheckBoxCarbonTaxPresentata = new JCheckBox();
			jCheckBoxCarbonTaxPresentata.setBounds(RealDim
					.getAbsoluteXValue(240), RealDim.getAbsoluteYValue(0),
					RealDim.getAbsoluteXValue(21), RealDim
							.getAbsoluteYValue(19));
		}
		return jCheckBoxCarbonTaxPresentata;
	}

	public JTextField[] getArrayLitriConsumati() {
		return arrayLitriConsumati;
	}

	/**
	 * Replaces the litres fields. Every loop here indexes this array together with the amount
	 * fields, so both must keep the period count as their length.
	 */
	public void setArrayLitriConsumati(JTextField textfield[]) {

		this.arrayLitriConsumati = textfield;
	}

	public JTextField[] getArrayImportoACredito() {
		return arrayImportoACredito;
	}

	public void setArrayImportoACredito(JTextField textfield[]) {
		this.arrayImportoACredito = textfield;
	}

	public JLabel[] getLabelPeriodi() {
		return arrayLabelPeriodi;
	}

	public void setLabelPeriodi(JLabel[] labels) {
		this.arrayLabelPeriodi = labels;
	}

	public double[] getArrayAliquote() {
		return arrayAliquote;
	}

	public void setArrayAliquote(double[] aliquote) {
		this.arrayAliquote = aliquote;
	}

	/**
	 * These static values are shared by all frames and reflect the most recently built one.
	 */
	public static int getNumeroAliquote() {
		return NumeroAliquote;
	}

	public static String getPeriodo() {
		return periodo;
	}

	public static String getAnnoRiferimento() {
		return annoRiferimento;
	}

	public static String[] getArrayStringPeriodi() {
		return arrayStringPeriodi;
	}

	public static void setArrayStringPeriodi(String[] string) {
		AutotrasportatoriFrame.arrayStringPeriodi = string;
	}

	public static int getNumeroPeriodo() {
		return numeroPeriodo;
	}

	/**
	 * Returns a new array of the decrees in period order.
	 */
	public static Object[] getSetStringDecretiLegge() {

		return setStringDecretiLegge.toArray();
	}
}
