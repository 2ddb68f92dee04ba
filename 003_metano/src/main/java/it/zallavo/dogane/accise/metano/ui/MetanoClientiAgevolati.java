/*
 * Shows a modal Swing dialog for editing the list of clienti agevolati records that belong to one
 * province of a quadro inside a ProspettoConsumo. prepareValues must run first: it takes the
 * prospect and the quadro, keeps the records that match the quadro's parameters, loads them into
 * the table model and fills the combo boxes. Selecting a table row copies that record into the
 * form fields. Inserisci and Modifica validate the fields and copy them into a record in the table
 * model, and Elimina removes the selected row; all three set flagModifica. Conferma writes the
 * table's records back into the prospect in place of that province's old ones, Chiudi asks whether
 * to save when flagModifica is set, and plot prints the table to a PDF.
 */
package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.combo.ComboDataSource;
import it.zallavo.dogane.accise.combo.ComboUtil;
import it.zallavo.dogane.accise.combo.TipoComune;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.combo.TipoQuadro;
import it.zallavo.dogane.accise.metano.model.DatiAddizionaleClientiAgevolati;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Parametri;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.metano.ui.tablemodel.MetanoClientiAgevolatiTM;
import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.pdf.DataFirmaPiePagina;
import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.pdf.PdfPrintable;
import it.zallavo.dogane.accise.ui.FullScreenLayoutManager;
import it.zallavo.dogane.accise.ui.RealDim;
import it.zallavo.dogane.accise.ui.TableUtil;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;
import it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog;
import it.zallavo.dogane.accise.ui.validation.SignedBigDecimalDocument;
import it.zallavo.dogane.accise.ui.validation.SignedBigIntegerDocument;
import it.zallavo.dogane.accise.ui.validation.StringDocument;
import it.zallavo.dogane.accise.ui.validation.Validator;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MetanoClientiAgevolati extends JDialog implements ActionListener, ListSelectionListener, QuadroDialog, PdfPrintable {

	private JPanel jContentPane = null;
	/**
	 * Set in prepareValues from the quadro's Parametri; its codice is stamped on inserted records
	 * and picks the records that doConfirm replaces.
	 */
	private TipoProvincia tipoProvincia = null; 
	private JPanel jPanel = null;
	private JButton jButtonConferma = null;
	private JButton jButtonChiudi = null;
	private JButton jButtonElimina = null;
	private JButton jButtonModifica = null;
	private JButton jButtonInserisci = null;
	private JLabel jLabel01 = null;
	private JLabel jLabel02 = null;
	private JLabel jLabel08 = null;
	private JLabel jLabel09 = null;
	private JLabel jLabel03 = null;
	private JLabel jLabel03Bis = null;
	private JLabel jLabel04Bis = null;
	private JLabel jLabel04 = null;
	private JLabel jLabel05 = null;
	private JLabel jLabel06 = null;
	private JTextField jTextFieldTotaleAddizionale = null;
	private JTextField jTextFieldCodiceIdentificativoCliente = null;
	private JLabel jLabelTotaleAddizionale = null;
	private JTextField jTextFieldtotAddizionale = null;
	private JTextField jTextFieldRettificaFattura = null;
	private JTextField jTextFieldConsumi = null;
	private JTextField jTextFieldApplicazioneAgevolazione = null;
	private JTextField jTextFieldDataInizio = null;
	private JTextField jTextFieldDataFine = null;
	private JTextField jTextFieldQuadro = null;
	private JLabel jLblProvincia = null;
	private JTextField jTextFieldNUtenze = null;
	private JComboBox jComboBoxQuadro = null;
	private JComboBox jComboBoxNumeri = null;
	private JComboBox jComboBoxTipologiaApplicazioneAgevolazione = null;
	private JComboBox jComboBoxAliquota = null;
	private JLabel jLabel02bis = null;
	private JLabel jLabel06bis = null;
	private JLabel jLabel05bis = null;
	private JLabel jLabel07bis = null;
	private JLabel jLabelTitoloQuadro = null;
	private JLabel jLabelNomeQuadro = null;
	private JScrollPane jScrollPaneLista = null;
	private JTable jTable = null;
	/**
	 * Set to true by every successful insert, update or delete and read only by validateExitText;
	 * nothing in this class sets it back to false.
	 */
	private boolean flagModifica = false;
	/**
	 * Set by prepareValues; it supplies the full record list and receives the merged list in
	 * doConfirm.
	 */
	private ProspettoConsumo prospettoConsumo = null;
	/**
	 * Set by prepareValues; the first entry of getTipiRecord() gives the tipo record of every new
	 * record, and doConfirm sets its empty flag.
	 */
	private Quadro quadro = null;
	/**
	 * Assigned only by initTotale.
	 */
	private DatiAddizionaleClientiAgevolati totaleRecord = null;
	private String provincia = "";

	/**
	 * Creates the dialog with the given title and name of the quadro
	 */
	public MetanoClientiAgevolati(Frame frame, String description, String secondDescription) {
		// The two labels are created here by their lazy getters before initialize runs, so
		// getJContentPane later adds these same instances with the texts already set.
		super(frame, "Elenco clienti agevolati", true);
		getJLabelTitoloQuadro().setText(description);
		getJLabelNomeQuadro().setText(secondDescription);
		initialize();
	}
	
	
	/**
	 * Lazily created, like the other getters; the placeholder text is replaced in prepareValues
	 * and the final text is printed as a header by plot.
	 */
	private JLabel getJLblProvincia() {
		if(jLblProvincia == null){
			jLblProvincia = new JLabel();
			jLblProvincia.setBounds(5, 4, 154, 19);
			jLblProvincia.setText("PROVINCIA DI ");
		}
		
		return jLblProvincia;
	}
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// The 800x600 base size is passed through RealDim before it is applied.
		this.setSize(RealDim.getAbsoluteXValue(800), RealDim.getAbsoluteYValue(600));
		this.setContentPane(getJContentPane());
		this.setLocation(0,0);
		this.setResizable(false);
		this.setModal(true);
		// With DO_NOTHING_ON_CLOSE the window's own close control has no effect; the dialog is
		// hidden only through doConfirm or doClose.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
	}

	/**
	 * Must be called before the dialog is used: until then jTable holds the default model of a new
	 * JTable, and the casts to MetanoClientiAgevolatiTM in the button handlers would throw
	 * ClassCastException.
	 */
	public void prepareValues(Prospect _prosCons, GestoreQuadro _quadro){
		// The Prospect passed in must really be a ProspettoConsumo, and the GestoreQuadro below
		// must be a Quadro, or the cast throws.
		this.prospettoConsumo = (ProspettoConsumo)_prosCons;
		this.prospettoConsumo.getFrontespizio();

		this.quadro = (Quadro)_quadro;
		// Full list for all the quadro's record types; it is narrowed to the selected parameters
		// just below.
		List lista = this.prospettoConsumo.getListaQuadro(this.quadro.getTipiRecord());
		Parametri parametro = (Parametri)this.quadro.getParameter();
		this.tipoProvincia = parametro.getProvincia();
		// The label reads "Provincia di: " followed by the province description, and plot reuses
		// it as a header line.
		getJLblProvincia().setText(new StringBuffer("Provincia di: ").append(tipoProvincia.getDescrizione()).toString());
		lista= Quadro.getListaRecordParametrizzato(lista, parametro, this.quadro);
		
		// solo i record corrispondenti ai parametri selezionati
		MetanoClientiAgevolatiTM model = new MetanoClientiAgevolatiTM(lista);

		// The selection listener added in getJTable belongs to the selection model, which the
		// table keeps when its model is swapped here.
		jTable.setModel(model);
		TableUtil.redimTable(jTable, this.jScrollPaneLista);

		// The combos are filled on every call, after the table model is in place.
		initNumeri();
		initApplicazioneAgevolazione();
	}

	/**
	 * imposta come record del totale il primo elemento della lista,
	 * oppure ne crea uno nuovo se la lista e' vuota
	 * @param list
	 */
	private void initTotale(List list){
		if(list != null){
			Iterator iterator = list.iterator();
			boolean ok = false;
			DatiAddizionaleClientiAgevolati elemento;
			while(iterator.hasNext() && !ok){
				elemento = (DatiAddizionaleClientiAgevolati)iterator.next();
				totaleRecord = elemento;
				ok = true;
			}
			if (!ok) {
				totaleRecord = DatiAddizionaleClientiAgevolati.getNewObject(prospettoConsumo);
				totaleRecord.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
			}

		} else {
			totaleRecord = DatiAddizionaleClientiAgevolati.getNewObject(prospettoConsumo);
			totaleRecord.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
		}
		
	}
	
	private void initNumeri(){
		// Fills the prog. riga combo from the ComboDataSource singleton.
		ComboUtil.setValues(jComboBoxNumeri, ComboDataSource.getInstance().getNumeri());
	}
	
	private void initApplicazioneAgevolazione(){
		// Fills the type combo; the value "a forfait" from this source is the one that enables the
		// percentage field.
		ComboUtil.setValues(jComboBoxTipologiaApplicazioneAgevolazione, ComboDataSource.getInstance().getApplicazioneAgevolazione());
	}
	
	/**
	 * Needs prepareValues to have run, since it reads quadro and the province label. A centered
	 * title block is written first; the province and quadro description are then defined as the
	 * table header, the table follows, and DataFirmaPiePagina is registered as the page-end
	 * writer.
	 */
	public void plot(PdfBuilder pdfBuilder) {

		pdfBuilder.startCommandBlock();
		pdfBuilder.writeCenteredLabel(getTitle(),14);
		pdfBuilder.moveYPen(50);

		pdfBuilder.endCommandBlock();
		pdfBuilder.startDefineTableHeader();
		pdfBuilder.getYPen();
		pdfBuilder.setXPen(PdfBuilder.MARGINE);
		// The text comes from the label, so it matches what the dialog showed.
		pdfBuilder.writeLeftLabel(jLblProvincia.getText(),12);
		pdfBuilder.moveYPen(8);
		pdfBuilder.writeLeftLabel(quadro.getDescription(), 12);
		pdfBuilder.moveYPen(10);
		pdfBuilder.endDefineTableHeader();

		// Rows are taken from the live jTable, so unsaved edits in the dialog are printed too.
		pdfBuilder.writeTable(this,jTable, jScrollPaneLista);

		pdfBuilder.moveYPen(20);

		pdfBuilder.setPageEndWriterInterface(new DataFirmaPiePagina());
	}

	/**
	 * Dispatches on the identity of the event source; the five buttons and the agevolazione type
	 * combo all register this dialog as their ActionListener.
	 */
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == jButtonChiudi){
			doClose();
		}else if(e.getSource() == jButtonConferma){
			doConfirm();
		}else if(e.getSource() == jButtonElimina){
			doDelete();
		}else if(e.getSource() == jButtonInserisci){
			doInsert();
		}else if(e.getSource() == jButtonModifica){
			doUpdate();
		}else if (e.getSource() == jComboBoxTipologiaApplicazioneAgevolazione){
			// Runs on every selection change of the type combo, including those made from code in
			// loadFieldsForEditing and clearFieldsForEditing.
			abilitaJTextFieldApplicazioneAgevolazione();
		}
	}
	
	private void caricaComboNumeri(){
		initNumeri();
	}

	/**
	 * With no changes validateExitText returns NO_OPTION without asking, so the dialog just hides.
	 * YES saves through doConfirm, and CANCEL or closing the question leaves the dialog open
	 * because neither branch matches.
	 */
	private void doClose(){
		int scelta = validateExitText();

		if(scelta == JOptionPane.YES_OPTION){
			doConfirm();
		}else if(scelta == JOptionPane.NO_OPTION){
			this.setVisible(false);
		}

	}

	/**
	 * Replaces the province's records in the prospect with the table's contents. For example, if
	 * the full list holds three records for this province and two for another, and the table holds
	 * four, the list ends up with the other province's two in their old order followed by the four
	 * from the table.
	 */
	private void doConfirm(){
		MetanoClientiAgevolatiTM model = (MetanoClientiAgevolatiTM)jTable.getModel();
		List listaQuadroXParametri = model.getRecords();
		
		// The quadro is marked empty only when the table has no rows for this province.
		if (listaQuadroXParametri.size() > 0)
			quadro.setEmpty(false);
		else
			quadro.setEmpty(true);

		List listaQuadroCompleta = this.prospettoConsumo.getListaQuadro(quadro.getTipiRecord());

		// cancello i vecchi record che avevo x la provincia in questione
		Iterator iteratorRecord = listaQuadroCompleta.iterator();
		DatiAddizionaleClientiAgevolati record;
		while(iteratorRecord.hasNext()){
			record = (DatiAddizionaleClientiAgevolati)iteratorRecord.next();
			// Every record in the full list must have a non-null provincia, since equals is called
			// on it; records of other provinces are kept untouched.
			if (record.getProvincia().equals(tipoProvincia.getCodice())) {
				// Removing through the iterator keeps the loop valid while the list shrinks.
				iteratorRecord.remove();
			}
		}

		listaQuadroCompleta.addAll(listaQuadroXParametri);
		// The merged list is handed back for the same record types it was read with.
		this.prospettoConsumo.setListaQuadro(listaQuadroCompleta, quadro.getTipiRecord());
		// The dialog is hidden, not disposed, so the same instance can be shown again.
		this.setVisible(false);
	}

	private void doUpdate(){
		// The three checks run in order and stop at the first failure, each showing its own
		// warning.
		if(campiObbligatori() && validateCodiceIdentificativoCliente() && validateData()){
			MetanoClientiAgevolatiTM model = (MetanoClientiAgevolatiTM) jTable.getModel();
			int pos = jTable.getSelectedRow();
			if(pos != -1){
				// The record from the model is changed in place, and setRecord then stores it back
				// at the same row.
				DatiAddizionaleClientiAgevolati record = model.getRecord(pos);
				try{
					// The same checks as doInsert run before this.
					loadRecordFromUI(record);
					model.setRecord(pos, record);
					this.flagModifica = true;
				}catch(Exception ex){
					JOptionPane.showMessageDialog(this, ex.getMessage(), "Errore", JOptionPane.ERROR_MESSAGE);
				}
			}else
				JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista", "Attenzione", JOptionPane.WARNING_MESSAGE);
		}
	}

	private void doInsert(){
		// Same validation chain as doUpdate; nothing is created unless all three pass.
		if(campiObbligatori() && validateCodiceIdentificativoCliente() && validateData())
		{
			MetanoClientiAgevolatiTM model = (MetanoClientiAgevolatiTM) jTable.getModel();
			// The new record is built for this prospect and typed with the quadro's first record
			// type, the same rule initTotale uses.
			DatiAddizionaleClientiAgevolati record = DatiAddizionaleClientiAgevolati.getNewObject(prospettoConsumo);
			record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
			record.getTipoRecord();
			try{
					loadRecordFromUI(record);
					// Records need this province code so that doConfirm, which deletes by province
					// code, treats them as this province's records on later saves.
					if (tipoProvincia != null)
						record.setProvincia(this.tipoProvincia.getCodice());
					model.insertRecord(record);
					// The form is emptied after the insert so the next entry starts blank;
					// jTextFieldQuadro is not touched and keeps its text.
					clearFieldsForEditing();
					this.flagModifica = true;
					
			}catch(Exception ex){
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this, new StringBuffer("Errore doInsert: ").append(ex.getMessage()).toString(), "Errore", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Copies the form into the record. tipologiaUtilizzo is the quadro text followed by the prog.
	 * riga with one leading zero removed: "E" and "05" give "E5", "E" and "10" give "E10", and "E"
	 * and "005" give "E05". A NullPointerException raised along the way is shown as a message,
	 * with the exception message as its title, and the method then returns normally with only the
	 * earlier fields set.
	 */
	private void loadRecordFromUI(DatiAddizionaleClientiAgevolati _record){
	    String primoDigit=null;
	    String resto = null;
		try
		{
			String codiceIdentificativoCliente = jTextFieldCodiceIdentificativoCliente.getText();	
			_record.setCodiceIdentificativoCliente(codiceIdentificativoCliente);	
			String txtDataFine = jTextFieldDataFine.getText();
			_record.setDataFine(txtDataFine);
			String txtDataInizio = jTextFieldDataInizio.getText(); 
			_record.setDataInizio(txtDataInizio);
			String tipoQuadro = jTextFieldQuadro.getText();
			_record.setTipoQuadro(tipoQuadro);
			String numeri = (String)jComboBoxNumeri.getSelectedItem();
			_record.setNumeri(numeri);	
			// lo zero iniziale del progressivo di riga viene tolto
			primoDigit=numeri.substring(0,1);
			resto=numeri.substring(1);
			if(primoDigit.equals("0")){
			 numeri = resto;
			 }
			_record.setTipologiaUtilizzo(new StringBuffer(String.valueOf(tipoQuadro)).append(numeri).toString());
			
			String applicazioneAgevolazioneCmbBox = (String)jComboBoxTipologiaApplicazioneAgevolazione.getSelectedItem();
			_record.setApplicazioneAgevolazioneCampo(applicazioneAgevolazioneCmbBox);
			
			// The percentage is stored for every type; for types other than "a forfait" the field
			// has been cleared by abilitaJTextFieldApplicazioneAgevolazione.
			String txtPercentuale = jTextFieldApplicazioneAgevolazione.getText();
			_record.setPercentuale(txtPercentuale);
			
			// For "a forfait" with percentage "30" the stored text is "a forfait(30%)"; any other
			// type is stored exactly as selected.
			if (applicazioneAgevolazioneCmbBox.equals("a forfait")) {
				_record.setApplicazioneAgevolazione(new StringBuffer(String.valueOf(applicazioneAgevolazioneCmbBox)).append("(")
						.append(txtPercentuale).append("%)").toString());
				_record.setPercentuale(txtPercentuale);
			} else {
				_record.setApplicazioneAgevolazione(applicazioneAgevolazioneCmbBox);			
			}
		}catch(NullPointerException npex){
			JOptionPane.showMessageDialog(this, "Tutti i campi sono obbligatori.", npex.getMessage(), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Needs a selected row; the form is cleared afterwards because the row it showed no longer
	 * exists.
	 */
	private void doDelete(){
		MetanoClientiAgevolatiTM model = (MetanoClientiAgevolatiTM) jTable.getModel();
		int posizione = jTable.getSelectedRow();
		if(posizione != -1){
			model.removeRecord(posizione);
			clearFieldsForEditing();
			this.flagModifica = true;
		}else
			JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista", "Attenzione", JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * The check on the source limits the reaction to the table's selection model; every selection
	 * event, including intermediate ones, reloads the form.
	 */
	public void valueChanged(ListSelectionEvent evt) {
		if(evt.getSource() == jTable.getSelectionModel()){
			loadFieldsForEditing();
		}
	}

	/**
	 * With no selected row, for example right after a delete, the form is left as it is.
	 */
	private void loadFieldsForEditing(){
		MetanoClientiAgevolatiTM model = (MetanoClientiAgevolatiTM) jTable.getModel();
		int posizione = jTable.getSelectedRow();
		if(posizione != -1){
			DatiAddizionaleClientiAgevolati record = model.getRecord(posizione);
			jTextFieldCodiceIdentificativoCliente.setText(record.getCodiceIdentificativoCliente());
			jTextFieldDataInizio.setText(String.valueOf(record.getDataInizio()));
			jTextFieldDataFine.setText(String.valueOf(record.getDataFine()));
			// Order matters here: the percentage is filled first, then selecting the type below
			// fires the combo's action, which clears and disables the field again unless the type
			// is "a forfait".
			jTextFieldApplicazioneAgevolazione.setText(String.valueOf(record.getPercentuale()));
			jTextFieldQuadro.setText(String.valueOf(record.getTipoQuadro()));		
			// The combo is editable, so this selects the stored value even when it is not one of
			// the combo's entries.
			jComboBoxNumeri.setSelectedItem(record.getNumeri());
			jComboBoxTipologiaApplicazioneAgevolazione.setSelectedItem(record.getApplicazioneAgevolazioneCampo());

		}
	}
	
	/**
	 * Selecting null in the type combo fires its action, and since null is not "a forfait" the
	 * percentage field ends up empty and disabled.
	 */
	private void clearFieldsForEditing(){
		jTextFieldCodiceIdentificativoCliente.setText(null);
		jTextFieldDataFine.setText(null);
		jTextFieldDataInizio.setText(null);
		jTextFieldApplicazioneAgevolazione.setText(null);
		jComboBoxNumeri.setSelectedItem(null);
		jComboBoxTipologiaApplicazioneAgevolazione.setSelectedItem(null);
	}

	/**
	 * Returns NO_OPTION when nothing changed; otherwise it returns the user's answer from a
	 * yes/no/cancel question, or CLOSED_OPTION if that question is dismissed.
	 */
	private int validateExitText(){
		int retvalue = JOptionPane.NO_OPTION;
		if(this.flagModifica){
			retvalue = JOptionPane.showConfirmDialog(this, "Le modifiche effettutate verranno perse. Vuoi salvare le modifiche?", "", JOptionPane.YES_NO_CANCEL_OPTION);
		}
		return retvalue;
	}

	/**
	 * Returns true when a row before the selected one has a codice catastale equal, ignoring case,
	 * to the code chosen in jComboBoxQuadro; it then clears three fields and warns. With row 2
	 * selected, a match at row 0 gives true and a match only at row 3 gives false; with no
	 * selection the index is -1 and the result is always false.
	 */
	private boolean searchQuadroForModifica(){
		boolean checkCodice = false;
		if(jComboBoxQuadro.getSelectedItem()!=null){
		MetanoClientiAgevolatiTM model = (MetanoClientiAgevolatiTM) jTable.getModel();
		int index = jTable.getSelectedRow();
		Iterator iterator = model.getRecords().iterator();
		Object c = jComboBoxQuadro.getSelectedItem();
		TipoQuadro comune = null;
		// The editable combo may hold a TipoQuadro from its list or a String the user typed; a
		// String is wrapped in a new TipoQuadro with that codice.
		if (c instanceof TipoQuadro)
			comune = (TipoQuadro)c;
		else if (c instanceof String) {
			comune = new TipoQuadro();
			comune.setCodice((String)c);
		}
		int count = 0;
		while(iterator.hasNext() && !checkCodice){
			DatiAddizionaleClientiAgevolati record = (DatiAddizionaleClientiAgevolati)iterator.next();
			if(comune.getCodice().equalsIgnoreCase(record.getCodiceCatastale()) && (count < index)){
				this.jTextFieldNUtenze.setText("");
				this.jTextFieldRettificaFattura.setText("");
				this.jTextFieldtotAddizionale.setText("");
				JOptionPane.showMessageDialog(this, "Il Comune è già presente.\nSe inseriti i dati relativi a:\n   Numero Utenze\n   Rettifiche di Fatturazione\n   Totale Addizionale\nNon saranno considerati.", "Attenzione", JOptionPane.WARNING_MESSAGE);
				checkCodice = true;
			} 
				// The counter grows on every pass so that it keeps matching the position of the
				// current record.
				count = count + 1;
		}
		return checkCodice;
		}else return checkCodice;
	}

	/**
	 * Always returns true.
	 */
	private boolean campiCorretti(){
		boolean esito = true;
				return esito;
	}
	
	/**
	 * The percentage field is enabled only when the selection is exactly "a forfait"; for any
	 * other value, including null, it is emptied before being disabled, so no old percentage stays
	 * behind.
	 */
	private void abilitaJTextFieldApplicazioneAgevolazione(){ 
		if("a forfait".equals((String)jComboBoxTipologiaApplicazioneAgevolazione.getSelectedItem())){
			jTextFieldApplicazioneAgevolazione.enable();
		} else {
			jTextFieldApplicazioneAgevolazione.setText("");
			jTextFieldApplicazioneAgevolazione.disable();
		}
	}
	
	/**
	 * Checks the code by length: under 9 is rejected; 10 and 12 to 15 are rejected; 9 must pass
	 * isCodiceIdentificativoClienteCodiceDitta; 11 must pass isCodiceNumerico; 16 is accepted as
	 * it stands. For example a 12-character code is refused without any content check, and a
	 * length above 16 matches no branch and is accepted.
	 */
	private boolean validateCodiceIdentificativoCliente() {
		boolean isOk = true;

		int valore = jTextFieldCodiceIdentificativoCliente.getText().length();
		
		if(valore <9){
			JOptionPane.showMessageDialog(this, "Il codice Identificativo cliente deve essere minimo 9 caratteri.", "Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;
		} else 	if(valore ==10 || valore ==12 || valore ==13 || valore ==14 || valore ==15)
			{
				JOptionPane.showMessageDialog(this, "Il codice identificativo cliente non è un codice valido..", "Attenzione", JOptionPane.WARNING_MESSAGE);
				isOk = false;
				}		
		else 	if(valore ==9){
				if(!Validator.isCodiceIdentificativoClienteCodiceDitta(jTextFieldCodiceIdentificativoCliente.getText())){
				JOptionPane.showMessageDialog(this, "Il codice identificativo cliente non è un codice valido..", "Attenzione", JOptionPane.WARNING_MESSAGE);
				isOk = false;}
		}
      	
		
		else if(valore ==11){
			if(!Validator.isCodiceNumerico(jTextFieldCodiceIdentificativoCliente.getText())){
			JOptionPane.showMessageDialog(this, "Il codice identificativo cliente non è un codice valido..", "Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;
		}}
			
		else if (valore ==16){
			isOk = true;
		}
		
		return isOk;
	}
	
	/**
	 * Both dates are checked independently, so one call can show two warnings. A text shorter than
	 * 10 characters, such as "1/2/2020", gets the format warning; a 10-character text must also
	 * pass Validator.isData.
	 */
	private boolean validateData(){
		boolean isOk = true;

		int valore = jTextFieldDataInizio.getText().length();
		int valoreDataFine = jTextFieldDataFine.getText().length();
		
		if(valore <10){
			JOptionPane.showMessageDialog(this, "La data non è stata digitata nel formato gg/mm/aaaa.", "Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;
		} else if (!Validator.isData(jTextFieldDataInizio.getText()))
		{
				JOptionPane.showMessageDialog(this, "Errore nella digitazione della data.", "Attenzione", JOptionPane.WARNING_MESSAGE);
				isOk = false;
				}
		
		if(valoreDataFine <10){
			JOptionPane.showMessageDialog(this, "La data non è stata digitata nel formato gg/mmm/aaaa.", "Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;
		} else if (!Validator.isData(jTextFieldDataFine.getText()))
		{
				JOptionPane.showMessageDialog(this, "Errore nella digitazione della data.", "Attenzione", JOptionPane.WARNING_MESSAGE);
				isOk = false;
				}
		return isOk;
	}
	
	/**
	 * Checks run in a fixed order, and each later check is guarded by isOk, so at most one warning
	 * appears per call; only the first check moves the focus to its field. A field counts as
	 * missing when StringUtil.nullify returns null for its text.
	 */
	private boolean campiObbligatori(){
		boolean isOk = true;
	
		// verifica che sia stato inserito il Codice identificativo cliente 
	    if(StringUtil.nullify(getJTextFieldCodiceIdentificativoCliente().getText()) == null){
	    	JOptionPane.showMessageDialog(this, "Il campo Codice identificativo cliente è obbligatorio.", "Attenzione", JOptionPane.WARNING_MESSAGE);				
	    	getJTextFieldCodiceIdentificativoCliente().grabFocus();
	    	isOk = false;
	    }
	    
	    // verifica che sia stato inserito il prog.riga
		if(isOk && (getJComboBoxNumeri().getSelectedItem() == null 
				    || (getJComboBoxNumeri().getSelectedItem() != null  
				    		&& getJComboBoxNumeri().getSelectedItem().equals("")))){				
			JOptionPane.showMessageDialog(this, "Scegliere il prog. riga", "Attenzione", JOptionPane.WARNING_MESSAGE);				
			isOk = false;
		}
	   
		// verifica che sia stato inserito la tipologia di applicazione di agevolazione
	    if(isOk && (getJComboBoxTipologiaApplicazioneAgevolazione().getSelectedItem() == null || 
		    		(getJComboBoxTipologiaApplicazioneAgevolazione().getSelectedItem() != null 
		    		    && getJComboBoxTipologiaApplicazioneAgevolazione().getSelectedItem().equals("")))){				
	    	JOptionPane.showMessageDialog(this, "Scegliere la tipologia applicazione dell'agevolazione.", "Attenzione", JOptionPane.WARNING_MESSAGE);								
	    	isOk = false;
	    } 
	    
	    // verifica che sia stato inserita la percentuale di agevolazione se annessa a forfait
	    if(isOk && getJComboBoxTipologiaApplicazioneAgevolazione().getSelectedItem().equals("a forfait")){
	    	if(StringUtil.nullify(getJTextFieldApplicazioneAgevolazione().getText()) == null){
	    		JOptionPane.showMessageDialog(this, "Inserire la percentuale.", "Attenzione", JOptionPane.WARNING_MESSAGE);								
	    		isOk = false;
	    	}
	    }
	    
	    // verifica che sia stata inserita la data di inizio 
	    if(isOk && StringUtil.nullify(getJTextFieldDataInizio().getText()) == null){
	    	JOptionPane.showMessageDialog(this, "Inserire la data inizio.", "Attenzione", JOptionPane.WARNING_MESSAGE);				
	    	isOk = false;
	    }
	
	    // verifica che sia stata inserita la data di fine
	    if(isOk && StringUtil.nullify(getJTextFieldDataFine().getText()) == null){
	    	JOptionPane.showMessageDialog(this, "Inserire la data fine.", "Attenzione", JOptionPane.WARNING_MESSAGE);				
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
			jContentPane.setLayout(FullScreenLayoutManager.getInstance());
			jContentPane.add(getJButtonConferma(), null);
			jContentPane.add(getJButtonChiudi(), null);
			jContentPane.add(getJLabelTitoloQuadro(), null);
			jContentPane.add(getJLabelNomeQuadro(), null);
			
			jContentPane.add(getJLblProvincia(), null);
			jContentPane.add(getJPanel(), null);
		}
		return jContentPane;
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
			jPanel.setLayout(FullScreenLayoutManager.getInstance());
			jPanel.add(getJButtonInserisci(), null);
			jPanel.add(getJLabel01(), null);
			jPanel.add(getJLabel02(), null);
			jPanel.add(getJLabel03(), null);
			jPanel.add(getJLabel04(), null);
			jPanel.add(getJLabel05(), null);
			jPanel.add(getJLabel08(), null);
			jPanel.add(getJLabel09(), null);
			jPanel.add(getJTextFieldCodiceIdentificativoCliente(), null);
			jPanel.add(getJTextFieldQuadro(), null);
			jPanel.add(getJComboBoxNumeri(), null);
			jPanel.add(getJComboBoxTipologiaApplicazioneAgevolazione(), null);
			jPanel.add(getJTextFieldApplicazioneAgevolazione(), null);
			jPanel.add(getJTextFieldDataInizio(), null);
			jPanel.add(getJTextFieldDataFine(), null);
			jPanel.add(getJLabel02bis(), null);
			jPanel.add(getJLabel04Bis(), null);
			jPanel.add(getJLabel05Bis(), null);
			jPanel.add(getJLabel07Bis(), null);			
			jPanel.add(getJScrollPaneLista(), null);
			jPanel.add(getJButtonModifica(), null);
			jPanel.add(getJButtonElimina(), null);
			jPanel.setSize(764, 362);
			jPanel.setBackground(Color.lightGray);
			jPanel.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jPanel.setLocation(13, 70);
		}
		return jPanel;
	}

	/**
	 * This method initializes jButtonConferma	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonConferma() {
		if (jButtonConferma == null) {
			jButtonConferma = new JButton();
			jButtonConferma.setBounds(13, 445, 91, 27);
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
	private JButton getJButtonChiudi() {
		if (jButtonChiudi == null) {
			jButtonChiudi = new JButton();
			jButtonChiudi.setBounds(142, 445, 91, 27);
			jButtonChiudi.setText("Chiudi");
			jButtonChiudi.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonChiudi.addActionListener(this);
		}
		return jButtonChiudi;
	}

	/**
	 * This method initializes jButtonElimina	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonElimina() {
		if (jButtonElimina == null) {
			jButtonElimina = new JButton();
			jButtonElimina.setBounds(622, 312, 91, 27);
			jButtonElimina.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonElimina.setText("Elimina");
			jButtonElimina.addActionListener(this);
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
			jButtonModifica.setBounds(517, 312, 91, 27);
			jButtonModifica.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonModifica.setText("Modifica");
			jButtonModifica.addActionListener(this);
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
			jButtonInserisci.setBounds(409, 312, 91, 27);
			jButtonInserisci.setText("Inserisci");
			jButtonInserisci.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonInserisci.addActionListener(this);
		}
		return jButtonInserisci;
	}

	/**
	 * This method initializes jLabel01	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel01() {
		if (jLabel01 == null) {
			jLabel01 = new JLabel();
			jLabel01.setBounds(15, 225, 130, 19);
			jLabel01.setText("Codice identificativo cliente");
			jLabel01.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel01.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel01;
	}

	/**
	 * This method initializes jLabel02	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel02() {
		if (jLabel02 == null) {
			jLabel02 = new JLabel();
			jLabel02.setBounds(180, 225, 118, 19);
			jLabel02.setText("Tipologia di utilizzo");
			jLabel02.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLabel02;
	}

	/**
	 * This method initializes jLabel03	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel03() {
		if (jLabel03 == null) {
			jLabel03 = new JLabel();
			jLabel03.setBounds(325, 225, 160, 19);
			jLabel03.setText("Applicazione dell'agevolazione");
			jLabel03.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel03.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel03;
	}

	/**
	 * This method initializes jLabel03Bis	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel03Bis() {
		if (jLabel03Bis == null) {
			jLabel03Bis = new JLabel();
			jLabel03Bis.setBounds(330, 242, 160, 19);
			jLabel03Bis.setText("Tipologia Applicazione dell'agevolazione");
			jLabel03Bis.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel03Bis.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel03Bis;
	}

	/**
	 * This method initializes jLabel04Bis	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel04Bis() {
		if (jLabel04Bis == null) {
			jLabel04Bis = new JLabel();
			jLabel04Bis.setBounds(520, 242, 30, 19);
			jLabel04Bis.setText("%");
			jLabel04Bis.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel04Bis.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel04Bis;
	}
	
	/**
	 * This method initializes jLabel04	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel04() {
		if (jLabel04 == null) {
			jLabel04 = new JLabel();
			jLabel04.setBounds(576, 225, 60, 19);
			jLabel04.setText("Data inizio");
			jLabel04.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel04.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel04;
	}
	
	/**
	 * This method initializes jLabel08	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel08() {
		if (jLabel08 == null) {
			jLabel08 = new JLabel();
			jLabel08.setBounds(575, 242, 60, 19);
			jLabel08.setText("gg/mm/aaaa");
			jLabel08.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel08.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel08;
	}

	/**
	 * This method initializes jLabel09	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel09() {
		if (jLabel09 == null) {
			jLabel09 = new JLabel();
			jLabel09.setBounds(660, 242, 60, 19);
			jLabel09.setText("gg/mm/aaaa");
			jLabel09.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel09.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel09;
	}

	/**
	 * This method initializes jLabel05	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel05() {
		if (jLabel05 == null) {
			jLabel05 = new JLabel();
			jLabel05.setBounds(661, 225, 60, 19);
			jLabel05.setText("Data fine");
			jLabel05.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel05.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel05;
	}
	
	
	/**
	 * This method initializes jTextFieldCodiceIdentificativoCliente	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldCodiceIdentificativoCliente() {
		if (jTextFieldCodiceIdentificativoCliente == null) {
			jTextFieldCodiceIdentificativoCliente = new JTextField();
			jTextFieldCodiceIdentificativoCliente.setBounds(15, 263, 130, 21);
			// validateCodiceIdentificativoCliente treats 16 as its longest explicitly handled
			// length.
			jTextFieldCodiceIdentificativoCliente.setDocument(new StringDocument(16));
			jTextFieldCodiceIdentificativoCliente.setBackground(Color.white);
		}
		return jTextFieldCodiceIdentificativoCliente;
	}

	/**
	 * This method initializes jTextFieldRettificaFattura	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldRettificaFattura() {
		if (jTextFieldRettificaFattura == null) {
			jTextFieldRettificaFattura = new JTextField();
			jTextFieldRettificaFattura.setBounds(494, 263, 118, 21);
			jTextFieldRettificaFattura.setDocument(new SignedBigDecimalDocument(11,2));
			jTextFieldRettificaFattura.setBackground(Color.white);
		}
		return jTextFieldRettificaFattura;
	}

	/**
	 * This method initializes jTextFieldApplicazioneAgevolazione	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldApplicazioneAgevolazione() {
		if (jTextFieldApplicazioneAgevolazione == null) {
			jTextFieldApplicazioneAgevolazione = new JTextField();
			jTextFieldApplicazioneAgevolazione.setBounds(520, 263, 30, 21);
			// Starts disabled; abilitaJTextFieldApplicazioneAgevolazione enables it only for the
			// "a forfait" type.
			jTextFieldApplicazioneAgevolazione.setDocument(new SignedBigIntegerDocument(13));
			jTextFieldApplicazioneAgevolazione.disable();
		}
		return jTextFieldApplicazioneAgevolazione;
	}

	/**
	 * This method initializes jTextFieldDataInizio	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldDataInizio() {
		if (jTextFieldDataInizio == null) {
			jTextFieldDataInizio = new JTextField();
			jTextFieldDataInizio.setBounds(575, 263, 60, 21);
			// validateData requires exactly this width of 10 characters for a date in gg/mm/aaaa
			// form.
			jTextFieldDataInizio.setDocument(new StringDocument(10));
			
		}
		return jTextFieldDataInizio;
	}

	/**
	 * This method initializes jTextFieldDataFine	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldDataFine() {
		if (jTextFieldDataFine == null) {
			jTextFieldDataFine = new JTextField();
			jTextFieldDataFine.setBounds(660, 263, 60, 21);
			jTextFieldDataFine.setDocument(new StringDocument(10));
		}
		return jTextFieldDataFine;
	}

	/**
	 * This method initializes jTextFieldQuadro	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldQuadro() {
		if (jTextFieldQuadro == null) {
			jTextFieldQuadro = new JTextField();
			jTextFieldQuadro.setBounds(180, 263, 60, 21);
			jTextFieldQuadro.setEditable(true);
			// Default quadro letter that loadRecordFromUI puts in front of the prog. riga;
			// clearFieldsForEditing leaves it unchanged.
			jTextFieldQuadro.setText("E");
		}
		return jTextFieldQuadro;
	}

	/**
	 * This method initializes jComboBoxNumeri	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJComboBoxNumeri() {
		if (jComboBoxNumeri == null) {
			jComboBoxNumeri = new JComboBox();
			jComboBoxNumeri.setBounds(250, 263, 60, 21);
			// Editable, so a typed value becomes the selected item as a String, which
			// loadRecordFromUI casts and trims.
			jComboBoxNumeri.setEditable(true);
		}
		return jComboBoxNumeri;
	}

	/**
	 * This method initializes jComboBoxTipologiaApplicazioneAgevolazione	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJComboBoxTipologiaApplicazioneAgevolazione() {
		if (jComboBoxTipologiaApplicazioneAgevolazione == null) {
			jComboBoxTipologiaApplicazioneAgevolazione = new JComboBox();
			jComboBoxTipologiaApplicazioneAgevolazione.setBounds(330, 263, 180, 21);
			jComboBoxTipologiaApplicazioneAgevolazione.setEditable(true);
			// Registering the dialog here is what lets actionPerformed switch the percentage field
			// whenever the type changes.
			jComboBoxTipologiaApplicazioneAgevolazione.addActionListener(this);
		}
		return jComboBoxTipologiaApplicazioneAgevolazione;
	}

	/**
	 * This method initializes jLabel02bis	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel02bis() {
		if (jLabel02bis == null) {
			jLabel02bis = new JLabel();
			jLabel02bis.setBounds(139, 242, 118, 19);
			jLabel02bis.setText("Quadro");
			jLabel02bis.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel02bis.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel02bis;
	}
	
	private JLabel getJLabel05Bis() {
		if (jLabel05bis == null) {
			jLabel05bis = new JLabel();
			jLabel05bis.setBounds(251, 242, 50, 19);
			jLabel05bis.setText("Prog. riga"); 
			jLabel05bis.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel05bis.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel05bis;
	}
		
	private JLabel getJLabel07Bis() {
		if (jLabel07bis == null) {
			jLabel07bis = new JLabel();
			jLabel07bis.setBounds(322, 242, 190, 19);
			jLabel07bis.setText("Tipologia applicazione dell'agevolazione");
			jLabel07bis.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel07bis.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel07bis;
	}
	
	/**
	 * This method initializes jLabelTitoloQuadro	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelTitoloQuadro() {
		if (jLabelTitoloQuadro == null) {
			jLabelTitoloQuadro = new JLabel();
			jLabelTitoloQuadro.setBounds(16, 45, 133, 17);
			jLabelTitoloQuadro.setText("JLabel");
		}
		return jLabelTitoloQuadro;
	}

	/**
	 * This method initializes jLabelNomeQuadro	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelNomeQuadro() {
		if (jLabelNomeQuadro == null) {
			jLabelNomeQuadro = new JLabel();
			jLabelNomeQuadro.setBounds(394, 44, 383, 17);
			jLabelNomeQuadro.setText("JLabel");
		}
		return jLabelNomeQuadro;
	}

	/**
	 * This method initializes jScrollPaneLista	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPaneLista() {
		if (jScrollPaneLista == null) {
			jScrollPaneLista = new JScrollPane();
			jScrollPaneLista.setViewportView(getJTable());
			jScrollPaneLista.setBounds(16, 20, 725, 163);
		}
		return jScrollPaneLista;
	}

	/**
	 * This method initializes jTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getJTable() {
		if (jTable == null) {
			jTable = new JTable();
			// With auto-resize off, the columns keep their own widths and the scroll pane scrolls
			// horizontally when they exceed its width.
			jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Single selection keeps getSelectedRow the only row that edit, delete and form
			// loading act on.
			jTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
			jTable.getSelectionModel().addListSelectionListener(this);
		}
		return jTable;
	}
	
	/**
	 * For TipoQuadro values it renders the text from toDefaultStyleString; any other value is
	 * passed to the default renderer unchanged.
	 */
	class ComuneComboCellRenderer extends DefaultListCellRenderer {			
		public Component getListCellRendererComponent(
				JList list,
				Object value,
				int index,
				boolean isSelected,
				boolean cellHasFocus)
		{
			if(value instanceof TipoQuadro){
				value = ((TipoComune)value).toDefaultStyleString();				
			}
			
			return super.getListCellRendererComponent(list, value, index,
					isSelected, cellHasFocus);
		}
	}
}
