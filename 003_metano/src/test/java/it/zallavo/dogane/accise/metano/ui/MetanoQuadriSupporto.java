package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.combo.TipoCapitolo;
import it.zallavo.dogane.accise.combo.TipoFasciaClimatica;
import it.zallavo.dogane.accise.combo.TipoMese;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.metano.model.Frontespizio;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Parametri;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.ui.AutomazioneSwing;
import it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.math.BigInteger;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Apre i quadri come fa la finestra principale (Quadro.showDialog) e agisce sul dialogo
 * mostrato; gli avvisi (JOptionPane) vengono chiusi e il loro testo raccolto.
 */
public class MetanoQuadriSupporto extends AutomazioneSwing {

	public interface Azioni {
		void esegui(JDialog dialogo) throws Exception;
	}

	/** Testi degli avvisi chiusi durante l'ultimo mostra(). */
	public static final List avvisi = Collections.synchronizedList(new LinkedList());

	public static ProspettoConsumo nuovoProspetto() {
		ProspettoConsumo prospetto = new ProspettoConsumo();
		Frontespizio frontespizio = prospetto.getFrontespizio();
		frontespizio.setCodiceAccisa("RMO00123Q");
		frontespizio.setAnnoDichiarazione(BigInteger.valueOf(2007));
		return prospetto;
	}

	public static Parametri parametri(String provincia, String mese, String capitolo, String fascia) {
		Parametri parametri = new Parametri();
		if (provincia != null) {
			TipoProvincia tipoProvincia = new TipoProvincia();
			tipoProvincia.setDescrizioneEstesa(provincia);
			parametri.setProvincia(tipoProvincia);
		}
		if (mese != null) {
			TipoMese tipoMese = new TipoMese();
			tipoMese.setDescrizioneEstesa(mese);
			parametri.setMese(tipoMese);
		}
		if (capitolo != null) {
			TipoCapitolo tipoCapitolo = new TipoCapitolo();
			tipoCapitolo.setDescrizioneEstesa(capitolo);
			parametri.setCapitolo(tipoCapitolo);
		}
		// Come MetanoIntermediateDialog: la fascia c'e' sempre, con codice nullo se non scritta.
		TipoFasciaClimatica tipoFascia = new TipoFasciaClimatica();
		tipoFascia.setCodice(fascia);
		parametri.setFasciaClimatica(tipoFascia);
		return parametri;
	}

	public static Quadro quadro(int[] tipi, String descrizione) {
		Quadro quadro = new Quadro(tipi);
		quadro.setDescription(descrizione);
		quadro.setSecondDescription(descrizione);
		quadro.setComplex(true);
		return quadro;
	}

	/**
	 * Mostra il dialogo del quadro per i parametri dati, esegue le azioni sul thread degli
	 * eventi e ritorna quando il dialogo e' nascosto (Conferma/Chiudi) o, al termine delle
	 * azioni, lo nasconde.
	 */
	public static void mostra(ProspettoConsumo prospetto, final Quadro quadro, Parametri parametri, Azioni azioni) throws Exception {
		quadro.setProspect(prospetto, parametri);
		esegui(() -> quadro.showDialog(null), new Class[] {QuadroDialog.class}, new Azioni[] {azioni});
	}

	/**
	 * Come la finestra principale al doppio clic sul quadro: prima la scelta di provincia, mese,
	 * capitolo e fascia (MetanoIntermediateDialog), poi il dialogo del quadro.
	 */
	public static void mostraDaElenco(ProspettoConsumo prospetto, final Quadro quadro, Azioni scelta, Azioni azioni) throws Exception {
		quadro.setProspect(prospetto);
		if (azioni == null)
			// scelta annullata: il dialogo del quadro non si apre
			esegui(() -> quadro.showIntermediateDialog(null), new Class[] {MetanoIntermediateDialog.class}, new Azioni[] {scelta});
		else
			esegui(() -> quadro.showIntermediateDialog(null), new Class[] {MetanoIntermediateDialog.class, QuadroDialog.class}, new Azioni[] {scelta, azioni});
	}

	private static void esegui(Runnable apertura, final Class[] tipi, final Azioni[] azioni) throws Exception {
		avvisi.clear();
		final Throwable[] errore = new Throwable[1];
		final boolean[] fine = new boolean[1];
		Thread guardiano = new Thread(() -> {
			try {
				for (int i = 0; i < tipi.length; i++) {
					final JDialog mostrato;
					try {
						mostrato = (JDialog) attendi(tipi[i]);
					}
					catch (AssertionError e) {
						if (errore[0] == null)
							errore[0] = e;
						break;
					}
					// il dialogo, aperto fuori dal thread degli eventi, entra nel suo ciclo modale
					Thread.sleep(20);
					// dopo un errore i dialoghi seguenti vengono solo chiusi
					final Azioni passo = errore[0] == null ? azioni[i] : null;
					final boolean ultimo = i == tipi.length - 1;
					SwingUtilities.invokeAndWait(() -> {
						try {
							if (passo != null)
								passo.esegui(mostrato);
						}
						catch (Throwable e) {
							errore[0] = e;
						}
						finally {
							if (!ultimo && mostrato.isVisible() && errore[0] == null)
								errore[0] = new AssertionError("il dialogo " + mostrato.getClass().getName() + " resta aperto");
							if (ultimo || errore[0] != null)
								mostrato.setVisible(false);
						}
					});
				}
			}
			catch (Throwable e) {
				errore[0] = e;
			}
		});
		Thread chiudiAvvisi = new Thread(() -> {
			while (!fine[0]) {
				chiudiAvvisiMostrati();
				try {
					Thread.sleep(20);
				}
				catch (InterruptedException e) {
					return;
				}
			}
		});
		guardiano.setDaemon(true);
		chiudiAvvisi.setDaemon(true);
		guardiano.start();
		chiudiAvvisi.start();
		try {
			apertura.run();
			guardiano.join(10000);
		}
		finally {
			fine[0] = true;
		}
		if (errore[0] instanceof Exception)
			throw (Exception) errore[0];
		if (errore[0] instanceof Error)
			throw (Error) errore[0];
	}

	private static void chiudiAvvisiMostrati() {
		Window[] finestre = Window.getWindows();
		for (int i = 0; i < finestre.length; i++) {
			if (finestre[i] instanceof JDialog && finestre[i].isShowing() && !(finestre[i] instanceof QuadroDialog)
					&& !(finestre[i] instanceof MetanoIntermediateDialog)) {
				final Window avviso = finestre[i];
				try {
					SwingUtilities.invokeAndWait(() -> rispondi(avviso, avvisi, JOptionPane.CLOSED_OPTION, null));
				}
				catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	public static JTable tabella(JDialog dialogo) {
		return trova(dialogo.getContentPane(), JTable.class);
	}

	public static void seleziona(JDialog dialogo, int riga) {
		tabella(dialogo).getSelectionModel().setSelectionInterval(riga, riga);
	}

	public static void scrivi(JDialog dialogo, String campo, String testo) throws Exception {
		((JTextComponent) campo(dialogo, campo)).setText(testo);
	}

	/** Lascia il campo come fa l'utente passando al campo seguente. */
	public static void lascia(JDialog dialogo, String campo) throws Exception {
		Component componente = (Component) campo(dialogo, campo);
		FocusEvent evento = new FocusEvent(componente, FocusEvent.FOCUS_LOST);
		java.awt.event.FocusListener[] ascoltatori = componente.getFocusListeners();
		for (int i = 0; i < ascoltatori.length; i++)
			ascoltatori[i].focusLost(evento);
	}
}
