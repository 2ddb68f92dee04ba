/*
 * Opens quadro A-1 by double-clicking its entry in the quadri list and drives the modal row dialog
 * through steps queued on the robot: rows are typed, priced when the litres field loses focus,
 * checked, inserted and confirmed. After the dialog closes, the test reads the prospect stored in
 * the frame and the first period row of the form. A new frame is built before each test and closed
 * after it, so periods and settings start fresh.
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

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroA;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoConsumo;
import it.zallavo.dogane.accise.aautotrasportatori.ui.quadri.Quadro;

import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Quadro A-n opened by a double click in the quadri list: rows inserted, checked and confirmed
 * into the period row of the form.
 */
public class AutotrasportatoriQuadroATest {

	private AutotrasportatoriFrame frame;

	/**
	 * Collects message dialog texts in order and runs the queued dialog steps.
	 */
	private AutotrasportatoriTestSupport robot = new AutotrasportatoriTestSupport();

	@Before
	public void setUp() throws Exception {
		frame = nuovoFrame();
	}

	@After
	public void tearDown() throws Exception {
		chiudi(frame);
	}

	/**
	 * Entry i of the quadri list; quadro A entries come first, one per period.
	 */
	private Quadro quadro(int i) {
		return (Quadro) ((JList) campo(frame, "jListListaQuadri")).getModel().getElementAt(i);
	}

	private static AutotrasportatoriQuadroSubADialog dialogoA() {
		return (AutotrasportatoriQuadroSubADialog) dialogo(AutotrasportatoriQuadroSubADialog.class);
	}

	private static void testo(Object dialogo, String campo, String valore) {
		((JTextField) campo(dialogo, campo)).setText(valore);
	}

	/** Types a row (blank dates take the period's) and leaves the litres field, which prices it. */
	private static void riga(String targa, String dal, String al, String litri, String km) {
		// The litres field is left before km is typed, so the amount is filled in before Inserisci
		// reads the row.
		AutotrasportatoriQuadroSubADialog d = dialogoA();
		testo(d, "jTextFieldTarga", targa);
		testo(d, "jTextFieldDataIniPoss", dal);
		testo(d, "jTextFieldDataFinPoss", al);
		testo(d, "jTextFieldLitrCons", litri);
		d.focusLost(new FocusEvent((JTextField) campo(d, "jTextFieldLitrCons"), FocusEvent.FOCUS_LOST));
		testo(d, "jTextFieldKmPerc", km);
		clic(d, "jButtonInserisci");
	}

	/**
	 * Counts the rows in the dialog's table, that is the rows inserted so far.
	 */
	private static int righe() {
		return ((JTable) campo(dialogoA(), "jTable")).getRowCount();
	}

	@Test
	public void quadroA1RigheInseriteControllateEConfermateNelPeriodo() throws Exception {
		final Quadro a1 = quadro(0);
		// a period whose credit is reduced by 15%
		a1.setPercentualeDecurtazione(15);
		// Slots filled inside the lambdas, since the steps cannot assign local variables.
		final int[] contate = new int[3];
		// Blank plate, valid row, same plate again, second plate, then confirm: the blank and
		// duplicate rows are refused, so two rows remain.
		robot.passo(AutotrasportatoriQuadroSubADialog.class, () -> riga("", "", "", "100", "500"))
				.passo(AutotrasportatoriQuadroSubADialog.class, () -> contate[0] = righe())
				.passo(AutotrasportatoriQuadroSubADialog.class, () -> riga("AB123CD", "", "", "1000", "8000"))
				.passo(AutotrasportatoriQuadroSubADialog.class, () -> riga("AB123CD", "", "", "10", "80"))
				.passo(AutotrasportatoriQuadroSubADialog.class, () -> riga("XY987ZW", "", "", "500", "4000"))
				.passo(AutotrasportatoriQuadroSubADialog.class, () -> contate[1] = righe())
				.passo(AutotrasportatoriQuadroSubADialog.class, () -> clic(dialogoA(), "jButtonConferma"));
		// The steps run only while the dialog opened by this double click is up.
		robot.run(() -> doppioClic(frame, 0));

		assertEquals(0, contate[0]);
		assertEquals("Digitare la targa.", robot.messaggi.get(0));
		assertEquals("Targa già presente nel quadro", robot.messaggi.get(1));
		assertEquals(2, contate[1]);
		// The third message appears on confirm because the period reduction is above zero.
		assertEquals("ATTENZIONE: A partire dalla dichiarazione anno d'imposta 2015 il credito calcolato è ridotto del 15%",
				robot.messaggi.get(2));

		// the rows are in the prospect with the period's dates, priced at the period's rate
		ProspettoConsumo prospetto = (ProspettoConsumo) campo(frame, "prospettoConsumo");
		List righe = prospetto.getListaQuadroA("1");
		assertEquals(2, righe.size());
		AutotrasportatoriQuadroA prima = (AutotrasportatoriQuadroA) righe.get(0);
		assertEquals("AB123CD", prima.getTarga());
		// Blank dates on a row take the period's start and end.
		assertEquals(new BigInteger(a1.getDataInizioPossesso()), prima.getDataInizioPossesso());
		assertEquals(new BigInteger(a1.getDataFinePossesso()), prima.getDataFinePossesso());
		// Each row amount is litres times the period rate, rounded half-up to two places, with no
		// reduction yet.
		BigDecimal importo1 = new BigDecimal(1000).multiply(new BigDecimal(a1.getAliquota())).setScale(2,
				BigDecimal.ROUND_HALF_UP);
		BigDecimal importo2 = new BigDecimal(500).multiply(new BigDecimal(a1.getAliquota())).setScale(2,
				BigDecimal.ROUND_HALF_UP);
		assertEquals(importo1, prima.getImporto());

		// confirmed into period row 1: litres and credit (less the period's reduction), totals
		JTextField[] litri = (JTextField[]) campo(frame, "arrayLitriConsumati");
		JTextField[] crediti = (JTextField[]) campo(frame, "arrayImportoACredito");
		assertEquals("1500", litri[0].getText());
		// The reduction is applied to each row amount and rounded before summing, so the form
		// shows reduced rows added up.
		assertEquals(ridotto(importo1, a1).add(ridotto(importo2, a1)).toString(), crediti[0].getText());
		assertEquals("1500", frame.getJTextFieldTOTLitriConsumati().getText());
		assertFalse(quadro(0).isEmpty());
	}

	/**
	 * For example 100.00 with 15 gives 100.00 - 15.00 = 85.00; with 0 the amount is returned
	 * unchanged.
	 */
	private static BigDecimal ridotto(BigDecimal importo, Quadro q) {
		int perc = q.getPercentualeDecurtazione();
		if (perc == 0) {
			return importo;
		}
		return importo.subtract(importo.multiply(new BigDecimal(perc)).divide(new BigDecimal(100))).setScale(2,
				BigDecimal.ROUND_HALF_UP);
	}

	@Test
	public void importoAlTassoDecimaleArrotondatoComeScritto() throws Exception {
		// 0.215 x 1 litro: 0.215 in binario e' appena sotto, ma il credito e' 0.22
		quadro(0).setAliquota(0.215);
		// One-slot array to carry the amount out of the dialog step.
		final String[] importo = new String[1];
		robot.passo(AutotrasportatoriQuadroSubADialog.class, () -> {
			AutotrasportatoriQuadroSubADialog d = dialogoA();
			testo(d, "jTextFieldLitrCons", "1");
			d.focusLost(new FocusEvent((JTextField) campo(d, "jTextFieldLitrCons"), FocusEvent.FOCUS_LOST));
			importo[0] = ((JTextField) campo(d, "jTextFieldImporto")).getText();
			// Closing instead of confirming leaves the prospect untouched.
			clic(d, "jButtonChiudi");
		});
		robot.run(() -> doppioClic(frame, 0));
		assertEquals("0.22", importo[0]);
	}

	@Test
	public void dataFuoriPeriodoRifiutataColSuoMessaggio() throws Exception {
		Quadro a1 = quadro(0);
		// Four rows in turn: start outside the period, the invalid date 3102, end outside the
		// period, then start and end swapped.
		final String fuori = fuoriPeriodo(a1);
		robot.passo(AutotrasportatoriQuadroSubADialog.class, () -> riga("AB123CD", fuori, "", "100", "500"))
				.passo(AutotrasportatoriQuadroSubADialog.class, () -> riga("AB123CD", "3102", "", "100", "500"))
				.passo(AutotrasportatoriQuadroSubADialog.class, () -> riga("AB123CD", "", fuori, "100", "500"))
				.passo(AutotrasportatoriQuadroSubADialog.class,
						() -> riga("AB123CD", a1.getDataFinePossesso(), a1.getDataInizioPossesso(), "100", "500"))
				.passo(AutotrasportatoriQuadroSubADialog.class, () -> {
					// Closes the dialog only if no faulty row slipped into the table.
					if (righe() == 0) {
						clic(dialogoA(), "jButtonChiudi");
					}
				});
		robot.run(() -> doppioClic(frame, 0));
		String data = AutotrasportatoriQuadroADialog.formatDate(fuori);
		assertEquals(4, robot.messaggi.size());
		assertTrue(robot.messaggi.get(0), robot.messaggi.get(0).startsWith("La data di possesso " + data + " deve essere"));
		assertEquals("La data di inizio possesso 3102 non è valida!", robot.messaggi.get(1));
		assertTrue(robot.messaggi.get(2), robot.messaggi.get(2).startsWith("La data di possesso " + data + " deve essere"));
		assertTrue(robot.messaggi.get(3), robot.messaggi.get(3).startsWith("La data di inizio possesso "));
		// None of the four rows reached the prospect.
		assertEquals(0, ((ProspettoConsumo) campo(frame, "prospettoConsumo")).getListaQuadroA("1").size());
	}

	/** A ggmm day before the period's start or after its end. */
	private static String fuoriPeriodo(Quadro q) {
		// A period not starting on 0101 yields 0101, before it; otherwise 3112 is returned.
		String inizio = q.getDataInizioPossesso();
		if (!inizio.equals("0101")) {
			return "0101";
		}
		return "3112";
	}

	@Test
	public void quadroSuccessivoPartedalleTargheDelPrimoEChiedeLitriNonZero() throws Exception {
		// Fewer than four entries means only one quadro A besides B and C.
		if (((JList) campo(frame, "jListListaQuadri")).getModel().getSize() < 4) {
			return; // a single period: no second quadro A
		}
		// Filling and confirming the first quadro gives the second one a plate to start from.
		robot.passo(AutotrasportatoriQuadroSubADialog.class, () -> riga("AB123CD", "", "", "1000", "8000"))
				.passo(AutotrasportatoriQuadroSubADialog.class, () -> clic(dialogoA(), "jButtonConferma"));
		robot.run(() -> doppioClic(frame, 0));

		final Quadro a2 = quadro(1);
		final String[] vista = new String[2];
		// On first opening, the second quadro shows the carried-over plate with 0 in column 6;
		// confirming it unchanged brings the zero-litres message.
		robot.passo(AutotrasportatoriQuadroSubADialog.class, () -> {
			JTable t = (JTable) campo(dialogoA(), "jTable");
			vista[0] = t.getRowCount() + " " + t.getValueAt(0, 0) + " " + t.getValueAt(0, 6);
			clic(dialogoA(), "jButtonConferma");
		}).passo(AutotrasportatoriQuadroSubADialog.class, () -> {
			JTable t = (JTable) campo(dialogoA(), "jTable");
			t.setRowSelectionInterval(0, 0);
			testo(dialogoA(), "jTextFieldLitrCons", "200");
			AutotrasportatoriQuadroSubADialog d = dialogoA();
			d.focusLost(new FocusEvent((JTextField) campo(d, "jTextFieldLitrCons"), FocusEvent.FOCUS_LOST));
			testo(d, "jTextFieldKmPerc", "900");
			clic(d, "jButtonModifica");
			clic(d, "jButtonConferma");
		});
		robot.run(() -> doppioClic(frame, 1));
		assertEquals("1 AB123CD 0", vista[0]);
		assertEquals("Il valore litri consumati della targa AB123CD non può essere zero.", robot.messaggi.get(0));
		JTextField[] litri = (JTextField[]) campo(frame, "arrayLitriConsumati");
		assertEquals("1000", litri[0].getText());
		assertEquals("200", litri[1].getText());
		// The total adds both periods: 1000 + 200 = 1200.
		assertEquals("1200", frame.getJTextFieldTOTLitriConsumati().getText());
		ProspettoConsumo prospetto = (ProspettoConsumo) campo(frame, "prospettoConsumo");
		AutotrasportatoriQuadroA r2 = (AutotrasportatoriQuadroA) prospetto.getListaQuadroA(a2.getTipoQuadroA()).get(0);
		// The carried-over row takes the second period's start date, and quadro A-1 still holds
		// its single row.
		assertEquals(new BigInteger(a2.getDataInizioPossesso()), r2.getDataInizioPossesso());
		assertEquals(1, prospetto.getListaQuadroA("1").size());
	}
}
