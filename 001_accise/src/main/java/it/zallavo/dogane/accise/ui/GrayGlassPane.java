package it.zallavo.dogane.accise.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A gray glass pane showing a wait message.
 */
public class GrayGlassPane extends JComponent {

  private Color color = null; /* bgColor taken from a JPanel instance */
  private String message = "Elaborazione in corso. Attendere prego"; /* monitor message */

	/**
	 * Creates a new glass pane, filled with the default panel background color.
	 */
	public GrayGlassPane () {
		super();
      setVisible(true);
      setOpaque(true);
      JPanel panel = new JPanel();
      // The color is taken from a new JPanel, so the pane matches the default panel background of
      // the current look and feel.
      color = panel.getBackground();
	}
	
  /**
   * Fills the surface of this component with the background color and draws the wait message.
   */
  protected void paintComponent(Graphics g) {
    g.setColor(color);
    // Fills the 800 x 600 design area after conversion, whatever the component's own size.
    g.fillRect(0, 0, RealDim.getAbsoluteXValue(800), RealDim.getAbsoluteXValue(600));
    Font font = getFont();
    FontMetrics fontMetrics = getFontMetrics(font);
    int width = fontMetrics.stringWidth(message);

    g.setColor(Color.BLACK);
    // (800 - width) / 2 centres the text in an 800-wide area; a message 200 wide starts at 300
    // before conversion.
    g.drawString(message, RealDim.getAbsoluteXValue((800-width)/2), RealDim.getAbsoluteXValue(300));
  }
}
