package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.ui.AutomazioneSwing;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Guida la finestra del gas naturale come un utente: un custode in background chiude gli avvisi
 * (JOptionPane) raccogliendone il testo, risponde ai JFileChooser con {@link #fileScelto} ed esegue,
 * sul thread degli eventi, le azioni registrate con {@link #quando} sui dialoghi modali che si aprono.
 */
public class MetanoBaseSupporto extends AutomazioneSwing {

	public interface Azione {
		void esegui(JDialog dialogo) throws Exception;
	}

	/** Codici accisa validi per il gas naturale (terzo carattere 'O', carattere di controllo giusto). */
	public static final String CODICE = "RMO00012J";
	public static final String CODICE_FORNITORE = "MIO00345W";
	public static final String CODICE_FORNITORE_2 = "TOO00777M";

	/** Testi degli avvisi chiusi dal custode. */
	public static final List messaggi = Collections.synchronizedList(new ArrayList());
	/** Errori sollevati dalle azioni. */
	public static final List errori = Collections.synchronizedList(new ArrayList());
	/** Classi dei dialoghi su cui e' stata eseguita un'azione, nell'ordine. */
	public static final List dialoghi = Collections.synchronizedList(new ArrayList());
	/** File scelto nel prossimo JFileChooser; null lo annulla. */
	public static volatile File fileScelto = null;
	/** Risposta alle domande con piu' opzioni. */
	public static volatile int risposta = JOptionPane.NO_OPTION;

	private static final LinkedList azioni = new LinkedList();
	private static final Set trattati = Collections.newSetFromMap(new IdentityHashMap());
	private static volatile boolean attivo = false;
	private static Thread custode = null;

	public static void avvia() {
		messaggi.clear();
		errori.clear();
		dialoghi.clear();
		synchronized (azioni) {
			azioni.clear();
		}
		fileScelto = null;
		risposta = JOptionPane.NO_OPTION;
		attivo = true;
		custode = new Thread(new Runnable() {
			public void run() {
				while (attivo) {
					try {
						SwingUtilities.invokeAndWait(new Runnable() {
							public void run() {
								passo();
							}
						});
						Thread.sleep(25);
					}
					catch (InterruptedException e) {
						return;
					}
					catch (Exception e) {
						errori.add(e);
					}
				}
			}
		});
		custode.setDaemon(true);
		custode.start();
	}

	/** Ferma il custode e chiude ogni finestra rimasta aperta. */
	public static void ferma() throws Exception {
		attivo = false;
		if (custode != null)
			custode.join(2000);
		chiudiTutto();
	}

	/** Registra un'azione per il prossimo dialogo mostrato della classe data (la prima registrata per quella classe). */
	public static void quando(Class tipo, Azione azione) {
		synchronized (azioni) {
			azioni.add(new Object[] {tipo, azione});
		}
	}

	private static void passo() {
		Window[] finestre = Window.getWindows();
		for (int i = 0; i < finestre.length; i++) {
			if (!(finestre[i] instanceof JDialog) || !finestre[i].isShowing() || trattati.contains(finestre[i]))
				continue;
			final JDialog dialogo = (JDialog) finestre[i];
			if (rispondi(dialogo, messaggi, risposta, fileScelto))
				trattati.add(dialogo);
			else {
				Azione trovata = null;
				synchronized (azioni) {
					for (java.util.Iterator it = azioni.iterator(); it.hasNext() && trovata == null;) {
						Object[] voce = (Object[]) it.next();
						if (((Class) voce[0]).isInstance(dialogo)) {
							trovata = (Azione) voce[1];
							it.remove();
						}
					}
				}
				if (trovata == null)
					continue;
				final Azione azione = trovata;
				trattati.add(dialogo);
				dialoghi.add(dialogo.getClass());
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						try {
							azione.esegui(dialogo);
						}
						catch (Throwable e) {
							errori.add(e);
							dialogo.setVisible(false);
						}
					}
				});
			}
		}
	}

	/** Crea e mostra la finestra principale. */
	public static MetanoFrame avviaFinestra() throws Exception {
		return (MetanoFrame) su(new Callable() {
			public Object call() {
				MetanoFrame frame = new MetanoFrame();
				frame.setVisible(true);
				return frame;
			}
		});
	}

	/** Sceglie una voce di menu della barra della finestra. */
	public static void menu(final MetanoFrame frame, final String voce) throws Exception {
		su(new Callable() {
			public Object call() {
				voce(frame.getJMenuBar(), voce).doClick(0);
				return null;
			}
		});
	}

	/** Preme il bottone col testo dato nel contenitore (sul thread degli eventi). */
	public static void premi(final Container contenitore, final String testo) throws Exception {
		su(new Callable() {
			public Object call() {
				premiQui(contenitore, testo);
				return null;
			}
		});
	}

	/** Preme il bottone col testo dato; da usare gia' sul thread degli eventi. */
	public static void premiQui(Container contenitore, String testo) {
		AbstractButton bottone = bottone(contenitore, testo);
		if (bottone == null)
			throw new IllegalArgumentException("Bottone assente: " + testo);
		bottone.doClick(0);
	}

	/** Scrive in un campo di testo del dialogo e lo lascia, come fa l'utente con il tasto Tab. */
	public static void scrivi(Object dialogo, String nomeCampo, String testo) throws Exception {
		JTextComponent campo = (JTextComponent) campo(dialogo, nomeCampo);
		campo.setText(testo);
		if (dialogo instanceof java.awt.event.FocusListener)
			((java.awt.event.FocusListener) dialogo).focusLost(new FocusEvent(campo, FocusEvent.FOCUS_LOST));
	}

	/** Seleziona nella combo la voce il cui codice e' quello dato. */
	public static void scegli(Object contenitore, String nomeCombo, String codice) throws Exception {
		JComboBox combo = (JComboBox) campo(contenitore, nomeCombo);
		for (int i = 0; i < combo.getItemCount(); i++) {
			Object voce = combo.getItemAt(i);
			String descrizione = String.valueOf(voce);
			if (descrizione.startsWith(codice + "-") || descrizione.startsWith(codice + " - ")) {
				combo.setSelectedIndex(i);
				return;
			}
		}
		throw new IllegalArgumentException("Voce assente: " + codice);
	}

	public static ProspettoConsumo prospetto(MetanoFrame frame) throws Exception {
		return (ProspettoConsumo) campo(frame, "prospettoConsumo");
	}

	/** Nuovo, poi il frontespizio completo come lo scrive l'utente. */
	public static void compilaFrontespizio(final MetanoFrame frame) throws Exception {
		menu(frame, "Nuovo");
		su(new Callable() {
			public Object call() throws Exception {
				((JTextComponent) campo(frame, "jTextCodiceAccisa")).setText(CODICE.toLowerCase());
				((AbstractButton) campo(frame, "ckDepositoAutorizzato")).doClick(0);
				((JTextComponent) campo(frame, "jTextFieldDichiarante")).setText("Gas Srl");
				((JTextComponent) campo(frame, "jTextIndirizzoDic")).setText("Via Roma 1");
				((JTextComponent) campo(frame, "jTextFieldIndirizzoUffAmm")).setText("Via Milano 2");
				scegli(frame, "jComboBoxProvinciaDic", "AN");
				selezionaComune(frame, "jComboBoxComuneDic", "ANCONA");
				scegli(frame, "jComboBoxProvinciaUffAmm", "AN");
				selezionaComune(frame, "jComboBoxComuneUffAmm", "ANCONA");
				return null;
			}
		});
	}

	private static void selezionaComune(MetanoFrame frame, String nomeCombo, String nome) throws Exception {
		JComboBox combo = (JComboBox) campo(frame, nomeCombo);
		for (int i = 0; i < combo.getItemCount(); i++) {
			if (((it.zallavo.dogane.accise.combo.TipoComune) combo.getItemAt(i)).getDescrizione().equals(nome)) {
				combo.setSelectedIndex(i);
				return;
			}
		}
		throw new IllegalArgumentException("Comune assente: " + nome);
	}

	/**
	 * Apre un quadro come l'utente: lo seleziona nella lista, doppio clic, sceglie il mese nel
	 * dialogo intermedio e conferma; sul dialogo del quadro esegue l'azione data. Ritorna quando i
	 * dialoghi sono chiusi.
	 */
	public static void apriQuadro(final MetanoFrame frame, final int indiceQuadro, final String mese, Azione sulQuadro, Class classeQuadro) throws Exception {
		quando(MetanoIntermediateDialog.class, new Azione() {
			public void esegui(JDialog dialogo) throws Exception {
				scegli(dialogo, "jComboBoxMese", mese);
				premiQui(dialogo.getContentPane(), "Conferma");
			}
		});
		quando(classeQuadro, sulQuadro);
		su(new Callable() {
			public Object call() throws Exception {
				JList lista = (JList) campo(frame, "jListListaQuadri");
				lista.setSelectedIndex(indiceQuadro);
				frame.mouseClicked(new MouseEvent(lista, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false));
				return null;
			}
		});
	}

	/** Lista dei messaggi come un solo testo, per i confronti. */
	public static String tuttiIMessaggi() {
		synchronized (messaggi) {
			return messaggi.toString();
		}
	}
}
