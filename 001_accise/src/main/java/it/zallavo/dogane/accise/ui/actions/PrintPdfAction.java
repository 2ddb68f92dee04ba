package it.zallavo.dogane.accise.ui.actions;

import java.awt.event.KeyEvent;

import javax.swing.Action;

/**
 * Print action; listeners identify it by "print-command".
 */
public class PrintPdfAction extends BaseAbstractAction
{
	
	private static final String ACTION_COMMAND_KEY_PRINTPDF = "print-command";
	private static final String NAME_PRINTPDF = "Stampa";
	private static final String SMALL_ICON_PRINTPDF = "Print.gif";
	private static final String LARGE_ICON_PRINTPDF = "Print.gif";
	private static final String SHORT_DESCRIPTION_PRINTPDF = "Stampa";
	private static final String LONG_DESCRIPTION_PRINTPDF = "Stampa il documento PDF";
	/**
	 * Swing underlines the first p, case-insensitively, which is the p in "Stampa".
	 */
	private static final int MNEMONIC_KEY_PRINTPDF = KeyEvent.VK_P;
	
	public PrintPdfAction()
	{
		
		// Popolo il valore del nome
		putValue(Action.NAME,NAME_PRINTPDF);

		// Popolo il valore delle icone
		putValue(Action.SMALL_ICON,getIcon(SMALL_ICON_PRINTPDF));
		// Plain "LargeIcon" key, not Action.LARGE_ICON_KEY; read only by code asking for that
		// string.
		putValue("LargeIcon",getIcon(LARGE_ICON_PRINTPDF));

		// Popolo il valore delle descrizioni
		putValue(Action.SHORT_DESCRIPTION,SHORT_DESCRIPTION_PRINTPDF);
		putValue(Action.LONG_DESCRIPTION,LONG_DESCRIPTION_PRINTPDF);

		// Imposto il mnemonico di accesso
		putValue(Action.MNEMONIC_KEY, new Integer(MNEMONIC_KEY_PRINTPDF));
	
		// Imposto il comando della action
		putValue(Action.ACTION_COMMAND_KEY, ACTION_COMMAND_KEY_PRINTPDF);
	
	}

}
