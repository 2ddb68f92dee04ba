package it.zallavo.dogane.accise.ui.actions;

import java.awt.event.KeyEvent;

import javax.swing.Action;

/**
 * Open-file action; fixed values only, nothing comes from the caller.
 */
public class OpenAction extends BaseAbstractAction
{
	
	private static final String ACTION_COMMAND_KEY_OPEN = "open-command";
	private static final String NAME_OPEN = "Apri";
	private static final String SMALL_ICON_OPEN = "Open.gif";
	private static final String LARGE_ICON_OPEN = "Open.gif";
	private static final String SHORT_DESCRIPTION_OPEN = "Apri";
	private static final String LONG_DESCRIPTION_OPEN = "Apri file";
	/**
	 * Swing underlines the A of "Apri"; a name without an A leaves the key working but unmarked.
	 */
	private static final int MNEMONIC_KEY_OPEN = KeyEvent.VK_A;
	
	public OpenAction()
	{
		
		// Popolo il valore del nome
		putValue(Action.NAME,NAME_OPEN);

		// Popolo il valore delle icone
		putValue(Action.SMALL_ICON,getIcon(SMALL_ICON_OPEN));
		putValue("LargeIcon",getIcon(LARGE_ICON_OPEN));

		// Popolo il valore delle descrizioni
		putValue(Action.SHORT_DESCRIPTION,SHORT_DESCRIPTION_OPEN);
		putValue(Action.LONG_DESCRIPTION,LONG_DESCRIPTION_OPEN);

		// Imposto il mnemonico di accesso
		putValue(Action.MNEMONIC_KEY, new Integer(MNEMONIC_KEY_OPEN));
	
		// Imposto il comando della action
		putValue(Action.ACTION_COMMAND_KEY, ACTION_COMMAND_KEY_OPEN);
	
	}

}
