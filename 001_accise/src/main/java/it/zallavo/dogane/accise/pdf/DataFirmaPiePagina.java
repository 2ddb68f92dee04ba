package it.zallavo.dogane.accise.pdf;

/** 
 * Questo scrive il piè di pagina con data e firma per le pagine di un documento
 * PDF
 * 
 */
public class DataFirmaPiePagina implements PageEndWriterInterface{

	/**
	 * Puts "Data" on the left and "Firma" on the right, both starting 20 points below the bottom
	 * limit. On A4 that is y = 842 - 70 + 20 = 792. The page check is turned off so the footer
	 * cannot open another page, then the caller's setting is restored.
	 */
	public void write(PdfBuilder pdfBuilder) {
		
		int fontSize = 12;
		int justAnotherSpace = 20;
		boolean isNewPageCheckEnabled = pdfBuilder.isNewPageCheckEnabled();
		
		pdfBuilder.setNewPageCheckEnabled(false);
		
		pdfBuilder.setYPen(pdfBuilder.getDimension().height-PdfBuilder.BOTTOM+justAnotherSpace); 
		pdfBuilder.writeLeftLabel("Data",fontSize);
		pdfBuilder.writeLeftLabel("________",fontSize);
		
		// Y is reset so the right column starts on the same line as the left one.
		pdfBuilder.setYPen(pdfBuilder.getDimension().height-PdfBuilder.BOTTOM+justAnotherSpace); 
		pdfBuilder.writeRightLabel("Firma",fontSize);		
		pdfBuilder.writeRightLabel("________________________",fontSize);
		
		pdfBuilder.setNewPageCheckEnabled(isNewPageCheckEnabled);
	}
}
