/*
 * Represents one section of a consumption declaration, tracks whether its data is empty, and opens
 * or prints the matching edit dialog. setProspect attaches the ProspettoConsumo and recomputes the
 * empty flag. The flag comes from the records that ProspettoConsumo returns for this section's
 * record-type array. Static lists, filled once by initListaQuadroA, give each A section its own
 * {10} array, which is recognised by reference and paired with a label at the same index. The C
 * section reads a static flag last written while evaluating B, so B must be evaluated before C.
 */
package it.zallavo.dogane.accise.aautotrasportatori.ui.quadri;

import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroA;
import it.zallavo.dogane.accise.aautotrasportatori.model.AutotrasportatoriQuadroB;
import it.zallavo.dogane.accise.aautotrasportatori.model.ProspettoConsumo;
import it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriQuadroBNewDialog;
import it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriQuadroCDialog;
import it.zallavo.dogane.accise.aautotrasportatori.ui.AutotrasportatoriQuadroSubADialog;
import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.pdf.PdfBuilder;
import it.zallavo.dogane.accise.pdf.PrintDriver;
import it.zallavo.dogane.accise.ui.quadri.DefaultEtichettaQuadro;
import it.zallavo.dogane.accise.ui.quadri.GestoreQuadro;
import it.zallavo.dogane.accise.ui.quadri.dialog.QuadroDialog;

import java.awt.Component;
import java.awt.Frame;
import java.math.BigInteger;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Quadro della dichiarazione. <br />
 * 
 * Ogni Quadro può avere un suo dialogo da far visualizzare e tiene traccia
 * dello stato di compilazione dei propri dati. <br>
 * I quadri A vengono aggiunti dinamicamente attraverso il metodo initListaQuadroA. <br>
 */

public class Quadro extends DefaultEtichettaQuadro implements GestoreQuadro{

  /**
   * Shared by every instance; stays null until initListaQuadroA runs, and the A-section lookups
   * below depend on it.
   */
  private static java.util.List listQuadriA = null;
	/**
	 * Parallel to listQuadriA: the label at index i belongs to the array at index i.
	 */
	private static java.util.List listTipoQuadriA = null;
	
	/**
	 * Written only while a B section is evaluated and read by the C section, so C's result follows
	 * the last B evaluation of any instance.
	 */
	private static boolean bQuadroB = false;

	public static String TIPO_QUADRO_A = "A";

	public static final String LETTERA_QUADRO_A = "A";
	
	/**
	 * <code>{10}</code>
	 */
	public static final int[] QUADRO_A1 = {10};
	public static final int[] QUADRO_A2 = {10};

	public static final String TIPO_QUADRO_A1 = "1";
	public static final String TIPO_QUADRO_A2 = "2";
	
  /**
   *  <code>{10}</code>
   */
   public static final int[] QUADRO_A = {10};


	/**
	 * <code>{20}</code>
	 */
	public static final int[] QUADRO_B = {20};

	/**
	 * <code>{30}</code>
	 */
	public static final int[] QUADRO_C = {30};

	public static final String LETTERA_QUADRO_A1 = "A-1";
	
	public static final String LETTERA_QUADRO_A2 = "A-2";
	

	public static final String LETTERA_QUADRO_B = "B";

	public static final String LETTERA_QUADRO_C = "C";

	ProspettoConsumo prospettoConsumo = null;

	private int []tipiRecord = null; 
	
	private String lettera = null;
	
	/**
	 * Compares contents rather than references, so every A array from initListaQuadroA, each
	 * holding {10}, maps to "A". Any array other than {10}, {20} or {30} gives null.
	 */
	public static String getLetteraQuadro(int []tipiRecord){
		String retvalue = null;
		if(java.util.Arrays.equals(QUADRO_A, tipiRecord)){
			retvalue = LETTERA_QUADRO_A;
		}
		else if(java.util.Arrays.equals(QUADRO_B, tipiRecord)){
			retvalue = LETTERA_QUADRO_B;
		}
		else if(java.util.Arrays.equals(QUADRO_C, tipiRecord)){
			retvalue = LETTERA_QUADRO_C;
		}
		return retvalue;
	}
	
	/**
	 * Costruttore. <br />
	 * 
	 * @param tipi array di tipi di quadri.
	 */	
	public Quadro(final int []tipi){
  	  super();
  	  // Rejects null or empty arrays so that tipiRecord is never null after construction.
  	  if(tipi != null && tipi.length != 0){
  	  	tipiRecord = tipi;
  	  	this.lettera = getLetteraQuadro(tipi);
  	  }
  	  else{
  	  	throw new IllegalArgumentException("Si devono specificare i tipi.");
  	  }
	}

	/**
	 * Imposta il prospetto. <br />
	 * 
	 * @param prospect deve essere di tipo <code>ProspettoConsumo</code>.
	 */
	public void setProspect(final Prospect prospect){
	  setProspect(prospect, null);
	}

	/**
	 * Imposta il prospetto. <br />
	 * 
	 * @param prospect deve essere di tipo <code>ProspettoConsumo</code>.
	 * @param parameter <b>ignorato</b>.
	 */
	public void setProspect(final Prospect prospect, final Object parameter) {
	  // Any other prospect, including null, is rejected before the empty state is recomputed.
	  if(prospect instanceof ProspettoConsumo){
	  	prospettoConsumo = (ProspettoConsumo)prospect;
	  	updateEmptyValue();	  	
	  }
	  else{
	  	throw new IllegalArgumentException("Il prospetto deve essere di tipo: "
	  			+ ProspettoConsumo.class.getName() 
	  			+ " e non di tipo: " 
	  			+ (prospect == null ? "null" : prospect.getClass().getName()));	  	
	  }
	}

	/**
	 * <b>Metodo non utilizzato</b>.
	 * 
	 * @return null
	 */
	public Object getParameter(){
		return null;
	}
	
	/**
	 * Aggiorna lo stato di quadro vuoto.
	 */
	private void updateEmptyValue(){

			// A true result means no filled values, so it is used directly as the empty flag.
			boolean isEmpty = isCampiValorizzatiQuadro();
			setEmpty(isEmpty);

	}
	
	private boolean isCampiValorizzatiQuadro(){

		java.util.List list = prospettoConsumo.getListaQuadro(this.tipiRecord,this.getTipoQuadroA());

		// With no records the section counts as empty.
		if(list.size() == 0){
		  
			return true;
		}

		String tipoQuadro = getLetteraQuadro(this.tipiRecord);

		if(tipoQuadro == null){
		  return true;
		}
		
		java.util.Iterator i = list.iterator();

		// Each branch returns true when every record is zero and false once a filled record is
		// found.
		if(tipoQuadro.equals(LETTERA_QUADRO_A)){
		  return isCampiValorizzatiQuadroA(i); 
		}
		else if(tipoQuadro.equals(LETTERA_QUADRO_B)){
			bQuadroB = isCampiValorizzatiQuadroB(i);
      return bQuadroB;
		}
		else if(tipoQuadro.equalsIgnoreCase(LETTERA_QUADRO_C)){
		  
			// C counts as empty only when C is enabled by B's data and B was all-zero at its last
			// evaluation.
			boolean bQuadroC = (abilitaQuadroC() && bQuadroB);
		  
			return bQuadroC;
		}		
		return true;
	}
	
	/**
	 * Walks the records recursively and returns false at the first record whose litres or
	 * kilometres are non-zero. For example, records (0,0) then (5,0) give false, and all-zero
	 * records reach the end and give true.
	 */
	private boolean isCampiValorizzatiQuadroA(java.util.Iterator i){

		if(i.hasNext()){
		  
		  AutotrasportatoriQuadroA record = (AutotrasportatoriQuadroA)i.next();
		  
			if(record.getLitriConsumati().equals(BigInteger.ZERO)
					&& 
					record.getChilometriPercorsi().equals(BigInteger.ZERO)) {
			    
				return isCampiValorizzatiQuadroA(i);
			}
		}
		else{
		  
		  return true;
		}
		return false;
	}

	private boolean isCampiValorizzatiQuadroB(java.util.Iterator i){

		if(i.hasNext()){
					
			AutotrasportatoriQuadroB record = (AutotrasportatoriQuadroB) i.next();
			java.math.BigInteger litri = null;
							
			// The tank type decides which litres total is checked: "A" uses the upper total and
			// "B" the lower total.
			String tipoSerbatoio = record.getTipoSerbatoio();
			
			if(tipoSerbatoio.equalsIgnoreCase("A")){
				litri = record.getSuperioreTotaleLitri();
			}else if (tipoSerbatoio.equalsIgnoreCase("B")) {
				litri = record.getInferioreTotaleLitri();
			}
							
			// Returns false at the first record with non-zero litres, and returns true once the
			// iterator is exhausted.
			if(litri.equals(BigInteger.ZERO)){
				return isCampiValorizzatiQuadroB(i);
			}
			
			return false;
		}
		else{
			return true;
		}
	}
	
	
	/**
	 * Mostra il dialogo in funzione del quadro.
	 * 
	 * @param frame assegnato al GestoreDialogo.
	 */
	public void showDialog(final Frame frame) {
		// Shows a warning and returns when a C section is not allowed.
		if ( isShowAvailable(frame) )
		{
  	  QuadroDialog quadroDialog = initDialog(frame, true);
  	  
  	  if(quadroDialog == null) return;

  	  // Values are loaded before the dialog becomes visible.
  	  quadroDialog.prepareValues(this.prospettoConsumo, this);
  	  JDialog jDialog = (JDialog) quadroDialog;
  	  
  	  jDialog.setVisible(true);
  	  // Refreshes the empty flag once setVisible returns.
  	  updateEmptyValue();
		}
	}

	
	/**
	 * Stampa il dialogo in funzione del quadro.
	 * 
	 * @param frame assegnato al GestoreDialogo.
	 */
	public void printDialog(final Frame frame, final PdfBuilder builder) {
		// The same availability check as showDialog applies before printing, including the
		// warning.
		if ( isShowAvailable(frame) )
		{
  	  final QuadroDialog quadroDialog = initDialog(frame, false);
  	  quadroDialog.prepareValues(this.prospettoConsumo, this);
  	  Component c = (Component)quadroDialog;
  	  PrintDriver.print(c, builder);
		}	  
	}


	private boolean isShowAvailable(final Frame frame) 
	{
		boolean retvalue = true;
	  // Array equals is reference equality, so this branch runs only for an instance built with
	  // the QUADRO_C array itself.
	  if(this.getTipiRecord().equals(QUADRO_C)) {
	    retvalue = abilitaQuadroC();
      // C also stays closed when all B records have zero litres.
      if(retvalue && isQuadroBZero()) {
        retvalue = false;
      }
    }
    if(!retvalue) {
      JOptionPane.showMessageDialog(frame, 
          "Per selezionare il Quadro C, inserire il Quadro B e scegliere NO (Autoveicoli solo Quadro A)",
          "Attenzione",
          JOptionPane.WARNING_MESSAGE
      );
    }
    return retvalue;
	}
	
	private boolean isQuadroBZero()
	{
    // Reuses the B zero check, which does not write bQuadroB.
    java.util.List lista = this.prospettoConsumo.getListaQuadro(Quadro.QUADRO_B);
    java.util.Iterator i = lista.iterator();
    return isCampiValorizzatiQuadroB(i);
	}
	
	private boolean abilitaQuadroC() 
	{
		final java.util.List lista = this.prospettoConsumo.getListaQuadro(Quadro.QUADRO_B);
	  
		// C is disabled when no B record exists.
		if (lista == null ||  lista.size() == 0) {
		  return false;
		}
		
		final AutotrasportatoriQuadroB b = 
			       (AutotrasportatoriQuadroB) lista.get(0);
		
		// Only the first B record is consulted; when its flag is set, C stays disabled.
		if(b.isGasolioUtilizzatoRifornimAutovQuadroA()) {
		  return false;
		}
		else {
		  return true;
		}
	}
	
	
	private QuadroDialog initDialog(final Frame frame, boolean alert){

		QuadroDialog quadroDialog = null;
		
		// Matches by reference the array at the selected index of the shared A list, so
		// initListaQuadroA must have run first. The A dialog also receives possession dates, rate
		// and selected index.
		if(this.tipiRecord.equals(getQuadroA(getQuadroSelezionato()))){
		  quadroDialog = new AutotrasportatoriQuadroSubADialog(frame,
		      getTitle(),
		      this.getDescription(),
					this.getSecondDescription()
		  );
			((AutotrasportatoriQuadroSubADialog)quadroDialog).setDataInizioPossesso(getDataInizioPossesso());
			((AutotrasportatoriQuadroSubADialog)quadroDialog).setDataFinePossesso(getDataFinePossesso());
			((AutotrasportatoriQuadroSubADialog)quadroDialog).setAliquota(getAliquota());
			((AutotrasportatoriQuadroSubADialog)quadroDialog).setQuadroSelezionato(getQuadroSelezionato());
		}
		else if(this.tipiRecord.equals(QUADRO_B)){
		  quadroDialog = new AutotrasportatoriQuadroBNewDialog(frame,
		      "",
					this.getDescription(),
					this.getSecondDescription()
			);
		}
		else if(this.tipiRecord.equals(QUADRO_C)){
		  quadroDialog = new AutotrasportatoriQuadroCDialog(
		      frame,
			    this.getDescription(),
		      this.getSecondDescription()
			);
		}
		else{
		  // Arrays matching none of the branches have no dialog and fail here.
		  throw new RuntimeException("Dialogo non previsto per questo quadro. " 
		      + getLetteraQuadro(this.tipiRecord));
		}
		return quadroDialog;
	}

	/**
	 * Restituisce il tipo del quadro A corrispondente ai tipi record.
	 * 
	 * 
	 * @return il tipo del quadro A, oppure null se non trovato.
	 */
	public String getTipoQuadroA(){
		if(this.tipiRecord == null){
			return null;
		}
		// Searches the shared list by reference and returns the label at the matching index, or
		// null when this instance holds none of the registered arrays.
		int len = getListQuadriA().size();
		for (int i = 0; i < len; i++) {
			final int[] q = (int[])listQuadriA.get(i);
			if(this.tipiRecord.equals(q)){
			  return getTipoQuadroA(i);
			}
		}
		return null;
	}

	public int [] getTipiRecord(){
	  return this.tipiRecord;
	}


	/**
	 * Nessun sottoquadro. <br />
	 * 
	 * @return null.
	 */
	public java.util.List getSottoQuadri(){
		return null;
	}
	
	
	/**
	 * Nessun dialogo intermedio.
	 * 
	 * @param frame assegnato al GestoreDialogo.
	 */
	public void showIntermediateDialog(final Frame frame){
	}	

	
	/**
	 * @return la stringa TIPO_QUADRO_A.
	 */
	public static String getTIPO_QUADRO_A() {
		return TIPO_QUADRO_A;
	}


	/**
   	 * Inizializza la lista quadroA.
   	 */
  	public static java.util.List initListaQuadroA(final int size) {
		// Builds the lists only on the first call; later calls return the existing list and ignore
		// size.
		if(listQuadriA == null){
		  listQuadriA = new ArrayList();
		  listTipoQuadriA = new ArrayList();
		  String tipoQuadroA = "";
		  int contatoreTipoA = 1;
			for (int i = 0; i < size; i++) {
			  // ogni quadro A ha un proprio array, riconosciuto per riferimento
			  final int[] quadroA = {10};
			  listQuadriA.add(i, quadroA);
				// Labels come from a counter starting at 1, giving one label per index.
				listTipoQuadriA.add(i, tipoQuadroA+contatoreTipoA);
				contatoreTipoA++;
			}			
		}
  		return listQuadriA;
	}

	private static java.util.List getListQuadriA() {
		return listQuadriA;
	}

  private static int[] getQuadroA(final int quadroSelezionato) {
		// Throws if the index is outside the list or if the list was never initialised.
		return (int[]) listQuadriA.get(quadroSelezionato);
	}

	public static String getTipoQuadroA(final int quadroSelezionato) {
		return (String)listTipoQuadriA.get(quadroSelezionato);
	}


	/**
	 * Restituisce il prospetto.
	 * 
	 * @return il prospetto.
	 */
	public ProspettoConsumo getProspettoConsumo() {
		return prospettoConsumo;
	}

  
  public Object getProspect()
  {
    return this.prospettoConsumo;
  }

}
