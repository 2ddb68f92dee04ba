package it.zallavo.dogane.accise.pdf;

import it.zallavo.dogane.accise.ui.GrayGlassPane;

import java.awt.Component;

import javax.swing.RootPaneContainer;

/**
 * Prints a component implementing <b>PdfPrintable</b> into a <b>PdfBuilder</b>.<br>
 * The component is covered with a gray glass pane (if it is a root pane container),
 * shown, asked to plot its pdf coordinates and finally hidden.<br>
 * Usage:<br>
 * <font style="font-size: 8pt; font-family: tahoma">PrintDriver.print(Component, PdfBuilder)</font>
 */

public class PrintDriver {

  private Component component = null;
  private PdfBuilder pdfBuilder = null;

  /**
   * Sets the outer component's visibility from the thread it runs on.
   */
  private class ShowMan implements Runnable {
    private boolean visible = false;  /* if true - show - otherwise hide */
    
    public ShowMan(boolean visible) {
      super();
      this.visible = visible;
    }
    
    public void run() {
      component.setVisible(visible);
    }
    
  }
  
  private PrintDriver(Component component, PdfBuilder pdfBuilder) {
    // Both arguments are required; nulls are rejected here rather than during plotting.
    if (component==null || pdfBuilder==null) throw new NullPointerException();
    this.pdfBuilder = pdfBuilder;
    this.component = component;
  }
  
  private void go() {
    try {
      /* adds a gray glass pane to the component */
      if (component instanceof RootPaneContainer) { 
        RootPaneContainer container = (RootPaneContainer)component;
        GrayGlassPane glass = new GrayGlassPane();
        // Replaces any glass pane the container already had; the gray pane stays installed after
        // printing.
        container.setGlassPane(glass);
        glass.setVisible(true);
      }
      
      /* Requests showing the component (a JPanel, for example) */
      Thread thread = new Thread(new ShowMan(true));
      thread.start();
      
      /* Waits for component to be visible */
      synchronized(this) {
        while(true) {
          if (component.isVisible()) {
            break;
          } else {
            wait(20);
          }
        }/* waits for component to be visible */
      }
      
      // The component must implement PdfPrintable. Otherwise the ClassCastException is caught
      // below, nothing is plotted and the component stays visible.
      PdfPrintable pdfPrintable = (PdfPrintable)component;
      pdfPrintable.plot(pdfBuilder); /* Flushes coordinates into content stream */
      component.setVisible(false);   /* Hides the component */
        
    }catch(Exception e) {
      // Errors are only logged; print() returns normally either way.
      e.printStackTrace();
    }
  }
  
  /**
   * Prints a component as pdf. 
   * @param component (<b>java.awt.Component</b>), component to be printed.
   * @param pdfBuilder (<b>it.zallavo.dogane.accise.pdf.PdfBuilder</b>), builder that 
   *        will contain pdf coordinates traced by component.
   */
  public static void print(Component component, PdfBuilder pdfBuilder) {
    PrintDriver driver = new PrintDriver(component, pdfBuilder);
    driver.go();
  }
}
