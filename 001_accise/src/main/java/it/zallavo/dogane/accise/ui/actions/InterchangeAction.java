package it.zallavo.dogane.accise.ui.actions;

import java.awt.event.KeyEvent;

import javax.swing.Action;

/**
 * Sets no icons; the descriptions come from the caller, as in AboutAction.
 */
public class InterchangeAction extends BaseAbstractAction
{
	
	private static final String ACTION_COMMAND_KEY_ABOUT = "Interchange-command";
	private static final String NAME_ABOUT = "Creazione File ... ";
	/**
	 * Swing underlines the first i, case-insensitively, the one in "Creazione".
	 */
	private static final int MNEMONIC_KEY_ABOUT = KeyEvent.VK_I;
	
	public InterchangeAction( String description ,String version)
	{
		
		// Popolo il valore del nome
		putValue(Action.NAME,NAME_ABOUT);

		// Imposto il mnemonico di accesso
		putValue(Action.MNEMONIC_KEY, new Integer(MNEMONIC_KEY_ABOUT));
	
		// Imposto il comando della action
		putValue(Action.ACTION_COMMAND_KEY, ACTION_COMMAND_KEY_ABOUT);

		// Popolo il valore delle descrizioni
		putValue(Action.SHORT_DESCRIPTION,description);
		// Description, newline, then version, e.g. "Accise\n1.0".
		putValue(Action.LONG_DESCRIPTION,description + "\n" + version);
	
	}

}
