/*
 * Dialog that edits one quadro of a prospect for the chapter and province chosen in the quadro's
 * parameters, and can print itself to a PDF. prepareValues loads the filtered records into the
 * table model, puts the twelve monthly installment records (identifiers 901 to 912) into rate and
 * the total record into totale, and creates blank records for any that are missing. The user edits
 * table rows through the amount field and edits installments and the total in their own fields.
 * doConfirm copies the field values into those records, works out the total when it is blank or
 * zero, and writes everything back to the prospect. prepareValues must run before confirm or plot,
 * because it sets the prospect, quadro, rate and totale that they use.
 */
package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.combo.TipoCapitolo;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.metano.model.MetanoRiepilogoSaldoImposte;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Parametri;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.metano.ui.tablemodel.MetanoRiepilogoSaldoImposteTM;
import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.pdf.DataFirmaPiePagina;
import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.pdf.PdfPrintable;
import it.zallavo.dogane.accise.ui.TableUtil;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;
import it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog;
import it.zallavo.dogane.accise.ui.quadri.dialog.RiepilogoSaldoImposteDialog;
import it.zallavo.dogane.accise.ui.validation.BigDecimalDocument;
import it.zallavo.dogane.accise.ui.validation.SignedBigDecimalDocument;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The class registers itself as action, focus and list selection listener, and the handlers below
 * tell the events apart by their source component.
 */
public class MetanoRiepilogoSaldoImposteDialog extends RiepilogoSaldoImposteDialog implements ActionListener, FocusListener, ListSelectionListener, QuadroDialog, PdfPrintable {
    
    /**
     * Progressive identifiers of the twelve monthly installment records, January to December;
     * preparaAcconti matches records on these values.
     */
    public static final int RATA01 = 901;
    public static final int RATA02 = 902;
    public static final int RATA03 = 903;
    public static final int RATA04 = 904;
    public static final int RATA05 = 905;
    public static final int RATA06 = 906;
    public static final int RATA07 = 907;
    public static final int RATA08 = 908;
    public static final int RATA09 = 909;
    public static final int RATA10 = 910;
    public static final int RATA11 = 911;
    public static final int RATA12 = 912;
    /**
     * Index i of this array, slot i of rate and field Rata(i+1) all refer to the same month, so
     * the three must keep the same order.
     */
    public static final int[] IDENTIFICATIVI_RATE = {RATA01, RATA02, RATA03, RATA04, RATA05, RATA06, RATA07, RATA08, RATA09, RATA10, RATA11, RATA12};
    
    /**
     * Progressive identifiers of the total record; getIdentificativoTotale picks one of them from
     * the quadro and chapter.
     */
    public static final int TOTALE01 = 5;
    public static final int TOTALE02 = 10;
    
    /**
     * Set by prepareValues and read by every later step, so they are null until that call.
     */
    private ProspettoConsumo prospettoConsumo = null;
    private Quadro quadro = null;
    private TipoCapitolo tipoCapitolo = null;
    private TipoProvincia tipoProvincia = null;
    /**
     * Set only by table edits (insert, update, delete); changes typed into the installment or
     * total fields leave it false, so closing then hides the dialog without asking.
     */
    private boolean flagModifica = false;
    
    /**
     * Total record of the current chapter and province, either found in the list or created blank
     * by preparaTotale.
     */
    MetanoRiepilogoSaldoImposte totale = null;
    /**
     * One record per month, filled by preparaAcconti; after that call every slot is non-null,
     * which computaTotale and doConfirm rely on.
     */
    MetanoRiepilogoSaldoImposte[] rate = new MetanoRiepilogoSaldoImposte[12];

    /**
     * Total and installment fields get focus listeners so the total is recomputed when a month
     * field loses focus or the total field gains it.
     */
    public MetanoRiepilogoSaldoImposteDialog(Frame frame, String codiceProdotto, String descrizioneProdotto) {
        super(frame, codiceProdotto, descrizioneProdotto, "Metano Riepilogo e Saldo delle Imposte", true);
        initialize();
        getJTextFieldTotale().addFocusListener(this);
        getJTextFieldRata01().addFocusListener(this);
        getJTextFieldRata02().addFocusListener(this);
        getJTextFieldRata03().addFocusListener(this);
        getJTextFieldRata04().addFocusListener(this);
        getJTextFieldRata05().addFocusListener(this);
        getJTextFieldRata06().addFocusListener(this);
        getJTextFieldRata07().addFocusListener(this);
        getJTextFieldRata08().addFocusListener(this);
        getJTextFieldRata09().addFocusListener(this);
        getJTextFieldRata10().addFocusListener(this);
        getJTextFieldRata11().addFocusListener(this);
        getJTextFieldRata12().addFocusListener(this);
        // Only the table amount field takes a signed value; installment and total fields accept
        // unsigned amounts, both with the same (12, 2) size arguments.
        getJTextFieldImporto().setDocument(new SignedBigDecimalDocument(12, 2));
        getJTextFieldRata01().setDocument(new BigDecimalDocument(12, 2));
        getJTextFieldRata02().setDocument(new BigDecimalDocument(12, 2));
        getJTextFieldRata03().setDocument(new BigDecimalDocument(12, 2));
        getJTextFieldRata04().setDocument(new BigDecimalDocument(12, 2));
        getJTextFieldRata05().setDocument(new BigDecimalDocument(12, 2));
        getJTextFieldRata06().setDocument(new BigDecimalDocument(12, 2));
        getJTextFieldRata07().setDocument(new BigDecimalDocument(12, 2));
        getJTextFieldRata08().setDocument(new BigDecimalDocument(12, 2));
        getJTextFieldRata09().setDocument(new BigDecimalDocument(12, 2));
        getJTextFieldRata10().setDocument(new BigDecimalDocument(12, 2));
        getJTextFieldRata11().setDocument(new BigDecimalDocument(12, 2));
        getJTextFieldRata12().setDocument(new BigDecimalDocument(12, 2));
        getJTextFieldTotale().setDocument(new BigDecimalDocument(12, 2));
    }
    
    /**
     * Casts the prospect and manager to their metano types, so a caller must pass a
     * ProspettoConsumo and a Quadro.
     */
    public void prepareValues(Prospect prospect, GestoreQuadro gestoreQuadro) {
        prospettoConsumo = (ProspettoConsumo)prospect;
        quadro = (Quadro)gestoreQuadro;
        // Starts from every record of the quadro's record types, then keeps only those matching
        // the selected parameters.
        List lista = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
        Parametri parametriSelezionati = (Parametri)quadro.getParameter();
        tipoProvincia = parametriSelezionati.getProvincia();
        tipoCapitolo = parametriSelezionati.getCapitolo();
        lista = Quadro.getListaRecordParametrizzato(lista, parametriSelezionati, quadro);
        // The same filtered list feeds the table model and the installment and total lookups, so
        // those records appear in both places.
        MetanoRiepilogoSaldoImposteTM model = new MetanoRiepilogoSaldoImposteTM(lista, quadro.getTipiRecord(), tipoCapitolo);
        jTable.setModel(model);
        if (tipoCapitolo != null) {
            getJLabelCapitolo().setText(tipoCapitolo.getDescrizione());
        }
        if (tipoProvincia != null) {
            getJLabel2().setText(new StringBuffer("Provincia di: ").append(tipoProvincia.getDescrizioneEstesa()).toString());
        }
        // Both lookups run after tipoCapitolo and tipoProvincia are set, because blank records and
        // the total identifier depend on them.
        preparaAcconti(lista);
        preparaTotale(lista);
        TableUtil.redimTable(jTable, jScrollPane);
        // Builds the total label as its current text plus "(" and the quadro letter; for example,
        // letter L with chapter code 1421 gives "...(L10)" and any other case gives "...(L5)",
        // matching TOTALE02 and TOTALE01.
        String labelTotale = new StringBuffer(String.valueOf(getJLabelTotale().getText())).append("(").append(quadro.getLettera()).toString();
        // For quadro L the chapter code is read here without a null check.
        if (quadro.getTipiRecord().equals(Quadro.QUADRO_L) && tipoCapitolo.getCodice().trim().equals("1421")) {
            labelTotale = new StringBuffer(String.valueOf(labelTotale)).append("10)").toString();
        }
        else {
            labelTotale = new StringBuffer(String.valueOf(labelTotale)).append("5)").toString();
        }
        getJLabelTotale().setText(labelTotale);
        // Clears the selection left after the model is set, so the amount field starts unbound to
        // any row.
        jTable.clearSelection();
    }
    
    /**
     * Fills the monthly installment fields from the list and creates
     * empty records for the missing installments.
     */
    private void preparaAcconti(List lista) {
        Iterator iterator = lista.iterator();
        while (iterator.hasNext()) {
            MetanoRiepilogoSaldoImposte record = (MetanoRiepilogoSaldoImposte)iterator.next();
            // Records with other identifiers, such as table rows or the total, fall through the
            // switch without a match and are ignored here.
            int identifier = record.getProgressivoIdentificativo().intValue();
            switch (identifier) {
                case MetanoRiepilogoSaldoImposteDialog.RATA01:
                    jTextFieldRata01.setText(String.valueOf(record.getImportoEuro()));
                    rate[0] = record;
                    break;
                case RATA02: 
                    jTextFieldRata02.setText(String.valueOf(record.getImportoEuro()));
                    rate[1] = record;
                    break;
                case RATA03: 
                    jTextFieldRata03.setText(String.valueOf(record.getImportoEuro()));
                    rate[2] = record;
                    break;
                case RATA04: 
                    jTextFieldRata04.setText(String.valueOf(record.getImportoEuro()));
                    rate[3] = record;
                    break;
                case RATA05: 
                    jTextFieldRata05.setText(String.valueOf(record.getImportoEuro()));
                    rate[4] = record;
                    break;
                case RATA06: 
                    jTextFieldRata06.setText(String.valueOf(record.getImportoEuro()));
                    rate[5] = record;
                    break;
                case RATA07: 
                    jTextFieldRata07.setText(String.valueOf(record.getImportoEuro()));
                    rate[6] = record;
                    break;
                case RATA08: 
                    jTextFieldRata08.setText(String.valueOf(record.getImportoEuro()));
                    rate[7] = record;
                    break;
                case RATA09:
                    jTextFieldRata09.setText(String.valueOf(record.getImportoEuro()));
                    rate[8] = record;
                break;
                case RATA10:
                    jTextFieldRata10.setText(String.valueOf(record.getImportoEuro()));
                    rate[9] = record;
                    break;
                case RATA11:
                    jTextFieldRata11.setText(String.valueOf(record.getImportoEuro()));
                    rate[10] = record;
                    break;
                case RATA12:
                    jTextFieldRata12.setText(String.valueOf(record.getImportoEuro()));
                    rate[11] = record;
                    break;
            }
        }
        // Months with no record get a blank one carrying the month's identifier, the chapter, the
        // province and the first record type, so every month has a record to write back.
        for (int i = 0 ; i < rate.length ; i++) {
            if (rate[i] == null) {
                MetanoRiepilogoSaldoImposte record = MetanoRiepilogoSaldoImposte.getNewObject(prospettoConsumo);
                // For example, slot 3 gets identifier IDENTIFICATIVI_RATE[3] = 904, the April
                // installment.
                record.setProgressivoIdentificativo(BigInteger.valueOf(IDENTIFICATIVI_RATE[i]));
                if (tipoCapitolo != null) {
                    record.setCapitoliImputazioneImposta(new BigInteger(tipoCapitolo.getCapitolo()));
                }
                if (tipoProvincia != null) {
                    record.setProvincia(tipoProvincia.getCodice());
                }
                record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
                rate[i] = record;
            }
        }
    }

    /**
     * Looks for the first record whose identifier equals the total identifier, shows its amount
     * and keeps it as totale; if none is found, a blank one is built the same way as a blank
     * installment.
     */
    private void preparaTotale(List lista) {
        Iterator iterator = lista.iterator();
        boolean found = false;
        int identificativoTotale = getIdentificativoTotale();
        // The loop stops at the first match, so any later record with the same identifier is left
        // as it is in the list.
        while (iterator.hasNext() && !found) {
            MetanoRiepilogoSaldoImposte record = (MetanoRiepilogoSaldoImposte)iterator.next();
            int identifier = record.getProgressivoIdentificativo().intValue();
            if (identifier == identificativoTotale) {
                jTextFieldTotale.setText(String.valueOf(record.getImportoEuro()));
                totale = record;
                found = true;
            }
        }
        if (!found) {
            totale = MetanoRiepilogoSaldoImposte.getNewObject(prospettoConsumo);
            totale.setProgressivoIdentificativo(BigInteger.valueOf(identificativoTotale));
            totale.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
            if (tipoCapitolo != null) {
                totale.setCapitoliImputazioneImposta(new BigInteger(tipoCapitolo.getCapitolo()));
            }
            if (tipoProvincia != null) {
                totale.setProvincia(tipoProvincia.getCodice());
            }
        }
    }
    
    /**
     * Chooses the total identifier: quadro L with chapter code 1412 gives 5, quadro L with code
     * 1421 gives 10, and quadri N and P always give 5. Any other case returns 0.
     */
    private int getIdentificativoTotale() {
        int retvalue = 0;
        // Reads tipoCapitolo without a null check, so the chapter must be set for quadro L.
        if (Quadro.QUADRO_L.equals(quadro.getTipiRecord())) {
            if (tipoCapitolo.getCodice().trim().equals("1412")) {
                retvalue = MetanoRiepilogoSaldoImposteDialog.TOTALE01;
            }
            if (tipoCapitolo.getCodice().trim().equals("1421")) {
                retvalue = MetanoRiepilogoSaldoImposteDialog.TOTALE02;
            }
        }
        else if (Quadro.QUADRO_N.equals(quadro.getTipiRecord())) {
            retvalue = MetanoRiepilogoSaldoImposteDialog.TOTALE01;
        }
        else if (Quadro.QUADRO_P.equals(quadro.getTipiRecord())) {
            retvalue = MetanoRiepilogoSaldoImposteDialog.TOTALE01;
        }
        return retvalue;
    }

    /**
     * Prints the title, then a table header with province and chapter on one pair of lines and the
     * quadro name and title on another, then the table, then the monthly amounts and the total,
     * and finally sets the footer.
     */
    public void plot(PdfBuilder pdfBuilder) {
        pdfBuilder.startCommandBlock();
        pdfBuilder.writeCenteredLabel(getTitle(), 14);
        pdfBuilder.moveYPen(50);        
        pdfBuilder.endCommandBlock();
        pdfBuilder.startDefineTableHeader();
        // Header text comes from the dialog's labels, so it shows whatever prepareValues wrote
        // there.
        pdfBuilder.setXPen(PdfBuilder.MARGINE);
        pdfBuilder.writeLeftLabel(getJLabel2().getText(), 12);
        pdfBuilder.moveYPen(-14);
        pdfBuilder.writeRightLabel(getJLabelCapitolo().getText(), 12);
        pdfBuilder.moveYPen(10);
        pdfBuilder.writeLeftLabel(jLabelNomeQuadro.getText(), 12);
        pdfBuilder.moveYPen(-14);
        pdfBuilder.writeRightLabel(jLabelTitoloQuadro.getText(), 12);
        pdfBuilder.moveYPen(10);
        pdfBuilder.endDefineTableHeader();
        pdfBuilder.writeTable(this, jTable, jScrollPane);
        pdfBuilder.moveYPen(10);
        pdfBuilder.startCommandBlock();
        // Saves the Y position of the first month row before the month names are written as a left
        // column.
        float y = pdfBuilder.getYPen();
        pdfBuilder.writeLeftLabel("Gennaio ", 10);
        pdfBuilder.writeLeftLabel("Febbraio ", 10);
        pdfBuilder.writeLeftLabel("Marzo", 10);
        pdfBuilder.writeLeftLabel("Aprile", 10);
        pdfBuilder.writeLeftLabel("Maggio ", 10);
        pdfBuilder.writeLeftLabel("Giugno ", 10);
        pdfBuilder.writeLeftLabel("Luglio ", 10);
        pdfBuilder.writeLeftLabel("Agosto ", 10);
        pdfBuilder.writeLeftLabel("Settembre ", 10);
        pdfBuilder.writeLeftLabel("Ottobre ", 10);
        pdfBuilder.writeLeftLabel("Novembre ", 10);
        pdfBuilder.writeLeftLabel("Dicembre ", 10);
        pdfBuilder.moveYPen(10);
        pdfBuilder.writeLeftLabel("Totale: ", 12);
        // X goes back to the margin and Y is saved after the total label, so the move below can
        // return to y.
        pdfBuilder.setXPen(PdfBuilder.MARGINE);
        float y2 = pdfBuilder.getYPen();
        // back to the first month row to write the amounts on the right
        pdfBuilder.moveYPen(y - y2);
        // Amounts are written in the same order, font sizes and gaps as the month names (twelve at
        // size 10, a move of 10, then the total at 12), so each amount lines up with its label.
        pdfBuilder.writeRightLabel(getJTextFieldRata01().getText(), 10);
        pdfBuilder.writeRightLabel(getJTextFieldRata02().getText(), 10);
        pdfBuilder.writeRightLabel(getJTextFieldRata03().getText(), 10);
        pdfBuilder.writeRightLabel(getJTextFieldRata04().getText(), 10);
        pdfBuilder.writeRightLabel(getJTextFieldRata05().getText(), 10);
        pdfBuilder.writeRightLabel(getJTextFieldRata06().getText(), 10);
        pdfBuilder.writeRightLabel(getJTextFieldRata07().getText(), 10);
        pdfBuilder.writeRightLabel(getJTextFieldRata08().getText(), 10);
        pdfBuilder.writeRightLabel(getJTextFieldRata09().getText(), 10);
        pdfBuilder.writeRightLabel(getJTextFieldRata10().getText(), 10);
        pdfBuilder.writeRightLabel(getJTextFieldRata11().getText(), 10);
        pdfBuilder.writeRightLabel(getJTextFieldRata12().getText(), 10);
        pdfBuilder.moveYPen(10);
        pdfBuilder.writeRightLabel(getJTextFieldTotale().getText(), 12);
        pdfBuilder.endCommandBlock();
        pdfBuilder.moveYPen(20);        

        // Sets a page-end writer after the content is laid out, so every page gets the
        // DataFirmaPiePagina footer.
        pdfBuilder.setPageEndWriterInterface(new DataFirmaPiePagina());
        
    }

  /**
   * Sends each button to its handler by comparing the event source; the Imposta button goes to
   * doInsert, which passes to doUpdate when the row already holds a record.
   */
  public void actionPerformed(ActionEvent event) {    
        if (event.getSource() == jButtonChiudi) {
            doClose();
        }
        else if (event.getSource() == jButtonConferma) {
            doConfirm();
        }
        else if (event.getSource() == jButtonElimina) {
            doDelete();
        }
        else if (event.getSource() == jButtonImposta) {
            doInsert();
        }
    }

    /**
     * Only selection changes on the table's own selection model are handled, and they put the
     * selected record's amount into the edit field and give it focus.
     */
    public void valueChanged(ListSelectionEvent event) {
        if (event.getSource() == jTable.getSelectionModel()) {
            loadFieldsForEditing();
            jTextFieldImporto.requestFocus();
        }
    }
    
    /**
     * If nothing was changed in the table the dialog simply hides. Yes saves through doConfirm, No
     * hides without saving, and Cancel or closing the prompt leaves the dialog open.
     */
    protected void doClose() {
        int val = validateExitText();
        
        if (val == JOptionPane.YES_OPTION) {
            doConfirm();
        }
        else if (val == JOptionPane.NO_OPTION) {
            super.setVisible(false);
        }    
    }

    /**
     * Writes the edits back to the prospect. The installment fields are read first, the total is
     * settled, the old records of this chapter and province are removed, and the table rows, total
     * and non-zero installments are appended.
     */
    private void doConfirm() {
        MetanoRiepilogoSaldoImposteTM model = (MetanoRiepilogoSaldoImposteTM)jTable.getModel();
        // Must run before computaTotale, which sums the amounts this call stores in rate.
        aggiornaAcconti();
        List listaQuadroXCapitolo = model.getRecords();
        List listaQuadroCompleta = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
        // Only table rows decide whether the quadro counts as empty; the total and installments
        // don't.
        if (listaQuadroXCapitolo.size() > 0) {
            quadro.setEmpty(false);
        }
        else {
            quadro.setEmpty(true);
        }
        
        // A typed total is kept unless it parses to zero or fails to parse. Otherwise, or when the
        // field is blank, the total is the sum of the twelve installments; for example, 100.00 in
        // January and 50.00 in March give 150.00.
        String stringTotale = StringUtil.nullify(jTextFieldTotale.getText());
        if (stringTotale != null) {
            try {
                totale.setImportoEuro(new BigDecimal(stringTotale));
            }
            catch(NumberFormatException e) {
                totale.setImportoEuro(BigDecimal.valueOf(0));
            }
            if (totale.getImportoEuro().signum() == 0) {
                computaTotale();
            }
        }
        else {
            computaTotale();
        }
        
        // drop the records of the current chapter/province, replaced below
        Iterator iterator = listaQuadroCompleta.iterator();
        while (iterator.hasNext()) {
            MetanoRiepilogoSaldoImposte record = (MetanoRiepilogoSaldoImposte)iterator.next();
            // A record is removed when its chapter and province both match the current ones, or,
            // when no chapter is selected, when its province alone matches; with no province
            // selected nothing is removed.
            if (tipoCapitolo != null && String.valueOf(record.getCapitoliImputazioneImposta()).equals(tipoCapitolo.getCodice().trim()) && tipoProvincia != null && String.valueOf(record.getProvincia()).equals(tipoProvincia.getCodice().trim())) {
                iterator.remove();
            }
            else if (tipoCapitolo == null && tipoProvincia != null && String.valueOf(record.getProvincia()).equals(tipoProvincia.getCodice().trim())) {
                iterator.remove();
            }
        }
        
        // The records that were removed are replaced by the table rows and the total record, which
        // is always added, even when its amount is zero.
        listaQuadroCompleta.addAll(listaQuadroXCapitolo);
        listaQuadroCompleta.add(totale);
        // Only installments whose amount is not equal to BigDecimal.valueOf(0) are stored, so
        // untouched months add no records.
        for (int i = 0 ; i < rate.length ; i++) {
            if (!rate[i].getImportoEuro().equals(BigDecimal.valueOf(0))) {
                listaQuadroCompleta.add(rate[i]);
            }
        }
        // The edited list is handed back to the prospect under the quadro's record types before
        // the dialog hides.
        prospettoConsumo.setListaQuadro(listaQuadroCompleta, quadro.getTipiRecord());
        
        setVisible(false);
        
    }

    /**
     * Copies each of the twelve month fields into the matching rate slot, field Rata01 into
     * rate[0] through Rata12 into rate[11].
     */
    private void aggiornaAcconti() {
        String importo = null;
        MetanoRiepilogoSaldoImposte rata = null;
        importo = StringUtil.nullify(jTextFieldRata01.getText());
        rata = rate[0];
        aggiornaAcconto(importo, rata);
        importo = StringUtil.nullify(jTextFieldRata02.getText());
        rata = rate[1];
        aggiornaAcconto(importo, rata);
        importo = StringUtil.nullify(jTextFieldRata03.getText());
        rata = rate[2];
        aggiornaAcconto(importo, rata);
        importo = StringUtil.nullify(jTextFieldRata04.getText());
        rata = rate[3];
        aggiornaAcconto(importo, rata);
        importo = StringUtil.nullify(jTextFieldRata05.getText());
        rata = rate[4];
        aggiornaAcconto(importo, rata);
        importo = StringUtil.nullify(jTextFieldRata06.getText());
        rata = rate[5];
        aggiornaAcconto(importo, rata);
        importo = StringUtil.nullify(jTextFieldRata07.getText());
        rata = rate[6];
        aggiornaAcconto(importo, rata);
        importo = StringUtil.nullify(jTextFieldRata08.getText());
        rata = rate[7];
        aggiornaAcconto(importo, rata);
        importo = StringUtil.nullify(jTextFieldRata09.getText());
        rata = rate[8];
        aggiornaAcconto(importo, rata);
        importo = StringUtil.nullify(jTextFieldRata10.getText());
        rata = rate[9];
        aggiornaAcconto(importo, rata);
        importo = StringUtil.nullify(jTextFieldRata11.getText());
        rata = rate[10];
        aggiornaAcconto(importo, rata);
        importo = StringUtil.nullify(jTextFieldRata12.getText());
        rata = rate[11];
        aggiornaAcconto(importo, rata);
    }

    /**
     * Stores the parsed amount on the record, or zero when the text is null or not a number; for
     * example, "12.5" stores 12.5 and "abc" stores 0.
     */
    private void aggiornaAcconto(String importo, MetanoRiepilogoSaldoImposte rata) {
        if (rata == null) {
            rata = new MetanoRiepilogoSaldoImposte();
        }
        if (importo != null) {
            try {
                rata.setImportoEuro(new BigDecimal(importo));
            }
            catch(NumberFormatException e) {
                rata.setImportoEuro(BigDecimal.valueOf(0));
            }
        }
        else {
            rata.setImportoEuro(BigDecimal.valueOf(0));
        }
    }

    /**
     * Adds up the amounts of all twelve installments, which must already be set by
     * aggiornaAcconti, and also stamps the current province and chapter on the total record.
     */
    private void computaTotale() {
        BigDecimal tot  = BigDecimal.valueOf(0);
        for (int i = 0; i < rate.length ; i++) {
            tot = tot.add(rate[i].getImportoEuro());
        }
        totale.setImportoEuro(tot);
        if (tipoProvincia != null) {
            totale.setProvincia(tipoProvincia.getCodice());
        }
        if (tipoCapitolo != null) {
            totale.setCapitoliImputazioneImposta(new BigInteger(tipoCapitolo.getCapitolo()));
        }        
        
    }

    /**
     * Writes the amount field into the record of the selected row and refreshes that row; a row
     * without a record is passed to doInsert instead, and with no selection nothing happens.
     */
    private void doUpdate() {
        MetanoRiepilogoSaldoImposteTM model = (MetanoRiepilogoSaldoImposteTM)jTable.getModel();
        int selectedRow = jTable.getSelectedRow();
        if (selectedRow != -1) {
            MetanoRiepilogoSaldoImposte record = model.getRecord(selectedRow);
            if (record == null) {
                doInsert();
            }
            else {
                loadRecordFromUI(record, selectedRow);
                model.fireTableRowsUpdated(selectedRow, selectedRow);
                jTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
                flagModifica = true;
            }
        }
    }

    /**
     * For a row that has no record yet, builds a new one from the record type, chapter, province
     * and amount field and puts it in the model; a row that already holds a record goes to
     * doUpdate. Each method passes to the other only in the case the other handles, so they can't
     * call each other in a loop.
     */
    private void doInsert() {
        MetanoRiepilogoSaldoImposteTM model = (MetanoRiepilogoSaldoImposteTM)jTable.getModel();
        int selectedRow = jTable.getSelectedRow();
        if (selectedRow != -1) {
            MetanoRiepilogoSaldoImposte record = model.getRecord(selectedRow);
            if (record != null) {
                doUpdate();
            }
            else {
                record = MetanoRiepilogoSaldoImposte.getNewObject(prospettoConsumo);
                record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
                if (tipoCapitolo != null) {
                    record.setCapitoliImputazioneImposta(new BigInteger(tipoCapitolo.getCapitolo()));
                }
                // The row index is passed so loadRecordFromUI can apply the rule that only the
                // first row may be negative.
                loadRecordFromUI(record, selectedRow);
                if (tipoProvincia != null) {
                    record.setProvincia(tipoProvincia.getCodice());
                }
                // The chapter set from getCapitolo above is replaced here by one built from the
                // trimmed chapter code.
                if (tipoCapitolo != null) {
                    record.setCapitoliImputazioneImposta(new BigInteger(tipoCapitolo.getCodice().trim()));
                }
                // Both insert and update reselect the edited row afterwards, so the selection
                // stays on it.
                model.setRecord(selectedRow, record);
                flagModifica = true;
                jTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
            }
        }
    }

    /**
     * Removes the selected row's record, clears the amount field and selects the same index again;
     * it marks the dialog as changed.
     */
    private void doDelete() {
        MetanoRiepilogoSaldoImposteTM model = (MetanoRiepilogoSaldoImposteTM)jTable.getModel();
        int selectedRow = jTable.getSelectedRow();
        if (selectedRow != -1) {
            model.removeRecord(selectedRow);
            clearFieldsForEditing();
            jTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
            flagModifica = true;
        }
    }
    
    /**
     * Shows the selected row's amount, or clears the field when the row holds no record.
     */
    private void loadFieldsForEditing() {
        MetanoRiepilogoSaldoImposteTM model = (MetanoRiepilogoSaldoImposteTM)jTable.getModel();
        int selectedRow = jTable.getSelectedRow();
        if (selectedRow != -1) {
            MetanoRiepilogoSaldoImposte record = model.getRecord(selectedRow);
            if (record == null) {
                clearFieldsForEditing();
            }
            else {
                jTextFieldImporto.setText(String.valueOf((record.getImportoEuro())));
            }
        }
    }

    private void clearFieldsForEditing() {
        jTextFieldImporto.setText(null);
    }
    
    /**
     * Parses the amount field into the record and writes the parsed value back to the field, so
     * the field shows the stored value.
     */
    private void loadRecordFromUI(MetanoRiepilogoSaldoImposte record, int selectedRow) {
        String importoText = null;
        try {
            importoText= jTextFieldImporto.getText();
            BigDecimal importo = new BigDecimal(importoText);
            // only the first row accepts a negative amount
            if (selectedRow != 0 && importo.signum() == -1) {
                JOptionPane.showMessageDialog(this, "Valore negativo non consentito per questo rigo", "Attenzione", JOptionPane.WARNING_MESSAGE);
                // For example, -12.50 typed on row 2 shows the warning and is stored and shown as
                // 12.50.
                importo = importo.abs();
            }            
            record.setImportoEuro(importo);
            jTextFieldImporto.setText(importo.toString());
        }
        catch(NumberFormatException e) {
            // Text that is not a number stores zero on the record, and the field keeps the text as
            // typed.
            record.setImportoEuro(BigDecimal.valueOf(0));
        }
    }

    /**
     * Refreshes the total from the installment fields whenever the total field gains focus, so a
     * typed total is replaced by the sum shown at that moment.
     */
    public void focusGained(FocusEvent event) {
        if (event.getSource() == jTextFieldTotale) {
            aggiornaTotaleRate();
        }
    }
	
	/**
	 * Any of the twelve month fields losing focus recomputes the shown total.
	 */
	public void focusLost(FocusEvent event) {
        if (event.getSource() == jTextFieldRata01 || event.getSource() == jTextFieldRata02 || event.getSource() == jTextFieldRata03 || event.getSource() == jTextFieldRata04 || event.getSource() == jTextFieldRata05 || event.getSource() == jTextFieldRata06
         || event.getSource() == jTextFieldRata07 || event.getSource() == jTextFieldRata08 || event.getSource() == jTextFieldRata09 || event.getSource() == jTextFieldRata10 || event.getSource() == jTextFieldRata11 || event.getSource() == jTextFieldRata12) {
            aggiornaTotaleRate();
        }
    }

    /**
     * Sums the non-blank month fields into the total field; for example, "10.50" and "2" give
     * "12.50". Only the text field changes, not the total record.
     */
    private void aggiornaTotaleRate() {
        // This local variable hides the totale field, so the record is not touched here.
        BigDecimal totale = BigDecimal.valueOf(0);
        if (!jTextFieldRata01.getText().trim().equals("")) totale = totale.add(new BigDecimal(jTextFieldRata01.getText().trim()));
        if (!jTextFieldRata02.getText().trim().equals("")) totale = totale.add(new BigDecimal(jTextFieldRata02.getText().trim()));
        if (!jTextFieldRata03.getText().trim().equals("")) totale = totale.add(new BigDecimal(jTextFieldRata03.getText().trim()));
        if (!jTextFieldRata04.getText().trim().equals("")) totale = totale.add(new BigDecimal(jTextFieldRata04.getText().trim()));
        if (!jTextFieldRata05.getText().trim().equals("")) totale = totale.add(new BigDecimal(jTextFieldRata05.getText().trim()));
        if (!jTextFieldRata06.getText().trim().equals("")) totale = totale.add(new BigDecimal(jTextFieldRata06.getText().trim()));
        if (!jTextFieldRata07.getText().trim().equals("")) totale = totale.add(new BigDecimal(jTextFieldRata07.getText().trim()));
        if (!jTextFieldRata08.getText().trim().equals("")) totale = totale.add(new BigDecimal(jTextFieldRata08.getText().trim()));
        if (!jTextFieldRata09.getText().trim().equals("")) totale = totale.add(new BigDecimal(jTextFieldRata09.getText().trim()));
        if (!jTextFieldRata10.getText().trim().equals("")) totale = totale.add(new BigDecimal(jTextFieldRata10.getText().trim()));
        if (!jTextFieldRata11.getText().trim().equals("")) totale = totale.add(new BigDecimal(jTextFieldRata11.getText().trim()));
        if (!jTextFieldRata12.getText().trim().equals("")) totale = totale.add(new BigDecimal(jTextFieldRata12.getText().trim()));
        jTextFieldTotale.setText(totale.toString());
    }

    /**
     * Asks the save question only when the table was changed; otherwise returns NO_OPTION so
     * doClose just hides.
     */
    private int validateExitText() {
        int retvalue = JOptionPane.NO_OPTION;
        if (flagModifica) {
            retvalue = JOptionPane.showConfirmDialog(this, "Le modifiche effettutate verranno perse. Vuoi salvare le modifiche?", "", JOptionPane.YES_NO_CANCEL_OPTION);
        }
        return retvalue;
    }


}
