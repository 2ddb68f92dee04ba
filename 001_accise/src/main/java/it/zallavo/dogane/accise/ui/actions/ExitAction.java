package it.zallavo.dogane.accise.ui.actions;

import java.awt.event.KeyEvent;

import javax.swing.Action;

/**
 * Exit action; with the icons shared with CloseAction, listeners tell the two apart only by
 * "exit-command".
 */
public class ExitAction extends BaseAbstractAction
{
	
	private static final String ACTION_COMMAND_KEY_EXIT = "exit-command";
	private static final String NAME_EXIT = "Uscita";
	private static final String SMALL_ICON_EXIT = "Close.gif";
	private static final String LARGE_ICON_EXIT = "Close.gif";
	private static final String SHORT_DESCRIPTION_EXIT = "Uscita dall'applicazione";
	private static final String LONG_DESCRIPTION_EXIT = "Uscita dall'applicazione";
	/**
	 * Swing underlines the U of "Uscita"; keep a U in the name if either one changes.
	 */
	private static final int MNEMONIC_KEY_EXIT = KeyEvent.VK_U;
	
	public ExitAction()
	{
		
		// Popolo il valore del nome
		putValue(Action.NAME,NAME_EXIT);

		// Popolo il valore delle icone
		putValue(Action.SMALL_ICON,getIcon(SMALL_ICON_EXIT));
		putValue("LargeIcon",getIcon(LARGE_ICON_EXIT));

		// Popolo il valore delle descrizioni
		putValue(Action.SHORT_DESCRIPTION,SHORT_DESCRIPTION_EXIT);
		putValue(Action.LONG_DESCRIPTION,LONG_DESCRIPTION_EXIT);

		// Imposto il mnemonico di accesso
		putValue(Action.MNEMONIC_KEY, new Integer(MNEMONIC_KEY_EXIT));
	
		// Imposto il comando della action
		putValue(Action.ACTION_COMMAND_KEY, ACTION_COMMAND_KEY_EXIT);
	
	}

}
