package it.zallavo.dogane.accise.aautotrasportatori.ui;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Test helpers for the truckers' program: reflective access to the frame's fields, and a robot
 * that answers the modal dialogs an action opens (message boxes, file choosers, quadro dialogs)
 * from a Swing timer, so no dialog is left waiting.
 */
public class AutotrasportatoriTestSupport {

	/** Messages of the JOptionPane dialogs answered by the last {@link #run} call. */
	public final List<String> messaggi = new ArrayList<String>();

	/** Answer given to confirm dialogs (YES_NO_CANCEL). */
	public int rispostaConferma = JOptionPane.NO_OPTION;

	/** File given to the next file chooser, or null to cancel it. */
	public File file = null;

	private final LinkedList<Object[]> passi = new LinkedList<Object[]>();

	private boolean occupato = false;

	/**
	 * Adds a step run on the event thread once a showing dialog of the given class is on top.
	 */
	public AutotrasportatoriTestSupport passo(Class dialogo, Runnable azione) {
		passi.add(new Object[] { dialogo, azione });
		return this;
	}

	/**
	 * Runs the action on the event thread and answers every modal dialog it opens until it
	 * returns. Fails, closing the dialogs, if the action has not ended within 30 seconds.
	 */
	public void run(final Runnable azione) throws Exception {
		messaggi.clear();
		final CountDownLatch fine = new CountDownLatch(1);
		final Throwable[] errore = new Throwable[1];
		final Timer timer = new Timer(60, e -> tick());
		SwingUtilities.invokeAndWait(() -> timer.start());
		SwingUtilities.invokeLater(() -> {
			try {
				azione.run();
			} catch (Throwable t) {
				errore[0] = t;
			} finally {
				fine.countDown();
			}
		});
		boolean finito = fine.await(30, TimeUnit.SECONDS);
		SwingUtilities.invokeAndWait(() -> timer.stop());
		if (!finito) {
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog) {
						w.dispose();
					}
				}
			});
			fail("Azione non terminata; messaggi: " + messaggi + ", passi rimasti: " + passi.size());
		}
		if (errore[0] instanceof Exception) {
			throw (Exception) errore[0];
		} else if (errore[0] != null) {
			throw new RuntimeException(errore[0]);
		}
	}

	private void tick() {
		JDialog cima = null;
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) {
				cima = (JDialog) w;
			}
		}
		if (cima == null) {
			return;
		}
		JOptionPane pane = (JOptionPane) trova(cima.getContentPane(), JOptionPane.class);
		if (pane != null) {
			messaggi.add(String.valueOf(testo(pane.getMessage())));
			pane.setValue(pane.getOptionType() == JOptionPane.DEFAULT_OPTION ? Integer
					.valueOf(JOptionPane.OK_OPTION) : Integer.valueOf(rispostaConferma));
			return;
		}
		JFileChooser chooser = (JFileChooser) trova(cima.getContentPane(), JFileChooser.class);
		if (chooser != null) {
			if (file == null) {
				chooser.cancelSelection();
			} else {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
			return;
		}
		if (!occupato && !passi.isEmpty() && ((Class) passi.getFirst()[0]).isInstance(cima)) {
			final Runnable azione = (Runnable) passi.removeFirst()[1];
			occupato = true;
			// Run as its own event, so a message box it opens is answered by the next ticks.
			SwingUtilities.invokeLater(() -> {
				try {
					azione.run();
				} finally {
					occupato = false;
				}
			});
		}
	}

	private static Object testo(Object messaggio) {
		if (messaggio instanceof javax.swing.JLabel) {
			return ((javax.swing.JLabel) messaggio).getText();
		}
		return messaggio;
	}

	/** First component of the given class in the tree, or null. */
	public static Component trova(Container c, Class classe) {
		for (Component figlio : c.getComponents()) {
			if (classe.isInstance(figlio)) {
				return figlio;
			}
			if (figlio instanceof Container) {
				Component trovato = trova((Container) figlio, classe);
				if (trovato != null) {
					return trovato;
				}
			}
		}
		return null;
	}

	/** The showing dialog of the given class. */
	public static Object dialogo(Class classe) {
		for (Window w : Window.getWindows()) {
			if (classe.isInstance(w) && w.isShowing()) {
				return w;
			}
		}
		throw new AssertionError("Nessun dialogo " + classe.getSimpleName());
	}

	/** Value of a field declared in the object's class or a superclass. */
	public static Object campo(Object o, String nome) {
		try {
			Field f = campoDichiarato(o.getClass(), nome);
			f.setAccessible(true);
			return f.get(o);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public static void imposta(Object o, String nome, Object valore) {
		try {
			Field f = campoDichiarato(o.getClass(), nome);
			f.setAccessible(true);
			f.set(o, valore);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static Field campoDichiarato(Class c, String nome) {
		for (Class k = c; k != null; k = k.getSuperclass()) {
			try {
				return k.getDeclaredField(nome);
			} catch (NoSuchFieldException e) {
				// next superclass
			}
		}
		throw new IllegalArgumentException(nome);
	}

	/** The menu item of the menu bar whose text is given, searching menus and submenus. */
	public static JMenuItem voce(JMenuBar barra, String testo) {
		for (int i = 0; i < barra.getMenuCount(); i++) {
			JMenuItem v = voce(barra.getMenu(i), testo);
			if (v != null) {
				return v;
			}
		}
		throw new AssertionError("Voce di menu assente: " + testo);
	}

	private static JMenuItem voce(JMenu menu, String testo) {
		if (testo.equals(menu.getText())) {
			return menu;
		}
		for (int i = 0; i < menu.getItemCount(); i++) {
			JMenuItem v = menu.getItem(i);
			if (v instanceof JMenu) {
				v = voce((JMenu) v, testo);
				if (v != null) {
					return v;
				}
			} else if (v != null && testo.equals(v.getText())) {
				return v;
			}
		}
		return null;
	}

	/** Builds the frame on the event thread and clicks Nuovo in its Dichiarazione menu. */
	public static AutotrasportatoriFrame nuovoFrame() throws Exception {
		final AutotrasportatoriFrame[] frame = new AutotrasportatoriFrame[1];
		SwingUtilities.invokeAndWait(() -> {
			frame[0] = new AutotrasportatoriFrame();
			frame[0].setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			voce(frame[0].getJMenuBar(), "Nuovo").doClick();
		});
		return frame[0];
	}

	/** Selects the quadro at the given index of the quadri list and double-clicks it. */
	public static void doppioClic(AutotrasportatoriFrame frame, int indice) {
		JList lista = (JList) campo(frame, "jListListaQuadri");
		lista.setSelectedIndex(indice);
		frame.mouseClicked(new MouseEvent(lista, MouseEvent.MOUSE_CLICKED, System
				.currentTimeMillis(), 0, 1, 1, 2, false));
	}

	/** Clicks a button of the frame or dialog found in the given field. */
	public static void clic(Object o, String nome) {
		((AbstractButton) campo(o, nome)).doClick();
	}

	public static void chiudi(final Window w) throws Exception {
		SwingUtilities.invokeAndWait(() -> w.dispose());
	}
}
