/*
 * Shows a modal dialog that collects the provincia, capitolo, month and climatic band needed by
 * the main screen. All three combos and the band field start disabled and empty. The setters fill
 * a combo from a list and enable it, and setFasciaClimatica(true) enables the band field. Closing
 * the window does nothing, so the dialog hides only through Conferma or Annulla. Conferma hides it
 * only after validateValues passes, and either button records the choice in actionRequested. The
 * caller then reads getActionRequested and, on confirmation, getSelectedValue.
 */
package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.combo.TipoCapitolo;
import it.zallavo.dogane.accise.combo.TipoFasciaClimatica;
import it.zallavo.dogane.accise.combo.TipoMese;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.metano.ui.quadri.Parametri;
import it.zallavo.dogane.accise.ui.FullScreenLayoutManager;
import it.zallavo.dogane.accise.ui.RealDim;
import it.zallavo.dogane.accise.ui.quadri.dialog.IntermediateDialog;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Visualizza la finestra per inserire alcuni parametri necessari nella videata principale
 */
public class MetanoIntermediateDialog extends JDialog implements ActionListener, IntermediateDialog {

	private JPanel jContentPane = null;
	private JLabel jLabelProvincia = null;
	private JComboBox jComboBoxProvincia = null;
	private JButton jButtonConferma = null;
	private JButton jButtonAnnulla = null;
	/**
	 * Defaults to ACTION_CONFIRM until a button is pressed; both buttons overwrite it before
	 * hiding.
	 */
	private int actionRequested = ACTION_CONFIRM;
	private JLabel jLabel1 = null;
	private JComboBox jComboBoxCapitolo = null;
	private JLabel jLabelMese = null;
	private JComboBox jComboBoxMese = null;
	private JLabel jLabelFasciaClimatica = null;
	private JTextField jTextFieldFasciaClimatica = null;
	/**
	 * These lists are only remembered for the getters; the combos receive copies of their items
	 * when the setters run.
	 */
	List province = null;
	List mesi = null;
	List capitoli = null;
	/**
	 * Recorded by setFasciaClimatica; only true changes the band field's state.
	 */
	boolean fasciaClimatica = false;
	
	public MetanoIntermediateDialog() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
	    // Dimensions go through RealDim; the dialog is then centred using the absolute screen size
	    // from the same class.
	    this.setSize(RealDim.getAbsoluteXValue(615), RealDim.getAbsoluteYValue(230));
	    int xDim = RealDim.getAbsoluteXDim();
	    int yDim = RealDim.getAbsoluteYDim();
	    int width = this.getSize().width;
	    int height = this.getSize().height;
	    // For example, with an absolute width of 1024 and a dialog width of 615, the x position is
	    // (1024 - 615) / 2 = 204.
	    this.setLocation((xDim - width)/2, (yDim-height)/2);
	    this.setContentPane(getJContentPane());
	    this.setResizable(false);
	    this.setModal(true);
	    // With the window close button disabled, hiding always passes through doConfirm or
	    // doCancel, so actionRequested always matches how the dialog was left.
	    this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
	}
	
	/**
	 * Tira fuori il valore impostato.
	 * @return Parametri il valore
	 */
	public Parametri getSelectedValue(){
		// A combo with no selection yields null, which the cast lets through, so fields left
		// disabled arrive as null in Parametri; the band text is passed through StringUtil.nullify
		// before being wrapped in a TipoFasciaClimatica.
		Parametri retvalue = new Parametri();
		retvalue.setProvincia((TipoProvincia)this.getJComboBoxProvincia().getSelectedItem());
		retvalue.setCapitolo((TipoCapitolo)this.getJComboBoxCapitolo().getSelectedItem());
		retvalue.setMese((TipoMese)this.getJComboBoxMese().getSelectedItem());
		TipoFasciaClimatica fasciaClimatica = new TipoFasciaClimatica();
		String codiceFascia = this.getJTextFieldFasciaClimatica().getText();
		codiceFascia = StringUtil.nullify(codiceFascia);
		fasciaClimatica.setCodice(codiceFascia);
		retvalue.setFasciaClimatica(fasciaClimatica);
		return retvalue;
	}
	
	
	
	/**
	 * @see it.zallavo.dogane.accise.ui.quadri.dialog.IntermediateDialog#getActionRequested()
	 */
	public int getActionRequested() {
		return this.actionRequested;
	}
	
	public void actionPerformed(ActionEvent event){
		if(event.getSource() == jButtonConferma){
			doConfirm();
		}else if(event.getSource() == jButtonAnnulla){
			doCancel();
		}
	}
	
	/**
	 * On failed validation the dialog stays visible and actionRequested is unchanged, so the user
	 * can correct the values.
	 */
	private void doConfirm(){
		if( this.validateValues() ){
			this.actionRequested = ACTION_CONFIRM;
			this.setVisible(false);
		}
	}
	/**
	 * Cancelling skips validation entirely.
	 */
	private void doCancel(){
			this.actionRequested = ACTION_CANCEL;
			this.setVisible(false);
	}
	
	/**
	 * Valida i valori associati ai campi settati
	 * @return true se i valori sono validi
	 */
	private boolean validateValues(){
		// Each check runs only while isOk is still true, so at most one warning is shown per
		// press, in the order provincia, capitolo, band, month.
		boolean isOk = true;
		
		// Controlla la provincia
		if( this.jComboBoxProvincia.getSelectedIndex() == -1 && this.jComboBoxProvincia.isEnabled() ){
			JOptionPane.showMessageDialog(this,"E' Necessario impostare la provincia", "Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;	
		}
		
		// Controlla il capitolo
		if( isOk && this.jComboBoxCapitolo.getSelectedIndex() == -1 && this.jComboBoxCapitolo.isEnabled() ){
			JOptionPane.showMessageDialog(this,"E' Necessario impostare il capitolo", "Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;	
		}
		
		// Controlla la fascia climatica 
		if( isOk && this.jTextFieldFasciaClimatica.getText().length() > 3 ){
			JOptionPane.showMessageDialog(this,"La fascia climatica deve avere lunghezza massima di 3 caratteri", "Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;	
		}
		
		// Controlla il mese
		if( isOk && this.jComboBoxMese.getSelectedIndex() == -1 && this.jComboBoxMese.isEnabled() ){
			JOptionPane.showMessageDialog(this,"E' Necessario impostare il mese", "Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;	
		}
		return isOk;
	}
	
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			// The bounds given to each component below are the values handed to
			// FullScreenLayoutManager; rows sit 42 units apart at y 20, 62, 104 and 146.
			jContentPane.setLayout(FullScreenLayoutManager.getInstance());
			jContentPane.add(getJLabelProvincia(), null);
			jContentPane.add(getJComboBoxProvincia(), null);
			jContentPane.add(getJButtonConferma(), null);
			jContentPane.add(getJButtonAnnulla(), null);
			jContentPane.add(getJLabel1(), null);
			jContentPane.add(getJComboBoxCapitolo(), null);
			jContentPane.add(getJLabelMese(), null);
			jContentPane.add(getJComboBoxMese(), null);
			jContentPane.add(getJLabelFasciaClimatica(), null);
			jContentPane.add(getJTextFieldFasciaClimatica(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jLabelProvincia
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelProvincia() {
		if (jLabelProvincia == null) {
			jLabelProvincia = new JLabel();
			jLabelProvincia.setBounds(0, 20, 114, 23);
			
			jLabelProvincia.setText("Provincia");
			jLabelProvincia.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelProvincia.setHorizontalTextPosition(SwingConstants.RIGHT);
		}
		return jLabelProvincia;
	}

	/**
	 * This method initializes jComboBoxProvincia
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxProvincia() {
		if (jComboBoxProvincia == null) {
			jComboBoxProvincia = new JComboBox();
			jComboBoxProvincia.setBounds(120, 20, 371, 24);
			// Stays disabled until setProvince receives a non-null list.
			jComboBoxProvincia.setEnabled(false);
		}
		return jComboBoxProvincia;
	}

	/**
	 * This method initializes jButtonConferma
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonConferma() {
		if (jButtonConferma == null) {
			jButtonConferma = new JButton();
			jButtonConferma.setBounds(500, 20, 96, 23);
			
			jButtonConferma.setText("Conferma");
			jButtonConferma.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonConferma.addActionListener(this);
		}
		return jButtonConferma;
	}

	/**
	 * This method initializes jButtonAnnulla
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonAnnulla() {
		if (jButtonAnnulla == null) {
			jButtonAnnulla = new JButton();
			jButtonAnnulla.setBounds(500, 60, 96, 23);
			
			jButtonAnnulla.setText("Annulla");
			jButtonAnnulla.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonAnnulla.addActionListener(this);
		}
		return jButtonAnnulla;
	}

	/**
	 * This method initializes jLabel1
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1() {
		if (jLabel1 == null) {
			jLabel1 = new JLabel();
			jLabel1.setBounds(0, 62, 114, 23);
			
			jLabel1.setText("Capitolo");
			jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLabel1;
	}

	/**
	 * This method initializes jComboBoxCapitolo
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxCapitolo() {
		if (jComboBoxCapitolo == null) {
			jComboBoxCapitolo = new JComboBox();
			jComboBoxCapitolo.setBounds(120, 62, 371, 24);
			jComboBoxCapitolo.setEnabled(false);
			// No item is selected at creation, so validation treats the capitolo as missing once
			// the combo is enabled.
			jComboBoxCapitolo.setSelectedIndex(-1);
		}
		return jComboBoxCapitolo;
	}

	/**
	 * This method initializes jLabelMese
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelMese() {
		if (jLabelMese == null) {
			jLabelMese = new JLabel();
			jLabelMese.setBounds(0, 104, 114, 23);
			
			jLabelMese.setText("Mese");
			jLabelMese.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLabelMese;
	}

	/**
	 * This method initializes jComboBoxMese
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxMese() {
		if (jComboBoxMese == null) {
			jComboBoxMese = new JComboBox();
			jComboBoxMese.setBounds(120, 104, 371, 24);
			jComboBoxMese.setEnabled(false);
			jComboBoxMese.setSelectedIndex(-1);
		}
		return jComboBoxMese;
	}

	/**
	 * This method initializes jLabelFasciaClimatica
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelFasciaClimatica() {
		if (jLabelFasciaClimatica == null) {
			jLabelFasciaClimatica = new JLabel();
			jLabelFasciaClimatica.setBounds(0, 146, 114, 23);
			
			jLabelFasciaClimatica.setText("Fascia climatica");
			jLabelFasciaClimatica.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLabelFasciaClimatica;
	}

	/**
	 * This method initializes jTextFieldFasciaClimatica
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldFasciaClimatica() {
		if (jTextFieldFasciaClimatica == null) {
			jTextFieldFasciaClimatica = new JTextField();
			jTextFieldFasciaClimatica.setBounds(120, 146, 143, 24);
			jTextFieldFasciaClimatica.setEnabled(false);
			// Both enabled and editable are switched on only by setFasciaClimatica(true).
			jTextFieldFasciaClimatica.setEditable(false);
		}
		return jTextFieldFasciaClimatica;
	}

	public List getCapitoli() {
		return capitoli;
	}

	public List getMesi() {
		return mesi;
	}

	public List getProvince() {
		return province;
	}
	
	public void setCapitoli(List list) {
		this.capitoli = list;
		// A null list leaves the combo disabled and empty. Items are appended, so a second call
		// adds them after those already present.
		if( this.capitoli != null ){
			Iterator iterator = this.capitoli.iterator();
			while( iterator.hasNext() ){
				this.getJComboBoxCapitolo().addItem(iterator.next());
			}
			this.jComboBoxCapitolo.setEnabled(true);
			// Adding to an empty JComboBox selects the first item automatically; clearing the
			// selection forces the user to pick one before validation passes.
			this.jComboBoxCapitolo.setSelectedIndex(-1);
		}
	}

	public void setMesi(List list) {
		this.mesi = list;
		// Same fill, enable and deselect sequence as setCapitoli, applied to the month combo.
		if( this.mesi != null ){
			Iterator iterator = this.mesi.iterator();
			while( iterator.hasNext() ){
				this.getJComboBoxMese().addItem(iterator.next());
			}
			this.jComboBoxMese.setEnabled(true);
			this.jComboBoxMese.setSelectedIndex(-1);
		}
	}

	public void setProvince(List list) {
		this.province = list;
		// Same sequence for the provincia combo; until this runs with a non-null list,
		// getSelectedValue returns a null provincia.
		if( this.province != null ){
			Iterator iterator = this.province.iterator();
			while( iterator.hasNext() ){
				this.getJComboBoxProvincia().addItem(iterator.next());
			}
			this.jComboBoxProvincia.setEnabled(true);
			this.jComboBoxProvincia.setSelectedIndex(-1);
		}
	}

	public boolean isFasciaClimatica() {
		return fasciaClimatica;
	}
	public void setFasciaClimatica(boolean b) {
		this.fasciaClimatica = b;
		// Passing false only records the flag and leaves the field in whatever state it already
		// has.
		if( this.isFasciaClimatica() ){
			this.jTextFieldFasciaClimatica.setEnabled(true);
			this.jTextFieldFasciaClimatica.setEditable(true);
		}
	}

}
