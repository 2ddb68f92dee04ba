package it.zallavo.dogane.accise.ui.actions;

import java.awt.event.KeyEvent;

import javax.swing.Action;

/**
 * Action for "Riduci la visualizzazione"; counterpart of IngrandisciAction, using X where that
 * uses Z.
 */
public class RiduciAction extends BaseAbstractAction
{
	
	private static final String ACTION_COMMAND_KEY_RIDUCI = "riduci-command";
	private static final String NAME_RIDUCI = "Riduci";
	private static final String SMALL_ICON_RIDUCI = "Ridurre.gif";
	private static final String LARGE_ICON_RIDUCI = "Ridurre.gif";
	private static final String SHORT_DESCRIPTION_RIDUCI = "Riduci";
	private static final String LONG_DESCRIPTION_RIDUCI = "Riduci la visualizzazione";
	/**
	 * "Riduci" contains no X, so Swing underlines nothing; the mnemonic key still fires the
	 * action.
	 */
	private static final int MNEMONIC_KEY_RIDUCI = KeyEvent.VK_X;
	
	public RiduciAction()
	{
		
		// Popolo il valore del nome
		putValue(Action.NAME,NAME_RIDUCI);

		// Popolo il valore delle icone
		putValue(Action.SMALL_ICON,getIcon(SMALL_ICON_RIDUCI));
		putValue("LargeIcon",getIcon(LARGE_ICON_RIDUCI));

		// Popolo il valore delle descrizioni
		putValue(Action.SHORT_DESCRIPTION,SHORT_DESCRIPTION_RIDUCI);
		putValue(Action.LONG_DESCRIPTION,LONG_DESCRIPTION_RIDUCI);

		// Imposto il mnemonico di accesso
		putValue(Action.MNEMONIC_KEY, new Integer(MNEMONIC_KEY_RIDUCI));
	
		// Imposto il comando della action
		putValue(Action.ACTION_COMMAND_KEY, ACTION_COMMAND_KEY_RIDUCI);
	
	}

}
