/*
 * Modal dialog where the user picks a province and a comune from combo boxes loaded from
 * ComboDataSource, then types an address. The dialog is the ActionListener for both buttons and
 * for the province combo. A province change reloads the comune list. Conferma hides the dialog
 * only when the address is filled in, and Annulla hides it with ACTION_CANCEL recorded. Because
 * the dialog is modal, the caller's setVisible(true) returns once a button hides it, and the
 * caller then reads getActionRequested and the getSelected accessors.
 */
package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.combo.AbstractTipo;
import it.zallavo.dogane.accise.combo.ComboDataSource;
import it.zallavo.dogane.accise.combo.ComboUtil;
import it.zallavo.dogane.accise.combo.TipoComune;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.metano.model.MetanoIntrodottoInDepositiFiscali;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.metano.ui.tablemodel.MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM;
import it.zallavo.dogane.accise.ui.FullScreenLayoutManager;
import it.zallavo.dogane.accise.ui.RealDim;
import it.zallavo.dogane.accise.ui.quadri.dialog.IntermediateDialog;
import it.zallavo.dogane.accise.ui.validation.StringDocument;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *
 * Dialog per la selezione di provincia, comune e indirizzo di un punto di immissione.
 * 
 */
public class PuntiDiImmissioneIntermediateDialog extends JDialog implements ActionListener,
		IntermediateDialog
{
	private javax.swing.JPanel jContentPane = null;
	private javax.swing.JLabel jLabelProvincia = null;
	private javax.swing.JComboBox jComboBoxProvincia = null;
	private javax.swing.JButton jButtonConferma = null;
	private javax.swing.JButton jButtonAnnulla = null;

	/**
	 * Starts as ACTION_CONFIRM and is changed only by the buttons: doConfirm sets it to confirm
	 * and doCancel to cancel. Callers should read it only after the dialog has been hidden.
	 */
	private int actionRequested = ACTION_CONFIRM;
	private javax.swing.JLabel jLabel1 = null;
	private javax.swing.JComboBox jComboBoxComune = null;
	private javax.swing.JLabel jLabelMese = null;
	/**
	 * Lists handed in through setProvince and setCapitoli; they are only stored here and returned
	 * by their getters, not read back by the dialog.
	 */
	List province = null, mesi = null, capitoli = null;
	private MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM modelPuntiImmissione = null;
	private MetanoIntrodottoInDepositiFiscali recordPuntiImmissione = null;
	private ProspettoConsumo prospettoConsumo = null;

	private Quadro quadro = null;

	private javax.swing.JTextField jTextFieldIndirizzo = null;

	/**
	 * This is the default constructor
	 */
	public PuntiDiImmissioneIntermediateDialog()
	{
		super();
		initialize();
	}
	
	/**
	 * Preselects existing values: the province is looked up through getProvincia, and the comune
	 * by its description within that province.
	 */
	public PuntiDiImmissioneIntermediateDialog(String provincia,
												String comune,
												String indirizzo)
	{
		super();
		initialize();
		TipoProvincia tipoProvincia = ComboDataSource.getInstance().getProvincia(provincia);
		TipoComune tipoComune = ComboDataSource.getInstance().getComunePerDescrizione(provincia, comune);
		// The province must be selected first, because selecting it fires this dialog's action
		// listener, which reloads the comune list. Only then can the comune be found among the
		// items and selected.
		jComboBoxProvincia.setSelectedItem(tipoProvincia);
		jComboBoxComune.setSelectedItem(tipoComune);
		jTextFieldIndirizzo.setText(indirizzo);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{
		// The size comes from a 614x200 base passed through RealDim. The dialog is then centred by
		// halving the free space; for example, an area of 1024x768 and a size of 614x200 give the
		// location (205, 284).
		this.setSize(RealDim.getAbsoluteXValue(614), RealDim.getAbsoluteYValue(200));

		int xDim = RealDim.getAbsoluteXDim();
		int yDim = RealDim.getAbsoluteYDim();
		int width = this.getSize().width;
		int height = this.getSize().height;

		this.setLocation((xDim - width) / 2, (yDim - height) / 2);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setModal(true);
		// The combos are filled only after the content pane exists, since initCombo works on the
		// combo fields that getJContentPane creates.
		initCombo();
		// The window close button does nothing, so a user can dismiss the dialog only through
		// Conferma or Annulla, and actionRequested reflects the button pressed.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
	}
	
	  public void initCombo()
	  {
		  ComboDataSource.getInstance().getProvince();
		  ComboUtil.setValues(jComboBoxProvincia, ComboDataSource.getInstance().getProvince());
		  // The code of the province selected after loading decides which comuni fill the second
		  // combo.
		  String codiceProvincia = ((TipoProvincia)jComboBoxProvincia.getSelectedItem()).getCodice();
		  ComboUtil.setValues(jComboBoxComune, ComboDataSource.getInstance().getComuni(codiceProvincia));

	  }
	
	/**
	 * Builds a new list in fixed order: the selected TipoProvincia at position 0, the selected
	 * TipoComune at position 1 and the address text at position 2.
	 */
	public List getSelectedValue(){
		List parametriSelezionati = new LinkedList();
		parametriSelezionati.add(getJComboBoxProvincia().getSelectedItem());
		parametriSelezionati.add(getJComboBoxComune().getSelectedItem());
		parametriSelezionati.add(getJTextFieldIndirizzo().getText());
		return parametriSelezionati;
	}
	
	public TipoProvincia getSelectedProvincia(){
		return (TipoProvincia)getJComboBoxProvincia().getSelectedItem();
	}
	
	public TipoComune getSelectedComune(){
		return (TipoComune)getJComboBoxComune().getSelectedItem();
	}
	
	public String getSelectedIndirizzo(){
		return getJTextFieldIndirizzo().getText();
	}

	public int getActionRequested()
	{
		return actionRequested;
	}

	public void actionPerformed(ActionEvent event)
	{
		// Dispatch is by event source, because one listener is registered on both buttons and on
		// the province combo; the comune combo has no listener.
		if (event.getSource() == jButtonConferma)
		{
			doConfirm();
		}
		else if (event.getSource() == jButtonAnnulla)
		{
			doCancel();
		}
		else if (event.getSource() == jComboBoxProvincia)
		{
			updateCombo();
		}
	}

	private void doConfirm()
	{
		// When validation fails, validateForm has already shown a warning, so the dialog stays
		// open and actionRequested is left unchanged.
		if (validateForm())
		{
			actionRequested = ACTION_CONFIRM;
			this.setVisible(false);
		}
	}

	private void doCancel()
	{
		actionRequested = ACTION_CANCEL;
		this.setVisible(false);
	}

	private void updateCombo()
	{
		// The selection is null when setProvince clears it with setSelectedIndex(-1), which also
		// fires this event. Falling back to the first item keeps the comune list tied to a real
		// province.
		AbstractTipo tipo = (AbstractTipo) jComboBoxProvincia.getSelectedItem();
		if (tipo == null)
		{
			tipo = (AbstractTipo) jComboBoxProvincia.getItemAt(0);
		}
		ComboUtil.setValues(jComboBoxComune,
				ComboDataSource.getInstance().getComuni(tipo.getCodice()));  //$NON-NLS-1$
	}

	private boolean validateForm()
	{
		boolean isOk = true;
		// Only the address is checked; the province and comune are accepted as selected. A null
		// result from StringUtil.nullify marks the field as unset and blocks confirmation.
		String indirizzo = StringUtil.nullify(jTextFieldIndirizzo.getText());
		if (indirizzo == null) {
			JOptionPane.showMessageDialog(this, 
					"Impostare l'indirizzo", 
					"Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;
		}	
		return isOk;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.setLayout(FullScreenLayoutManager.getInstance());
			jContentPane.add(getJLabelProvincia(), null);
			jContentPane.add(getJComboBoxProvincia(), null);
			jContentPane.add(getJButtonConferma(), null);
			jContentPane.add(getJButtonAnnulla(), null);
			jContentPane.add(getJLabel1(), null);
			jContentPane.add(getJComboBoxComune(), null);
			jContentPane.add(getJLabelMese(), null);
			jContentPane.add(getJTextFieldIndirizzo(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jLabelProvincia
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabelProvincia()
	{
		if (jLabelProvincia == null)
		{
			jLabelProvincia = new javax.swing.JLabel();
			jLabelProvincia.setBounds(0, 20, 114, 23);
			jLabelProvincia.setText("Provincia"); //$NON-NLS-1$
			jLabelProvincia.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabelProvincia.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		}
		return jLabelProvincia;
	}

	/**
	 * This method initializes jComboBoxProvincia
	 * 
	 * @return javax.swing.JComboBox
	 */
	private javax.swing.JComboBox getJComboBoxProvincia()
	{
		if (jComboBoxProvincia == null)
		{
			jComboBoxProvincia = new javax.swing.JComboBox();
			jComboBoxProvincia.setBounds(120, 20, 371, 24);
			jComboBoxProvincia.setEnabled(true);
			jComboBoxProvincia.setEditable(false);
			// The dialog listens to this combo so that picking another province reloads the comune
			// list through updateCombo.
			jComboBoxProvincia.addActionListener(this);

		}
		return jComboBoxProvincia;
	}

	/**
	 * This method initializes jButtonConferma
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJButtonConferma()
	{
		if (jButtonConferma == null)
		{
			jButtonConferma = new javax.swing.JButton();
			jButtonConferma.setBounds(500, 20, 96, 23);
			jButtonConferma.setText("Conferma"); //$NON-NLS-1$
			jButtonConferma.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

			jButtonConferma.addActionListener(this);
		}
		return jButtonConferma;
	}

	/**
	 * This method initializes jButtonAnnulla
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJButtonAnnulla()
	{
		if (jButtonAnnulla == null)
		{
			jButtonAnnulla = new javax.swing.JButton();
			jButtonAnnulla.setBounds(500, 60, 96, 23);
			jButtonAnnulla.setText("Annulla"); //$NON-NLS-1$
			jButtonAnnulla.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
			jButtonAnnulla.addActionListener(this);
		}
		return jButtonAnnulla;
	}

	/**
	 * This method initializes jLabel1
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel1()
	{
		if (jLabel1 == null)
		{
			jLabel1 = new javax.swing.JLabel();
			jLabel1.setBounds(0, 62, 114, 23);
			jLabel1.setText("Comune"); //$NON-NLS-1$
			jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		}
		return jLabel1;
	}

	/**
	 * This method initializes jComboBoxComune
	 * 
	 * @return javax.swing.JComboBox
	 */
	private javax.swing.JComboBox getJComboBoxComune()
	{
		if (jComboBoxComune == null)
		{
			jComboBoxComune = new javax.swing.JComboBox();
			jComboBoxComune.setBounds(120, 62, 371, 24);
			jComboBoxComune.setEnabled(true);
			// Starts with no selection; its items arrive later through initCombo, updateCombo or
			// setCapitoli.
			jComboBoxComune.setSelectedIndex(-1);
		}
		return jComboBoxComune;
	}

	/**
	 * This method initializes jLabelMese
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabelMese()
	{
		if (jLabelMese == null)
		{
			jLabelMese = new javax.swing.JLabel();
			jLabelMese.setBounds(0, 104, 114, 23);
			jLabelMese.setText("Indirizzo"); //$NON-NLS-1$
			jLabelMese.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		}
		return jLabelMese;
	}

	public java.util.List getCapitoli()
	{
		return capitoli;
	}

	public java.util.List getMesi()
	{
		return mesi;
	}

	public java.util.List getProvince()
	{
		return province;
	}

	/**
	 * Appends the given items to the comune combo without removing the ones already there, then
	 * clears the selection. A null list leaves the combo untouched but is still stored.
	 */
	public void setCapitoli(List list)
	{
		this.capitoli = list;
		if (this.capitoli != null)
		{
			Iterator it = capitoli.iterator();
			while (it.hasNext())
			{
				getJComboBoxComune().addItem(it.next());
			}
			jComboBoxComune.setEnabled(true);
			jComboBoxComune.setSelectedIndex(-1);
		}

	}

	/**
	 * Appends the items to the province combo and clears the selection. Clearing fires an action
	 * event, so updateCombo reloads the comuni for the first province in the combo.
	 */
	public void setProvince(List list)
	{
		this.province = list;
		if (province != null)
		{
			Iterator it = province.iterator();
			while (it.hasNext())
			{
				getJComboBoxProvincia().addItem(it.next());
			}
			jComboBoxProvincia.setEnabled(true);
			jComboBoxProvincia.setSelectedIndex(-1);
		}

	}


	/**
	 * This method initializes jTextFieldIndirizzo	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldIndirizzo()
	{
		if (jTextFieldIndirizzo == null)
		{
			jTextFieldIndirizzo = new JTextField();
			jTextFieldIndirizzo.setBounds(119, 103, 371, 24);
			// Input passes through a StringDocument built with 50, which governs what text the
			// field accepts.
			jTextFieldIndirizzo.setDocument(new StringDocument(50));
		}
		return jTextFieldIndirizzo;
	}

}
