/*
 * Fills a declaration in a new frame, saves it with the Salva con nome and Salva buttons into a
 * temporary folder, and loads it through the Apri menu item into a second frame, then compares
 * fields and bytes. compila does the filling: frontespizio fields on the event thread, optionally
 * a seat in another state with European bank coordinates, then one quadro A-1 vehicle through its
 * dialog. The robot's file field answers each file chooser, and its messaggi show whether saving
 * or loading completed. Saving the opened declaration under a new name must give the same bytes as
 * the file it was read from.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui;

import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.campo;
import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.chiudi;
import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.clic;
import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.dialogo;
import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.doppioClic;
import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.nuovoFrame;
import static it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriTestSupport.voce;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoConsumo;

import java.awt.event.FocusEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Salva con nome, Salva and Apri of a declaration filled in the form and in quadro A-1.
 */
public class AutotrasportatoriSalvaApriTest {

	/**
	 * Each test gets its own empty folder, removed by JUnit afterwards, so the one-file count
	 * below holds.
	 */
	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	private AutotrasportatoriFrame frame;

	/**
	 * The frame the saved file is opened into, kept apart from frame so both can be read side by
	 * side.
	 */
	private AutotrasportatoriFrame aperto;

	private AutotrasportatoriTestSupport robot = new AutotrasportatoriTestSupport();

	/**
	 * Text fields that must read the same in the saving and the opening frame after Apri.
	 */
	static final String[] TESTI = { "jTextFieldCognome", "jTextFieldNome", "jTextFieldCodFiscale",
			"jTextFieldPartitaIva", "jTextFieldDenominazione", "jTextFieldIndirizzoSedeLegale",
			"jTextFieldIndirizzoSedeAmm", "jTextFieldEstremiLicenza", "jTextFieldCertificatoImmatr",
			"jTextFieldTitoloPossesso", "jTextFieldTOTLitriConsumati" };

	/**
	 * Combos compared by selected item after Apri.
	 */
	static final String[] COMBO = { "jComboBoxUfficio", "jComboBoxNellaQualitaDi", "jComboBoxTipoEsercente",
			"jComboBoxCodAttivita", "jComboBoxProvinciaSedeLegale", "jComboBoxComuneSedeLegale",
			"jComboBoxProvinciaSedeAmm", "jComboBoxComuneSedeAmm" };

	@After
	public void tearDown() throws Exception {
		// Either frame is still null when a test fails before creating it.
		if (frame != null) {
			chiudi(frame);
		}
		if (aperto != null) {
			chiudi(aperto);
		}
	}

	private static void testo(Object o, String campo, String valore) {
		((JTextField) campo(o, campo)).setText(valore);
	}

	private static void scegli(Object o, String campo, int indice) {
		((JComboBox) campo(o, campo)).setSelectedIndex(indice);
	}

	/** Fills the frontespizio of a national operator, then quadro A-1 with one vehicle. */
	static void compila(final AutotrasportatoriFrame frame, AutotrasportatoriTestSupport robot) throws Exception {
		// National operator: the branch for a seat in another state and the IBAN is skipped.
		compila(frame, robot, true);
	}

	static void compila(final AutotrasportatoriFrame frame, AutotrasportatoriTestSupport robot, boolean nazionale)
			throws Exception {
		// Every component change happens on the event thread and has finished before the quadro
		// A-1 step is queued.
		SwingUtilities.invokeAndWait(() -> {
			scegli(frame, "jComboBoxUfficio", 1);
			testo(frame, "jTextFieldCognome", "ROSSI");
			testo(frame, "jTextFieldNome", "MARIO");
			testo(frame, "jTextFieldCodFiscale", "RSSMRA70A01H501S");
			scegli(frame, "jComboBoxNellaQualitaDi", 0);
			testo(frame, "jTextFieldPartitaIva", "01234567890");
			testo(frame, "jTextFieldDenominazione", "TRASPORTI ROSSI SRL");
			scegli(frame, "jComboBoxTipoEsercente", 0);
			// The legal and administrative seats get different provinces, 1 and 2, so a load that
			// swapped them would fail the combo comparison.
			scegli(frame, "jComboBoxProvinciaSedeLegale", 1);
			scegli(frame, "jComboBoxComuneSedeLegale", 0);
			testo(frame, "jTextFieldIndirizzoSedeLegale", "VIA ROMA 1");
			scegli(frame, "jComboBoxProvinciaSedeAmm", 2);
			scegli(frame, "jComboBoxComuneSedeAmm", 0);
			testo(frame, "jTextFieldIndirizzoSedeAmm", "VIA MILANO 2");
			testo(frame, "jTextFieldEstremiLicenza", "ALBO 12345");
			testo(frame, "jTextFieldCertificatoImmatr", "1");
			testo(frame, "jTextFieldTitoloPossesso", "2");
			((JCheckBox) campo(frame, "jCheckBoxEuroZero")).setSelected(true);
			if (!nazionale) {
				// the community seat: entering the state combo switches the form over
				JComboBox stati = (JComboBox) campo(frame, "jComboBoxComunatario");
				frame.focusGained(new FocusEvent(stati, FocusEvent.FOCUS_GAINED));
				stati.setSelectedIndex(3);
				testo(frame, "jTextFieldCittaPanelloComunitario", "NICOSIA");
				testo(frame, "jTextFieldIndirizzoPannelloComunitario", "ODOS 5");
				// refund to European bank coordinates
				((javax.swing.JRadioButton) campo(frame, "jRadioButtonCoordinateBancarieEuropee")).doClick();
				testo(frame, "jTextFieldIban", "CY17002001280000001200527600");
				testo(frame, "jTextFieldBIC", "BCYPCY2N");
			}
		});
		// Queued before the double click at the end, so it runs once the quadro A-1 dialog is on
		// top.
		robot.passo(AutotrasportatoriQuadroSubADialog.class, () -> {
			Object d = dialogo(AutotrasportatoriQuadroSubADialog.class);
			testo(d, "jTextFieldTarga", "AB123CD");
			testo(d, "jTextFieldNumFatt", "4");
			// setText sends no focus event, so after the litres the test calls the dialog's
			// focusLost itself, as leaving the field would.
			testo(d, "jTextFieldLitrCons", "1234");
			((AutotrasportatoriQuadroSubADialog) d).focusLost(new FocusEvent((JTextField) campo(d,
					"jTextFieldLitrCons"), FocusEvent.FOCUS_LOST));
			testo(d, "jTextFieldKmPerc", "9876");
			clic(d, "jButtonInserisci");
			clic(d, "jButtonConferma");
		});
		// Index 0 of the quadri list must open the dialog the step above waits for; otherwise the
		// step never runs and run times out.
		robot.run(() -> doppioClic(frame, 0));
	}

	@Test
	public void salvaConNomeSalvaEApriRileggonoLaDichiarazione() throws Exception {
		frame = nuovoFrame();
		compila(frame, robot);

		// Salva con nome: the name typed without extension gets .DIC
		robot.file = new File(cartella.getRoot(), "dichiarazione");
		// The chooser gets the name without an extension; the frame adds .DIC and shows the name
		// in its title.
		robot.run(() -> clic(frame, "jButtonSaveAs"));
		assertTrue(robot.messaggi.toString(), robot.messaggi.contains("Salvataggio completato"));
		File dic = new File(cartella.getRoot(), "dichiarazione.DIC");
		assertTrue(dic.exists());
		assertEquals("Agevolazioni autotrasportatori - dichiarazione.DIC", frame.getTitle());
		// Kept so the length of the rewritten file can be compared.
		byte[] primo = Files.readAllBytes(dic.toPath());

		// Salva writes the same file again
		SwingUtilities.invokeAndWait(() -> testo(frame, "jTextFieldNome", "LUIGI"));
		// With null a chooser would be cancelled and nothing rewritten, so the LUIGI check below
		// also proves Salva writes to the current file without asking.
		robot.file = null;
		robot.run(() -> clic(frame, "jButtonSave"));
		assertTrue(robot.messaggi.contains("Salvataggio completato"));
		assertFalse(new File(cartella.getRoot(), "dichiarazione").exists());
		// Only dichiarazione.DIC is present: Salva made no second file.
		assertEquals(1, cartella.getRoot().list().length);
		// Cp1252 uses one byte per character, so the string length equals the file's byte count.
		String salvato = new String(Files.readAllBytes(dic.toPath()), "Cp1252");
		assertTrue(salvato.contains("LUIGI"));
		// MARIO and LUIGI both have five characters, so the rewritten file keeps the first save's
		// length.
		assertEquals(primo.length, salvato.length());

		// Apri into another window whose period rows hold other values
		aperto = nuovoFrame();
		final JTextField[] litri = (JTextField[]) campo(aperto, "arrayLitriConsumati");
		final JTextField[] crediti = (JTextField[]) campo(aperto, "arrayImportoACredito");
		// Every period row first gets 777 litres and a credit of 77.7, so matching values after
		// Apri prove the load overwrote each row.
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < litri.length; i++) {
				litri[i].setText("777");
				crediti[i].setText("77.7");
			}
		});
		robot.file = dic;
		// The chooser answers with the file saved above.
		robot.run(() -> voce(aperto.getJMenuBar(), "Apri").doClick());
		assertEquals("Caricamento file completato", robot.messaggi.get(0));
		assertEquals("Agevolazioni autotrasportatori - dichiarazione.DIC", aperto.getTitle());
		// The message argument names the field that differs.
		for (int i = 0; i < TESTI.length; i++) {
			assertEquals(TESTI[i], ((JTextField) campo(frame, TESTI[i])).getText(),
					((JTextField) campo(aperto, TESTI[i])).getText());
		}
		for (int i = 0; i < COMBO.length; i++) {
			assertEquals(COMBO[i], ((JComboBox) campo(frame, COMBO[i])).getSelectedItem(),
					((JComboBox) campo(aperto, COMBO[i])).getSelectedItem());
		}
		// compareTo ignores scale, so 77.70 and 77.7 count as equal, where equals would not.
		assertEquals(0, new java.math.BigDecimal(frame.getJTextFieldTOTACredito().getText()).compareTo(
				new java.math.BigDecimal(aperto.getJTextFieldTOTACredito().getText())));
		JTextField[] litriSalvati = (JTextField[]) campo(frame, "arrayLitriConsumati");
		JTextField[] creditiSalvati = (JTextField[]) campo(frame, "arrayImportoACredito");
		for (int i = 0; i < litri.length; i++) {
			assertEquals(litriSalvati[i].getText(), litri[i].getText());
			assertEquals(0, new java.math.BigDecimal(creditiSalvati[i].getText()).compareTo(
					new java.math.BigDecimal(crediti[i].getText())));
		}
		assertTrue(((JCheckBox) campo(aperto, "jCheckBoxEuroZero")).isSelected());
		// Salva is enabled right after Apri, so the opened file can be saved again without Salva
		// con nome.
		assertTrue(((JButton) campo(aperto, "jButtonSave")).isEnabled());
		// The single vehicle entered in quadro A-1 is read back.
		assertEquals(1, ((ProspettoConsumo) campo(aperto, "prospettoConsumo")).getListaQuadroA("1").size());

		// saved again unchanged, it gives the same bytes
		robot.file = new File(cartella.getRoot(), "copia.DIC");
		robot.run(() -> clic(aperto, "jButtonSaveAs"));
		// The original and the re-saved copy must match byte for byte.
		assertArrayEquals(Files.readAllBytes(dic.toPath()), Files.readAllBytes(robot.file.toPath()));
	}

	@Test
	public void esercenteComunitarioConRimborsoSuIbanRiapertoUguale() throws Exception {
		frame = nuovoFrame();
		// The variant with a seat in another state and a refund to an IBAN.
		compila(frame, robot, false);
		robot.file = new File(cartella.getRoot(), "comunitario.DIC");
		robot.run(() -> clic(frame, "jButtonSaveAs"));
		assertTrue(robot.messaggi.toString(), robot.messaggi.contains("Salvataggio completato"));
		// Only the first record is read; records in the file are separated by CRLF.
		String riga = new String(Files.readAllBytes(robot.file.toPath()), "Cp1252").split("\r\n")[0];
		// Fixed zero-based offsets of that record: 381 holds 2 and 440 holds 4 for this
		// declaration.
		assertEquals("2", riga.substring(381, 382));
		assertEquals("4", riga.substring(440, 441));

		aperto = nuovoFrame();
		// robot.file still points at comunitario.DIC from the save above, so Apri loads that file.
		robot.run(() -> voce(aperto.getJMenuBar(), "Apri").doClick());
		String[] campi = { "jTextFieldCittaPanelloComunitario", "jTextFieldIndirizzoPannelloComunitario",
				"jTextFieldIban", "jTextFieldBIC", "jTextFieldDenominazione", "jTextFieldEstremiLicenza" };
		for (int i = 0; i < campi.length; i++) {
			assertEquals(campi[i], ((JTextField) campo(frame, campi[i])).getText(),
					((JTextField) campo(aperto, campi[i])).getText());
		}
		assertEquals(((JComboBox) campo(frame, "jComboBoxComunatario")).getSelectedItem(),
				((JComboBox) campo(aperto, "jComboBoxComunatario")).getSelectedItem());
		// After Apri the national box is unticked and the European bank coordinates are chosen.
		assertFalse(((JCheckBox) campo(aperto, "jCheckBoxNazionale")).isSelected());
		assertTrue(((javax.swing.JRadioButton) campo(aperto, "jRadioButtonCoordinateBancarieEuropee")).isSelected());

		File copia = new File(cartella.getRoot(), "copia.DIC");
		robot.file = copia;
		robot.run(() -> clic(aperto, "jButtonSaveAs"));
		// As in the national test, saving the opened file again must reproduce its bytes.
		assertArrayEquals(Files.readAllBytes(new File(cartella.getRoot(), "comunitario.DIC").toPath()), Files
				.readAllBytes(copia.toPath()));
	}
}
