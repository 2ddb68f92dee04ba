package it.zallavo.dogane.accise.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import it.zallavo.dogane.accise.ui.TableUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Writes an A4 PDF with labels, page numbers and Swing tables. The pen Y is measured down from the
 * page top and turned into PDF coordinates, whose origin is bottom-left, only when drawing.
 * Command blocks record writes and replay them, so a block is never split across pages.
 */
public class PdfBuilder {
	
	private OutputStream _os	= null;
	private Document _document	= null;
	private PdfWriter _writer	= null;
	
	private PdfContentByte _cb	= null;
	

	private float penY			= TOP;
	private float penX			= MARGINE;
	
	
	private int pageNumber 		= 0;
	
	private PageEndWriterInterface pageEndWriterInterface = null; 
	
	private List commandBlock = null;
	private float storeCommandPenY = TOP;
	private float tableHeaderSpaceRequired = -1;
	private List tableHeaderBlock = null;
	private boolean newPageCheckEnabled = true;
	
	public static final int MARGINE	= 30;
	public static final int INTERLINEA = 2;
	public static final int TOP = 30;
	public static final int BOTTOM = 70;
	public static final int ALIGN_RIGTH = Element.ALIGN_RIGHT;
	public static final int ALIGN_LEFT  = Element.ALIGN_LEFT;
	public static final int ALIGN_CENTER  = Element.ALIGN_CENTER;
	
	private static BaseFont FONT ;
	
	static {
		try {
			FONT =  BaseFont.createFont(BaseFont.HELVETICA,
					BaseFont.CP1252,  true);
		}
		catch (Exception e)
		{
			// Ignoro l'errore
		}
	}
	
	public PdfBuilder(OutputStream os) {
		_os = os;
		
		try {
			Rectangle rectangle = PageSize.A4;
			_document = new Document( rectangle );
			_writer = PdfWriter.getInstance( _document,os );
			
			_document.open();
			_cb  = _writer.getDirectContent();
		} catch (DocumentException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}
	
	/**
	 * Starts recording. Later label writes and pen moves are stored, not drawn, while penY
	 * advances from TOP to measure the block height. The caller's penY is saved for the replay.
	 */
	public void startCommandBlock() {
		tableHeaderBlock = null;
		tableHeaderSpaceRequired = -1;
		commandBlock = new LinkedList();
		storeCommandPenY = penY;
		penX =MARGINE;
		penY = TOP;
	}
	
	/**
	 * Replays at the saved position, opening a new page first if the block does not fit. For
	 * example, a block that moved the pen from 30 to 130 needs 100 points. commandBlock is cleared
	 * before the replay so the replayed commands draw instead of being recorded again.
	 */
	public void endCommandBlock() {
		if (tableHeaderSpaceRequired > -1 )
			throw new RuntimeException("metodo non richiamabile "+ 
				"durante la definizione di un table header");
		if (commandBlock != null) {	
			Iterator it = commandBlock.iterator();
			commandBlock = null;
			float blockSpace = penY-TOP;
			penY = storeCommandPenY;
			penX = MARGINE;
			if (blockSpace > getSpaceLeft())
				newPage();
			while (it.hasNext()) {
				WriteCommand command  = (WriteCommand) it.next();
				command.execute();
			}			
		}	
	}
	
	/** 
	 * Comincia a definire un table header.
	 * Di fatto inizia un command block inizializzandolo inoltre per la 
	 * definizione di un table header
	 * 
	 *
	 */
	public void startDefineTableHeader() {
		// A header definition is a command block whose tableHeaderSpaceRequired is 0 instead of
		// -1. endCommandBlock refuses to run while it is above -1.
		startCommandBlock();
		tableHeaderBlock = null;
		tableHeaderSpaceRequired = 0;
	}
	
	/**
	 * Termina di definire il table header
	 * @see startDefineTableHeader 
	 *
	 */
	public void endDefineTableHeader() {
		// This height is reserved on every page of the next writeTable, and the recorded commands
		// are replayed above each piece of the table.
		tableHeaderSpaceRequired = penY - TOP;
		penY = storeCommandPenY;
		tableHeaderBlock = commandBlock;
		commandBlock = null;
	}
	
	/** 
	 * check sugli altri metodi
	 * @throws RuntimeException se un blocco è in esecuzione 
	 *
	 */
	private void checkBlock() {
		// A non-null commandBlock means recording. Calls that read or set absolute page state are
		// refused then.
		if (commandBlock != null) {
			throw new RuntimeException("Comando non permesso "+
					"durante l'esecuzione di un blocco");
			
		}
	}
	
	/**
	 * Writes the pending footer, opens the page and prints its number, then puts the pen at TOP.
	 * The page opened by the constructor gets no number; the page after the first newPage shows 1.
	 */
	public boolean newPage() {
		checkBlock();
		boolean retvalue = false;
		try {
			if (pageEndWriterInterface != null) {
				pageEndWriterInterface.write(this);
				pageEndWriterInterface = null;
			}
			
			retvalue = _document.newPage();
			pageNumber++;
			
			boolean isNewPageCheckEnabled = isNewPageCheckEnabled();
			setNewPageCheckEnabled(false);
			// The number sits below the bottom limit, hence the disabled check. With a height of
			// 842 and size 10 it is drawn at 842 - 822 - 10 = 10 points above the bottom edge.
			penY = _document.getPageSize().height()-20;
			writeRightLabel(String.valueOf(pageNumber),10);
			setNewPageCheckEnabled(isNewPageCheckEnabled);
			penY = TOP;
			return retvalue;
		} catch (RuntimeException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}
	
	/**
	 * Il documento iText su cui scrive il builder.
	 */
	public Document getDocument() {
		return _document;
	}

	/** 
	 * Aggiorna la posizione nel foglio.
	 * Usare questo per posizionarsi.
	 * @param y (float) nuovo valore
	 *
	 */
	public void setYPen(float y) 
	{
		checkBlock();
		penY = y;
	}
	
	/** 
	 * Chiede al pdfBuilder la posizione attuale di scrittura delle label
	 * @return y (float), valore attuale
	 *
	 */
	public float getYPen() { return penY; }
	
	/** 
	 * Aggiorna il valore di X di scrittura delle label
	 * @param x (float) nuovo valore
	 *
	 */
	public void setXPen(float x)
	{
		// While recording, the move is stored for the replay and also applied now, so the measured
		// height stays right.
		if (commandBlock != null) {
			WriteCommand command = new WriteCommand(WriteCommand.COMMAND_SETXPEN ,
					x);
			commandBlock.add(command);
		}
		penX = x;
	}
	
	/**
	 * Chiede al pdf builder la posizione di X corrente
	 * @return x (float), valre attuale
	 */
	public float getXPen() { return penX; }
	
	/**
	 * Muove su o giu il pen
	 *
	 */
	public void moveYPen(float offy) {
		if (commandBlock != null) {
			WriteCommand command = new WriteCommand(WriteCommand.COMMAND_MOVEYPEN,
					offy);
			commandBlock.add(command);
		}
		penY += offy;
	}
	
	/**
	 * Muove a destra o sinistra il pen
	 *
	 */
	public void moveXPen(float offx) {
		if (commandBlock != null) {
			WriteCommand command = new WriteCommand(WriteCommand.COMMAND_MOVEXPEN,
					offx);
			commandBlock.add(command);
		}
		penX += offx;
	}
	
	/** 
	 * CHiede quanto spazio è ancora disponibile nella pagina
	 * @return dimensione spazio, puà anche essere negativo
	 */
	public float getSpaceLeft()
	{
		checkBlock();
		// For example, A4 height 842 with penY 700 leaves 842 - 700 - 70 = 72 points.
		return _document.getPageSize().height() - penY - BOTTOM;

	}
	
	/** 
	 * Scrive le label centrate
	 * @param label etichetta da scrivere
	 * @param fontSize la dimensione del font 
	 *
	 */
	public void writeCenteredLabel( String label, int fontSize ) {
		float x = _document.getPageSize().width()/2;
		writeLabel( label,x,penY,fontSize,Element.ALIGN_CENTER );
	}
	
	/**
	 *  Scrive le label a sinistra
	 * @param label
	 * @param fontSize
	 */
	public void writeLeftLabel( String label, int fontSize ) {
		writeLabel( label,penX,penY,fontSize,Element.ALIGN_LEFT );
	}
	
	public void writeRightLabel( String label, int fontSize) {
		float x = _document.getPageSize().width()-MARGINE;
		writeLabel( label,x,penY,fontSize,Element.ALIGN_RIGHT );
	}
	public void writeLabel( String label,int fontSize,int alignment) {
		if (alignment == ALIGN_LEFT) writeLeftLabel(label,fontSize);
		else if (alignment == ALIGN_CENTER) writeCenteredLabel(label,fontSize);
		else if (alignment == ALIGN_RIGTH) writeRightLabel(label,fontSize);
		else throw new IllegalArgumentException("Allineamento non permesso. "+
								"Valore : "+ alignment);
		
	}
	
	private void writeLabel( String label,float x,float y,int fontSize) {
		writeLabel( label,x,y,fontSize,Element.ALIGN_LEFT );
	}
	
	/** 
	 * Scrive le label, usando le operazioni di sistema.
	 * Controlla che non vengano scritte labels al di fuori dell'area 
	 * di stampa delle pagine stesse, al nel qual caso crea una nuova pagina
	 * @param label etichetta da scrivere
	 * @param x asse orizzontale
	 * @param y asse verticale
	 *
	 */
	private void writeLabel( String label,float x,float y,int fontSize,
			int alignment) {
		// A recorded label keeps only its text, size and alignment. Its position comes from the
		// pen at replay.
		if (commandBlock != null) {
			WriteCommand command = new WriteCommand(label,fontSize,alignment);
			commandBlock.add(command);
		}
		else {
			// Overflow past the bottom limit moves to a new page and continues below TOP. For
			// example, y = 780 becomes 780 - 842 + 70 + 30 = 38.
			if (newPageCheckEnabled && (y > _document.getPageSize().height()-
				BOTTOM)) 
			{
				newPage();
				y = y-_document.getPageSize().height()+BOTTOM+TOP;			
			}
			
			_cb.beginText();
			
			_cb.setFontAndSize (FONT, fontSize);
			// The PDF origin is bottom-left, so the top of the text ends up y points below the
			// page top.
			_cb.showTextAligned ( alignment	, label , x , _document.getPageSize().height() - y -fontSize
									, 0 );
			_cb.endText();
		}
		// Advances one line, font size plus INTERLINEA, with y truncated to int. This also runs
		// while recording, which is how the block height is measured.
		penY= (int)y+fontSize + INTERLINEA;
	}
	
	
	/** 
	 * Chiede un oggetto di tipo 2D con cui disegnare direttamente sulla pagina
	 * @return Graphics con cui disegnare.
	 *
	 */
	public Graphics2D getGraphics()
	{
		checkBlock();
		Graphics2D graphics  = _cb.createGraphics(_document.getPageSize().width(),_document.getPageSize().height());
		return graphics;
	}
	
	/** 
	 * Chiede la dimensione dell'area di scrittura 
	 * @return la dimensione effettiva 
	 *
	 */
	public Dimension getDimension()
	{
		checkBlock();
		Dimension d = new Dimension ((int)_document.getPageSize().width(),(int)_document.getPageSize().height());
		return d;
	}
	
	/**
	 *  Segnala la fine delle operazioni e chiude il documento
	 */
	public void close()
	{
		checkBlock();
		if (pageEndWriterInterface != null) {
			pageEndWriterInterface.write(this);
			pageEndWriterInterface = null;
		}
		_document.close() ;
	}
	
	/**
	 * Visualizza una tabella, calcolando a quale riga deve spezzare
	 * e aggiornando il pennino nel frattempo
	 *
	 */
	public void writeTable(JDialog dialog, JTable table, JScrollPane scrollPane) {
		// A recording block is tolerated only while a table header is being defined.
		try { checkBlock(); }
		catch (RuntimeException e) {
			if (tableHeaderSpaceRequired == -1 )
				throw e;
		}
		
		// synchDialog waits for the dialog to be shown from another thread, so this must run off
		// the event dispatch thread.
		if (SwingUtilities.isEventDispatchThread()) {
			throw new RuntimeException("Non richiamare il metodo writeTable da EventDispatchThread");
		}
		if (tableHeaderSpaceRequired == -1  )
			tableHeaderSpaceRequired = 0;
		table = writePieceOfTable(dialog,table,scrollPane);
		while (table != null) table = writePieceOfTable(dialog,table, scrollPane);
		
		// The header and its reserved space apply to this table only.
		tableHeaderBlock = null;
		tableHeaderSpaceRequired = -1;
		
	}
	
	/**
	 * Prints as many rows as fit, scaled to the page width and preceded by the header. Returns a
	 * table with the remaining rows, or null when all rows are printed.
	 */
	private JTable writePieceOfTable(JDialog dialog, JTable table, JScrollPane scrollPane) {
		Dimension pageDim = new Dimension(
				(int)_document.getPageSize().width(),
				(int)_document.getPageSize().height());
		

		scrollPane.setViewportView(table);
		table.validate();
		TableUtil.redimTable(table, scrollPane);
		synchDialog(dialog);
		
		// Calcolo la dimensione reale della tabella, prima la attacco al rendiner
		Dimension tableDimTmp = table.getSize();
		// For example, a table 1190 px wide on a 595-point page gives a scale of 0.5, so a 16 px
		// row takes 8 points.
		double scaleX = pageDim.getWidth() / tableDimTmp.getWidth();
		int rowHeight = 	(int)( table.getRowHeight()*scaleX ); 
		
		// Calcolo il numero di righe che entrano nella pagina						  
		int spaceLeft = (int)getSpaceLeft();
		spaceLeft = (int)(spaceLeft - tableHeaderSpaceRequired);
		// Integer division. For example, 200 points left with 20 reserved and 8-point rows allows
		// 22 rows.
		int rowAllowed =spaceLeft / 	rowHeight;
		
		
		/*
		 * Se non entra neanche una riga
		 * passo a una nuova pagina
		 */
		if (rowAllowed <= 0) {
			newPage();
			// Ricalcolo quantè lo spazio rimanente
			spaceLeft = (int)getSpaceLeft();
			spaceLeft = (int)(spaceLeft - tableHeaderSpaceRequired);
			rowAllowed =spaceLeft / 	rowHeight;
		}
		
		JTable tableToBePrinted = table;
		JTable tableNotPrinted = null;
		
		// A split also happens when rowAllowed equals the row count; the remainder is then empty
		// and set to null below. The model must be a PrintableTableModel.
		if ( rowAllowed < table.getRowCount()+1 ) {
			PrintableTableModel model = 
				(PrintableTableModel)table.getModel();
				
				PrintableTableModel modelToBePrinted = model.split( 0,rowAllowed );
				PrintableTableModel modelNotPrinted = model.split( rowAllowed );
				
				tableToBePrinted = new JTable();		
				tableToBePrinted.setModel( (TableModel)modelToBePrinted );
				
				tableNotPrinted = new JTable();
				tableNotPrinted.setModel((TableModel)modelNotPrinted );
				
			
				if (tableNotPrinted.getRowCount() == 0 ) 
					tableNotPrinted = null;
		}
		
		tableToBePrinted.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		tableToBePrinted.getSelectionModel().clearSelection();
		
		scrollPane.setViewportView(tableToBePrinted);
		tableToBePrinted.validate();
		
		TableUtil.redimTable(tableToBePrinted, scrollPane);
		
		
		synchDialog(dialog);
		
		Dimension headerDim = tableToBePrinted.getTableHeader().getPreferredSize();
		Dimension tableDim = tableToBePrinted.getSize();
	
		scaleX =  pageDim.getWidth() / tableDim.getWidth();
		JTableHeader tableHeader = tableToBePrinted.getTableHeader();
		
		// The header commands are replayed before every piece, so the header repeats on each page.
		if (tableHeaderBlock != null) {
			penX = MARGINE;
			Iterator it = tableHeaderBlock.iterator();
			while (it.hasNext()) {
				WriteCommand command = (WriteCommand) it.next();
				command.execute();
			}
		}
		_cb.saveState();
		Graphics2D g2 = _cb.createGraphics( pageDim.width,pageDim.height );
		Shape oldClip = g2.getClip ();
		
		g2.setClip ( null );
		// The Graphics2D origin is top-left with Y down, so translating by penY matches the pen.
		g2.translate ( 0,penY );
		g2.scale (scaleX, scaleX);
		
		
		tableHeader.print( g2 );
		
		g2.scale (1, 1);
		penY += headerDim.height * scaleX;
		g2.setClip ( oldClip );
		g2.dispose ();		
		_cb.restoreState();
		
		
		
		// Stampo effettivamente la tabella
		_cb.saveState();
		g2  = _cb.createGraphics( pageDim.width,pageDim.height );
		oldClip = g2.getClip ();
		
		g2.setClip ( null );
		g2.translate ( 0,penY );
		g2.scale (scaleX, scaleX);
		
		
		tableToBePrinted.print( g2 );
		
		g2.scale (1, 1);
		g2.setClip ( oldClip );
		g2.dispose ();		
		_cb.restoreState();

		
		Rectangle rectangle = PageSize.A4;
		// Strokes a border around the printed rows, converting back to bottom-left PDF
		// coordinates.
		PdfTemplate template = _cb.createTemplate(rectangle.width(), rectangle.height());

		float  w = (float)(tableToBePrinted.getSize().width * scaleX);
		float  h = (float)(tableToBePrinted.getSize().height * scaleX);
		
		template.moveTo( 0,rectangle.height()-penY-h );
		template.rectangle( 0,rectangle.height() - penY - h,w,h );
		template.stroke();
		_cb.addTemplate(template, 0, 0);
		
		
		
		penY += tableToBePrinted.getSize().height*scaleX;
		
		return tableNotPrinted;
				
	}
	
	/**
	 * Hides the dialog and shows it again from another thread, polling every 20 ms until it is
	 * visible, so the sizes read afterwards come from a shown dialog. The method is synchronized
	 * because wait needs the monitor.
	 */
	private synchronized void synchDialog(JDialog dialog) {
		dialog.setVisible(false);
		Thread thread = new Thread ( new ShowMan(dialog,true) );
		thread.start();
		do {
			try {wait(20); }
			catch (InterruptedException e) { e.printStackTrace(); }
		} while (dialog.isVisible() == false );
	}
	
	private class ShowMan implements Runnable {
		
		private boolean visible = false;
		private Component component = null;
		
		public ShowMan(Component c, boolean visible) {
			this.visible = visible;
			component = c;
		}
		
		public void run() {
			component.setVisible(visible);
		}
	}
		
	public void setPageEndWriterInterface(PageEndWriterInterface interf) {
		checkBlock();
		pageEndWriterInterface = interf;
	}
	
	/**
	 * One recorded write or pen move. execute calls the public method again, and during the replay
	 * commandBlock is null, so it draws. The label constructor leaves commandID at
	 * COMMAND_WRITELABEL.
	 */
	public class WriteCommand {
		private int commandID = 0;
		private String cLabel = "";
		private float cValue = 0f;
		private int cFontSize = 0;
		private int cAlignment = 0;
		
		public static final int COMMAND_WRITELABEL = 0;
		public static final int COMMAND_SETXPEN	= 1;
		public static final int COMMAND_MOVEXPEN = 2;
		public static final int COMMAND_MOVEYPEN = 3;
		
		public WriteCommand(String label,int fontSize, int alignment) {
			cLabel = label;
			cFontSize = fontSize;
			cAlignment = alignment;
		}
		
		public WriteCommand(int cmdID, float value) {
			if (cmdID != COMMAND_SETXPEN && cmdID != COMMAND_MOVEXPEN &&
					cmdID != COMMAND_MOVEYPEN)
				throw new IllegalArgumentException("Command ID non valido : "+ cmdID);
			commandID = cmdID;
			cValue = value;
		}
		
		public void  execute() {
			if (commandID == COMMAND_WRITELABEL) 
				writeLabel(cLabel,cFontSize,cAlignment);
			else if (commandID == COMMAND_SETXPEN) setXPen(cValue);
			else if (commandID == COMMAND_MOVEXPEN) moveXPen(cValue);
			else if (commandID == COMMAND_MOVEYPEN) moveYPen(cValue);
		}
	}

	public boolean isNewPageCheckEnabled() {
		return newPageCheckEnabled;
	}


	/**
	 * When false, labels past the bottom limit do not open a new page. The footer and page-number
	 * writers turn it off for a moment and then restore it.
	 */
	public void setNewPageCheckEnabled(boolean b) {
		newPageCheckEnabled = b;
	}
}
