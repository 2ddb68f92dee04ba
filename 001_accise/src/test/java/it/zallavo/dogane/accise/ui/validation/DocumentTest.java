/*
 * Checks the Swing documents that filter typed input: each test builds a fresh document, feeds
 * text through insertString and reads back what was kept. The digita helper mimics typing, so the
 * size and sign limits are applied one character at a time. The decimal tests also call
 * insertString with whole strings, which shows a rejected insert changes nothing. The string tests
 * cover upper-casing, the length limit and the characters refused when the second constructor flag
 * is true.
 */
package it.zallavo.dogane.accise.ui.validation;

import static org.junit.Assert.assertEquals;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.Test;

public class DocumentTest {

	/** Types the text one character at a time, as a user would, and returns the content. */
	private static String digita(Document doc, String testo) throws BadLocationException {
		for (int i = 0; i < testo.length(); i++)
			doc.insertString(doc.getLength(), testo.substring(i, i + 1), null);
		return doc.getText(0, doc.getLength());
	}

	@Test
	public void interiSenzaSegnoELunghezzaMassima() throws BadLocationException {
		// With a limit of 3 digits, the fourth digit of 1234 is refused; the unsigned document
		// also drops a minus sign and any non-digit.
		assertEquals("123", digita(new BigIntegerDocument(3), "1234"));
		assertEquals("12", digita(new BigIntegerDocument(3), "-12"));
		assertEquals("", digita(new BigIntegerDocument(3), "x"));
	}

	@Test
	public void interiConSegno() throws BadLocationException {
		// The signed variant keeps a leading minus outside the three-digit count, so -1234 becomes
		// -123; a plus sign is refused.
		assertEquals("-123", digita(new SignedBigIntegerDocument(3), "-1234"));
		assertEquals("123", digita(new SignedBigIntegerDocument(3), "1234"));
		assertEquals("1", digita(new SignedBigIntegerDocument(3), "+1"));
		// Only one minus is kept: the second is refused.
		assertEquals("-", digita(new SignedBigIntegerDocument(3), "--"));
	}

	@Test
	public void decimaliConESenzaSegno() throws BadLocationException {
		// Traced: 1 and 2 fill the two integer digits, 3 is refused, the point and 3 and 4 fill
		// the two decimals, and the final 5 is refused, leaving 12.34.
		assertEquals("12.34", digita(new BigDecimalDocument(2, 2), "123.345"));
		assertEquals("12.3", digita(new BigDecimalDocument(2, 2), "-12.3"));
		assertEquals("-12.34", digita(new SignedBigDecimalDocument(2, 2), "-123.345"));
	}

	@Test
	public void decimaliSenzaEsponenteEConSeparatoreIniziale() throws BadLocationException {
		// An exponent letter is refused even when inserted inside existing digits.
		for (Document doc : new Document[] { new BigDecimalDocument(5, 2), new SignedBigDecimalDocument(5, 2) }) {
			digita(doc, "15");
			doc.insertString(1, "e", null);
			assertEquals("15", doc.getText(0, doc.getLength()));
		}
		for (Document doc : new Document[] { new BigDecimalDocument(1, 7), new SignedBigDecimalDocument(1, 7) }) {
			// One insert may start with the separator when it fits the limits, here 4 of 7
			// decimals.
			doc.insertString(0, ".0204", null);
			assertEquals(".0204", doc.getText(0, doc.getLength()));
		}
		for (Document doc : new Document[] { new BigDecimalDocument(5, 2), new SignedBigDecimalDocument(5, 2) }) {
			// Five decimals exceed the 2 allowed, so the whole insert is refused rather than cut
			// to .12.
			doc.insertString(0, ".12345", null);
			assertEquals("", doc.getText(0, doc.getLength()));
		}
	}

	@Test
	public void testoMaiuscoloLimitatoECaratteriRifiutati() throws BadLocationException {
		assertEquals("ABC", digita(new StringDocument(3), "abcd"));
		// Lower-case letters, accented ones included, are stored upper-cased.
		assertEquals("\u00c8A", digita(new StringDocument(3), "\u00e8a"));
		// With the flag set, the accented letter and the three symbols are refused, so only a and
		// b survive as AB.
		assertEquals("AB", digita(new StringDocument(8, true), "\u00e8a\u00b0^b\u00a7"));
		// A zero length accepts nothing.
		assertEquals("", digita(new StringDocument(0, true), "a"));
	}
}
