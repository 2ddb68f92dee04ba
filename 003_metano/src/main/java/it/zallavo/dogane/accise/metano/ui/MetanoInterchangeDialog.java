/*
 * Builds the dialog that turns an opened consumption prospetto into an interchange file and keeps
 * the flow name in step with the header fields. Keystrokes in the user, day, month and progressive
 * fields go through elaboraNomeFlusso. That method copies the fields into the shared
 * MetanoInterchange model and writes the derived name back to the screen. Choosing a file stores
 * the opened prospetto and its file name. Confirming checks the parameters, wraps the prospetto
 * with the model as its header and hands it to GestoreEventi for saving.
 */
package it.zallavo.dogane.accise.metano.ui;

import it.zallavo.dogane.accise.metano.model.MetanoInterchange;
import it.zallavo.dogane.accise.metano.model.ProspettoConsumo;
import it.zallavo.dogane.accise.metano.model.ProspettoInterchange;
import it.zallavo.dogane.accise.ui.InterchangeDialog;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class MetanoInterchangeDialog extends InterchangeDialog implements
		ActionListener {

	// Modello associato, utilizzato per caricarsi i dati
	private MetanoInterchange model = null;

	// Contiene i puntatori al prospetto utilizzato 
	private ProspettoConsumo prospetto = null;
	
	
	/**
	 * The listeners are attached before init, so the flow name computed at the end of init already
	 * reflects the initial field values loaded from a fresh model.
	 */
	public MetanoInterchangeDialog(Frame f) {
		super(f,"Creazione dei file per l'Interchange", true);
		this.model = new MetanoInterchange();
		addListnerS();
		init();
	}
	
	/**
	 * Aggiunge i vari listners sulle componenti
	 */
	private void addListnerS(){
		// Each key release in any of these four fields recomputes the flow name, so the displayed
		// name follows the typing character by character.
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
	
	/**
	 * Inizializza il pannello
	 */
	private void init(){
		this.prospetto = new ProspettoConsumo();	
		this.model = new MetanoInterchange();
		loadUIFromModel( model );
		elaboraNomeFlusso();
	}
	
	/**
	 * Richiamato quando l'utente confrma la scelta del prospetto
	 */
	private void doAddFile(){
		// A null result leaves the previous prospetto and file name untouched; the flow name is
		// recomputed in either case.
		ProspettoConsumo prospettoAperto = GestoreEventi.openProspect(this);
		if( prospettoAperto != null ){
			this.prospetto = prospettoAperto;
			this.getJTextFieldFileInterchange().setText(this.prospetto.getResourceAccess().getFileName());
			// Aggiorna il modello
			this.model.setFileNameInterchange(this.prospetto.getResourceAccess().getFileName());
		}	
		elaboraNomeFlusso();
	}
	
	/**
	 * Richiamato Quando si conferma la creazione dell'interchange
	 */
	private void doConfirm(){
		// Saving happens only when the inherited parameter check returns true.
		boolean isOk = checkParametri();
		if( isOk ){
			doSaveAsInterchange();
		}
	}
	
	/**
	 * Permette il salvataggio dell'Interchange
	 */
	private void doSaveAsInterchange(){
		// Carica il modello dai campi della finestra
		loadModelFromUI(model);
		
		// The header record of the interchange is taken from the model just refreshed from the
		// window, so edits made after the last keystroke are included.
		ProspettoInterchange prospettoInter = new ProspettoInterchange(this.prospetto);
		prospettoInter.setInterchangeRecordTestata(this.model);		

		boolean saved = false;	
		saved = GestoreEventi.saveProspectInterchange(this, prospettoInter);
	}
	
	protected void elaboraNomeFlusso(){
		loadModelFromUI(model);
			
		String nome = ".",estensione = ".c";
		// The base name is the user code followed by the month and day parts returned by getMese
		// and getGiorno; the extension is ".c" plus the progressive.
		nome = new StringBuffer().append(model.getCodiceUtenteAbilitato()).append(getMese(model.getMeseInoltro())).append(getGiorno(model.getGiornoInoltro())).toString();
		estensione = new StringBuffer().append(estensione).append(model.getProgressivoInterchange()).toString();
	
		// Uppercasing applies to the whole string, so a user code typed as "abc" with progressive
		// 1 ends in ".C1" and starts with "ABC".
		model.setNomeFlusso(new StringBuffer().append(nome).append(estensione).toString().toUpperCase());
		getJTextFieldNomeFlusso().setText(model.getNomeFlusso());
	}
	
	public void actionPerformed(ActionEvent event) {
		if( event.getSource() == getJButtonChiudi() ){
			doClose();
		}else if( event.getSource() == getJButtonCreaInterchange() ){
			doConfirm();
		}else if( event.getSource() == getJButtonEliminaFile() ){
			// Removing the file clears the text field, the model's file name and the stored
			// prospetto together, so all three stay consistent.
			getJTextFieldFileInterchange().setText("");
			model.setFileNameInterchange("");
			this.prospetto = null;
		}else if( event.getSource() == getJButtonAddFile() ){
			doAddFile();
		}
	}


}
