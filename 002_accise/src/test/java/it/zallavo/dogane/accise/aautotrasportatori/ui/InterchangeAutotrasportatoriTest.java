/*
 * Drives the Interchange file-creation dialog and checks the file it writes down to byte
 * positions. The first test saves two declarations, loads them in turn through the dialog and
 * inspects the header line and the data rows. The second test types fields of wrong length and
 * reads each error notice. The third builds a declaration large enough to be split, checks each
 * fragment's size, line count and per-type sequence numbers, then saves both parts through
 * GestoreEventi. Each test gets a new frame from setUp and its own temporary folder from the rule.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui;

import static it.zallavo.dogane.accise.aautotrasportatori.ui.InterchangeAutomazione.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriRecord;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoConsumo;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoInterchange;
import it.zallavo.dogane.accise.aautotrasportatori.model.RecordFactory;
import it.zallavo.dogane.accise.ui.ConfirmFileDialog;
import it.zallavo.dogane.accise.util.ResourceAccess;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Interchange > Creazione File del programma autotrasportatori.
 */
public class InterchangeAutotrasportatoriTest {

	/**
	 * JUnit creates this folder before each test and deletes it afterwards, so saved declarations
	 * and output files do not outlive the test.
	 */
	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	private AutotrasportatoriFrame frame;

	/** Inizio del tipo record nelle righe del programma: CAR100, anno, partita IVA, progressivo. */
	private static final int TIPO = AutotrasportatoriRecord.getDimValoreFisso() + AutotrasportatoriRecord.getDimAnnoDic()
			+ AutotrasportatoriRecord.getDimPartitaIvaItaliana() + AutotrasportatoriRecord.getDimProgPartitaIva();

	@Before
	public void setUp() {
		frame = new AutotrasportatoriFrame();
	}

	@After
	public void tearDown() throws Exception {
		chiudiTutto();
	}

	/**
	 * The menu click does not return the dialog, so it is found by waiting for its class and
	 * casting.
	 */
	private AutotrasportatoriInterchangeDialog apriDialogo() throws Exception {
		clicca(voce(frame.getJMenuBar(), "Interchange", "Creazione File ..."));
		return (AutotrasportatoriInterchangeDialog) attendi(AutotrasportatoriInterchangeDialog.class);
	}

	/**
	 * Types the six identifying fields in a fixed order; the dialog builds the flow name from the
	 * user code, month, day and progressive.
	 */
	private void compila(AutotrasportatoriInterchangeDialog dialogo, String utente, String sede, String codice,
			String giorno, String mese, String progressivo) throws Exception {
		digita((JTextField) campo(dialogo, "jTextFieldUtenteAbilitato"), utente);
		digita((JTextField) campo(dialogo, "jTextFieldProgressivoSede"), sede);
		digita((JTextField) campo(dialogo, "jTextFieldCodFiscPartitaIva"), codice);
		digita((JTextField) campo(dialogo, "jTextFieldGGInterchange"), giorno);
		digita((JTextField) campo(dialogo, "jTextFieldMMInterchange"), mese);
		digita((JTextField) campo(dialogo, "jTextFieldProgInterchange"), progressivo);
	}

	/**
	 * Adds one declaration through the file chooser, requires the load-completed notice, then
	 * waits until the file field shows that file's name.
	 */
	private void aggiungi(AutotrasportatoriInterchangeDialog dialogo, File dichiarazione) throws Exception {
		clicca(bottone(dialogo, "Aggiungi file"));
		scegli(dichiarazione);
		assertEquals("Caricamento file completato", avviso()[1]);
		attendiTesto((JTextField) campo(dialogo, "jTextFieldFileInterchange"), dichiarazione.getName());
	}

	@Test
	public void creaInterchangeDaDichiarazioniSalvate() throws Exception {
		// Two declarations with different VAT numbers, activity codes and vehicle counts (3 and
		// 2), so the output rows show which one the dialog kept.
		File prima = salva(prospetto("01234567890", "494100", 3), cartella.newFile("prima.dic"));
		File seconda = salva(prospetto("09876543210", "494200", 2), cartella.newFile("seconda.dic"));
		File uscita = cartella.newFolder("uscita");

		AutotrasportatoriInterchangeDialog dialogo = apriDialogo();
		compila(dialogo, "ab12", "001", "RSSMRA80A01H501U", "05", "03", "01");
		JTextField nomeFlusso = (JTextField) campo(dialogo, "jTextFieldNomeFlusso");
		JTextField file = (JTextField) campo(dialogo, "jTextFieldFileInterchange");
		// The flow name is the upper-cased user code, month, day, then .C and the progressive:
		// ab12, 03, 05 and 01 give AB120305.C01.
		assertEquals("AB120305.C01", nomeFlusso.getText());

		aggiungi(dialogo, prima);
		// Removing the file must empty the field before the same declaration is added again.
		clicca(bottone(dialogo, "Elimina file"));
		attendiTesto(file, "");
		// una seconda dichiarazione prende il posto della prima
		aggiungi(dialogo, prima);
		aggiungi(dialogo, seconda);

		clicca(bottone(dialogo, "Crea Interchange"));
		ConfirmFileDialog conferma = (ConfirmFileDialog) attendi(ConfirmFileDialog.class);
		assertEquals("Creazione file interchange", conferma.getTitle());
		clicca(bottone(conferma, "Crea Interchange"));
		// The chooser is expected to propose the flow name as the file name.
		assertEquals("AB120305.C01", scegli(uscita));
		assertEquals("Salvataggio completato.", avviso()[1]);

		byte[] byteFile = Files.readAllBytes(new File(uscita, "AB120305.C01").toPath());
		String[] righe = righe(new File(uscita, "AB120305.C01"));
		// The header line is 75 characters: user code, blanks, flow name, blanks, a fixed code,
		// the fiscal code, the site progressive padded to 4, and the line count in the last five.
		String testata = righe[0];
		assertEquals(75, testata.length());
		assertEquals("AB12", testata.substring(0, 4));
		assertEquals("            ", testata.substring(4, 16));
		assertEquals("AB120305.C01", testata.substring(16, 28));
		assertEquals("            ", testata.substring(28, 40));
		assertEquals("ITU000    ", testata.substring(40, 50));
		assertEquals("RSSMRA80A01H501U", testata.substring(50, 66));
		assertEquals("001 ", testata.substring(66, 70));
		// testata, frontespizio, un dato contabile, due veicoli della seconda dichiarazione
		assertEquals(5, righe.length);
		// The count includes the header itself: 1 header + 1 frontespizio + 1 accounting row + 2
		// vehicles = 5.
		assertEquals("00005", testata.substring(70, 75));
		// Every data row must carry the second VAT number, and exactly one must be a frontespizio,
		// identified by the two characters at offset TIPO.
		int frontespizi = 0;
		for (int i = 1; i < righe.length; i++) {
			assertTrue(righe[i], righe[i].contains("09876543210"));
			if (righe[i].substring(TIPO, TIPO + 2).equals(RecordFactory.FRONTESPIZIO_TYPE))
				frontespizi++;
		}
		assertEquals(1, frontespizi);
		// That frontespizio must be the first row after the header.
		assertEquals(RecordFactory.FRONTESPIZIO_TYPE, righe[1].substring(TIPO, TIPO + 2));

		// Il resto del file si rilegge come una dichiarazione di un solo supporto.
		ProspettoConsumo letto = new ProspettoConsumo();
		// Skips the 75-character header and its CRLF (77 bytes), so the rest parses as an ordinary
		// declaration.
		letto.leggiOggetto(new ByteArrayInputStream(byteFile, 77, byteFile.length - 77));
		// Read back, it reports a single support and the second file's activity code, with two
		// entries in its record list.
		assertEquals(1, letto.getFrontespizio().getNumeroSupportiDichiarazione().intValue());
		assertEquals("494200", letto.getFrontespizio().getCodiceAttivita());
		assertEquals(2, letto.getListaRecord().size());
	}

	@Test
	public void campiDiLunghezzaErrataRifiutati() throws Exception {
		AutotrasportatoriInterchangeDialog dialogo = apriDialogo();
		String[][] casi = {
				{ "AB1", "001", "RSSMRA80A01H501U", "01", "Iserire il codice identificativo dell'utente abilitato (4 caratteri)" },
				{ "AB12", "01", "RSSMRA80A01H501U", "01", "Iserire il progressivo sede utente autorizzato (3 caratteri)" },
				{ "AB12", "001", "0123456789", "01", "Iserire il codice fiscale o la Partita IVA del richiedente" },
				{ "AB12", "001", "01234567890", "1", "Inserire il progressivo dell'interchange (2 caratteri)" },
				{ "AB12", "001", "01234567890", "01", "Non \u00e8 stato scelto il file da inserire nell'interchange" } };
		for (int i = 0; i < casi.length; i++) {
			// All six fields are typed again on every round.
			compila(dialogo, casi[i][0], casi[i][1], casi[i][2], "05", "03", casi[i][3]);
			clicca(bottone(dialogo, "Crea Interchange"));
			Object[] avviso = avviso();
			assertEquals("Errore", avviso[0]);
			assertEquals(casi[i][4], avviso[1]);
		}
	}

	@Test
	public void interchangeDivisoOltreIlLimite() throws Exception {
		// 202 byte per riga del quadro B: 7000 righe superano 1.390.000 byte
		ProspettoConsumo salvato = prospetto("01234567890", "494100", 3, 7000);
		// Saved and then reopened, so the interchange is built from a declaration read back from a
		// file.
		File dichiarazione = salva(salvato, cartella.newFile("grande.dic"));
		ProspettoConsumo aperto = new ProspettoConsumo();
		aperto.leggiOggetto(new ByteArrayInputStream(Files.readAllBytes(dichiarazione.toPath())));

		ProspettoInterchange prospettoInter = new ProspettoInterchange(aperto);
		// The writer returns one byte buffer per support; 3 vehicles plus 7000 quadro B rows must
		// come out as exactly two.
		List frammenti = (List) prospettoInter.scriviOggettoInterchange();
		assertEquals(2, frammenti.size());
		Map progressivi = new HashMap();
		for (int f = 0; f < frammenti.size(); f++) {
			byte[] contenuto = ((ByteArrayOutputStream) frammenti.get(f)).toByteArray();
			// Every fragment must stay within the interchange size limit, and its header's last
			// five characters must equal its own line count, header included.
			assertTrue("frammento " + f, contenuto.length <= ResourceAccess.MAX_SIZE_FILE_INTERCHANGE.intValue());
			String[] righe = new String(contenuto).split("\r\n");
			assertEquals("frammento " + f, righe.length, Integer.parseInt(righe[0].substring(70, 75)));
			for (int i = 1; i < righe.length; i++) {
				String tipo = righe[i].substring(TIPO, TIPO + 2);
				// Only the first data row of the first fragment is a frontespizio; the second
				// fragment carries none.
				assertEquals(tipo.equals(RecordFactory.FRONTESPIZIO_TYPE), f == 0 && i == 1);
				if (!tipo.equals(RecordFactory.FRONTESPIZIO_TYPE)) {
					// progressivo di ogni tipo di record: 1, 2, ... senza salti fra i frammenti
					int atteso = progressivi.containsKey(tipo) ? ((Integer) progressivi.get(tipo)).intValue() + 1 : 1;
					// The four characters after the type hold the sequence number; the map keeps
					// the last value per type, so quadro B must read 1 to 7000 across both
					// fragments.
					assertEquals(righe[i], atteso, Integer.parseInt(righe[i].substring(TIPO + 2, TIPO + 6)));
					progressivi.put(tipo, Integer.valueOf(atteso));
				}
			}
		}
		// Final values: one accounting row, three vehicles and 7000 quadro B rows, and the
		// frontespizio records two supports.
		assertEquals(Integer.valueOf(1), progressivi.get(RecordFactory.DATI_CONTABILI_TYPE));
		assertEquals(Integer.valueOf(3), progressivi.get(RecordFactory.QUADRO_A));
		assertEquals(Integer.valueOf(7000), progressivi.get(RecordFactory.QUADRO_B));
		assertEquals(frammenti.size(), prospettoInter.getFrontespizio().getNumeroSupportiDichiarazione().intValue());

		// Ogni supporto si salva a parte, con il nome del flusso e il suo numero.
		AutotrasportatoriInterchangeDialog dialogo = new AutotrasportatoriInterchangeDialog(frame);
		File uscita = cartella.newFolder("uscita");
		final ProspettoInterchange daSalvare = new ProspettoInterchange(aperto);
		daSalvare.getInterchangeRecordTestata().setNomeFlusso("AB120305.C01");
		// The save runs on the event thread through invokeLater, leaving the test thread free to
		// answer the two confirmation dialogs it opens.
		javax.swing.SwingUtilities.invokeLater(() -> GestoreEventi.saveProspectInterchange(dialogo, daSalvare));
		for (int f = 1; f <= 2; f++) {
			ConfirmFileDialog conferma = (ConfirmFileDialog) attendi(ConfirmFileDialog.class);
			JLabel supporti = (JLabel) campo(conferma, "jLblNumeroSupporti");
			// Each confirmation shows which support is being saved, and the chooser proposes the
			// flow name with _1 or _2 appended.
			assertEquals("Supporti necessari per il salvataggio: " + f + " di 2", supporti.getText());
			clicca(bottone(conferma, "Crea Interchange"));
			assertEquals("AB120305.C01_" + f, scegli(uscita));
		}
		assertEquals("Salvataggio completato.", avviso()[1]);
		// Both parts must have been written with some content.
		assertTrue(new File(uscita, "AB120305.C01_1").length() > 0);
		assertTrue(new File(uscita, "AB120305.C01_2").length() > 0);
	}
}
