package it.zallavo.dogane.accise.aautotrasportatori.pdf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriFrame;
import it.zallavo.dogane.accise.aautotrasportatori.ui.quadri.Quadro;
import it.zallavo.dogane.accise.ui.PdfViewer;
import it.zallavo.dogane.accise.ui.PrintDialog;
import it.zallavo.dogane.accise.ui.actions.OpenAction;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.jpedal.PdfDecoder;
import org.jpedal.objects.PdfPageData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Stampa di una dichiarazione aperta da file (quadro A-1 con due targhe, quadro B con le due
 * sezioni dei serbatoi, quadro C): le tre scelte del dialogo di stampa danno le pagine attese,
 * con i valori del file.
 */
public class StampaPdfProspectWriterTest {

	private AutotrasportatoriFrame frame;

	private final List<String> messaggi = new ArrayList<String>();

	private File file;

	private String scelta;

	private byte[] pdf;

	/** Answers the file chooser, the messages, the print dialog and the PDF viewer. */
	private final Timer robot = new Timer(50, e -> {
		for (Window w : Window.getWindows()) {
			if (!w.isShowing())
				continue;
			if (w instanceof PrintDialog) {
				trova((Container) w, scelta).doClick();
				trova((Container) w, "Stampa").doClick();
			} else if (w instanceof PdfViewer) {
				pdf = (byte[]) campo(w, "pdfDocumentContent");
				w.dispose();
			} else if (w instanceof JDialog) {
				JFileChooser chooser = trova(((JDialog) w).getContentPane(), JFileChooser.class);
				JOptionPane pane = trova(((JDialog) w).getContentPane(), JOptionPane.class);
				if (chooser != null) {
					chooser.setSelectedFile(file);
					chooser.approveSelection();
				} else if (pane != null) {
					messaggi.add(String.valueOf(pane.getMessage()));
					pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
				}
			}
		}
	});

	@Before
	public void apri() throws Exception {
		file = File.createTempFile("stampa", ".dic");
		file.deleteOnExit();
		try (InputStream in = getClass().getResourceAsStream("stampa.dic")) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		SwingUtilities.invokeAndWait(() -> {
			robot.start();
			frame = new AutotrasportatoriFrame();
			frame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
				JMenu menu = frame.getJMenuBar().getMenu(i);
				for (int j = 0; j < menu.getItemCount(); j++) {
					JMenuItem voce = menu.getItem(j);
					if (voce != null && voce.getAction() instanceof OpenAction)
						voce.doClick();
				}
			}
		});
		assertTrue(messaggi.toString(), messaggi.contains("Caricamento file completato"));
	}

	@After
	public void chiudi() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			robot.stop();
			frame.dispose();
		});
	}

	@Test
	public void frontespizioConIDatiDellImpresa() throws Exception {
		String testo = stampa("Frontespizio");
		assertTrue(testo, testo.contains("ROSSI MARIO"));
		assertTrue(testo, testo.contains("nella qualit\u00e0 di Rappresentante legale"));
		assertTrue(testo, testo.contains("TRASPORTI PROVA SRL P.IVA 01234567897"));
		assertTrue(testo, testo.contains("Indirizzo : VIA ROMA 1"));
		assertTrue(testo, testo.contains("LIC12345"));
		assertTrue(testo, testo.contains("Importo a credito (Euro): 803.18"));
		assertTrue(testo, testo.contains("seguenti quadri:  A-1 B  C"));
		assertFalse(testo, testo.contains("AB123CD"));
	}

	@Test
	public void quadroBSelezionatoStampaLeDueSezioniDeiSerbatoi() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JList quadri = (JList) campo(frame, "jListListaQuadri");
			for (int i = 0; i < quadri.getModel().getSize(); i++)
				if (((Quadro) quadri.getModel().getElementAt(i)).getTipiRecord() == Quadro.QUADRO_B)
					quadri.setSelectedIndex(i);
		});
		String testo = stampa("Quadri Selezionati");
		assertTrue(testo, testo.contains("capacit\u00e0 superiore a 10 mc"));
		assertTrue(testo, testo.contains("MIA12345J"));
		assertTrue(testo, testo.contains("capacit\u00e0 inferiore o pari a 10 mc"));
		assertTrue(testo, testo.contains("1200"));
		assertFalse(testo, testo.contains("ROSSI"));
		assertFalse(testo, testo.contains("AB123CD"));
		assertFalse(testo, testo.contains("ZZ999YY"));
	}

	@Test
	public void tuttaLaDichiarazioneStaNellaLarghezzaDellaPagina() throws Exception {
		String testo = stampa("Tutta la Dichiarazione");
		assertTrue(testo, testo.contains("ROSSI MARIO"));
		assertTrue(testo, testo.indexOf("AB123CD") > testo.indexOf("Firma del dichiarante"));
		assertTrue(testo, testo.contains("30000"));
		assertTrue(testo, testo.contains("41000"));
		assertTrue(testo, testo.contains("481.91"));
		assertTrue(testo, testo.contains("MIA12345J"));
		assertTrue(testo, testo.contains("ZZ999YY"));
		// ogni parola termina entro la larghezza del foglio A4
		PdfDecoder decoder = new PdfDecoder(false);
		decoder.setExtractionMode(PdfDecoder.TEXT);
		decoder.useTextExtraction();
		decoder.openPdfArray(pdf);
		for (int p = 1; p <= decoder.getPageCount(); p++) {
			decoder.decodePage(p);
			List parole = decoder.getGroupingObject().extractTextAsWordlist(0, 2000, 3000, 0, p, true, "");
			for (int i = 0; i < parole.size(); i += 5)
				assertTrue(parole.get(i) + " a pagina " + p, Float.parseFloat((String) parole.get(i + 3)) <= 595);
		}
		decoder.closePdfFile();
	}

	/** Presses Stampa, takes the given choice and returns the text of the PDF shown. */
	private String stampa(String sceltaDialogo) throws Exception {
		scelta = sceltaDialogo;
		SwingUtilities.invokeAndWait(() -> trova(frame.getContentPane(), "Stampa").doClick());
		for (int i = 0; i < 600 && pdf == null && messaggi.size() < 2; i++)
			Thread.sleep(50);
		assertNotNull("nessun PDF; messaggi: " + messaggi, pdf);
		PdfDecoder.init(true);
		PdfDecoder decoder = new PdfDecoder(false);
		decoder.setExtractionMode(PdfDecoder.TEXT);
		decoder.useTextExtraction();
		decoder.openPdfArray(pdf);
		StringBuffer testo = new StringBuffer();
		for (int p = 1; p <= decoder.getPageCount(); p++) {
			decoder.decodePage(p);
			PdfPageData pagina = decoder.getPdfPageData();
			testo.append(decoder.getGroupingObject().extractTextInRectangle(pagina.getMediaBoxX(p),
					pagina.getMediaBoxHeight(p) - pagina.getMediaBoxY(p),
					pagina.getMediaBoxX(p) + pagina.getMediaBoxWidth(p), pagina.getMediaBoxY(p), p, false,
					false)).append('\n');
		}
		decoder.closePdfFile();
		return testo.toString();
	}

	private static Object campo(Object o, String nome) {
		for (Class c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(nome);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// nella superclasse
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException(nome);
	}

	private static AbstractButton trova(Container c, String testo) {
		for (Component figlio : c.getComponents()) {
			if (figlio instanceof AbstractButton && testo.equals(((AbstractButton) figlio).getText()))
				return (AbstractButton) figlio;
			if (figlio instanceof Container) {
				AbstractButton b = trova((Container) figlio, testo);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	private static <T> T trova(Container c, Class<T> tipo) {
		for (Component figlio : c.getComponents()) {
			if (tipo.isInstance(figlio))
				return tipo.cast(figlio);
			if (figlio instanceof Container) {
				T t = trova((Container) figlio, tipo);
				if (t != null)
					return t;
			}
		}
		return null;
	}
}
