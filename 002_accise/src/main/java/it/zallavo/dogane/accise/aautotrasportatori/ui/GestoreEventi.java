/*
 * Static entry points for prospect files in the autotrasportatori module, with no state.
 * openProspect and the three-argument saveAsProspect call the prospect's resource access directly
 * and report the outcome in JOptionPane dialogs. The other methods hand the work to
 * GestoreEventiGenerale. saveProspectInterchange takes its file name from the interchange header.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui;

import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoConsumo;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoInterchange;
import it.zallavo.dogane.accise.ui.GestoreEventiGenerale;
import it.zallavo.dogane.accise.ui.actions.AboutAction;

import java.awt.Component;
import java.io.IOException;

import javax.swing.JOptionPane;

public class GestoreEventi {

	/**
	 * Crea un Nuovo prospetto. 
	 * 
	 * Da quì fa partire il nuovo prospetto relativo all Modello AUTOTRASPORTATORI.
	 * 
	 * @return ProspettoConsumo
	 */
	public static ProspettoConsumo newProspect() {
		return new ProspettoConsumo();
	}

	/**
	 * Apri un prospetto
	 * 
	 * @param component
	 * @return ProspettoConsumo
	 */
	public static ProspettoConsumo openProspect(Component component) {
		// When the caller is an AutotrasportatoriFrame in send mode, the success message is
		// skipped but error messages still appear.
		boolean sendFileMode = false;
		if (component instanceof AutotrasportatoriFrame) {
			sendFileMode = ((AutotrasportatoriFrame)component).isSendActionMode();
		}
		ProspettoConsumo retvalue = new ProspettoConsumo();
		try {
			boolean loadAppened = retvalue.getResourceAccess().loadProspect(component);
			if (loadAppened) {
				if (!sendFileMode) {
					JOptionPane.showMessageDialog(
							component,
							"Caricamento file completato",
							"Ok", JOptionPane.INFORMATION_MESSAGE);
				}
			} else {
				// A false return from loadProspect becomes null, the same result the caller gets
				// on an exception.
				retvalue = null;
			}
		} catch (IOException ioEx) {
			// An IOException is shown with its message alone, while any other exception gets a
			// loading-error prefix and a stack trace.
			System.err.println("IOException in OpenProspect : " + ioEx.getMessage());
			retvalue = null;
			JOptionPane.showMessageDialog(
					component,
					new StringBuilder()
					.append(ioEx.getMessage())
					.toString(),
					"Errore", JOptionPane.ERROR_MESSAGE);			
		} catch (Exception e){
			e.printStackTrace();
			System.err.println("Eccezione in OpenProspect : " + e.getMessage());
			retvalue = null;
			JOptionPane.showMessageDialog(
					component,
					new StringBuilder()
					.append("Errore durante il caricamento del file: \n")
					.append(e.getMessage()).toString(),
					"Errore", JOptionPane.ERROR_MESSAGE);	
		}
		return retvalue;
	}
	
	/**
	 * Returns what saveAsFile returns, or false if it throws. The confirmation message appears
	 * only on a true result.
	 */
	public static boolean saveAsProspect(Component component, ProspettoConsumo prospettoConsumo, String fileName) {
		boolean retvalue = false;
		try {
			retvalue = prospettoConsumo.getResourceAccess().saveAsFile(component, fileName);
			if (retvalue) {
				// ok
				JOptionPane.showMessageDialog(
						component,
						"Invio effettuato.",
						"Ok", JOptionPane.INFORMATION_MESSAGE);
			}
		} catch (Exception e){
			e.printStackTrace();
			JOptionPane.showMessageDialog(
					component,
					new StringBuilder()
					.append("Errore durante l'invio del file: \n")
					.append(e.getMessage()).toString(),
					"Errore", JOptionPane.ERROR_MESSAGE);	
		}
		return retvalue;
	}

	public static boolean saveAsProspect(Component component, ProspettoConsumo prospettoConsumo) {
		return GestoreEventiGenerale.saveAsProspect(component, prospettoConsumo);
	}
	
	public static boolean saveProspect(Component component, ProspettoConsumo prospettoConsumo) {
		return GestoreEventiGenerale.saveProspect(component, prospettoConsumo);
	}

	public static void exitApplication() {
		GestoreEventiGenerale.exitApplication();
	}

	public static void showHelp(Component component, AboutAction aboutAction) {
		GestoreEventiGenerale.showHelp(component, aboutAction);
	}

	public static void showGuida() {
		GestoreEventiGenerale.showGuida();
	}

	public static boolean saveProspectInterchange(Component component, ProspettoInterchange prospettoInter){
		// The target name is the header's flow name, so the header must be set before this call;
		// the interchange dialog sets it right after building the object.
		return GestoreEventiGenerale.saveProspectInterchange(component, prospettoInter, prospettoInter.getInterchangeRecordTestata().getNomeFlusso());
	}

}
