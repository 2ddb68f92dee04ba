/*
 * Builds a prospect with a header, one accounting row and four quadro rows, writes it through
 * scriviOggetto and checks the .dic bytes field by field. Reading those bytes back with
 * leggiOggetto and writing again must give the same bytes once the header arrays are refilled as
 * the frame does. The frame must have been created once first, since the period count, year and
 * period number all come from it. Contatori is zeroed before every write so each write starts from
 * the same counts.
 */
package it.zallavo.dogane.accise.aautotrasportatori.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.zallavo.dogane.accise.aautotrasportatori.config.Contatori;
import it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriFrame;
import it.zallavo.dogane.accise.aautotrasportatori.ui.quadri.Quadro;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The .dic file: fixed-width CR LF records sorted by type, read back into an equal prospect.
 */
public class AutotrasportatoriDicTest {

	/**
	 * Built and disposed on the event thread so the frame's static period data exists before any
	 * prospect is sized on it.
	 */
	@BeforeClass
	public static void periodi() throws Exception {
		// the frame loads the periods the prospect is sized on
		SwingUtilities.invokeAndWait(() -> new AutotrasportatoriFrame().dispose());
		Quadro.initListaQuadroA(AutotrasportatoriFrame.getNumeroAliquote());
	}

	/**
	 * The rows are added out of type order (C, A, B, B) so that the written file shows the writer
	 * sorts them.
	 */
	private static ProspettoConsumo prospetto() {
		ProspettoConsumo p = new ProspettoConsumo();
		Frontespizio f = p.getFrontespizio();
		f.initArrayLitriImporti(AutotrasportatoriFrame.getNumeroAliquote());
		f.setAnnoDic(new BigInteger(AutotrasportatoriFrame.getAnnoRiferimento()));
		f.setPartitaIva("01234567890");
		f.setCodUffTecnicoFinanza("UFF");
		f.setCognomeRappresentanteDichiarazione("ROSSI");
		f.setNomeRappresentanteDichiarazione("MARIO");
		f.setCodicefiscaleRappresentanteDichiarazione("RSSMRA70A01H501S");
		f.setQualificaRappresentanteDichiarazione("Titolare");
		f.setDenominazione("TRASPORTI ROSSI");
		f.setProvinciaSedeLegale("TO");
		f.setComuneSedeLegale("TORINO");
		f.setIndirizzoSedeLegale("VIA ROMA 1");
		f.setCodiceAttivita("494100");
		f.setEsercente("1");
		f.setAutoTrasportoMerci("2");
		f.setEstremiLicenza("ALBO 1");
		f.setTipoEsercente(BigInteger.ONE);
		f.setValuta("E");
		f.setModalitaFruizioneCredito("4");
		f.setIBAN("IT60X0542811101000000123456");
		f.setBIC("BPPIITRRXXX");
		f.setPeriodoDich(BigInteger.valueOf(AutotrasportatoriFrame.getNumeroPeriodo()));
		f.setEuroZero("A");
		// Index 0 is the first period; the same 1500 litres and 321.45 euro also form the quadro A
		// row, so totals and rows agree.
		f.setArrayLitriConsumati(0, BigInteger.valueOf(1500));
		f.setArrayImportoACredito(0, new BigDecimal("321.45"));
		f.setTotaleLitriConsumati(BigInteger.valueOf(1500));
		f.setTotaleImportCredito(new BigDecimal("321.45"));
		f.setNumeroTotaleDatiContabili(BigInteger.ONE);

		List righe = new ArrayList();
		AutotrasportatoriQuadroC c = AutotrasportatoriQuadroC.getNewObject(p);
		c.setTipoRecord(BigInteger.valueOf(30));
		c.setTarga("ZZ111ZZ");
		c.setTipoAutoveicolo("FURGONE");
		// Dates are ggmm numbers: 101 is written 0101 and 3103 stays 3103.
		c.setDataInizioPossesso(BigInteger.valueOf(101));
		c.setDataFinePossesso(BigInteger.valueOf(3112));
		righe.add(c);
		AutotrasportatoriQuadroA a = AutotrasportatoriQuadroA.getNewObject(p);
		a.setTipoRecord(BigInteger.valueOf(10));
		a.setTipoQuadroA("1");
		a.setTarga("AB123CD");
		a.setTitoloPossesso("A");
		a.setDataInizioPossesso(BigInteger.valueOf(101));
		a.setDataFinePossesso(BigInteger.valueOf(3103));
		a.setNumeroFatture(BigInteger.valueOf(4));
		a.setLitriConsumati(BigInteger.valueOf(1500));
		a.setChilometriPercorsi(BigInteger.valueOf(9000));
		a.setImporto(new BigDecimal("321.45"));
		righe.add(a);
		// Two B records differ by the tank type letter: A fills the upper-tank fields, B the
		// lower-tank ones.
		AutotrasportatoriQuadroB sup = AutotrasportatoriQuadroB.getNewObject(p);
		sup.setTipoRecord(BigInteger.valueOf(20));
		sup.setTipoSerbatoio("A");
		sup.setSuperioreCodiceDitta("TO0123450");
		sup.setSuperioreNumeroFatture(BigInteger.valueOf(3));
		sup.setSuperioreTotaleLitri(BigInteger.valueOf(4000));
		sup.setSuperioreTotaleImporto(new BigDecimal("5000.5"));
		sup.setGasolioUtilizzatoRifornimAutovQuadroA(false);
		righe.add(sup);
		AutotrasportatoriQuadroB inf = AutotrasportatoriQuadroB.getNewObject(p);
		inf.setTipoRecord(BigInteger.valueOf(20));
		inf.setTipoSerbatoio("B");
		inf.setInferioreProvinciaUbicazioneImpianto("TO");
		inf.setInferioreComuneUbicazioneImpianto("TORINO");
		inf.setInferioreIndirizzoUbicazioneImpianto("VIA PO 3");
		inf.setInferioreCapacitaStoccaggioSerbatoio(new BigDecimal("8.5"));
		inf.setInferioreNumeroFatture(BigInteger.valueOf(2));
		inf.setInferioreTotaleLitri(BigInteger.valueOf(3000));
		inf.setInferioreTotaleImporto(new BigDecimal("3500.25"));
		inf.setGasolioUtilizzatoRifornimAutovQuadroA(false);
		righe.add(inf);
		p.setListaRecord(righe);
		return p;
	}

	private static byte[] scrivi(ProspettoConsumo p) throws Exception {
		// The counters are static, so without this a second write in the same JVM would carry over
		// the first write's counts.
		Contatori.azzeraCounters();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		p.scriviOggetto(out);
		return out.toByteArray();
	}

	@Test
	public void recordAdAmpiezzaFissaOrdinatiPerTipo() throws Exception {
		// The bytes are decoded as Cp1252 so every character maps to one byte and string lengths
		// equal record widths.
		String testo = new String(scrivi(prospetto()), "Cp1252");
		assertTrue(testo.endsWith("\r\n"));
		String[] righe = testo.split("\r\n");
		String anno = AutotrasportatoriFrame.getAnnoRiferimento();
		// Expected order after sorting: header 00, accounting row 01, quadro A 10, the two B
		// records 20, quadro C 30.
		String[] tipi = { "00", "01", "10", "20", "20", "30" };
		int[] lunghezze = { 519, 57, 96, 200, 200, 80 };
		assertEquals(tipi.length, righe.length);
		for (int i = 0; i < righe.length; i++) {
			// Every record opens with the same 26-character prefix: program code, year, partita
			// IVA, a space, 00 and the record type.
			assertEquals(righe[i], "CAR100" + anno + "01234567890 00" + tipi[i], righe[i].substring(0, 26));
			assertEquals(righe[i], lunghezze[i], righe[i].length());
		}
		// header counts: 1 A, 2 B, 1 C, one accounting row; total 5 records + 1 accounting row
		assertEquals("000006" + "0001" + "0002" + "0001" + "0001", righe[0].substring(494, 516));
		// accounting row 1: 1500 litres, 321.45 euro
		assertEquals("00011000000001500" + "00000000032145", righe[1].substring(26));
		// quadro A: numbers zero-padded, decimals implied
		assertEquals("0001" + "AB123CD     " + "A" + "0101" + "3103" + "0004" + "0000" + "0000001500"
				+ "00000000009000" + "000000032145" + "1", righe[2].substring(26));
		// The false gasolio flag on the upper-tank record is written as N just before the tank
		// type letter in the last column.
		assertEquals("N", righe[3].substring(198, 199));
		assertEquals("A", righe[3].substring(199));
		assertEquals("B", righe[4].substring(199));
		// Capacity 8.5 becomes 0008500: seven digits with three implied decimals, 8.5 times 1000.
		assertEquals("0008500", righe[4].substring(161, 168));
		// Quadro C pads the plate to 12 and the vehicle type to 30 characters.
		assertEquals("0001" + "ZZ111ZZ     " + String.format("%-30s", "FURGONE") + "0101" + "3112", righe[5]
				.substring(26));
	}

	@Test
	public void rilettoERiscrittoDaGliStessiByte() throws Exception {
		byte[] scritto = scrivi(prospetto());
		ProspettoConsumo letto = new ProspettoConsumo();
		letto.leggiOggetto(new ByteArrayInputStream(scritto));
		// The written period equals the frame's, so the read prospect is not flagged as another
		// period.
		assertFalse(letto.getFrontespizio().isPeriodoDiverso());
		assertEquals(1, letto.getListaDatiContabili().size());
		assertEquals(4, letto.getListaRecord().size());
		assertEquals("IT60X0542811101000000123456", letto.getFrontespizio().getIBAN());

		// the frame copies the accounting rows into the header arrays before saving
		DatiContabiliRecord riga = (DatiContabiliRecord) letto.getListaDatiContabili().get(0);
		Frontespizio f = letto.getFrontespizio();
		f.initArrayLitriImporti(AutotrasportatoriFrame.getNumeroAliquote());
		// progressivoRiga counts from 1, so row 1 fills array index 0.
		f.setArrayLitriConsumati(riga.getProgressivoRiga().intValue() - 1, riga.getTotaleLitri());
		f.setArrayImportoACredito(riga.getProgressivoRiga().intValue() - 1, riga.getTotaleImportoCredito());
		// Byte-for-byte equality proves every field read back to a value that writes the same.
		assertArrayEquals(scritto, scrivi(letto));
	}

	@Test
	public void fruizioneDiversaDa1E4LasciaIBANEBICAllaLoroAmpiezza() throws Exception {
		ProspettoConsumo p = prospetto();
		p.getFrontespizio().setModalitaFruizioneCredito("2");
		byte[] scritto = scrivi(p);
		assertEquals(519, new String(scritto, "Cp1252").split("\r\n")[0].length());
		ProspettoConsumo letto = new ProspettoConsumo();
		letto.leggiOggetto(new ByteArrayInputStream(scritto));
		Frontespizio f = letto.getFrontespizio();
		assertEquals("2", f.getModalitaFruizioneCredito());
		assertEquals(BigInteger.valueOf(AutotrasportatoriFrame.getNumeroPeriodo()), f.getPeriodoDich());
		assertEquals(BigInteger.ONE, f.getTipoEsercente());
		assertEquals(BigInteger.ONE, f.getNumeroTotaleDatiContabili());
		assertEquals("A", f.getEuroZero());
		assertEquals(4, letto.getListaRecord().size());
	}

	@Test
	public void altroPeriodoAzzeraLitriEImporti() throws Exception {
		ProspettoConsumo p = prospetto();
		// One period past the frame's makes the file another period: reading marks it and zeroes
		// litres in the header, the accounting row and quadro A, while the plate is kept.
		p.getFrontespizio().setPeriodoDich(BigInteger.valueOf(AutotrasportatoriFrame.getNumeroPeriodo() + 1));
		ProspettoConsumo letto = new ProspettoConsumo();
		letto.leggiOggetto(new ByteArrayInputStream(scrivi(p)));
		assertTrue(letto.getFrontespizio().isPeriodoDiverso());
		assertEquals(BigInteger.ZERO, letto.getFrontespizio().getTotaleLitriConsumati());
		assertEquals(BigInteger.ZERO, ((DatiContabiliRecord) letto.getListaDatiContabili().get(0)).getTotaleLitri());
		AutotrasportatoriQuadroA a = (AutotrasportatoriQuadroA) letto.getListaQuadroA("1").get(0);
		assertEquals(BigInteger.ZERO, a.getLitriConsumati());
		assertEquals("AB123CD", a.getTarga());
	}
}
