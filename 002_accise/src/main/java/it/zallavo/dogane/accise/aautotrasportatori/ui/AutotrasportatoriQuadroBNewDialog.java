/*
 * Modal Swing dialog that edits the quadro B records of a ProspettoConsumo, split by tank type
 * into records marked "A" (tanks above 10 mc) and records marked "B" (tanks up to 10 mc).
 * prepareValues must run before the dialog is used: it splits the prospect's quadro B list, keeps
 * cloned baselines and builds one table model per list. Choosing one of the two tank radio buttons
 * puts that model on the shared JTable and opens an edit session, in which Inserisci, Modifica and
 * Elimina change the model from the form fields and set flagModifica when they succeed. Conferma
 * validates, clones every record of both models with the shared gasolio flag, writes them back
 * through setListaQuadro and refreshes the baselines. Chiudi instead offers to save, and otherwise
 * restores the baselines into both models; plot prints whichever table is showing through a
 * PdfBuilder.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroA;
import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroB;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoConsumo;
import it.zallavo.dogane.accise.aautotrasportatori.ui.quadri.Quadro;
import it.zallavo.dogane.accise.aautotrasportatori.ui.tablemodel.AutotrasportatoriQuadroB1TM;
import it.zallavo.dogane.accise.aautotrasportatori.ui.tablemodel.AutotrasportatoriQuadroB2TM;
import it.zallavo.dogane.accise.aautotrasportatori.ui.tablemodel.AutotrasportatoriQuadroBTM;
import it.zallavo.dogane.accise.combo.AbstractTipo;
import it.zallavo.dogane.accise.combo.ComboDataSource;
import it.zallavo.dogane.accise.combo.ComboUtil;
import it.zallavo.dogane.accise.combo.TipoComune;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.pdf.PdfPrintable;
import it.zallavo.dogane.accise.ui.FullScreenLayoutManager;
import it.zallavo.dogane.accise.ui.RealDim;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;
import it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog;
import it.zallavo.dogane.accise.ui.validation.BigDecimalDocument;
import it.zallavo.dogane.accise.ui.validation.BigIntegerDocument;
import it.zallavo.dogane.accise.ui.validation.StringDocument;
import it.zallavo.dogane.accise.ui.validation.Validator;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Dialog di gestione del quadro B.
 */
public class AutotrasportatoriQuadroBNewDialog extends JDialog implements ActionListener, ListSelectionListener,
        QuadroDialog, PdfPrintable, FocusListener {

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
    private JButton jButtonChiudiQuadroB = null;
    private JLabel jLabel1 = null;
    private JLabel jLabel2 = null;
    private JRadioButton jRadioButtonInvisibile = null;
    private JRadioButton jRadioButtonSuperiore = null;
    private JRadioButton jRadioButtonInferiore = null;
    /**
     * Groups the "above 10 mc" and "up to 10 mc" radios with a hidden third button, so that
     * selecting the hidden one clears both visible choices when an edit session ends.
     */
    private ButtonGroup buttonGroupSelezioneInfSup = new ButtonGroup();
    private JLabel jLabel3 = null;
    private JRadioButton jRadioButtonGasolioUtilizzatoSi = null;
    private JRadioButton jRadioButtonGasolioUtilizzatoNo = null;
    /**
     * Makes the Si and No gasolio answers exclusive; once either has been chosen, Swing offers no
     * way to return to "neither" through the group.
     */
    private ButtonGroup buttonGroupGasolioUtilizzato = new ButtonGroup();
    private JPanel jPanelSerbSup10 = null;
    private JLabel jLabelCodDitta = null;
    private JLabel jLabelNumFatture = null;
    private JLabel jLabelTotLitri = null;
    private JLabel jLabelTotImporto = null;
    private JTextField jTextCodDitta = null;
    private JTextField jTextNumFatture = null;
    private JTextField jTextTotLitri = null;
    private JTextField jTextTotImporto = null;
    private JPanel jPanelSerbInf10 = null;
    private JLabel jLabelProvincia = null;
    private JLabel jLabelComune = null;
    private JLabel jLabelIndirizzo = null;
    private JLabel jLabelCapStoccaggio = null;
    private JLabel jLabelNumFattureInf = null;
    private JLabel jLabelTotLitriInf = null;
    private JLabel jLabelTotImportoInf = null;
    private JComboBox jComboBoxInferioreProvincia = null;
    private JComboBox jComboBoxInferioreComune = null;
    private JTextField jTextIndirizzo = null;
    private JTextField jTextCapStoccaggio = null;
    private JTextField jTextNumFattureInf = null;
    private JTextField jTextTotLitriInf = null;
    private JTextField jTextTotImportoInf = null;

    /**
     * Set by a successful insert, update or delete and reset by doConfirm and by a discarded
     * close; validateExitText asks whether to save only while it is true.
     */
    private boolean flagModifica = false;

    private List listaValidate = null;
    /**
     * Prospect passed to prepareValues; doConfirm reads its quadro C list and writes the confirmed
     * quadro B list back into it, so prepareValues must run before any confirm.
     */
    protected ProspettoConsumo prospettoConsumo = null;
    /**
     * Source of the record type given to new rows: doInsert uses the first entry of its
     * getTipiRecord array.
     */
    private Quadro quadro = null;
    /**
     * Owning frame, cast in the constructor; the constructor therefore requires an
     * AutotrasportatoriFrame and throws ClassCastException for any other Frame.
     */
    protected AutotrasportatoriFrame autotrasportatoriFrame = null;

    /**
     * Titolo alfanumerico del quadro.
     */
    protected String titolo = "";

    private int quadroSelezionato;

    /**
     * One model per tank type; both outlive edit sessions, and only the one set on jTable is
     * edited at any moment.
     */
    private AutotrasportatoriQuadroB1TM modelSup10 = null;
    private AutotrasportatoriQuadroB2TM modelInf10 = null;
    /**
     * Working lists of "A" and "B" records filled by prepareValues and handed to the two table
     * models.
     */
    private List listaSup10 = new ArrayList();
    private List listaInf10 = new ArrayList();
    private List listaDiPartenzaSup10 = new ArrayList(); // lista utilizzata nel caso ci siano modifiche non confermate
    private List listaDiPartenzaInf10 = new ArrayList(); // lista utilizzata nel caso ci siano modifiche non confermate
    /**
     * Rebuilt from scratch on each confirm so it holds exactly the clones that are stored in the
     * prospect for quadro B.
     */
    private List listaQuadro = new ArrayList();

    /**
     * The tick icon is loaded from the classpath once per dialog and shared by the two tank labels
     * below.
     */
    private URL urlV = this.getClass().getClassLoader().getResource("it/zallavo/dogane/accise/ui/icons/Tick_Serbatoio.gif");
    private ImageIcon iconV = new ImageIcon(urlV);
    /**
     * Tick shown beside a tank label only while the matching list has at least one record, as set
     * by visualizzaIconSerbatoio.
     */
    private JLabel jLabelIconSerbSup10 = new JLabel(iconV);
    private JLabel jLabelIconSerbInf10 = new JLabel(iconV);

    /**
     * Last confirmed gasolio answer: "S", "N", or empty when none is known; chiudiQuadroB uses it
     * to restore the radios after an unconfirmed click.
     */
    private String radioGasolioSelezionato = "";

    public AutotrasportatoriQuadroBNewDialog(Frame frame, String title, String description,
            String secondDescription) {
        // Modal dialog: setVisible(true) blocks the caller until doClose hides it.
        super(frame, title, true);
        // The title is kept in titolo before initialize builds the components, while the window
        // title itself is replaced inside initialize.
        titolo = title;
        initialize();
        // Assigned after initialize, so no component builder may use autotrasportatoriFrame.
        autotrasportatoriFrame = (AutotrasportatoriFrame) frame;
    }

    /**
     * This method initializes this
     */
    private void initialize() {

        // Size is 800 by 600 design units, turned into screen pixels by RealDim.
        setSize(RealDim.getAbsoluteXValue(800), RealDim.getAbsoluteYValue(600));

        this.setContentPane(getJContentPane());
        // Replaces the title given to super; titolo still holds the constructor argument, while
        // plot works from this fixed window title.
        this.setTitle("Esercente con distributore privato di carburante");

        /*
         * Carica le combo provincia e comune con i valori iniziali
         */
        initComboValues();

    }

    /**
     * Listeners come off first because filling the combos fires action events, which would
     * otherwise reach updateComboValues halfway through the load.
     */
    private void initComboValues() {
        jComboBoxInferioreComune.removeActionListener(this);
        jComboBoxInferioreProvincia.removeActionListener(this);

        ComboUtil.setValues(jComboBoxInferioreProvincia, ComboDataSource.getInstance().getProvince());
        // Reads the province selected after the fill to load its comuni; if the fill left nothing
        // selected, getSelectedItem returns null and the cast and getCodice call throw.
        String codiceProvincia = ((TipoProvincia) jComboBoxInferioreProvincia.getSelectedItem()).getCodice();
        ComboUtil.setValues(jComboBoxInferioreComune, ComboDataSource.getInstance().getComuni(codiceProvincia));

        // Opens with no province and no comune chosen; validaCampi treats index -1 as a missing
        // value for both combos.
        jComboBoxInferioreProvincia.setSelectedIndex(-1);
        jComboBoxInferioreComune.setSelectedIndex(-1);

        // Listeners return only after the selection is cleared, so that clearing does not trigger
        // a comuni reload.
        jComboBoxInferioreComune.addActionListener(this);
        jComboBoxInferioreProvincia.addActionListener(this);
    }

    /**
     * Viene invocato dal Frame dei Quadri per recuperare i valori da visualizzare nella
     * finestra. In questo modo è possibile anche avere informazioni del quadro non
     * disponibili al frame.
     * 
     * @param prospect
     *            prospetto del quadro in esame.
     * @param gestoreQuadro
     *            quadro da esaminare.
     */
    public void prepareValues(Prospect prospect, GestoreQuadro gestoreQuadro) {
        // The prospect must be a ProspettoConsumo and the gestore a Quadro, or these casts throw
        // ClassCastException.
        this.prospettoConsumo = (ProspettoConsumo) prospect;
        prospettoConsumo.getFrontespizio();
        this.quadro = (Quadro) gestoreQuadro;

        // All quadro B records share one list in the prospect; the tank type of each record
        // decides which of the two tables shows it.
        List listaCompleta = prospettoConsumo.getListaQuadro(Quadro.QUADRO_B);

        // Each record carries the same gasolio answer, because doConfirm writes one value into all
        // of them; the value of the last record read is kept here and drives the radios.
        String gasolio = "";
        Iterator iter = listaCompleta.iterator();
        while (iter.hasNext()) {

            AutotrasportatoriQuadroB element = (AutotrasportatoriQuadroB) iter.next();
            gasolio = element.getGasolioUtilizzatoRifornimAutovQuadroA();
            // "A" records belong to the above 10 mc table and "B" records to the up to 10 mc
            // table; a record with any other type is shown in neither table.
            if (element.getTipoSerbatoio().equalsIgnoreCase("A")) {
                listaSup10.add(element);
                try {
                    // A clone goes into the baseline, so edits made to the working record during a
                    // session leave the baseline untouched; chiudiQuadroB restores that baseline
                    // when changes are discarded.
                    listaDiPartenzaSup10.add(element.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            } else if (element.getTipoSerbatoio().equalsIgnoreCase("B")) {
                listaInf10.add(element);
                try {
                    listaDiPartenzaInf10.add(element.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }

        }

        // With no records, or with a value other than S or N, neither radio is selected and
        // radioGasolioSelezionato stays empty, so doConfirm will ask for an answer.
        if (gasolio.equalsIgnoreCase("S")) {
            getJRadioButtonGasolioUtilizzatoSi().setSelected(true);
            radioGasolioSelezionato = "S";
        } else if (gasolio.equalsIgnoreCase("N")) {
            getJRadioButtonGasolioUtilizzatoNo().setSelected(true);
            radioGasolioSelezionato = "N";
        }

        visualizzaIconSerbatoio(listaSup10, listaInf10);

        // The models are built over the working lists; the scroll pane that shows jTable stays
        // hidden until a tank radio is picked.
        modelSup10 = new AutotrasportatoriQuadroB1TM(listaSup10);
        modelInf10 = new AutotrasportatoriQuadroB2TM(listaInf10);

        jTable.setModel(modelSup10);
    }

    /**
     * The two ticks are set independently: for example, three "A" records and no "B" records show
     * the first tick and hide the second.
     */
    public void visualizzaIconSerbatoio(List listSup, List listInf) {
        if (listSup.size() > 0) {
            jLabelIconSerbSup10.setVisible(true);
        } else {
            jLabelIconSerbSup10.setVisible(false);
        }

        if (listInf.size() > 0) {
            jLabelIconSerbInf10.setVisible(true);
        } else {
            jLabelIconSerbInf10.setVisible(false);
        }
    }

    public void plot(PdfBuilder builder, String quadroStr) {
        // The quadro name goes in its own command block on the left, and the pen's y is saved
        // first so that the header can go back to the same line.
        builder.startCommandBlock();
        float y = builder.getYPen();
        builder.writeLeftLabel(quadroStr.toUpperCase(), 12);

        builder.endCommandBlock();

        builder.startDefineTableHeader();

        float y2 = builder.getYPen();
        // Moves the pen back by the height the left label used: with y = 700 and y2 = 688,
        // moveYPen(12) puts the right-hand titles on the line of the quadro name.
        builder.moveYPen(y - y2);

        String titolo1 = "";
        String titolo2 = "";
        // A title longer than 43 characters splits into a leading part and its last 44 characters;
        // a 50 character title gives 6 characters plus 44, and a title of 43 characters or fewer
        // leaves both strings empty.
        if (this.getTitle().length() > 43) {
            titolo1 = this.getTitle().substring(0, this.getTitle().length() - 44);
            titolo2 = this.getTitle().substring(this.getTitle().length() - 44, this.getTitle().length());
        }
        builder.writeRightLabel(titolo1.toUpperCase(), 12);
        builder.writeRightLabel(titolo2.toUpperCase(), 12);
        builder.setXPen(10);
        builder.writeLeftLabel("", 20);
        builder.endDefineTableHeader();

        // Prints jTable with whichever model it holds at that moment, so the printout shows the
        // tank type last chosen in the dialog.
        builder.writeTable(this, this.jTable, jScrollPaneLista);
        builder.setXPen(10);
        builder.moveYPen(50);
    }

    /**
     * Routes every button, radio and province combo event by source identity; any exception raised
     * by a handler is printed and shown in an error box, so the dialog stays open.
     */
    public void actionPerformed(ActionEvent event) {
        try {
            if (event.getSource() == jButtonChiudi) {
                doClose();
            } else if (event.getSource() == jButtonChiudiQuadroB) {
                chiudiQuadroB("Chiudi");
            } else if (event.getSource() == jButtonConferma) {
                doConfirm();
            } else if (event.getSource() == jButtonElimina) {
                doDelete();
            } else if (event.getSource() == jButtonInserisci) {
                doInsert();
            } else if (event.getSource() == jButtonModifica) {
                doUpdate();
            } else if (event.getSource() == jRadioButtonSuperiore) {
                // Each tank radio opens an edit session on its own model and shows only the
                // matching entry panel, using the flags pannelloSup and pannelloInf.
                gestisciTableModel(this.modelSup10, true, false);
            } else if (event.getSource() == jRadioButtonInferiore) {
                gestisciTableModel(this.modelInf10, false, true);

            } else if (event.getSource() == jComboBoxInferioreProvincia) {
                // Only the province combo is handled here; events from the comune combo match no
                // branch and are ignored.
                updateComboValues();
            } else if (event.getSource() == jRadioButtonGasolioUtilizzatoNo
                    || event.getSource() == jRadioButtonGasolioUtilizzatoSi) {

                // After the first click both gasolio radios are locked, leaving the chosen answer
                // in place; chiudiQuadroB unlocks them, and doConfirm unlocks No alone when quadro
                // C rules out Si.
                jRadioButtonGasolioUtilizzatoNo.setEnabled(false);
                jRadioButtonGasolioUtilizzatoSi.setEnabled(false);

                JOptionPane
                        .showMessageDialog(
                                this,
                                new JLabel(
                                        "La  selezione effettuata di Gasolio utilizzato per il rifornimento dei soli autoveicoli del quadro A  è valida per entrambe le tipologie di serbatoio"),
                                "Attenzione", JOptionPane.WARNING_MESSAGE);

            }

        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage(), "Errore", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Finds each column by its header text, which must match the model's column name exactly, or
     * JTable.getColumn throws IllegalArgumentException; the cast works because gestisciTableModel
     * has just installed a DefaultTableCellRenderer on every column.
     */
    private void setTableCellAlignmentRIGHT(String[] columnsAlignement) {
        for (int i = 0; i < columnsAlignement.length; i++) {
            DefaultTableCellRenderer dtcr = (DefaultTableCellRenderer) jTable.getColumn(columnsAlignement[i])
                    .getCellRenderer();
            dtcr.setHorizontalAlignment(SwingConstants.RIGHT);
        }

    }

    /**
     * Gestione del table model.
     * 
     */
    public void gestisciTableModel(TableModel model, boolean pannelloSup, boolean pannelloInf) {

        // The first tank choice swaps the plain Chiudi button for Conferma and the edit-session
        // Chiudi button; later calls find Conferma already visible and leave the buttons alone.
        JButton btConferma = getJButtonConferma();
        if (!btConferma.isVisible()) {
            btConferma.setVisible(true);
            getJButtonChiudiQuadroB().setVisible(true);
            getJButtonChiudi().setVisible(false);
        }

        // Disables the other tank radio, so the user must confirm or close the current session
        // before switching to the other table.
        if (getJRadioButtonInferiore().isSelected()) {
            getJRadioButtonSuperiore().setEnabled(false);
        } else if (getJRadioButtonSuperiore().isSelected()) {
            getJRadioButtonInferiore().setEnabled(false);
        }

        // Setting a model rebuilds the table columns, so renderers, alignment and widths have to
        // be applied again after every switch.
        jTable.setModel(model);
        for (int i = 0; i < jTable.getColumnCount(); i++) {
            // Each column gets a new renderer, because setHorizontalAlignment changes the renderer
            // object itself; a renderer shared between columns would right-align every column.
            DefaultTableCellRenderer d = new DefaultTableCellRenderer();
            jTable.getColumnModel().getColumn(i).setCellRenderer(d);
        }

        if (model instanceof AutotrasportatoriQuadroB1TM) {
            setTableCellAlignmentRIGHT(new String[] { "Numero fatture d'acquisto", "Totale litri fatturati",
                    "Totale importo" });
        }

        if (model instanceof AutotrasportatoriQuadroB2TM) {
            setTableCellAlignmentRIGHT(new String[] { "Capacita'", "Numero fatt.", "Totale litri", "Totale importo" });
        }

        // Both width sets add up to 700 units, the width of the scroll pane: 4 x 175 = 700, and
        // 100 + 100 + 240 + 4 x 65 = 700.
        if (model instanceof AutotrasportatoriQuadroB1TM) {
            dimensionaTable(jTable, new int[] { 175, 175, 175, 175 });
        } else if (model instanceof AutotrasportatoriQuadroB2TM) {
            dimensionaTable(jTable, new int[] { 100, 100, 240, 65, 65, 65, 65 });
        }

        // Shows the gasolio question, the table and the Inserisci/Modifica/Elimina bar that
        // chiudiQuadroB hides again.
        jLabel3.setVisible(true);
        jRadioButtonGasolioUtilizzatoSi.setVisible(true);
        jRadioButtonGasolioUtilizzatoNo.setVisible(true);
        jScrollPaneLista.setVisible(true);
        jPanel3.setVisible(true);
        jPanelSerbSup10.setVisible(pannelloSup);
        jPanelSerbInf10.setVisible(pannelloInf);

    }

    /**
     * Sets the preferred width of each column, in order, from the array scaled by RealDim; the
     * table uses AUTO_RESIZE_OFF, so these widths hold, and the array must not be longer than the
     * column count.
     */
    public void dimensionaTable(javax.swing.JTable jTable, int[] dimension) {

        for (int i = 0; i < dimension.length; i++) {
            jTable.getColumnModel().getColumn(i).setPreferredWidth(RealDim.getAbsoluteXValue(dimension[i]));
        }
    }

    /**
     * "Chiudi" is the user's close, which asks about saving and may discard changes; any other
     * value, passed by doConfirm as "Conferma", skips straight to resetting the screen.
     */
    public void chiudiQuadroB(String pulsante) {
        if (pulsante.equalsIgnoreCase("Chiudi")) {
            // YES saves through doConfirm, which calls this method again with "Conferma" on
            // success and returns early if validation fails, so the session stays open. CANCEL
            // keeps the session. NO, or a prompt dismissed with CLOSED_OPTION, falls through to
            // restoring the baselines.
            int val = validateExitText();
            if (val == JOptionPane.YES_OPTION) {
                doConfirm();
                return;
            } else if (val == JOptionPane.NO_OPTION) {
                flagModifica = false;
            } else if (val == JOptionPane.CANCEL_OPTION) {
                return;
            }
            // Puts the last confirmed records back in both models, undoing any unconfirmed insert,
            // update or delete; with flagModifica false nothing changed, so the restore leaves the
            // same content.
            getModelSup10().setNewListaRecord(listaDiPartenzaSup10);
            getModelInf10().setNewListaRecord(listaDiPartenzaInf10);
        }

        // Returns the screen to its initial state: only the plain Chiudi button, with the table,
        // action bar and entry panels hidden.
        getJButtonChiudi().setVisible(true);
        getJButtonChiudiQuadroB().setVisible(false);
        getJButtonConferma().setVisible(false);

        jScrollPaneLista.setVisible(false);
        jPanel3.setVisible(false);
        jPanelSerbSup10.setVisible(false);
        jPanelSerbInf10.setVisible(false);

        getJRadioButtonInferiore().setEnabled(true);
        getJRadioButtonSuperiore().setEnabled(true);
        // Selecting the hidden member of the group clears both visible tank radios, so either can
        // be chosen again to start a new session.
        getJRadioButtonInvisibile().setSelected(true);

        jLabel3.setVisible(false);
        jRadioButtonGasolioUtilizzatoSi.setVisible(false);
        jRadioButtonGasolioUtilizzatoNo.setVisible(false);
        jRadioButtonGasolioUtilizzatoSi.setEnabled(true);
        jRadioButtonGasolioUtilizzatoNo.setEnabled(true);

        // Both forms are cleared whichever table was open; on the up to 10 mc form this also
        // clears the two combos.
        clearFields(getModelSup10());
        clearFields(getModelInf10());

        // Undoes an unconfirmed gasolio click by going back to the last confirmed answer; if none
        // was ever confirmed the radios keep their current state.
        if (radioGasolioSelezionato.equalsIgnoreCase("S")) {
            getJRadioButtonGasolioUtilizzatoSi().setSelected(true);
        } else if (radioGasolioSelezionato.equalsIgnoreCase("N")) {
            getJRadioButtonGasolioUtilizzatoNo().setSelected(true);
        }
    }

    /**
     * When no province is selected, the first item is taken as the code, but the overload below
     * then skips the reload because the selected index is still -1.
     */
    private void updateComboValues() {

        AbstractTipo tipo = (AbstractTipo) jComboBoxInferioreProvincia.getSelectedItem();

        if (tipo == null) {
            tipo = (AbstractTipo) jComboBoxInferioreProvincia.getItemAt(0);
        }

        updateComboValues(tipo.getCodice());
    }

    private void updateComboValues(String provincia) {
        // Reloads comuni only for a real selection; for example, after clearFields sets index -1
        // the comuni combo keeps its previous contents.
        if (jComboBoxInferioreProvincia.getSelectedIndex() != -1) {
            ComboUtil.setValues(this.jComboBoxInferioreComune, ComboDataSource.getInstance().getComuni(provincia));
        }
    }

    /**
     * Effettua l'aggiornamento dell'elemento selezionato
     */
    private void doUpdate() {
        // Works on whichever model is on the table; a row must be selected, and its record is
        // changed in place and then handed back to the model.
        AutotrasportatoriQuadroBTM model = (AutotrasportatoriQuadroBTM) jTable.getModel();
        boolean boolModEseguita = false;
        int selectedRow = jTable.getSelectedRow();
        if (selectedRow != -1) {
            AutotrasportatoriQuadroB record = model.getRecord(selectedRow);
            try {
                // Both checks run only for a selected row; the duplicate check applies to the
                // above 10 mc table only, and it skips the row being edited so that a record may
                // keep its own codice ditta.
                boolean boolObbligatori = validaCampi(model);

                boolean boolDuplicita = true;
                if (model instanceof AutotrasportatoriQuadroB1TM) {
                    boolDuplicita = validateCodiceDittaUpdate(model.getListaRecord(), selectedRow);
                }

                if (boolObbligatori && boolDuplicita) {
                    // validaCampi has already ensured the capacity parses to a positive number;
                    // 10.5 is rejected here while 10 passes, because the test is strictly greater
                    // than 10.
                    if (model instanceof AutotrasportatoriQuadroB2TM
                            && new BigDecimal(jTextCapStoccaggio.getText()).doubleValue() > 10) {
                        JOptionPane.showMessageDialog(this, "La capacità di stoccaggio è superiore ai 10 mc.",
                                "Attenzione", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    // Fields go into the record only after every check passes, so a rejected
                    // update leaves the record unchanged.
                    loadRecordFromUI(record, model);
                    model.setRecord(selectedRow, record);

                    boolModEseguita = true;
                    flagModifica = true;
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), "Errore", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista", "Attenzione",
                    JOptionPane.WARNING_MESSAGE);
        }
        if (boolModEseguita) {
            // At least one row exists because one was selected; clearing the selection fires
            // valueChanged, which loads nothing when no row is selected, so the fields keep the
            // values just saved.
            jTable.removeRowSelectionInterval(0, jTable.getRowCount() - 1);
        }
    }

    /** inserisce un nuovo elemento */
    private void doInsert() {
        // Validates the fields for the current table, and for the above 10 mc table also rejects a
        // codice ditta that any existing row already uses.
        AutotrasportatoriQuadroBTM model = (AutotrasportatoriQuadroBTM) jTable.getModel();
        boolean boolObbligatori = validaCampi(model);

        boolean boolDuplicita = true;
        if (model instanceof AutotrasportatoriQuadroB1TM) {
            boolDuplicita = validateCodiceDitta(model.getListaRecord());
        }

        if (boolObbligatori && boolDuplicita) {
            // A new record is created for the prospect and given the first record type listed by
            // the quadro.
            AutotrasportatoriQuadroB record = AutotrasportatoriQuadroB.getNewObject(prospettoConsumo);
            record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
            try {
                loadRecordFromUI(record, model);
                
                // The capacity limit is checked only after the fields are loaded into the new
                // record; a record over 10 mc is discarded, and the form keeps its values so the
                // user can correct them.
                if(!(model instanceof AutotrasportatoriQuadroB2TM && record.getInferioreCapacitaStoccaggioSerbatoio().doubleValue() > 10)) {
                    model.insertRecord(record);
                    clearFields(model);
                    flagModifica = true;
                }else {
                    JOptionPane.showMessageDialog(this, "La capacità di stoccaggio è superiore ai 10 mc.",
                            "Attenzione", JOptionPane.WARNING_MESSAGE);
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), "Errore", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Compares the typed codice ditta with the stored codes by exact, case-sensitive string
     * equality; every match shows a message, and the result is true only when no row matches.
     */
    private boolean validateCodiceDitta(List list) {
        boolean isPresent = true;

        Iterator it = list.iterator();
        boolean found = false;
        while (it.hasNext()) {
            AutotrasportatoriQuadroB record = (AutotrasportatoriQuadroB) it.next();

            if (record.getSuperioreCodiceDitta().equals(jTextCodDitta.getText())) {
                JOptionPane.showMessageDialog(this, "Codice ditta già presente nel quadro", "Attenzione",
                        JOptionPane.ERROR_MESSAGE);
                isPresent = false;
                jTextCodDitta.selectAll();
                jTextCodDitta.grabFocus();
            }
        }

        return isPresent;
    }

    /**
     * Same check as validateCodiceDitta, except that the list position equal to rowToUpdate is
     * ignored; this relies on list order matching the table row order, which is also how getRecord
     * addresses the selected row.
     */
    private boolean validateCodiceDittaUpdate(List list, int rowToUpdate) {
        boolean isPresent = true;

        Iterator it = list.iterator();
        boolean found = false;
        int rowToCheck = -1;
        while (it.hasNext()) {
            rowToCheck++;
            AutotrasportatoriQuadroB record = (AutotrasportatoriQuadroB) it.next();

            if (record.getSuperioreCodiceDitta().equals(jTextCodDitta.getText()) && rowToCheck != rowToUpdate) {
                JOptionPane.showMessageDialog(this, "Codice ditta già presente nel quadro", "Attenzione",
                        JOptionPane.ERROR_MESSAGE);
                isPresent = false;
                jTextCodDitta.selectAll();
                jTextCodDitta.grabFocus();
            }
        }

        return isPresent;
    }

    /**
     * Returns true when confirming must stop: it scans the records of the model on the table and
     * reports the first record whose total litres nullifyZero treats as zero.
     */
    private boolean validaCampiConferma() {

        AutotrasportatoriQuadroBTM model = (AutotrasportatoriQuadroBTM) jTable.getModel();
        List listaQuadro = model.getListaRecord();
        Iterator i = listaQuadro.iterator();
        BigInteger litri = null;
        while (i.hasNext()) {
            AutotrasportatoriQuadroB record = (AutotrasportatoriQuadroB) i.next();

            // The litres field read depends on the table: superiore totals for the above 10 mc
            // model, inferiore totals for the up to 10 mc model.
            if (model instanceof AutotrasportatoriQuadroB1TM) {

                litri = record.getSuperioreTotaleLitri();

            } else if (model instanceof AutotrasportatoriQuadroB2TM) {

                litri = record.getInferioreTotaleLitri();
            }

            if (StringUtil.nullifyZero(litri.toString()) == null) {
                JOptionPane.showMessageDialog(this, "Il valore Totale litri non può essere zero.", "Attenzione",
                        JOptionPane.ERROR_MESSAGE);
                return true;
            }
        }
        return false;
    }

    /**
     * Valida i campi del form.
     */
    private boolean validaCampi(TableModel model) {
        // Checks the form fields of the given model in screen order; the first failure shows its
        // message, focuses the field and returns false, so at most one error is reported per call.
        JComponent componentErrore = null;
        String messaggioErrore = "";

        if (model instanceof AutotrasportatoriQuadroB1TM) {
            if (StringUtil.nullify(jTextCodDitta.getText()) == null) {
                messaggioErrore = "Digitare il codice ditta.";
                componentErrore = jTextCodDitta;
                mostraMessaggioErrore(componentErrore, messaggioErrore);
                return false;
            } else if (!Validator.isCodiceDittaForCarbonTax(jTextCodDitta.getText())) {
                messaggioErrore = "Codice Ditta errato.";
                componentErrore = jTextCodDitta;
                mostraMessaggioErrore(componentErrore, messaggioErrore);
                return false;
            }
            String numfatture = StringUtil.nullify(jTextNumFatture.getText());
            // A count of zero is refused like an empty field: for example, "0" parses to 0, which
            // fails the <= 0 test.
            if (numfatture == null || Integer.parseInt(numfatture) <= 0) {
                messaggioErrore = "Digitare il numero di fatture.";
                componentErrore = jTextNumFatture;
                mostraMessaggioErrore(componentErrore, messaggioErrore);
                return false;
            }
            String totLitri = StringUtil.nullify(jTextTotLitri.getText());
            if (totLitri == null || Integer.parseInt(totLitri) <= 0) {
                messaggioErrore = "Digitare il totale litri.";
                componentErrore = jTextTotLitri;
                mostraMessaggioErrore(componentErrore, messaggioErrore);
                return false;
            }
            String totImporto = StringUtil.nullify(jTextTotImporto.getText());
            if (totImporto == null || Double.parseDouble(totImporto) <= 0) {
                messaggioErrore = "Digitare il totale importo.";
                componentErrore = jTextTotImporto;
                mostraMessaggioErrore(componentErrore, messaggioErrore);
                return false;
            }
        } else if (model instanceof AutotrasportatoriQuadroB2TM) {
            // Index -1 means no selection, the state that initComboValues and clearFields leave
            // behind.
            if (jComboBoxInferioreProvincia.getSelectedIndex() == -1) {
                messaggioErrore = "Scegliere la provincia.";
                componentErrore = jComboBoxInferioreProvincia;
                mostraMessaggioErrore(componentErrore, messaggioErrore);
                return false;
            }
            if (jComboBoxInferioreComune.getSelectedIndex() == -1) {
                messaggioErrore = "Scegliere il comune.";
                componentErrore = jComboBoxInferioreComune;
                mostraMessaggioErrore(componentErrore, messaggioErrore);
                return false;
            }
            if (StringUtil.nullify(jTextIndirizzo.getText()) == null) {
                messaggioErrore = "Digitare l'indirizzo.";
                componentErrore = jTextIndirizzo;
                mostraMessaggioErrore(componentErrore, messaggioErrore);
                return false;
            }

            // The capacity must be positive here; the upper limit of 10 mc is checked separately
            // by doInsert and doUpdate.
            String capStoccaggio = StringUtil.nullify(jTextCapStoccaggio.getText());
            if (capStoccaggio == null || Double.parseDouble(capStoccaggio) <= 0) {
                messaggioErrore = "Digitare la capacità di stoccaggio.";
                componentErrore = jTextCapStoccaggio;
                mostraMessaggioErrore(componentErrore, messaggioErrore);
                return false;
            }

            String numFattureInf = StringUtil.nullify(jTextNumFattureInf.getText());
            if (numFattureInf == null || Integer.parseInt(numFattureInf) <= 0) {
                messaggioErrore = "Digitare il numero di fatture.";
                componentErrore = jTextNumFattureInf;
                mostraMessaggioErrore(componentErrore, messaggioErrore);
                return false;
            }

            String totLitriInf = StringUtil.nullify(jTextTotLitriInf.getText());
            if (totLitriInf == null || Integer.parseInt(totLitriInf) <= 0) {
                messaggioErrore = "Digitare il totale litri.";
                componentErrore = jTextTotLitriInf;
                mostraMessaggioErrore(componentErrore, messaggioErrore);
                return false;
            }

            String totImportoInf = StringUtil.nullify(jTextTotImportoInf.getText());
            if (totImportoInf == null || Double.parseDouble(totImportoInf) <= 0) {
                messaggioErrore = "Digitare il totale importo.";
                componentErrore = jTextTotImportoInf;
                mostraMessaggioErrore(componentErrore, messaggioErrore);
                return false;
            }
        }

        return true;
    }

    /**
     * Shows the message first, then selects the text of a text field so that typing replaces it,
     * and finally moves the focus to the field in error.
     */
    public void mostraMessaggioErrore(JComponent componentErrore, String messaggioErrore) {
        JOptionPane.showMessageDialog(this, messaggioErrore, "Attenzione", JOptionPane.ERROR_MESSAGE);
        if (componentErrore instanceof JTextField) {
            ((JTextField) componentErrore).selectAll();
        }
        componentErrore.grabFocus();
    }

    /** Cancella il record selezionato */
    private void doDelete() {
        // Removes the record at the selected row of the current model; the change lasts only until
        // the session is confirmed or the restore in chiudiQuadroB undoes it.
        AutotrasportatoriQuadroBTM model = (AutotrasportatoriQuadroBTM) jTable.getModel();
        int selectedRow = jTable.getSelectedRow();
        if (selectedRow != -1) {
            model.removeRecord(selectedRow);
            clearFields(model);

            flagModifica = true;

        } else {
            JOptionPane.showMessageDialog(this, "Selezionare un elemento dalla lista", "Attenzione",
                    JOptionPane.WARNING_MESSAGE);
        }
    }

    private void doConfirm() {
        // Stops when any record of the current table has zero litres, leaving the session open.
        if (validaCampiConferma()) {
            return;
        }

        boolean boolGasolioSi = getJRadioButtonGasolioUtilizzatoSi().isSelected();
        boolean boolGasolioNo = getJRadioButtonGasolioUtilizzatoNo().isSelected();

        // Quadro C data limits quadro B: B cannot be emptied while C has records, and the gasolio
        // answer cannot be Si.
        List listaQuadroC = prospettoConsumo.getListaQuadro(Quadro.QUADRO_C);
        boolean boolListaQuadroC = listaQuadroC.size() > 0;

        List list1 = getModelSup10().getListaRecord();
        List list2 = getModelInf10().getListaRecord();
        int len1 = list1.size();
        int len2 = list2.size();

        // The three refusals are tested in order, and each keeps the session open; in the Si case
        // the No radio is re-enabled, so the locked answer can be changed.
        if (boolListaQuadroC && len1 == 0 && len2 == 0) {
            JOptionPane
                    .showMessageDialog(this,
                            "Il quadro B non può essere cancellato poichè risulta compilato il quadro C.",
                            "Attenzione", JOptionPane.ERROR_MESSAGE);
            return;
        } else if (boolListaQuadroC && boolGasolioSi) {
            JOptionPane.showMessageDialog(this,
                    "Non è possibile selezionare SI poichè risulta compilato il quadro C.", "Attenzione",
                    JOptionPane.ERROR_MESSAGE);
            getJRadioButtonGasolioUtilizzatoNo().setEnabled(true);
            return;
        } else if (!boolGasolioSi && !boolGasolioNo) {
            JOptionPane.showMessageDialog(this,
                    "Indicare se gasolio utilizzato per il rifornimento dei soli autoveicoli del Quadro A.",
                    "Attenzione", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Stored only after all checks pass, so a refused confirm leaves the last confirmed answer
        // in place for chiudiQuadroB to restore.
        if (boolGasolioSi) {
            radioGasolioSelezionato = "S";
        } else if (boolGasolioNo) {
            radioGasolioSelezionato = "N";
        }

        // New lists are created on each confirm, so the old baselines are dropped rather than
        // modified.
        listaQuadro = new ArrayList();
        listaDiPartenzaSup10 = new ArrayList();
        listaDiPartenzaInf10 = new ArrayList();

        for (int i = 0; i < len1; i++) {
            AutotrasportatoriQuadroB element = (AutotrasportatoriQuadroB) list1.get(i);
            AutotrasportatoriQuadroB elementClonato = null;
            try {
                // The prospect receives clones that carry the gasolio answer; the models keep the
                // originals, so later table edits reach the prospect only through another confirm.
                elementClonato = (AutotrasportatoriQuadroB) element.clone();
                elementClonato.setGasolioUtilizzatoRifornimAutovQuadroA(getJRadioButtonGasolioUtilizzatoSi()
                        .isSelected());
            } catch (CloneNotSupportedException e1) {
                e1.printStackTrace();
            }
            listaQuadro.add(elementClonato);
            // The same clone object goes into both the prospect list and the baseline, so a later
            // discard restores exactly what was confirmed.
            listaDiPartenzaSup10.add(elementClonato);
        }
        for (int i = 0; i < len2; i++) {
            AutotrasportatoriQuadroB element = (AutotrasportatoriQuadroB) list2.get(i);
            AutotrasportatoriQuadroB elementClonato = null;
            try {
                elementClonato = (AutotrasportatoriQuadroB) element.clone();
                elementClonato.setGasolioUtilizzatoRifornimAutovQuadroA(getJRadioButtonGasolioUtilizzatoSi()
                        .isSelected());
            } catch (CloneNotSupportedException e1) {
                e1.printStackTrace();
            }
            listaQuadro.add(elementClonato);
            listaDiPartenzaInf10.add(elementClonato);
        }

        // Ticks follow the confirmed lists: a tank type whose table was emptied loses its tick.
        visualizzaIconSerbatoio(list1, list2);

        prospettoConsumo.setListaQuadro(listaQuadro, Quadro.QUADRO_B);

        // Cleared before the "Conferma" close, which skips the save prompt and the baseline
        // restore.
        flagModifica = false;
        chiudiQuadroB("Conferma");
    }

    private void doClose() {
        // Only hides the modal dialog, which releases the caller blocked in setVisible; records
        // are not touched.
        this.setVisible(false);
    }

    private int validateExitText() {
        // Defaults to NO_OPTION, so with no pending changes chiudiQuadroB closes without a prompt.
        int retvalue = JOptionPane.NO_OPTION;

        if (flagModifica) {
            retvalue = JOptionPane.showConfirmDialog(this,
                    "Le modifiche effettuate verranno perse. Vuoi salvare le modifiche?", "",
                    JOptionPane.YES_NO_CANCEL_OPTION);
        }
        return retvalue;
    }

    /*
     * Controlla se la selezione è cambiata nella tabella
     */
    public void valueChanged(ListSelectionEvent event) {
        // Every change of the table selection refills the form from the selected record; a cleared
        // selection leaves the form as it is.
        if (event.getSource() == jTable.getSelectionModel()) {
            loadUIFromRecord();
        }
    }

    /**
     * Copies the form into the record for the given model type; an empty or unparsable number
     * becomes zero instead of failing, and the tank type is set to "A" or "B" so that
     * prepareValues can sort the record later.
     */
    protected void loadRecordFromUI(AutotrasportatoriQuadroB record, TableModel model) {
        String str = null;

        if (model instanceof AutotrasportatoriQuadroB1TM) {
            str = jTextCodDitta.getText();
            record.setSuperioreCodiceDitta(str);

            try {
                str = jTextNumFatture.getText();
                BigInteger i = new BigInteger(str);
                record.setSuperioreNumeroFatture(i);
            } catch (NumberFormatException e) {
                record.setSuperioreNumeroFatture(BigInteger.ZERO);
            }

            try {
                str = jTextTotLitri.getText();
                BigInteger d = new BigInteger(str);
                record.setSuperioreTotaleLitri(d);
            } catch (NumberFormatException e) {
                record.setSuperioreTotaleLitri(BigInteger.ZERO);
            }

            try {
                str = jTextTotImporto.getText();
                BigDecimal i = new BigDecimal(str);
                record.setSuperioreTotaleImporto(i);
            } catch (NumberFormatException e) {
                record.setSuperioreTotaleImporto(BigDecimal.ZERO);
            }

            record.setTipoSerbatoio("A");
        }

        else if (model instanceof AutotrasportatoriQuadroB2TM) {

            try {
                // An empty capacity field throws NumberFormatException and stores BigDecimal.ZERO;
                // validaCampi normally rejects that case before this point.
                record.setInferioreCapacitaStoccaggioSerbatoio(new BigDecimal(jTextCapStoccaggio.getText()));
            } catch (NumberFormatException e) {
                record.setInferioreCapacitaStoccaggioSerbatoio(BigDecimal.ZERO);
            }

            record.setInferioreIndirizzoUbicazioneImpianto(jTextIndirizzo.getText());

            try {
                record.setInferioreNumeroFatture(new BigInteger(jTextNumFattureInf.getText()));
            } catch (NumberFormatException e) {
                record.setInferioreNumeroFatture(BigInteger.ZERO);
            }

            try {
                record.setInferioreTotaleImporto(new BigDecimal(jTextTotImportoInf.getText()));
            } catch (NumberFormatException e) {
                record.setInferioreTotaleImporto(BigDecimal.ZERO);
            }

            try {
                record.setInferioreTotaleLitri(new BigInteger(jTextTotLitriInf.getText()));
            } catch (NumberFormatException e) {
                record.setInferioreTotaleLitri(BigInteger.ZERO);
            }

            // The comune is stored by its description and the province by its code;
            // loadUIFromRecord uses both to look the comune up again, and a combo with no
            // selection would make getSelectedItem null and these calls throw.
            AbstractTipo tipo = (AbstractTipo) jComboBoxInferioreComune.getSelectedItem();
            record.setInferioreComuneUbicazioneImpianto(tipo.getDescrizione());

            tipo = (AbstractTipo) jComboBoxInferioreProvincia.getSelectedItem();
            record.setInferioreProvinciaUbicazioneImpianto(tipo.getCodice());

            record.setTipoSerbatoio("B");
        }
    }

    /*
     * Carica i campi del form con il record selezionato
     */
    private void loadUIFromRecord() {
        // Shows the selected record in the form for the current model; with no row selected, index
        // -1, the form is left alone.
        AutotrasportatoriQuadroBTM model = (AutotrasportatoriQuadroBTM) jTable.getModel();
        int selectedRow = jTable.getSelectedRow();
        if (selectedRow != -1) {
            AutotrasportatoriQuadroB record = model.getRecord(selectedRow);
            if (model instanceof AutotrasportatoriQuadroB1TM) {
                jTextCodDitta.setText(record.getSuperioreCodiceDitta().toString());
                jTextNumFatture.setText(record.getSuperioreNumeroFatture().toString());
                jTextTotLitri.setText(record.getSuperioreTotaleLitri().toString());
                jTextTotImporto.setText(record.getSuperioreTotaleImporto().toString());
            } else if (model instanceof AutotrasportatoriQuadroB2TM) {
                ComboDataSource combo = ComboDataSource.getInstance();

                TipoProvincia provincia = combo.getProvincia(record.getInferioreProvinciaUbicazioneImpianto());
                TipoComune comunePerDescrizione = combo.getComunePerDescrizione(
                        record.getInferioreProvinciaUbicazioneImpianto(), record.getInferioreComuneUbicazioneImpianto());

                // The province goes first: its action event makes updateComboValues load that
                // province's comuni, so the comune chosen next is among the combo items.
                jComboBoxInferioreProvincia.setSelectedItem(provincia);
                jComboBoxInferioreComune.setSelectedItem(comunePerDescrizione);

                jTextIndirizzo.setText(record.getInferioreIndirizzoUbicazioneImpianto().toString());
                jTextCapStoccaggio.setText(record.getInferioreCapacitaStoccaggioSerbatoio().toString());
                jTextNumFattureInf.setText(record.getInferioreNumeroFatture().toString());
                jTextTotLitriInf.setText(record.getInferioreTotaleLitri().toString());
                jTextTotImportoInf.setText(record.getInferioreTotaleImporto().toString());
            }
        }
    }

    private void clearFields(TableModel model) {
        // Empties only the form of the given model type; clearing the province combo fires an
        // action event that updateComboValues ignores, because the index is -1.
        if (model instanceof AutotrasportatoriQuadroB1TM) {
            jTextCodDitta.setText("");
            jTextNumFatture.setText("");
            jTextTotLitri.setText("");
            jTextTotImporto.setText("");
        } else if (model instanceof AutotrasportatoriQuadroB2TM) {
            jComboBoxInferioreProvincia.setSelectedIndex(-1);
            jComboBoxInferioreComune.setSelectedIndex(-1);

            jTextIndirizzo.setText("");
            jTextCapStoccaggio.setText("");
            jTextNumFattureInf.setText("");
            jTextTotLitriInf.setText("");
            jTextTotImportoInf.setText("");

        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
     */
    public void focusGained(FocusEvent event) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
     */
    public void focusLost(FocusEvent event) {
    }

    /**
     * This method initializes jContentPane
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new javax.swing.JPanel();
            // The null layout is replaced at once by FullScreenLayoutManager, and children still
            // give absolute bounds in design units.
            jContentPane.setLayout(null);
            jContentPane.setLayout(FullScreenLayoutManager.getInstance());
            jContentPane.add(getJPanelQuadroB(), null);
            jContentPane.add(getJPanelDistributore(), null);
            // Conferma and the plain Chiudi button share the same bounds; gestisciTableModel and
            // chiudiQuadroB keep exactly one of them visible.
            jContentPane.add(getJButtonConferma(), null);
            jContentPane.add(getJButtonChiudiQuadroB(), null);
            jContentPane.add(getJButtonChiudi(), null);
        }
        return jContentPane;
    }

    /**
     * This method initializes jPanel
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanelQuadroB() {
        // jPanel is also built by getJPanel with different contents; the null check means
        // whichever getter runs first decides what it holds.
        if (jPanel == null) {
            jPanel = new javax.swing.JPanel();
            jPanel.setLayout(null);
            jPanel.setLayout(FullScreenLayoutManager.getInstance());
            jPanel.add(getJLabelEsercente(), null);
            jPanel.setBounds(12, 10, 766, 68);
            jPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Quadro B",
                    javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, null));
        }
        return jPanel;
    }

    /**
     * This method initializes jLabel
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabelEsercente() {
        // The jLabel field is shared with getJLabel, so the first of the two getters to run
        // decides its bounds and text.
        if (jLabel == null) {
            jLabel = new javax.swing.JLabel();
            jLabel.setBounds(86, 26, 641, 22);
            jLabel.setText("Esercente con distributore privato di carburante");
        }
        return jLabel;
    }

    private javax.swing.JPanel getJPanelDistributore() {
        // jPanel1 is shared with getJPanel1 in the same way; initialize reaches this getter first,
        // so jPanel1 holds the distributore layout with the tank choice, gasolio question, table
        // and entry panels.
        if (jPanel1 == null) {
            jPanel1 = new javax.swing.JPanel();
            jPanel1.setLayout(null);
            jPanel1.setLayout(FullScreenLayoutManager.getInstance());
            jPanel1.add(getJLabelIconSerbatoioSup10(), null);
            jPanel1.add(getJLabelIconSerbatoioInf10(), null);
            jPanel1.add(getJLabelSerbatoioSup10(), null);
            jPanel1.add(getJLabelSerbatoioInf10(), null);
            jPanel1.add(getJRadioButtonSuperiore(), null);
            jPanel1.add(getJRadioButtonInferiore(), null);
            jPanel1.add(getJLabel3(), null);
            jPanel1.add(getJRadioButtonGasolioUtilizzatoSi(), null);
            jPanel1.add(getJRadioButtonGasolioUtilizzatoNo(), null);
            // The table, the two entry panels and the action bar are added hidden; a tank radio
            // makes them visible.
            jPanel1.add(getJScrollPaneLista(), null);
            jPanel1.add(getJPanelSerbSup10(), null);
            jPanel1.add(getJPanelSerbInf10(), null);
            jPanel1.add(getJPanel3(), null);
            jPanel1.setBounds(12, 88, 766, 386);
            jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Distributore",
                    javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, null));
        }

        return jPanel1;
    }

    private JLabel getJLabelIconSerbatoioSup10() {
        // Not created lazily: each call resets the bounds and hides the tick, and prepareValues
        // later shows it when the list is non-empty.
        jLabelIconSerbSup10.setBounds(3, 30, 12, 22);
        jLabelIconSerbSup10.setVisible(false);
        return jLabelIconSerbSup10;
    }

    private JLabel getJLabelIconSerbatoioInf10() {
        jLabelIconSerbInf10.setBounds(3, 50, 12, 22);
        jLabelIconSerbInf10.setVisible(false);
        return jLabelIconSerbInf10;
    }

    private JLabel getJLabelSerbatoioSup10() {
        if (jLabel1 == null) {
            jLabel1 = new javax.swing.JLabel();
            jLabel1.setBounds(15, 30, 400, 22);
            jLabel1.setText("Collegato con serbatoio/i avente capacità superiore a 10 mc :");
        }

        return jLabel1;
    }

    private JLabel getJLabelSerbatoioInf10() {
        if (jLabel2 == null) {
            jLabel2 = new javax.swing.JLabel();
            jLabel2.setBounds(15, 50, 400, 22);
            jLabel2.setText("Collegato con serbatoio/i avente capacità inferiore o pari a 10 mc :");
        }

        return jLabel2;
    }

    private JRadioButton getJRadioButtonSuperiore() {
        // Reports to actionPerformed, which opens an edit session on the above 10 mc model.
        if (jRadioButtonSuperiore == null) {
            jRadioButtonSuperiore = new JRadioButton();
            jRadioButtonSuperiore.setBounds(350, 30, 400, 22);
            buttonGroupSelezioneInfSup.add(jRadioButtonSuperiore);
            jRadioButtonSuperiore.addActionListener(this);

        }
        return jRadioButtonSuperiore;
    }

    private JRadioButton getJRadioButtonInferiore() {
        // Reports to actionPerformed, which opens an edit session on the up to 10 mc model.
        if (jRadioButtonInferiore == null) {
            jRadioButtonInferiore = new JRadioButton();
            jRadioButtonInferiore.setBounds(350, 50, 400, 22);
            buttonGroupSelezioneInfSup.add(jRadioButtonInferiore);
            jRadioButtonInferiore.addActionListener(this);

        }
        return jRadioButtonInferiore;
    }

    private JRadioButton getJRadioButtonInvisibile() {
        // Never added to a panel and with no listener; it exists only as the group member whose
        // selection clears the two visible tank radios.
        if (jRadioButtonInvisibile == null) {
            jRadioButtonInvisibile = new JRadioButton();
            buttonGroupSelezioneInfSup.add(jRadioButtonInvisibile);
            jRadioButtonInvisibile.setVisible(false);
        }
        return jRadioButtonInvisibile;
    }

    private JLabel getJLabel3() {
        // Hidden until a tank radio opens a session, and hidden again by chiudiQuadroB.
        if (jLabel3 == null) {
            jLabel3 = new javax.swing.JLabel();
            jLabel3.setBounds(15, 70, 400, 22);
            jLabel3.setText("Gasolio utilizzato per rifornimento dei soli autoveicoli presenti nel Quadro A :");
            jLabel3.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            jLabel3.setVisible(false);
        }

        return jLabel3;
    }

    private JRadioButton getJRadioButtonGasolioUtilizzatoSi() {
        // Hidden and unselected at first; prepareValues selects it when the stored answer is "S",
        // and doConfirm turns its state into the true flag written to every record.
        if (jRadioButtonGasolioUtilizzatoSi == null) {
            jRadioButtonGasolioUtilizzatoSi = new JRadioButton();
            jRadioButtonGasolioUtilizzatoSi.setBounds(350, 70, 40, 20);
            jRadioButtonGasolioUtilizzatoSi.setText("Si");
            buttonGroupGasolioUtilizzato.add(jRadioButtonGasolioUtilizzatoSi);
            jRadioButtonGasolioUtilizzatoSi.addActionListener(this);
            jRadioButtonGasolioUtilizzatoSi.setVisible(false);
        }
        return jRadioButtonGasolioUtilizzatoSi;
    }

    private JRadioButton getJRadioButtonGasolioUtilizzatoNo() {
        // Selected by prepareValues for a stored "N"; if quadro C exists, doConfirm re-enables
        // this radio alone so that the user can switch away from Si.
        if (jRadioButtonGasolioUtilizzatoNo == null) {
            jRadioButtonGasolioUtilizzatoNo = new JRadioButton();
            jRadioButtonGasolioUtilizzatoNo.setBounds(390, 70, 40, 20);
            jRadioButtonGasolioUtilizzatoNo.setText("No");
            buttonGroupGasolioUtilizzato.add(jRadioButtonGasolioUtilizzatoNo);
            jRadioButtonGasolioUtilizzatoNo.addActionListener(this);
            jRadioButtonGasolioUtilizzatoNo.setVisible(false);
        }
        return jRadioButtonGasolioUtilizzatoNo;
    }

    /**
     * This method initializes jPanel
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanel() {
        if (jPanel == null) {
            jPanel = new javax.swing.JPanel();
            jPanel.setLayout(null);
            jPanel.setLayout(FullScreenLayoutManager.getInstance());
            jPanel.add(getJLabelIntestazioneQuadro(), null);
            jPanel.setBounds(10, 16, 789, 61);
            jPanel.setBackground(java.awt.Color.lightGray);
            jPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, titolo,
                    javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, null));
        }
        return jPanel;
    }

    /**
     * This method initializes jLabelIntestazioneQuadro
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabelIntestazioneQuadro() {
        if (jLabelIntestazioneQuadro == null) {
            jLabelIntestazioneQuadro = new javax.swing.JLabel();
            jLabelIntestazioneQuadro.setBounds(100, 20, 580, 21);
            jLabelIntestazioneQuadro
                    .setText("Autoveicoli adibiti al trasporto merci con massa massima complessiva superiore A 3.5T/ Autoveicoli adibiti a trasporto di persone");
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
    private javax.swing.JPanel getJPanel1() {
        // Builds a lightGray panel of vehicle entry fields sized from the AutotrasportatoriQuadroA
        // limits; it shares jPanel1 with getJPanelDistributore, and whichever getter runs first
        // creates it.
        if (jPanel1 == null) {
            jPanel1 = new javax.swing.JPanel();
            jPanel1.setLayout(null);
            jPanel1.setLayout(FullScreenLayoutManager.getInstance());
            jPanel1.add(getJPanel2(), null);
            jPanel1.add(getJScrollPaneLista(), null);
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
    private javax.swing.JPanel getJPanel2() {
        // Column header strip for the vehicle entry fields: targa, title of possession, start and
        // end dates as ggmm, counts, litres, kilometres and amount.
        if (jPanel2 == null) {
            jPanel2 = new javax.swing.JPanel();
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
            jPanel2.setBounds(14, 300, 766, 55);
        }
        return jPanel2;
    }

    /**
     * This method initializes jLabelTarga
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabelTarga() {
        if (jLabelTarga == null) {
            jLabelTarga = new javax.swing.JLabel();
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
    private javax.swing.JLabel getJLabelTitPoss1() {
        if (jLabelTitPoss1 == null) {
            jLabelTitPoss1 = new javax.swing.JLabel();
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
    private javax.swing.JLabel getJLabelTitPoss2() {
        if (jLabelTitPoss2 == null) {
            jLabelTitPoss2 = new javax.swing.JLabel();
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
    private javax.swing.JLabel getJLabelDataInizPoss() {
        if (jLabelDataInizPoss == null) {
            jLabelDataInizPoss = new javax.swing.JLabel();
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
    private javax.swing.JLabel getJLabelDataInizPoss2() {
        if (jLabelDataInizPoss2 == null) {
            jLabelDataInizPoss2 = new javax.swing.JLabel();
            jLabelDataInizPoss2.setBounds(149, 16, 91, 19);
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
    private javax.swing.JLabel getJLabelDataInizPoss3() {
        if (jLabelDataInizPoss3 == null) {
            jLabelDataInizPoss3 = new javax.swing.JLabel();
            jLabelDataInizPoss3.setBounds(149, 31, 91, 19);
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
    private javax.swing.JLabel getJLabelDataFinPoss1() {
        if (jLabelDataFinPoss1 == null) {
            jLabelDataFinPoss1 = new javax.swing.JLabel();
            jLabelDataFinPoss1.setBounds(245, 2, 91, 19);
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
    private javax.swing.JLabel getJLabelDataFinPoss2() {
        if (jLabelDataFinPoss2 == null) {
            jLabelDataFinPoss2 = new javax.swing.JLabel();
            jLabelDataFinPoss2.setBounds(245, 16, 91, 19);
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
    private javax.swing.JLabel getJLabelDataFinPoss3() {
        if (jLabelDataFinPoss3 == null) {
            jLabelDataFinPoss3 = new javax.swing.JLabel();
            jLabelDataFinPoss3.setBounds(245, 32, 91, 19);
            jLabelDataFinPoss3.setText("ggmm");
            jLabelDataFinPoss3.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelDataFinPoss3.setHorizontalTextPosition(SwingConstants.CENTER);
        }
        return jLabelDataFinPoss3;
    }

    /**
     * This method initializes jLabelNumSchede
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabelNumSchede() {
        if (jLabelNumSchede == null) {
            jLabelNumSchede = new javax.swing.JLabel();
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
    private javax.swing.JLabel getJLabel1LitriConsumati() {
        if (jLabel1LitriConsumati == null) {
            jLabel1LitriConsumati = new javax.swing.JLabel();
            jLabel1LitriConsumati.setBounds(475, 11, 76, 19);
            jLabel1LitriConsumati.setText("Litri");
            jLabel1LitriConsumati.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel1LitriConsumati.setHorizontalTextPosition(SwingConstants.CENTER);
        }
        return jLabel1LitriConsumati;
    }

    /**
     * This method initializes jLabel1Kmpercorsi
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabel1Kmpercorsi() {
        if (jLabel1Kmpercorsi == null) {
            jLabel1Kmpercorsi = new javax.swing.JLabel();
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
    private javax.swing.JLabel getJLabel1ImportEuro() {
        if (jLabel1ImportEuro == null) {
            jLabel1ImportEuro = new javax.swing.JLabel();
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
        // AUTO_RESIZE_OFF keeps the widths set by dimensionaTable, and the selection listener
        // drives loadUIFromRecord through valueChanged.
        if (jTable == null) {
            jTable = new JTable();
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
    private javax.swing.JScrollPane getJScrollPaneLista() {
        // Starts hidden, so the table appears only after a tank type is chosen.
        if (jScrollPaneLista == null) {
            jScrollPaneLista = new JScrollPane();
            jScrollPaneLista.setBounds(15, 110, 700, 150);
            jScrollPaneLista.setViewportView(getJTable());
            jScrollPaneLista.setVisible(false);
        }
        return jScrollPaneLista;
    }

    /**
     * This method initializes jTextFieldTarga
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextFieldTarga() {
        if (jTextFieldTarga == null) {
            jTextFieldTarga = new javax.swing.JTextField();
            jTextFieldTarga.setBounds(14, 251, 90, 21);
            // The document comes from the quadro A targa size, and the dialog listens for focus
            // changes on the field.
            jTextFieldTarga.setDocument(new StringDocument(AutotrasportatoriQuadroA.getDimTarga()));
            jTextFieldTarga.addFocusListener(this);
        }
        return jTextFieldTarga;
    }

    /**
     * This method initializes jComboBoxTitoloPossesso
     * 
     * @return javax.swing.JComboBox
     */
    private javax.swing.JComboBox getJComboBoxTitoloPossesso() {
        if (jComboBoxTitoloPossesso == null) {
            jComboBoxTitoloPossesso = new javax.swing.JComboBox();
            jComboBoxTitoloPossesso.setBounds(108, 251, 51, 21);
        }
        return jComboBoxTitoloPossesso;
    }

    /**
     * This method initializes jTextFieldDataIniPoss
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextFieldDataIniPoss() {
        if (jTextFieldDataIniPoss == null) {
            jTextFieldDataIniPoss = new javax.swing.JTextField();
            jTextFieldDataIniPoss.setBounds(163, 251, 91, 21);
            jTextFieldDataIniPoss.setDocument(new BigIntegerDocument(AutotrasportatoriQuadroA
                    .getDimDataInizioPossesso()));
            jTextFieldDataIniPoss.addFocusListener(this);
        }
        return jTextFieldDataIniPoss;
    }

    /**
     * This method initializes jTextFieldDataFinPoss
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextFieldDataFinPoss() {
        if (jTextFieldDataFinPoss == null) {
            jTextFieldDataFinPoss = new javax.swing.JTextField();
            jTextFieldDataFinPoss.setBounds(258, 251, 92, 21);
            jTextFieldDataFinPoss.setDocument(new BigIntegerDocument(AutotrasportatoriQuadroA.getDimDataFinePossesso()));
            jTextFieldDataFinPoss.addFocusListener(this);
        }
        return jTextFieldDataFinPoss;
    }

    /**
     * This method initializes jTextFieldNumFatt
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextFieldNumFatt() {
        if (jTextFieldNumFatt == null) {
            jTextFieldNumFatt = new javax.swing.JTextField();
            jTextFieldNumFatt.setBounds(354, 251, 67, 21);
            jTextFieldNumFatt.setDocument(new BigIntegerDocument(AutotrasportatoriQuadroA.getDimNumeroFatture()));
            jTextFieldNumFatt.addFocusListener(this);
        }
        return jTextFieldNumFatt;
    }

    /**
     * This method initializes jTextFieldNumSchede
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextFieldNumSchede() {
        if (jTextFieldNumSchede == null) {
            jTextFieldNumSchede = new javax.swing.JTextField();
            jTextFieldNumSchede.setBounds(425, 251, 60, 21);
            jTextFieldNumSchede.setDocument(new BigIntegerDocument(AutotrasportatoriQuadroA.getDimNumeroSchede()));
            jTextFieldNumSchede.addFocusListener(this);
        }
        return jTextFieldNumSchede;
    }

    /**
     * This method initializes jTextFieldLitrCons
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextFieldLitrCons() {
        if (jTextFieldLitrCons == null) {
            jTextFieldLitrCons = new javax.swing.JTextField();
            jTextFieldLitrCons.setBounds(490, 251, 76, 21);
            jTextFieldLitrCons.setDocument(new BigIntegerDocument(AutotrasportatoriQuadroA.getDimLitriConsumati()));
            jTextFieldLitrCons.addFocusListener(this);
        }
        return jTextFieldLitrCons;
    }

    /**
     * This method initializes jTextFieldKmPerc
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextFieldKmPerc() {
        if (jTextFieldKmPerc == null) {
            jTextFieldKmPerc = new javax.swing.JTextField();
            jTextFieldKmPerc.setBounds(570, 251, 105, 21);
            jTextFieldKmPerc.setDocument(new BigIntegerDocument(AutotrasportatoriQuadroA.getDimChilometriPercorsi()));
            jTextFieldKmPerc.addFocusListener(this);
        }
        return jTextFieldKmPerc;
    }

    /**
     * This method initializes jTextFieldImporto
     * 
     * @return javax.swing.JTextField
     */
    protected javax.swing.JTextField getJTextFieldImporto() {
        if (jTextFieldImporto == null) {
            jTextFieldImporto = new javax.swing.JTextField();
            jTextFieldImporto.setBounds(678, 251, 100, 21);
            // Integer and decimal sizes both come from AutotrasportatoriQuadroA, so this field
            // follows the amount format of quadro A.
            jTextFieldImporto.setDocument(new BigDecimalDocument(AutotrasportatoriQuadroA.getDimImportoInt(),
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
    private javax.swing.JPanel getJPanel3() {
        if (jPanel3 == null) {
            // Action bar for Inserisci, Modifica and Elimina; hidden outside edit sessions, so
            // these buttons act only while a model is on the table.
            jPanel3 = new javax.swing.JPanel();
            jPanel3.setLayout(null);
            jPanel3.setLayout(FullScreenLayoutManager.getInstance());
            jPanel3.add(getJButtonInserisci(), null);
            jPanel3.add(getJButtonModifica(), null);
            jPanel3.add(getJButtonElimina(), null);

            jPanel3.setBounds(420, 330, 340, 44);
            jPanel3.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.black, 1));
            jPanel3.setVisible(false);
        }
        return jPanel3;
    }

    /**
     * This method initializes jButtonInserisci
     * 
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getJButtonInserisci() {
        if (jButtonInserisci == null) {
            jButtonInserisci = new javax.swing.JButton();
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
    private javax.swing.JButton getJButtonModifica() {
        if (jButtonModifica == null) {
            jButtonModifica = new javax.swing.JButton();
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
    private javax.swing.JButton getJButtonElimina() {
        if (jButtonElimina == null) {
            jButtonElimina = new javax.swing.JButton();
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
    private javax.swing.JButton getJButtonConferma() {
        if (jButtonConferma == null) {
            // Visible only during an edit session, where it takes the place of the plain Chiudi
            // button at the same bounds.
            jButtonConferma = new javax.swing.JButton();
            jButtonConferma.setBounds(12, 485, 110, 35);
            jButtonConferma.setText("Conferma");
            jButtonConferma.setHorizontalTextPosition(SwingConstants.CENTER);
            jButtonConferma.addActionListener(this);
            jButtonConferma.setVisible(false);
        }
        return jButtonConferma;
    }

    /**
     * This method initializes jButtonChiudi
     * 
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getJButtonChiudi() {
        if (jButtonChiudi == null) {
            // Visible outside edit sessions; it hides the whole dialog through doClose without
            // touching the records.
            jButtonChiudi = new javax.swing.JButton();
            jButtonChiudi.setBounds(12, 485, 110, 35);
            jButtonChiudi.setText("Chiudi");
            jButtonChiudi.addActionListener(this);
        }
        return jButtonChiudi;
    }

    /**
     * This method initializes jButtonChiudiQuadroB
     * 
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getJButtonChiudiQuadroB() {
        if (jButtonChiudiQuadroB == null) {
            // Session Chiudi: it goes through chiudiQuadroB("Chiudi"), which may ask about saving
            // and restores the baselines when changes are discarded.
            jButtonChiudiQuadroB = new javax.swing.JButton();
            jButtonChiudiQuadroB.setBounds(130, 485, 110, 35);
            jButtonChiudiQuadroB.setText("Chiudi");
            jButtonChiudiQuadroB.addActionListener(this);
            jButtonChiudiQuadroB.setVisible(false);
        }
        return jButtonChiudiQuadroB;
    }

    /**
     * This method initializes jLabel
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabel() {
        if (jLabel == null) {
            jLabel = new javax.swing.JLabel();
            jLabel.setBounds(475, 29, 76, 19);
            jLabel.setText("consumati");
            jLabel.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        }
        return jLabel;
    }

    /*
     * (non-Javadoc)
     * 
     * @see it.zallavo.dogane.accise.pdf.PdfPrintable#plot(it.zallavo.dogane.accise.pdf.PdfBuilder)
     */
    public void plot(PdfBuilder pdfBuilder) {

    }

    private JLabel getJLabelCodDitta() {
        if (jLabelCodDitta == null) {
            jLabelCodDitta = new JLabel();
            jLabelCodDitta.setBounds(35, 16, 90, 19);
            jLabelCodDitta.setText("Codice ditta");
            jLabelCodDitta.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelCodDitta.setHorizontalTextPosition(SwingConstants.CENTER);
        }
        return jLabelCodDitta;
    }

    private JLabel getJLabelNumFatture() {
        if (jLabelNumFatture == null) {
            jLabelNumFatture = new JLabel();
            jLabelNumFatture.setBounds(200, 16, 120, 29);
            jLabelNumFatture.setText("<html><p style='text-align: center;'>Numero fattture<br>d'acquisto</p></html>");
            jLabelNumFatture.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelNumFatture.setHorizontalTextPosition(SwingConstants.CENTER);
        }
        return jLabelNumFatture;
    }

    private JLabel getJLabelTotLitri() {
        if (jLabelTotLitri == null) {
            jLabelTotLitri = new JLabel();
            jLabelTotLitri.setBounds(375, 16, 120, 19);
            jLabelTotLitri.setText("Totale litri fatturati");
            jLabelTotLitri.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelTotLitri.setHorizontalTextPosition(SwingConstants.CENTER);
        }
        return jLabelTotLitri;
    }

    private JLabel getJLabelTotImporto() {
        if (jLabelTotImporto == null) {
            jLabelTotImporto = new JLabel();
            jLabelTotImporto.setBounds(550, 16, 120, 19);
            jLabelTotImporto.setText("Totale importo");
            jLabelTotImporto.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelTotImporto.setHorizontalTextPosition(SwingConstants.CENTER);

        }
        return jLabelTotImporto;
    }

    /**
     * This method initializes jPanelSerbSup10
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanelSerbSup10() {
        // Entry form for above 10 mc records: codice ditta, number of invoices, total litres and
        // total amount, shown only while the above 10 mc radio is active.
        if (jPanelSerbSup10 == null) {
            jPanelSerbSup10 = new javax.swing.JPanel();
            jPanelSerbSup10.setLayout(null);
            jPanelSerbSup10.setLayout(FullScreenLayoutManager.getInstance());
            jPanelSerbSup10.add(getJLabelCodDitta(), null);
            jPanelSerbSup10.add(getJLabelNumFatture(), null);
            jPanelSerbSup10.add(getJLabelTotLitri(), null);
            jPanelSerbSup10.add(getJLabelTotImporto(), null);
            jPanelSerbSup10.add(getJTextCodDitta(), null);
            jPanelSerbSup10.add(getJTextNumFatture(), null);
            jPanelSerbSup10.add(getJTextTotLitri(), null);
            jPanelSerbSup10.add(getJTextTotImporto(), null);
            jPanelSerbSup10.setBounds(15, 260, 700, 70);
            jPanelSerbSup10.setVisible(false);
        }
        return jPanelSerbSup10;
    }

    /**
     * Shared y offset for the four above 10 mc fields; instance initialisers run before the
     * constructor body, so it already holds 45 when initialize builds the fields.
     */
    int y = 45;

    /**
     * This method initializes jTextCodDitta
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextCodDitta() {
        if (jTextCodDitta == null) {
            jTextCodDitta = new javax.swing.JTextField();
            jTextCodDitta.setBounds(20, y, 120, 20);
            // Codice ditta text; validaCampi also requires it to pass
            // Validator.isCodiceDittaForCarbonTax.
            jTextCodDitta.setDocument(new StringDocument(9));
        }
        return jTextCodDitta;
    }

    /**
     * This method initializes jTextNumFatture
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextNumFatture() {
        if (jTextNumFatture == null) {
            jTextNumFatture = new javax.swing.JTextField();
            jTextNumFatture.setBounds(210, y, 90, 20);
            jTextNumFatture.setDocument(new BigIntegerDocument(4));
        }
        return jTextNumFatture;
    }

    /**
     * This method initializes jTextTotLitri
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextTotLitri() {
        if (jTextTotLitri == null) {
            jTextTotLitri = new javax.swing.JTextField();
            jTextTotLitri.setBounds(375, y, 110, 20);
            // Total litres are whole numbers, parsed with BigInteger in loadRecordFromUI and with
            // Integer.parseInt in validaCampi.
            jTextTotLitri.setDocument(new BigIntegerDocument(12));
        }
        return jTextTotLitri;
    }

    /**
     * This method initializes jTextTotImporto
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextTotImporto() {
        if (jTextTotImporto == null) {
            jTextTotImporto = new javax.swing.JTextField();
            jTextTotImporto.setBounds(550, y, 110, 20);
            jTextTotImporto.setDocument(new BigDecimalDocument(12, 2));
        }
        return jTextTotImporto;
    }

    private JLabel getJLabelProvincia() {
        if (jLabelProvincia == null) {
            jLabelProvincia = new JLabel();
            jLabelProvincia.setBounds(0, 16, 100, 19);
            jLabelProvincia.setText("Provincia");
            jLabelProvincia.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelProvincia.setHorizontalTextPosition(SwingConstants.CENTER);
        }
        return jLabelProvincia;
    }

    private JLabel getJLabelComune() {
        if (jLabelComune == null) {
            jLabelComune = new JLabel();
            jLabelComune.setBounds(100, 16, 90, 19);
            jLabelComune.setText("Comune");
            jLabelComune.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelComune.setHorizontalTextPosition(SwingConstants.CENTER);
        }
        return jLabelComune;
    }

    private JLabel getJLabelIndirizzo() {
        if (jLabelIndirizzo == null) {
            jLabelIndirizzo = new JLabel();
            jLabelIndirizzo.setBounds(185, 16, 260, 19);
            jLabelIndirizzo.setText("Indirizzo");
            jLabelIndirizzo.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelIndirizzo.setHorizontalTextPosition(SwingConstants.CENTER);
        }
        return jLabelIndirizzo;
    }

    private JLabel getJLabelCapStoccaggio() {
        if (jLabelCapStoccaggio == null) {
            jLabelCapStoccaggio = new JLabel();
            jLabelCapStoccaggio.setBounds(415, 16, 90, 29);
            jLabelCapStoccaggio.setText("<html><p style='text-align: center;'>Capacita' di<br>stoccaggio mc</p></html>");
            jLabelCapStoccaggio.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelCapStoccaggio.setHorizontalTextPosition(SwingConstants.CENTER);
        }
        return jLabelCapStoccaggio;
    }

    private JLabel getJLabelNumFattureInf() {
        if (jLabelNumFattureInf == null) {
            jLabelNumFattureInf = new JLabel();
            jLabelNumFattureInf.setBounds(470, 16, 120, 29);
            jLabelNumFattureInf
                    .setText("<html><p style='text-align: center;'>Numero fattture<br> d'acquisto</p></html>");
            jLabelNumFattureInf.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelNumFattureInf.setHorizontalTextPosition(SwingConstants.CENTER);
        }
        return jLabelNumFattureInf;
    }

    private JLabel getJLabelTotLitriInf() {
        if (jLabelTotLitriInf == null) {
            jLabelTotLitriInf = new JLabel();
            jLabelTotLitriInf.setBounds(535, 16, 120, 29);
            jLabelTotLitriInf.setText("<html><p style='text-align: center;'>Totale litri<br>fatturati</p></html>");
            jLabelTotLitriInf.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelTotLitriInf.setHorizontalTextPosition(SwingConstants.CENTER);
        }
        return jLabelTotLitriInf;
    }

    private JLabel getJLabelTotImportoInf() {
        if (jLabelTotImportoInf == null) {
            jLabelTotImportoInf = new JLabel();
            jLabelTotImportoInf.setBounds(595, 16, 120, 29);
            jLabelTotImportoInf.setText("Totale importo");
            jLabelTotImportoInf.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelTotImportoInf.setHorizontalTextPosition(SwingConstants.CENTER);

        }
        return jLabelTotImportoInf;
    }

    /**
     * This method initializes jPanelSerbInf10
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanelSerbInf10() {
        // Entry form for up to 10 mc records: province, comune, address, storage capacity in mc,
        // invoices, litres and amount, sharing bounds with the above 10 mc form, so only one is
        // visible.
        if (jPanelSerbInf10 == null) {
            jPanelSerbInf10 = new javax.swing.JPanel();
            jPanelSerbInf10.setLayout(null);
            jPanelSerbInf10.setLayout(FullScreenLayoutManager.getInstance());
            jPanelSerbInf10.add(getJLabelProvincia(), null);
            jPanelSerbInf10.add(getJLabelComune(), null);
            jPanelSerbInf10.add(getJLabelIndirizzo(), null);
            jPanelSerbInf10.add(getJLabelCapStoccaggio(), null);
            jPanelSerbInf10.add(getJLabelNumFattureInf(), null);
            jPanelSerbInf10.add(getJLabelTotLitriInf(), null);
            jPanelSerbInf10.add(getJLabelTotImportoInf(), null);
            jPanelSerbInf10.add(getJComboBoxInferioreProvincia(), null);
            jPanelSerbInf10.add(getJComboBoxInferioreComune(), null);
            jPanelSerbInf10.add(getJTextIndirizzo(), null);
            jPanelSerbInf10.add(getJTextCapStoccaggio(), null);
            jPanelSerbInf10.add(getJTextNumFattureInf(), null);
            jPanelSerbInf10.add(getJTextTotLitriInf(), null);
            jPanelSerbInf10.add(getJTextTotImportoInf(), null);
            jPanelSerbInf10.setBounds(15, 260, 700, 70);
            jPanelSerbInf10.setVisible(false);
        }
        return jPanelSerbInf10;
    }

    /**
     * Shared y offset for the up to 10 mc fields, set before initialize in the same way as y.
     */
    int yInf = 45;

    /**
     * This method initializes jComboBoxInferioreProvincia
     * 
     * @return javax.swing.JComboBox
     */
    private javax.swing.JComboBox getJComboBoxInferioreProvincia() {
        // Filled by initComboValues and listened to there, so a change of province reloads the
        // comune list through updateComboValues.
        if (jComboBoxInferioreProvincia == null) {
            jComboBoxInferioreProvincia = new javax.swing.JComboBox();
            jComboBoxInferioreProvincia.setBounds(0, yInf, 100, 20);

        }
        return jComboBoxInferioreProvincia;
    }

    /**
     * This method initializes jComboBoxInferioreComune
     * 
     * @return javax.swing.JComboBox
     */
    private javax.swing.JComboBox getJComboBoxInferioreComune() {
        if (jComboBoxInferioreComune == null) {
            jComboBoxInferioreComune = new javax.swing.JComboBox();
            jComboBoxInferioreComune.setBounds(105, yInf, 90, 20);
            // Uses the comune renderer from AutotrasportatoriFrame to display the TipoComune
            // items.
            jComboBoxInferioreComune.setRenderer(new AutotrasportatoriFrame.ComuneComboBoxRenderer());
        }
        return jComboBoxInferioreComune;
    }

    /**
     * This method initializes jTextIndirizzo
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextIndirizzo() {
        if (jTextIndirizzo == null) {
            jTextIndirizzo = new javax.swing.JTextField();
            jTextIndirizzo.setBounds(200, yInf, 230, 20);
            jTextIndirizzo.setDocument(new StringDocument(45));
        }
        return jTextIndirizzo;
    }

    /**
     * This method initializes jTextCapStoccaggio
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextCapStoccaggio() {
        if (jTextCapStoccaggio == null) {
            jTextCapStoccaggio = new javax.swing.JTextField();
            jTextCapStoccaggio.setBounds(435, yInf, 60, 20);
            // Capacity in mc; validaCampi requires a positive value, and doInsert and doUpdate
            // refuse anything above 10.
            jTextCapStoccaggio.setDocument(new BigDecimalDocument(4, 3));
        }
        return jTextCapStoccaggio;
    }

    /**
     * This method initializes jTextNumFattureInf
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextNumFattureInf() {
        if (jTextNumFattureInf == null) {
            jTextNumFattureInf = new javax.swing.JTextField();
            jTextNumFattureInf.setBounds(500, yInf, 60, 20);
            jTextNumFattureInf.setDocument(new BigIntegerDocument(4));
        }
        return jTextNumFattureInf;
    }

    /**
     * This method initializes jTextTotLitriInf
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextTotLitriInf() {
        if (jTextTotLitriInf == null) {
            jTextTotLitriInf = new javax.swing.JTextField();
            jTextTotLitriInf.setBounds(565, yInf, 60, 20);
            jTextTotLitriInf.setDocument(new BigIntegerDocument(12));
        }
        return jTextTotLitriInf;
    }

    /**
     * This method initializes jTextTotImportoInf
     * 
     * @return javax.swing.JTextField
     */
    private javax.swing.JTextField getJTextTotImportoInf() {
        if (jTextTotImportoInf == null) {
            jTextTotImportoInf = new javax.swing.JTextField();
            jTextTotImportoInf.setBounds(630, yInf, 60, 20);
            jTextTotImportoInf.setDocument(new BigDecimalDocument(12, 2));
        }
        return jTextTotImportoInf;
    }

    /**
     * Working list of up to 10 mc records as filled by prepareValues; the model may hold a
     * different list after a discard restore.
     */
    public List getListaInf10() {
        return listaInf10;
    }

    public List getListaSup10() {
        return listaSup10;
    }

    /**
     * Model for the up to 10 mc table; chiudiQuadroB and doConfirm call it directly, so it must be
     * set by prepareValues first.
     */
    public AutotrasportatoriQuadroB2TM getModelInf10() {
        return modelInf10;
    }

    public AutotrasportatoriQuadroB1TM getModelSup10() {
        return modelSup10;
    }

    /**
     * Replaces only the field; modelInf10 keeps the list it was built with.
     */
    public void setListaInf10(List list) {
        listaInf10 = list;
    }

    public void setListaSup10(List list) {
        listaSup10 = list;
    }

    /**
     * Replacing a model does not put it on jTable; the next tank radio selection does that through
     * gestisciTableModel.
     */
    public void setModelInf10(AutotrasportatoriQuadroB2TM quadroB2TM) {
        modelInf10 = quadroB2TM;
    }

    public void setModelSup10(AutotrasportatoriQuadroB1TM quadroB1TM) {
        modelSup10 = quadroB1TM;
    }

    /**
     * Baseline of up to 10 mc clones from the last load or confirm, restored into the model when a
     * session's changes are discarded.
     */
    public List getListaDiPartenzaInf10() {
        return listaDiPartenzaInf10;
    }

    public List getListaDiPartenzaSup10() {
        return listaDiPartenzaSup10;
    }

    /**
     * A list set here becomes what chiudiQuadroB restores on the next discard, until doConfirm
     * replaces it with fresh clones.
     */
    public void setListaDiPartenzaInf10(List list) {
        listaDiPartenzaInf10 = list;
    }

    public void setListaDiPartenzaSup10(List list) {
        listaDiPartenzaSup10 = list;
    }

}
