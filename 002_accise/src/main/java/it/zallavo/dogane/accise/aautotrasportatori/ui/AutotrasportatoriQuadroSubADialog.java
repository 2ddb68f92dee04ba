package it.zallavo.dogane.accise.aautotrasportatori.ui;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroA;
import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.pdf.PdfPrintable;
import it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog;

import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;

/**
 * Shared dialog for the other A quadri. Period and rate are not fixed and must be set through the
 * setters before use.
 */
public class AutotrasportatoriQuadroSubADialog extends AutotrasportatoriQuadroADialog implements ActionListener, ListSelectionListener, QuadroDialog, PdfPrintable, FocusListener {

	// data inizio e fine validita ed applicazione delle agevolazioni fiscali
	private String dataInizioPossesso;
	private String dataFinePossesso;
	/**
	 * The double is turned into a BigDecimal through its shortest decimal string. For example, 0.1
	 * becomes 0.1, and only setScale rounds the result.
	 */
	private double aliquota; // aliquota valida per il calcolo per i quadri A3, A4, A5
	
	public AutotrasportatoriQuadroSubADialog(Frame frame, String titolo, String description, String secondDescription)
	{
		super(frame, titolo, description, secondDescription);
	}
	
	
	public void plot(PdfBuilder builder) {
		super.plot(builder, titolo);
	}
	/**
	 * data inizio periodo credito fiscale e valida
	 * @return String
	 */
	protected String getDataInizioPeriodo() {
		// Stays null until setDataInizioPossesso is called.
		return getDataInizioPossesso();
	}
	/**
	 * data fine periodo credito fiscale e valida
	 * @return String
	 */
	protected String getDataFinePeriodo() {
		return getDataFinePossesso();
	}
	/**
	 * carica i dati nel record
	 */
	protected void loadRecordFromUI(AutotrasportatoriQuadroA record) {
		// Unlike A1 and A2, no quadro type is set here.
		super.loadRecordFromUI(record);
	}
	/**
	 * 	setta per tutti gli altri A litri consumati
	 * @param  totaleLitri
	 * @param  totaleCredito
	 */
	protected void valorizzaDatiContabiliDelFrontespizio(BigInteger totaleLitri, BigDecimal totaleCredito ) {
		
		JTextField[] litriText = autotrasportatoriFrame.getArrayLitriConsumati();
		JTextField[] importiText = autotrasportatoriFrame.getArrayImportoACredito();
		
		// getQuadroSelezionato indexes both arrays, so it must be a valid index for each of them.
		litriText[ getQuadroSelezionato() ].setText( totaleLitri.toString() );
		importiText[ getQuadroSelezionato() ].setText( totaleCredito.toString() );
	}
	/**
	 * calcola il credito delle A tranne A1, A2
	 *  @return String
	 */
	protected String calcolaImporto() {
		
		BigDecimal importo = null;
		
		try {
			// Empty or non-numeric litres, or a NaN or infinite rate, raise NumberFormatException.
			// The credit then becomes 0 instead of failing.
			importo = new BigDecimal(jTextFieldLitrCons.getText());
			// importo credito viene calcolato per ogni record
			importo = importo.multiply( BigDecimal.valueOf(getAliquota() ) );
		} catch (NumberFormatException e)	 {
		    importo = new BigDecimal("0");
		}

		// Half-up rounding to getDimImportoDec decimals. With 1000 litres and a rate of 0.2145 at
		// two decimals, the credit is 214.50.
		importo = importo.setScale(AutotrasportatoriQuadroA.getDimImportoDec(), BigDecimal.ROUND_HALF_UP);
		return importo.toString();
	}

	private String getDataFinePossesso() {
		return dataFinePossesso;
	}

	private String getDataInizioPossesso() {
		return dataInizioPossesso;
	}

	public void setDataFinePossesso(String string) {
		dataFinePossesso = string;
	}

	public void setDataInizioPossesso(String string) {
		dataInizioPossesso = string;
	}

	private double getAliquota() {
		return aliquota;
	}

	public void setAliquota(double d) {
		aliquota = d;
	}
	
	
}
