/*
 * Extends the stream read and write contract with one interchange-producing write method.
 */
package it.zallavo.dogane.accise.model;

import java.io.IOException;

public interface InterchangeInterface extends DicInterface {

	Object scriviOggettoInterchange() throws IOException ;

}
