package it.zallavo.dogane.accise.ui;

import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.ui.actions.AboutAction;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Contains pure static methods used to manage common actions.<br>
 * These methods are an application layer between main UI and 
 * Actions involved into common identified tasks.
 * @see javax.swing.Action
 * @see it.zallavo.dogane.accise.ui.actions.AboutAction
 * @see it.zallavo.dogane.accise.model.Prospect
 */
public class GestoreEventiGenerale {
	/**
	 * Closes application.
	 */
	public static void exitApplication() {
		// Ends the JVM with status 0 and asks no confirmation.
		System.exit(0);
	}

	/**
	 * Shows application help to user.
	 * @param component (<b>java.awt.Component</b>) container of dialog.
	 * @param aboutAction (<b>it.zallavo.dogane.accise.ui.actions.AboutAction</b>) action
	 *        bound to menu voice.
	 */
	public static void showHelp(Component component, AboutAction aboutAction) {
		// The value under "LargeIcon" must be an Icon or null; with null, JOptionPane shows the
		// default icon for an information message.
		JOptionPane.showMessageDialog(component, aboutAction
				.getLongDescription(), aboutAction.getShortDescription(),
				JOptionPane.INFORMATION_MESSAGE, (Icon) aboutAction
						.getValue("LargeIcon"));
	}

	/**
	 * Shows the program's guide, the resource ui/guida.html of the program's classpath.
	 */
	public static void showGuida() {
		java.net.URL guida = GestoreEventiGenerale.class.getClassLoader()
				.getResource("it/zallavo/dogane/accise/ui/guida.html");
		if (guida == null) {
			JOptionPane.showMessageDialog(null, "Guida non disponibile.", "Guida", JOptionPane.WARNING_MESSAGE);
			return;
		}
		try {
			javax.swing.JEditorPane testo = new javax.swing.JEditorPane(guida);
			testo.setEditable(false);
			javax.swing.JScrollPane scroll = new javax.swing.JScrollPane(testo);
			scroll.setPreferredSize(new java.awt.Dimension(600, 450));
			JOptionPane.showMessageDialog(null, scroll, "Guida", JOptionPane.PLAIN_MESSAGE);
		} catch (java.io.IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Errore durante la lettura della guida: \n" + e.getMessage(), "Errore", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Saves a consumption prospect to disk.
	 * @param component (<b>java.awt.Component</b>) container of dialog.
	 * @param prospettoConsumo (<b>it.zallavo.dogane.accise.model.Prospect</b>) Prospect
	 *        saved by method.
	 * @return boolean indicator about operation execution and view result.
	 */
	public static boolean saveProspect(Component component,
			Prospect prospettoConsumo) {
		boolean retvalue = false;
		try {
			// A false result, as when the user cancels, shows no message. Any exception is logged
			// and shown, and the method returns false.
			retvalue = prospettoConsumo.getResourceAccess().saveFile(component);
			if (retvalue)
				JOptionPane.showMessageDialog(component, "Salvataggio completato", "Ok", JOptionPane.INFORMATION_MESSAGE);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(component, 
					new StringBuffer("Errore durante il salvataggio del file: \n")
					.append(e.getMessage()).toString(), "Errore", JOptionPane.ERROR_MESSAGE);
		}
		return retvalue;
	}

	/**
	 * Saves Interchange file to disk.
	 * @param component (<b>java.awt.Component</b>) container of dialog.
	 * @param prospettoInterchange (<b>it.zallavo.dogane.accise.model.Prospect</b>) Prospect
	 *        containing exchange file data to be saved to disk.
	 * @return boolean indicator about operation execution and view result.
	 */
	public static boolean saveProspectInterchange(Component component,
			Prospect prospettoInterchange, String suggestedName) {
		boolean retvalue = false;
		try {
			// suggestedName is passed on unchanged as the name proposed in the save dialog.
			retvalue = prospettoInterchange.getResourceAccess()
					.saveFileInterchange(component, suggestedName);
			if (retvalue)
				JOptionPane.showMessageDialog(component, "Salvataggio completato.", "Ok", JOptionPane.INFORMATION_MESSAGE);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(component, 
					new StringBuffer("Errore durante il salvataggio del file: \n")
					.append(e.getMessage()).toString(), "Errore", JOptionPane.ERROR_MESSAGE);
		}
		return retvalue;
	}

  /**
   * Saves a consumption prospect to disk as a new file.
   * @param component (<b>java.awt.Component</b>) container of dialog.
   * @param prospettoConsumo (<b>it.zallavo.dogane.accise.model.Prospect</b>) Prospect
   *        saved by method.
   * @return boolean indicator about operation execution and view result.
   */
	public static boolean saveAsProspect(Component component,
			Prospect prospettoConsumo) {
		boolean retvalue = false;
		try {
			// Same success and error handling as saveProspect, but it calls saveAsFile.
			retvalue = prospettoConsumo.getResourceAccess().saveAsFile(component);
			if (retvalue)
				JOptionPane.showMessageDialog(component, "Salvataggio completato", "Ok", JOptionPane.INFORMATION_MESSAGE);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(component, 
	new StringBuffer("Errore durante il salvataggio del file: \n")
	.append(e.getMessage()).toString(), "Errore", JOptionPane.ERROR_MESSAGE);
		}
		return retvalue;
	}
}
