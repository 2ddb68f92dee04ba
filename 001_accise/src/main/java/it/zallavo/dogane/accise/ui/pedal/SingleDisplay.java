package it.zallavo.dogane.accise.ui.pedal;

import org.jpedal.PageOffsets;
import org.jpedal.render.DynamicVectorRenderer;

/**
 * Classe che sovrascrive il componente per la visualizzazione dei Pdf del
 * package jpedal, disattivando la creazione del back buffer.
 */
public class SingleDisplay extends org.jpedal.SingleDisplay {

    PdfDecoder pdf;

    public SingleDisplay(PdfDecoder pdfDecoder) {
        super(null);
        this.pdf = pdfDecoder;
    }

    public SingleDisplay(int pageNumber, int pageCount,
                         DynamicVectorRenderer currentDisplay) {
        super(pageNumber,pageCount,currentDisplay);

    }

    public void setup(boolean useAcceleration, PageOffsets currentOffset,
                      PdfDecoder pdf) {
        // The superclass receives null in place of the decoder. The decoder is kept only in this
        // class's own field.
        super.setup(useAcceleration,currentOffset, null);
        this.pdf = pdf;
    }

    /**
     * Empty on purpose, so no back buffer is ever created.
     */
    protected void createBackBuffer() {
    }
}
