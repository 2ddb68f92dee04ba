/*
 * Modal Swing dialog that edits the list of vehicle rows (plate, vehicle type, start and end
 * possession dates in ggmm) for one section of a ProspettoConsumo, and prints that list to PDF.
 * prepareValues must run first: it stores the prospect and the Quadro, reads the section's records
 * by the quadro's record types, and puts them in an AutotrasportatoriQuadroCTM on the table, which
 * every handler casts back. Selecting a row copies it into the text fields. Inserisci and Modifica
 * first pass campiobbligatori and a duplicate-plate scan, then change the table model; like
 * Elimina, they set flagModifica. Conferma writes the model's records back into the prospect, and
 * Chiudi asks about saving only when flagModifica is set.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroC;
import it.zallavo.dogane.accise.aautotrasportatori.model.Frontespizio;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoConsumo;
import it.zallavo.dogane.accise.aautotrasportatori.ui.quadri.Quadro;
import it.zallavo.dogane.accise.aautotrasportatori.ui.tablemodel.AutotrasportatoriQuadroCTM;
import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.pdf.PdfPrintable;
import it.zallavo.dogane.accise.ui.FullScreenLayoutManager;
import it.zallavo.dogane.accise.ui.RealDim;
import it.zallavo.dogane.accise.ui.TableUtil;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;
import it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog;
import it.zallavo.dogane.accise.ui.validation.BigIntegerDocument;
import it.zallavo.dogane.accise.ui.validation.StringDocument;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The dialog is its own listener for the buttons, the table selection and focus; both focus
 * callbacks are empty.
 */
public class AutotrasportatoriQuadroCDialog extends JDialog implements ActionListener, ListSelectionListener, QuadroDialog, PdfPrintable, FocusListener {

	private JPanel jContentPane = null;
	private JPanel jPanel = null;
	private JLabel jLabelIntestazioneQuadro = null;
	private JPanel jPanel1 = null;
	private JPanel jPanel2 = null;
	private JLabel jLabelTarga = null;
	private JLabel jLabelDataInizPoss = null;
	private JLabel jLabelDataInizPoss2 = null;
	private JLabel jLabelDataInizPoss3 = null;
	private JLabel jLabelDataFinPoss1 = null;
	private JLabel jLabelDataFinPoss2 = null;
	private JLabel jLabelDataFinPoss3 = null;
	private JScrollPane jScrollPaneLista = null;
	private JTable jTable = null;
	private JTextField jTextFieldTarga = null;
	private JTextField jTextFieldDataIniPoss = null;
	private JTextField jTextFieldDataFinPoss = null;
	private JPanel jPanel3 = null;
	private JButton jButtonInserisci = null;
	private JButton jButtonModifica = null;
	private JButton jButtonElimina = null;
	private JButton jButtonConferma = null;
	private JButton jButtonChiudi = null;
	/**
	 * Set in prepareValues; its section list is replaced in doConfirm, and its Frontespizio is
	 * read during the date checks.
	 */
	private ProspettoConsumo prospettoConsumo = null;
	/**
	 * Supplies the record types used to read and write the section; doInsert stamps the first of
	 * them on each new record.
	 */
	private Quadro quadro;
	/**
	 * Set by each successful insert, update or delete and never reset in this class; only
	 * validateExitText reads it.
	 */
	private boolean flagModifica = false;
	/**
	 * The list read from the prospect in prepareValues; both duplicate-plate scans iterate it.
	 */
	private List listaValidate = null;
	private JTextField jTextFieldTipoAutoveicolo = null;
	private JLabel jLabelTipoAutoveicolo = null;

	/**
	 * @param frame
	 */
	public AutotrasportatoriQuadroCDialog(Frame frame, String description, String secondDescription) {
		super(frame, "Quadro C",true);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() 
	{
		this.setSize(RealDim.getAbsoluteXValue(800), RealDim.getAbsoluteYValue(600));
		this.setContentPane(getJContentPane());
		// plot splits this same title into two header lines, so the split there depends on this
		// exact text.
		this.setTitle("Altri automezzi, riforniti a mezzo distributore privato (Quadro B), non aventi titolo alla riduzione degli oneri");
	}
	/**
	 * Ricevo un campo di tipo Prospect nel quale carico ed estraggo i record del quadro
	 * Inoltre ricevo un gestore quadro 
	 * 
	 */
	public void prepareValues(Prospect prospect, GestoreQuadro gestoreQuadro)
	{

		// Both casts throw ClassCastException if the caller passes other implementations of
		// Prospect or GestoreQuadro.
		this.prospettoConsumo = (ProspettoConsumo) prospect;
		Frontespizio frontespizio= prospettoConsumo.getFrontespizio();
		this.quadro = (Quadro) gestoreQuadro;
		// Only records whose types belong to this quadro are loaded, and the same types are used
		// again when doConfirm saves.
		List lista = this.prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
		listaValidate = lista;
		AutotrasportatoriQuadroCTM model = new AutotrasportatoriQuadroCTM(lista);
		// The handlers need this model: before this call the table has its default model and their
		// casts fail.
		jTable.setModel(model);
		TableUtil.redimTable(jTable,jScrollPaneLista);
	}
	public void plot(PdfBuilder builder) {
		builder.startCommandBlock();
		// Remembers the pen height before the section label, so the header can be moved back to
		// that line.
		float y = builder.getYPen();
		String quadroStr = new String("Quadro C");
		builder.writeLeftLabel(quadroStr.toUpperCase(), 12);
		builder.moveXPen(50);
		builder.endCommandBlock();
		builder.startDefineTableHeader();
		float y2 = builder.getYPen();
		// y - y2 moves the pen back by the distance it moved since the label was written, so the
		// header titles start at the label's height.
		builder.moveYPen(y-y2);
		String titolo1 = "";
		String titolo2 = "";
		// With the title set in initialize, the last 57 characters become the second line and
		// everything before them the first. A title of 43 characters or fewer leaves both strings
		// empty.
		if (this.getTitle().length()>43)
		{
			titolo1 = this.getTitle().substring(0,this.getTitle().length()-57);
			titolo2 = this.getTitle().substring(this.getTitle().length()-57,this.getTitle().length());
		} 

		builder.writeRightLabel(titolo1.toUpperCase(), 12);
		builder.writeRightLabel(titolo2.toUpperCase(), 12);
		builder.writeLeftLabel("", 20);
		builder.setXPen(10);
		builder.endDefineTableHeader();
		// The table's own rows, as shown in jTable, are written below the header defined above.
		builder.writeTable(this, jTable, jScrollPaneLista);
		builder.setXPen(10);
	}	
	/**	
	 * Intercetta i vari pulsanti
	 * 
	 */
	public void actionPerformed(ActionEvent arg) 
	{
		// Any exception from a handler is printed and shown as a warning, and the dialog stays
		// open.
		try
		{

			// Buttons are told apart by object identity, because all five share this listener.
			if (arg.getSource() == this.jButtonChiudi)
			{
				this.doClose();
			}
			else if (arg.getSource() == this.jButtonConferma) 
			{
				this.doConfirm();
			} 
			else if (arg.getSource() == this.jButtonElimina) 
			{
				this.doDelete();
			} 
			else if (arg.getSource() == this.jButtonInserisci)
			{
				this.doInsert();
			} 
			else if (arg.getSource() == this.jButtonModifica)
			{
				this.doUpdate();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.getMessage(), "Errore", JOptionPane.WARNING_MESSAGE);
		}
	}
	/**
	 * Esegue l'update di un record, dopo i controlli
	 * E' valido solo se la tabella e' selezionata
	 * 
	 * 
	 */	
	private void doUpdate() {
		// Tracks whether the row changed, so the selection is cleared only after a successful
		// update.
		boolean modificaEffettuata= false;
		// The mandatory-field and date checks run before the selection is looked at, so they can
		// fail even when no row is selected.
		if (campiobbligatori()){
			boolean inputValidato = false;
			AutotrasportatoriQuadroCTM model = (AutotrasportatoriQuadroCTM) jTable.getModel();
			int selectedRow = jTable.getSelectedRow();
			if (selectedRow != -1) {
				AutotrasportatoriQuadroC record = model.getRecord(selectedRow);
				// validateUpdateMatricola returns true when another row already has this plate, so
				// the negation means the edit is accepted.
				inputValidato = !validateUpdateMatricola(listaValidate,selectedRow);
				try {
					if (inputValidato) {
						// The record returned by the model is filled in place, then stored back at
						// the same row.
						loadRecordFromUI(record);
						model.setRecord(selectedRow, record);
						flagModifica = true;
						modificaEffettuata=true;
					}
				} catch (Exception e) {
					JOptionPane.showMessageDialog(this, e.getMessage(), "Errore", JOptionPane.ERROR_MESSAGE);
				}
			} else {
				JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista", "Attenzione", JOptionPane.WARNING_MESSAGE);
			}
		}

		if (modificaEffettuata){
			// Clearing the selection fires valueChanged; with no row selected, loadUIFromRecord
			// then empties the fields.
			jTable.removeRowSelectionInterval(0, jTable.getRowCount()-1);
		}
	}
	/**
	 * Esegue l'inserimento di un record, dopo i controlli
	 * <ul>
	 * <li> Controlla che i campi obbligatori siano stati valorizzati
	 * <li> Controlla che non sia presente una targa uguale in tabella
	 * </ul>
	 */
	private void doInsert() {
		if (campiobbligatori()){
			boolean insert = false;
			AutotrasportatoriQuadroCTM model = (AutotrasportatoriQuadroCTM) jTable.getModel();
			// The new record is created from the prospect and typed with the quadro's first record
			// type before the field values are copied into it.
			AutotrasportatoriQuadroC record =  AutotrasportatoriQuadroC.getNewObject(this.prospettoConsumo);
			record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
			try {
				// The record is filled before the duplicate check; if the plate is already
				// present, the record is dropped and the fields stay as typed so they can be
				// corrected.
				loadRecordFromUI(record);
				insert = !validateMatricola(listaValidate);
				if (insert){	
					model.insertRecord(record);
					// Fields are cleared only after a successful insert, ready for the next
					// vehicle.
					clearFields();
					flagModifica = true;
				}
			} 
			catch (Exception e) 
			{
				JOptionPane.showMessageDialog(this, e.getMessage(), "Errore", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	/**
	 * Accepts ggmm text of 4 characters, or 3 when the day has one digit, which is how a stored
	 * date such as 504 comes back from loadUIFromRecord. Any other length fails at once. For
	 * example, "504" is split into day "5" and month "04".
	 */
	private boolean validateData(String dataGGMM) {
		boolean isValida = true;
		String giornoStr = "";
		String meseStr = "";

		if(dataGGMM.length()==4){
			giornoStr = StringUtil.nullify(dataGGMM.substring(0,2));
			meseStr = StringUtil.nullify(dataGGMM.substring(2,4));
		}else if(dataGGMM.length()==3){
			giornoStr = StringUtil.nullify(dataGGMM.substring(0,1));
			meseStr = StringUtil.nullify(dataGGMM.substring(1,3));
		}else{
			isValida = false;
			return isValida;
		}


		// Day must be 1 to 31 and month 1 to 12. Months 4, 6, 9 and 11 allow at most day 30, and
		// February allows only days 1 to 28. So "3104" and "2902" are rejected, while "2802" is
		// accepted. Non-digit text would make parseInt throw.
		if (	(giornoStr == null)||
				(meseStr == null)||
				( Integer.parseInt(giornoStr)<=0) ||
				( Integer.parseInt(giornoStr)>31) ||
				( Integer.parseInt(meseStr)<=0)||
				( Integer.parseInt(meseStr)>12)||
				(Integer.parseInt(giornoStr)>30 && (Integer.parseInt(meseStr)==4||Integer.parseInt(meseStr)==9||Integer.parseInt(meseStr)==11||Integer.parseInt(meseStr)==6))||
				(Integer.parseInt(meseStr)==2&&Integer.parseInt(giornoStr)>29)||
				(Integer.parseInt(meseStr)==2&&Integer.parseInt(giornoStr)==29)){
			isValida = false;
		}
		return isValida;
	}
	/**
	 * Returns "ok" when the date falls within the period, otherwise the message to show; callers
	 * test for the "ok" text.
	 */
	private String validateDataInPeriodo(String dataGGMM) {
		String msg="";
		if(dataGGMM.length() == 3){
			// Pads a 3-digit date so that the fixed substring positions below read day and month
			// correctly, e.g. "504" becomes "0504".
			dataGGMM = "0"+dataGGMM;
		}

		Frontespizio frontespizio= prospettoConsumo.getFrontespizio();
		frontespizio.getPeriodoCarbontax();
		String minStr = getDataInizioPeriodo();
		String maxStr = getDataFinePeriodo();
		String minMMStr = minStr.substring(2,4);
		String minGGStr = minStr.substring(0,2);
		// Each date is reordered to MMGG so that numeric order follows the calendar. Compared as
		// ggmm, 31 January (3101) would be greater than 1 February (102); as MMGG they become 131
		// and 201.
		BigInteger newMin = new BigInteger(minMMStr + minGGStr);
		String maxMMStr = maxStr.substring(2,4);
		String maxGGStr = maxStr.substring(0,2);
		BigInteger newMax = new BigInteger(maxMMStr + maxGGStr);
		String dataInMM = dataGGMM.substring(2,4);
		String dataInGG = dataGGMM.substring(0,2);
		BigInteger dataIn = new BigInteger(dataInMM + dataInGG);
		// Trace: with bounds "0101" → 101 and "3112" → 1231, the input "504" becomes "0504" → 405,
		// which lies in range, so the result is "ok".
		if (dataIn.compareTo(newMin)<0) {
			msg =  "La data di posseso "+AutotrasportatoriQuadroADialog.formatDate(dataGGMM)+" deve essere maggiore o uguale del "+  AutotrasportatoriQuadroADialog.formatDate(minStr);
		}
		else {
			if (dataIn.compareTo(newMax)>0) {
				msg = "La data di posseso "+AutotrasportatoriQuadroADialog.formatDate(dataGGMM)+" deve essere minore o uguale del "+ AutotrasportatoriQuadroADialog.formatDate(maxStr);
			}
			else {
				msg = "ok";
			}

		}

		return msg;
	}
	private String getDataInizioPeriodo() {
		// The period is the whole calendar year. These values are both the range bounds and the
		// defaults that campiobbligatori puts in blank date fields.
		return "0101";
	}
	private String getDataFinePeriodo() {
		return "3112";
	}

	/**
	 * Controlla che nella tabella non sia gia' stata inserita la targa specificata 
	 * @param list
	 * @return
	 */
	private boolean validateMatricola(List list) {
		boolean isPresent = false;
		Iterator it1 = list.iterator();
		boolean found = false;
		while (it1.hasNext()) {
			AutotrasportatoriQuadroC record = (AutotrasportatoriQuadroC) it1.next();
			if (record.getTarga().equals(jTextFieldTarga.getText())){
				JOptionPane.showMessageDialog(this, "Targa già presente nel quadro", "Attenzione", JOptionPane.WARNING_MESSAGE);          
				isPresent = true;
			}
		}
		return isPresent;
	}
	/**
	 * Same scan, but rows are numbered from 0 in iteration order and the row being edited is
	 * skipped, so a record keeping its own plate is not reported as a duplicate.
	 */
	private boolean validateUpdateMatricola(List list, int rowToUpdate) {
		boolean isPresent = false;
		Iterator it1 = list.iterator();
		boolean found = false;
		int rowToCheck = -1;
		while (it1.hasNext()) {
			rowToCheck = rowToCheck +1;
			AutotrasportatoriQuadroC record = (AutotrasportatoriQuadroC) it1.next();
			if (record.getTarga().equals(jTextFieldTarga.getText())&&rowToCheck!=rowToUpdate){
				JOptionPane.showMessageDialog(this, "Targa già presente nel quadro", "Attenzione", JOptionPane.WARNING_MESSAGE);          
				isPresent = true;
			}
		}
		return isPresent;
	}

	/**
	 * Controlli per i campi obbligatori
	 * Targa
	 * Data inizio possesso
	 */
	private boolean campiobbligatori() {

		boolean isOk=true;	

		if(StringUtil.nullify(jTextFieldDataIniPoss.getText())== null){ //se non sono valorizzati metto il min possibile
			jTextFieldDataIniPoss.setText(getDataInizioPeriodo());
		}
		if(StringUtil.nullify(jTextFieldDataFinPoss.getText())== null){
			jTextFieldDataFinPoss.setText(getDataFinePeriodo());
		}

		// Blank means StringUtil.nullify returned null for the field text.
		if (StringUtil.nullify(jTextFieldTarga.getText()) == null) {
			JOptionPane.showMessageDialog(this, "Digitare la targa.", "Attenzione", JOptionPane.ERROR_MESSAGE);
			isOk=false;
			jTextFieldTarga.selectAll();
			jTextFieldTarga.grabFocus();
		}
		else if (StringUtil.nullify(jTextFieldDataIniPoss.getText())== null) {
			JOptionPane.showMessageDialog(this, "Specificare la data di inizio possesso.", "Attenzione", JOptionPane.ERROR_MESSAGE);
			isOk=false;
			jTextFieldDataIniPoss.selectAll();
			jTextFieldDataIniPoss.grabFocus();
		}
		else {
			if(StringUtil.nullify(jTextFieldDataIniPoss.getText())!= null){
				String msg="";
				boolean isValida = false;
				// The format check comes first, so validateDataInPeriodo only receives text whose
				// substrings parse.
				isValida = validateData(StringUtil.nullify(jTextFieldDataIniPoss.getText()));
				if(isValida){
					msg = validateDataInPeriodo(StringUtil.nullify(jTextFieldDataIniPoss.getText()));
					if(!(StringUtil.nullify(msg).equals("ok"))){
						isValida = false;
					}
				}
				if(!isValida){
					// When the start date is rejected the end date is emptied, so the next attempt
					// gets the default end of period.
					jTextFieldDataFinPoss.setText("");
					// An empty msg means the format check failed and no period message exists, so
					// a generic text is shown instead.
					if(StringUtil.nullify(msg) == null){
						JOptionPane.showMessageDialog(this, "La data di inizio possesso "+StringUtil.nullify(jTextFieldDataIniPoss.getText())+" non è valida!", "Errore", JOptionPane.ERROR_MESSAGE);
					}else {
						JOptionPane.showMessageDialog(this, msg, "Errore", JOptionPane.ERROR_MESSAGE);
					}
					isOk=false;
					jTextFieldDataIniPoss.selectAll();
					jTextFieldDataIniPoss.grabFocus();
				}else{
					if(StringUtil.nullify(jTextFieldDataFinPoss.getText())!= null){
						isValida = false;
						isValida = validateData(StringUtil.nullify(jTextFieldDataFinPoss.getText()));
						msg = "";
						if(isValida){
							msg = validateDataInPeriodo(StringUtil.nullify(jTextFieldDataFinPoss.getText()));
							if((StringUtil.nullify(msg).equals("ok"))){
								// The order check against the start date runs only once the end
								// date is inside the period. Any result other than "ok" is used as
								// the error text.
								msg= AutotrasportatoriQuadroADialog.compareDataInizioFine(jTextFieldDataIniPoss.getText(), jTextFieldDataFinPoss.getText());
							}
							if(!(StringUtil.nullify(msg).equals("ok"))){
								isValida = false;
							}
						}
						if(!isValida){
							if(StringUtil.nullify(msg) == null){
								JOptionPane.showMessageDialog(this, "La data di fine possesso "+StringUtil.nullify(jTextFieldDataFinPoss.getText())+" non è valida!", "Errore", JOptionPane.ERROR_MESSAGE);
							}else {
								JOptionPane.showMessageDialog(this, msg, "Errore", JOptionPane.ERROR_MESSAGE);
							}
							isOk=false;
							jTextFieldDataFinPoss.selectAll();
							jTextFieldDataFinPoss.grabFocus();						
						}
					}
				}
			}
		}
		return isOk;
	}
	/**
	 * Esegue l'eliminazione di un record

	 * 
	 * 
	 */
	private void doDelete() {
		// Deleting needs a selected row; the model removes it by that row index.
		AutotrasportatoriQuadroCTM model = (AutotrasportatoriQuadroCTM) jTable.getModel();
		int selectedRow = jTable.getSelectedRow();
		if (selectedRow != -1)
		{
			model.removeRecord(selectedRow);
			// Clear the UI fields
			clearFields();
			// Marks the quadro as changed so that closing asks about saving.
			flagModifica = true;
		}
		else
			JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista", "Attenzione", JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Esegue la chiusura della finestra e il settaggio del vettore passato al prospetto
	 */
	private void doConfirm() 
	{
		AutotrasportatoriQuadroCTM model =(AutotrasportatoriQuadroCTM)jTable.getModel();
		// The model's current records replace the prospect's list for this quadro's record types,
		// then the dialog is hidden.
		List listaQuadro = model.getRecords();
		this.prospettoConsumo.setListaQuadro(listaQuadro,quadro.getTipiRecord());
		this.setVisible(false);
	}

	/**
	 * Esegue la chiusura del quadro gestendo anche il salvataggio del contenuto nel prospetto
	 */
	private void doClose() 
	{
		// Yes saves and hides; No hides without saving. Cancel, or dismissing the question, leaves
		// the dialog open.
		int val = validateExitText();
		if (val == JOptionPane.YES_OPTION) 
		{
			doConfirm();
		} 
		else if(val == JOptionPane.NO_OPTION)
		{
			this.setVisible(false);
		}
	}

	/**
	 * Se sono state fatte modifiche all'interno del quadro chiede se salvarle
	 * @return
	 */
	private int validateExitText() 
	{
		// Defaults to NO_OPTION, so with no changes Chiudi hides the dialog without asking.
		int retvalue = JOptionPane.NO_OPTION;

		if (this.flagModifica) 
		{
			retvalue = JOptionPane.showConfirmDialog(this,"Le modifiche effettuate verranno perse. Vuoi salvare le modifiche?", "", JOptionPane.YES_NO_CANCEL_OPTION);
		}
		return retvalue;
	}

	/**
	 * Dopo ogni selezione viene chiamato il metodo per caricare i campi della finestra
	 * 
	 */
	public void valueChanged(ListSelectionEvent event) {
		// Only events from this table's selection model reload the fields, including the event
		// fired when the selection is cleared.
		if (event.getSource() == this.jTable.getSelectionModel())
		{
			this.loadUIFromRecord();
		}
	}

	/**
	 * Inserisco la valorizzazione dei campi in un oggetto
	 * 
	 * 
	 */
	private void loadRecordFromUI(AutotrasportatoriQuadroC record) {
		// Date text is parsed as BigInteger, so "0504" is stored as 504. Blank or non-numeric text
		// becomes zero instead of raising an error. Plate and vehicle type are stored exactly as
		// typed.
		String str = null;
		BigInteger i;

		try 
		{
			str = this.jTextFieldDataIniPoss.getText();
			i = new BigInteger(str);
			record.setDataInizioPossesso(i);
		} 
		catch (NumberFormatException e) 
		{
			record.setDataInizioPossesso(BigInteger.ZERO);
		}
		try
		{
			str = this.jTextFieldDataFinPoss.getText();
			i = new BigInteger(str);
			record.setDataFinePossesso(i);
		}
		catch (NumberFormatException e) 
		{			
			record.setDataFinePossesso(BigInteger.ZERO);
		}
		
		
		
		record.setTipoAutoveicolo(this.jTextFieldTipoAutoveicolo.getText());
		record.setTarga(this.jTextFieldTarga.getText());
		
	}

	/**
	 * Carico i campi nella finestra
	 * Se non c'e' niente nelle tabelle pulisco i campi
	 * 
	 * 
	 */
	private void loadUIFromRecord() 
	{ 
		// With no row selected the fields are emptied. Otherwise the selected record is shown.
		AutotrasportatoriQuadroCTM model = (AutotrasportatoriQuadroCTM) jTable.getModel();
		int selectedRow = jTable.getSelectedRow();
		if (selectedRow == -1)
			this.clearFields();
		else 
		{
				AutotrasportatoriQuadroC record = model.getRecord(selectedRow);
			// BigInteger.toString drops leading zeros, so 504 is shown as "504", which
			// validateData accepts as 3 digits. A stored zero shows as "0", which it rejects.
			this.jTextFieldDataIniPoss.setText(record.getDataInizioPossesso().toString());
			this.jTextFieldDataFinPoss.setText(record.getDataFinePossesso().toString());
			this.jTextFieldTipoAutoveicolo.setText(record.getTipoAutoveicolo());
			this.jTextFieldTarga.setText(record.getTarga());
		}
	}

	/**
	 * Pulisco i campi
	 * 
	 * 
	 */
	private void clearFields() 
	{
		// Called after insert and delete, and when the selection is empty.
		this.jTextFieldDataIniPoss.setText("");
		this.jTextFieldDataFinPoss.setText("");
		this.jTextFieldTipoAutoveicolo.setText("");
		this.jTextFieldTarga.setText("");
	}
	public void focusGained(FocusEvent e) 
	{
	}
	public void focusLost(FocusEvent e) 
	{
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Each getter builds its component once on first call and returns the same instance
		// afterwards, so initialize builds the whole tree through this call.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setLayout(FullScreenLayoutManager
					.getInstance());
			jContentPane.add(getJPanel(), null);
			jContentPane.add(getJPanel1(), null);
			jContentPane.add(getJButtonConferma(), null);
			jContentPane.add(getJButtonChiudi(), null);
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
			jPanel.setLayout(FullScreenLayoutManager
					.getInstance());
			jPanel.add(getJLabelIntestazioneQuadro(), null);
			jPanel.setBounds(10, 16, 767, 61);
			jPanel.setBackground(Color.lightGray);
			jPanel.setBorder(BorderFactory.createTitledBorder(null, "Quadro C", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		}
		return jPanel;
	}

	/**
	 * This method initializes jLabelIntestazioneQuadro	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelIntestazioneQuadro() {
		if (jLabelIntestazioneQuadro == null) {
			jLabelIntestazioneQuadro = new JLabel();
			jLabelIntestazioneQuadro.setBounds(136, 19, 614, 21);
			jLabelIntestazioneQuadro.setText("Altri automezzi, riforniti a mezzo distributore privato (Quadro B), non aventi titolo alla riduzione degli oneri");
			jLabelIntestazioneQuadro.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelIntestazioneQuadro.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelIntestazioneQuadro;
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
			jPanel1.setLayout(FullScreenLayoutManager
					.getInstance());
			// The text fields sit in jPanel1 directly under jPanel2, whose labels line up with
			// them as column headings.
			jPanel1.add(getJPanel2(), null);
			jPanel1.add(getJScrollPaneLista(), null);
			jPanel1.add(getJTextFieldTarga(), null);
			jPanel1.add(getJTextFieldDataIniPoss(), null);
			jPanel1.add(getJTextFieldDataFinPoss(), null);
			jPanel1.add(getJPanel3(), null);
			jPanel1.add(getJTextFieldTipoAutoveicolo(), null);
			jPanel1.setBounds(10, 87, 769, 329);
			jPanel1.setBackground(Color.lightGray);
		}
		return jPanel1;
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
			jPanel2.setLayout(FullScreenLayoutManager
					.getInstance());
			jPanel2.add(getJLabelTarga(), null);
			jPanel2.add(getJLabelDataInizPoss(), null);
			jPanel2.add(getJLabelDataInizPoss2(), null);
			jPanel2.add(getJLabelDataInizPoss3(), null);
			jPanel2.add(getJLabelDataFinPoss1(), null);
			jPanel2.add(getJLabelDataFinPoss2(), null);
			jPanel2.add(getJLabelDataFinPoss3(), null);
			jPanel2.add(getJLabelTipoAutoveicolo(), null);
			jPanel2.setBounds(14, 194, 745, 55);
		}
		return jPanel2;
	}

	/**
	 * This method initializes jLabelTarga	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelTarga() {
		if (jLabelTarga == null) {
			jLabelTarga = new JLabel();
			jLabelTarga.setBounds(10, 18, 96, 19);
			jLabelTarga.setText("Targa");
			jLabelTarga.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTarga.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelTarga;
	}

	/**
	 * This method initializes jLabelDataInizPoss	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelDataInizPoss() {
		if (jLabelDataInizPoss == null) {
			jLabelDataInizPoss = new JLabel();
			jLabelDataInizPoss.setBounds(333, 1, 94, 19);
			jLabelDataInizPoss.setText("Data");
			jLabelDataInizPoss.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelDataInizPoss.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelDataInizPoss;
	}

	/**
	 * This method initializes jLabelDataInizPoss2	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelDataInizPoss2() {
		if (jLabelDataInizPoss2 == null) {
			jLabelDataInizPoss2 = new JLabel();
			jLabelDataInizPoss2.setBounds(333, 18, 94, 19);
			jLabelDataInizPoss2.setText("inizio possesso");
			jLabelDataInizPoss2.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelDataInizPoss2.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelDataInizPoss2;
	}

	/**
	 * This method initializes jLabelDataInizPoss3	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelDataInizPoss3() {
		if (jLabelDataInizPoss3 == null) {
			jLabelDataInizPoss3 = new JLabel();
			jLabelDataInizPoss3.setBounds(333, 35, 94, 19);
			jLabelDataInizPoss3.setText("ggmm");
			jLabelDataInizPoss3.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelDataInizPoss3.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelDataInizPoss3;
	}

	/**
	 * This method initializes jLabelDataFinPoss1	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelDataFinPoss1() {
		if (jLabelDataFinPoss1 == null) {
			jLabelDataFinPoss1 = new JLabel();
			jLabelDataFinPoss1.setBounds(434, 1, 91, 19);
			jLabelDataFinPoss1.setText("Data");
			jLabelDataFinPoss1.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelDataFinPoss1.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelDataFinPoss1;
	}

	/**
	 * This method initializes jLabelDataFinPoss2	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelDataFinPoss2() {
		if (jLabelDataFinPoss2 == null) {
			jLabelDataFinPoss2 = new JLabel();
			jLabelDataFinPoss2.setBounds(434, 18, 91, 19);
			jLabelDataFinPoss2.setText("fine possesso");
			jLabelDataFinPoss2.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelDataFinPoss2.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelDataFinPoss2;
	}

	/**
	 * This method initializes jLabelDataFinPoss3	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelDataFinPoss3() {
		if (jLabelDataFinPoss3 == null) {
			jLabelDataFinPoss3 = new JLabel();
			jLabelDataFinPoss3.setBounds(434, 35, 91, 19);
			jLabelDataFinPoss3.setText("ggmm");
			jLabelDataFinPoss3.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelDataFinPoss3.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelDataFinPoss3;
	}

	/**
	 * This method initializes jTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getJTable() {
		if (jTable == null) {
			jTable = new JTable();
			// Autoresize is off, so column widths are kept and a wide table scrolls horizontally
			// inside jScrollPaneLista.
			jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Registering the dialog here is what makes a row click fill the text fields via
			// valueChanged.
			jTable.getSelectionModel().addListSelectionListener(this);
		}
		return jTable;
	}

	/**
	 * This method initializes jScrollPaneLista	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPaneLista() {
		if (jScrollPaneLista == null) {
			jScrollPaneLista = new JScrollPane();
			jScrollPaneLista.setBounds(11, 9, 751, 178);
			jScrollPaneLista.setViewportView(getJTable());
		}
		return jScrollPaneLista;
	}

	/**
	 * This method initializes jTextFieldTarga	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldTarga() {
		if (jTextFieldTarga == null) {
			jTextFieldTarga = new JTextField();
			jTextFieldTarga.setBounds(23, 251, 96, 21);
			// The field's document is built with the plate size from AutotrasportatoriQuadroC.
			jTextFieldTarga.setDocument(new StringDocument(AutotrasportatoriQuadroC.getDimTarga()));
		}
		return jTextFieldTarga;
	}

	/**
	 * This method initializes jTextFieldDataIniPoss	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldDataIniPoss() {
		if (jTextFieldDataIniPoss == null) {
			jTextFieldDataIniPoss = new JTextField();
			jTextFieldDataIniPoss.setBounds(348, 250, 94, 21);
			// The start date uses BigIntegerDocument with the record's date size; loadRecordFromUI
			// later turns its text into a BigInteger.
			jTextFieldDataIniPoss.setDocument(new BigIntegerDocument(AutotrasportatoriQuadroC.getDimDataInizioPossesso()));
		}
		return jTextFieldDataIniPoss;
	}

	/**
	 * This method initializes jTextFieldDataFinPoss	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldDataFinPoss() {
		if (jTextFieldDataFinPoss == null) {
			jTextFieldDataFinPoss = new JTextField();
			jTextFieldDataFinPoss.setBounds(447, 250, 94, 21);
			// The end date field is set up the same way, with the record's end-date size.
			jTextFieldDataFinPoss.setDocument(new BigIntegerDocument(AutotrasportatoriQuadroC.getDimDataFinePossesso()));
		}
		return jTextFieldDataFinPoss;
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
			jPanel3.setLayout(FullScreenLayoutManager
					.getInstance());
			jPanel3.add(getJButtonInserisci(), null);
			jPanel3.add(getJButtonModifica(), null);
			jPanel3.add(getJButtonElimina(), null);
			jPanel3.setBounds(421, 275, 337, 44);
			jPanel3.setBorder(BorderFactory.createLineBorder(Color.black, 1));
		}
		return jPanel3;
	}

	/**
	 * This method initializes jButtonInserisci	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonInserisci() {
		if (jButtonInserisci == null) {
			jButtonInserisci = new JButton();
			jButtonInserisci.setBounds(17, 7, 93, 28);
			jButtonInserisci.setText("Inserisci");
			jButtonInserisci.setHorizontalTextPosition(SwingConstants.CENTER);
			// All buttons share this dialog as listener, and actionPerformed tells them apart by
			// source.
			jButtonInserisci.addActionListener(this);
		}
		return jButtonInserisci;
	}

	/**
	 * This method initializes jButtonModifica	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonModifica() {
		if (jButtonModifica == null) {
			jButtonModifica = new JButton();
			jButtonModifica.setBounds(121, 8, 93, 28);
			jButtonModifica.setText("Modifica");
			jButtonModifica.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonModifica.addActionListener(this);
		}
		return jButtonModifica;
	}

	/**
	 * This method initializes jButtonElimina	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonElimina() {
		if (jButtonElimina == null) {
			jButtonElimina = new JButton();
			jButtonElimina.setBounds(229, 8, 93, 28);
			jButtonElimina.setText("Elimina");
			jButtonElimina.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonElimina.addActionListener(this);
		}
		return jButtonElimina;
	}

	/**
	 * This method initializes jButtonConferma	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonConferma() {
		if (jButtonConferma == null) {
			jButtonConferma = new JButton();
			jButtonConferma.setBounds(15, 429, 93, 28);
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
			jButtonChiudi.setBounds(112, 429, 93, 28);
			jButtonChiudi.setText("Chiudi");
			jButtonChiudi.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonChiudi.addActionListener(this);
		}
		return jButtonChiudi;
	}

	/**
	 * This method initializes jTextFieldTipoAutoveicolo	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldTipoAutoveicolo() {
		if (jTextFieldTipoAutoveicolo == null) {
			jTextFieldTipoAutoveicolo = new JTextField();
			jTextFieldTipoAutoveicolo.setBounds(130, 251, 206, 21);
			jTextFieldTipoAutoveicolo.setDocument(new StringDocument(AutotrasportatoriQuadroC.getDimTipoAutoveicolo()));
		}
		return jTextFieldTipoAutoveicolo;
	}

	/**
	 * This method initializes jLabelTipoAutoveicolo	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelTipoAutoveicolo() {
		if (jLabelTipoAutoveicolo == null) {
			jLabelTipoAutoveicolo = new JLabel();
			jLabelTipoAutoveicolo.setBounds(116, 18, 206, 19);
			jLabelTipoAutoveicolo.setText("Tipo autoveicolo");
			jLabelTipoAutoveicolo.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTipoAutoveicolo.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelTipoAutoveicolo;
	}
}
