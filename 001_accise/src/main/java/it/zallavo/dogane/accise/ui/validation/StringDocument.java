package it.zallavo.dogane.accise.ui.validation;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 *  Questo documento accetta solo testi di lunghezza non superiore a quella
 *  precedentemente configurata. Inoltre trasforma tutte le lettere minuscole in maiuscole
 *  e, se richiesto, rifiuta i caratteri accentati non ammessi, "°", "^" e "§".
 */
public class StringDocument extends PlainDocument {
	private int maxDim=0;
	private boolean controllaCaratteri=false;
	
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

	/**
	 * Costruttore.
	 * @param maxDim Numero dei caratteri massimi che può contenere il testo
	 * @param controllaCaratteri se true rifiuta i caratteri non ammessi nei file
	 */
	public StringDocument(int maxDim, boolean controllaCaratteri) {
		this(maxDim);
		this.controllaCaratteri=controllaCaratteri;
	}
	
	@Override
	public void insertString(int offset, String string, AttributeSet attributes)
			throws BadLocationException {
		if (string==null) return;
		
		//Applico il metodo 'toUpperCase' al contenuto della stringa in ingresso
		string=string.toUpperCase();
		// Upper-casing happens before the check, so a lowercase "à" becomes "À" and is refused as
		// well.
		if (controllaCaratteri && controllaCarattereInserito(string)) return;
		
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
		// Every character of the inserted text is compared against the list.
		for (int c = 0; c < carattere.length(); c++) {
			int charDigitato = carattere.charAt(c);
			for (int i = 0;i<arrCharNonAmmessi.length;i++) {
				if (charDigitato == arrCharNonAmmessi[i]) return true;
			}
		}
		return false;
	}
}
