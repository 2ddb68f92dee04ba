/*
 * Modal Swing dialog for viewing and editing one section's gas quantity records for a single
 * month, or for the whole year when the month code is 0. It also keeps a separate total row in
 * step with those records and can print everything through a PdfBuilder. prepareValues must run
 * before the dialog is shown: it stores the prospect, the section handler and the month, takes the
 * total row (rigo type 9) out of the month's list or builds a new one, and loads the rest into the
 * table model. The Inserisci, Modifica and Elimina buttons change the model through
 * actionPerformed, and each change ends in updateTot, which rebuilds totaleRecord from the model's
 * rows and shows it in the totals fields. Conferma writes the rows plus the total row back into
 * the prospect, replacing that month's records, while Chiudi asks about saving only after a change
 * has been made.
 */
package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.combo.TipoMese;
import it.zallavo.dogane.accise.metano.model.Frontespizio;
import it.zallavo.dogane.accise.metano.model.MetanoAcquistatoDaSoggettiSenzaImpianti;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Parametri;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.metano.ui.tablemodel.MetanoAcquistatoDaSoggettiSenzaImpiantiTM;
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
import it.zallavo.dogane.accise.ui.validation.Validator;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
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
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MetanoAcquistatoDaSoggettiSenzaImpiantiDialog extends JDialog implements ActionListener, ListSelectionListener, FocusListener, QuadroDialog, PdfPrintable {

	private JPanel jContentPane = null;

	private JPanel jPanelIntestazione = null;

	private JLabel jLabelMese = null;

	private JLabel jLabelNomeQuadro = null;

	private JLabel jLabelTitoloQuadro = null;

	private JPanel jPanelQuantita = null;

	private JTextField jTextFieldMetanoProprio = null;

	private JTextField jTextFieldCodAccisaNaz = null;

	private JTextField jTextFieldMetanoNaz = null;

	private JTextField jTextFieldCodAccisaUE = null;

	private JTextField jTextFieldMetanoUE = null;

	private JTextField jTextFieldMetanoExtraUE = null;

	private JTextField jTextFieldTotale = null;

	private JButton jButtonElimina = null;

	private JButton jButtonModifica = null;

	private JButton jButtonInserisci = null;

	private JPanel jPanelTotali = null;

	private JTextField jTextFieldTotMetanoProprio = null;

	private JTextField jTextFieldTotMetanoNaz = null;

	private JTextField jTextFieldTotMetanoUE = null;

	private JTextField jTextFieldTotMetanoExtraUE = null;

	private JTextField jTextFieldTotTotale = null;

	private JButton jButtonConferma = null;

	private JButton jButtonChiudi = null;

	private JLabel jLabel7 = null;

	private JLabel jLabel8 = null;

	private JLabel jLabel9 = null;

	private JLabel jLabel = null;

	private JLabel jLabel4 = null;

	private JLabel jLabel11 = null;

	private JLabel jLabel12 = null;

	private JLabel jLabel13 = null;

	private JLabel jLabel14 = null;

	private JLabel jLabel15 = null;

	private JLabel jLabel16 = null;

	private JScrollPane jScrollPane = null;

	private JTable jTableDettaglio = null;

	private JLabel jLabel6 = null;

	private JTextField jTextFieldStatoEstero = null;

	private JLabel jLabel1 = null;
	/**
	 * Set to true by every successful insert, update or delete; validateExitText reads it to
	 * decide whether to ask about saving before closing.
	 */
	private boolean flagModifica = false;
	/**
	 * Prospect given to prepareValues; it supplies the section's record list when the dialog opens
	 * and receives the rebuilt list in doConfirm.
	 */
	private ProspettoConsumo prospettoConsumo = null;
	/**
	 * Section handler from prepareValues. It gives the record types (the first one is stamped on
	 * new records), the parameters holding the month, and the empty flag set on confirm.
	 */
	private Quadro quadro = null;
	/**
	 * Month of the records being edited. Its code is parsed as an integer, with 0 meaning the
	 * annual prospect, and it is also stored as the BigInteger mese of every new record.
	 */
	private TipoMese tipoMese = null;
	/**
	 * Total row with tipoRigo 9. It is kept outside the table model, shown in the totals fields,
	 * and appended to the month's rows only in doConfirm.
	 */
	private MetanoAcquistatoDaSoggettiSenzaImpianti totaleRecord = null;

	/**
	 * @param frame
	 * @param description
	 * @param secondDescription
	 */
	public MetanoAcquistatoDaSoggettiSenzaImpiantiDialog(Frame frame, String description, String secondDescription) {
		// The header labels are created lazily by their getters, so setting their text before
		// initialize builds the content pane is safe: getJContentPane adds these same instances.
		super(frame, "Prospetto mensile del gas naturale commercializzato", true);
		getJLabelTitoloQuadro().setText(description);
		getJLabelNomeQuadro().setText(secondDescription);
		initialize();
	}

	private void initialize() {
		// The 800x600 design size is scaled through RealDim, while child bounds stay in design
		// units for FullScreenLayoutManager to handle.
		this.setSize(RealDim.getAbsoluteXValue(800), RealDim.getAbsoluteYValue(600));
		this.setContentPane(getJContentPane());
		this.setLocation(0, 0);
		this.setResizable(false);
		this.setModal(true);
		// Closing from the title bar does nothing by itself; the dialog is hidden through the
		// setVisible(false) calls in doClose and doConfirm.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// Leaving any of these six input fields fires focusLost, which recomputes the row total
		// field; the two code fields are included even though they do not add to the sum.
		getJTextFieldCodAccisaNaz().addFocusListener(this);
		getJTextFieldCodAccisaUE().addFocusListener(this);
		getJTextFieldMetanoExtraUE().addFocusListener(this);
		getJTextFieldMetanoNaz().addFocusListener(this);
		getJTextFieldMetanoProprio().addFocusListener(this);
		getJTextFieldMetanoUE().addFocusListener(this);
	}

	/**
	 * Entry point called before the dialog is shown. The casts fail with ClassCastException unless
	 * the prospect is a ProspettoConsumo and the handler a Quadro.
	 */
	public void prepareValues(Prospect prospect, GestoreQuadro gestore) {
		this.prospettoConsumo = (ProspettoConsumo) prospect;
		prospettoConsumo.getFrontespizio();
		this.quadro = (Quadro) gestore;
		// Records of all months for this section's record types; the month filter is applied
		// below.
		List lista = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());

		tipoMese = ((Parametri) quadro.getParameter()).getMese();
		int mese;
		boolean isAnnuale = false;
		// A non-numeric month code makes parseInt throw NumberFormatException. Code 0 switches the
		// title and header to the annual wording.
		if (Integer.parseInt(tipoMese.getCodice()) == 0) {
			super.setTitle("Prospetto annuale del gas naturale commercializzato");
			getJLabelMese().setText("Prospetto Annuale del gas naturale commercializzato");
			isAnnuale = true;
		} else {
			getJLabelMese().setText("Mese di " + tipoMese.getDescrizione());
		}
		mese = Integer.parseInt(tipoMese.getCodice());
		// For the annual case, mese is 0, so this selects the records saved under month 0.
		List listaXMese = Quadro.getListaRecordPerMese(lista, mese);
		// Must run before a table model is built from listaXMese, because it removes the total row
		// from that list so the row does not show up as a detail line.
		preparaTotale(listaXMese, isAnnuale);

		//valuta se è annuale 
		if (((listaXMese.size() == 0) && isAnnuale && lista.size() > 0)) {
			MetanoAcquistatoDaSoggettiSenzaImpiantiTM model = new MetanoAcquistatoDaSoggettiSenzaImpiantiTM(lista, true);
			jTableDettaglio.setModel(model);
			TableUtil.redimTable(jTableDettaglio, jScrollPane);
		} else {
			MetanoAcquistatoDaSoggettiSenzaImpiantiTM model = new MetanoAcquistatoDaSoggettiSenzaImpiantiTM(listaXMese, false);
			jTableDettaglio.setModel(model);
			TableUtil.redimTable(jTableDettaglio, jScrollPane);
		}
	}

	/**
	 * Finds the first row with tipoRigo 9 in the list, detaches it and keeps it as totaleRecord.
	 * If there is none, it creates a fresh total row for this month, and for the annual view it
	 * fills that row by summing all months. Its five values are then copied into the totals
	 * fields. With a null list nothing is assigned.
	 */
	private void preparaTotale(List list, boolean isAnnuale) {
		if (list != null) {
			Iterator it = list.iterator();
			boolean found = false;
			while (it.hasNext() && !found) {
				MetanoAcquistatoDaSoggettiSenzaImpianti record = (MetanoAcquistatoDaSoggettiSenzaImpianti) it.next();
				// BigInteger.equals compares by value, so any record whose tipoRigo is 9 counts as
				// the total row.
				if (record.getTipoRigo().equals(BigInteger.valueOf(9L))) {
					totaleRecord = record;
					found = true;
					// Removing through the iterator takes the total row out of the list the table
					// model is later built from; the loop stops at the first match.
					it.remove();
				}
			}
			if (!found) {
				totaleRecord = MetanoAcquistatoDaSoggettiSenzaImpianti.getNewObject(prospettoConsumo);
				totaleRecord.setTipoRigo(BigInteger.valueOf(9L));
				// A new total row takes the first of the section's record types and the current
				// month, matching the rows created in doInsert.
				totaleRecord.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
				totaleRecord.setMese(new BigInteger(tipoMese.getCodice()));

				// The annual sum is done only for a newly built total row; a stored month-0 total
				// row is used as found.
				if(isAnnuale) {
					preparaTotaleAnnuale();
				}
			}
			jTextFieldTotMetanoExtraUE.setText(totaleRecord.getMetanoFornitoreExtraUE().toString());
			jTextFieldTotMetanoNaz.setText(totaleRecord.getMetanoFornitoreNazionale().toString());
			jTextFieldTotMetanoProprio.setText(totaleRecord.getMetanoDiProprieta().toString());
			jTextFieldTotMetanoUE.setText(totaleRecord.getMetanoFornitoreUE().toString());
			jTextFieldTotTotale.setText(totaleRecord.getTotale().toString());
		}
	}

	/**
	 * Adds every non-total record of the section, across all months, into totaleRecord. Totale is
	 * rebuilt after each record as the sum of the four running category totals, so it ends as
	 * their sum. Example: rows (ExtraUE 10, Naz 20, UE 0, Proprio 5) and (1, 2, 3, 4) added onto
	 * zero give 11, 22, 3, 9 and Totale 45.
	 */
	private void preparaTotaleAnnuale() {
		List list = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());		
		Iterator it = list.iterator();
		while (it.hasNext()) {
			MetanoAcquistatoDaSoggettiSenzaImpianti record = (MetanoAcquistatoDaSoggettiSenzaImpianti) it.next();
			// Rows with tipoRigo 9 are monthly totals; skipping them keeps their amounts from
			// being counted twice.
			if (!record.getTipoRigo().equals(BigInteger.valueOf(9L))) {
				totaleRecord.setMetanoFornitoreExtraUE(totaleRecord.getMetanoFornitoreExtraUE().add(record.getMetanoFornitoreExtraUE()));
				totaleRecord.setMetanoFornitoreNazionale(totaleRecord.getMetanoFornitoreNazionale().add(record.getMetanoFornitoreNazionale()));
				totaleRecord.setMetanoFornitoreUE(totaleRecord.getMetanoFornitoreUE().add(record.getMetanoFornitoreUE()));
				totaleRecord.setMetanoDiProprieta(totaleRecord.getMetanoDiProprieta().add(record.getMetanoDiProprieta()));
				totaleRecord.setTotale(totaleRecord.getMetanoFornitoreExtraUE());
				totaleRecord.setTotale(totaleRecord.getTotale().add(totaleRecord.getMetanoFornitoreNazionale()));
				totaleRecord.setTotale(totaleRecord.getTotale().add(totaleRecord.getMetanoFornitoreUE()));
				totaleRecord.setTotale(totaleRecord.getTotale().add(totaleRecord.getMetanoDiProprieta()));
			}
		}
	}

	/**
	 * Prints the title, a header with the month, section name and title, and then the table. It
	 * ends with a totals block: the five labels are written down one column, and the pen then goes
	 * back to the margin and up to the first label's height so each value lands on its label's
	 * line.
	 */
	public void plot(PdfBuilder builder) {
		builder.startCommandBlock();
		builder.writeCenteredLabel(getTitle(), 14);
		builder.moveYPen(50);
		builder.endCommandBlock();
		builder.startDefineTableHeader();
		builder.moveXPen(30);
		builder.writeRightLabel(jLabelMese.getText(), 12);
		builder.writeLeftLabel(jLabelNomeQuadro.getText(), 12);
		builder.moveYPen(-14);
		builder.writeRightLabel(jLabelTitoloQuadro.getText(), 12);
		builder.moveYPen(10);
		builder.endDefineTableHeader();
		builder.writeTable(this, jTableDettaglio, jScrollPane);
		builder.moveYPen(10);
		builder.startCommandBlock();
		builder.moveXPen(230);
		builder.writeLeftLabel("Totali", 10);
		builder.moveXPen(20);
		// y is the pen height before the first label, and y2 the height after the last; moving by
		// y - y2 brings the pen back to the first line.
		float y = builder.getYPen();
		builder.writeLeftLabel("Di propriet\u00e0: ", 10);
		builder.writeLeftLabel("Proveniente da Fornitori Nazionali: ", 10);
		builder.writeLeftLabel("Proveniente da Fornitori UE: ", 10);
		builder.writeLeftLabel("Proveniente da Fornitori Extra UE: ", 10);
		builder.writeLeftLabel("Totale: ", 10);
		builder.setXPen(PdfBuilder.MARGINE);
		float y2 = builder.getYPen();
		builder.moveYPen(y - y2);
		// Values must keep the label order above (proprietà, nazionali, UE, extra UE, totale), or
		// they would print next to the wrong labels.
		builder.writeRightLabel(totaleRecord.getMetanoDiProprieta().toString(), 10);
		builder.writeRightLabel(totaleRecord.getMetanoFornitoreNazionale().toString(), 10);
		builder.writeRightLabel(totaleRecord.getMetanoFornitoreUE().toString(), 10);
		builder.writeRightLabel(totaleRecord.getMetanoFornitoreExtraUE().toString(), 10);
		builder.writeRightLabel(totaleRecord.getTotale().toString(), 10);
		builder.endCommandBlock();
		builder.moveYPen(20);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Dispatches by the button that fired. Any exception from a handler, such as the
		// "Operazione non valida" thrown by doUpdate, is printed and shown as a warning, and the
		// dialog stays open.
		try {
			if (e.getSource() == jButtonChiudi) {
				doClose();
			} else if (e.getSource() == jButtonConferma) {
				doConfirm();
			} else if (e.getSource() == jButtonElimina) {
				doDelete();
			} else if (e.getSource() == jButtonInserisci) {
				doInsert();
			} else if (e.getSource() == jButtonModifica) {
				doUpdate();
			}
		} catch (Exception ecc) {
			ecc.printStackTrace();
			JOptionPane.showMessageDialog(this, ecc.getMessage(), "Errore", JOptionPane.WARNING_MESSAGE);
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
	 */
	public void valueChanged(ListSelectionEvent e) {
		try {
			// Only events from the table's own selection model are handled. This includes the
			// deselection done in doInsert, which loadUIFromRecord treats as "no row" and answers
			// by clearing the fields.
			if (e.getSource() == jTableDettaglio.getSelectionModel()) {
				loadUIFromRecord();
			}
		} catch (Exception exc) {
			exc.printStackTrace();
			JOptionPane.showMessageDialog(this, exc.getMessage(), "Errore sulla lista", JOptionPane.WARNING_MESSAGE);
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
	public void focusGained(FocusEvent e) {
	}

	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		// Source checks compare object identity with the lazily created fields; the getters return
		// the same instances that were given the listener in initialize.
		if (e.getSource() == getJTextFieldCodAccisaNaz()
			|| e.getSource() == getJTextFieldCodAccisaUE()
			|| e.getSource() == getJTextFieldMetanoExtraUE()
			|| e.getSource() == getJTextFieldMetanoNaz()
			|| e.getSource() == getJTextFieldMetanoProprio()
			|| e.getSource() == getJTextFieldMetanoUE()) {
			updateRecordTot();
		}

	}

	/**
	 * Adds a new row after validation. When the table is empty, the row takes every field,
	 * including proprietà and totale, and gets tipoRigo 0. Later rows take only the supplier
	 * fields and get tipoRigo 1, so their proprietà and totale keep whatever getNewObject set. The
	 * totals are then rebuilt, the input fields cleared and the selection dropped.
	 */
	private void doInsert() {
		if (validateInsert()) {
			MetanoAcquistatoDaSoggettiSenzaImpianti record = null;
			record = MetanoAcquistatoDaSoggettiSenzaImpianti.getNewObject(prospettoConsumo);
			record.setMese(new BigInteger(tipoMese.getCodice()));
			record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
			// The row count before inserting decides the kind of row: 0 means this becomes the
			// first row.
			int rowCount = jTableDettaglio.getRowCount();
			if (rowCount == 0) {
				//Primo Record
				loadRecordFromUI(record);
				record.setTipoRigo(BigInteger.ZERO);
			} else {
				//Record successivi: solo i dati dei fornitori
				loadRecordFromUIRistretto(record);
				record.setTipoRigo(BigInteger.ONE);
			}
			MetanoAcquistatoDaSoggettiSenzaImpiantiTM model = (MetanoAcquistatoDaSoggettiSenzaImpiantiTM) jTableDettaglio.getModel();
			model.insertRecord(record);
			// Recomputes totaleRecord from the model, which now includes the new row, and
			// refreshes the totals fields.
			updateTot();
			flagModifica = true;
			clearFields();
			jTableDettaglio.clearSelection();
			// Must come after clearFields, which enables proprietà and totale through
			// showHideFields(0). Passing 1 disables them again, since any further insert is a
			// restricted row.
			showHideFields(1);
		}
	}

	/**
	 * Removes the selected row from the model and rebuilds the totals. With no selection (index
	 * -1), it only warns and the model is left unchanged.
	 */
	private void doDelete() {
		MetanoAcquistatoDaSoggettiSenzaImpiantiTM model = (MetanoAcquistatoDaSoggettiSenzaImpiantiTM) jTableDettaglio.getModel();
		int selectedRow = jTableDettaglio.getSelectedRow();
		if (selectedRow != -1) {
			model.removeRecord(selectedRow);
			updateTot();
			flagModifica = true;
		} else {
			JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista", "Attenzione", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Rewrites the selected row with the same checks as insert. The row at index 0 is refilled
	 * from every field and other rows only from the supplier fields; tipoRigo is left unchanged.
	 */
	private void doUpdate() {
		if (validateUpdate()) {
			MetanoAcquistatoDaSoggettiSenzaImpiantiTM model = (MetanoAcquistatoDaSoggettiSenzaImpiantiTM) jTableDettaglio.getModel();
			int selectedRow = jTableDettaglio.getSelectedRow();
			if (selectedRow != -1) {
				MetanoAcquistatoDaSoggettiSenzaImpianti record = model.getRecord(selectedRow);
				if (record == null) {
					throw new RuntimeException("Operazione non valida");
				}
				// The full or restricted reload is chosen by table position, not by the row's
				// tipoRigo.
				if (selectedRow == 0) {
					loadRecordFromUI(record);
				} else {
					loadRecordFromUIRistretto(record);
				}
				model.setRecord(selectedRow, record);
				updateTot();
				flagModifica = true;
			} else {
				JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista", "Attenzione", JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	/**
	 * This method updates the single record total;
	 */
	private void updateRecordTot() {
		// Sums the four quantity fields into the row total field. A blank or unparsable field
		// counts as zero: new BigInteger throws on bad text, and on null if nullify returns it,
		// and the broad catch turns either case into zero. Example: Naz "100", UE empty, ExtraUE
		// "50", Proprio empty gives "150". The total field is written even while it is disabled.
		BigInteger sum = BigInteger.ZERO;
		BigInteger i = BigInteger.ZERO;
		String valore = null;
		valore = StringUtil.nullify(jTextFieldMetanoExtraUE.getText());
		try {
			i = new BigInteger(valore);
		} catch (Exception e) {
			i = BigInteger.ZERO;
		}
		sum = sum.add(i);

		valore = StringUtil.nullify(jTextFieldMetanoNaz.getText());
		try {
			i = new BigInteger(valore);
		} catch (Exception e) {
			i = BigInteger.ZERO;
		}
		sum = sum.add(i);

		valore = StringUtil.nullify(jTextFieldMetanoProprio.getText());
		try {
			i = new BigInteger(valore);
		} catch (Exception e) {
			i = BigInteger.ZERO;
		}
		sum = sum.add(i);

		valore = StringUtil.nullify(jTextFieldMetanoUE.getText());
		try {
			i = new BigInteger(valore);
		} catch (Exception e) {
			i = BigInteger.ZERO;
		}
		sum = sum.add(i);

		jTextFieldTotale.setText(sum.toString());
	}

	/**
	 * This method recomputes the totals from the table records and puts them into the total text fields.
	 * 
	 */
	private void updateTot() {
		MetanoAcquistatoDaSoggettiSenzaImpiantiTM model = (MetanoAcquistatoDaSoggettiSenzaImpiantiTM) jTableDettaglio.getModel();
		totaleRecord.setTotale(BigInteger.ZERO);
		totaleRecord.setMetanoFornitoreExtraUE(BigInteger.ZERO);
		totaleRecord.setMetanoFornitoreNazionale(BigInteger.ZERO);
		totaleRecord.setMetanoFornitoreUE(BigInteger.ZERO);
		totaleRecord.setMetanoDiProprieta(BigInteger.ZERO);
		List lista = model.getRecords();
		MetanoAcquistatoDaSoggettiSenzaImpianti item;
		if (lista != null && lista.size() > 0) {
			Iterator it = lista.iterator();
			while (it.hasNext()) {
				item = (MetanoAcquistatoDaSoggettiSenzaImpianti) it.next();
				totaleRecord.setTotale(totaleRecord.getTotale().add(item.getTotale()));
				totaleRecord.setMetanoFornitoreExtraUE(totaleRecord.getMetanoFornitoreExtraUE().add(item.getMetanoFornitoreExtraUE()));
				totaleRecord.setMetanoFornitoreNazionale(totaleRecord.getMetanoFornitoreNazionale().add(item.getMetanoFornitoreNazionale()));
				totaleRecord.setMetanoFornitoreUE(totaleRecord.getMetanoFornitoreUE().add(item.getMetanoFornitoreUE()));
				totaleRecord.setMetanoDiProprieta(totaleRecord.getMetanoDiProprieta().add(item.getMetanoDiProprieta()));
			}
		}
		// Shows the recomputed values in the totals fields so they match totaleRecord.
		loadUIFromRecordTotale();
	}

	/**
	 * OK_OPTION shares the value of YES_OPTION, so a "yes" answer saves through doConfirm. "No",
	 * or no changes at all, just hides the dialog. Cancel, or closing the question box
	 * (CLOSED_OPTION), leaves the dialog open.
	 */
	private void doClose() {
		int val = validateExitText();
		if (val == JOptionPane.OK_OPTION) {
			doConfirm();
		} else if (val == JOptionPane.NO_OPTION) {
			this.setVisible(false);
		}
	}

	/**
	 * Writes the table back into the prospect. The section is marked empty when the model has no
	 * rows. For a non-empty model, totaleRecord is refreshed from the totals fields and appended.
	 * Every record of the full section list whose mese equals the current month code is removed,
	 * and the new rows are added in their place. Records of other months are left as they are.
	 */
	private void doConfirm() {

		MetanoAcquistatoDaSoggettiSenzaImpiantiTM model = (MetanoAcquistatoDaSoggettiSenzaImpiantiTM) jTableDettaglio.getModel();
		List nuovaLista = model.getRecords();
		if (nuovaLista.size() > 0) {
			quadro.setEmpty(false);
		} else {
			quadro.setEmpty(true);
		}
		if (nuovaLista == null) {
			nuovaLista = new LinkedList();
		}
		if (nuovaLista.size() > 0) {
			// Reads the totals fields back, so values typed into them directly take the place of
			// the computed sums in the saved total row.
			loadRecordTotaleFromUI();
			nuovaLista.add(totaleRecord);
		}
		//Ottiene la lista che contiene i records del quadro per tutti i mesi
		List listaQuadroCompleta = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
		for (Iterator it = listaQuadroCompleta.iterator(); it.hasNext();) {
			MetanoAcquistatoDaSoggettiSenzaImpianti record = (MetanoAcquistatoDaSoggettiSenzaImpianti) it.next();
			// Matching is by month value; in the annual view this removes only the records saved
			// under month 0.
			if (record.getMese().equals(new BigInteger(tipoMese.getCodice()))) {
				it.remove();
			}
		}
		//Aggiunge alla lista completa la lista con i nuovi records per il mese
		listaQuadroCompleta.addAll(nuovaLista);
		// The rebuilt list goes back to the prospect under the same record types it was read from.
		prospettoConsumo.setListaQuadro(listaQuadroCompleta, quadro.getTipiRecord());
		this.setVisible(false);
	}

	/*
	 * Methods for tables and data management
	 */

	private void loadUIFromRecordTotale() {
		jTextFieldTotTotale.setText(totaleRecord.getTotale().toString());
		jTextFieldTotMetanoExtraUE.setText(totaleRecord.getMetanoFornitoreExtraUE().toString());
		jTextFieldTotMetanoNaz.setText(totaleRecord.getMetanoFornitoreNazionale().toString());
		jTextFieldTotMetanoUE.setText(totaleRecord.getMetanoFornitoreUE().toString());
		jTextFieldTotMetanoProprio.setText(totaleRecord.getMetanoDiProprieta().toString());
	}

	/**
	 * Reads the five totals fields into totaleRecord. Text that does not parse stores zero. A
	 * field for which nullify gives null leaves the stored value unchanged.
	 */
	private void loadRecordTotaleFromUI() {
		String stringTotale = null;

		stringTotale = StringUtil.nullify(jTextFieldTotMetanoExtraUE.getText());
		if (stringTotale != null) {
			BigInteger i;
			try {
				i = new BigInteger(stringTotale);
				totaleRecord.setMetanoFornitoreExtraUE(i);
			} catch (NumberFormatException exc) {
				totaleRecord.setMetanoFornitoreExtraUE(BigInteger.valueOf(0));
			}
		}

		stringTotale = StringUtil.nullify(jTextFieldTotMetanoNaz.getText());
		if (stringTotale != null) {
			BigInteger i;
			try {
				i = new BigInteger(stringTotale);
				totaleRecord.setMetanoFornitoreNazionale(i);
			} catch (NumberFormatException exc) {
				totaleRecord.setMetanoFornitoreNazionale(BigInteger.valueOf(0));
			}
		}

		stringTotale = StringUtil.nullify(jTextFieldTotMetanoProprio.getText());
		if (stringTotale != null) {
			BigInteger i;
			try {
				i = new BigInteger(stringTotale);
				totaleRecord.setMetanoDiProprieta(i);
			} catch (NumberFormatException exc) {
				totaleRecord.setMetanoDiProprieta(BigInteger.valueOf(0));
			}
		}

		stringTotale = StringUtil.nullify(jTextFieldTotMetanoUE.getText());
		if (stringTotale != null) {
			BigInteger i;
			try {
				i = new BigInteger(stringTotale);
				totaleRecord.setMetanoFornitoreUE(i);
			} catch (NumberFormatException exc) {
				totaleRecord.setMetanoFornitoreUE(BigInteger.valueOf(0));
			}
		}

		stringTotale = StringUtil.nullify(jTextFieldTotTotale.getText());
		if (stringTotale != null) {
			BigInteger i;
			try {
				i = new BigInteger(stringTotale);
				totaleRecord.setTotale(i);
			} catch (NumberFormatException exc) {
				totaleRecord.setTotale(BigInteger.valueOf(0));
			}
		}

	}

	/**
	 * Fills the input fields from a row. Zero quantities are shown as blank fields, while the code
	 * and country strings are copied as they are. The final showHideFields(0) enables proprietà
	 * and totale, and the no-argument overload then overrides that with the real row index.
	 */
	private void loadUIFromRecord(MetanoAcquistatoDaSoggettiSenzaImpianti record) {

		if (record.getMetanoDiProprieta().equals(BigInteger.valueOf(0))) {
			jTextFieldMetanoProprio.setText("");
		} else {
			jTextFieldMetanoProprio.setText(String.valueOf(record.getMetanoDiProprieta()));
		}
		jTextFieldCodAccisaNaz.setText(record.getCodiceAccisaFornitoreNazionale());

		if (record.getMetanoFornitoreNazionale().equals(BigInteger.valueOf(0))) {
			jTextFieldMetanoNaz.setText("");
		} else {
			jTextFieldMetanoNaz.setText(String.valueOf(record.getMetanoFornitoreNazionale()));
		}
		jTextFieldCodAccisaUE.setText(record.getCodiceAccisaFornitoreUE());

		jTextFieldStatoEstero.setText(record.getStatoEsteroMetanoFornitoreExtraUE());
		if (record.getMetanoFornitoreUE().equals(BigInteger.valueOf(0))) {
			jTextFieldMetanoUE.setText("");
		} else {
			jTextFieldMetanoUE.setText(String.valueOf(record.getMetanoFornitoreUE()));
		}

		if (record.getMetanoFornitoreExtraUE().equals(BigInteger.valueOf(0))) {
			jTextFieldMetanoExtraUE.setText("");
		} else {
			jTextFieldMetanoExtraUE.setText(String.valueOf(record.getMetanoFornitoreExtraUE()));
		}

		if (record.getTotale().equals(BigInteger.valueOf(0))) {
			jTextFieldTotale.setText("");
		} else {
			jTextFieldTotale.setText(String.valueOf(record.getTotale()));
		}

		showHideFields(0);

	}

	/**
	 * Loads the selected row into the fields, or clears them when nothing is selected or the model
	 * is empty. The last call enables proprietà and totale only for row 0. Example: selecting row
	 * 2 fills the fields and then disables those two.
	 */
	private void loadUIFromRecord() {
		MetanoAcquistatoDaSoggettiSenzaImpiantiTM model = (MetanoAcquistatoDaSoggettiSenzaImpiantiTM) jTableDettaglio.getModel();
		int selectedRow = jTableDettaglio.getSelectedRow();
		int numOfElems = model.getRowCount();

		if ((selectedRow != -1) && (numOfElems >= 1)) {
			MetanoAcquistatoDaSoggettiSenzaImpianti record = model.getRecord(selectedRow);
			loadUIFromRecord(record);
		} else {
			clearFields();
		}
		showHideFields(selectedRow);
	}

	/**
	 * Used for the first row. It parses proprietà and the row total, and an empty field makes new
	 * BigInteger("") throw NumberFormatException, which stores zero. It then delegates the
	 * supplier fields to the restricted loader.
	 */
	private void loadRecordFromUI(MetanoAcquistatoDaSoggettiSenzaImpianti record) {
		String value = null;
		BigInteger intValue = null;

		try {
			value = jTextFieldMetanoProprio.getText();
			intValue = new BigInteger(value);
		} catch (NumberFormatException exc) {
			intValue = BigInteger.ZERO;
		}
		record.setMetanoDiProprieta(intValue);

		try {
			value = jTextFieldTotale.getText();
			intValue = new BigInteger(value);
		} catch (NumberFormatException exc) {
			intValue = BigInteger.ZERO;
		}
		record.setTotale(intValue);

		loadRecordFromUIRistretto(record);

	}

	/**
	 * Parses the national, UE and extra UE quantities, storing zero for blank or bad text. It then
	 * copies the two excise codes and the foreign state exactly as typed, including empty strings.
	 */
	private void loadRecordFromUIRistretto(MetanoAcquistatoDaSoggettiSenzaImpianti record) {
		String value = null;
		BigInteger intValue = null;
		try {
			value = jTextFieldMetanoNaz.getText();
			intValue = new BigInteger(value);
		} catch (NumberFormatException exc) {
			intValue = BigInteger.ZERO;
		}
		record.setMetanoFornitoreNazionale(intValue);

		try {
			value = jTextFieldMetanoUE.getText();
			intValue = new BigInteger(value);
		} catch (NumberFormatException exc) {
			intValue = BigInteger.ZERO;
		}
		record.setMetanoFornitoreUE(intValue);

		try {
			value = jTextFieldMetanoExtraUE.getText();
			intValue = new BigInteger(value);
		} catch (NumberFormatException exc) {
			intValue = BigInteger.ZERO;
		}
		record.setMetanoFornitoreExtraUE(intValue);

		value = jTextFieldCodAccisaNaz.getText();
		record.setCodiceAccisaFornitoreNazionale(value);

		value = jTextFieldCodAccisaUE.getText();
		record.setCodiceAccisaFornitoreUE(value);

		value = jTextFieldStatoEstero.getText();
		record.setStatoEsteroMetanoFornitoreExtraUE(value);
	}

	/**
	 * Empties all eight input fields and resets enablement as for the first row; callers that need
	 * a restricted state override it afterwards.
	 */
	private void clearFields() {
		jTextFieldMetanoProprio.setText("");
		jTextFieldStatoEstero.setText("");
		jTextFieldCodAccisaNaz.setText("");
		jTextFieldMetanoNaz.setText("");
		jTextFieldCodAccisaUE.setText("");
		jTextFieldMetanoUE.setText("");
		jTextFieldMetanoExtraUE.setText("");
		jTextFieldTotale.setText("");
		showHideFields(0);
	}

	/**
	 * Only index 0, the first row, may edit proprietà and totale. Indexes -1 and 1 and above
	 * disable both fields.
	 */
	private void showHideFields(int selectedRow) {
		if (selectedRow == 0) {
			jTextFieldMetanoProprio.setEnabled(true);
			jTextFieldTotale.setEnabled(true);
		} else {
			jTextFieldMetanoProprio.setEnabled(false);
			jTextFieldTotale.setEnabled(false);
		}
	}

	/*
	 * 
	 * 				VALIDAZIONE
	 * 
	 */

	private boolean validateUpdate() {
		// An update passes exactly the same checks as an insert.
		boolean isOk = true;
		isOk = validateInsert();
		return isOk;
	}

	/**
	 * Runs the checks in order and stops at the first failure, each showing its own warning. First
	 * the national code's format is checked if present. Then the national code and quantity must
	 * be both filled or both blank, and the national code must differ from the one on the front
	 * page. Last come the UE code check and the same pairing rule for UE code and quantity.
	 * Example: national code filled but quantity blank fails the pairing check. The extra UE
	 * fields are not checked.
	 */
	private boolean validateInsert() {
		boolean isOk = true;
		String codice, valore = null;
		codice = StringUtil.nullify(jTextFieldCodAccisaNaz.getText());
		if (codice != null) {
			isOk = validateCodAccisaNaz();
		}
		if (isOk) {
			valore = StringUtil.nullify(jTextFieldMetanoNaz.getText());
			// The XOR is true when exactly one of code and quantity is blank, which is the
			// rejected case.
			if (((codice == null) ^ (valore == null))) {
				JOptionPane.showMessageDialog(this, "Il codice accisa nazionale ed i consumi relativi devono essere entrambi presenti o assenti", "Attenzione", JOptionPane.WARNING_MESSAGE);
				isOk = false;
			}
		}
		if (isOk) {
			isOk = compareAccisaDic();
		}

		if (isOk) {
			// codice is reused here for the UE code, so the pairing test below compares the UE
			// code with the UE quantity.
			codice = StringUtil.nullify(jTextFieldCodAccisaUE.getText());
			if (codice != null) {
				isOk = validateCodAccisaUE();
			}
		}
		if (isOk) {
			valore = StringUtil.nullify(jTextFieldMetanoUE.getText());
			if (((codice == null) ^ (valore == null))) {
				JOptionPane.showMessageDialog(this, "Il codice accisa UE ed i consumi relativi devono essere entrambi presenti o assenti", "Attenzione", JOptionPane.WARNING_MESSAGE);
				isOk = false;
			}
		}

		return isOk;
	}

	private boolean validateCodAccisaUE() {
		boolean isOk = true;
		jTextFieldCodAccisaUE.getText().length();
		return isOk;
	}

	/**
	 * Rejects a national supplier code equal to the front page's own excise code. The comparison
	 * uses the raw field text, so a blank national code passes whenever the front page code is not
	 * empty.
	 */
	private boolean compareAccisaDic() {
		boolean isOk = true;
		Frontespizio frontespizio = prospettoConsumo.getFrontespizio();
		if (frontespizio.getCodiceAccisa().equals(this.jTextFieldCodAccisaNaz.getText())) {
			JOptionPane.showMessageDialog(this, "I codici accisa deve essere diverso da quello corrente", "Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Rejects codes shorter than 9 characters, and only then asks Validator.isCodiceDittaForMetano
	 * to accept the code; a failed length test skips that second warning.
	 */
	private boolean validateCodAccisaNaz() {
		boolean isOk = true;
		String codice = this.jTextFieldCodAccisaNaz.getText();
		int valore = codice.length();
		if (valore < 9) {
			JOptionPane.showMessageDialog(this, "Il codice accisa Nazionale deve essere 9 caratteri\n", "Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;
		}
		if (isOk && !Validator.isCodiceDittaForMetano(codice)) {
			JOptionPane.showMessageDialog(this, "Il codice accisa non \u00e8 valido", "Attenzione", JOptionPane.WARNING_MESSAGE);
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
			// The second setLayout replaces the null layout, so this pane is laid out by
			// FullScreenLayoutManager.
			jContentPane.setLayout(FullScreenLayoutManager.getInstance());
			jContentPane.add(getJPanelIntestazione(), null);
			jContentPane.add(getJPanelQuantita(), null);
			jContentPane.add(getJPanelTotali(), null);
			jContentPane.add(getJButtonConferma(), null);
			jContentPane.add(getJButtonChiudi(), null);
			jContentPane.setBackground(java.awt.Color.lightGray);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanelIntestazione
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelIntestazione() {
		if (jPanelIntestazione == null) {
			jPanelIntestazione = new JPanel();
			jPanelIntestazione.setLayout(FullScreenLayoutManager.getInstance());
			// Here the calls run the other way round, so this panel ends with a null layout and
			// its labels sit at their setBounds positions.
			jPanelIntestazione.setLayout(null);
			jPanelIntestazione.add(getJLabelMese(), null);
			jPanelIntestazione.add(getJLabelNomeQuadro(), null);
			jPanelIntestazione.add(getJLabelTitoloQuadro(), null);
			jPanelIntestazione.setBounds(0, 2, 793, 49);
			jPanelIntestazione.setBackground(java.awt.Color.lightGray);
			jPanelIntestazione.setBorder(BorderFactory.createLineBorder(java.awt.Color.black, 0));
		}
		return jPanelIntestazione;
	}

	/**
	 * This method initializes jLabelMese
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelMese() {
		if (jLabelMese == null) {
			jLabelMese = new JLabel();
			// The month and section-name labels are right-aligned in the header's right-hand area;
			// plot prints their text as the page header.
			jLabelMese.setBounds(544, 4, 246, 20);
			jLabelMese.setText("");
			jLabelMese.setBackground(java.awt.Color.lightGray);
			jLabelMese.setHorizontalAlignment(JLabel.RIGHT);
		}
		return jLabelMese;
	}

	/**
	 * This method initializes jLabelNomeQuadro
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelNomeQuadro() {
		if (jLabelNomeQuadro == null) {
			jLabelNomeQuadro = new JLabel();
			jLabelNomeQuadro.setBounds(544, 23, 248, 24);
			jLabelNomeQuadro.setText("");
			jLabelNomeQuadro.setBackground(java.awt.Color.lightGray);
			jLabelNomeQuadro.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
			jLabelNomeQuadro.setHorizontalAlignment(JLabel.RIGHT);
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
			jLabelTitoloQuadro.setBounds(0, 29, 126, 19);
			jLabelTitoloQuadro.setText("");
			jLabelTitoloQuadro.setHorizontalAlignment(JLabel.LEFT);
			jLabelTitoloQuadro.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
		}
		return jLabelTitoloQuadro;
	}

	/**
	 * This method initializes jPanelQuantita
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelQuantita() {
		if (jPanelQuantita == null) {
			jPanelQuantita = new JPanel();
			jPanelQuantita.setLayout(null);
			// The quantity panel holds the table, the input row at y 242, the column headings
			// above it, and the three edit buttons.
			jPanelQuantita.setLayout(FullScreenLayoutManager.getInstance());
			jPanelQuantita.add(getJTextFieldMetanoProprio(), null);
			jPanelQuantita.add(getJTextFieldCodAccisaNaz(), null);
			jPanelQuantita.add(getJTextFieldMetanoNaz(), null);
			jPanelQuantita.add(getJTextFieldCodAccisaUE(), null);
			jPanelQuantita.add(getJTextFieldMetanoUE(), null);
			jPanelQuantita.add(getJTextFieldMetanoExtraUE(), null);
			jPanelQuantita.add(getJTextFieldTotale(), null);
			jPanelQuantita.add(getJButtonElimina(), null);
			jPanelQuantita.add(getJButtonModifica(), null);
			jPanelQuantita.add(getJButtonInserisci(), null);
			jPanelQuantita.add(getJLabel7(), null);
			jPanelQuantita.add(getJLabel8(), null);
			jPanelQuantita.add(getJLabel9(), null);
			jPanelQuantita.add(getJLabel(), null);
			jPanelQuantita.add(getJLabel4(), null);
			jPanelQuantita.add(getJLabel11(), null);
			jPanelQuantita.add(getJLabel12(), null);
			jPanelQuantita.add(getJLabel13(), null);
			jPanelQuantita.add(getJLabel14(), null);
			jPanelQuantita.add(getJLabel15(), null);
			jPanelQuantita.add(getJLabel16(), null);
			jPanelQuantita.add(getJScrollPane(), null);
			jPanelQuantita.add(getJLabel6(), null);
			jPanelQuantita.add(getJTextFieldStatoEstero(), null);
			jPanelQuantita.add(getJLabel1(), null);
			jPanelQuantita.setBounds(1, 68, 791, 338);
			jPanelQuantita.setBorder(BorderFactory.createTitledBorder(null, "Quantità", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, null));
		}
		return jPanelQuantita;
	}

	/**
	 * This method initializes jTextFieldMetanoProprio
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldMetanoProprio() {
		if (jTextFieldMetanoProprio == null) {
			jTextFieldMetanoProprio = new JTextField();
			jTextFieldMetanoProprio.setBounds(new java.awt.Rectangle(3, 242, 99, 19));
			// Every quantity field, here and in the totals panel, uses a BigIntegerDocument with
			// the same argument of 13.
			jTextFieldMetanoProprio.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldMetanoProprio;
	}

	/**
	 * This method initializes jTextFieldCodAccisaNaz
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldCodAccisaNaz() {
		if (jTextFieldCodAccisaNaz == null) {
			jTextFieldCodAccisaNaz = new JTextField();
			jTextFieldCodAccisaNaz.setBounds(102, 242, 98, 19);
			// The national code field's StringDocument takes 9, the same figure
			// validateCodAccisaNaz uses as its minimum length.
			jTextFieldCodAccisaNaz.setDocument(new StringDocument(9));
		}
		return jTextFieldCodAccisaNaz;
	}

	/**
	 * This method initializes jTextFieldMetanoNaz
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldMetanoNaz() {
		if (jTextFieldMetanoNaz == null) {
			jTextFieldMetanoNaz = new JTextField();
			jTextFieldMetanoNaz.setBounds(201, 242, 98, 19);
			jTextFieldMetanoNaz.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldMetanoNaz;
	}

	/**
	 * This method initializes jTextFieldCodAccisaUE
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldCodAccisaUE() {
		if (jTextFieldCodAccisaUE == null) {
			jTextFieldCodAccisaUE = new JTextField();
			jTextFieldCodAccisaUE.setBounds(300, 242, 98, 19);
			// The UE code field takes a StringDocument of 20, and its content gets no further
			// check beyond being paired with the UE quantity.
			jTextFieldCodAccisaUE.setDocument(new StringDocument(20));
		}
		return jTextFieldCodAccisaUE;
	}

	/**
	 * This method initializes jTextFieldMetanoUE
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldMetanoUE() {
		if (jTextFieldMetanoUE == null) {
			jTextFieldMetanoUE = new JTextField();
			jTextFieldMetanoUE.setBounds(399, 242, 98, 19);
			jTextFieldMetanoUE.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldMetanoUE;
	}

	/**
	 * This method initializes jTextFieldMetanoExtraUE
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldMetanoExtraUE() {
		if (jTextFieldMetanoExtraUE == null) {
			jTextFieldMetanoExtraUE = new JTextField();
			jTextFieldMetanoExtraUE.setBounds(580, 242, 99, 19);
			jTextFieldMetanoExtraUE.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldMetanoExtraUE;
	}

	/**
	 * This method initializes jTextFieldTotale
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTotale() {
		if (jTextFieldTotale == null) {
			jTextFieldTotale = new JTextField();
			jTextFieldTotale.setBounds(680, 242, 98, 19);
			jTextFieldTotale.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldTotale;
	}

	/**
	 * This method initializes jButtonElimina
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonElimina() {
		if (jButtonElimina == null) {
			jButtonElimina = new JButton();
			jButtonElimina.setBounds(687, 267, 90, 27);
			jButtonElimina.setText("Elimina");
			// Registering the dialog as listener sends the click to actionPerformed, which picks
			// the handler by comparing the event source with this button.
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
			jButtonModifica.setBounds(593, 267, 90, 27);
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
			jButtonInserisci.setBounds(498, 267, 90, 27);
			jButtonInserisci.setText("Inserisci");
			jButtonInserisci.addActionListener(this);
		}
		return jButtonInserisci;
	}

	/**
	 * This method initializes jPanelTotali
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelTotali() {
		if (jPanelTotali == null) {
			jPanelTotali = new JPanel();
			jPanelTotali.setLayout(null);
			jPanelTotali.setLayout(FullScreenLayoutManager.getInstance());
			jPanelTotali.add(getJTextFieldTotMetanoProprio(), null);
			jPanelTotali.add(getJTextFieldTotMetanoNaz(), null);
			jPanelTotali.add(getJTextFieldTotMetanoUE(), null);
			jPanelTotali.add(getJTextFieldTotMetanoExtraUE(), null);
			jPanelTotali.add(getJTextFieldTotTotale(), null);
			// The totals fields reuse the x positions of the input fields (3, 201, 399, 580, 680),
			// so each total sits under its column. The two code columns and the foreign-state
			// column have no total.
			jPanelTotali.setBounds(2, 412, 792, 54);
			jPanelTotali.setBackground(java.awt.Color.lightGray);
			jPanelTotali.setBorder(BorderFactory.createTitledBorder(null, "Totali", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, null));
		}
		return jPanelTotali;
	}

	/**
	 * This method initializes jTextFieldTotMetanoProprio
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTotMetanoProprio() {
		if (jTextFieldTotMetanoProprio == null) {
			jTextFieldTotMetanoProprio = new JTextField();
			jTextFieldTotMetanoProprio.setBounds(3, 17, 99, 19);
			jTextFieldTotMetanoProprio.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldTotMetanoProprio;
	}

	/**
	 * This method initializes jTextFieldTotMetanoNaz
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTotMetanoNaz() {
		if (jTextFieldTotMetanoNaz == null) {
			jTextFieldTotMetanoNaz = new JTextField();
			jTextFieldTotMetanoNaz.setBounds(201, 17, 98, 19);
			jTextFieldTotMetanoNaz.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldTotMetanoNaz;
	}

	/**
	 * This method initializes jTextFieldTotMetanoUE
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTotMetanoUE() {
		if (jTextFieldTotMetanoUE == null) {
			jTextFieldTotMetanoUE = new JTextField();
			jTextFieldTotMetanoUE.setBounds(399, 17, 98, 19);
			jTextFieldTotMetanoUE.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldTotMetanoUE;
	}

	/**
	 * This method initializes jTextFieldTotMetanoExtraUE
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTotMetanoExtraUE() {
		if (jTextFieldTotMetanoExtraUE == null) {
			jTextFieldTotMetanoExtraUE = new JTextField();
			jTextFieldTotMetanoExtraUE.setBounds(580, 17, 99, 19);
			jTextFieldTotMetanoExtraUE.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldTotMetanoExtraUE;
	}

	/**
	 * This method initializes jTextFieldTotTotale
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTotTotale() {
		if (jTextFieldTotTotale == null) {
			jTextFieldTotTotale = new JTextField();
			jTextFieldTotTotale.setBounds(680, 17, 98, 19);
			jTextFieldTotTotale.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldTotTotale;
	}

	/**
	 * This method initializes jButtonConferma
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonConferma() {
		if (jButtonConferma == null) {
			jButtonConferma = new JButton();
			// Conferma and Chiudi sit on the content pane below both panels, so they stay outside
			// the quantity editing area.
			jButtonConferma.setBounds(10, 484, 90, 26);
			jButtonConferma.setText("Conferma");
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
			jButtonChiudi.setBounds(107, 484, 90, 26);
			jButtonChiudi.setText("Chiudi");
			jButtonChiudi.addActionListener(this);
		}
		return jButtonChiudi;
	}

	/**
	 * This method initializes jLabel7
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel7() {
		if (jLabel7 == null) {
			jLabel7 = new JLabel();
			jLabel7.setBounds(103, 204, 195, 18);
			jLabel7.setText("NAZIONALI");
			jLabel7.setHorizontalAlignment(JLabel.CENTER);
			// The heading borders follow the field columns below: NAZIONALI spans x 103 to 298,
			// covering the code field at 102 and the cubic-metre field at 201.
			jLabel7.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));
			jLabel7.setVerticalAlignment(JLabel.TOP);
		}
		return jLabel7;
	}

	/**
	 * This method initializes jLabel8
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel8() {
		if (jLabel8 == null) {
			jLabel8 = new JLabel();
			jLabel8.setBounds(300, 204, 196, 18);
			jLabel8.setText("UE");
			jLabel8.setVerticalAlignment(JLabel.TOP);
			jLabel8.setHorizontalAlignment(JLabel.CENTER);
			jLabel8.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));
		}
		return jLabel8;
	}

	/**
	 * This method initializes jLabel9
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel9() {
		if (jLabel9 == null) {
			jLabel9 = new JLabel();
			jLabel9.setBounds(498, 204, 180, 18);
			jLabel9.setText("EXTRA UE");
			jLabel9.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));
			jLabel9.setVerticalAlignment(JLabel.TOP);
			jLabel9.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel9;
	}

	/**
	 * This method initializes jLabel
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setBounds(3, 216, 99, 10);
			jLabel.setText(" ");
			jLabel.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel;
	}

	/**
	 * This method initializes jLabel4
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel4() {
		if (jLabel4 == null) {
			jLabel4 = new JLabel();
			jLabel4.setBounds(3, 228, 99, 10);
			jLabel4.setText("Di propriet\u00e0");
			jLabel4.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel4;
	}

	/**
	 * This method initializes jLabel11
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel11() {
		if (jLabel11 == null) {
			jLabel11 = new JLabel();
			jLabel11.setBounds(103, 183, 575, 20);
			// This heading spans x 103 to 678, over the national, UE and extra UE column groups
			// but not over the proprietà or totale columns.
			jLabel11.setText("PROVENIENTE DA ALTRI FORNITORI");
			jLabel11.setHorizontalAlignment(JLabel.CENTER);
			jLabel11.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));
			jLabel11.setVerticalAlignment(JLabel.TOP);
		}
		return jLabel11;
	}

	/**
	 * This method initializes jLabel12
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel12() {
		if (jLabel12 == null) {
			jLabel12 = new JLabel();
			jLabel12.setBounds(102, 228, 98, 10);
			jLabel12.setText("Codice identificativo");
			jLabel12.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel12;
	}

	/**
	 * This method initializes jLabel13
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel13() {
		if (jLabel13 == null) {
			jLabel13 = new JLabel();
			jLabel13.setBounds(201, 228, 98, 10);
			jLabel13.setText("Metri cubi");
			jLabel13.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel13;
	}

	/**
	 * This method initializes jLabel14
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel14() {
		if (jLabel14 == null) {
			jLabel14 = new JLabel();
			jLabel14.setBounds(300, 228, 98, 10);
			jLabel14.setText("Codice identificativo");
			jLabel14.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel14;
	}

	/**
	 * This method initializes jLabel15
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel15() {
		if (jLabel15 == null) {
			jLabel15 = new JLabel();
			jLabel15.setBounds(399, 228, 98, 10);
			jLabel15.setText("Metri cubi");
			jLabel15.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel15;
	}

	/**
	 * This method initializes jLabel16
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel16() {
		if (jLabel16 == null) {
			jLabel16 = new JLabel();
			jLabel16.setBounds(580, 228, 99, 10);
			jLabel16.setText("Metri cubi");
			jLabel16.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel16;
	}

	/**
	 * Asks whether to save pending changes.
	 *
	 * @return the option chosen by the user, or NO_OPTION if nothing was changed
	 */
	private int validateExitText() {
		int retvalue = JOptionPane.NO_OPTION;
		if (flagModifica) {
			// Asked only after a change has been made. The returned option goes to doClose, which
			// acts only on yes (OK) or no, so cancel and a closed prompt keep the dialog open.
			retvalue = JOptionPane.showConfirmDialog(this, "Le modifiche effettutate verranno perse. Vuoi salvare le modifiche?", "", JOptionPane.YES_NO_CANCEL_OPTION);
		}
		return retvalue;
	}

	/**
	 * This method initializes jTableDettaglio
	 *
	 * @return javax.swing.JTable
	 */
	private JTable getJTableDettaglio() {
		if (jTableDettaglio == null) {
			jTableDettaglio = new JTable();
			/* setAutoResizeMode(int mode) :
			public static final int AUTO_RESIZE_OFF
			During UI design and interaction all columns are resized individually, and a horizontal scroll bar is provided.
			
			public static final int AUTO_RESIZE_ALL_COLUMNS
			During all resize operations, applies adjustments to all columns based on their current weights. In this mode, 
			if one column grows wider, the others all shrink by the same amount, or if one column shrinks thinner, the others are expanded.
			
			public static final int AUTO_RESIZE_LAST_COLUMN
			During all resize operations, applies adjustments to the last column only. All other columns maintain their size.
			
			public static final int AUTO_RESIZE_NEXT_COLUMN
			During all resize operations, applies adjustments to the "next" column (the column to the right). When the right edge of the
			changed column is adjusted, this resize mode causes the width of the visually adjacent column to be adjusted in the opposite
			direction. Other columns are not affected. This can be thought of as a variant of the AUTO_RESIZE_SUBSEQUENT_COLUMNS mode limited
			to one column.
			
			public static final int AUTO_RESIZE_SUBSEQUENT_COLUMNS
			During all resize operations: when the right edge of the changed column is adjusted, adjustments are made to the subsequent column 
			such that the total width of the columns remains constant. Insofar as the total width of the columns is unchanged, adjustments are made 
			to subsequent columns if they have reached their minimum or maximum widths.
			*/
			jTableDettaglio.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Single selection is set both on the table and on its selection model, and the dialog
			// listens to that model, so choosing a row loads it into the input fields through
			// valueChanged.
			jTableDettaglio.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			ListSelectionModel model = jTableDettaglio.getSelectionModel();
			model.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			model.addListSelectionListener(this);
		}
		return jTableDettaglio;
	}

	/**
	 * This method initializes jScrollPane
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(7, 17, 777, 158);
			// The table is the viewport view of this scroll pane; prepareValues and plot both pass
			// the pair together to TableUtil.redimTable and writeTable.
			jScrollPane.setViewportView(getJTableDettaglio());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jLabel6
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel6() {
		if (jLabel6 == null) {
			jLabel6 = new JLabel();
			jLabel6.setBounds(680, 228, 98, 10);
			jLabel6.setText("TOTALE");
			jLabel6.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel6;
	}

	/**
	 * This method initializes jTextFieldStatoEstero
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldStatoEstero() {
		if (jTextFieldStatoEstero == null) {
			jTextFieldStatoEstero = new JTextField();
			// The foreign-state field sits under the EXTRA UE heading, just left of the extra UE
			// quantity at x 580, and is stored as typed by the restricted loader.
			jTextFieldStatoEstero.setBounds(498, 242, 82, 19);
			jTextFieldStatoEstero.setDocument(new StringDocument(13));
		}
		return jTextFieldStatoEstero;
	}

	/**
	 * This method initializes jLabel1
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1() {
		if (jLabel1 == null) {
			jLabel1 = new JLabel();
			jLabel1.setBounds(498, 228, 82, 10);
			jLabel1.setText("Stato estero");
			jLabel1.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel1;
	}

} //  @jve:decl-index=0:visual-constraint="10,10"
