/*
 * Tests the attachment listing subsidised customers by driving its dialog the way a user would,
 * through the statically imported helpers. Each test opens the dialog on a fresh prospetto,
 * inserts customers through the same fields and buttons, presses Conferma, and then checks both
 * the rows stored in the prospetto and the notice texts collected in avvisi. The first test mixes
 * two valid customers with six rejected entries. It also checks that the percentage field is
 * enabled for "a forfait" and disabled for the measured type. The second test checks that an edit
 * with a badly formed date leaves the saved row unchanged.
 */
package it.zallavo.dogane.accise.metano.ui;

import static it.zallavo.dogane.accise.metano.ui.MetanoQuadriSupporto.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.metano.model.DatiAddizionaleClientiAgevolati;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.ui.validation.Validator;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Allegato, elenco clienti agevolati: controlli del codice cliente e delle date, tipo di
 * applicazione con la percentuale per il forfait.
 */
public class MetanoQuadriAllegatoTest {

	/**
	 * JUnit builds a new instance for each test method, so every test starts from an empty
	 * prospetto and quadro.
	 */
	private final ProspettoConsumo prospetto = nuovoProspetto();
	private final Quadro quadro = quadro(Quadro.ALLEGATO, "Allegato");

	/** Un codice ditta con il suo carattere di controllo. */
	private static String codiceDitta(String primiOtto) {
		// Tries A to Z as the ninth character and returns the first one that
		// Validator.isCodiceDitta accepts; if no letter passes, it throws, so the test stops
		// before typing an invalid code.
		for (char c = 'A'; c <= 'Z'; c++)
			if (Validator.isCodiceDitta(primiOtto + c))
				return primiOtto + c;
		throw new IllegalStateException(primiOtto);
	}

	private static void cliente(JDialog dialogo, String codice, String numero, String applicazione, String percentuale,
			String inizio, String fine) throws Exception {
		scrivi(dialogo, "jTextFieldCodiceIdentificativoCliente", codice);
		((JComboBox) campo(dialogo, "jComboBoxNumeri")).setSelectedItem(numero);
		((JComboBox) campo(dialogo, "jComboBoxTipologiaApplicazioneAgevolazione")).setSelectedItem(applicazione);
		// A null percentuale leaves the percentage field untouched, while an empty string writes
		// an empty value, which is the case that triggers the percentage notice.
		if (percentuale != null)
			scrivi(dialogo, "jTextFieldApplicazioneAgevolazione", percentuale);
		scrivi(dialogo, "jTextFieldDataInizio", inizio);
		scrivi(dialogo, "jTextFieldDataFine", fine);
		clic(dialogo, "jButtonInserisci");
	}

	@Test
	public void clientiControllatiEConfermati() throws Exception {
		final String ditta = codiceDitta("RMO00042");
		// Keeps the first eight characters and replaces the check letter: 'A' becomes 'B', and any
		// other letter becomes 'A'. The result therefore always differs from the letter
		// codiceDitta found.
		final String dittaErrata = ditta.substring(0, 8) + (ditta.charAt(8) == 'A' ? 'B' : 'A');
		// The lambda cannot assign locals, so each slot records the field's enabled state under
		// one application type; both are asserted after the dialog closes.
		final boolean[] percentuale = new boolean[2];
		mostra(prospetto, quadro, parametri("RM-ROMA", null, null, null), dialogo -> {
			JTextField campoPercentuale = (JTextField) campo(dialogo, "jTextFieldApplicazioneAgevolazione");
			cliente(dialogo, "01234567890", "05", "a forfait", "30", "01/02/2007", "31/12/2007");
			cliente(dialogo, ditta, "12", "Totalmente non tassata (100%)", null, "01/01/2007", "30/06/2007");
			// errori: lunghezza, codice ditta, cifre, date
			cliente(dialogo, "0123456789", "01", "Totalmente non tassata (100%)", null, "01/01/2007", "31/12/2007");
			// Valid shape but wrong check letter.
			cliente(dialogo, dittaErrata, "01", "Totalmente non tassata (100%)", null, "01/01/2007", "31/12/2007");
			// Eleven characters, but not all digits.
			cliente(dialogo, "0123456789X", "01", "Totalmente non tassata (100%)", null, "01/01/2007", "31/12/2007");
			// 31 February is not a real date.
			cliente(dialogo, "01234567890", "01", "Totalmente non tassata (100%)", null, "31/02/2007", "31/12/2007");
			// End date without leading zeros.
			cliente(dialogo, "01234567890", "01", "Totalmente non tassata (100%)", null, "01/01/2007", "1/1/2007");
			// "a forfait" with an empty percentage; its notice is the sixth and last one.
			cliente(dialogo, "01234567890", "01", "a forfait", "", "01/01/2007", "31/12/2007");
			// Only the two valid customers reached the table; each of the six rejected inserts
			// added nothing.
			assertEquals(2, tabella(dialogo).getRowCount());

			((JComboBox) campo(dialogo, "jComboBoxTipologiaApplicazioneAgevolazione")).setSelectedItem("a forfait");
			percentuale[0] = campoPercentuale.isEnabled();
			((JComboBox) campo(dialogo, "jComboBoxTipologiaApplicazioneAgevolazione")).setSelectedItem("mediante misura (a contenitore/misuratore)");
			percentuale[1] = campoPercentuale.isEnabled();
			clic(dialogo, "jButtonConferma");
		});
		assertTrue(percentuale[0]);
		assertFalse(percentuale[1]);
		// There is one notice per rejected insert, and passing the list as the message shows their
		// texts if the count differs.
		assertEquals(String.valueOf(avvisi), 6, avvisi.size());
		assertEquals("Inserire la percentuale.", avvisi.get(5));

		List righe = prospetto.getListaQuadro(Quadro.ALLEGATO);
		assertEquals(2, righe.size());
		// Rows keep insertion order. "RM" comes from the "RM-ROMA" parameter, number "05" is
		// stored as "E5" and "12" as "E12", and the 30 typed for the flat rate is appended as
		// "(30%)".
		DatiAddizionaleClientiAgevolati forfait = (DatiAddizionaleClientiAgevolati) righe.get(0);
		assertEquals("RM", forfait.getProvincia());
		assertEquals("01234567890", forfait.getCodiceIdentificativoCliente());
		assertEquals("E5", forfait.getTipologiaUtilizzo());
		assertEquals("a forfait(30%)", forfait.getApplicazioneAgevolazione());
		assertEquals("01/02/2007", forfait.getDataInizio());
		DatiAddizionaleClientiAgevolati totale = (DatiAddizionaleClientiAgevolati) righe.get(1);
		assertEquals(ditta, totale.getCodiceIdentificativoCliente());
		assertEquals("E12", totale.getTipologiaUtilizzo());
		assertEquals("Totalmente non tassata (100%)", totale.getApplicazioneAgevolazione());
	}

	@Test
	public void modificaConDataErrataNonSalva() throws Exception {
		mostra(prospetto, quadro, parametri("RM-ROMA", null, null, null), dialogo -> {
			cliente(dialogo, "01234567890", "05", "Totalmente non tassata (100%)", null, "01/02/2007", "31/12/2007");
			seleziona(dialogo, 0);
			scrivi(dialogo, "jTextFieldDataInizio", "1/1/2007");
			clic(dialogo, "jButtonModifica");
			clic(dialogo, "jButtonConferma");
		});
		// The only notice is the one raised by Modifica for "1/1/2007", and the stored start date
		// is still 01/02/2007 after Conferma.
		assertEquals(String.valueOf(avvisi), 1, avvisi.size());
		DatiAddizionaleClientiAgevolati riga = (DatiAddizionaleClientiAgevolati) prospetto.getListaQuadro(Quadro.ALLEGATO).get(0);
		assertEquals("01/02/2007", riga.getDataInizio());
	}
}
