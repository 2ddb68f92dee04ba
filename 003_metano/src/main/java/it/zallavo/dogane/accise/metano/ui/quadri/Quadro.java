/*
 * Links one section of a methane consumption prospect, identified by a record-type array constant,
 * to its letter, its Swing dialogs, its PDF printing and the grouping and filtering of its
 * records. setProspect stores the ProspettoConsumo and an optional Parametri selection and
 * recomputes the empty flag. It must run before the dialog and sub-section methods, which read
 * prospettoConsumo. showIntermediateDialog collects a month, province, chapter or climatic-zone
 * selection into parametriSelezionati, rejects mixed climatic-zone data for sections F and M, then
 * calls showDialog. getSottoQuadri and the static getListaPer* helpers reduce a section's records
 * to distinct Parametri keys, and getListaRecordParametrizzato filters records back down to one
 * chosen key.
 */
package it.zallavo.dogane.accise.metano.ui.quadri;

import it.zallavo.dogane.accise.combo.ComboDataSource;
import it.zallavo.dogane.accise.combo.TipoCapitolo;
import it.zallavo.dogane.accise.combo.TipoFasciaClimatica;
import it.zallavo.dogane.accise.combo.TipoMese;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.metano.model.DatiAddizionaleClientiAgevolati;
import it.zallavo.dogane.accise.metano.model.MetanoAcquistatoDaSoggettiSenzaImpianti;
import it.zallavo.dogane.accise.metano.model.MetanoEstrattoVenduto;
import it.zallavo.dogane.accise.metano.model.MetanoFatturatoImpiegato;
import it.zallavo.dogane.accise.metano.model.MetanoFatturatoImpiegatoSenzaPagAccisa;
import it.zallavo.dogane.accise.metano.model.MetanoLiquidazioneImposte;
import it.zallavo.dogane.accise.metano.model.MetanoRecord;
import it.zallavo.dogane.accise.metano.model.MetanoRettificheFatturazione;
import it.zallavo.dogane.accise.metano.model.MetanoRiepilogoSaldoImposte;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.MetanoAcquistatoDaSoggettiSenzaImpiantiDialog;
import it.zallavo.dogane.accise.metano.ui.MetanoClientiAgevolati;
import it.zallavo.dogane.accise.metano.ui.MetanoEstrattoVendutoDialog;
import it.zallavo.dogane.accise.metano.ui.MetanoFatturatoImpiegatoDialog;
import it.zallavo.dogane.accise.metano.ui.MetanoFatturatoImpiegatoSenzaPagAccisaDialog;
import it.zallavo.dogane.accise.metano.ui.MetanoIntermediateDialog;
import it.zallavo.dogane.accise.metano.ui.MetanoIntrodottoInDepositiFiscaliDialog;
import it.zallavo.dogane.accise.metano.ui.MetanoLiquidazioneImposteDialog;
import it.zallavo.dogane.accise.metano.ui.MetanoRettificheFatturazioneDialog;
import it.zallavo.dogane.accise.metano.ui.MetanoRiepilogoSaldoImposteDialog;
import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.pdf.PrintDriver;
import it.zallavo.dogane.accise.ui.quadri.DefaultEtichettaQuadro;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;
import it.zallavo.dogane.accise.ui.quadri.dialog.IntermediateDialog;
import it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.Component;
import java.awt.Frame;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * getDescription, getSecondDescription, setEmpty and isComplex are called below but not defined in
 * this class, so they come from the inherited hierarchy.
 */
public class Quadro extends DefaultEtichettaQuadro implements GestoreQuadro {

    /*
     *
     * Tipi di record che compongono ciascun Quadro.
     *
     */

    public static final int[] QUADRO_A = new int[] {10};
    public static final int[] QUADRO_B = new int[] {15};
    public static final int[] QUADRO_C = new int[] {11};
    public static final int[] QUADRO_D = new int[] {16};
    public static final int[] QUADRO_E = new int[] {20};
    public static final int[] QUADRO_F = new int[] {31};
    public static final int[] QUADRO_G = new int[] {32};
    public static final int[] QUADRO_H = new int[] {40};
    public static final int[] QUADRO_I = new int[] {50};
    public static final int[] QUADRO_L = new int[] {55};
    public static final int[] QUADRO_M = new int[] {60};
    public static final int[] QUADRO_N = new int[] {65};
    public static final int[] QUADRO_O = new int[] {70};
    public static final int[] QUADRO_P = new int[] {75};
    public static final int[] ALLEGATO = new int[] {80};

    /*
     *
     * Lettere associate a ciascun Quadro.
     *
     */

    public static final String LETTERA_QUADRO_A = "A";
    public static final String LETTERA_QUADRO_B = "B";
    public static final String LETTERA_QUADRO_C = "C";
    public static final String LETTERA_QUADRO_D = "D";
    public static final String LETTERA_QUADRO_E = "E";
    public static final String LETTERA_QUADRO_F = "F";
    public static final String LETTERA_QUADRO_G = "G";
    public static final String LETTERA_QUADRO_H = "H";
    public static final String LETTERA_QUADRO_I = "I";
    public static final String LETTERA_QUADRO_L = "L";
    public static final String LETTERA_QUADRO_M = "M";
    public static final String LETTERA_QUADRO_N = "N";
    public static final String LETTERA_QUADRO_O = "O";
    public static final String LETTERA_QUADRO_P = "P";
    public static final String LETTERA_ALLEGATO = "ALLEGATO";

    /*
     *
     * Specifica il prospetto e il Parametro da utilizzare per la generazione del Prospetto
     * inizializzato attraverso le operazioni di input dell'utente.
     *
     */

    ProspettoConsumo prospettoConsumo = null;
    /**
     * Holds the current selection: it is set by setProspect or by a confirmed intermediate dialog,
     * and getParameter returns it.
     */
    Parametri parametriSelezionati = null;

    //Tipi di record per il Quadro corrente.
    private int[] tipiRecord = null;

    //Lettere identificavive del quadro corrente
    private String lettera = null;

    /**
     * Rejects a null or empty array; any other array is accepted, but only the constant instances
     * declared above later resolve to a letter and a dialog.
     */
    public Quadro(int[] tipi) {

        if(tipi == null || tipi.length == 0)
            throw new IllegalArgumentException(
                    "Si devono specificare i tipi.");

        // The array reference is kept as passed, because every later test compares it by identity
        // against the constants, not by content.
        this.tipiRecord = tipi;

        this.lettera = Quadro.getLetteraQuadro(tipi);
    }

    /**
     * Delegates with a null parameter, so any earlier selection in parametriSelezionati is
     * cleared.
     */
    public void setProspect(Prospect prospect) {
        setProspect(prospect, null);
    }

    /**
     *
     * Riceve come parametro i tipi di record che compongono il Quadro e ritorna come stringa
     * la lettera associata al Quadro.
     * 
     * @param tipiRecord i tipi di record che compongono il Quadro
     * @return la lettera associata al Quadro.
     */
    public static String getLetteraQuadro(int[] tipiRecord) {

        // Stays null when no constant matches, and null is what the method returns in that case.
        String retvalue = null;

        // Array equals is Object identity, so getLetteraQuadro(QUADRO_F) gives "F" while
        // getLetteraQuadro(new int[] {31}) gives null despite equal contents.
        if (QUADRO_A.equals(tipiRecord))
            retvalue=LETTERA_QUADRO_A;
        else
            if (QUADRO_B.equals(tipiRecord))
                retvalue=LETTERA_QUADRO_B;
            else
                if (QUADRO_C.equals(tipiRecord))
                    retvalue=LETTERA_QUADRO_C;
                else
                    if (QUADRO_D.equals(tipiRecord))
                        retvalue=LETTERA_QUADRO_D;
                    else
                        if (QUADRO_E.equals(tipiRecord))
                            retvalue=LETTERA_QUADRO_E;
                        else
                            if (QUADRO_F.equals(tipiRecord))
                                retvalue=LETTERA_QUADRO_F;
                            else
                                if (QUADRO_G.equals(tipiRecord))
                                    retvalue=LETTERA_QUADRO_G;
                                else
                                    if (QUADRO_H.equals(tipiRecord))
                                        retvalue=LETTERA_QUADRO_H;
                                    else
                                        if (QUADRO_I.equals(tipiRecord))
                                            retvalue=LETTERA_QUADRO_I;
                                        else
                                            if (QUADRO_L.equals(tipiRecord))
                                                retvalue=LETTERA_QUADRO_L;
                                            else
                                                if (QUADRO_M.equals(tipiRecord))
                                                    retvalue=LETTERA_QUADRO_M;
                                                else
                                                    if (QUADRO_N.equals(tipiRecord))
                                                        retvalue=LETTERA_QUADRO_N;
                                                    else
                                                        if (QUADRO_O.equals(tipiRecord))
                                                            retvalue=LETTERA_QUADRO_O;
                                                        else
                                                            if (QUADRO_P.equals(tipiRecord))
                                                                retvalue=LETTERA_QUADRO_P;
                                                            else
                                                                if (ALLEGATO.equals(tipiRecord))
                                                                    retvalue=LETTERA_ALLEGATO;


        // Only one branch of the chain can assign, so the first identical constant decides the
        // letter.
        return retvalue;
    }

    @SuppressWarnings("unchecked")
    public void setProspect(Prospect prospect, Object parameter) {

        // Any prospect that is not a ProspettoConsumo is rejected before state changes, and the
        // exception message names both expected and actual classes.
        if(!(prospect instanceof ProspettoConsumo)) {

            throw new IllegalArgumentException(
                    new StringBuffer("Il prospetto deve essere di tipo: ").
                append(ProspettoConsumo.class.getName()).
                append(" e non di tipo: ").append(prospect.getClass().getName()).toString());
        }

        // The prospect is stored before the parameter is validated, so a rejected parameter still
        // leaves the new prospect and empty flag in place.
        this.prospettoConsumo = (ProspettoConsumo) prospect;

        //updateEmptyValue, prima verifica se dentro il prospetto che gli viene passato
        //c'è un elemento (o più di uno) di questo Quadro
        //se vero setta empty a false, altrimenti setta empty a true
        updateEmptyValue();

        //il Parametro può, per niente o per qualche Quadro, non essere usato:
        //se non è nullo quindi, deve essere un Parametro
        if(parameter != null && !(parameter instanceof Parametri)) {

            throw new IllegalArgumentException(
                    new StringBuffer("Il parametro deve essere di tipo: ").
                    append(Parametri.class.getName()).
                    append(" e non di tipo: ").append(parameter.getClass().getName()).toString());
        }

        // A null parameter passes the check above and casts to null, clearing the selection.
        this.parametriSelezionati = (Parametri) parameter;
    }


    /**
     * Returns the Parametri chosen through setProspect or the intermediate dialog, or null when
     * none was given.
     */
    public Object getParameter() {
        return parametriSelezionati;
    }


    private void updateEmptyValue() {

        // Fetches the records of this section's record types from the stored prospect; that
        // prospect must already be set.
        List recordPerQuadro = prospettoConsumo.getListaQuadro(tipiRecord);

        // An empty flag of false means at least one record of this section exists in the prospect.
        if(recordPerQuadro.size() > 0)

            setEmpty(false);

        else

            setEmpty(true);
    }


    /**
     * Mostra la dialog corretta per il Quadro corrente.
     */
    public void showDialog(Frame frame) {

        // Builds a fresh dialog instance of the class that matches this section each time.
        QuadroDialog quadro = initDialog(frame);

        // The dialog is given both the prospect and this Quadro, so it can reach
        // parametriSelezionati and the record types.
        quadro.prepareValues(prospettoConsumo, this);

        // Every dialog built by initDialog is a JDialog, so this cast holds for all supported
        // sections.
        JDialog dialog = (JDialog) quadro;
            
        // Recomputes the empty flag from the prospect just before the dialog becomes visible.
        updateEmptyValue();

        dialog.setVisible(true);
    }

    /**
     * Stampa la dialog corretta per il Quadro corrente.
     */
    public void printDialog(Frame frame, PdfBuilder builder) {

        // Uses the same dialog and value preparation as showDialog, but the dialog is never made
        // visible.
        QuadroDialog quadro = initDialog(frame);

        quadro.prepareValues(prospettoConsumo, this);

        // The prepared dialog is handed to the printer as a plain Component.
        Component component = (Component) quadro;

        // PrintDriver renders the component into the supplied PdfBuilder.
        PrintDriver.print(component, builder);
    }

    /**
     * Maps the section to a dialog class by identity comparison; B and D share one class, as do F
     * and G, I, M and O, and L, N and P.
     */
    private QuadroDialog initDialog(Frame frame) {

        QuadroDialog quadro = null;

        JDialog dialog = null;

        // Both window titles come from the inherited descriptions; an unmatched array falls
        // through to the RuntimeException at the end of the chain.
        if(tipiRecord.equals(QUADRO_A))
            dialog = new MetanoIntrodottoInDepositiFiscaliDialog(frame, getDescription(), getSecondDescription());
        else if(tipiRecord.equals(QUADRO_B))
            dialog = new MetanoEstrattoVendutoDialog(frame, getDescription(), getSecondDescription());
        else if(tipiRecord.equals(QUADRO_C))
            dialog = new MetanoAcquistatoDaSoggettiSenzaImpiantiDialog(frame, getDescription(), getSecondDescription());
        else if(tipiRecord.equals(QUADRO_D))
            dialog = new MetanoEstrattoVendutoDialog(frame, getDescription(), getSecondDescription());
        else if(tipiRecord.equals(QUADRO_E))
            dialog = new MetanoFatturatoImpiegatoSenzaPagAccisaDialog(frame, getDescription(), getSecondDescription());
        else if(tipiRecord.equals(QUADRO_F))
            dialog = new MetanoFatturatoImpiegatoDialog(frame, getDescription(), getSecondDescription());
        else if(tipiRecord.equals(QUADRO_G))
            dialog = new MetanoFatturatoImpiegatoDialog(frame, getDescription(), getSecondDescription());
        else if(tipiRecord.equals(QUADRO_I)) {
            dialog = new MetanoLiquidazioneImposteDialog(frame, getDescription(), getSecondDescription());

        }
        else if(tipiRecord.equals(QUADRO_M))
            dialog = new MetanoLiquidazioneImposteDialog(frame, getDescription(), getSecondDescription());
        else if(tipiRecord.equals(QUADRO_O))
            dialog = new MetanoLiquidazioneImposteDialog(frame, getDescription(), getSecondDescription());
        else if(tipiRecord.equals(QUADRO_L))
            dialog = new MetanoRiepilogoSaldoImposteDialog(frame, getDescription(), getSecondDescription());
        else if(tipiRecord.equals(QUADRO_N))
            dialog = new MetanoRiepilogoSaldoImposteDialog(frame, getDescription(), getSecondDescription());
        else if(tipiRecord.equals(QUADRO_P))
            dialog = new MetanoRiepilogoSaldoImposteDialog(frame, getDescription(), getSecondDescription());
        else if(tipiRecord.equals(QUADRO_H))
            dialog = new MetanoRettificheFatturazioneDialog(frame, getDescription(), getSecondDescription());
        else if(tipiRecord.equals(ALLEGATO))
            dialog = new MetanoClientiAgevolati(frame, getDescription(), getSecondDescription());
        else
            throw new RuntimeException(
                    new StringBuffer("Dialogo non previsto per questo quadro. ").append(getLetteraQuadro(tipiRecord)).toString());

        // Each dialog class constructed above must implement QuadroDialog, or this cast throws
        // ClassCastException.
        quadro = (QuadroDialog) dialog;

        return quadro;
    }

    /**
     * Riceve come parametro la classe frame a cui appartiene il dialog e mostra
     * il dialog
     * @param frame
     */
    public void showIntermediateDialog(Frame frame) {

        // Lists left null here are passed to the intermediate dialog as null.
        List mesi = null;
        List capitoli = null;
        List province = null;
        // Only F and M switch the climatic-zone choice on.
        boolean fasciaClimatica = false;

        // Sections A to D are keyed by month only.
        if (tipiRecord.equals(QUADRO_A) ||
                tipiRecord.equals(QUADRO_B) ||
                tipiRecord.equals(QUADRO_C) ||
                tipiRecord.equals(QUADRO_D))

            mesi = ComboDataSource.getInstance().getMesi();


        else if (tipiRecord.equals(QUADRO_E) ||
                tipiRecord.equals(QUADRO_G)) {

            // Sections E and G are keyed by month and province.
            mesi = ComboDataSource.getInstance().getMesi();

            // The full province list is used for E and G.
            province = ComboDataSource.getInstance().getProvince();


        }else if (tipiRecord.equals(QUADRO_F)){

            // Section F is keyed by month, province and climatic zone.
            mesi = ComboDataSource.getInstance().getMesi();

            // F offers only provinces without special statute.
            province = ComboDataSource.getInstance().getProvinceNoStatutoSpeciale();

            // Enables the climatic-zone choice for F.
            fasciaClimatica=true;

        }else if (tipiRecord.equals(QUADRO_H)) {

            // Section H is keyed by province only, from the full list.
            province = ComboDataSource.getInstance().getProvince();

        } else if (tipiRecord.equals(QUADRO_N)||
                tipiRecord.equals(QUADRO_O)||
                tipiRecord.equals(QUADRO_P))
            //elenco province non include quelle con statuto speciale
            province = ComboDataSource.getInstance().getProvinceNoStatutoSpeciale();

        else if (tipiRecord.equals(QUADRO_I)||
                tipiRecord.equals(QUADRO_L)) {

            province = ComboDataSource.getInstance().getProvince();
            capitoli = ComboDataSource.getInstance().getCapitoli(lettera);
        }
        else if (tipiRecord.equals(QUADRO_M)){

            //elenco province non include quelle con statuto speciale
            province = ComboDataSource.getInstance().getProvinceNoStatutoSpeciale();

            // Section M adds the climatic-zone choice but no month.
            fasciaClimatica=true;

        }else if (tipiRecord.equals(ALLEGATO)){

        	//Tutte le province
            province = ComboDataSource.getInstance().getProvince();

            // ALLEGATO uses every province and no climatic zone.
            fasciaClimatica=false;
        }

        // A new intermediate dialog is built per call, so no selection carries over from a
        // previous use.
        MetanoIntermediateDialog intermediateDialog = new MetanoIntermediateDialog();
        intermediateDialog.setMesi(mesi);
        intermediateDialog.setProvince(province);
        intermediateDialog.setCapitoli(capitoli);
        intermediateDialog.setFasciaClimatica(fasciaClimatica);
        // The action is read as soon as setVisible returns.
        intermediateDialog.setVisible(true);

        // Any action other than confirm leaves parametriSelezionati unchanged and opens nothing.
        if(intermediateDialog.getActionRequested() == IntermediateDialog.ACTION_CONFIRM) {

            // The selection is stored before the conflict checks, so it remains set even when a
            // warning below stops the flow.
            this.parametriSelezionati = intermediateDialog.getSelectedValue();

            //verifica, se sto nel quadro M e sono presenti già delle informazioni per una provincia, che mi sto ricollegando
            //ad informazioni aggiuntive per una fascia climatica specifica, o viceversa

            if(tipiRecord.equals(QUADRO_M) && this.getSottoQuadri().size()>0) {

                // Groups the M records by province, month and climatic zone to find which
                // combinations already exist.
                Parametri[] interi = getListaPerProvince_Mesi_FascieClimatiche(prospettoConsumo.getListaQuadro(tipiRecord));

                for(int i = 0; i < interi.length; i++) {
                    Parametri parametro = interi[i];
                    TipoProvincia provinciaTmp = parametro.getProvincia();
                    // The month is read but not used, so the conflict test spans every month of
                    // the province.
                    @SuppressWarnings("unused") TipoMese meseTmp = parametro.getMese();
                    TipoFasciaClimatica fasciaClimaticaTmp = parametro.getFasciaClimatica();

                    // A conflict is the same province, matched both by equals and by code, where
                    // exactly one of the existing and new climatic-zone codes is null. For
                    // example, existing code null with a selected zone code triggers the warning.
                    if(provinciaTmp.equals(parametriSelezionati.getProvincia()) &&
                            parametriSelezionati.getProvincia().getCodice().equals(provinciaTmp.getCodice()) &&

                            (
                                    (parametriSelezionati.getFasciaClimatica().getCodice()==null &&
                                            fasciaClimaticaTmp.getCodice()!=null)
                                            ||
                                            (parametriSelezionati.getFasciaClimatica().getCodice()!=null &&
                                                    fasciaClimaticaTmp.getCodice()==null)
                            )
                    ) {


                        // A dialog for this section is built only to serve as the parent of the
                        // warning message.
                        QuadroDialog quadro = initDialog(frame);
                        JDialog dialog = (JDialog) quadro;
                        JOptionPane.showMessageDialog(
                                dialog,
                                "Per la provincia in questione sono già presenti informazioni per le quali è stata " +
                                "specificata la fascia climatica.\nPer una stessa provincia non è possibile inserire " +
                                "dati relativi a una specifica fascia e dati generici.",
                                "Attenzione",
                                JOptionPane.WARNING_MESSAGE);
                        // Aborts without opening the section dialog.
                        return;
                    }

                }
            }


            //verifica, se sto nel quadro F e sono presenti già delle informazioni
            //per una provincia, che mi sto ricollegando
            //ad informazioni aggiuntive per una fascia climatica specifica, o viceversa

            if(tipiRecord.equals(QUADRO_F)) {

                // Section F runs its check even when no records exist; an empty grouping simply
                // yields no conflict.
                Parametri[] interi = getListaPerProvince_Mesi_FascieClimatiche(prospettoConsumo.getListaQuadro(tipiRecord));

                for(int i = 0; i < interi.length; i++) {
                    Parametri parametro = interi[i];
                    TipoProvincia provinciaTmp = parametro.getProvincia();
                    // The month is ignored here as well, so a mix in any month of the province
                    // blocks the entry.
                    @SuppressWarnings("unused") TipoMese meseTmp = parametro.getMese();
                    TipoFasciaClimatica fasciaClimaticaTmp = parametro.getFasciaClimatica();

                    // The existing entry counts as specific when its code is non-null and
                    // non-blank after trim. The new selection counts as generic when its zone or
                    // code is null. A conflict is a specific entry meeting a generic selection, or
                    // a generic entry meeting a specific one.
                    if(provinciaTmp.equals(parametriSelezionati.getProvincia()) &&

                            (
                                    ( (fasciaClimaticaTmp!=null && fasciaClimaticaTmp.getCodice()!=null && !fasciaClimaticaTmp.getCodice().trim().equals("")) &&
                                            (parametriSelezionati.getFasciaClimatica()==null || parametriSelezionati.getFasciaClimatica().getCodice()==null))
                                            ||

                                            ( (fasciaClimaticaTmp==null) || (fasciaClimaticaTmp.getCodice()==null) || fasciaClimaticaTmp.getCodice().trim().equals("")) &&
                                            (parametriSelezionati.getFasciaClimatica()!=null && parametriSelezionati.getFasciaClimatica().getCodice()!=null)
                            )
                    ) {


                        // The warning is again parented to a freshly built, unshown dialog of this
                        // section.
                        QuadroDialog quadro = initDialog(frame);
                        JDialog dialog = (JDialog) quadro;
                        JOptionPane.showMessageDialog(
                                dialog,
                                "Per la provincia in questione sono già presenti informazioni per le quali è stata " +
                                "specificata la fascia climatica.\nPer una stessa provincia non è possibile inserire " +
                                "dati relativi a una specifica fascia e dati generici.",
                                "Attenzione",
                                JOptionPane.WARNING_MESSAGE);
                        // Stops before showDialog, so the conflicting selection is never edited.
                        return;
                    }

                }
            }


            // Reached only after a confirmed selection passes the F and M checks.
            showDialog(frame);
        }
    }


    /**
     *
     * Dal Prospetto di riferimento assegnato sotto forma di reference interna estrae i
     * sottoquadri relativi al quadro corrente che si stà gestendo.
     *
     * @return la lista dei parametri che rappresentano i sottoquadri
     */
    public List getSottoQuadri() {

        // Returns null, not an empty list, when no prospect has been assigned.
        if(prospettoConsumo == null)
            return null;

        // Sections that are not complex have no sub-sections and also yield null.
        if(!this.isComplex())
            return null;

        // A section matching none of the branches below returns this list empty.
        List retlist = new LinkedList();

        String valoriSelezionati = null;

        // For A to D, one sub-section exists per distinct month found in the records.
        if(    QUADRO_A.equals(tipiRecord) ||
               QUADRO_B.equals(tipiRecord) ||
               QUADRO_C.equals(tipiRecord) ||
               QUADRO_D.equals(tipiRecord) ) {

            // Months come back in ascending order from getListaMesi.
            int[] mesi = getListaMesi(prospettoConsumo.getListaQuadro(tipiRecord));

            for(int i = 0; i < mesi.length; i++) {

                // The month number is looked up as a string key in the combo data source.
                TipoMese tipoMese = ComboDataSource.getInstance().getMese(String.valueOf(mesi[i]));

                Parametri parametri = new Parametri();
                parametri.setMese(tipoMese);

                retlist.add(parametri);
            }
        }
        else
            if(    QUADRO_H.equals(tipiRecord) ||
                   QUADRO_N.equals(tipiRecord) ||
                   QUADRO_O.equals(tipiRecord) ||
                   QUADRO_P.equals(tipiRecord) ||
                   ALLEGATO.equals(tipiRecord)) {

                // H, N, O, P and ALLEGATO group by province alone.
                Parametri[] parametri = getListaPerProvince(prospettoConsumo.getListaQuadro(tipiRecord));

                for(int i = 0; i < parametri.length; i++)

                    retlist.add(parametri[i]);
            }
            else
                if(    QUADRO_E.equals(tipiRecord) ||
                       QUADRO_G.equals(tipiRecord) ) {

                    // E and G group by province and month.
                    Parametri[] parametri = getListaPerProvince_Mesi(prospettoConsumo.getListaQuadro(tipiRecord));

                    for(int i = 0; i < parametri.length; i++)

                        retlist.add(parametri[i]);
                }
                else
                    if(   QUADRO_F.equals(tipiRecord)
                            ) {

                        // F groups by province, month and climatic zone.
                        Parametri[] parametri = getListaPerProvince_Mesi_FascieClimatiche(prospettoConsumo.getListaQuadro(tipiRecord));

                        for(int i = 0; i < parametri.length; i++)

                            retlist.add(parametri[i]);
                    }
                    else
                        if(   QUADRO_I.equals(tipiRecord) ||
                                QUADRO_L.equals(tipiRecord) ) {
                            Parametri[] parametri = getListaPerProvince_Capitoli(prospettoConsumo.getListaQuadro(tipiRecord), getLettera());

                            for(int i = 0; i < parametri.length; i++)

                                retlist.add(parametri[i]);
                        }
                        else
                            if(   QUADRO_M.equals(tipiRecord)
                                    ) {

                                // M groups by province and climatic zone; its records must be
                                // MetanoLiquidazioneImposte or MetanoFatturatoImpiegato.
                                Parametri[] parametri = getListaPerProvince_FascieClimatiche(prospettoConsumo.getListaQuadro(tipiRecord));

                                for(int i = 0; i < parametri.length; i++)

                                    retlist.add(parametri[i]);
                            }


        // The list holds Parametri objects in the order given by ParametriComparator, or by month
        // for A to D.
        return retlist;
    }


    public int[] getTipiRecord() {
        return tipiRecord;
    }


    /**
     * Estrae dinamicamente la lista dei mesi in base alla lista presente
     * al parametro.
     *
     * @param list
     * @return i mesi presenti nella lista
     */
    public static int[] getListaMesi(List list) {

        // Uses a presence table indexed by month value, which must lie between 0 and 13 or the
        // store below throws ArrayIndexOutOfBoundsException.
        boolean mesi[] = new boolean[14];

        // A null list yields an empty array.
        if(list != null) {

            for(Iterator it = list.iterator(); it.hasNext();) {

                MetanoRecord item = (MetanoRecord) it.next();

                // Duplicate months just set the same slot again, so each month is reported once.
                mesi[item.getMese().intValue()] = true;
            }
        }

        // The first pass counts the marked slots so the result array can be sized exactly.
        short count = 0;

        // Only slots 0 through 12 are scanned, here and in the fill loop below.
        for(short i = 0; i < 13; i++) {

            if(mesi[i] == true)
                count++;
        }

        // Both passes scan the same range, so the count matches the number of values written.
        int[] retvalue = new int[count];

        count = 0;

        for(short i = 0; i < 13; i++) {

            if(mesi[i] == true) {

                // Stores the month number itself. For example, records for months 3, 1 and 3 give
                // {1, 3}.
                retvalue[count] = i;
                count++;
            }
        }

        return retvalue;
    }

    /**
     * Data una lista ritorna un'array con la lista di province corrispondente.
     *
     * @param list
     * @return i parametri per provincia
     */
    public static Parametri[] getListaPerProvince(List list) {

        // The comparator decides both ordering and duplicates, so records of one province collapse
        // into a single Parametri.
        Set set = new TreeSet(new ParametriComparator());

        Iterator it = list.iterator();

        TipoProvincia provincia = null;

        while(it.hasNext()) {

            Object obj = it.next();

            // Every element must be a MetanoRecord, or the whole call fails with a
            // RuntimeException naming the offending class.
            if(obj instanceof MetanoRecord) {

                MetanoRecord item = (MetanoRecord) obj;

                provincia = new TipoProvincia();
                // The province code of the record is resolved to the combo data source's
                // TipoProvincia object.
                provincia = ComboDataSource.getInstance().getProvincia(item.getProvincia());

                Parametri parametri = new Parametri();
                parametri.setProvincia(provincia);

                set.add(parametri);

            }else {

                throw new RuntimeException(
                        new StringBuffer("Nella lista è presente un record non supportato per questa operazione. ").
                        append(obj.getClass().getName()).toString());
            }
        }

        // Copies the sorted set into a typed array in comparator order.
        Object[] objs = set.toArray();
        Parametri[] retvalue = new Parametri[objs.length];

        for(int i = 0; i < objs.length; i++)
            retvalue[i] = (Parametri) objs[i];

        return retvalue;
    }


    /**
     * Data una lista ritorna un'array con la lista di province e fasce climatiche
     * corrispondenti.
     *
     * @param list
     * @return i parametri per provincia e fascia climatica
     */
    private Parametri[] getListaPerProvince_FascieClimatiche(List list) {

        // Keys are province plus climatic zone, made distinct by ParametriComparator.
        Set set = new TreeSet(new ParametriComparator());

        Iterator it = list.iterator();

        TipoProvincia provincia = null;
        TipoFasciaClimatica fasciaClimatica = null;

        while(it.hasNext()) {

            Object obj = it.next();

            // Only these two record types carry a climatic zone; anything else throws.
            if(obj instanceof MetanoLiquidazioneImposte
            		|| obj instanceof MetanoFatturatoImpiegato)  {

                MetanoRecord item = (MetanoRecord) obj;

                provincia =
                	                    ComboDataSource.getInstance().getProvincia(item.getProvincia());

                // A new zone object carries only the record's raw code, which may be null or
                // blank.
                fasciaClimatica = new TipoFasciaClimatica();
                if(obj instanceof MetanoLiquidazioneImposte)
                	fasciaClimatica.setCodice(((MetanoLiquidazioneImposte) item).getFasciaClimatica());
                else if(obj instanceof MetanoFatturatoImpiegato)
                	fasciaClimatica.setCodice(((MetanoFatturatoImpiegato) item).getFasciaClimatica());

                Parametri parametri = new Parametri();
                parametri.setProvincia(provincia);
                parametri.setFasciaClimatica(fasciaClimatica);

                // Records sharing province and zone code reduce to one entry when the comparator
                // treats them as equal.
                set.add(parametri);

            }else {

                throw new RuntimeException(
                        new StringBuffer("Nella lista è presente un record non supportato per questa operazione. ").
                        append(obj.getClass().getName()).toString());
            }
        }

        Object[] objs = set.toArray();
        Parametri[] retvalue = new Parametri[objs.length];

        for(int i = 0; i < objs.length; i++)
            retvalue[i] = (Parametri) objs[i];

        return retvalue;
    }


    /**
     * Data una lista ritorna un'array con la lista di province e capitoli
     * corrispondenti.
     *
     * @param list
     * @param letteraIdentificativa
     * @return i parametri per provincia e capitolo
     */
    public static Parametri[] getListaPerProvince_Capitoli(List list, String letteraIdentificativa) {

        // Keys are province plus chapter, made distinct by ParametriComparator.
        Set set = new TreeSet(new ParametriComparator());

        Iterator it = list.iterator();

        TipoProvincia provincia = null;
        TipoCapitolo capitolo = null;

        while(it.hasNext()) {

            Object obj = it.next();

            if(obj instanceof MetanoLiquidazioneImposte ||
               obj instanceof MetanoRiepilogoSaldoImposte) {

                MetanoRecord item = (MetanoRecord) obj;

                // Hyphens in the stored province become spaces and are trimmed off before lookup,
                // so "XX-" is looked up as "XX".
                provincia = ComboDataSource.getInstance().getProvincia(item.getProvincia().replace('-',' ').trim());

                // Reset per record, so a record of neither subtype cannot reuse an earlier
                // chapter, although such records already throw below.
                capitolo = null;
                if(obj instanceof MetanoLiquidazioneImposte)
                    capitolo = ComboDataSource.getInstance().getCapitolo(letteraIdentificativa, ((MetanoLiquidazioneImposte) obj).getCapitoliImputazioneImposta().toString());
                else if(obj instanceof MetanoRiepilogoSaldoImposte)
                    capitolo = ComboDataSource.getInstance().getCapitolo(letteraIdentificativa, ((MetanoRiepilogoSaldoImposte) obj).getCapitoliImputazioneImposta().toString());

                Parametri parametri = new Parametri();
                parametri.setProvincia(provincia);
                parametri.setCapitolo(capitolo);

                // Records sharing province and chapter collapse into one entry under the
                // comparator.
                set.add(parametri);

            }else {

                throw new RuntimeException(
                        new StringBuffer("Nella lista è presente un record non supportato per questa operazione. ").
                        append(obj.getClass().getName()).toString());
            }
        }

        Object[] objs = set.toArray();
        Parametri[] retvalue = new Parametri[objs.length];

        for(int i = 0; i < objs.length; i++)
            retvalue[i] = (Parametri) objs[i];

        return retvalue;
    }


    /**
     * Data una lista ritorna un'array con la lista di province e mesi
     * corrispondenti.
     *
     * @param list
     * @return i parametri per provincia e mese
     */
    public static Parametri[] getListaPerProvince_Mesi(List list) {

        // Keys are province plus month, made distinct by ParametriComparator.
        Set set = new TreeSet(new ParametriComparator());

        Iterator it = list.iterator();

        TipoProvincia provincia = null;
        TipoMese mese = null;

        while(it.hasNext()) {

            Object obj = it.next();

            if(obj instanceof MetanoRecord) {

                MetanoRecord item = (MetanoRecord) obj;

                provincia = new TipoProvincia();
                provincia = ComboDataSource.getInstance().getProvincia(item.getProvincia());

                mese = new TipoMese();
                // The month number's string form, such as "3", is the lookup key.
                mese = ComboDataSource.getInstance().getMese(item.getMese().toString());

                Parametri parametri = new Parametri();
                parametri.setProvincia(provincia);
                parametri.setMese(mese);

                set.add(parametri);

            }else {

                throw new RuntimeException(
                        new StringBuffer("Nella lista è presente un record non supportato per questa operazione. ").
                        append(obj.getClass().getName()).toString());
            }
        }

        Object[] objs = set.toArray();
        Parametri[] retvalue = new Parametri[objs.length];

        for(int i = 0; i < objs.length; i++)
            retvalue[i] = (Parametri) objs[i];

        return retvalue;
    }

    /**
     * Data una lista ritorna un'array con la lista di province, mesi e fasce climatiche
     * corrispondenti.
     *
     * @param list
     * @return i parametri per provincia, mese e fascia climatica
     */
    public static Parametri[] getListaPerProvince_Mesi_FascieClimatiche(List list) {

        // Keys are province, month and climatic zone, made distinct by ParametriComparator.
        Set set = new TreeSet(new ParametriComparator());

        Iterator it = list.iterator();

        TipoProvincia provincia = null;
        TipoMese mese = null;
        TipoFasciaClimatica fasciaClimatica =null;

        while(it.hasNext()) {

            Object obj = it.next();

            if(obj instanceof MetanoFatturatoImpiegato ||
        			obj instanceof MetanoLiquidazioneImposte) {

                MetanoRecord item = (MetanoRecord) obj;

                provincia = ComboDataSource.getInstance().getProvincia(item.getProvincia());

                mese = ComboDataSource.getInstance().getMese(item.getMese().toString());

                // The zone object carries the record's raw code, which may be null when no zone
                // was recorded.
                fasciaClimatica = new TipoFasciaClimatica();
                String codiceFasciaClimatica = null;

                if (obj instanceof MetanoFatturatoImpiegato )
                	codiceFasciaClimatica = ((MetanoFatturatoImpiegato)item).getFasciaClimatica();
                else if (obj instanceof MetanoLiquidazioneImposte )
                	codiceFasciaClimatica = ((MetanoLiquidazioneImposte)item).getFasciaClimatica();

                // A null code is stored as is, which the F and M conflict checks read as generic
                // data.
                fasciaClimatica.setCodice(codiceFasciaClimatica);

                Parametri parametri = new Parametri();
                parametri.setProvincia(provincia);
                parametri.setMese(mese);
                parametri.setFasciaClimatica(fasciaClimatica);

                set.add(parametri);

            }else {

                throw new RuntimeException(
                        new StringBuffer("Nella lista è presente un record non supportato per questa operazione. ").
                        append(obj.getClass().getName()).toString());
            }
        }

        Object[] objs = set.toArray();
        Parametri[] retvalue = new Parametri[objs.length];

        for(int i = 0; i < objs.length; i++)
            retvalue[i] = (Parametri)objs[i];

        return retvalue;
    }



    /**
     * Restituisce la lista dei record per un determinato mese dalla lista
     * passata come parametro.
     *
     */
    public static List getListaRecordPerMese(List records, int mese) {

        // Returns a new list; the input list is not modified.
        List retlist = new LinkedList();

        for(Iterator it = records.iterator(); it.hasNext();) {

            MetanoRecord record = (MetanoRecord) it.next();

            // Every element must be a MetanoRecord with a non-null month, since the month is
            // unboxed for the comparison.
            if(mese == record.getMese().intValue())
                retlist.add(record);
        }

        return retlist;
    }

    public String getLettera() {
        return this.lettera;
    }

    /**
     *
     * Ritorna la lista di elementi che rispecchiano il parametro passato.
     *
     * @param records
     * @param parametriSelezionati
     * @param quadro il quadro da controllare
     * @return i record che corrispondono ai parametri
     */
    public static List getListaRecordParametrizzato(List records, Parametri
    		parametriSelezionati, Quadro quadro) {

        // Keeps the records whose fields match the selected Parametri, with the fields compared
        // chosen by the section type of the given quadro.
        List retList = new LinkedList();

        TipoCapitolo tipoCapitolo = parametriSelezionati.getCapitolo();
        TipoProvincia tipoProvincia = parametriSelezionati.getProvincia();
        TipoMese tipoMese = parametriSelezionati.getMese();
        TipoFasciaClimatica fasciaClimatica = parametriSelezionati.getFasciaClimatica();

        // Missing parts of the selection are replaced by empty objects so their getters can be
        // called, although a null code from them can still fail in the trim calls below.
        if(tipoCapitolo == null)
            tipoCapitolo = new TipoCapitolo();
        if(tipoProvincia == null)
            tipoProvincia = new TipoProvincia();
        if(tipoMese == null)
            tipoMese = new TipoMese();
        if(fasciaClimatica == null)
            fasciaClimatica = new TipoFasciaClimatica();

        // For each record, its fields are first extracted as strings according to its class.
        for(Iterator it = records.iterator(); it.hasNext();) {

            Object obj = it.next();

            String capitoloTmp = null;
            String provinciaTmp = null;
            String meseTmp = null;
            String fasciaClimaticaTmp = null;

            // Only MetanoLiquidazioneImposte fills all four fields; each other type fills a subset
            // and leaves the rest null.
            if(obj instanceof MetanoLiquidazioneImposte) {

                MetanoLiquidazioneImposte item = (MetanoLiquidazioneImposte) obj;

                capitoloTmp = String.valueOf(item.getCapitoliImputazioneImposta());
                provinciaTmp = item.getProvincia();
                meseTmp = String.valueOf(item.getMese());
                fasciaClimaticaTmp = StringUtil.trim(item.getFasciaClimatica());
            }
            else if(obj instanceof MetanoEstrattoVenduto) {

                MetanoEstrattoVenduto item = (MetanoEstrattoVenduto) obj;

                meseTmp = String.valueOf(item.getMese());
            }
            else if(obj instanceof MetanoAcquistatoDaSoggettiSenzaImpianti) {

                MetanoAcquistatoDaSoggettiSenzaImpianti item = (MetanoAcquistatoDaSoggettiSenzaImpianti) obj;

                meseTmp = String.valueOf(item.getMese());
            }
            else if(obj instanceof MetanoRiepilogoSaldoImposte) {

                MetanoRiepilogoSaldoImposte item = (MetanoRiepilogoSaldoImposte) obj;

                provinciaTmp = item.getProvincia();
                capitoloTmp = String.valueOf(item.getCapitoliImputazioneImposta());
            }
            else if(obj instanceof MetanoFatturatoImpiegatoSenzaPagAccisa) {

            	MetanoFatturatoImpiegatoSenzaPagAccisa item = (MetanoFatturatoImpiegatoSenzaPagAccisa) obj;

                provinciaTmp = item.getProvincia();
                meseTmp = String.valueOf(item.getMese());
            }
            else if(obj instanceof MetanoRettificheFatturazione) {

                MetanoRettificheFatturazione item = (MetanoRettificheFatturazione) obj;

                provinciaTmp = item.getProvincia();
            }
            else if(obj instanceof MetanoFatturatoImpiegato) {

                MetanoFatturatoImpiegato item = (MetanoFatturatoImpiegato) obj;

                provinciaTmp = item.getProvincia();
                meseTmp = String.valueOf(item.getMese());
                fasciaClimaticaTmp = StringUtil.trim(item.getFasciaClimatica());
            }
            else if(obj instanceof DatiAddizionaleClientiAgevolati) {

                DatiAddizionaleClientiAgevolati item = (DatiAddizionaleClientiAgevolati) obj;

                provinciaTmp = item.getProvincia();
            }
            else
                throw new RuntimeException(
                        new StringBuffer("Nella lista è presente un record non supportato per questa operazione. ").
                        append(obj.getClass().getName()).toString());

            // Every extracted value passes through StringUtil.nullify, and the null tests below
            // act on its result.
            capitoloTmp = StringUtil.nullify(capitoloTmp);
            provinciaTmp = StringUtil.nullify(provinciaTmp);
            meseTmp = StringUtil.nullify(meseTmp);
            fasciaClimaticaTmp = StringUtil.nullify(fasciaClimaticaTmp);

            	if(    quadro.getTipiRecord().equals(QUADRO_I) ||
                    quadro.getTipiRecord().equals(QUADRO_L) ) {

                if(    capitoloTmp != null &&
                        capitoloTmp.equals(tipoCapitolo.getCodice().trim()) &&
                        provinciaTmp != null &&
                        provinciaTmp.equals(StringUtil.trim(tipoProvincia.getCodice())) ) {

                    retList.add(obj);
                }
            }
            else
                if(    quadro.getTipiRecord().equals(QUADRO_M)
                		) {

                    // M takes a record of the chosen province when the record has no zone code,
                    // whatever zone was selected.
                    if (
                    		provinciaTmp != null &&
                    		provinciaTmp.equals(StringUtil.trim(tipoProvincia.getCodice())) &&
                    		( (fasciaClimaticaTmp==null) || fasciaClimaticaTmp.equals("") )) {
                    	// Generic records of the province are therefore always part of an M
                    	// result.
                    	retList.add(obj);
                    } else if( provinciaTmp != null &&
                                provinciaTmp.equals(StringUtil.trim(tipoProvincia.getCodice())) &&
                                (fasciaClimaticaTmp!=null && !fasciaClimaticaTmp.equals("") &&
                                fasciaClimaticaTmp.equals(fasciaClimatica.getCodice()) )) {
                        // A record with a zone code is taken only when that code equals the
                        // selected zone code, which is compared without trimming.
                        retList.add(obj);
                    }
                }
                else
                    if(    quadro.getTipiRecord().equals(QUADRO_O) ||
                           quadro.getTipiRecord().equals(QUADRO_N) ||
                           quadro.getTipiRecord().equals(QUADRO_P) ||
                           quadro.getTipiRecord().equals(QUADRO_H) ||
                           quadro.getTipiRecord().equals(ALLEGATO) ) {

                        // O, N, P, H and ALLEGATO match on province alone.
                        if(    provinciaTmp != null &&
                                provinciaTmp.equals(StringUtil.trim(tipoProvincia.getCodice())) ) {

                            retList.add(obj);
                        }
                    }
                    else
                        if(    quadro.getTipiRecord().equals(QUADRO_B) ||
                               quadro.getTipiRecord().equals(QUADRO_C) ||
                               quadro.getTipiRecord().equals(QUADRO_D) ) {

                            // B, C and D match on month alone, against the trimmed month code.
                            if(    meseTmp != null &&
                                    meseTmp.equals(StringUtil.trim(tipoMese.getCodice())) ) {

                                retList.add(obj);
                            }
                        }
                        else
                            if(    quadro.getTipiRecord().equals(QUADRO_E) ||
                                    quadro.getTipiRecord().equals(QUADRO_G) ) {

                                // E and G need both province and month to match; the selected
                                // month code must already have the plain numeric form, such as "3"
                                // rather than "03".
                                if(    provinciaTmp != null &&
                                        provinciaTmp.equals(tipoProvincia.getCodice().trim()) &&
                                        meseTmp != null &&
                                        meseTmp.equals(tipoMese.getCodice().trim()) ) {

                                    retList.add(obj);
                                } 
                                
                            }
                            else
                                if(    quadro.getTipiRecord().equals(QUADRO_F) ) {

 
                                    // For F, the selected month code is normalised through
                                    // BigInteger, so "03" becomes "3" and matches a record month
                                    // of 3. This first test takes records without a zone code.
                                    if( provinciaTmp != null && provinciaTmp.equals(tipoProvincia.getCodice().trim()) && (fasciaClimaticaTmp==null || fasciaClimaticaTmp.equals("")) &&
                                    		(meseTmp!=null && meseTmp.trim().equals(new BigInteger(tipoMese.getCodice()).toString()) )
                                      ) {
                                        retList.add(obj);
                                    }
 
                                    // The second test takes records whose zone code equals the
                                    // selected trimmed code. The two tests need opposite zone
                                    // states, so a record is added at most once.
                                    if( provinciaTmp != null && provinciaTmp.equals(tipoProvincia.getCodice().trim()) && (fasciaClimaticaTmp!=null && !fasciaClimaticaTmp.equals("")) && fasciaClimatica!=null && fasciaClimatica.getCodice()!=null &&
                                   		 fasciaClimaticaTmp.equals(fasciaClimatica.getCodice().trim()) &&
                                   		(meseTmp!=null && meseTmp.trim().equals(new BigInteger(tipoMese.getCodice()).toString()))
                                        
                                   		 
                                       ) {
                                        retList.add(obj);
                                    }
                                    
                                }
        }

        // Records keep their input order in the result.
        return retList;
    }
}
