/*
 * Edits, in a modal Swing dialog, one province's billing-adjustment records of a consumption
 * prospect, each table row holding a detail record and a total record. prepareValues filters the
 * prospect's records for the quadro's record types and selected parameters and loads them into the
 * table model. Selecting a row fills the edit fields, the buttons write the fields back into that
 * row's records or add a child record, and Conferma replaces every record of the province in the
 * prospect with the model's lists. prepareValues must run before the dialog is used, because every
 * handler reads the prospect, quadro and province it stores and casts the table model it installs.
 * plot writes the header labels and the table to a PDF.
 */
package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.metano.model.MetanoRettificheFatturazione;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Parametri;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.metano.ui.tablemodel.MetanoRettificheFatturazioneTM;
import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.pdf.PdfPrintable;
import it.zallavo.dogane.accise.ui.FullScreenLayoutManager;
import it.zallavo.dogane.accise.ui.RealDim;
import it.zallavo.dogane.accise.ui.TableUtil;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;
import it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog;
import it.zallavo.dogane.accise.ui.validation.BigDecimalDocument;
import it.zallavo.dogane.accise.ui.validation.BigIntegerDocument;
import it.zallavo.dogane.accise.ui.validation.SignedBigDecimalDocument;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
 * One instance receives the action events of all five buttons and the list-selection events of the
 * table's selection model, telling them apart by event source.
 */
public class MetanoRettificheFatturazioneDialog extends JDialog implements ActionListener, ListSelectionListener, QuadroDialog, PdfPrintable
{

	private javax.swing.JPanel	jContentPane			= null;

	private JPanel				jPanel					= null;

	private JLabel				jLabelNomeQuadro		= null;

	private JLabel				jLblProvincia			= null;

	private JLabel				jLabelTitoloQuadro		= null;

	private JPanel				jPanel1					= null;

	private JLabel				jLblUbicazione			= null;

	private JLabel				jLblQuantita			= null;

	private JLabel				jLblAliquota			= null;

	private JLabel				jLblImporto				= null;

	private JLabel				jLblTotale				= null;

	private JComboBox<String>	jCbUbicazione			= null;

	private JComboBox<String>	jCbSegno				= null;

	private JTextField			jTxtImporto				= null;

	private JTextField			jTxtAliquota			= null;

	private JTextField			jTxtQuantita			= null;

	private JButton				jBtElimina				= null;

	private JButton				jBtImposta				= null;

	private JButton				jBtConferma				= null;

	private JButton				jBtChiudi				= null;

	private JScrollPane			jScrollPane				= null;

	private JTable				jTable					= null;

	private JTextField			jTxtTotale				= null;

	private JLabel				jLblTotale1				= null;

	private JLabel				jLblSegno				= null;

	/**
	 * Set by prepareValues; it supplies the records to edit, and doConfirm writes the edited lists
	 * back into it.
	 */
	private ProspettoConsumo	prospettoConsumo		= null;

	private Quadro				quadro					= null;

	/**
	 * Province from the quadro's selected parameters; its code is the key doConfirm uses to drop
	 * the old records, and the default province loadRecordFromUI writes into new records.
	 */
	private TipoProvincia		tipoProvincia			= null;

	/**
	 * Set true by every insert, update and delete; doClose asks whether to save only when it is
	 * true, and nothing in this class resets it to false.
	 */
	private boolean				flagModifica			= false;

	/**
	 * Location choices; loadFieldsForEditing selects the stored value after trimming it, so stored
	 * values must equal one of these once trimmed.
	 */
	private String[]			lblUbicazioni			= {"C", "M"};

	/**
	 * Index 0 is the positive sign and index 1 the negative one; loadRecordFromUI compares the
	 * selection against the literals "DEBITO" and "CREDITO", so these entries must keep that
	 * spelling.
	 */
	private String[]			lblSegno				= {"DEBITO", "CREDITO"};

	public static final int[]	identifiers				= {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

	/**
	 * Shown only while the selected row's detail record has progRecordUso 1, since doInsertSon
	 * reads that record without a null check.
	 */
	private JButton				jButtonInserisci		= null;

	/**
	 * Builds the dialog with the given quadro name and title
	 */
	public MetanoRettificheFatturazioneDialog(Frame frame, String description, String secondDescription)
	{
		// The true argument makes the dialog modal, so showing it blocks the caller until doClose
		// or doConfirm hides it.
		super(frame, "Metano Rettifiche Fatturazione ", true);
		initialize();
		// The labels exist only after initialize has built the content pane, so the texts are set
		// after that call.
		getJLabelNomeQuadro().setText(description);
		getJLabelTitoloQuadro().setText(secondDescription);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{
		this.setSize(800, 600);
		// Replaces the plain 800 by 600 size set just above with the same size scaled through
		// RealDim.
		this.setSize(RealDim.getAbsoluteXValue(800), RealDim.getAbsoluteYValue(600));
		this.setContentPane(getJContentPane());
		this.setLocation(0, 0);
		this.setResizable(false);
		this.setModal(true);
		// jTable is not null here only because setContentPane's argument, built by
		// getJContentPane, created it through getJPanel1, getJScrollPane and getJTable; moving
		// this before the content pane is set would throw a NullPointerException.
		jTable.clearSelection();
		// The title-bar close button does nothing, so the dialog is hidden only by doClose or
		// doConfirm, and unsaved edits always pass through the save prompt.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}

	public void prepareValues(Prospect prospect, GestoreQuadro gestoreQuadro)
	{
		// Both casts throw ClassCastException if the caller passes another Prospect or
		// GestoreQuadro implementation.
		this.prospettoConsumo = (ProspettoConsumo) prospect;
		this.quadro = (Quadro) gestoreQuadro;

		List lista = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());

		Parametri parametriSelezionati = (Parametri) quadro.getParameter();
		tipoProvincia = parametriSelezionati.getProvincia();
		getJLblProvincia().setText(new StringBuffer("Provincia di: ").append(tipoProvincia.getDescrizione()).toString());
		// Narrows the full list to the records matching the selected parameters, so the table
		// shows only this province's rows.
		lista = Quadro.getListaRecordParametrizzato(lista, parametriSelezionati, quadro);

		MetanoRettificheFatturazioneTM model = new MetanoRettificheFatturazioneTM(lista);
		jTable.setModel(model);

		// Selecting row 0 fires valueChanged, which loads that row's values and sets which fields
		// are enabled before the user touches anything.
		jTable.getSelectionModel().setSelectionInterval(0, 0);
		TableUtil.redimTable(jTable, jScrollPane);
	}

	/**
	 * @see it.zallavo.dogane.accise.pdf.PdfPrintable#plot
	 */
	public void plot(PdfBuilder pdfBuilder)
	{
		// The title goes in its own command block, apart from the header block below that precedes
		// the table.
		pdfBuilder.startCommandBlock();

		// scrivo il nome del quadro
		pdfBuilder.writeCenteredLabel(this.getTitle(), 14);
		pdfBuilder.moveYPen(50f);

		pdfBuilder.endCommandBlock();

		pdfBuilder.startDefineTableHeader();
		pdfBuilder.setXPen(30f); // inizio sx
		pdfBuilder.writeLeftLabel(jLblProvincia.getText(), 12);
		pdfBuilder.moveYPen(10f);
		pdfBuilder.writeLeftLabel(jLabelNomeQuadro.getText(), 12);
		// The negative move takes the pen back above the previous 10-point advance, so the title
		// is written at the right on about the same line as the quadro name rather than below it.
		pdfBuilder.moveYPen(-14f);
		pdfBuilder.writeRightLabel(jLabelTitoloQuadro.getText(), 12);
		pdfBuilder.moveYPen(10f);
		pdfBuilder.endDefineTableHeader();

		// The table is written from the live JTable and scroll pane, so the PDF shows the rows as
		// currently edited, including unconfirmed changes.
		pdfBuilder.writeTable(this, jTable, jScrollPane);
		pdfBuilder.moveYPen(10f);
	}

	public void actionPerformed(ActionEvent event)
	{
		try
		{
			// Any exception from a handler, such as a NumberFormatException from an unparsable
			// field or a CloneNotSupportedException from doUpdate, lands in the catch below as a
			// warning message, and the dialog stays open.
			if (event.getSource() == jBtChiudi)
				doClose();
			else if (event.getSource() == jBtConferma)
				doConfirm();
			else if (event.getSource() == jBtElimina)
				doDelete();
			else if (event.getSource() == jBtImposta)
				doUpdate();
			else if (event.getSource() == getJButtonInserisci())
				doInsertSon();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.getMessage(), "Attenzione", JOptionPane.WARNING_MESSAGE);
		}
	}

	private int validateExitText()
	{
		// With no changes the method answers NO_OPTION without asking, which makes doClose hide
		// the dialog at once.
		int retvalue = JOptionPane.NO_OPTION;
		if (flagModifica)
		{
			retvalue = JOptionPane.showConfirmDialog(this, "Le modifiche effettutate verranno perse. Vuoi salvare le modifiche?", "", JOptionPane.YES_NO_CANCEL_OPTION);
		}
		return retvalue;
	}

	private void doClose()
	{
		int val = validateExitText();

		// YES saves and hides through doConfirm, NO hides and discards; CANCEL or closing the
		// prompt (CLOSED_OPTION) matches neither branch and leaves the dialog open.
		if (val == JOptionPane.YES_OPTION)
			doConfirm();
		else if (val == JOptionPane.NO_OPTION)
			this.setVisible(false);
	}

	private void doConfirm()
	{
		MetanoRettificheFatturazioneTM model = (MetanoRettificheFatturazioneTM) jTable.getModel();
		List listaQuadroXParametri = model.getRecords();

		List listaQuadroXParametriTotali = model.getRecordsTotali();
		// The quadro is flagged empty only when both the detail list and the totals list are
		// empty.
		if (listaQuadroXParametri.size() <= 0 && listaQuadroXParametriTotali.size() <= 0)
			quadro.setEmpty(true);
		else
			quadro.setEmpty(false);

		// prendo la lista completa nel prospetto poi elimino i vecchi record relativi
		// a questa provincia se esistono e aggiungo in coda i nuovi
		List listaQuadroCompleta = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
		// The full list is taken from the prospect rather than from the table because it also
		// holds other provinces' records, which must survive; each element is cast, so every
		// record of these types must be a MetanoRettificheFatturazione.
		Iterator it = listaQuadroCompleta.iterator();
		while (it.hasNext())
		{
			MetanoRettificheFatturazione record = (MetanoRettificheFatturazione) it.next();
			// Removal has to come before the addAll calls below, otherwise the newly added records
			// of this province would be removed as well.
			if (record.getProvincia().equals(tipoProvincia.getCodice()))
				it.remove();
		}

		// ora aggiungo i nuovi record alla lista completa
		listaQuadroCompleta.addAll(listaQuadroXParametri);

		// ora aggiungo i totali sui record provinciali
		listaQuadroCompleta.addAll(listaQuadroXParametriTotali);

		// Written back explicitly so the prospect holds the new list whether or not getListaQuadro
		// returned its own internal list.
		prospettoConsumo.setListaQuadro(listaQuadroCompleta, quadro.getTipiRecord());

		this.setVisible(false);
	}

	/**
	 * Reached only from doUpdate when the selected row has neither a detail nor a total record; it
	 * creates both, and because its else branch goes to doUpdate only in the opposite case, the
	 * two never call each other in a loop.
	 */
	private void doInsert() throws java.lang.CloneNotSupportedException
	{
		MetanoRettificheFatturazioneTM model = (MetanoRettificheFatturazioneTM) jTable.getModel();
		int selectedRow = jTable.getSelectedRow();

		if (selectedRow != -1)
		{
			MetanoRettificheFatturazione record = model.getRecord(selectedRow);
			MetanoRettificheFatturazione recordTotale = model.getRecordTotale(selectedRow);

			if (record == null && recordTotale == null)
			{
				// Alla conferma inserisco la riga con progressivo 1
				record = MetanoRettificheFatturazione.getNewObject(prospettoConsumo);
				recordTotale = MetanoRettificheFatturazione.getNewObject(prospettoConsumo);
				record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
				// The new detail record gets progRecordUso 1 and its total gets 999, the value
				// loadRecordFromUI also forces on every total record.
				record.setProgRecordUso(BigInteger.ONE);
				recordTotale.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
				recordTotale.setProgRecordUso(BigInteger.valueOf(999l));
				loadRecordFromUI(record, recordTotale, selectedRow);
				model.setRecord(selectedRow, record);
				model.setRecordTotale(selectedRow, recordTotale);

				// With progRecordUso 1 the row now shows Inserisci and the update button reads
				// Modifica.
				showHideFields(record);

				jTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
				flagModifica = true;
			}
			else
				doUpdate();
		}
		else
			JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista", "Attenzione", JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Adds a child detail record that shares the selected row's progIdentificativoUso; the button
	 * that triggers it is visible only when that row's detail record has progRecordUso 1.
	 */
	private void doInsertSon()
	{
		MetanoRettificheFatturazioneTM model = (MetanoRettificheFatturazioneTM) getJTable().getModel();
		int selectedRow = getJTable().getSelectedRow();

		if (selectedRow != -1)
		{
			MetanoRettificheFatturazione record = model.getRecord(selectedRow);

			MetanoRettificheFatturazione son = MetanoRettificheFatturazione.getNewObject(prospettoConsumo);
			son.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
			son.setProgIdentificativoUso(record.getProgIdentificativoUso());

			try
			{
				// A throwaway total is passed so the child gets no total of its own; a total typed
				// in the field is still parsed into it, so bad text there still raises an error.
				loadRecordFromUI(son, new MetanoRettificheFatturazione(), selectedRow);

				model.insertSonRecord(son);

				showHideFields(record);

				getJTable().getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
				flagModifica = true;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				JOptionPane.showMessageDialog(this, e.getMessage(), "Errore", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Rewrites the selected row from the edit fields, or creates its records through doInsert when
	 * the row has none; with no row selected it does nothing and shows no message.
	 */
	private void doUpdate() throws java.lang.CloneNotSupportedException
	{
		MetanoRettificheFatturazioneTM model = (MetanoRettificheFatturazioneTM) jTable.getModel();
		int selectedRow = jTable.getSelectedRow();

		if (selectedRow != -1)
		{
			MetanoRettificheFatturazione record = model.getRecord(selectedRow);
			MetanoRettificheFatturazione recordTotale = model.getRecordTotale(selectedRow);

			if (record == null && recordTotale == null)
				doInsert();
			else
			{
				MetanoRettificheFatturazione recordTotaleNuovo = null;
				if (recordTotale != null)
					recordTotaleNuovo = (MetanoRettificheFatturazione) recordTotale.clone();

				loadRecordFromUI(record, recordTotaleNuovo, selectedRow);
				model.setRecord(selectedRow, record);
				model.setRecordTotale(selectedRow, recordTotaleNuovo);

				// A row with no total record of its own asks the model to recompute the totals for
				// its progIdentificativoUso.
				if (recordTotaleNuovo == null)
					model.calcolaTotale(record.getProgIdentificativoUso());

				jTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
				flagModifica = true;
			}
		}
	}

	/**
	 * Sums the detail records whose progIdentificativoUso is below 8 (quantity, rate and amount)
	 * and the total records below 8 (amount), and shows the sums only when the row's progressivo
	 * is 8. Example: detail amounts 10.00 and -2.50 with totals 10.00 and -2.50 put 7.50 in both
	 * the amount and total fields.
	 */
	private void updateTot(int selectedRow)
	{
		MetanoRettificheFatturazioneTM model = (MetanoRettificheFatturazioneTM) jTable.getModel();
		Iterator it = model.getRecords().iterator();

		Iterator itTotali = model.getRecordsTotali().iterator();

		BigDecimal totaleQuantita = BigDecimal.valueOf(0);
		BigDecimal totaleAliquota = BigDecimal.valueOf(0);
		BigDecimal totaleImporto = BigDecimal.valueOf(0);
		BigDecimal totale = BigDecimal.valueOf(0);

		// Aggiorno i totali delle righe con progressivo inferiore a 8
		while (it.hasNext())
		{
			MetanoRettificheFatturazione record = (MetanoRettificheFatturazione) it.next();
			if (record.getProgIdentificativoUso().intValue() < 8)
			{
				totaleQuantita = totaleQuantita.add(new BigDecimal(record.getQuantita()));
				totaleAliquota = totaleAliquota.add(record.getAliquotaImposta());
				totaleImporto = totaleImporto.add(record.getImportoEuro());
			}
		}

		while (itTotali.hasNext())
		{
			MetanoRettificheFatturazione record = (MetanoRettificheFatturazione) itTotali.next();
			if (record.getProgIdentificativoUso().intValue() < 8)
				totale = totale.add(record.getImportoEuro());
		}

		// The progressivo comes from the row index, since the row may have no record to read it
		// from.
		int progressivo = model.getProgressivoForRowIndex(selectedRow);
		if (progressivo == 8)
		{
			jTxtAliquota.setText(totaleAliquota.toString());
			jTxtQuantita.setText(totaleQuantita.toString());
			jTxtImporto.setText(totaleImporto.toString());
			jTxtTotale.setText(totale.toString());
		}
	}

	public void valueChanged(ListSelectionEvent event)
	{
		// Only events from the table's own selection model reload the fields.
		if (event.getSource() == jTable.getSelectionModel())
			loadFieldsForEditing();
	}

	private void doDelete()
	{
		MetanoRettificheFatturazioneTM model = (MetanoRettificheFatturazioneTM) jTable.getModel();
		int selectedRow = jTable.getSelectedRow();

		if (selectedRow != -1)
		{
			// After removal the same row index is cleared and reselected, so the edit fields and
			// their enabled state follow whatever the model now holds at that index.
			model.removeRecord(selectedRow);

			clearFieldsForEditing(selectedRow);

			jTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
			flagModifica = true;
		}
		else
			JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista", "Attenzione", JOptionPane.WARNING_MESSAGE);
	}

	private void loadFieldsForEditing()
	{
		MetanoRettificheFatturazioneTM model = (MetanoRettificheFatturazioneTM) jTable.getModel();
		int selectedRow = jTable.getSelectedRow();

		if (selectedRow != -1)
		{
			MetanoRettificheFatturazione record = model.getRecord(selectedRow);
			MetanoRettificheFatturazione recordTotale = model.getRecordTotale(selectedRow);

			// Button visibility is set first, for empty rows too, so Inserisci disappears as soon
			// as a row without a progRecordUso 1 record is selected.
			showHideFields(record);

			if (record == null && recordTotale == null)
			{
				// An empty row gets blank, re-enabled fields, and if its progressivo is 8 the
				// computed sums of the rows below 8.
				clearFieldsForEditing(selectedRow);
				updateTot(selectedRow);
			}
			else
			{
				// Clearing first resets the sign to DEBITO and sets enablement for this row, so
				// values left over from the previously selected row never remain.
				clearFieldsForEditing(selectedRow);

				if (recordTotale != null)
				{
					// A progressivo-8 total shows the sums recomputed from the rows below 8 rather
					// than its stored amount.
					if (recordTotale.getProgIdentificativoUso().intValue() == 8)
						updateTot(selectedRow);
					else
						jTxtTotale.setText(recordTotale.getImportoEuro().toString());
				}

				if (record != null)
				{
					// The stored location is trimmed before selection; a value not among the
					// choices leaves the combo on its current item.
					jCbUbicazione.setSelectedItem(record.getLocUtenzeCivili().trim());
					jTxtQuantita.setText(String.valueOf(record.getQuantita()));
					jTxtAliquota.setText(String.valueOf(record.getAliquotaImposta()));
					// the amount field holds no sign, the sign combo below does
					jTxtImporto.setText(String.valueOf(record.getImportoEuro().abs()));

					// Only a strictly positive amount selects DEBITO; zero or negative selects
					// CREDITO. Example: -12.50 shows 12.50 with CREDITO, 0 shows 0 with CREDITO.
					if (record.getImportoEuro().compareTo(BigDecimal.valueOf(0)) > 0)
						jCbSegno.setSelectedItem(lblSegno[0]);
					else
						jCbSegno.setSelectedItem(lblSegno[1]);
				}
			}
		}
	}

	private void showHideFields(MetanoRettificheFatturazione record)
	{
		// A null record or any progRecordUso other than 1 hides Inserisci and restores the Imposta
		// label.
		if (record != null && record.getProgRecordUso().equals(BigInteger.ONE))
		{
			getJButtonInserisci().setVisible(true);
			getJBtImposta().setText("Modifica");
		}
		else
		{
			getJButtonInserisci().setVisible(false);
			getJBtImposta().setText("Imposta");
		}
	}

	/**
	 * The progressivo is taken from the detail record, else from the total record, else from the
	 * model's row index; 8, 10 and 11 lock quantity, rate and amount, while the total stays
	 * enabled in every case.
	 */
	private void enableJTxField(int selectedRow)
	{
		MetanoRettificheFatturazioneTM model = (MetanoRettificheFatturazioneTM) jTable.getModel();
		int progressivo = 0;
		MetanoRettificheFatturazione record = model.getRecord(selectedRow);
		if (record == null)
		{
			record = model.getRecordTotale(selectedRow);
			if (record == null)
				progressivo = model.getProgressivoForRowIndex(selectedRow);
			else
				progressivo = record.getProgIdentificativoUso().intValue();
		}
		else
			progressivo = record.getProgIdentificativoUso().intValue();

		if (progressivo == 8 || progressivo == 10 || progressivo == 11)
		{
			jTxtAliquota.setEnabled(false);
			jTxtImporto.setEnabled(false);
			jTxtQuantita.setEnabled(false);
			jTxtTotale.setEnabled(true);
		}
		else
		{
			jTxtAliquota.setEnabled(true);
			jTxtImporto.setEnabled(true);
			jTxtQuantita.setEnabled(true);
			jTxtTotale.setEnabled(true);
		}
	}

	private void enableJCbUbicazioni(int selectedRow)
	{
		MetanoRettificheFatturazioneTM model = (MetanoRettificheFatturazioneTM) jTable.getModel();
		int progressivo = 0;
		MetanoRettificheFatturazione record = model.getRecord(selectedRow);
		if (record == null)
		{
			record = model.getRecordTotale(selectedRow);
			if (record == null)
				progressivo = model.getProgressivoForRowIndex(selectedRow);
			else
				progressivo = record.getProgIdentificativoUso().intValue();
		}
		else
			progressivo = record.getProgIdentificativoUso().intValue();

		// The location combo is shown and enabled only for progressivo 2, 3 or 4; loadRecordFromUI
		// writes the location only while it is enabled.
		if (progressivo == 2 || progressivo == 3 || progressivo == 4)
		{
			jCbUbicazione.setEnabled(true);
			jCbUbicazione.setVisible(true);
		}
		else
		{
			jCbUbicazione.setEnabled(false);
			jCbUbicazione.setVisible(false);
		}
	}

	private void enableJCbSegno(int selectedRow)
	{
		MetanoRettificheFatturazioneTM model = (MetanoRettificheFatturazioneTM) jTable.getModel();
		int progressivo = 0;
		MetanoRettificheFatturazione record = model.getRecord(selectedRow);
		if (record == null)
		{
			record = model.getRecordTotale(selectedRow);
			if (record == null)
				progressivo = model.getProgressivoForRowIndex(selectedRow);
			else
				progressivo = record.getProgIdentificativoUso().intValue();
		}
		else
			progressivo = record.getProgIdentificativoUso().intValue();

		// The sign combo is hidden and disabled for the same progressivi that lock the amount
		// fields, so those rows store their total without the CREDITO negation.
		if (progressivo == 8 || progressivo == 10 || progressivo == 11)
		{
			jCbSegno.setEnabled(false);
			jCbSegno.setVisible(false);
		}
		else
		{
			jCbSegno.setEnabled(true);
			jCbSegno.setVisible(true);
		}
	}

	/**
	 * Resets the typed values and the sign, but not the location combo, then recomputes which
	 * fields are enabled; loadRecordFromUI checks enablement, so this decides which fields a later
	 * update writes.
	 */
	private void clearFieldsForEditing(int selectedRow)
	{
		jTxtImporto.setText("");
		jTxtAliquota.setText("");
		jTxtQuantita.setText("");
		jCbSegno.setSelectedIndex(0);
		jTxtTotale.setText("");
		enableJCbUbicazioni(selectedRow);
		enableJCbSegno(selectedRow);
		enableJTxField(selectedRow);
	}

	/**
	 * Copies the edit fields into the given detail and total records, either of which may be null
	 * and is then skipped; a NumberFormatException from unparsable text propagates to the caller.
	 */
	private void loadRecordFromUI(MetanoRettificheFatturazione record, MetanoRettificheFatturazione recordTotale, int selectedRow)
	{
		String str = null;

		try
		{
			if (record != null)
			{
				// importo i dati generali del record (lettera identificativa e provincia)
				// se non sono già impostati
				if (record.getProvincia() == null || record.getProvincia().equals(""))
					record.setProvincia(tipoProvincia.getCodice());
				if (record.getLetteraIdentificativa() == null || record.getLetteraIdentificativa().trim().equals(""))
					record.setLetteraIdentificativa(quadro.getLettera());

				// Blank fields arrive as "0" through getValue, so an empty quantity, rate or
				// amount is stored as zero rather than failing.
				record.setQuantita(new BigInteger(getValue(jTxtQuantita)));
				record.setAliquotaImposta(new BigDecimal(getValue(jTxtAliquota)));
				// The amount field is unsigned; the sign is applied below from the combo.
				record.setImportoEuro(new BigDecimal(getValue(jTxtImporto)));

				if (jCbUbicazione.isEnabled())
					record.setLocUtenzeCivili((String) jCbUbicazione.getSelectedItem());

				// CREDITO negates the amount just parsed. Example: field 12.50 with CREDITO is
				// stored as -12.50; with the combo disabled the typed value is stored unchanged.
				if (jCbSegno.isEnabled())
				{
					String segno = (String) jCbSegno.getSelectedItem();
					if (segno.equals("DEBITO"))
						record.setImportoEuro(record.getImportoEuro());
					else if (segno.equals("CREDITO"))
						record.setImportoEuro(record.getImportoEuro().negate());
				}
			}

			if (recordTotale != null)
			{
				BigDecimal totale = null;

				// clearFieldsForEditing always enables the total field, so the total is normally
				// read on every call.
				if (jTxtTotale.isEnabled())
				{
					totale = new BigDecimal(getValue(jTxtTotale));

					String segno = "";

					// The empty default means a disabled sign combo leaves the total positive.
					if (jCbSegno.isEnabled())
						segno = (String) jCbSegno.getSelectedItem();

					if (segno.equals("CREDITO"))
						recordTotale.setImportoEuro(totale.negate());
					else
						recordTotale.setImportoEuro(totale);

					// A blank total field was parsed as 0 above; this replaces it with null so an
					// empty field means no amount rather than zero.
					if (StringUtil.nullify(jTxtTotale.getText()) == null)
						recordTotale.setImportoEuro(null);
				}

				// Every total record is given progRecordUso 999, including a clone whose value was
				// already 999.
				recordTotale.setProgRecordUso(BigInteger.valueOf(999l));

				// importo i dati generali del record (lettera identificativa e provincia)
				// se non sono già impostati
				if (recordTotale.getProvincia() == null || recordTotale.getProvincia().equals(""))
					recordTotale.setProvincia(tipoProvincia.getCodice());
				if (recordTotale.getLetteraIdentificativa() == null || recordTotale.getLetteraIdentificativa().trim().equals(""))
					recordTotale.setLetteraIdentificativa(quadro.getLettera());
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
	}

	/**
	 * Returns "0" for a blank or all-space field and otherwise the text as typed, untrimmed, which
	 * then goes straight to the BigInteger and BigDecimal constructors.
	 */
	private String getValue(JTextField jTxtField)
	{
		String strFielValue = "0";

		if (!jTxtField.getText().trim().equals(""))
			strFielValue = jTxtField.getText();

		return strFielValue;
	}

	/**
	 * Runs when the rate or quantity field loses focus and overwrites whatever amount was typed.
	 * Example: rate 0.0123456 times quantity 1000 gives 12.3456, rounded half-up to 12.35.
	 */
	protected void aggiornaImportoFromUI()
	{
		BigDecimal aliquota = new BigDecimal(getValue(jTxtAliquota));
		BigDecimal quantita = new BigDecimal(getValue(jTxtQuantita));

		BigDecimal importo = aliquota.multiply(quantita);
		importo = importo.setScale(2, BigDecimal.ROUND_HALF_UP);
		BigDecimal massimo = new BigDecimal("999999999999.99");
		// An amount above 999999999999.99 only triggers a warning; the value is still written into
		// the field.
		if (importo.compareTo(massimo) > 0)
		{
			JOptionPane.showMessageDialog(this, new StringBuffer("L'importo calcolato automaticamente eccede dal valore massimo impostabile (12 cifre). Importo: ").append(importo)
					.toString(), "Attenzione", JOptionPane.WARNING_MESSAGE);
		}
		jTxtImporto.setText(importo.toString());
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

			// FullScreenLayoutManager replaces the null layout set on the previous line, and the
			// components below are placed with fixed bounds.
			jContentPane.setLayout(FullScreenLayoutManager.getInstance());
			jContentPane.add(getJPanel(), null);
			jContentPane.add(getJPanel1(), null);
			jContentPane.add(getJBtConferma(), null);
			jContentPane.add(getJBtChiudi(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel()
	{
		if (jPanel == null)
		{
			jPanel = new JPanel();
			jPanel.setLayout(null);

			jPanel.setLayout(FullScreenLayoutManager.getInstance());
			jPanel.add(getJLabelNomeQuadro(), null);
			jPanel.add(getJLblProvincia(), null);
			jPanel.add(getJLabelTitoloQuadro(), null);
			jPanel.setBounds(25, 5, 741, 54);
			jPanel.setBackground(Color.lightGray);
			jPanel.setBorder(BorderFactory.createLineBorder(Color.black, 1));
		}
		return jPanel;
	}

	/**
	 * This method initializes jLabelNomeQuadro
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelNomeQuadro()
	{
		if (jLabelNomeQuadro == null)
		{
			jLabelNomeQuadro = new JLabel();
			jLabelNomeQuadro.setBounds(5, 34, 134, 19);
			// Placeholder text, overwritten by the constructor's description argument.
			jLabelNomeQuadro.setText("QUADRO H");
			jLabelNomeQuadro.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
		}
		return jLabelNomeQuadro;
	}

	/**
	 * This method initializes jLblProvincia
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLblProvincia()
	{
		if (jLblProvincia == null)
		{
			jLblProvincia = new JLabel();
			jLblProvincia.setBounds(5, 4, 154, 19);
			jLblProvincia.setText("PROVINCIA DI ");
		}
		return jLblProvincia;
	}

	/**
	 * This method initializes jLabelTitoloQuadro
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelTitoloQuadro()
	{
		if (jLabelTitoloQuadro == null)
		{
			jLabelTitoloQuadro = new JLabel();
			jLabelTitoloQuadro.setBounds(480, 33, 258, 19);
			// Placeholder text, overwritten by the constructor's second description argument.
			jLabelTitoloQuadro.setText("RETTIFICHE FATTURAZIONE");
			jLabelTitoloQuadro.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
		}
		return jLabelTitoloQuadro;
	}

	/**
	 * This method initializes jPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1()
	{
		if (jPanel1 == null)
		{
			jPanel1 = new JPanel();
			jPanel1.setLayout(null);

			jPanel1.setLayout(FullScreenLayoutManager.getInstance());
			jPanel1.add(getJLblUbicazione(), null);
			jPanel1.add(getJLblQuantita(), null);
			jPanel1.add(getJLblAliquota(), null);
			jPanel1.add(getJLblImporto(), null);
			jPanel1.add(getJLblTotale(), null);
			jPanel1.add(getJCbUbicazione(), null);
			jPanel1.add(getJCbSegno(), null);
			jPanel1.add(getJTxtImporto(), null);
			jPanel1.add(getJTxtAliquota(), null);
			jPanel1.add(getJTxtQuantita(), null);
			jPanel1.add(getJBtElimina(), null);
			jPanel1.add(getJBtImposta(), null);
			jPanel1.add(getJScrollPane(), null);
			jPanel1.add(getJTxtTotale(), null);
			jPanel1.add(getJLblTotale1(), null);
			jPanel1.add(getJLblSegno(), null);
			jPanel1.add(getJButtonInserisci(), null);
			jPanel1.setBounds(25, 65, 741, 390);
			jPanel1.setBackground(Color.lightGray);
			jPanel1.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
		}
		return jPanel1;
	}

	/**
	 * This method initializes jLblUbicazione
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLblUbicazione()
	{
		if (jLblUbicazione == null)
		{
			jLblUbicazione = new JLabel();
			jLblUbicazione.setSize(80, 19);
			jLblUbicazione.setText("Ubicazione");
			jLblUbicazione.setLocation(204, 306);
			jLblUbicazione.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLblUbicazione;
	}

	/**
	 * This method initializes jLblQuantita
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLblQuantita()
	{
		if (jLblQuantita == null)
		{
			jLblQuantita = new JLabel();
			jLblQuantita.setSize(78, 19);
			jLblQuantita.setText("Quantità");
			jLblQuantita.setLocation(372, 306);
			jLblQuantita.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLblQuantita;
	}

	/**
	 * This method initializes jLblAliquota
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLblAliquota()
	{
		if (jLblAliquota == null)
		{
			jLblAliquota = new JLabel();
			jLblAliquota.setSize(78, 19);
			jLblAliquota.setText("Aliquota");
			jLblAliquota.setLocation(453, 306);
			jLblAliquota.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLblAliquota;
	}

	private JLabel getJLblImporto()
	{
		if (jLblImporto == null)
		{
			jLblImporto = new JLabel();
			jLblImporto.setSize(81, 19);
			jLblImporto.setText("Importo");
			jLblImporto.setLocation(534, 306);
			jLblImporto.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jLblImporto;
	}

	/**
	 * This method initializes jLblTotale
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLblTotale()
	{
		if (jLblTotale == null)
		{
			jLblTotale = new JLabel();
			jLblTotale.setBounds(674, 15, 45, 19);
			jLblTotale.setText("Totale");
		}
		return jLblTotale;
	}

	/**
	 * This method initializes jCbUbicazione
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox<String> getJCbUbicazione()
	{
		if (jCbUbicazione == null)
		{
			jCbUbicazione = new JComboBox<String>(lblUbicazioni);
			jCbUbicazione.setSize(80, 21);
			jCbUbicazione.setLocation(204, 325);
		}
		return jCbUbicazione;
	}

	/**
	 * This method initializes jCbSegno
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox<String> getJCbSegno()
	{
		if (jCbSegno == null)
		{
			jCbSegno = new JComboBox<String>(lblSegno);
			jCbSegno.setSize(80, 21);
			jCbSegno.setSelectedIndex(0);
			jCbSegno.setLocation(288, 325);
		}
		return jCbSegno;
	}

	/**
	 * This method initializes jTxtImporto
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTxtImporto()
	{
		if (jTxtImporto == null)
		{
			jTxtImporto = new JTextField();
			jTxtImporto.setSize(81, 21);
			jTxtImporto.setLocation(534, 325);
			// The 12 and 2 passed here match the 12-digit limit named in the warning from
			// aggiornaImportoFromUI.
			jTxtImporto.setDocument(new BigDecimalDocument(12, 2));
		}
		return jTxtImporto;
	}

	/**
	 * This method initializes jTxtAliquota
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTxtAliquota()
	{
		if (jTxtAliquota == null)
		{
			jTxtAliquota = new JTextField();
			jTxtAliquota.setSize(78, 21);
			jTxtAliquota.setLocation(453, 325);
			// Leaving the rate field recomputes the amount from the rate and the quantity.
			jTxtAliquota.addFocusListener(new FocusAdapter()
			{
				public void focusLost(FocusEvent e)
				{
					aggiornaImportoFromUI();
				}
			});

			jTxtAliquota.setDocument(new BigDecimalDocument(1, 7));

		}
		return jTxtAliquota;
	}

	/**
	 * This method initializes jTxtQuantita
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTxtQuantita()
	{
		if (jTxtQuantita == null)
		{
			jTxtQuantita = new JTextField();
			jTxtQuantita.setSize(78, 21);
			jTxtQuantita.setLocation(372, 325);
			// Leaving the quantity field recomputes the amount in the same way as the rate field.
			jTxtQuantita.addFocusListener(new FocusAdapter()
			{
				public void focusLost(FocusEvent e)
				{
					aggiornaImportoFromUI();
				}
			});

			jTxtQuantita.setDocument(new BigIntegerDocument(13));
		}
		return jTxtQuantita;
	}

	/**
	 * This method initializes jBtElimina
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJBtElimina()
	{
		if (jBtElimina == null)
		{
			jBtElimina = new JButton();
			jBtElimina.setSize(83, 27);
			jBtElimina.setText("Elimina");
			jBtElimina.setLocation(648, 355);
			jBtElimina.addActionListener(this);
		}
		return jBtElimina;
	}

	/**
	 * This method initializes jBtImposta
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJBtImposta()
	{
		if (jBtImposta == null)
		{
			jBtImposta = new JButton();
			// The label switches between Imposta and Modifica through showHideFields; both labels
			// run doUpdate.
			jBtImposta.setBounds(557, 355, 83, 27);
			jBtImposta.setText("Imposta");
			jBtImposta.addActionListener(this);
		}
		return jBtImposta;
	}

	/**
	 * This method initializes jBtConferma
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJBtConferma()
	{
		if (jBtConferma == null)
		{
			jBtConferma = new JButton();
			jBtConferma.setBounds(26, 462, 97, 27);
			jBtConferma.setText("Conferma");
			jBtConferma.addActionListener(this);
		}
		return jBtConferma;
	}

	/**
	 * This method initializes jBtChiudi
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJBtChiudi()
	{
		if (jBtChiudi == null)
		{
			jBtChiudi = new JButton();
			jBtChiudi.setBounds(128, 462, 97, 27);
			jBtChiudi.setText("Chiudi");
			jBtChiudi.addActionListener(this);
		}
		return jBtChiudi;
	}

	/**
	 * This method initializes jTable
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getJTable()
	{
		if (jTable == null)
		{
			jTable = new JTable();
			jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// This registration is what makes a row selection load the edit fields; the lazy
			// getter ensures it happens exactly once.
			jTable.getSelectionModel().addListSelectionListener(this);
		}
		return jTable;
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane()
	{
		if (jScrollPane == null)
		{
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(8, 33, 727, 271);
			// getJScrollPane is the point where jTable is first created, which initialize relies
			// on.
			jScrollPane.setViewportView(getJTable());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jTxtTotale
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTxtTotale()
	{
		if (jTxtTotale == null)
		{
			jTxtTotale = new JTextField();
			jTxtTotale.setSize(115, 21);
			jTxtTotale.setLocation(618, 325);
			jTxtTotale.setEnabled(true);
			// Unlike the amount field's BigDecimalDocument this uses a SignedBigDecimalDocument;
			// loadRecordFromUI still negates the total when the sign combo is enabled and set to
			// CREDITO.
			jTxtTotale.setDocument(new SignedBigDecimalDocument(12, 2));
		}
		return jTxtTotale;
	}

	/**
	 * This method initializes jLblTotale1
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLblTotale1()
	{
		if (jLblTotale1 == null)
		{
			jLblTotale1 = new JLabel();
			jLblTotale1.setSize(115, 19);
			jLblTotale1.setText("Totale");
			jLblTotale1.setHorizontalTextPosition(SwingConstants.CENTER);
			jLblTotale1.setHorizontalAlignment(SwingConstants.CENTER);
			jLblTotale1.setLocation(618, 306);
		}
		return jLblTotale1;
	}

	/**
	 * This method initializes jLblSegno
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLblSegno()
	{
		if (jLblSegno == null)
		{
			jLblSegno = new JLabel();
			jLblSegno.setSize(80, 19);
			jLblSegno.setText("Segno");
			jLblSegno.setHorizontalTextPosition(SwingConstants.CENTER);
			jLblSegno.setHorizontalAlignment(SwingConstants.CENTER);
			jLblSegno.setLocation(288, 306);
		}
		return jLblSegno;
	}

	/**
	 * This method initializes jButtonInserisci
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonInserisci()
	{
		if (jButtonInserisci == null)
		{
			jButtonInserisci = new JButton();
			// Starts visible and is first hidden or shown by the row selection made in
			// prepareValues.
			jButtonInserisci.setBounds(467, 355, 83, 27);
			jButtonInserisci.setText("Inserisci");
			jButtonInserisci.addActionListener(this);
		}
		return jButtonInserisci;
	}

}
