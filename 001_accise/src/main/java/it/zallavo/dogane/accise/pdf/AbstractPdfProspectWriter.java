/*
 * Lets the user pick a print action and builds a PDF of a prospect from a list of quadri, then
 * shows it in a viewer. print() stores the frame, list and prospect, opens a PrintDialog and,
 * unless nothing was chosen, starts a new thread on run(). run() covers the frame with a gray
 * glass pane, writes the PDF into an in-memory stream and closes it, restores the pane and opens
 * the viewer. Subclasses supply the cover page through printFrontespizio.
 */
package it.zallavo.dogane.accise.pdf;

import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.ui.GrayGlassPane;
import it.zallavo.dogane.accise.ui.PdfViewer;
import it.zallavo.dogane.accise.ui.PrintDialog;
import it.zallavo.dogane.accise.ui.quadri.DefaultEtichettaQuadro;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;

import java.awt.Component;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.RootPaneContainer;

public abstract class AbstractPdfProspectWriter implements Runnable {

	/**
	 * Action codes compared with PrintDialog.getActionRequested(); PRINT_ANYTHING means no action
	 * was chosen and no thread is started.
	 */
	public static final int PRINT_ANYTHING		= 0;
	public static final int PRINT_FRONTESPIZIO	= 1;
	public static final int PRINT_QUADRO		= 2;
	public static final int PRINT_ALL			= 3;
	
	
	private Frame frame 						= null;
	private JList quadri						= null;
	private JList dettaglio						= null;
	private Prospect prospect					= null;
	/**
	 * Holds the whole PDF in memory; showPDF reads its bytes only after the builder and the stream
	 * are closed.
	 */
	private ByteArrayOutputStream os			= new ByteArrayOutputStream();
	private PdfBuilder pdfBuilder				= null;
	private int actionRequested					= PRINT_ANYTHING;
	/**
	 * Pane replaced by setGlassPanel, kept so resetGlassPanel can put it back.
	 */
	private Component realGlassPane				= null;
	
	public void run()  {
		// These fields are set only by print(), so calling run() directly first fails here.
		if (frame == null || quadri==null || prospect ==null)
			throw new NullPointerException("Call print not run");

		try {
			setGlassPanel();
			
			pdfBuilder = new PdfBuilder(os);
			
			if (actionRequested == PRINT_FRONTESPIZIO)
				printFrontespizio(pdfBuilder);
			else if (actionRequested == PRINT_ALL) {
				printFrontespizio(pdfBuilder);
				// Puts the cover page alone on the first page before the quadri start.
				pdfBuilder.newPage();
				printQuadri();
			} else if (actionRequested == PRINT_QUADRO) {
				GestoreQuadro quadro = 
					(GestoreQuadro)quadri.getModel().getElementAt(
							quadri.getSelectedIndex());
				// The sottoquadro chosen in the detail list, if any, is printed alone.
				Object sottoQuadro = dettaglio == null ? null : dettaglio.getSelectedValue();
				if (sottoQuadro != null) {
					quadro.setProspect(prospect, sottoQuadro);
					quadro.printDialog(frame, pdfBuilder);
				} else
					printQuadro(quadro, pdfBuilder);
			} else throw new RuntimeException("Azione richiesta non gestita. Azione: "+actionRequested);

			
			// Closing the builder closes the iText document and completes the bytes, so it must
			// come before showPDF.
			pdfBuilder.close();
			os.close();
			
			resetGlassPanel();
			
			showPDF();
		} catch (Exception e) {
			e.printStackTrace();
			resetGlassPanel();
			JOptionPane.showMessageDialog(frame,"Errore durante l'operazione richiesta: \n"+e.getMessage(),"Errore",JOptionPane.ERROR_MESSAGE);
		}
		
	}

	private void setGlassPanel() {
		// Only a frame that is a RootPaneContainer gets the overlay; resetGlassPanel makes the
		// same check.
		if (frame instanceof RootPaneContainer) {
			RootPaneContainer container = (RootPaneContainer)frame;
			realGlassPane = container.getGlassPane();
			GrayGlassPane glass = new GrayGlassPane();
			container.setGlassPane(glass);
			glass.setVisible(true);
		}
		
	}

	private void resetGlassPanel() {
		if (frame instanceof RootPaneContainer) {
			RootPaneContainer container = (RootPaneContainer)frame;
			container.setGlassPane(realGlassPane);
			if (realGlassPane != null)
				realGlassPane.setVisible(false);
		}
	}

	protected abstract void printFrontespizio(PdfBuilder pdfBulder) ;

	/**
	 * As print(JList, Frame, Prospect); "Quadri selezionati" prints only the sottoquadro
	 * chosen in the detail list, or the whole quadro when none is chosen.
	 */
	public void print(JList quadri, JList dettaglio, Frame frame, Prospect prospect) {
		this.dettaglio = dettaglio;
		print(quadri, frame, prospect);
	}

	public void print(JList quadri, Frame frame,Prospect prospect) {
		
		if (frame ==null || quadri ==null ||prospect ==null){
			throw new NullPointerException();
		}
		
		this.frame =frame;
		this.quadri =quadri;
		this.prospect =prospect;
		
		// Makes sure a quadro is selected so PRINT_QUADRO has one to print.
		if (quadri.getSelectedIndex()==-1)
			quadri.setSelectedIndex(0);
		PrintDialog dialog = new PrintDialog(frame);
		dialog.setVisible(true);
		
		// Read once the dialog's setVisible(true) has returned.
		actionRequested = dialog.getActionRequested();
		
		if (actionRequested != PRINT_ANYTHING) {
			// The PDF is built off the event thread, as PdfBuilder.writeTable rejects calls made
			// on the event dispatch thread.
			Thread thread = new Thread(this);
			thread.start();
		}
	}
	
	/**
	 * Prints every element of the list model in order, each cast to GestoreQuadro.
	 */
	private void  printQuadri() {
		int size = quadri.getModel().getSize();
		for ( int i=0;i<size;i++ ) {
			GestoreQuadro quadro = (GestoreQuadro)quadri.getModel().getElementAt(i);
			printQuadro(quadro, pdfBuilder);
		}
	}

	protected void printQuadro(GestoreQuadro quadro, PdfBuilder pdfBuilder) {
		// Each quadro must also be a DefaultEtichettaQuadro; otherwise the cast throws, and run()
		// reports the error.
		DefaultEtichettaQuadro etichetta = (DefaultEtichettaQuadro)quadro;
		quadro.setProspect(prospect);
		// Empty quadri are skipped; a complex quadro is printed once for each sottoquadro, each
		// after setProspect with that sottoquadro.
		if  (etichetta.isEmpty()==false) {
			if (etichetta.isComplex())
			{		
				java.util.List sottoQuadri = quadro.getSottoQuadri();
				Iterator it = sottoQuadri.iterator();
				while (it.hasNext()) {
					quadro.setProspect(prospect, it.next());
					quadro.printDialog(frame, pdfBuilder);
				}
			} else {
				quadro.printDialog(frame, pdfBuilder);
			}
		}
	}

	/**
	 * Records of the quadro in the prospect; the base knows none.
	 */
	public List getListaRecord(GestoreQuadro quadro) {
		return new ArrayList();
	}

	private void writeToDisk() throws IOException {

		PdfResourceAccess.saveAsFile(frame,os.toByteArray());
	}
	
	private void showPDF() {
		PdfViewer viewer = new PdfViewer(frame,os.toByteArray());
		viewer.setVisible(true);
	}
	
	protected Prospect getProspect() {
		return prospect;
	}
}
