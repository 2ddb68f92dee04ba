/*
 * Renders each EtichettaQuadro in a list as the default label, then marks its fill status with a
 * tick or null icon, loaded once from the classpath. When either icon is missing it falls back to
 * a text prefix, and it appends " >>>" for complex entries.
 */
package it.zallavo.dogane.accise.ui.quadri;

import java.awt.Component;
import java.net.URL;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

/**<p>Quadro List Cell Renderer.
  * Used for rendering quadri in list.</p>
  */
public class QuadroListCellRenderer extends DefaultListCellRenderer {
    /**
     * Shared by all renderer instances; each stays null if its resource is not found on the
     * classpath.
     */
    private static Icon iconV = null;
    private static Icon iconNull = null;
    /**
     * Set after the first lookup attempt, so a missing icon is not searched for again on every
     * cell.
     */
    private static boolean iconInitialized = false;

    public QuadroListCellRenderer() {
        super();
    }

    /**<p>Overrides Renderer.</p>
      */
    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) {

        // Any other element type aborts rendering with a message naming the list and the offending
        // class.
        if (!(value instanceof EtichettaQuadro)) {
            throw new RuntimeException(
                "La lista "+list+" contiene un oggetto che non \u00e8 di tipo "+
                "EtichettaQuadro. Tipo:"+value.getClass().getName());
        }

        // Controllo se le icone sono caricate
        if (!iconInitialized) {
            final URL urlV = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/ui/icons/Tick.gif");
            final URL urlNull = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/ui/icons/Nullo.gif");
            if (urlV != null) {
                iconV = new ImageIcon(urlV);
            }
            if (urlNull != null) {
                iconNull = new ImageIcon(urlNull);
            }
            iconInitialized = true;
        }

        // The default renderer sets the text from the value's toString(), which for
        // DefaultEtichettaQuadro is its description.
        final JLabel label =
            (JLabel)super.getListCellRendererComponent(
                list,value,index,isSelected,cellHasFocus);
        final EtichettaQuadro etichettaQuadro = (EtichettaQuadro)value;

        // Assegno l'icona al campo in base allo status
        if (iconV!=null && iconNull!=null) {
            if (etichettaQuadro.isEmpty()) {
                label.setIcon(iconNull);
            } else {
                label.setIcon(iconV);
            }
        } else {
            // Without both icons, the status becomes a two-character prefix so labels stay
            // aligned, e.g. "Quadro A" becomes "  Quadro A" when empty and "V Quadro A" otherwise.
            if (etichettaQuadro.isEmpty()) {
                label.setText("  "+label.getText());
            } else {
                label.setText("V "+label.getText());
            }
        }

        // Se il quadro è un "sottoquadro a lista" allora vengono messe delle
        // freccette per indicare che sono possibili altri inserimenti.
        if (etichettaQuadro.isComplex()) {
            // Applied after the status prefix, so a filled complex entry reads "V Quadro A >>>".
            label.setText(label.getText()+" >>>");
        }

        return label;
    }
}
