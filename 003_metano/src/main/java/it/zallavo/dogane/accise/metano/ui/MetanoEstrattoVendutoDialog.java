/*
 * Modal Swing dialog for editing the rows of one section (quadro) of a gas consumption prospect
 * for a single month. prepareValues loads the section's records for that month and detaches the
 * total row (tipo rigo 9) into totaleRecord. It then fills a table, and the buttons and fields
 * insert, modify or delete rows, recomputing the total after each change. doConfirm replaces that
 * month's records in the prospect with the table rows plus the total record. prepareValues must
 * run before the dialog is used, because every handler reads the fields it sets and casts the
 * table model it installs. For an annual month code with no stored rows, the rows are built by
 * summing every month's records per sale type and excise code, and plot renders the dialog's
 * contents to a PdfBuilder.
 */
package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.combo.AbstractTipo;
import it.zallavo.dogane.accise.combo.ComboDataSource;
import it.zallavo.dogane.accise.combo.ComboUtil;
import it.zallavo.dogane.accise.combo.TipoComune;
import it.zallavo.dogane.accise.combo.TipoEstrazioneVendita;
import it.zallavo.dogane.accise.combo.TipoMese;
import it.zallavo.dogane.accise.metano.model.MetanoEstrattoVenduto;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Parametri;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.metano.ui.tablemodel.MetanoEstrattoVendutoTM;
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

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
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
import javax.swing.DefaultComboBoxModel;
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
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The dialog is its own listener for button clicks, table selection changes and field focus loss,
 * dispatching on the event source.
 */
public class MetanoEstrattoVendutoDialog extends JDialog implements ActionListener, ListSelectionListener, FocusListener, QuadroDialog, PdfPrintable {
    /**
     * Month taken from the section's parameters; its code is parsed as a BigInteger to stamp new
     * records and to pick the records replaced on confirm, so it must hold decimal digits.
     */
    private TipoMese tipoMese;

    private JPanel jContentPane = null;

    private JPanel jPanel = null;

    private JLabel jLabelMese = null;

    private JLabel jLabelTitoloQuadro = null;

    private JLabel jLabelNomeQuadro = null;

    private JPanel jPanel1 = null;
    private JScrollPane jScrollPane = null;

    private JTable jTable = null;

    private JTextField jTextFieldTotale = null;

    private JLabel jLabel4 = null;

    private JTextField jTextFieldMetriCubi = null;

    private JTextField jTextFieldCodAccisa = null;
    private JComboBox jComboBoxTipologiaEstrazione = null;
    private JButton jButtonElimina = null;
    private JButton jButtonModifica = null;
    private JButton jButtonInserisci = null;
    private JButton jButtonConferma = null;
    private JButton jButtonChiudi = null;

    private JLabel jLabel1 = null;
    private JLabel jLabel2 = null;

    private JLabel jLabel5 = null;



    /**
     * Set by every successful insert, modify or delete; validateExitText asks whether to save only
     * while it is true.
     */
    private boolean flagModifica = false;
    private ProspettoConsumo prospettoConsumo = null;
    private Quadro quadro = null;
    /**
     * Total row (tipo rigo 9) kept outside the table model so it is not shown as a row; updateTot
     * and doConfirm rewrite its cubic metres, and doConfirm puts it back into the prospect only
     * when the table has rows.
     */
    private MetanoEstrattoVenduto totaleRecord = null;

    /**
     * The two descriptions fill the header labels, which plot also prints.
     */
    public MetanoEstrattoVendutoDialog(Frame frame, String description, String secondDescription) {
        super(frame, "Prospetto mensile del gas naturale movimentato", true);
        initialize();
        getJLabelTitoloQuadro().setText(description);
        getJLabelNomeQuadro().setText(secondDescription);
    }

    private void initialize() {
        // The 800x600 design size is converted by RealDim, matching the absolute bounds used by
        // the component getters below.
        this.setSize(RealDim.getAbsoluteXValue(800), RealDim.getAbsoluteYValue(600));
        this.setContentPane(getJContentPane());
        this.setLocation(0, 0);
        this.setResizable(false);
        this.setModal(true);
        // No window listener is registered here, so the title-bar close does nothing; the dialog
        // is hidden only through doClose or doConfirm.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    }

    /**
     * Casts fail with ClassCastException unless the caller passes a ProspettoConsumo and a Quadro
     * whose parameter is a Parametri.
     */
    public void prepareValues(Prospect prospect, GestoreQuadro gestoreQuadro) {
        prospettoConsumo = (ProspettoConsumo) prospect;
        prospettoConsumo.getFrontespizio();
        quadro = (Quadro) gestoreQuadro;
        tipoMese = ((Parametri) quadro.getParameter()).getMese();
        // All records of the section's record types are fetched, then narrowed to those of the
        // selected month through a Parametri holding only that month.
        List lista = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
        Parametri parametriSelezionati = new Parametri();
        parametriSelezionati.setMese(tipoMese);
        lista = Quadro.getListaRecordParametrizzato(lista, parametriSelezionati, quadro);
        // Only letters B and D change the title; any other letter keeps the one set by the
        // constructor.
        if (quadro.getLettera().equals("B")) super.setTitle("Prospetto mensile del gas naturale movimentato");
        else if (quadro.getLettera().equals("D")) super.setTitle("Prospetto mensile del gas naturale commercializzato");
        boolean isAnnuale = false;
        // A trimmed month code of "0" or "00" marks the annual prospect rather than a calendar
        // month.
        if (tipoMese.getCodice().trim().equals("0") || tipoMese.getCodice().trim().equals("00")) {
            getJLabelMese().setText(
                        new StringBuffer("Prospetto ").append(tipoMese.getDescrizione()).
                                        toString());
            isAnnuale = true;
        } else {
            getJLabelMese().setText(new StringBuffer("Mese di ").append(tipoMese.getDescrizione()).toString());
        }
        // Stored annual rows take precedence; the aggregation from monthly records runs only when
        // nothing is stored for the annual code.
        if (isAnnuale && lista.size() == 0) {
            if (quadro.getLettera().equals("B")) super.setTitle("Prospetto annuale del gas naturale movimentato");
            else if (quadro.getLettera().equals("D")) super.setTitle("Prospetto annuale del gas naturale commercializzato");
            lista = calcoloAnnuale();
        }
        ComboUtil.setValues(jComboBoxTipologiaEstrazione,
                            ComboDataSource.getInstance().
                            getTipologieEstrazioneVendita(quadro.getLettera()));
        // Clearing the selection after filling keeps the first sale type from being preselected
        // for a new row.
        jComboBoxTipologiaEstrazione.setSelectedIndex(-1);
        // Must run before the table model is built, because it removes the total row from lista
        // and sets totaleRecord.
        initTotale(lista);
        MetanoEstrattoVendutoTM model = new MetanoEstrattoVendutoTM(lista, quadro.getLettera());
        jTable.setModel(model);
        TableUtil.redimTable(jTable, jScrollPane);
        // The column label for the counterparty code depends on the section letter.
        if (quadro.getLettera().equalsIgnoreCase("B")) jLabel2.setText("Codice accisa/ditta destinatario");
        else jLabel2.setText("Codice identificativo acquirente/distributore");
    }

    /**
     * Builds annual rows from every month's records, skipping total rows, grouped by sale type and
     * excise code through containsItem. The first record of a group is itself changed to month 0
     * and added, and later matches add their cubic metres into it. Example: January (A, X, 100),
     * February (A, X, 50), February (B, Y, 30) yield (A, X, 150, month 0) and (B, Y, 30, month 0).
     * The record objects come from getListaQuadro and are modified in place, not copied.
     */
    private List calcoloAnnuale() {
        List annualeList = new LinkedList();
        List listAll = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
        Iterator iterator = listAll.iterator();
        while (iterator.hasNext()) {
            MetanoEstrattoVenduto record = (MetanoEstrattoVenduto) iterator.next();
            if (!record.getTipoRigo().equals(BigInteger.valueOf(9))) {
                listAll.iterator();
                MetanoEstrattoVenduto item = containsItem(record,
                                    annualeList);
                if (item == null) {
                    record.setMese(BigInteger.valueOf(0));
                    annualeList.add(record);
                } else {
                    item.setMetriCubi(item.getMetriCubi().
                                      add(record.getMetriCubi()));
                }
            }
        }
        return annualeList;
    }

    /**
     * Linear search returning the first annual row with the same sale type and excise code, or
     * null. Both sides pass through StringUtil.denullify before equals is called. Each call scans
     * the whole list, so calcoloAnnuale grows quadratically with the number of records.
     */
    private MetanoEstrattoVenduto containsItem(MetanoEstrattoVenduto recordAnnuale, List annualeList) {
        MetanoEstrattoVenduto retvalue = null;
        String tipologiaVendita = StringUtil.denullify(recordAnnuale.
                        getTipEstrazioneVendita());
        String codiceAccisa = StringUtil.denullify(recordAnnuale.getCodiceAcc());
        Iterator iterator = annualeList.iterator();
        while (iterator.hasNext() && retvalue == null) {
            MetanoEstrattoVenduto itemTmp = (MetanoEstrattoVenduto) iterator.next();
            String tipologiaVenditaTmp = StringUtil.denullify(itemTmp.
                            getTipEstrazioneVendita());
            String codiceAccisaTmp = StringUtil.denullify(itemTmp.getCodiceAcc());
            if (tipologiaVendita.equals(tipologiaVenditaTmp) && codiceAccisa.equals(codiceAccisaTmp)) {
                retvalue = itemTmp;
            }
        }
        return retvalue;
    }

    /**
     * Sums cubic metres over the rows up to the first total row (tipo rigo 9), which is removed
     * from the list and becomes totaleRecord. In that case the stored total's own value is
     * displayed and the partial sum is discarded. Without a total row, a new one is created
     * carrying the sum of all rows. Example: rows 100 and 50 with no total produce a new total
     * record of 150.
     */
    private void initTotale(List list) {
          BigInteger totaleTemporaneo = BigInteger.ZERO;
          if (list != null) {
            Iterator iterator = list.iterator();
            boolean found = false;
            while (iterator.hasNext() && !found) {
                MetanoEstrattoVenduto record = (MetanoEstrattoVenduto) iterator.next();
                // Totale Temporaneo
                totaleTemporaneo = totaleTemporaneo.add(record.getMetriCubi());
                if (record.getTipoRigo().equals(BigInteger.valueOf(9))) {
                    totaleRecord = record;
                    // Removing through the iterator keeps the total row out of the list that later
                    // backs the table model.
                    iterator.remove();
                    found = true;
                }
            }
            if (!found) {
                totaleRecord = MetanoEstrattoVenduto.getNewObject(prospettoConsumo);
                totaleRecord.setTipoRigo(BigInteger.valueOf(9));
                // The month code is parsed as a decimal integer, so "03" becomes 3.
                totaleRecord.setMese(new BigInteger(tipoMese.getCodice()));
                totaleRecord.setLetteraIdQuadro(quadro.getLettera());
                // The first of the section's record types is used for the new total record.
                totaleRecord.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
                totaleRecord.setMetriCubi(totaleTemporaneo);
            }
           }
          else {
                // With no list, a total record is still created so later handlers can write to it,
                // but its cubic metres are left unset.
                totaleRecord = MetanoEstrattoVenduto.getNewObject(prospettoConsumo);
                totaleRecord.setTipoRigo(BigInteger.valueOf(9));
                totaleRecord.setMese(new BigInteger(tipoMese.getCodice()));
                totaleRecord.setLetteraIdQuadro(quadro.getLettera());
                totaleRecord.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
          }
          jTextFieldTotale.setText(String.valueOf(totaleRecord.getMetriCubi()));
    }

    /**
     * Walks the whole list, removing every total row and adding their cubic metres into the
     * displayed total; the last such row becomes totaleRecord. With a null list, neither the field
     * nor totaleRecord changes.
     */
    private void initTotaleAnnuale(List list) {
        BigInteger totale = BigInteger.valueOf(0);
        MetanoEstrattoVenduto record = new MetanoEstrattoVenduto();
        if (list != null) {
            Iterator iterator = list.iterator();
            boolean found = false;
            while (iterator.hasNext()) {
                record = (MetanoEstrattoVenduto) iterator.next();
                if (record.getTipoRigo().equals(BigInteger.valueOf(9))) {
                    totaleRecord = record;
                    totale = totale.add(totaleRecord.getMetriCubi());
                    iterator.remove();
                }
            }
            jTextFieldTotale.setText(String.valueOf(totale));
        }
    }

    /**
     * Writes the title, then a header block with month and section labels, the table, the total
     * and the descriptions of the sale types. The pen moves are relative offsets, and
     * setXPen(MARGINE) returns to the left margin after indented text.
     */
    public void plot(PdfBuilder pdfBuilder) {
        pdfBuilder.startCommandBlock();
        pdfBuilder.writeCenteredLabel(this.getTitle(), 14);
        pdfBuilder.moveYPen(50);
        pdfBuilder.endCommandBlock();

        pdfBuilder.startDefineTableHeader();
        pdfBuilder.moveXPen(50);
        pdfBuilder.writeRightLabel(jLabelMese.getText(), 12);
        pdfBuilder.setXPen(PdfBuilder.MARGINE);
        pdfBuilder.writeLeftLabel(jLabelTitoloQuadro.getText(), 12);
        pdfBuilder.moveYPen(-14);
        pdfBuilder.writeRightLabel(jLabelNomeQuadro.getText(), 12);
        pdfBuilder.moveYPen(10);
        pdfBuilder.endDefineTableHeader();

        pdfBuilder.writeTable(this, jTable, jScrollPane);
        pdfBuilder.moveYPen(10);

        pdfBuilder.startCommandBlock();
        pdfBuilder.writeRightLabel(new StringBuffer("Totale mc:            ").append(getJTextFieldTotale().getText()).
                                        toString(), 10);
        pdfBuilder.moveYPen(22);
        pdfBuilder.writeLeftLabel("Tipologia di vendita: ", 8);
        pdfBuilder.moveXPen(150);
        // Every entry in the combo model is printed, not only the selected one, as a legend for
        // the codes shown in the table.
        DefaultComboBoxModel model = (DefaultComboBoxModel) jComboBoxTipologiaEstrazione.getModel();
        int size = model.getSize();
        for (int k = 0, i = 0; i < size; i++) {
            AbstractTipo tipo = (AbstractTipo) model.getElementAt(i);
            pdfBuilder.writeLeftLabel(tipo.getDescrizioneEstesa(), 8);
        }
        pdfBuilder.setXPen(PdfBuilder.MARGINE);
        pdfBuilder.endCommandBlock();

        pdfBuilder.moveYPen(20);
    }

    public void actionPerformed(ActionEvent event) {
        // Buttons are matched by identity against the lazily created fields.
        if (event.getSource() == jButtonChiudi) doClose();
        else if (event.getSource() == jButtonConferma) doConfirm();
        else if (event.getSource() == jButtonElimina) doDelete();
        else if (event.getSource() == jButtonInserisci) doInsert();
        else if (event.getSource() == jButtonModifica) doUpdate();
    }

    public void focusGained(FocusEvent event) {
    }

    public void focusLost(FocusEvent event) {
        // Only the cubic-metres field reacts here; the excise code field also registers this
        // listener but has no branch.
        if (event.getSource() == jTextFieldMetriCubi) validateMetriCubi();
    }


    private void validateMetriCubi() {
    }

    /**
     * When nothing was modified, validateExitText returns NO_OPTION without asking and the dialog
     * just hides. YES saves through doConfirm, and CANCEL or dismissing the prompt leaves the
     * dialog open.
     */
    protected void doClose() {
        int risposta = validateExitText();
        if (risposta == JOptionPane.YES_OPTION) doConfirm();
        else if (risposta == JOptionPane.NO_OPTION) this.setVisible(false);
    }

    /**
     * Writes the edited month back into the prospect. The section is flagged empty exactly when
     * the table has no rows.
     */
    private void doConfirm() {
        MetanoEstrattoVendutoTM model = (MetanoEstrattoVendutoTM) jTable.getModel();
        List listaQuadroXMese = model.getRecords();
        if (listaQuadroXMese.size() > 0) quadro.setEmpty(false);
        else quadro.setEmpty(true);
        BigInteger totale = BigInteger.ZERO;
        // A blank total field leaves totaleRecord unchanged, while non-numeric text stores 0.
        String stringTotale = StringUtil.nullify(jTextFieldTotale.getText());
        if (stringTotale != null) {
            try {
                totale = new BigInteger(stringTotale);
                totaleRecord.setMetriCubi(totale);
            } catch (NumberFormatException e) {
                totaleRecord.setMetriCubi(BigInteger.valueOf(0));
            }
        }
        // Every record of the section whose month equals the edited month is removed, including
        // its old total row. The table rows and then the total record are appended, and the list
        // is stored back. Example: month 3 held r1, r2 and a total, and the table now holds r1 and
        // r3; the result is the other months plus r1, r3 and the new total.
        List listaQuadroCompleta = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
        Iterator iterator = listaQuadroCompleta.iterator();
        MetanoEstrattoVenduto record;
        while (iterator.hasNext()) { // qui toglie i recordi per rimetterli aggiornati
            record = (MetanoEstrattoVenduto) iterator.next();
            // Months are compared as BigInteger values, so a code "03" matches records stored with
            // month 3, and the annual code matches month 0.
            if (record.getMese().equals(new BigInteger(tipoMese.getCodice()))) iterator.remove();
        }
        listaQuadroCompleta.addAll(listaQuadroXMese);
        // An empty table leaves no total row for the month.
        if (listaQuadroXMese.size() != 0) listaQuadroCompleta.add(totaleRecord);
        prospettoConsumo.setListaQuadro(listaQuadroCompleta, quadro.getTipiRecord());
        this.setVisible(false);
    }

    /**
     * Overwrites the selected row from the edit fields after the excise code passes validation. A
     * RuntimeException from loadRecordFromUI is shown as an error message; an invalid sale type
     * throws before any field of the record is written. The total is recomputed in both cases.
     */
    private void doUpdate() {
        if (validaCodiceAccisa()) {
            MetanoEstrattoVendutoTM model = (MetanoEstrattoVendutoTM) jTable.getModel();
            int selectedRow = jTable.getSelectedRow();
            MetanoEstrattoVenduto record = null;
            if (selectedRow != -1) {
                record = model.getRecord(selectedRow);
                try {
                    loadRecordFromUI(record);
                    model.setRecord(selectedRow, record);
                    flagModifica = true;
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(this, e.getMessage(),
                                                  "Errore",
                                                  JOptionPane.ERROR_MESSAGE);
                }
                updateTot();
            } else {
                JOptionPane.showMessageDialog(this,
                                              "Selezionare un elemento dalla lista",
                                              "Attenzione",
                                              JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    /**
     * Builds a new record with the section's first record type, fills it from the edit fields,
     * appends it to the model, then recomputes the total and clears the fields for the next entry.
     */
    private void doInsert() {
        if (validaCodiceAccisa()) {
            MetanoEstrattoVendutoTM model = (MetanoEstrattoVendutoTM) jTable.getModel();
            MetanoEstrattoVenduto record = MetanoEstrattoVenduto.getNewObject(prospettoConsumo);
            record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
            loadRecordFromUI(record);
            model.insertRecord(record);
            flagModifica = true;
            updateTot();
            clearFieldsForEditing();
        }
    }

    /**
     * Copies the edit fields into a record. The combo item may be a TipoEstrazioneVendita or a
     * String code, which is resolved through ComboDataSource for the section letter. Anything
     * else, including no selection, throws RuntimeException.
     */
    private void loadRecordFromUI(MetanoEstrattoVenduto record) {
        Object selectedObj = jComboBoxTipologiaEstrazione.getSelectedItem();
        TipoEstrazioneVendita tipoEstrazioneVendita = null;
        if (selectedObj instanceof TipoEstrazioneVendita) {
            tipoEstrazioneVendita = (TipoEstrazioneVendita) selectedObj;
        } else if (selectedObj instanceof String) {
            String codiceTipologia = (String) selectedObj;
            tipoEstrazioneVendita =
                    ComboDataSource.getInstance().
                    getTipologiaEstrazioneVendita(quadro.getLettera(),
                                            codiceTipologia);
            if (tipoEstrazioneVendita == null)
                throw new RuntimeException("Codice  non valido.");
        } else {
            throw new RuntimeException("Codice  non valido.");
        }
        record.setTipEstrazioneVendita(tipoEstrazioneVendita.getCodice());
        // Each row is stamped with the dialog's month, so rows edited in the annual view get month
        // 0.
        record.setMese(new BigInteger(tipoMese.getCodice()));
        record.setCodiceAcc(jTextFieldCodAccisa.getText().trim());
        record.setLetteraIdQuadro(quadro.getLettera());
        // This second assignment replaces the trimmed code set above with the raw field text.
        String testo = null;
        try {
            testo = jTextFieldCodAccisa.getText();
            record.setCodiceAcc(testo);
        } catch (NullPointerException e) {
            record.setCodiceAcc("");
        }

        // Blank or non-numeric text stores 0 cubic metres; for example "" and "12a" both become 0.
        try {
            testo = jTextFieldMetriCubi.getText();
            record.setMetriCubi(new BigInteger(testo));
        } catch (NumberFormatException e) {
            record.setMetriCubi(BigInteger.valueOf(0));
        }
    }

    /**
     * Removes the selected row, clears the edit fields and recomputes the total; without a
     * selection it only warns.
     */
    private void doDelete() {
        MetanoEstrattoVendutoTM model = (MetanoEstrattoVendutoTM) jTable.getModel();
        int selectedRow = jTable.getSelectedRow();
        if (selectedRow != -1) {
            model.removeRecord(selectedRow);
            clearFieldsForEditing();
            updateTot();
            flagModifica = true;
        } else {
            JOptionPane.showMessageDialog(this,
                                              "Selezionare un elemento dalla lista",
                                              "Attenzione",
                                              JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Recomputes the total as the sum of all table rows and writes it to both totaleRecord and the
     * field. Example: rows 100, 50 and 30 give 180. Any value typed into the total field by hand
     * is replaced.
     */
    private void updateTot() {
        MetanoEstrattoVendutoTM model = (MetanoEstrattoVendutoTM) jTable.
                        getModel();
        MetanoEstrattoVenduto record;
        List list = model.getRecords();
        Iterator iterator = list.iterator();
        BigInteger totale = BigInteger.valueOf(0);
        while (iterator.hasNext()) {
            record = (MetanoEstrattoVenduto) iterator.next();
            totale = totale.add(record.getMetriCubi());
        }
        totaleRecord.setMetriCubi(totale);
        jTextFieldTotale.setText(String.valueOf(totale));
    }

    public void valueChanged(ListSelectionEvent event) {
        // Selection events also arrive on deselection, where loadFieldsForEditing finds row -1 and
        // changes nothing.
        if (event.getSource() == jTable.getSelectionModel()) loadFieldsForEditing();
    }

    private void loadFieldsForEditing() {
        MetanoEstrattoVendutoTM model = (MetanoEstrattoVendutoTM)jTable.getModel();
        int selectedRow = jTable.getSelectedRow();
        if (selectedRow != -1) {
            MetanoEstrattoVenduto record = model.getRecord(selectedRow);
            // String.valueOf turns a null code into the text "null".
            jTextFieldCodAccisa.setText(String.valueOf(record.getCodiceAcc()));
            jTextFieldMetriCubi.setText(String.valueOf(record.getMetriCubi()));
            // The code is resolved back to its type object; a non-editable JComboBox ignores an
            // item that its model does not contain, keeping the previous selection.
            jComboBoxTipologiaEstrazione.setSelectedItem(ComboDataSource.getInstance().getTipologiaEstrazioneVendita(quadro.getLettera(), record.getTipEstrazioneVendita()));
        }
    }

    private void clearFieldsForEditing() {
        jTextFieldCodAccisa.setText(null);
        jTextFieldMetriCubi.setText(null);
        // Passing null to setSelectedItem leaves the combo with no selection, so loadRecordFromUI
        // rejects the next insert until a type is chosen.
        jComboBoxTipologiaEstrazione.setSelectedItem(null);
    }

    /**
     * The getters create each component on first call with absolute bounds in 800x600 design
     * units; FullScreenLayoutManager replaces the null layout set just before.
     */
    private JPanel getJContentPane() {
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

    private JPanel getJPanel() {
        if (jPanel == null) {
            jPanel = new JPanel();
            jPanel.setLayout(null);
            jPanel.setLayout(FullScreenLayoutManager.getInstance());
            jPanel.add(getJLabelMese(), null);
            jPanel.add(getJLabelTitoloQuadro(), null);
            jPanel.add(getJLabelNomeQuadro(), null);
            // Header strip holding the month label on the right and the two section labels below
            // it.
            jPanel.setBounds(25, 5, 741, 42);
            jPanel.setBackground(Color.lightGray);
            jPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
        }
        return jPanel;
    }

    private JLabel getJLabelMese() {
        if (jLabelMese == null) {
            jLabelMese = new JLabel();
            jLabelMese.setBounds(629, 2, 111, 19);
            jLabelMese.setText("");
            jLabelMese.setHorizontalAlignment(SwingConstants.RIGHT);
        }
        return jLabelMese;
    }

    private JLabel getJLabelTitoloQuadro() {
        if (jLabelTitoloQuadro == null) {
            jLabelTitoloQuadro = new JLabel();
            jLabelTitoloQuadro.setBounds(1, 20, 140, 19);
            jLabelTitoloQuadro.setText("");
            jLabelTitoloQuadro.setHorizontalAlignment(SwingConstants.LEFT);
            jLabelTitoloQuadro.setHorizontalTextPosition(SwingConstants.CENTER);
            jLabelTitoloQuadro.setFont(new Font("Dialog", Font.BOLD, 18));
        }
        return jLabelTitoloQuadro;
    }

    private JLabel getJLabelNomeQuadro() {
        if (jLabelNomeQuadro == null) {
            jLabelNomeQuadro = new JLabel();
            jLabelNomeQuadro.setBounds(379, 20, 361, 19);
            jLabelNomeQuadro.setText("");
            jLabelNomeQuadro.setFont(new Font("Dialog", Font.BOLD, 14));
            jLabelNomeQuadro.setHorizontalAlignment(SwingConstants.RIGHT);
        }
        return jLabelNomeQuadro;
    }

    private JPanel getJPanel1() {
        if (jPanel1 == null) {
            jPanel1 = new JPanel();
            jPanel1.setLayout(null);
            jPanel1.setLayout(FullScreenLayoutManager.getInstance());
            jPanel1.add(getJScrollPane(), null);
            jPanel1.add(getJTextFieldTotale(), null);
            jPanel1.add(getJLabel4(), null);
            jPanel1.add(getJTextFieldMetriCubi(), null);
            jPanel1.add(getJTextFieldCodAccisa(), null);
            jPanel1.add(getJComboBoxTipologiaEstrazione(), null);
            jPanel1.add(getJButtonElimina(), null);
            jPanel1.add(getJButtonModifica(), null);
            jPanel1.add(getJButtonInserisci(), null);
            jPanel1.add(getJLabel1(), null);
            jPanel1.add(getJLabel2(), null);
            jPanel1.add(getJLabel5(), null);
            // Area holding the table, the total and the row-editing controls.
            jPanel1.setBounds(25, 53, 741, 382);
            jPanel1.setBorder(BorderFactory.createTitledBorder(null, "Quantit\u00e0", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
            jPanel1.setBackground(Color.lightGray);
        }
        return jPanel1;
    }

    private JTable getJTable() {
        if (jTable == null) {
            jTable = new JTable();
            // Auto-resize is off so that TableUtil.redimTable sets column widths once the model is
            // installed.
            jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // Single selection, because modify, delete and field loading all act on
            // getSelectedRow.
            jTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jTable.getSelectionModel().addListSelectionListener(this);
        }
        return jTable;
    }

    private JScrollPane getJScrollPane() {
        if (jScrollPane == null) {
            jScrollPane = new JScrollPane();
            jScrollPane.setBounds(13, 31, 712, 234);
            jScrollPane.setViewportView(getJTable());
        }
        return jScrollPane;
    }

    private JTextField getJTextFieldTotale() {
        if (jTextFieldTotale == null) {
            jTextFieldTotale = new JTextField();
            jTextFieldTotale.setBounds(527, 268, 201, 21);
            // The total field is editable, and its text is what doConfirm stores, until the next
            // updateTot overwrites it.
            jTextFieldTotale.setDocument(new BigIntegerDocument(13));
        }
        return jTextFieldTotale;
    }

    private JLabel getJLabel4() {
        if (jLabel4 == null) {
            jLabel4 = new JLabel();
            jLabel4.setBounds(326, 268, 201, 21);
            jLabel4.setText("Totale");
            jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
            jLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
        }
        return jLabel4;
    }

    private JTextField getJTextFieldMetriCubi() {
        if (jTextFieldMetriCubi == null) {
            jTextFieldMetriCubi = new JTextField();
            jTextFieldMetriCubi.setBounds(527, 319, 201, 21);
            // Numeric document limited by BigIntegerDocument with argument 13, so the field feeds
            // new BigInteger in loadRecordFromUI.
            jTextFieldMetriCubi.setDocument(new BigIntegerDocument(13));
            jTextFieldMetriCubi.addFocusListener(this);
        }
        return jTextFieldMetriCubi;
    }

    private JTextField getJTextFieldCodAccisa() {
        if (jTextFieldCodAccisa == null) {
            jTextFieldCodAccisa = new JTextField();
            jTextFieldCodAccisa.setBounds(326, 319, 201, 21);
            jTextFieldCodAccisa.setDocument(new StringDocument(20));
            jTextFieldCodAccisa.addFocusListener(this);
        }
        return jTextFieldCodAccisa;
    }

    private JComboBox getJComboBoxTipologiaEstrazione() {
        if (jComboBoxTipologiaEstrazione == null) {
            jComboBoxTipologiaEstrazione = new JComboBox();
            jComboBoxTipologiaEstrazione.setBounds(14, 319, 311, 21);
            // The combo starts empty; prepareValues fills it with the sale types of the section
            // letter.
            jComboBoxTipologiaEstrazione.setSelectedIndex(-1);
        }
        return jComboBoxTipologiaEstrazione;
    }

    private JButton getJButtonElimina() {
        if (jButtonElimina == null) {
            jButtonElimina = new JButton();
            jButtonElimina.setBounds(644, 344, 83, 27);
            jButtonElimina.setText("Elimina");
            jButtonElimina.addActionListener(this);
        }
        return jButtonElimina;
    }

    private JButton getJButtonModifica() {
        if (jButtonModifica == null) {
            jButtonModifica = new JButton();
            jButtonModifica.setBounds(547, 344, 83, 27);
            jButtonModifica.setText("Modifica");
            jButtonModifica.addActionListener(this);
        }
        return jButtonModifica;
    }

    private JButton getJButtonInserisci() {
        if (jButtonInserisci == null) {
            jButtonInserisci = new JButton();
            jButtonInserisci.setBounds(448, 344, 83, 27);
            jButtonInserisci.setText("Inserisci");
            jButtonInserisci.addActionListener(this);
        }
        return jButtonInserisci;
    }



    private JButton getJButtonConferma() {
        if (jButtonConferma == null) {
            jButtonConferma = new JButton();
            jButtonConferma.setBounds(24, 446, 91, 27);
            jButtonConferma.setText("Conferma");
            jButtonConferma.addActionListener(this);
        }
        return jButtonConferma;
    }

    private JButton getJButtonChiudi() {
        if (jButtonChiudi == null) {
            jButtonChiudi = new JButton();
            jButtonChiudi.setBounds(123, 446, 91, 27);
            jButtonChiudi.setText("Chiudi");
            jButtonChiudi.addActionListener(this);
        }
        return jButtonChiudi;
    }

    /**
     * Returns NO_OPTION without prompting when nothing was modified; otherwise returns the YES, NO
     * or CANCEL choice from the prompt.
     */
    private int validateExitText() {
        int retvalue = JOptionPane.NO_OPTION;
        if (flagModifica) {
            retvalue =  JOptionPane.showConfirmDialog(this,
                                                   "Le modifiche effettutate verranno perse. Vuoi salvare le modifiche?",
                                                   "",
                                                   JOptionPane.YES_NO_CANCEL_OPTION);
        }
        return retvalue;
    }

    /**
     * This method initializes jLabel1
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel1() {
        if (jLabel1 == null) {
            jLabel1 = new JLabel();
            jLabel1.setBounds(14, 300, 311, 19);
            jLabel1.setText("Tipologia di vendita");
            jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
            jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        }
        return jLabel1;
    }

    /**
     * This method initializes jLabel2
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel2() {
        if (jLabel2 == null) {
            jLabel2 = new JLabel();
            jLabel2.setBounds(326, 300, 201, 19);
            jLabel2.setText("Codice accisa destinatario");
            jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        }
        return jLabel2;
    }

    private JLabel getJLabel5() {
        if (jLabel5 == null) {
            jLabel5 = new JLabel();
            jLabel5.setBounds(527, 300, 201, 19);
            jLabel5.setText("Metri cubi");
            jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        }
        return jLabel5;
    }

    /**
     * Renders TipoComune items by their default-style string and passes any other value unchanged
     * to the default renderer.
     */
    class ComuneComboCellRenderer extends DefaultListCellRenderer {

        public Component getListCellRendererComponent(JList list,
                        Object value, int index, boolean isSelected,
                        boolean cellHasFocus) {
            if (value instanceof TipoComune) {
                value = ((TipoComune) value).toDefaultStyleString();
            }
            return super.getListCellRendererComponent(list, value, index, isSelected,
                    cellHasFocus);
        }
    }

    /**
     * Requires an excise code unless the section is QUADRO_B and the selected type's code is "B".
     * getTipiRecord() is indexed as an array elsewhere, so equals here compares object identity
     * with Quadro.QUADRO_B. When that identity test fails, the && stops before the selected type
     * is read. A non-blank code must also pass Validator.isCodiceDittaForMetano; the method
     * returns false after showing the first warning that applies.
     */
    private boolean validaCodiceAccisa() {
        boolean isOk = true;
        AbstractTipo tipologiaEstrazione = (AbstractTipo)jComboBoxTipologiaEstrazione.getSelectedItem();
        String codiceAccisa = StringUtil.nullify(getJTextFieldCodAccisa().getText());
        if(!(quadro.getTipiRecord().equals(Quadro.QUADRO_B) && tipologiaEstrazione.getCodice().equalsIgnoreCase("B"))) {
            if(codiceAccisa == null) {
                JOptionPane.showMessageDialog(this,
                                                  "Il codice accisa per la tipologia di estrazione selezionata \u00e8 obbigatorio",
                                                  "Attenzione",
                                                  JOptionPane.WARNING_MESSAGE);
                isOk = false;
            }
        }
        // The format check runs only on a non-blank code that passed the required check, so an
        // optional blank code is accepted.
        if(isOk && codiceAccisa != null) {
            if(!Validator.isCodiceDittaForMetano(codiceAccisa)) {
                JOptionPane.showMessageDialog(this,
                                                  "Il codice accisa non \u00e8 valido",
                                                  "Attenzione",
                                                  JOptionPane.WARNING_MESSAGE);
                isOk = false;
            }
        }

        return isOk;
    }

}
