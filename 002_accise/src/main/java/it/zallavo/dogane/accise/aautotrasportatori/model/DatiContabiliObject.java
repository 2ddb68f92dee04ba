/*
 * Carries a set of period, rate and decree values as a plain bean: each field is set and read
 * through its own getter and setter, with no validation or derived values.
 */
package it.zallavo.dogane.accise.aautotrasportatori.model;

public class DatiContabiliObject {
	
	/**
	 * Every field is a boxed type or a String that stays null until set, so callers unboxing a
	 * getter such as getAnno or getAliquota must handle null.
	 */
	private Integer progressivoRiga;
	
	private Integer anno;
	
	private String periodoDiRiferimento;
	
	private String descrDa;
	
	private String descrA;
	
	private String periodoDa;
	
	private String periodoA;
	
	/**
	 * Held as a Double, so a rate read here carries binary floating-point rounding, unlike the
	 * BigDecimal amounts written by DatiContabiliRecord.
	 */
	private Double aliquota;
	
	private String decreto;
	
	private Integer numeroPeriodo;
	
	/**
	 * A whole-number percentage; the setter enforces no range.
	 */
	private Integer percentualeDecurtazione;

	public Double getAliquota() {
		return aliquota;
	}

	public Integer getAnno() {
		return anno;
	}

	public String getDecreto() {
		return decreto;
	}

	public String getDescrA() {
		return descrA;
	}

	public String getDescrDa() {
		return descrDa;
	}

	public Integer getNumeroPeriodo() {
		return numeroPeriodo;
	}

	public String getPeriodoA() {
		return periodoA;
	}

	public String getPeriodoDa() {
		return periodoDa;
	}

	public String getPeriodoDiRiferimento() {
		return periodoDiRiferimento;
	}

	public void setAliquota(Double d) {
		aliquota = d;
	}

	public void setAnno(Integer i) {
		anno = i;
	}

	public void setDecreto(String string) {
		decreto = string;
	}

	public void setDescrA(String string) {
		descrA = string;
	}

	public void setDescrDa(String string) {
		descrDa = string;
	}

	public void setNumeroPeriodo(Integer i) {
		numeroPeriodo = i;
	}

	public void setPeriodoA(String string) {
		periodoA = string;
	}

	public void setPeriodoDa(String string) {
		periodoDa = string;
	}

	public void setPeriodoDiRiferimento(String string) {
		periodoDiRiferimento = string;
	}

	/**
	 * Recupera progressivo riga.
	 * @return progressivo riga
	 */
	public Integer getProgressivoRiga() {
		return progressivoRiga;
	}

	/**
	 * Imposta progressivo riga.
	 * @param progressivoRiga
	 */
	public void setProgressivoRiga(Integer progressivoRiga) {
		this.progressivoRiga = progressivoRiga;
	}

	public Integer getPercentualeDecurtazione() {
		return percentualeDecurtazione;
	}

	public void setPercentualeDecurtazione(Integer percentualeDecurtazione) {
		this.percentualeDecurtazione = percentualeDecurtazione;
	}
	
}
