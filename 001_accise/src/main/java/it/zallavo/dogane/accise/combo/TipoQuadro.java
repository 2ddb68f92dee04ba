package it.zallavo.dogane.accise.combo;

/**
 * Quadro of the declaration, chosen in a combo like a comune (code and description).
 */
public class TipoQuadro extends TipoComune {
}
