package it.zallavo.dogane.accise.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows directories and the .pdf/.PDF files in the file choosers.
 */
public class PdfFileFilter extends FileFilter {

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().endsWith(".pdf") || f.getName().endsWith(".PDF");
	}

	public String getDescription() {
		return "Documento PDF (*.pdf)";
	}
}
