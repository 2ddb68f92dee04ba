package it.zallavo.dogane.accise.aautotrasportatori.ui.quadri;

import it.zallavo.dogane.accise.ui.quadri.EtichettaQuadro;
import it.zallavo.dogane.accise.ui.quadri.QuadroListCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Renderer della lista dei quadri. <br />
 * 
 */
public class QuadroListRendererWithDisabled extends QuadroListCellRenderer{

	/**
	 * <code>Icon</code> che indica la presenza o meno dei dati di un quadro.
	 */
	private static Icon iconV = null;

	/**
	 * <code>Icon</code> che indica la presenza o meno dei dati di un quadro.
	 */
	private static Icon iconNull = null;
	
	/**
	 * <code>boolean</code> che indica l'inizializzazione delle icone.
	 */
	private static boolean iconInitialized = false;

	/**
	 * 
	 * Permette di visualizzare all'interno delle liste (quadri presenti nel riquadro)
	 * gli eventuali quadri vuoti. <br />
	 * Defined By refer to ListCellRenderer
	 */
	public Component getListCellRendererComponent(
			JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

		if(!(value instanceof EtichettaQuadro)){
			throw new RuntimeException("La lista " 
					+ list
					+ " contiene un oggetto che non è di tipo EtichettaQuadro." 
					+ " Tipo:"
					+ value.getClass().getName());
		}

		boolean isQuadroA2 = false;
		
		JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		
    // A-2 rows are recognised only by the label text produced by the superclass renderer.
    if(label != null && label.getText().startsWith("Quadro A-2"))
    {
      isQuadroA2 = true;
    }
				
		
		// Icons are static and loaded once, on the first non-A-2 row. If a resource is missing,
		// that icon stays null and the text markers below are used instead.
		if((isQuadroA2 == false) && !iconInitialized) {
			java.net.URL urlV = this.getClass().getClassLoader().getResource("it/zallavo/dogane/accise/ui/icons/Tick.gif");
			java.net.URL urlNull = this.getClass().getClassLoader().getResource("it/zallavo/dogane/accise/ui/icons/Nullo.gif");

			if(urlV != null){
				iconV = new javax.swing.ImageIcon(urlV);
			}

			if(urlNull != null){
				iconNull = new javax.swing.ImageIcon(urlNull);
			}

			iconInitialized = true;
		}
		
		EtichettaQuadro etichettaQuadro = (EtichettaQuadro) value;
				
		if(label.getText().startsWith("Quadro A-2"))
		{
		  label.setForeground(Color.GRAY); 
		  label.setFont(new Font(
	  			getFont().getFamily(), 
					Font.BOLD | Font.ITALIC,
					getFont().getSize() + 1
					)
			);
		  isQuadroA2 = true;
		}
		
		// An A-2 row always shows the empty icon, whether it holds data or not.
		if((iconV != null) && (iconNull != null)){
			if(etichettaQuadro.isEmpty()) {
			  if(isQuadroA2 == false) {
			    label.setIcon(iconNull);  
			  }
			  else {
			    label.setIcon(iconNull);
			  }
			}
			else {
			  if(isQuadroA2 == false) {
			    label.setIcon(iconV);  
			  }
			  else {
			    label.setIcon(iconNull);  
			  }			  
			}
			
		}
		else{
			if(etichettaQuadro.isEmpty()){
				label.setText("  " + label.getText());
			}	
			else{ 
			  // Without icons, a filled A-2 row gets no marker. Empty rows get two spaces to keep
			  // the text aligned.
			  if(isQuadroA2 == false) {
			    label.setText("V " + label.getText());  
			  }
			}
		}

		// Quadri reported as complex get a " >>>" suffix.
		if(etichettaQuadro.isComplex()){
			label.setText(label.getText() + " >>>");	
		}
		
		return label;
		
	}

}
