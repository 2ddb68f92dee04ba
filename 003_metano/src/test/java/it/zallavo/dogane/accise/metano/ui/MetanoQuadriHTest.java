/*
 * Drives the Quadro H dialog through the same helpers the main window uses, then checks the rows
 * saved into a fresh ProspettoConsumo. Each test runs its GUI steps in a lambda passed to mostra
 * and copies field texts into a local array. Only after the dialog closes does it assert on those
 * texts and on the saved rows. Rows are found by use number and record progressive, where
 * progressive 999 is the per-use total row.
 */
package it.zallavo.dogane.accise.metano.ui;

import static it.zallavo.dogane.accise.metano.ui.MetanoQuadriSupporto.*;
import static org.junit.Assert.assertEquals;

import it.zallavo.dogane.accise.metano.model.MetanoRettificheFatturazione;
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
 * Quadro H: importo = aliquota x quantita', debito/credito, righe figlie e totali.
 */
public class MetanoQuadriHTest {

	/**
	 * JUnit makes a new instance for each test method, so each test starts from an empty prospetto
	 * that nuovoProspetto has already given a header.
	 */
	private final ProspettoConsumo prospetto = nuovoProspetto();
	private final Quadro quadro = quadro(Quadro.QUADRO_H, "Quadro H");

	/**
	 * Fills one row the way a user would. The import field is read right after this call without
	 * any button, so its value depends on the focus-lost listeners that lascia fires on each
	 * field.
	 */
	private void riga(JDialog dialogo, String quantita, String aliquota, String segno) throws Exception {
		scrivi(dialogo, "jTxtQuantita", quantita);
		lascia(dialogo, "jTxtQuantita");
		scrivi(dialogo, "jTxtAliquota", aliquota);
		lascia(dialogo, "jTxtAliquota");
		((JComboBox) campo(dialogo, "jCbSegno")).setSelectedItem(segno);
	}

	/**
	 * Linear search over the saved rows; returns null when no row has that use and progressive, so
	 * an assertion on the result then fails with a NullPointerException.
	 */
	private static MetanoRettificheFatturazione cerca(List righe, int uso, int progressivo) {
		for (Iterator it = righe.iterator(); it.hasNext();) {
			MetanoRettificheFatturazione riga = (MetanoRettificheFatturazione) it.next();
			if (riga.getProgIdentificativoUso().intValue() == uso && riga.getProgRecordUso().intValue() == progressivo)
				return riga;
		}
		return null;
	}

	@Test
	public void importiRigheFiglieETotali() throws Exception {
		// The lambda can only capture effectively final locals, so the texts read inside the
		// dialog are passed out through this array.
		final String[] calcolati = new String[5];
		mostra(prospetto, quadro, parametri("TO-TORINO", null, null, null), dialogo -> {
			seleziona(dialogo, 0);
			// 1000 x 0.012498 = 12.498, which the test expects shown as 12.50.
			riga(dialogo, "1000", "0.012498", "DEBITO");
			calcolati[0] = testo(dialogo, "jTxtImporto");
			clic(dialogo, "jBtImposta");
			// riga figlia a credito dello stesso uso
			riga(dialogo, "200", "0.012498", "CREDITO");
			clic(dialogo, "jButtonInserisci");
			assertEquals(12, tabella(dialogo).getRowCount());
			// uso 2, ora alla riga 2
			seleziona(dialogo, 2);
			riga(dialogo, "100", "0.0463", "DEBITO");
			clic(dialogo, "jBtImposta");
			// uso 8, totale accisa per combustione
			seleziona(dialogo, 8);
			// The use 8 row is expected to sum both the quantities (1000+200+100 = 1300) and the
			// rates (0.012498+0.012498+0.0463 = 0.071296). Its import is the signed sum
			// 12.50-2.50+4.63 = 14.63.
			calcolati[1] = testo(dialogo, "jTxtQuantita");
			calcolati[2] = testo(dialogo, "jTxtAliquota");
			calcolati[3] = testo(dialogo, "jTxtImporto");
			calcolati[4] = testo(dialogo, "jTxtTotale");
			clic(dialogo, "jBtImposta");
			clic(dialogo, "jBtConferma");
		});
		assertEquals("12.50", calcolati[0]);
		assertEquals("1300", calcolati[1]);
		assertEquals("0.071296", calcolati[2]);
		assertEquals("14.63", calcolati[3]);
		assertEquals("14.63", calcolati[4]);

		List righe = prospetto.getListaQuadro(Quadro.QUADRO_H);
		// Six rows: use 1 with progressives 1, 2 and 999; use 2 with one row and 999; use 8 with
		// 999.
		assertEquals(6, righe.size());
		MetanoRettificheFatturazione padre = cerca(righe, 1, 1);
		// compareTo is used because BigDecimal.equals also compares scale, so 12.50 and 12.5 would
		// differ.
		assertEquals(0, new BigDecimal("12.50").compareTo(padre.getImportoEuro()));
		assertEquals(BigInteger.valueOf(1000), padre.getQuantita());
		assertEquals("H", padre.getLetteraIdentificativa());
		assertEquals("TO", padre.getProvincia());
		MetanoRettificheFatturazione figlio = cerca(righe, 1, 2);
		assertEquals(0, new BigDecimal("-2.50").compareTo(figlio.getImportoEuro()));
		assertEquals("-", figlio.getSegno());
		// Use total 999 is the signed sum of its rows: 12.50 - 2.50 = 10.00.
		assertEquals(0, new BigDecimal("10.00").compareTo(cerca(righe, 1, 999).getImportoEuro()));
		assertEquals(0, new BigDecimal("4.63").compareTo(cerca(righe, 2, 999).getImportoEuro()));
		assertEquals(0, new BigDecimal("14.63").compareTo(cerca(righe, 8, 999).getImportoEuro()));
	}

	@Test
	public void modificaDelSoloSegnoTieneGliImporti() throws Exception {
		final String[] campi = new String[3];
		mostra(prospetto, quadro, parametri("TO-TORINO", null, null, null), dialogo -> {
			seleziona(dialogo, 0);
			riga(dialogo, "1000", "0.012498", "DEBITO");
			clic(dialogo, "jBtImposta");
			// Selecting another row and then row 0 again makes the dialog reload the stored row
			// into the fields, which is what the captured texts check.
			seleziona(dialogo, 1);
			seleziona(dialogo, 0);
			campi[0] = testo(dialogo, "jTxtQuantita");
			campi[1] = testo(dialogo, "jTxtAliquota");
			campi[2] = testo(dialogo, "jTxtImporto");
			((JComboBox) campo(dialogo, "jCbSegno")).setSelectedItem("CREDITO");
			clic(dialogo, "jBtImposta");
			clic(dialogo, "jBtConferma");
		});
		assertEquals("1000", campi[0]);
		assertEquals("0.012498", campi[1]);
		assertEquals("12.50", campi[2]);
		List righe = prospetto.getListaQuadro(Quadro.QUADRO_H);
		MetanoRettificheFatturazione riga = cerca(righe, 1, 1);
		assertEquals(BigInteger.valueOf(1000), riga.getQuantita());
		// Changing only the sign keeps quantity and rate and flips the import and the use total to
		// -12.50.
		assertEquals(0, new BigDecimal("-12.50").compareTo(riga.getImportoEuro()));
		assertEquals(0, new BigDecimal("-12.50").compareTo(cerca(righe, 1, 999).getImportoEuro()));
	}

	@Test
	public void eliminaERiaggiungiUnaRigaFiglia() throws Exception {
		mostra(prospetto, quadro, parametri("TO-TORINO", null, null, null), dialogo -> {
			seleziona(dialogo, 0);
			riga(dialogo, "1000", "0.012498", "DEBITO");
			clic(dialogo, "jBtImposta");
			riga(dialogo, "200", "0.012498", "CREDITO");
			clic(dialogo, "jButtonInserisci");
			riga(dialogo, "300", "0.012498", "CREDITO");
			clic(dialogo, "jButtonInserisci");
			// via la prima figlia, poi una nuova
			seleziona(dialogo, 1);
			clic(dialogo, "jBtElimina");
			seleziona(dialogo, 0);
			riga(dialogo, "100", "0.012498", "DEBITO");
			clic(dialogo, "jButtonInserisci");
			clic(dialogo, "jBtConferma");
		});
		List righe = prospetto.getListaQuadro(Quadro.QUADRO_H);
		StringBuilder progressivi = new StringBuilder();
		for (Iterator it = righe.iterator(); it.hasNext();) {
			MetanoRettificheFatturazione riga = (MetanoRettificheFatturazione) it.next();
			if (riga.getProgIdentificativoUso().intValue() == 1)
				progressivi.append(riga.getProgRecordUso()).append(' ');
		}
		// After the delete, progressives of use 1 are renumbered without gaps: the 300 child moves
		// from 3 to 2 and the new 100 row takes 3.
		assertEquals("1 2 3 999 ", progressivi.toString());
		assertEquals(BigInteger.valueOf(300), cerca(righe, 1, 2).getQuantita());
		assertEquals(BigInteger.valueOf(100), cerca(righe, 1, 3).getQuantita());
	}
}
