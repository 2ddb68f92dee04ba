/*
 * Checks the summary quadri L, N and P, each with one import row, twelve monthly instalments and a
 * total. After each dialog is confirmed, the saved MetanoRiepilogoSaldoImposte rows are found by
 * progressive with the riga helper. The asserted progressives show instalment n saved as 900+n,
 * for example 907 and 902. A total left empty or zero is computed as the sum of the instalments,
 * while a non-zero typed total is kept.
 */
package it.zallavo.dogane.accise.metano.ui;

import static it.zallavo.dogane.accise.metano.ui.MetanoQuadriSupporto.*;
import static org.junit.Assert.assertEquals;

import it.zallavo.dogane.accise.metano.model.MetanoRiepilogoSaldoImposte;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * Quadri L, N e P: le dodici rate e il totale calcolato da esse quando lasciato vuoto.
 */
public class MetanoQuadriRiepilogoTest {

	private final ProspettoConsumo prospetto = nuovoProspetto();

	/**
	 * Linear search by progressive only; returns null when absent.
	 */
	private static MetanoRiepilogoSaldoImposte riga(List righe, int progressivo) {
		for (Iterator it = righe.iterator(); it.hasNext();) {
			MetanoRiepilogoSaldoImposte riga = (MetanoRiepilogoSaldoImposte) it.next();
			if (riga.getProgressivoIdentificativo().intValue() == progressivo)
				return riga;
		}
		return null;
	}

	@Test
	public void quadroLRateETotaleCalcolato() throws Exception {
		Quadro quadro = quadro(Quadro.QUADRO_L, "Quadro L");
		mostra(prospetto, quadro, parametri("FI-FIRENZE", null, "1421-Capitolo 1421", null), dialogo -> {
			assertEquals(4, tabella(dialogo).getRowCount());
			seleziona(dialogo, 0);
			// A negative import is accepted on the first row and saved with progressive 6.
			scrivi(dialogo, "jTextFieldImporto", "-12.30");
			clic(dialogo, "jButtonImposta");
			scrivi(dialogo, "jTextFieldRata01", "100.00");
			scrivi(dialogo, "jTextFieldRata07", "50.50");
			scrivi(dialogo, "jTextFieldRata12", "0.25");
			clic(dialogo, "jButtonConferma");
		});
		List righe = prospetto.getListaQuadro(Quadro.QUADRO_L);
		// Five rows: the import row, three instalments and the total.
		assertEquals(5, righe.size());
		MetanoRiepilogoSaldoImposte liquidata = riga(righe, 6);
		assertEquals(0, new BigDecimal("-12.30").compareTo(liquidata.getImportoEuro()));
		assertEquals(BigInteger.valueOf(1421), liquidata.getCapitoliImputazioneImposta());
		assertEquals("FI", liquidata.getProvincia());
		assertEquals(0, new BigDecimal("50.50").compareTo(riga(righe, 907).getImportoEuro()));
		MetanoRiepilogoSaldoImposte totale = riga(righe, 10);
		// 100.00 + 50.50 + 0.25 = 150.75, computed because the total field was left empty.
		assertEquals(0, new BigDecimal("150.75").compareTo(totale.getImportoEuro()));
		assertEquals("L", totale.getLetteraIdentificativa());
		assertEquals(BigInteger.valueOf(1421), totale.getCapitoliImputazioneImposta());

		// Riaperto: rate e totale tornano nei campi; un totale scritto a mano resta.
		final String[] letti = new String[2];
		mostra(prospetto, quadro, parametri("FI-FIRENZE", null, "1421-Capitolo 1421", null), dialogo -> {
			letti[0] = testo(dialogo, "jTextFieldRata07");
			letti[1] = testo(dialogo, "jTextFieldTotale");
			// A typed total replaces the computed one; the list still holds five rows afterwards,
			// so the saved rows are replaced rather than added.
			scrivi(dialogo, "jTextFieldTotale", "999.00");
			clic(dialogo, "jButtonConferma");
		});
		assertEquals("50.50", letti[0]);
		assertEquals("150.75", letti[1]);
		righe = prospetto.getListaQuadro(Quadro.QUADRO_L);
		assertEquals(5, righe.size());
		assertEquals(0, new BigDecimal("999.00").compareTo(riga(righe, 10).getImportoEuro()));
	}

	@Test
	public void quadriNePTotaleDalleRate() throws Exception {
		Quadro quadroN = quadro(Quadro.QUADRO_N, "Quadro N");
		mostra(prospetto, quadroN, parametri("MI-MILANO", null, null, null), dialogo -> {
			scrivi(dialogo, "jTextFieldRata02", "10");
			scrivi(dialogo, "jTextFieldRata03", "20");
			// A total of zero is treated like an empty one: the saved total with progressive 5 is
			// 10 + 20 = 30.
			scrivi(dialogo, "jTextFieldTotale", "0");
			clic(dialogo, "jButtonConferma");
		});
		Quadro quadroP = quadro(Quadro.QUADRO_P, "Quadro P");
		mostra(prospetto, quadroP, parametri("MI-MILANO", null, null, null), dialogo -> {
			seleziona(dialogo, 3);
			// The selected row does not accept a negative value: 4.00 is saved without its sign
			// and a warning is shown.
			scrivi(dialogo, "jTextFieldImporto", "-4.00");
			clic(dialogo, "jButtonImposta");
			scrivi(dialogo, "jTextFieldRata11", "7.77");
			clic(dialogo, "jButtonConferma");
		});
		List righeN = prospetto.getListaQuadro(Quadro.QUADRO_N);
		assertEquals(3, righeN.size());
		assertEquals(0, new BigDecimal("30").compareTo(riga(righeN, 5).getImportoEuro()));
		assertEquals("N", riga(righeN, 902).getLetteraIdentificativa());
		List righeP = prospetto.getListaQuadro(Quadro.QUADRO_P);
		assertEquals(3, righeP.size());
		// solo il primo rigo accetta un valore negativo
		assertEquals(0, new BigDecimal("4.00").compareTo(riga(righeP, 4).getImportoEuro()));
		// The total with progressive 5 is 7.77 from instalment 11 alone; the 4.00 row does not
		// enter it.
		assertEquals(0, new BigDecimal("7.77").compareTo(riga(righeP, 5).getImportoEuro()));
		// avvisi is cleared at each mostra, so this counts only the warning closed during the
		// quadro P dialog.
		assertEquals(1, avvisi.size());
	}
}
