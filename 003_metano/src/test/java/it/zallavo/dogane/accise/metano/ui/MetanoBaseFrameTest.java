/*
 * Drives the gas frame from its start screen with the static helpers of MetanoBaseSupporto. menu
 * and premi fire menu items and buttons, and su runs a block and returns its value. fileScelto
 * gives the file that the save and open paths receive, while tuttiIMessaggi and dialoghi report
 * the messages and dialogs that appeared. Each test gets a fresh frame in prima and ends in dopo,
 * which also fails it if errori collected anything. Declarations for Apri are built in code and
 * written with scriviOggetto, so the saved bytes can be compared with the originals.
 */
package it.zallavo.dogane.accise.metano.ui;

import static it.zallavo.dogane.accise.metano.ui.MetanoBaseSupporto.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.metano.model.MetanoEstrattoVenduto;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.ui.laf.ContrastTheme;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.Permission;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;
import javax.swing.plaf.metal.OceanTheme;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * I lavori della finestra del gas naturale dalla schermata iniziale: Nuovo, frontespizio, scelta
 * del quadro, doppio clic, Salva, Salva con nome, Apri, Chiudi, Uscita, Informazioni, Aspetto.
 */
public class MetanoBaseFrameTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	private MetanoFrame frame;

	@Before
	public void prima() throws Exception {
		avvia();
		frame = avviaFinestra();
	}

	@After
	public void dopo() throws Exception {
		ferma();
		assertTrue(errori.toString(), errori.isEmpty());
	}

	/**
	 * Fetches a named component of the frame through su, the same route the other helpers use to
	 * reach Swing state.
	 */
	private Object leggi(final String nome) throws Exception {
		return su(new Callable() {
			public Object call() throws Exception {
				return campo(frame, nome);
			}
		});
	}

	/** Un prospetto del quadro B con i mesi di gennaio e marzo, scritto come .dic. */
	private File fileConQuadroB() throws Exception {
		// Builds a full frontespizio plus two quadro B rows of record type 15. The loop steps by
		// 2, giving months 1 and 3 with 100 and 300 cubic metres. Tipologia A is what the Apri
		// test expects to tick ckAltroSoggettoSenzaImpianto.
		ProspettoConsumo prospetto = new ProspettoConsumo();
		prospetto.getFrontespizio().setCodiceAccisa(CODICE);
		prospetto.getFrontespizio().setAnnoDichiarazione(BigInteger.valueOf(2007));
		prospetto.getFrontespizio().setTipologiaDichiarante("A");
		prospetto.getFrontespizio().setDenominazioneDitta("GAS SRL");
		prospetto.getFrontespizio().setProvinciaDepositoFiscale("AN");
		prospetto.getFrontespizio().setComuneSedeDepositoFiscale("ANCONA");
		prospetto.getFrontespizio().setIndirizzoDepositoFiscale("VIA ROMA 1");
		prospetto.getFrontespizio().setProvinciaSedeUfficioAmm("AN");
		prospetto.getFrontespizio().setComuneSedeUfficioAmm("ANCONA");
		prospetto.getFrontespizio().setIndirizzoSedeUfficioAmm("VIA MILANO 2");
		List righe = new LinkedList();
		for (int mese = 1; mese <= 3; mese += 2) {
			MetanoEstrattoVenduto record = MetanoEstrattoVenduto.getNewObject(prospetto);
			record.setTipoRecord(BigInteger.valueOf(15));
			record.setMese(BigInteger.valueOf(mese));
			record.setTipEstrazioneVendita("B");
			record.setMetriCubi(BigInteger.valueOf(100 * mese));
			righe.add(record);
		}
		prospetto.setListaQuadro(righe, Quadro.QUADRO_B);
		File file = cartella.newFile("quadroB.dic");
		java.io.FileOutputStream out = new java.io.FileOutputStream(file);
		prospetto.scriviOggetto(out);
		out.close();
		return file;
	}

	@Test
	public void nuovoDaIlModuloVuotoConLeCombo() throws Exception {
		menu(frame, "Nuovo");

		JComboBox province = (JComboBox) leggi("jComboBoxProvinciaDic");
		JComboBox comuni = (JComboBox) leggi("jComboBoxComuneDic");
		// Both province combos hold 107 entries. None is preselected, the year defaults to 2007
		// and the list shows 15 quadri.
		assertEquals(107, province.getItemCount());
		assertTrue(comuni.getItemCount() > 0);
		assertEquals(107, ((JComboBox) leggi("jComboBoxProvinciaUffAmm")).getItemCount());
		assertTrue(((JComboBox) leggi("jComboBoxComuneUffAmm")).getItemCount() > 0);
		assertEquals(-1, province.getSelectedIndex());
		assertEquals("2007", ((JTextField) leggi("jTextAnno")).getText());
		assertEquals(15, ((JList) leggi("jListListaQuadri")).getModel().getSize());
		assertTrue(frame.getContentPane().isAncestorOf((java.awt.Component) leggi("workPanel")));
	}

	@Test
	public void ilFrontespizioValidaCodiceAnnoECampi() throws Exception {
		compilaFrontespizio(frame);
		File file = new File(cartella.getRoot(), "non_scritto");
		// With fileScelto set, any save that got past validation would create non_scritto.DIC,
		// which the last assertion rules out.
		fileScelto = file;
		// Runs three saves in one block, each breaking one rule: a code failing the gas check, the
		// year 2008, then an empty declarant. The messages come back in that order.
		su(new Callable() {
			public Object call() throws Exception {
				((JTextField) campo(frame, "jTextCodiceAccisa")).setText("RMO00012A");
				premiQui(frame.getContentPane(), "Salva con nome");
				((JTextField) campo(frame, "jTextCodiceAccisa")).setText(CODICE);
				((JTextField) campo(frame, "jTextAnno")).setText("2008");
				premiQui(frame.getContentPane(), "Salva con nome");
				((JTextField) campo(frame, "jTextAnno")).setText("2007");
				((JTextField) campo(frame, "jTextFieldDichiarante")).setText("");
				premiQui(frame.getContentPane(), "Salva");
				return null;
			}
		});

		assertEquals("[Il codice ditta non \u00e8 valido, Si possono salvare solo prospetti relativi al 2007, "
				+ "Tutti i campi sono obbligatori]", tuttiIMessaggi());
		assertFalse(new File(cartella.getRoot(), "non_scritto.DIC").exists());
	}

	@Test
	public void salvaConNomeESalvaScrivonoIlFileDic() throws Exception {
		compilaFrontespizio(frame);
		fileScelto = new File(cartella.getRoot(), "dichiarazione");
		premi(frame.getContentPane(), "Salva con nome");
		// The extension .DIC is appended to the chosen name.
		File scritto = new File(cartella.getRoot(), "dichiarazione.DIC");
		String contenuto = new String(Files.readAllBytes(scritto.toPath()));

		// The record is 364 characters plus CRLF. The first 34 are METANO, the 9-character code,
		// 200700, two spaces, 00, S, a space and the declarant, so GAS SRL sits at 27 to 34, which
		// the rewrite below checks again.
		assertEquals(366, contenuto.length());
		assertTrue(contenuto.endsWith("\r\n"));
		assertEquals("METANO" + CODICE + "200700  00S GAS SRL", contenuto.substring(0, 34));
		assertEquals("ANCONA", contenuto.substring(87, 93));
		assertEquals("ANVIA ROMA 1", contenuto.substring(132, 144));
		assertEquals("ANVIA MILANO 2", contenuto.substring(229, 243));
		assertEquals("Gas naturale - dichiarazione.DIC", frame.getTitle());

		// Salva riscrive lo stesso file senza chiedere il nome.
		fileScelto = null;
		// With fileScelto null Salva must not need a chooser. The new declarant is stored
		// upper-case, and the folder still holds a single file.
		su(new Callable() {
			public Object call() throws Exception {
				((JTextField) campo(frame, "jTextFieldDichiarante")).setText("Gas Spa");
				premiQui(frame.getContentPane(), "Salva");
				return null;
			}
		});
		assertEquals("GAS SPA", new String(Files.readAllBytes(scritto.toPath())).substring(27, 34));
		assertEquals(1, cartella.getRoot().list().length);
		assertEquals("[Salvataggio completato, Salvataggio completato]", tuttiIMessaggi());
	}

	@Test
	public void apriRileggeERisalvaGliStessiByte() throws Exception {
		File file = fileConQuadroB();
		byte[] originale = Files.readAllBytes(file.toPath());
		fileScelto = file;
		menu(frame, "Apri");

		assertEquals(CODICE, ((JTextField) leggi("jTextCodiceAccisa")).getText());
		assertEquals("GAS SRL", ((JTextField) leggi("jTextFieldDichiarante")).getText());
		assertEquals("ANCONA", String.valueOf(((JComboBox) leggi("jComboBoxComuneUffAmm")).getSelectedItem()));
		assertTrue(((javax.swing.JCheckBox) leggi("ckAltroSoggettoSenzaImpianto")).isSelected());

		premi(frame.getContentPane(), "Salva");
		// Reopening and saving with no change must reproduce the original bytes exactly, so
		// reading loses no field.
		assertArrayEquals(originale, Files.readAllBytes(file.toPath()));
		assertEquals("[Caricamento file completato, Salvataggio completato]", tuttiIMessaggi());
	}

	@Test
	public void laSceltaDelQuadroMostraDettaglioEDescrizione() throws Exception {
		fileScelto = fileConQuadroB();
		menu(frame, "Apri");
		// Index 1 is quadro B. Its detail list names the months present in the file, January and
		// March.
		su(new Callable() {
			public Object call() throws Exception {
				((JList) campo(frame, "jListListaQuadri")).setSelectedIndex(1);
				return null;
			}
		});

		JList dettaglio = (JList) leggi("jListDettaglioQuadri");
		assertEquals(2, dettaglio.getModel().getSize());
		assertEquals("Gennaio", dettaglio.getModel().getElementAt(0).toString());
		assertEquals("Marzo", dettaglio.getModel().getElementAt(1).toString());
		assertEquals("Gas naturale estratto", ((JTextField) leggi("jTextFieldSpecificaQuadro")).getText());
		assertFalse(((Quadro) ((JList) leggi("jListListaQuadri")).getSelectedValue()).isEmpty());
	}

	@Test
	public void ilDoppioClicApreIlDialogoIntermedioEPoiIlQuadro() throws Exception {
		compilaFrontespizio(frame);
		final String[] visto = new String[2];
		// apriQuadro double-clicks quadro 3 and enters 3 in the intermediate dialog, which opens
		// March of quadro D. dialoghi records each dialog class in the order it opened.
		apriQuadro(frame, 3, "3", new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				visto[0] = dialogo.getTitle();
				visto[1] = ((JLabel) campo(dialogo, "jLabelMese")).getText();
				premiQui(dialogo.getContentPane(), "Chiudi");
			}
		}, MetanoEstrattoVendutoDialog.class);

		assertEquals("[class " + MetanoIntermediateDialog.class.getName() + ", class "
				+ MetanoEstrattoVendutoDialog.class.getName() + "]", dialoghi.toString());
		assertEquals("Prospetto mensile del gas naturale commercializzato", visto[0]);
		assertEquals("Mese di Marzo", visto[1]);
	}

	@Test
	public void ilDoppioClicSenzaCodiceAccisaNonApreNulla() throws Exception {
		menu(frame, "Nuovo");
		su(new Callable() {
			public Object call() throws Exception {
				JList lista = (JList) campo(frame, "jListListaQuadri");
				lista.setSelectedIndex(0);
				// MouseEvent arguments: source, id, time, modifiers, x 5, y 5, click count 2, no
				// popup. Calling mouseClicked directly simulates a double click. With the
				// frontespizio empty, it must only show the required-fields message.
				frame.mouseClicked(new java.awt.event.MouseEvent(lista, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
				return null;
			}
		});
		assertEquals("[Tutti i campi sono obbligatori]", tuttiIMessaggi());
		assertTrue(dialoghi.isEmpty());
	}

	@Test
	public void chiudiTornaAllaSchermataIniziale() throws Exception {
		compilaFrontespizio(frame);
		final ProspettoConsumo prima = prospetto(frame);
		premi(frame.getContentPane(), "Chiudi");

		assertTrue(frame.getContentPane().isAncestorOf((java.awt.Component) leggi("startupPanel")));
		assertFalse(frame.getContentPane().isAncestorOf((java.awt.Component) leggi("workPanel")));
		// Chiudi replaces the declaration object itself, not just the field contents.
		assertTrue(prima != prospetto(frame));
		assertEquals("", ((JTextField) leggi("jTextCodiceAccisa")).getText());
		assertFalse(((javax.swing.JCheckBox) leggi("ckDepositoAutorizzato")).isSelected());
	}

	@Test
	public void uscitaChiudeIlProgramma() throws Exception {
		final List stati = new LinkedList();
		SecurityManager precedente = System.getSecurityManager();
		try {
			// Intercetta System.exit; dove la JVM non lo consente il test non si applica.
			System.setSecurityManager(new SecurityManager() {
				// Left empty so every other permission is granted, including putting the previous
				// manager back in the finally block.
				public void checkPermission(Permission perm) {
				}
				// Records the status and throws, so the JVM keeps running and the test can check
				// what was asked.
				public void checkExit(int status) {
					stati.add(Integer.valueOf(status));
					throw new SecurityException("uscita");
				}
			});
		}
		catch (UnsupportedOperationException e) {
			// Where the runtime refuses to install a security manager, the test is skipped instead
			// of failed.
			Assume.assumeNoException(e);
		}
		try {
			menu(frame, "Uscita");
		}
		finally {
			System.setSecurityManager(precedente);
		}
		// Uscita must have asked to exit exactly once, with status 0.
		assertEquals("[0]", stati.toString());
	}

	@Test
	public void informazioniMostraDescrizioneEVersione() throws Exception {
		menu(frame, "Informazioni... H");
		assertEquals("[Dichiarazione di Consumo di Gas naturale per l'anno d'imposta 2007\nVersione 5.0 - Dicembre 2007]",
				tuttiIMessaggi());
	}

	@Test
	public void ilMenuAspettoCambiaIlTema() throws Exception {
		MetalTheme prima = MetalLookAndFeel.getCurrentTheme();
		try {
			// The theme's menu item is labelled with the theme name.
			menu(frame, new ContrastTheme().getName());
			assertTrue(MetalLookAndFeel.getCurrentTheme() instanceof ContrastTheme);
			assertEquals("Metal", UIManager.getLookAndFeel().getName());
		}
		finally {
			// Puts back the previous theme if it was an OceanTheme, otherwise a new OceanTheme,
			// and reinstalls Metal so later tests start from the default look.
			MetalLookAndFeel.setCurrentTheme(prima instanceof OceanTheme ? prima : new OceanTheme());
			UIManager.setLookAndFeel(new MetalLookAndFeel());
		}
	}
}
