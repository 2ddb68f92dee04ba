package it.zallavo.dogane.accise.ui.actions;

import java.awt.event.KeyEvent;

import javax.swing.Action;

/**
 * About action; only the two descriptions come from the caller, everything else is fixed.
 */
public class AboutAction extends BaseAbstractAction
{
	
	private static final String ACTION_COMMAND_KEY_ABOUT = "about-command";
	private static final String NAME_ABOUT = "Informazioni... H";
	private static final String SMALL_ICON_ABOUT = "About.gif";
	private static final String LARGE_ICON_ABOUT = "About.gif";
	/**
	 * Swing underlines the trailing H, the only H in the name.
	 */
	private static final int MNEMONIC_KEY_ABOUT = KeyEvent.VK_H;
	
	public AboutAction(String description, String version)
	{
		
		// Popolo il valore del nome
		putValue(Action.NAME,NAME_ABOUT);

		// Popolo il valore delle icone
		putValue(Action.SMALL_ICON,getIcon(SMALL_ICON_ABOUT));
		putValue("LargeIcon",getIcon(LARGE_ICON_ABOUT));

		// Imposto il mnemonico di accesso
		putValue(Action.MNEMONIC_KEY, new Integer(MNEMONIC_KEY_ABOUT));
	
		// Imposto il comando della action
		putValue(Action.ACTION_COMMAND_KEY, ACTION_COMMAND_KEY_ABOUT);

		// Popolo il valore delle descrizioni
		putValue(Action.SHORT_DESCRIPTION,description);
		// "Accise" and "1.0" give "Accise\n1.0"; a null argument prints as "null".
		putValue(Action.LONG_DESCRIPTION,description + "\n" + version);
	
	}

}
