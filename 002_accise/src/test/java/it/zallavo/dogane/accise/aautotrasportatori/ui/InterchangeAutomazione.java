/*
 * Builds autotrasportatori declarations on the model classes and writes them to disk for the
 * Interchange and Invia tests. Those tests import these helpers statically, together with the
 * Swing automation inherited from AutomazioneSwing. The four-argument prospetto reads the year,
 * period and rate count from AutotrasportatoriFrame, fills the frontespizio, and adds one quadro A
 * record per vehicle followed by the requested quadro B rows. salva then writes that object to a
 * file with the counters reset.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui;

import it.zallavo.dogane.accise.aautotrasportatori.config.Contatori;
import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroA;
import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroB;
import it.zallavo.dogane.accise.aautotrasportatori.model.Frontespizio;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoConsumo;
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
	 * Same declaration with no quadro B rows.
	 */
	public static ProspettoConsumo prospetto(String partitaIva, String codiceAttivita, int veicoli) {
		return prospetto(partitaIva, codiceAttivita, veicoli, 0);
	}

	/**
	 * Una dichiarazione del primo periodo con i veicoli dati nel quadro A-1 e le righe date del
	 * quadro B, costruita sulle classi del modello (richiede un AutotrasportatoriFrame gia'
	 * creato, che legge i periodi).
	 */
	public static ProspettoConsumo prospetto(String partitaIva, String codiceAttivita, int veicoli, int quadriB) {
		ProspettoConsumo prospetto = new ProspettoConsumo();
		Frontespizio frontespizio = prospetto.getFrontespizio();
		// The litre and amount arrays are sized by the number of rates here, before index 0 of
		// each is written below.
		frontespizio.initArrayLitriImporti(AutotrasportatoriFrame.getNumeroAliquote());
		frontespizio.setAnnoDic(new BigInteger(AutotrasportatoriFrame.getAnnoRiferimento()));
		frontespizio.setPeriodoDich(BigInteger.valueOf(AutotrasportatoriFrame.getNumeroPeriodo()));
		frontespizio.setPartitaIva(partitaIva);
		frontespizio.setCodiceAttivita(codiceAttivita);
		frontespizio.setDenominazione("TRASPORTI " + partitaIva);
		frontespizio.setCodUffTecnicoFinanza("ROMA");
		frontespizio.setProvinciaSedeLegale("RM");
		frontespizio.setComuneSedeLegale("ROMA");
		frontespizio.setProvinciaSedeAmministrativa("RM");
		frontespizio.setComuneSedeAmministrativa("ROMA");
		frontespizio.setEsercente("1");
		frontespizio.setValuta("E");
		frontespizio.setModalitaFruizioneCredito("1");
		// Litres scale with the vehicle count at 1000 each, matching every quadro A record, so 3
		// vehicles give 3000 here and in the total. The credit stays at 100.00 whatever the count.
		frontespizio.setArrayLitriConsumati(0, BigInteger.valueOf(1000L * veicoli));
		frontespizio.setArrayImportoACredito(0, new BigDecimal("100.00"));
		// One accounting entry, matching the single array slot filled above.
		frontespizio.setNumeroTotaleDatiContabili(BigInteger.ONE);
		frontespizio.setTotaleLitriConsumati(BigInteger.valueOf(1000L * veicoli));
		frontespizio.setTotaleImportCredito(new BigDecimal("100.00"));
		for (int i = 0; i < veicoli; i++) {
			AutotrasportatoriQuadroA quadroA = AutotrasportatoriQuadroA.getNewObject(prospetto);
			quadroA.setTipoRecord(new BigInteger("10"));
			quadroA.setTipoQuadroA("1");
			// Plates AB0, AB1, ... give every vehicle record its own value.
			quadroA.setTarga("AB" + i);
			quadroA.setTitoloPossesso("A");
			quadroA.setLitriConsumati(BigInteger.valueOf(1000));
			quadroA.setChilometriPercorsi(BigInteger.valueOf(5000));
			quadroA.setImporto(new BigDecimal("10.00"));
			prospetto.getListaRecord().add(quadroA);
		}
		for (int i = 0; i < quadriB; i++) {
			AutotrasportatoriQuadroB quadroB = AutotrasportatoriQuadroB.getNewObject(prospetto);
			quadroB.setTipoRecord(new BigInteger("20"));
			quadroB.setTipoSerbatoio("A");
			// The index is appended to a fixed prefix, so rows 0 to 9 give RMA000 to RMA009 and
			// row 10 gives the longer RMA0010.
			quadroB.setSuperioreCodiceDitta("RMA00" + i);
			quadroB.setSuperioreNumeroFatture(BigInteger.ONE);
			quadroB.setSuperioreTotaleLitri(BigInteger.valueOf(500));
			quadroB.setSuperioreTotaleImporto(new BigDecimal("400.00"));
			prospetto.getListaRecord().add(quadroB);
		}
		return prospetto;
	}

	/** Salva la dichiarazione come fa Salva (contatori azzerati, scriviOggetto). */
	public static File salva(ProspettoConsumo prospetto, File file) throws Exception {
		Contatori.azzeraCounters();
		FileOutputStream os = new FileOutputStream(file);
		prospetto.scriviOggetto(os);
		// If scriviOggetto throws, the exception reaches the calling test and this close is not
		// reached.
		os.close();
		return file;
	}
}
