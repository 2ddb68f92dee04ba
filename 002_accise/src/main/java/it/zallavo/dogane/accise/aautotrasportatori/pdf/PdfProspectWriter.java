/*
 * Renders a diesel excise reduction declaration into a PDF through a PdfBuilder: a cover page
 * built from the Frontespizio with pen-positioned labels, and one section per Quadro built with
 * iText tables. printQuadro reads the record type from the Quadro, asks getListaRecord for that
 * Quadro's records in the ProspettoConsumo, and dispatches on the type. Types A and C share one
 * generic grid whose columns come from getHeaderWidths and getColumnNames, while type B is split
 * by tank type into two fixed layouts. Every table fills its cells from each record's
 * getQuadroToArray values by position, right-aligning BigInteger and BigDecimal values and
 * left-aligning the rest. DocumentExceptions raised while building a Quadro section are printed
 * and not rethrown.
 */
package it.zallavo.dogane.accise.aautotrasportatori.pdf;

import com.lowagie.text.Cell;
import com.lowagie.text.Chunk;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroB;
import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriRecord;
import it.zallavo.dogane.accise.aautotrasportatori.model.Frontespizio;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoConsumo;
import it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriFrame;
import it.zallavo.dogane.accise.aautotrasportatori.ui.quadri.Quadro;
import it.zallavo.dogane.accise.combo.ComboDataSource;
import it.zallavo.dogane.accise.pdf.AbstractPdfProspectWriter;
import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @see AbstractPdfProspectWriter
 */
public class PdfProspectWriter extends AbstractPdfProspectWriter {

	/**
	 * @see AbstractPdfProspectWriter#getListaRecord(GestoreQuadro)
	 */
	@Override
	public List getListaRecord(GestoreQuadro gestoreQuadro) {
		// The cast assumes the GestoreQuadro is this package's Quadro; any other implementation
		// fails here with a ClassCastException.
		Quadro quadro = (Quadro) gestoreQuadro;
		// Only the first element of the record-type array is compared below, against the first
		// element of Quadro.QUADRO_A, QUADRO_B and QUADRO_C.
		int[] tipoRecord = getTipiRecord(gestoreQuadro);

		List list = null;
		ProspettoConsumo prospetto = quadro.getProspettoConsumo();
		// nel caso di prospetto inesistente si deve restituire una lista vuota
		if (prospetto == null) {
			return new ArrayList();
		}
		// Quadro A is looked up by its sub-type from getTipoQuadroA, so each A section gets only
		// its own records, while B and C are looked up by the whole record-type array. A type
		// matching none of the three leaves list null, and null is returned.
		if(tipoRecord[0] == Quadro.QUADRO_A[0]){
			list = prospetto.getListaQuadroA(quadro.getTipoQuadroA());
		}
		if(tipoRecord[0] == Quadro.QUADRO_B[0]){
			list = prospetto.getListaQuadro(tipoRecord);
		}
		if(tipoRecord[0] == Quadro.QUADRO_C[0]){
			list = prospetto.getListaQuadro(tipoRecord);
		}
		return list;
	}

	/**
	 * @see AbstractPdfProspectWriter#getHeaderWidths(int[])
	 */
	public int[] getHeaderWidths(int[] tipoRecord) {
		// Widths are relative weights for PdfPTable.setWidths and need one entry per column name:
		// nine for A, summing to 100, and four equal ones for C. Quadro B gets null because its
		// two layouts set their own widths.
		if(tipoRecord[0] == Quadro.QUADRO_A[0]){
			return new int[] { 22, 9, 11, 10, 9, 10, 11, 9, 9 };
		} 
		if(tipoRecord[0] == Quadro.QUADRO_C[0]){
			return new int[] { 25, 25, 25, 25 };
		}
		return null;
	}

	/**
	 * @see AbstractPdfProspectWriter#getColumnNames(int[])
	 */
	public String[] getColumnNames(int[] tipoRecord) {
		// The order of these labels must match the order of values in each record's
		// getQuadroToArray, since printQuadroAC reads the first columnNames.length entries of that
		// array by position.
		if(tipoRecord[0] == Quadro.QUADRO_A[0]){
			return new String[] { "Targa", "Titolo possesso", "Data inizio possesso", "Data fine possesso", "Numero fatture", "Numero schede",
					"Litri consumati", "Km percorsi", "Importo" };
		}			
		if(tipoRecord[0] == Quadro.QUADRO_C[0]){
			return new String[] { "Targa", "Tipo autoveicolo", "Data inizio possesso", "Data fine possesso" };
		}
		return null;
	}

	/**
	 * @see AbstractPdfProspectWriter#getSecondTitle(int[])
	 */
	public String getSecondTitle(int[] tipoRecord) {
		// The returned text is printed centred under the section title, and the embedded newlines
		// break it over several lines in the PDF.
		if(tipoRecord[0] == Quadro.QUADRO_A[0]){
			String massaA = "Autoveicoli adibiti al trasporto merci con massa massima complessiva pari o superiore A 7.5T/\n" 
			+ "Autoveicoli adibiti a trasporto di persone\n";
			return new String(massaA);

		}
		if(tipoRecord[0] == Quadro.QUADRO_B[0]){
			return new String("ESERCENTE CON DISTRIBUTORE PRIVATO DI CARBURANTE");
		}
		if(tipoRecord[0] == Quadro.QUADRO_C[0]){
			return new String("Altri automezzi, riforniti a mezzo distributore privato (Quadro B),\n non aventi titolo alla riduzione degli oneri\n"); 
		}

		return null;
	}

	/**
	 * Metodo di gestione per la stampa del quadro b, che separi le relative sezioni
	 * 
	 * @param quadro			Quadro B
	 * @param tipoRecord		Tipo Record
	 * @param lista				Lista elementi
	 * @param pdfBuilder		Pdf Builder
	 */
	protected void gestionePrintQuadroB(Quadro quadro, int[] tipoRecord, List lista, PdfBuilder pdfBuilder) {
		// Records are partitioned by getTipoSerbatoio, ignoring case: A goes to the over-10-mc
		// list, B to the up-to-10-mc list, and any other value is left out of the printout. For
		// example, records tagged A, b, A give two records in the first list and one in the
		// second.
		List listaSup10 = new ArrayList();
		List listaInf10 = new ArrayList(); 
		for (Iterator iter = lista.iterator(); iter.hasNext();) {
			AutotrasportatoriQuadroB element = (AutotrasportatoriQuadroB) iter.next();
			//verifico il tipo serbatoio
			if(element.getTipoSerbatoio().equalsIgnoreCase("A")){
				listaSup10.add(element);
			}else if(element.getTipoSerbatoio().equalsIgnoreCase("B")){
				listaInf10.add(element);
			}
		}
		// The over-10 section prints first. A page break is inserted only when both sections have
		// records, so the up-to-10 section then starts on its own page, and an empty section never
		// adds a page.
		if(listaSup10.size() > 0) {					
			printQuadroBSup10(quadro, tipoRecord, listaSup10, pdfBuilder);
			//Introduzione pagina nuova
			if(listaInf10.size() > 0){
				pdfBuilder.newPage();
			}
		}
		// Both printers read the first record with lista.get(0), so these size checks are also
		// what keep them from being called with an empty list.
		if(listaInf10.size() > 0) {					
			printQuadroBInf10(quadro, tipoRecord, listaInf10, pdfBuilder);
		}
	}


	/**
	 * Stampa quadro b serbatoio inferiore 10 mc.
	 * 
	 * @param quadro			Quadro
	 * @param tipoRecord		Tipo Record
	 * @param lista				Lista
	 * @param pdfBuilder		Pdf Builder
	 */
	protected void printQuadroBInf10(Quadro quadro, int[] tipoRecord, List lista, PdfBuilder pdfBuilder) {

		// The section opens with the Quadro title, the B subtitle from getSecondTitle, the
		// diesel-use answer and the tank heading; all four are built first and added to the
		// document together inside the try block.
		String title = quadro.getTitle();
		Font font = new Font(Font.BOLD, 13, Font.BOLD);
		Chunk chunkQuadro = new Chunk(title + "\n", font);
		Phrase phrase1 = new Phrase(chunkQuadro);
		Paragraph paragraph = new Paragraph();
		paragraph.add(phrase1);

		font = new Font(Font.BOLD,12, Font.BOLD);

		Paragraph paragraph2 = new Paragraph();
		Chunk chunkAutoveicoli = new Chunk(this.getSecondTitle(tipoRecord) + "\n", font);
		Phrase phrase2 = new Phrase(chunkAutoveicoli);
		paragraph2.add(phrase2);
		paragraph2.setAlignment(Paragraph.ALIGN_CENTER);
		// Utilizzo del gasolio
		font = new Font(Font.TIMES_ROMAN, 11);
		Paragraph paragraph3 = new Paragraph();
		// The diesel-use answer is taken from the first record only and shown for the whole
		// section: S prints SI and N prints NO in either case, and any other value leaves the
		// answer blank.
		AutotrasportatoriQuadroB recordGasolio = (AutotrasportatoriQuadroB)lista.get(0); 
		String gasolio = "";
		if (recordGasolio.getGasolioUtilizzatoRifornimAutovQuadroA().equalsIgnoreCase("S")) {
			gasolio = "SI";
		} else 
			if (recordGasolio.getGasolioUtilizzatoRifornimAutovQuadroA().equalsIgnoreCase("N")) {
				gasolio = "NO";
			}
		Chunk chunk3 = new Chunk("\nGasolio utilizzato per il rifornimento dei soli autoveicoli presenti nel QUADRO A: "+gasolio , font);
		Phrase phrase3 = new Phrase(chunk3);
		paragraph3.add(phrase3);
		paragraph3.setAlignment(Paragraph.ALIGN_LEFT);
		paragraph3.setIndentationLeft(20);
		//Inserimento titolo Utilizzo distributore collegato con serbatoio/i avente capacita inferiore o pari a 10 mc.
		font = new Font(Font.BOLD, 11, Font.BOLD);
		Paragraph paragraph4 = new Paragraph();
		Chunk chunk4 = new Chunk("\nDistributore collegato con serbatoio/i avente capacità inferiore o"+
										" pari a 10 mc:\n\n", font);
		Phrase phrase4 = new Phrase(chunk4);
		paragraph4.add(phrase4);
		paragraph4.setAlignment(Paragraph.ALIGN_LEFT);
		paragraph4.setIndentationLeft(20);
		
		font = new Font(Font.TIMES_ROMAN,11, Font.BOLD);

		//numero di colonne
		int numColumns = 3;

		PdfPCell cell = null;

		try {
			pdfBuilder.getDocument().add(paragraph);
			pdfBuilder.getDocument().add(paragraph2);
			pdfBuilder.getDocument().add(paragraph3);
			pdfBuilder.getDocument().add(paragraph4);
			
			//definizione tabella principale
			int[] headerwidths = {45,10,45}; 
			// The outer table has three columns weighted 45, 10 and 45. Its first row holds the
			// location, capacity and invoice headers side by side, and its second row is a single
			// cell spanning all three columns that contains the data grid.
			PdfPTable table = new PdfPTable(numColumns);
			table.setWidths(headerwidths);
			table.setWidthPercentage(95);
			// Changes to a table's default cell apply only to cells added after them, which is why
			// colspan and alignment are set on it just before the matching addCell calls further
			// down.
			cell = table.getDefaultCell();
			cell.setBorderWidth(2);
			cell.setPadding(0);
			cell.setBorderWidth(1);
			cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			cell.setBackgroundColor(new java.awt.Color(0xF4,0xF4,0xF4));
			
			// Fixed height shared by the rows of the location and invoice headers, so the two
			// blocks line up in the header band.
			int intHeight = 35;
			//Tabella interna 1 
			PdfPTable nested1 = new PdfPTable(numColumns);
			PdfPCell cellNested1 = nested1.getDefaultCell();
			cellNested1.setFixedHeight(intHeight);
			cellNested1.setPadding(5);
			cellNested1.setBorderWidth(2);
			cellNested1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			cellNested1.setBackgroundColor(new java.awt.Color(0xF4,0xF4,0xF4));
			//Colspan per il titolo
			cellNested1.setColspan(3);
			// With colspan 3 this heading fills the first row of the nested table alone; resetting
			// colspan to 1 right after lets Provincia, Comune and Indirizzo share the second row.
			Chunk chunkNested1 = new Chunk("Ubicazione impianto:", font);
			Phrase phraseNested1 = new Phrase(chunkNested1);
			nested1.addCell(phraseNested1);
			cellNested1.setColspan(1);
			chunkNested1 = new Chunk("Provincia", font);
			phraseNested1 = new Phrase(chunkNested1);
			nested1.addCell(phraseNested1);
			chunkNested1 = new Chunk("Comune", font);
			phraseNested1 = new Phrase(chunkNested1);
			nested1.addCell(phraseNested1);
			chunkNested1 = new Chunk("Indirizzo", font);
			phraseNested1 = new Phrase(chunkNested1);
			nested1.addCell(phraseNested1);
			
			//Tabella interna 2
			PdfPTable nested2 = new PdfPTable(3);
			PdfPCell cellNested2 = nested2.getDefaultCell();
			cellNested2.setFixedHeight(intHeight);
			cellNested2.setPadding(5);
			cellNested2.setBorderWidth(2);
			cellNested2.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			cellNested2.setBackgroundColor(new java.awt.Color(0xF4,0xF4,0xF4));
			//Colspan per il titolo
			cellNested2.setColspan(3);
			// Same two-row pattern as the location header: a heading spanning three columns over
			// the invoice count, litre total and amount total labels.
			Chunk chunkNested2 = new Chunk("Fatture di acquisto del gasolio:", font);
			Phrase phraseNested2 = new Phrase(chunkNested2);
			nested2.addCell(phraseNested2);
			cellNested2.setColspan(1);
			chunkNested2 = new Chunk("Numero fatture", font);
			phraseNested2 = new Phrase(chunkNested2);
			nested2.addCell(phraseNested2);
			chunkNested2 = new Chunk("Totale litri fatturati", font);
			phraseNested2 = new Phrase(chunkNested2);
			nested2.addCell(phraseNested2);
			chunkNested2 = new Chunk("Totale importo (euro)", font);
			phraseNested2 = new Phrase(chunkNested2);
			nested2.addCell(phraseNested2);
			
			
			//Tabella interna 3
			PdfPTable nested3 = new PdfPTable(1);
			// A one-column table whose single cell is the storage capacity heading; it sits in the
			// narrow middle column of the outer table, between the location and invoice headers.
			PdfPCell cellNested3 = nested3.getDefaultCell();
			cellNested3.setFixedHeight(intHeight);
			cellNested3.setBackgroundColor(new java.awt.Color(0xF4,0xF4,0xF4));
			cellNested3.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			cellNested3.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			Chunk chunkNested3 = new Chunk("Capacità stoccaggio mc", font); 
			Phrase phraseNested3 = new Phrase(chunkNested3);
			
			cellNested3.setBorderWidth(2);
			// This height of 55 is the one in force when the capacity cell is added. It is taller
			// than the 35 used by the other header blocks.
			cellNested3.setFixedHeight(55);
			nested3.addCell(phraseNested3);
			
			//Tabella interna 4
			PdfPTable nested4 = new PdfPTable(7);
			// Seven weights summing to 100 for the data grid. The count of 7 must match both the
			// constructor argument and the inner loop bound below, because cells wrap to a new row
			// after every seven additions.
			int[] headerwidthsInner = {15,15,15,10,15,15,15}; 
			nested4.setWidths(headerwidthsInner);
			PdfPCell cellNested4 = nested4.getDefaultCell();
			cellNested4.setPadding(5);
			cellNested4.setBorderWidth(1);
			cellNested4.setBackgroundColor(Color.WHITE);
			
			font = new Font(Font.TIMES_ROMAN,11);

			//Ciclo esterno sulla lista dei record ---------------------------------------------------			
			for(int x=0; x<lista.size(); x++){
				// Each record contributes its first seven getQuadroToArray values, so one record
				// fills exactly one grid row. Alignment is set on the default cell before each
				// addCell, so numeric values land right-aligned and text left-aligned, each in its
				// own cell.
				AutotrasportatoriRecord record = (AutotrasportatoriRecord)lista.get(x);
				Object[] recordToArray = record.getQuadroToArray();
 
				//Ciclo interno sulla riga del rec ---------
				for(int y=0; y<7; y++){
					Object object = recordToArray[y];
					Chunk chunk = new Chunk(object.toString(), font);
					Phrase phrase = new Phrase(chunk);
					if((object instanceof BigInteger || object instanceof BigDecimal)){

						cellNested4.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
					}else{

						cellNested4.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
					}
					nested4.addCell(phrase);
				}
			}
			
			//aggiungo le cellette innestate
			table.addCell(nested1);
			// nested1 already took the first column; the capacity block goes into the narrow
			// middle column and the invoice block into the third, which completes the header row.
			table.addCell(nested3);
			table.addCell(nested2);
			//colspan di 3 
			cell.setColspan(3);
			// The colspan of 3 set on the default cell just before makes the data grid one cell
			// across the full width, forming the table's second row.
			table.addCell(nested4);
			
			// The first row, made of the three header blocks, is marked as a header, so iText
			// repeats it when the table continues onto another page.
			table.setHeaderRows(1);
			
			pdfBuilder.getDocument().add(table);
		} catch (DocumentException e) {
			// A failure while adding to the document is only printed: whatever was already added
			// stays in the PDF, and the caller is not told.
			e.printStackTrace();
		}
	}

	/**
	 * Metodo di Utility che restituisce quale sara' il tipo del record 
	 * @param gestoreQuadro
	 * @return tipi record del quadro
	 */
	protected int[] getTipiRecord(GestoreQuadro gestoreQuadro) {
		// Delegates to the Quadro; the cast fails with a ClassCastException for any other
		// GestoreQuadro.
		Quadro quadro = (Quadro) gestoreQuadro;
		return quadro.getTipiRecord();
	}

	
	/**
	 * Metodo per la stampa del prospetto
	 * @param gestoreQuadro
	 * @param pdfBuilder
	 */
	protected void printQuadro(GestoreQuadro gestoreQuadro, PdfBuilder pdfBuilder) {
		Quadro quadro = (Quadro) gestoreQuadro;
		int[] tipoRecord = getTipiRecord(gestoreQuadro);
		// The records come from getListaRecord, so the list is empty when the prospect is missing.
		// In that case A and C still print their titles and header row, while B prints nothing
		// because of the size checks in gestionePrintQuadroB.
		List lista = getListaRecord(gestoreQuadro);
		// Quadro A and C share the generic grid. Their differences come from getHeaderWidths,
		// getColumnNames and getSecondTitle, plus the period line that printQuadroAC adds only for
		// A. A type matching none of the three prints nothing.
		if (tipoRecord[0] == Quadro.QUADRO_A[0]) {
			printQuadroAC(quadro,tipoRecord,lista,pdfBuilder);
		} else if (tipoRecord[0] == Quadro.QUADRO_B[0]) {
			
			gestionePrintQuadroB(quadro,tipoRecord,lista,pdfBuilder);
			
		} else if (tipoRecord[0] == Quadro.QUADRO_C[0]) {
			printQuadroAC(quadro,tipoRecord,lista,pdfBuilder);
		}

	}
	
		
	/**
	 * Stampa nel prospetto i quadri a e c
	 * 
	 * @param quadro		Quadro in input
	 * @param tipoRecord	Tipo record
	 * @param lista			Lista
	 * @param pdfBuilder	Pdf Builder
	 */
	protected void printQuadroAC(Quadro quadro, int[] tipoRecord, List lista, PdfBuilder pdfBuilder) {
		// Unlike the B layouts, the title here is followed by a blank line, and the subtitle uses
		// size 11.
		String title = quadro.getTitle();
		Font font = new Font(Font.BOLD, 13, Font.BOLD);
		Chunk chunkQuadro = new Chunk(title + "\n\n", font);
		Phrase phrase1 = new Phrase(chunkQuadro);
		Paragraph paragraph = new Paragraph();
		paragraph.add(phrase1);

		font = new Font(Font.BOLD,11, Font.BOLD);

		Paragraph paragraph2 = new Paragraph();
		Chunk chunkAutoveicoli = new Chunk(this.getSecondTitle(tipoRecord) + "\n", font);
		Phrase phrase2 = new Phrase(chunkAutoveicoli);
		paragraph2.add(phrase2);
		paragraph2.setAlignment(Paragraph.ALIGN_CENTER);

		// For Quadro A, a period label is chosen from AutotrasportatoriFrame's period strings
		// using getQuadroSelezionato as the index, so that index must lie inside the array. For C
		// the paragraph stays empty and is never added.
		boolean boolQuadroA = (tipoRecord[0] == Quadro.QUADRO_A[0]);
		Paragraph paragraph3 = new Paragraph();
		if (boolQuadroA) {
			Chunk periodo = new Chunk(AutotrasportatoriFrame.getArrayStringPeriodi()[quadro.getQuadroSelezionato()], font);
			Phrase phrasePeriodo = new Phrase(periodo);
			paragraph3.add(phrasePeriodo);
			paragraph3.setAlignment(Paragraph.ALIGN_LEFT);
		}

		PdfPCell cell = null;

		try {
			pdfBuilder.getDocument().add(paragraph);
			pdfBuilder.getDocument().add(paragraph2);
			if (boolQuadroA) {
				pdfBuilder.getDocument().add(paragraph3);
			}

			//larghezze delle colonne
			int[] headerwidths = getHeaderWidths(tipoRecord); 
			//nomi delle intestazioni
			String[] columnNames = getColumnNames(tipoRecord);

			// The column count is taken from the width array, so getHeaderWidths must return a
			// non-null array for every type routed here; it does for A, with 9 columns, and C,
			// with 4.
			int NumColumns = headerwidths.length;
			PdfPTable datatable = new PdfPTable(NumColumns);
			datatable.setWidths(headerwidths);
			datatable.setWidthPercentage(95);
			// The default cell is styled for the header row first, with border 2 and the shaded
			// background. Each addCell copies the default cell at call time, so the later switch
			// to border 1 and white affects only the data rows.
			cell = datatable.getDefaultCell();
			cell.setPadding(5);
			cell.setBorderWidth(2);
			cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			cell.setBackgroundColor(new java.awt.Color(0xF4,0xF4,0xF4));
			font = new Font(Font.TIMES_ROMAN,11, Font.BOLD);

			// One cell per column name fills exactly the first row, which setHeaderRows(1) later
			// marks to be repeated on every page the table spans.
			for(int i=0; i<columnNames.length; i++) {
				Chunk chunk = new Chunk(columnNames[i], font);
				Phrase phrase = new Phrase(chunk);
				datatable.addCell(phrase);
			}
			cell.setBorderWidth(1);
			cell.setBackgroundColor(Color.WHITE);
			font = new Font(Font.TIMES_ROMAN,11);

			//Ciclo esterno sulla lista dei record ---------------------------------------------------			
			for(int x=0; x<lista.size(); x++){
				AutotrasportatoriRecord record = (AutotrasportatoriRecord)lista.get(x);
				Object[] recordToArray = record.getQuadroToArray();

				//Ciclo interno sulla riga del rec ---------
				for(int y=0; y<columnNames.length; y++){
					Object object = recordToArray[y];

					// Alignment is set on the default cell right before the addCell, so it applies
					// to this value only: BigInteger and BigDecimal right, everything else left.
					if((object instanceof BigInteger || object instanceof BigDecimal)){

						cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
					}else{

						cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
					}
					Chunk chunk = new Chunk(object.toString(), font);
					Phrase phrase = new Phrase(chunk);
					datatable.addCell(phrase);
				}
			}
			datatable.setHeaderRows(1);
			pdfBuilder.getDocument().add(datatable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}
	
	

	/**
	 * Stampa del quadro b serbatoio superiore di 10 mc.
	 * 
	 * @param quadro
	 * @param tipoRecord
	 * @param lista
	 * @param pdfBuilder
	 */
	protected void printQuadroBSup10(Quadro quadro, int[] tipoRecord, List lista, PdfBuilder pdfBuilder) {
		// The preamble matches printQuadroBInf10, except that the tank heading names capacity over
		// 10 mc. The table uses the Table and Cell API, whose Cell.setRowspan builds the two-row
		// header below.
		String title = quadro.getTitle();
		Font font = new Font(Font.BOLD, 13, Font.BOLD);
		Chunk chunkQuadro = new Chunk(title + "\n", font);
		Phrase phrase1 = new Phrase(chunkQuadro);
		Paragraph paragraph = new Paragraph();
		paragraph.add(phrase1);

		font = new Font(Font.BOLD,12, Font.BOLD);

		Paragraph paragraph2 = new Paragraph();
		Chunk chunkAutoveicoli = new Chunk(this.getSecondTitle(tipoRecord) + "\n", font);
		Phrase phrase2 = new Phrase(chunkAutoveicoli);
		paragraph2.add(phrase2);
		paragraph2.setAlignment(Paragraph.ALIGN_CENTER);
		// Utilizzo del gasolio
		font = new Font(Font.TIMES_ROMAN, 11);
		Paragraph paragraph3 = new Paragraph();
		// The diesel-use answer again comes from the first record only; S and N map to SI and NO
		// ignoring case, and anything else prints empty.
		AutotrasportatoriQuadroB recordGasolio = (AutotrasportatoriQuadroB)lista.get(0); 
		String gasolio = "";
		if (recordGasolio.getGasolioUtilizzatoRifornimAutovQuadroA().equalsIgnoreCase("S")) {
			gasolio = "SI";
		} else 
			if (recordGasolio.getGasolioUtilizzatoRifornimAutovQuadroA().equalsIgnoreCase("N")) {
				gasolio = "NO";
			}
		Chunk chunk3 = new Chunk("\nGasolio utilizzato per il rifornimento dei soli autoveicoli presenti nel QUADRO A: "+gasolio , font);
		Phrase phrase3 = new Phrase(chunk3);
		paragraph3.add(phrase3);
		paragraph3.setAlignment(Paragraph.ALIGN_LEFT);
		paragraph3.setIndentationLeft(20);
		//Inserimento titolo Utilizzo distributore collegato con serbatoio/i avente capacita superiori a 10 mc.
		font = new Font(Font.BOLD, 11, Font.BOLD);
		Paragraph paragraph4 = new Paragraph();
		Chunk chunk4 = new Chunk("\nDistributore collegato con serbatoio/i avente capacità superiore a 10 mc:", font);
		Phrase phrase4 = new Phrase(chunk4);
		paragraph4.add(phrase4);
		paragraph4.setAlignment(Paragraph.ALIGN_LEFT);
		paragraph4.setIndentationLeft(20);
		
		Cell cell = null;

		font = new Font(Font.TIMES_ROMAN,11, Font.BOLD);
		//numero di colonne
		int numColumns = 4;

		try {
			pdfBuilder.getDocument().add(paragraph);
			pdfBuilder.getDocument().add(paragraph2);
			pdfBuilder.getDocument().add(paragraph3);
			pdfBuilder.getDocument().add(paragraph4);
			// Four columns at 95 percent of the width; border and padding are set on the table as
			// a whole.
			Table table = new Table(numColumns);
			
			table.setWidth(95);
			table.setBorderWidth(1);
			table.setPadding(5);
			//Codice ditta
			cell = new Cell(new Chunk("Codice ditta", font));
			cell.setBackgroundColor(new java.awt.Color(0xF4,0xF4,0xF4));
			cell.setRowspan(2);
			cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			cell.setBorderWidth(2);
			table.addCell(cell);
			
			//Fatture
			cell = new Cell(new Chunk("Fatture di acquisto del gasolio", font));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			cell.setBackgroundColor(new java.awt.Color(0xF4,0xF4,0xF4));
			cell.setColspan(3);
			cell.setBorderWidth(2);
			table.addCell(cell);
			
			//Numero Fatture
			cell = new Cell(new Chunk("Numero Fatture", font));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			cell.setBackgroundColor(new java.awt.Color(0xF4,0xF4,0xF4));
			cell.setBorderWidth(2);
			table.addCell(cell);

			//Totale litri fatturati
			cell = new Cell(new Chunk("Totale litri fatturati", font));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			cell.setBackgroundColor(new java.awt.Color(0xF4,0xF4,0xF4));
			cell.setBorderWidth(2);
			table.addCell(cell);
			
			//Totale importo (Euro)
			cell = new Cell(new Chunk("Totale importo (Euro)", font));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			cell.setBackgroundColor(new java.awt.Color(0xF4,0xF4,0xF4));

			cell.setBorderWidth(2);
			table.addCell(cell);
			
			// endHeaders marks the two rows added so far as the table header, which the Table API
			// repeats when the table breaks across pages.
			table.endHeaders();
			
			font = new Font(Font.TIMES_ROMAN,11);

			//Ciclo esterno sulla lista dei record ---------------------------------------------------			
			for(int x=0; x<lista.size(); x++){
				AutotrasportatoriRecord record = (AutotrasportatoriRecord)lista.get(x);
				Object[] recordToArray = record.getQuadroToArray();

				//Ciclo interno sulla riga del rec ---------
				for(int y=0; y<numColumns; y++){
					// Each record supplies its first four getQuadroToArray values, one per column,
					// so every record fills one row. Each value gets a fresh Cell, so its
					// alignment affects only that cell.
					Object object = recordToArray[y];
					Chunk chunk = new Chunk(object.toString(), font);
					Phrase phrase = new Phrase(chunk);
					cell = new Cell(phrase);
					if((object instanceof BigInteger || object instanceof BigDecimal)){

						cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
					}else{

						cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
					}
					table.addCell(cell);
				}
			}

			pdfBuilder.getDocument().add(table);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Stampa del frontespizio
	 * @param pdfBuilder
	 */
	protected void printFrontespizio(PdfBuilder pdfBuilder) {

		// The cast assumes the prospect held by the base class is a ProspettoConsumo. The office
		// description is looked up through ComboDataSource from the Frontespizio's office code.
		ProspettoConsumo prospetto = (ProspettoConsumo)getProspect();
		Frontespizio frontespizio = prospetto.getFrontespizio();
		String descrizioneUfficio = ComboDataSource.getInstance().getUfficio(frontespizio.getCodUffTecnicoFinanza()).getDescrizione();
		// The number of aliquote drives both the per-period credit blocks and the list of filled A
		// sections near the end.
		int numeroAliquote = AutotrasportatoriFrame.getNumeroAliquote();
		
		// The font sizes below are offsets from this base: newFont + 12 is 13 points and newFont +
		// 10 is 11, so that the lines and the second column fit the width of an A4 page.
		int newFont = 1;
		float floatMoveX = 300;

		// The cover always starts on a new page of its own.
		pdfBuilder.newPage();

		//Riga 1
		pdfBuilder.writeCenteredLabel("Ufficio di " + descrizioneUfficio, newFont + 12);

		//Riga 2

		pdfBuilder.writeCenteredLabel("", newFont + 12);

		//Riga 3		
		pdfBuilder.writeLeftLabel("RIDUZIONE DELL'ALIQUOTA DI ACCISA SUL GASOLIO PER AUTOTRAZIONE", newFont + 14);

		// Empty labels are written only to space the blocks apart.
		pdfBuilder.writeCenteredLabel("", newFont + 6);

		//Riga 4 
		// elenco dei decreti


		int contDecreto = 1;
		// Each decree string is printed on its own line, numbered from 1 by contDecreto, which
		// always equals i + 1.
		for (int i = 0; i < AutotrasportatoriFrame.getSetStringDecretiLegge().length; i++) {
			pdfBuilder.writeLeftLabel(contDecreto + " - " + ((String)AutotrasportatoriFrame.getSetStringDecretiLegge()[i]), newFont + 8);
			contDecreto++;
		}

		pdfBuilder.writeCenteredLabel("", newFont + 20);

		//Riga 5
		pdfBuilder.writeCenteredLabel("Dichiarazione", newFont + 16);	
		
		// Riga 6
		pdfBuilder.writeCenteredLabel("", newFont + 10);

		//Riga 7
		pdfBuilder.writeCenteredLabel("(Dichiarazione sostitutiva di atto di notorietà - artt. 47 e 48 del DPR 28.12.2000 n.445)", newFont + 8);

		//Riga 8
		pdfBuilder.writeCenteredLabel("", newFont + 10);

		//Riga 9
		pdfBuilder.writeCenteredLabel("PERIODO DI RIFERIMENTO " + AutotrasportatoriFrame.getPeriodo() + " " + AutotrasportatoriFrame.getAnnoRiferimento(), newFont + 10);

		//Riga 10
		pdfBuilder.writeCenteredLabel("", newFont + 30);

		//Riga 11
		pdfBuilder.writeLeftLabel("Presentata e sottoscritta sotto la propria responsabilità, da " + 
				frontespizio.getCognomeRappresentanteDichiarazione() + " " + frontespizio.getNomeRappresentanteDichiarazione(), newFont + 10);

		pdfBuilder.writeCenteredLabel("", newFont + 4);

		//Riga 12
		float y = pdfBuilder.getYPen();
		pdfBuilder.writeLeftLabel("C.F. " + frontespizio.getCodicefiscaleRappresentanteDichiarazione(), newFont + 10);
		pdfBuilder.moveXPen(floatMoveX);
		pdfBuilder.setYPen(y);
		pdfBuilder.writeLeftLabel("nella qualità di " + frontespizio.getQualificaRappresentanteDichiarazione(), newFont + 10);
		pdfBuilder.setXPen(PdfBuilder.MARGINE);

		pdfBuilder.writeCenteredLabel("", 30);

		//Riga 13

		String tipoEsercente = "";
		
		// Codes 1 to 5 of getTipoEsercente select the description, and any other code leaves it
		// blank.
		if (frontespizio.getTipoEsercente().intValue() == 1) {
			tipoEsercente = "Esercente servizi di trasporto merci";
		} else if (frontespizio.getTipoEsercente().intValue() == 2) {
			tipoEsercente = "Aziende e società che esercitano servizi di trasporto pubblico di pass.";
		} else if (frontespizio.getTipoEsercente().intValue() == 3) {
			tipoEsercente = "Imprese che esercitano autoservizi di competenza statale";
		} else if (frontespizio.getTipoEsercente().intValue() == 4) {
			tipoEsercente = "Imprese che esercitano autoservizi di competenza regionale o locale";
		} else if (frontespizio.getTipoEsercente().intValue() == 5) {
			tipoEsercente = "Imprese che esercitano autoservizi di linea internazionali di competenza statale";
		}

		pdfBuilder.writeLeftLabel("IMPRESA: Denom. " + frontespizio.getDenominazione() + " P.IVA " + 
				frontespizio.getPartitaIva(), newFont + 10);

		pdfBuilder.writeCenteredLabel("", newFont + 4);

		//Riga 14 
		pdfBuilder.writeLeftLabel("Tipo esercente: " + tipoEsercente, newFont + 10);

		pdfBuilder.writeCenteredLabel("", newFont + 4);
		
		//Riga 15 
		y = pdfBuilder.getYPen();
		// Same saved-Y two-column pattern as the fiscal code line, with the commune on the left
		// and the address on the right.
		pdfBuilder.writeLeftLabel("Sede legale : Comune " + frontespizio.getComuneSedeLegale(), newFont + 10);
		pdfBuilder.moveXPen(floatMoveX);
		pdfBuilder.setYPen(y);
		pdfBuilder.writeLeftLabel("Indirizzo : " + frontespizio.getIndirizzoSedeLegale(), newFont + 10);
		pdfBuilder.setXPen(PdfBuilder.MARGINE);
		
		pdfBuilder.writeCenteredLabel("", newFont + 4);

		y = pdfBuilder.getYPen();
		//Riga 16
		pdfBuilder.writeLeftLabel("Sede amm. : Comune " + frontespizio.getComuneSedeAmministrativa(), newFont + 10);
		pdfBuilder.moveXPen(floatMoveX);
		pdfBuilder.setYPen(y);
		pdfBuilder.writeLeftLabel("Indirizzo : " + frontespizio.getIndirizzoSedeAmministrativa(), newFont + 10);

		pdfBuilder.setXPen(PdfBuilder.MARGINE);
		pdfBuilder.writeCenteredLabel("", newFont + 4);

		//Riga 16
		pdfBuilder.writeLeftLabel("Codice attività : " + frontespizio.getCodiceAttivita(), newFont + 10);
		
		pdfBuilder.writeCenteredLabel("", newFont + 4);

		//Riga 17
		y = pdfBuilder.getYPen();
		String strEsercente = "";
		// The esercente code is trimmed before comparison, so padded values still match: 1 prints
		// NAZIONALE, 2 prints COMUNITARIO, and anything else prints blank.
		if (frontespizio.getEsercente().trim().equals("1")) {
			strEsercente = "NAZIONALE"; 
		}
		if (frontespizio.getEsercente().trim().equals("2")) {
			strEsercente = "COMUNITARIO";
		}

		y = pdfBuilder.getYPen();
		pdfBuilder.writeLeftLabel("Esercente : " + strEsercente, newFont + 10);
		pdfBuilder.moveXPen(floatMoveX);
		pdfBuilder.setYPen(y);

		String strAutotrasporti = "";
		// Same trimmed-code rule for goods transport: 1 is CONTO PROPRIO, 2 is CONTO TERZI,
		// otherwise blank.
		if (frontespizio.getAutoTrasportoMerci().trim().equals("1")) {
			strAutotrasporti = "CONTO PROPRIO"; 
		}
		if (frontespizio.getAutoTrasportoMerci().trim().equals("2")) {
			strAutotrasporti = "CONTO TERZI";
		}

		pdfBuilder.writeLeftLabel("Autotrasporti merci : " + strAutotrasporti, newFont + 10);

		pdfBuilder.setXPen(PdfBuilder.MARGINE);
		
		pdfBuilder.writeLeftLabel("", newFont + 4);
		
		//Riga 18
		pdfBuilder.writeLeftLabel("Estremi licenza / iscrizione albo / codice ident.esercente comunitario : " + frontespizio.getEstremiLicenza(), newFont + 10);
		
		pdfBuilder.writeLeftLabel("", newFont + 4);

		//Riga 19
		y = pdfBuilder.getYPen();

		pdfBuilder.writeLeftLabel("Numero allegato: certificati di immatricolazione : " + frontespizio.getAllegatiCertificatiImmatricolazione(), newFont + 10);
		pdfBuilder.moveXPen(floatMoveX);
		pdfBuilder.setYPen(y);		
		pdfBuilder.writeLeftLabel("titoli di possesso : " + frontespizio.getAllegatiTitoliPossesso(), newFont + 10);
		pdfBuilder.setXPen(PdfBuilder.MARGINE);
		
		// Per-period litres and credits are indexed like the period labels, so each array needs at
		// least numeroAliquote entries when more than one aliquota is in force.
		BigInteger [] arrayLitriConsumati = frontespizio.getArrayLitriConsumati();
		BigDecimal [] arrayImportoACredito = frontespizio.getArrayImportoACredito();
		
		String [] arrayLabelPeriodi = AutotrasportatoriFrame.getArrayStringPeriodi();
		
		// With one aliquota or none, no per-period block is printed, and only the totals below
		// appear.
		if (numeroAliquote > 1) {
			for (int i=0; i<numeroAliquote; i++) {
				pdfBuilder.writeLeftLabel("", newFont + 30);
		
				pdfBuilder.writeLeftLabel(arrayLabelPeriodi[i], newFont + 10);
		
				y = pdfBuilder.getYPen();
				pdfBuilder.writeLeftLabel("    Litri consumati : " + arrayLitriConsumati[i], newFont + 10);
				pdfBuilder.setYPen(y);
				pdfBuilder.moveXPen(floatMoveX);
				pdfBuilder.writeLeftLabel("Importo a credito (Euro): " + arrayImportoACredito[i].toString(), newFont + 10);
		
				pdfBuilder.setXPen(PdfBuilder.MARGINE);
				pdfBuilder.writeCenteredLabel("", newFont + 4);
				pdfBuilder.writeLeftLabel("", newFont + 4);
				pdfBuilder.setYPen(y);
			}
		}
		
		//Riga 19 TOTALI
		pdfBuilder.writeLeftLabel("", newFont + 30);
		
		// The totals block is printed in every case, with the same layout as the period blocks:
		// litres on the left and credit on the right.
		pdfBuilder.writeLeftLabel("Totali", newFont + 10);

		y = pdfBuilder.getYPen();
		pdfBuilder.writeLeftLabel("    Litri consumati : " + frontespizio.getTotaleLitriConsumati(), newFont + 10);
		pdfBuilder.setYPen(y);
		pdfBuilder.moveXPen(floatMoveX);
		pdfBuilder.writeLeftLabel("Importo a credito (Euro): " + frontespizio.getTotaleImportCredito(), newFont + 10);

		pdfBuilder.setXPen(PdfBuilder.MARGINE);
		pdfBuilder.writeCenteredLabel("", newFont + 12);
		
		pdfBuilder.writeLeftLabel("Modalità prescelta di fruizione del credito : ", newFont + 10);
		
		// Only codes 1 to 4 print a line. Bank and postal details use the smaller size, newFont +
		// 8 (9 points).
		if (frontespizio.getModalitaFruizioneCredito().trim().equals("1")) {
			pdfBuilder.writeLeftLabel("- Compensazione ai sensi dell'art. 17 decreto n° 241/97 (Mod. F24)", newFont + 10);
		} else if (frontespizio.getModalitaFruizioneCredito().trim().equals("2")) {
			pdfBuilder.writeLeftLabel("- Rimborso: (Coord. Bancarie nazionali :       Cod. ABI.." + frontespizio.getBancaABI() + " Cod. CAB.." + frontespizio.getBancaCAB() + 
			" C.C. n° " + frontespizio.getBancaContoCorrente() + " )", newFont + 8);
		} else if (frontespizio.getModalitaFruizioneCredito().trim().equals("3")) {
			pdfBuilder.writeLeftLabel("- Rimborso: (Coord. Postali  nazionali :       Conto corrente postale " + frontespizio.getPostaContoCorrente() + " )", newFont + 8);
		} else if (frontespizio.getModalitaFruizioneCredito().trim().equals("4")) {
			pdfBuilder.writeLeftLabel("- Rimborso: (Coord. Bancarie europee   :       IBAN.." + frontespizio.getIBAN() + "       BIC.." + frontespizio.getBIC() + " )", newFont + 8);
		}
		
		//INFORMAZIONI QUADRI RIEMPITI
		String quadriCompilati = "";
		int contQuadri = 1;
		int[] arrayQuadriCompilati = new int[numeroAliquote];
		for (int i=0; i<numeroAliquote; i++) {
			// getListaQuadroA is keyed by the aliquota number as a string, from 1 up to
			// numeroAliquote, and contQuadri supplies that key; only the record counts are kept.
			int quadroA = prospetto.getListaQuadroA((contQuadri++)+"").size();
			arrayQuadriCompilati[i]=quadroA;
		}
		int quadroB = prospetto.getListaQuadro(Quadro.QUADRO_B).size();
		int quadroC = prospetto.getListaQuadro(Quadro.QUADRO_C).size();
		
		
		//generazione della stringa dei quadri compilati
		contQuadri = 1;
		// The summary lists A-n for each aliquota with records, then B and C when their lists are
		// non-empty. For example, with two aliquote, 3 records in A-1, none in A-2, one in B and
		// none in C, the text becomes " A-1 B ".
		for (int i=0; i<numeroAliquote; i++) {
			int quadroA = arrayQuadriCompilati[i];
			if(quadroA>0) quadriCompilati += " A-"+contQuadri;
			contQuadri++;
		}
		if(quadroB>0) quadriCompilati+=" B ";
		if(quadroC>0) quadriCompilati+=" C ";

		pdfBuilder.writeLeftLabel("", newFont + 30);
		pdfBuilder.writeLeftLabel("Il contribuente dichiara di aver compilato i seguenti quadri: " + quadriCompilati, newFont + 11);

		pdfBuilder.writeLeftLabel("", newFont + 30);
		
		// The base drops from 1 to 0 for the protocol and signature block, so newFont + 11 is 11
		// points here.
		newFont = 0;
		 pdfBuilder.writeLeftLabel("PROTOCOLLO E DATA DI ARRIVO ", newFont + 11);
		//Spazio Protocollo
		pdfBuilder.writeCenteredLabel("", newFont + 10);
		
		//Riga 20
		pdfBuilder.writeLeftLabel("Protocollo : ", newFont + 11);
		pdfBuilder.writeCenteredLabel("", newFont + 20);
		pdfBuilder.writeLeftLabel("Data : ", newFont + 11);

		pdfBuilder.moveXPen(200);
		// x holds the column 200 units to the right where the declarations start. The signature
		// underline is written from this X further down.
		float x = pdfBuilder.getXPen();
		// The declaration lines start at the shifted X and keep it from one label to the next,
		// since X is restored to the margin only at the end.
		pdfBuilder.writeLeftLabel("Il dichiarante si impegna a presentare, a richiesta dell'ufficio,", newFont + 8);
		pdfBuilder.writeLeftLabel("i documenti giustificativi concernenti gli elementi dichiarati", newFont + 8);
		
		pdfBuilder.writeCenteredLabel("", newFont + 6);
		pdfBuilder.writeLeftLabel("Dichiara che il gasolio consumato, per cui si chiede il beneficio, non è stato,", newFont + 8);
		pdfBuilder.writeLeftLabel("impiegato per il rifornimento di veicoli di categoria Euro 2 o inferiore", newFont + 8);
		
		pdfBuilder.writeCenteredLabel("", newFont + 6);
		pdfBuilder.writeLeftLabel("Con la firma del presente modulo autorizzo il trattamento dei dati personali,", newFont + 8);
		pdfBuilder.writeLeftLabel("che verranno utilizzati dagli addetti per l'erogazione del beneficio richiesto", newFont + 8);
		pdfBuilder.writeLeftLabel("e per i relativi controlli fiscali", newFont + 8);
				
		//Riga 21
		pdfBuilder.writeCenteredLabel("", newFont + 10);
		y = pdfBuilder.getYPen();
		pdfBuilder.writeLeftLabel("Data", newFont + 10);
		// Firma del dichiarante is placed 55 units right of Data, on the same line through the
		// saved Y; its X is kept in x1.
		pdfBuilder.moveXPen(55);
		pdfBuilder.setYPen(y);
		float x1 = pdfBuilder.getXPen();
		pdfBuilder.writeLeftLabel("Firma del dichiarante", newFont + 10);
		pdfBuilder.writeLeftLabel("(Firma da apporre ai sensi dell'art. 38 del D.P.R.28.12.2000,n.445)", newFont + 8);

		pdfBuilder.setXPen(x);
		y = pdfBuilder.getYPen();
		pdfBuilder.setYPen(y);
		pdfBuilder.writeLeftLabel("", 11);
		// The signature underline is written from the declarations column saved in x, below the
		// signature caption.
		pdfBuilder.writeLeftLabel("________   ___________________________________________", newFont + 10);
		pdfBuilder.setXPen(x1);
		
		//resetto le xPen
		pdfBuilder.setXPen(PdfBuilder.MARGINE);
	}

	/**
	 * Metodo di utility che consente di complementare con caratteri a sinistra
	 * @param stringa
	 * @param lunghezzastringa
	 * @param caratteri
	 * @return stringa completata a sinistra
	 */
	private String complementaASinistra(String stringa, int lunghezzastringa, String caratteri){
		// Pads on the left by inserting caratteri at the front once per missing character; for
		// example, ("7", 3, "0") gives "007". A string already as long as lunghezzastringa or
		// longer gives a zero or negative count and comes back unchanged. A multi-character
		// caratteri adds its full length at each insertion, so ("7", 3, "ab") gives "abab7".
		int ncaratteri = lunghezzastringa - stringa.length();
		StringBuffer stringaParziale = new StringBuffer(stringa);
		for(int i = 0; i < ncaratteri; i++){
			stringaParziale.insert(0,caratteri);
		}
		return stringaParziale.toString();
	}
	
}
