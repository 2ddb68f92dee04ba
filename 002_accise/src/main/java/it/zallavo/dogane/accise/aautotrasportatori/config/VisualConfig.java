/*
 * Fixed settings used while building the file: the reference year as both long and int, switches
 * for the second litres and credit amount fields, and how quadro A2 is shown.
 */
package it.zallavo.dogane.accise.aautotrasportatori.config;

/**
 *
 * Classe di configurazione con costanti usate nel solo processo di compilazione
 * del file
 *
 */
public class VisualConfig 
{
	public static final boolean DATI_CONTABILI_LITRI_CONSUMATI_2_ENABLED  =  true;
	public static final boolean DATI_CONTABILI_IMPORTO_A_CREDITO_2_ENABLED  =  true;
    public static final long ANNO_DI_RIFERIMENTO_LONG = 2007L;
    public static final int ANNO_DI_RIFERIMENTO_INT = 2007;
    public static final int QUADRO_A2_INVISIBILE = 0;
    public static final int QUADRO_A2_DISABLED = 1;
    public static final int QUADRO_A2_VISIBLE = 2;
    /**
     * Of the three A2 display states 0, 1 and 2, the chosen one is 2, the visible state.
     */
    public static final int QUADRO_A2_OPZIONE_SELEZIONATA = QUADRO_A2_VISIBLE;
    public static final boolean FORCED_800_600_MODE = false;
    public static final int TIPO_LETTURA_RECORD = ANNO_DI_RIFERIMENTO_INT;
    public static final String ERR_MSG_VERSION_TOO_OLD = "";
}
