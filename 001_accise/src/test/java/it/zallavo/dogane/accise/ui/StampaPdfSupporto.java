package it.zallavo.dogane.accise.ui;

import static it.zallavo.dogane.accise.ui.AutomazioneSwing.bottone;
import static it.zallavo.dogane.accise.ui.AutomazioneSwing.campo;
import static it.zallavo.dogane.accise.ui.AutomazioneSwing.rispondi;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.ui.actions.OpenAction;

import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.jpedal.PdfDecoder;
import org.jpedal.objects.PdfPageData;
import org.junit.After;
import org.junit.Before;

/**
 * Base dei test di stampa dei programmi: apre con Apri la dichiarazione stampa.dic (risorsa accanto
 * al test), preme Stampa con la scelta data e rende il testo del PDF mostrato.
 */
public abstract class StampaPdfSupporto {

	protected JFrame frame;

	private final List<String> messaggi = new ArrayList<String>();

	private File file;

	private String scelta;

	protected byte[] pdf;

	/** Answers the file chooser, the messages, the print dialog and the PDF viewer. */
	private final Timer robot = new Timer(50, e -> {
		for (Window w : Window.getWindows()) {
			if (!w.isShowing())
				continue;
			if (w instanceof PrintDialog) {
				bottone(w, scelta).doClick();
				bottone(w, "Stampa").doClick();
			} else if (w instanceof PdfViewer) {
				pdf = (byte[]) campo(w, "pdfDocumentContent");
				w.dispose();
			} else if (w instanceof JDialog)
				rispondi(w, messaggi, JOptionPane.OK_OPTION, file);
		}
	});

	/** La finestra principale del programma. */
	protected abstract JFrame nuovaFinestra();

	@Before
	public void apri() throws Exception {
		file = File.createTempFile("stampa", ".dic");
		file.deleteOnExit();
		try (InputStream in = getClass().getResourceAsStream("stampa.dic")) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		SwingUtilities.invokeAndWait(() -> {
			robot.start();
			frame = nuovaFinestra();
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

	/** Presses Stampa, takes the given choice and returns the messages shown since Apri. */
	protected List<String> premiStampa(String sceltaDialogo) throws Exception {
		scelta = sceltaDialogo;
		SwingUtilities.invokeAndWait(() -> bottone(frame.getContentPane(), "Stampa").doClick());
		for (int i = 0; i < 600 && pdf == null && messaggi.size() < 2; i++)
			Thread.sleep(50);
		return new ArrayList<String>(messaggi.subList(1, messaggi.size()));
	}

	/** Presses Stampa, takes the given choice and returns the text of the PDF shown. */
	protected String stampa(String sceltaDialogo) throws Exception {
		premiStampa(sceltaDialogo);
		assertNotNull("nessun PDF; messaggi: " + messaggi, pdf);
		PdfDecoder.init(true);
		PdfDecoder decoder = decoderTesto(pdf);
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

	/** Un decoder jpedal che estrae il testo del PDF dato. */
	protected static PdfDecoder decoderTesto(byte[] pdf) throws Exception {
		PdfDecoder decoder = new PdfDecoder(false);
		decoder.setExtractionMode(PdfDecoder.TEXT);
		decoder.useTextExtraction();
		decoder.openPdfArray(pdf);
		return decoder;
	}
}
