/*
 * Prints a declaration through the shared StampaPdfSupporto flow and checks the text extracted
 * from the PDF for each of the three print-dialog choices. The header page carries the company
 * data but no plates; a selected quadro B prints both tank sections alone; the whole declaration
 * puts the quadri after the signature and keeps every word within the A4 width.
 */
package it.zallavo.dogane.accise.aautotrasportatori.pdf;

import static it.zallavo.dogane.accise.ui.AutomazioneSwing.campo;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriFrame;
import it.zallavo.dogane.accise.aautotrasportatori.ui.quadri.Quadro;
import it.zallavo.dogane.accise.ui.StampaPdfSupporto;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.jpedal.PdfDecoder;
import org.junit.Test;

/**
 * Stampa di una dichiarazione aperta da file (quadro A-1 con due targhe, quadro B con le due
 * sezioni dei serbatoi, quadro C): le tre scelte del dialogo di stampa danno le pagine attese,
 * con i valori del file.
 */
public class StampaPdfProspectWriterTest extends StampaPdfSupporto {

	/**
	 * Supplies the window that the support class opens the declaration file in and prints from.
	 */
	protected JFrame nuovaFinestra() {
		return new AutotrasportatoriFrame();
	}

	@Test
	public void frontespizioConIDatiDellImpresa() throws Exception {
		String testo = stampa("Frontespizio");
		assertTrue(testo, testo.contains("ROSSI MARIO"));
		assertTrue(testo, testo.contains("nella qualit\u00e0 di Rappresentante legale"));
		assertTrue(testo, testo.contains("TRASPORTI PROVA SRL P.IVA 01234567897"));
		assertTrue(testo, testo.contains("Indirizzo : VIA ROMA 1"));
		assertTrue(testo, testo.contains("LIC12345"));
		assertTrue(testo, testo.contains("Importo a credito (Euro): 803.18"));
		assertTrue(testo, testo.contains("seguenti quadri:  A-1 B  C"));
		// The plate of quadro A must not leak onto the header page.
		assertFalse(testo, testo.contains("AB123CD"));
	}

	@Test
	public void quadroBSelezionatoStampaLeDueSezioniDeiSerbatoi() throws Exception {
		// The list is changed on the event thread; the last entry whose type is QUADRO_B ends up
		// selected.
		SwingUtilities.invokeAndWait(() -> {
			JList quadri = (JList) campo(frame, "jListListaQuadri");
			for (int i = 0; i < quadri.getModel().getSize(); i++)
				if (((Quadro) quadri.getModel().getElementAt(i)).getTipiRecord() == Quadro.QUADRO_B)
					quadri.setSelectedIndex(i);
		});
		String testo = stampa("Quadri Selezionati");
		assertTrue(testo, testo.contains("capacit\u00e0 superiore a 10 mc"));
		assertTrue(testo, testo.contains("MIA12345J"));
		assertTrue(testo, testo.contains("capacit\u00e0 inferiore o pari a 10 mc"));
		assertTrue(testo, testo.contains("1200"));
		// Only quadro B is printed: no header name, quadro A plate or quadro C plate.
		assertFalse(testo, testo.contains("ROSSI"));
		assertFalse(testo, testo.contains("AB123CD"));
		assertFalse(testo, testo.contains("ZZ999YY"));
	}

	@Test
	public void tuttaLaDichiarazioneStaNellaLarghezzaDellaPagina() throws Exception {
		String testo = stampa("Tutta la Dichiarazione");
		assertTrue(testo, testo.contains("ROSSI MARIO"));
		// The quadro A plate appears after the signature, so the header comes first.
		assertTrue(testo, testo.indexOf("AB123CD") > testo.indexOf("Firma del dichiarante"));
		assertTrue(testo, testo.contains("30000"));
		assertTrue(testo, testo.contains("41000"));
		assertTrue(testo, testo.contains("481.91"));
		assertTrue(testo, testo.contains("MIA12345J"));
		assertTrue(testo, testo.contains("ZZ999YY"));
		// ogni parola termina entro la larghezza del foglio A4
		PdfDecoder decoder = decoderTesto(pdf);
		for (int p = 1; p <= decoder.getPageCount(); p++) {
			decoder.decodePage(p);
			// The list holds five strings per word; the loop reads the word at i and its right
			// edge at i + 3.
			List parole = decoder.getGroupingObject().extractTextAsWordlist(0, 2000, 3000, 0, p, true, "");
			for (int i = 0; i < parole.size(); i += 5)
				assertTrue(parole.get(i) + " a pagina " + p, Float.parseFloat((String) parole.get(i + 3)) <= 595);
		}
		decoder.closePdfFile();
	}
}
