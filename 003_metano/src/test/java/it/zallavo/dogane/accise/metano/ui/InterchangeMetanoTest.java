/*
 * Drives interchange creation from the gas frame's menu and checks the written file, then tests
 * the splitting of large output directly on the model. The UI test types the sender data, picks
 * declarations with the file buttons, confirms, and reads the file back line by line.
 * verificaFrammenti builds a ProspettoInterchange from an in-memory declaration and checks each
 * fragment's size, header count and record order.
 */
package it.zallavo.dogane.accise.metano.ui;

import static it.zallavo.dogane.accise.metano.ui.InterchangeAutomazione.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.metano.model.MetanoRecord;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.model.ProspettoInterchange;
import it.zallavo.dogane.accise.metano.model.RecordFactory;
import it.zallavo.dogane.accise.ui.ConfirmFileDialog;
import it.zallavo.dogane.accise.util.ResourceAccess;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Interchange > Creazione File del programma metano.
 */
public class InterchangeMetanoTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	/** Inizio del tipo record: METANO, codice accisa, anno. */
	private static final int TIPO = MetanoRecord.dimValoreFisso + MetanoRecord.dimCodiceAccisa + MetanoRecord.dimAnnoDichiarazione;

	@After
	public void tearDown() throws Exception {
		chiudiTutto();
	}

	@Test
	public void creaInterchangeDaDichiarazioniSalvate() throws Exception {
		MetanoFrame frame = new MetanoFrame();
		File prima = salva(prospetto("RMO00123L", 3), cartella.newFile("prima.dic"));
		File seconda = salva(prospetto("MIO00456B", 2), cartella.newFile("seconda.dic"));
		File uscita = cartella.newFolder("uscita");

		clicca(voce(frame.getJMenuBar(), "Interchange", "Creazione File ..."));
		MetanoInterchangeDialog dialogo = (MetanoInterchangeDialog) attendi(MetanoInterchangeDialog.class);
		digita((JTextField) campo(dialogo, "jTextFieldUtenteAbilitato"), "cd34");
		digita((JTextField) campo(dialogo, "jTextFieldProgressivoSede"), "002");
		digita((JTextField) campo(dialogo, "jTextFieldCodFiscPartitaIva"), "01234567890");
		digita((JTextField) campo(dialogo, "jTextFieldGGInterchange"), "28");
		digita((JTextField) campo(dialogo, "jTextFieldMMInterchange"), "12");
		digita((JTextField) campo(dialogo, "jTextFieldProgInterchange"), "07");
		JTextField file = (JTextField) campo(dialogo, "jTextFieldFileInterchange");
		// The flow name is built from the typed fields: the user cd34 upper-cased, then month 12,
		// day 28, then .C and progressive 07. That gives CD341228.C07.
		assertEquals("CD341228.C07", ((JTextField) campo(dialogo, "jTextFieldNomeFlusso")).getText());

		// Aggiungi file sceglie la dichiarazione: una seconda prende il posto della prima.
		clicca(bottone(dialogo, "Aggiungi file"));
		scegli(prima);
		attendiTesto(file, "prima.dic");
		clicca(bottone(dialogo, "Elimina file"));
		attendiTesto(file, "");
		clicca(bottone(dialogo, "Aggiungi file"));
		scegli(prima);
		attendiTesto(file, "prima.dic");
		clicca(bottone(dialogo, "Aggiungi file"));
		// After this pick only seconda.dic remains selected, so every record checked below belongs
		// to MIO00456B.
		scegli(seconda);
		attendiTesto(file, "seconda.dic");

		clicca(bottone(dialogo, "Crea Interchange"));
		ConfirmFileDialog conferma = (ConfirmFileDialog) attendi(ConfirmFileDialog.class);
		// The confirm dialog has its own Crea Interchange button. The folder chooser that follows
		// is expected to propose the flow name.
		clicca(bottone(conferma, "Crea Interchange"));
		assertEquals("CD341228.C07", scegli(uscita));
		assertEquals("Salvataggio completato.", avviso()[1]);

		String[] righe = righe(new File(uscita, "CD341228.C07"));
		String testata = righe[0];
		// The header's last field, columns 70 to 75, counts every line including the header
		// itself. Header, frontespizio and the two quadro rows of seconda.dic make 00004.
		assertEquals("CD34            CD341228.C07            ITU000    01234567890     002 00004", testata);
		assertEquals(4, righe.length);
		// The first record after the header must be the frontespizio. The record type is the two
		// characters starting at TIPO, after the fixed prefix, the accise code and the year.
		assertEquals(RecordFactory.FRONTESPIZIO_TYPE, righe[1].substring(TIPO, TIPO + 2));
		for (int i = 1; i < righe.length; i++) {
			assertTrue(righe[i], righe[i].startsWith("METANOMIO00456B2007"));
			if (i > 1)
				assertEquals(RecordFactory.RIEPILOGO_SALDO_IMPOSTE_1, righe[i].substring(TIPO, TIPO + 2));
		}
		byte[] byteFile = Files.readAllBytes(new File(uscita, "CD341228.C07").toPath());
		ProspettoConsumo letto = new ProspettoConsumo();
		// Skips the header: 75 characters plus CRLF make 77 bytes. The rest then parses as an
		// ordinary declaration, whose frontespizio must record one support.
		letto.leggiOggetto(new ByteArrayInputStream(byteFile, 77, byteFile.length - 77));
		assertEquals(1, letto.getFrontespizio().getNumeroSupporti().intValue());
	}

	/**
	 * Splits a declaration of righeQuadro quadro rows and expects frammentiAttesi fragments. Each
	 * fragment must stay within MAX_SIZE_FILE_INTERCHANGE, and each header must count that
	 * fragment's own lines. Only the first record of the first fragment may be the frontespizio.
	 * No quadro row may be lost across fragments, and the frontespizio's support count must equal
	 * the number of fragments.
	 */
	private void verificaFrammenti(int righeQuadro, int frammentiAttesi) throws Exception {
		ProspettoInterchange prospettoInter = new ProspettoInterchange(prospetto("RMO00123L", righeQuadro));
		List frammenti = (List) prospettoInter.scriviOggettoInterchange();
		assertEquals(frammentiAttesi, frammenti.size());
		int scritte = 0;
		for (int f = 0; f < frammenti.size(); f++) {
			byte[] contenuto = ((ByteArrayOutputStream) frammenti.get(f)).toByteArray();
			assertTrue("frammento " + f, contenuto.length <= ResourceAccess.MAX_SIZE_FILE_INTERCHANGE.intValue());
			// split drops the empty string after the final CRLF, so righe.length is exactly the
			// number of lines, header included.
			String[] righe = new String(contenuto).split("\r\n");
			assertEquals("frammento " + f, righe.length, Integer.parseInt(righe[0].substring(70, 75)));
			for (int i = 1; i < righe.length; i++) {
				boolean frontespizio = righe[i].substring(TIPO, TIPO + 2).equals(RecordFactory.FRONTESPIZIO_TYPE);
				assertEquals(f == 0 && i == 1, frontespizio);
				if (!frontespizio)
					scritte++;
			}
		}
		assertEquals(righeQuadro, scritte);
		assertEquals(frammentiAttesi, prospettoInter.getFrontespizio().getNumeroSupporti().intValue());
	}

	/**
	 * 30000 rows take 1,560,000 bytes and 26725 rows take 1,389,700; 26722 rows take 1,389,544,
	 * 156 bytes fewer.
	 */
	@Test
	public void interchangeDivisoOltreIlLimite() throws Exception {
		// 52 byte per riga: 30000 righe superano 1.390.000 byte
		verificaFrammenti(30000, 2);
		// righe entro il limite, ma non con testata e frontespizio: due frammenti
		verificaFrammenti(26725, 2);
		// con testata e frontespizio entro il limite: un solo frammento
		verificaFrammenti(26722, 1);
	}
}
