package it.zallavo.dogane.accise.ui.pedal;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Decoder jpedal che e' anche <code>Pageable</code>, cosi' da poter essere passato
 * a un <code>PrinterJob</code>: ogni pagina viene stampata dall'immagine resa da jpedal.
 */
public class PdfDecoder extends org.jpedal.PdfDecoder implements Pageable {

	public PdfDecoder() {
		super();
		// jpedal disegna la pagina con questo display, che non crea il back buffer
		pages = new SingleDisplay(this);
	}

	/**
	 * Pages are counted from 0 here and from 1 in jpedal.
	 */
	public Printable getPrintable(final int pageIndex) throws IndexOutOfBoundsException {
		if (pageIndex < 0 || pageIndex >= getNumberOfPages())
			throw new IndexOutOfBoundsException("Pagina " + pageIndex);
		return new Printable() {
			public int print(Graphics graphics, PageFormat pageFormat, int index) throws PrinterException {
				BufferedImage image;
				try {
					image = getPageAsImage(pageIndex + 1);
				} catch (Exception e) {
					throw new PrinterException(e.getMessage());
				}
				if (image == null)
					return NO_SUCH_PAGE;
				double scala = Math.min(pageFormat.getImageableWidth() / image.getWidth(),
						pageFormat.getImageableHeight() / image.getHeight());
				Graphics2D g2 = (Graphics2D) graphics;
				g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
				g2.scale(scala, scala);
				g2.drawImage(image, 0, 0, null);
				return PAGE_EXISTS;
			}
		};
	}
}
