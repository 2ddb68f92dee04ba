package it.zallavo.dogane.accise.ui.quadri;

/**<p>Default Etichetta Quadro.
  * Basic implementation of <i>EtichettaQuadro</i> interface.</p>
  */
public class DefaultEtichettaQuadro implements EtichettaQuadro {
    // Custom description
    private String secondDescription = null;
    /**
     * Both descriptions start null, empty starts true and complex starts false until a setter
     * runs.
     */
    private String description = null;

    // Is totally empty (containing no data and not visible)
    private boolean empty = true;

    // Is complex object (contains complex object inside)
    private boolean complex = false;

    /**<p>Set description.</p>
      *
      * @param text Description.
      */
    public void setDescription(String text) {
        description = text;
    }

    // /////////////////////////////////////////////////////////////////////////
    // EtichettaQuadro implementation
    // /////////////////////////////////////////////////////////////////////////

    /**<p>Get description.</p>
      *
      * @return Description.
      */
    public String getDescription() {
        return description;
    }

    /**<p>Get object descrition.</p>
      *
      * @return Object description.
      */
    public String toString() {
        // List rendering shows this text. It is null until setDescription is called.
        return getDescription();
    }

    /**<p>Is complex object (contains object inside).</p>
      *
      * @return Returns TRUE if the object contains complex object inside, otherwise
      * returns FALSE.
      */
    public boolean isComplex() {
        return complex;
    }

    /**<p>Is empty/visible object (contains no data and not visible).</p>
      *
      * @return Returns TRUE if the object is totally empty, otherwise returns FALSE.
      */
    public boolean isEmpty() {
        // QuadroListCellRenderer picks the empty or filled marker from this flag.
        return empty;
    }

    /**<p>Set complex property for object (if the object contains object inside).</p>
      *
      * @param value TRUE or FALSE.
      */
    public void setComplex(boolean value) {
        complex = value;
    }

    /**<p>Set emptiness property for object (if the object is empty).</p>
      *
      * @param value TRUE or FALSE.
      */
    public void setEmpty(boolean value) {
        empty = value;
    }

    /**<p>Get second description.</p>
      *
      * @return Second description.
      */
    public String getSecondDescription() {
        // This getter is not part of EtichettaQuadro, so code that only sees the interface cannot
        // reach it.
        return secondDescription;
    }

    /**<p>Set second description.</p>
      *
      * @param text Description.
      */
    public void setSecondDescription(String text) {
        secondDescription = text;
    }
}
