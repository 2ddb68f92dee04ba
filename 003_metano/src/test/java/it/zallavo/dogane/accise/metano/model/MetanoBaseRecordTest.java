/*
 * Writes a metano declaration with a frontespizio and five records spanning quadri A to D, then
 * checks the fixed-width text: line count, width per record type and fields at set offsets. It
 * then reads that text back, checks that a few fields survive, and rewrites it expecting the same
 * bytes. A separate test checks how the record type alone decides the quadro letter.
 */
package it.zallavo.dogane.accise.metano.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.List;

import org.junit.Test;

/**
 * Il file .dic dei quadri A-D: larghezza e contenuto di ogni tipo di record scritto, e rilettura
 * che riscrive gli stessi byte.
 */
public class MetanoBaseRecordTest {

	/**
	 * Five records: a quadro A entry point, a quadro A supplier row for the same month and point,
	 * a quadro C row, then types 16 and 15 added in that order.
	 */
	private static ProspettoConsumo prospetto() {
		ProspettoConsumo prospetto = new ProspettoConsumo();
		Frontespizio frontespizio = prospetto.getFrontespizio();
		frontespizio.setCodiceAccisa("RMO00012J");
		frontespizio.setAnnoDichiarazione(BigInteger.valueOf(2007));
		frontespizio.setTipologiaDichiarante("S");
		frontespizio.setDenominazioneDitta("GAS SRL");
		frontespizio.setProvinciaDepositoFiscale("AN");
		frontespizio.setComuneSedeDepositoFiscale("ANCONA");
		frontespizio.setIndirizzoDepositoFiscale("VIA ROMA 1");
		frontespizio.setProvinciaSedeUfficioAmm("AN");
		frontespizio.setComuneSedeUfficioAmm("ANCONA");
		frontespizio.setIndirizzoSedeUfficioAmm("VIA MILANO 2");

		List lista = prospetto.getListaRecord();
		// An entry point row: own wells 1000 plus national supplier 300 give the total 1300, which
		// the reread test checks.
		MetanoIntrodottoInDepositiFiscali punto = MetanoIntrodottoInDepositiFiscali.getNewObject(prospetto);
		punto.setMese(BigInteger.ONE);
		punto.setProgPuntoImmissione(BigInteger.ONE);
		punto.setMetanoPropriPozzi(BigInteger.valueOf(1000));
		punto.setCodiceAccisaFornitoreNazionale("MIO00345W");
		punto.setMetanoFornitoreNazionale(BigInteger.valueOf(300));
		punto.setTotale(BigInteger.valueOf(1300));
		punto.setComunePuntoImmissione("AGRIGENTO");
		punto.setProvinciaPuntoImmissione("AG");
		punto.setIndirizzoPuntoImmissione("VIA PORTO 5");
		lista.add(punto);
		MetanoIntrodottoInDepositiFiscali fornitore = MetanoIntrodottoInDepositiFiscali.getNewObject(prospetto);
		fornitore.setMese(BigInteger.ONE);
		fornitore.setProgPuntoImmissione(BigInteger.ONE);
		// Row type 1 marks a supplier line; written, it stops before the address fields, so it is
		// 137 characters against 234.
		fornitore.setTipoRigo(BigInteger.ONE);
		fornitore.setCodiceAccisaFornitoreUE("FR12345");
		fornitore.setMetanoFornitoreUE(BigInteger.valueOf(30));
		lista.add(fornitore);

		MetanoAcquistatoDaSoggettiSenzaImpianti acquisto = MetanoAcquistatoDaSoggettiSenzaImpianti.getNewObject(prospetto);
		// Type 11 with month 2 appears in the written line as 11, two blanks, 02, then C.
		acquisto.setTipoRecord(BigInteger.valueOf(11));
		acquisto.setMese(BigInteger.valueOf(2));
		acquisto.setMetanoDiProprieta(BigInteger.valueOf(500));
		acquisto.setStatoEsteroMetanoFornitoreExtraUE("DZ");
		acquisto.setMetanoFornitoreExtraUE(BigInteger.valueOf(40));
		acquisto.setTotale(BigInteger.valueOf(540));
		lista.add(acquisto);

		lista.add(estrattoVenduto(prospetto, 16, "C", "NAO01234Z", 90));
		lista.add(estrattoVenduto(prospetto, 15, "B", "", 100));
		return prospetto;
	}

	/**
	 * Builds a quadro B or D row; only the type (15 or 16) is set, and the letter written to the
	 * file comes from it.
	 */
	private static MetanoEstrattoVenduto estrattoVenduto(ProspettoConsumo prospetto, int tipo, String tipologia, String codice, int metriCubi) {
		// Come fa il dialogo dei quadri B e D: il tipo record porta la lettera del quadro.
		MetanoEstrattoVenduto record = MetanoEstrattoVenduto.getNewObject(prospetto);
		record.setTipoRecord(BigInteger.valueOf(tipo));
		record.setMese(BigInteger.ONE);
		record.setTipEstrazioneVendita(tipologia);
		record.setCodiceAcc(codice);
		record.setMetriCubi(BigInteger.valueOf(metriCubi));
		return record;
	}

	/**
	 * Serialises the whole declaration into an in-memory byte array.
	 */
	private static byte[] scrivi(ProspettoConsumo prospetto) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		prospetto.scriviOggetto(out);
		return out.toByteArray();
	}

	@Test
	public void ogniTipoHaLaSuaLarghezzaEIlSuoContenuto() throws Exception {
		// Limit -1 keeps the empty string after the final CRLF, so six lines give seven elements.
		String[] righe = new String(scrivi(prospetto())).split("\r\n", -1);

		assertEquals(7, righe.length);
		assertEquals("", righe[6]);
		// Frontespizio: 364 caratteri, conteggi per tipo (10: 2, 11: 1, 15: 1, 16: 1) e totale 6.
		assertEquals(364, righe[0].length());
		assertEquals("METANORMO00012J200700  00S GAS SRL", righe[0].substring(0, 34));
		assertEquals("0000200001000010000100000", righe[0].substring(281, 306));
		// Six is the five records plus the frontespizio itself.
		assertEquals("000006", righe[0].substring(351, 357));
		// Quadro A: il punto di immissione porta l'indirizzo, la riga di fornitore no.
		assertEquals(234, righe[1].length());
		// The first 25 characters are METANO, the excise code, the year, the type, two blanks and
		// the month; quantities follow as 13-digit zero-padded numbers.
		assertEquals("METANORMO00012J200710  01" + "A0010" + "0000000001000" + "0000000000000" + "MIO00345W" + "0000000000300", righe[1].substring(0, 78));
		assertEquals("AGRIGENTO", righe[1].substring(137, 146));
		assertEquals("AG", righe[1].substring(182, 184));
		assertEquals(137, righe[2].length());
		assertEquals("FR12345", righe[2].substring(78, 85));
		// Quadro C.
		assertEquals(141, righe[3].length());
		// Quadro C puts its letter after month 02, then the owned quantity 500 zero-padded.
		assertEquals("METANORMO00012J200711  02C00000000000500", righe[3].substring(0, 40));
		// Quadri B e D, ordinati per tipo, con la lettera ricavata dal tipo.
		assertEquals("METANORMO00012J200715  01B0B                    0000000000100", righe[4]);
		assertEquals("METANORMO00012J200716  01D0CNAO01234Z           0000000000090", righe[5]);
	}

	@Test
	public void rilettoERiscrittoDaGliStessiByte() throws Exception {
		byte[] primo = scrivi(prospetto());

		ProspettoConsumo letto = new ProspettoConsumo();
		letto.leggiOggetto(new ByteArrayInputStream(primo));

		assertEquals("GAS SRL", letto.getFrontespizio().getDenominazioneDitta());
		// The frontespizio is held apart from the list, so the five records come back as five
		// entries.
		assertEquals(5, letto.getListaRecord().size());
		MetanoIntrodottoInDepositiFiscali punto = (MetanoIntrodottoInDepositiFiscali) letto.getListaRecord().get(0);
		assertEquals("VIA PORTO 5", punto.getIndirizzoPuntoImmissione());
		assertEquals(BigInteger.valueOf(1300), punto.getTotale());
		// Index 4 holds type 16 because reading follows the sorted file order, not the order the
		// records were first added.
		MetanoEstrattoVenduto venduto = (MetanoEstrattoVenduto) letto.getListaRecord().get(4);
		assertEquals("D", venduto.getLetteraIdQuadro());
		assertEquals(BigInteger.valueOf(16), venduto.getTipoRecord());
		// Writing the reread declaration must give back the first bytes exactly.
		assertArrayEquals(primo, scrivi(letto));
	}

	@Test
	public void ilTipoRecordDaLaLetteraDelQuadro() {
		// The letter follows the type alone: 16 gives D and 15 gives B, 32 gives G and 31 gives F,
		// and setting a new type changes the letter with it.
		MetanoEstrattoVenduto venduto = new MetanoEstrattoVenduto();
		venduto.setTipoRecord(BigInteger.valueOf(16));
		assertEquals("D", venduto.getLetteraIdQuadro());
		venduto.setTipoRecord(BigInteger.valueOf(15));
		assertEquals("B", venduto.getLetteraIdQuadro());

		MetanoFatturatoImpiegato fatturato = new MetanoFatturatoImpiegato();
		fatturato.setTipoRecord(BigInteger.valueOf(32));
		assertEquals("G", fatturato.getLetteraIdQuadro());
		fatturato.setTipoRecord(BigInteger.valueOf(31));
		assertEquals("F", fatturato.getLetteraIdQuadro());
	}
}
