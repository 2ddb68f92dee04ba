/*
 * Exercises the PDF viewer and the printable decoder on a two-page PDF made by PdfBuilder. It
 * covers the page counter and navigation buttons, zoom, saving through a file chooser answered by
 * a timer, rendering a page for a PrinterJob, and the header repeated on every page of a long
 * table. Checks on drawn output count dark pixels rather than compare images.
 */
package it.zallavo.dogane.accise.ui;

import static it.zallavo.dogane.accise.ui.AutomazioneSwing.componente;
import static it.zallavo.dogane.accise.ui.AutomazioneSwing.rispondi;
import static it.zallavo.dogane.accise.ui.AutomazioneSwing.trova;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.pdf.PrintableTableModel;
import it.zallavo.dogane.accise.ui.actions.IngrandisciAction;
import it.zallavo.dogane.accise.ui.actions.NextAction;
import it.zallavo.dogane.accise.ui.actions.PreviousAction;
import it.zallavo.dogane.accise.ui.actions.RiduciAction;
import it.zallavo.dogane.accise.ui.actions.SavePdfAction;
import it.zallavo.dogane.accise.ui.pedal.PdfDecoder;

import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;

/**
 * The PDF viewer and its decoder: page navigation, zoom, saving and the pages handed to a
 * PrinterJob.
 */
public class StampaPdfViewerTest {

	/**
	 * Each page carries one centred label, so both pages have visible ink for the dark-pixel
	 * checks.
	 */
	private static byte[] pdfDuePagine() {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		PdfBuilder builder = new PdfBuilder(os);
		builder.newPage();
		builder.writeCenteredLabel("PRIMA PAGINA", 18);
		builder.newPage();
		builder.writeCenteredLabel("SECONDA PAGINA", 18);
		builder.close();
		return os.toByteArray();
	}

	/**
	 * Buttons are matched by the Action class attached to them, so the lookup does not depend on
	 * their text or icon.
	 */
	private static AbstractButton bottone(Container c, Class azione) {
		return (AbstractButton) componente(c, figlio -> figlio instanceof AbstractButton
				&& azione.isInstance(((AbstractButton) figlio).getAction()));
	}

	/**
	 * The low byte of an RGB pixel is its blue channel, and a value under 128 counts as dark. On a
	 * white page any drawn text adds to the count, so more than 50 means something was rendered.
	 */
	private static int scuri(BufferedImage immagine) {
		int scuri = 0;
		for (int x = 0; x < immagine.getWidth(); x++)
			for (int y = 0; y < immagine.getHeight(); y++)
				if ((immagine.getRGB(x, y) & 0xFF) < 128)
					scuri++;
		return scuri;
	}

	@Test
	public void navigazioneZoomEContatore() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			PdfViewer viewer = new PdfViewer(new JFrame(), pdfDuePagine());
			JLabel contatore = trova(viewer.getContentPane(), JLabel.class);
			AbstractButton next = bottone(viewer.getContentPane(), NextAction.class);
			AbstractButton previous = bottone(viewer.getContentPane(), PreviousAction.class);
			PdfDecoder decoder = (PdfDecoder) trova(viewer.getContentPane(), JScrollPane.class)
					.getViewport().getView();
			// The counter numbers pages from 1, and Previous starts disabled on the first page.
			assertEquals("Pagina corrente 1 di 2 Pagine", contatore.getText());
			assertFalse(previous.isEnabled());
			// jpedal disegna la pagina attraverso il SingleDisplay del decoder
			decoder.setSize(decoder.getPreferredSize());
			// The decoder paints into an off-screen image of its preferred size, so no visible
			// window is needed.
			BufferedImage schermo = new BufferedImage(decoder.getWidth(), decoder.getHeight(),
					BufferedImage.TYPE_INT_RGB);
			Graphics2D g = schermo.createGraphics();
			decoder.paint(g);
			g.dispose();
			assertTrue("la pagina mostrata e' bianca", scuri(schermo) > 50);

			next.doClick();
			assertEquals("Pagina corrente 2 di 2 Pagine", contatore.getText());
			// getlastPageDecoded uses jpedal's 1-based numbering, the same as the counter.
			assertEquals(2, decoder.getlastPageDecoded());
			assertFalse(next.isEnabled());
			assertTrue(previous.isEnabled());

			// Zooming in and then out must bring the preferred width back to exactly the same
			// value.
			int larghezza = decoder.getPreferredSize().width;
			bottone(viewer.getContentPane(), IngrandisciAction.class).doClick();
			assertTrue(decoder.getPreferredSize().width > larghezza);
			bottone(viewer.getContentPane(), RiduciAction.class).doClick();
			assertEquals(larghezza, decoder.getPreferredSize().width);

			previous.doClick();
			assertEquals("Pagina corrente 1 di 2 Pagine", contatore.getText());
			assertEquals(1, decoder.getlastPageDecoded());
			viewer.dispose();
		});
	}

	@Test
	public void salvaPdfScriveLoStessoDocumento() throws Exception {
		final byte[] pdf = pdfDuePagine();
		final File file = File.createTempFile("stampa", ".pdf");
		file.deleteOnExit();
		// Il file chooser modale viene confermato da un timer sul file temporaneo.
		final Timer timer = new Timer(100, e -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof javax.swing.JDialog)
					rispondi(w, new ArrayList(), JOptionPane.OK_OPTION, file);
			}
		});
		// doClick opens a modal file chooser and returns only when it closes. During the modal
		// loop the timer keeps firing on the event thread and approves the temporary file.
		SwingUtilities.invokeAndWait(() -> {
			timer.start();
			PdfViewer viewer = new PdfViewer(new JFrame(), pdf);
			bottone(viewer.getContentPane(), SavePdfAction.class).doClick();
			timer.stop();
			viewer.dispose();
		});
		// The saved file must hold the viewer's bytes unchanged.
		assertArrayEquals(pdf, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void ilDecoderDaIlNumeroDiPagineEPaginePerLaStampante() throws Exception {
		PdfDecoder decoder = new PdfDecoder();
		decoder.openPdfArray(pdfDuePagine());
		// come PdfResourceAccess prima di passare il decoder al PrinterJob
		PageFormat formato = new PageFormat();
		decoder.setPageFormat(formato);
		decoder.setPagePrintRange(1, decoder.getPageCount());
		assertEquals(2, decoder.getNumberOfPages());

		// The sheet has as many pixels as the page format has points and is painted white, so only
		// printed ink counts as dark.
		BufferedImage foglio = new BufferedImage((int) formato.getWidth(), (int) formato.getHeight(),
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = foglio.createGraphics();
		g.setColor(java.awt.Color.WHITE);
		g.fillRect(0, 0, foglio.getWidth(), foglio.getHeight());
		// getPrintable(1) is the second page, which the printable renders from jpedal page 2; the
		// index passed to print is not used.
		assertEquals(Printable.PAGE_EXISTS, decoder.getPrintable(1).print(g, formato, 1));
		g.dispose();
		assertTrue("la pagina stampata e' bianca", scuri(foglio) > 50);

		// With two pages the valid indexes are 0 and 1, so 2 must throw.
		try {
			decoder.getPrintable(2);
			fail("pagina fuori dal documento");
		} catch (IndexOutOfBoundsException atteso) {
		}
		decoder.closePdfFile();
	}

	@Test
	public void intestazioneDellaTabellaAllaStessaXSuOgniPagina() throws Exception {
		// A one-column model whose split methods only set a row count: split(da) keeps
		// getRowCount() - da rows and split(da, quante) keeps at most quante of them. For example,
		// 100 rows split at 90 asking for 40 gives 10.
		class Righe extends DefaultTableModel implements PrintableTableModel {
			Righe(int righe) {
				super(righe, 1);
			}

			public PrintableTableModel split(int da) {
				return new Righe(getRowCount() - da);
			}

			public PrintableTableModel split(int da, int quante) {
				return new Righe(Math.min(quante, getRowCount() - da));
			}
		}
		JDialog dialog = new JDialog();
		JScrollPane scrollPane = new JScrollPane();
		dialog.getContentPane().add(scrollPane);
		dialog.setSize(400, 300);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		PdfBuilder builder = new PdfBuilder(os);
		builder.startDefineTableHeader();
		builder.moveXPen(30);
		builder.writeLeftLabel("NOMEQ", 12);
		builder.endDefineTableHeader();
		// writeTable va chiamato fuori dal thread degli eventi, come fa questo test
		builder.writeTable(dialog, new JTable(new Righe(100)), scrollPane);
		builder.close();
		SwingUtilities.invokeAndWait(() -> dialog.dispose());

		PdfReader reader = new PdfReader(os.toByteArray());
		// One hundred rows must span more than two pages so the header is seen repeated after the
		// first page break.
		assertTrue(reader.getNumberOfPages() > 2);
		for (int p = 1; p <= reader.getNumberOfPages(); p++) {
			// ISO-8859-1 maps each byte to one char, so string offsets stay aligned with the raw
			// content stream.
			String contenuto = new String(reader.getPageContent(p), "ISO-8859-1");
			int etichetta = contenuto.indexOf("(NOMEQ)");
			assertTrue("pagina " + p, etichetta > 0);
			// Takes the text from the last "1 0 0 1 " before the label, so the label's x
			// coordinate comes next; it must be 60 on every page.
			String posizione = contenuto.substring(contenuto.lastIndexOf("1 0 0 1 ", etichetta), etichetta);
			assertTrue("pagina " + p + ": " + posizione, posizione.startsWith("1 0 0 1 60 "));
		}
	}
}
