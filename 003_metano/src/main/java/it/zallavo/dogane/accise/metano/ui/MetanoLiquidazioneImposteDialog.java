/*
 * Edits, in a modal dialog, the rows of one quadro of a ProspettoConsumo that match the quadro's
 * selected province, capitolo, month and climatic band. prepareValues must run first: it stores
 * those parameters, builds a MetanoLiquidazioneImposteTM from the filtered list and, for quadro M,
 * fills the last two rows (progressivo 7 and 8) from the full list. Selecting a row loads it into
 * the edit fields and, on the closing rows, shows a computed total. The buttons reach insert,
 * child insert, update, delete, confirm or close through actionPerformed, and each change sets
 * flagModifica. doConfirm swaps the matching records in the prospetto's full list for the table's
 * records, and plot writes the header labels and the table to a PdfBuilder.
 */
package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.combo.TipoCapitolo;
import it.zallavo.dogane.accise.combo.TipoFasciaClimatica;
import it.zallavo.dogane.accise.combo.TipoMese;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.metano.model.MetanoLiquidazioneImposte;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Parametri;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.metano.ui.tablemodel.MetanoLiquidazioneImposteTM;
import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.pdf.DataFirmaPiePagina;
import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.pdf.PdfPrintable;
import it.zallavo.dogane.accise.ui.TableUtil;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;
import it.zallavo.dogane.accise.ui.quadri.dialog.LiquidazioneImposteDialog;
import it.zallavo.dogane.accise.ui.validation.BigDecimalDocument;
import it.zallavo.dogane.accise.ui.validation.SignedBigDecimalDocument;
import it.zallavo.dogane.accise.ui.validation.SignedBigIntegerDocument;
import it.zallavo.dogane.accise.util.StringUtil;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;

@SuppressWarnings({"unchecked","rawtypes"})
public class MetanoLiquidazioneImposteDialog extends LiquidazioneImposteDialog implements PdfPrintable
{
	// Prospetto being edited. prepareValues sets it, the total methods read its full list, and
	// doConfirm writes that list back.
	private ProspettoConsumo prospettoConsumo= null;
	// Quadro being edited. Its letter (I, M, O) picks the branches in most methods, and its tipi
	// record select the list inside the prospetto.
	private Quadro			 quadro			 = null;
	// This field and the next three are copied from the quadro's Parametri in prepareValues. They
	// form the key that decides which full-list records belong to this dialog, and any null one is
	// skipped or becomes an empty key.
	private TipoCapitolo     tipoCapitolo	 = null;
	private TipoProvincia	 tipoProvincia   = null;
	private TipoMese		 tipoMese		 = null;
	private TipoFasciaClimatica fasciaClimatica = null;
	private BigDecimal totale = new BigDecimal(0);
	
	// Set true after every successful insert, update, delete or rettifica/totale fill.
	// validateExitText asks whether to save only when it is true.
	private boolean flagModifica = false;

	public MetanoLiquidazioneImposteDialog(Frame owner, String description, String secondDescription)
	{
		// The third argument makes the dialog modal, so the caller blocks until doConfirm or
		// doClose hides it.
		super(owner, "Prospetto di liquidazione dell'accisa", true, description, secondDescription);
		initialize();
		
		// Swaps the plain documents for validating ones with the sizes given here, so the fields
		// accept only numbers of that shape. For quadro I, prepareValues gives the combo editor
		// the same aliquota document.
		this.getJTextFieldAliquota().setDocument    (new BigDecimalDocument      (1,7));
		this.getJTextFieldImpostaEuro().setDocument (new SignedBigDecimalDocument(12,2));
		this.getJTextFieldConsumi().setDocument     (new SignedBigIntegerDocument(13));
		
	}	
	public void prepareValues(Prospect prospect, GestoreQuadro gestore)
	{
		// These casts throw ClassCastException if the caller passes another kind of prospect or
		// gestore.
		this.prospettoConsumo = (ProspettoConsumo)prospect;
		this.quadro			  = (Quadro)		  gestore;
		String letteraQuadro = this.quadro.getLettera().trim();
		// The unfiltered list is kept for the quadro M search below, which looks for rettifica and
		// totale records that the parameter filter may leave out.
		List listaQuadroCompleta = this.prospettoConsumo.getListaQuadro(this.quadro.getTipiRecord());
		
		if( letteraQuadro.equals("I")  ) 
		{
			this.getJComboBoxAliquota().setVisible(true);
			this.getJTextFieldAliquota().setVisible(false);
			
			// The combo's editor is a separate text component, so it needs its own validating
			// document. Otherwise typed aliquote would skip the check.
			Component editor = this.getJComboBoxAliquota().getEditor().getEditorComponent();
			
			if( editor instanceof JTextField)
			{
				JTextField txtFld = (JTextField)editor;
				txtFld.setDocument(new BigDecimalDocument(1,7));
			}
		}
		else
			{
				this.getJComboBoxAliquota().setVisible(false);
				this.getJTextFieldAliquota().setVisible(true);
			}
			
		List lista= this.prospettoConsumo.getListaQuadro(this.quadro.getTipiRecord());
		Parametri parametriSelezionati = (Parametri)this.quadro.getParameter();
		this.tipoProvincia = parametriSelezionati.getProvincia();
		this.tipoCapitolo  = parametriSelezionati.getCapitolo();
		this.tipoMese	   = parametriSelezionati.getMese();
		this.fasciaClimatica = parametriSelezionati.getFasciaClimatica();
		// Keeps only the records that match the selected parameters. The table model is built from
		// this reduced list.
		lista = Quadro.getListaRecordParametrizzato(lista, parametriSelezionati,this.quadro);
		
		
		MetanoLiquidazioneImposteTM model = new MetanoLiquidazioneImposteTM(lista,this.quadro.getTipiRecord(),this.tipoCapitolo);
		this.getJTable().setModel(model);		
		// Resizes the table columns to fit the scroll pane once the new model is set.
		TableUtil.redimTable(this.getJTable(), this.getJScrollPane());
		
		if(this.tipoCapitolo!=null)
		{
      this.getJLabelCapitolo().setText(this.tipoCapitolo.getDescrizione());
		}
		if(this.tipoProvincia!=null)
		{
      this.getJLabel2().setText(new StringBuffer("Provincia di: ").append(this.tipoProvincia.getDescrizioneEstesa()).toString());
		}
		if((this.fasciaClimatica!=null)&&(this.fasciaClimatica.getCodice()!=null))
		{
      // When a fascia code exists, this replaces the label set just above so that it shows both
      // province and band.
      this.getJLabel2().setText(new StringBuffer("Provincia di: ").append(this.tipoProvincia.getDescrizioneEstesa()).
		  	                      append(" - Fascia climatica:").append(this.fasciaClimatica.getCodice()).toString());
		}
		if(letteraQuadro.equals("M"))
		{
			
			// In quadro M the second-to-last row is the rettifica and the last is the totale.
			// getRecord gives null for a row that has no record yet, and only those null rows are
			// filled from the full list.
			MetanoLiquidazioneImposte recordRettifica = model.getRecord(model.getRowCount()-2);
			Iterator iterator = listaQuadroCompleta.iterator();
			
			while(iterator.hasNext())
			{
				MetanoLiquidazioneImposte rProvv = (MetanoLiquidazioneImposte) iterator.next();
				if(recordRettifica==null)
				{
					// Matches on province and progressivo only. Example: a full-list record of the
					// same province with progressivo 7 and imposta 120.50 yields a new rettifica
					// record with imposta 120.50 and the dialog's capitolo, province and fascia.
					// Once recordRettifica is set, later matches are ignored.
					if(rProvv.getProvincia().equals(this.tipoProvincia.getCodice())&&rProvv.getProgressivoIdentificativo().intValue()==7)
					{
						recordRettifica= MetanoLiquidazioneImposte.getNewObject(this.prospettoConsumo);
						recordRettifica.setImpostaEuro(rProvv.getImpostaEuro());
						recordRettifica.setTipoRecord(BigInteger.valueOf(this.quadro.getTipiRecord()[0]));
						if(this.tipoCapitolo!=null)
						{
							recordRettifica.setCapitoliImputazioneImposta(new BigInteger(this.tipoCapitolo.getCapitolo())); 
						}
						if(this.tipoProvincia!=null)
						{
							recordRettifica.setProvincia(this.tipoProvincia.getCodice());   
						}
						if(this.fasciaClimatica!=null)
						{
							recordRettifica.setFasciaClimatica(this.fasciaClimatica.getCodice());
						}
						model.setRecord(model.getRowCount()-2,recordRettifica);						
						this.showHideFields(recordRettifica);
						this.getJTable().getSelectionModel().setSelectionInterval(model.getRowCount()-2,model.getRowCount()-2);
						this.flagModifica = true;
					}
				}
				// Read again on every pass, so after setRecord puts the first progressivo-8 match
				// in place, later matches are skipped.
				MetanoLiquidazioneImposte recordTotale = model.getRecord(model.getRowCount()-1);
				if(recordTotale==null)
				{
					if(rProvv.getProvincia().equals(this.tipoProvincia.getCodice())&&rProvv.getProgressivoIdentificativo().intValue()==8)
					{
						recordTotale= MetanoLiquidazioneImposte.getNewObject(this.prospettoConsumo);
						recordTotale.setImpostaEuro(rProvv.getImpostaEuro());	
						recordTotale.setTipoRecord(BigInteger.valueOf(this.quadro.getTipiRecord()[0]));
						if(this.tipoCapitolo!=null)
						{
							recordTotale.setCapitoliImputazioneImposta(new BigInteger(this.tipoCapitolo.getCapitolo())); 
						}
						if(this.tipoProvincia!=null)
						{
							recordTotale.setProvincia(this.tipoProvincia.getCodice());   
						}
						if(this.fasciaClimatica!=null)
						{
							recordTotale.setFasciaClimatica(this.fasciaClimatica.getCodice());
						}
						model.setRecord(model.getRowCount()-1,recordTotale);						
						this.showHideFields(recordTotale);
						this.getJTable().getSelectionModel().setSelectionInterval(model.getRowCount()-1,model.getRowCount()-1);
						this.flagModifica = true;
					}
				}
			}
		}
		
		// With -1, initAliquota only empties the combo and the aliquota field, so no proposal is
		// left over from an earlier opening.
		this.initAliquota(-1);
		this.getJComboBoxAliquota().setSelectedIndex(-1);
		this.getJLabelCampo1().setText("Consumi mc");
		this.getJLabelCampo2().setText("Aliq. Euro/mc");
	}
	/**
	*metodo per caricare la combobox con le dovute proposte di importi 
	*/
	private void initAliquota(int selectedRow)		
	{
		// Proposals are rebuilt on every selection change, and clearing first keeps them from
		// piling up.
		this.getJComboBoxAliquota().removeAllItems();
		BigDecimal aliquota = BigDecimal.valueOf(0);
		MetanoLiquidazioneImposteTM model = ((MetanoLiquidazioneImposteTM)this.jTable.getModel());
		if(selectedRow!=-1)
		{
			MetanoLiquidazioneImposte record = model.getRecord(selectedRow);

			// An empty row has no record, so its progressivo comes from the model's row layout. A
			// filled row uses the record's own progressivo.
			int progressivoIdentificativo= model.getProgressivoForRowIndex(selectedRow);
			if(record!=null)
			{
				progressivoIdentificativo = record.getProgressivoIdentificativo().intValue();
			}
			// Proposals exist only for quadro I. Capitolo 1412 offers one value for progressivo 1,
			// and capitolo 1421 offers one value for each progressivo from 4 to 12. Any other row
			// gets no proposal.
			if(this.quadro.getTipiRecord().equals(Quadro.QUADRO_I))
			{
				if(this.tipoCapitolo.getCodice().equals("1412"))
				{
				
					if(progressivoIdentificativo==1)
					{
				
						this.getJComboBoxAliquota().addItem("0.00291");
					}
				}
				else
				{
					if(this.tipoCapitolo.getCodice().equals("1421"))
					{
						if( progressivoIdentificativo == 4)
						{
							this.getJComboBoxAliquota().addItem("0.012498");	//aliquota 1
						}else
							
							if( progressivoIdentificativo == 5)
							{
								this.getJComboBoxAliquota().addItem("0.03865");		//aliquota 2
							}else
								
								if( progressivoIdentificativo == 6)
								{
									this.getJComboBoxAliquota().addItem("0.0463");		//aliquota 3
								}else
									
									if( progressivoIdentificativo == 7)
									{
										this.getJComboBoxAliquota().addItem("0.17320");		//aliquota 4
									}else
										
									if (progressivoIdentificativo == 8)
										{
											this.getJComboBoxAliquota().addItem("0.0386516");		//aliquota 5
										}else  
											
										if (progressivoIdentificativo == 9)
										{
												this.getJComboBoxAliquota().addItem("0.0386516");		//aliquota 6
										}else 
											
										if (progressivoIdentificativo == 10)
										{
												this.getJComboBoxAliquota().addItem("0.1242182");		//aliquota 7
										}else 
									  								                     		
										if (progressivoIdentificativo == 11)
										{
												this.getJComboBoxAliquota().addItem("0.0004493");		//aliquota 8
										}else
											
										if (progressivoIdentificativo == 12)
										{
												this.getJComboBoxAliquota().addItem("0.0001348");		//aliquota 9
										}
									
						
							}
					}
			}
			
		}
		
		// aliquota stays zero in this method, so this branch clears the aliquota text field.
		if(aliquota.floatValue()==0f)
		{
			this.getJTextFieldAliquota().setText("");
		}
		else
		{
			this.getJTextFieldAliquota().setText(aliquota.toString());
		}
	}
	public void setTotale(BigDecimal tot)
	{
		this.totale = tot;
	}
	public BigDecimal getTotale()
	{
		return this.totale;
	}
	
	public void plot(PdfBuilder pdfBuilder)
	{
		// The title block is written centered at size 14, and the pen then moves down by 50 before
		// the table header.
		pdfBuilder.startCommandBlock();
		pdfBuilder.writeCenteredLabel(this.getTitle(),14);
		pdfBuilder.moveYPen(50);
		pdfBuilder.endCommandBlock();
		
		// Labels written between startDefineTableHeader and endDefineTableHeader form the header
		// that goes with writeTable. The -14 and +10 pen moves set where each right-hand label
		// sits relative to the left-hand one.
		pdfBuilder.startDefineTableHeader();
		pdfBuilder.setXPen(PdfBuilder.MARGINE);
		pdfBuilder.writeLeftLabel(this.getJLabel2().getText(),12);
		pdfBuilder.moveYPen(-14);
		pdfBuilder.writeRightLabel(this.getJLabelCapitolo().getText(),12);
		pdfBuilder.moveYPen(10);
		pdfBuilder.writeLeftLabel(this.jLabelNomeQuadro.getText(),12);
		pdfBuilder.moveYPen(-14);
		pdfBuilder.writeRightLabel(this.jLabelTitoloQuadro.getText(),12);
		pdfBuilder.moveYPen(10);
		pdfBuilder.endDefineTableHeader();
		pdfBuilder.writeTable(this,this.jTable,this.jScrollPane);
		// The footer writer is set after the table has been queued.
		pdfBuilder.setPageEndWriterInterface(new DataFirmaPiePagina());
		pdfBuilder.moveYPen(20);
		
	}
	public void actionPerformed(ActionEvent e) {
		// Dispatch compares object identity with each button. An event from any other source does
		// nothing.
		if(e.getSource()==this.getJButtonChiudi())
		{
			this.doClose();
		}
		else
		{
			if(e.getSource()==this.getJButtonConferma())
			{
				this.doConfirm();
			}
			else
			{
				if(e.getSource()==this.getJButtonElimina())
				{
					this.doDelete();
				}
				else
				{
					if(e.getSource()==this.getJButtonImposta())
					{
						// The Imposta button (labelled Modifica for some rows by showHideFields)
						// leads to doUpdate, which passes empty rows on to doInsert.
						this.doUpdate();
					}
					else
					{
						if(e.getSource()==this.getJButtonInserisci())
						{
							this.doInsertSon();
						}
					}
				}
			}
		}
	}
	public void valueChanged(ListSelectionEvent e)
	{
		// Fields are reloaded only for the table's own selection events. The focus step below runs
		// for every event.
		if(e.getSource()==this.getJTable().getSelectionModel())
		{
			this.loadFieldsForEditing();	
		}
		// Focus goes to consumi when it is editable, otherwise to imposta. selectAll lets typing
		// replace the old value.
		if(this.getJTextFieldConsumi().isEnabled())
		{
			this.getJTextFieldConsumi().grabFocus();
			this.getJTextFieldConsumi().selectAll();
		}
		else
		{
			this.getJTextFieldImpostaEuro().grabFocus();
			this.getJTextFieldImpostaEuro().selectAll();
		}
			
	}
	protected void doClose()
	{
		// When nothing changed, validateExitText returns NO_OPTION without asking, so the dialog
		// just hides. YES saves through doConfirm, which also hides. Cancel or closing the
		// question leaves the dialog open.
		int val = this.validateExitText();
		if(val==JOptionPane.YES_OPTION)
		{
			this.doConfirm();
		}
		else
		if(val==JOptionPane.NO_OPTION)
		{
			super.setVisible(false);
		}
	}
	private void doConfirm()
	{
		MetanoLiquidazioneImposteTM model 		  = (MetanoLiquidazioneImposteTM)this.getJTable().getModel();
		List listaQuadroXCapitolo = model.getRecords();
		List listaQuadroCompleta  = this.prospettoConsumo.getListaQuadro(this.quadro.getTipiRecord());
		
		// The quadro is marked empty only when the table holds no records.
		if(listaQuadroXCapitolo.size()>0)
		{
			this.quadro.setEmpty(false);
		}
		else
		{
			this.quadro.setEmpty(true);
		}
		
		// Zero is kept when the rettifica or totale row of quadro M has no record, and for any
		// other quadro.
		BigDecimal impostaRettifica = BigDecimal.valueOf(0);
		BigDecimal impostaTotale    = BigDecimal.valueOf(0);
		//se il quadro è M, salvare gli importi della rettifica e del totale
		if(this.quadro.getLettera().equals("M")&&model.getRecord(model.getRowCount()-2)!=null)
		{
			impostaRettifica = model.getRecord(model.getRowCount()-2).getImpostaEuro();
		}
		if(this.quadro.getLettera().equals("M")&&model.getRecord(model.getRowCount()-1)!=null)
		{
			impostaTotale	 = model.getRecord(model.getRowCount()-1).getImpostaEuro();
		}
		
		
		Iterator iterator= listaQuadroCompleta.iterator();
		// Builds the match key from the parameters. A null parameter gives an empty string, and an
		// empty capitolo or mese becomes "0" so it can be compared with the record values, which
		// are turned into strings.
		String provincia = "";
		if(this.tipoProvincia!=null)
		{
			provincia = StringUtil.denullify(this.tipoProvincia.getCodice());
		}
		String fascia = "";
		if(this.fasciaClimatica!=null)
		{
			fascia = StringUtil.denullify(this.fasciaClimatica.getCodice());
		}
		
		String capitolo = "";
		if(this.tipoCapitolo!=null)
		{
			capitolo = StringUtil.denullify(this.tipoCapitolo.getCodice());
		}
		
		String mese = "";
		if(this.tipoMese!=null)
		{
			mese = StringUtil.denullify(this.tipoMese.getCodice());
		}
		if(capitolo.equals(""))
		{
			capitolo = "0";
		}
		if(mese.equals(""))
		{
			mese = "0";
		}
		
		while(iterator.hasNext())
		{
			MetanoLiquidazioneImposte record = (MetanoLiquidazioneImposte) iterator.next();
			String recProvincia  = StringUtil.denullify( record.getProvincia());
			String recCapitolo   = StringUtil.denullify(String.valueOf(record.getCapitoliImputazioneImposta()));
			String recFascia 	 = StringUtil.denullify( record.getFasciaClimatica());
			String recMese       = StringUtil.denullify( String.valueOf(record.getMese()));
			
			// Removes every full-list record whose province, capitolo, fascia and month all equal
			// the key, because the table's records replace them at the end. Example: with capitolo
			// 1421 and mese 3, a record with the same province and fascia and mese 3 is removed,
			// while one with mese 4 stays.
			if(recProvincia.equals(provincia)&&recCapitolo.equals(capitolo)&&recFascia.equals(fascia)&&recMese.equals(mese))
			{
				iterator.remove();
			}
			// For quadro M, every record of the same province and month with progressivo 7 or 8
			// takes the table's rettifica or totale amount, whatever its capitolo or fascia, so
			// those amounts agree across bands.
			if(recProvincia.equals(provincia)&&recMese.equals(mese)&&this.quadro.getLettera().equals("M"))
			{			
				if(record.getProgressivoIdentificativo().toString().equals("7")||record.getProgressivoIdentificativo().toString().equals("8")){
					if(record.getProgressivoIdentificativo().toString().equals("7"))
					{
						record.setImpostaEuro(impostaRettifica);
					}
					if(record.getProgressivoIdentificativo().toString().equals("8"))
					{
						record.setImpostaEuro(impostaTotale);
					}
				}
			}
		}
		
		// The table's records are added back after the removals and stored under the quadro's tipi
		// record before the dialog hides.
		listaQuadroCompleta.addAll(listaQuadroXCapitolo);
		this.prospettoConsumo.setListaQuadro(listaQuadroCompleta, this.quadro.getTipiRecord());
		this.setVisible(false);
	}
	private void doUpdate()
	{
		MetanoLiquidazioneImposteTM model = (MetanoLiquidazioneImposteTM)this.getJTable().getModel();
		
		// Without a selection nothing happens. doInsert, by contrast, warns.
		int selectedRow = this.getJTable().getSelectedRow();
		
		if(selectedRow!=-1)
		{
			MetanoLiquidazioneImposte record = model.getRecord(selectedRow);
			// doUpdate and doInsert hand each other the case they don't handle, so either button
			// works on filled and empty rows.
			if(record==null)
			{
				this.doInsert();
			}
			else
			{
				try
				{
					// If the imposta text cannot be parsed, loadRecordFromUI has already set the
					// aliquota on the record when the exception arrives here.
					this.loadRecordFromUI(record);
				}
				catch (NumberFormatException e)
				{
					javax.swing.JOptionPane.showMessageDialog(this,e.getMessage(), "Errore", javax.swing.JOptionPane.ERROR_MESSAGE);
					return;
				}
				this.showHideFields(record);
				this.flagModifica = true;
				// Tells the table the row changed. Re-selecting it fires valueChanged, which
				// reloads the fields and any total.
				model.fireTableRowsUpdated(selectedRow,selectedRow);
				this.getJTable().getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
			}
		}
	}
	private void updateTotale(int selectedRow)
	{
		MetanoLiquidazioneImposteTM model = (MetanoLiquidazioneImposteTM)this.jTable.getModel();
		// Used by the second loop, which walks the table's own rows.
		Iterator iterator = model.getRecords().iterator();
		List lista = model.getRecords();
		List listaQuadroCompleta  = this.prospettoConsumo.getListaQuadro(this.quadro.getTipiRecord());
		Iterator completaIterator = listaQuadroCompleta.iterator();
		
		String provincia = "";
		if(this.tipoProvincia!=null)
		{
		provincia = StringUtil.denullify(this.tipoProvincia.getCodice());
		}
		String fascia = "";
		if(this.fasciaClimatica!=null)
		{
			fascia = StringUtil.denullify(this.fasciaClimatica.getCodice());
		}
		
		String capitolo = "";
		if(this.tipoCapitolo!=null)
		{
			capitolo = StringUtil.denullify(this.tipoCapitolo.getCodice());
		}
		
		String mese = "";
		if(this.tipoMese!=null)
		{
			mese = StringUtil.denullify(this.tipoMese.getCodice());
		}
		if(capitolo.equals(""))
		{
			capitolo = "0";
		}
		if(mese.equals(""))
		{
			mese = "0";
		}	
	
		BigDecimal totaleProvincia = BigDecimal.valueOf(0);
		BigDecimal totaleFascia	= BigDecimal.valueOf(0);
		BigDecimal totale 		= BigDecimal.valueOf(0);
		
		// Adds the impostaEuro of full-list records with the same province and month but a
		// different, non-empty fascia and progressivo below 7. These are the other bands' ordinary
		// rows, without their rettifica and totale.
		while(completaIterator.hasNext()){
		
			MetanoLiquidazioneImposte record = (MetanoLiquidazioneImposte)completaIterator.next();
			
			String recProvincia = StringUtil.denullify(record.getProvincia());
			String recCapitolo  = StringUtil.denullify(String.valueOf(record.getCapitoliImputazioneImposta()));
			String recFascia	= StringUtil.denullify(record.getFasciaClimatica());
			String recMese      = StringUtil.denullify(String.valueOf(record.getMese()));
			
			if(recProvincia.equals(provincia)&&recMese.equals(mese)&&!recFascia.equals(fascia.trim())&&!recFascia.equals("")&&this.quadro.getLettera().equals("M"))
			{	
				if(record.getProgressivoIdentificativo().intValue()<7){
				totaleProvincia=totaleProvincia.add(record.getImpostaEuro());
				}
			}
		}
				
		while(iterator.hasNext())
		{
			MetanoLiquidazioneImposte record = (MetanoLiquidazioneImposte) iterator.next();			
			
			// Table rows below progressivo 8 are counted, which includes the rettifica (7).
			// Example: other bands 100 + 50 = 150, this table 200 plus rettifica -20 = 180, so the
			// totale row shows 330.
			if(record.getProgressivoIdentificativo().intValue()<8){				
				
				totaleFascia=totaleFascia.add(record.getImpostaEuro());
			}
		}
		
		// The total is assigned after the loop, so an empty table still counts the other fasce.
		totale = totaleFascia.add(totaleProvincia);
		
		// The sum is written to the imposta field only when the selected row is the progressivo-8
		// totale row. It reaches a record only if the user then presses Imposta.
		int progressivo = model.getProgressivoForRowIndex(selectedRow);
		
		if(progressivo==8)
		{
			this.getJTextFieldImpostaEuro().setText(totale.toString());
		}
	}
	private void doInsert()
	{
		MetanoLiquidazioneImposteTM model = (MetanoLiquidazioneImposteTM)this.getJTable().getModel();
		
		int selectedRow = this.getJTable().getSelectedRow();
		
		if(selectedRow!=-1)
		{
			// A filled row is handed to doUpdate, and only an empty row gets a new record here.
			MetanoLiquidazioneImposte record = model.getRecord(selectedRow);
			if(record!=null)
			{
				this.doUpdate();
			}
			else
			{
				// The new record takes the first tipo record of the quadro and the current
				// capitolo and province. loadRecordFromUI later sets the capitolo again from the
				// capitolo's code.
				record = MetanoLiquidazioneImposte.getNewObject(this.prospettoConsumo);
				
				record.setTipoRecord(BigInteger.valueOf(this.quadro.getTipiRecord()[0]));
				if(this.tipoCapitolo!=null)
				{
					record.setCapitoliImputazioneImposta(new BigInteger(this.tipoCapitolo.getCapitolo()));	
				}
				if(this.tipoProvincia!=null)
				{
				record.setProvincia(this.tipoProvincia.getCodice());
				}
				try
				{
					this.loadRecordFromUI(record);
					// The record is put into the empty row only after its fields load. If loading
					// fails, the message is shown and the row stays empty.
					model.setRecord(selectedRow, record);
				
					this.showHideFields(record);
					this.getJTable().getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
					this.flagModifica = true;
				} 
				catch (Exception e){
					javax.swing.JOptionPane.showMessageDialog(this,e.getMessage(), "Errore", javax.swing.JOptionPane.ERROR_MESSAGE);	
				}
			}
		}
		else
			{
				javax.swing.JOptionPane.showMessageDialog(this,"Selezionare un elemento dalla lista", "Attenzione", javax.swing.JOptionPane.WARNING_MESSAGE);
			}
	}
	
	private void doInsertSon()
	{
		MetanoLiquidazioneImposteTM model = (MetanoLiquidazioneImposteTM)this.getJTable().getModel();
		
		int selectedRow = this.getJTable().getSelectedRow();
		
		if(selectedRow!=-1)
		{
			// The child record copies the selected record's progressivo, so the model can place it
			// with that record.
			MetanoLiquidazioneImposte record = model.getRecord(selectedRow);
			MetanoLiquidazioneImposte son = MetanoLiquidazioneImposte.getNewObject(this.prospettoConsumo);
			
			son.setTipoRecord(BigInteger.valueOf(this.quadro.getTipiRecord()[0]));
			if(this.tipoCapitolo!=null)
			{
				son.setCapitoliImputazioneImposta(new BigInteger(this.tipoCapitolo.getCapitolo()));	
			}
			if(this.tipoProvincia!=null)
			{
				son.setProvincia(this.tipoProvincia.getCodice());
			}
			son.setProgressivoIdentificativo(record.getProgressivoIdentificativo());
			son.setTipoRigo();
			try
			{
				this.loadRecordFromUI(son);				
				// A child's imposta is forced to zero whatever the imposta field holds.
				son.setImpostaEuro(BigDecimal.valueOf(0));
				model.insertSonRecord(son);
				// Buttons are refreshed for the selected parent record, not for the new child.
				this.showHideFields(record);
				this.getJTable().getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
				this.flagModifica = true;
			} 
			catch (Exception e){
				e.printStackTrace();
				javax.swing.JOptionPane.showMessageDialog(this,e.getMessage(), "Errore", javax.swing.JOptionPane.ERROR_MESSAGE);	
			}
		}
	}
	
	private void doDelete()
	{
		MetanoLiquidazioneImposteTM model 		  = (MetanoLiquidazioneImposteTM)this.getJTable().getModel();
		
		int selectedRow = this.getJTable().getSelectedRow();
		
		if(selectedRow!=-1)
		{
			// The model decides whether a row may go. The message names rows that have other rows
			// attached as one reason.
			if(model.isRemovable(selectedRow))
			{
				model.removeRecord(selectedRow);
				this.flagModifica = true;
				this.showHideFields(null);
				this.clearFieldsForEditing();
				// Re-selecting the same index selects the row that moved into that position, and
				// the fields are reloaded for it.
				this.getJTable().getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
				this.loadFieldsForEditing();
			}
			else
			{
				javax.swing.JOptionPane.showMessageDialog(this,"Non \u00e8 possibile cancellare questa riga. Possibili cause: ci sono altre righe associate a questa.", "Attenzione", javax.swing.JOptionPane.WARNING_MESSAGE);
			}
		}
			
			else
				{
					javax.swing.JOptionPane.showMessageDialog(this,"Selezionare un elemento dalla lista", "Attenzione", javax.swing.JOptionPane.WARNING_MESSAGE);
				}
	}
	private void loadFieldsForEditing()
	{
		MetanoLiquidazioneImposteTM model = (MetanoLiquidazioneImposteTM)this.getJTable().getModel();
		String letteraQuadro = this.quadro.getLettera().trim();
		String capitoloQuadro = "";
		if(this.tipoCapitolo!=null)
		{
			capitoloQuadro = this.tipoCapitolo.getCapitolo().trim();
		}
		
		int selectedRow = this.getJTable().getSelectedRow();
		// Proposals are rebuilt before loading, so setSelectedItem below can find the record's
		// aliquota among them.
		this.initAliquota(selectedRow);
		if(selectedRow!=-1)
		{
			MetanoLiquidazioneImposte record = model.getRecord(selectedRow);
			// An empty row clears the fields. If it is the last row, the total for its quadro is
			// computed: updateTotale for M, the capitolo-specific sum for I, updateTotO for O.
			if(record==null)
			{
				this.showHideFields(null);
				this.clearFieldsForEditing();
				if(letteraQuadro.equals("M")&&(selectedRow==model.getRowCount()-1))
				{
					this.updateTotale(selectedRow);
				}				
				if(letteraQuadro.equals("I")&&(selectedRow==model.getRowCount()-1))
				{
					if(capitoloQuadro.equals("1412"))
					{
						this.updateTotI1412();
					}
					else
					{
						this.updateTotI1421();
					}
				}
				if(letteraQuadro.equals("O")&&(selectedRow==model.getRowCount()-1))
				{			
					this.updateTotO();
				}
			}
			else
			{
				this.showHideFields(record);
				// In quadro M the totale is found by progressivo 8, not by row position.
				if(letteraQuadro.equals("M")&&(record.getProgressivoIdentificativo().intValue()==8))
				{
					this.updateTotale(selectedRow);
				}
				if(letteraQuadro.equals("O")&&(selectedRow==model.getRowCount()-1))
				{			
					this.updateTotO();
				}
				if(letteraQuadro.equals("I")&&(selectedRow==model.getRowCount()-1))
				{
					if(capitoloQuadro.equals("1412"))
					{
						this.updateTotI1412();
					}
					else
					{
						if(capitoloQuadro.equals("1421"))
							{
							this.updateTotI1421();
							}
					}
					this.getJComboBoxAliquota().setSelectedItem(record.getAliquotaImposta().toString());
				}
				
				else
				{
					this.getJTextFieldAliquota().setText(String.valueOf(record.getAliquotaImposta()));
				}
												
				// Stored imposta is shown for M rows below progressivo 8 and for every row but the
				// last in other quadri. Otherwise the field keeps the total computed above.
				if((letteraQuadro.equals("M")&&(record.getProgressivoIdentificativo().intValue()<8))||(!letteraQuadro.equals("M")&&(selectedRow!=model.getRowCount()-1)))
				{
					this.getJTextFieldImpostaEuro().setText(String.valueOf(record.getImpostaEuro()));
				}
				
				this.getJTextFieldConsumi().setText(String.valueOf(record.getConsumi()));
				
			}
		}	
		// Only rows before the last two get editable consumi and aliquota. Example: with 10 rows,
		// rows 0 to 7 are editable and rows 8 and 9 are cleared and disabled. No selection (-1)
		// also counts as editable.
		if(selectedRow<model.getRowCount()-1-1)
		{	/* qui ricordati che c'è un -1*/
			this.getJTextFieldConsumi().setEnabled(true);
			if(letteraQuadro.equals("I"))
				{
					this.getJComboBoxAliquota().setEnabled(true);
					this.getJTextFieldAliquota().setVisible(false);
				}
				else
				{
					this.getJComboBoxAliquota().setVisible(false);
					this.getJTextFieldAliquota().setEnabled(true);
				}
		}
		else
		{
			this.getJTextFieldConsumi().setText("");
			this.getJTextFieldConsumi().setEnabled(false);
			
			if(letteraQuadro.equals("I"))
			{
				this.getJComboBoxAliquota().setSelectedItem(" ");
			}
			else
			{
				this.getJTextFieldAliquota().setText("");
				this.getJTextFieldAliquota().setEnabled(false);
			}
			this.getJComboBoxAliquota().setEnabled(false);
		}
	}
	private void updateTotO()
	{
		MetanoLiquidazioneImposteTM model = (MetanoLiquidazioneImposteTM)this.jTable.getModel();
		Iterator iterator = model.getRecords().iterator();
		
		BigDecimal totale = BigDecimal.valueOf(0);
		
		while(iterator.hasNext())
		{
			MetanoLiquidazioneImposte record = (MetanoLiquidazioneImposte) iterator.next();
			// Quadro O total: the sum of every table row with progressivo below 9, shown in the
			// imposta field.
			if(record.getProgressivoIdentificativo().intValue()<9)
			{
				totale = totale.add(record.getImpostaEuro());
			}
		}
		this.getJTextFieldImpostaEuro().setText(String.valueOf(totale));
	}
	private void updateTotI1421()
	{
		MetanoLiquidazioneImposteTM model = (MetanoLiquidazioneImposteTM)this.jTable.getModel();
		Iterator iterator = model.getRecords().iterator();
		
		BigDecimal totale = BigDecimal.valueOf(0);
		
		while(iterator.hasNext())
		{
			MetanoLiquidazioneImposte record = (MetanoLiquidazioneImposte) iterator.next();
			// Capitolo 1421 total: the sum of every table row with progressivo below 15.
			if(record.getProgressivoIdentificativo().intValue()<15)
			{
				totale = totale.add(record.getImpostaEuro());
			}
		}
		this.getJTextFieldImpostaEuro().setText(String.valueOf(totale));
	}
	private void updateTotI1412()
	{
		MetanoLiquidazioneImposteTM model = (MetanoLiquidazioneImposteTM)this.jTable.getModel();
		Iterator iterator = model.getRecords().iterator();
		
		BigDecimal totale = BigDecimal.valueOf(0);
		
		while(iterator.hasNext())
		{
			MetanoLiquidazioneImposte record = (MetanoLiquidazioneImposte) iterator.next();
			// Capitolo 1412 total: the sum of every table row with progressivo below 3.
			if(record.getProgressivoIdentificativo().intValue()<3)
			{
				totale = totale.add(record.getImpostaEuro());
			}
		}
		this.getJTextFieldImpostaEuro().setText(String.valueOf(totale));
	}
	private void showHideFields(MetanoLiquidazioneImposte record)
	{
		// A record with tipo rigo zero and progressivo record rigo zero can take children:
		// Inserisci shows and the button reads Modifica. One with tipo rigo zero and a nonzero
		// progressivo record rigo hides Inserisci and the imposta field. Null or any other tipo
		// rigo shows imposta and hides Inserisci.
		if(record!= null && record.getTipoRigo().equals(BigInteger.ZERO))
		{
			if(record.getProgressivoRecordRigo().compareTo(BigInteger.ZERO)==0)
			{				
				this.getJButtonInserisci().setVisible(true);
				this.getJButtonImposta().setText("Modifica");
				this.getJTextFieldImpostaEuro().setVisible(true);
			}
			else
			{
				this.getJButtonInserisci().setVisible(false);
				this.getJButtonImposta().setText("Imposta");
				this.getJTextFieldImpostaEuro().setVisible(false);
			}
		}
		else
		{
				this.getJButtonInserisci().setVisible(false);
				this.getJButtonImposta().setText("Imposta");
				this.getJTextFieldImpostaEuro().setVisible(true);
		}
	}
	private void loadRecordFromUI(MetanoLiquidazioneImposte record)
	{
		String letteraQuadro = this.quadro.getLettera().trim();
		
		String text = null;
		try
		{
			if(letteraQuadro.equals("I"))
				{
					text = (String) this.getJComboBoxAliquota().getSelectedItem();
				}
			else
				{
					text = this.getJTextFieldAliquota().getText();
				}
			// A blank or unparsable aliquota is stored as zero instead of raising an error.
			if(text==null||text.trim().equals(""))
			{
				record.setAliquotaImposta(BigDecimal.valueOf(0));
			}
			else
			{
				record.setAliquotaImposta(new BigDecimal(text));
			}
		}
		catch (NumberFormatException e)
		{
			record.setAliquotaImposta(BigDecimal.valueOf(0));
		}
		
		text= this.getJTextFieldImpostaEuro().getText();
		// A blank imposta leaves the record's amount unchanged, while an unparsable one throws
		// NumberFormatException to the caller.
		if(!text.trim().equals(""))
		{
			record.setImpostaEuro(new BigDecimal(text));
		}
		
		try
		{
			// An empty or non-numeric consumi also throws inside BigInteger's constructor, so it
			// is stored as zero.
			text = this.getJTextFieldConsumi().getText();
			record.setConsumi(new BigInteger(text));
		}
		catch (NumberFormatException e){
			record.setConsumi(BigInteger.valueOf(0));
		}
		
		// The current parameters overwrite the record's province, fascia, capitolo and month
		// whenever present. A non-numeric capitolo or month code throws NumberFormatException to
		// the caller.
		if(this.tipoProvincia!=null)
		{
		record.setProvincia(this.tipoProvincia.getCodice());
		}
		
		if(this.fasciaClimatica!=null)
		{
			record.setFasciaClimatica(this.fasciaClimatica.getCodice());
		}
		
		if(this.tipoCapitolo!=null)
		{
			
			record.setCapitoliImputazioneImposta(new BigInteger(this.tipoCapitolo.getCodice().trim()));
			
		}
		
		if(this.tipoMese!=null)
		{
			record.setMese(new BigInteger(this.tipoMese.getCodice()));
		}		
	}
	private int validateExitText() {
   // NO_OPTION is the default, so doClose hides without prompting when flagModifica is false.
   int retvalue=JOptionPane.NO_OPTION;
   if (this.flagModifica){
   	retvalue=JOptionPane.showConfirmDialog(this, "Le modifiche effettutate verranno perse. Vuoi salvare le modifiche?",
   		"",JOptionPane.YES_NO_CANCEL_OPTION);
   	}   
   return retvalue;
   }
}
