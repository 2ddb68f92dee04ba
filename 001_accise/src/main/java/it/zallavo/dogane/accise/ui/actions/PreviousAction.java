package it.zallavo.dogane.accise.ui.actions;

import javax.swing.Action;

/**
 * Counterpart of NextAction: no mnemonic, English name, Italian descriptions.
 */
public class PreviousAction extends BaseAbstractAction
{
	
	private static final String ACTION_COMMAND_KEY_PREVIOUS = "previous-command";
	private static final String NAME_PREVIOUS = "Previous";
	private static final String SMALL_ICON_PREVIOUS = "Previous.gif";
	private static final String LARGE_ICON_PREVIOUS = "Previous.gif";
	private static final String SHORT_DESCRIPTION_PREVIOUS = "Precedente";
	private static final String LONG_DESCRIPTION_PREVIOUS = "Precedente";
	
	public PreviousAction()
	{
		
		// Popolo il valore del nome
		putValue(Action.NAME,NAME_PREVIOUS);
		
		// Popolo il valore delle icone
		putValue(Action.SMALL_ICON,getIcon(SMALL_ICON_PREVIOUS));
		putValue("LargeIcon",getIcon(LARGE_ICON_PREVIOUS));
		
		// Popolo il valore delle descrizioni
		putValue(Action.SHORT_DESCRIPTION,SHORT_DESCRIPTION_PREVIOUS);
		putValue(Action.LONG_DESCRIPTION,LONG_DESCRIPTION_PREVIOUS);
		
		// Imposto il comando della action
		putValue(Action.ACTION_COMMAND_KEY, ACTION_COMMAND_KEY_PREVIOUS);
	
	}

}
