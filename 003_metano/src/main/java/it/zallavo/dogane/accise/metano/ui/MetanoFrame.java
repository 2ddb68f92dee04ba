/*
 * Swing window for entering a natural-gas consumption declaration. It starts on a panel showing an
 * image, and Nuovo, Apri or Invia swap in a work panel with header fields, two province and comune
 * address blocks, four buttons and two lists of sections (quadri). One ProspettoConsumo held in
 * prospettoConsumo is the shared state: loadModelFromUI copies the form into its Frontespizio
 * before saving, printing or opening a section, and loadUIFromModel copies it back after a file is
 * opened. The frame listens to every registered action, button, combo and list, and
 * actionPerformed, valueChanged and mouseClicked dispatch by action command or event source.
 * Widgets are built lazily by getters, and the whole work panel is built once during initialize,
 * before any handler can run.
 */
package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.combo.AbstractTipo;
import it.zallavo.dogane.accise.combo.ComboDataSource;
import it.zallavo.dogane.accise.combo.ComboUtil;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.metano.model.Frontespizio;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.pdf.PdfProspectWriter;
import it.zallavo.dogane.accise.metano.ui.quadri.Parametri;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.ui.RealDim;
import it.zallavo.dogane.accise.ui.actions.AboutAction;
import it.zallavo.dogane.accise.ui.actions.BaseAbstractAction;
import it.zallavo.dogane.accise.ui.actions.ExitAction;
import it.zallavo.dogane.accise.ui.actions.InterchangeAction;
import it.zallavo.dogane.accise.ui.actions.NewAction;
import it.zallavo.dogane.accise.ui.actions.OpenAction;
import it.zallavo.dogane.accise.ui.actions.SendAction;
import it.zallavo.dogane.accise.ui.laf.LAFManager;
import it.zallavo.dogane.accise.ui.quadri.QuadroListCellRenderer;
import it.zallavo.dogane.accise.ui.validation.BigIntegerDocument;
import it.zallavo.dogane.accise.ui.validation.StringDocument;
import it.zallavo.dogane.accise.ui.validation.Validator;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Frame per l'interazione con l'utente in caso di dichiarazioni di consumo
 * di gas metano.
 * 
 */
public class MetanoFrame
	extends JFrame
	implements ActionListener, ListSelectionListener, MouseListener {
  
	//	Pannelli
	protected JPanel mainPanel = null;  //  @jve:decl-index=0:visual-constraint="625,39"
  
	//  Menu
	protected JMenuBar mainMenuBar = null;
	protected JMenu fileMenu = null;  //  @jve:decl-index=0:
	protected JMenu helpMenu = null;  //  @jve:decl-index=0:
  
	//	Azioni standard per la GUI
	protected NewAction newAction = null;   //  @jve:decl-index=0:
	protected OpenAction openAction =  null;    //  @jve:decl-index=0:
	protected SendAction sendAction =  null;    //  @jve:decl-index=0:
	protected ExitAction exitAction = null;   //  @jve:decl-index=0:
	protected AboutAction aboutAction = null;   //  @jve:decl-index=0:
  
	/**
	 * True only while sendFile is inside GestoreEventi.openProspect, and reset to false right
	 * after that call; it is exposed through isSendActionMode and setSendActionMode.
	 */
	private boolean sendActionMode = false;
  
	protected JPanel workPanel = null;
	protected JToolBar jToolBar = null;
	private InterchangeAction interchangeAction = null;   //  @jve:decl-index=0:
	private JTextField txtCodiceAccisa1 = null;
	private JPanel jPanel = null;
	private JLabel labelCodiceAccisa = null;
	private JTextField jTextCodiceAccisa = null;
	private JLabel jLabel = null;
	private JTextField jTextAnno = null;
	private JCheckBox ckDepositoAutorizzato = null;
	private JCheckBox ckAltroSoggettoSenzaImpianto = null;
	private JPanel jPanel1 = null;
	private JLabel jLabel1 = null;
	private JTabbedPane jTabbedPane = null;
	private JLabel labelDenominazione = null;
	private JTextField jTextFieldDichiarante = null;
	private JLabel lableProvincia = null;
	private JComboBox jComboBoxProvinciaDic = null;
	private JLabel labelComune = null;
	private JComboBox jComboBoxComuneDic = null;
	private JLabel labelIndirizzo = null;
	private JTextField jTextIndirizzoDic = null;
	private JPanel jPanel2 = null;
	private JLabel jLabel3 = null;
	private JTabbedPane jTabbedPane1 = null;
	private JLabel labelProvincia1 = null;
	private JComboBox jComboBoxProvinciaUffAmm = null;
	private JLabel labelComune1 = null;
	private JComboBox jComboBoxComuneUffAmm = null;
	private JLabel labelIndirizzo1 = null;
	private JTextField jTextFieldIndirizzoUffAmm = null;
	private JPanel jPanel3 = null;
	private JButton jButtonSalva = null;
	private JButton jButtonSalvaAs = null;
	private JButton jButtonStampa = null;
	private JButton jButtonChiudi = null;
	private JPanel jPanel4 = null;
	private JLabel jLabel2 = null;
	private JList jListListaQuadri = null;
	private JList jListDettaglioQuadri = null;
	private JMenu InterchMenu = null;  //  @jve:decl-index=0:
	
	private JPanel startupPanel = null;
	private JLabel JLabelIcon = null;
	
	/**
	 * Groups the two declarant checkboxes so that selecting one deselects the other; at most one
	 * is ever selected, and clearSelection in clearUI is how the code returns to none selected.
	 */
	private ButtonGroup buttonGroup = new ButtonGroup(); /**
																											 * Bottoni tipo di
																											 * dichiarazione
																											 */
	private String tipoOperazione = "";
	
	private JScrollPane scroll = null;
	private JTextField jTextFieldSpecificaQuadro = null;
	private JScrollPane jScrollPane = null;
	
  
	/**
	 * The declaration being edited. It is replaced as a whole on Nuovo, Chiudi, Apri and Invia,
	 * and handed to the Quadro objects through setQuadri or setProspect, so the section dialogs
	 * are bound to this same object.
	 */
	private ProspettoConsumo prospettoConsumo = new ProspettoConsumo();
  
	/**
	 * Avvia il frame e lo rende visibile.
	 * @param args
	 */
	public static void main(String[] args) {
		// Builds the frame, which comes up on the startup panel, and shows it.
		MetanoFrame frame = new MetanoFrame();
		frame.setVisible(true);
	}
	
	public MetanoFrame() {
		super();
		// initialize builds the actions, menus and both panels; with EXIT_ON_CLOSE, closing the
		// window ends the JVM.
		initialize();
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}
	
	/**
	 * Settaggio iniziale della form.
	 */
	private void initialize() {
		// The actions must exist before getMainPanel and getMainMenuBar run, because the toolbar
		// and the menus add these action objects; built later, those getters would be handed null
		// fields.
		this.initActions();
		
		this.setSize(RealDim.getAbsoluteXValue(800), RealDim.getAbsoluteYValue(600));
		// getMainPanel builds the work panel with every widget and both quadri lists here,
		// although setStartupPanel replaces this content pane at the end of initialize; clearUI
		// and the other handlers use the widget fields directly and depend on this early build.
		this.setContentPane(getMainPanel());
		this.setJMenuBar(getMainMenuBar());
		this.setResizable(false);
		// Goes through the overridden setTitle: this text equals the prefix when case is ignored,
		// so the title becomes exactly Gas naturale.
		this.setTitle("Gas Naturale");
		
		this.setStartupPanel();
	}
	
	/**
	 * Imposta il panel iniziale per la finestra della dichiarazione di consumo
	 * di gas metano
	 */
	private void setStartupPanel(){
		// A new mainPanel is made on every switch, but the toolbar and startup panel are the
		// single lazily built instances; adding them here moves them out of any earlier mainPanel,
		// since a Swing component has only one parent.
		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(this.getJToolBar(), BorderLayout.NORTH);
		mainPanel.add(this.getStartupPanel(), BorderLayout.CENTER);
		this.setContentPane(mainPanel);
		
	}
	
	/**
	 * Imposta il panel principale per la gestione della dichiarazione di consumo
	 * di gas mentano
	 */
	private void setWorkPanel(){
		// Same pattern as setStartupPanel with the work panel. The widgets keep whatever they last
		// held, so every caller follows this with clearUI or loadUIFromModel.
		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(this.getJToolBar(), BorderLayout.NORTH);
		mainPanel.add(this.getWorkPanel(), BorderLayout.CENTER);
		this.setContentPane(mainPanel);
	}
	
	/**
	 * Setta le operazioni consentite.
	 */
	private void initActions() {
		// Each action gets this frame as its listener, so every menu and toolbar click arrives in
		// actionPerformed, which tells them apart by action command.
		this.newAction = new NewAction();
		this.registerAction(this.newAction);
		this.openAction = new OpenAction();
		this.registerAction(this.openAction);
		this.sendAction = new SendAction();
		this.registerAction(this.sendAction);
		this.exitAction = new ExitAction();
		this.registerAction(this.exitAction);
		this.aboutAction = new AboutAction(
        "Dichiarazione di Consumo di Gas naturale per l'anno d'imposta 2007",
        "Versione 5.0 - Dicembre 2007"
        );
		this.registerAction(this.aboutAction);
		// Built with two empty strings. In actionPerformed its command is compared after the
		// about, open, new and send commands, so a command string equal to one of those would be
		// taken by the earlier branch.
		this.interchangeAction = new InterchangeAction("","");
		this.registerAction(this.interchangeAction);
	}
	
	/**
	 * Inizializza la visualizzazione dei quadri all'interno della form
	 * e svuota la lista dei quadri di dettaglio.
	 */
	private void initQuadri(){
		// Replaces the whole model, so Quadro objects from a previous declaration, with the
		// prospect bound to them, are dropped; the new ones get a prospect only when setQuadri or
		// mostraQuadro binds one.
		DefaultListModel model = new DefaultListModel();
		this.jListListaQuadri.setModel(model);
		
		/*	Setta il renderer custom per la disposizione grafica dell'elemento
		 *	nella lista quadri	*/
		this.jListListaQuadri.setCellRenderer(new QuadroListCellRenderer());
		
		// Fifteen entries are added in fixed order, letters A to P without J and K, then Allegato.
		// Each is marked complex and empty, so a double-click on any of them goes through the
		// intermediate dialog and the detail list rather than showDialog.
		Quadro etichetta = null;
		etichetta = new Quadro(Quadro.QUADRO_A);
		etichetta.setDescription("Quadro A");
		etichetta.setSecondDescription("Gas naturale introdotto");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		etichetta = new Quadro(Quadro.QUADRO_B);
		etichetta.setDescription("Quadro B");
		etichetta.setSecondDescription("Gas naturale estratto");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		etichetta = new Quadro(Quadro.QUADRO_C);
		etichetta.setDescription("Quadro C");
		etichetta.setSecondDescription("Gas naturale acquistato");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		etichetta = new Quadro(Quadro.QUADRO_D);
		etichetta.setDescription("Quadro D");
		etichetta.setSecondDescription("Gas naturale Venduto");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		etichetta = new Quadro(Quadro.QUADRO_E);
		etichetta.setDescription("Quadro E");
		etichetta.setSecondDescription("Gas naturale fatturato o impiegato senza pagamento accisa");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		etichetta = new Quadro(Quadro.QUADRO_F);
		etichetta.setDescription("Quadro F");
		etichetta.setSecondDescription("Gas naturale fatturato o impiegato per fasce climatiche");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		etichetta = new Quadro(Quadro.QUADRO_G);
		etichetta.setDescription("Quadro G");
		etichetta.setSecondDescription("Totale Gas naturale fatturato o impiegato");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		etichetta = new Quadro(Quadro.QUADRO_H);
		etichetta.setDescription("Quadro H");
		etichetta.setSecondDescription("Rettifiche di fatturazione");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		etichetta = new Quadro(Quadro.QUADRO_I);
		etichetta.setDescription("Quadro I");
		etichetta.setSecondDescription("Liquidazione dell'accisa");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		etichetta = new Quadro(Quadro.QUADRO_L);
		etichetta.setDescription("Quadro L");
		etichetta.setSecondDescription("Riepilogo e saldo dell'accisa");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		etichetta = new Quadro(Quadro.QUADRO_M);
		etichetta.setDescription("Quadro M");
		etichetta.setSecondDescription("Liquidazione dell'addizionale regionale");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		etichetta = new Quadro(Quadro.QUADRO_N);
		etichetta.setDescription("Quadro N");
		etichetta.setSecondDescription("Riepilogo e saldo dell'addizionale regionale");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		etichetta = new Quadro(Quadro.QUADRO_O);
		etichetta.setDescription("Quadro O");
		etichetta.setSecondDescription("Liquidazione dell'imposta regionale sostitutiva");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		etichetta = new Quadro(Quadro.QUADRO_P);
		etichetta.setDescription("Quadro P");
		etichetta.setSecondDescription("Riepilogo e saldo dell'imposta regionale sostitutiva");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		etichetta = new Quadro(Quadro.ALLEGATO);
		etichetta.setDescription("Allegato");
		etichetta.setSecondDescription("Elenco clienti agevolati");
		etichetta.setComplex(true);
		etichetta.setEmpty(true);
		model.addElement(etichetta);
		
		// The detail list gets an empty model too, so no subsection of an earlier selection stays
		// clickable.
		DefaultListModel modelDettaglio = new DefaultListModel();
		this.getJListDettaglioQuadri().setModel(modelDettaglio);
	}
  
	/**
	 * Associa il prospetto a tutti i quadri della lista
	 * @param prospettoConsumo
	 */
	private void setQuadri (ProspettoConsumo prospettoConsumo){
		// Walks the current list model and binds the given prospect to every Quadro;
		// loadUIFromModel calls it so the sections work on the model just loaded.
		Quadro quadro = null;
		
		DefaultListModel model = (DefaultListModel)this.jListListaQuadri.getModel();
		Enumeration enumeration = model.elements();
		while (enumeration.hasMoreElements()){
			quadro = (Quadro)enumeration.nextElement();
			quadro.setProspect(prospettoConsumo);
		}
	}
  
	/**
	 * Registra le azioni con i menu.
	 * @param action
	 */
	private void registerAction(BaseAbstractAction action) {
		// Only adds this frame as listener; the action objects are put into the menus and the
		// toolbar by their own getters.
		action.addActionListener(this);
	}
  
	/**
	 * Sovrascrive la setTitle() aggiungendo il prefisso "Gas naturale"
	 */
	public synchronized void setTitle(String title){
    
		// A title that StringUtil.nullify turns into null, or one equal to the prefix once trimmed
		// and compared ignoring case, gives the bare prefix, so the prefix is never doubled. Any
		// other title is appended after a dash: Prospetto.dic becomes Gas naturale -
		// Prospetto.dic.
		if (StringUtil.nullify(title) == null){
			super.setTitle("Gas naturale");
		}
		else
		if (title.trim().equalsIgnoreCase("Gas naturale")){
			super.setTitle("Gas naturale");
		}
		else{
			super.setTitle(new StringBuffer("Gas naturale - ").append(title).toString());
		}
	}
  
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent event) {
		// Menu actions are matched first, by action command; buttons and combos follow, by event
		// source. Any exception from the chosen handler is printed and shown in an error dialog
		// instead of leaving this method.
		String message = "";
		try {
			/*
			 * Menu
			 * 
			 */
			if (this.aboutAction.getActionCommand().equals(event.getActionCommand())) {
				GestoreEventi.showHelp(this, this.aboutAction);
				return;
			}
			
			if (this.openAction.getActionCommand().equals(event.getActionCommand())) {
				this.doOpen();
				return;
			}
			
			if (this.newAction.getActionCommand().equals(event.getActionCommand())) {
				// A fresh model replaces the current one before the panel switch; clearUI then
				// resets every widget and rebuilds the quadri list, so nothing from an earlier
				// declaration is shown or still bound to a section.
				this.prospettoConsumo = new ProspettoConsumo();
				this.setWorkPanel();
				this.clearUI();
				return;
			}
			
			if (this.sendAction.getActionCommand().equals(event.getActionCommand())) {
				this.sendFile();
				return;
			}
			
			if (this.interchangeAction.getActionCommand().equals(event.getActionCommand())) {
				this.doOpenInterchageSession();
				return;
			}
			
			if (this.exitAction.getActionCommand().equals(event.getActionCommand())) {
				GestoreEventi.exitApplication();
				return;
			}
			/*
			 * 
			 * Fine menu
			 */
			
			/*
			 * 
			 *  Bottoni
			 */
			
			/* Gestione del bottone Chiudi */ 
			if (event.getSource() == jButtonChiudi)
			{
				// Drops the current declaration without saving, resets the widgets and returns to
				// the startup panel; the next Nuovo calls clearUI once more.
				this.prospettoConsumo = new ProspettoConsumo();
      
				this.clearUI();
				
				this.setStartupPanel();
				return;
			}
			
			/* Gestione bottone Salva */
			if (event.getSource() == jButtonSalva)
			{
				// Salva il file
				this.doSave();
				return;
			}
			
			/* Gestione del bottone Salva con nome */
			if (event.getSource() == jButtonSalvaAs)
			{
				this.doSaveAs();
				return;
			}
			
			/* Gestione del bottone Stampa */ 
			if (event.getSource() == this.jButtonStampa)
			{
				// There is no return after this call, so control reaches the combo checks below;
				// they test other sources and match nothing for this button.
				this.doPrint();
			}
			
			/*	Gestione combo box Provincia sede fiscale dichiarazione */
			if (event.getSource() == this.jComboBoxProvinciaDic)
			{
				// A province change reloads the comune combo with that province's comuni. clearUI
				// and loadUIFromModel detach this listener while they fill the combos, so only the
				// user's changes reach this branch.
				this.updateComboDic();
			}
			
			/*	Gestione combo box Provincia sede amministrativa Ufficio Am.ne */
			if (event.getSource() == this.jComboBoxProvinciaUffAmm)
			{
				// Same handling for the administrative office province, through updateComboUffAm.
				this.updateComboUffAm();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			message = 
				"Errore durante l'operazione richiesta: \n"
				+ e.getMessage();
			JOptionPane.showMessageDialog(this, message, "Errore", JOptionPane.ERROR_MESSAGE);
		}
	}
  
	/**
	 * Valida i dati del frontespizio; se non sono rispettati i vincoli imposti
	 * mostra un avviso e restituisce false.
	 */
	private boolean validaFrontespizio(){
		// Checks run in stages, and each stage runs only when all earlier ones passed, so the user
		// sees at most one warning: missing fields or declarant type first, then the code format,
		// then the year, then the four combo selections.
		Frontespizio frontespizio = this.prospettoConsumo.getFrontespizio();
		boolean isOk = true;
		
		// Only text equal to the empty string fails here, so a field holding just spaces passes
		// this stage; one of the two declarant checkboxes must also be selected.
		if(getJTextCodiceAccisa().getText().equals("") ||
				getJTextFieldDichiarante().getText().equals("") ||
				getJTextIndirizzoDic().getText().equals("") ||
				!(this.ckDepositoAutorizzato.isSelected() || this.ckAltroSoggettoSenzaImpianto.isSelected()) ||
				getJTextAnno().getText().equals("") ||
				this.jTextFieldIndirizzoUffAmm.getText().equals("")){
			JOptionPane.showMessageDialog(this,
					"Tutti i campi sono obbligatori",
					"Attenzione",
					JOptionPane.WARNING_MESSAGE);
			isOk = false;
		}
		
		if (isOk){
			// Only the editable part of the code is checked; the IT00 prefix sits in a separate
			// non-editable field and never reaches the model.
			if (!Validator.isCodiceDittaForMetano(getJTextCodiceAccisa().getText())){
				JOptionPane.showMessageDialog(this,
						"Il codice ditta non \u00e8 valido",
						"Attenzione",
						JOptionPane.WARNING_MESSAGE);
				isOk = false;
			}
		}
		
		if (isOk){
			// The year is compared as text against exactly two strings, so a value with a leading
			// zero or with spaces fails even when it is numerically equal to one of them.
			if (!(getJTextAnno().getText().equals("2007") || getJTextAnno().getText().equals("2006"))){
				JOptionPane.showMessageDialog(this,
						"Si possono salvare solo prospetti relativi al 2007",
						"Attenzione",
						JOptionPane.WARNING_MESSAGE);
				isOk = false;
			}
		}
		
		if (isOk){
			// clearUI leaves all four combos at index -1, so after Nuovo this stage passes only
			// once the user has picked both provinces and both comuni.
			if (this.jComboBoxComuneDic.getSelectedIndex() == -1 || this.jComboBoxComuneUffAmm.getSelectedIndex() == -1
					|| this.jComboBoxProvinciaDic.getSelectedIndex() == -1 || this.jComboBoxProvinciaUffAmm.getSelectedIndex() == -1){
				JOptionPane.showMessageDialog(this,
						"Si deve impostare correttamente la provincia e il comune",
						"Attenzione",
						JOptionPane.WARNING_MESSAGE);
				isOk = false;
			}
		}
		
		return isOk;
	}
  
	/**
	 * Al cambiamento della selezione nella lista dei quadri aggiorna la lista
	 * di dettaglio e la descrizione del quadro selezionato.
	 */
	public void valueChanged(ListSelectionEvent event) {
		// Only selection changes in the main list are handled; the detail list has no selection
		// listener, so its changes never arrive here. The detail list is rebuilt before the
		// description field is updated.
		String message = "";
		try {
			if (event.getSource() == this.jListListaQuadri)
			{
				this.updateListaQuadri();
				this.showDescription();
			}
			else{
				event.getSource();
			}
		} catch(Exception e)	{
			e.printStackTrace();
			message = 
				"Errore durante l'operazione richiesta: \n"
				+ e.getMessage();
			JOptionPane.showMessageDialog(this, message, "Errore", JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Single clicks do nothing. A double-click on the main list copies the form into the model and
	 * needs a non-empty access code before the section opens; a double-click on the detail list
	 * opens the chosen subsection.
	 */
	public void mouseClicked(MouseEvent event) {			
		String message = "";
		
		try{
			// Fetched before loadModelFromUI but from the same prospect, so the check below sees
			// the code just copied from the text field.
			Frontespizio frontespizio = this.prospettoConsumo.getFrontespizio();
			if (event.getSource() == this.jListListaQuadri){
				if (event.getClickCount() == 2){
					this.loadModelFromUI(this.prospettoConsumo);
					// Only the access code is checked here, not the full validaFrontespizio rules,
					// so a section can open while other header fields are still empty.
					if (StringUtil.nullify(frontespizio.getCodiceAccisa()) == null){
						JOptionPane.showMessageDialog(this,
								"Tutti i campi sono obbligatori");
					}
					else{
						this.mostraQuadro();
					}
				}
			}
			else if (event.getSource() == this.jListDettaglioQuadri){
				if (event.getClickCount() == 2){
					this.mostraQuadroComplesso();
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
			message = 
				"Errore durante l'operazione richiesta: \n"
				+ e.getMessage();
			JOptionPane.showMessageDialog(this, message, "Errore", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Mostra il quadro selezionato.
	 */
	private void mostraQuadro(){
		// The Quadro is rebound to the current prospect on every open, because Nuovo, Apri or
		// Invia may have replaced the model since initQuadri. Complex sections show the
		// intermediate dialog and then rebuild the detail list, so subsections added there become
		// clickable.
		Quadro quadro = (Quadro)this.jListListaQuadri.getSelectedValue();
		if (quadro != null){
			quadro.setProspect(this.prospettoConsumo);
			if (quadro.isComplex()){
				quadro.showIntermediateDialog(this);
				this.updateListaQuadri();
			}
			else{
				quadro.showDialog(this);
			}
		}
	}
	
	/**
	 * Mostra il quadro selezionato (quadro complesso).
	 */
	private void mostraQuadroComplesso(){
		// Needs a selection in both lists. The Parametri picked in the detail list is passed along
		// with the prospect, binding the dialog to that subsection, and the detail list is rebuilt
		// afterwards.
		Quadro quadro = (Quadro)this.jListListaQuadri.getSelectedValue();
		Parametri parametri = (Parametri)this.jListDettaglioQuadri.getSelectedValue();
		if (quadro != null && parametri != null){
			quadro.setProspect(this.prospettoConsumo, parametri);
			quadro.showDialog(this);
			this.updateListaQuadri();
		}
	}
  
	/**
	 * Aggiorna la lista di dettaglio con i sottoquadri del quadro selezionato.
	 */
	private void updateListaQuadri(){
		// With nothing selected the detail list keeps its old model. Otherwise it always gets a
		// new empty model, filled only when the section is complex and getSottoQuadri returns a
		// non-empty list; any earlier detail selection is lost.
		List sottoQuadri = null;
		Quadro quadro = (Quadro)this.jListListaQuadri.getSelectedValue();
    
		if (quadro != null){
			DefaultListModel model = new DefaultListModel();
			this.jListDettaglioQuadri.setModel(model);
			if (quadro.isComplex()){
				sottoQuadri = quadro.getSottoQuadri();
				if (sottoQuadri != null && sottoQuadri.size() > 0){
					Iterator iterator = sottoQuadri.iterator();
					while (iterator.hasNext()){
						model.addElement(iterator.next());
					}    
				}
			}
		}
	}
	
	/**
	 * Mostra la descrizione più estesa riguardante il quadro, con l'ausilio di
	 * altra casella di testo
	 */
	private void showDescription(){
		// With no selection the description field keeps its previous text.
		Quadro quadro = (Quadro)this.jListListaQuadri.getSelectedValue();
		
		if (quadro != null){
			this.getJTextFieldSpecificaQuadro().setText(quadro.getSecondDescription());
		}
	}
  
	/*
	 * 		Caricamento model da form
	 */
	private void loadModelFromUI(ProspettoConsumo prospettoConsumo) {
		/*
		 * 		Frontespizio
		 */
		Frontespizio frontespizio = prospettoConsumo.getFrontespizio();
		// Copies every header field into the Frontespizio of the given prospect without checking
		// anything, which is why save and print run validaFrontespizio first.
		frontespizio.setCodiceAccisa(this.jTextCodiceAccisa.getText());
		try{
			// An unparsable year, including an empty field, is stored as zero instead of failing:
			// empty text makes new BigInteger throw NumberFormatException and the catch sets 0.
			frontespizio.setAnnoDichiarazione(new BigInteger(this.jTextAnno.getText()));
		}
		catch(NumberFormatException e){
			frontespizio.setAnnoDichiarazione(BigInteger.valueOf(0));
		}
		frontespizio.setDenominazioneDitta(this.jTextFieldDichiarante.getText());
		frontespizio.setIndirizzoDepositoFiscale(this.jTextIndirizzoDic.getText());
		frontespizio.setIndirizzoSedeUfficioAmm(this.jTextFieldIndirizzoUffAmm.getText());
		
		// Tipologia di dichiarante
		if (this.ckDepositoAutorizzato.isSelected()){
			// S stands for the Soggetto obbligato box and A for Altro soggetto; with neither box
			// selected, the tipologia already in the model stays.
			frontespizio.setTipologiaDichiarante("S");
		} else if(this.ckAltroSoggettoSenzaImpianto.isSelected()){
			frontespizio.setTipologiaDichiarante("A");
		}
		
		/******************************************************
		 * 		Gestione combox
		 ******************************************************/
		/*	Ditta	*/		
		/*	Provincia	*/
		AbstractTipo provinciaSede = (AbstractTipo)this.jComboBoxProvinciaDic.getSelectedItem();
		// Provinces are stored by code and comuni by description, and loadUIFromModel looks them
		// up the same way. A combo with no selection leaves the earlier model value untouched.
		if (provinciaSede != null){
			frontespizio.setProvinciaDepositoFiscale(provinciaSede.getCodice());
		}
		/*	Comune sede Fiscale	*/
		AbstractTipo comuneSede = (AbstractTipo)this.jComboBoxComuneDic.getSelectedItem();
		if (comuneSede != null){
			frontespizio.setComuneSedeDepositoFiscale(comuneSede.getDescrizione());
		}
		/*	Provincia sede amministrativa	*/
		AbstractTipo provinciaSedeAmministrativa = (AbstractTipo)this.jComboBoxProvinciaUffAmm.getSelectedItem();
		if (provinciaSedeAmministrativa != null){
			frontespizio.setProvinciaSedeUfficioAmm(provinciaSedeAmministrativa.getCodice());
		}
		/*	Comune sede amministrativa	*/
		AbstractTipo comuneSedeAmministrativa = (AbstractTipo)this.jComboBoxComuneUffAmm.getSelectedItem();
		if (comuneSedeAmministrativa != null){
			frontespizio.setComuneSedeUfficioAmm(comuneSedeAmministrativa.getDescrizione());
		}
	}
  
	public void mousePressed(MouseEvent event) {}
	public void mouseReleased(MouseEvent event) {}
	public void mouseEntered(MouseEvent event) {}
	public void mouseExited(MouseEvent event) {}
	
	/**
	 * Gestisce l'evoluzione delle combo box disponibili nel model
	 */
	private void updateComboDic(){
		/*	Aggiorna comune in dichiarazione	*/	
		AbstractTipo tipo = (AbstractTipo)this.jComboBoxProvinciaDic.getSelectedItem();
		// With no selected province, the first item serves as a fallback, so the comune list
		// always follows some province; this relies on the province combo holding at least one
		// item.
		if (tipo == null){
			tipo = (AbstractTipo)this.jComboBoxProvinciaDic.getItemAt(0);
		}
		// ComboUtil.setValues replaces the comune items with the list ComboDataSource returns for
		// that province code.
		ComboUtil.setValues(this.jComboBoxComuneDic, ComboDataSource.getInstance().getComuni(tipo.getCodice()));
	}
	
	/**
	 * Gestisce l'evoluzione delle combo box disponibili nel model
	 */
	private void updateComboUffAm(){
		/*	Aggiorna comune in ufficio amministrativo	*/	
		AbstractTipo tipo = (AbstractTipo)this.jComboBoxProvinciaUffAmm.getSelectedItem();
		// Same fallback as updateComboDic, applied to the administrative office combos.
		if (tipo == null){
			tipo = (AbstractTipo)this.jComboBoxProvinciaUffAmm.getItemAt(0);
		}
		ComboUtil.setValues(this.jComboBoxComuneUffAmm, ComboDataSource.getInstance().getComuni(tipo.getCodice()));
	}
	/**
	 * Esegue le operazioni del bottone Salva
	 */
	
	private void doSave(){
		// Validation runs first, then the form is copied into the model and handed to
		// GestoreEventi; the title is not changed here.
		if (validaFrontespizio()){
			this.loadModelFromUI(this.prospettoConsumo);
			GestoreEventi.saveProspect(this, this.prospettoConsumo);
		}
	}
	
	/**
	 * Esegue le operazioni del bottone Sava con nome
	 */
	private void doSaveAs(){
		if (this.validaFrontespizio()){
			// The title switches to the file name only when saveAsProspect reports success, so a
			// cancelled or failed save keeps the old title.
			boolean saved = false;
			this.loadModelFromUI(this.prospettoConsumo);
			saved = GestoreEventi.saveAsProspect(this, this.prospettoConsumo);
			if (saved){
				this.setTitle(this.prospettoConsumo.getResourceAccess().getFileName());
			}
		}
	}
	
	/**
	 * Salva il prospetto corrente con il nome di file indicato
	 */
	private void doSaveAs(String fileName){
		// Skips validation and loadModelFromUI and saves the model as it already is; sendFile
		// needs this because its model comes from a file, not from the form.
		boolean saved = false;
		saved = GestoreEventi.saveAsProspect(this, this.prospettoConsumo, fileName);
		if (saved){
			this.setTitle(this.prospettoConsumo.getResourceAccess().getFileName());
		}
	}
	
	/**
	 * Esegue le operazioni del bottone Stampa
	 */
	private void doPrint(){
		// Same validate-then-copy order as the save paths, so the printout matches the screen; the
		// writer receives both lists and the frame as well as the model.
		if (this.validaFrontespizio()){
			this.loadModelFromUI(this.prospettoConsumo);
			PdfProspectWriter pdfWriter = new PdfProspectWriter();
			pdfWriter.print(this.jListListaQuadri, this.jListDettaglioQuadri, this, this.prospettoConsumo);
		}
	}
	
	/**
	 * Cancella l'interfaccia iniziale
	 */
	
	private void clearUI() {
		
		// Azzero la barra dei titoli
		this.setTitle("");
		
		// Azzera gli oggetti dell'interfaccia
		jTextCodiceAccisa.setText(null);
		jTextFieldDichiarante.setText(null);
		jTextIndirizzoDic.setText(null);
		jTextFieldIndirizzoUffAmm.setText(null);
		// The year field is reset to the fixed year string, which is one of the two values
		// validaFrontespizio accepts.
		jTextAnno.setText("2007");
		
		// Checkbox: in a ButtonGroup setSelected(false) is ignored, the group is cleared instead
		buttonGroup.clearSelection();
		
		// Combobox comuni	
		// Bisogna preventivamente rimuovere l'eventlistener (this) dalle comboBox
		this.jComboBoxComuneUffAmm.removeActionListener(this);
		// Without detaching, each setValues and setSelectedIndex below would fire actionPerformed,
		// and updateComboDic or updateComboUffAm would refill the comune combos while this reset
		// is still running.
		this.jComboBoxComuneDic.removeActionListener(this);
		this.jComboBoxProvinciaDic.removeActionListener(this);
		this.jComboBoxProvinciaUffAmm.removeActionListener(this);
		
		// Reading the selected province right after setValues requires an item to be selected at
		// that point; its code chooses the comuni list loaded next.
		ComboUtil.setValues(this.jComboBoxProvinciaDic, ComboDataSource.getInstance().getProvince());
		String codiceProvincia = ((TipoProvincia)this.jComboBoxProvinciaDic.getSelectedItem()).getCodice();
		ComboUtil.setValues(this.jComboBoxComuneDic, ComboDataSource.getInstance().getComuni(codiceProvincia));
		
		ComboUtil.setValues(this.jComboBoxProvinciaUffAmm, ComboDataSource.getInstance().getProvince());
		codiceProvincia = ((TipoProvincia)this.jComboBoxProvinciaUffAmm.getSelectedItem()).getCodice();
		ComboUtil.setValues(this.jComboBoxComuneUffAmm, ComboDataSource.getInstance().getComuni(codiceProvincia));
		
		// All four combos end at index -1, blank on screen, which validaFrontespizio rejects until
		// the user chooses.
		this.jComboBoxComuneUffAmm.setSelectedIndex(-1);
		this.jComboBoxComuneDic.setSelectedIndex(-1);
		this.jComboBoxProvinciaDic.setSelectedIndex(-1);
		this.jComboBoxProvinciaUffAmm.setSelectedIndex(-1);
		
		// Listeners come back only after the reset, so the user's first province choice is the
		// first event to reach the update methods.
		this.jComboBoxComuneUffAmm.addActionListener(this);
		this.jComboBoxComuneDic.addActionListener(this);
		this.jComboBoxProvinciaDic.addActionListener(this);
		this.jComboBoxProvinciaUffAmm.addActionListener(this);
		
		// The quadri list is rebuilt last, which drops the sections bound to the previous
		// prospect.
		this.initQuadri();
	}
	
	/**
	 * Apre un file di dichiarazione e ne carica
	 * le schermate.
	 */
	private void doOpen() {
		//	Caricamento modello
		ProspettoConsumo prospettoAperto = GestoreEventi.openProspect(this);
		// A null from openProspect leaves the current declaration and panel as they are. Otherwise
		// the work panel is shown and then filled from the opened model without clearUI, so only
		// what loadUIFromModel sets changes.
		if (prospettoAperto != null){
			this.prospettoConsumo = prospettoAperto;
			this.setWorkPanel();
			this.loadUIFromModel(this.prospettoConsumo);
		}
	}
	
	/**
	 * Apre un prospetto e lo salva con il nome codice accisa_anno.dic
	 */
	
	private void sendFile()
	{
		ProspettoConsumo prospettoAperto;
		//	Caricamento modello
		
		this.setSendActionMode(true);
		// The flag is true only for the duration of this open call and is back to false before the
		// file is saved.
		prospettoAperto = GestoreEventi.openProspect(this);
		this.setSendActionMode(false);
		if (prospettoAperto != null){
			this.prospettoConsumo = prospettoAperto;
			// The new file name is the header's access code, an underscore, the year and .dic, so
			// code AB1234567 with year N gives AB1234567_N.dic; string concatenation turns a null
			// code or year into the text null.
			this.doSaveAs(prospettoConsumo.getFrontespizio().getCodiceAccisa() + "_" +
					prospettoConsumo.getFrontespizio().getAnnoDichiarazione() + ".dic");
			// The declaration sent is now the frame's own: it is shown, as after Apri.
			this.setWorkPanel();
			this.loadUIFromModel(this.prospettoConsumo);
		}
		
	}
  
	/**
	 * Carica il model nella form.
	 */
	private void loadUIFromModel(ProspettoConsumo prospettoConsumo) {
    
		/*	Cambia il nome alla pagina con il nome del file */
		this.setTitle(prospettoConsumo.getResourceAccess().getFileName()); 
		
		/*
		 * 		Frontespizio
		 */
		Frontespizio frontespizio = prospettoConsumo.getFrontespizio();
		// Header texts are copied straight from the model; the year goes through string
		// concatenation, so a zero stored for an unparsable year shows as 0.
		this.jTextCodiceAccisa.setText(frontespizio.getCodiceAccisa());
		this.jTextAnno.setText("" + frontespizio.getAnnoDichiarazione());
		this.jTextFieldDichiarante.setText(frontespizio.getDenominazioneDitta());
		this.jTextIndirizzoDic.setText(frontespizio.getIndirizzoDepositoFiscale());
		this.jTextFieldIndirizzoUffAmm.setText(frontespizio.getIndirizzoSedeUfficioAmm());
		
		//	Impostazione check tipologia dichiarante
		if (frontespizio.getTipologiaDichiarante().equals("S")){				
			// Only S and A select a box; any other value leaves the button group as it was.
			this.ckDepositoAutorizzato.setSelected(true);
		} else
		if (frontespizio.getTipologiaDichiarante().equals("A")){
			this.ckAltroSoggettoSenzaImpianto.setSelected(true);
		}
		
		/******************************************************
		 * 		Gestione combox
		 ******************************************************
		 *         Bisogna preventivamente rimuovere l'eventlistener (this) dalle comboBox
		 */
		this.jComboBoxComuneDic.removeActionListener(this);
		// Detaching keeps the fills below from re-entering actionPerformed, so each comune list is
		// loaded once, by the explicit lines that follow, in the order province, comuni, comune.
		this.jComboBoxComuneUffAmm.removeActionListener(this);
		this.jComboBoxProvinciaDic.removeActionListener(this);
		this.jComboBoxProvinciaUffAmm.removeActionListener(this);
		
		/*	Ditta	*/		
		/*	Provincia	*/
		ComboUtil.setValues(this.jComboBoxProvinciaDic, ComboDataSource.getInstance().getProvince());
		// The province is found by its stored code and the comune by province code plus stored
		// description, mirroring how loadModelFromUI saved them.
		this.jComboBoxProvinciaDic.setSelectedItem(ComboDataSource.getInstance().getProvincia(frontespizio.getProvinciaDepositoFiscale()));
		/*	Comune sede Fiscale	*/
		ComboUtil.setValues(this.jComboBoxComuneDic, ComboDataSource.getInstance().getComuni(frontespizio.getProvinciaDepositoFiscale()));
		this.jComboBoxComuneDic.setSelectedItem(ComboDataSource.getInstance().getComunePerDescrizione(frontespizio.getProvinciaDepositoFiscale(), frontespizio.getComuneSedeDepositoFiscale()));
		/*	Provincia sede amministrativa	*/
		ComboUtil.setValues(this.jComboBoxProvinciaUffAmm, ComboDataSource.getInstance().getProvince());
		this.jComboBoxProvinciaUffAmm.setSelectedItem(ComboDataSource.getInstance().getProvincia(frontespizio.getProvinciaSedeUfficioAmm()));
		/*	Comune sede amministrativa	*/
		ComboUtil.setValues(this.jComboBoxComuneUffAmm, ComboDataSource.getInstance().getComuni(frontespizio.getProvinciaSedeUfficioAmm()));
		this.jComboBoxComuneUffAmm.setSelectedItem(ComboDataSource.getInstance().getComunePerDescrizione(frontespizio.getProvinciaSedeUfficioAmm(), frontespizio.getComuneSedeUfficioAmm()));
		
		/*	Imposta Quadri	*/
		this.setQuadri(prospettoConsumo); 
		// setQuadri has just bound the loaded prospect to every section; the detail list is then
		// rebuilt for the current selection, and validate lays out the content pane set by
		// setWorkPanel.
		updateListaQuadri(); 
		this.validate();
    
		/*
		 * Avvisa che può ascoltare le modifiche della combo
		 * 
		 */
		this.jComboBoxComuneDic.addActionListener(this);
		this.jComboBoxComuneUffAmm.addActionListener(this);
		this.jComboBoxProvinciaDic.addActionListener(this);
		this.jComboBoxProvinciaUffAmm.addActionListener(this);		
	}

	/**
	 * Non implementato: restituisce sempre null.
	 */
	private List getComuni(String codiceProvincia) {
		return null;
	}

	/**
	 * Non implementato: restituisce sempre null.
	 */
	private List getProvincia(String codice) {
		return null;
	}

	/**
	 * Non implementato: restituisce sempre null.
	 */
	private List getProvincia(String codiceProvincia, String comune) {
		return null;
	}

	/**
	 * This method initializes mainPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getMainPanel() {
		// Only initialize calls this. Building the work panel here creates every widget and both
		// quadri lists, even though setStartupPanel then replaces mainPanel.
		if (mainPanel == null) {
			mainPanel = new JPanel();
			mainPanel.setLayout(new BorderLayout());
			mainPanel.add(getWorkPanel(), BorderLayout.CENTER);
			mainPanel.add(getJToolBar(), BorderLayout.NORTH);
		}
		return mainPanel;
	}
  
	/**
	 * This method initializes mainMenuBar
	 * 
	 * @return javax.swing.JMenuBar
	 */
	protected JMenuBar getMainMenuBar() {
		// Menus are appended in order, and LAFManager.initLookMenu gets the bar after the first
		// two menus and before the help menu, so anything it appends sits between them.
		if (mainMenuBar == null) {
			this.mainMenuBar = new JMenuBar();
			this.mainMenuBar.add(getFileMenu());
			this.mainMenuBar.add(this.getInterchange());
			LAFManager.getInstance().initLookMenu(this.mainMenuBar, this);
			this.mainMenuBar.add(getHelpMenu());
		}
		return mainMenuBar;
	}
  
	/**
	 * This method initializes fileMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	protected JMenu getFileMenu() {
		// The send action is in this menu but not on the toolbar; the action fields must already
		// be set, which initialize ensures by calling initActions first.
		if (fileMenu == null) {
			this.fileMenu = new JMenu();
			this.fileMenu.setText("Dichiarazione");
			fileMenu.setMnemonic(KeyEvent.VK_F);
      
			JMenuItem menuItem = this.fileMenu.add(this.newAction);
			menuItem = this.fileMenu.add(this.openAction);
			menuItem = this.fileMenu.add(this.sendAction);
			this.fileMenu.addSeparator();
			menuItem = this.fileMenu.add(this.exitAction);
		}
		return fileMenu;
	}
  
	/**
	 * This method initializes helpMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	protected JMenu getHelpMenu() {
		// Holds only the about action, which actionPerformed routes to GestoreEventi.showHelp.
		if (helpMenu == null) {
			this.helpMenu = new JMenu();
			this.helpMenu.setText("?");
			this.helpMenu.add(this.aboutAction);
		}
		return helpMenu;
	}
  
	/**
	 * Menu per l'apertura della sessione di interscambio
	 */
	protected JMenu getInterchange() {
		// Holds only the interchange action, which actionPerformed routes to
		// doOpenInterchageSession.
		if (InterchMenu == null) {
			this.InterchMenu = new JMenu();
			this.InterchMenu.setText("Interchange");
			InterchMenu.setMnemonic(KeyEvent.VK_F);
      
			this.InterchMenu.add(this.interchangeAction);
		}
		return InterchMenu;
	}
  
  
	
	/////////////////////////////////////////////////////////////////////////////
	/*
	 * 
	 * 		Inizio sezione dei panels
	 * 
	 */
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	/*
	 *                 Main POPT
	 */
	/**
	 * This method initializes workPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getWorkPanel() {
		// With null layouts here and in the sub-panels, every widget is placed by setBounds with
		// values scaled through RealDim, the same scaling initialize applies to the frame size.
		if (workPanel == null) {
			workPanel = new JPanel();
			workPanel.setLayout(null);
			workPanel.add(getJPanel(), null);
			workPanel.add(getJPanel1(), null);
			workPanel.add(getJPanel2(), null);
			workPanel.add(getJPanel3(), null);
			workPanel.add(getJPanel4(), null);
		}
		return workPanel;
	}
  
	/**
	 * This method initializes jToolBar
	 * 
	 * @return javax.swing.JToolBar
	 */
	protected JToolBar getJToolBar() {
		// Built once and reused by setStartupPanel and setWorkPanel; it carries only the new, open
		// and exit actions.
		if (this.jToolBar == null) {
			this.jToolBar = new JToolBar();
			this.jToolBar.add(this.newAction);
			this.jToolBar.add(this.openAction);
			this.jToolBar.addSeparator();
			this.jToolBar.addSeparator();
			this.jToolBar.add(this.exitAction);
		}
		return this.jToolBar;
	}
	
	/**
	 * Coolonna di testo del codice accisa
	 * 
	 */
	private JTextField getJTextCodiceAccisa() {
		// Holds the code without its prefix; loadModelFromUI stores this text as the access code,
		// and validaFrontespizio checks it.
		if (jTextCodiceAccisa == null) {
			jTextCodiceAccisa = new JTextField();
			jTextCodiceAccisa.setBounds(RealDim.getAbsoluteXValue(165), RealDim.getAbsoluteYValue(20), 
					RealDim.getAbsoluteXValue(138), RealDim.getAbsoluteYValue(20));
			/*
			 * Parte del codice accisa che segue il prefisso fisso, massimo nove caratteri
			 */
			jTextCodiceAccisa.setDocument(new StringDocument(9));
		}
		return jTextCodiceAccisa;
	}
	
	/**
	 * POPT intestazione
	 * 
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(null);
			// getLabelDenominazione returns the year label and getJLabel the access code label.
			jPanel.add(getLabelDenominazione(), null);
			jPanel.add(getJTextCodiceAccisa(), null);
			jPanel.add(getTxtCodiceAccisa1(), null);
			jPanel.add(getJLabel(), null);
			jPanel.add(getJTextAnno(), null);
			jPanel.add(getCkDepositoAutorizzato(), null);
			jPanel.add(getCkAltroSoggettoSenzaImpianto(), null);
			jPanel.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jPanel.setBackground(Color.lightGray);
			jPanel.setBounds(RealDim.getAbsoluteXValue(12), RealDim.getAbsoluteYValue(50), 
					RealDim.getAbsoluteXValue(770), RealDim.getAbsoluteYValue(56));
		}
		return jPanel;
	}
	
	/**
	 * Etichetta del Codice accisa
	 * 
	 */
	private JLabel getJLabel() {
		if (labelCodiceAccisa == null) {
			labelCodiceAccisa = new JLabel();
			labelCodiceAccisa.setText("Codice Accisa/Ditta:");
			labelCodiceAccisa.setBounds(RealDim.getAbsoluteXValue(25), RealDim.getAbsoluteYValue(22), 
					RealDim.getAbsoluteXValue(100), RealDim.getAbsoluteYValue(15));
		}
		return labelCodiceAccisa;
	}
	
	/**
	 * Prefisso fisso, non modificabile, del codice accisa
	 * 
	 */
	private JTextField getTxtCodiceAccisa1() {
		if (txtCodiceAccisa1 == null) {
			txtCodiceAccisa1 = new JTextField();
			// Display only: it is not editable, and neither loadModelFromUI nor loadUIFromModel
			// reads or writes it.
			txtCodiceAccisa1.setText("IT00");
			txtCodiceAccisa1.setEnabled(true);
			txtCodiceAccisa1.setEditable(false);
			txtCodiceAccisa1.setBounds(RealDim.getAbsoluteXValue(131), RealDim.getAbsoluteYValue(20), 
					RealDim.getAbsoluteXValue(30), RealDim.getAbsoluteYValue(19));
		}
		return txtCodiceAccisa1;
	}
	
	/**
	 * Etichetta anno
	 * 
	 */
	private JLabel getLabelDenominazione() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setText("Anno:");
			jLabel.setBounds(RealDim.getAbsoluteXValue(333), RealDim.getAbsoluteYValue(22), 
					RealDim.getAbsoluteXValue(32), RealDim.getAbsoluteYValue(15));
		}
		return jLabel;
	}
	
	/**
	 * Anno della liquidazione
	 * 
	 */
	private JTextField getJTextAnno() {
		if (jTextAnno == null) {
			jTextAnno = new JTextField();
			// Starts from the current year of a calendar in the Italian locale; clearUI and
			// loadUIFromModel overwrite it.
			Calendar calendar = Calendar.getInstance(Locale.ITALY);
			jTextAnno.setText(String.valueOf(calendar.get(Calendar.YEAR)));
			jTextAnno.setEditable(true);
			jTextAnno.setBounds(RealDim.getAbsoluteXValue(368), RealDim.getAbsoluteYValue(20), 
					RealDim.getAbsoluteXValue(37), RealDim.getAbsoluteYValue(19));
			// Solo numeri
			jTextAnno.setDocument(new BigIntegerDocument(4));
		}
		return jTextAnno;
	}
	
	/**
	 * Bottone Deposito autorizzato
	 * 
	 */
	private JCheckBox getCkDepositoAutorizzato() {
		if (ckDepositoAutorizzato == null) {
			ckDepositoAutorizzato = new JCheckBox();
			ckDepositoAutorizzato.setText("Soggetto obbligato");
			ckDepositoAutorizzato.setBounds(RealDim.getAbsoluteXValue(475), RealDim.getAbsoluteYValue(8), 
					RealDim.getAbsoluteXValue(205), RealDim.getAbsoluteYValue(21));
			// Joined to buttonGroup so this box and the Altro soggetto box exclude each other.
			this.buttonGroup.add(ckDepositoAutorizzato);
		}
		return ckDepositoAutorizzato;
	}
	
	/**
	 * Bottone Altro soggetto
	 * 
	 */
	private JCheckBox getCkAltroSoggettoSenzaImpianto() {
		if (ckAltroSoggettoSenzaImpianto == null) {
			ckAltroSoggettoSenzaImpianto = new JCheckBox();
			ckAltroSoggettoSenzaImpianto.setText("Altro soggetto");
			ckAltroSoggettoSenzaImpianto.setBounds(RealDim.getAbsoluteXValue(475), RealDim.getAbsoluteYValue(33), 
					RealDim.getAbsoluteXValue(205), RealDim.getAbsoluteYValue(21));
			this.buttonGroup.add(ckAltroSoggettoSenzaImpianto);
		}
		return ckAltroSoggettoSenzaImpianto;
	}
  
	/**
	 * POPT Dichiarante
	 * 
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setLayout(null);
			jPanel1.add(getJLabel22(), null);
			jPanel1.add(getJTextFieldDichiarante(), null);
			jPanel1.add(getLableProvincia(), null);
			jPanel1.add(getJComboBoxProvinciaDic(), null);
			jPanel1.add(getJComboBoxComuneDic(), null);
			jPanel1.add(getLabelComune(), null);
			jPanel1.add(getLabelIndirizzo(), null);
			jPanel1.add(getJTextIndirizzoDic(), null);
			jPanel1.setBackground(Color.lightGray);
			jPanel1.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jPanel1.setBounds(RealDim.getAbsoluteXValue(12), RealDim.getAbsoluteYValue(112), 
					RealDim.getAbsoluteXValue(770), RealDim.getAbsoluteYValue(115));
			// This titled border replaces the line border set above, so only the titled border is
			// drawn.
			jPanel1.setBorder(BorderFactory.createTitledBorder(null, "Dichiarante", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		}
		return jPanel1;
	}
  
	/**
	 * Denominazione della Ditta dichiarante
	 * 
	 */
	private JLabel getJLabel22() {
		if (labelDenominazione == null) {
			labelDenominazione = new JLabel();
			labelDenominazione.setText("Denominazione:");
			labelDenominazione.setBounds(RealDim.getAbsoluteXValue(44), RealDim.getAbsoluteYValue(27), 
					RealDim.getAbsoluteXValue(90), RealDim.getAbsoluteYValue(14));
		}
		return labelDenominazione;
	}
  
	/**
	 * Colonna di testo Denominazione della Ditta dichiarante
	 * 
	 */
	private JTextField getJTextFieldDichiarante() {
		if (jTextFieldDichiarante == null) {
			jTextFieldDichiarante = new JTextField();
			jTextFieldDichiarante.setBounds(RealDim.getAbsoluteXValue(140), RealDim.getAbsoluteYValue(25), 
					RealDim.getAbsoluteXValue(544), RealDim.getAbsoluteYValue(19));
			/*
			 * Denominazione della Ditta dichiarante, massimo 60 caratteri
			 */
			jTextFieldDichiarante.setDocument(new StringDocument(60));
		}
		return jTextFieldDichiarante;
	}
  
	/**
	 * Etichetta Provincia, interna alla POPT del Dichiarante
	 * 
	 */
	private JLabel getLableProvincia() {
		if (lableProvincia == null) {
			lableProvincia = new JLabel();
			lableProvincia.setText("Provincia:");
			lableProvincia.setBounds(RealDim.getAbsoluteXValue(44), RealDim.getAbsoluteYValue(53), 
					RealDim.getAbsoluteXValue(60), RealDim.getAbsoluteYValue(16));
		}
		return lableProvincia;
	}
	/**
	 * Combo Provincia, interna alla POPT del Dichiarante
	 * 
	 */
	private JComboBox getJComboBoxProvinciaDic() {
		if (jComboBoxProvinciaDic == null) {
			jComboBoxProvinciaDic = new JComboBox();
			jComboBoxProvinciaDic.setBounds(RealDim.getAbsoluteXValue(140), RealDim.getAbsoluteYValue(52), 
					RealDim.getAbsoluteXValue(130), RealDim.getAbsoluteYValue(20));
		}
		return jComboBoxProvinciaDic;
	}
  
	/**
	 * Etichetta Comune, interna alla POPT del Dichiarante
	 * 
	 */
	private JLabel getLabelComune() {
		if (labelComune == null) {
			labelComune = new JLabel();
			labelComune.setText("Comune:");
			labelComune.setBounds(RealDim.getAbsoluteXValue(333), RealDim.getAbsoluteYValue(53), 
					RealDim.getAbsoluteXValue(53), RealDim.getAbsoluteYValue(16));
		}
		return labelComune;
	}
	
	/**
	 * Combo Comune, interna alla POPT del Dichiarante
	 * 
	 */
	private JComboBox getJComboBoxComuneDic() {
		if (jComboBoxComuneDic == null) {
			jComboBoxComuneDic = new JComboBox();
			jComboBoxComuneDic.setBounds(RealDim.getAbsoluteXValue(394), RealDim.getAbsoluteYValue(52), 
					RealDim.getAbsoluteXValue(289), RealDim.getAbsoluteYValue(20));
		}
		return jComboBoxComuneDic;
	}
  
	/**
	 * Etichetta Indirizzo, interna alla POPT del Dichiarante
	 * 
	 */
	private JLabel getLabelIndirizzo() {
		if (labelIndirizzo == null) {
			labelIndirizzo = new JLabel();
			labelIndirizzo.setText("Indirizzo;");
			labelIndirizzo.setBounds(RealDim.getAbsoluteXValue(45), RealDim.getAbsoluteYValue(86), 
					RealDim.getAbsoluteXValue(60), RealDim.getAbsoluteYValue(10));
		}
		return labelIndirizzo;
	}
  
	/**
	 * Colonna di testo Indirizzo dichiarante
	 * 
	 */
	private JTextField getJTextIndirizzoDic() {
		if (jTextIndirizzoDic == null) {
			jTextIndirizzoDic = new JTextField();
			jTextIndirizzoDic.setBounds(RealDim.getAbsoluteXValue(140), RealDim.getAbsoluteYValue(82), 
					RealDim.getAbsoluteXValue(544), RealDim.getAbsoluteYValue(19));
			/*
			 * Indirizzo del dichiarante, massimo 50 caratteri
			 */
			jTextIndirizzoDic.setDocument(new StringDocument(50));
		}
		return jTextIndirizzoDic;
	}
  
	/**
	 * Ufficio Amministrativo
	 * 
	 */
	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			jPanel2 = new JPanel();
			jPanel2.setLayout(null);
			jPanel2.add(getLabelProvincia1(), null);
			jPanel2.add(getJComboBoxProvinciaUffAmm(), null);
			jPanel2.add(getLabelComune1(), null);
			jPanel2.add(getJComboBoxComuneUffAmm(), null);
			jPanel2.add(getLabelIndirizzo1(), null);
			jPanel2.add(getJTextField12(), null);
			jPanel2.setBackground(Color.lightGray);		
			jPanel2.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jPanel2.setBounds(RealDim.getAbsoluteXValue(12), RealDim.getAbsoluteYValue(233), 
					RealDim.getAbsoluteXValue(770), RealDim.getAbsoluteYValue(87));    
			// As in getJPanel1, the titled border replaces the line border set just before.
			jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Ufficio Amministrativo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		}
		return jPanel2;
	}
  
	/**
	 * Etichetta Provincia interna alla POPT di Ufficio Amministrativo
	 * 
	 */
	private JLabel getLabelProvincia1() {
		if (labelProvincia1 == null) {
			labelProvincia1 = new JLabel();
			labelProvincia1.setText("Provincia:");
			labelProvincia1.setBounds(RealDim.getAbsoluteXValue(44), RealDim.getAbsoluteYValue(27), 
					RealDim.getAbsoluteXValue(85), RealDim.getAbsoluteYValue(14));
		}
		return labelProvincia1;
	}
	
	/**
	 * Combo Provincia per l'ufficio amministrativo
	 * 
	 */
	private JComboBox getJComboBoxProvinciaUffAmm() {
		if (jComboBoxProvinciaUffAmm == null) {
			jComboBoxProvinciaUffAmm = new JComboBox();
			jComboBoxProvinciaUffAmm.setBounds(RealDim.getAbsoluteXValue(140), RealDim.getAbsoluteYValue(24), 
					RealDim.getAbsoluteXValue(130), RealDim.getAbsoluteYValue(20));
		}
		return jComboBoxProvinciaUffAmm;
	}
  
	/**
	 * Etichetta Comune per l'ufficio amministrativo
	 * 
	 */
	private JLabel getLabelComune1() {
		if (labelComune1 == null) {
			labelComune1 = new JLabel();
			labelComune1.setText("Comune:");
			labelComune1.setBounds(RealDim.getAbsoluteXValue(333), RealDim.getAbsoluteYValue(24), 
					RealDim.getAbsoluteXValue(53), RealDim.getAbsoluteYValue(16));
		}
		return labelComune1;
	}
	
	/**
	 * Combo Comune per l'ufficio aministrativo
	 * 
	 */
	private JComboBox getJComboBoxComuneUffAmm() {
		if (jComboBoxComuneUffAmm == null) {
			jComboBoxComuneUffAmm = new JComboBox();
			jComboBoxComuneUffAmm.setBounds(RealDim.getAbsoluteXValue(394), RealDim.getAbsoluteYValue(24), 
					RealDim.getAbsoluteXValue(292), RealDim.getAbsoluteYValue(20));
		}
		return jComboBoxComuneUffAmm;
	}
  
	/**
	 * Etichetta Indirizzo per l'ufficio amministrativo
	 * 
	 */
	private JLabel getLabelIndirizzo1() {
		if (labelIndirizzo1 == null) {
			labelIndirizzo1 = new JLabel();
			labelIndirizzo1.setText("Indirizzo:");
			labelIndirizzo1.setBounds(RealDim.getAbsoluteXValue(44), RealDim.getAbsoluteYValue(56), 
					RealDim.getAbsoluteXValue(66), RealDim.getAbsoluteYValue(17));
		}
		return labelIndirizzo1;
	}
  
	/**
	 * Colonna di testo di indirizzo per l'ufficio amministrativo
	 * 
	 */
	private JTextField getJTextField12() {
		if (jTextFieldIndirizzoUffAmm == null) {
			jTextFieldIndirizzoUffAmm = new JTextField();
			jTextFieldIndirizzoUffAmm.setBounds(RealDim.getAbsoluteXValue(140), RealDim.getAbsoluteYValue(55), 
					RealDim.getAbsoluteXValue(544), RealDim.getAbsoluteYValue(19));
			// Administrative address, capped at 50 characters like the declarant address.
			jTextFieldIndirizzoUffAmm.setDocument(new StringDocument(50));
		}
		return jTextFieldIndirizzoUffAmm;
	}
  
	/**
	 * Comandi finali per la POPT
	 * 
	 */
	private JPanel getJPanel3() {
		if (jPanel3 == null) {
			jPanel3 = new JPanel();
			jPanel3.setLayout(null);
			// All four buttons have this frame as action listener, and actionPerformed identifies
			// them by event source.
			jPanel3.add(getJButtonSalva(), null);
			jPanel3.add(getJButtonSalvaAs(), null);
			jPanel3.add(getJButtonStampa(), null);
			jPanel3.add(getJButtonChiudi(), null);
			jPanel3.setBounds(RealDim.getAbsoluteXValue(12), RealDim.getAbsoluteYValue(327), 
					RealDim.getAbsoluteXValue(309), RealDim.getAbsoluteYValue(138));
		}
		return jPanel3;
	}
	
	/**
	 * Bottone Salva
	 * 
	 */
	private JButton getJButtonSalva() {
		if (jButtonSalva == null) {
			jButtonSalva = new JButton();
			jButtonSalva.setText("Salva");
			jButtonSalva.addActionListener(this);
			jButtonSalva.setBounds(RealDim.getAbsoluteXValue(14), RealDim.getAbsoluteYValue(14), 
					RealDim.getAbsoluteXValue(127), RealDim.getAbsoluteYValue(28));
		}
		return jButtonSalva;
	}
	
	/**
	 * Bottone Salva con nome
	 * 
	 */
	private JButton getJButtonSalvaAs() {
		if (jButtonSalvaAs == null) {
			jButtonSalvaAs = new JButton();
			jButtonSalvaAs.setText("Salva con nome");
			jButtonSalvaAs.addActionListener(this);
			jButtonSalvaAs.setBounds(RealDim.getAbsoluteXValue(151), RealDim.getAbsoluteYValue(14), 
					RealDim.getAbsoluteXValue(127), RealDim.getAbsoluteYValue(28));
		}
		return jButtonSalvaAs;
	}
	
	/**
	 * Bottone Stampa
	 * 
	 */
	private JButton getJButtonStampa() {
		if (jButtonStampa == null) {
			jButtonStampa = new JButton();
			jButtonStampa.setText("Stampa");
			jButtonStampa.setBounds(RealDim.getAbsoluteXValue(14), RealDim.getAbsoluteYValue(83), 
					RealDim.getAbsoluteXValue(127), RealDim.getAbsoluteYValue(28));
			jButtonStampa.addActionListener(this);
		}
		return jButtonStampa;
	}
	
	/**
	 * Bottone Chiudi
	 * 
	 */
	private JButton getJButtonChiudi() {
		if (jButtonChiudi == null) {
			jButtonChiudi = new JButton();
			jButtonChiudi.setText("Chiudi");
			jButtonChiudi.addActionListener(this);
			jButtonChiudi.setBounds(RealDim.getAbsoluteXValue(151), RealDim.getAbsoluteYValue(83), 
					RealDim.getAbsoluteXValue(127), RealDim.getAbsoluteYValue(28));
		}
		return jButtonChiudi;
	}
	
	/**
	 * POPT contenente le liste dei quadri
	 * 
	 */
	private JPanel getJPanel4() {
		if (jPanel4 == null) {
			jPanel4 = new JPanel();
			jPanel4.setLayout(null);
			// The detail list is added here and then placed in its scroll pane by getJScrollPane2;
			// a component has one parent, so it ends up only inside the scroll pane.
			// getJScrollPane2 reads the field directly, so it must already be set, as it is by
			// this point.
			jPanel4.add(getJScrollPane(), null);
			jPanel4.add(getJTextFieldSpecificaQuadro(), null);
			jPanel4.add(getJListDettaglioQuadri(), null);
			jPanel4.add(getJScrollPane2(), null);
			jPanel4.add(getJLabel2(), null);
			jPanel4.setBackground(Color.lightGray);
			jPanel4.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jPanel4.setBounds(RealDim.getAbsoluteXValue(333), RealDim.getAbsoluteYValue(326), 
					RealDim.getAbsoluteXValue(448), RealDim.getAbsoluteYValue(174));
		}
		return jPanel4;
	}
  
	/**
	 * Etichetta quadri nel dettaglio
	 * 
	 */
	private JLabel getJLabel2() {
		if (jLabel2 == null) {
			jLabel2 = new JLabel();
			jLabel2.setText("Quadri nel dettaglio");
			jLabel2.setBounds(RealDim.getAbsoluteXValue(6), RealDim.getAbsoluteYValue(1), 
					RealDim.getAbsoluteXValue(110), RealDim.getAbsoluteYValue(15));
		}
		return jLabel2;
	}
  
	/**
	 * Lista di quadri da compilare
	 * 
	 */
	private JList getJListListaQuadri() {
		if (jListListaQuadri == null) {
			jListListaQuadri = new JList();
			jListListaQuadri.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			// Single selection gives getSelectedValue one section for mostraQuadro,
			// updateListaQuadri and showDescription.
			jListListaQuadri.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jListListaQuadri.setBounds(RealDim.getAbsoluteXValue(90), RealDim.getAbsoluteYValue(420),
					RealDim.getAbsoluteXValue(888), RealDim.getAbsoluteYValue(50));
      
			// Inizializzo i quadri della liquidazione
			this.initQuadri();
      
			// Listeners are attached after initQuadri has set the model, so building the list
			// reaches no handler.
			this.jListListaQuadri.addListSelectionListener(this);
			jListListaQuadri.addMouseListener(this);
		}
		return jListListaQuadri;
	}
	
	/**
	 * Lista contenente i quadri per il dettaglio
	 * 
	 */
	private JList getJListDettaglioQuadri() {
		if (jListDettaglioQuadri == null) {
			jListDettaglioQuadri = new JList();
			// Raw pixels rather than RealDim values, equal to the bounds of the scroll pane that
			// finally holds the list.
			jListDettaglioQuadri.setBounds(183, 20, 260, 124);
			jListDettaglioQuadri.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jListDettaglioQuadri.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jListDettaglioQuadri.addMouseListener(this);
		}
		return jListDettaglioQuadri;
	}
  
	/**
	 * Colonna di testo contenente la descrizione del quadro selezionato
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldSpecificaQuadro() {
		if (jTextFieldSpecificaQuadro == null) {
			jTextFieldSpecificaQuadro = new JTextField();
			// Read-only; showDescription writes the selected section's second description here.
			jTextFieldSpecificaQuadro.setEditable(false);
			jTextFieldSpecificaQuadro.setBounds(RealDim.getAbsoluteXValue(6), RealDim.getAbsoluteYValue(150), 
					RealDim.getAbsoluteXValue(429), RealDim.getAbsoluteYValue(19));
		}
		return jTextFieldSpecificaQuadro;
	}
  
	/**
	 * ScrollPanel con all'interno la jListListaQuadri
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			/*
			 * Aggiungo allo scroll panel la lista dei quadri
			 */
			jScrollPane.setViewportView(getJListListaQuadri());
			jScrollPane.setBounds(10, 18, 164, 128);
		}
		return jScrollPane;
	}
  
	/**
	 * ScrollPanel con all'interno la jListDettaglioQuadri
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane2() {
		if (scroll == null) {
			scroll = new JScrollPane();
			/*
			 *  Aggiungo allo scroll panel la lista dei quadri di dettaglio
			 */
			scroll.setViewportView(this.jListDettaglioQuadri);
			scroll.setBounds(183, 20, 260, 124);
		}
		return scroll;
	}
	/////////////////////////////////////////////////////////////////////////////
	/*
	 * 
	 * 		Fine sezione dei panels
	 * 
	 */
	/////////////////////////////////////////////////////////////////////////////
	
	/////////////////////////////////////////////////////////////////////////////
	/*
	 * 
	 * 		Inizio sezione dei panels
	 * 
	 */
	/////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Setta il Panel relativo all'avvio iniziale
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getStartupPanel() {
		if (startupPanel == null) {
			startupPanel = new JPanel();
			startupPanel.setLayout(new BorderLayout());
			startupPanel.add(getJLabelIcon(), BorderLayout.CENTER);
		}
		return startupPanel;
	}
	
	/**
	 * Etichetta per la gestione delle icone nel panel di avvio iniziale
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelIcon() {
		if (JLabelIcon == null) {
			JLabelIcon = new JLabel();
			JLabelIcon.setText("");
			// The image is loaded from the classpath by an absolute resource path.
			JLabelIcon.setIcon(new ImageIcon(getClass().getResource("/it/zallavo/dogane/accise/ui/icons/Repub.jpg")));
			JLabelIcon.setHorizontalAlignment(SwingConstants.CENTER);
			JLabelIcon.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return JLabelIcon;
	}
	/////////////////////////////////////////////////////////////////////////////
	/*
	 * 
	 * 		Fine sezione dei panels
	 * 
	 */
	/////////////////////////////////////////////////////////////////////////////

  /**
   * @return Returns the sendActionMode.
   */
  public boolean isSendActionMode() {
    return this.sendActionMode;
  }

  /**
   * @param sendMode The sendActionMode to set.
   */
  public void setSendActionMode(boolean sendMode) {
    // sendFile sets this to true and back to false around GestoreEventi.openProspect.
    this.sendActionMode = sendMode;
  }

  
  //	Apertura della sessione di interscambio
	private void doOpenInterchageSession (){
  	// The dialog gets this frame as owner; nothing from the current declaration is passed to it.
  	MetanoInterchangeDialog dialogInterchange = new MetanoInterchangeDialog(this);
  	dialogInterchange.setVisible(true);
	}
  
}  //  @jve:decl-index=0:visual-constraint="10,10"
