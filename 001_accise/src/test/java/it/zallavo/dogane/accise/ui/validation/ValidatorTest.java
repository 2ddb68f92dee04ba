/*
 * Checks the static checks of Validator: the codice ditta with its format and check letter, its
 * metano and energia elettrica variants, dates and numeric codes. The check letter is found by
 * trying every letter from A to Z, so the test does not depend on how the letter is computed.
 */
package it.zallavo.dogane.accise.ui.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorTest {

	/** The only check letter that makes the 8 characters a valid codice ditta. */
	private static String conCarattereDiControllo(String otto) {
		String trovato = null;
		for (char c = 'A'; c <= 'Z'; c++) {
			if (Validator.isCodiceDitta(otto + c)) {
				assertEquals("one check letter only for " + otto, null, trovato);
				trovato = otto + c;
			}
		}
		return trovato;
	}

	@Test
	public void codiceDittaRichiedeFormatoECarattereDiControllo() {
		// The same check letter is reused on the electricity prefix only through
		// conCarattereDiControllo, since the letter depends on all eight characters.
		String metano = conCarattereDiControllo("CAO00001");
		assertTrue(Validator.isCodiceDittaForMetano(metano));
		assertFalse(Validator.isCodiceDittaForEnergiaElettrica(metano));
		assertTrue(Validator.isCodiceDittaForEnergiaElettrica(conCarattereDiControllo("CAE00001")));
		// the check letter depends on the digits
		assertFalse(Validator.isCodiceDitta("CAO00002" + metano.charAt(8)) && Validator.isCodiceDitta(metano.replace("00001", "00003")));
		// Eight characters with no check letter, a digit in the second position and a letter among
		// the digits are each rejected.
		assertFalse(Validator.isCodiceDitta(metano.substring(0, 8)));
		assertFalse(Validator.isCodiceDitta("C1O00001" + metano.charAt(8)));
		assertFalse(Validator.isCodiceDitta("CAO0A001" + metano.charAt(8)));
		assertFalse(Validator.isCodiceDittaForMetano("CA"));
		assertTrue(Validator.isCodiceIdentificativoClienteCodiceDitta(metano));
	}

	@Test
	public void dateECodiciNumerici() {
		// 2008 is a leap year and 2009 is not; 30 April, a one-digit day, dashes and letters in
		// the day are each refused.
		assertTrue(Validator.isData("29/02/2008"));
		assertFalse(Validator.isData("29/02/2009"));
		assertFalse(Validator.isData("31/04/2009"));
		assertFalse(Validator.isData("1/02/2009"));
		assertFalse(Validator.isData("01-02-2009"));
		assertFalse(Validator.isData("aa/02/2009"));
		assertTrue(Validator.isCodiceNumerico("01234567890"));
		assertFalse(Validator.isCodiceNumerico("0123456789X"));
		// An empty string is not a numeric code.
		assertFalse(Validator.isCodiceNumerico(""));
	}
}
