/*
 * Modal Swing dialog that edits one quadro's gas rows for a single province, month and optional
 * climate band, and prints them to PDF. prepareValues must run before the dialog is shown, because
 * it sets the prospect, the quadro and the table model that every handler relies on. Selecting a
 * row copies its values into the text fields, and Imposta and Elimina change the table model in
 * place and set flagModifica. Conferma swaps the matching records in the prospect's full quadro
 * list for the table's records. Chiudi asks about saving only when flagModifica is set.
 */
package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.combo.TipoFasciaClimatica;
import it.zallavo.dogane.accise.combo.TipoMese;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.metano.model.MetanoFatturatoImpiegato;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Parametri;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.metano.ui.tablemodel.MetanoFatturatoImpiegatoTM;
import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.pdf.PdfPrintable;
import it.zallavo.dogane.accise.ui.FullScreenLayoutManager;
import it.zallavo.dogane.accise.ui.RealDim;
import it.zallavo.dogane.accise.ui.TableUtil;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;
import it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog;
import it.zallavo.dogane.accise.ui.validation.SignedBigIntegerDocument;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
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
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A single instance listens to all four buttons and to the table's selection model, and each
 * handler tells events apart by comparing the event source.
 */
public class MetanoFatturatoImpiegatoDialog extends javax.swing.JDialog
								implements ActionListener, ListSelectionListener,
										   QuadroDialog, PdfPrintable {

	private JPanel jContentPane = null;
	private JPanel jPanel = null;
	private JLabel jLabelNomeQuadro = null;
	private JLabel jLabelTitoloQuadro = null;
	private JLabel jLabelProvincia = null;
	private JLabel jLabelMese = null;
	private JLabel jLabelCampo3 = null;
	private JTextField jTextFieldQuantita = null;
	private JButton jButtonElimina = null;
	private JButton jButtonImposta = null;
	private JScrollPane jScrollPane = null;
	private JTable jTable = null;
	private JButton jButtonConferma = null;
	private JButton jButtonChiudi = null;

	/**
	 * Both are assigned in prepareValues by casting its arguments, and every later action reads
	 * them.
	 */
	private ProspettoConsumo prospettoConsumo = null;
	private Quadro quadro = null;

	/**
	 * The current selection parameters, taken from the quadro's Parametri. fasciaClimatica stays
	 * null when no band was chosen.
	 */
	private TipoMese tipoMese = null;
	private TipoProvincia tipoProvincia = null;
	private TipoFasciaClimatica fasciaClimatica = null;
	private BigInteger totale = BigInteger.valueOf(0);
	/**
	 * Set to true by insert, update and delete. validateExitText reads it to decide whether
	 * closing should prompt.
	 */
	private boolean flagModifica = false;

	private JLabel jLabel = null;
	/**
	 * The utenze field and its two labels start hidden. prepareValues shows them only for an
	 * annual month.
	 */
	private JTextField jTextFieldNumUtenze = null;
	private JLabel jLabel1 = null;

	/**
	 * daDesc fills the quadro name label and aDesc fills the title label. Making Imposta the
	 * default button means Enter applies the fields to the selected row.
	 */
	public MetanoFatturatoImpiegatoDialog(java.awt.Frame frame, String daDesc, String aDesc) {
		super(frame,  "Prospetto mensile del metano fatturato o impiegato per fascie climatiche", true);
		initialize();
		jLabelNomeQuadro.setText(daDesc);
		jLabelTitoloQuadro.setText(aDesc);
		this.getRootPane().setDefaultButton(getJButtonImposta());
	}

	private void initialize() {
		this.setSize(RealDim.getAbsoluteXValue(800), RealDim.getAbsoluteYValue(600));
		this.setContentPane(getJContentPane());
		this.setLocation(0, 0);
		this.setResizable(false);
		this.setModal(true);

		// The frame's close control does not hide the dialog by itself. Closing is meant to go
		// through Chiudi or Conferma.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}

	/**
	 * Fills the labels and the table for the parameters stored on the quadro. Annual month codes
	 * are "0" or "00" after trimming.
	 */
	public void prepareValues(Prospect prospect, GestoreQuadro gestoreQuadro) {
		this.prospettoConsumo = (ProspettoConsumo)prospect;
		prospettoConsumo.getFrontespizio();
		quadro = (Quadro)gestoreQuadro;

		// Holds every record of these record types, for any month, before filtering.
		List lista = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());

		Parametri parametriSelezionati = (Parametri)quadro.getParameter();
		tipoProvincia = parametriSelezionati.getProvincia();
		tipoMese = parametriSelezionati.getMese();
		// The band is replaced only when the parameters carry one, so a null band leaves any
		// earlier value in the field.
		if (parametriSelezionati.getFasciaClimatica() != null) {
			fasciaClimatica = parametriSelezionati.getFasciaClimatica();
		}

		boolean isAnnuale = false;
		lista = Quadro.getListaRecordParametrizzato(lista, parametriSelezionati, quadro);

		// Se la lista risultante dai parametri è vuota e il mese è annuale
		// procedo al calcolo
		if (lista.size() == 0 && (tipoMese.getCodice().trim().equals("0") || tipoMese.getCodice().trim().equals("00"))){
			lista = this.calcoloAnnuale();
			isAnnuale=true;

		}

		// The same annual test decides whether the utenze input is shown, whether the annual
		// records were stored or computed here.
		if (tipoMese.getCodice().trim().equals("0") || tipoMese.getCodice().trim().equals("00")) {
			getJLabelMese()
			.setText("Annuale");
			jTextFieldNumUtenze.setVisible(true);
			jLabel.setVisible(true);
			jLabel1.setVisible(true);

		} else {
			getJLabelMese()
			.setText(new StringBuffer("Mese di ").append(tipoMese.getDescrizione()).toString());
		}

		// The title is changed only when the annual rows were computed in this call, and only for
		// letters E, F or G.
		if (isAnnuale) {
			if (this.quadro.getLettera().equals("E")) {
				super.setTitle("Prospetto annuale del gas naturale fatturato o impiegato");
			}
			else if (this.quadro.getLettera().equals("F")) {
				super.setTitle("Prospetto annuale del gas naturale fatturato o impiegato");
			}
			else if (this.quadro.getLettera().equals("G")) {
				super.setTitle("Prospetto annuale del gas naturale fatturato o impiegato");
			}
		}

		// The band appears in the province label only when the quadro's record types equal
		// QUADRO_F and a band code exists.
		boolean quadroCondition = Quadro.QUADRO_F.equals(this.quadro.getTipiRecord());
		if (quadroCondition &&
			fasciaClimatica != null &&
			fasciaClimatica.getCodice() != null) {
			getJLabelProvincia()
			.setText(new StringBuffer("Provincia di ").append(tipoProvincia.getDescrizione()).
					 append(" - Fascia climatica: ").append(fasciaClimatica.getCodice().trim()).
					 toString());
		} else {
			getJLabelProvincia()
			.setText(new StringBuffer("Provincia di ").append(tipoProvincia.getDescrizione()).toString());
		}


		// The model receives either the filtered records or the computed annual ones, and
		// redimTable then sizes the table to fit the scroll pane.
		MetanoFatturatoImpiegatoTM model =
			new MetanoFatturatoImpiegatoTM(lista, this.quadro.getTipiRecord(), tipoMese.getDescrizione());
		jTable.setModel(model);

		TableUtil.redimTable(jTable, jScrollPane);
	}

	/**
	 * Builds one annual record per row identifier and fills it with totals summed from the
	 * quadro's full list. For example, if row id 5 has quantity 100 in one month and 250 in
	 * another, both with the same province and band, the annual row 5 ends with 350. The utenze
	 * counts are summed the same way.
	 */
	private List calcoloAnnuale() {

		List annualeList = new LinkedList();
		List listAll = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
		Iterator it = null;
		String provinciaAnnuale = null;
		String fasciaAnnuale = null;
		int[] identifiers = null;

		// The row identifiers come from the table model's constant arrays, chosen by whether the
		// record types are QUADRO_F or QUADRO_G.
		if (this.quadro.getTipiRecord().equals(Quadro.QUADRO_F)) {
			identifiers = MetanoFatturatoImpiegatoTM.QUADRO_F_IDENTIFIERS;
		}
		else if (this.quadro.getTipiRecord().equals(Quadro.QUADRO_G)) {
			identifiers = MetanoFatturatoImpiegatoTM.QUADRO_G_IDENTIFIERS;
		}

		MetanoFatturatoImpiegato record;
		// Each new record gets its row id, month 0, the first record type, the band if one is set,
		// the province and the quadro letter, so it matches the keys used in the summing loop
		// below.
		for (int i = 0; i < identifiers.length; i++) {
			record = MetanoFatturatoImpiegato.getNewObject(prospettoConsumo);
			record.setProgIdRigo(BigInteger.valueOf(identifiers[i]));

			record.setMese(new BigInteger("0"));

			record.setTipoRecord(BigInteger.valueOf(this.quadro.getTipiRecord()[0]));
			if (fasciaClimatica != null) {
				record.setFasciaClimatica(fasciaClimatica.getCodice());
			}

			record.setProvincia(tipoProvincia.getCodice());
			record.setLetteraIdQuadro(this.quadro.getLettera());
			annualeList.add(record);
		}

		// For each annual record, the loop scans the full list. It adds in only the records with
		// the same progIdRigo and the same trimmed, denullified province and band, so records from
		// other provinces or bands are left out.
		it = annualeList.iterator();
		while (it.hasNext()) {
			MetanoFatturatoImpiegato recordAnnuale = null;
			recordAnnuale = (MetanoFatturatoImpiegato) it.next();
			provinciaAnnuale = StringUtil.denullify(StringUtil.trim(recordAnnuale.
				getProvincia()));
			fasciaAnnuale = StringUtil.denullify(StringUtil.trim(recordAnnuale.
				getFasciaClimatica()));

			Iterator it2 = listAll.iterator();
			while (it2.hasNext()) {
				MetanoFatturatoImpiegato recordGenerico = null;
				recordGenerico = (MetanoFatturatoImpiegato) it2.next();
				if (recordGenerico.getProgIdRigo().equals(recordAnnuale.getProgIdRigo())) {
					String provinciaGenerico = StringUtil.denullify(StringUtil.trim(recordGenerico.getProvincia()));

					String fasciaGenerico = StringUtil.denullify(StringUtil.trim(recordGenerico.getFasciaClimatica()));


					if (provinciaAnnuale.equals(provinciaGenerico) && fasciaAnnuale.equals(fasciaGenerico)) {
						recordAnnuale.setQuantita(recordAnnuale.getQuantita().add(recordGenerico.getQuantita()));
						recordAnnuale.setNumUtenze(recordAnnuale.getNumUtenze().add(recordGenerico.getNumUtenze()));
					}
				}
			}
		}

		return annualeList;
	}

	/**
	 * Writes the dialog title centred at size 14, then a repeated table header made of two label
	 * rows, and then the table itself.
	 */
	public void plot(PdfBuilder builder) {
		builder.startCommandBlock();
		builder.writeCenteredLabel(this.getTitle(), 14);
		builder.moveYPen(44);
		builder.endCommandBlock();

		builder.startDefineTableHeader();
		builder.setXPen(PdfBuilder.MARGINE);
		// Each left label is followed by a negative pen move and then a right label, so province
		// pairs with month and quadro name pairs with quadro title on the same header row.
		builder.writeLeftLabel(this.jLabelProvincia.getText(), 12);
		builder.moveYPen(-14);
		builder.writeRightLabel(jLabelMese.getText(), 12);
		builder.moveYPen(10);

		builder.writeLeftLabel(this.jLabelNomeQuadro.getText(), 12);
		builder.moveYPen(-14);
		builder.writeRightLabel(this.jLabelTitoloQuadro.getText(), 12);
		builder.moveYPen(10);
		builder.endDefineTableHeader();

		// The table is drawn from the same JTable and scroll pane that the dialog shows. A gap of
		// 20 follows it.
		builder.writeTable(this, jTable, jScrollPane);
		builder.moveYPen(20);
	}

	/**
	 * Loads the selected row into the fields, then focuses the visible input and selects its text
	 * so that typing replaces it. This means the utenze field for an annual month and the quantity
	 * field otherwise.
	 */
	public void valueChanged(ListSelectionEvent e) {
		if (e.getSource() == jTable.getSelectionModel()) {
			this.loadFieldsForEditing();
		}
		if (!this.getJTextFieldNumUtenze().isVisible()) {
			getJTextFieldQuantita().grabFocus();
			getJTextFieldQuantita().selectAll();
		} else {
			this.getJTextFieldNumUtenze().grabFocus();
			this.getJTextFieldNumUtenze().selectAll();
		}
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == jButtonChiudi) {
			doClose();
		}
		else if (e.getSource() == jButtonConferma) {
			doConfirm();
		}
		else if (e.getSource() == jButtonElimina) {
			this.doDelete();
		}
		else if (e.getSource() == jButtonImposta) {
			this.doInsert();
		}
	}

	/**
	 * YES saves and hides through doConfirm, and NO hides without saving. CANCEL, or dismissing
	 * the prompt, matches neither branch, so the dialog stays open.
	 */
	private void doClose() {
		int val = this.validateExitText();
		if (val == JOptionPane.YES_OPTION) {
			this.doConfirm();
		}
		else if (val == JOptionPane.NO_OPTION) {
			this.setVisible(false);
		}
	}

	/**
	 * Writes the table's records back into the prospect by removing the matching ones from the
	 * full quadro list and appending the edited list.
	 */
	private void doConfirm() {
		// Recupero il modello della tabella
		MetanoFatturatoImpiegatoTM model = (MetanoFatturatoImpiegatoTM)jTable.getModel();
		// Recupero la lista dei record correnti
		List listaQuadroXParametri = model.getRecords();

		// Recupero dal prospetto l'intera lista del quadro, a qualsiasi mese faccia riferimento
		List listaQuadroCompleta = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());

		// The quadro is flagged empty when the table model returns no records.
		if (listaQuadroXParametri.size() > 0) {
			quadro.setEmpty(false);
		} else {
			quadro.setEmpty(true);
		}

		// Per ogni record del quadro relativo alla provincia e al mese selezionati
		// (e alla fascia climatica, se presente) procedo alla rimozione
		Iterator itQuadro = listaQuadroCompleta.iterator();
		// A record matches when its province equals the province code and its month, turned to
		// text, equals the month code, so month 3 matches code "3". With a band set, only records
		// with that same band are removed. Without one, only records whose band nullifies to null
		// are removed.
		while (itQuadro.hasNext()) {
			MetanoFatturatoImpiegato record = (MetanoFatturatoImpiegato)itQuadro.next();
			if (record.getProvincia().equals(tipoProvincia.getCodice()) &&
				record.getMese().toString().equals(tipoMese.getCodice())){
				if (fasciaClimatica != null && fasciaClimatica.getCodice() != null) {
					String current = fasciaClimatica.getCodice();
					String fasciaRec = record.getFasciaClimatica();
					if (fasciaRec != null && current != null && current.equals(fasciaRec)) {
						itQuadro.remove();
					}
				} else if (StringUtil.nullify(record.getFasciaClimatica()) == null) {
						itQuadro.remove();
				}
			}
		}
		// Alla lista del quadro da cui ho estromesso i record relativi al tipo provincia e mese
		// posso ora aggiungere la nuova lista
		listaQuadroCompleta.addAll(listaQuadroXParametri);
		// Posso reinserire la lista all'interno del prospetto
		prospettoConsumo.setListaQuadro(listaQuadroCompleta, quadro.getTipiRecord());

		// The dialog is hidden only after the list has been stored back in the prospect.
		this.setVisible(false);
	}

	/**
	 * Writes the fields into the selected record, refreshes that row and reselects it. A null
	 * record is handed to doInsert, which only hands back non-null records, so the two methods
	 * cannot loop.
	 */
	private void doUpdate() {
		MetanoFatturatoImpiegatoTM model = (MetanoFatturatoImpiegatoTM)jTable.getModel();
		int selectedRow = jTable.getSelectedRow();
		if (selectedRow != -1) {
			MetanoFatturatoImpiegato record = model.getRecord(selectedRow);
			if (record == null) {
				this.doInsert();
			}
			else {
				this.loadRecordFromUI(record);
				model.fireTableRowsUpdated(selectedRow, selectedRow);
				jTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
				flagModifica = true;
			}
		}
		else {
			JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista",
										  "Attenzione", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Sums the quantity of every record in the model and shows the total in the quantity field.
	 * loadFieldsForEditing calls it for row index 11.
	 */
	private void updateTot() {
		MetanoFatturatoImpiegatoTM model = (MetanoFatturatoImpiegatoTM)jTable.getModel();
		Iterator it = model.getRecords().iterator();

		MetanoFatturatoImpiegato record = null;
		BigInteger totale = BigInteger.valueOf(0);
		while(it.hasNext()) {
			record = (MetanoFatturatoImpiegato) it.next();
			totale = totale.add(record.getQuantita());
		}
		jTextFieldQuantita.setText(String.valueOf(totale));
	}

	/**
	 * Fills an empty row, meaning one whose record is null, with a new record carrying the record
	 * type, province, quadro letter, month and zero utenze, then applies the fields. A row that
	 * already has a record goes to doUpdate.
	 */
	private void doInsert() {

		MetanoFatturatoImpiegatoTM model = (MetanoFatturatoImpiegatoTM)jTable.getModel();
		int selectedRow = jTable.getSelectedRow();
		if (selectedRow != -1) {
			MetanoFatturatoImpiegato record = model.getRecord(selectedRow);
			if (record != null) {
				this.doUpdate();
			}
			else {
				record = MetanoFatturatoImpiegato.getNewObject(prospettoConsumo);
				record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
				record.setProvincia(tipoProvincia.getCodice());
				record.setLetteraIdQuadro(quadro.getLettera());
				// The month code is parsed as a number, so an annual code "00" gives 0.
				record.setMese(new BigInteger(tipoMese.getCodice()));
				record.setNumUtenze(BigInteger.valueOf(0));

				this.loadRecordFromUI(record);
				model.setRecord(selectedRow, record);
				flagModifica = true;
				jTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
			}


		}
		else {
			JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista",
										  "Attenzione", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Copies the text fields into the record. Empty or non-numeric quantity text throws
	 * NumberFormatException and stores 0. Because province, month and band are set after that
	 * parse inside the same try, they are skipped in that case.
	 */
	private void loadRecordFromUI(MetanoFatturatoImpiegato record) {
		String str = null;
		try {
			str = jTextFieldQuantita.getText();
			BigInteger quantita = new BigInteger(str);
			record.setQuantita(quantita);
			record.setProvincia(tipoProvincia.getCodice());
			record.setMese(new BigInteger(tipoMese.getCodice()));
			if (fasciaClimatica != null && fasciaClimatica.getCodice() != null) {
				record.setFasciaClimatica(fasciaClimatica.getCodice());
			}
		}
		catch (NumberFormatException nfe) {
			record.setQuantita(BigInteger.valueOf(0));
		}
		// Utenze is parsed on its own, even while the field is hidden. Monthly rows therefore get
		// back whatever loadFieldsForEditing put in the field, or 0 after it was cleared.
		try {
			str = jTextFieldNumUtenze.getText();
			BigInteger numUtenze = new BigInteger(str);
			record.setNumUtenze(numUtenze);
		}
		catch (NumberFormatException nfe) {
			record.setNumUtenze(BigInteger.valueOf(0));
		}
	}

	/**
	 * Removes the record at the selected index, empties the fields and selects the same index
	 * again.
	 */
	private void doDelete() {
		MetanoFatturatoImpiegatoTM model = (MetanoFatturatoImpiegatoTM)jTable.getModel();
		int selectedRow = jTable.getSelectedRow();
		if (selectedRow != -1) {
			model.removeRecord(selectedRow);
			this.clearFieldsForEditing();
			jTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
			flagModifica = true;
		}
		else {
			JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista",
										  "Attenzione", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * A null record clears the fields, except at row index 11, which shows the sum of all
	 * quantities through updateTot whatever record it holds. Any other row copies its quantity and
	 * utenze.
	 */
	private void loadFieldsForEditing() {
		MetanoFatturatoImpiegatoTM model = (MetanoFatturatoImpiegatoTM)jTable.getModel();
		int selectedRow = jTable.getSelectedRow();
		if (selectedRow != -1) {
			MetanoFatturatoImpiegato record = model.getRecord(selectedRow);

			if (record == null && selectedRow != 11) {
				this.clearFieldsForEditing();
			} else {
				if (selectedRow == 11) {
					this.updateTot();
				} else {
					jTextFieldQuantita.setText(String.valueOf(record.getQuantita()));
					jTextFieldNumUtenze.setText(String.valueOf(record.getNumUtenze()));
				}
			}

		}
	}

	/**
	 * Empty fields parse to 0 in loadRecordFromUI if Imposta is pressed next.
	 */
	private void clearFieldsForEditing() {
		jTextFieldQuantita.setText(null);
		jTextFieldNumUtenze.setText(null);
	}

	/**
	 * Components are positioned by their setBounds values, with FullScreenLayoutManager as the
	 * layout in effect.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setLayout(FullScreenLayoutManager.getInstance());
			jContentPane.add(getJPanel(), null);
			jContentPane.add(getJLabelNomeQuadro(), null);
			jContentPane.add(getJLabelTitoloQuadro(), null);
			jContentPane.add(getJLabelProvincia(), null);
			jContentPane.add(getJLabelMese(), null);
			jContentPane.add(getJButtonConferma(), null);
			jContentPane.add(getJButtonChiudi(), null);
		}
		return jContentPane;
	}

	/**
	 * Inner bordered panel holding the table, the input fields with their labels, and the Imposta
	 * and Elimina buttons.
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setLayout(FullScreenLayoutManager.getInstance());
			jPanel.add(getJLabelCampo3(), null);
			jPanel.add(getJTextFieldQuantita(), null);
			jPanel.add(getJButtonElimina(), null);
			jPanel.add(getJButtonImposta(), null);
			jPanel.add(getJScrollPane(), null);
			jPanel.add(getJLabel(), null);
			jPanel.add(getJTextFieldNumUtenze(), null);
			jPanel.add(getJLabel1(), null);
		
			jPanel.setBounds(20, 60, 760, 451);
			jPanel.setBackground(java.awt.Color.lightGray);
			jPanel.setBorder(BorderFactory.createLineBorder(java.awt.Color.black, 1));
		}
		return jPanel;
	}

	private JLabel getJLabelNomeQuadro() {
		if (jLabelNomeQuadro == null) {
			jLabelNomeQuadro = new JLabel();
			jLabelNomeQuadro.setBounds(20, 40, 186, 19);
			jLabelNomeQuadro.setText("");
			jLabelNomeQuadro.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelNomeQuadro.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
		}
		return jLabelNomeQuadro;
	}

	private JLabel getJLabelTitoloQuadro() {
		if (jLabelTitoloQuadro == null) {
			jLabelTitoloQuadro = new JLabel();
			jLabelTitoloQuadro.setBounds(240, 40, 542, 19);
			jLabelTitoloQuadro.setText("");
			jLabelTitoloQuadro.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jLabelTitoloQuadro;
	}

	private JLabel getJLabelProvincia() {
		if (jLabelProvincia == null) {
			jLabelProvincia = new JLabel();
			jLabelProvincia.setBounds(20, 20, 420, 19);
			jLabelProvincia.setText("");
			jLabelProvincia.setHorizontalAlignment(SwingConstants.LEFT);
		}
		return jLabelProvincia;
	}

	private JLabel getJLabelMese() {
		if (jLabelMese == null) {
			jLabelMese = new JLabel();
			jLabelMese.setBounds(440, 20, 341, 19);
			jLabelMese.setText("");
			jLabelMese.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jLabelMese;
	}

	private JLabel getJLabelCampo3() {
		if (jLabelCampo3 == null) {
			jLabelCampo3 = new JLabel();
			jLabelCampo3.setBounds(593, 360, 157, 19);
			jLabelCampo3.setText("Quantità metri cubi");
			jLabelCampo3.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelCampo3.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelCampo3;
	}

	/**
	 * Input goes through SignedBigIntegerDocument, with the length given by
	 * MetanoFatturatoImpiegato.getDimQuantita.
	 */
	private JTextField getJTextFieldQuantita() {
		if (jTextFieldQuantita == null) {
			jTextFieldQuantita = new JTextField();
			jTextFieldQuantita.setBounds(593, 383, 157, 21);
			jTextFieldQuantita.setDocument(new
					SignedBigIntegerDocument(MetanoFatturatoImpiegato.getDimQuantita()));
		}
		return jTextFieldQuantita;
	}

	private JButton getJButtonElimina() {
		if (jButtonElimina == null) {
			jButtonElimina = new JButton();
			jButtonElimina.setBounds(654, 410, 93, 27);
			jButtonElimina.setText("Elimina");
			jButtonElimina.addActionListener(this);
		}
		return jButtonElimina;
	}

	private JButton getJButtonImposta() {
		if (jButtonImposta == null) {
			jButtonImposta = new JButton();
			jButtonImposta.setBounds(557, 410, 93, 27);
			jButtonImposta.setText("Imposta");
			jButtonImposta.addActionListener(this);
		}
		return jButtonImposta;
	}

	/**
	 * Single selection keeps getSelectedRow tied to one record for insert, update and delete.
	 */
	private JTable getJTable() {
		if (jTable == null) {
			jTable = new JTable();
			jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTable.getSelectionModel().addListSelectionListener(this);
		}
		return jTable;
	}

	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(8, 6, 744, 332);
			jScrollPane.setViewportView(getJTable());
		}
		return jScrollPane;
	}

	private JButton getJButtonConferma() {
		if (jButtonConferma == null) {
			jButtonConferma = new JButton();
			jButtonConferma.setBounds(40, 520, 100, 27);
			jButtonConferma.setText("Conferma");
			jButtonConferma.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonConferma.addActionListener(this);
		}
		return jButtonConferma;
	}

	private JButton getJButtonChiudi() {
		if (jButtonChiudi == null) {
			jButtonChiudi = new JButton();
			jButtonChiudi.setBounds(160, 520, 100, 27);
			jButtonChiudi.setText("Chiudi");
			jButtonChiudi.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonChiudi.addActionListener(this);
		}
		return jButtonChiudi;
	}

	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setBounds(431, 340, 151, 19);
			jLabel.setText("Numero Utenze");
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel.setVisible(false);
		}
		return jLabel;
	}

	/**
	 * Unlike the quantity field this one has no document filter, so text that is not a number ends
	 * up as 0 through loadRecordFromUI.
	 */
	private JTextField getJTextFieldNumUtenze() {
		if (jTextFieldNumUtenze == null) {
			jTextFieldNumUtenze = new JTextField();
			jTextFieldNumUtenze.setBounds(431, 383, 151, 19);
			jTextFieldNumUtenze.setVisible(false);
		}
		return jTextFieldNumUtenze;
	}

	private JLabel getJLabel1() {
		if (jLabel1 == null) {
			jLabel1 = new JLabel();
			jLabel1.setBounds(431, 360, 151, 19);
			jLabel1.setText("al 1° gennaio");
			jLabel1.setVisible(false);
		}
		return jLabel1;
	}

	/**
	 * Returns NO_OPTION when nothing was changed, so doClose hides the dialog without asking.
	 * Otherwise it returns the user's YES, NO or CANCEL choice.
	 */
	private int validateExitText() {
		int retvalue = JOptionPane.NO_OPTION;
		if (this.flagModifica) { // Se ci sono modifiche non salvate
			retvalue =
				JOptionPane.showConfirmDialog(this,
											  "Le modifiche effettutate verranno perse. Vuoi salvare le modifiche?",
											  "",
											  JOptionPane.YES_NO_CANCEL_OPTION);
		}
		return retvalue;
	}
}
