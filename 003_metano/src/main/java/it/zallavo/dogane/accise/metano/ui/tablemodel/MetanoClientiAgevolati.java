/*
 * Declares an empty class with no fields or methods.
 */
package it.zallavo.dogane.accise.metano.ui.tablemodel;

public class MetanoClientiAgevolati {
}
