/*
 * Modal Swing dialog for viewing and editing the records of one quadro of a ProspettoConsumo, for
 * one province and one month, in a JTable backed by MetanoFatturatoImpiegatoSenzaPagAccisaTM.
 * prepareValues must run first. It filters the prospect's records by the quadro's Parametri. When
 * the month code is "0" or "00" and nothing is saved, it builds yearly per-row totals from every
 * record of the province. Selecting a row copies its values into the edit fields; Imposta writes
 * them back into the selected row and Elimina clears that row, and both mark the dialog as
 * modified. Conferma replaces the matching records in the prospect with the table's records, and
 * plot renders the labels and table through a PdfBuilder.
 */
package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.combo.TipoMese;
import it.zallavo.dogane.accise.combo.TipoProvincia;
import it.zallavo.dogane.accise.metano.model.MetanoFatturatoImpiegatoSenzaPagAccisa;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.ui.quadri.Parametri;
import it.zallavo.dogane.accise.metano.ui.quadri.Quadro;
import it.zallavo.dogane.accise.metano.ui.tablemodel.MetanoFatturatoImpiegatoSenzaPagAccisaTM;
import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.pdf.PdfPrintable;
import it.zallavo.dogane.accise.ui.FullScreenLayoutManager;
import it.zallavo.dogane.accise.ui.RealDim;
import it.zallavo.dogane.accise.ui.TableUtil;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;
import it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog;
import it.zallavo.dogane.accise.ui.validation.BigIntegerDocument;
import it.zallavo.dogane.accise.ui.validation.SignedBigIntegerDocument;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MetanoFatturatoImpiegatoSenzaPagAccisaDialog extends JDialog implements ActionListener, ListSelectionListener,QuadroDialog,PdfPrintable{

	private JPanel jContentPane = null;

	private JPanel jPanel = null;

	private JLabel jLabelNomeQuadro = null;

	private JLabel jLabelTitoloQuadro = null;

	private JLabel jLabelProvincia = null;

	private JLabel jLabelMese = null;

	private JLabel jLabelCampo3 = null;

	private JTextField jTextFieldQuantita = null;
	
	private JButton jButtonElimina = null;

	private JButton jButtonImposta = null;
	
	private JScrollPane jScrollPane = null;
	
	private JTable jTable = null;
	
	/**
	 * Prospect being edited, cast from the Prospect passed to prepareValues; doConfirm, doInsert
	 * and calcoloAnnuale all read it, so it must be set before any button is used.
	 */
	private ProspettoConsumo prospettoConsumo;
	
	/**
	 * Quadro being edited; it supplies the record types, the letter and the Parametri that choose
	 * province and month.
	 */
	private Quadro quadro;
	
	private TipoMese tipoMese;
	
	private TipoProvincia tipoProvincia;
	
	private BigInteger totale;
	
	private MetanoFatturatoImpiegatoSenzaPagAccisa totaleRecord;
	
	/**
	 * Set true by each successful edit or delete and read only by validateExitText, so Chiudi asks
	 * about saving only after a change.
	 */
	private boolean flagModifica;
	
	private JButton jButtonConferma = null;

	private JButton jButtonChiudi = null;

	/**
	 * This is the constructor
	 */
	public MetanoFatturatoImpiegatoSenzaPagAccisaDialog(Frame frame,String descrizione,String descrizioneTitoloQuadro) {
		// Passing true makes the dialog modal; prepareValues replaces this monthly title with the
		// annual one for quadri E, F and G.
		super(frame,"Prospetto mensile del gas naturale fatturato o impiegato",true);
		prospettoConsumo=null;
		quadro=null;
		this.tipoMese=null;
		this.tipoProvincia=null;
		totale = new BigInteger("0");
		totaleRecord = null;
		flagModifica=false;
		// Must run before the two setText calls below, because the labels are created lazily while
		// the content pane is built.
		this.initialize();
		jLabelNomeQuadro.setText(descrizione);
		jLabelTitoloQuadro.setText(descrizioneTitoloQuadro);
		// Pressing Enter in an edit field triggers Imposta and so applies the typed values to the
		// selected row.
		this.getRootPane().setDefaultButton(getJButtonImposta());
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// 800x600 are design units scaled to the screen by RealDim, matching the absolute bounds
		// used by every component below.
		setSize(RealDim.getAbsoluteXValue(800),RealDim.getAbsoluteYValue(600));
		this.setContentPane(getJContentPane());
		this.setLocation(0,0);
		this.setResizable(false);
		this.setModal(true);
		// The window's own close control does nothing; the dialog is hidden only through doClose
		// or doConfirm, so unsaved edits are always checked first.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}

	/**
	 * Casts its arguments to ProspettoConsumo and Quadro, so other implementations throw
	 * ClassCastException; this must be called before the dialog is shown.
	 */
	public void prepareValues(Prospect prospetto,GestoreQuadro quadro)
	{ 	 
		prospettoConsumo=(ProspettoConsumo)prospetto;
		prospettoConsumo.getFrontespizio();
		this.quadro = (Quadro)quadro;
		
		// Fetches every record of the quadro's record types, then keeps only those matching the
		// province and month in Parametri.
		List lista = prospettoConsumo.getListaQuadro(this.quadro.getTipiRecord());
		Parametri p = (Parametri)this.quadro.getParameter();
		tipoProvincia = (p.getProvincia());
		tipoMese = (p.getMese());
		lista = Quadro.getListaRecordParametrizzato(lista,p,this.quadro);
		
		// Aggregates are built only in annual mode and only when no annual records are already
		// saved, so saved annual values are shown as they are.
		if( (lista.size()==0) && ( (tipoMese.getCodice().trim().equals("0")) || (tipoMese.getCodice().trim().equals("00")) ) )
		{
			lista = calcoloAnnuale();
		}
		
		getJLabelProvincia().setText(new StringBuffer("Provincia di ").append(tipoProvincia.getDescrizione()).toString());
		
		boolean isAnnuale=false;
		
		// Shows the user count field and its two labels only in annual mode; in monthly mode they
		// stay hidden as created.
		if( (tipoMese.getCodice().trim().equals("0")) || (tipoMese.getCodice().trim().equals("00")) )
		{
			this.getJLabelMese().setText("Annuale");
			jTextFieldNumeroUtenze.setVisible(true);
			jLabel1.setVisible(true);
			jLabel.setVisible(true);
			isAnnuale=true;
		}
		
		// Repeats the annual test, so the "Annuale" text set above is replaced by "Prospetto "
		// plus the month description; monthly mode shows "Mese di " plus the description.
		if( (tipoMese.getCodice().trim().equals("0")) || (tipoMese.getCodice().trim().equals("00")) )
		{
		    getJLabelMese().setText(new StringBuffer("Prospetto ").append(tipoMese.getDescrizione()).toString());
		    isAnnuale=true;
		}
		else
		    getJLabelMese().setText(new StringBuffer("Mese di ").append(tipoMese.getDescrizione()).toString());
		
		if(isAnnuale)
		{
		    // All three letters get the same annual title; any other letter keeps the title given
		    // in the constructor.
		    if(this.quadro.getLettera().equals("E"))
		        super.setTitle("Prospetto annuale del gas naturale fatturato o impiegato");
		    else if(this.quadro.getLettera().equals("F"))
		        super.setTitle("Prospetto annuale del gas naturale fatturato o impiegato");
		    else if(this.quadro.getLettera().equals("G"))
		        super.setTitle("Prospetto annuale del gas naturale fatturato o impiegato");
		}
		
		
		// The new model holds the filtered or aggregated list; every later edit works on this
		// model, and nothing reaches the prospect until doConfirm.
		MetanoFatturatoImpiegatoSenzaPagAccisaTM model = new MetanoFatturatoImpiegatoSenzaPagAccisaTM(lista,tipoMese.getDescrizione());    
		jTable.setModel(model);
		TableUtil.redimTable(jTable,jScrollPane);
	}
	
	/**
	 * Builds one annual record per identifier in QUADRO_E_IDENTIFIERS, stamped with month 0, the
	 * first record type, the province, the letter and zero users. It then adds in the quantity and
	 * user count of every quadro record with the same progIdRigo and province. For example, three
	 * monthly records of rigo 5 with quantities 100, 120 and 80 give an annual rigo 5 of 300.
	 */
	private List calcoloAnnuale()
	{
	    List annualeList = new LinkedList();
	    List listAll = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
	    Iterator itNotAnnuale = listAll.iterator();
	    
	    final int identifiers[] = MetanoFatturatoImpiegatoSenzaPagAccisaTM.QUADRO_E_IDENTIFIERS;
	    
	    //creazione della lista dei record annuali, uno per rigo,
	    //nei quali verranno sommati i valori della provincia
	    for(int y=0;y<identifiers.length;y++)
	    {
	        MetanoFatturatoImpiegatoSenzaPagAccisa record = MetanoFatturatoImpiegatoSenzaPagAccisa.getNewObject(prospettoConsumo);
            record.setProgIdRigo(BigInteger.valueOf(identifiers[y]));
            record.setMese(new BigInteger("0"));
	        record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
	        record.setProvincia(tipoProvincia.getCodice());
	        record.setLetteraIdQuadro(quadro.getLettera());
	        record.setNumUtenze(BigInteger.valueOf(0));
            annualeList.add(record);
	    }
	    Iterator itAnnuale = annualeList.iterator();
	    
	    while(itAnnuale.hasNext())
	    {
	        MetanoFatturatoImpiegatoSenzaPagAccisa recordAnnuale = (MetanoFatturatoImpiegatoSenzaPagAccisa)itAnnuale.next();
	        // The inner iterator is created again for each annual record because the previous pass
	        // used it up.
	        itNotAnnuale = listAll.iterator();
	        while(itNotAnnuale.hasNext())
	        {
	            MetanoFatturatoImpiegatoSenzaPagAccisa record = (MetanoFatturatoImpiegatoSenzaPagAccisa)itNotAnnuale.next();
	            // Province codes are compared after trimming, so padded codes still match; records
	            // of other provinces are ignored.
	            if( record.getProgIdRigo().equals(recordAnnuale.getProgIdRigo())
	                && record.getProvincia().trim().equals(tipoProvincia.getCodice().trim()) )
	                   
	            {
	                recordAnnuale.setQuantita(recordAnnuale.getQuantita().add(record.getQuantita()));
	                recordAnnuale.setNumUtenze(recordAnnuale.getNumUtenze().add(record.getNumUtenze()));
	            }
	        }
	    }
	    
	    return annualeList;
	    
	}
	
	/**
	 * Writes the dialog title centred in its own command block. It then defines a table header
	 * from the province, month, quadro name and quadro title labels, and writes the table; the
	 * header is declared between startDefineTableHeader and endDefineTableHeader.
	 */
	public void plot(PdfBuilder builder) {
		builder.startCommandBlock();
		builder.writeCenteredLabel(getTitle(),14);
		
		builder.moveYPen(50);
		
		builder.endCommandBlock();
		
		builder.startDefineTableHeader();
		builder.setXPen(PdfBuilder.MARGINE);
		builder.writeLeftLabel(jLabelProvincia.getText(),12);
		builder.moveYPen(-14);
		builder.writeRightLabel(jLabelMese.getText(),12);
		builder.moveYPen(10);
		builder.writeLeftLabel(jLabelNomeQuadro.getText(),12);
		builder.moveYPen(-14);
		builder.writeRightLabel(jLabelTitoloQuadro.getText(),12);
		builder.moveYPen(10);
		builder.endDefineTableHeader();
		
		builder.writeTable(this,jTable,jScrollPane);
		builder.moveYPen(20);
	}
	
	/**
	 * Reacts only to the table's selection model. After loading the row, focus goes to the user
	 * count field when it is visible (annual mode), otherwise to the quantity field, with the text
	 * selected so typing replaces it.
	 */
	public void valueChanged(ListSelectionEvent evt) {
		if(evt.getSource() == jTable.getSelectionModel())
		{
			loadFieldsForEditing();
			if (!getJTextFieldNumeroUtenze().isVisible())
			{	
				getJTextFieldQuantita().grabFocus();
				getJTextFieldQuantita().selectAll();
			}
			else
			{
				getJTextFieldNumeroUtenze().grabFocus();
				getJTextFieldNumeroUtenze().selectAll();
			}
			
		}
	}
	
	/**
	 * Dispatches by event source; all four buttons register this dialog as their listener.
	 */
	public void actionPerformed(ActionEvent evt) {
		if(evt.getSource() == jButtonChiudi)
		{
			doClose();
		}
		else if(evt.getSource() == jButtonConferma)
		{
			doConfirm();
		}
		else if(evt.getSource() == jButtonElimina)
		{
			doDelete();
		}
		else if(evt.getSource() == jButtonImposta)
		{
			doInsert();
		}
	}
	
	
	/**
	 * If nothing was changed, validateExitText returns NO_OPTION and the dialog hides at once. YES
	 * saves through doConfirm, and CANCEL or dismissing the prompt leaves the dialog open.
	 */
	private void doClose()
	{
		int val = validateExitText();
		if(val==JOptionPane.YES_OPTION)
		{
			doConfirm();
		}
		else if(val==JOptionPane.NO_OPTION)
		{
			setVisible(false);
		}
	}
	
	/**
	 * The quadro is marked empty only when the table holds no records. In the prospect's full
	 * list, each record whose province equals the province code and whose month, as a decimal
	 * string, equals the month code is removed and then replaced by all the table's records. For
	 * example, a record with mese 3 matches only the code "3". The list from getListaQuadro must
	 * support Iterator.remove and addAll, and it is then stored back with setListaQuadro.
	 */
	private void doConfirm()
	{
		MetanoFatturatoImpiegatoSenzaPagAccisaTM model=(MetanoFatturatoImpiegatoSenzaPagAccisaTM)jTable.getModel();
		List listaQuadroXParametri = model.getRecords();
		List listaQuadroCompleta = prospettoConsumo.getListaQuadro(quadro.getTipiRecord());
		if(listaQuadroXParametri.size()>0)
			quadro.setEmpty(false);
		else
			quadro.setEmpty(true);

		Iterator it = listaQuadroCompleta.iterator();
		while(it.hasNext())
		{
			MetanoFatturatoImpiegatoSenzaPagAccisa record = (MetanoFatturatoImpiegatoSenzaPagAccisa)it.next();
			if(record.getProvincia().equals(tipoProvincia.getCodice()))
			{
				if(record.getMese().toString().equals(tipoMese.getCodice()))
				{
					it.remove();
				}
			}
		}
		listaQuadroCompleta.addAll(listaQuadroXParametri);
		prospettoConsumo.setListaQuadro(listaQuadroCompleta,quadro.getTipiRecord());
		
		
		setVisible(false);
		
	}
	
	/**
	 * Reached from doInsert only when the selected row already holds a record; it overwrites that
	 * record's quantity and user count from the fields and repaints the row.
	 */
	private void doUpdate()
	{
		MetanoFatturatoImpiegatoSenzaPagAccisaTM model=(MetanoFatturatoImpiegatoSenzaPagAccisaTM)jTable.getModel();
		
		
		int selezionato=jTable.getSelectedRow();
		if(selezionato!=-1)
		{
			MetanoFatturatoImpiegatoSenzaPagAccisa record=model.getRecord(selezionato);
			if(record==null)
			{
				doInsert();
				return;
			}
			
			
				loadRecordFromUI(record);
				model.fireTableRowsUpdated(selezionato,selezionato);
				// Reselects the same row after the update so the selection stays on the edited
				// row.
				jTable.getSelectionModel().setSelectionInterval(selezionato, selezionato);
				flagModifica=true;
			
			
		}
		
	}
	
	/**
	 * Sums quantity and user count over every record in the model except progIdRigo 16, the total
	 * rigo. For example, rows of 10 and 20 plus a total row holding 30 show 30. The sums go into
	 * the edit fields, so pressing Imposta while the total row is selected writes these sums into
	 * that row.
	 */
	private void updateTot()
	{
		MetanoFatturatoImpiegatoSenzaPagAccisaTM model=(MetanoFatturatoImpiegatoSenzaPagAccisaTM)jTable.getModel();
		Iterator it1 = model.getRecords().iterator();
		BigInteger totaleQuantita = BigInteger.valueOf(0);
		BigInteger totaleUtenze = BigInteger.valueOf(0);
		while(it1.hasNext())
		{
			MetanoFatturatoImpiegatoSenzaPagAccisa record= (MetanoFatturatoImpiegatoSenzaPagAccisa)it1.next();
			// il rigo 16 e' quello del totale e non va sommato
			if(record.getProgIdRigo().intValue()!=16)
			{
				totaleQuantita = totaleQuantita.add(record.getQuantita());
				totaleUtenze = totaleUtenze.add(record.getNumUtenze());
			}
		}
		jTextFieldQuantita.setText(String.valueOf(totaleQuantita));
		
		// The user count total is shown only in annual mode, where its field is visible.
		if( jTextFieldNumeroUtenze.isVisible() )
		    jTextFieldNumeroUtenze.setText(String.valueOf(totaleUtenze));
		
	}
	/**
	 * Needs a selected row, otherwise it warns and does nothing. A row holding a record is updated
	 * in place. An empty slot gets a new record stamped with the first record type, the province,
	 * the letter and the month parsed from the month code, then filled from the fields and stored
	 * at that index. The fields are cleared afterwards either way.
	 */
	private void doInsert()
	{
			MetanoFatturatoImpiegatoSenzaPagAccisaTM model=(MetanoFatturatoImpiegatoSenzaPagAccisaTM)jTable.getModel();
			MetanoFatturatoImpiegatoSenzaPagAccisa record;
			int selezionato=jTable.getSelectedRow();
			if(selezionato!=-1)
			{
				record=model.getRecord(selezionato);
				if(record!=null)
				{
					doUpdate();
				}
				else
				{
					record = MetanoFatturatoImpiegatoSenzaPagAccisa.getNewObject(prospettoConsumo);
					record.setTipoRecord(BigInteger.valueOf(quadro.getTipiRecord()[0]));
					record.setProvincia(tipoProvincia.getCodice());
					record.setLetteraIdQuadro(quadro.getLettera());
					// The untrimmed month code is parsed as a decimal number, so "00" becomes 0.
					record.setMese(new BigInteger(tipoMese.getCodice()));
					record.setNumUtenze(BigInteger.valueOf(0));
					
					loadRecordFromUI(record);
					model.setRecord(selezionato,record);
					flagModifica=true;
					jTable.getSelectionModel().setSelectionInterval(selezionato, selezionato);
				}
				
				this.clearFieldsForEditing();
			}
			else
			{
				JOptionPane.showMessageDialog(this,"Selezionare un elemento dalla lista","Attenzione",JOptionPane.WARNING_MESSAGE);
				return;
			}
			
	}

	/**
	 * Parses each field on its own, and empty or unparsable text stores zero. For example, ""
	 * gives 0 and "-25" gives -25 for quantity. In monthly mode the hidden user count field still
	 * holds the value written by loadFieldsForEditing, so an update keeps the record's existing
	 * count.
	 */
	private void loadRecordFromUI(MetanoFatturatoImpiegatoSenzaPagAccisa record)
	{
		String testo=null;
		try
		{
			testo=jTextFieldQuantita.getText();
			BigInteger quantita = new BigInteger(testo);
			record.setQuantita(quantita);
		}
		catch(NumberFormatException e)
		{
			record.setQuantita(BigInteger.valueOf(0));
		}
		
		try
		{
		    testo=jTextFieldNumeroUtenze.getText();
		    BigInteger numUtenze = new BigInteger(testo);
		    record.setNumUtenze(numUtenze);
		}
		catch(NumberFormatException e)
		{
		    record.setNumUtenze(BigInteger.valueOf(0));
		}
	}

	/**
	 * Removes the record at the selected index through the model, clears the fields and reselects
	 * the same index, so the next row to use stays selected.
	 */
	private void doDelete()
	{
		MetanoFatturatoImpiegatoSenzaPagAccisaTM model=(MetanoFatturatoImpiegatoSenzaPagAccisaTM)jTable.getModel();
		int selezionato=jTable.getSelectedRow();
		if(selezionato!=-1)
		{
			model.removeRecord(selezionato);
			this.clearFieldsForEditing();
			flagModifica=true;
			jTable.getSelectionModel().setSelectionInterval(selezionato, selezionato);
		}
		else
		{
			JOptionPane.showMessageDialog(this,"Selezionare un elemento dalla lista","Attenzione",JOptionPane.WARNING_MESSAGE);
			return;
		}
	}

	/**
	 * Covers three cases for the selected index. An empty slot other than index 15 clears the
	 * fields. Index 15 shows the computed totals, whether or not it holds a record. Any other row
	 * copies its record's values, and the user count is written even when its field is hidden.
	 */
	private void loadFieldsForEditing()
	{
		MetanoFatturatoImpiegatoSenzaPagAccisaTM model=(MetanoFatturatoImpiegatoSenzaPagAccisaTM)jTable.getModel();
		int selezionato=jTable.getSelectedRow();
		if(selezionato!=-1)
		{
			MetanoFatturatoImpiegatoSenzaPagAccisa record=model.getRecord(selezionato);
			
			if(record==null && selezionato!=15)
			{
				clearFieldsForEditing();
			}
			// la riga 15 mostra il totale degli altri righi
			else if(selezionato==15)
			{
				updateTot();
			}
			else
			{
				jTextFieldNumeroUtenze.setText(String.valueOf(record.getNumUtenze()));
				jTextFieldQuantita.setText(String.valueOf(record.getQuantita()));
			}
			
		}

	}

	/**
	 * Setting null empties both fields, so a following Imposta stores zeros unless new values are
	 * typed.
	 */
	private void clearFieldsForEditing()
	{
		jTextFieldQuantita.setText(null);
		jTextFieldNumeroUtenze.setText(null);
	}


	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Components are built lazily, and each is placed by its absolute bounds under
		// FullScreenLayoutManager; the null layout set first is replaced at once.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setLayout(FullScreenLayoutManager.getInstance());
			jContentPane.add(getJPanel(), null);
			jContentPane.add(getJLabelNomeQuadro(), null);
			jContentPane.add(getJLabelTitoloQuadro(), null);
			jContentPane.add(getJLabelProvincia(), null);
			jContentPane.add(getJLabelMese(), null);
			jContentPane.add(getJButtonConferma(), null);
			jContentPane.add(getJButtonChiudi(), null);
			
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			
			
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setLayout(FullScreenLayoutManager.getInstance());
			
			jPanel.add(getJLabelCampo3(), null);
			jPanel.add(getJTextFieldQuantita(), null);
			jPanel.add(getJButtonElimina(), null);
			jPanel.add(getJButtonImposta(), null);
			jPanel.add(getJScrollPane(),null);
			
			jPanel.add(getJTextFieldNumeroUtenze(), null);
			jPanel.add(getJLabel(), null);
			jPanel.add(getJLabel1(), null);
			
			// Bordered grey panel holding the table, the edit fields and the row buttons; child
			// bounds are relative to this panel.
			jPanel.setBounds(20, 60, 760, 451);
			jPanel.setBackground(java.awt.Color.lightGray);
			jPanel.setBorder(BorderFactory.createLineBorder(java.awt.Color.black, 1));
		}
		
		return jPanel;
	}

	/**
	 * This method initializes jLabelNomeQuadro
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelNomeQuadro() {
		if (jLabelNomeQuadro == null) {
			jLabelNomeQuadro = new JLabel();
			jLabelNomeQuadro.setBounds(20,40,186,19);
			jLabelNomeQuadro.setText("");
			jLabelNomeQuadro.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			jLabelNomeQuadro.setFont(new java.awt.Font("Dialog", Font.BOLD, 18));
		}
		return jLabelNomeQuadro;
	}

	/**
	 * This method initializes jLabelTitoloQuadro
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelTitoloQuadro() {
		if (jLabelTitoloQuadro == null) {
			jLabelTitoloQuadro = new JLabel();
			jLabelTitoloQuadro.setBounds(240,40,542,19);
			jLabelTitoloQuadro.setText("");
			jLabelTitoloQuadro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		}
		return jLabelTitoloQuadro;
	}

	/**
	 * This method initializes jLabelProvincia
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelProvincia() {
		if (jLabelProvincia == null) {
			jLabelProvincia = new JLabel();
			jLabelProvincia.setBounds(20,20,402,19);
			jLabelProvincia.setText("");
			jLabelProvincia.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		}
		return jLabelProvincia;
	}

	
	/**
	 * This method initializes jLabelMese
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelMese() {
		if (jLabelMese == null) {
			jLabelMese = new JLabel();
			jLabelMese.setBounds(440,20,341,19);
			jLabelMese.setText("");
			jLabelMese.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		}
		return jLabelMese;
	}

	
	/**
	 * This method initializes jLabelCampo3
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelCampo3() {
		if (jLabelCampo3 == null) {
			jLabelCampo3 = new JLabel();
			jLabelCampo3.setBounds(593,360,151,19);
			jLabelCampo3.setText("Quantità metri cubi");
			jLabelCampo3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabelCampo3.setHorizontalTextPosition(JLabel.CENTER);
		}
		return jLabelCampo3;
	}

	
	/**
	 * The quantity field uses a signed integer document, so negative quantities can be typed and
	 * are parsed by loadRecordFromUI.
	 */
	private JTextField getJTextFieldQuantita() {
		if (jTextFieldQuantita == null) {
			jTextFieldQuantita = new JTextField();
			jTextFieldQuantita.setBounds(593,384,151,21);
			jTextFieldQuantita.setDocument(new SignedBigIntegerDocument(13));
			
		}
		return jTextFieldQuantita;
	}
	


	/**
	 * This method initializes jButtonElimina
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonElimina() {
		if (jButtonElimina == null) {
			jButtonElimina = new JButton();
			jButtonElimina.setBounds(660,410,93,27);
			jButtonElimina.setText("Elimina");
			jButtonElimina.addActionListener(this);
		}
		return jButtonElimina;
	}

	/**
	 * This method initializes jButtonImposta
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonImposta() {
		if (jButtonImposta == null) {
			jButtonImposta = new JButton();
			jButtonImposta.setBounds(557,410,93,27);
			jButtonImposta.setText("Imposta");
			jButtonImposta.addActionListener(this);
		}
		return jButtonImposta;
	}

	private JTable getJTable() {
		if (jTable == null) {
			jTable = new JTable();
			jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Single selection is set on both the table and its selection model, so getSelectedRow
			// always names the one row being edited.
			jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Links every selection change to valueChanged, which fills the edit fields.
			jTable.getSelectionModel().addListSelectionListener(this);
			
		}
		return jTable;
	}

	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(8,6,744,332);
			jScrollPane.setViewportView(getJTable());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jButtonConferma
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonConferma() {
		if (jButtonConferma == null) {
			jButtonConferma = new JButton();
			jButtonConferma.setBounds(40,520,100,27);
			jButtonConferma.setText("Conferma");
			jButtonConferma.setHorizontalTextPosition(JButton.CENTER);
			jButtonConferma.addActionListener(this);
		}
		return jButtonConferma;
	}

	/**
	 * This method initializes jButtonChiudi
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonChiudi() {
		if (jButtonChiudi == null) {
			jButtonChiudi = new JButton();
			jButtonChiudi.setBounds(160,520,100,27);
			jButtonChiudi.setText("Chiudi");
			jButtonChiudi.setHorizontalTextPosition(JButton.CENTER);
			jButtonChiudi.addActionListener(this);
		}
		return jButtonChiudi;
	}

	/**
	 * Returns NO_OPTION without asking when nothing was modified. Otherwise it returns the user's
	 * YES, NO or CANCEL answer from a three-way confirmation.
	 */
	private int validateExitText()
	{
		int retvalue=JOptionPane.NO_OPTION;
		if(flagModifica)
		{
			retvalue = JOptionPane.showConfirmDialog(this,"Le modifiche effettutate verranno perse. Vuoi salvare le modifiche?","",JOptionPane.YES_NO_CANCEL_OPTION);
		}
		return retvalue;
	}
	
	/**
	 * Only warns when no row is selected; it returns nothing and has no other effect.
	 */
	private void validateJTable()
	{
		
		int valore = jTable.getSelectedRow();
		if(valore==-1)
		{
			JOptionPane.showMessageDialog(this,"Selezionare un elemento dalla lista\n","Attenzione",JOptionPane.WARNING_MESSAGE);
			return;
		}
		
	}

	/**
	 * This method initializes jTextFieldNumeroUtenze	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField jTextFieldNumeroUtenze = null;
	/**
	 * Hidden when created; prepareValues makes it visible in annual mode, and its document accepts
	 * only unsigned integers.
	 */
	private JTextField getJTextFieldNumeroUtenze() {
		if (jTextFieldNumeroUtenze == null) {
			jTextFieldNumeroUtenze = new JTextField();
			jTextFieldNumeroUtenze.setBounds(413,384,151,21);
			jTextFieldNumeroUtenze.setVisible(false);
			jTextFieldNumeroUtenze.setDocument(new BigIntegerDocument(8));
		}
		return jTextFieldNumeroUtenze;
	}

	private JLabel jLabel = null;
	/**
	 * Upper half of the two-line caption above the user count field, hidden until annual mode.
	 */
	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setBounds(413,339,151,19);
			jLabel.setText("Numero Utenze");
			jLabel.setVisible(false);
			jLabel.setHorizontalTextPosition(jLabel.CENTER);
			jLabel.setHorizontalAlignment(jLabel.CENTER);
		}
		return jLabel;
	}

	/**
	 * This method initializes jLabel1	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel jLabel1 = null;
	/**
	 * Lower half of the user count caption, shown together with jLabel in annual mode.
	 */
	private JLabel getJLabel1() {
		if (jLabel1 == null) {
			jLabel1 = new JLabel();
			jLabel1.setBounds(413,360,151,19);
			jLabel1.setText("al 1° gennaio");
			jLabel1.setVisible(false);
			jLabel1.setHorizontalTextPosition(jLabel1.CENTER);
			jLabel1.setHorizontalAlignment(jLabel1.CENTER);
		}
		return jLabel1;
	}

}
