/*
 * Builds a modal Swing dialog for editing one month's (or the year's) records of natural gas
 * brought into fiscal deposits, grouped by injection point, and prints the same data through a
 * PdfBuilder. The caller constructs the dialog, calls prepareValues with the prospect and the
 * quadro, then shows it. The upper table lists injection points and the lower table shows the
 * selected point's quantity rows, which the text fields below edit. A separate total record, kept
 * in totaleRecord, is recomputed after every edit. Conferma writes all records of the month back
 * into the prospect, replacing the ones that were there.
 */
package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.combo.TipoComune;
import it.zallavo.dogane.accise.combo.TipoMese;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.metano.model.Frontespizio;
import it.zallavo.dogane.accise.metano.model.MetanoIntrodottoInDepositiFiscali;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Parametri;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.metano.ui.tablemodel.MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM;
import it.zallavo.dogane.accise.metano.ui.tablemodel.MetanoIntrodottoInDepositiFiscaliTM;
import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.pdf.PdfPrintable;
import it.zallavo.dogane.accise.ui.FullScreenLayoutManager;
import it.zallavo.dogane.accise.ui.RealDim;
import it.zallavo.dogane.accise.ui.TableUtil;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;
import it.zallavo.dogane.accise.ui.quadri.dialog.IntermediateDialog;
import it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog;
import it.zallavo.dogane.accise.ui.validation.BigIntegerDocument;
import it.zallavo.dogane.accise.ui.validation.StringDocument;
import it.zallavo.dogane.accise.ui.validation.Validator;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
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
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The dialog is its own listener for every button, for the selection of both tables and for focus
 * on the seven editing fields. Each handler dispatches on the event source. All handlers assume
 * prepareValues has already run, because they use prospettoConsumo, quadro, tipoMese and
 * totaleRecord.
 */
public class MetanoIntrodottoInDepositiFiscaliDialog extends JDialog implements ActionListener, ListSelectionListener, QuadroDialog, FocusListener, PdfPrintable
{

	private JPanel jContentPane = null;

	private JPanel jPanelIntestazione = null;

	private JLabel jLabelMese = null;

	private JLabel jLabelNomeQuadro = null;

	private JLabel jLabelTitoloQuadro = null;

	private JPanel jPanelPuntiImmissione = null;

	private JButton jButtonNuovoPI = null;

	private JButton jButtonEliminaPI = null;

	private JPanel jPanelQuantita = null;

	private JTextField jTextFieldMetanoProprio = null;

	private JTextField jTextFieldAltreFonti = null;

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

	private JTextField jTextFieldTotAltreFonti = null;

	private JTextField jTextFieldTotMetanoNaz = null;

	private JTextField jTextFieldTotMetanoUE = null;

	private JTextField jTextFieldTotMetanoExtraUE = null;

	private JTextField jTextFieldTotTotale = null;

	private JButton jButtonConferma = null;

	private JButton jButtonChiudi = null;

	private JLabel jLabel7 = null;

	private JLabel jLabel8 = null;

	private JLabel jLabel9 = null;

	/**
	 * The prospect being edited, set by prepareValues. doConfirm replaces this month's records in
	 * its quadro list, and compareAccisaDic reads its frontespizio.
	 */
	private ProspettoConsumo prospettoConsumo = null;

	/**
	 * Supplies the record types that select this quadro's list in the prospect; its first type is
	 * stamped on new total and detail records.
	 */
	private Quadro quadro = null;

	/**
	 * Month being edited. Its code is parsed both as an int and as a BigInteger, and the code "0"
	 * switches the dialog to annual mode.
	 */
	private TipoMese tipoMese = null;

	private JLabel jLabel = null;

	private JLabel jLabel4 = null;

	private JLabel jLabel5 = null;

	private JLabel jLabel10 = null;

	private JLabel jLabel11 = null;

	private JLabel jLabel12 = null;

	private JLabel jLabel13 = null;

	private JLabel jLabel14 = null;

	private JLabel jLabel15 = null;

	private JLabel jLabel16 = null;

	private JScrollPane jScrollPane1 = null;

	private JTable jTableDettaglio = null;

	private JScrollPane jScrollPane = null;

	private JTable jTablePuntiDiImmissione = null;

	/**
	 * Set by every edit that succeeds and read only by validateExitText, which asks to save before
	 * closing when it is true.
	 */
	private boolean flagModifica = false;

	/**
	 * Summary record of the month, recognised by tipoRigo 9 and progPuntoImmissione 999. It is
	 * loaded or created in preparaTotale, recomputed by updateTot and appended to the saved list
	 * by doConfirm.
	 */
	private MetanoIntrodottoInDepositiFiscali totaleRecord = null;

	private JLabel jLabel6 = null;
	
	private JButton jButtonModificaPI = null;

	/**
	 * Sets the header labels before initialize. The getters create the labels lazily, so
	 * getJContentPane later adds these same label instances to the header panel.
	 */
	public MetanoIntrodottoInDepositiFiscaliDialog(Frame frame, String description, String secondDescription)
	{
		super(frame, "Prospetto mensile del gas naturale movimentato", true);
		getJLabelTitoloQuadro().setText(description);
		getJLabelNomeQuadro().setText(secondDescription);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{
		// The 800x600 design size is converted through RealDim, so the actual window size depends
		// on that scaling.
		this.setSize(RealDim.getAbsoluteXValue(800), RealDim.getAbsoluteYValue(600));
		this.setContentPane(getJContentPane());
		this.setLocation(0,0); 
		this.setResizable(false);
		this.setModal(true);
		// The window's own close button does nothing. Closing goes through Chiudi or Conferma,
		// which both end in setVisible(false), so unsaved changes can be caught.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		// These seven fields feed updateRecordTot when they lose focus. The row's Totale field is
		// not among them, because it is the field being computed.
		this.getJTextFieldAltreFonti().addFocusListener(this);
		this.getJTextFieldCodAccisaNaz().addFocusListener(this);
		this.getJTextFieldCodAccisaUE().addFocusListener(this);
		this.getJTextFieldMetanoExtraUE().addFocusListener(this);
		this.getJTextFieldMetanoNaz().addFocusListener(this);
		this.getJTextFieldMetanoProprio().addFocusListener(this);
		this.getJTextFieldMetanoUE().addFocusListener(this);
	}

	/**
	 * Loads the dialog state from the prospect and must be called before the dialog is shown. It
	 * finds the month, pulls the total record out of that month's records, and installs fresh
	 * models in both tables.
	 */
	public void prepareValues(Prospect prospect, GestoreQuadro gestoreQuadro)
	{
		prospettoConsumo = (ProspettoConsumo) prospect;
		prospettoConsumo.getFrontespizio();
		quadro = (Quadro) gestoreQuadro;
		// Holds all records of this quadro for every month. It is filtered below by month.
		List lista = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
		tipoMese = ((Parametri) quadro.getParameter()).getMese();
		boolean isAnnuale = false;
		// Integer.parseInt throws on a non-numeric month code. Code 0 means the annual summary:
		// the label and the window title change, and a missing total record is rebuilt from all
		// months.
		if (Integer.parseInt(tipoMese.getCodice()) == 0) {
			getJLabelMese().setText("Prospetto Annuale");
			isAnnuale = true;
			super.setTitle("Prospetto annuale del gas naturale movimentato");
		} else {
			getJLabelMese().setText(new StringBuffer("Mese di ").append(tipoMese.getDescrizione()).toString());
		}
		int mese = Integer.parseInt(tipoMese.getCodice());
		List listaXMese = Quadro.getListaRecordPerMese(lista, mese);
		// This must run before the models are built. preparaTotale removes the total record from
		// listaXMese, so the points table never sees it as an injection point.
		preparaTotale(listaXMese, isAnnuale);
		// With no records for this month, the points model receives the whole quadro list together
		// with the month. Otherwise it receives only this month's records and no month. The detail
		// table starts empty in both cases until a point is selected.
		if (listaXMese.size() == 0)
		{
			MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM modelPuntiImmissione = new MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM(lista, tipoMese);
			jTablePuntiDiImmissione.setModel(modelPuntiImmissione);
			TableUtil.redimTable(jTablePuntiDiImmissione, jScrollPane);
			MetanoIntrodottoInDepositiFiscaliTM model = new MetanoIntrodottoInDepositiFiscaliTM();
			jTableDettaglio.setModel(model);
			TableUtil.redimTable(jTableDettaglio, jScrollPane);
		} else
		{
			MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM modelPuntiImmissione = new MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM(listaXMese, null);
			jTablePuntiDiImmissione.setModel(modelPuntiImmissione);
			TableUtil.redimTable(jTablePuntiDiImmissione, jScrollPane);
			MetanoIntrodottoInDepositiFiscaliTM model = new MetanoIntrodottoInDepositiFiscaliTM();
			jTableDettaglio.setModel(model);
			TableUtil.redimTable(jTableDettaglio, jScrollPane);
		}

	}

	/**
	 * Finds the month's total record in the list, removing it from the list, or creates a new one.
	 * It then copies the six totals into the Totali fields. On a null list it does nothing, and
	 * totaleRecord keeps its previous value.
	 */
	private void preparaTotale(List list, boolean isAnnuale)
	{
		if (list != null) {
			Iterator it = list.iterator();
			boolean found = false;
			while (it.hasNext() && !found) {
				MetanoIntrodottoInDepositiFiscali record = (MetanoIntrodottoInDepositiFiscali) it.next();
				// A record counts as the total only when both markers match, tipoRigo 9 and
				// progPuntoImmissione 999. The loop stops at the first match, so any later
				// duplicate stays in the list.
				if (record.getTipoRigo().equals(BigInteger.valueOf(9)) && record.getProgPuntoImmissione().equals(BigInteger.valueOf(999))) {
					totaleRecord = record;
					found = true;
					// Removing through the iterator keeps the total record out of the list that is
					// later handed to the points table model.
					it.remove();
				}
			}
			if (!found) {
				// No stored total exists, so a new one is built with the same markers and this
				// month's code. This lets doConfirm save it alongside the detail records.
				totaleRecord = MetanoIntrodottoInDepositiFiscali.getNewObject(prospettoConsumo);
				totaleRecord.setTipoRigo(BigInteger.valueOf(9));
				totaleRecord.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
				totaleRecord.setProgPuntoImmissione(BigInteger.valueOf(999));
				totaleRecord.setMese(new BigInteger(tipoMese.getCodice()));
				// Only a freshly created annual total is summed from every month. A stored annual
				// total is shown as it was saved.
				if (isAnnuale)
					preparaTotaleAnnuale();
			}
			jTextFieldTotAltreFonti.setText(totaleRecord.getMetanoAltreFonti().toString());
			jTextFieldTotMetanoExtraUE.setText(totaleRecord.getMetanoFornitoreExtraUE().toString());
			jTextFieldTotMetanoNaz.setText(totaleRecord.getMetanoFornitoreNazionale().toString());
			jTextFieldTotMetanoProprio.setText(totaleRecord.getMetanoPropriPozzi().toString());
			jTextFieldTotMetanoUE.setText(totaleRecord.getMetanoFornitoreUE().toString());
			jTextFieldTotTotale.setText(totaleRecord.getTotale().toString());
		}
	}

	/**
	 * Adds every non-total record of the quadro, from all months, into totaleRecord column by
	 * column. It does not filter by tipoRigo, so both point rows (0) and extra rows (1) are
	 * counted.
	 */
	private void preparaTotaleAnnuale()
	{
		List list = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
		Iterator it = list.iterator();
		while (it.hasNext())
		{
			MetanoIntrodottoInDepositiFiscali record = (MetanoIntrodottoInDepositiFiscali) it.next();
			// Total records of any month are skipped, so monthly summaries are not added on top of
			// the rows they summarise.
			if (record.getTipoRigo().equals(BigInteger.valueOf(9)) && record.getProgPuntoImmissione().equals(BigInteger.valueOf(999)))
			{
			} else
			{
				totaleRecord.setMetanoAltreFonti(totaleRecord.getMetanoAltreFonti().add(record.getMetanoAltreFonti()));
				totaleRecord.setMetanoFornitoreExtraUE(totaleRecord.getMetanoFornitoreExtraUE().add(record.getMetanoFornitoreExtraUE()));
				totaleRecord.setMetanoFornitoreNazionale(totaleRecord.getMetanoFornitoreNazionale().add(record.getMetanoFornitoreNazionale()));
				totaleRecord.setMetanoFornitoreUE(totaleRecord.getMetanoFornitoreUE().add(record.getMetanoFornitoreUE()));
				totaleRecord.setMetanoPropriPozzi(totaleRecord.getMetanoPropriPozzi().add(record.getMetanoPropriPozzi()));
				// The total is rebuilt from the five running sums after each record, not
				// accumulated. For example, sums of 100, 10, 20, 30 and 40 give a total of 200
				// whatever the records' own totale values are.
				totaleRecord.setTotale(totaleRecord.getMetanoAltreFonti());
				totaleRecord.setTotale(totaleRecord.getTotale().add(totaleRecord.getMetanoFornitoreExtraUE()));
				totaleRecord.setTotale(totaleRecord.getTotale().add(totaleRecord.getMetanoFornitoreNazionale()));
				totaleRecord.setTotale(totaleRecord.getTotale().add(totaleRecord.getMetanoFornitoreUE()));
				totaleRecord.setTotale(totaleRecord.getTotale().add(totaleRecord.getMetanoPropriPozzi()));
			}
		}
	}

	/**
	 * Writes the printable version. It prints a title block, then one header and detail table per
	 * injection point, then a totals block. Each point is printed by selecting its row, which
	 * fires valueChanged and mostraQuantita and reloads jTableDettaglio. After printing, the last
	 * point remains selected.
	 */
	public void plot(PdfBuilder pdfBuilder)
	{
		pdfBuilder.startCommandBlock();
		pdfBuilder.writeCenteredLabel(getTitle(), 14);
		pdfBuilder.moveYPen(50);
		pdfBuilder.endCommandBlock();
		int rowcount = jTablePuntiDiImmissione.getRowCount();
		for (int i = 0; i < rowcount; i++) {
			// Selecting the row is what swaps the detail table's model to this point's records.
			// writeTable below prints whatever the detail table holds at that moment.
			jTablePuntiDiImmissione.getSelectionModel().setSelectionInterval(i, i);
			MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM model = (MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM) jTablePuntiDiImmissione.getModel();
			MetanoIntrodottoInDepositiFiscali punto = model.getPunto(i);
			pdfBuilder.startDefineTableHeader();
			// Only the first point's header carries the month, the quadro title and the quadro
			// name. Later points get just their own location line.
			if (i == 0) {
				pdfBuilder.moveXPen(50);
				pdfBuilder.writeRightLabel(jLabelMese.getText(), 12);
				pdfBuilder.moveYPen(10);
				pdfBuilder.setXPen(PdfBuilder.MARGINE);
				pdfBuilder.writeLeftLabel(jLabelTitoloQuadro.getText(), 12);
				// Moves the pen back up after the left label, so the quadro name is written on
				// about the same line, right-aligned.
				pdfBuilder.moveYPen(-14);
				pdfBuilder.writeRightLabel(jLabelNomeQuadro.getText(), 12);
				pdfBuilder.moveYPen(20);
			}
			pdfBuilder.writeCenteredLabel(new StringBuffer("Punto di Immissione: ").append(punto.getComunePuntoImmissione()).append("     Provincia: ").append(punto.getProvinciaPuntoImmissione()).append("     Indirizzo:  ").append(punto.getIndirizzoPuntoImmissione()).toString(), 10);
			pdfBuilder.moveYPen(1);
			pdfBuilder.endDefineTableHeader();
			// The table is passed together with the points table's scroll pane, not the scroll
			// pane that holds the detail table.
			pdfBuilder.writeTable(this, jTableDettaglio, jScrollPane);
			pdfBuilder.moveYPen(20);
		}
		pdfBuilder.startCommandBlock();
		pdfBuilder.moveXPen(230);
		pdfBuilder.writeLeftLabel("Totali",10);
		pdfBuilder.moveXPen(20);
		// Saves the pen height before the label column. y - y2 below moves the pen back by the
		// height the six labels used, so the six values line up beside their labels in the same
		// order.
		float y = pdfBuilder.getYPen();
		pdfBuilder.writeLeftLabel("Di proprietà: ", 10);
		pdfBuilder.writeLeftLabel("Proveniente da Altre Fonti: ", 10);
		pdfBuilder.writeLeftLabel("Proveniente da Fornitori Nazionali: ", 10);
		pdfBuilder.writeLeftLabel("Proveniente da Fornitori UE: ", 10);
		pdfBuilder.writeLeftLabel("Proveniente da Fornitori Extra UE: ",10);
		pdfBuilder.writeLeftLabel("Totale: ", 10);
		pdfBuilder.setXPen(PdfBuilder.MARGINE);
		float y2 = pdfBuilder.getYPen();
		pdfBuilder.moveYPen(y-y2);
		pdfBuilder.writeRightLabel(totaleRecord.getMetanoPropriPozzi().toString(), 10);
		pdfBuilder.writeRightLabel(totaleRecord.getMetanoAltreFonti().toString(), 10);
		pdfBuilder.writeRightLabel(totaleRecord.getMetanoFornitoreNazionale().toString(), 10);
		pdfBuilder.writeRightLabel(totaleRecord.getMetanoFornitoreUE().toString(), 10);
		pdfBuilder.writeRightLabel(totaleRecord.getMetanoFornitoreExtraUE().toString(), 10);
		pdfBuilder.writeRightLabel(totaleRecord.getTotale().toString(), 10);
		pdfBuilder.endCommandBlock();	
		pdfBuilder.moveYPen(20);
	}
	
	/**
	 * Routes each button to its handler by comparing the event source. Any exception from a
	 * handler, including the RuntimeException in doUpdate, is printed and shown as a warning with
	 * its message, and the dialog stays open.
	 */
	public void actionPerformed(ActionEvent event)
	{
		try
		{
			if (event.getSource() == jButtonChiudi)
				doClose();
			else if (event.getSource() == jButtonConferma)
				doConfirm();
			else if (event.getSource() == this.jButtonElimina)
				doDelete();
			else if (event.getSource() == this.jButtonInserisci)
				doInsert();
			else if (event.getSource() == this.jButtonModifica)
				doUpdate();
			else if (event.getSource() == this.jButtonNuovoPI)
				doNewPI();
			else if (event.getSource() == this.jButtonModificaPI)
				doUpdatePI();
			else if (event.getSource() == this.jButtonEliminaPI)
				doDeletePI();
		} catch (Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.getMessage(), "Errore", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * The two checks are independent. A change in the detail table reloads the editing fields, and
	 * a change in the points table rebuilds the detail table. Errors are reported with a
	 * list-specific title.
	 */
	public void valueChanged(ListSelectionEvent event)
	{
		try
		{
			if (event.getSource() == jTableDettaglio.getSelectionModel())
			{
				loadUIFromRecord();
			}
			if (event.getSource() == jTablePuntiDiImmissione.getSelectionModel()) {
				mostraQuantita();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.getMessage(), "Errore sulla lista", JOptionPane.WARNING_MESSAGE);
		}
	}

	public void focusGained(FocusEvent event)
	{
	}

	/**
	 * When any of the seven editing fields loses focus, the row's Totale field is recomputed from
	 * the five quantity fields. This covers the two code fields too, which do not enter the sum.
	 */
	public void focusLost(FocusEvent event)
	{
		if (event.getSource() == this.getJTextFieldAltreFonti() || event.getSource() == this.getJTextFieldCodAccisaNaz() || event.getSource() == this.getJTextFieldCodAccisaUE() || event.getSource() == this.getJTextFieldMetanoExtraUE() || event.getSource() == this.getJTextFieldMetanoNaz() || event.getSource() == this.getJTextFieldMetanoProprio() || event.getSource() == this.getJTextFieldMetanoUE())
		{
			updateRecordTot();
		}
	}

	/**
	 * Asks for a province, a comune and an address, and reads the choice right after setVisible
	 * returns. On confirm it appends a new point record and selects it. On any other action
	 * nothing changes.
	 */
	private void doNewPI()
	{
		PuntiDiImmissioneIntermediateDialog puntiDiImmissioneIntermediateDialog = new PuntiDiImmissioneIntermediateDialog();
		puntiDiImmissioneIntermediateDialog.setVisible(true);
		if (puntiDiImmissioneIntermediateDialog.getActionRequested() == IntermediateDialog.ACTION_CONFIRM) {
			MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM model = (MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM) jTablePuntiDiImmissione.getModel();
			MetanoIntrodottoInDepositiFiscali record = MetanoIntrodottoInDepositiFiscali.getNewObject(prospettoConsumo);
			// tipoRigo 0 marks the injection point's own record. It later becomes row 0 of its
			// detail list and carries all the quantity columns.
			record.setTipoRigo(BigInteger.valueOf(0));
			record.setMese(new BigInteger(tipoMese.getCodice()));
			TipoProvincia tipoProvincia = puntiDiImmissioneIntermediateDialog.getSelectedProvincia();
			TipoComune tipoComune = puntiDiImmissioneIntermediateDialog.getSelectedComune();
			String indirizzo = puntiDiImmissioneIntermediateDialog.getSelectedIndirizzo();
			// The province is stored by its code, but the comune is stored by its description.
			// plot prints both values exactly as stored.
			record.setProvinciaPuntoImmissione(tipoProvincia.getCodice());
			record.setComunePuntoImmissione(tipoComune.getDescrizione());
			record.setIndirizzoPuntoImmissione(indirizzo);
			model.insertPunto(record);
			// Selecting the new last row fires valueChanged. This shows the new point's (empty)
			// detail table and disables Elimina and Modifica for rows.
			jTablePuntiDiImmissione.getSelectionModel().setSelectionInterval(model.getRowCount() - 1, model.getRowCount() - 1);
			flagModifica = true;
		}
	}

	/**
	 * Removes the selected point and, through updateTot, its quantities from the totals. With no
	 * selection it does nothing and shows no message.
	 */
	private void doDeletePI()
	{
		int selectedRow = jTablePuntiDiImmissione.getSelectedRow();
		if (selectedRow != -1) {
			MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM model = (MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM) jTablePuntiDiImmissione.getModel();
			model.getPunto(selectedRow);
			model.removePunto(selectedRow);
			updateTot();
			flagModifica = true;
		}
	}
	
	/**
	 * Reopens the location dialog prefilled with the selected point's province, comune and
	 * address. On confirm it overwrites those three fields on the same record object. With no row
	 * selected it shows a warning.
	 */
	private void doUpdatePI() {
		int selectedRow = jTablePuntiDiImmissione.getSelectedRow();
		if (selectedRow != -1) {
			MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM model = (MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM) jTablePuntiDiImmissione.getModel();
			MetanoIntrodottoInDepositiFiscali punto = model.getPunto(selectedRow);
		
			PuntiDiImmissioneIntermediateDialog puntiDiImmissioneIntermediateDialog = new PuntiDiImmissioneIntermediateDialog(punto.getProvinciaPuntoImmissione(), punto.getComunePuntoImmissione(), punto.getIndirizzoPuntoImmissione());
			puntiDiImmissioneIntermediateDialog.setVisible(true);
			if (puntiDiImmissioneIntermediateDialog.getActionRequested() == IntermediateDialog.ACTION_CONFIRM) {
				TipoProvincia tipoProvincia = puntiDiImmissioneIntermediateDialog.getSelectedProvincia();
				TipoComune tipoComune = puntiDiImmissioneIntermediateDialog.getSelectedComune();
				String indirizzo = puntiDiImmissioneIntermediateDialog.getSelectedIndirizzo();
				punto.setProvinciaPuntoImmissione(tipoProvincia.getCodice());
				punto.setComunePuntoImmissione(tipoComune.getDescrizione());
				punto.setIndirizzoPuntoImmissione(indirizzo);
				// The record is changed in place, so the model rehashes it and refreshes that row.
				model.updatePunto(selectedRow);
				flagModifica = true;
			}
		} else {
			JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista", "Attenzione", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Runs only after validateInsert accepts the fields. The first insert for a point fills the
	 * point record itself with every field. Later inserts add restricted rows that carry only the
	 * national and UE data.
	 */
	private void doInsert()
	{
		if (validateInsert())
		{
			MetanoIntrodottoInDepositiFiscali record = null;
			int rowCount = jTableDettaglio.getRowCount();
			// An empty detail table means the selected point has no quantities yet, so the point
			// record (row 0) receives them instead of a new record.
			if (rowCount == 0) {
				MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM modelPI = (MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM) jTablePuntiDiImmissione.getModel();
				int selectedRow = jTablePuntiDiImmissione.getSelectedRow();
				if (selectedRow != -1) {
					record = modelPI.getPunto(selectedRow);
					loadRecordFromUI(record);
					List list = new LinkedList();
					list.add(record);
					// The point's record list is replaced by a one-element list containing the
					// point record, so the point now has exactly one quantity row.
					modelPI.setListForPunto(selectedRow, list);
					updateTot();
					// Rebuilding the detail table shows the newly filled point record as its row
					// 0, and it also enables Elimina and Modifica.
					mostraQuantita();
					flagModifica = true;
					clearFields();
					jTableDettaglio.clearSelection();
					// clearFields shows all fields through showHideFields(0). This call hides the
					// four full-row fields again, because every later insert for the point is a
					// restricted row.
					showHideFields(1);
				}else {
					JOptionPane.showMessageDialog(this, "Per inserire dei dati è necessario selezionare un punto di immissione", "Attenzione", JOptionPane.WARNING_MESSAGE);							
				}
			} else {
				// Extra rows use tipoRigo 1 and take only the two codes and the national and UE
				// quantities. Their propri pozzi, altre fonti, extra UE and totale are not read
				// from the fields.
				record = MetanoIntrodottoInDepositiFiscali.getNewObject(prospettoConsumo);
				loadRecordFromUIRistretto(record);
				record.setTipoRigo(BigInteger.valueOf(1));
				record.setMese(new BigInteger(tipoMese.getCodice()));
				record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
				MetanoIntrodottoInDepositiFiscaliTM model = (MetanoIntrodottoInDepositiFiscaliTM) jTableDettaglio.getModel();
				model.insertRecord(record);
				updateTot();
				flagModifica = true;
				clearFields();
				jTableDettaglio.clearSelection();
				showHideFields(1);				
			}
		}
	}

	/**
	 * Row 0 is the point's own record and can only go away by deleting the point. Rows above 0 are
	 * removed and the totals recomputed. With no selection (-1) it does nothing.
	 */
	private void doDelete()
	{
		MetanoIntrodottoInDepositiFiscaliTM model = (MetanoIntrodottoInDepositiFiscaliTM) jTableDettaglio.getModel();
		int selectedRow = jTableDettaglio.getSelectedRow();
		if (selectedRow == 0)
		{
			JOptionPane.showMessageDialog(this, "Non si può eliminare il punto di Immissione da qui." , "Operazione non consentita", JOptionPane.WARNING_MESSAGE);
		} else if (selectedRow > 0)
		{
			model.removeRecord(selectedRow);
			updateTot();
			flagModifica = true;
		}
	}

	/**
	 * Writes the fields back into the selected row's record. Row 0 takes every field, and the
	 * other rows take only the restricted set, matching which fields showHideFields leaves
	 * visible.
	 */
	private void doUpdate()
	{
		if (validateUpdate())
		{
			MetanoIntrodottoInDepositiFiscaliTM model = (MetanoIntrodottoInDepositiFiscaliTM) jTableDettaglio.getModel();
			MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM piModel = (MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM) jTablePuntiDiImmissione.getModel();
			int selectedRow = jTableDettaglio.getSelectedRow();
			if (selectedRow != -1)
			{
				MetanoIntrodottoInDepositiFiscali record = model.getRecord(selectedRow);
				// A missing record raises a RuntimeException, which actionPerformed turns into a
				// warning dialog.
				if (record == null)
				{
					throw new RuntimeException("Operazione non valida");
				}
				if (selectedRow == 0)
				{
					loadRecordFromUI(record);
				} else
				{
					loadRecordFromUIRistretto(record);
				}

				model.setRecord(selectedRow, record);
				updateTot();
				flagModifica = true;
			} else
			{
				JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista", "Attenzione", JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	/**
	 * Sums the five quantity fields into the row's Totale field. Text that cannot be parsed counts
	 * as zero, and so does the null that StringUtil.nullify can return, because new
	 * BigInteger(null) throws and any exception is caught. For example, 100, blank, 250, 0 and 30
	 * give 380.
	 */
	private void updateRecordTot()
	{
		BigInteger sum = BigInteger.ZERO;
		BigInteger i = BigInteger.ZERO;
		String valore = null;
		valore = StringUtil.nullify(jTextFieldAltreFonti.getText());
		try
		{
			i = new BigInteger(valore);
		} catch (Exception e)
		{
			i = BigInteger.ZERO;
		}
		sum = sum.add(i);
		valore = StringUtil.nullify(jTextFieldMetanoExtraUE.getText());
		try
		{
			i = new BigInteger(valore);
		} catch (Exception e)
		{
			i = BigInteger.ZERO;
		}
		sum = sum.add(i);
		valore = StringUtil.nullify(jTextFieldMetanoNaz.getText());
		try
		{
			i = new BigInteger(valore);
		} catch (Exception e)
		{
			i = BigInteger.ZERO;
		}
		sum = sum.add(i);
		valore = StringUtil.nullify(jTextFieldMetanoProprio.getText());
		try
		{
			i = new BigInteger(valore);
		} catch (Exception e)
		{
			i = BigInteger.ZERO;
		}
		sum = sum.add(i);
		valore = StringUtil.nullify(jTextFieldMetanoUE.getText());
		try
		{
			i = new BigInteger(valore);
		} catch (Exception e)
		{
			i = BigInteger.ZERO;
		}
		sum = sum.add(i);
		jTextFieldTotale.setText(sum.toString());
	}

	/**
	 * Rebuilds totaleRecord from scratch. It zeroes the six values, then adds every record of
	 * every injection point as the points model currently holds them, and finally refreshes the
	 * Totali fields.
	 */
	private void updateTot()
	{
		totaleRecord.setTotale(BigInteger.ZERO);
		totaleRecord.setMetanoAltreFonti(BigInteger.ZERO);
		totaleRecord.setMetanoFornitoreExtraUE(BigInteger.ZERO);
		totaleRecord.setMetanoFornitoreNazionale(BigInteger.ZERO);
		totaleRecord.setMetanoFornitoreUE(BigInteger.ZERO);
		totaleRecord.setMetanoPropriPozzi(BigInteger.ZERO);
		MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM modelPI = (MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM) jTablePuntiDiImmissione.getModel();
		int rowCount = modelPI.getRowCount();
		for (int i = 0; i < rowCount; i++)
		{
			List lista = modelPI.getListForPunto(i);
			if (lista != null && lista.size() > 0)
			{
				Iterator it = lista.iterator();
				while (it.hasNext())
				{
					MetanoIntrodottoInDepositiFiscali item = (MetanoIntrodottoInDepositiFiscali) it.next();
					// The total column adds each record's stored totale rather than re-adding the
					// five columns. It therefore agrees with the other sums only as far as each
					// record's totale does.
					totaleRecord.setTotale(totaleRecord.getTotale().add(item.getTotale()));
					totaleRecord.setMetanoAltreFonti(totaleRecord.getMetanoAltreFonti().add(item.getMetanoAltreFonti()));
					totaleRecord.setMetanoFornitoreExtraUE(totaleRecord.getMetanoFornitoreExtraUE().add(item.getMetanoFornitoreExtraUE()));
					totaleRecord.setMetanoFornitoreNazionale(totaleRecord.getMetanoFornitoreNazionale().add(item.getMetanoFornitoreNazionale()));
					totaleRecord.setMetanoFornitoreUE(totaleRecord.getMetanoFornitoreUE().add(item.getMetanoFornitoreUE()));
					totaleRecord.setMetanoPropriPozzi(totaleRecord.getMetanoPropriPozzi().add(item.getMetanoPropriPozzi()));
				}
			}
		}
		loadUIFromRecordTotale();
	}

	/**
	 * Without changes, validateExitText yields NO_OPTION and the dialog just hides. After changes,
	 * Yes saves through doConfirm, No hides and discards, and Cancel or dismissing the prompt
	 * leaves the dialog open.
	 */
	private void doClose()
	{
		int val = validateExitText();
		if (val == JOptionPane.YES_OPTION) {
			doConfirm();
		} else if (val == JOptionPane.NO_OPTION) {
			setVisible(false);
		}
	}

	/**
	 * Saves the edits into the prospect. It marks the quadro empty or not, appends the total
	 * record when there is at least one record, removes every existing record of this month from
	 * the quadro list, and adds the new ones. For example, if month 3 held four records and the
	 * table now yields two, those two plus the total replace the four.
	 */
	private void doConfirm()
	{

		MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM model = (MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM) jTablePuntiDiImmissione.getModel();
		List nuovaLista = model.getListaRecords();
		// The empty flag follows the points model's list alone, before the total record is
		// appended.
		if (nuovaLista.size() > 0) {
			quadro.setEmpty(false);
		} else {
			quadro.setEmpty(true);
		}		
		
		if (nuovaLista == null)
		{
			nuovaLista = new LinkedList();
		}
		if (nuovaLista.size() > 0)
		{
			// The Totali fields are editable, so values typed there are read back into the total
			// record and saved in place of the computed ones.
			loadRecordTotaleFromUI();
			nuovaLista.add(totaleRecord);
		}
		List listaQuadroCompleta = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
		Iterator it = listaQuadroCompleta.iterator();
		// Records are matched only by month code. In annual mode this removes only records stored
		// with month 0.
		while (it.hasNext()) {
			MetanoIntrodottoInDepositiFiscali record = (MetanoIntrodottoInDepositiFiscali) it.next();
			if (record.getMese().equals(new BigInteger(tipoMese.getCodice()))) {
				it.remove();
			}
		}
		listaQuadroCompleta.addAll(nuovaLista);
		prospettoConsumo.setListaQuadro(listaQuadroCompleta, quadro.getTipiRecord());
		setVisible(false);
	}

	/**
	 * Copies the six totals from totaleRecord into the Totali fields, and zero is shown as "0".
	 * loadUIFromRecord instead shows zero as blank.
	 */
	private void loadUIFromRecordTotale()
	{
		jTextFieldTotTotale.setText(totaleRecord.getTotale().toString());
		jTextFieldTotAltreFonti.setText(totaleRecord.getMetanoAltreFonti().toString());
		jTextFieldTotMetanoExtraUE.setText(totaleRecord.getMetanoFornitoreExtraUE().toString());
		jTextFieldTotMetanoNaz.setText(totaleRecord.getMetanoFornitoreNazionale().toString());
		jTextFieldTotMetanoUE.setText(totaleRecord.getMetanoFornitoreUE().toString());
		jTextFieldTotMetanoProprio.setText(totaleRecord.getMetanoPropriPozzi().toString());
	}

	/**
	 * Reads the six Totali fields back into totaleRecord. A blank field (nullify gives null)
	 * leaves the stored value unchanged, and text that cannot be parsed stores zero.
	 */
	private void loadRecordTotaleFromUI()
	{
		String stringTotale = StringUtil.nullify(jTextFieldTotAltreFonti.getText());
		if (stringTotale != null)
		{
			try
			{
				BigInteger i = new BigInteger(stringTotale);
				totaleRecord.setMetanoAltreFonti(i);
			} catch (NumberFormatException e)
			{
				totaleRecord.setMetanoAltreFonti(BigInteger.valueOf(0));
			}
		}
		stringTotale = StringUtil.nullify(jTextFieldTotMetanoExtraUE.getText());
		if (stringTotale != null)
		{
			try
			{
				BigInteger i = new BigInteger(stringTotale);
				totaleRecord.setMetanoFornitoreExtraUE(i);
			} catch (NumberFormatException e)
			{
				totaleRecord.setMetanoFornitoreExtraUE(BigInteger.valueOf(0));
			}
		}
		stringTotale = StringUtil.nullify(jTextFieldTotMetanoNaz.getText());
		if (stringTotale != null)
		{
			try
			{
				BigInteger i = new BigInteger(stringTotale);
				totaleRecord.setMetanoFornitoreNazionale(i);
			} catch (NumberFormatException e)
			{
				totaleRecord.setMetanoFornitoreNazionale(BigInteger.valueOf(0));
			}
		}
		stringTotale = StringUtil.nullify(jTextFieldTotMetanoProprio.getText());
		if (stringTotale != null)
		{
			try
			{
				BigInteger i = new BigInteger(stringTotale);
				totaleRecord.setMetanoPropriPozzi(i);
			} catch (NumberFormatException e)
			{
				totaleRecord.setMetanoPropriPozzi(BigInteger.valueOf(0));
			}
		}
		stringTotale = StringUtil.nullify(jTextFieldTotMetanoUE.getText());
		if (stringTotale != null)
		{
			try
			{
				BigInteger i = new BigInteger(stringTotale);
				totaleRecord.setMetanoFornitoreUE(i);
			} catch (NumberFormatException e)
			{
				totaleRecord.setMetanoFornitoreUE(BigInteger.valueOf(0));
			}
		}
		stringTotale = StringUtil.nullify(jTextFieldTotTotale.getText());
		if (stringTotale != null)
		{
			try
			{
				BigInteger i = new BigInteger(stringTotale);
				totaleRecord.setTotale(i);
			} catch (NumberFormatException e)
			{
				totaleRecord.setTotale(BigInteger.valueOf(0));
			}
		}
	}

	/**
	 * Rebuilds the detail table for the selected injection point. Elimina and Modifica are enabled
	 * only when the point has records. With no point selected the table is emptied and the buttons
	 * keep their current state.
	 */
	private void mostraQuantita()
	{
		MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM model = (MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM) jTablePuntiDiImmissione.getModel();
		int selectedRow = jTablePuntiDiImmissione.getSelectedRow();
		if (selectedRow != -1)
		{
			List listaRecord = model.getListForPunto(selectedRow);
			// A point without records gets an empty detail model and cleared fields. A later
			// Inserisci then fills the point record itself.
			if (listaRecord == null || listaRecord.size() == 0)
			{
				MetanoIntrodottoInDepositiFiscaliTM modelQuantita = new MetanoIntrodottoInDepositiFiscaliTM();
				jTableDettaglio.setModel(modelQuantita);
				TableUtil.redimTable(jTableDettaglio, jScrollPane);
				clearFields();
				jButtonElimina.setEnabled(false);
				jButtonModifica.setEnabled(false);
			} else
			{
				MetanoIntrodottoInDepositiFiscaliTM modelQuantita = new MetanoIntrodottoInDepositiFiscaliTM(listaRecord);
				jTableDettaglio.setModel(modelQuantita);
				TableUtil.redimTable(jTableDettaglio, jScrollPane);
				// Selecting row 0 fires valueChanged, which already loads the fields. The explicit
				// call below repeats the load, so the point's own record is shown either way.
				jTableDettaglio.getSelectionModel().setSelectionInterval(0, 0);
				loadUIFromRecord();
				jButtonElimina.setEnabled(true);
				jButtonModifica.setEnabled(true);
			}
		} else
		{
			MetanoIntrodottoInDepositiFiscaliTM modelQuantita = new MetanoIntrodottoInDepositiFiscaliTM();
			jTableDettaglio.setModel(modelQuantita);
			TableUtil.redimTable(jTableDettaglio, jScrollPane);
			clearFields();
		}
	}

	/**
	 * Copies one record into the editing fields. Zero quantities are shown as blank fields, and
	 * loadRecordFromUI turns blank back into zero, so a zero survives the round trip. The accise
	 * codes are copied as they are.
	 */
	private void loadUIFromRecord(MetanoIntrodottoInDepositiFiscali record)
	{
		if (record.getMetanoPropriPozzi().equals(BigInteger.valueOf(0)))
		{
			jTextFieldMetanoProprio.setText("");
		} else
		{
			jTextFieldMetanoProprio.setText(String.valueOf(record.getMetanoPropriPozzi()));
		}
		if (record.getMetanoAltreFonti().equals(BigInteger.valueOf(0)))
		{
			jTextFieldAltreFonti.setText("");
		} else
		{
			jTextFieldAltreFonti.setText(String.valueOf(record.getMetanoAltreFonti()));
		}
		jTextFieldCodAccisaNaz.setText(record.getCodiceAccisaFornitoreNazionale());
		if (record.getMetanoFornitoreNazionale().equals(BigInteger.valueOf(0)))
		{
			jTextFieldMetanoNaz.setText("");
		} else
		{
			jTextFieldMetanoNaz.setText(String.valueOf(record.getMetanoFornitoreNazionale()));
		}
		jTextFieldCodAccisaUE.setText(record.getCodiceAccisaFornitoreUE());
		if (record.getMetanoFornitoreUE().equals(BigInteger.valueOf(0)))
		{
			jTextFieldMetanoUE.setText("");
		} else
		{
			jTextFieldMetanoUE.setText(String.valueOf(record.getMetanoFornitoreUE()));
		}
		if (record.getMetanoFornitoreExtraUE().equals(BigInteger.valueOf(0)))
		{
			jTextFieldMetanoExtraUE.setText("");
		} else
		{
			jTextFieldMetanoExtraUE.setText(String.valueOf(record.getMetanoFornitoreExtraUE()));
		}
		if (record.getTotale().equals(BigInteger.valueOf(0)))
		{
			jTextFieldTotale.setText("");
		} else
		{
			jTextFieldTotale.setText(String.valueOf(record.getTotale()));
		}
		// This always shows every field. The no-argument overload calls showHideFields again
		// afterwards with the real row.
		showHideFields(0);
	}

	/**
	 * Loads the selected detail row into the fields, then hides the full-row fields unless the row
	 * is 0. With no selection or an empty table it clears the fields.
	 */
	private void loadUIFromRecord()
	{
		MetanoIntrodottoInDepositiFiscaliTM model = (MetanoIntrodottoInDepositiFiscaliTM) jTableDettaglio.getModel();
		int selectedRow = jTableDettaglio.getSelectedRow();
		int numOfElems = model.getRowCount();
		if (selectedRow != -1 && numOfElems >= 1)
		{
			MetanoIntrodottoInDepositiFiscali record = model.getRecord(selectedRow);
			loadUIFromRecord(record);
			showHideFields(selectedRow);
		} else
		{
			clearFields();
		}
	}

	/**
	 * Reads the four fields that exist only on a point's row 0 and then delegates the national and
	 * UE data. Blank or unparseable text becomes zero, because new BigInteger throws
	 * NumberFormatException on it.
	 */
	private void loadRecordFromUI(MetanoIntrodottoInDepositiFiscali record)
	{
		String value = null;
		BigInteger intValue = null;
		try
		{
			value = jTextFieldMetanoProprio.getText();
			intValue = new BigInteger(value);
		} catch (NumberFormatException e)
		{
			intValue = BigInteger.ZERO;
		}
		record.setMetanoPropriPozzi(intValue);
		try
		{
			value = jTextFieldAltreFonti.getText();
			intValue = new BigInteger(value);
		} catch (NumberFormatException e)
		{
			intValue = BigInteger.ZERO;
		}
		record.setMetanoAltreFonti(intValue);
		try
		{
			value = jTextFieldMetanoExtraUE.getText();
			intValue = new BigInteger(value);
		} catch (NumberFormatException e)
		{
			intValue = BigInteger.ZERO;
		}
		record.setMetanoFornitoreExtraUE(intValue);
		try
		{
			value = jTextFieldTotale.getText();
			intValue = new BigInteger(value);
		} catch (NumberFormatException e)
		{
			intValue = BigInteger.ZERO;
		}
		record.setTotale(intValue);
		loadRecordFromUIRistretto(record);
	}

	/**
	 * Reads the national and UE quantities, with blank becoming zero, and the two codes. Unlike
	 * the quantities, the codes are stored as the raw field text, so an empty field stores an
	 * empty string rather than null.
	 */
	private void loadRecordFromUIRistretto(MetanoIntrodottoInDepositiFiscali record)
	{
		String value = null;
		BigInteger intValue = null;
		try
		{
			value = jTextFieldMetanoNaz.getText();
			intValue = new BigInteger(value);
		} catch (NumberFormatException e)
		{
			intValue = BigInteger.ZERO;
		}
		record.setMetanoFornitoreNazionale(intValue);
		try
		{
			value = jTextFieldMetanoUE.getText();
			intValue = new BigInteger(value);
		} catch (NumberFormatException e)
		{
			intValue = BigInteger.ZERO;
		}
		record.setMetanoFornitoreUE(intValue);
		value = jTextFieldCodAccisaNaz.getText();
		record.setCodiceAccisaFornitoreNazionale(value);
		value = jTextFieldCodAccisaUE.getText();
		record.setCodiceAccisaFornitoreUE(value);
		
	}

	/**
	 * Blanks all eight editing fields and makes all of them visible again. Callers that need the
	 * restricted layout hide the fields afterwards.
	 */
	private void clearFields()
	{
		jTextFieldMetanoProprio.setText("");
		jTextFieldAltreFonti.setText("");
		jTextFieldCodAccisaNaz.setText("");
		jTextFieldMetanoNaz.setText("");
		jTextFieldCodAccisaUE.setText("");
		jTextFieldMetanoUE.setText("");
		jTextFieldMetanoExtraUE.setText("");
		jTextFieldTotale.setText("");
		showHideFields(0);
	}

	/**
	 * Only row 0 shows the propri pozzi, altre fonti, extra UE and totale fields. Any other value,
	 * including -1, hides them, so only the national and UE columns stay editable.
	 */
	private void showHideFields(int selectedRow)
	{
		if (selectedRow == 0)
		{
			jTextFieldMetanoProprio.setVisible(true);
			jTextFieldAltreFonti.setVisible(true);
			jTextFieldMetanoExtraUE.setVisible(true);
			jTextFieldTotale.setVisible(true);
		} else
		{
			jTextFieldMetanoProprio.setVisible(false);
			jTextFieldAltreFonti.setVisible(false);
			jTextFieldMetanoExtraUE.setVisible(false);
			jTextFieldTotale.setVisible(false);
		}
	}

	/**
	 * Updates follow exactly the same field rules as inserts.
	 */
	private boolean validateUpdate()
	{
		return validateInsert();
	}

	/**
	 * Checks, in order: the national code, when present, passes validateCodAccisaNaz; the national
	 * code and quantity are both present or both absent; the national code differs from the
	 * declarant's own code; the UE code and quantity are both present or both absent. The first
	 * failure shows its message and stops the checks.
	 */
	private boolean validateInsert()
	{
		boolean isOk = true;
		String codice = StringUtil.nullify(jTextFieldCodAccisaNaz.getText());
		String valore = null;
		if (codice != null)
		{
			isOk = validateCodAccisaNaz();
		}
		if (isOk)
		{
			valore = StringUtil.nullify(jTextFieldMetanoNaz.getText());
			// The XOR is true when exactly one of code and quantity is filled. For example, a code
			// with a blank quantity is rejected, while both blank or both filled pass.
			if (codice == null ^ valore == null)
			{
				JOptionPane.showMessageDialog(this, "Il codice accisa nazionale ed i consumi relativi devono essere entrambi presenti o assenti", "Attenzione", JOptionPane.WARNING_MESSAGE);
				isOk = false;
			}
		}
		if (isOk)
		{
			// This check runs even when the national code field is blank, comparing the raw field
			// text.
			isOk = compareAccisaDic();
		}
		if (isOk)
		{
			codice = StringUtil.nullify(jTextFieldCodAccisaUE.getText());
			if (codice != null)
			{
				isOk = true;
			}
		}
		if (isOk)
		{
			valore = StringUtil.nullify(jTextFieldMetanoUE.getText());
			// Here codice holds the UE code read just above, so the pairing rule is applied to the
			// UE code and the UE quantity.
			if (codice == null ^ valore == null)
			{
				JOptionPane.showMessageDialog(this, "Il codice accisa UE ed i consumi relativi devono essere entrambi presenti o assenti", "Attenzione", JOptionPane.WARNING_MESSAGE);
				isOk = false;
			}
		}
		return isOk;
	}

	/**
	 * Rejects a UE code shorter than 20 characters. This matches the 20-character document
	 * installed on the UE code field.
	 */
	@SuppressWarnings("unused")
	private boolean validateCodAccisaUE()
	{
		boolean isOk = true;
		int valore = jTextFieldCodAccisaUE.getText().length();
		if (valore < 20)
		{
			JOptionPane.showMessageDialog(this, "Il codice accisa UE deve essere 20 caratteri", "Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Compares the national code text with the code on the prospect's frontespizio and rejects the
	 * entry when they are equal.
	 */
	private boolean compareAccisaDic()
	{
		boolean isOk = true;
		Frontespizio frontespizio = prospettoConsumo.getFrontespizio();
		if (frontespizio.getCodiceAccisa().equals(jTextFieldCodAccisaNaz.getText()))
		{
			JOptionPane.showMessageDialog(this, "I codici accisa deve essere diverso da quello corrente", "Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Requires at least 9 characters, matching the 9-character document on the field, and only
	 * then asks Validator.isCodiceDittaForMetano. The format check therefore never runs on a short
	 * code, and only one message is shown.
	 */
	private boolean validateCodAccisaNaz()
	{
		boolean isOk = true;
		String codice = jTextFieldCodAccisaNaz.getText();
		int valore = codice.length();
		if (valore < 9)
		{
			JOptionPane.showMessageDialog(this, "Il codice accisa Nazionale deve essere 9 caratteri\n", "Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;
		}
		if (isOk && !Validator.isCodiceDittaForMetano(codice))
		{
			JOptionPane.showMessageDialog(this, "Il codice accisa non è valido", "Attenzione", JOptionPane.WARNING_MESSAGE);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		// The getters create each component on first call and return the same instance afterwards.
		// The content pane pulls in the four panels and the two bottom buttons this way.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// The second setLayout replaces the first, so the content pane is laid out by
			// FullScreenLayoutManager.
			jContentPane.setLayout(null);
			jContentPane
					.setLayout(FullScreenLayoutManager.getInstance());
			jContentPane.add(getJPanelIntestazione(), null);
			jContentPane.add(getJPanelPuntiImmissione(), null);
			jContentPane.add(getJPanelQuantita(), null);
			jContentPane.add(getJPanelTotali(), null);
			jContentPane.add(getJButtonConferma(), null);
			jContentPane.add(getJButtonChiudi(), null);
			jContentPane.setBackground(Color.lightGray);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanelIntestazione
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelIntestazione()
	{
		if (jPanelIntestazione == null) {
			jPanelIntestazione = new JPanel();
			jPanelIntestazione
					.setLayout(FullScreenLayoutManager.getInstance());
			// Here the order is reversed, so the header panel ends with a null layout and its
			// labels are placed only by their setBounds values.
			jPanelIntestazione.setLayout(null);
			jPanelIntestazione.add(getJLabelMese(), null);
			jPanelIntestazione.add(getJLabelNomeQuadro(), null);
			jPanelIntestazione.add(getJLabelTitoloQuadro(), null);
			jPanelIntestazione.setBounds(0, 2, 793, 49);
			jPanelIntestazione.setBackground(Color.lightGray);
			jPanelIntestazione.setBorder(BorderFactory.createLineBorder(
					Color.black, 0));
		}
		return jPanelIntestazione;
	}

	/**
	 * This method initializes jLabelMese
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelMese()
	{
		if (jLabelMese == null) {
			jLabelMese = new JLabel();
			jLabelMese.setBounds(544, 4, 246, 20);
			jLabelMese.setText("");
			jLabelMese.setBackground(Color.lightGray);
			jLabelMese.setHorizontalAlignment(JLabel.RIGHT);
		}
		return jLabelMese;
	}

	/**
	 * This method initializes jLabelNomeQuadro
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelNomeQuadro()
	{
		if (jLabelNomeQuadro == null) {
			jLabelNomeQuadro = new JLabel();
			jLabelNomeQuadro.setBounds(544, 23, 248, 24);
			jLabelNomeQuadro.setText("");
			jLabelNomeQuadro.setBackground(Color.lightGray);
			jLabelNomeQuadro.setFont(new Font("Dialog", Font.BOLD, 12));
			jLabelNomeQuadro.setHorizontalAlignment(JLabel.RIGHT);
		}
		return jLabelNomeQuadro;
	}

	/**
	 * This method initializes jLabelTitoloQuadro
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelTitoloQuadro()
	{
		if (jLabelTitoloQuadro == null) {
			jLabelTitoloQuadro = new JLabel();
			jLabelTitoloQuadro.setBounds(0, 29, 126, 19);
			jLabelTitoloQuadro.setText("");
			jLabelTitoloQuadro.setHorizontalAlignment(JLabel.LEFT);
			jLabelTitoloQuadro.setFont(new Font("Dialog", Font.BOLD, 18));
		}
		return jLabelTitoloQuadro;
	}

	/**
	 * This method initializes jPanelPuntiImmissione
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelPuntiImmissione()
	{
		if (jPanelPuntiImmissione == null) {
			jPanelPuntiImmissione = new JPanel();
			jPanelPuntiImmissione.setLayout(null);
			jPanelPuntiImmissione
					.setLayout(FullScreenLayoutManager.getInstance());
			jPanelPuntiImmissione.add(getJButtonNuovoPI(), null);
			jPanelPuntiImmissione.add(getJButtonEliminaPI(), null);
			jPanelPuntiImmissione.add(getJButtonModificaPI(), null);
			jPanelPuntiImmissione.add(getJScrollPane(), null);
			jPanelPuntiImmissione.setBounds(1, 51, 791, 121);
			jPanelPuntiImmissione.setBorder(BorderFactory.createTitledBorder(
					null, "Punti di Immissione",
					javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
					javax.swing.border.TitledBorder.DEFAULT_POSITION, null,
					null));
		}
		return jPanelPuntiImmissione;
	}

	/**
	 * This method initializes jButtonNuovoPI
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonNuovoPI()
	{
		if (jButtonNuovoPI == null) {
			jButtonNuovoPI = new JButton();
			jButtonNuovoPI.setBounds(656, 21, 83, 27);
			jButtonNuovoPI.setText("Nuovo");
			jButtonNuovoPI.addActionListener(this);
		}
		return jButtonNuovoPI;
	}

	/**
	 * This method initializes jButtonEliminaPI
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonEliminaPI()
	{
		if (jButtonEliminaPI == null) {
			jButtonEliminaPI = new JButton();
			jButtonEliminaPI.setBounds(656, 51, 83, 27);
			jButtonEliminaPI.setText("Elimina");
			jButtonEliminaPI.addActionListener(this);
		}
		return jButtonEliminaPI;
	}

	/**
	 * This method initializes jPanelQuantita
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelQuantita()
	{
		if (jPanelQuantita == null) {
			jPanelQuantita = new JPanel();
			jPanelQuantita.setLayout(null);
			jPanelQuantita
					.setLayout(FullScreenLayoutManager.getInstance());
			jPanelQuantita.add(getJTextFieldMetanoProprio(), null);
			jPanelQuantita.add(getJTextFieldAltreFonti(), null);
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
			jPanelQuantita.add(getJLabel5(), null);
			jPanelQuantita.add(getJLabel10(), null);
			jPanelQuantita.add(getJLabel11(), null);
			jPanelQuantita.add(getJLabel12(), null);
			jPanelQuantita.add(getJLabel13(), null);
			jPanelQuantita.add(getJLabel14(), null);
			jPanelQuantita.add(getJLabel15(), null);
			jPanelQuantita.add(getJLabel16(), null);
			jPanelQuantita.add(getJScrollPane1(), null);
			jPanelQuantita.add(getJLabel6(), null);
			jPanelQuantita.setBounds(1, 174, 791, 302);
			jPanelQuantita.setBorder(BorderFactory.createTitledBorder(null,
					"Quantità",
					javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
					javax.swing.border.TitledBorder.DEFAULT_POSITION, null,
					null));
		}
		return jPanelQuantita;
	}

	/**
	 * This method initializes jTextFieldMetanoProprio
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldMetanoProprio()
	{
		if (jTextFieldMetanoProprio == null) {
			jTextFieldMetanoProprio = new JTextField();
			jTextFieldMetanoProprio.setBounds(new Rectangle(3, 242, 98, 19));
			jTextFieldMetanoProprio.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldMetanoProprio;
	}

	/**
	 * This method initializes jTextFieldAltreFonti
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldAltreFonti()
	{
		if (jTextFieldAltreFonti == null) {
			jTextFieldAltreFonti = new JTextField();
			jTextFieldAltreFonti.setBounds(100, 242, 97, 19);
			jTextFieldAltreFonti.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldAltreFonti;
	}

	/**
	 * This method initializes jTextFieldCodAccisaNaz
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldCodAccisaNaz()
	{
		if (jTextFieldCodAccisaNaz == null) {
			jTextFieldCodAccisaNaz = new JTextField();
			jTextFieldCodAccisaNaz.setBounds(197, 242, 96, 19);
			// Registered in initialize for focus events, so leaving this field also recomputes the
			// row total, although the code is not part of the sum.
			jTextFieldCodAccisaNaz.setDocument(new StringDocument(9));
		}
		return jTextFieldCodAccisaNaz;
	}

	/**
	 * This method initializes jTextFieldMetanoNaz
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldMetanoNaz()
	{
		if (jTextFieldMetanoNaz == null) {
			jTextFieldMetanoNaz = new JTextField();
			jTextFieldMetanoNaz.setBounds(293, 242, 98, 19);
			jTextFieldMetanoNaz.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldMetanoNaz;
	}

	/**
	 * This method initializes jTextFieldCodAccisaUE
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldCodAccisaUE()
	{
		if (jTextFieldCodAccisaUE == null) {
			jTextFieldCodAccisaUE = new JTextField();
			jTextFieldCodAccisaUE.setBounds(390, 242, 97, 19);
			jTextFieldCodAccisaUE.setDocument(new StringDocument(20));
		}
		return jTextFieldCodAccisaUE;
	}

	/**
	 * This method initializes jTextFieldMetanoUE
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldMetanoUE()
	{
		if (jTextFieldMetanoUE == null) {
			jTextFieldMetanoUE = new JTextField();
			jTextFieldMetanoUE.setBounds(487, 242, 97, 19);
			jTextFieldMetanoUE.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldMetanoUE;
	}

	/**
	 * This method initializes jTextFieldMetanoExtraUE
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldMetanoExtraUE()
	{
		if (jTextFieldMetanoExtraUE == null) {
			jTextFieldMetanoExtraUE = new JTextField();
			jTextFieldMetanoExtraUE.setBounds(584, 242, 97, 19);
			jTextFieldMetanoExtraUE.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldMetanoExtraUE;
	}

	/**
	 * This method initializes jTextFieldTotale
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTotale()
	{
		if (jTextFieldTotale == null) {
			jTextFieldTotale = new JTextField();
			jTextFieldTotale.setBounds(681, 242, 98, 19);
			jTextFieldTotale.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldTotale;
	}

	/**
	 * This method initializes jButtonElimina
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonElimina()
	{
		if (jButtonElimina == null) {
			jButtonElimina = new JButton();
			jButtonElimina.setBounds(694, 267, 83, 27);
			jButtonElimina.setText("Elimina");
			jButtonElimina.addActionListener(this);
			// Row Elimina and Modifica start disabled. mostraQuantita enables them only while the
			// selected point has at least one record.
			jButtonElimina.setEnabled(false);
		}
		return jButtonElimina;
	}

	/**
	 * This method initializes jButtonModifica
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonModifica()
	{
		if (jButtonModifica == null) {
			jButtonModifica = new JButton();
			jButtonModifica.setBounds(607, 267, 83, 27);
			jButtonModifica.setText("Modifica");
			jButtonModifica.addActionListener(this);
			jButtonModifica.setEnabled(false);
		}
		return jButtonModifica;
	}

	/**
	 * This method initializes jButtonInserisci
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonInserisci()
	{
		if (jButtonInserisci == null) {
			jButtonInserisci = new JButton();
			jButtonInserisci.setBounds(520, 267, 83, 27);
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
	private JPanel getJPanelTotali()
	{
		if (jPanelTotali == null) {
			jPanelTotali = new JPanel();
			jPanelTotali.setLayout(null);
			jPanelTotali
					.setLayout(FullScreenLayoutManager.getInstance());
			jPanelTotali.add(getJTextFieldTotMetanoProprio(), null);
			jPanelTotali.add(getJTextFieldTotAltreFonti(), null);
			jPanelTotali.add(getJTextFieldTotMetanoNaz(), null);
			jPanelTotali.add(getJTextFieldTotMetanoUE(), null);
			jPanelTotali.add(getJTextFieldTotMetanoExtraUE(), null);
			jPanelTotali.add(getJTextFieldTotTotale(), null);
			jPanelTotali.setBounds(2, 477, 792, 45);
			jPanelTotali.setBackground(Color.lightGray);
			jPanelTotali.setBorder(BorderFactory.createTitledBorder(null,
					"Totali",
					javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
					javax.swing.border.TitledBorder.DEFAULT_POSITION, null,
					null));
		}
		return jPanelTotali;
	}

	/**
	 * This method initializes jTextFieldTotMetanoProprio
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTotMetanoProprio()
	{
		if (jTextFieldTotMetanoProprio == null) {
			jTextFieldTotMetanoProprio = new JTextField();
			jTextFieldTotMetanoProprio.setBounds(3, 17, 98, 19);
			jTextFieldTotMetanoProprio.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldTotMetanoProprio;
	}

	/**
	 * This method initializes jTextFieldTotAltreFonti
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTotAltreFonti()
	{
		if (jTextFieldTotAltreFonti == null) {
			jTextFieldTotAltreFonti = new JTextField();
			jTextFieldTotAltreFonti.setBounds(100, 17, 97, 19);
			jTextFieldTotAltreFonti.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldTotAltreFonti;
	}

	/**
	 * This method initializes jTextFieldTotMetanoNaz
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTotMetanoNaz()
	{
		if (jTextFieldTotMetanoNaz == null) {
			jTextFieldTotMetanoNaz = new JTextField();
			jTextFieldTotMetanoNaz.setBounds(293, 17, 98, 19);
			jTextFieldTotMetanoNaz.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldTotMetanoNaz;
	}

	/**
	 * This method initializes jTextFieldTotMetanoUE
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTotMetanoUE()
	{
		if (jTextFieldTotMetanoUE == null) {
			jTextFieldTotMetanoUE = new JTextField();
			jTextFieldTotMetanoUE.setBounds(487, 17, 97, 19);
			jTextFieldTotMetanoUE.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldTotMetanoUE;
	}

	/**
	 * This method initializes jTextFieldTotMetanoExtraUE
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTotMetanoExtraUE()
	{
		if (jTextFieldTotMetanoExtraUE == null) {
			jTextFieldTotMetanoExtraUE = new JTextField();
			jTextFieldTotMetanoExtraUE.setBounds(584, 17, 97, 19);
			jTextFieldTotMetanoExtraUE.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldTotMetanoExtraUE;
	}

	/**
	 * This method initializes jTextFieldTotTotale
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTotTotale()
	{
		if (jTextFieldTotTotale == null) {
			jTextFieldTotTotale = new JTextField();
			jTextFieldTotTotale.setBounds(681, 17, 98, 19);
			jTextFieldTotTotale.setDocument(new BigIntegerDocument(13));
		}
		return jTextFieldTotTotale;
	}

	/**
	 * This method initializes jButtonConferma
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonConferma()
	{
		if (jButtonConferma == null) {
			jButtonConferma = new JButton();
			jButtonConferma.setBounds(7, 526, 90, 26);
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
	private JButton getJButtonChiudi()
	{
		if (jButtonChiudi == null) {
			jButtonChiudi = new JButton();
			jButtonChiudi.setBounds(105, 526, 90, 26);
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
	private JLabel getJLabel7()
	{
		if (jLabel7 == null) {
			jLabel7 = new JLabel();
			jLabel7.setBounds(197, 203, 192, 18);
			jLabel7.setText("NAZIONALI");
			jLabel7.setHorizontalAlignment(JLabel.CENTER);
			jLabel7.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
		}
		return jLabel7;
	}

	/**
	 * This method initializes jLabel8
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel8()
	{
		if (jLabel8 == null) {
			jLabel8 = new JLabel();
			jLabel8.setBounds(390, 203, 193, 18);
			jLabel8.setText("UE");
			jLabel8.setVerticalAlignment(JLabel.TOP);
			jLabel8.setHorizontalAlignment(JLabel.CENTER);
			jLabel8.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
		}
		return jLabel8;
	}

	/**
	 * This method initializes jLabel9
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel9()
	{
		if (jLabel9 == null) {
			jLabel9 = new JLabel();
			jLabel9.setBounds(584, 203, 96, 18);
			jLabel9.setText("EXTRA UE");
			jLabel9.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabel9.setHorizontalAlignment(JLabel.CENTER);
			jLabel9.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabel9;
	}

	/**
	 * This method initializes jLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel()
	{
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setBounds(2, 216, 98, 10);
			jLabel.setText("Proveniente");
			jLabel.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel;
	}

	/**
	 * This method initializes jLabel4
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel4()
	{
		if (jLabel4 == null) {
			jLabel4 = new JLabel();
			jLabel4.setBounds(2, 230, 98, 10);
			jLabel4.setText("da propri pozzi");
			jLabel4.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel4;
	}

	/**
	 * This method initializes jLabel5
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel5()
	{
		if (jLabel5 == null) {
			jLabel5 = new JLabel();
			jLabel5.setBounds(101, 216, 97, 10);
			jLabel5.setText("Proveniente");
			jLabel5.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel5;
	}

	/**
	 * This method initializes jLabel10
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel10()
	{
		if (jLabel10 == null) {
			jLabel10 = new JLabel();
			jLabel10.setBounds(101, 230, 97, 10);
			jLabel10.setText("da altre fonti");
			jLabel10.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel10;
	}

	/**
	 * This method initializes jLabel11
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel11()
	{
		if (jLabel11 == null) {
			jLabel11 = new JLabel();
			jLabel11.setBounds(197, 182, 483, 20);
			jLabel11.setText("PROVENIENTE DA ALTRI FORNITORI");
			jLabel11.setHorizontalAlignment(JLabel.CENTER);
			jLabel11.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
		}
		return jLabel11;
	}

	/**
	 * This method initializes jLabel12
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel12()
	{
		if (jLabel12 == null) {
			jLabel12 = new JLabel();
			jLabel12.setBounds(197, 230, 96, 10);
			jLabel12.setText("Codice accisa/ditta");
			jLabel12.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel12;
	}

	/**
	 * This method initializes jLabel13
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel13()
	{
		if (jLabel13 == null) {
			jLabel13 = new JLabel();
			jLabel13.setBounds(293, 230, 98, 10);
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
	private JLabel getJLabel14()
	{
		if (jLabel14 == null) {
			jLabel14 = new JLabel();
			jLabel14.setBounds(390, 230, 97, 10);
			jLabel14.setText("Codice accisa/ditta");
			jLabel14.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel14;
	}

	/**
	 * This method initializes jLabel15
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel15()
	{
		if (jLabel15 == null) {
			jLabel15 = new JLabel();
			jLabel15.setBounds(487, 230, 97, 10);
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
	private JLabel getJLabel16()
	{
		if (jLabel16 == null) {
			jLabel16 = new JLabel();
			jLabel16.setBounds(584, 230, 97, 10);
			jLabel16.setText("Metri cubi");
			jLabel16.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel16;
	}

	/**
	 * Returns NO_OPTION without asking when nothing has changed. Otherwise it returns the user's
	 * YES, NO or CANCEL choice, or CLOSED_OPTION if the prompt is dismissed, which doClose treats
	 * like Cancel.
	 */
	private int validateExitText()
	{
		int retvalue = JOptionPane.NO_OPTION;
		if (flagModifica) {
			retvalue = JOptionPane.showConfirmDialog(this,
					"Le modifiche effettutate verranno perse. Vuoi salvare le modifiche?", "",
					JOptionPane.YES_NO_CANCEL_OPTION);
		}
		return retvalue;
	}

	/**
	 * This method initializes jTableDettaglio
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getJTableDettaglio()
	{
		// Single selection means getSelectedRow identifies the one row every handler edits.
		// Registering this dialog as listener makes every selection change reload the editing
		// fields.
		if (jTableDettaglio == null) {
			jTableDettaglio = new JTable();
			jTableDettaglio.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTableDettaglio.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTableDettaglio.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTableDettaglio.getSelectionModel().addListSelectionListener(this);
		}
		return jTableDettaglio;
	}

	/**
	 * This method initializes jScrollPane1
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane1()
	{
		if (jScrollPane1 == null) {
			jScrollPane1 = new JScrollPane();
			// This scroll pane holds the detail table, while jScrollPane holds the points table.
			jScrollPane1.setBounds(7, 17, 777, 158);
			jScrollPane1.setViewportView(getJTableDettaglio());
		}
		return jScrollPane1;
	}

	/**
	 * This method initializes jTablePuntiDiImmissione
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getJTablePuntiDiImmissione()
	{
		if (jTablePuntiDiImmissione == null) {
			jTablePuntiDiImmissione = new JTable();
			jTablePuntiDiImmissione.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTablePuntiDiImmissione.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTablePuntiDiImmissione.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Selection changes on the points table drive mostraQuantita. plot also relies on
			// them, since selecting each row in turn swaps the detail table.
			jTablePuntiDiImmissione.getSelectionModel().addListSelectionListener(this);
		}
		return jTablePuntiDiImmissione;
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane()
	{
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			// This scroll pane holds the points table, and it is the one prepareValues and plot
			// pass to TableUtil and PdfBuilder.
			jScrollPane.setBounds(6, 20, 637, 92);
			jScrollPane.setViewportView(getJTablePuntiDiImmissione());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jLabel6
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel6()
	{
		if (jLabel6 == null) {
			jLabel6 = new JLabel();
			jLabel6.setBounds(681, 230, 98, 10);
			jLabel6.setText("TOTALE");
			jLabel6.setHorizontalAlignment(JLabel.CENTER);
		}
		return jLabel6;
	}

	/**
	 * This method initializes jButtonModificaPI	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonModificaPI() {
		// Edits the selected injection point's location through doUpdatePI. The other two point
		// buttons share its column above it.
		if (jButtonModificaPI == null) {
			jButtonModificaPI = new JButton();
			jButtonModificaPI.setBounds(656, 81, 83, 27);
			jButtonModificaPI.setText("Modifica");
			jButtonModificaPI.addActionListener(this);
		}
		return jButtonModificaPI;
	}


}
