package it.zallavo.dogane.accise.metano.ui;

import static it.zallavo.dogane.accise.metano.ui.MetanoQuadriSupporto.*;
import static org.junit.Assert.assertEquals;

import it.zallavo.dogane.accise.metano.model.MetanoLiquidazioneImposte;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import org.junit.Test;

/**
 * Quadri I (capitoli 1412 e 1421), M (fasce climatiche) e O: righe e totali ricalcolati.
 */
public class MetanoQuadriLiquidazioneTest {

	private final ProspettoConsumo prospetto = nuovoProspetto();

	/**
	 * Passing null for consumi leaves that field as it is, which the adjustment rows use since
	 * they carry only a tax.
	 */
	private void imposta(JDialog dialogo, int riga, String consumi, String imposta) throws Exception {
		seleziona(dialogo, riga);
		JComboBox aliquote = (JComboBox) campo(dialogo, "jComboBoxAliquota");
		// The combo may be empty for rows without a proposed rate, so index 0 is chosen only when
		// an item exists.
		if (aliquote.getItemCount() > 0)
			aliquote.setSelectedIndex(0);
		if (consumi != null)
			scrivi(dialogo, "jTextFieldConsumi", consumi);
		scrivi(dialogo, "jTextFieldImpostaEuro", imposta);
		clic(dialogo, "jButtonImposta");
	}

	/**
	 * Used on quadro M rows, where the same progressive repeats in each zone, so both keys are
	 * needed; returns null when nothing matches.
	 */
	private static BigDecimal imposta(List righe, String fascia, int progressivo) {
		for (Iterator it = righe.iterator(); it.hasNext();) {
			MetanoLiquidazioneImposte riga = (MetanoLiquidazioneImposte) it.next();
			if (riga.getFasciaClimatica().equals(fascia) && riga.getProgressivoIdentificativo().intValue() == progressivo)
				return riga.getImpostaEuro();
		}
		return null;
	}

	@Test
	public void quadroIPerCapitolo() throws Exception {
		Quadro quadro = quadro(Quadro.QUADRO_I, "Quadro I");
		final String[] proposta = new String[2];
		mostra(prospetto, quadro, parametri("FI-FIRENZE", null, "1412-Capitolo 1412", null), dialogo -> {
			// Chapter 1412 shows three rows.
			assertEquals(3, tabella(dialogo).getRowCount());
			seleziona(dialogo, 0);
			proposta[0] = String.valueOf(((JComboBox) campo(dialogo, "jComboBoxAliquota")).getItemAt(0));
			// 10000 x 0.00291 = 29.10, the proposed first rate times the consumption.
			imposta(dialogo, 0, "10000", "29.10");
			imposta(dialogo, 1, null, "-5.00");
			seleziona(dialogo, 2);
			// The total row proposes 29.10 - 5.00 = 24.10 from the two rows above it.
			proposta[1] = testo(dialogo, "jTextFieldImpostaEuro");
			clic(dialogo, "jButtonImposta");
			clic(dialogo, "jButtonConferma");
		});
		assertEquals("0.00291", proposta[0]);
		assertEquals("24.10", proposta[1]);
		// Reopening with chapter 1421 shows twelve rows.
		mostra(prospetto, quadro, parametri("FI-FIRENZE", null, "1421-Capitolo 1421", null), dialogo -> {
			assertEquals(12, tabella(dialogo).getRowCount());
			seleziona(dialogo, 3);
			proposta[0] = String.valueOf(((JComboBox) campo(dialogo, "jComboBoxAliquota")).getItemAt(0));
			// 2000 x 0.17320 = 346.40.
			imposta(dialogo, 3, "2000", "346.40");
			clic(dialogo, "jButtonConferma");
		});
		assertEquals("0.17320", proposta[0]);

		List righe = prospetto.getListaQuadro(Quadro.QUADRO_I);
		// Three rows from chapter 1412 plus only the one row filled for 1421, kept in the order
		// they were set.
		assertEquals(4, righe.size());
		MetanoLiquidazioneImposte autotrazione = (MetanoLiquidazioneImposte) righe.get(0);
		assertEquals(BigInteger.valueOf(1412), autotrazione.getCapitoliImputazioneImposta());
		assertEquals("FI", autotrazione.getProvincia());
		assertEquals(BigInteger.valueOf(10000), autotrazione.getConsumi());
		assertEquals(0, new BigDecimal("0.00291").compareTo(autotrazione.getAliquotaImposta()));
		MetanoLiquidazioneImposte totale = (MetanoLiquidazioneImposte) righe.get(2);
		// The total row has progressive 3 and row type 9.
		assertEquals(BigInteger.valueOf(3), totale.getProgressivoIdentificativo());
		assertEquals(BigInteger.valueOf(9), totale.getTipoRigo());
		assertEquals(0, new BigDecimal("24.10").compareTo(totale.getImpostaEuro()));
		MetanoLiquidazioneImposte g4 = (MetanoLiquidazioneImposte) righe.get(3);
		assertEquals(BigInteger.valueOf(1421), g4.getCapitoliImputazioneImposta());
		// Table row 3 of chapter 1421 is saved with progressive 7.
		assertEquals(BigInteger.valueOf(7), g4.getProgressivoIdentificativo());
	}

	@Test
	public void quadroMSommaLeFasceDellaProvincia() throws Exception {
		Quadro quadro = quadro(Quadro.QUADRO_M, "Quadro M");
		final String[] totali = new String[2];
		mostra(prospetto, quadro, parametri("MI-MILANO", null, null, "E"), dialogo -> {
			assertEquals(8, tabella(dialogo).getRowCount());
			seleziona(dialogo, 0);
			scrivi(dialogo, "jTextFieldConsumi", "1000");
			// This row takes its rate from a typed field instead of the combo: 1000 x 0.0309874 =
			// 30.9874, entered as 30.99.
			scrivi(dialogo, "jTextFieldAliquota", "0.0309874");
			scrivi(dialogo, "jTextFieldImpostaEuro", "30.99");
			clic(dialogo, "jButtonImposta");
			imposta(dialogo, 6, null, "-1.00");
			seleziona(dialogo, 7);
			// Zone E total proposes 30.99 - 1.00 = 29.99.
			totali[0] = testo(dialogo, "jTextFieldImpostaEuro");
			clic(dialogo, "jButtonImposta");
			clic(dialogo, "jButtonConferma");
		});
		mostra(prospetto, quadro, parametri("MI-MILANO", null, null, "F"), dialogo -> {
			imposta(dialogo, 1, "500", "10.00");
			seleziona(dialogo, 7);
			// Zone F total includes rows from zone E: 30.99 + 10.00 - 1.00 = 39.99.
			totali[1] = testo(dialogo, "jTextFieldImpostaEuro");
			clic(dialogo, "jButtonImposta");
			clic(dialogo, "jButtonConferma");
		});
		assertEquals("29.99", totali[0]);
		assertEquals("39.99", totali[1]);

		List righe = prospetto.getListaQuadro(Quadro.QUADRO_M);
		// Table row n is saved with progressive n+1, so row 0 of zone E has progressive 1.
		assertEquals(0, new BigDecimal("30.99").compareTo(imposta(righe, "E", 1)));
		MetanoLiquidazioneImposte industriali = (MetanoLiquidazioneImposte) righe.get(0);
		assertEquals(0, new BigDecimal("0.0309874").compareTo(industriali.getAliquotaImposta()));
		assertEquals("M", industriali.getLetteraIdentificativa());
		assertEquals(0, new BigDecimal("10.00").compareTo(imposta(righe, "F", 2)));
		// rettifica e totale valgono per tutta la provincia, in ogni fascia
		assertEquals(0, new BigDecimal("-1.00").compareTo(imposta(righe, "F", 7)));
		assertEquals(0, new BigDecimal("39.99").compareTo(imposta(righe, "E", 8)));
		assertEquals(0, new BigDecimal("39.99").compareTo(imposta(righe, "F", 8)));
	}

	@Test
	public void quadroOTotaleDelleRighe() throws Exception {
		Quadro quadro = quadro(Quadro.QUADRO_O, "Quadro O");
		final String[] totale = new String[1];
		mostra(prospetto, quadro, parametri("BO-BOLOGNA", null, null, null), dialogo -> {
			// Quadro O shows nine rows, the last being the total.
			assertEquals(9, tabella(dialogo).getRowCount());
			imposta(dialogo, 0, "100", "2.50");
			imposta(dialogo, 6, "40", "1.00");
			imposta(dialogo, 7, null, "-0.50");
			seleziona(dialogo, 8);
			// 2.50 + 1.00 - 0.50 = 3.00. The total is only read and not confirmed with Imposta,
			// and the list then holds three rows.
			totale[0] = testo(dialogo, "jTextFieldImpostaEuro");
			clic(dialogo, "jButtonConferma");
		});
		assertEquals("3.00", totale[0]);
		List righe = prospetto.getListaQuadro(Quadro.QUADRO_O);
		assertEquals(3, righe.size());
		assertEquals("O", ((MetanoLiquidazioneImposte) righe.get(2)).getLetteraIdentificativa());
		// The third saved row, the -0.50 adjustment, has row type 1.
		assertEquals(BigInteger.valueOf(1), ((MetanoLiquidazioneImposte) righe.get(2)).getTipoRigo());
	}

	@Test
	public void quadroOLaRigaSceltaMostraLaSuaImposta() throws Exception {
		Quadro quadro = quadro(Quadro.QUADRO_O, "Quadro O");
		final String[] visto = new String[1];
		mostra(prospetto, quadro, parametri("BO-BOLOGNA", null, null, null), dialogo -> {
			imposta(dialogo, 0, "100", "2.50");
			imposta(dialogo, 6, "40", "1.00");
			// Reselecting row 0 after another row was set must show that row's own tax, not a
			// running total.
			seleziona(dialogo, 0);
			visto[0] = testo(dialogo, "jTextFieldImpostaEuro");
			clic(dialogo, "jButtonImposta");
			clic(dialogo, "jButtonConferma");
		});
		assertEquals("2.50", visto[0]);
		MetanoLiquidazioneImposte prima = (MetanoLiquidazioneImposte) prospetto.getListaQuadro(Quadro.QUADRO_O).get(0);
		assertEquals(0, new BigDecimal("2.50").compareTo(prima.getImpostaEuro()));
	}
}
