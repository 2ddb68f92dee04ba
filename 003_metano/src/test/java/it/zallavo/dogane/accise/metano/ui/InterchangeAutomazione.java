package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.metano.model.Frontespizio;
import it.zallavo.dogane.accise.metano.model.MetanoRiepilogoSaldoImposte;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Guida i dialoghi modali dal thread del test, come farebbe l'utente: i clic che aprono un
 * dialogo modale partono con invokeLater, il resto gira sul thread degli eventi.
 */
public class InterchangeAutomazione {

	private static final long ATTESA = 10000;

	public static void clicca(final AbstractButton bottone) {
		SwingUtilities.invokeLater(() -> bottone.doClick());
	}

	public static void suEdt(Runnable azione) throws Exception {
		SwingUtilities.invokeAndWait(azione);
	}

	/** Scrive il testo nel campo e lo annuncia ai KeyListener come il rilascio di un tasto. */
	public static void digita(final JTextField campo, final String testo) throws Exception {
		suEdt(() -> {
			campo.setText(testo);
			KeyEvent rilascio = new KeyEvent(campo, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
					KeyEvent.VK_UNDEFINED, KeyEvent.CHAR_UNDEFINED);
			KeyListener[] ascoltatori = campo.getKeyListeners();
			for (int i = 0; i < ascoltatori.length; i++)
				ascoltatori[i].keyReleased(rilascio);
		});
	}

	/** La finestra mostrata che e' del tipo dato o contiene un componente del tipo dato. */
	public static Window attendi(Class tipo) throws Exception {
		long fine = System.currentTimeMillis() + ATTESA;
		while (System.currentTimeMillis() < fine) {
			Window[] finestre = Window.getWindows();
			for (int i = 0; i < finestre.length; i++) {
				if (finestre[i].isShowing()
						&& (tipo.isInstance(finestre[i]) || trova(finestre[i], tipo) != null))
					return finestre[i];
			}
			Thread.sleep(20);
		}
		throw new AssertionError("Nessuna finestra con " + tipo.getName());
	}

	private static void attendiChiusura(Window finestra) throws Exception {
		long fine = System.currentTimeMillis() + ATTESA;
		while (finestra.isShowing() && System.currentTimeMillis() < fine)
			Thread.sleep(20);
	}

	/** Attende che il campo mostri il testo dato (i gestori dei clic finiscono dopo i dialoghi). */
	public static void attendiTesto(JTextField campo, String testo) throws Exception {
		long fine = System.currentTimeMillis() + ATTESA;
		while (!testo.equals(campo.getText()) && System.currentTimeMillis() < fine)
			Thread.sleep(20);
		if (!testo.equals(campo.getText()))
			throw new AssertionError("Atteso '" + testo + "', trovato '" + campo.getText() + "'");
	}

	/** Chiude il messaggio mostrato (JOptionPane) e ne rende titolo e messaggio. */
	public static Object[] avviso() throws Exception {
		Window finestra = attendi(JOptionPane.class);
		final JOptionPane pane = (JOptionPane) trova(finestra, JOptionPane.class);
		Object[] retvalue = new Object[] { ((Dialog) finestra).getTitle(), pane.getMessage() };
		suEdt(() -> pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION)));
		attendiChiusura(finestra);
		return retvalue;
	}

	/**
	 * Conferma il JFileChooser mostrato: con una cartella salva li' il nome proposto, con un
	 * file sceglie quel file. Rende il nome proposto dal programma.
	 */
	public static String scegli(final File file) throws Exception {
		Window finestra = attendi(JFileChooser.class);
		final JFileChooser chooser = (JFileChooser) trova(finestra, JFileChooser.class);
		final String[] proposto = new String[1];
		suEdt(() -> {
			File selezionato = chooser.getSelectedFile();
			proposto[0] = selezionato == null ? null : selezionato.getName();
			chooser.setSelectedFile(file.isDirectory() ? new File(file, proposto[0]) : file);
			chooser.approveSelection();
		});
		attendiChiusura(finestra);
		return proposto[0];
	}

	public static AbstractButton bottone(Container contenitore, String testo) {
		Component[] figli = contenitore.getComponents();
		for (int i = 0; i < figli.length; i++) {
			if (figli[i] instanceof AbstractButton && figli[i].isVisible()
					&& testo.equals(((AbstractButton) figli[i]).getText()))
				return (AbstractButton) figli[i];
			if (figli[i] instanceof Container) {
				AbstractButton trovato = bottone((Container) figli[i], testo);
				if (trovato != null)
					return trovato;
			}
		}
		return null;
	}

	public static JMenuItem voce(JMenuBar barra, String menu, String voce) {
		for (int i = 0; i < barra.getMenuCount(); i++) {
			JMenu m = barra.getMenu(i);
			if (m != null && menu.equals(m.getText())) {
				for (int j = 0; j < m.getItemCount(); j++) {
					JMenuItem item = m.getItem(j);
					if (item != null && voce.equals(item.getText().trim()))
						return item;
				}
			}
		}
		throw new AssertionError("Voce di menu assente: " + menu + " > " + voce);
	}

	public static Component trova(Container contenitore, Class tipo) {
		Component[] figli = contenitore.getComponents();
		for (int i = 0; i < figli.length; i++) {
			if (tipo.isInstance(figli[i]))
				return figli[i];
			if (figli[i] instanceof Container) {
				Component trovato = trova((Container) figli[i], tipo);
				if (trovato != null)
					return trovato;
			}
		}
		return null;
	}

	/** Il campo privato (anche di una superclasse) con il nome dato. */
	public static Object campo(Object oggetto, String nome) throws Exception {
		for (Class classe = oggetto.getClass(); classe != null; classe = classe.getSuperclass()) {
			try {
				Field campo = classe.getDeclaredField(nome);
				campo.setAccessible(true);
				return campo.get(oggetto);
			}
			catch (NoSuchFieldException e) {
				// nella superclasse
			}
		}
		throw new NoSuchFieldException(nome);
	}

	/**
	 * Una dichiarazione con le righe date del quadro L (tipo 55), costruita sulle classi del
	 * modello.
	 */
	public static ProspettoConsumo prospetto(String codiceAccisa, int righe) {
		ProspettoConsumo prospetto = new ProspettoConsumo();
		Frontespizio frontespizio = prospetto.getFrontespizio();
		frontespizio.setCodiceAccisa(codiceAccisa);
		frontespizio.setAnnoDichiarazione(BigInteger.valueOf(2007));
		frontespizio.setTipologiaDichiarante("S");
		frontespizio.setDenominazioneDitta("GAS " + codiceAccisa);
		for (int i = 0; i < righe; i++) {
			MetanoRiepilogoSaldoImposte riga = new MetanoRiepilogoSaldoImposte();
			riga.setTipoRecord(BigInteger.valueOf(55));
			riga.setProvincia("RM");
			riga.setCapitoliImputazioneImposta(BigInteger.valueOf(1412));
			riga.setProgressivoIdentificativo(BigInteger.valueOf(i % 1000));
			riga.setImportoEuro(new BigDecimal("12.50"));
			prospetto.getListaRecord().add(riga);
		}
		return prospetto;
	}

	/** Salva la dichiarazione come fa Salva (scriviOggetto). */
	public static File salva(ProspettoConsumo prospetto, File file) throws Exception {
		FileOutputStream os = new FileOutputStream(file);
		prospetto.scriviOggetto(os);
		os.close();
		return file;
	}

	public static String[] righe(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath())).split("\r\n");
	}

	public static void chiudiTutto() throws Exception {
		suEdt(() -> {
			Window[] finestre = Window.getWindows();
			for (int i = 0; i < finestre.length; i++)
				finestre[i].dispose();
		});
	}
}
