/*
 * Tests quadro E through its dialog for one province and month. The dialog shows sixteen fixed
 * rows, a quantity set on a row keeps its sign, and the last row shows the sum of the others. Only
 * rows given a quantity become records, and confirming the same month again replaces them instead
 * of adding new ones. Opening the month "0-Annuale" shows, in a fourth column, the sum of the
 * province's monthly values for each row, and confirming it stores sixteen annual records.
 */
package it.zallavo.dogane.accise.metano.ui;

import static it.zallavo.dogane.accise.metano.ui.MetanoQuadriSupporto.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.metano.model.MetanoFatturatoImpiegatoSenzaPagAccisa;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;

import java.math.BigInteger;
import java.util.List;

import javax.swing.JTable;

import org.junit.Test;

/**
 * Quadro E: righe fisse per provincia e mese, quantita' con segno, totale e prospetto annuale.
 */
public class MetanoQuadriETest {

	private final ProspettoConsumo prospetto = nuovoProspetto();
	private final Quadro quadro = quadro(Quadro.QUADRO_E, "Quadro E");

	/**
	 * Follows the user's order: select the row, type the quantity, then press Imposta.
	 */
	private void imposta(javax.swing.JDialog dialogo, int riga, String quantita) throws Exception {
		seleziona(dialogo, riga);
		scrivi(dialogo, "jTextFieldQuantita", quantita);
		clic(dialogo, "jButtonImposta");
	}

	@Test
	public void righeDelMeseConSegnoETotale() throws Exception {
		// A one-slot array lets the lambda hand the total back for the assertion made after the
		// dialog closes.
		final String[] totale = new String[1];
		mostra(prospetto, quadro, parametri("RM-ROMA", "3-Marzo", null, null), dialogo -> {
			assertEquals(16, tabella(dialogo).getRowCount());
			imposta(dialogo, 0, "1200");
			imposta(dialogo, 10, "-300");
			// Row 15 is the total: 1200 + (-300) = 900.
			seleziona(dialogo, 15);
			totale[0] = testo(dialogo, "jTextFieldQuantita");
			clic(dialogo, "jButtonConferma");
		});
		assertEquals("900", totale[0]);

		// Only table rows 0 and 10 got quantities, so there are two records. progIdRigo is the row
		// index plus one (0 gives 1, 10 gives 11), and "3-Marzo" gives month 3.
		List righe = prospetto.getListaQuadro(Quadro.QUADRO_E);
		assertEquals(2, righe.size());
		MetanoFatturatoImpiegatoSenzaPagAccisa prima = (MetanoFatturatoImpiegatoSenzaPagAccisa) righe.get(0);
		MetanoFatturatoImpiegatoSenzaPagAccisa seconda = (MetanoFatturatoImpiegatoSenzaPagAccisa) righe.get(1);
		assertEquals("RM", prima.getProvincia());
		assertEquals(BigInteger.valueOf(3), prima.getMese());
		assertEquals("E", prima.getLetteraIdQuadro());
		assertEquals(BigInteger.valueOf(1), prima.getProgIdRigo());
		assertEquals(BigInteger.valueOf(1200), prima.getQuantita());
		assertEquals(BigInteger.valueOf(11), seconda.getProgIdRigo());
		assertEquals(BigInteger.valueOf(-300), seconda.getQuantita());
		assertEquals("-", seconda.getSegno());
		assertTrue(!quadro.isEmpty());

		// Riaperto, il mese mostra i valori salvati e una nuova conferma non li duplica.
		mostra(prospetto, quadro, parametri("RM-ROMA", "3-Marzo", null, null), dialogo -> {
			// Column 2 of the reopened dialog shows the saved value. Changing it to -350 and
			// confirming keeps the record count at two.
			assertEquals("-300", String.valueOf(tabella(dialogo).getValueAt(10, 2)));
			imposta(dialogo, 10, "-350");
			clic(dialogo, "jButtonConferma");
		});
		assertEquals(2, prospetto.getListaQuadro(Quadro.QUADRO_E).size());
	}

	@Test
	public void ilProspettoAnnualeSommaIMesiDellaProvincia() throws Exception {
		// Worked example: RM January has row 0 = 1000 and row 6 = 40, RM February has row 0 =
		// -250, and MI January has 5, which must not count for RM.
		mostra(prospetto, quadro, parametri("RM-ROMA", "1-Gennaio", null, null), dialogo -> {
			imposta(dialogo, 0, "1000");
			imposta(dialogo, 6, "40");
			clic(dialogo, "jButtonConferma");
		});
		mostra(prospetto, quadro, parametri("RM-ROMA", "2-Febbraio", null, null), dialogo -> {
			imposta(dialogo, 0, "-250");
			clic(dialogo, "jButtonConferma");
		});
		mostra(prospetto, quadro, parametri("MI-MILANO", "1-Gennaio", null, null), dialogo -> {
			imposta(dialogo, 0, "5");
			clic(dialogo, "jButtonConferma");
		});

		// The RM annual view gives row 0 = 1000 - 250 = 750 and row 6 = 40, and row 1, never set,
		// shows 0.
		mostra(prospetto, quadro, parametri("RM-ROMA", "0-Annuale", null, null), dialogo -> {
			JTable tabella = tabella(dialogo);
			assertEquals(4, tabella.getColumnCount());
			assertEquals("750", String.valueOf(tabella.getValueAt(0, 3)));
			assertEquals("40", String.valueOf(tabella.getValueAt(6, 3)));
			assertEquals("0", String.valueOf(tabella.getValueAt(1, 3)));
			seleziona(dialogo, 0);
			// The annual view also takes a number of users for the selected row.
			scrivi(dialogo, "jTextFieldNumeroUtenze", "12");
			scrivi(dialogo, "jTextFieldQuantita", "750");
			clic(dialogo, "jButtonImposta");
			clic(dialogo, "jButtonConferma");
		});

		// Month 0 picks the annual records, one for each of the sixteen rows, including rows whose
		// sum is zero.
		List annuali = Quadro.getListaRecordPerMese(prospetto.getListaQuadro(Quadro.QUADRO_E), 0);
		assertEquals(16, annuali.size());
		MetanoFatturatoImpiegatoSenzaPagAccisa prima = (MetanoFatturatoImpiegatoSenzaPagAccisa) annuali.get(0);
		assertEquals("RM", prima.getProvincia());
		assertEquals(BigInteger.valueOf(12), prima.getNumUtenze());
		assertEquals(BigInteger.valueOf(750), prima.getQuantita());
	}
}
