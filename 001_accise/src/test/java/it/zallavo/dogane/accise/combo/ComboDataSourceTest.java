/*
 * Checks the ComboDataSource instance against its province and comune lists and the fixed lists it
 * serves, then checks that ComboUtil.setValues fills a JComboBox without firing events and leaves
 * the first item selected.
 */
package it.zallavo.dogane.accise.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;

public class ComboDataSourceTest {

	/**
	 * Every test reads the instance from getInstance; the assertSame on the comune lookup needs
	 * both lookups to return the same stored object.
	 */
	private final ComboDataSource dati = ComboDataSource.getInstance();

	@Test
	public void provinceEComuniDaiFileDiTesto() {
		TipoProvincia roma = dati.getProvincia("RM");
		assertTrue(roma.getDescrizione().toUpperCase().startsWith("ROMA"));
		assertTrue(dati.getProvince().size() >= 100);
		// the province code picks the file, in any case; a comune is "code;name"
		TipoComune comune = dati.getComunePerDescrizione("rm", "ROMA");
		assertEquals("H501", comune.getCodice());
		assertSame(comune, dati.getComune("RM", "H501"));
		// A province code with no data yields null, not an empty list.
		assertNull(dati.getComuni(" "));
		// every listed province has its comuni, with codes of 4 characters
		Iterator it = dati.getProvince().iterator();
		while (it.hasNext()) {
			String sigla = ((TipoProvincia) it.next()).getCodice();
			assertEquals(2, sigla.length());
			List comuni = dati.getComuni(sigla);
			assertTrue(sigla, comuni.size() > 0);
			// Only the first comune of each province is checked for a four-character code.
			assertEquals(sigla, 4, ((TipoComune) comuni.get(0)).getCodice().length());
		}
	}

	@Test
	public void provinceSenzaStatutoSpecialeEListeFisse() {
		// RM must be in the list while PA, AO and TS must be left out, so the list is a strict
		// subset of all provinces.
		List ordinarie = dati.getProvinceNoStatutoSpeciale();
		assertTrue(ordinarie.contains(dati.getProvincia("RM")));
		assertTrue(!ordinarie.contains(dati.getProvincia("PA")));
		assertTrue(!ordinarie.contains(dati.getProvincia("AO")));
		assertTrue(!ordinarie.contains(dati.getProvincia("TS")));
		assertTrue(ordinarie.size() < dati.getProvince().size());
		// getNumeri holds sixteen zero-padded strings, from "01" to "16".
		List numeri = dati.getNumeri();
		assertEquals(16, numeri.size());
		assertEquals("01", numeri.get(0));
		assertEquals("16", numeri.get(15));
		assertEquals("a forfait", dati.getApplicazioneAgevolazione().get(1));
	}

	@Test
	public void setValuesNonGeneraEventiELasciaIlPrimoSelezionato() {
		JComboBox combo = new JComboBox();
		// The counter lives in a one-element array so the anonymous listener can increment it.
		final int[] eventi = new int[1];
		combo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				eventi[0]++;
			}
		});
		ComboUtil.setValues(combo, dati.getProvince());
		assertEquals(0, eventi[0]);
		assertSame(dati.getProvince().get(0), combo.getSelectedItem());
		ComboUtil.setValues(combo, null);
		assertEquals(0, combo.getItemCount());
	}
}
