package it.zallavo.dogane.accise.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows directories and the .dic/.DIC files in the file choosers.
 */
public class DicFileFilter extends FileFilter {

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().endsWith(".dic") || f.getName().endsWith(".DIC");
	}

	public String getDescription() {
		return "File dichiarazione (*.dic)";
	}
}
