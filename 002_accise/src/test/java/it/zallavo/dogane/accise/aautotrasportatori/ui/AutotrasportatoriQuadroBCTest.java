/*
 * Drives quadro B and quadro C of a new declaration frame through their real dialogs, opened by
 * double-clicking the last two entries of the quadri list. Each test first queues robot steps with
 * passo, where each step runs only once a modal dialog of the named class is on top. It then calls
 * run with the double click, which answers every message box and keeps its text in robot.messaggi,
 * cleared at the start of each run. Confirmed records land in the frame's ProspettoConsumo, where
 * quadroB also writes a record directly so quadro C can be tried without the B dialog.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui;

import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.campo;
import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.chiudi;
import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.clic;
import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.dialogo;
import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.doppioClic;
import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.nuovoFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroB;
import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroC;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoConsumo;
import it.zallavo.dogane.accise.aautotrasportatori.ui.quadri.Quadro;
import it.zallavo.dogane.accise.ui.validation.Validator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Quadro B (both tank types) and quadro C, opened by a double click in the quadri list; C opens
 * only when B holds litres and its fuel was not used for the quadro A vehicles alone.
 */
public class AutotrasportatoriQuadroBCTest {

	/**
	 * Text shown whenever quadro C is refused, both when there is no quadro B and when B's fuel
	 * went to quadro A vehicles only.
	 */
	static final String MESSAGGIO_C = "Per selezionare il Quadro C, inserire il Quadro B e scegliere NO (Autoveicoli solo Quadro A)";

	private AutotrasportatoriFrame frame;

	/**
	 * One robot per test instance; JUnit builds a new instance for each test, so queued steps and
	 * answers never carry over.
	 */
	private AutotrasportatoriTestSupport robot = new AutotrasportatoriTestSupport();

	private int indiceB;

	@Before
	public void setUp() throws Exception {
		frame = nuovoFrame();
		// Quadro B is the second-to-last list entry and quadro C the last: with N entries B is at
		// N-2 and C at N-1, reached as indiceB and indiceB + 1.
		indiceB = ((JList) campo(frame, "jListListaQuadri")).getModel().getSize() - 2;
	}

	@After
	public void tearDown() throws Exception {
		// Runs after every test, passed or failed, so the frame from setUp is always closed.
		chiudi(frame);
	}

	private ProspettoConsumo prospetto() {
		return (ProspettoConsumo) campo(frame, "prospettoConsumo");
	}

	private Quadro quadro(int i) {
		return (Quadro) ((JList) campo(frame, "jListListaQuadri")).getModel().getElementAt(i);
	}

	/** A valid codice ditta: letters, digit, five digits, check letter. */
	static String codiceDitta(String inizio) {
		// Appends each letter from A to Z to the prefix and returns the first result
		// Validator.isCodiceDitta accepts, so no check letter is hard-coded; the AssertionError
		// carrying the prefix means no letter passed.
		for (char c = 'A'; c <= 'Z'; c++) {
			if (Validator.isCodiceDitta(inizio + c)) {
				return inizio + c;
			}
		}
		throw new AssertionError(inizio);
	}

	private static AutotrasportatoriQuadroBNewDialog dialogoB() {
		return (AutotrasportatoriQuadroBNewDialog) dialogo(AutotrasportatoriQuadroBNewDialog.class);
	}

	private static void testo(String campo, String valore) {
		((JTextField) campo(dialogoB(), campo)).setText(valore);
	}

	private static void scegli(String campo, int indice) {
		((JComboBox) campo(dialogoB(), campo)).setSelectedIndex(indice);
	}

	@Test
	public void quadroBSerbatoiSuperioreEInferioreConfermati() throws Exception {
		final String ditta = codiceDitta("TO012345");
		final Class b = AutotrasportatoriQuadroBNewDialog.class;
		robot.passo(b, () -> clic(dialogoB(), "jRadioButtonSuperiore"))
				.passo(b, () -> {
					// Ending in the digit 0, unlike codiceDitta's result, this code draws Codice
					// Ditta errato.; the next step changes only the code, so it relies on the
					// other fields keeping their text after the refusal.
					testo("jTextCodDitta", "TO0123450");
					testo("jTextNumFatture", "3");
					testo("jTextTotLitri", "4000");
					testo("jTextTotImporto", "5000.50");
					clic(dialogoB(), "jButtonInserisci");
				})
				.passo(b, () -> {
					testo("jTextCodDitta", ditta);
					clic(dialogoB(), "jButtonInserisci");
				})
				.passo(b, () -> clic(dialogoB(), "jButtonConferma"))
				.passo(b, () -> clic(dialogoB(), "jRadioButtonGasolioUtilizzatoNo"))
				.passo(b, () -> clic(dialogoB(), "jButtonConferma"))
				.passo(b, () -> clic(dialogoB(), "jRadioButtonInferiore"))
				.passo(b, () -> {
					scegli("jComboBoxInferioreProvincia", 0);
					scegli("jComboBoxInferioreComune", 0);
					testo("jTextIndirizzo", "VIA ROMA 1");
					// A capacity of 12 draws the message that storage is over 10 mc; the next step
					// retries with 8.5, which is accepted and read back from the record.
					testo("jTextCapStoccaggio", "12");
					testo("jTextNumFattureInf", "2");
					testo("jTextTotLitriInf", "3000");
					testo("jTextTotImportoInf", "3500.25");
					clic(dialogoB(), "jButtonInserisci");
				})
				.passo(b, () -> {
					testo("jTextCapStoccaggio", "8.5");
					clic(dialogoB(), "jButtonInserisci");
				})
				.passo(b, () -> clic(dialogoB(), "jButtonConferma"))
				.passo(b, () -> clic(dialogoB(), "jButtonChiudi"));
		// The queued steps run as the B dialog comes up; run returns once the double-click handler
		// has ended.
		robot.run(() -> doppioClic(frame, indiceB));

		assertEquals("Codice Ditta errato.", robot.messaggi.get(0));
		assertEquals("Indicare se gasolio utilizzato per il rifornimento dei soli autoveicoli del Quadro A.",
				robot.messaggi.get(1));
		assertTrue(robot.messaggi.get(2), robot.messaggi.get(2).startsWith("La  selezione effettuata di Gasolio"));
		assertEquals("La capacità di stoccaggio è superiore ai 10 mc.", robot.messaggi.get(3));
		// Exactly four messages, so the valid inserts, the lower-tank confirm and Chiudi raise
		// none.
		assertEquals(4, robot.messaggi.size());

		// Records come in insertion order: the upper tank first with tipo A, the lower tank second
		// with tipo B.
		List lista = prospetto().getListaQuadro(Quadro.QUADRO_B);
		assertEquals(2, lista.size());
		AutotrasportatoriQuadroB sup = (AutotrasportatoriQuadroB) lista.get(0);
		AutotrasportatoriQuadroB inf = (AutotrasportatoriQuadroB) lista.get(1);
		assertEquals("A", sup.getTipoSerbatoio());
		assertEquals(ditta, sup.getSuperioreCodiceDitta());
		assertEquals(BigInteger.valueOf(4000), sup.getSuperioreTotaleLitri());
		assertEquals(new BigDecimal("5000.50"), sup.getSuperioreTotaleImporto());
		assertEquals("B", inf.getTipoSerbatoio());
		assertEquals("VIA ROMA 1", inf.getInferioreIndirizzoUbicazioneImpianto());
		assertEquals(new BigDecimal("8.5"), inf.getInferioreCapacitaStoccaggioSerbatoio());
		assertEquals(BigInteger.valueOf(3000), inf.getInferioreTotaleLitri());
		// The single No, given while the upper tank was selected, also ends up on the lower-tank
		// record.
		assertEquals("N", sup.getGasolioUtilizzatoRifornimAutovQuadroA());
		assertEquals("N", inf.getGasolioUtilizzatoRifornimAutovQuadroA());
		assertFalse(quadro(indiceB).isEmpty());
	}

	/**
	 * Replaces quadro B with one upper-tank record of 100 litres whose fuel flag comes from the
	 * argument, giving C's precondition without the B dialog.
	 */
	private void quadroB(boolean gasolioSoloQuadroA) {
		AutotrasportatoriQuadroB record = AutotrasportatoriQuadroB.getNewObject(prospetto());
		record.setTipoRecord(BigInteger.valueOf(20));
		record.setTipoSerbatoio("A");
		record.setSuperioreCodiceDitta(codiceDitta("TO012345"));
		record.setSuperioreNumeroFatture(BigInteger.ONE);
		record.setSuperioreTotaleLitri(BigInteger.valueOf(100));
		record.setSuperioreTotaleImporto(new BigDecimal("120.00"));
		record.setGasolioUtilizzatoRifornimAutovQuadroA(gasolioSoloQuadroA);
		List lista = new ArrayList();
		lista.add(record);
		prospetto().setListaQuadro(lista, Quadro.QUADRO_B);
	}

	@Test
	public void quadroCRifiutatoSenzaQuadroBOConGasolioSoloPerQuadroA() throws Exception {
		robot.run(() -> doppioClic(frame, indiceB + 1));
		assertEquals(1, robot.messaggi.size());
		assertEquals(MESSAGGIO_C, robot.messaggi.get(0));

		quadroB(true);
		// B now holds litres but its fuel was for quadro A vehicles only, so C is still refused
		// and no C record is made.
		robot.run(() -> doppioClic(frame, indiceB + 1));
		assertEquals(MESSAGGIO_C, robot.messaggi.get(0));
		assertEquals(0, prospetto().getListaQuadro(Quadro.QUADRO_C).size());
	}

	@Test
	public void quadroCCompilatoEBloccaIlSiDelQuadroB() throws Exception {
		quadroB(false);
		final Class c = AutotrasportatoriQuadroCDialog.class;
		robot.passo(c, () -> {
			Object d = dialogo(c);
			((JTextField) campo(d, "jTextFieldTarga")).setText("ZZ111ZZ");
			((JTextField) campo(d, "jTextFieldTipoAutoveicolo")).setText("FURGONE");
			clic(d, "jButtonInserisci");
		}).passo(c, () -> clic(dialogo(c), "jButtonConferma"));
		robot.run(() -> doppioClic(frame, indiceB + 1));
		// Not a single message box, so the insert and the confirm both passed validation.
		assertEquals(0, robot.messaggi.size());
		List listaC = prospetto().getListaQuadro(Quadro.QUADRO_C);
		assertEquals(1, listaC.size());
		AutotrasportatoriQuadroC r = (AutotrasportatoriQuadroC) listaC.get(0);
		assertEquals("ZZ111ZZ", r.getTarga());
		// The possession start and end values are filled without the test typing them.
		assertEquals(BigInteger.valueOf(101), r.getDataInizioPossesso());
		assertEquals(BigInteger.valueOf(3112), r.getDataFinePossesso());

		// with quadro C filled, quadro B cannot say its fuel went to quadro A vehicles only
		final Class b = AutotrasportatoriQuadroBNewDialog.class;
		// Choosing Si and confirming draws the refusal; the next step switches to No and confirms,
		// then Chiudi closes the dialog.
		robot.passo(b, () -> clic(dialogoB(), "jRadioButtonSuperiore"))
				.passo(b, () -> clic(dialogoB(), "jRadioButtonGasolioUtilizzatoSi"))
				.passo(b, () -> clic(dialogoB(), "jButtonConferma"))
				.passo(b, () -> {
					clic(dialogoB(), "jRadioButtonGasolioUtilizzatoNo");
					clic(dialogoB(), "jButtonConferma");
				})
				.passo(b, () -> clic(dialogoB(), "jButtonChiudi"));
		robot.run(() -> doppioClic(frame, indiceB));
		assertTrue(robot.messaggi.contains("Non è possibile selezionare SI poichè risulta compilato il quadro C."));
		// The stored flag stays N after the refused Si.
		assertEquals("N", ((AutotrasportatoriQuadroB) prospetto().getListaQuadro(Quadro.QUADRO_B).get(0))
				.getGasolioUtilizzatoRifornimAutovQuadroA());
	}
}
