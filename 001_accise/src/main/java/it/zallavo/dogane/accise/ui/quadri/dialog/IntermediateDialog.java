package it.zallavo.dogane.accise.ui.quadri.dialog;

/**
 * Interfaccia implementata dalle classi che rappresentano
 * i dialog che consentono di operare sui Quadri che richiedono
 * un processo di input dei dati articolato su più passi.
 */
public interface IntermediateDialog {

	// queste variabili definiscono due possibili comportamenti
	// a) che l'utente ha richiesto di confermare l'operazione
	// b) che l'utente ha richiesto di ANNULLARE l'operazione
	public static final int ACTION_CONFIRM = 0;

	/**
	 * Callers compare getActionRequested() with these two values, so any further action must get
	 * an int distinct from 0 and 1.
	 */
	public static final int ACTION_CANCEL = 1;

	/**
	 * rappresenta l'accesso all'attributo pubblico in lettura.
	 * @return l'azione richiesta dall'utente (ACTION_CONFIRM o ACTION_CANCEL)
	 */
	public int getActionRequested();

}
