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

    private String title;
    /**
     * Possession dates are kept as plain strings, with no parsing and no check that the start
     * comes before the end.
     */
    private String dataInizioPossesso;
    private String dataFinePossesso;
    /**
     * The aliquota defaults to 0.0, the selected quadro and the reduction percentage to 0
     * until their setters are called.
     */
    private double aliquota;
    private int quadroSelezionato;
    private int percentualeDecurtazione;

    public String getTitle() {
        return title;
    }

    public void setTitle(String titolo) {
        this.title = titolo;
    }

    public String getDataInizioPossesso() {
        return dataInizioPossesso;
    }

    public String getDataFinePossesso() {
        return dataFinePossesso;
    }

    public void setDataInizioPossesso(String dataInizioPossesso) {
        this.dataInizioPossesso = dataInizioPossesso;
    }

    public void setDataFinePossesso(String dataFinePossesso) {
        this.dataFinePossesso = dataFinePossesso;
    }

    public double getAliquota() {
        return aliquota;
    }

    public void setAliquota(double aliquota) {
        this.aliquota = aliquota;
    }

	public int getQuadroSelezionato() {
		return quadroSelezionato;
	}

	public void setQuadroSelezionato(int quadroSelezionato) {
		this.quadroSelezionato = quadroSelezionato;
	}

	public int getPercentualeDecurtazione() {
		return percentualeDecurtazione;
	}

	public void setPercentualeDecurtazione(int percentualeDecurtazione) {
		this.percentualeDecurtazione = percentualeDecurtazione;
	}
}
