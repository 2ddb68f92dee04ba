/*
 * Lets the user build, for one period, the list of vehicle rows of a quadro A declaration, and
 * fold their litres and amounts into the declaration totals. The caller first sets the period with
 * setQuadroSelezionato. Then prepareValues loads the rows of the ProspettoConsumo into a table
 * model and fills the possession-title combo, and selecting a row copies it into the edit fields
 * through loadUIFromRecord. Inserisci and Modifica run campiobbligatori and a plate-duplicate
 * check before loadRecordFromUI writes the fields into a record, and each successful change sets
 * flagModifica. Conferma checks and sums the rows, applies the quadro's reduction percentage,
 * stores the list back under the quadro type and passes the totals to the subclass. Subclasses
 * supply the period bounds, the amount calculation and the write-back of totals.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroA;
import it.zallavo.dogane.accise.aautotrasportatori.model.Frontespizio;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoConsumo;
import it.zallavo.dogane.accise.aautotrasportatori.ui.quadri.Quadro;
import it.zallavo.dogane.accise.aautotrasportatori.ui.tablemodel.AutotrasportatoriQuadroATM;
import it.zallavo.dogane.accise.combo.AbstractTipo;
import it.zallavo.dogane.accise.combo.ComboUtil;
import it.zallavo.dogane.accise.combo.TipoPossesso;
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
import it.zallavo.dogane.accise.ui.validation.StringDocument;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The dialog is its own listener: button clicks go to actionPerformed, table selection changes to
 * valueChanged, and focus loss on the text fields to focusLost.
 */
public abstract class AutotrasportatoriQuadroADialog extends JDialog
		implements ActionListener, ListSelectionListener, QuadroDialog, PdfPrintable, FocusListener{
	private JPanel jContentPane = null;

	private JPanel jPanel = null;

	private JLabel jLabelIntestazioneQuadro = null;

	private JPanel jPanel1 = null;

	private JPanel jPanel2 = null;

	private JLabel jLabelTarga = null;

	private JLabel jLabelTitPoss1 = null;

	private JLabel jLabelTitPoss2 = null;

	private JLabel jLabelDataInizPoss = null;

	private JLabel jLabelDataInizPoss2 = null;

	private JLabel jLabelDataInizPoss3 = null;

	private JLabel jLabelDataFinPoss1 = null;

	private JLabel jLabelDataFinPoss2 = null;

	private JLabel jLabelDataFinPoss3 = null;

	private JLabel jLabelNumFatture = null;

	private JLabel jLabelNumSchede = null;

	private JLabel jLabel1LitriConsumati = null;

	private JLabel jLabel1Kmpercorsi = null;

	private JLabel jLabel1ImportEuro = null;

	private JScrollPane jScrollPaneLista = null;

	private JTable jTable = null;

	private JTextField jTextFieldTarga = null;

	private JComboBox jComboBoxTitoloPossesso = null;

	private JTextField jTextFieldDataIniPoss = null;

	private JTextField jTextFieldDataFinPoss = null;

	private JTextField jTextFieldNumFatt = null;

	private JTextField jTextFieldNumSchede = null;

	/**
	 * Protected, so subclasses can reach it; focusLost recomputes the amount each time this field
	 * loses focus.
	 */
	protected JTextField jTextFieldLitrCons = null;

	private JTextField jTextFieldKmPerc = null;

	private JTextField jTextFieldImporto = null;

	private JPanel jPanel3 = null;

	private JButton jButtonInserisci = null;

	private JButton jButtonModifica = null;

	private JButton jButtonElimina = null;

	private JButton jButtonConferma = null;

	private JButton jButtonChiudi = null;

	private JLabel jLabel = null;

	private JLabel jLabelPeriodo= null;

	/**
	 * Set by each successful insert, update or delete and never cleared once set; while true,
	 * Chiudi asks whether to save before closing.
	 */
	private boolean flagModifica = false;

	/**
	 * The list handed to the table model in prepareValues. The plate-duplicate checks scan it, and
	 * validateUpdateMatricola relies on its order matching the table rows.
	 */
	private List listaValidate = null;

	/**
	 * Declaration being edited, set by prepareValues; doConfirm and azzeraQuadro write the row
	 * list back into it, keyed by quadro type.
	 */
	protected ProspettoConsumo prospettoConsumo = null;

	/**
	 * Section handler from prepareValues; it supplies the quadro type, default possession dates,
	 * record types and reduction percentage.
	 */
	private Quadro quadro = null;

	/**
	 * The constructor's frame, cast on assignment; doConfirm asks it to refresh its totals after
	 * saving.
	 */
	protected AutotrasportatoriFrame autotrasportatoriFrame = null;

	/**
	 * Possession codes A, B and C, built once in initialize; they feed the combo and the
	 * getTipoPossesso lookups.
	 */
	private List tipiPossesso = null;

	/**
	 * The title passed to the constructor, used as the caption of the header panel's border; the
	 * window title itself is replaced in initialize.
	 */
	protected String titolo = "";

	/**
	 * Index of the selected period. prepareValues uses it to pick the period label, and
	 * Quadro.getTipoQuadroA turns it into the type written into inserted, updated and reset rows.
	 */
	private int quadroSelezionato;

	private JPanel jPanel4 = null;

	private JLabel jLabelLeggenda = null;

	private JLabel jLabelLeggendaRiga1 = null;

	private JLabel jLabelLeggendaRiga2 = null;

	private JLabel jLabelLeggendaRiga3 = null;

	/**
	 * titolo is stored before initialize because getJPanel reads it for the border while the
	 * content pane is built. The frame must be an AutotrasportatoriFrame, or the cast throws
	 * ClassCastException after the UI is already built.
	 */
	public AutotrasportatoriQuadroADialog(Frame frame, String titolo, String description,String secondDescription) {
		super(frame, titolo, true);
		this.titolo = titolo;
		initialize();
		autotrasportatoriFrame = (AutotrasportatoriFrame) frame;
	}

	private void initialize() {
		// Size is given as 800x600 and passed through RealDim before use.
		this.setSize(RealDim.getAbsoluteXValue(800), RealDim
				.getAbsoluteYValue(600));
		this.setContentPane(getJContentPane());
		// This fixed text overwrites the window title, so getTitle returns it rather than the
		// constructor's title; plot splits this text for the PDF header.
		String massaA="Autoveicoli adibiti al trasporto merci con massa massima complessiva pari o superiore A 7.5T/ Autoveicoli adibiti a trasporto di persone";
		this.setTitle(massaA);
		// The codes are built after the UI exists; they reach the combo only when prepareValues
		// calls ComboUtil.setValues.
		tipiPossesso = initTipiPossesso();
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog#prepareValues(it.zallavo.dogane.accise.model.Prospect,
	 *      it.zallavo.dogane.accise.ui.quadri.GestoreQuadro)
	 */
	public void prepareValues(Prospect prospect, GestoreQuadro gestoreQuadro) {
		// Both arguments are cast, so the dialog works only with a ProspettoConsumo and a Quadro.
		prospettoConsumo = (ProspettoConsumo) prospect;
		prospettoConsumo.getFrontespizio();
		quadro = (Quadro) gestoreQuadro;
		List lista = prospettoConsumo.getListaQuadroA(quadro.getTipoQuadroA());
		// A quadro other than type 1 that has no rows yet starts from the type 1 rows. Each row
		// gets this dialog's quadro type and the quadro's default possession dates, and its
		// invoices, cards, litres, kilometres and amount are set to zero. Fields not reset here,
		// such as plate and possession title, carry over.
		if (!quadro.getTipoQuadroA().equals("1") && lista.size() == 0) {
			lista = prospettoConsumo.getListaQuadroA("1");
			List listTmp = new ArrayList();
			for (int i = 0; i < lista.size(); i++) {
				AutotrasportatoriQuadroA quadroArecord = (AutotrasportatoriQuadroA) lista
						.get(i);
				quadroArecord.setTipoQuadroA( Quadro
						.getTipoQuadroA(getQuadroSelezionato())) ;
				quadroArecord
				.setDataInizioPossesso(new BigInteger(
						quadro.getDataInizioPossesso()));
				quadroArecord.setDataFinePossesso(new BigInteger(quadro
						.getDataFinePossesso()));
				quadroArecord.setNumeroFatture(BigInteger.valueOf(0));
				quadroArecord.setNumeroSchede(BigInteger.valueOf(0));
				quadroArecord.setLitriConsumati(BigInteger.valueOf(0));
				quadroArecord.setChilometriPercorsi(BigInteger.valueOf(0));
				quadroArecord.setImporto(BigDecimal.valueOf(0));
				listTmp.add(i, quadroArecord);
			}
			lista = listTmp;

		} else if(lista.size() > 0) {
			List listTmp = new ArrayList();
			for (int i = 0; i < lista.size(); i++) {
				AutotrasportatoriQuadroA quadroArecord = (AutotrasportatoriQuadroA) lista
						.get(i);

				listTmp.add(i, quadroArecord);
			}
			lista = listTmp;

		}
		// Kept for the plate-duplicate checks; it is the same list object given to the model on
		// the next line.
		listaValidate = lista;

		AutotrasportatoriQuadroATM model = new AutotrasportatoriQuadroATM(lista);
		jTable.setModel(model);
		// Each column gets its own renderer instance, so right-aligning some columns leaves the
		// others, such as the plate, at the default alignment.
		for (int i = 0; i < jTable.getColumnCount(); i++) {
			DefaultTableCellRenderer d = new DefaultTableCellRenderer();
			jTable.getColumnModel().getColumn(i).setCellRenderer(d);
		}
		//Allinea tutte le colonne escluse la targa a destra
		String[] colDestra={"N. fatture", "N. schede", "Litri consumati", "Km percorsi", "Importo"};
		for(int i=0;i<colDestra.length;i++){
			// getColumn looks columns up by header text, so these names must match the headers
			// produced by AutotrasportatoriQuadroATM; JTable throws IllegalArgumentException for a
			// name it cannot find. The cast relies on the renderers installed just above.
			DefaultTableCellRenderer dtcr = (DefaultTableCellRenderer)jTable.getColumn(colDestra[i]).getCellRenderer();
			dtcr.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		// Column widths are set here because the table has auto-resize turned off in getJTable.
		TableUtil.redimTable(jTable, jScrollPaneLista);
		// The combo is filled here and not in initialize; clearFields selects index 0 and needs
		// the combo populated.
		ComboUtil.setValues(jComboBoxTitoloPossesso, tipiPossesso);

		// The period label is the frame's period name at index quadroSelezionato; an index outside
		// that array throws ArrayIndexOutOfBoundsException.
		jLabelPeriodo.setText(AutotrasportatoriFrame.getArrayStringPeriodi()[getQuadroSelezionato()]);
	}

	/**
	 * Builds the codes A, B and C in that order, the same order as the legend labels in jPanel4;
	 * each TipoPossesso is given only its code here.
	 */
	private List initTipiPossesso() {
		List retlist = new LinkedList();
		TipoPossesso tipoPossesso = null;
		tipoPossesso = new TipoPossesso();
		tipoPossesso.setCodice("A");
		retlist.add(tipoPossesso);
		tipoPossesso = new TipoPossesso();
		tipoPossesso.setCodice("B");
		retlist.add(tipoPossesso);
		tipoPossesso = new TipoPossesso();
		tipoPossesso.setCodice("C");
		retlist.add(tipoPossesso);
		return retlist;
	}

	/**
	 * Returns the first entry whose code equals codice ignoring case, stopping once one is found,
	 * or null when none matches; for example 'b' finds the B entry.
	 */
	private TipoPossesso getTipoPossesso(String codice) {
		TipoPossesso retvalue = null;
		Iterator it = tipiPossesso.iterator();
		while (it.hasNext() && retvalue == null) {
			TipoPossesso item = (TipoPossesso) it.next();
			if (item.getCodice().equalsIgnoreCase(codice)) {
				retvalue = item;
			}
		}
		return retvalue;
	}

	/**
	 * Writes this quadro into a PDF: the section name on the left, the dialog title on the right
	 * as part of the table header, then the table rows.
	 */
	public void plot(PdfBuilder builder, String quadroStr) {
		builder.startCommandBlock();
		float y = builder.getYPen();
		builder.writeLeftLabel(quadroStr.toUpperCase(), 12);
		builder.endCommandBlock();
		builder.startDefineTableHeader();
		float y2 = builder.getYPen();
		// Moves the pen by the difference between its positions before and after the left label,
		// so the right-hand title is placed relative to where that label began.
		builder.moveYPen(y - y2);
		String titolo1 = "";
		String titolo2 = "";
		// A title longer than 43 characters is split so that its last 44 characters form the
		// second line and the rest the first. For example, a 60-character title gives a
		// 16-character first line and a 44-character second line. At 43 characters or fewer both
		// lines stay empty and no title is printed.
		if (getTitle().length() > 43) {
			titolo1 = getTitle().substring(0, (getTitle().length() - 44));
			titolo2 = getTitle().substring((getTitle().length() - 44), getTitle().length());
		}
		builder.writeRightLabel(titolo1.toUpperCase(), 12);
		builder.writeRightLabel(titolo2.toUpperCase(), 12);
		// Resets the horizontal pen to 10 before the empty spacer label; it is reset again after
		// the table.
		builder.setXPen(10f);
		builder.writeLeftLabel("", 20);
		builder.endDefineTableHeader();
		builder.writeTable(this, jTable, jScrollPaneLista);
		builder.setXPen(10f);
		// Leaves 50 units of vertical space after the table before the builder writes anything
		// else.
		builder.moveYPen(50f);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent event) {
		// Any exception from the handlers, such as a NumberFormatException raised while parsing a
		// field, is printed and shown as a warning with its message; the dialog stays open.
		try {
			if (event.getSource() == jButtonChiudi) {
				doClose();
			} else if (event.getSource() == jButtonConferma) {
				doConfirm();
			} else if (event.getSource() == jButtonElimina) {
				doDelete();
			} else if (event.getSource() == jButtonInserisci) {
				doInsert();
			} else if (event.getSource() == jButtonModifica) {
				doUpdate();
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.getMessage(), "Errore",
					JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Rewrites the selected row from the edit fields, but only after campiobbligatori passes and
	 * no other row holds the same plate. Field validation runs before the selection check, so a
	 * missing selection is reported only for valid input.
	 */
	private void doUpdate() {
		boolean updateExecuted = false;
		if (campiobbligatori()) {

			AutotrasportatoriQuadroATM model = (AutotrasportatoriQuadroATM) jTable
					.getModel();
			int selectedRow = jTable.getSelectedRow();
			if (selectedRow != -1) {
				AutotrasportatoriQuadroA record = model
						.getRecord(selectedRow);
				try {
					// The check skips the selected row itself, so saving a row with its own
					// unchanged plate is allowed.
					boolean check = validateUpdateMatricola(listaValidate, selectedRow);
					if (!check) {
						loadRecordFromUI(record);
						// The quadro type is reassigned from the current period on every update.
						record.setTipoQuadroA( Quadro
								.getTipoQuadroA(getQuadroSelezionato())) ;
						model.setRecord(selectedRow, record);
						flagModifica = true;
						updateExecuted = true;
					}
				} catch (Exception e) {
					JOptionPane.showMessageDialog(this, e.getMessage(),
							"Errore", JOptionPane.ERROR_MESSAGE);
				}
			} else {
				JOptionPane.showMessageDialog(this,
						"Selezionare un elemento dalla lista", "Attenzione",
						JOptionPane.WARNING_MESSAGE);
			}
		}
		// Clearing the whole selection fires valueChanged, which finds no selected row and empties
		// the edit fields through clearFields.
		if (updateExecuted) {
			jTable.removeRowSelectionInterval(0, jTable.getRowCount() - 1);
		}
	}

	/**
	 * Builds a new record for this declaration, fills it from the fields and appends it to the
	 * model unless its plate is already listed; on success the fields are cleared for the next
	 * entry.
	 */
	private void doInsert() {
		if (campiobbligatori()) {
			boolean insert = false;
			AutotrasportatoriQuadroATM model = (AutotrasportatoriQuadroATM) jTable
					.getModel();

			AutotrasportatoriQuadroA record = AutotrasportatoriQuadroA
					.getNewObject(prospettoConsumo);
			// Uses the first of the quadro's record types, so the quadro must list at least one.
			record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
			try {
				loadRecordFromUI(record);
				record.setTipoQuadroA( Quadro
						.getTipoQuadroA(getQuadroSelezionato())) ;

				// validateMatricola returns true when the plate is already present, so insert
				// holds the duplicate flag and a false value means the row may be added.
				insert = validateMatricola(listaValidate);
				if (!insert) {
					model.insertRecord(record);
					clearFields();
					flagModifica = true;
				}
			} catch (Exception e) {
				JOptionPane.showMessageDialog(this, e.getMessage(), "Errore",
						JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Accepts a ddmm string of 4 characters, or of 3 when the day has one digit; that form appears
	 * because the leading zero is dropped once a date is stored as a BigInteger. For example '503'
	 * reads as day 5, month 03. Any other length is invalid at once.
	 */
	private boolean validateData(String dataGGMM) {

		boolean isValida = true;
		String giornoStr = "";
		String meseStr = "";


		if (dataGGMM.length() == 4) {
			giornoStr = StringUtil.nullify(dataGGMM.substring(0, 2));
			meseStr =StringUtil.nullify( dataGGMM.substring(2, 4));
		} else if (dataGGMM.length() == 3) {
			giornoStr = StringUtil.nullify(dataGGMM.substring(0, 1));
			meseStr = StringUtil.nullify(dataGGMM.substring(1, 3));
		} else {
			isValida = false;
			return  isValida;
		}
		// The empty then-branch keeps the date valid. The else marks it invalid when any rejection
		// holds: a missing part, a day outside 1..31, a month outside 1..12, day 31 in April,
		// June, September or November, or a February day above 28. For example '3104' is rejected
		// and '3112' accepted.
		if (!(giornoStr == null || meseStr == null || Integer
				.parseInt(giornoStr) <= 0 || Integer.parseInt(giornoStr) > 31|| Integer.parseInt(meseStr) <= 0
				|| Integer.parseInt(meseStr) > 12
				|| (Integer.parseInt(giornoStr) > 30 && (Integer.parseInt(meseStr) == 4
					|| Integer.parseInt(meseStr) == 9 || Integer.parseInt(meseStr) == 11 || Integer
					.parseInt(meseStr) == 6))
					|| (Integer.parseInt(meseStr) == 2 && (Integer.parseInt(giornoStr) > 29)) || (Integer.parseInt(meseStr) == 2
							&& Integer.parseInt(giornoStr) == 29) )
			) {
		} else {
			isValida = false;
		}
		return isValida;
	}

	/**
	 * Checks a ddmm date against the subclass's period bounds, inclusive, by rearranging each date
	 * into mmdd, whose numeric order is calendar order within one year. For example '503' is
	 * padded to '0503' and becomes 305; with bounds 0101 and 3006 (101 and 630) it passes. Returns
	 * 'ok' or an error message; the bounds must be four-character ddmm strings.
	 */
	private String validateDataInPeriodo(String dataGGMM) {

		String msg ="";

		if (dataGGMM.length() == 3) {
			dataGGMM = "0" + dataGGMM;
		}
		String minStr = this.getDataInizioPeriodo();
		String maxStr = this.getDataFinePeriodo();
		// viene invertita mmgg
		String minMMStr = minStr.substring(2, 4);
		String minGGStr = minStr.substring(0, 2);
		BigInteger newMin = new BigInteger(minMMStr + minGGStr);

		String maxMMStr = maxStr.substring(2, 4);
		String maxGGStr = maxStr.substring(0, 2);
		BigInteger newMax = new BigInteger(maxMMStr + maxGGStr);

		// viene invertita
		String dataInMM = dataGGMM.substring(2, 4);
		String dataInGG = dataGGMM.substring(0, 2);
		BigInteger dataIn = new BigInteger(dataInMM + dataInGG);

		if (dataIn.compareTo(newMin) < 0) {
			msg = "La data di possesso " + formatDate(dataGGMM)
			+ " deve essere maggiore o uguale del "
			+ formatDate(minStr);
		} else if (dataIn.compareTo(newMax) > 0) {
			msg = "La data di possesso " + formatDate(dataGGMM)
			+ " deve essere minore o uguale del "
			+ formatDate(maxStr);
		}else{
			msg = "ok";
		}
		return msg;
	}
	/**
	 * Pads and rearranges both dates into mmdd like validateDataInPeriodo and returns 'ok' when
	 * the start is on or before the end. For example, start '1503' (315) with end '101' (padded to
	 * '0101', giving 101) returns the error message.
	 */
	public final static String compareDataInizioFine(String dataIniGGMM , String dataFinGGMM){
		String msg = "";
		if (dataIniGGMM.length() == 3) {
			dataIniGGMM = "0" + dataIniGGMM;
		}
		if (dataFinGGMM.length() == 3) {
			dataFinGGMM = "0" + dataFinGGMM;
		}

		// viene invertita
		String dataIniMM = dataIniGGMM.substring(2, 4);
		String dataIniGG = dataIniGGMM.substring(0, 2);
		BigInteger newDataIniGGMM = new BigInteger(dataIniMM + dataIniGG);

		// viene invertita
		String dataFinMM = dataFinGGMM.substring(2, 4);
		String dataFinGG = dataFinGGMM.substring(0, 2);
		BigInteger newDataFinGGMM = new BigInteger(dataFinMM + dataFinGG);

		// BigInteger.compareTo returns exactly 1 when greater, so equal start and end dates pass.
		if (newDataIniGGMM.compareTo(newDataFinGGMM) == 1) {
			msg = "La data di inizio possesso "+formatDate(dataIniGGMM)+" deve essere precedente alla data di fine possesso "+formatDate(dataFinGGMM)+" .";
		}else{
			msg = "ok";
		}
		return msg;
	}

	/**
	 * Period start as a ddmm string. validateDataInPeriodo reads its first four characters, and
	 * campiobbligatori puts it into an empty start-date field.
	 */
	protected abstract String getDataInizioPeriodo();

	/**
	 * Period end as a ddmm string, read the same way and used to fill an empty end-date field.
	 */
	protected abstract String getDataFinePeriodo();

	/**
	 * Inserts a slash after the day, padding a 3-character date first: '503' becomes '05/03' and
	 * '1512' becomes '15/12'.
	 */
	public final static String formatDate(String dataStr){
		dataStr = StringUtil.nullify(dataStr);
		if(dataStr.length()==3){
			dataStr = "0"+dataStr;
		}
		StringBuffer buffer = new StringBuffer(dataStr);
		buffer.insert(2, "/");
		return buffer.toString();
	}
	/**
	 * 
	 * @param list
	 * @return true se la matricola è già presente
	 */
	private boolean validateMatricola(List list) {
		// Compares the typed plate exactly, with case counted, against every row. The loop has no
		// early exit, so each matching row shows its own warning before the field is selected.
		boolean isPreset = false;
		Iterator i = list.iterator();
		boolean found = false;

		while (i.hasNext()) {
			AutotrasportatoriQuadroA record = (AutotrasportatoriQuadroA) i.next();
			if (record.getTarga().equals(jTextFieldTarga.getText())) {
				JOptionPane.showMessageDialog(this, "Targa già presente nel quadro",
						"Attenzione", JOptionPane.WARNING_MESSAGE);
				isPreset = true;
				jTextFieldTarga.selectAll();
				jTextFieldTarga.grabFocus();
			}
		}

		return isPreset;
	}

	/**
	 * 
	 * @param list
	 * @return true se la matricola è già presente
	 */
	private boolean validateUpdateMatricola(List list, int updatedRecord) {
		// rowToCheck counts each row's position so the row being edited, whose table index is
		// updatedRecord, is skipped; this depends on listaValidate being in table-row order.
		boolean isPreset = false;
		Iterator i = list.iterator();
		boolean found = false;
		int rowToCheck = -1;
		while (i.hasNext()) {
			rowToCheck++;
			AutotrasportatoriQuadroA record = (AutotrasportatoriQuadroA) i.next();
			if (record.getTarga().equals(jTextFieldTarga.getText()) && rowToCheck != updatedRecord) {
				JOptionPane.showMessageDialog(this, "Targa già presente nel quadro",
						"Attenzione", JOptionPane.WARNING_MESSAGE);
				isPreset = true;
				jTextFieldTarga.selectAll();
				jTextFieldTarga.grabFocus();
			}
		}

		return isPreset;
	}
	/**
	 * Controllo di tutti i campi obbligatori
	 *
	 * @return true se tutti i campi sono validi
	 */
	private boolean campiobbligatori() {
		// Checks run in a fixed order and stop at the first failure, which gets a dialog and the
		// focus: plate, start date, end date, then litres, kilometres and amount.
		boolean isOk = true;
		// le date vuote assumono gli estremi del periodo
		if (StringUtil.nullify(jTextFieldDataIniPoss.getText()) == null) {
			jTextFieldDataIniPoss.setText(getDataInizioPeriodo());
		}
		if (StringUtil.nullify(jTextFieldDataFinPoss.getText()) == null) {
			jTextFieldDataFinPoss.setText(getDataFinePeriodo());
		}if (StringUtil.nullify(jTextFieldTarga.getText()) == null) {
			JOptionPane.showMessageDialog(this, "Digitare la targa.",
					"Attenzione", JOptionPane.ERROR_MESSAGE);
			isOk = false;
			jTextFieldTarga.selectAll();
			jTextFieldTarga.grabFocus();
		}else	if (StringUtil.nullify(jTextFieldDataIniPoss.getText()) != null) {
			String msg = "";
			boolean isValida = false;
			// msg stays empty when the format check fails; that later selects the generic 'non è
			// valida' message instead of the period message.
			isValida = validateData(StringUtil.nullify(jTextFieldDataIniPoss
					.getText()));
			if (isValida) {
				msg = validateDataInPeriodo(StringUtil
						.nullify(jTextFieldDataIniPoss.getText()));
				if (!StringUtil.nullify(msg).equals("ok")) {
					isValida = false;
				}
			}
			if (!isValida) {
				// An invalid start date also empties the end-date field, so the next attempt
				// refills it with the period end.
				jTextFieldDataFinPoss.setText("");
				if (StringUtil.nullify(msg) == null) {
					JOptionPane.showMessageDialog(this,
							"La data di inizio possesso "
							+ StringUtil.nullify(jTextFieldDataIniPoss.getText())
							+ " non è valida!", "Errore",
							JOptionPane.ERROR_MESSAGE);
				} else {
					JOptionPane.showMessageDialog(this, msg, "Errore",JOptionPane.ERROR_MESSAGE);
				}
				isOk = false;
				jTextFieldDataIniPoss.selectAll();
				jTextFieldDataIniPoss.grabFocus();
			} else { // controllo data fine
				if (StringUtil.nullify(jTextFieldDataFinPoss.getText()) != null) {
					isValida = false;
					isValida = validateData(StringUtil
							.nullify(jTextFieldDataFinPoss.getText()));
					msg = "";
					if (isValida) {
						msg = validateDataInPeriodo(StringUtil
								.nullify(jTextFieldDataFinPoss.getText()));
						// The end date is compared with the start date only once it lies inside
						// the period.
						if(StringUtil.nullify(msg).equals("ok")){
							msg = compareDataInizioFine(jTextFieldDataIniPoss.getText(),jTextFieldDataFinPoss.getText() );
						}

						if (!StringUtil.nullify(msg).equals("ok")) {
							isValida = false;
						}
					}

					if (!isValida) {
						if (StringUtil.nullify(msg) == null) {
							JOptionPane.showMessageDialog(this,
									"La data di fine possesso "
									+ StringUtil.nullify(jTextFieldDataFinPoss.getText())
									+ " non è valida!", "Errore",
									JOptionPane.ERROR_MESSAGE);
						} else {
							JOptionPane.showMessageDialog(this, msg, "Errore", JOptionPane.ERROR_MESSAGE);
						}
						isOk = false;
						jTextFieldDataFinPoss.selectAll();
						jTextFieldDataFinPoss.grabFocus();
					} else {
						// Litres must be non-blank and must not be the literal text '0'.
						if (StringUtil.nullify(jTextFieldLitrCons.getText())==null || jTextFieldLitrCons.getText().equals("0")) {
							JOptionPane.showMessageDialog(this,
									"Specificare i litri consumati.",
									"Attenzione", JOptionPane.WARNING_MESSAGE);
							isOk = false;
							jTextFieldLitrCons.selectAll();
							jTextFieldLitrCons.grabFocus();
						} else if (StringUtil.nullify(jTextFieldKmPerc.getText())==null || Integer.parseInt(StringUtil.nullify(jTextFieldKmPerc.getText())) <= 0) {
							JOptionPane.showMessageDialog(this,
									"Specificare i chilometri percorsi.",
									"Attenzione", JOptionPane.WARNING_MESSAGE);
							isOk = false;
							jTextFieldKmPerc.selectAll();
							jTextFieldKmPerc.grabFocus();
						} else if (StringUtil.nullify(jTextFieldImporto.getText())==null || Double.parseDouble(StringUtil.nullify(jTextFieldImporto.getText())) <= 0) {
							JOptionPane.showMessageDialog(this,
									"Specificare l'importo.", "Attenzione",
									JOptionPane.WARNING_MESSAGE);
							isOk = false;
							jTextFieldImporto.selectAll();
							jTextFieldImporto.grabFocus();
						}
					}

				}
			}
		}
		return isOk;
	}

	/**
	 * Removes the selected row without asking for confirmation and clears the fields; with no
	 * selection only a warning is shown.
	 */
	private void doDelete() {

		AutotrasportatoriQuadroATM model = (AutotrasportatoriQuadroATM) jTable
				.getModel();
		int selectedRow = jTable.getSelectedRow();
		if (selectedRow != -1) {
			model.removeRecord(selectedRow);
			clearFields();
			flagModifica = true;
		} else {
			JOptionPane.showMessageDialog(this,
					"Selezionare un elemento dalla lista", "Attenzione",
					JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Checks and totals every row, then stores the list and totals and hides the dialog. A row
	 * with zero litres or zero kilometres stops the loop with a warning and calls azzeraQuadro,
	 * and the dialog stays open without storing the table rows.
	 */
	private void doConfirm() {
		AutotrasportatoriQuadroATM model = (AutotrasportatoriQuadroATM) jTable
				.getModel();
		List listaQuadro = model.getRecords();
		Iterator i = listaQuadro.iterator();
		BigInteger totaleLitri = BigInteger.valueOf(0);
		BigDecimal totaleCredito = BigDecimal.valueOf(0);
		while (i.hasNext()) {
			AutotrasportatoriQuadroA record = (AutotrasportatoriQuadroA) i.next();
			String targa = record.getTarga();
			if (record.getLitriConsumati().equals(BigInteger.ZERO)) {
				JOptionPane.showMessageDialog(this, "Il valore litri consumati della targa "+ targa + " non può essere zero.", "Attenzione", JOptionPane.WARNING_MESSAGE);
				azzeraQuadro(quadro);
				return;
			}
			else if (record.getChilometriPercorsi().equals(BigInteger.ZERO)) {
				JOptionPane.showMessageDialog(this, "Il valore km percorsi della targa "+targa+"  non può essere zero.", "Attenzione", JOptionPane.WARNING_MESSAGE);
				azzeraQuadro(quadro);
				return;
			}
			// Litres are summed before any reduction, which applies only to amounts.
			totaleLitri = totaleLitri.add(record.getLitriConsumati());
			int perc = quadro.getPercentualeDecurtazione();
			BigDecimal imp = record.getImporto();
			BigDecimal impDec = new BigDecimal(0);
			// With a positive percentage, each row's amount is reduced and rounded half-up to the
			// credit's decimal count before it is added. For example, 1000.00 at 15% gives
			// 1000.00*15/100 = 150.00 and a credit of 850.00. Dividing by 100 always has a finite
			// result, so the exact divide cannot throw.
			if (perc > 0) {
				BigDecimal importoPerc = imp.multiply(new BigDecimal(perc))
						.divide(new BigDecimal(100));
				impDec = imp.subtract(importoPerc);
				impDec = impDec.setScale(Frontespizio.getDimImportoAcreditoA1Dec(),
						BigDecimal.ROUND_HALF_UP);
				totaleCredito = totaleCredito.add(impDec);
			} else {
				totaleCredito = totaleCredito.add(imp);
			}
		}
		// The reduction warning is shown once, after all rows have passed.
		int perc = quadro.getPercentualeDecurtazione();
		if (perc > 0) {
			JOptionPane.showMessageDialog(this,
					"ATTENZIONE: A partire dalla dichiarazione anno d'imposta 2015 il credito calcolato è ridotto del "
							+ perc + "%", "Attenzione", JOptionPane.WARNING_MESSAGE);
		}
		// Order here: the table's records are stored under this quadro's type, the subclass writes
		// the totals, and then the frame refreshes its figures.
		prospettoConsumo.setListaQuadroA(listaQuadro, quadro.getTipoQuadroA());
		valorizzaDatiContabiliDelFrontespizio(totaleLitri, totaleCredito);
		autotrasportatoriFrame.aggiornaTotaliSuiDatiContabili();
		setVisible(false);
	}

	/**
	 * Replaces the stored rows with an empty list for each quadro type except 1, so an aborted
	 * confirm on such a quadro leaves it empty; type 1 keeps its stored rows.
	 */
	private void azzeraQuadro(Quadro quadro) {
		if (!quadro.getTipoQuadroA().equalsIgnoreCase("1"))
			prospettoConsumo.setListaQuadroA(new ArrayList(), quadro.getTipoQuadroA());
	}

	protected abstract void valorizzaDatiContabiliDelFrontespizio(
			BigInteger totaleLitri, BigDecimal totaleCredito);

	/**
	 * With no changes, validateExitText returns NO_OPTION and the dialog simply hides. After
	 * changes, Yes (equal to OK_OPTION) runs doConfirm, which can still keep the dialog open if a
	 * row fails. No hides without saving, and Cancel or closing the prompt does nothing.
	 */
	private void doClose() {
		int val = validateExitText();
		if (val == JOptionPane.OK_OPTION) {
			doConfirm();
		} else if (val == JOptionPane.NO_OPTION) {
			setVisible(false);
		}
	}

	private int validateExitText() {

		int retvalue = JOptionPane.NO_OPTION;
		if (flagModifica) {
			retvalue = JOptionPane
			.showConfirmDialog(
					this,
					"Le modifiche effettuate verranno perse. Vuoi salvare le modifiche?",
					"", JOptionPane.YES_NO_CANCEL_OPTION);
		}
		return retvalue;
	}

	/**
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
	 */
	public void valueChanged(ListSelectionEvent event) {
		// Only events from the table's selection model reload the fields; each selection change,
		// including the clearing in doUpdate, goes through loadUIFromRecord.
		if (event.getSource() == (jTable.getSelectionModel())) {
			loadUIFromRecord();
		}
	}

	/**
	 * Copies every field into the record. Any number that fails to parse, blank text included, is
	 * stored as zero instead of being rejected, which is why campiobbligatori must run first.
	 */
	protected void loadRecordFromUI(AutotrasportatoriQuadroA record) {
		String str = null;
		try {
			str = jTextFieldDataIniPoss.getText();
			BigInteger i = new BigInteger(str);
			record.setDataInizioPossesso(i);
		} catch (NumberFormatException e) {
			record.setDataInizioPossesso(BigInteger.ZERO);
		}
		try {
			str = jTextFieldDataFinPoss.getText();
			BigInteger i = new BigInteger(str);
			record.setDataFinePossesso(i);
		} catch (NumberFormatException e) {
			record.setDataFinePossesso(BigInteger.ZERO);
		}
		try {
			str = jTextFieldImporto.getText();
			BigDecimal d = new BigDecimal(str);
			record.setImporto(d);
		} catch (NumberFormatException e) {
			record.setImporto(BigDecimal.valueOf(0));
		}
		try {
			str = jTextFieldKmPerc.getText();
			BigInteger i = new BigInteger(str);
			record.setChilometriPercorsi(i);
		} catch (NumberFormatException e) {
			record.setChilometriPercorsi(BigInteger.ZERO);
		}
		try {
			str = jTextFieldLitrCons.getText();
			BigInteger i = new BigInteger(str);
			record.setLitriConsumati(i);
		} catch (NumberFormatException e) {
			record.setLitriConsumati(BigInteger.ZERO);
		}
		try {
			str = jTextFieldNumFatt.getText();
			BigInteger i = new BigInteger(str);
			record.setNumeroFatture(i);
		} catch (NumberFormatException e) {
			record.setNumeroFatture(BigInteger.ZERO);
		}
		try {
			str = jTextFieldNumSchede.getText();
			BigInteger i = new BigInteger(str);
			record.setNumeroSchede(i);
		} catch (NumberFormatException e) {
			record.setNumeroSchede(BigInteger.ZERO);
		}
		record.setTarga(jTextFieldTarga.getText());

		// The combo must hold a selection, since its item is cast to AbstractTipo and getCodice is
		// called on it directly.
		AbstractTipo tipo = (AbstractTipo) jComboBoxTitoloPossesso
		.getSelectedItem();
		record.setTitoloPossesso(tipo.getCodice());

	}

	/**
	 * Fills the fields from the selected row, or clears them when nothing is selected. Dates come
	 * back through BigInteger.toString, so 0503 shows as 503, the 3-character form that the
	 * validators accept.
	 */
	private void loadUIFromRecord() {
		AutotrasportatoriQuadroATM model = (AutotrasportatoriQuadroATM) jTable
				.getModel();
		int selectedRow = jTable.getSelectedRow();
		if (selectedRow == -1) {
			clearFields();
		} else {
			AutotrasportatoriQuadroA record = model
					.getRecord(selectedRow);

			jTextFieldDataIniPoss.setText(record.getDataInizioPossesso().toString());
			jTextFieldDataFinPoss.setText(record.getDataFinePossesso().toString());
			jTextFieldImporto.setText(record.getImporto().toString());
			jTextFieldKmPerc.setText(record.getChilometriPercorsi().toString());
			jTextFieldLitrCons.setText(record.getLitriConsumati().toString());
			jTextFieldNumFatt.setText(record.getNumeroFatture().toString());
			jTextFieldNumSchede.setText(record.getNumeroSchede().toString());
			jTextFieldTarga.setText(record.getTarga());
			// The combo is matched by code through getTipoPossesso, which returns null for an
			// unknown code.
			jComboBoxTitoloPossesso.setSelectedItem(getTipoPossesso(record
					.getTitoloPossesso()));
		}
	}

	/**
	 * Supplies the amount text that focusLost writes into the amount field when the litres field
	 * loses focus.
	 */
	protected abstract String calcolaImporto();

	/**
	 * Resetting the combo to index 0 needs the list loaded by prepareValues; JComboBox throws
	 * IllegalArgumentException for index 0 on an empty combo.
	 */
	private void clearFields() {
		jTextFieldDataIniPoss.setText("");
		jTextFieldDataFinPoss.setText("");
		jTextFieldImporto.setText("");
		jTextFieldKmPerc.setText("");
		jTextFieldLitrCons.setText("");
		jTextFieldNumFatt.setText("");
		jTextFieldNumSchede.setText("");
		jTextFieldTarga.setText("");
		jComboBoxTitoloPossesso.setSelectedIndex(0);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
	public void focusGained(FocusEvent event) {
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	public void focusLost(FocusEvent event) {
		// Every text field registers this listener, but only leaving the litres field has an
		// effect: the amount field is overwritten with calcolaImporto, replacing anything typed
		// there.
		if(event.getSource() == jTextFieldLitrCons ){
			getJTextFieldImporto().setText(calcolaImporto());
		}
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Like most getters here, this builds its component on the first call and returns the same
		// instance afterwards. Each panel replaces the initial null layout with
		// FullScreenLayoutManager and places its children with setBounds.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setLayout(FullScreenLayoutManager.getInstance());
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
			jPanel.setLayout(FullScreenLayoutManager.getInstance());
			jPanel.add(getJLabelIntestazioneQuadro(), null);
			jPanel.add(getJLabelPeriodo(), null);
			jPanel.setBounds(10, 16, 789, 61);
			jPanel.setBackground(java.awt.Color.lightGray);
			// The border caption is the constructor's titolo, which is why the constructor stores
			// it before initialize.
			jPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
					null, titolo,
					javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
					javax.swing.border.TitledBorder.DEFAULT_POSITION, null, null));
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
			jLabelIntestazioneQuadro.setBounds(100, 20, 580, 21);
			// The HTML text lets the heading wrap onto two centred lines.
			String labelMassa="<html><p style='text-align: center;'>Autoveicoli adibiti al trasporto merci con massa massima complessiva pari o superiore A 7.5T/ <br>Autoveicoli adibiti a trasporto di persone</p></html>";
			jLabelIntestazioneQuadro
					.setText(labelMassa);
			jLabelIntestazioneQuadro
					.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelIntestazioneQuadro
					.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelIntestazioneQuadro;
	}

	/**
	 * This method initializes jLabelPeriodo
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelPeriodo() {
		// Unlike the other getters, this one creates a new label on every call. It is called only
		// from getJPanel, whose null check runs it once, and prepareValues later sets its text.
		jLabelPeriodo = new JLabel();
		jLabelPeriodo.setBounds(5, 30, 200, 30);
		jLabelPeriodo.setHorizontalAlignment(SwingConstants.LEFT);
		jLabelPeriodo.setHorizontalTextPosition(SwingConstants.LEFT);
		return jLabelPeriodo;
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
			jPanel1.setLayout(FullScreenLayoutManager.getInstance());
			jPanel1.add(getJPanel2(), null);
			jPanel1.add(getJScrollPaneLista(), null);
			// Holds the table, the heading panel, the row of edit fields in the same left-to-right
			// order as the headings, and the legend and action-button panels.
			jPanel1.add(getJTextFieldTarga(), null);
			jPanel1.add(getJComboBoxTitoloPossesso(), null);
			jPanel1.add(getJTextFieldDataIniPoss(), null);
			jPanel1.add(getJTextFieldDataFinPoss(), null);
			jPanel1.add(getJTextFieldNumFatt(), null);
			jPanel1.add(getJTextFieldNumSchede(), null);
			jPanel1.add(getJTextFieldLitrCons(), null);
			jPanel1.add(getJTextFieldKmPerc(), null);
			jPanel1.add(getJTextFieldImporto(), null);
			jPanel1.add(getJPanel3(), null);
			jPanel1.add(getJPanel4(), null);
			jPanel1.setBounds(10, 87, 789, 329);
			jPanel1.setBackground(java.awt.Color.lightGray);
		}
		return jPanel1;
	}

	/**
	 * This method initializes jPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2() {
		// Column headings placed above the edit fields; several headings are split across two or
		// three labels stacked vertically.
		if (jPanel2 == null) {
			jPanel2 = new JPanel();
			jPanel2.setLayout(null);
			jPanel2.setLayout(FullScreenLayoutManager.getInstance());
			jPanel2.add(getJLabelTarga(), null);
			jPanel2.add(getJLabelTitPoss1(), null);
			jPanel2.add(getJLabelTitPoss2(), null);
			jPanel2.add(getJLabelDataInizPoss(), null);
			jPanel2.add(getJLabelDataInizPoss2(), null);
			jPanel2.add(getJLabelDataInizPoss3(), null);
			jPanel2.add(getJLabelDataFinPoss1(), null);
			jPanel2.add(getJLabelDataFinPoss2(), null);
			jPanel2.add(getJLabelDataFinPoss3(), null);
			jPanel2.add(getJLabelNumFatture(), null);
			jPanel2.add(getJLabelNumSchede(), null);
			jPanel2.add(getJLabel1LitriConsumati(), null);
			jPanel2.add(getJLabel1Kmpercorsi(), null);
			jPanel2.add(getJLabel1ImportEuro(), null);
			jPanel2.add(getJLabel(), null);
			jPanel2.setBounds(14, 194, 766, 55);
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
			jLabelTarga.setBounds(0, 16, 90, 19);
			jLabelTarga.setText("Targa");
			jLabelTarga.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTarga.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelTarga;
	}

	/**
	 * This method initializes jLabelTitPoss1
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelTitPoss1() {
		if (jLabelTitPoss1 == null) {
			jLabelTitPoss1 = new JLabel();
			jLabelTitPoss1.setBounds(87, 11, 58, 19);
			jLabelTitPoss1.setText("Titolo");
			jLabelTitPoss1.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTitPoss1.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelTitPoss1;
	}

	/**
	 * This method initializes jLabelTitPoss2
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelTitPoss2() {
		if (jLabelTitPoss2 == null) {
			jLabelTitPoss2 = new JLabel();
			jLabelTitPoss2.setBounds(87, 29, 58, 19);
			jLabelTitPoss2.setText("possesso");
			jLabelTitPoss2.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTitPoss2.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelTitPoss2;
	}

	/**
	 * This method initializes jLabelDataInizPoss
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelDataInizPoss() {
		if (jLabelDataInizPoss == null) {
			jLabelDataInizPoss = new JLabel();
			jLabelDataInizPoss.setBounds(149, 2, 91, 19);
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
			jLabelDataInizPoss2.setBounds(149, 16, 91, 19);
			jLabelDataInizPoss2.setText("inizio possesso");
			jLabelDataInizPoss2
					.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelDataInizPoss2
					.setHorizontalTextPosition(SwingConstants.CENTER);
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
			jLabelDataInizPoss3.setBounds(149, 31, 91, 19);
			jLabelDataInizPoss3.setText("ggmm");
			jLabelDataInizPoss3.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelDataInizPoss3
					.setHorizontalTextPosition(SwingConstants.CENTER);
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
			jLabelDataFinPoss1.setBounds(245, 2, 91, 19);
			jLabelDataFinPoss1.setText("Data");
			jLabelDataFinPoss1.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelDataFinPoss1
					.setHorizontalTextPosition(SwingConstants.CENTER);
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
			jLabelDataFinPoss2.setBounds(245, 16, 91, 19);
			jLabelDataFinPoss2.setText("fine possesso");
			jLabelDataFinPoss2.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelDataFinPoss2
					.setHorizontalTextPosition(SwingConstants.CENTER);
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
			jLabelDataFinPoss3.setBounds(245, 32, 91, 19);
			jLabelDataFinPoss3.setText("ggmm");
			jLabelDataFinPoss3.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelDataFinPoss3
					.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelDataFinPoss3;
	}

	/**
	 * This method initializes jLabelNumFatture
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelNumFatture() {
		if (jLabelNumFatture == null) {
			jLabelNumFatture = new JLabel();
			jLabelNumFatture.setBounds(340, 25, 67, 19);
			jLabelNumFatture.setText("N° Fatture");
			jLabelNumFatture.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelNumFatture.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelNumFatture;
	}

	/**
	 * This method initializes jLabelNumSchede
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelNumSchede() {
		if (jLabelNumSchede == null) {
			jLabelNumSchede = new JLabel();
			jLabelNumSchede.setBounds(412, 25, 59, 19);
			jLabelNumSchede.setText("N° Schede");
			jLabelNumSchede.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelNumSchede.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabelNumSchede;
	}

	/**
	 * This method initializes jLabel1LitriConsumati
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1LitriConsumati() {
		if (jLabel1LitriConsumati == null) {
			jLabel1LitriConsumati = new JLabel();
			jLabel1LitriConsumati.setBounds(475, 11, 76, 19);
			jLabel1LitriConsumati.setText("Litri");
			jLabel1LitriConsumati.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel1LitriConsumati
					.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel1LitriConsumati;
	}

	/**
	 * This method initializes jLabel1Kmpercorsi
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1Kmpercorsi() {
		if (jLabel1Kmpercorsi == null) {
			jLabel1Kmpercorsi = new JLabel();
			jLabel1Kmpercorsi.setBounds(555, 22, 105, 19);
			jLabel1Kmpercorsi.setText("Km percorsi");
			jLabel1Kmpercorsi.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel1Kmpercorsi.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel1Kmpercorsi;
	}

	/**
	 * This method initializes jLabel1ImportEuro
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1ImportEuro() {
		if (jLabel1ImportEuro == null) {
			jLabel1ImportEuro = new JLabel();
			jLabel1ImportEuro.setBounds(661, 22, 100, 19);
			jLabel1ImportEuro.setText("Importo");
			jLabel1ImportEuro.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel1ImportEuro.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel1ImportEuro;
	}

	/**
	 * This method initializes jTable
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getJTable() {
		if (jTable == null) {
			jTable = new JTable();
			// Auto-resize is off so the widths set by TableUtil.redimTable hold. The dialog
			// listens to the selection model so a clicked row is loaded into the fields.
			jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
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
			jScrollPaneLista.setBounds(11, 9, 766, 178);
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
			jTextFieldTarga.setBounds(14, 251, 90, 21);
			// The plate field uses a StringDocument sized by AutotrasportatoriQuadroA.getDimTarga.
			jTextFieldTarga
					.setDocument(new StringDocument(AutotrasportatoriQuadroA
							.getDimTarga(), true));
			jTextFieldTarga.addFocusListener(this);
		}
		return jTextFieldTarga;
	}

	/**
	 * This method initializes jComboBoxTitoloPossesso
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxTitoloPossesso() {
		if (jComboBoxTitoloPossesso == null) {
			jComboBoxTitoloPossesso = new JComboBox();
			jComboBoxTitoloPossesso.setBounds(108, 251, 51, 21);
		}
		return jComboBoxTitoloPossesso;
	}

	/**
	 * This method initializes jTextFieldDataIniPoss
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldDataIniPoss() {
		if (jTextFieldDataIniPoss == null) {
			jTextFieldDataIniPoss = new JTextField();
			jTextFieldDataIniPoss.setBounds(163, 251, 91, 21);
			// Date fields use a BigIntegerDocument sized from the record's date width, so dates
			// are typed as ddmm numbers that loadRecordFromUI parses as BigInteger.
			jTextFieldDataIniPoss
					.setDocument(new BigIntegerDocument(
							AutotrasportatoriQuadroA.getDimDataInizioPossesso()));
			jTextFieldDataIniPoss.addFocusListener(this);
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
			jTextFieldDataFinPoss.setBounds(258, 251, 92, 21);
			jTextFieldDataFinPoss.setDocument(new BigIntegerDocument(
					AutotrasportatoriQuadroA.getDimDataFinePossesso()));
			jTextFieldDataFinPoss.addFocusListener(this);
		}
		return jTextFieldDataFinPoss;
	}

	/**
	 * This method initializes jTextFieldNumFatt
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldNumFatt() {
		if (jTextFieldNumFatt == null) {
			jTextFieldNumFatt = new JTextField();
			jTextFieldNumFatt.setBounds(354, 251, 67, 21);
			jTextFieldNumFatt.setDocument(new BigIntegerDocument(
					AutotrasportatoriQuadroA.getDimNumeroFatture()));
			jTextFieldNumFatt.addFocusListener(this);
		}
		return jTextFieldNumFatt;
	}

	/**
	 * This method initializes jTextFieldNumSchede
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldNumSchede() {
		if (jTextFieldNumSchede == null) {
			jTextFieldNumSchede = new JTextField();
			jTextFieldNumSchede.setBounds(425, 251, 60, 21);
			jTextFieldNumSchede.setDocument(new BigIntegerDocument(
					AutotrasportatoriQuadroA.getDimNumeroSchede()));
			jTextFieldNumSchede.addFocusListener(this);
		}
		return jTextFieldNumSchede;
	}

	/**
	 * This method initializes jTextFieldLitrCons
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldLitrCons() {
		if (jTextFieldLitrCons == null) {
			jTextFieldLitrCons = new JTextField();
			jTextFieldLitrCons.setBounds(490, 251, 76, 21);
			jTextFieldLitrCons.setDocument(new BigIntegerDocument(
					AutotrasportatoriQuadroA.getDimLitriConsumati()));
			jTextFieldLitrCons.addFocusListener(this);
		}
		return jTextFieldLitrCons;
	}

	/**
	 * This method initializes jTextFieldKmPerc
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldKmPerc() {
		if (jTextFieldKmPerc == null) {
			jTextFieldKmPerc = new JTextField();
			jTextFieldKmPerc.setBounds(570, 251, 105, 21);
			jTextFieldKmPerc.setDocument(new BigIntegerDocument(
					AutotrasportatoriQuadroA.getDimChilometriPercorsi()));
			jTextFieldKmPerc.addFocusListener(this);
		}
		return jTextFieldKmPerc;
	}

	/**
	 * This method initializes jTextFieldImporto
	 * 
	 * @return javax.swing.JTextField
	 */
	protected JTextField getJTextFieldImporto() {
		if (jTextFieldImporto == null) {
			jTextFieldImporto = new JTextField();
			jTextFieldImporto.setBounds(678, 251, 100, 21);
			// The amount uses BigDecimalDocument with separate integer and decimal widths from the
			// record, matching the BigDecimal parse in loadRecordFromUI.
			jTextFieldImporto
					.setDocument(new BigDecimalDocument(
							AutotrasportatoriQuadroA.getDimImportoInt(),
							AutotrasportatoriQuadroA.getDimImportoDec()));
			jTextFieldImporto.addFocusListener(this);

		}
		return jTextFieldImporto;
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
			jPanel3.setLayout(FullScreenLayoutManager.getInstance());
			// Inserisci, Modifica and Elimina all report to actionPerformed, which tells them
			// apart by event source.
			jPanel3.add(getJButtonInserisci(), null);
			jPanel3.add(getJButtonModifica(), null);
			jPanel3.add(getJButtonElimina(), null);
			jPanel3.setBounds(440, 280, 337, 44);
			jPanel3.setBorder(javax.swing.BorderFactory.createLineBorder(
					java.awt.Color.black, 1));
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
			// Conferma and Chiudi sit on the content pane below jPanel1, and both go through
			// actionPerformed.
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
	 * This method initializes jLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setBounds(475, 29, 76, 19);
			jLabel.setText("consumati");
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return jLabel;
	}

	/**
	 * The period index consumed by prepareValues and by the insert, update and reset paths.
	 */
	public int getQuadroSelezionato() {
		return quadroSelezionato;
	}

	/**
	 * Must be called before prepareValues, which uses this index for the period name and for the
	 * quadro type of rows.
	 */
	public void setQuadroSelezionato(int i) {
		quadroSelezionato = i;
	}

	/**
	 * This method initializes jPanel4
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel4() {
		// Legend for the possession codes offered by the combo, in the same A, B, C order as
		// initTipiPossesso.
		if (jPanel4 == null) {
			jPanel4 = new JPanel();
			jPanel4.setLayout(null);
			jPanel4.setLayout(FullScreenLayoutManager.getInstance());
			jPanel4.add(getJLabelLeggenda(), null);
			jPanel4.add(getJLabelLeggendaRiga1(), null);
			jPanel4.add(getJLabelLeggendaRiga2(), null);
			jPanel4.add(getJLabelLeggendaRiga3(), null);
			jPanel4.setBounds(14, 280, 337, 44);
			jPanel4.setBorder(javax.swing.BorderFactory.createLineBorder(
					java.awt.Color.black, 1));
		}
		return jPanel4;
	}

	/**
	 * This method initializes jLabelLeggenda
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelLeggenda() {
		if (jLabelLeggenda == null) {
			jLabelLeggenda = new JLabel();
			jLabelLeggenda.setBounds(10, 1, 50, 19);
			jLabelLeggenda.setText("Titolo possesso");
			jLabelLeggenda.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelLeggenda.setHorizontalTextPosition(SwingConstants.LEFT);
		}
		return jLabelLeggenda;
	}

	/**
	 * This method initializes jLabelLeggendaRiga1
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelLeggendaRiga1() {
		if (jLabelLeggendaRiga1 == null) {
			jLabelLeggendaRiga1 = new JLabel();
			jLabelLeggendaRiga1.setBounds(96, 1, 200, 19);
			jLabelLeggendaRiga1.setText("A = Proprietà");
			jLabelLeggendaRiga1.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelLeggendaRiga1.setHorizontalTextPosition(SwingConstants.LEFT);
		}
		return jLabelLeggendaRiga1;
	}

	/**
	 * This method initializes jLabelLeggendaRiga2
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelLeggendaRiga2() {
		if (jLabelLeggendaRiga2 == null) {
			jLabelLeggendaRiga2 = new JLabel();
			jLabelLeggendaRiga2.setBounds(96, 14, 200, 19);
			jLabelLeggendaRiga2.setText("B = Locazione con facoltà di compera (leasing)");
			jLabelLeggendaRiga2.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelLeggendaRiga2.setHorizontalTextPosition(SwingConstants.LEFT);
		}
		return jLabelLeggendaRiga2;
	}

	/**
	 * This method initializes jLabelLeggendaRiga3
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelLeggendaRiga3() {
		if (jLabelLeggendaRiga3 == null) {
			jLabelLeggendaRiga3 = new JLabel();
			jLabelLeggendaRiga3.setBounds(96, 27, 200, 19);
			jLabelLeggendaRiga3.setText("C = Locazione senza conducente");
			jLabelLeggendaRiga3.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelLeggendaRiga3.setHorizontalTextPosition(SwingConstants.LEFT);
		}
		return jLabelLeggendaRiga3;
	}

}
