/*
 * Converts coordinates on an 800x600 reference grid into pixels of the actual screen, whose size
 * is read once when the class loads.
 */
package it.zallavo.dogane.accise.ui;

import java.awt.Toolkit;

/**
 * Classe di utilita' per lo scaling utilizzato nei dialoghi.
 */
public class RealDim {

	public static final int RELATIVE_XDIM = 800;
	public static final int RELATIVE_YDIM = 600;
	
	private static final int absoluteXDim = Toolkit.getDefaultToolkit().getScreenSize().width;
	private static final int absoluteYDim = Toolkit.getDefaultToolkit().getScreenSize().height;
	
	public static int getAbsoluteXValue(int relativeXValue) {
		// Proportional scaling, truncated by the int cast: 400 on a 1366-wide screen gives
		// 400/800*1366 = 683.
		int absoluteValue = (int)(((double)relativeXValue / (double)RELATIVE_XDIM) * (double)absoluteXDim);
		return absoluteValue;
	}

	public static int getAbsoluteYValue(int relativeYValue) {
		int absoluteValue = (int)(((double)relativeYValue / (double)RELATIVE_YDIM) * (double)absoluteYDim);
		return absoluteValue;
	}
	
	public static int getAbsoluteXDim() {
		return absoluteXDim;
	}
	
	public static int getAbsoluteYDim() {
		return absoluteYDim;
	}

}
