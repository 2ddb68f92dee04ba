package it.zallavo.dogane.accise.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This class indicates common methods of all records. 
 * <P>
 * Record: rapresent a row on an interchange.
 *  
 */
public interface DicInterface  
{

	/**
	 * Scrive il record su un generico stream
	 * 
	 * @param out
	 * @throws IOException
	 */
	public void scriviOggetto(OutputStream out) throws IOException ;
	
	/**
	 * Legge il record da uno stream
	 * 
	 * @param in
	 * @throws IOException
	 */
	public void leggiOggetto(InputStream in) throws IOException ;
}
