/*
 * A mutable holder for one label of a quadro: two description texts, a title, start and end dates
 * of possession kept as strings, a rate, a selected quadro index, and flags for empty and complex.
 * Each accessor only reads or writes its own field, with no checks or conversions, and toString
 * hands back the description.
 */
package it.zallavo.dogane.accise.ui.quadri;

/**
 * Modella una semplice etichetta di un quadro.
 */
public class DefaultEtichettaQuadro implements EtichettaQuadro {

    private String secondDescription = null;
    private String description = null;
    /**
     * A new label starts as empty and not complex until the setters change these flags.
     */
    private boolean empty = true;
    private boolean complex = false;
    private String title;
    /**
     * Both dates are plain strings, so no format or ordering between start and end is enforced
     * here.
     */
    private String dataInizioPossesso;
    private String dataFinePossesso;
    /**
     * Defaults to 0.0 and the selected index to 0 until they are set.
     */
    private double aliquota;
    private int quadroSelezionato;

    public void setDescription(String descrizione) {
        description = descrizione;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Restituisce una breve descrizione del quadro.
     */
    @Override
    public String toString() {
        // Returns null while no description has been set.
        return getDescription();
    }

    public boolean isComplex() {
        return complex;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setComplex(boolean complesso) {
        this.complex = complesso;
    }

    public void setEmpty(boolean vuoto) {
        this.empty = vuoto;
    }

    public String getSecondDescription() {
        return secondDescription;
    }

    public void setSecondDescription(String secondaDescrizione) {
        this.secondDescription = secondaDescrizione;
    }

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
}
