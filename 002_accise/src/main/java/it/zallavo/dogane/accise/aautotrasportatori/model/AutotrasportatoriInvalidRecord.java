package it.zallavo.dogane.accise.aautotrasportatori.model;

/*
    Classe di tipo record (estende la classe AutotrasportatoriRecord)
    che modella il tipo di record non valido
*/

public class AutotrasportatoriInvalidRecord extends AutotrasportatoriRecord
{
  /**
   * Costruttore di default
   * */
  public AutotrasportatoriInvalidRecord()
  {
  } // end Costruttore di default
} // end Classe AutotrasportatoriInvalidRecord
