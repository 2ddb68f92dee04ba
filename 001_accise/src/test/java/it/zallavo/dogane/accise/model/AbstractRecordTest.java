/*
 * Checks the fixed-width helpers of AbstractRecord with a four-field record. The written text must
 * match a known line, and reading it back must restore the values, including blank and zero
 * fields.
 */
package it.zallavo.dogane.accise.model;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

import org.junit.Test;

public class AbstractRecordTest {

	/** A record of four fixed-width fields, written and read as the program's records do. */
	static class Riga extends AbstractRecord {
		String nome;
		BigInteger litri;
		BigDecimal importo;
		int mese;

		public BigInteger getTipoRecord() {
			return BigInteger.valueOf(10);
		}

		public void impostaCampiComuni(AbstractRecord in) {
		}

		/**
		 * The widths are 6 characters for nome, 5 digits for litri, 4 integer plus 3 decimal
		 * digits for importo and 2 for mese, followed by CR LF.
		 */
		public void scriviOggetto(OutputStream out) throws IOException {
			out.write(normalizzaCampo(nome, 6));
			out.write(normalizzaCampo(litri, 5));
			out.write(normalizzaCampo(importo, 4, 3));
			out.write(normalizzaCampo(mese, 2));
			scriviFineRiga(out);
		}

		public void leggiOggetto(InputStream in) throws IOException {
			nome = readFieldString(in, 6);
			litri = readFieldBigInteger(in, 5);
			importo = readFieldBigDecimal(in, 4, 3);
			mese = readFieldInt(in, 2);
			saltaFineRiga(in);
		}
	}

	@Test
	public void campiAdAmpiezzaFissa() throws IOException {
		Riga riga = new Riga();
		riga.nome = "ROMA";
		riga.litri = BigInteger.valueOf(-42);
		riga.importo = new BigDecimal("12.5");
		riga.mese = 3;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		riga.scriviOggetto(out);
		// Traced: "ROMA" is padded on the right to 6, -42 is written as 00042 without its sign,
		// 12.5 as 0012 plus 500, and month 3 as 03.
		assertEquals("ROMA  000420012500" + "03\r\n", out.toString());

		Riga letta = new Riga();
		letta.leggiOggetto(new ByteArrayInputStream(out.toByteArray()));
		assertEquals("ROMA", letta.nome);
		// The sign was not written, so litri comes back as 42.
		assertEquals(BigInteger.valueOf(42), letta.litri);
		assertEquals(new BigDecimal("12.5"), letta.importo);
		assertEquals(3, letta.mese);
	}

	@Test
	public void campiVuoti() throws IOException {
		Riga riga = new Riga();
		riga.litri = BigInteger.ZERO;
		riga.importo = new BigDecimal("7");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		riga.scriviOggetto(out);
		// A null nome becomes six spaces and the unset int mese becomes 00, while importo 7
		// becomes 0007000.
		assertEquals("      000000007000" + "00\r\n", out.toString());
		Riga letta = new Riga();
		// Numeric fields made only of spaces read as zero, and importo is expected back with scale
		// 0.
		letta.leggiOggetto(new ByteArrayInputStream(("      " + "     " + "    000" + "00\r\n").getBytes()));
		assertEquals("", letta.nome);
		assertEquals(BigInteger.ZERO, letta.litri);
		assertEquals(BigDecimal.valueOf(0, 0), letta.importo);
	}
}
