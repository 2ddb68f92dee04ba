package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.model.ProspettoInterchange;
import it.zallavo.dogane.accise.ui.GestoreEventiGenerale;
import it.zallavo.dogane.accise.ui.actions.AboutAction;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * gestore eventi legati al prospetto metano.
 *
 */
public class GestoreEventi {
	
	/**
	 * crea nuovo prospetto.
	 * @return prospetto
	 */
	public static ProspettoConsumo newProspect() {
		return new ProspettoConsumo();
	}
	
	/**
	 * apre un prospetto.
	 * @param component padre
	 * @return prospetto consumo, null se il caricamento non e' avvenuto
	 */
	public static ProspettoConsumo openProspect(Component component) {
		// The prospect is created before loading because loadProspect fills it through its own
		// resource access.
		ProspettoConsumo retvalue = new ProspettoConsumo();
		boolean sendFileMode = false;
		
		// An interchange dialog always counts as send mode and a MetanoFrame asks its own mode.
		// Any other component never does. Send mode only suppresses the success message.
		if (component instanceof MetanoFrame) {
			sendFileMode = ((MetanoFrame) component).isSendActionMode();
		} else if (component instanceof MetanoInterchangeDialog) {
			sendFileMode = true;
		}
		
		try {
			boolean loaded = retvalue.getResourceAccess().loadProspect(component);
			if (loaded) {
				if (!sendFileMode) {
					JOptionPane.showMessageDialog(component, "Caricamento file completato", 
							"Ok", JOptionPane.INFORMATION_MESSAGE);
				}
			} else {
				// A false result from loadProspect returns null without showing any message.
				retvalue = null;
			}
		} catch (Exception e) {
			// Any exception also returns null, but here the user sees its message.
			e.printStackTrace();
			retvalue = null;
			JOptionPane.showMessageDialog(component, "Errore durante il caricamento del file: \n" 
					+ e.getMessage(), "Errore", JOptionPane.ERROR_MESSAGE);
		}
		
		return retvalue;
	}
	
	/**
	 * salva come con nome file.
	 * @param component padre
	 * @param prospettoConsumo prospetto consumo
	 * @param fileName file name
	 * @return true/false
	 */
	public static boolean saveAsProspect(Component component,
			ProspettoConsumo prospettoConsumo,
			final String fileName) {
		boolean retvalue = false;
		
		try {
			// A false result shows nothing. An exception shows an error dialog and leaves the
			// result false.
			retvalue = prospettoConsumo.getResourceAccess().saveAsFile(
					component, fileName);
			if (retvalue) {
				JOptionPane.showMessageDialog(component, "Invio effettuato.",
						"Ok", JOptionPane.INFORMATION_MESSAGE);
			}			
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(component, 
					"Errore durante l'invio del file: \n" + e.getMessage(), 
					"Errore", JOptionPane.ERROR_MESSAGE);
		}
		
		return retvalue;
	}
	
	/**
	 * salva con nome file.
	 * @param component padre
	 * @param prospettoConsumo prospetto consumo
	 * @return true/false
	 */
	public static boolean saveAsProspect(Component component,
			ProspettoConsumo prospettoConsumo) {
		return GestoreEventiGenerale.saveAsProspect(component, prospettoConsumo);
	}
	
	/**
	 * salva prospetto.
	 * @param component padre
	 * @param prospettoConsumo prospetto consumo
	 * @return true/false
	 */
	public static boolean saveProspect(Component component,
			ProspettoConsumo prospettoConsumo) {
		return GestoreEventiGenerale.saveProspect(component, prospettoConsumo);
	}
	
	/**
	 * chiude l'applicazione.
	 */
	public static void exitApplication() {
		GestoreEventiGenerale.exitApplication();
	}

	/**
	 * mostra help.
	 * @param component padre
	 * @param aboutAction evento chiamante
	 */
	public static void showHelp(Component component, AboutAction aboutAction) {
		GestoreEventiGenerale.showHelp(component, aboutAction);
	}
	
	/**
	 * save interchange prospect.
	 * @param component parent component.
	 * @param prospettoInter interchange prospect
	 * @return true/false
	 */
	public static boolean saveProspectInterchange(Component component,
			ProspettoInterchange prospettoInter) {
		// The header record must be present; its flow name is passed on as the file name.
		return GestoreEventiGenerale.saveProspectInterchange(component, 
				prospettoInter, prospettoInter.getInterchangeRecordTestata().getNomeFlusso());
	}
	
}
