package it.zallavo.dogane.accise.ui.validation;

/**
 * Classe di utilità per determinare la validita' di alcuni dati ed
 * elementi
 */
public class Validator {
	//Tabelle per la determinazione del carattere di controllo
	private static final char[] TAB_D={'B','A','K','P','L','C','Q','D','R','E',
												'V','O','S','F','T','G','U','H','M','I','N','J','W','Z','Y','X'};
	private static final char[] TAB_D_NUMERIC={'1','0',' ',' ',' ','2',' ','3',' ','4',' ',' ',' ','5',' ','6',' ','7',' ','8',' ','9'};
	private static final char[] TAB_C_E={'A','B','C','D','E','F','G','H','I','J','K','L',
														'M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z'};
	private static final char[] TAB_C_NUMERIC={'0','1','2','3','4','5','6','7','8','9'};
	
	/**
	 * Determina la validita' di un codice ditta per il prodotto metano. Questo significa che oltre
	 * alla validita' del codice ditta, e' necessario che il terzo elemento sia la lettera 'O'
	 * (ad indicare metano)
	 * @param codiceDitta codice ditta
	 * @return <code>true</code> nel caso in cui il codice ditta sia valido (isCodiceDitta()) e 
	 *         il terzo carattere e' 'O' (ad indicare il prodotto metano).
	 */
	public static boolean isCodiceDittaForMetano(String codiceDitta) {
		boolean retvalue=isCodiceDitta(codiceDitta);
		// The && skips substring when the code is invalid, so codes shorter than 3 characters do
		// not throw here.
		retvalue = retvalue && "O".equals(codiceDitta.substring(2, 3));
		
		return retvalue;
	}
	
	/**
	 * Determina la validita' di un codice ditta per il prodotto energia elettrica. Questo 
	 * significa che oltre alla validita' del codice ditta, e' necessario che il terzo 
	 * elemento sia la lettera 'E' (ad indicare elettricita')
	 * @param codiceDitta codice ditta
	 * @return <code>true</code> nel caso in cui il codice ditta sia valido (isCodiceDitta()) e 
	 *         il terzo carattere e' 'E' (ad indicare il prodotto energia elettrica).
	 */	 
	public static boolean isCodiceDittaForEnergiaElettrica(String codiceDitta) {
		boolean retvalue=isCodiceDitta(codiceDitta);
		retvalue = retvalue && "E".equals(codiceDitta.substring(2, 3));
		
		return retvalue;
	}
	
	/**
	 * Determina la validita' di un codice ditta per il prodotto carbon tax. Il terzo
	 * carattere non viene controllato.
	 * @param codiceDitta codice ditta
	 * @return <code>true</code> nel caso in cui il codice ditta sia valido (isCodiceDitta()).
	 */	 
	public static boolean isCodiceDittaForCarbonTax(String codiceDitta) {
		boolean retvalue=isCodiceDitta(codiceDitta);
		
		return retvalue;
	}
	
	/**
	 * Determina la validita' di una stringa come codice ditta. La validita' e' determinata
	 * sulla base dei seguenti criteri:
	 * <ul>
	 * <li>lunghezza corretta della stringa (=9)</li>
	 * <li>i primi 2 caratteri devono essere lettere maiuscole dell'alfabeto inglese</li>
	 * <li>i caratteri dal quarto al penultimo devono essere cifre</li>
	 * <li>il carattere di controllo (ultimo carattere) deve essere una lettera maiuscola
	 *     e un carattere valido</li>
	 * </ul>
	 * @param codiceDitta Il codice ditta da analizzare
	 * @return <code>true</code> nel caso in cui codiceDitta sia un codice ditta valido
	 */
	public static boolean isCodiceDitta(String codiceDitta) {
	
		// A null code throws NullPointerException here.
		if (codiceDitta.length() !=9) return false;
		
		String code=codiceDitta.substring(0,2);
		String controlDigit=codiceDitta.substring(2,3);
		String numericPart=codiceDitta.substring(3, 8);
		String lastPart=codiceDitta.substring(8);
		
		// The third character gets no format check of its own. It only enters the check-character
		// sum.
		if (!isLiteral(code)) return false;
		
		if (!isNumeric(numericPart)) return false;
		
		if (!isLiteral(lastPart)) return false;
		
		if (!isCheckDigitValid(codiceDitta)) return false;
		
		return true;
	}
	
	/**
	 * Codice identificativo del cliente di 9 caratteri: deve essere un codice ditta valido.
	 */
	public static boolean isCodiceIdentificativoClienteCodiceDitta(String codice) {
		return isCodiceDitta(codice);
	}

	/**
	 * Determina se la stringa, non vuota, e' composta di sole cifre.
	 */
	public static boolean isCodiceNumerico(String codice) {
		return codice != null && codice.length() > 0 && isNumeric(codice);
	}

	/**
	 * Determina se la stringa e' una data reale nel formato gg/mm/aaaa.
	 */
	public static boolean isData(String data) {
		if (data == null || data.length() != 10 || data.charAt(2) != '/' || data.charAt(5) != '/'
				|| !isNumeric(data.substring(0, 2) + data.substring(3, 5) + data.substring(6))) return false;
		java.text.SimpleDateFormat formato = new java.text.SimpleDateFormat("dd/MM/yyyy");
		formato.setLenient(false);
		try {
			formato.parse(data);
			return true;
		} catch (java.text.ParseException e) {
			return false;
		}
	}

	private static boolean isCheckDigitValid(String codiceDitta) {
		boolean retvalue=true;
		
		char checkDigit=computeCheckDigit(codiceDitta.substring(0, 8));
		char checkChar=codiceDitta.charAt(8);
		
		if (checkDigit != checkChar) {
			retvalue=false;
		}
		
		return retvalue;
	}
	
	/**
	 * Seven leading '0's give 15 characters, so the code's first character sits at index 7 and is
	 * scored with the even-position table, the second with the odd one, and so on. The zeros add
	 * the same amount to every sum.
	 */
	private static char computeCheckDigit(String codiceDitta) {
		//La lunghezza della stringa codiceDitta deve essere 8
		codiceDitta=new StringBuffer("0000000").append(codiceDitta).toString();
		
		// The sum only grows by table indexes, so sum % 26 is 0..25, a valid index into the 26
		// letters of TAB_C_E.
		int sum=0;
		
		//Scorro ora le posizioni a due a due
		for (int i=0; i<codiceDitta.length(); i+=2) {
			//posizioni dispari
			sum+=getValorePosizioneDispari(codiceDitta.charAt(i));
			//posizioni pari
			if ((i+1)<codiceDitta.length()) {
				// The last index, 14, has no partner, so it is scored only with the odd-position
				// table.
				sum+=getValorePosizionePari(codiceDitta.charAt(i+1));
			}
		}
		
		//Operazione mod 26
		char retvalue=getCheckDigit(sum % 26);
		
		return retvalue;
	}
	
	/**
	 * The value is the character's index in the digit or letter table. Any other character, such
	 * as a lowercase letter, scores 0.
	 */
	private static int getValorePosizionePari(char c) {
		char[] tabella=(char[])null;
		
		if (isNumeric(c)) {
			tabella=TAB_C_NUMERIC;
		}
		else {
			tabella=TAB_C_E;
		}
		
		for (int i=0; i<tabella.length; i++) {
			if (tabella[i]==c) {
				return i;
			}
		}
		
		return 0;
	}
	
	/**
	 * This is the same lookup with the odd-position tables. A space is not numeric, so it never
	 * matches the blanks of TAB_D_NUMERIC, and unmatched characters score 0.
	 */
	private static int getValorePosizioneDispari(char c) {
		char[] tabella=(char[])null;
		
		if (isNumeric(c)) {
			tabella=TAB_D_NUMERIC;
		}
		else {
			tabella=TAB_D;
		}
		
		for (int i=0; i<tabella.length; i++) {
			if (tabella[i]==c) {
				return i;
			}
		}
		
		return 0;
	}
	
	private static char getCheckDigit(int i) {
		return TAB_C_E[i];
	}
	
	
	private static boolean isNumeric(char c) {
		// Only ASCII 0-9 count, unlike Character.isDigit.
		String digits="0123456789";
		if (digits.indexOf(""+c)>=0) {
			return true;
		}
		
		return false;
	}
	
	private static boolean isNumeric(String s) {
		for (int i=0; i<s.length(); i++) {
			char c=s.charAt(i);
			if (!isNumeric(c)) {
				return false;
			}
		}
		
		return true;
	}
	
	private static boolean isLiteral(char c) {
		String digits="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		if (digits.indexOf(""+c)>=0) {
			return true;
		}
		
		return false;
	}
	
	private static boolean isLiteral(String s) {
		for (int i=0; i<s.length(); i++) {
			char c=s.charAt(i);
			if (!isLiteral(c)) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Metodo da utilizzare solo per debug
	 */
	public static void main(String[] args) {
		// For codes that fail, this prints the expected check character.
		String[] codici={"CAO00001X","CAE00001N"};
		
		for (int i=0; i<codici.length; i++) {
			String codiceDitta=codici[i];
			System.out.println("Elaborazione per : "+codiceDitta);
			if (Validator.isCodiceDitta(codiceDitta)) {
				System.out.println("Il codice risulta essere valido");
			}
			else {
				System.out.println("Il codice NON \u00e8 valido");
				System.out.println("Il carattere di controllo dovrebbe essere :"+Validator.computeCheckDigit(codiceDitta.substring(0, 8)));
			}
			System.out.println();
		}
	}
	
}
