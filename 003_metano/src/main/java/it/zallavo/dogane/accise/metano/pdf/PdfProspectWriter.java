/*
 * Draws the front page of a natural-gas consumption declaration into a PDF, using header data read
 * from the prospect held by the superclass. The method opens a new page and then alternates pen
 * moves with label writes from top to bottom, so each element's position depends on every move
 * before it. The declarant type decides which of two checkboxes is marked. Each data line joins a
 * fixed label prefix with one or more front-page fields.
 */
package it.zallavo.dogane.accise.metano.pdf;

import it.zallavo.dogane.accise.metano.model.Frontespizio;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.pdf.AbstractPdfProspectWriter;
import it.zallavo.dogane.accise.pdf.PdfBuilder;

/**
 * pdf encoder for prospetto.
 * 
 */
public class PdfProspectWriter extends AbstractPdfProspectWriter {

    /**
     * Method to print FrontPage.
     * @param pdfBuilder pdf builder
     */
    protected void printFrontespizio(final PdfBuilder pdfBuilder) {
        // The prospect held by the superclass must be a ProspettoConsumo, or this cast throws
        // ClassCastException.
        ProspettoConsumo prospetto = (ProspettoConsumo) getProspect();
        Frontespizio frontespizio = prospetto.getFrontespizio();
        // A fresh page is started first, so the pen offsets that follow are measured from the top
        // of a blank page.
        pdfBuilder.newPage();
        pdfBuilder.moveYPen(50);
        //Large title
        pdfBuilder.writeCenteredLabel("AGENZIA DELLE DOGANE", 18);
        //Location
        pdfBuilder.moveYPen(20);
        pdfBuilder.writeCenteredLabel("Ufficio di ________________________", 10);
        //Office type
        pdfBuilder.moveYPen(30);
        String tipologiaDichiarante = frontespizio.getTipologiaDichiarante();
        // Only the exact value "S" marks "Soggetto obbligato"; any other value, including
        // lowercase "s", marks "Altro soggetto". A null type throws here.
        if (tipologiaDichiarante.equals("S")) {
            pdfBuilder.writeCenteredLabel("[X]  Soggetto obbligato                 [  ]  Altro soggetto ", 12);
        } else {
            pdfBuilder.writeCenteredLabel("[  ]  Soggetto obbligato                 [X]  Altro soggetto ", 12);
        }
        
        //Account Data
        pdfBuilder.moveYPen(20);
        pdfBuilder.moveXPen(80);
        // The excise code is upper-cased after the fixed "IT00" prefix, so "ab12" prints as
        // "IT00AB12". A null code throws.
        pdfBuilder.writeLeftLabel(new StringBuffer("Codice Accisa/Ditta  IT00").append(
                                      frontespizio.getCodiceAccisa().toUpperCase()).toString(), 12);
        pdfBuilder.writeLeftLabel(new StringBuffer("Denominazione  ").append(
                                      frontespizio.getDenominazioneDitta()).toString(), 12);
        // Prints the municipality followed by the province in parentheses, for example "Comune  X
        // (Y)".
        pdfBuilder.writeLeftLabel(new StringBuffer("Comune  ").append(
                                      frontespizio.getComuneSedeDepositoFiscale()).append(" (").append(
                                      frontespizio.getProvinciaDepositoFiscale()).append(")").toString(), 12);
        pdfBuilder.writeLeftLabel(new StringBuffer("Indirizzo  ").append(
                                      frontespizio.getIndirizzoDepositoFiscale()).toString(), 12);
        //Document type
        pdfBuilder.moveYPen(30);
        pdfBuilder.writeCenteredLabel("IMPOSTE SUL GAS NATURALE", 18);
        pdfBuilder.moveYPen(30);
        pdfBuilder.writeCenteredLabel("Dichiarazione di consumo", 16);
        //Period
        pdfBuilder.moveYPen(5);
        pdfBuilder.writeCenteredLabel(new StringBuffer("Periodo anno:  ").append(
                                      frontespizio.getAnnoDichiarazione()).toString(), 12);
        //Accounting office
        pdfBuilder.moveYPen(20);
        pdfBuilder.moveXPen(80);
        pdfBuilder.writeCenteredLabel("Ufficio Amministrativo presso il quale sono conservate le contabilita': ", 12);
        pdfBuilder.moveYPen(5);
        // The x position is set directly to 112 instead of being shifted, so the office address
        // lines start at a fixed column.
        pdfBuilder.setXPen(112);
        pdfBuilder.writeLeftLabel(new StringBuffer("Comune  ").append(
                                      frontespizio.getComuneSedeUfficioAmm()).append(" (").append(
                                      frontespizio.getProvinciaSedeUfficioAmm()).append(")").toString(), 12);
        pdfBuilder.writeLeftLabel(new StringBuffer("Indirizzo  ").append(
                                      frontespizio.getIndirizzoSedeUfficioAmm()).toString(), 12);
    }

}
