/*
 * Something that draws itself into a PdfBuilder through plot.
 */
package it.zallavo.dogane.accise.pdf;

public interface PdfPrintable {
	public void plot(PdfBuilder pdfBuilder);
}
