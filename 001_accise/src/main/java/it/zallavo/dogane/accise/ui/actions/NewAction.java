package it.zallavo.dogane.accise.ui.actions;

import java.awt.event.KeyEvent;

import javax.swing.Action;

/**
 * New-file action with fixed name, icons, mnemonic and command "new-command".
 */
public class NewAction extends BaseAbstractAction
{
	
	private static final String ACTION_COMMAND_KEY_NEW = "new-command";
	private static final String NAME_NEW = "Nuovo";
	private static final String SMALL_ICON_NEW = "New.gif";
	private static final String LARGE_ICON_NEW = "New.gif";
	private static final String SHORT_DESCRIPTION_NEW = "Nuovo";
	private static final String LONG_DESCRIPTION_NEW = "Nuovo file";
	/**
	 * Swing underlines the N of "Nuovo"; a name without an N would leave no underline.
	 */
	private static final int MNEMONIC_KEY_NEW = KeyEvent.VK_N;
	
	public NewAction()
	{
		
		// Popolo il valore del nome
		putValue(Action.NAME,NAME_NEW);

		// Popolo il valore delle icone
		putValue(Action.SMALL_ICON,getIcon(SMALL_ICON_NEW));
		// "LargeIcon" is a plain key, not Action.LARGE_ICON_KEY.
		putValue("LargeIcon",getIcon(LARGE_ICON_NEW));

		// Popolo il valore delle descrizioni
		putValue(Action.SHORT_DESCRIPTION,SHORT_DESCRIPTION_NEW);
		putValue(Action.LONG_DESCRIPTION,LONG_DESCRIPTION_NEW);

		// Imposto il mnemonico di accesso
		putValue(Action.MNEMONIC_KEY, new Integer(MNEMONIC_KEY_NEW));
	
		// Imposto il comando della action
		putValue(Action.ACTION_COMMAND_KEY, ACTION_COMMAND_KEY_NEW);
	
	}

}
