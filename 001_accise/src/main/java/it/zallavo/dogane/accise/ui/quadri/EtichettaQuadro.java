package it.zallavo.dogane.accise.ui.quadri;

/**<p>Label of a quadro, as shown in lists.</p>
  */
public interface EtichettaQuadro {
    /**<p>Get object descrition.</p>
      *
      * @return Object description.
      */
    public String getDescription();

    /**<p>Is empty/visible object (contains no data and not visible).</p>
      *
      * @return Returns TRUE if the object is totally empty, otherwise
      * returns FALSE.
      */
    public boolean isEmpty();

    /**<p>Is complex object (contains object inside).</p>
      *
      * @return Returns TRUE if the object contains complex object inside,
      * otherwise returns FALSE.
      */
    public boolean isComplex();
}
