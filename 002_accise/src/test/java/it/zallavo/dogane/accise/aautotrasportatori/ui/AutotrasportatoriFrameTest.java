/*
 * Drives the main window on the Swing event thread and checks its jobs: the start screen, Nuovo
 * with filled combos and one litres field per period, the credit worked out per period row and in
 * the totals, Chiudi, the about box, the look-and-feel menu and Uscita. Private fields are reached
 * by name through the support class, and focusLost is called directly to run the recalculation
 * that leaving a field triggers. Uscita runs in a child JVM because it ends the process.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui;

import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.campo;
import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.chiudi;
import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.nuovoFrame;
import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.voce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.aautotrasportatori.model.DatiContabiliObject;
import it.zallavo.dogane.accise.combo.TipoAttivita;
import it.zallavo.dogane.accise.risorse.Risorse;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

import org.junit.After;
import org.junit.Test;

/**
 * The jobs of the main window: start screen, Nuovo, the period rows, Chiudi, Informazioni,
 * Aspetto and Uscita.
 */
public class AutotrasportatoriFrameTest {

	/**
	 * Set by each test so tearDown can close whatever window was opened.
	 */
	private AutotrasportatoriFrame frame;

	@After
	public void tearDown() throws Exception {
		// Tests that build no frame leave this null and skip closing.
		if (frame != null) {
			chiudi(frame);
		}
	}

	/**
	 * Which panel is shown is read from the CENTER slot of the content pane's BorderLayout.
	 */
	private Component centro() {
		JPanel main = (JPanel) frame.getContentPane();
		return ((BorderLayout) main.getLayout()).getLayoutComponent(BorderLayout.CENTER);
	}

	@Test
	public void avvioMostraLaSchermataInizialeConIlTitoloDelProgramma() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame = new AutotrasportatoriFrame());
		assertSame(campo(frame, "startupPanel"), centro());
		assertEquals("Agevolazioni autotrasportatori", frame.getTitle());
	}

	@Test
	public void nuovoDaIlModuloVuotoConLeComboPiene() throws Exception {
		frame = nuovoFrame();
		assertSame(campo(frame, "workPanel"), centro());
		assertEquals("Agevolazioni autotrasportatori", frame.getTitle());
		String[] combo = { "jComboBoxUfficio", "jComboBoxNellaQualitaDi", "jComboBoxTipoEsercente",
				"jComboBoxCodAttivita", "jComboBoxComunatario", "jComboBoxProvinciaSedeLegale",
				"jComboBoxComuneSedeLegale", "jComboBoxProvinciaSedeAmm", "jComboBoxComuneSedeAmm" };
		for (int i = 0; i < combo.length; i++) {
			assertTrue(combo[i], ((JComboBox) campo(frame, combo[i])).getItemCount() > 0);
		}
		JComboBox attivita = (JComboBox) campo(frame, "jComboBoxCodAttivita");
		// The activity combo starts on a fixed entry whose description must mention road
		// transport; no office is preselected.
		assertEquals(643, attivita.getSelectedIndex());
		String autotrasporto = ((TipoAttivita) attivita.getSelectedItem()).getDescrizione().toUpperCase();
		assertTrue(autotrasporto, autotrasporto.contains("TRASPORT") && autotrasporto.contains("STRAD"));
		assertEquals(-1, ((JComboBox) campo(frame, "jComboBoxUfficio")).getSelectedIndex());

		// The number of rates in Risorse sets both the litres fields and the quadro A entries.
		int aliquote = Risorse.getInstance().getListDatiContabili().size();
		JTextField[] litri = (JTextField[]) campo(frame, "arrayLitriConsumati");
		assertEquals(aliquote, litri.length);
		for (int i = 0; i < litri.length; i++) {
			assertEquals("0", litri[i].getText());
		}
		// one quadro A per period, then B and C
		assertEquals(aliquote + 2, ((JList) campo(frame, "jListListaQuadri")).getModel().getSize());
	}

	@Test
	public void righePeriodoCalcolanoCreditoRidottoETotali() throws Exception {
		frame = nuovoFrame();
		final JTextField[] litri = (JTextField[]) campo(frame, "arrayLitriConsumati");
		final JTextField[] crediti = (JTextField[]) campo(frame, "arrayImportoACredito");
		final int ultimo = litri.length - 1;
		// Forcing a 15% reduction on the last period makes that row's credit differ from the plain
		// product.
		final int[] riduzioni = (int[]) campo(frame, "arrayPercentualeDecurtazione");
		riduzioni[ultimo] = 15;
		SwingUtilities.invokeAndWait(() -> {
			litri[0].setText("1000");
			// Calling focusLost directly runs the same row and total update that leaving the field
			// would.
			frame.focusLost(new FocusEvent(litri[0], FocusEvent.FOCUS_LOST));
			litri[ultimo].setText("2000");
			frame.focusLost(new FocusEvent(litri[ultimo], FocusEvent.FOCUS_LOST));
		});
		List dati = Risorse.getInstance().getListDatiContabili();
		DatiContabiliObject primo = (DatiContabiliObject) dati.get(0);
		// The expected credit is litres times rate, less the period's own reduction when it has
		// one, then rounded half-up to two places.
		BigDecimal atteso0 = new BigDecimal(1000).multiply(new BigDecimal(primo.getAliquota().doubleValue()));
		if (primo.getPercentualeDecurtazione().intValue() > 0) {
			atteso0 = atteso0.subtract(atteso0.multiply(new BigDecimal(primo.getPercentualeDecurtazione().intValue()))
					.divide(new BigDecimal(100)));
		}
		atteso0 = atteso0.setScale(2, BigDecimal.ROUND_HALF_UP);
		assertEquals(atteso0.toString(), crediti[0].getText());

		// 15% less: 2000 x rate x 0.85
		double aliquota = ((DatiContabiliObject) dati.get(ultimo)).getAliquota().doubleValue();
		BigDecimal lordo = new BigDecimal(2000).multiply(new BigDecimal(aliquota));
		BigDecimal atteso = lordo.subtract(lordo.multiply(new BigDecimal(15)).divide(new BigDecimal(100)))
				.setScale(2, BigDecimal.ROUND_HALF_UP);
		assertEquals(atteso.toString(), crediti[ultimo].getText());

		// With a single period both writes hit the same field, so the total is 2000; otherwise
		// 1000 + 2000 = 3000.
		assertEquals(String.valueOf(ultimo == 0 ? 2000 : 3000), frame.getJTextFieldTOTLitriConsumati().getText());
		BigDecimal totale = ultimo == 0 ? atteso : atteso0.add(atteso);
		// compareTo ignores scale, so 170 and 170.00 count as equal.
		assertEquals(0, totale.compareTo(new BigDecimal(frame.getJTextFieldTOTACredito().getText())));

		// an emptied litres field reads 0 and drops out of the totals
		SwingUtilities.invokeAndWait(() -> {
			litri[ultimo].setText("");
			frame.focusLost(new FocusEvent(litri[ultimo], FocusEvent.FOCUS_LOST));
		});
		// The emptied field is rewritten as 0 and its credit as 0.00, so only the first period's
		// 1000 remains in the total.
		assertEquals("0", litri[ultimo].getText());
		assertEquals("0.00", crediti[ultimo].getText());
		assertEquals(ultimo == 0 ? "0" : "1000", frame.getJTextFieldTOTLitriConsumati().getText());
	}

	@Test
	public void creditoDelPeriodoAlTassoDecimaleArrotondatoComeScritto() throws Exception {
		frame = nuovoFrame();
		final JTextField[] litri = (JTextField[]) campo(frame, "arrayLitriConsumati");
		final JTextField[] crediti = (JTextField[]) campo(frame, "arrayImportoACredito");
		((double[]) campo(frame, "arrayAliquote"))[0] = 0.215;
		((int[]) campo(frame, "arrayPercentualeDecurtazione"))[0] = 0;
		// The double 0.215 lies just below 0.215, so rounding it as stored would give 0.21; the
		// expected 0.22 means the rate is rounded as written.
		SwingUtilities.invokeAndWait(() -> {
			litri[0].setText("1");
			frame.focusLost(new FocusEvent(litri[0], FocusEvent.FOCUS_LOST));
		});
		assertEquals("0.22", crediti[0].getText());
	}

	@Test
	public void chiudiTornaAllaSchermataIniziale() throws Exception {
		frame = nuovoFrame();
		// Typing a name before Chiudi lets the later Nuovo show the form was cleared.
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) campo(frame, "jTextFieldCognome")).setText("ROSSI");
			((JButton) campo(frame, "jButtonChiudi")).doClick();
		});
		assertSame(campo(frame, "startupPanel"), centro());
		// a New after Chiudi starts blank again
		SwingUtilities.invokeAndWait(() -> voce(frame.getJMenuBar(), "Nuovo").doClick());
		assertEquals("", ((JTextField) campo(frame, "jTextFieldCognome")).getText());
	}

	@Test
	public void informazioniMostraNomeEVersione() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame = new AutotrasportatoriFrame());
		// The robot collects the message dialogs shown while the menu item runs.
		AutotrasportatoriTestSupport robot = new AutotrasportatoriTestSupport();
		robot.run(() -> voce(frame.getJMenuBar(), "Informazioni... H").doClick());
		assertEquals(1, robot.messaggi.size());
		assertEquals("Agevolazioni Autotrasportatori\nv1.0", robot.messaggi.get(0));
	}

	@Test
	public void aspettoCambiaTemaELookAndFeel() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame = new AutotrasportatoriFrame());
		// The theme and look-and-feel are global, so the finally block restores Metal and the
		// earlier theme for later tests.
		MetalTheme prima = MetalLookAndFeel.getCurrentTheme();
		try {
			SwingUtilities.invokeAndWait(() -> voce(frame.getJMenuBar(), "Contrasto").doClick());
			assertEquals("Contrasto", MetalLookAndFeel.getCurrentTheme().getName());
			SwingUtilities.invokeAndWait(() -> voce(frame.getJMenuBar(), "Nimbus").doClick());
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			SwingUtilities.invokeAndWait(() -> voce(frame.getJMenuBar(), "Metal").doClick());
			assertEquals("Metal", UIManager.getLookAndFeel().getName());
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				MetalLookAndFeel.setCurrentTheme(prima);
				try {
					UIManager.setLookAndFeel(new MetalLookAndFeel());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		}
	}

	/** Uscita ends the program: run in a JVM of its own. */
	@Test
	public void uscitaTerminaIlProgramma() throws Exception {
		// The child uses the same java binary and class path as this JVM.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process p = new ProcessBuilder(java, "-Dfile.encoding=Cp1252", "-cp", System.getProperty("java.class.path"),
				AutotrasportatoriUscita.class.getName()).inheritIO().start();
		// The child must end by itself within 60 seconds with status 0; its own fallback exits
		// with 3, which would fail this check.
		assertTrue("il programma non termina", p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
	}

	/** Starts the program as its main does and chooses Uscita from the menu. */
	public static class AutotrasportatoriUscita {
		public static void main(String[] args) throws Exception {
			// main builds and shows the frame; the menu click is then done on the event thread
			// once the frame exists.
			AutotrasportatoriFrame.main(args);
			SwingUtilities.invokeAndWait(() -> {
				for (java.awt.Frame f : java.awt.Frame.getFrames()) {
					if (f instanceof AutotrasportatoriFrame) {
						assertNotNull(f);
						voce(((AutotrasportatoriFrame) f).getJMenuBar(), "Uscita").doClick();
					}
				}
			});
			// If Uscita does not end the process, this sleep runs out and exit status 3 reports
			// it.
			Thread.sleep(20000);
			System.exit(3);
		}
	}
}
