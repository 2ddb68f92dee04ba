package it.zallavo.dogane.accise.ui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.event.EventListenerList;

/**
 * Superclass of the application's actions: holds the values put by the subclasses
 * and hands every event on to the listeners registered with addActionListener.
 */
public abstract class BaseAbstractAction extends AbstractAction
{

	private static final String ICONS_PATH = "it/zallavo/dogane/accise/ui/icons/";

	private EventListenerList ascoltatori = new EventListenerList();

	public BaseAbstractAction()
	{
		super();
	}

	/**
	 * Loads an icon from the icons folder; null when the file is absent.
	 */
	protected Icon getIcon(String file)
	{
		URL url = getClass().getClassLoader().getResource(ICONS_PATH + file);
		return url == null ? null : new ImageIcon(url);
	}

	public void addActionListener(ActionListener listener)
	{
		ascoltatori.add(ActionListener.class, listener);
	}

	public void removeActionListener(ActionListener listener)
	{
		ascoltatori.remove(ActionListener.class, listener);
	}

	public String getActionCommand()
	{
		return (String) getValue(Action.ACTION_COMMAND_KEY);
	}

	public String getShortDescription()
	{
		return (String) getValue(Action.SHORT_DESCRIPTION);
	}

	public String getLongDescription()
	{
		return (String) getValue(Action.LONG_DESCRIPTION);
	}

	public void actionPerformed(ActionEvent e)
	{
		ActionListener[] listeners = ascoltatori.getListeners(ActionListener.class);
		for (int i = 0; i < listeners.length; i++)
			listeners[i].actionPerformed(e);
	}
}
