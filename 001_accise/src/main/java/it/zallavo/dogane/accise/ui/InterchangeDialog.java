/*
 * Swing dialog that collects the header data of an interchange: the authorised user code, the site
 * progressive, the requester's tax code or VAT number, the send day and month, the interchange
 * progressive, the flow name and the file to include. Every component is built lazily by its
 * getter, and those getters all run once when initialize installs the content pane.
 * loadModelFromUI and loadUIFromModel copy values between the text fields and an Interchange,
 * skipping blank or zero values in both directions. checkParametri checks the field lengths in a
 * fixed order and reports only the first failure. All button clicks go to actionPerformed, which
 * handles nothing here.
 */
package it.zallavo.dogane.accise.ui;

import it.zallavo.dogane.accise.model.Interchange;
import it.zallavo.dogane.accise.ui.validation.BigIntegerDocument;
import it.zallavo.dogane.accise.ui.validation.StringDocument;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Modal dialog holding the interchange header fields; buttons register the dialog itself as their
 * ActionListener, so a subclass overriding actionPerformed receives every button event.
 */
public class InterchangeDialog extends JDialog implements ActionListener  {
	
	private JPanel jContentPane = null;
	
	private JPanel jPanelDatiIterchange = null;
	
	private JLabel jLabelTitolo = null;
	
	private JLabel  jLabelUtenteAbilitato = null;
	
	private JTextField jTextFieldUtenteAbilitato = null;
	
	private JLabel  jLabelProgressivoSede = null;
	
	private JTextField jTextFieldProgressivoSede = null;
	
	private JLabel  jLabelCodFiscPartitaIva1 = null;
	
	private JTextField jTextFieldCodFiscPartitaIva = null;
	
	private JLabel  jLabelDataInterchange = null;
	
	/**
	 * Day and month of sending are two separate two-character fields, padded to two digits by
	 * getGiorno and getMese when loaded from the model.
	 */
	private JTextField jTextFieldGGInterchange = null;
	
	private JTextField jTextFieldMMInterchange = null;
	
	private JLabel  jLabelProgInterchange= null;
	
	private JTextField jTextFieldProgInterchange = null;
	
	private JLabel  jLabelNomeFlusso= null;
	
	private JTextField jTextFieldNomeFlusso  = null;
	
	private JButton jButtonChiudi = null;
	
	/**
	 * Read-only field showing the chosen file name; checkParametri requires it to be non-empty.
	 */
	private JTextField jTextFieldFileInterchange = null;
	
	private JLabel  jLabelListaFile= null;
	
	private JButton jButtonAddFile= null;
	
	private JButton jButtonEliminaFile= null;
	
	private JLabel  jLabelFileInterc= null;
	
	private JButton jButtonCreaInterchange= null;

	/**
	 * initialize must run in the constructor, because every other method dereferences the text
	 * fields that only the lazy getters create.
	 */
	public InterchangeDialog(Frame frame, String title, boolean isModal) {
		super(frame, title, isModal);
		initialize();
	}
	
	/**
	 * Copies each non-blank field into the model; a blank field leaves the model's current value
	 * untouched rather than clearing it. Texts are trimmed before being stored, but the day and
	 * month texts are passed to new BigInteger untrimmed, which throws NumberFormatException on
	 * any text that is not a decimal integer.
	 */
	protected void  loadModelFromUI(Interchange model) {
		if (! jTextFieldUtenteAbilitato.getText().trim().equals("")) 
			model.setCodiceUtenteAbilitato(jTextFieldUtenteAbilitato.getText().trim());
		if (! jTextFieldProgressivoSede.getText().trim().equals("")) 
			model.setProgressivoSede(new BigInteger(jTextFieldProgressivoSede.getText().trim()));
		if (! jTextFieldMMInterchange.getText().trim().equals("")) 
			model.setMeseInoltro(new BigInteger(jTextFieldMMInterchange.getText()));
		if (! jTextFieldGGInterchange.getText().trim().equals("")) 
			model.setGiornoInoltro(new BigInteger(jTextFieldGGInterchange.getText()));
		if (! jTextFieldCodFiscPartitaIva.getText().trim().equals("")) 
			model.setCodiceFiscalePartitaIva(jTextFieldCodFiscPartitaIva.getText().trim());
		if (! jTextFieldProgInterchange.getText().trim().equals("")) 
			model.setProgressivoInterchange(jTextFieldProgInterchange.getText().trim());
		if (! jTextFieldNomeFlusso.getText().trim().equals("")) 
			model.setNomeFlusso(jTextFieldNomeFlusso.getText().trim());
		if (! jTextFieldFileInterchange.getText().trim().equals("")) 
			model.setFileNameInterchange(jTextFieldFileInterchange.getText().trim());
	}
    
	/**
	 * Reverse of loadModelFromUI: empty strings and zero values are treated as "not set" and leave
	 * the field's existing text in place. Every getter is dereferenced directly, so the model must
	 * return non-null values.
	 */
	protected void  loadUIFromModel(Interchange model) {
		if (! model.getCodiceUtenteAbilitato().equals("")) 
			jTextFieldUtenteAbilitato.setText(model.getCodiceUtenteAbilitato());
		if (! model.getProgressivoSede().equals(BigInteger.valueOf(0))) 
			jTextFieldProgressivoSede.setText(model.getProgressivoSede().toString());
		// Month and day go through the padding helpers so that, for example, 3 is shown as "03"
		// and matches the two-character fields.
		if (! model.getMeseInoltro().equals(BigInteger.valueOf(0))) 
			jTextFieldMMInterchange.setText(getMese(model.getMeseInoltro()));
		if (! model.getGiornoInoltro().equals(BigInteger.valueOf(0))) 
			jTextFieldGGInterchange.setText(getGiorno(model.getGiornoInoltro()));
		if (! model.getCodiceFiscalePartitaIva().equals("")) 
			jTextFieldCodFiscPartitaIva.setText(model.getCodiceFiscalePartitaIva());
		if (! model.getProgressivoInterchange().equals("")) 
			jTextFieldProgInterchange.setText(model.getProgressivoInterchange());
		if (! model.getNomeFlusso().equals("")) 
			jTextFieldNomeFlusso.setText(model.getNomeFlusso());
		if (! model.getFileNameInterchange().equals("")) 
			jTextFieldFileInterchange.setText(model.getFileNameInterchange());
	}
	
	/**
	 * Left-pads a month below 10 with one zero: 7 gives "07", while 12 stays "12".
	 * BigInteger.compareTo returns -1, 0 or 1, so the == -1 test means "less than".
	 */
	protected String  getMese(BigInteger meseInt) {
		String mese = meseInt.toString();
		if (meseInt.compareTo(BigInteger.valueOf(10)) == -1) 
			mese = new StringBuffer("0").append(mese).toString();
		return mese;  
	}
	
	/**
	 * Same padding as getMese, applied to the day: 5 gives "05", while 25 stays "25".
	 */
	protected String  getGiorno(BigInteger giornoInt) {
		String giorno = giornoInt.toString();
		if (giornoInt.compareTo(BigInteger.valueOf(10)) == -1) 
			giorno = new StringBuffer("0").append(giorno).toString();
		return giorno;    
	}
	
	/**
	 * Validates the fields in order (user code, site progressive, tax code, interchange
	 * progressive, file) and builds the message of the first one that fails. It returns true only
	 * if no message was set. Lengths are measured on the raw text, so spaces count; for example,
	 * user "AB12" with site progressive "01" fails at the second check with the site message. The
	 * day, month and flow name are not checked.
	 */
	protected boolean  checkParametri() {
		boolean isOk = false;
		String msg = "";
		if (! jTextFieldUtenteAbilitato.getText().equals("") &&
		    jTextFieldUtenteAbilitato.getText().length() == 4) {
			if (! jTextFieldProgressivoSede.getText().equals("") &&
				jTextFieldProgressivoSede.getText().length() == 3) {
				// The tax code is accepted at 16 characters or the VAT number at 11; a length such
				// as 12 falls through to the tax-code message.
				if (! jTextFieldCodFiscPartitaIva.getText().equals("") &&
				       (jTextFieldCodFiscPartitaIva.getText().length() == 16 ||
				    	jTextFieldCodFiscPartitaIva.getText().length() == 11)) {
					if (! jTextFieldProgInterchange.getText().equals("") &&
					     jTextFieldProgInterchange.getText().length() == 2) {
						// Only reached when the previous four checks passed; an empty file field
						// is the last possible error.
						if (jTextFieldFileInterchange.getText().equals(""))
							msg = "Non \u00e8 stato scelto il file da inserire nell'interchange";
					}
					else msg = "Inserire il progressivo dell'interchange (2 caratteri)";
				}
				else msg = "Iserire il codice fiscale o la Partita IVA del richiedente";
			}
			else msg = "Iserire il progressivo sede utente autorizzato (3 caratteri)";
		}
		else msg = "Iserire il codice identificativo dell'utente abilitato (4 caratteri)";
	    // A non-empty message means some check failed: it is shown in a modal error box parented
	    // to this dialog and false is returned.
	    if (! msg.equals("")) {
	    	JOptionPane.showMessageDialog(this, msg, "Errore",
					  JOptionPane.ERROR_MESSAGE);
	    	isOk = false;
	    }
	    else isOk = true;
	    return isOk;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent event) {
		// nessuna azione gestita in questa classe
	}

	/**
	 * Hides the dialog instead of disposing it, so the same instance and its field values can be
	 * shown again; with DO_NOTHING_ON_CLOSE set, this is the way the dialog gets hidden.
	 */
	protected void doClose() {
		setVisible(false);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private  void initialize() {
        // The design size 792x376 is passed through RealDim to get the actual size used on screen.
        this.setSize(RealDim.getAbsoluteXValue(792),RealDim.getAbsoluteYValue(376));
		// The window's close button does nothing by itself; hiding has to go through doClose or
		// setVisible.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // Installing the content pane triggers every lazy getter, so all text fields exist after
        // this line; the setDocument calls below depend on it.
        this.setContentPane(getJContentPane());
		// RealDim supplies the screen width and height used to centre the dialog; the width and
		// height are read back after setSize so that the scaled values are used.
		int xDim = RealDim.getAbsoluteXDim();
        int yDim = RealDim.getAbsoluteYDim();
        //ottengo larghezza e altezza del dialogo
        int width = this.getSize().width;
        int height = this.getSize().height;
        //posiziono il dialogo al centro dello schermo
        this.setLocation((xDim-width)/2,(yDim-height)/2);
        // Fixed size and forced modality, whatever value was passed to the constructor.
        setResizable(false);
        setModal(true);
        // Replacing the documents discards any text typed before; the limits match the lengths
        // checkParametri requires (2, 3, 16, 4, 2). Day, month and site progressive use
        // BigIntegerDocument, the text fields StringDocument.
        this.jTextFieldGGInterchange.setDocument(new BigIntegerDocument(2));
        this.jTextFieldMMInterchange.setDocument(new BigIntegerDocument(2));
	    this.jTextFieldProgressivoSede.setDocument(new BigIntegerDocument(3));
	    this.jTextFieldCodFiscPartitaIva.setDocument (new StringDocument(16));
		this.jTextFieldUtenteAbilitato.setDocument (new StringDocument(4));
		this.jTextFieldProgInterchange.setDocument(new StringDocument(2));
	}
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built once; later calls return the same panel.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			// The second setLayout replaces the null layout, so the shared FullScreenLayoutManager
			// instance places the children using their setBounds values.
			jContentPane.setLayout(FullScreenLayoutManager.getInstance());
			jContentPane.add(getJPanelDatiIterchange(), null);
		}
		return jContentPane;
	}
	
	/**
	 * This method initializes jPanelDatiIterchange	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPanelDatiIterchange() {
		// Adding each component calls its getter, which is where every label, field and button is
		// first instantiated; the add order does not set position, since each component carries
		// its own bounds.
		if (jPanelDatiIterchange == null) {
			jPanelDatiIterchange = new JPanel();
			jPanelDatiIterchange.setLayout(null);
			jPanelDatiIterchange.setLayout(FullScreenLayoutManager.getInstance());
			jPanelDatiIterchange.add(getJLabelTitolo(), null);
			jPanelDatiIterchange.add(getJLabelUtenteAbilitato(), null);
			jPanelDatiIterchange.add(getJTextFieldUtenteAbilitato(), null);
			jPanelDatiIterchange.add(getJLabelProgressivoSede(), null);
			jPanelDatiIterchange.add(getJTextFieldProgressivoSede(), null);
			jPanelDatiIterchange.add(getJLabelCodFiscPartitaIva1(), null);
			jPanelDatiIterchange.add(getJTextFieldCodFiscPartitaIva(), null);
			jPanelDatiIterchange.add(getJLabelDataInterchange(), null);
			jPanelDatiIterchange.add(getJTextFieldGGInterchange(), null);
			jPanelDatiIterchange.add(getJTextFieldMMInterchange(), null);
			jPanelDatiIterchange.add(getJLabelProgInterchange(), null);
			jPanelDatiIterchange.add(getJTextFieldProgInterchange(), null);
			jPanelDatiIterchange.add(getJLabelNomeFlusso(), null);
			jPanelDatiIterchange.add(getJTextFieldNomeFlusso(), null);
			jPanelDatiIterchange.add(getJTextFieldFileInterchange(), null);
			jPanelDatiIterchange.add(getJLabelFileInterc(), null);
			jPanelDatiIterchange.add(getJButtonAddFile(), null);
			jPanelDatiIterchange.add(getJButtonEliminaFile(), null);
			jPanelDatiIterchange.add(getJButtonChiudi(), null);
			jPanelDatiIterchange.add(getJButtonCreaInterchange(), null);
			// Design coordinates inside the 792x376 dialog, with a light grey background
			// distinguishing the data area.
			jPanelDatiIterchange.setBounds(12, 14, 758, 314);
			jPanelDatiIterchange.setBackground(new Color(225, 225, 225));
		}
		return jPanelDatiIterchange;
	}
	
	/**
	 * This method initializes jLabelTitolo	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLabelTitolo() {
		// Each getter follows the same pattern: create and configure on the first call, then
		// return the cached instance.
		if (jLabelTitolo == null) {
			jLabelTitolo = new JLabel();
			jLabelTitolo.setBounds(170, 7, 450, 31);
			jLabelTitolo.setText("DATI PER LA COMPOSIZIONE DEL RECORD DI TESTATA DEL'INTERCHANGE");
			jLabelTitolo.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTitolo.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelTitolo.setFocusable(false);
		}
		return jLabelTitolo;
	}
	
	/**
	 * This method initializes jLabelUtenteAbilitato	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLabelUtenteAbilitato() {
		if (jLabelUtenteAbilitato == null) {
			jLabelUtenteAbilitato = new JLabel();
			jLabelUtenteAbilitato.setBounds(14, 45, 241, 21);
			jLabelUtenteAbilitato.setText("Codice utente abilitato:");
			jLabelUtenteAbilitato.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelUtenteAbilitato.setHorizontalTextPosition(SwingConstants.LEFT);
			jLabelUtenteAbilitato.setAlignmentX(LEFT_ALIGNMENT);
			jLabelUtenteAbilitato.setFocusable(false);
		}
		return jLabelUtenteAbilitato;
	}
	
	/**
	 * This method initializes jTextFieldUtenteAbilitato	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	protected JTextField getJTextFieldUtenteAbilitato() {
		// Protected, unlike the label getters, so the field can be reached from outside the
		// private initialisation path.
		if (jTextFieldUtenteAbilitato == null) {
			jTextFieldUtenteAbilitato = new JTextField();
			jTextFieldUtenteAbilitato.setBounds(265, 45, 250, 21);
		}
		return jTextFieldUtenteAbilitato;
	}
	
	/**
	 * This method initializes jLabelProgressivoSede	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLabelProgressivoSede() {
		if (jLabelProgressivoSede == null) {
			jLabelProgressivoSede = new JLabel();
			jLabelProgressivoSede.setBounds(14, 72, 241, 21);
			jLabelProgressivoSede.setText("Progressivo sede:");
			jLabelProgressivoSede.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelProgressivoSede.setHorizontalTextPosition(SwingConstants.LEFT);
			jLabelProgressivoSede.setFocusable(false);
		}
		return jLabelProgressivoSede;
	}
	
	/**
	 * This method initializes jTextFieldProgressivoSede	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	private JTextField getJTextFieldProgressivoSede() {
		if (jTextFieldProgressivoSede == null) {
			jTextFieldProgressivoSede = new JTextField();
			jTextFieldProgressivoSede.setBounds(265, 72, 251, 21);
		}
		return jTextFieldProgressivoSede;
	}
	
	/**
	 * This method initializes jLabelCodFiscPartitaIva1	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLabelCodFiscPartitaIva1() {
		if (jLabelCodFiscPartitaIva1 == null) {
			jLabelCodFiscPartitaIva1 = new JLabel();
			jLabelCodFiscPartitaIva1.setBounds(14, 98, 241, 21);
			jLabelCodFiscPartitaIva1.setText("Codce Fiscale o Partita Iva del richiedente:");
			// Style 1 is Font.BOLD, so this label alone stands out in bold at size 12.
			jLabelCodFiscPartitaIva1.setFont(new Font("Dialog", 1, 12));
			jLabelCodFiscPartitaIva1.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelCodFiscPartitaIva1.setHorizontalTextPosition(SwingConstants.LEFT);
			jLabelCodFiscPartitaIva1.setVerticalAlignment(SwingConstants.CENTER);
			jLabelCodFiscPartitaIva1.setVerticalTextPosition(SwingConstants.CENTER);
			jLabelCodFiscPartitaIva1.setFocusable(false);
		}
		return jLabelCodFiscPartitaIva1;
	}
	
	/**
	 * This method initializes jTextFieldCodFiscPartitaIva	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	private JTextField getJTextFieldCodFiscPartitaIva() {
		if (jTextFieldCodFiscPartitaIva == null) {
			jTextFieldCodFiscPartitaIva = new JTextField();
			jTextFieldCodFiscPartitaIva.setBounds(265, 98, 251, 21);
		}
		return jTextFieldCodFiscPartitaIva;
	}
	
	/**
	 * This method initializes jLabelDataInterchange	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLabelDataInterchange() {
		if (jLabelDataInterchange == null) {
			jLabelDataInterchange = new JLabel();
			jLabelDataInterchange.setBounds(13, 124, 241, 21);
			jLabelDataInterchange.setText("Data di inoltro dell'Interchange (gg/mm) :");
			jLabelDataInterchange.setFocusable(false);
		}
		return jLabelDataInterchange;
	}
	
	/**
	 * This method initializes jTextFieldGGInterchange	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	protected JTextField getJTextFieldGGInterchange() {
		// Narrow 30-pixel field for the two-digit day; the month field sits just to its right at x
		// 300.
		if (jTextFieldGGInterchange == null) {
			jTextFieldGGInterchange = new JTextField();
			jTextFieldGGInterchange.setBounds(265, 124, 30, 21);
		}
		return jTextFieldGGInterchange;
	}
	
	/**
	 * This method initializes jTextFieldMMInterchange	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	protected JTextField getJTextFieldMMInterchange() {
		if (jTextFieldMMInterchange == null) {
			jTextFieldMMInterchange = new JTextField();
			jTextFieldMMInterchange.setBounds(300, 124, 30, 21);
		}
		return jTextFieldMMInterchange;
	}
	
	/**
	 * This method initializes jLabelProgInterchange	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLabelProgInterchange() {
		if (jLabelProgInterchange == null) {
			jLabelProgInterchange = new JLabel();
			jLabelProgInterchange.setBounds(13, 150, 241, 21);
			jLabelProgInterchange.setText("Progressivo Interchange");
			jLabelProgInterchange.setFocusable(false);
		}
		return jLabelProgInterchange;
	}
	
	/**
	 * This method initializes jTextFieldProgInterchange	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	protected JTextField getJTextFieldProgInterchange() {
		// Two-character interchange progressive; stored in the model as a String, not a
		// BigInteger.
		if (jTextFieldProgInterchange == null) {
			jTextFieldProgInterchange = new JTextField();
			jTextFieldProgInterchange.setBounds(265, 150, 30, 21);
		}
		return jTextFieldProgInterchange;
	}
	
	/**
	 * This method initializes jLabelNomeFlusso	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLabelNomeFlusso() {
		if (jLabelNomeFlusso == null) {
			jLabelNomeFlusso = new JLabel();
			// Placed at y 206, below the file row at y 178, although it is created before it.
			jLabelNomeFlusso.setBounds(13, 206, 241, 21);
			jLabelNomeFlusso.setText("Nome flusso");
			jLabelNomeFlusso.setFocusable(false);
		}
		return jLabelNomeFlusso;
	}
	
	/**
	 * This method initializes jTextFieldNomeFlusso	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	protected JTextField getJTextFieldNomeFlusso() {
		if (jTextFieldNomeFlusso == null) {
			jTextFieldNomeFlusso = new JTextField();
			jTextFieldNomeFlusso.setBounds(265, 206, 251, 21);
			// Not editable but enabled, focusable and white, so it looks like an input and its
			// text can be selected, while its content changes only through setText.
			jTextFieldNomeFlusso.setEditable(false);
			jTextFieldNomeFlusso.setEnabled(true);
			jTextFieldNomeFlusso.setFocusable(true);
			jTextFieldNomeFlusso.setBackground(Color.WHITE);
		}
		return jTextFieldNomeFlusso;
	}

	
	/**
	 * This method initializes jButtonChiudi	
	 * 	
	 * @return javax.swing.JButton	
	 */      
	protected JButton getJButtonChiudi() {
		if (jButtonChiudi == null) {
			jButtonChiudi = new JButton();
			jButtonChiudi.setBounds(621, 255, 123, 28);
			jButtonChiudi.setText("Chiudi");
			// Registers this dialog as listener; the click reaches actionPerformed.
			jButtonChiudi.addActionListener(this);
		}
		return jButtonChiudi;
	}
	
	/**
	 * This method initializes jTextFieldFileInterchange	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	protected JTextField getJTextFieldFileInterchange() {
		if (jTextFieldFileInterchange == null) {
			jTextFieldFileInterchange = new JTextField();
			jTextFieldFileInterchange.setBounds(265, 178, 251, 21);
			// Read-only like the flow name: the user cannot type a path, so the value arrives only
			// through setText, for example from loadUIFromModel.
			jTextFieldFileInterchange.setEditable(false);
			jTextFieldFileInterchange.setEnabled(true);
			jTextFieldFileInterchange.setFocusable(true);
			jTextFieldFileInterchange.setBackground(Color.WHITE);
		}
		return jTextFieldFileInterchange;
	}
	
	/**
	 * This method initializes jButtonAddFile	
	 * 	
	 * @return javax.swing.JButton	
	 */    
	protected JButton getJButtonAddFile() {
		if (jButtonAddFile == null) {
			jButtonAddFile= new JButton();
			jButtonAddFile.setBounds(526, 178, 106, 21);
			jButtonAddFile.setText("Aggiungi file");
			jButtonAddFile.setHorizontalTextPosition(SwingConstants.CENTER);
			// Same listener as the other buttons; actionPerformed must tell them apart through the
			// event source.
			jButtonAddFile.addActionListener(this);
		}
		return jButtonAddFile;
	}
	
	/**
	 * This method initializes jButtonEliminaFile	
	 * 	
	 * @return javax.swing.JButton	
	 */    
	protected JButton getJButtonEliminaFile() {
		if (jButtonEliminaFile == null) {
			jButtonEliminaFile= new JButton();
			jButtonEliminaFile.setBounds(638, 178, 106, 21);
			jButtonEliminaFile.setText("Elimina file");
			jButtonEliminaFile.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonEliminaFile.addActionListener(this);
		}
		return jButtonEliminaFile;
	}
	
	/**
	 * This method initializes jLabelFileInterc	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLabelFileInterc() {
		if (jLabelFileInterc == null) {
			jLabelFileInterc = new JLabel();
			jLabelFileInterc.setBounds(13, 178, 241, 21);
			jLabelFileInterc.setText("File da inserire nell'Interchange");
			jLabelFileInterc.setFocusable(false);
		}
		return jLabelFileInterc;
	}
	
	/**
	 * This method initializes jButtonCreaInterchange	
	 * 	
	 * @return javax.swing.JButton	
	 */    
	protected JButton getJButtonCreaInterchange() {
		// Button spanning both file-button columns at y 206, beside the flow name; its click also
		// goes to actionPerformed.
		if (jButtonCreaInterchange == null) {
			jButtonCreaInterchange= new JButton();
			jButtonCreaInterchange.setBounds(526, 206, 218, 21);
			jButtonCreaInterchange.setText("Crea Interchange");
			jButtonCreaInterchange.addActionListener(this);
		}
		return jButtonCreaInterchange;
	}
	
}
