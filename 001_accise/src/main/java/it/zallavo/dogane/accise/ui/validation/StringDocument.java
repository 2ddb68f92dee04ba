package it.zallavo.dogane.accise.ui.validation;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 *  Questo documento accetta solo testi di lunghezza non superiore a quella
 *  precedentemente configurata. Inoltre trasforma tutte le lettere minuscole in maiuscole
 */
public class StringDocument extends PlainDocument {
	private int maxDim=0;
	
	/**
	 * Costruttore.
	 * @param maxDim Numero dei caratteri massimi che può contenere il testo
	 * @throws IllegalArgumentException se la dimensione del testo è negativa. 
	 */
	public StringDocument(int maxDim) {
		super();
		
		if (maxDim<0) {
			throw new IllegalArgumentException(
					"La dimensione massima deve essere almeno 0. "+
					"Valore: "+maxDim);
		}
			
		this.maxDim=maxDim;
	}
	
	@Override
	public void insertString(int offset, String string, AttributeSet attributes)
			throws BadLocationException {
		if (string==null) return;
		
		//Applico il metodo 'toUpperCase' al contenuto della stringa in ingresso
		string=string.toUpperCase();
		
		// The limit is checked on the upper-cased text, and that text is what gets inserted.
		// Upper-casing can lengthen a string, as 'ß' becomes 'SS'.
		int length=getLength();
		String newValue=null;
			
		if (length==0) {
			newValue=new String(string);
		}
		else {
			String currentContent=getText(0, length);
			StringBuffer currentBuffer=new StringBuffer(currentContent);
			currentBuffer.insert(offset, string);
			newValue = currentBuffer.toString(); 
		}
		
		// Only insertions are limited, and deletions keep the inherited behaviour. With maxDim 0,
		// every non-empty insertion is refused.
		if (newValue.length()<=maxDim) {
			super.insertString(offset, string, attributes);
		}
		
	}
	
	
}
