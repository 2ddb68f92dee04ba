package it.zallavo.dogane.accise.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.jnlp.FileContents;
import javax.jnlp.FileSaveService;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * This is finalStep dialog. It shows the suggested file name and lets the
 * user save the file.
 * @see javax.swing.JDialog
 */
public class ConfirmFileDialog extends JDialog implements ActionListener {

	private JPanel jContentPane = null;

	private JTextField jTxtFile = null;

	private JButton jButtonSend = null;

	private JButton jButtonInterchange = null;

	private JButton jButtonAnnulla = null;
	/**
	 * User action requested.
	 */
	private int actionRequested = 0;
	
	/**
	 * Exactly one of these two flags is true, chosen in the constructor by the caller's type.
	 */
	private boolean isInterchangeFile = false;

	private boolean isSendFile = false;

	private String fileName = null;

	private Component component = null;

	/**
	 * Set to true only after bytes have been handed to a save dialog that did not return a cancel;
	 * callers read it through getRetValue once the modal dialog is hidden.
	 */
	private boolean retvalue = false;

	private ByteArrayOutputStream byteArrayOutputStream = null;

	private String numeroSupporti = null;

	private FileSaveService fileSaveService = null;

	private JLabel jLblFileName = null;

	private JLabel jLblNumeroSupporti = null;

	/**
	 * This constructor is followed by method <i>.setVisible(true)</i>, which
	 * opens the dialog.
	 * @param component (<b>java.awt.Component</b>), calling component; an
	 *                  <b>InterchangeDialog</b> enables interchange file creation.
	 * @param title     (<b>String</b>), dialog title.
	 * @param fileName  (<b>String</b>), the suggested name to file when saving.
	 * @param byteArrayOutputStream (<b>java.io.ByteArrayOutputStream</b>), output
	 *                              file byte content.
	 * @param numeroSupporti (<b>String</b>), number of supports needed to save the file.
	 * @param fileSaveService (<b>javax.jnlp.FileSaveService</b>), a saving service (may be null).
	 */
	public ConfirmFileDialog(Component component, String title,
			String fileName, ByteArrayOutputStream byteArrayOutputStream,
			String numeroSupporti, FileSaveService fileSaveService) {
		// The dialog is modal, so the caller's setVisible(true) blocks until one of the buttons
		// hides it.
		super();
		setTitle(title);
		setModal(true);
		initialize();

		// fileName must not be null. A blank name leaves the field empty but is still stored and
		// proposed in the save dialogs.
		if (!fileName.trim().equals("")) {
			jTxtFile.setText(fileName);
		}
		// An InterchangeDialog caller sees only the interchange button and the support count; any
		// other caller sees only the send button. Both buttons share the same bounds, so only one
		// may be visible at a time.
		if (component instanceof InterchangeDialog) {
			isInterchangeFile = true;
			isSendFile = false;
		} else {
			isInterchangeFile = false;
			isSendFile = true;
		}
		jButtonSend.setVisible(isSendFile);
		jButtonSend.setEnabled(isSendFile);

		jLblNumeroSupporti.setVisible(isInterchangeFile);

		jButtonInterchange.setVisible(isInterchangeFile);
		jButtonInterchange.setEnabled(isInterchangeFile);

		// The text is set even while the label is hidden; a null numeroSupporti is appended as
		// "null".
		jLblNumeroSupporti.setText(new StringBuffer(
				"Supporti necessari per il salvataggio: ")
				.append(numeroSupporti).toString());

		this.fileName = fileName;
		this.component = component;
		this.byteArrayOutputStream = byteArrayOutputStream;
		this.numeroSupporti = numeroSupporti;
		this.fileSaveService = fileSaveService;
	}

	/**
	 * Gets the action variable associated with this dialog.
	 * @return the action requested value.
	 */
	public int getActionRequested() {
		return actionRequested;
	}

	/**
	 * This method initializes the window, centered on screen.
	 */
	private void initialize() {
	    // The design size of 350 x 268 is converted through RealDim before centering. For example,
	    // a 1024 x 768 screen and a 350 x 268 size give a location of (337, 250).
	    this.setSize(RealDim.getAbsoluteXValue(350), RealDim.getAbsoluteYValue(268));
	    int xDim = RealDim.getAbsoluteXDim();
	    int yDim = RealDim.getAbsoluteYDim();
	    int width = getSize().width;
	    int height = getSize().height;
	    setLocation((xDim - width) / 2, (yDim - height) / 2);
		this.setContentPane(getJContentPane());
	    this.setResizable(false);
	    setModal(true);
	    // The window's close box does nothing, so the dialog can only be left through its buttons.
	    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}

	/**
	 * Intercepts button events.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == jButtonSend) {
			doSendFile();
		} else if (event.getSource() == jButtonInterchange) {
			doCreaInterchange();
		} else if (event.getSource() == jButtonAnnulla) {
			doClose();
		}
	}

	/**
	 * Hides the dialog.
	 */
	protected void doClose() {
		setVisible(false);
	}

	/**
	 * Creates an interchange file (saving the file to disk).
	 */
	private void doCreaInterchange() {
		// The dialog is hidden before the file dialog opens, so the two modal windows never
		// overlap.
		doClose();

		File file = null;
		String[] extensions = new String[]{"dic", "DIC"};
		try {
			// Uses the JNLP service when one was supplied and the Swing chooser otherwise; both
			// paths save the whole buffered content.
			if (fileSaveService != null) {
				ByteArrayInputStream is = new ByteArrayInputStream(
						byteArrayOutputStream.toByteArray());
				FileContents newContents = fileSaveService.saveFileDialog(null,
						extensions, is, fileName);
				// A null result means the user cancelled, which leaves retvalue false.
				if (newContents != null) {
		        	retvalue = true;
		        }
				is.close();
			} else {
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setFileFilter(new DicFileFilter());
				fileChooser.setSelectedFile(new File(fileName));
				int userAction = fileChooser.showSaveDialog(component);
				if (userAction == JFileChooser.APPROVE_OPTION) {
					file = fileChooser.getSelectedFile();
					FileOutputStream fos = new FileOutputStream(file);
					try {
						// writeTo copies the whole buffer; an existing file at the chosen path is
						// overwritten.
						byteArrayOutputStream.writeTo(fos);
					} finally {
						fos.close();
					}
					retvalue = true;
				}
			}
		} catch (IOException e) {
			// On failure the error is logged and shown to the user, and retvalue stays false.
			e.printStackTrace();
			JOptionPane.showMessageDialog(component,
					new StringBuffer(
							"Errore durante il salvataggio del file: \n")
							.append(e.getMessage()).toString(), "Errore",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Saves the file to be sent to disk.
	 */
	private void doSendFile() {
		doClose();
		
		// Same steps as doCreaInterchange; only the button that triggers them differs.
		String[] extensions = new String[]{"dic", "DIC"};
		try {
			if (fileSaveService != null) {
				ByteArrayInputStream is = new ByteArrayInputStream(
						byteArrayOutputStream.toByteArray());
				FileContents newContents = fileSaveService.saveFileDialog(null,
						extensions, is, fileName);
				if (newContents != null) {
		        	retvalue = true;
		        }
			} else {
				JFileChooser fileChooser = new JFileChooser();  
				fileChooser.setFileFilter(new DicFileFilter());
				fileChooser.setSelectedFile(new File(fileName));
				int userAction = fileChooser.showSaveDialog(component);
				if (userAction == JFileChooser.APPROVE_OPTION) {
					File file = fileChooser.getSelectedFile();
					FileOutputStream fos = new FileOutputStream(file);
					try {
						byteArrayOutputStream.writeTo(fos);
					} finally {
						fos.close();
					}
					retvalue = true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(component,
					new StringBuffer(
							"Errore durante il salvataggio del file: \n")
							.append(e.getMessage()).toString(), "Errore",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Answers if a file has been saved or not.
	 * @return <b>true</b> if file was succesfully created.
	 */
	public boolean getRetValue() {
		return retvalue;
	}

	/**
	 * This method initializes jContentPane.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			// The child bounds set below are in design units, and this layout manager scales each
			// component once.
			jContentPane.setLayout(FullScreenLayoutManager.getInstance());
			jContentPane.add(getJTxtFile(), null);
			jContentPane.add(getJButtonSend(), null);
			jContentPane.add(getJButtonInterchange(), null);
			jContentPane.add(getJButtonAnnulla(), null);
			jContentPane.add(getJLblFileName(), null);
			jContentPane.add(getJLblNumeroSupporti(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jTxtFile
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTxtFile() {
		if (jTxtFile == null) {
			jTxtFile = new JTextField();
			jTxtFile.setBounds(20, 84, 300, 25);
			jTxtFile.setHorizontalAlignment(JTextField.CENTER);
			// The field is read-only but still enabled, so the user can select and copy the name,
			// as the tooltip says.
			jTxtFile.setEditable(false);
			jTxtFile.setEnabled(true);
			jTxtFile.setBackground(Color.WHITE);
			jTxtFile.setToolTipText("Seleziona e copia il nome del file");
		}
		return jTxtFile;
	}

	/**
	 * This method initializes jButtonSend
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonSend() {
		if (jButtonSend == null) {
			jButtonSend = new JButton();
			jButtonSend.setBounds(20, 118, 300, 25);
			jButtonSend.setText("Invia file");
			jButtonSend.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonSend.setActionCommand("sendFile");
			jButtonSend.addActionListener(this);
		}
		return jButtonSend;
	}

	/**
	 * This method initializes jButtonInterchange
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonInterchange() {
		if (jButtonInterchange == null) {
			jButtonInterchange = new JButton();
			// Same bounds as jButtonSend; the constructor makes only one of the two visible.
			jButtonInterchange.setBounds(20, 118, 300, 25);
			jButtonInterchange.setText("Crea Interchange");
			jButtonInterchange.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonInterchange.setActionCommand("creaInterchange");
			jButtonInterchange.addActionListener(this);
		}
		return jButtonInterchange;
	}

	/**
	 * This method initializes jButtonAnnulla
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonAnnulla() {
		if (jButtonAnnulla == null) {
			jButtonAnnulla = new JButton();
			jButtonAnnulla.setBounds(223, 159, 96, 23);
			jButtonAnnulla.setText("Chiudi");
			jButtonAnnulla.setHorizontalTextPosition(SwingConstants.CENTER);
			jButtonAnnulla.setActionCommand("chiudi");
			jButtonAnnulla.addActionListener(this);
		}
		return jButtonAnnulla;
	}

	/**
	 * This method initializes jLblFileName
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLblFileName() {
		if (jLblFileName == null) {
			jLblFileName = new JLabel();
			jLblFileName.setBounds(20, 50, 300, 25);
			jLblFileName.setText("Nome file consigliato:");
		}
		return jLblFileName;
	}

	/**
	 * This method initializes jLblNumeroSupporti
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLblNumeroSupporti() {
		if (jLblNumeroSupporti == null) {
			jLblNumeroSupporti = new JLabel();
			jLblNumeroSupporti.setBounds(20, 16, 300, 25);
			jLblNumeroSupporti.setText("");
		}
		return jLblNumeroSupporti;
	}

}
