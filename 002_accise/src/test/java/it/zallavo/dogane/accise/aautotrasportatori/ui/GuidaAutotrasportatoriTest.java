/*
 * Opens the main frame and picks Guida under the ? menu. It then checks the notice that appears:
 * the first element must be the title Guida, and the second a scroll pane whose viewport holds an
 * editor pane. That pane's document text must name the program and the Creazione File and Salva
 * Con Nome entries.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui;

import static it.zallavo.dogane.accise.aautotrasportatori.ui.InterchangeAutomazione.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Test;

/**
 * ? > Guida del programma autotrasportatori.
 */
public class GuidaAutotrasportatoriTest {

	@After
	public void tearDown() throws Exception {
		chiudiTutto();
	}

	@Test
	public void guidaMostrataDalMenu() throws Exception {
		AutotrasportatoriFrame frame = new AutotrasportatoriFrame();
		clicca(voce(frame.getJMenuBar(), "?", "Guida"));
		Object[] avviso = avviso();
		assertEquals("Guida", avviso[0]);
		JEditorPane testo = (JEditorPane) ((JScrollPane) avviso[1]).getViewport().getView();
		String guida = testo.getDocument().getText(0, testo.getDocument().getLength());
		assertTrue(guida, guida.contains("Agevolazioni autotrasportatori"));
		assertTrue(guida, guida.contains("Creazione File"));
		assertTrue(guida, guida.contains("Salva Con Nome"));
	}
}
