package it.zallavo.dogane.accise.pdf;

import it.zallavo.dogane.accise.ui.PdfFileFilter;
import it.zallavo.dogane.accise.ui.pedal.PdfDecoder;

import java.awt.Component;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterJob;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.jnlp.FileContents;
import javax.jnlp.FileOpenService;
import javax.jnlp.FileSaveService;
import javax.jnlp.PrintService;
import javax.jnlp.ServiceManager;
import javax.jnlp.UnavailableServiceException;
import javax.swing.JFileChooser;

/**
 * This class is used to save and to print files.<br>
 * Methods are static and may be invoked without instantiating this class.
 * JNLP services are used when available, standard Swing/AWT facilities otherwise.
 */

public class PdfResourceAccess {
  /**
   * All three services are looked up once, when the class loads; a null service makes callers take
   * the Swing or AWT path instead.
   */
  private static FileOpenService fileOpenService = null;
  private static FileSaveService fileSaveService = null;
  private static PrintService printService = null;
  /**
   * These hold the target of the last successful save on each path. Being static, they are shared
   * by every caller and proposed as the default in the next save dialog.
   */
  private static FileContents contents = null;
  private static File file = null;
  private static String[] extensions = new String[]{"pdf", "PDF"};
  
  static {
    try {
      fileOpenService = (FileOpenService)ServiceManager.lookup("javax.jnlp.FileOpenService");
      fileSaveService = (FileSaveService)ServiceManager.lookup("javax.jnlp.FileSaveService");
      printService = (PrintService)ServiceManager.lookup("javax.jnlp.PrintService");
    } catch(UnavailableServiceException ue) {
      // If any lookup fails, all three are reset, so a partial set of JNLP services is never used.
      fileOpenService = null;
      fileSaveService = null;
      printService = null;
    }
  }

  
  /**
   * Requests user to save a file using a <font style="font-size: 8pt; font-family: tahoma">javax.jnlp.FileSaveService</font> instance.<br>
   * If the service can't be accessed (null-object), open a standard file chooser 
   * Dialog using a<br> <font style="font-size: 8pt; font-family: tahoma">javax.swing.JFileChooser</font>. 
   * @param parent (<b>java.awt.Component</b>), parent component
   *               that may be used to locate modal dialogs.
   * @return The <font style="font-size: 8pt; font-family: tahoma">boolean</font>
   *         value <font style="font-size: 8pt; font-family: tahoma;">true</font>
   * if the file has been saved, <font style="font-size: 8pt; font-family: tahoma;">
   * false</font> otherwise.  
   * @throws IOException if operation fails to complete successfully.
   */
  public static boolean saveAsFile(Component parent, byte[] document) throws IOException {
    boolean retvalue = false;
    
    /* if fileOpenService is not null, save document using FileSaveService */
    if (fileOpenService!=null) {
       retvalue = saveAsFileFromService(parent, document);
    }else { /* otherwise use a file chooser */
       retvalue = saveAsFileStandardWay(parent, document); 
      }
    return retvalue;
  }
  
  
  /**
   * Requests user to save a file using a standard file chooser dialog
   * (<font style="font-size: 8pt; font-family: tahoma">javax.swing.JFileChooser</font>).
   * The last chosen file is proposed again.
   * @param parent (<b>java.awt.Component</b>), parent component
   *               that may be used to locate modal dialogs.
   * @return The <font style="font-size: 8pt; font-family: tahoma">boolean</font>
   *         value <font style="font-size: 8pt; font-family: tahoma;">true</font>
   * if the file has been saved, <font style="font-size: 8pt; font-family: tahoma;">
   * false</font> otherwise.  
   * @throws IOException if operation fails to complete successfully.
   */
  private static boolean saveAsFileStandardWay(Component parent, byte[] document) throws IOException {
    boolean retvalue = false;
    JFileChooser fileChooser = new JFileChooser();
    fileChooser.setFileFilter(new PdfFileFilter());
    // Proposes the file chosen in the previous successful save; there is none before the first
    // one.
    if (file!=null) fileChooser.setSelectedFile(file);
    int userAction = fileChooser.showSaveDialog(parent);
    if (userAction==JFileChooser.APPROVE_OPTION) {
      // The choice is remembered only on approval; a cancelled dialog keeps the previous file and
      // returns false.
      file = fileChooser.getSelectedFile();
      // An existing file at this path is overwritten; a write failure reaches the caller as
      // IOException.
      FileOutputStream os = new FileOutputStream(file);
      try {
        os.write(document);
      } finally {
        os.close();
      }
      retvalue= true;
    } 
    return retvalue;
  }
  
  /**
   * Saves the document through <font style="font-size: 8pt; font-family: tahoma">javax.jnlp.FileSaveService</font>,
   * suggesting the name of the last saved file.
   */
  private static boolean saveAsFileFromService(Component parent, byte[] document) throws IOException {
    boolean retvalue = false;
    ByteArrayInputStream is = new ByteArrayInputStream(document);
    // Default name, used until a save through the service has succeeded once.
    String suggestedName = "Prospetto.pdf";
    if (contents!=null) {
       suggestedName = contents.getName();
    }
    // A null result means the user cancelled; the previous contents stay as the next suggestion.
    FileContents newContents = fileSaveService.saveFileDialog(null, extensions, is, suggestedName);
    if (newContents!=null) {
      contents = newContents;
      retvalue = true;
    }
    return retvalue;
  }
  
  /**
   * Prints a pdf file.<br>
   * Uses <font style="font-size: 8pt; font-family: tahoma">javax.jnlp.PrintService</font> 
   * when available, a standard printer job otherwise.
   * @param decoder (<b>it.zallavo.dogane.accise.ui.pedal.PdfDecoder</b>), graphic rapresentation
   *                of Pdf file.
   * @throws Exception if an error occurs during printing.
   */
  public static void print(PdfDecoder decoder) throws Exception {
    /* if printService is not null, call printing method using PrintService, 
     * otherwise use standard printing method using PrinterJob 
     */
    if (printService!=null) {
      printFromService(decoder);
    } else {
       printStandardWay(decoder);
      }
  }
  
  /**
   * Prints all pages through <font style="font-size: 8pt; font-family: tahoma">javax.jnlp.PrintService</font>.
   */
  private static void printFromService(PdfDecoder decoder) throws Exception {
    // The page format comes from the JNLP print service here, not from a PrinterJob.
    PageFormat pageformat = printService.getDefaultPage();

    /* Best way for prints your document is to use auto scaling method    */
    decoder.setPrintAutoRotateAndCenter(true);
    
    decoder.setPageFormat(pageformat);     /* Sets the pageformat.        */
    // The range runs from page 1 to the page count, so every page is printed. Rotation and format
    // are set before it, and all three before the decoder reaches the printer.
    decoder.setPagePrintRange(1, decoder.getPageCount()); 
    // The decoder must also implement Pageable, or this cast fails.
    printService.print((Pageable)decoder);  
  }
  
  /**
   * Prints all pages through a standard 
   * <font style="font-size: 8pt; font-family: tahoma">java.awt.print.PrinterJob</font>,
   * after showing the printer dialog.
   * 
   * @see java.awt.print.PrinterJob
   */
  public static void printStandardWay(PdfDecoder decoder) throws Exception {
    PrinterJob printerjob = PrinterJob.getPrinterJob();
    PageFormat pageformat = printerjob.defaultPage();

    /* Best way for prints your document is to use auto scaling method    */
    decoder.setPrintAutoRotateAndCenter(true);
    
    decoder.setPageFormat(pageformat);                /* Sets the pageformat.*/
    decoder.setPagePrintRange(1, decoder.getPageCount()); 
    printerjob.setPageable(decoder);
    // Printing runs only if the user confirms the dialog; cancelling returns quietly, without an
    // exception.
    if (printerjob.printDialog()) printerjob.print(); /* Display print dialog*/
  }
}
