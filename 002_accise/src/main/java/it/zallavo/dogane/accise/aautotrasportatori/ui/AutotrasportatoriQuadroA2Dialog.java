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
 * Quadro A-2 dialog. The credit period is fixed and the rate is ALIQUOTA_QUADRO_A2.
 */
public class AutotrasportatoriQuadroA2Dialog extends AutotrasportatoriQuadroADialog implements ActionListener, ListSelectionListener, QuadroDialog, PdfPrintable, FocusListener {

	public AutotrasportatoriQuadroA2Dialog(Frame frame, String description, String secondDescription)
	{
		super(frame, "Quadro A-2", description, secondDescription);
	}
		
	/**
	 * disegno la pagina pdf del quadro a2
	 * @param builder
	 */
	public void plot(PdfBuilder builder) {
		super.plot(builder, titolo);
	}

	/**
	 * data inizio periodo credito fiscale e valida
	 * @return String
	 */
	protected String getDataInizioPeriodo() {
		// Dates are day then month: 0106 is 1 June and 3112 is 31 December.
		return  "0106" ;
	}
	/**
	 * data fine periodo credito fiscale e valida
	 * @return String 
	 */
	protected String getDataFinePeriodo() {
		return "3112";
	}
	
	/**
	 *  carica i dati nel model, la minitabella
	 * @param  record
	 */
	protected void loadRecordFromUI(AutotrasportatoriQuadroA record) {
		// The type is set to "2" before the shared loading in the superclass runs.
		record.setTipoQuadroA("2");
		super.loadRecordFromUI(record);
	}
	
	/**
	 * calcola credito del quadro A2
	 * @return String
	 */
	protected String calcolaImporto() {
		// Empty or non-numeric text throws NumberFormatException, and it is not caught here.
		BigDecimal importo = new BigDecimal(jTextFieldLitrCons.getText());
		//  importo credito viene calcolato per ogni record
		importo = importo.multiply(AutotrasportatoriQuadroA.ALIQUOTA_QUADRO_A2);
		// Half-up rounding to getDimImportoDec decimals. At two decimals, 7.125 becomes 7.13.
		importo = importo.setScale(AutotrasportatoriQuadroA.getDimImportoDec(), BigDecimal.ROUND_HALF_UP);
		return importo.toString();
	}

	/**
	 * setto per A2 i litri e credito calcolati sulla base dei dati inseriti
	 * @param  totaleLitri
	 * @param  totaleCredito
	 */
	protected void valorizzaDatiContabiliDelFrontespizio(BigInteger totaleLitri, BigDecimal totaleCredito ) {
		// Totals go to the A2 fields of the frontispiece.
		autotrasportatoriFrame.getJTextFieldLitriConsumatiA2().setText( totaleLitri.toString() );
		autotrasportatoriFrame.getJTextFieldACreditoA2().setText( totaleCredito.toString() );
	}

}
