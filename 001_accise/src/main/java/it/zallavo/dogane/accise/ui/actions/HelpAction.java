package it.zallavo.dogane.accise.ui.actions;

import java.awt.event.KeyEvent;

import javax.swing.Action;

/**
 * Help action: opens the program's guide.
 */
public class HelpAction extends BaseAbstractAction
{
	
	private static final String ACTION_COMMAND_KEY_HELP = "help-command";
	private static final String NAME_HELP = "Guida";
	private static final String SMALL_ICON_HELP = "About.gif";
	private static final String LARGE_ICON_HELP = "About.gif";
	private static final String SHORT_DESCRIPTION_HELP = "Guida";
	private static final String LONG_DESCRIPTION_HELP = "Guida del programma";
	private static final int MNEMONIC_KEY_HELP = KeyEvent.VK_G;
	
	public HelpAction()
	{
		
		// Popolo il valore del nome
		putValue(Action.NAME,NAME_HELP);

		// Popolo il valore delle icone
		putValue(Action.SMALL_ICON,getIcon(SMALL_ICON_HELP));
		// Plain "LargeIcon" key, not Action.LARGE_ICON_KEY; read only by code asking for that
		// string.
		putValue("LargeIcon",getIcon(LARGE_ICON_HELP));

		// Popolo il valore delle descrizioni
		putValue(Action.SHORT_DESCRIPTION,SHORT_DESCRIPTION_HELP);
		putValue(Action.LONG_DESCRIPTION,LONG_DESCRIPTION_HELP);

		// Imposto il mnemonico di accesso
		putValue(Action.MNEMONIC_KEY, new Integer(MNEMONIC_KEY_HELP));
	
		// Imposto il comando della action
		putValue(Action.ACTION_COMMAND_KEY, ACTION_COMMAND_KEY_HELP);
	
	}

}
