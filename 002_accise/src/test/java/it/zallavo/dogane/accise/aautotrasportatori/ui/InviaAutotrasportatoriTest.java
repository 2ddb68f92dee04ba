/*
 * Runs Dichiarazione > Invia twice in a row. A saved declaration is picked, and the confirmation
 * must propose the activity code and reference year as file name. The copy written to the output
 * folder must match the saved bytes. The second round sends the file written by the first, so it
 * writes over its own source, and after each round the frame must show the declaration's VAT
 * number.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui;

import static it.zallavo.dogane.accise.aautotrasportatori.ui.InterchangeAutomazione.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import it.zallavo.dogane.accise.ui.ConfirmFileDialog;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Dichiarazione > Invia del programma autotrasportatori.
 */
public class InviaAutotrasportatoriTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	@After
	public void tearDown() throws Exception {
		chiudiTutto();
	}

	@Test
	public void inviaSalvaLaDichiarazioneComeCodiceAnno() throws Exception {
		AutotrasportatoriFrame frame = new AutotrasportatoriFrame();
		File dichiarazione = salva(prospetto("01234567890", "494100", 3), cartella.newFile("ditta.dic"));
		File uscita = cartella.newFolder("uscita");
		// Activity code 494100, an underscore, the frame's reference year, then .dic.
		String atteso = "494100_" + AutotrasportatoriFrame.getAnnoRiferimento() + ".dic";

		// due invii di seguito: il secondo scrive lo stesso file del primo
		for (int volta = 0; volta < 2; volta++) {
			clicca(voce(frame.getJMenuBar(), "Dichiarazione", "Invia"));
			// The second round picks the output of the first, which has the same name the send
			// will propose.
			scegli(volta == 0 ? dichiarazione : new File(uscita, atteso));
			ConfirmFileDialog conferma = (ConfirmFileDialog) attendi(ConfirmFileDialog.class);
			assertEquals("Invio file", conferma.getTitle());
			assertEquals(atteso, ((JTextField) campo(conferma, "jTxtFile")).getText());
			clicca(bottone(conferma, "Invia file"));
			assertEquals(atteso, scegli(uscita));
			assertEquals("Invio effettuato.", avviso()[1]);
			// Byte equality with the first saved file must hold in both rounds, including after a
			// file has been written over itself.
			assertArrayEquals(Files.readAllBytes(dichiarazione.toPath()),
					Files.readAllBytes(new File(uscita, atteso).toPath()));
			// la dichiarazione inviata e' quella mostrata, come dopo Apri
			attendiTesto((JTextField) campo(frame, "jTextFieldPartitaIva"), "01234567890");
		}
	}
}
