/*
 * Tests quadri F and G through their dialogs. G shows eleven rows per province and month, and F
 * shows nine per province, month and climatic band; confirming the same selection again replaces
 * the records instead of repeating them. One test goes through the initial choice dialog: for F it
 * offers only some provinces and lets the band be typed, while for G it offers every province and
 * the band field is not editable. The last test checks that F's annual view adds up the months of
 * the same province and band only.
 */
package it.zallavo.dogane.accise.metano.ui;

import static it.zallavo.dogane.accise.metano.ui.MetanoQuadriSupporto.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.combo.ComboDataSource;
import it.zallavo.dogane.accise.combo.TipoProvincia;

import it.zallavo.dogane.accise.metano.model.MetanoFatturatoImpiegato;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Quadri F (per fascia climatica) e G (totale): righe per provincia e mese, conferme ripetute,
 * prospetto annuale.
 */
public class MetanoQuadriFGTest {

	/**
	 * Each test starts from its own empty prospetto, but all the dialogs opened inside one test
	 * share it, which is what lets later steps see earlier records.
	 */
	private final ProspettoConsumo prospetto = nuovoProspetto();

	private void imposta(JDialog dialogo, int riga, String quantita) throws Exception {
		seleziona(dialogo, riga);
		scrivi(dialogo, "jTextFieldQuantita", quantita);
		clic(dialogo, "jButtonImposta");
	}

	/**
	 * Two identical confirms of NA May must leave two records, not four.
	 */
	@Test
	public void quadroGConfermatoPiuVolteNonRipeteLeRighe() throws Exception {
		Quadro quadro = quadro(Quadro.QUADRO_G, "Quadro G");
		for (int volta = 0; volta < 2; volta++) {
			mostra(prospetto, quadro, parametri("NA-NAPOLI", "5-Maggio", null, null), dialogo -> {
				assertEquals(11, tabella(dialogo).getRowCount());
				imposta(dialogo, 0, "700");
				imposta(dialogo, 9, "-20");
				clic(dialogo, "jButtonConferma");
			});
		}
		List righe = prospetto.getListaQuadro(Quadro.QUADRO_G);
		assertEquals(2, righe.size());
		// Table row 9 is stored as progIdRigo 10 with record type 32, and "5-Maggio" gives month
		// 5.
		MetanoFatturatoImpiegato autotrazione = (MetanoFatturatoImpiegato) righe.get(1);
		assertEquals("G", autotrazione.getLetteraIdQuadro());
		assertEquals(BigInteger.valueOf(32), autotrazione.getTipoRecord());
		assertEquals(BigInteger.valueOf(10), autotrazione.getProgIdRigo());
		assertEquals(BigInteger.valueOf(-20), autotrazione.getQuantita());
		assertEquals(BigInteger.valueOf(5), autotrazione.getMese());
	}

	/** Le province offerte dalla scelta iniziale del quadro. */
	private static List province(JDialog scelta) throws Exception {
		// Collects the province codes in the order the combo lists them, for the membership checks
		// that follow.
		JComboBox combo = (JComboBox) campo(scelta, "jComboBoxProvincia");
		List retvalue = new LinkedList();
		for (int i = 0; i < combo.getItemCount(); i++)
			retvalue.add(((TipoProvincia) combo.getItemAt(i)).getCodice());
		return retvalue;
	}

	@Test
	public void sceltaDiProvinciaMeseEFascia() throws Exception {
		final List offerte = new LinkedList();
		final boolean[] fascia = new boolean[1];
		// The first action works on the choice dialog and the second on the quadro dialog opened
		// after Conferma.
		mostraDaElenco(prospetto, quadro(Quadro.QUADRO_F, "Quadro F"), scelta -> {
			offerte.addAll(province(scelta));
			fascia[0] = ((JTextField) campo(scelta, "jTextFieldFasciaClimatica")).isEditable();
			((JComboBox) campo(scelta, "jComboBoxProvincia")).setSelectedItem(ComboDataSource.getInstance().getProvincia("TO"));
			((JComboBox) campo(scelta, "jComboBoxMese")).setSelectedItem(ComboDataSource.getInstance().getMese("4"));
			// The band is typed, which works only because the field is editable for quadro F.
			scrivi(scelta, "jTextFieldFasciaClimatica", "E");
			clic(scelta, "jButtonConferma");
		}, dialogo -> {
			// Table row 3 becomes progIdRigo 4.
			imposta(dialogo, 3, "77");
			clic(dialogo, "jButtonConferma");
		});
		// F offers TO and RM but none of PA, AO, BZ, TS or CA.
		assertTrue(offerte.contains("TO"));
		assertTrue(offerte.contains("RM"));
		assertFalse(offerte.contains("PA"));
		assertFalse(offerte.contains("AO"));
		assertFalse(offerte.contains("BZ"));
		assertFalse(offerte.contains("TS"));
		assertFalse(offerte.contains("CA"));
		assertTrue(fascia[0]);
		MetanoFatturatoImpiegato riga = (MetanoFatturatoImpiegato) prospetto.getListaQuadro(Quadro.QUADRO_F).get(0);
		assertEquals("TO", riga.getProvincia());
		assertEquals(BigInteger.valueOf(4), riga.getMese());
		assertEquals("E", riga.getFasciaClimatica());
		assertEquals(BigInteger.valueOf(4), riga.getProgIdRigo());

		offerte.clear();
		// Here the choice is cancelled with Annulla, so no action is given for a quadro dialog.
		mostraDaElenco(prospetto, quadro(Quadro.QUADRO_G, "Quadro G"), scelta -> {
			offerte.addAll(province(scelta));
			fascia[0] = ((JTextField) campo(scelta, "jTextFieldFasciaClimatica")).isEditable();
			clic(scelta, "jButtonAnnulla");
		}, null);
		// For G, every province in ComboDataSource is offered.
		assertEquals(ComboDataSource.getInstance().getProvince().size(), offerte.size());
		assertFalse(fascia[0]);
	}

	@Test
	public void quadroFPerFasciaEAnnuale() throws Exception {
		Quadro quadro = quadro(Quadro.QUADRO_F, "Quadro F");
		// Worked example: MI band E has row 1 = 300 in January and 200 in February, and MI band F
		// has 55 in February.
		mostra(prospetto, quadro, parametri("MI-MILANO", "1-Gennaio", null, "E"), dialogo -> {
			assertEquals(9, tabella(dialogo).getRowCount());
			imposta(dialogo, 1, "300");
			clic(dialogo, "jButtonConferma");
		});
		mostra(prospetto, quadro, parametri("MI-MILANO", "2-Febbraio", null, "E"), dialogo -> {
			imposta(dialogo, 1, "200");
			clic(dialogo, "jButtonConferma");
		});
		mostra(prospetto, quadro, parametri("MI-MILANO", "2-Febbraio", null, "F"), dialogo -> {
			imposta(dialogo, 1, "55");
			clic(dialogo, "jButtonConferma");
		});
		// Una provincia senza fascia, confermata due volte.
		for (int volta = 0; volta < 2; volta++) {
			mostra(prospetto, quadro, parametri("RM-ROMA", "2-Febbraio", null, null), dialogo -> {
				imposta(dialogo, 0, "9");
				clic(dialogo, "jButtonConferma");
			});
		}
		assertEquals(4, prospetto.getListaQuadro(Quadro.QUADRO_F).size());

		mostra(prospetto, quadro, parametri("MI-MILANO", "0-Annuale", null, "E"), dialogo -> {
			JTable tabella = tabella(dialogo);
			assertEquals(4, tabella.getColumnCount());
			// Only band E months are added: 300 + 200 = 500, and the 55 for band F is left out.
			assertEquals("500", String.valueOf(tabella.getValueAt(1, 3)));
			clic(dialogo, "jButtonConferma");
		});
		List annuali = Quadro.getListaRecordPerMese(prospetto.getListaQuadro(Quadro.QUADRO_F), 0);
		// There are nine annual records, one per row; row 1 keeps band E, letter F and the sum of
		// 500.
		assertEquals(9, annuali.size());
		MetanoFatturatoImpiegato t1 = (MetanoFatturatoImpiegato) annuali.get(1);
		assertEquals("E", t1.getFasciaClimatica());
		assertEquals("F", t1.getLetteraIdQuadro());
		assertEquals(BigInteger.valueOf(500), t1.getQuantita());
	}
}
