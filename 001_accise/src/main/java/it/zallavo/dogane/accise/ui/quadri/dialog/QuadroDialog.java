package it.zallavo.dogane.accise.ui.quadri.dialog;

import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;

/**
 * Interfaccia implementata dalle classi che rappresentano
 * i dialog che consentono di operare sui Quadri.
 * Il metodo prepareValues riceve il Prospetto e il GestoreQuadro
 * con cui il dialog viene inserito nel flusso di aggiornamento del quadro.
 */
public interface QuadroDialog {

  /**
   * Prepara valori e stati iniziali per il dialog relativo
   * al quadro.
   * 
   * @param aProspect
   * @param gestoreQuadroAggiornamento
   */
  public void prepareValues(Prospect aProspect, GestoreQuadro gestoreQuadroAggiornamento);

}
