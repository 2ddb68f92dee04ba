/*
 * Builds a Metal theme of black, mid grey and white. It replaces the primary colours and two
 * secondary ones with fixed values, while secondary1 and the control text colour reuse the theme's
 * black, so those parts draw in black.
 */
package it.zallavo.dogane.accise.ui.laf;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * High-contrast Metal theme (black on white), listed in the "Tema" menu.
 */
public class ContrastTheme extends DefaultMetalTheme {

    /**
     * The primary and secondary scales share the same grey (204, 204, 204) and end on pure white,
     * so black is the only dark tone in the theme.
     */
    private final ColorUIResource primary1 = new ColorUIResource(0, 0, 0);
    private final ColorUIResource primary2 = new ColorUIResource(204, 204, 204);
    private final ColorUIResource primary3 = new ColorUIResource(255, 255, 255);
    private final ColorUIResource secondary2 = new ColorUIResource(204, 204, 204);
    private final ColorUIResource secondary3 = new ColorUIResource(255, 255, 255);

    public String getName() {
        return "Contrasto";
    }

    protected ColorUIResource getPrimary1() {
        return primary1;
    }

    protected ColorUIResource getPrimary2() {
        return primary2;
    }

    protected ColorUIResource getPrimary3() {
        return primary3;
    }

    protected ColorUIResource getSecondary2() {
        return secondary2;
    }

    protected ColorUIResource getSecondary3() {
        return secondary3;
    }

    protected ColorUIResource getSecondary1() {
        return getBlack();
    }

    public ColorUIResource getControlTextColor() {
        return getBlack();
    }
}
