package it.zallavo.dogane.accise.ui.validation;

import java.math.BigDecimal;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Questo documento è identico al documento <code>BigDecimalDocument</code>, ma in
 * questa implementazione sono ammessi i numeri con segno.
 * Si tenga conto che valori possibili sono ad esempio
 * <ul>
 * <li>12.345</li>
 * <li>-12.345</li>
 * <li>12</li>
 *  <li>-12</li>
 *  <li>.45</li>
 *  <li>-.45</li>
 *  </ul>
 */
public class SignedBigDecimalDocument extends PlainDocument {
	private int maxDimInt=0;
	private int maxDimDec=0;
	
	public SignedBigDecimalDocument(int maxDimInt, int maxDimDec) {
		super();
		
		// Unlike BigIntegerDocument, the integer part must allow at least one digit.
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
			//L'istruzione di seguito serve per accettare il segno '-' da solo
			//nella parte iniziale (dopo aver premuto '-' il documento deve contenere '-')
			if (newValue.equals("-")) {
				super.insertString(offset, string, attributes);
			}
			else {
				// All other text must parse. A lone '+' fails here, while '+5' parses and its '+'
				// is counted as an integer digit.
				new BigDecimal(newValue);
				
				// BigDecimal also accepts an exponent, so scientific notation is refused as well.
				if (newValue.indexOf('e')>=0||newValue.indexOf('E')>=0) {
					return;
				}
				
				if (isDimensionValid(newValue)) {
					super.insertString(offset, string, attributes);
				}
			}
		}
		catch(NumberFormatException e) {
			//non faccio nulla
		}
		
	}
	
	/**
	 * Deletion checks only the digit counts, so it may leave a lone '-' or an empty field.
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
		//Tolgo il segno se esso esiste
		 if (value.startsWith("-")) {
			 // The '-' is not counted, so -12.5 gives 12 and 5, which is valid with maxDimInt 2
			 // and maxDimDec 1.
			 value=value.substring(1);
		 }
		 
		 boolean retvalue=false;
		 
		 // A leading separator means an empty integer part, so -.45 counts 2 decimal
		 // digits. Missing tokens count as 0.
		 StringTokenizer tokenizer=new StringTokenizer(value, ",.");
		 int lunghezzaParteIntera=0; 
		 int lunghezzaParteDecimale=0;
		 try {
		 	if (!value.startsWith(".") && !value.startsWith(",")) {
		 		lunghezzaParteIntera=tokenizer.nextToken().length();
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

}
