package it.zallavo.dogane.accise.ui.actions;

import java.awt.event.KeyEvent;

import javax.swing.Action;

/**
 * Send action; InterchangeAction also uses VK_I as its mnemonic.
 */
public class SendAction extends BaseAbstractAction
{
	
	private static final String ACTION_COMMAND_KEY_SEND = "send-command";
	private static final String NAME_SEND = "Invia";
	private static final String SMALL_ICON_SEND = "Trasf.gif";
	private static final String LARGE_ICON_SEND = "Trasf.gif";
	private static final String SHORT_DESCRIPTION_SEND = "Invia";
	private static final String LONG_DESCRIPTION_SEND = "Invia file";
	private static final int MNEMONIC_KEY_SEND = KeyEvent.VK_I;
	
	public SendAction()
	{
		
		// Popolo il valore del nome
		putValue(Action.NAME,NAME_SEND);

		// Popolo il valore delle icone
		putValue(Action.SMALL_ICON,getIcon(SMALL_ICON_SEND));
		// Plain "LargeIcon" key, not Action.LARGE_ICON_KEY; read only by code asking for that
		// string.
		putValue("LargeIcon",getIcon(LARGE_ICON_SEND));

		// Popolo il valore delle descrizioni
		putValue(Action.SHORT_DESCRIPTION,SHORT_DESCRIPTION_SEND);
		putValue(Action.LONG_DESCRIPTION,LONG_DESCRIPTION_SEND);

		// Imposto il mnemonico di accesso
		putValue(Action.MNEMONIC_KEY, new Integer(MNEMONIC_KEY_SEND));
	
		// Imposto il comando della action
		putValue(Action.ACTION_COMMAND_KEY, ACTION_COMMAND_KEY_SEND);
	
	}

}
