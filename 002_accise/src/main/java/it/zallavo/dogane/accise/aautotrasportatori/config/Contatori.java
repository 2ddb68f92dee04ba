package it.zallavo.dogane.accise.aautotrasportatori.config;

/**
 * Classe che memorizza progressivi e contatori
 */

public class Contatori
{
    /**
     * Progressivo dei record di quadro A1 scritti nel file
     * v.
     * {@link it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroA}
     *
     */
    public static int PROGRESSIVO_FILE_QUADRO_A1 = 0;

    /**
     * Progressivo dei record di quadro B scritti nel file
     *
     */
    public static int PROGRESSIVO_FILE_QUADRO_B = 0;

    /**
     * Progressivo dei record di quadro A2 scritti nel file
     *
     */
    public static int PROGRESSIVO_FILE_QUADRO_A2 = 0;

    /**
     * Progressivo dei record di dati contabili scritti nel file
     *
     */
    public static int PROGRESSIVO_DATI_CONTABILI = 0;

    /**
     * Progressivo dei record di quadro C scritti nel file
     *
     */
    public static int PROGRESSIVO_FILE_QUADRO_C = 0;

    /**
     * Anno del record in lettura
     *
     */
    public static int ANNO_IN_LETTURA = 2007;

    /**
     * Indica se il quadro A2 e' attivo
     */
    public static boolean TIPO_QUADRO_A2 = false;


    /**
     * Azzera tutti i progressivi e riporta l'anno in lettura al valore iniziale
     */
    public static final void azzeraCounters() {
        // These counters are static and shared by every writer, so numbering carries on from the
        // previous file unless this runs before each new file.
        PROGRESSIVO_FILE_QUADRO_A1 = 0;
        PROGRESSIVO_FILE_QUADRO_B  = 0;

        PROGRESSIVO_FILE_QUADRO_A2 = 0;
        PROGRESSIVO_DATI_CONTABILI = 0;
        PROGRESSIVO_FILE_QUADRO_C  = 0;

        // The starting year is repeated here as a literal and must match the field's initial
        // value.
        ANNO_IN_LETTURA = 2007;
    }

    /**
     * azzeraCounters leaves TIPO_QUADRO_A2 unchanged, so this is the only reset for it.
     */
    public static final void azzeraA2(){

        TIPO_QUADRO_A2 = false;
    }

}
