package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.metano.model.Frontespizio;
import it.zallavo.dogane.accise.metano.model.MetanoRiepilogoSaldoImposte;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.ui.AutomazioneSwing;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Le dichiarazioni salvate su cui lavorano i test di Interchange e Invia; l'automazione dei
 * dialoghi e' quella comune di AutomazioneSwing.
 */
public class InterchangeAutomazione extends AutomazioneSwing {

	/**
	 * Una dichiarazione con le righe date del quadro L (tipo 55), costruita sulle classi del
	 * modello.
	 */
	public static ProspettoConsumo prospetto(String codiceAccisa, int righe) {
		ProspettoConsumo prospetto = new ProspettoConsumo();
		Frontespizio frontespizio = prospetto.getFrontespizio();
		frontespizio.setCodiceAccisa(codiceAccisa);
		frontespizio.setAnnoDichiarazione(BigInteger.valueOf(2007));
		frontespizio.setTipologiaDichiarante("S");
		frontespizio.setDenominazioneDitta("GAS " + codiceAccisa);
		for (int i = 0; i < righe; i++) {
			MetanoRiepilogoSaldoImposte riga = new MetanoRiepilogoSaldoImposte();
			riga.setTipoRecord(BigInteger.valueOf(55));
			riga.setProvincia("RM");
			riga.setCapitoliImputazioneImposta(BigInteger.valueOf(1412));
			riga.setProgressivoIdentificativo(BigInteger.valueOf(i % 1000));
			riga.setImportoEuro(new BigDecimal("12.50"));
			prospetto.getListaRecord().add(riga);
		}
		return prospetto;
	}

	/** Salva la dichiarazione come fa Salva (scriviOggetto). */
	public static File salva(ProspettoConsumo prospetto, File file) throws Exception {
		FileOutputStream os = new FileOutputStream(file);
		prospetto.scriviOggetto(os);
		os.close();
		return file;
	}
}
