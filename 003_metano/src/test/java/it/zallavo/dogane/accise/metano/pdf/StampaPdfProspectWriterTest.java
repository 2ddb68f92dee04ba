/*
 * Runs the gas-declaration print checks on the helpers inherited from StampaPdfSupporto. A test
 * may first set the quadro list, and sometimes its detail list, inside invokeAndWait on the Swing
 * event thread. It then calls stampa with one of the print dialog's choices and searches the
 * returned text for values that must appear and values that must not. The failing case goes
 * through premiStampa instead, which returns the messages that were shown.
 */
package it.zallavo.dogane.accise.metano.pdf;

import static it.zallavo.dogane.accise.ui.AutomazioneSwing.campo;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.metano.ui.MetanoFrame;
import it.zallavo.dogane.accise.ui.GrayGlassPane;
import it.zallavo.dogane.accise.ui.StampaPdfSupporto;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Stampa di una dichiarazione aperta da file (quadro A di gennaio e di febbraio): le tre scelte
 * del dialogo di stampa danno le pagine attese, con i valori del file; una stampa che fallisce
 * (quadro vuoto) lascia il frame usabile.
 */
public class StampaPdfProspectWriterTest extends StampaPdfSupporto {

	/**
	 * Hands the inherited tests a fresh MetanoFrame as the frame under test.
	 */
	protected JFrame nuovaFinestra() {
		return new MetanoFrame();
	}

	@Test
	public void frontespizioConIDatiDelDichiarante() throws Exception {
		String testo = stampa("Frontespizio");
		assertTrue(testo, testo.contains("IT00MIO12345X"));
		assertTrue(testo, testo.contains("GAS PROVA SPA"));
		assertTrue(testo, testo.contains("VIA DEL GAS 5"));
		assertTrue(testo, testo.contains("ALBERA LIGURE (AL)"));
		assertTrue(testo, testo.contains("PIAZZA UFFICIO 3"));
		assertFalse(testo, testo.contains("Mese di"));
	}

	@Test
	public void quadroSelezionatoStampaIlSottoquadroSceltoNelDettaglio() throws Exception {
		final JList dettaglio = (JList) campo(frame, "jListDettaglioQuadri");
		// Both selections run in one invokeAndWait, so they are in place before printing starts.
		// The quadro is chosen first because detail index 1 is read against that quadro; here it
		// is February, as the assertions show.
		SwingUtilities.invokeAndWait(() -> {
			((JList) campo(frame, "jListListaQuadri")).setSelectedIndex(0);
			dettaglio.setSelectedIndex(1);
		});
		String testo = stampa("Quadri Selezionati");
		assertTrue(testo, testo.contains("Mese di Febbraio"));
		assertTrue(testo, testo.contains("VIA FEBBRAIO 22"));
		assertTrue(testo, testo.contains("77777"));
		assertFalse(testo, testo.contains("Gennaio"));
		assertFalse(testo, testo.contains("VIA IMMISSIONE 7"));
		assertFalse(testo, testo.contains("GAS PROVA SPA"));
	}

	@Test
	public void quadroSelezionatoSenzaDettaglioStampaTuttoIlQuadro() throws Exception {
		// With only the quadro chosen and no detail row, both months of that quadro print, but the
		// frontespizio does not.
		SwingUtilities.invokeAndWait(() -> ((JList) campo(frame, "jListListaQuadri")).setSelectedIndex(0));
		String testo = stampa("Quadri Selezionati");
		assertTrue(testo, testo.contains("VIA IMMISSIONE 7"));
		assertTrue(testo, testo.contains("VIA FEBBRAIO 22"));
		assertFalse(testo, testo.contains("GAS PROVA SPA"));
	}

	@Test
	public void tuttaLaDichiarazione() throws Exception {
		String testo = stampa("Tutta la Dichiarazione");
		assertTrue(testo, testo.contains("GAS PROVA SPA"));
		// Compares positions in the printed text: the January section must start after the
		// consumption-declaration heading. Note that indexOf yields -1 for a missing string.
		assertTrue(testo, testo.indexOf("Mese di Gennaio") > testo.indexOf("Dichiarazione di consumo"));
		assertTrue(testo, testo.contains("11111"));
		assertTrue(testo, testo.contains("Mese di Febbraio"));
		assertTrue(testo, testo.contains("86665"));
	}

	@Test
	public void stampaCheFallisceLasciaIlFrameUsabile() throws Exception {
		// Index 1 picks a quadro with nothing in it, so printing produces no pages. The messages
		// must say so, and the glass pane must no longer be a GrayGlassPane, leaving the frame
		// usable.
		SwingUtilities.invokeAndWait(() -> ((JList) campo(frame, "jListListaQuadri")).setSelectedIndex(1));
		List<String> messaggi = premiStampa("Quadri Selezionati");
		assertTrue(messaggi.toString(), messaggi.toString().contains("no pages"));
		assertFalse(frame.getGlassPane() instanceof GrayGlassPane);
	}
}
