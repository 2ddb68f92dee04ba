package it.zallavo.dogane.accise.ui.actions;

import java.awt.event.KeyEvent;

import javax.swing.Action;

/**
 * Action for "Ingrandisci la visualizzazione"; it and RiduciAction take Z and X as their
 * mnemonics.
 */
public class IngrandisciAction extends BaseAbstractAction
{
	
	private static final String ACTION_COMMAND_KEY_INGRANDISCI = "ingrandisci-command";
	private static final String NAME_INGRANDISCI = "Ingrandisci";
	private static final String SMALL_ICON_INGRANDISCI = "Ingrandire.gif";
	private static final String LARGE_ICON_INGRANDISCI = "Ingrandire.gif";
	private static final String SHORT_DESCRIPTION_INGRANDISCI = "Ingrandisci";
	private static final String LONG_DESCRIPTION_INGRANDISCI = "Ingrandisci la visualizzazione";
	/**
	 * The name holds no Z, so Swing underlines no letter; the mnemonic key still triggers the
	 * action.
	 */
	private static final int MNEMONIC_KEY_INGRANDISCI = KeyEvent.VK_Z;
	
	public IngrandisciAction()
	{
		// Popolo il valore del nome
		putValue(Action.NAME,NAME_INGRANDISCI);

		// Popolo il valore delle icone
		putValue(Action.SMALL_ICON,getIcon(SMALL_ICON_INGRANDISCI));
		// Plain "LargeIcon" key, not Action.LARGE_ICON_KEY.
		putValue("LargeIcon",getIcon(LARGE_ICON_INGRANDISCI));

		// Popolo il valore delle descrizioni
		putValue(Action.SHORT_DESCRIPTION,SHORT_DESCRIPTION_INGRANDISCI);
		putValue(Action.LONG_DESCRIPTION,LONG_DESCRIPTION_INGRANDISCI);

		// Imposto il mnemonico di accesso
		putValue(Action.MNEMONIC_KEY, new Integer(MNEMONIC_KEY_INGRANDISCI));
	
		// Imposto il comando della action
		putValue(Action.ACTION_COMMAND_KEY, ACTION_COMMAND_KEY_INGRANDISCI);
	}
}
