/*
 * Models one tax-balance summary record of the types 55, 65 and 75 as fixed-width text.
 * scriviOggetto writes the common part through MetanoRecord, then this class's six fields in a
 * fixed order, then the line end. leggiOggetto reads them back in the same order and folds the
 * separate sign character into importoEuro. On output the sign is derived again from importoEuro,
 * so the amount is the only stored source of the sign. setTipoRecord keeps the identifying letter
 * in step with the record type.
 */
package it.zallavo.dogane.accise.metano.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

public class MetanoRiepilogoSaldoImposte extends MetanoRecord {

	/**
	 * These defaults are empty strings and zeros, so a record made with the no-argument
	 * constructor has a value in every field when scriviOggetto runs.
	 */
	private String letteraIdentificativa = "";
	private BigInteger capitoliImputazioneImposta = BigInteger.valueOf(0);
	private BigInteger campoDisponibile = BigInteger.valueOf(0);
	private BigInteger progressivoIdentificativo = BigInteger.valueOf(0);
	private String segnoLiquidataAddLiq = "";
	private BigDecimal importoEuro = BigDecimal.valueOf(0);

	/**
	 * The widths add up to 25 positions after the common part. Both scriviOggetto and leggiOggetto
	 * use them in the same order, so changing one width means changing both methods.
	 */
	public static final int dimLetteraIdentificativa = 1;
	public static final int dimCapitoliImputazioneImposta = 4;
	public static final int dimCampoDisponibile = 2;
	public static final int dimProgrIdentificativoRigoDescrizione = 3;
	public static final int dimSegnoLiquidataAddLiq = 1;
	/**
	 * The amount takes 12 integer digits followed by 2 decimal digits, and its sign goes in the
	 * separate one-character field.
	 */
	public static final int dimImportoEuroIntere = 12;
	public static final int dimImportoEuroDecimale = 2;

	public MetanoRiepilogoSaldoImposte() {
	}

	public void scriviOggetto(OutputStream out) throws IOException {
		super.scriviOggetto(out);
		out.write(normalizzaCampo(letteraIdentificativa, dimLetteraIdentificativa));
		out.write(normalizzaCampo(capitoliImputazioneImposta, dimCapitoliImputazioneImposta));
		out.write(normalizzaCampo(campoDisponibile, dimCampoDisponibile));
		out.write(normalizzaCampo(progressivoIdentificativo, dimProgrIdentificativoRigoDescrizione));
		// The sign comes from the getter rather than from the field, so the written sign always
		// agrees with the sign of importoEuro.
		out.write(normalizzaCampo(getSegnoLiquidataAddLiq(), dimSegnoLiquidataAddLiq));
		out.write(normalizzaCampo(importoEuro, dimImportoEuroIntere, dimImportoEuroDecimale));
		
		scriviFineRiga(out);
	}

	public void leggiOggetto(InputStream in) throws IOException {
		super.leggiOggetto(in);
		letteraIdentificativa = readFieldString(in, dimLetteraIdentificativa);
		capitoliImputazioneImposta = readFieldBigInteger(in, dimCapitoliImputazioneImposta);
		campoDisponibile = readFieldBigInteger(in, dimCampoDisponibile);
		progressivoIdentificativo = readFieldBigInteger(in, dimProgrIdentificativoRigoDescrizione);
		// The sign is read here because it comes before the amount in the layout, but it can only
		// be applied once the amount has been read.
		String segno = readFieldString(in, dimSegnoLiquidataAddLiq);
		importoEuro = readFieldBigDecimal(in, dimImportoEuroIntere, dimImportoEuroDecimale);
		// Only "-" negates the amount: sign "-" with 150.25 read gives -150.25. Any other
		// character leaves the amount as it was read.
		if ("-".equals(segno)) {
			BigDecimal importoEuroNew = importoEuro.multiply(BigDecimal.valueOf(-1));
			importoEuro = importoEuroNew;
		}
		
		// The line end is consumed so that the next read starts on the following record.
		saltaFineRiga(in);
	}

	public BigInteger getCampoDisponibile() {
		return campoDisponibile;
	}

	public BigInteger getCapitoliImputazioneImposta() {
		return capitoliImputazioneImposta;
	}

	public BigDecimal getImportoEuro() {
		return importoEuro;
	}

	public String getLetteraIdentificativa() {
		return letteraIdentificativa;
	}

	public BigInteger getProgressivoIdentificativo() {
		return progressivoIdentificativo;
	}

	public String getSegnoLiquidataAddLiq() {
		// The sign is "-" only when the amount is strictly below zero. Zero gives "+".
		String retvalue = "+";
		if(this.importoEuro.compareTo(BigDecimal.valueOf(0))==-1)
			retvalue="-";
		return retvalue;
	}

	public void setCampoDisponibile(BigInteger valore) {
		campoDisponibile = valore;
	}

	public void setCapitoliImputazioneImposta(BigInteger valore) {
		capitoliImputazioneImposta = valore;
	}

		public void setImportoEuro(BigDecimal importo) {
			importoEuro = importo;
		}

		public void setLetteraIdentificativa(String lettera) {
			letteraIdentificativa = lettera;
		}

		public void setProgressivoIdentificativo(BigInteger valore) {
			progressivoIdentificativo = valore;
		}

		/**
		 * Imposta il tipo Record e la lettera identificativa corrispondente:
		 * 55 -> "L", 65 -> "N", 75 -> "P".
		 */
		public void setTipoRecord(BigInteger valore) {
			super.setTipoRecord(valore);
			// Any other type value leaves the current letter unchanged.
			if (valore.equals(BigInteger.valueOf(55L))) {
				this.setLetteraIdentificativa("L");
			} else if (valore.equals(BigInteger.valueOf(65L))) {
				this.setLetteraIdentificativa("N");
			} else if (valore.equals(BigInteger.valueOf(75L))) {
				this.setLetteraIdentificativa("P");
			}
		}
		
		/**
		 * The copy is built through setters, and the BigInteger, BigDecimal and String values are
		 * shared because they are immutable. setTipoRecord runs after setLetteraIdentificativa, so
		 * for types 55, 65 and 75 it resets the letter to match the type. The sign needs no
		 * copying because it follows from the amount.
		 */
		public Object clone() throws CloneNotSupportedException{
			MetanoRiepilogoSaldoImposte clonato = new MetanoRiepilogoSaldoImposte();
			clonato.setAnnoDichiarazione(this.getAnnoDichiarazione());
			clonato.setCampoDisponibile(this.getCampoDisponibile());
			clonato.setCapitoliImputazioneImposta(this.getCapitoliImputazioneImposta());
			clonato.setCodiceAccisa(this.getCodiceAccisa());
			clonato.setImportoEuro(this.getImportoEuro());
			clonato.setLetteraIdentificativa(this.getLetteraIdentificativa());
			clonato.setMese(this.getMese());
			clonato.setProgressivoIdentificativo(this.getProgressivoIdentificativo());
			clonato.setTipoRecord(this.getTipoRecord());
			clonato.setProvincia(this.getProvincia());
			
			return clonato;
		}
		
		/**
		 * Only the declaration year and the excise code come from the frontespizio. The record
		 * type, month and province are left for the caller to set.
		 */
		public static MetanoRiepilogoSaldoImposte getNewObject(ProspettoConsumo prospettoConsumo){
			MetanoRiepilogoSaldoImposte retvalue = new MetanoRiepilogoSaldoImposte();
			Frontespizio frontespizio = prospettoConsumo.getFrontespizio();
			retvalue.setAnnoDichiarazione(frontespizio.getAnnoDichiarazione());
			retvalue.setCodiceAccisa(frontespizio.getCodiceAccisa());
			
			return retvalue;
		}
}
