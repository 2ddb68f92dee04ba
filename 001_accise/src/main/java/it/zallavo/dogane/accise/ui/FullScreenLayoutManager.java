package it.zallavo.dogane.accise.ui;

import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * This layout manager is in charge to relocate and redim Components placed
 * into Containers using this Layout Manager, scaling their bounds to the real
 * screen dimension.<br>
 * Works for Frame, Dialogs and Panels.
 */

public class FullScreenLayoutManager implements LayoutManager {
	/**
	 * A single shared instance. The scaling state of each component is kept in the component's
	 * name, not in this object.
	 */
	private static FullScreenLayoutManager instance = new FullScreenLayoutManager();
	
	/**
	 * Constructs a new Layout Manager.
	 */
	private FullScreenLayoutManager() {}
	
	/**
	 * Returns this layout manager instance.
	 * @return an instance of this layout manager.
	 */
	public static FullScreenLayoutManager getInstance() {
		return instance;
	}
	
	/**
	 * Does nothing.
	 */
	public void addLayoutComponent(String name, Component c) {
	}
	
	/**
	 * Does nothing.
	 */
	public void removeLayoutComponent(Component c) {
	}
	
	/**
	 * Invoked by swing when a Container with this layout manager must be laid out.<br>
	 * Redims the container and, recursively, its components. If Container has a
	 * <font style="font-size: 8pt; font-family: tahoma">javax.swing.JScrollPane</font> with a
	 * <font style="font-size: 8pt; font-family: tahoma">javax.swing.JTable</font> inside it, 
	 * Table column widths are also recalculated.
	 */
	public void layoutContainer(Container parent) {
		// The container is scaled first. Child containers are laid out recursively, and plain
		// children are only scaled.
		redim(parent);
		Component[] cs = parent.getComponents();
		for(int i=0; i <cs.length; i++) {
			if (cs[i] instanceof Container) {
				layoutContainer((Container)cs[i]);
			}else {
				redim(cs[i]);
			}
		}
    parent.repaint();
	}
	
	/** 
	 * Redims the container and returns its preferred size.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		// Asking for the size also scales the container as a side effect.
		redim(parent);
		return parent.getPreferredSize();
	}
	
	/**
	 * Redims the container and returns its scaled size.
	 */
	public Dimension preferredLayoutSize (Container parent) {
	    return redim(parent);
	}
	
	/**
	 * Redims Components. Each component is redimmed only once and then
	 * marked through its name.
	 * @param comp (<b>java.awt.Component</b>) target component.
	 * @return component <b>Dimension</b>.
	 */
	private Dimension redim(Component comp) {
		Dimension retvalue = null;
		String name = StringUtil.denullify(comp.getName());
		Rectangle bounds = comp.getBounds();
		// The suffix makes sure each component is scaled only once, although the layout and size
		// callbacks all call redim again and again. Without it, bounds would grow on every layout
		// pass. Renaming a component later drops the marker, and it is scaled again.
		if(!name.endsWith("_REDIM_DONE")) {
			bounds.x = RealDim.getAbsoluteXValue(bounds.x);
			bounds.y = RealDim.getAbsoluteYValue(bounds.y);
			bounds.width 	= RealDim.getAbsoluteXValue(bounds.width) ;
			bounds.height = RealDim.getAbsoluteYValue(bounds.height);
			comp.setBounds(bounds); // Absolute coordinates for component!!!
			
			if (comp instanceof JScrollPane) {
			  JScrollPane sp = (JScrollPane)comp;
			  Component view = sp.getViewport().getView();
			  if (view instanceof JTable) {
			  	// Column widths are recalculated after the scroll pane already has its scaled
			  	// bounds.
			  	TableUtil.redimTable((JTable)view, sp);
			  }	
			}
			comp.setName(name + "_REDIM_DONE");
		}
		// Returns the current size, whether it was scaled in this call or earlier.
		retvalue = new Dimension(bounds.width, bounds.height);
		return retvalue;
	}
}
