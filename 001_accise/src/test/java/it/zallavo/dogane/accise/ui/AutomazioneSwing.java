package it.zallavo.dogane.accise.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Automazione Swing comune ai test dei programmi, come farebbe l'utente: cerca componenti, campi e
 * voci di menu, preme bottoni, risponde agli avvisi (JOptionPane) e ai JFileChooser e attende le
 * finestre. I clic che aprono un dialogo modale partono con invokeLater, il resto gira sul thread
 * degli eventi.
 */
public class AutomazioneSwing {

	private static final long ATTESA = 10000;

	public static void clicca(final AbstractButton bottone) {
		SwingUtilities.invokeLater(() -> bottone.doClick());
	}

	/** Esegue sul thread degli eventi e ne ritorna il risultato. */
	public static Object su(final Callable azione) throws Exception {
		final Object[] risultato = new Object[1];
		final Exception[] errore = new Exception[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					risultato[0] = azione.call();
				}
				catch (Exception e) {
					errore[0] = e;
				}
			}
		});
		if (errore[0] != null)
			throw errore[0];
		return risultato[0];
	}

	/** Scrive il testo nel campo e lo annuncia ai KeyListener come il rilascio di un tasto. */
	public static void digita(final JTextField campo, final String testo) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			campo.setText(testo);
			KeyEvent rilascio = new KeyEvent(campo, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
					KeyEvent.VK_UNDEFINED, KeyEvent.CHAR_UNDEFINED);
			KeyListener[] ascoltatori = campo.getKeyListeners();
			for (int i = 0; i < ascoltatori.length; i++)
				ascoltatori[i].keyReleased(rilascio);
		});
	}

	/** Attende la finestra mostrata che e' del tipo dato o contiene un componente del tipo dato. */
	public static Window attendi(Class tipo) throws Exception {
		long fine = System.currentTimeMillis() + ATTESA;
		while (System.currentTimeMillis() < fine) {
			Window finestra = mostrata(tipo);
			if (finestra != null)
				return finestra;
			Thread.sleep(20);
		}
		throw new AssertionError("Nessuna finestra con " + tipo.getName());
	}

	/** Come attendi, senza attendere: il dialogo del tipo dato e' gia' mostrato. */
	public static Window dialogo(Class tipo) {
		Window finestra = mostrata(tipo);
		if (finestra == null)
			throw new AssertionError("Nessun dialogo " + tipo.getSimpleName());
		return finestra;
	}

	private static Window mostrata(Class tipo) {
		Window[] finestre = Window.getWindows();
		for (int i = 0; i < finestre.length; i++) {
			if (finestre[i].isShowing() && (tipo.isInstance(finestre[i]) || trova(finestre[i], tipo) != null))
				return finestre[i];
		}
		return null;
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
		final JOptionPane pane = trova(finestra, JOptionPane.class);
		Object[] retvalue = new Object[] { ((Dialog) finestra).getTitle(), pane.getMessage() };
		SwingUtilities.invokeAndWait(() -> pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION)));
		attendiChiusura(finestra);
		return retvalue;
	}

	/**
	 * Conferma il JFileChooser mostrato: con una cartella salva li' il nome proposto, con un
	 * file sceglie quel file. Rende il nome proposto dal programma.
	 */
	public static String scegli(final File file) throws Exception {
		Window finestra = attendi(JFileChooser.class);
		final JFileChooser chooser = trova(finestra, JFileChooser.class);
		final String[] proposto = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			File selezionato = chooser.getSelectedFile();
			proposto[0] = selezionato == null ? null : selezionato.getName();
			chooser.setSelectedFile(file.isDirectory() ? new File(file, proposto[0]) : file);
			chooser.approveSelection();
		});
		attendiChiusura(finestra);
		return proposto[0];
	}

	/**
	 * Risponde alla finestra, sul thread degli eventi, se mostra un avviso o un JFileChooser: l'avviso
	 * (JOptionPane) ha OK, o la risposta data se chiede una scelta, e il suo testo va nei messaggi; il
	 * JFileChooser sceglie il file dato, o e' annullato se il file e' null. Rende false se la finestra
	 * non mostra ne' l'uno ne' l'altro.
	 */
	public static boolean rispondi(Window finestra, List messaggi, int risposta, File file) {
		JOptionPane avviso = trova(finestra, JOptionPane.class);
		JFileChooser chooser = trova(finestra, JFileChooser.class);
		if (avviso != null) {
			Object messaggio = avviso.getMessage();
			messaggi.add(String.valueOf(messaggio instanceof JLabel ? ((JLabel) messaggio).getText() : messaggio));
			avviso.setValue(Integer.valueOf(avviso.getOptionType() == JOptionPane.DEFAULT_OPTION
					? JOptionPane.OK_OPTION : risposta));
		}
		else if (chooser != null) {
			if (file == null)
				chooser.cancelSelection();
			else {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		}
		return avviso != null || chooser != null;
	}

	/** Il primo componente dell'albero, in profondita', che soddisfa la condizione, o null. */
	public static Component componente(Container contenitore, Predicate<Component> condizione) {
		Component[] figli = contenitore.getComponents();
		for (int i = 0; i < figli.length; i++) {
			if (condizione.test(figli[i]))
				return figli[i];
			if (figli[i] instanceof Container) {
				Component trovato = componente((Container) figli[i], condizione);
				if (trovato != null)
					return trovato;
			}
		}
		return null;
	}

	/** Il primo componente del tipo dato nell'albero, o null. */
	public static <T> T trova(Container contenitore, Class<T> tipo) {
		return tipo.cast(componente(contenitore, tipo::isInstance));
	}

	/** Il bottone visibile col testo dato nell'albero, o null. */
	public static AbstractButton bottone(Container contenitore, final String testo) {
		return (AbstractButton) componente(contenitore, figlio -> figlio instanceof AbstractButton
				&& figlio.isVisible() && testo.equals(((AbstractButton) figlio).getText()));
	}

	/** La voce col testo dato (spazi ai lati esclusi) nei menu e sottomenu della barra. */
	public static JMenuItem voce(JMenuBar barra, String testo) {
		for (int i = 0; i < barra.getMenuCount(); i++) {
			JMenuItem trovata = voce(barra.getMenu(i), testo);
			if (trovata != null)
				return trovata;
		}
		throw new AssertionError("Voce di menu assente: " + testo);
	}

	/** La voce col testo dato del menu della barra che ha il nome dato. */
	public static JMenuItem voce(JMenuBar barra, String menu, String testo) {
		for (int i = 0; i < barra.getMenuCount(); i++) {
			JMenu m = barra.getMenu(i);
			JMenuItem trovata = m != null && menu.equals(m.getText()) ? voce(m, testo) : null;
			if (trovata != null)
				return trovata;
		}
		throw new AssertionError("Voce di menu assente: " + menu + " > " + testo);
	}

	private static JMenuItem voce(JMenu menu, String testo) {
		for (int i = 0; i < menu.getItemCount(); i++) {
			JMenuItem v = menu.getItem(i);
			if (v instanceof JMenu) {
				v = voce((JMenu) v, testo);
				if (v != null)
					return v;
			}
			else if (v != null && testo.equals(String.valueOf(v.getText()).trim()))
				return v;
		}
		return null;
	}

	/** Il campo privato (anche di una superclasse) con il nome dato. */
	public static Object campo(Object oggetto, String nome) {
		for (Class classe = oggetto.getClass(); classe != null; classe = classe.getSuperclass()) {
			try {
				Field campo = classe.getDeclaredField(nome);
				campo.setAccessible(true);
				return campo.get(oggetto);
			}
			catch (NoSuchFieldException e) {
				// nella superclasse
			}
			catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException(nome);
	}

	/** Il testo del campo di testo con il nome dato. */
	public static String testo(Object contenitore, String nomeCampo) {
		return ((JTextComponent) campo(contenitore, nomeCampo)).getText();
	}

	/** Preme il bottone del campo con il nome dato. */
	public static void clic(Object contenitore, String nomeBottone) {
		((AbstractButton) campo(contenitore, nomeBottone)).doClick();
	}

	public static String[] righe(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath())).split("\r\n");
	}

	public static void chiudi(final Window finestra) throws Exception {
		SwingUtilities.invokeAndWait(() -> finestra.dispose());
	}

	public static void chiudiTutto() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Window[] finestre = Window.getWindows();
			for (int i = 0; i < finestre.length; i++)
				finestre[i].dispose();
		});
	}
}
