/*
 * PdfBuilder calls write once, at the next newPage or close, then drops it.
 */
package it.zallavo.dogane.accise.pdf;

public interface PageEndWriterInterface {
	public void write(PdfBuilder pdfBuilder);

}
