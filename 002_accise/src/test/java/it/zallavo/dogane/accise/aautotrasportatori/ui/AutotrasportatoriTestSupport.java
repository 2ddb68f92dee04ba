package it.zallavo.dogane.accise.aautotrasportatori.ui;

import static org.junit.Assert.fail;

import it.zallavo.dogane.accise.ui.AutomazioneSwing;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Test helpers for the truckers' program: a robot that answers the modal dialogs an action opens
 * (message boxes, file choosers, quadro dialogs) from a Swing timer, so no dialog is left waiting;
 * the common Swing automation is AutomazioneSwing's.
 */
public class AutotrasportatoriTestSupport extends AutomazioneSwing {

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
		if (cima == null || rispondi(cima, messaggi, rispostaConferma, file)) {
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
}
