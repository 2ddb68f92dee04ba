/*
 * Sends a saved declaration through Dichiarazione > Invia and checks the confirm dialog, the copy
 * and the frame. The proposed name joins the accise code and the year with an underscore, so
 * RMO00123L and 2007 give RMO00123L_2007.dic. The copy must match the source byte for byte, and
 * afterwards the frame shows the sent declaration.
 */
package it.zallavo.dogane.accise.metano.ui;

import static it.zallavo.dogane.accise.metano.ui.InterchangeAutomazione.*;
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
 * Dichiarazione > Invia del programma metano.
 */
public class InviaMetanoTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	@After
	public void tearDown() throws Exception {
		chiudiTutto();
	}

	@Test
	public void inviaSalvaLaDichiarazioneComeCodiceAnno() throws Exception {
		MetanoFrame frame = new MetanoFrame();
		File dichiarazione = salva(prospetto("RMO00123L", 3), cartella.newFile("ditta.dic"));
		File uscita = cartella.newFolder("uscita");

		clicca(voce(frame.getJMenuBar(), "Dichiarazione", "Invia"));
		scegli(dichiarazione);
		ConfirmFileDialog conferma = (ConfirmFileDialog) attendi(ConfirmFileDialog.class);
		assertEquals("Invio file", conferma.getTitle());
		assertEquals("RMO00123L_2007.dic", ((JTextField) campo(conferma, "jTxtFile")).getText());
		clicca(bottone(conferma, "Invia file"));
		// The folder chooser is expected to propose the same name as the confirm dialog.
		assertEquals("RMO00123L_2007.dic", scegli(uscita));
		assertEquals("Invio effettuato.", avviso()[1]);
		assertArrayEquals(Files.readAllBytes(dichiarazione.toPath()),
				Files.readAllBytes(new File(uscita, "RMO00123L_2007.dic").toPath()));
		// la dichiarazione inviata e' quella mostrata, come dopo Apri
		attendiTesto((JTextField) campo(frame, "jTextCodiceAccisa"), "RMO00123L");
	}
}
