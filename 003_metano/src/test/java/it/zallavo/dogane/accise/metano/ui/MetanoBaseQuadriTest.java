/*
 * Opens quadri A to D the way a user does and checks both what the quadro dialog showed and the
 * rows stored in the declaration. Each test double-clicks the quadro list and answers the
 * intermediate dialog with a month, where 0 gives the annual view, then fills the quadro dialog.
 * Dialog actions are passed as Azione callbacks to apriQuadro or registered ahead with quando.
 * records, quadro and dettaglio read back the model, the quadro list and the detail list
 * afterwards. Some tests load rows straight into the declaration to check the annual sums.
 */
package it.zallavo.dogane.accise.metano.ui;

import static it.zallavo.dogane.accise.metano.ui.MetanoBaseSupporto.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.metano.model.MetanoAcquistatoDaSoggettiSenzaImpianti;
import it.zallavo.dogane.accise.metano.model.MetanoEstrattoVenduto;
import it.zallavo.dogane.accise.metano.model.MetanoIntrodottoInDepositiFiscali;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.metano.ui.tablemodel.MetanoEstrattoVendutoTM;
import it.zallavo.dogane.accise.metano.ui.tablemodel.MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM;
import it.zallavo.dogane.accise.ui.validation.Validator;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * I quadri A-D aperti dalla finestra (doppio clic, dialogo intermedio, mese) come li compila
 * l'utente: righe, controllo del codice accisa, totali, vista annuale e Conferma.
 */
public class MetanoBaseQuadriTest {

	private MetanoFrame frame;

	@Before
	public void prima() throws Exception {
		avvia();
		frame = avviaFinestra();
		// Every test starts with a filled frontespizio, because a double click with no accise code
		// opens no dialog.
		compilaFrontespizio(frame);
	}

	@After
	public void dopo() throws Exception {
		ferma();
		assertTrue(errori.toString(), errori.isEmpty());
	}

	/**
	 * Returns the rows the frame's declaration currently holds for one quadro, picked by its
	 * Quadro constant.
	 */
	private List records(int[] quadro) throws Exception {
		return prospetto(frame).getListaQuadro(quadro);
	}

	private Quadro quadro(final int indice) throws Exception {
		// Returns entry indice of the quadro list. The record checks show 0 is A, 1 is B, 2 is C
		// and 3 is D.
		return (Quadro) su(new Callable() {
			public Object call() throws Exception {
				return ((JList) campo(frame, "jListListaQuadri")).getModel().getElementAt(indice);
			}
		});
	}

	private String dettaglio() throws Exception {
		// Collects the detail list's entries as strings, so List.toString gives text such as
		// [Gennaio] for direct comparison.
		return String.valueOf(su(new Callable() {
			public Object call() throws Exception {
				JList lista = (JList) campo(frame, "jListDettaglioQuadri");
				List voci = new LinkedList();
				for (int i = 0; i < lista.getModel().getSize(); i++)
					voci.add(lista.getModel().getElementAt(i).toString());
				return voci;
			}
		}));
	}

	/**
	 * Builds one quadro A row. Rigo 0 carries the point address, rigo 9 is the month's total row
	 * with progressive 999, and any other rigo uses progressive 1. totale is naz plus propri; for
	 * example, riga(p, 2, 1, CODICE_FORNITORE_2, 5, 0) gives a February supplier row with totale
	 * 5.
	 */
	private static MetanoIntrodottoInDepositiFiscali riga(ProspettoConsumo prospetto, int mese, int rigo, String codiceNaz, int naz, int propri) {
		MetanoIntrodottoInDepositiFiscali record = MetanoIntrodottoInDepositiFiscali.getNewObject(prospetto);
		record.setMese(BigInteger.valueOf(mese));
		record.setTipoRigo(BigInteger.valueOf(rigo));
		record.setProgPuntoImmissione(BigInteger.valueOf(rigo == 9 ? 999 : 1));
		record.setCodiceAccisaFornitoreNazionale(codiceNaz);
		record.setMetanoFornitoreNazionale(BigInteger.valueOf(naz));
		record.setMetanoPropriPozzi(BigInteger.valueOf(propri));
		record.setTotale(BigInteger.valueOf(naz + propri));
		if (rigo == 0) {
			record.setComunePuntoImmissione("ANCONA");
			record.setProvinciaPuntoImmissione("AN");
			record.setIndirizzoPuntoImmissione("VIA PORTO 5");
		}
		return record;
	}

	@Test
	public void quadroAPuntoDiImmissioneRigheDiFornitoreETotali() throws Exception {
		final String[] totali = new String[3];
		// Registers answers for the two times the point dialog opens. The first sets province AN,
		// comune index 1 and an address for the new point. The second, for the jButtonModificaPI
		// click, only changes the address.
		quando(PuntiDiImmissioneIntermediateDialog.class, new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				scegli(dialogo, "jComboBoxProvincia", "AN");
				JComboBox comuni = (JComboBox) campo(dialogo, "jComboBoxComune");
				comuni.setSelectedIndex(1);
				scrivi(dialogo, "jTextFieldIndirizzo", "Via Porto 5");
				premiQui(dialogo.getContentPane(), "Conferma");
			}
		});
		quando(PuntiDiImmissioneIntermediateDialog.class, new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				scrivi(dialogo, "jTextFieldIndirizzo", "Piazza Garibaldi 12");
				premiQui(dialogo.getContentPane(), "Conferma");
			}
		});
		// Quadro 0 is A and month 1 is January. Nuovo opens the point dialog, which the first
		// registered action answers.
		apriQuadro(frame, 0, "1", new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				premiQui(dialogo.getContentPane(), "Nuovo");
				scrivi(dialogo, "jTextFieldMetanoProprio", "1000");
				scrivi(dialogo, "jTextFieldAltreFonti", "200");
				scrivi(dialogo, "jTextFieldCodAccisaNaz", CODICE_FORNITORE);
				scrivi(dialogo, "jTextFieldMetanoNaz", "300");
				scrivi(dialogo, "jTextFieldMetanoExtraUE", "50");
				// The first insert goes onto the point row: own wells 1000, other sources 200,
				// national supplier 300, extra-EU 50.
				premiQui(dialogo.getContentPane(), "Inserisci");
				scrivi(dialogo, "jTextFieldCodAccisaNaz", CODICE_FORNITORE_2);
				scrivi(dialogo, "jTextFieldMetanoNaz", "70");
				scrivi(dialogo, "jTextFieldCodAccisaUE", "fr12345");
				scrivi(dialogo, "jTextFieldMetanoUE", "30");
				// The second insert adds a supplier row with another national code and an EU
				// supplier typed in lower case.
				premiQui(dialogo.getContentPane(), "Inserisci");
				// Cambiare l'indirizzo del punto non ne perde le righe.
				((javax.swing.JButton) campo(dialogo, "jButtonModificaPI")).doClick(0);
				totali[0] = testo(dialogo, "jTextFieldTotTotale");
				totali[1] = testo(dialogo, "jTextFieldTotMetanoNaz");
				totali[2] = testo(dialogo, "jTextFieldTotMetanoUE");
				premiQui(dialogo.getContentPane(), "Conferma");
			}
		}, MetanoIntrodottoInDepositiFiscaliDialog.class);

		// The total is 1000 + 200 + 300 + 50 + 70 + 30 = 1650. National is 300 + 70 = 370, and EU
		// is only the second insert's 30.
		assertEquals("1650", totali[0]);
		assertEquals("370", totali[1]);
		assertEquals("30", totali[2]);
		List righe = records(Quadro.QUADRO_A);
		// The stored rows are the point row, one supplier row as rigo 1 of point 1, and the rigo 9
		// total row.
		assertEquals(3, righe.size());
		MetanoIntrodottoInDepositiFiscali punto = (MetanoIntrodottoInDepositiFiscali) righe.get(0);
		assertEquals("AN", punto.getProvinciaPuntoImmissione());
		// Address and code fields are stored upper-case. The address is the one from the second
		// dialog, so changing the point kept its rows.
		assertEquals("PIAZZA GARIBALDI 12", punto.getIndirizzoPuntoImmissione());
		assertEquals(BigInteger.valueOf(1000), punto.getMetanoPropriPozzi());
		MetanoIntrodottoInDepositiFiscali fornitore = (MetanoIntrodottoInDepositiFiscali) righe.get(1);
		assertEquals(BigInteger.ONE, fornitore.getTipoRigo());
		assertEquals(BigInteger.ONE, fornitore.getProgPuntoImmissione());
		assertEquals("FR12345", fornitore.getCodiceAccisaFornitoreUE());
		MetanoIntrodottoInDepositiFiscali totale = (MetanoIntrodottoInDepositiFiscali) righe.get(2);
		assertEquals(BigInteger.valueOf(9), totale.getTipoRigo());
		assertEquals(BigInteger.valueOf(1650), totale.getTotale());
		assertFalse(quadro(0).isEmpty());
		// January now appears in the detail list, and no message was shown.
		assertEquals("[Gennaio]", dettaglio());
		assertEquals("[]", tuttiIMessaggi());
	}

	@Test
	public void quadroAVistaAnnualeSommaIMesiPerFornitore() throws Exception {
		ProspettoConsumo prospetto = prospetto(frame);
		List righe = new LinkedList();
		// Month 1 has a point row with 10 national and 100 own, plus its total row. Month 2 has a
		// point row with 20 and 200, a second supplier with 5, and its total row.
		righe.add(riga(prospetto, 1, 0, CODICE_FORNITORE, 10, 100));
		righe.add(riga(prospetto, 1, 9, "", 10, 100));
		righe.add(riga(prospetto, 2, 0, CODICE_FORNITORE, 20, 200));
		righe.add(riga(prospetto, 2, 1, CODICE_FORNITORE_2, 5, 0));
		righe.add(riga(prospetto, 2, 9, "", 25, 200));
		prospetto.setListaQuadro(righe, Quadro.QUADRO_A);
		final Object[] visto = new Object[4];
		// Month 0 opens the annual view of quadro A.
		apriQuadro(frame, 0, "0", new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				visto[0] = testo(dialogo, "jTextFieldTotTotale");
				visto[1] = testo(dialogo, "jTextFieldTotMetanoNaz");
				JTable punti = (JTable) campo(dialogo, "jTablePuntiDiImmissione");
				visto[2] = Integer.valueOf(punti.getRowCount());
				visto[3] = ((MetanoIntrodottoInDepositiFiscaliPuntiImmissioneTM) punti.getModel()).getListForPunto(0);
				premiQui(dialogo.getContentPane(), "Chiudi");
			}
		}, MetanoIntrodottoInDepositiFiscaliDialog.class);

		// The annual total sums the rigo 0 and rigo 1 rows and leaves out the rigo 9 totals: 110 +
		// 220 + 5 = 335. National is 10 + 20 + 5 = 35.
		assertEquals("335", visto[0]);
		assertEquals("35", visto[1]);
		// Both months share one point, so the points table has a single row.
		assertEquals(Integer.valueOf(1), visto[2]);
		List aggregate = (List) visto[3];
		MetanoIntrodottoInDepositiFiscali punto = (MetanoIntrodottoInDepositiFiscali) aggregate.get(0);
		// The merged point row adds own wells 100 + 200 = 300 and has month 0.
		assertEquals(BigInteger.valueOf(300), punto.getMetanoPropriPozzi());
		assertEquals(BigInteger.ZERO, punto.getMese());
		BigInteger nazionale = BigInteger.ZERO;
		for (int i = 0; i < aggregate.size(); i++) {
			MetanoIntrodottoInDepositiFiscali riga = (MetanoIntrodottoInDepositiFiscali) aggregate.get(i);
			// The same supplier's rows across months merge into one, 10 + 20 = 30, instead of
			// staying as two rows.
			if (riga.getCodiceAccisaFornitoreNazionale().equals(CODICE_FORNITORE))
				assertEquals(BigInteger.valueOf(30), riga.getMetanoFornitoreNazionale());
			nazionale = nazionale.add(riga.getMetanoFornitoreNazionale());
		}
		// The national amounts of the aggregate list add up to exactly 35, so no total row is
		// mixed in.
		assertEquals(BigInteger.valueOf(35), nazionale);
	}

	@Test
	public void quadroBTipologiaCodiceAccisaETotale() throws Exception {
		final String[] totale = new String[1];
		apriQuadro(frame, 1, "1", new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				// La tipologia B (impiego proprio) non vuole il codice del destinatario.
				scegli(dialogo, "jComboBoxTipologiaEstrazione", "B");
				scrivi(dialogo, "jTextFieldMetriCubi", "100");
				premiQui(dialogo.getContentPane(), "Inserisci");
				// Tipologia A without a code gives the first message and inserts nothing.
				scegli(dialogo, "jComboBoxTipologiaEstrazione", "A");
				scrivi(dialogo, "jTextFieldMetriCubi", "50");
				premiQui(dialogo.getContentPane(), "Inserisci");
				// A code that fails validation gives the second message.
				scrivi(dialogo, "jTextFieldCodAccisa", "MIO00345A");
				premiQui(dialogo.getContentPane(), "Inserisci");
				scrivi(dialogo, "jTextFieldCodAccisa", CODICE_FORNITORE);
				// Only this insert, with a valid supplier code, adds the A row.
				premiQui(dialogo.getContentPane(), "Inserisci");
				totale[0] = testo(dialogo, "jTextFieldTotale");
				premiQui(dialogo.getContentPane(), "Conferma");
			}
		}, MetanoEstrattoVendutoDialog.class);

		assertEquals("[Il codice accisa per la tipologia di estrazione selezionata \u00e8 obbigatorio, "
				+ "Il codice accisa non \u00e8 valido]", tuttiIMessaggi());
		// 100 from B plus 50 from A.
		assertEquals("150", totale[0]);
		List righe = records(Quadro.QUADRO_B);
		assertEquals(3, righe.size());
		MetanoEstrattoVenduto b = (MetanoEstrattoVenduto) righe.get(0);
		MetanoEstrattoVenduto a = (MetanoEstrattoVenduto) righe.get(1);
		// The third row is the summary, rigo 9, carrying the total and the quadro letter.
		MetanoEstrattoVenduto riepilogo = (MetanoEstrattoVenduto) righe.get(2);
		assertEquals("B", b.getTipEstrazioneVendita());
		assertEquals("", b.getCodiceAcc());
		assertEquals(CODICE_FORNITORE, a.getCodiceAcc());
		assertEquals(BigInteger.valueOf(9), riepilogo.getTipoRigo());
		assertEquals(BigInteger.valueOf(150), riepilogo.getMetriCubi());
		assertEquals("B", riepilogo.getLetteraIdQuadro());
		assertFalse(quadro(1).isEmpty());
		assertEquals("[Gennaio]", dettaglio());
	}

	@Test
	public void quadroBVistaAnnualeSommaPerTipologiaECodice() throws Exception {
		ProspettoConsumo prospetto = prospetto(frame);
		List righe = new LinkedList();
		// Each entry is month, tipologia as a char literal, and cubic metres. The char becomes a
		// one-letter string again below, and only A rows get a supplier code.
		int[][] dati = {{1, 'B', 100}, {1, 'A', 50}, {2, 'A', 30}};
		for (int i = 0; i < dati.length; i++) {
			MetanoEstrattoVenduto record = MetanoEstrattoVenduto.getNewObject(prospetto);
			record.setTipoRecord(BigInteger.valueOf(15));
			record.setMese(BigInteger.valueOf(dati[i][0]));
			record.setTipEstrazioneVendita(String.valueOf((char) dati[i][1]));
			record.setCodiceAcc(dati[i][1] == 'A' ? CODICE_FORNITORE : "");
			record.setMetriCubi(BigInteger.valueOf(dati[i][2]));
			righe.add(record);
		}
		prospetto.setListaQuadro(righe, Quadro.QUADRO_B);
		final Object[] visto = new Object[3];
		apriQuadro(frame, 1, "0", new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				visto[0] = dialogo.getTitle();
				visto[1] = testo(dialogo, "jTextFieldTotale");
				visto[2] = ((MetanoEstrattoVendutoTM) ((JTable) campo(dialogo, "jTable")).getModel()).getRecords();
				premiQui(dialogo.getContentPane(), "Chiudi");
			}
		}, MetanoEstrattoVendutoDialog.class);

		assertEquals("Prospetto annuale del gas naturale movimentato", visto[0]);
		// Annual rows group by tipologia and code. B stays at 100, and the two A rows of the same
		// supplier become 50 + 30 = 80 with month 0, for a total of 180.
		assertEquals("180", visto[1]);
		List annuali = (List) visto[2];
		assertEquals(2, annuali.size());
		assertEquals(BigInteger.valueOf(100), ((MetanoEstrattoVenduto) annuali.get(0)).getMetriCubi());
		assertEquals(BigInteger.valueOf(80), ((MetanoEstrattoVenduto) annuali.get(1)).getMetriCubi());
		assertEquals(BigInteger.ZERO, ((MetanoEstrattoVenduto) annuali.get(1)).getMese());
	}

	@Test
	public void quadroDCodiceObbligatorioModificaETotale() throws Exception {
		final String[] totale = new String[1];
		apriQuadro(frame, 3, "2", new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				// In quadro D, unlike quadro B, tipologia B needs a code, hence the message.
				scegli(dialogo, "jComboBoxTipologiaEstrazione", "B");
				scrivi(dialogo, "jTextFieldMetriCubi", "80");
				premiQui(dialogo.getContentPane(), "Inserisci");
				scrivi(dialogo, "jTextFieldCodAccisa", CODICE_FORNITORE);
				premiQui(dialogo.getContentPane(), "Inserisci");
				((JTable) campo(dialogo, "jTable")).setRowSelectionInterval(0, 0);
				scrivi(dialogo, "jTextFieldMetriCubi", "90");
				// Row 0 was selected just before, so Modifica makes 90 replace the 80 just
				// inserted.
				premiQui(dialogo.getContentPane(), "Modifica");
				totale[0] = testo(dialogo, "jTextFieldTotale");
				premiQui(dialogo.getContentPane(), "Conferma");
			}
		}, MetanoEstrattoVendutoDialog.class);

		assertEquals("[Il codice accisa per la tipologia di estrazione selezionata \u00e8 obbigatorio]", tuttiIMessaggi());
		assertEquals("90", totale[0]);
		List righe = records(Quadro.QUADRO_D);
		assertEquals(2, righe.size());
		MetanoEstrattoVenduto venduto = (MetanoEstrattoVenduto) righe.get(0);
		// Quadro D rows carry record type 16, letter D and month 2 from the intermediate dialog.
		// The second row is the total.
		assertEquals(BigInteger.valueOf(16), venduto.getTipoRecord());
		assertEquals("D", venduto.getLetteraIdQuadro());
		assertEquals(BigInteger.valueOf(2), venduto.getMese());
		assertEquals(BigInteger.valueOf(90), venduto.getMetriCubi());
		assertEquals(BigInteger.valueOf(90), ((MetanoEstrattoVenduto) righe.get(1)).getMetriCubi());
		assertFalse(quadro(3).isEmpty());
	}

	@Test
	public void quadroCRigheDiFornitoreETotali() throws Exception {
		final String[] totali = new String[4];
		apriQuadro(frame, 2, "2", new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				// First insert: own wells 500, national 100, extra-EU 40 from DZ.
				scrivi(dialogo, "jTextFieldMetanoProprio", "500");
				scrivi(dialogo, "jTextFieldCodAccisaNaz", CODICE_FORNITORE);
				scrivi(dialogo, "jTextFieldMetanoNaz", "100");
				scrivi(dialogo, "jTextFieldStatoEstero", "DZ");
				scrivi(dialogo, "jTextFieldMetanoExtraUE", "40");
				premiQui(dialogo.getContentPane(), "Inserisci");
				// Second insert: another national supplier with 60.
				scrivi(dialogo, "jTextFieldCodAccisaNaz", CODICE_FORNITORE_2);
				scrivi(dialogo, "jTextFieldMetanoNaz", "60");
				premiQui(dialogo.getContentPane(), "Inserisci");
				totali[0] = testo(dialogo, "jTextFieldTotMetanoProprio");
				totali[1] = testo(dialogo, "jTextFieldTotMetanoNaz");
				totali[2] = testo(dialogo, "jTextFieldTotMetanoExtraUE");
				totali[3] = testo(dialogo, "jTextFieldTotTotale");
				premiQui(dialogo.getContentPane(), "Conferma");
			}
		}, MetanoAcquistatoDaSoggettiSenzaImpiantiDialog.class);

		// Own 500, national 100 + 60 = 160, extra-EU 40, so the total is 500 + 160 + 40 = 700.
		assertEquals("[500, 160, 40, 700]", java.util.Arrays.asList(totali).toString());
		List righe = records(Quadro.QUADRO_C);
		assertEquals(3, righe.size());
		MetanoAcquistatoDaSoggettiSenzaImpianti primo = (MetanoAcquistatoDaSoggettiSenzaImpianti) righe.get(0);
		MetanoAcquistatoDaSoggettiSenzaImpianti secondo = (MetanoAcquistatoDaSoggettiSenzaImpianti) righe.get(1);
		// The first row is rigo 0, the next rigo 1, then the rigo 9 total.
		assertEquals(BigInteger.ZERO, primo.getTipoRigo());
		assertEquals("DZ", primo.getStatoEsteroMetanoFornitoreExtraUE());
		assertEquals(BigInteger.ONE, secondo.getTipoRigo());
		assertEquals(CODICE_FORNITORE_2, secondo.getCodiceAccisaFornitoreNazionale());
		assertEquals(BigInteger.valueOf(9), ((MetanoAcquistatoDaSoggettiSenzaImpianti) righe.get(2)).getTipoRigo());
		assertFalse(quadro(2).isEmpty());
		// Month 2 opened February.
		assertEquals("[Febbraio]", dettaglio());
	}

	@Test
	public void quadroCVistaAnnualeSenzaMesiSiApreVuota() throws Exception {
		// Starts at -1 so the assertion fails if the action never ran.
		final int[] righe = new int[] {-1};
		apriQuadro(frame, 2, "0", new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				righe[0] = ((JTable) campo(dialogo, "jTableDettaglio")).getRowCount();
				premiQui(dialogo.getContentPane(), "Chiudi");
			}
		}, MetanoAcquistatoDaSoggettiSenzaImpiantiDialog.class);

		assertEquals(0, righe[0]);
		assertEquals("[]", tuttiIMessaggi());
	}

	@Test
	public void ilCodiceAccisaDelGasNaturale() {
		assertTrue(Validator.isCodiceDittaForMetano(CODICE));
		assertTrue(Validator.isCodiceDittaForMetano(CODICE_FORNITORE));
		// Carattere di controllo sbagliato, prodotto diverso dal gas (terzo carattere), lunghezza,
		// minuscole.
		assertFalse(Validator.isCodiceDittaForMetano("RMO00012A"));
		// RME00012Z passes the general code check but not the gas one.
		assertTrue(Validator.isCodiceDitta("RME00012Z"));
		assertFalse(Validator.isCodiceDittaForMetano("RME00012Z"));
		assertFalse(Validator.isCodiceDittaForMetano("RMO0012J"));
		assertFalse(Validator.isCodiceDittaForMetano("rmo00012j"));
	}

	@Test
	public void quadroCCodiceNazionaleErratoNonInserisce() throws Exception {
		final int[] righe = new int[1];
		apriQuadro(frame, 2, "2", new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				scrivi(dialogo, "jTextFieldMetanoProprio", "500");
				// This supplier code fails validation, so Inserisci adds nothing.
				scrivi(dialogo, "jTextFieldCodAccisaNaz", "MIO00345A");
				scrivi(dialogo, "jTextFieldMetanoNaz", "100");
				premiQui(dialogo.getContentPane(), "Inserisci");
				righe[0] = ((JTable) campo(dialogo, "jTableDettaglio")).getRowCount();
				premiQui(dialogo.getContentPane(), "Chiudi");
			}
		}, MetanoAcquistatoDaSoggettiSenzaImpiantiDialog.class);
		assertEquals("[Il codice accisa non \u00e8 valido]", tuttiIMessaggi());
		// The table stayed empty, and only the invalid-code message appeared.
		assertEquals(0, righe[0]);
	}

	@Test
	public void quadroCVistaAnnualeUnaRigaConLeSomme() throws Exception {
		// Month 1 gets own wells 500 only.
		apriQuadro(frame, 2, "1", new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				scrivi(dialogo, "jTextFieldMetanoProprio", "500");
				premiQui(dialogo.getContentPane(), "Inserisci");
				premiQui(dialogo.getContentPane(), "Conferma");
			}
		}, MetanoAcquistatoDaSoggettiSenzaImpiantiDialog.class);
		// Month 2 gets a national supplier with 100 only.
		apriQuadro(frame, 2, "2", new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				scrivi(dialogo, "jTextFieldCodAccisaNaz", CODICE_FORNITORE);
				scrivi(dialogo, "jTextFieldMetanoNaz", "100");
				premiQui(dialogo.getContentPane(), "Inserisci");
				premiQui(dialogo.getContentPane(), "Conferma");
			}
		}, MetanoAcquistatoDaSoggettiSenzaImpiantiDialog.class);
		final List annuali = new LinkedList();
		apriQuadro(frame, 2, "0", new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				JTable tabella = (JTable) campo(dialogo, "jTableDettaglio");
				// Reads columns 0, 1, 2 and 7, which the expected string shows as own wells,
				// supplier code, national amount and row total.
				for (int i = 0; i < tabella.getRowCount(); i++)
					annuali.add(tabella.getModel().getValueAt(i, 0) + "/" + tabella.getModel().getValueAt(i, 1)
							+ "/" + tabella.getModel().getValueAt(i, 2) + "/" + tabella.getModel().getValueAt(i, 7));
				premiQui(dialogo.getContentPane(), "Conferma");
			}
		}, MetanoAcquistatoDaSoggettiSenzaImpiantiDialog.class);

		// The two months fold into one annual row: 500, the supplier, 100, and a total of 600.
		assertEquals("[500/" + CODICE_FORNITORE + "/100/600]", annuali.toString());
		assertFalse(quadro(2).isEmpty());
		int annuale = 0;
		for (int i = 0; i < records(Quadro.QUADRO_C).size(); i++)
			if (((MetanoAcquistatoDaSoggettiSenzaImpianti) records(Quadro.QUADRO_C).get(i)).getMese().signum() == 0)
				annuale++;
		// Conferma in the annual view stored rows with month 0, and exactly two of them are
		// expected.
		assertEquals(2, annuale);
		assertEquals("[]", tuttiIMessaggi());
	}
}
