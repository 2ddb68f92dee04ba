/*
 * A modal dialog that builds an interchange file from a consumption prospect the user loads. The
 * constructor creates the header model, attaches key listeners and calls init, which resets the
 * prospect and model, fills the fields and computes the flow name. Each key released in the user
 * code, day, month or progressive field rebuilds the flow name from the model. "Add file" keeps
 * the opened prospect and its file name, "delete file" clears both, and "create" validates, copies
 * the fields into the header and saves it, with the prospect, under that flow name.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriInterchange;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoConsumo;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoInterchange;
import it.zallavo.dogane.accise.ui.InterchangeDialog;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class AutotrasportatoriInterchangeDialog extends InterchangeDialog implements ActionListener {

	/** dati del record di testata */
	private AutotrasportatoriInterchange model = null;
	/**
	 * The consumption prospect to export; the delete-file button sets it back to null.
	 */
	private ProspettoConsumo prospetto = null;
	
	public AutotrasportatoriInterchangeDialog(Frame frame)
	{
		super(frame, "Creazione dei file per l'Interchange", true);
		model = new AutotrasportatoriInterchange();
		addListnerS();
		init();
	}
	
	/**
	 * Only key releases trigger a rebuild, so text set from code does not refresh the flow name by
	 * itself; init and doAddFile call elaboraNomeFlusso explicitly for that.
	 */
	private void addListnerS() {
		getJTextFieldUtenteAbilitato().addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent e){
				elaboraNomeFlusso();				
			}
		});
		
		getJTextFieldGGInterchange().addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent e){
				elaboraNomeFlusso();				
			}
		});
		
		getJTextFieldMMInterchange().addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent e){
				elaboraNomeFlusso();				
			}
		});
		
		getJTextFieldProgInterchange().addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent e){
				elaboraNomeFlusso();				
			}
		});
	
	}

	private void init() { 
		prospetto = new ProspettoConsumo();
		model = new AutotrasportatoriInterchange();
		loadUIFromModel(model);
		elaboraNomeFlusso();
	}

	private void doAddFile() {
		// A null result, from a cancelled or failed load, leaves the current prospect and file
		// name untouched.
		ProspettoConsumo prospettoAperto = GestoreEventi.openProspect(this);
		if (prospettoAperto != null) {
			// elimina il FLUSSO attuale
			// aggiunge il nuovo FLUSSO
			prospetto = prospettoAperto;
			getJTextFieldFileInterchange().setText(prospetto.getResourceAccess().getFileName());	
			model.setFileNameInterchange( prospetto.getResourceAccess().getFileName());
		}
		elaboraNomeFlusso();
		return;
	}

	private void doConfirm() {
    	// Nothing is saved unless the inherited checkParametri returns true.
    	boolean isOk = this.checkParametri();
    	if (isOk) {
    		this.doSaveAsInterchange();
    	}
	}

	private void doSaveAsInterchange() {
		// The fields are copied first so the header passed to the save carries the current values,
		// including the flow name used as the output file name.
		loadModelFromUI(model);
		ProspettoInterchange prospettoInter = new ProspettoInterchange(prospetto);
		prospettoInter.setInterchangeRecordTestata(model);
		boolean saved = false;
		saved = GestoreEventi.saveProspectInterchange(this, prospettoInter);
		return;
	}
	
	/**
	 * Reads the fields into the model, then writes the flow name back to both the model and its
	 * text field.
	 */
	protected void elaboraNomeFlusso(){
		loadModelFromUI(model);
		// Sigla Azienda + mese + giorno + estensione (.c0, .c1,........ ecc.,)	
		String nome = ".";
		String estensione = ".c";

		// si aggiorna il nome del flusso interchange, la chiave è: Codice utente Abilitato + Mese Inoltro+ Giorno Inoltro + Progressivo Interchange
		nome = 					model.getCodiceUtenteAbilitato() + 
								getMese(model.getMeseInoltro()) + 
								getGiorno(model.getGiornoInoltro())	;
		
		// For example, user code "ab12", month part "03", day part "15" and progressive "0" give
		// "AB120315.C0" after upper-casing; the month and day parts are whatever getMese and
		// getGiorno return.
		estensione += 	model.getProgressivoInterchange();
		
		model.setNomeFlusso( 
				(nome + estensione).toUpperCase());
		getJTextFieldNomeFlusso().setText(model.getNomeFlusso());
	}

	/**
	 * Picks the action by comparing the event source with each button.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == getJButtonChiudi()) {
			doClose();
		} else if (event.getSource() ==	getJButtonCreaInterchange()) {
			doConfirm();
		} else if (event.getSource() == getJButtonEliminaFile()) {
			// Clears the file in three places, the text field, the model and the prospect, so they
			// stay consistent.
			getJTextFieldFileInterchange().setText("");
			model.setFileNameInterchange("");
			prospetto = null;
		} else if (event.getSource() ==	getJButtonAddFile()) {
			doAddFile();
		}
	}

}
