/*
 * Modal Swing dialog that edits one record of a consumption prospect. The user picks one of two
 * mutually exclusive distributor sections and fills only that one. The "superiore" block holds a
 * firm code, an invoice count, litres, an amount and a yes/no answer; the "inferiore" block has
 * the same fields except the firm code, plus province, comune, address and tank capacity.
 * prepareValues must run first: it takes the prospect and the GestoreQuadro, chooses the stored
 * record or a new one, and pushes it into the widgets, which also sets prospettoTipo. Buttons, the
 * section radios and the province combo all reach actionPerformed; Conferma validates the active
 * section, rebuilds the record and stores it as a one-element list in the prospect, while Elimina
 * stores an empty list. plot prints the currently selected section's widget text to a PdfBuilder,
 * and all components are built lazily by the get... methods, reached through getJContentPane
 * during construction.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroB;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoConsumo;
import it.zallavo.dogane.accise.aautotrasportatori.ui.quadri.Quadro;
import it.zallavo.dogane.accise.combo.AbstractTipo;
import it.zallavo.dogane.accise.combo.ComboDataSource;
import it.zallavo.dogane.accise.combo.ComboUtil;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.pdf.PdfPrintable;
import it.zallavo.dogane.accise.ui.FullScreenLayoutManager;
import it.zallavo.dogane.accise.ui.RealDim;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;
import it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog;
import it.zallavo.dogane.accise.ui.validation.BigDecimalDocument;
import it.zallavo.dogane.accise.ui.validation.BigIntegerDocument;
import it.zallavo.dogane.accise.ui.validation.StringDocument;
import it.zallavo.dogane.accise.ui.validation.Validator;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Registers itself as ActionListener on the buttons, the radios and both combo boxes; the
 * ListSelectionListener and FocusListener methods have empty bodies.
 */
public class AutotrasportatoriQuadroBDialog extends JDialog implements ActionListener, ListSelectionListener, QuadroDialog, PdfPrintable, FocusListener
{
   private JPanel jContentPane = null;
   private JPanel jPanel = null;
   private JLabel jLabel = null;
   private JPanel jPanel1 = null;
   private JLabel jLabel1 = null;
   private JLabel jLabel2 = null;
   private JLabel jLabel3 = null;
   private JLabel jLabelSuperiore1 = null;
   private JLabel jLabelSuperiore2 = null;
   private JLabel jLabelSuperiore3 = null;
   private JLabel jLabelSuperiore4 = null;
   private JLabel jLabelSuperiore5 = null;
   private JLabel jLabelInferiore1 = null;
   private JLabel jLabelInferiore2 = null;
   private JLabel jLabelInferiore3 = null;
   private JLabel jLabelInferiore4 = null;
   private JLabel jLabelInferiore5 = null;
   private JLabel jLabel11 = null;
   private JLabel jLabel12 = null;
   private JLabel jLabel13 = null;
   private JLabel jLabel14 = null;
   private JLabel jLabel15 = null;
   private JLabel jLabel16 = null;
   private JTextField jTextFieldSuperioreCodiceDitta = null;
   private JTextField jTextFieldSuperioreNumeroFatture = null;
   private JTextField jTextFieldSuperioreTotaleLitri = null;
   private JTextField jTextFieldSuperioreTotaleImporto = null;
   private JRadioButton jRadioButtonSuperioreGasolioUtilizzatoSi = null;
   private JRadioButton jRadioButtonSuperioreGasolioUtilizzatoNo = null;
   /**
    * Groups the superiore Si and No radios so selecting one deselects the other; it is separate
    * from the inferiore group, so each section keeps its own answer.
    */
   private ButtonGroup buttonGroupSuperioreGasolioUtilizzato = new ButtonGroup();
   private JComboBox jComboBoxInferioreProvincia = null;
   private JComboBox jComboBoxInferioreComune = null;
   private JTextField jTextFieldInferioreIndirizzo = null;
   private JTextField jTextFieldInferioreCapacitaSerbatoio = null;
   private JTextField jTextFieldInferioreNumeroFatture = null;
   private JTextField jTextFieldInferioreTotaleLitri = null;
   private JTextField jTextFieldInferioreTotaleImporto = null;
   private JRadioButton jRadioButtonInferioreGasolioUtilizzatoSi = null;
   private JRadioButton jRadioButtonInferioreGasolioUtilizzatoNo = null;
   private ButtonGroup buttonGroupInferioreGasolioUtilizzato = new ButtonGroup();
   private JRadioButton jRadioButtonSuperiore = null;
   private JRadioButton jRadioButtonInferiore = null;
   /**
    * Holds the two section radios. A ButtonGroup ignores setSelected(false) on its selected
    * member, so the section changes only through the setSelected(true) call on the other radio
    * (see setSuperiore and setInferiore).
    */
   private ButtonGroup buttonGroupSelezioneInfSup = new ButtonGroup();
   private JButton jButtonConfirm = null;
   private JButton jButtonChiudi = null;
   private JButton jButtonElimina = null;
   //Indica se sono state effettuate modifiche  ai dati della maschera
   private boolean flagModifica = false;
   /**
    * Either "superiore" or "inferiore", and set only by setSuperiore() and setInferiore().
    * validaCampi calls equals on it, so prepareValues must have run before Conferma is handled.
    */
   private String prospettoTipo = null;
   /**
    * Prospect received in prepareValues; doConfirm and doDelete write this section's record list
    * back into it.
    */
   private ProspettoConsumo prospettoConsumo = null;
   /**
    * Supplies the record-type codes for this section; index 0 tags every newly created record.
    */
   private Quadro quadro = null;
   /**
    * Record currently shown; every confirm replaces it with a fresh object instead of updating it
    * in place.
    */
   private AutotrasportatoriQuadroB record = null;
   /**
    * @param frame the Frame owning this Dialog
    * @param description non utilizzato
    * @param secondDescription non utilizzato
    */
   public AutotrasportatoriQuadroBDialog(Frame frame, String description, String secondDescription)
   {
   	  // Modal with respect to frame; the title passed here is overwritten by initialize().
   	  super(frame, "Quadro B", true);
   	  initialize();
   }

   private void initialize()
   {
      // The 800x600 size is converted through RealDim before it is applied.
      setSize(RealDim.getAbsoluteXValue(800), RealDim.getAbsoluteYValue(600));
      // Building the content pane creates every component through the lazy getters. It must come
      // before initComboValues, which uses the combo fields directly and would hit null otherwise.
      this.setContentPane(getJContentPane());
      setTitle("Esercente con distributore privato di carburante");
      initComboValues();
   }
   /**
    * Carica nella maschera il record del quadro presente nel prospetto,
    * oppure un nuovo record se il quadro non ne contiene.
    * @param prospect
    * @param gestoreQuadro
    */
   public void prepareValues(Prospect prospect, GestoreQuadro gestoreQuadro)
   {
   		// Both casts assume the caller passes a ProspettoConsumo and a Quadro; any other type
   		// raises ClassCastException.
   		prospettoConsumo = (ProspettoConsumo)prospect;
   		prospettoConsumo.getFrontespizio();
   		quadro = (Quadro)gestoreQuadro;
   		// Fetches the stored records for all of this section's record types at once.
   		List lista = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
		if (lista == null || lista.size() == 0)
		{
			// With no stored record, start from a new object tagged with the first record type,
			// the same rule loadModelFromUI applies on confirm.
			record = AutotrasportatoriQuadroB.getNewObject(prospettoConsumo);
			record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
		}
		else
		{
			//non viene valutato il tipo record,ma se il quadro ha piu di un tipo viene mostrato il primo
			record = (AutotrasportatoriQuadroB)lista.get(0);
		}
		// Fills the widgets and, through setSuperiore or setInferiore, sets prospettoTipo, which
		// validaCampi depends on.
		loadUIFromModel(record);
      
   }

   /**
    * Fills the province combo with all provinces, then fills the comune combo with the comuni of
    * whichever province is selected after that fill. Listeners are detached first so the refill
    * cannot reach actionPerformed and trigger updateComboValues mid-load, and they are re-attached
    * at the end. Removing before adding also keeps this dialog from being registered twice when
    * loadUIFromModel calls the method again.
    */
   private void initComboValues()
   {
   	  jComboBoxInferioreComune.removeActionListener(this);
   	  jComboBoxInferioreProvincia.removeActionListener(this);
   	  ComboUtil.setValues(jComboBoxInferioreProvincia, ComboDataSource.getInstance().getProvince());
      // Reads the selection left by ComboUtil.setValues; the comune list is loaded for that
      // province's code.
      String codiceProvincia = ( (TipoProvincia)jComboBoxInferioreProvincia.getSelectedItem()).getCodice();
      ComboUtil.setValues(jComboBoxInferioreComune, ComboDataSource.getInstance().getComuni(codiceProvincia));
         
      jComboBoxInferioreComune.addActionListener(this);
      jComboBoxInferioreProvincia.addActionListener(this);
   }
   /**
    * Prints the header, then only one section: the superiore block when its radio is selected, and
    * the inferiore block in every other case, including no selection. Values are taken from the
    * widget text, trimmed, not from record, so the output reflects edits that have not been
    * confirmed.
    */
   public void plot(PdfBuilder pdfBuilder)
   {
   		pdfBuilder.startCommandBlock();
   		// y is read before and y2 after the left header label. Their difference is handed to
   		// moveYPen so the title written next is placed relative to the height where the header
   		// started.
   		float y = pdfBuilder.getYPen();
   		String quadroStr = "Quadro B";
   		pdfBuilder.writeLeftLabel(quadroStr.toUpperCase(), 12);
   		pdfBuilder.moveXPen(50f);
   		float y2 = pdfBuilder.getYPen();
   		float valoreY =  y - y2;
   		pdfBuilder.moveYPen(valoreY);
   		pdfBuilder.writeRightLabel((this.getTitle().toUpperCase()),12);
   		pdfBuilder.writeLeftLabel("", 20);
   		// Returns the x pen to 10 after the header's moveXPen(50f) shift.
   		pdfBuilder.setXPen(10f);

   //DISTRIBUTORE COLLEGATO CON SERBATOIO/I AVENTE CAPACITA' SUPERIORE A 10MC     		
   		if(jRadioButtonSuperiore.isSelected() == true)
   		{
           pdfBuilder.writeLeftLabel("Distributore collegato con serbatoio/i avente capacità superiore a 10 mc:", 11);
           pdfBuilder.writeLeftLabel("", 6);
           pdfBuilder.writeLeftLabel("Codice ditta: "+jTextFieldSuperioreCodiceDitta.getText().trim(), 10);
           pdfBuilder.writeLeftLabel("Fatture di acquisto del gasolio:"+"  numero fatture"+"   "+
           							jTextFieldSuperioreNumeroFatture.getText().trim()+"   "+"totale litri fatturati"+
           							"   "+jTextFieldSuperioreTotaleLitri.getText().trim()+"   "+"totale importo"
           										+"   "+jTextFieldSuperioreTotaleImporto.getText().trim(),10);
           pdfBuilder.setXPen(10f);
           // Prints SI only when the Si radio is selected; No or no selection gives NO.
           String conferma = "NO";
           if(jRadioButtonSuperioreGasolioUtilizzatoSi.isSelected())
           		conferma = "SI";
           pdfBuilder.writeLeftLabel("Gasolio utilizzato per il rifornimento dei soli autoveicoli presenti nel QUADRO A : "+conferma , 11);
           pdfBuilder.writeLeftLabel("", 25);
           
   		}
//DISTRIBUTORE COLLEGATO CON SERBATOIO/I AVENTE CAPACITA' INFERIORE O PARI A 10MC
   		else
   		{
  			pdfBuilder.writeLeftLabel("Distributore collegato con serbatoio/i avente capacità inferiore o pari a 10 mc:", 10);
  			pdfBuilder.writeLeftLabel("", 6);
            // The location line prints only comune and address; the selected province is not
            // written.
            pdfBuilder.writeLeftLabel("Ubicazione impianto :"+
            		"  comune "+
          		jComboBoxInferioreComune.getSelectedItem().toString().trim()+
          		"          indirizzo "+
          		jTextFieldInferioreIndirizzo.getText().trim(), 10);
            pdfBuilder.writeLeftLabel("Capacità di stoccaggio serbatoio/i mc : "+
            		jTextFieldInferioreCapacitaSerbatoio.getText().trim(),10);
            pdfBuilder.writeLeftLabel("Fatture di acquisto del gasolio:"+"  numero fatture"+"   "+
       							jTextFieldInferioreNumeroFatture.getText().trim()+"   "+"totale litri fatturati"+
       							"   "+jTextFieldInferioreTotaleLitri.getText().trim()+"   "+"totale importo"+
       									"   "+jTextFieldInferioreTotaleImporto.getText().trim(),10); 
            pdfBuilder.setXPen(10f);
            // Same SI/NO rule as the superiore block, applied to the inferiore radios.
            String conferma = "NO";
            if(jRadioButtonInferioreGasolioUtilizzatoSi.isSelected())
            	conferma = "SI";
            pdfBuilder.writeLeftLabel("Gasolio utilizzato per il rifornimento dei soli autoveicoli presenti nel QUADRO A : "+conferma , 11); 
   		}
   		// Closes the block opened by startCommandBlock; the following 50f move adds spacing after
   		// it.
   		pdfBuilder.endCommandBlock();
   		pdfBuilder.moveYPen(50f);
   }
   /**
    * Dispatches on the event source. Any exception from a handler is printed and shown in an error
    * dialog, so a failing step leaves the dialog open instead of propagating into Swing.
    * Registered sources with no branch here, the Si/No radios and the comune combo, fall through
    * and do nothing.
    */
   public void actionPerformed(ActionEvent event)
   {
   		try
		{
			if (event.getSource() == jButtonChiudi)
			{
				doClose();
			}
			else if (event.getSource() == jButtonConfirm)
			{
				doConfirm();
			}
			else if (event.getSource() == jButtonElimina)
			{
				doDelete();
			}
			else if (event.getSource() == jRadioButtonSuperiore)
			{
				// Switching section wipes both blocks before enabling the chosen one. For example,
				// clicking the inferiore radio after filling the superiore fields empties them,
				// and the inferiore block starts blank.
				clearInferiore();
				clearSuperiore();
				setSuperiore();
			}
      else if (event.getSource() == jRadioButtonInferiore)
      {
        clearInferiore();
        clearSuperiore();
        setInferiore();
     }
     else if (event.getSource() == jComboBoxInferioreProvincia)
     {
        // Reloads the comune list for the province just chosen.
        updateComboValues();
     }
		}
		catch (Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Errore durante l'operazione richiesta: \n" + e.getMessage(), "Errore", JOptionPane.ERROR_MESSAGE);			
		}		
   }
   
   public void valueChanged(ListSelectionEvent event)
   {
   }
   
   /**
    * Empty; the dialog never adds itself as a focus listener to any component it builds.
    */
   public void focusGained(FocusEvent event)
   {
   }
   public void focusLost(FocusEvent event)
   {
   }
   /**
    * Removes this section from the prospect by storing an empty list under all its record types,
    * with no confirmation, then hides the dialog; the widgets and record keep their values.
    */
   private void doDelete()
   {
   	  prospettoConsumo.setListaQuadro(new LinkedList(), quadro.getTipiRecord());
	  setVisible(false);
   	   
   }
   /**
    * Runs only when validation passes: it rebuilds record from the widgets, stores it as the sole
    * entry for this section and hides the dialog. On failure validaCampi has already shown a
    * warning, and the dialog stays open with the edits intact.
    */
   private void doConfirm()
   {
   		if (validaCampi())
		{
			List listaQuadro = new LinkedList();
			loadModelFromUI();
			listaQuadro.add(record);
			prospettoConsumo.setListaQuadro(listaQuadro, quadro.getTipiRecord());
			setVisible(false);

		}      	   
   }
   /**
    * Checks only the section named by prospettoTipo; the other block's fields are ignored, and
    * province and comune are never checked. Each branch shows at most one warning per call. The
    * codice ditta format check runs only when all required superiore fields are present, so the
    * user never gets two dialogs in one pass.
    */
   private boolean validaCampi()
   {
   		// Controllo i campi obbligatori
   		boolean isOk = true;
   		if(prospettoTipo.equals("inferiore"))
   		{
   			if (StringUtil.nullify(jTextFieldInferioreIndirizzo.getText()) == null
				|| StringUtil.nullify(jTextFieldInferioreCapacitaSerbatoio.getText()) == null
				|| StringUtil.nullify(jTextFieldInferioreNumeroFatture.getText()) == null
				|| StringUtil.nullify(jTextFieldInferioreTotaleImporto.getText()) == null
				|| StringUtil.nullifyZero(jTextFieldInferioreTotaleLitri.getText()) == null)
			{
					JOptionPane.showMessageDialog(this, "Non sono stati inseriti tutti i campi obbligatori.", "Attenzione", JOptionPane.WARNING_MESSAGE);				
					isOk = false;
			}
   		}
   		if(prospettoTipo.equals("superiore"))
   		{
   			if (StringUtil.nullify(jTextFieldSuperioreNumeroFatture.getText()) == null
				|| StringUtil.nullifyZero(jTextFieldSuperioreTotaleLitri.getText()) == null
				|| StringUtil.nullify(jTextFieldSuperioreCodiceDitta.getText()) == null
				|| StringUtil.nullify(jTextFieldSuperioreTotaleImporto.getText()) == null)
			{
				JOptionPane.showMessageDialog(this, "Non sono stati inseriti tutti i campi obbligatori.", "Attenzione", JOptionPane.WARNING_MESSAGE);				
				isOk = false;
			}
			// The format check goes through Validator.isCodiceDittaForCarbonTax on the raw text,
			// untrimmed.
			if (isOk && !Validator.isCodiceDittaForCarbonTax(jTextFieldSuperioreCodiceDitta.getText()))
			{
				JOptionPane.showMessageDialog(this, "Codice Ditta errato.", "Attenzione", JOptionPane.WARNING_MESSAGE);				
				isOk = false;
			}
     	}
   		return isOk;
   }
   /**
    * validateExitText returns NO_OPTION when no change is flagged, so the dialog simply hides.
    * When the user is asked, Yes (same value, 0, as OK_OPTION) runs doConfirm, which still keeps
    * the dialog open if validation fails. No hides without saving, and Cancel (2) or closing the
    * prompt (-1) matches neither branch, so the dialog stays open.
    */
   private void doClose()
   {
   		int val = validateExitText();
		if (val == JOptionPane.OK_OPTION)
		{
			doConfirm();
		}
		else if(val == JOptionPane.NO_OPTION)
		{
			setVisible(false);
		}      	   
   }
   private int validateExitText()
   {
   		int retvalue = JOptionPane.NO_OPTION;
		if (flagModifica)
		{
			retvalue = JOptionPane.showConfirmDialog(this, "Le modifiche effettuate verranno perse. Vuoi salvare le modifiche?", "", JOptionPane.YES_NO_CANCEL_OPTION);
		}
   		return retvalue;
   }
   	/**
   	 * Builds a brand-new record rather than editing the loaded one, so the unselected section
   	 * keeps whatever getNewObject sets. Each numeric field that fails to parse, including an empty
   	 * one, is stored as zero. For example, new BigInteger("") throws NumberFormatException, which
   	 * is caught and gives 0.
   	 */
   	private void loadModelFromUI()
	{
		record = AutotrasportatoriQuadroB.getNewObject(prospettoConsumo);
		record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
		if(jRadioButtonSuperiore.isSelected())
		{
			// The codice ditta is stored exactly as typed, without trimming.
			record.setSuperioreCodiceDitta(jTextFieldSuperioreCodiceDitta.getText());
			try
			{
				record.setSuperioreNumeroFatture(new BigInteger(jTextFieldSuperioreNumeroFatture.getText()));
			}
			catch(NumberFormatException e)
			{
				record.setSuperioreNumeroFatture(BigInteger.valueOf(0));
			}
			try
			{
				record.setSuperioreTotaleImporto(new BigDecimal(jTextFieldSuperioreTotaleImporto.getText()));
			}
			catch(NumberFormatException e)
			{
				record.setSuperioreTotaleImporto(BigDecimal.valueOf(0));
			}
			try
			{
				record.setSuperioreTotaleLitri(new BigInteger(jTextFieldSuperioreTotaleLitri.getText()));
			}
			catch(NumberFormatException e)
			{
				record.setSuperioreTotaleLitri(BigInteger.valueOf(0));
			}
			// True only when Si is selected; No or no selection stores false.
			record.setSuperioreGasolioUtilizzatoRifornimAutovQuadroA(jRadioButtonSuperioreGasolioUtilizzatoSi.isSelected());
		}
		else
		{
			record.setInferioreIndirizzoUbicazioneImpianto(jTextFieldInferioreIndirizzo.getText());
			try
			{
				// Parsed with new BigDecimal, which also accepts integer text: "8" gives 8 with
				// scale 0.
				record.setInferioreCapacitaStoccaggioSerbatoio(new BigDecimal(jTextFieldInferioreCapacitaSerbatoio.getText()));
			}
			catch(NumberFormatException e)
			{
				record.setInferioreCapacitaStoccaggioSerbatoio(BigDecimal.valueOf(0));
			}
			try
			{
				record.setInferioreNumeroFatture(new BigInteger(jTextFieldInferioreNumeroFatture.getText()));
			}
			catch(NumberFormatException e)
			{
				record.setInferioreNumeroFatture(BigInteger.valueOf(0));
			}
			try
			{
				record.setInferioreTotaleImporto(new BigDecimal(jTextFieldInferioreTotaleImporto.getText()));
			}
			catch(NumberFormatException e)
			{
				record.setInferioreTotaleImporto(BigDecimal.valueOf(0));
			}
			try
			{
				record.setInferioreTotaleLitri(new BigInteger(jTextFieldInferioreTotaleLitri.getText()));
			}
			catch(NumberFormatException e)
			{
				record.setInferioreTotaleLitri(BigInteger.valueOf(0));
			}
			record.setInferioreGasolioUtilizzatoRifornimAutovQuadroA(jRadioButtonInferioreGasolioUtilizzatoSi.isSelected());	
			// The comune is saved by description and the provincia by code.
			// updateComboValues(record) looks them up the same way, so both must keep this form
			// for a saved record to reload into the combos.
			AbstractTipo tipo = (AbstractTipo)jComboBoxInferioreComune.getSelectedItem();
			record.setInferioreComuneUbicazioneImpianto(tipo.getDescrizione());
			tipo = (AbstractTipo)jComboBoxInferioreProvincia.getSelectedItem();
			record.setInferioreProvinciaUbicazioneImpianto(tipo.getCodice());
		}

						
	}

	/**
	 * Shows one section, chosen by record.isSuperiore(). Field texts are set first; then
	 * setSuperiore() or setInferiore() enables that section and clears the other. The clear resets
	 * the other section's Si/No radios to Si, whatever the record held for them.
	 */
	private void loadUIFromModel(AutotrasportatoriQuadroB record)
	{
		if (record.isSuperiore())
		{
			jTextFieldSuperioreCodiceDitta.setText(record.getSuperioreCodiceDitta());
			// Zero counts and totals are left blank instead of showing "0". BigDecimal.equals also
			// compares scale, so an importo of 0.00 does not equal BigDecimal.valueOf(0) and is
			// shown as "0.00".
			if(!record.getSuperioreNumeroFatture().equals(BigInteger.valueOf(0)))
				jTextFieldSuperioreNumeroFatture.setText(record.getSuperioreNumeroFatture().toString());
			if(!record.getSuperioreTotaleImporto().equals(BigDecimal.valueOf(0)))
				jTextFieldSuperioreTotaleImporto.setText(record.getSuperioreTotaleImporto().toString());
			if(!record.getSuperioreTotaleLitri().equals(BigInteger.valueOf(0)))
				jTextFieldSuperioreTotaleLitri.setText(record.getSuperioreTotaleLitri().toString());
			jRadioButtonSuperioreGasolioUtilizzatoSi.setSelected(record.isSuperioreGasolioUtilizzatoRifornimAutovQuadroA());
			jRadioButtonSuperioreGasolioUtilizzatoNo.setSelected(!(record.isSuperioreGasolioUtilizzatoRifornimAutovQuadroA()));
			jRadioButtonInferioreGasolioUtilizzatoSi.setSelected(record.isInferioreGasolioUtilizzatoRifornimAutovQuadroA());
			jRadioButtonInferioreGasolioUtilizzatoNo.setSelected(!(record.isInferioreGasolioUtilizzatoRifornimAutovQuadroA()));
			// Refills the combos with the default lists; setSuperiore, called next, clears the
			// inferiore block and sets both combo selections to -1.
			initComboValues();
			setSuperiore();
		}
		else
		{
			// Inferiore values are shown with toString even when zero, unlike the superiore
			// branch.
			jTextFieldInferioreCapacitaSerbatoio.setText(record.getInferioreCapacitaStoccaggioSerbatoio().toString());
			jTextFieldInferioreIndirizzo.setText(record.getInferioreIndirizzoUbicazioneImpianto());
			jTextFieldInferioreNumeroFatture.setText(record.getInferioreNumeroFatture().toString());
			jTextFieldInferioreTotaleImporto.setText(record.getInferioreTotaleImporto().toString());
			jTextFieldInferioreTotaleLitri.setText(record.getInferioreTotaleLitri().toString());
			jRadioButtonSuperioreGasolioUtilizzatoSi.setSelected(record.isSuperioreGasolioUtilizzatoRifornimAutovQuadroA());
			jRadioButtonSuperioreGasolioUtilizzatoNo.setSelected(!(record.isSuperioreGasolioUtilizzatoRifornimAutovQuadroA()));
			jRadioButtonInferioreGasolioUtilizzatoSi.setSelected(record.isInferioreGasolioUtilizzatoRifornimAutovQuadroA());
			jRadioButtonInferioreGasolioUtilizzatoNo.setSelected(!(record.isInferioreGasolioUtilizzatoRifornimAutovQuadroA()));
			// Restores both combo lists and selections from the record's stored province code and
			// comune description.
			updateComboValues(record);
			setInferiore();
		}
	}
	/**
	 * Rebuilds both lists with listeners detached, so the selections made here do not reach the
	 * province handler, which would reload the comune list under the selection being restored.
	 */
	private void updateComboValues(AutotrasportatoriQuadroB record)
	{
	   String provincia = record.getInferioreProvinciaUbicazioneImpianto();
	   String comune = record.getInferioreComuneUbicazioneImpianto();
	   jComboBoxInferioreComune.removeActionListener(this);
	   jComboBoxInferioreProvincia.removeActionListener(this);
	   ComboUtil.setValues(jComboBoxInferioreProvincia, ComboDataSource.getInstance().getProvince());
	   jComboBoxInferioreProvincia.setSelectedItem(ComboDataSource.getInstance().getProvincia(provincia));
	      ComboUtil.setValues(jComboBoxInferioreComune, ComboDataSource.getInstance().getComuni(provincia));
	      jComboBoxInferioreComune.setSelectedItem(ComboDataSource.getInstance().getComunePerDescrizione(provincia, comune));
	      jComboBoxInferioreComune.addActionListener(this);
	      jComboBoxInferioreProvincia.addActionListener(this);
	}
	/**
	 * Reloads comuni only while some province is selected; once clearInferiore has set the index
	 * to -1, this does nothing.
	 */
	private void updateComboValues(String provincia)
	{
	   if (jComboBoxInferioreProvincia.getSelectedIndex() != -1)
	   {
	      ComboUtil.setValues(jComboBoxInferioreComune, ComboDataSource.getInstance().getComuni(provincia));
	   }
	}

	/**
	 * The selection can be null, for example right after clearInferiore sets index -1 while this
	 * dialog is listening. The first item's code is then passed on, but the overload's index check
	 * still skips the reload in that case.
	 */
	private void updateComboValues()
	{
	   AbstractTipo tipo = (AbstractTipo)jComboBoxInferioreProvincia.getSelectedItem();
	   if (tipo == null)
	   {
	      tipo = (AbstractTipo)jComboBoxInferioreProvincia.getItemAt(0);
	   }
	   updateComboValues(tipo.getCodice());
	}

   
   /**
    * Activates the superiore block: it selects and enables that block, disables the inferiore one,
    * wipes its values and records the choice in prospettoTipo. The true call comes first because
    * setSelected(false) on the group's selected radio is ignored; selecting the other radio is
    * what moves the selection.
    */
   private void setSuperiore()
   {
      setSuperiore(true);
      setInferiore(false);

      clearInferiore();
      this.prospettoTipo = "superiore";
	}
	/**
	 * Mirror of setSuperiore(): the inferiore radio is selected before setSuperiore(false) for the
	 * same ButtonGroup reason, and the superiore values are wiped.
	 */
	private void setInferiore()
	{
   	  setInferiore(true);
   	  setSuperiore(false);
   	  clearSuperiore();
   	  this.prospettoTipo = "inferiore";
   	}
   /**
    * Only selects the section radio and toggles the enabled state of its inputs. It leaves field
    * values alone, so disabled fields keep their text unless a clear method runs.
    */
   private void setSuperiore(boolean bool){
     
   	  this.jRadioButtonSuperiore.setSelected(bool);
   	  this.jTextFieldSuperioreCodiceDitta.setEnabled(bool);
      this.jTextFieldSuperioreNumeroFatture.setEnabled(bool);
      this.jTextFieldSuperioreTotaleImporto.setEnabled(bool);
      this.jTextFieldSuperioreTotaleLitri.setEnabled(bool);
      this.jRadioButtonSuperioreGasolioUtilizzatoSi.setEnabled(bool);
      this.jRadioButtonSuperioreGasolioUtilizzatoNo.setEnabled(bool);
   }
   /**
    * 
    *Svuota i campi relativi alla sezione Superiore
    *
    */
   private void clearSuperiore()
   {
      this.jTextFieldSuperioreCodiceDitta.setText("");
      this.jTextFieldSuperioreNumeroFatture.setText("");
      this.jTextFieldSuperioreTotaleImporto.setText("");
      this.jTextFieldSuperioreTotaleLitri.setText("");
      // Resets the answer to Si, the same default the inferiore block gets in clearInferiore.
      this.jRadioButtonSuperioreGasolioUtilizzatoSi.setSelected(true);
      this.jRadioButtonSuperioreGasolioUtilizzatoNo.setSelected(false);
   }
   /**
    * Unlike the superiore block, this also enables or disables the province and comune combos.
    */
   private void setInferiore(boolean bool)
   {
     
      this.jRadioButtonInferiore.setSelected(bool);
	  this.jTextFieldInferioreCapacitaSerbatoio.setEnabled(bool);
	  this.jTextFieldInferioreIndirizzo.setEnabled(bool);
	  this.jTextFieldInferioreNumeroFatture.setEnabled(bool);
	  this.jTextFieldInferioreTotaleImporto.setEnabled(bool);
	  this.jTextFieldInferioreTotaleLitri.setEnabled(bool);
	  this.jRadioButtonInferioreGasolioUtilizzatoSi.setEnabled(bool);
	  this.jRadioButtonInferioreGasolioUtilizzatoNo.setEnabled(bool);
      this.jComboBoxInferioreComune.setEnabled(bool);
      this.jComboBoxInferioreProvincia.setEnabled(bool);
   }
   /**
    * 
    *Svuota i campi relativi alla sezione Inferiore
    *
    */
   private void clearInferiore()
   {
      this.jTextFieldInferioreCapacitaSerbatoio.setText("");
      this.jTextFieldInferioreIndirizzo.setText("");
      this.jTextFieldInferioreNumeroFatture.setText("");
      this.jTextFieldInferioreTotaleImporto.setText("");
      this.jTextFieldInferioreTotaleLitri.setText("");
      this.jRadioButtonInferioreGasolioUtilizzatoSi.setSelected(true);
      this.jRadioButtonInferioreGasolioUtilizzatoNo.setSelected(false);
      // Index -1 leaves both combos without a selection. With this dialog attached as listener,
      // the province change reaches actionPerformed and then updateComboValues, which handles the
      // null selection.
      this.jComboBoxInferioreProvincia.setSelectedIndex(-1);
      this.jComboBoxInferioreComune.setSelectedIndex(-1);
   }
   	/**
   	 * Creates the content pane once and adds the title panel, the distributor panel and the three
   	 * buttons. The getters called here build every field, so after the first call no component
   	 * field is null.
   	 */
   	private javax.swing.JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.setLayout(FullScreenLayoutManager.getInstance());
	      	jContentPane.add(getJPanel(),null);
	      	jContentPane.add(getJPanel1(),null);
	        jContentPane.add(getJButtonConfirm(), null);
	        jContentPane.add(getJButtonChiudi(), null);
	        jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}

   /**
    * This method initializes jPanel	
    * 	
    * @return javax.swing.JPanel	
    */
   private JPanel getJPanel()
   {
      if (jPanel == null)
      {
         jPanel = new JPanel();
         jPanel.setLayout(null);
         jPanel.setLayout(FullScreenLayoutManager.getInstance());
         jPanel.add(getJLabel(), null);
         // Title panel across the top of the dialog, above the distributor panel that starts at y
         // 88.
         jPanel.setBounds(12, 10, 766, 68);
         jPanel.setBorder(BorderFactory.createTitledBorder(null, "Quadro B",
         TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
         null, null));
      }
      return jPanel;
   }



   /**
    * This method initializes jLabel	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabel()
   {
      if (jLabel == null)
      {
         jLabel = new JLabel();
         jLabel.setBounds(86, 26, 641, 22);
         jLabel.setText("Esercente con distributore privato di carburante");
      }
      return jLabel;
   }

   /**
    * This method initializes jPanel1	
    * 	
    * @return javax.swing.JPanel	
    */
   private JPanel getJPanel1()
   {
      if (jPanel1 == null)
      {
         // Holds both sections: superiore rows sit between y 30 and 105, inferiore rows between y
         // 195 and 340, and each matching pair of widgets shares the same x position and width.
         jPanel1 = new JPanel();
         jPanel1.setLayout(null);
         jPanel1.setLayout(FullScreenLayoutManager.getInstance());
         jPanel1.add(getJLabel1(), null);
         jPanel1.add(getJLabel2(), null);
         jPanel1.add(getJLabel3(), null);
         jPanel1.add(getJLabelSuperiore1(), null);
         jPanel1.add(getJLabelSuperiore2(), null);
         jPanel1.add(getJLabelSuperiore3(), null);
         jPanel1.add(getJLabelSuperiore4(), null);
         jPanel1.add(getJLabelSuperiore5(), null);
         jPanel1.add(getJLabelInferiore1(), null);
         jPanel1.add(getJLabelInferiore2(), null);
         jPanel1.add(getJLabelInferiore3(), null);
         jPanel1.add(getJLabelInferiore4(), null);
         jPanel1.add(getJLabelInferiore5(), null);
         jPanel1.add(getJLabel11(), null);
         jPanel1.add(getJLabel12(), null);
         jPanel1.add(getJLabel13(), null);
         jPanel1.add(getJLabel14(), null);
         jPanel1.add(getJLabel15(), null);
         jPanel1.add(getJLabel16(), null);
         jPanel1.add(getJRadioButtonSuperiore(), null);
         jPanel1.add(getJRadioButtonInferiore(), null);
         jPanel1.add(getJTextFieldSuperioreCodiceDitta(), null);
         jPanel1.add(getJTextFieldSuperioreNumeroFatture(), null);
         jPanel1.add(getJTextFieldInferioreNumeroFatture(), null);
         jPanel1.add(getJTextFieldSuperioreTotaleLitri(), null);
         jPanel1.add(getJTextFieldInferioreTotaleLitri(), null);
         jPanel1.add(getJTextFieldSuperioreTotaleImporto(), null);
         jPanel1.add(getJTextFieldInferioreTotaleImporto(), null);
         jPanel1.add(getJRadioButtonSuperioreGasolioUtilizzatoSi(), null);
         jPanel1.add(getJRadioButtonInferioreGasolioUtilizzatoSi(), null);
         jPanel1.add(getJRadioButtonSuperioreGasolioUtilizzatoNo(), null);
         jPanel1.add(getJRadioButtonInferioreGasolioUtilizzatoNo(), null);
         jPanel1.add(getJComboBoxInferioreProvincia(), null);
         jPanel1.add(getJComboBoxInferioreComune(), null);
         jPanel1.add(getJTextFieldInferioreIndirizzo(), null);
	      jPanel1.add(getJTextFieldInferioreCapacitaSerbatoio(), null);

         jPanel1.setBounds(12, 88, 766, 386);
         jPanel1.setBorder(BorderFactory.createTitledBorder(
            null,
            "Distributore",TitledBorder.DEFAULT_JUSTIFICATION,
            TitledBorder.DEFAULT_POSITION, null, null));
      }
      return jPanel1;
   }

   /**
    * This method initializes jLabel1	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabel1()
   {
      if (jLabel1 == null)
      {
         jLabel1 = new JLabel();
         // Header of the superiore section; its radio jRadioButtonSuperiore sits at the same
         // height, x 415.
         jLabel1.setBounds(15, 30, 400, 22);
         jLabel1.setText("Collegato con serbatoio/i avente capacità superiore a 10 mc :");
      }
      return jLabel1;
   }

   /**
    * This method initializes jLabel2	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabel2()
   {
      if (jLabel2 == null)
      {
         jLabel2 = new JLabel();
         // Header of the inferiore section, aligned with jRadioButtonInferiore at y 195.
         jLabel2.setBounds(15, 195, 400, 22);
         jLabel2.setText("Collegato con serbatoio/i avente capacità inferiore o pari a 10 mc :");
      }
      return jLabel2;
   }

   /**
    * This method initializes jLabel3	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabel3()
   {
      if (jLabel3 == null)
      {
         jLabel3 = new JLabel();
         jLabel3.setBounds(25, 55, 235, 20);
         jLabel3.setText("Codice ditta:");
         jLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
      }
      return jLabel3;
   }

   /**
    * This method initializes jLabelSuperiore1	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabelSuperiore1()
   {
      if (jLabelSuperiore1 == null)
      {
         jLabelSuperiore1 = new JLabel();
         jLabelSuperiore1.setBounds(25, 80, 175, 20);
         jLabelSuperiore1.setText("Fatture di Acquisto del Gasolio");
         jLabelSuperiore1.setFont(new Font("Dialog", Font.PLAIN, 12));
      }
      return jLabelSuperiore1;
   }

   /**
    * This method initializes jLabelInferiore1	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabelInferiore1()
   {
      if (jLabelInferiore1 == null)
      {
         jLabelInferiore1 = new JLabel();
         jLabelInferiore1.setBounds(25, 315, 175, 20);
         jLabelInferiore1.setText("Fatture di Acquisto del Gasolio");
         jLabelInferiore1.setFont(new Font("Dialog", Font.PLAIN, 12));
      }
      return jLabelInferiore1;
   }

   /**
    * This method initializes jLabelSuperiore2	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabelSuperiore2()
   {
      if (jLabelSuperiore2 == null)
      {
         jLabelSuperiore2 = new JLabel();
         jLabelSuperiore2.setBounds(205, 80, 96, 20);
         jLabelSuperiore2.setText("Numero Fatture :");
      }
      return jLabelSuperiore2;
   }

   /**
    * This method initializes jLabelInferiore2	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabelInferiore2()
   {
      if (jLabelInferiore2 == null)
      {
         jLabelInferiore2 = new JLabel();
         jLabelInferiore2.setBounds(205, 315, 96, 20);
         jLabelInferiore2.setText("Numero Fatture :");
      }
      return jLabelInferiore2;
   }

   /**
    * This method initializes jTextFieldSuperioreCodiceDitta	
    * 	
    * @return javax.swing.JTextField	
    */
   private JTextField getJTextFieldSuperioreCodiceDitta()
   {
      if (jTextFieldSuperioreCodiceDitta == null)
      {
         jTextFieldSuperioreCodiceDitta = new JTextField();
         jTextFieldSuperioreCodiceDitta.setBounds(270, 55, 140, 20);
         // The document restricts what can be typed; validaCampi adds the Validator format check
         // on confirm.
         jTextFieldSuperioreCodiceDitta
         .setDocument(new StringDocument(9));
      }
      return jTextFieldSuperioreCodiceDitta;
   }

   /**
    * This method initializes jTextFieldSuperioreNumeroFatture	
    * 	
    * @return javax.swing.JTextField	
    */
   private JTextField getJTextFieldSuperioreNumeroFatture()
   {
      if (jTextFieldSuperioreNumeroFatture == null)
      {
         jTextFieldSuperioreNumeroFatture = new JTextField();
         jTextFieldSuperioreNumeroFatture.setBounds(302, 80, 45, 20);
         // Same document type and argument as the inferiore invoice count, so both sections accept
         // the same input.
         jTextFieldSuperioreNumeroFatture
         .setDocument(new BigIntegerDocument(4));
      }
      return jTextFieldSuperioreNumeroFatture;
   }

   /**
    * This method initializes jTextFieldInferioreNumeroFatture	
    * 	
    * @return javax.swing.JTextField	
    */
   private JTextField getJTextFieldInferioreNumeroFatture()
   {
      if (jTextFieldInferioreNumeroFatture == null)
      {
         jTextFieldInferioreNumeroFatture = new JTextField();
         jTextFieldInferioreNumeroFatture.setBounds(302, 315, 45, 20);
         jTextFieldInferioreNumeroFatture.setDocument(new BigIntegerDocument(4));
      }
      return jTextFieldInferioreNumeroFatture;
   }

   /**
    * This method initializes jLabelSuperiore3	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabelSuperiore3()
   {
      if (jLabelSuperiore3 == null)
      {
         jLabelSuperiore3 = new JLabel();
         jLabelSuperiore3.setBounds(355, 80, 86, 20);
         jLabelSuperiore3.setText("Totale litri fat. :");
      }
      return jLabelSuperiore3;
   }

   /**
    * This method initializes jLabelInferiore3	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabelInferiore3()
   {
      if (jLabelInferiore3 == null)
      {
         jLabelInferiore3 = new JLabel();
         jLabelInferiore3.setBounds(355, 315, 86, 20);
         jLabelInferiore3.setText("Totale litri fat. :");
      }
      return jLabelInferiore3;
   }

   /**
    * This method initializes jTextFieldSuperioreTotaleLitri	
    * 	
    * @return javax.swing.JTextField	
    */
   private JTextField getJTextFieldSuperioreTotaleLitri()
   {
      if (jTextFieldSuperioreTotaleLitri == null)
      {
         jTextFieldSuperioreTotaleLitri = new JTextField();
         jTextFieldSuperioreTotaleLitri.setBounds(445, 80, 110, 20);
         // Both litre fields use BigIntegerDocument(12) and are parsed with new BigInteger in
         // loadModelFromUI.
         jTextFieldSuperioreTotaleLitri.setDocument(new BigIntegerDocument(12));
      }
      return jTextFieldSuperioreTotaleLitri;
   }

   /**
    * This method initializes jTextFieldInferioreTotaleLitri	
    * 	
    * @return javax.swing.JTextField	
    */
   private JTextField getJTextFieldInferioreTotaleLitri()
   {
      if (jTextFieldInferioreTotaleLitri == null)
      {
         jTextFieldInferioreTotaleLitri = new JTextField();
         jTextFieldInferioreTotaleLitri.setBounds(445, 315, 110, 20);
         jTextFieldInferioreTotaleLitri.setDocument(new BigIntegerDocument(12));
      }
      return jTextFieldInferioreTotaleLitri;
   }

   /**
    * This method initializes jLabelSuperiore4	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabelSuperiore4()
   {
      if (jLabelSuperiore4 == null)
      {
         jLabelSuperiore4 = new JLabel();
         jLabelSuperiore4.setBounds(565, 80, 75, 20);
         jLabelSuperiore4.setText("Tot. Importo");
      }
      return jLabelSuperiore4;
   }

   /**
    * This method initializes jLabelInferiore4	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabelInferiore4()
   {
      if (jLabelInferiore4 == null)
      {
         jLabelInferiore4 = new JLabel();
         jLabelInferiore4.setBounds(565, 315, 75, 20);
         jLabelInferiore4.setText("Tot. Importo");
      }
      return jLabelInferiore4;
   }

   /**
    * This method initializes jTextFieldSuperioreTotaleImporto	
    * 	
    * @return javax.swing.JTextField	
    */
   private JTextField getJTextFieldSuperioreTotaleImporto()
   {
      if (jTextFieldSuperioreTotaleImporto == null)
      {
         jTextFieldSuperioreTotaleImporto = new JTextField();
         jTextFieldSuperioreTotaleImporto.setBounds(645, 80, 110, 20);
         // Both importo fields use BigDecimalDocument(12, 2) and are parsed with new BigDecimal in
         // loadModelFromUI.
         jTextFieldSuperioreTotaleImporto
         .setDocument(new BigDecimalDocument(12, 2));
      }
      return jTextFieldSuperioreTotaleImporto;
   }

   /**
    * This method initializes jTextFieldInferioreTotaleImporto	
    * 	
    * @return javax.swing.JTextField	
    */
   private JTextField getJTextFieldInferioreTotaleImporto()
   {
      if (jTextFieldInferioreTotaleImporto == null)
      {
         jTextFieldInferioreTotaleImporto = new JTextField();
         jTextFieldInferioreTotaleImporto.setBounds(645, 315, 110, 20);
         jTextFieldInferioreTotaleImporto.setDocument(new BigDecimalDocument(12,
         2));
      }
      return jTextFieldInferioreTotaleImporto;
   }

   /**
    * This method initializes jLabelSuperiore5	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabelSuperiore5()
   {
      if (jLabelSuperiore5 == null)
      {
         jLabelSuperiore5 = new JLabel();
         jLabelSuperiore5.setBounds(25, 105, 420, 20);
         jLabelSuperiore5
         .setText("Gasolio utilizzato per rifornimento dei soli autoveicoli presenti nel Quadro A :");
         jLabelSuperiore5.setFont(new Font("Dialog", Font.PLAIN, 12));
      }
      return jLabelSuperiore5;
   }

   /**
    * This method initializes jLabelInferiore5	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabelInferiore5()
   {
      if (jLabelInferiore5 == null)
      {
         jLabelInferiore5 = new JLabel();
         jLabelInferiore5.setBounds(25, 340, 420, 20);
         jLabelInferiore5
         .setText("Gasolio utilizzato per rifornimento dei soli autoveicoli presenti nel Quadro A :");
         jLabelInferiore5.setFont(new Font("Dialog", Font.PLAIN, 12));
      }
      return jLabelInferiore5;
   }

   /**
    * This method initializes jRadioButtonSuperioreGasolioUtilizzatoSi	
    * 	
    * @return javax.swing.JRadioButton	
    */
   private JRadioButton getJRadioButtonSuperioreGasolioUtilizzatoSi()
   {
      if (jRadioButtonSuperioreGasolioUtilizzatoSi == null)
      {
         jRadioButtonSuperioreGasolioUtilizzatoSi = new JRadioButton();
         jRadioButtonSuperioreGasolioUtilizzatoSi.setBounds(453, 105, 40, 20);
         jRadioButtonSuperioreGasolioUtilizzatoSi.setText("Si");
         buttonGroupSuperioreGasolioUtilizzato
         .add(jRadioButtonSuperioreGasolioUtilizzatoSi);
         // The Si/No radios report to actionPerformed, but no branch there handles them, so a
         // click changes only the selection.
         jRadioButtonSuperioreGasolioUtilizzatoSi.addActionListener(this);
      }
      return jRadioButtonSuperioreGasolioUtilizzatoSi;
   }

   /**
    * This method initializes jRadioButtonInferioreGasolioUtilizzatoSi	
    * 	
    * @return javax.swing.JRadioButton	
    */
   private JRadioButton getJRadioButtonInferioreGasolioUtilizzatoSi()
   {
      if (jRadioButtonInferioreGasolioUtilizzatoSi == null)
      {
         jRadioButtonInferioreGasolioUtilizzatoSi = new JRadioButton();
         jRadioButtonInferioreGasolioUtilizzatoSi.setBounds(453, 340, 40, 20);
         jRadioButtonInferioreGasolioUtilizzatoSi.setText("Si");
         buttonGroupInferioreGasolioUtilizzato
         .add(jRadioButtonInferioreGasolioUtilizzatoSi);
         jRadioButtonInferioreGasolioUtilizzatoSi.addActionListener(this);
      }
      return jRadioButtonInferioreGasolioUtilizzatoSi;
   }

   /**
    * This method initializes jRadioButtonSuperioreGasolioUtilizzatoNo	
    * 	
    * @return javax.swing.JRadioButton	
    */
   private JRadioButton getJRadioButtonSuperioreGasolioUtilizzatoNo()
   {
      if (jRadioButtonSuperioreGasolioUtilizzatoNo == null)
      {
         jRadioButtonSuperioreGasolioUtilizzatoNo = new JRadioButton();
         jRadioButtonSuperioreGasolioUtilizzatoNo.setBounds(508, 105, 40, 20);
         jRadioButtonSuperioreGasolioUtilizzatoNo.setText("No");
         buttonGroupSuperioreGasolioUtilizzato
         .add(jRadioButtonSuperioreGasolioUtilizzatoNo);
         jRadioButtonSuperioreGasolioUtilizzatoNo.addActionListener(this);
      }
      return jRadioButtonSuperioreGasolioUtilizzatoNo;
   }

   /**
    * This method initializes jRadioButtonInferioreGasolioUtilizzatoNo	
    * 	
    * @return javax.swing.JRadioButton	
    */
   private JRadioButton getJRadioButtonInferioreGasolioUtilizzatoNo()
   {
      if (jRadioButtonInferioreGasolioUtilizzatoNo == null)
      {
         jRadioButtonInferioreGasolioUtilizzatoNo = new JRadioButton();
         jRadioButtonInferioreGasolioUtilizzatoNo.setBounds(508, 340, 40, 20);
         jRadioButtonInferioreGasolioUtilizzatoNo.setText("No");
         buttonGroupInferioreGasolioUtilizzato
         .add(jRadioButtonInferioreGasolioUtilizzatoNo);
         jRadioButtonInferioreGasolioUtilizzatoNo.addActionListener(this);
      }
      return jRadioButtonInferioreGasolioUtilizzatoNo;
   }

   /**
    * This method initializes jLabel11	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabel11()
   {
      if (jLabel11 == null)
      {
         jLabel11 = new JLabel();
         jLabel11.setBounds(25, 220, 130, 20);
         jLabel11.setText("Ubicazione Impianto :");
         jLabel11.setFont(new Font("Dialog", Font.PLAIN, 12));
      }
      return jLabel11;
   }


   /**
    * This method initializes jComboBoxInferioreProvincia	
    * 	
    * @return javax.swing.JComboBox	
    */
   private JComboBox getJComboBoxInferioreProvincia()
   {
      if (jComboBoxInferioreProvincia == null)
      {
         jComboBoxInferioreProvincia = new JComboBox();
         // No listener is added here; initComboValues and updateComboValues(record) attach this
         // dialog after filling the list.
         jComboBoxInferioreProvincia.setBounds(235, 220, 220, 20);
      }
      return jComboBoxInferioreProvincia;
   }

   /**
    * This method initializes jLabel12	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabel12()
   {
      if (jLabel12 == null)
      {
         jLabel12 = new JLabel();
         jLabel12.setBounds(160, 220, 70, 20);
         jLabel12.setText("Provincia :");
      }
      return jLabel12;
   }

   /**
    * This method initializes jLabel13	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabel13()
   {
      if (jLabel13 == null)
      {
         jLabel13 = new JLabel();
         jLabel13.setBounds(465, 220, 65, 20);
         jLabel13.setText("Comune :");
      }
      return jLabel13;
   }

   /**
    * This method initializes jComboBoxInferioreComune	
    * 	
    * @return javax.swing.JComboBox	
    */
   private JComboBox getJComboBoxInferioreComune()
   {
      if (jComboBoxInferioreComune == null)
      {
         // Like the province combo it gets its listener later, yet actionPerformed has no branch
         // for it, so choosing a comune triggers nothing.
         jComboBoxInferioreComune = new JComboBox();
         jComboBoxInferioreComune.setBounds(535, 220, 220, 20);
      }
      return jComboBoxInferioreComune;
   }

   /**
    * This method initializes jLabel14	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabel14()
   {
      if (jLabel14 == null)
      {
         jLabel14 = new JLabel();
         jLabel14.setBounds(160, 245, 70, 20);
         jLabel14.setText("Indirizzo :");
      }
      return jLabel14;
   }

   /**
    * This method initializes jTextFieldInferioreIndirizzo	
    * 	
    * @return javax.swing.JTextField	
    */
   private JTextField getJTextFieldInferioreIndirizzo()
   {
      if (jTextFieldInferioreIndirizzo == null)
      {
         jTextFieldInferioreIndirizzo = new JTextField();
         jTextFieldInferioreIndirizzo.setBounds(235, 245, 520, 20);
         // Free-text address; validaCampi only requires it to be non-blank when the inferiore
         // section is active.
         jTextFieldInferioreIndirizzo.setDocument(new StringDocument(45));
      }
      return jTextFieldInferioreIndirizzo;
   }

   /**
    * This method initializes jLabel15	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabel15()
   {
      if (jLabel15 == null)
      {
         jLabel15 = new JLabel();
         jLabel15.setBounds(25, 290, 235, 20);
         jLabel15.setText("Capacità di stoccaggio serbatoio/i :");
         jLabel15.setFont(new Font("Dialog", Font.PLAIN, 12));
      }
      return jLabel15;
   }

   /**
    * This method initializes jLabel16	
    * 	
    * @return javax.swing.JLabel	
    */
   private JLabel getJLabel16()
   {
      if (jLabel16 == null)
      {
         jLabel16 = new JLabel();
         jLabel16.setBounds(230, 290, 30, 20);
         jLabel16.setText("mc :");
      }
      return jLabel16;
   }

   /**
    * This method initializes jTextFieldInferioreCapacitaSerbatoio	
    * 	
    * @return javax.swing.JTextField	
    */
   private JTextField getJTextFieldInferioreCapacitaSerbatoio()
   {
      if (jTextFieldInferioreCapacitaSerbatoio == null)
      {
         jTextFieldInferioreCapacitaSerbatoio = new JTextField();
         jTextFieldInferioreCapacitaSerbatoio.setBounds(270, 290, 140, 20);
         // Integer document; loadModelFromUI parses the text with new BigDecimal, which accepts
         // plain integer strings.
         jTextFieldInferioreCapacitaSerbatoio
         .setDocument(new BigIntegerDocument(4));
      }
      return jTextFieldInferioreCapacitaSerbatoio;
   }

   /**
    * This method initializes jRadioButtonSuperiore	
    * 	
    * @return javax.swing.JRadioButton	
    */
   private JRadioButton getJRadioButtonSuperiore()
   {
      if (jRadioButtonSuperiore == null)
      {
         jRadioButtonSuperiore = new JRadioButton();
         jRadioButtonSuperiore.setBounds(415, 30, 20, 20);
         // Both section radios share buttonGroupSelezioneInfSup and report to actionPerformed,
         // which clears both blocks and activates the one clicked.
         buttonGroupSelezioneInfSup.add(jRadioButtonSuperiore);
         jRadioButtonSuperiore.addActionListener(this);
      }
      return jRadioButtonSuperiore;
   }

   /**
    * This method initializes jRadioButtonInferiore	
    * 	
    * @return javax.swing.JRadioButton	
    */
   private JRadioButton getJRadioButtonInferiore()
   {
      if (jRadioButtonInferiore == null)
      {
         jRadioButtonInferiore = new JRadioButton();
         jRadioButtonInferiore.setBounds(415, 195, 20, 20);
         buttonGroupSelezioneInfSup.add(jRadioButtonInferiore);
         jRadioButtonInferiore.addActionListener(this);
      }
      return jRadioButtonInferiore;
   }
   /**
    * This method initializes jButtonConfirm	
    * 	
    * @return javax.swing.JButton	
    */
   private JButton getJButtonConfirm()
   {
      if (jButtonConfirm == null)
      {
         jButtonConfirm = new JButton();
         jButtonConfirm.setBounds(12, 485, 110, 35);
         jButtonConfirm.setText("Conferma");
         // A click runs doConfirm through actionPerformed.
         jButtonConfirm.addActionListener(this);
      }
      return jButtonConfirm;
   }   	
  

   /**
    * This method initializes jButtonChiudi	
    * 	
    * @return javax.swing.JButton	
    */
   private JButton getJButtonChiudi()
   {
      if (jButtonChiudi == null)
      {
         jButtonChiudi = new JButton();
         jButtonChiudi.setBounds(132, 485, 110, 35);
         jButtonChiudi.setText("Chiudi");
  		// A click runs doClose, which may ask whether to save before hiding.
  		jButtonChiudi.addActionListener(this);
      }
      return jButtonChiudi;
   }

   /**
    * This method initializes jButtonElimina	
    * 	
    * @return javax.swing.JButton	
    */
   private JButton getJButton()
   {
      // Builds the Elimina button despite the getter's name; a click runs doDelete with no
      // confirmation prompt.
      if (jButtonElimina == null)
      {
         jButtonElimina = new JButton();
         jButtonElimina.setBounds(668, 485, 110, 35);
         jButtonElimina.setText("Elimina");
  		jButtonElimina.addActionListener(this);
      }
      return jButtonElimina;
   }


	
}
