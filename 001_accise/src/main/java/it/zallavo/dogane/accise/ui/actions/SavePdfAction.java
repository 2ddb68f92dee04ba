package it.zallavo.dogane.accise.ui.actions;

import java.awt.event.KeyEvent;

import javax.swing.Action;

/**
 * Save action with fixed values; the mnemonic S matches the first letter of "Salva".
 */
public class SavePdfAction extends BaseAbstractAction
{
	
	private static final String ACTION_COMMAND_KEY_SAVEPDF = "save-command";
	private static final String NAME_SAVEPDF = "Salva";
	private static final String SMALL_ICON_SAVEPDF = "SavePDF.gif";
	private static final String LARGE_ICON_SAVEPDF = "SavePDF.gif";
	private static final String SHORT_DESCRIPTION_SAVEPDF = "Salva";
	private static final String LONG_DESCRIPTION_SAVEPDF = "Salva il documento PDF";
	/**
	 * If the name changes, keep an S in it or the mnemonic loses its underline.
	 */
	private static final int MNEMONIC_KEY_SAVEPDF = KeyEvent.VK_S;
	
	public SavePdfAction()
	{
		
		// Popolo il valore del nome
		putValue(Action.NAME,NAME_SAVEPDF);

		// Popolo il valore delle icone
		putValue(Action.SMALL_ICON,getIcon(SMALL_ICON_SAVEPDF));
		// Plain "LargeIcon" key, not Action.LARGE_ICON_KEY.
		putValue("LargeIcon",getIcon(LARGE_ICON_SAVEPDF));

		// Popolo il valore delle descrizioni
		putValue(Action.SHORT_DESCRIPTION,SHORT_DESCRIPTION_SAVEPDF);
		putValue(Action.LONG_DESCRIPTION,LONG_DESCRIPTION_SAVEPDF);

		// Imposto il mnemonico di accesso
		putValue(Action.MNEMONIC_KEY, new Integer(MNEMONIC_KEY_SAVEPDF));
	
		// Imposto il comando della action
		putValue(Action.ACTION_COMMAND_KEY, ACTION_COMMAND_KEY_SAVEPDF);
	
	}

}
