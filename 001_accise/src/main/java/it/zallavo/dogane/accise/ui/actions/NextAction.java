package it.zallavo.dogane.accise.ui.actions;

import javax.swing.Action;

/**
 * No mnemonic is set; paired with PreviousAction, the two differ only in command, texts and
 * images.
 */
public class NextAction extends BaseAbstractAction
{
	
	private static final String ACTION_COMMAND_KEY_NEXT = "next-command";
	private static final String NAME_NEXT = "Next";
	private static final String SMALL_ICON_NEXT = "Next.gif";
	private static final String LARGE_ICON_NEXT = "Next.gif";
	private static final String SHORT_DESCRIPTION_NEXT = "Prossimo";
	private static final String LONG_DESCRIPTION_NEXT = "Prossimo";
	
	public NextAction()
	{
		
		// Popolo il valore del nome
		putValue(Action.NAME,NAME_NEXT);

		// Popolo il valore delle icone
		putValue(Action.SMALL_ICON,getIcon(SMALL_ICON_NEXT));
		putValue("LargeIcon",getIcon(LARGE_ICON_NEXT));

		// Popolo il valore delle descrizioni
		putValue(Action.SHORT_DESCRIPTION,SHORT_DESCRIPTION_NEXT);
		putValue(Action.LONG_DESCRIPTION,LONG_DESCRIPTION_NEXT);

		// Imposto il comando della action
		putValue(Action.ACTION_COMMAND_KEY, ACTION_COMMAND_KEY_NEXT);
	
	}

}
