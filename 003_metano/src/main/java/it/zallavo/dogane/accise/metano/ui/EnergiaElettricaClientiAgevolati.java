/*
 * Declares an empty public class with no fields or methods.
 */
package it.zallavo.dogane.accise.metano.ui;

public class EnergiaElettricaClientiAgevolati {
	
}
