package it.zallavo.dogane.accise.ui.validation;

import java.math.BigDecimal;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 *  Questo documento accetta solo numeri nella rappresentazione BigDecimal. Il documento
 *  risulta valido se ad esempio un BigDecimal può essere costruito da esso.
 *  Il documento è configurabile in base al numero di cifre che può contenere la parte
 *  intera ed al numero di cifre che può contenere la parte decimale.
 *  I valori con segno ('+' o '-') non sono ammessi.
 *  Si tenga conto che valori possibili sono ad esempio
 *  <ul>
 *  <li>12.345</li>
 *  <li>12</li>
 *  <li>.45</li>
 *  </ul>
 *  Per la parte intera e per la parte decimale viene eseguito il conteggio
 *  del numero delle cifre.
 */
public class BigDecimalDocument extends PlainDocument {
	private int maxDimInt=0;
	private int maxDimDec=0;
	
	/**
	 * Costruttore.
	 * @param maxDimInt Numero delle cifre massime che può contenere la parte intera.
	 * @param maxDimDec Numero delle cifre massime che può contenere la parte decimale.
	 * @throws IllegalArgumentException se la dimensione della parte intera è non positiva 
	 *         o se la parte decimale è un valore negativo.
	 */
	
	public BigDecimalDocument(int maxDimInt, int maxDimDec) {
		super();
		
		if (maxDimInt<=0) {
			throw new IllegalArgumentException(
					"La dimensione massima per la parte intera deve essere un valore positivo. "+
					"Valore: "+maxDimInt);
		}
		if (maxDimDec<0) {
			throw new IllegalArgumentException(
					"La dimensione massima per la parte decimale deve essere almeno 0. "+
					"Valore: "+maxDimDec);
		}
		
		this.maxDimInt=maxDimInt;
		this.maxDimDec=maxDimDec;
	}

	
	@Override
	public void insertString(int offset, String string, AttributeSet attributes)
			throws BadLocationException {
	
		if (string==null) return;
		
		int length=getLength();
		String newValue=null;
			
		// With an empty document the offset is ignored and the candidate text is just the inserted
		// string.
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
			// Any NumberFormatException silently refuses the insertion, so a lone '.' typed into
			// an empty field is rejected.
			new BigDecimal(newValue);
			
			// BigDecimal accepts a leading sign, so signed text is refused explicitly, after
			// parsing succeeds.
			if (newValue.startsWith("+")||newValue.startsWith("-")) {
				return;
			}
			
			// BigDecimal also accepts an exponent, so scientific notation is refused as well.
			if (newValue.indexOf('e')>=0||newValue.indexOf('E')>=0) {
				return;
			}
			
			if (isDimensionValid(newValue)) {
				super.insertString(offset, string, attributes);
			}
		}
		catch(NumberFormatException e) {
			//non faccio nulla
		}
		
	}
	
	/**
	 * Deletion checks only the digit counts, not parsing, so the field may be emptied. Deleting
	 * the '.' of 12.345 with maxDimInt 2 is refused, because 12345 has 5 integer digits.
	 */
	public void remove(int offs, int len) throws BadLocationException {
		int currentlen=getLength();
		String currentContent=getText(0, currentlen);
		
		StringBuffer currentBuffer=new StringBuffer(currentContent);
		currentBuffer.delete(offs, offs+len);
		String newValue = currentBuffer.toString();
		
		if (isDimensionValid(newValue)) {
	         super.remove(offs, len);
	    }
		
	    
	}//remove
	
	private boolean isDimensionValid(String value) {
		boolean retvalue=false;
		
		// Both ',' and '.' separate the parts, and a leading separator means no integer digits,
		// so .45 has 0 integer and 2 decimal digits. Missing tokens count as 0, so an empty value
		// is valid.
		StringTokenizer tokenizer=new StringTokenizer(value, ",.", true);
		int lunghezzaParteIntera=0; 
		int lunghezzaParteDecimale=0;
		try {
			String token=tokenizer.nextToken();
			if (!token.equals(".") && !token.equals(",")) {
				lunghezzaParteIntera=token.length();
				tokenizer.nextToken();
			}
			lunghezzaParteDecimale=tokenizer.nextToken().length();
		}
		catch(NoSuchElementException e) {
			//non faccio nulla
		}
		
		if (lunghezzaParteIntera <= maxDimInt && lunghezzaParteDecimale <= maxDimDec) {
			retvalue=true;
		}
		
		return retvalue;
	}
	
}//BigDecimalDocument
