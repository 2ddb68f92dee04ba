/*
 * A Swing text document that turns every inserted string to upper case, silently drops it if its
 * first character is in a blocked set, and silently drops it if the resulting text would exceed a
 * fixed maximum length. The limit is tested on the would-be content before delegating to
 * PlainDocument.
 */
package it.zallavo.dogane.accise.ui.validation;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class StringDocument extends PlainDocument {
	
	private int dimMassima = 0;
	
    /**
     * A limit of 0 is allowed and rejects every non-empty insertion.
     */
    public StringDocument(int maxDim) {
    	if(maxDim < 0) throw new IllegalArgumentException("La dimensione massima deve essere almeno 0. " +
    			"Valore: " + maxDim);
    	dimMassima = maxDim;
    }

    public void insertString(int offset, String testo, 
                             AttributeSet attributes) 
                             throws BadLocationException {
        if (testo == null) return;
        // Upper-casing comes before the check, so a lowercase accented letter such as à becomes À
        // and is blocked too.
        testo = testo.toUpperCase();
        
        if(controllaCarattereInserito(testo)) return;
        String newValue;
        int length = getLength();
        if (length == 0) {
            newValue = testo;
        } else {
            // Example: content "AB", offset 1, text "x" gives "AXB"; with a limit of 2 it is
            // dropped.
            String currentContent = getText(0, length);
            StringBuffer currentBuffer = new StringBuffer(currentContent);
            currentBuffer.insert(offset, testo);
            newValue = currentBuffer.toString();
        }
        // Text that is too long is dropped whole, not truncated to fit.
        if(newValue.length() <= dimMassima) {
        	super.insertString(offset, testo, attributes);
        }        
    }
    
    private boolean controllaCarattereInserito(String carattere) {
    	// controllo che non si stia digitando un carattere accentato non consentito, "°", "^" oppure "§"
    	
    	if(carattere == null || carattere.trim().equals("")) return false;
        int[] arrCharNonAmmessi = {
        	0x00c0,	// À
        	0x00c1,	// Á
        	0X00c8,	// È
        	0x00c9,	// É
        	0x00cc,	// Ì   
        	0x00cd,	// Í
        	0x00d2,	// Ò
        	0x00d3,	// Ó
        	0x00d9,	// Ù
        	0X00da,	// Ú
        	0x00b0,	// °
        	0x005e,	// ^
        	0X00a7	//§
        	 
        };
        
        // Only the first character is compared, so blocked characters later in a multi-character
        // insertion get through.
        int charDigitato = carattere.charAt(0);
        for (int i = 0;i<arrCharNonAmmessi.length;i++) {
        	if (charDigitato == arrCharNonAmmessi[i]) return true;
        }
        
        return false;
        
    }
}
