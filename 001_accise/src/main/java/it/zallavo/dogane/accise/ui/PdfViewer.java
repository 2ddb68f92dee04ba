/*
 * Shows a PDF held in a byte array inside a modal dialog, using a PdfDecoder as the scrollable
 * view of one page at a time. All toolbar actions report to actionPerformed, which picks a handler
 * by comparing action commands and turns any exception into an error message. The navigation and
 * zoom handlers share currentPage, pageCount and magnify, redecode the page with them, and enable
 * or disable the previous and next actions to match the page position. The actions must exist
 * before the toolbar is built, and the decoder is attached to the scroll pane only after the
 * layout is in place.
 */
package it.zallavo.dogane.accise.ui;

import it.zallavo.dogane.accise.pdf.PdfResourceAccess;
import it.zallavo.dogane.accise.ui.actions.BaseAbstractAction;
import it.zallavo.dogane.accise.ui.actions.CloseAction;
import it.zallavo.dogane.accise.ui.actions.IngrandisciAction;
import it.zallavo.dogane.accise.ui.actions.NextAction;
import it.zallavo.dogane.accise.ui.actions.PreviousAction;
import it.zallavo.dogane.accise.ui.actions.PrintPdfAction;
import it.zallavo.dogane.accise.ui.actions.RiduciAction;
import it.zallavo.dogane.accise.ui.actions.SavePdfAction;
import it.zallavo.dogane.accise.ui.pedal.PdfDecoder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

public class PdfViewer extends JDialog implements ActionListener {

	private JPanel jContentPane = null;
	private JToolBar jToolBar = null;
	private SavePdfAction savePdfAction = null;
	private PreviousAction previousAction = null;
	private NextAction nextAction = null;
	private CloseAction closeAction = null;
	private PrintPdfAction printPdfAction = null;
	private IngrandisciAction ingrandisciAction = null;
	private RiduciAction riduciAction = null;
	private JScrollPane jScrollPane = null;
	private PdfDecoder decoder = null;
	private byte[] pdfDocumentContent = null;
	private Frame frame = null;
	/**
	 * 1-based number of the page on screen; doPrevious and doNext keep it between 1 and pageCount.
	 */
	private int currentPage = 1;
	/**
	 * Zoom factor passed to setPageParameters; it starts at 1.0 and changes in steps of 0.1.
	 */
	private float magnify = 1.0f;
	/**
	 * Stays 0 until the decoder reports its page count; if opening fails it remains 0, so doNext
	 * never advances.
	 */
	private int pageCount = 0;
	private JPanel jPanelInfo = null;
	private JLabel jLabelPageCounter = null;

	public PdfViewer(Frame frame, byte[] pdf) {
		super(frame);
		// Runs before the decoder exists, so the scroll pane, toolbar actions and page label are
		// ready when the try block uses them.
		initialize();
		this.frame = frame;
		this.pdfDocumentContent = pdf;
		decoder = new PdfDecoder();
		try {
			decoder.openPdfArray(pdf);
			decoder.decodePage(currentPage);
			decoder.setPageParameters(magnify, currentPage);
			decoder.setBackground(Color.LIGHT_GRAY);
			// The viewer always opens on page 1, so there is no earlier page; with a single page,
			// next is disabled too.
			previousAction.setEnabled(false);
			pageCount = decoder.getPageCount();
			if(pageCount == 1) {
				nextAction.setEnabled(false);
			}
			jScrollPane.setViewportView(decoder);
			updateCurrentPageNumber();
		} catch(Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(frame, new StringBuffer("Impossibile aprire il documento PDF: \n").append(e.getMessage()).toString(), "Errore", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Both arguments equal RealDim's reference size, so the result is the full screen size,
		// e.g. 1280x1024 on a 1280x1024 screen.
		this.setSize(RealDim.getAbsoluteXValue(800), RealDim.getAbsoluteYValue(600));
		// Must come before getJContentPane, because getJToolBar adds these action fields to the
		// toolbar and they would otherwise still be null.
		initActions();
		this.setContentPane(getJContentPane());
		this.setModal(true);
		// The window's close control is ignored, so within this class the dialog is hidden only by
		// the close action.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.setTitle("Visualizzatore di PDF");
	}

	private void initActions() {
		savePdfAction = new SavePdfAction();
		registerAction(savePdfAction);

		previousAction = new PreviousAction();
		registerAction(previousAction);

		nextAction = new NextAction();
		registerAction(nextAction);

		closeAction = new CloseAction();
		registerAction(closeAction);
		
		printPdfAction = new PrintPdfAction();
		registerAction(printPdfAction);
		
		ingrandisciAction = new IngrandisciAction();
		registerAction(ingrandisciAction);

		riduciAction = new RiduciAction();
		registerAction(riduciAction);
	}

	private void registerAction(BaseAbstractAction action) {
		action.addActionListener(this);
	}
	
	private void updateCurrentPageNumber() {
		jLabelPageCounter.setText(new StringBuffer("Pagina corrente ").append(currentPage).append(" di ").append(pageCount).append(" Pagine").toString());
	}

	/**
	 * The first branch whose command equals the event's wins, so two actions sharing a command
	 * would both run the earlier handler.
	 */
	public void actionPerformed(ActionEvent event) {
		try {
			if (savePdfAction.getActionCommand().equals(event.getActionCommand())) {
				doSave();
			} else if (previousAction.getActionCommand().equals(event.getActionCommand())) {
				doPrevious();
			} else if(nextAction.getActionCommand().equals(event.getActionCommand())) {
				doNext();
			} else if(closeAction.getActionCommand().equals(event.getActionCommand())) {
				setVisible(false);
			} else if (printPdfAction.getActionCommand().equals(event.getActionCommand())) {
				doPrint();
			} else if (ingrandisciAction.getActionCommand().equals(event.getActionCommand())) {
				doIngrandisci();
			} else if (riduciAction.getActionCommand().equals(event.getActionCommand())) {
				doRiduci();
			}
		} catch(Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, new StringBuffer("Errore durante l'operazione richiesta: \n").append(e.getMessage()).toString(), "Errore", JOptionPane.ERROR_MESSAGE);		
    	}
	}
	
	private void doSave() throws IOException {
		// Passes the unmodified bytes received by the constructor, with the owner frame as first
		// argument.
		PdfResourceAccess.saveAsFile(frame, pdfDocumentContent);
	}
	
	private void doPrevious() throws Exception {
		if(currentPage > 1) {
			nextAction.setEnabled(true);
			// The page is decoded before currentPage is decremented, so if decodePage throws, the
			// counter and label stay on the old page; e.g. from page 2 of 3 it shows page 1 and
			// disables previous.
			decoder.decodePage(currentPage-1);
			decoder.setPageParameters(magnify, currentPage-1);
			currentPage--;
			if(currentPage == 1) {
				previousAction.setEnabled(false);
			}
			decoder.invalidate();
			jScrollPane.repaint();
			updateCurrentPageNumber();
		}
	}
	
	private void doNext() throws Exception {
		if(currentPage < pageCount) {
			previousAction.setEnabled(true);
			// Mirror of doPrevious: from page 2 of 3 it decodes page 3, sets currentPage to 3 and
			// disables next.
			decoder.decodePage(currentPage+1);
			decoder.setPageParameters(magnify, currentPage+1);
			currentPage++;
			if(currentPage == pageCount) {
				nextAction.setEnabled(false);
			}
			decoder.invalidate();
			jScrollPane.repaint();
			updateCurrentPageNumber();
		}
	}
	
	private void doIngrandisci() throws Exception {
		// There is no upper limit: each click adds 0.1, so 1.0 becomes 1.1, then about 1.2, with
		// float rounding drift accumulating.
		magnify += 0.1;
		decoder.decodePage(currentPage);
		decoder.setPageParameters(magnify, currentPage);
		decoder.invalidate();
		jScrollPane.setViewportView(decoder);
		jScrollPane.repaint();
	}

	private void doRiduci() throws Exception {
		// Math.round absorbs float drift in the quotient, so the smallest zoom is 0.1: at 0.2 the
		// quotient rounds to 2 and one step down is taken, while at about 0.1 it rounds to 1 and
		// the method returns.
		if (Math.round(magnify / 0.1) <= 1) {
			return;
		}
		magnify -= 0.1;
		decoder.decodePage(currentPage);
		decoder.setPageParameters(magnify, currentPage);
		decoder.invalidate();
		jScrollPane.setViewportView(decoder);
		jScrollPane.repaint();
	}
	
	private void doPrint() throws Exception {
		// Hands over the decoder itself rather than the PDF bytes.
		PdfResourceAccess.print(decoder);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built once: the toolbar goes north, the page view in the centre and the page counter
		// south.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJToolBar(), BorderLayout.NORTH);
			jContentPane.add(getJScrollPane(), BorderLayout.CENTER);
			jContentPane.add(getJPanelInfo(), BorderLayout.SOUTH);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jToolBar
	 * 
	 * @return javax.swing.JToolBar
	 */
	private JToolBar getJToolBar() {
		if (jToolBar == null) {
			jToolBar = new JToolBar();
			jToolBar.add(savePdfAction);
			jToolBar.add(printPdfAction);
			jToolBar.addSeparator();
			jToolBar.add(previousAction);
			jToolBar.add(nextAction);
			jToolBar.addSeparator();
			jToolBar.add(ingrandisciAction);
			jToolBar.add(riduciAction);
			jToolBar.addSeparator();
			jToolBar.add(closeAction);
		}
		return jToolBar;
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			// Created empty; the constructor sets the decoder as its view only after the PDF
			// opens.
			jScrollPane = new JScrollPane();
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jPanelInfo
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelInfo() {
		if (jPanelInfo == null) {
			jPanelInfo = new JPanel();
			jPanelInfo.add(getJLabelPageCounter(), null);
		}
		return jPanelInfo;
	}

	/**
	 * This method initializes jLabelPageCounter
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelPageCounter() {
		if (jLabelPageCounter == null) {
			jLabelPageCounter = new JLabel();
			// Placeholder shown until updateCurrentPageNumber writes text such as "Pagina corrente
			// 2 di 5 Pagine".
			jLabelPageCounter.setText("Pagina di");
		}
		return jLabelPageCounter;
	}
}
