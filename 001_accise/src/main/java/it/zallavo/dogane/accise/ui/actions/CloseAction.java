package it.zallavo.dogane.accise.ui.actions;

import javax.swing.Action;

/**
 * Close action with no mnemonic; it shares Close.gif with ExitAction but not its command string.
 */
public class CloseAction extends BaseAbstractAction
{
	
	private static final String ACTION_COMMAND_KEY_EXIT = "close-command";
	private static final String NAME_EXIT = "Chiudi";
	private static final String SMALL_ICON_EXIT = "Close.gif";
	private static final String LARGE_ICON_EXIT = "Close.gif";
	private static final String SHORT_DESCRIPTION_EXIT = "Chiudi";
	private static final String LONG_DESCRIPTION_EXIT = "Chiudi";
	
	public CloseAction()
	{
		
		// Popolo il valore del nome
		putValue(Action.NAME,NAME_EXIT);

		// Popolo il valore delle icone
		putValue(Action.SMALL_ICON,getIcon(SMALL_ICON_EXIT));
		// Plain "LargeIcon" key, not Action.LARGE_ICON_KEY; only code asking for this exact string
		// reads it.
		putValue("LargeIcon",getIcon(LARGE_ICON_EXIT));

		// Popolo il valore delle descrizioni
		putValue(Action.SHORT_DESCRIPTION,SHORT_DESCRIPTION_EXIT);
		putValue(Action.LONG_DESCRIPTION,LONG_DESCRIPTION_EXIT);

		// Imposto il comando della action
		putValue(Action.ACTION_COMMAND_KEY, ACTION_COMMAND_KEY_EXIT);
	
	}

}
