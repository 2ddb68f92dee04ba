package it.zallavo.dogane.accise.ui.validation;

import java.math.BigInteger;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Questo documento è identico al documento <code>BigIntegerDocument</code>, ma in
 * questa implementazione è ammesso il segno '-' iniziale, che non conta tra le cifre.
 * Si tenga conto che valori possibili sono ad esempio
 * <ul>
 * <li>12345</li>
 * <li>-12345</li>
 * </ul>
 */
public class SignedBigIntegerDocument extends PlainDocument {

	private int maxDim=0;

	public SignedBigIntegerDocument(int maxDim) {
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
		StringBuffer currentBuffer=new StringBuffer(getText(0, getLength()));
		currentBuffer.insert(offset, string);
		String newValue = currentBuffer.toString();
		//Il solo segno '-' e' ammesso all'inizio della digitazione
		if (newValue.equals("-")) {
			super.insertString(offset, string, attributes);
			return;
		}
		try {
			new BigInteger(newValue);
			if (newValue.startsWith("+")) {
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

	private boolean isDimensionValid(String value) {
		return (value.startsWith("-") ? value.length()-1 : value.length()) <= maxDim;
	}
}
