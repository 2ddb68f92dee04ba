/*
 * Covers record types 20 to 80 of the metano declaration through a write and reread round trip.
 * The helpers build a bare frontespizio, write a declaration to a string, reread it and measure
 * line widths per type. The first test adds rows of each type, checks the widths, requires that
 * rereading and rewriting give the same text, and inspects fields including derived letters and
 * joined values. The second writes seven M rows and checks that the frontespizio counts the
 * type-60 lines and total lines that were actually written.
 */
package it.zallavo.dogane.accise.metano.model;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Le righe dei quadri E-P e dell'allegato scritte nel .dic e rilette con l'apertura del file.
 */
public class MetanoQuadriRecordTest {

	/**
	 * A frontespizio with only excise code, year, declarant type and name, and an empty record
	 * list.
	 */
	static ProspettoConsumo nuovoProspetto() {
		ProspettoConsumo prospetto = new ProspettoConsumo();
		Frontespizio frontespizio = prospetto.getFrontespizio();
		frontespizio.setCodiceAccisa("RMO00123Q");
		frontespizio.setAnnoDichiarazione(BigInteger.valueOf(2007));
		frontespizio.setTipologiaDichiarante("S");
		frontespizio.setDenominazioneDitta("GAS ROMA SPA");
		return prospetto;
	}

	static String scrivi(ProspettoConsumo prospetto) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		prospetto.scriviOggetto(out);
		// Uses the platform default charset, the same one rileggi uses to turn the text back into
		// bytes.
		return new String(out.toByteArray());
	}

	static ProspettoConsumo rileggi(String testo) throws IOException {
		ProspettoConsumo riletto = new ProspettoConsumo();
		riletto.leggiOggetto(new ByteArrayInputStream(testo.getBytes()));
		return riletto;
	}

	/** Lunghezza di ogni riga per tipo record, a partire dalle righe scritte. */
	static Map lunghezzePerTipo(String testo) {
		Map retvalue = new HashMap();
		String[] righe = testo.split("\r\n");
		for (int i = 1; i < righe.length; i++) {
			String tipo = righe[i].substring(19, 21);
			Integer prima = (Integer) retvalue.put(tipo, Integer.valueOf(righe[i].length()));
			if (prima != null)
				assertEquals("righe di tipo " + tipo, prima.intValue(), righe[i].length());
		}
		return retvalue;
	}

	@Test
	public void ogniTipoDiRigaTornaUgualeDalFile() throws IOException {
		ProspettoConsumo prospetto = nuovoProspetto();
		List lista = prospetto.getListaRecord();

		MetanoFatturatoImpiegatoSenzaPagAccisa e = new MetanoFatturatoImpiegatoSenzaPagAccisa();
		e.setTipoRecord(BigInteger.valueOf(20));
		e.setProvincia("RM");
		e.setMese(BigInteger.valueOf(3));
		e.setProgIdRigo(BigInteger.valueOf(11));
		// A negative quantity, which must come back unchanged after the round trip.
		e.setQuantita(BigInteger.valueOf(-1500));
		lista.add(e);

		MetanoFatturatoImpiegato f = new MetanoFatturatoImpiegato();
		f.setTipoRecord(BigInteger.valueOf(31));
		f.setProvincia("MI");
		f.setMese(BigInteger.valueOf(0));
		f.setFasciaClimatica("E");
		f.setProgIdRigo(BigInteger.valueOf(2));
		f.setNumUtenze(BigInteger.valueOf(420));
		f.setQuantita(BigInteger.valueOf(98765));
		lista.add(f);

		MetanoFatturatoImpiegato g = new MetanoFatturatoImpiegato();
		g.setTipoRecord(BigInteger.valueOf(32));
		// G gets its letter set here and F does not; after rereading, both must show the letter
		// matching their type.
		g.setLetteraIdQuadro("G");
		g.setProvincia("NA");
		g.setMese(BigInteger.valueOf(12));
		g.setProgIdRigo(BigInteger.valueOf(10));
		g.setQuantita(BigInteger.valueOf(-7));
		lista.add(g);

		MetanoRettificheFatturazione h = new MetanoRettificheFatturazione();
		h.setTipoRecord(BigInteger.valueOf(40));
		h.setLetteraIdentificativa("H");
		h.setProvincia("TO");
		h.setProgIdentificativoUso(BigInteger.valueOf(3));
		h.setProgRecordUso(BigInteger.valueOf(2));
		h.setLocUtenzeCivili("M");
		h.setQuantita(BigInteger.valueOf(1000));
		h.setAliquotaImposta(new BigDecimal("0.0463"));
		h.setImportoEuro(new BigDecimal("-46.30"));
		lista.add(h);

		int[] tipiLiquidazione = {50, 60, 70};
		for (int i = 0; i < tipiLiquidazione.length; i++) {
			MetanoLiquidazioneImposte l = new MetanoLiquidazioneImposte();
			l.setTipoRecord(BigInteger.valueOf(tipiLiquidazione[i]));
			l.setProvincia("FI");
			// Three liquidation types share one class. Capitolo 1421 is given only to type 50 and
			// fascia D only to type 60.
			l.setCapitoliImputazioneImposta(BigInteger.valueOf(tipiLiquidazione[i] == 50 ? 1421 : 0));
			l.setFasciaClimatica(tipiLiquidazione[i] == 60 ? "D" : "");
			l.setProgressivoIdentificativo(BigInteger.valueOf(5));
			l.setConsumi(BigInteger.valueOf(-250));
			l.setAliquotaImposta(new BigDecimal("0.0386516"));
			l.setImpostaEuro(new BigDecimal("-9.66"));
			lista.add(l);
		}

		int[] tipiRiepilogo = {55, 65, 75};
		for (int i = 0; i < tipiRiepilogo.length; i++) {
			MetanoRiepilogoSaldoImposte r = new MetanoRiepilogoSaldoImposte();
			r.setTipoRecord(BigInteger.valueOf(tipiRiepilogo[i]));
			r.setProvincia("BO");
			r.setCapitoliImputazioneImposta(BigInteger.valueOf(1412));
			r.setProgressivoIdentificativo(BigInteger.valueOf(907));
			// Summary rows 55, 65 and 75 share one class and the negative amount -1234.5.
			r.setImportoEuro(new BigDecimal("-1234.5"));
			lista.add(r);
		}

		DatiAddizionaleClientiAgevolati a = new DatiAddizionaleClientiAgevolati();
		a.setTipoRecord(BigInteger.valueOf(80));
		a.setProvincia("RM");
		a.setCodiceIdentificativoCliente("01234567890");
		// Quadro letter and numbers are given separately and read back joined, E and 05 as E5.
		// Percentage 30 reappears as (30%) after the agevolazione text.
		a.setTipoQuadro("E");
		a.setNumeri("05");
		a.setApplicazioneAgevolazioneCampo("a forfait");
		a.setPercentuale("30");
		a.setDataInizio("01/02/2007");
		a.setDataFine("31/12/2007");
		lista.add(a);

		String testo = scrivi(prospetto);
		Map lunghezze = lunghezzePerTipo(testo);
		// Expected fixed widths: E is 50, F and G 53, H 68, M 77, P 50 and the allegato 65.
		assertEquals(Integer.valueOf(50), lunghezze.get("20"));
		assertEquals(Integer.valueOf(53), lunghezze.get("31"));
		assertEquals(Integer.valueOf(53), lunghezze.get("32"));
		assertEquals(Integer.valueOf(68), lunghezze.get("40"));
		assertEquals(Integer.valueOf(77), lunghezze.get("60"));
		assertEquals(Integer.valueOf(50), lunghezze.get("75"));
		assertEquals(Integer.valueOf(65), lunghezze.get("80"));

		ProspettoConsumo riletto = rileggi(testo);
		// Rereading and then rewriting must reproduce the text exactly.
		assertEquals(testo, scrivi(riletto));

		MetanoFatturatoImpiegatoSenzaPagAccisa e2 = (MetanoFatturatoImpiegatoSenzaPagAccisa) riletto.getListaQuadro(new int[] {20}).get(0);
		assertEquals("RM", e2.getProvincia());
		assertEquals(BigInteger.valueOf(3), e2.getMese());
		assertEquals(BigInteger.valueOf(-1500), e2.getQuantita());
		// The excise code on the reread row must equal the frontespizio's, although it was never
		// set on the record.
		assertEquals("RMO00123Q", e2.getCodiceAccisa());

		MetanoFatturatoImpiegato f2 = (MetanoFatturatoImpiegato) riletto.getListaQuadro(new int[] {31}).get(0);
		assertEquals("E", f2.getFasciaClimatica());
		assertEquals("F", f2.getLetteraIdQuadro());
		assertEquals(BigInteger.valueOf(420), f2.getNumUtenze());
		MetanoFatturatoImpiegato g2 = (MetanoFatturatoImpiegato) riletto.getListaQuadro(new int[] {32}).get(0);
		assertEquals("G", g2.getLetteraIdQuadro());
		assertEquals(BigInteger.valueOf(-7), g2.getQuantita());

		MetanoRettificheFatturazione h2 = (MetanoRettificheFatturazione) riletto.getListaQuadro(new int[] {40}).get(0);
		assertEquals(BigInteger.valueOf(2), h2.getProgRecordUso());
		assertEquals("M", h2.getLocUtenzeCivili());
		// compareTo ignores scale where equals would not, so 46.30 matches however many decimals
		// the reread value carries.
		assertEquals(0, new BigDecimal("-46.30").compareTo(h2.getImportoEuro()));
		assertEquals(0, new BigDecimal("0.0463").compareTo(h2.getAliquotaImposta()));

		List m = riletto.getListaQuadro(new int[] {60});
		MetanoLiquidazioneImposte m2 = (MetanoLiquidazioneImposte) m.get(0);
		// Type 60 reads back with letter M and keeps the fascia D that only it was given.
		assertEquals("M", m2.getLetteraIdentificativa());
		assertEquals("D", m2.getFasciaClimatica());
		assertEquals(BigInteger.valueOf(-250), m2.getConsumi());
		assertEquals(0, new BigDecimal("-9.66").compareTo(m2.getImpostaEuro()));
		MetanoLiquidazioneImposte i2 = (MetanoLiquidazioneImposte) riletto.getListaQuadro(new int[] {50}).get(0);
		assertEquals(BigInteger.valueOf(1421), i2.getCapitoliImputazioneImposta());

		MetanoRiepilogoSaldoImposte p2 = (MetanoRiepilogoSaldoImposte) riletto.getListaQuadro(new int[] {75}).get(0);
		// Type 75 reads back with letter P.
		assertEquals("P", p2.getLetteraIdentificativa());
		assertEquals(BigInteger.valueOf(907), p2.getProgressivoIdentificativo());
		assertEquals(0, new BigDecimal("-1234.5").compareTo(p2.getImportoEuro()));

		DatiAddizionaleClientiAgevolati a2 = (DatiAddizionaleClientiAgevolati) riletto.getListaQuadro(new int[] {80}).get(0);
		assertEquals("01234567890", a2.getCodiceIdentificativoCliente());
		assertEquals("E5", a2.getTipologiaUtilizzo());
		assertEquals("a forfait", a2.getApplicazioneAgevolazioneCampo());
		assertEquals("a forfait(30%)", a2.getApplicazioneAgevolazione());
		assertEquals("01/02/2007", a2.getDataInizio());
		assertEquals("31/12/2007", a2.getDataFine());
	}

	/** Una riga di liquidazione M di rettifica (7) o totale (8), come ogni fascia della provincia la salva. */
	static MetanoLiquidazioneImposte rigaM(String provincia, String fascia, int progressivo) {
		// Only type 60, province, fascia, progressive and a 10.00 tax amount are set; every other
		// field keeps its default.
		MetanoLiquidazioneImposte m = new MetanoLiquidazioneImposte();
		m.setTipoRecord(BigInteger.valueOf(60));
		m.setProvincia(provincia);
		m.setFasciaClimatica(fascia);
		m.setProgressivoIdentificativo(BigInteger.valueOf(progressivo));
		m.setImpostaEuro(new BigDecimal("10.00"));
		return m;
	}

	@Test
	public void ilFrontespizioContaLeRigheScritte() throws IOException {
		ProspettoConsumo prospetto = nuovoProspetto();
		List lista = prospetto.getListaRecord();
		// Seven M rows: progressives 1, 7 and 8 for fasce E and F of MI, and 7 alone for TO.
		lista.add(rigaM("MI", "E", 1));
		lista.add(rigaM("MI", "E", 7));
		lista.add(rigaM("MI", "E", 8));
		lista.add(rigaM("MI", "F", 1));
		lista.add(rigaM("MI", "F", 7));
		lista.add(rigaM("MI", "F", 8));
		lista.add(rigaM("TO", "", 7));

		String testo = scrivi(prospetto);
		String[] righe = testo.split("\r\n");
		int righeTipo60 = 0;
		for (int i = 1; i < righe.length; i++)
			if (righe[i].substring(19, 21).equals("60"))
				righeTipo60++;
		// Only five of the seven listed rows appear in the output, so writing does not emit every
		// row in the list.
		assertEquals(5, righeTipo60);

		Frontespizio frontespizio = rileggi(testo).getFrontespizio();
		// The reread frontespizio must report the type-60 lines actually written and the total
		// line count, frontespizio included.
		assertEquals(BigInteger.valueOf(righeTipo60), frontespizio.getNumeroRecordTipo60());
		assertEquals(BigInteger.valueOf(righe.length), frontespizio.getTotaleRecordInFile());
	}
}
