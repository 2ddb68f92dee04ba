/*
 * Extends Interchange for this declaration. getNewObject needs a non-null ProspettoInterchange,
 * since it calls getFrontespizio on it, and returns a fresh instance whose fields keep their
 * defaults.
 */
package it.zallavo.dogane.accise.aautotrasportatori.model;

import it.zallavo.dogane.accise.model.Interchange;

/**
 * Classe di interchange valida
 *
 */

public class AutotrasportatoriInterchange extends Interchange
{

    public static AutotrasportatoriInterchange getNewObject(
            ProspettoInterchange prospettoInterchange){

        AutotrasportatoriInterchange retvalue=new AutotrasportatoriInterchange();
        
        prospettoInterchange.getFrontespizio();

        return retvalue;

    }

}
