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

import javax.swing.event.ListSelectionListener;

/**
 * Quadro A-1 dialog. The credit period is fixed and the rate is ALIQUOTA_QUADRO_A1.
 */
public class AutotrasportatoriQuadroA1Dialog extends AutotrasportatoriQuadroADialog implements ActionListener, ListSelectionListener, QuadroDialog, PdfPrintable, FocusListener {

	public AutotrasportatoriQuadroA1Dialog(Frame frame, String description, String secondDescription)
	{
		super(frame, "Quadro A-1", description, secondDescription);
	}
		
	/**
	 * disegno la pagina pdf del quadro a1
	 * @param builder
	 */
	public void plot(PdfBuilder builder) {
		super.plot(builder, titolo);
		return;
	}

	/**
	 * data inizio periodo credito fiscale e valida
	 * @return String
	 */
	protected String getDataInizioPeriodo() {
		// Dates are day then month: 0101 is 1 January and 3105 is 31 May.
		return  "0101" ;
	}
	/**
	 * data fine periodo credito fiscale e valida
	 * @return String 
	 */
	protected String getDataFinePeriodo() {
		return "3105";
	}
	
	/**
	 * carica i dati nel model della minitabella
	 * @param  record
	 */
	protected void loadRecordFromUI(AutotrasportatoriQuadroA record) {
		// The type is set to "1" before the shared loading in the superclass runs.
		record.setTipoQuadroA("1");
		super.loadRecordFromUI(record);
	}
	
	/**
	 * calcola credito del quadro a1
	 * @return String
	 */
	protected String calcolaImporto() {
		// Empty or non-numeric text throws NumberFormatException, and it is not caught here.
		BigDecimal importo = new BigDecimal(jTextFieldLitrCons.getText());
		//  importo credito viene calcolato per ogni record
		importo = importo.multiply(AutotrasportatoriQuadroA.ALIQUOTA_QUADRO_A1);
		// Half-up rounding to getDimImportoDec decimals. At two decimals, 12.345 becomes 12.35.
		importo = importo.setScale(AutotrasportatoriQuadroA.getDimImportoDec(), BigDecimal.ROUND_HALF_UP);
		return importo.toString();
	}

	/**
	 * setto per a1 i litri e credito calcolati sulla base dei dati inseriti
	 */
	protected void valorizzaDatiContabiliDelFrontespizio(BigInteger totaleLitri, BigDecimal totaleCredito ) {
		// Totals go to the A1 fields of the frontispiece.
		autotrasportatoriFrame.getJTextFieldLitriConsumatiA1().setText( totaleLitri.toString() );
		autotrasportatoriFrame.getJTextFieldACreditoA1().setText( totaleCredito.toString() );
	}

}
