package it.zallavo.dogane.accise.ui.validation;

import java.math.BigInteger;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 *  Questo documento accetta solo numeri nella rappresentazione BigInteger. Il documento
 *  risulta valido se ad esempio un BigInteger può essere costruito da esso.
 *  Il documento è configurabile in base al numero di cifre che può contenere.
 *  I valori con segno ('+' o '-') non sono ammessi.
 *  Si tenga conto che valori possibili sono ad esempio
 *  <ul>
 *  <li>12345</li>
 *  </ul>
 */
public class BigIntegerDocument extends PlainDocument {
	private int maxDim=0;
	
	/**
	 * Costruttore.
	 * @param maxDim Numero delle cifre massime che può contenere la parte intera.
	 * @throws IllegalArgumentException se la dimensione della parte intera è negativa. 
	 */
	
	public BigIntegerDocument(int maxDim) {
		super();
		
		// Zero is allowed, but then nothing can be entered, because any non-empty value is longer
		// than 0.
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
		
		try {
			new BigInteger(newValue);
			
			// BigInteger accepts a leading sign, so signed text is refused explicitly, after
			// parsing succeeds.
			if (newValue.startsWith("+")||newValue.startsWith("-")) {
				return;
			}
			
			// Because signs are refused, the whole length equals the digit count. Deletions are
			// not checked in this class.
			if (newValue.length()<=maxDim) {
				super.insertString(offset, string, attributes);
			}
		}
		catch(NumberFormatException e) {
			//non faccio nulla
		}
		
	}
	
}//class
