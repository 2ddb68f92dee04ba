/*
 * An interchange record that also holds a ResourceAccess, set and read through these accessors.
 */
package it.zallavo.dogane.accise.model;

import it.zallavo.dogane.accise.util.ResourceAccess;

public interface Prospect extends InterchangeInterface{

	public ResourceAccess getResourceAccess();

	public void setResourceAccess(ResourceAccess resourceAccess);
	
}
