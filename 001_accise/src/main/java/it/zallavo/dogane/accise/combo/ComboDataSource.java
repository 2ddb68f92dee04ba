/*
 * Loads the lookup lists for the form's combo boxes from classpath text files under
 * it/zallavo/dogane/accise/combo/values (cessioni under a different package path) and answers
 * lookups against them. Each init method reads its file one line at a time and wraps each line in
 * a Tipo* object through setDescrizioneEstesa, so whatever getCodice or getDescrizione return
 * comes from that line. The get* list methods load lazily and cache, either in a single field or
 * in a map keyed by quadro, province code or year. The single-item getters call the list getter
 * and then scan it. A few small lists (numbers, rates, qualifications, applications) are instead
 * built in code on every call.
 */
package it.zallavo.dogane.accise.combo;

import it.zallavo.dogane.accise.util.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A null list field means its file has not been read yet. A map without a key means that key's
 * file has not been read yet. Callers get the cached LinkedList itself, so any change they make to
 * it is seen by every later caller.
 */
public class ComboDataSource {
	
	
	/**
	 * Created eagerly when the class initialises; getInstance only ever hands out this object.
	 */
	private static ComboDataSource instance = new ComboDataSource();
	
	
	// Periodi
	private HashMap periodi = new HashMap();
	
	// Province
	private List province = null;

	// Sigle delle province delle regioni a statuto speciale
	private static final List PROVINCE_STATUTO_SPECIALE = java.util.Arrays.asList(new String[] {
			"AO", "BZ", "TN", "GO", "PN", "TS", "UD",
			"AG", "CL", "CT", "EN", "ME", "PA", "RG", "SR", "TP",
			"CA", "CI", "NU", "OG", "OR", "OT", "SS", "SU", "VS"});
	
	// Comuni
	private HashMap comuni = new HashMap();
	
	// Capitoli
	private HashMap capitoli = new HashMap();
	
	// Capitoli con articolo
	private HashMap capitoliArticolo = new HashMap();
	
	// Cessioni
	private HashMap cessioni = new HashMap();
	
	// Uffici
	private List uffici = null;
	
	// Tipologie Estrazione e vendita
	private HashMap tipologiaEstrVend = new HashMap();
	
	// Lista dei mesi
	private List mesi = null;
	
	// Lista degli stati
	private List stati = null;
	
	// Lista degli esercenti
	private List esercenti = null;
	
	// Lista delle attività
	private List attivita = null;
	
	
	/**
	 * Private, so the only instance is the one held in the static field.
	 */
	private ComboDataSource() {
	}
	
	
	public static ComboDataSource getInstance() {
		return instance;
	}
	
	
	public List getProvince() {
		
		// If initProvince throws, province stays null and the next call reads the file again.
		if (province == null) {
			province = initProvince();
		}
		
		return province;
	}
	
	
	public TipoProvincia getProvincia(String codice) {
		
		TipoProvincia retvalue = null;
		
		// Linear scan that returns the first province whose code equals the argument, or null when
		// none matches or the argument is null.
		List province = getProvince();
		Iterator it = province.iterator();
		while(it.hasNext()) {
			
			TipoProvincia provincia = (TipoProvincia) it.next();
			if (provincia.getCodice().equals(codice)) {
				retvalue = provincia;
				break;
			}
			
		}
		
		return retvalue;
		
	}
	
	
	
	/**
	 * Le province delle regioni a statuto ordinario: la lista di getProvince senza quelle
	 * di Valle d'Aosta, Trentino-Alto Adige, Friuli-Venezia Giulia, Sicilia e Sardegna.
	 */
	public List getProvinceNoStatutoSpeciale() {
		// The list is new on each call, but its elements are the same objects as in the cached
		// province list.
		List retvalue = new LinkedList();
		Iterator it = getProvince().iterator();
		while (it.hasNext()) {
			TipoProvincia provincia = (TipoProvincia) it.next();
			// The match is case-sensitive against the upper-case sigle, so a line whose code came
			// out as "ao" would be kept.
			if (!PROVINCE_STATUTO_SPECIALE.contains(provincia.getCodice()))
				retvalue.add(provincia);
		}
		return retvalue;
	}

	/**
	 * I numeri di riga "01".."16", costruiti ad ogni chiamata.
	 */
	public List getNumeri() {
		List listaNumeri = new LinkedList();
		// i below 10 gets a leading zero: 7 gives "07", while 12 stays "12".
		for (int i = 1; i <= 16; i++)
			listaNumeri.add(i < 10 ? "0" + i : String.valueOf(i));
		return listaNumeri;
	}

	/**
	 * Built anew on each call, like getQualificheDichiarante.
	 */
	public List getApplicazioneAgevolazione() {
		List listaApplicazioni = new LinkedList();
		listaApplicazioni.add("Totalmente non tassata (100%)");
		listaApplicazioni.add("a forfait");
		listaApplicazioni.add("mediante misura (a contenitore/misuratore)");
		return listaApplicazioni;
	}

	public List getTipologieEstrazioneVendita(String quadro) {
		
		// Quadro "B" selects the estrazione file and "D" the vendita file; any other quadro makes
		// initTipologiaEstrazioneVendita throw.
		List retvalue = (List) tipologiaEstrVend.get(quadro);
		if (retvalue == null) {
			retvalue = initTipologiaEstrazioneVendita(quadro);
		}
		
		return retvalue;
		
	}
	
	
	public TipoEstrazioneVendita getTipologiaEstrazioneVendita(String quadro, String codiceTipologia) {
		
		TipoEstrazioneVendita retvalue = null;
		// Returns the first item whose code equals codiceTipologia, or null.
		List lista = getTipologieEstrazioneVendita(quadro);
		Iterator it = lista.iterator();
		while(it.hasNext()) {
			TipoEstrazioneVendita item = (TipoEstrazioneVendita) it.next();
			if (item.getCodice().equals(codiceTipologia)) {
				retvalue = item;
				break;
			}
		}
		
		return retvalue;
		
	}
	
	
	private List initTipologiaEstrazioneVendita(String quadro) {
		
		List retvalue = null;
		
		URL url = null;
		// A null quadro fails here with a NullPointerException. A quadro other than "B" or "D"
		// leaves url null and falls into the RuntimeException below.
		if (quadro.equals("B")) {
			url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/combo/values/tipologieEstrazione.txt");
		} else if (quadro.equals("D")) {
			url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/combo/values/tipologieVendita.txt");
		}
		
		// Todo: LOG
		if (url == null) {
			throw new RuntimeException("File delle tipologie non  trovato.");
		}
		
		try {
			
			InputStream is = url.openStream();
			// No charset is given, so the file is decoded with the platform default charset.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			
			String tipologia = reader.readLine();
			retvalue = new LinkedList();
			// Each line becomes one element, empty lines included. The loop ends when readLine
			// returns null at end of file.
			while (tipologia != null) {
				
				TipoEstrazioneVendita tipoEstrazioneVendita = new TipoEstrazioneVendita();
				tipoEstrazioneVendita.setDescrizioneEstesa(tipologia);
				
				retvalue.add(tipoEstrazioneVendita);
				
				tipologia = reader.readLine();
				
			}
			
			// The reader is closed first, then the underlying stream.
			reader.close();
			is.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			// The new RuntimeException carries only the message of the IOException, not the
			// exception as its cause.
			throw new RuntimeException(e.getMessage()); //Todo: LOG
		}
		
		return retvalue;
		
	}
	
	
	private List initProvince() {
		
		List retvalue = null;
		
		URL url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/combo/values/province.txt");
		
		// Todo: LOG
		if (url == null) {
			throw new RuntimeException("File delle province non trovato.");
		}
		
		try {
			
			InputStream is = url.openStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			
			String provincia = reader.readLine();
			retvalue = new LinkedList();
			while (provincia != null) {
				
				// Province lines are trimmed before being parsed. Only provinces and comuni are
				// trimmed; every other list keeps the raw line.
				provincia = provincia.trim();
				TipoProvincia tipoProvincia = new TipoProvincia();
				tipoProvincia.setDescrizioneEstesa(provincia);
				
				retvalue.add(tipoProvincia);
				
				provincia = reader.readLine();
				
			}
			
			reader.close();
			is.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage()); //Todo: LOG
		}
		
		return retvalue;
		
	}
	
	
	public List getComuni(String codiceProvincia) {
		
		// The cache is keyed by the code as passed, while initComuni stores under the upper-cased
		// code. A lower-case code such as "mi" therefore misses the cache and reloads the file on
		// every call.
		List retvalue = (List) comuni.get(codiceProvincia);
		if (retvalue == null) {
			retvalue = initComuni(codiceProvincia);
		}
		
		return retvalue;
		
	}
	
	
	public TipoComune getComune(String codiceProvincia, String codiceComune) {
		
		TipoComune retvalue = null;
		
		List comuni = getComuni(codiceProvincia);
		// getComuni yields null when the code is empty according to StringUtil.nullify, so this
		// guard turns that case into a null result instead of a NullPointerException.
		if (comuni == null) {
			return null;
		}
		Iterator it = comuni.iterator();
		while(it.hasNext()) {
			
			TipoComune comune = (TipoComune) it.next();
			if (comune.getCodice().equals(codiceComune)) {
				retvalue = comune;
				break;
			}
			
		}
		
		return retvalue;
		
	}
	
	
	public List getAliquote() {
		
		List listaAliquote = new LinkedList();
		
		//Todo: PRESE DA INIZIALIZZAZIONE TABELLA
		listaAliquote.add("0.01859");
		listaAliquote.add("0.0204");
		
		return listaAliquote;
		
	}
	
	
	public List getQualificheDichiarante() {
		
		// Built anew on each call, so callers may change the returned list freely.
		List listaQualifiche = new LinkedList();
		
		listaQualifiche.add("Rappresentante legale");
		listaQualifiche.add("Rappresentante negoziale");
		listaQualifiche.add("Titolare");
		
		return listaQualifiche;
		
	}
	
	
	public TipoComune getComunePerDescrizione(String codiceProvincia, String descrizioneComune) {
		
		TipoComune retvalue = null;
		
		List comuni = getComuni(codiceProvincia);
		if (comuni == null) {
			return null;
		}
		Iterator it = comuni.iterator();
		while(it.hasNext()) {
			
			TipoComune comune = (TipoComune) it.next();
			// Matching is on the exact description, with case and spaces as they appear after the
			// line was trimmed in initComuni.
			if (comune.getDescrizione().equals(descrizioneComune)) {
				retvalue = comune;
				break;
			}
			
		}
		
		return retvalue;
		
	}
	
	
	private List initComuni(String codiceProvincia) {
		
		List retvalue = null;
		
		// Upper-casing comes first, so "mi" reads the resource comuni/MI.TXT, whose extension is
		// upper case unlike the other files. A null code throws here.
		codiceProvincia = codiceProvincia.toUpperCase();
		// When nullify yields null, nothing is read and nothing is cached, and the caller receives
		// null.
		if (StringUtil.nullify(codiceProvincia) == null) {
			return null;
		}
		
		URL url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/combo/values/comuni/" + codiceProvincia + ".TXT");
		
		// Todo: LOG
		if (url == null) {
			// A province with no matching resource throws. It does not return an empty list.
			throw new RuntimeException("File dei comuni non trovato. Codice Provincia: " + codiceProvincia);
		}
		
		try {
			
			InputStream is = url.openStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			
			String comune = reader.readLine();
			retvalue = new LinkedList();
			while (comune != null) {
				
				comune = comune.trim();
				TipoComune tipoComune = new TipoComune();
				tipoComune.setDescrizioneEstesa(comune);
				
				retvalue.add(tipoComune);
				
				comune = reader.readLine();
				
			}
			
			reader.close();
			is.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage()); //Todo: LOG
		}
		
		// Stored under the upper-cased code, so only upper-case lookups in getComuni hit the
		// cache.
		comuni.put(codiceProvincia, retvalue);
		
		return retvalue;
		
	}
	
	
	public List getCapitoli(String quadro) {
		
		// Like comuni, the cache key is the quadro as passed, but initCapitoli stores it
		// upper-cased. A lower-case quadro reloads the file each time.
		List retvalue = (List) capitoli.get(quadro);
		if (retvalue == null) {
			retvalue = initCapitoli(quadro);
		}
		
		return retvalue;
		
	}
	
	
	/**
	 * Reads the same file as getCapitoli but caches the list in its own map, so a quadro may be
	 * read through both getters.
	 */
	public List getCapitoliArticolo(String quadro) {
		
		List retvalue = (List) capitoliArticolo.get(quadro);
		if (retvalue == null) {
			retvalue = initCapitoliArticolo(quadro);
		}
		
		return retvalue;
		
	}
	
	
	public TipoCapitolo getCapitolo(String quadro, String codice) {
		
		TipoCapitolo retvalue = null;
		
		// getCapitoli never returns null here: a missing file throws instead of returning.
		List capitoli = getCapitoli(quadro);
		Iterator it = capitoli.iterator();
		while(it.hasNext()) {
			
			TipoCapitolo capitolo = (TipoCapitolo) it.next();
			// Only the stored code is trimmed. An argument with surrounding spaces, such as " 01",
			// never matches.
			if (capitolo.getCodice().trim().equals(codice)) {
				retvalue = capitolo;
				break;
			}
			
		}
		
		return retvalue;
		
	}
	
	
	public TipoCapitoloArticolo getCapitoloArticolo(String quadro, String codice) {
		
		TipoCapitoloArticolo retvalue = null;
		
		List capitoli = getCapitoliArticolo(quadro);
		Iterator it = capitoli.iterator();
		while(it.hasNext()) {
			
			TipoCapitoloArticolo capitolo = (TipoCapitoloArticolo) it.next();
			// Same rule as getCapitolo: the stored code is trimmed, the argument is compared as
			// given.
			if (capitolo.getCodice().trim().equals(codice)) {
				retvalue = capitolo;
				break;
			}
			
		}
		
		return retvalue;
		
	}
	
	
	private List initCapitoli(String quadro) {
		
		List retvalue = null;
		
		quadro = quadro.toUpperCase();
		
		// For quadro "b" this reads values/B.txt, the same file that initCapitoliArticolo reads.
		URL url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/combo/values/" + quadro + ".txt");
		
		// Todo: LOG
		if (url == null) {
			throw new RuntimeException("File dei capitoli non trovato.");
		}
		
		try {
			
			InputStream is = url.openStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			
			String capitolo = reader.readLine();
			retvalue = new LinkedList();
			while (capitolo != null) {
				
				TipoCapitolo tipoCapitolo = new TipoCapitolo();
				// Lines are passed untrimmed, which is why the lookups trim getCodice.
				tipoCapitolo.setDescrizioneEstesa(capitolo);
				
				retvalue.add(tipoCapitolo);
				
				capitolo = reader.readLine();
				
			}
			
			reader.close();
			is.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage()); //Todo: LOG
		}
		
		// Cached under the upper-cased quadro.
		capitoli.put(quadro, retvalue);
		
		return retvalue;
		
	}
	
	
	private List initCapitoliArticolo(String quadro) {
		
		List retvalue = null;
		
		quadro = quadro.toUpperCase();
		
		URL url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/combo/values/" + quadro + ".txt");
		
		// Todo: LOG
		if (url == null) {
			throw new RuntimeException("File dei capitoli non trovato.");
		}
		
		try {
			
			InputStream is = url.openStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			
			String capitolo = reader.readLine();
			retvalue = new LinkedList();
			while (capitolo != null) {
				
				// Same parsing loop as initCapitoli, but each line becomes a TipoCapitoloArticolo,
				// which getCapitoloArticolo casts to.
				TipoCapitoloArticolo tipoCapitolo = new TipoCapitoloArticolo();
				tipoCapitolo.setDescrizioneEstesa(capitolo);
				
				retvalue.add(tipoCapitolo);
				
				capitolo = reader.readLine();
				
			}
			
			reader.close();
			is.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage()); //Todo: LOG
		}
		
		// Kept in its own map, apart from capitoli, because the two maps hold elements of
		// different types.
		capitoliArticolo.put(quadro, retvalue);
		
		return retvalue;
		
	}
	
	
	public List getMesi() {
		
		// Loaded once. A failed load leaves mesi null, so the next call reads the file again.
		if (mesi == null) {
			mesi = initMesi();
		}
		
		return mesi;
	}
	
	
	public TipoMese getMese(String codice) {
		
		TipoMese retvalue = null;
		
		// Returns the first month whose code equals the argument, or null.
		List mesi = getMesi();
		Iterator it = mesi.iterator();
		while(it.hasNext()) {
			
			TipoMese tipoMese = (TipoMese) it.next();
			if (tipoMese.getCodice().equals(codice)) {
				retvalue = tipoMese;
				break;
			}
			
		}
		
		return retvalue;
		
	}
	
	
	private List initMesi() {
		
		List retvalue = null;
		
		URL url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/combo/values/mesi.txt");
		
		// Todo: LOG
		if (url == null) {
			throw new RuntimeException("File dei mesi non trovato.");
		}
		
		try {
			
			InputStream is = url.openStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			
			String mese = reader.readLine();
			retvalue = new LinkedList();
			while (mese != null) {
				
				TipoMese tipoMese = new TipoMese();
				tipoMese.setDescrizioneEstesa(mese);
				
				retvalue.add(tipoMese);
				
				mese = reader.readLine();
				
			}
			
			reader.close();
			is.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage()); //Todo: LOG
		}
		
		return retvalue;
		
	}
	
	
	public List getCessioni(String quadro) {
		
		// Cache key as passed; initCessioni stores it upper-cased.
		List retvalue = (List) cessioni.get(quadro);
		if (retvalue == null) {
			retvalue = initCessioni(quadro);
		}
		
		return retvalue;
		
	}
	
	
	
	public TipoCessione getCessione(String quadro, String codice) {
		
		TipoCessione retvalue = null;
		
		// Returns the first cessione whose code equals the argument, or null. The loop variable is
		// named capitolo but holds a TipoCessione.
		List cessioni = getCessioni(quadro);
		Iterator it = cessioni.iterator();
		while(it.hasNext()) {
			
			TipoCessione capitolo = (TipoCessione) it.next();
			if (capitolo.getCodice().equals(codice)) {
				retvalue = capitolo;
				break;
			}
			
		}
		
		return retvalue;
		
	}
	
	
	private List initCessioni(String quadro) {
		
		List retvalue = null;
		
		quadro = quadro.toUpperCase();
		
		// This path sits under it/zallavo/dogane/accise/eelettrica, not under the
		// accise/combo/values folder used by the other lists.
		URL url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/eelettrica/combo/values/cessioni/" + quadro + ".txt");
		
		// Todo: LOG
		if (url == null) {
			throw new RuntimeException("File delle cessioni non trovato.");
		}
		
		try {
			
			InputStream is = url.openStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			
			String cessione = reader.readLine();
			retvalue = new LinkedList();
			while (cessione != null) {
				
				TipoCessione tipoCessione = new TipoCessione();
				tipoCessione.setDescrizioneEstesa(cessione);
				
				retvalue.add(tipoCessione);
				
				cessione = reader.readLine();
				
			}
			
			reader.close();
			is.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage()); //Todo: LOG
		}
		
		// Cached under the upper-cased quadro.
		cessioni.put(quadro, retvalue);
		
		return retvalue;
	}
	
	
	private List initUffici() {
		
		List retvalue = null;
		
		URL url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/combo/values/tipologiaUffici.txt");
		
		// Todo: LOG
		if (url == null) {
			// This message is raised when tipologiaUffici.txt is missing, even though it names the
			// provinces file.
			throw new RuntimeException("File delle province non trovato.");
		}
		
		try {
			
			InputStream is = url.openStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			
			String ufficio = reader.readLine();
			retvalue = new LinkedList();
			while (ufficio != null) {
				
				TipoUfficio tipoUfficio = new TipoUfficio();
				tipoUfficio.setDescrizioneEstesa(ufficio);
				
				retvalue.add(tipoUfficio);
				
				ufficio = reader.readLine();
				
			}
			
			reader.close();
			is.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage()); //Todo: LOG
		}
		
		return retvalue;
		
	}
	
	
	public List getUffici() {
		
		// Loaded once. A failed load leaves uffici null for a retry on the next call.
		if (uffici == null) {
			uffici = initUffici();
		}
		
		return uffici;
	}
	
	
	public TipoUfficio getUfficio(String codice) {
		
		TipoUfficio retvalue = null;
		
		// Returns the first office whose code equals the argument, or null.
		List uffici = getUffici();
		Iterator it = uffici.iterator();
		while(it.hasNext()) {
			
			TipoUfficio ufficio = (TipoUfficio) it.next();
			if (ufficio.getCodice().equals(codice)) {
				retvalue = ufficio;
				break;
			}
			
		}
		
		return retvalue;
		
	}
	
	
	private List initPeriodi(BigInteger anno) {
		
		List retvalue = null;
		
		// The year is put into the path in decimal, so 2021 reads periodi/2021.txt. A year with no
		// file throws.
		URL url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/combo/values/periodi/" + anno + ".txt");
		
		// Todo: LOG
		if (url == null) {
			throw new RuntimeException("File dei periodi non trovato per anno: " + anno);
		}
		
		try {
			
			InputStream is = url.openStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			
			String periodo = reader.readLine();
			retvalue = new LinkedList();
			while (periodo != null) {
				
				TipoPeriodo tipoPeriodo = new TipoPeriodo();
				tipoPeriodo.setDescrizioneEstesa(periodo);
				
				retvalue.add(tipoPeriodo);
				
				periodo = reader.readLine();
				
			}
			
			reader.close();
			is.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage()); //Todo: LOG
		}
		
		// BigInteger keys compare by value, so a different BigInteger instance for the same year
		// still finds this entry.
		periodi.put(anno, retvalue);
		
		return retvalue;
		
	}
	
	
	public List getPeriodi(BigInteger anno) {
		
		List retvalue = (List) periodi.get(anno);
		if (retvalue == null) {
			retvalue = initPeriodi(anno);
		}
		
		return retvalue;
		
	}
	
	
	public TipoPeriodo getPeriodo(BigInteger anno, BigInteger codice) {
		
		TipoPeriodo retvalue = null;
		
		// Every call rebuilds strCodice, and the field it is compared with depends on how many
		// characters the number has.
		List periodi = getPeriodi(anno);
		Iterator it = periodi.iterator();
		while(it.hasNext()) {
			
			TipoPeriodo periodo = (TipoPeriodo) it.next();
			
			String itemCodice = periodo.getCodice();
			String strCodice = String.valueOf(codice);
			
			// A one-character code such as 3, giving "3", is compared with getCodicePeriodo.
			// Longer codes such as 12, or -5 which gives "-5", are compared with getCodice.
			if (strCodice.length() == 1) {
				itemCodice = periodo.getCodicePeriodo();
			}
			
			// Returns the first period that matches, or null.
			if (itemCodice.equals(strCodice)) {
				retvalue = periodo;
				break;
			}
			
		}
		
		return retvalue;
		
	}
	
	
	public TipoPeriodo getPeriodoPerDescrizione(BigInteger anno, String descrizionePeriodo) {
		
		TipoPeriodo retvalue = null;
		
		List periodi = getPeriodi(anno);
		Iterator it = periodi.iterator();
		while(it.hasNext()) {
			
			TipoPeriodo periodo = (TipoPeriodo) it.next();
			// Exact match on getDescrizione, with the line untrimmed.
			if (periodo.getDescrizione().equals(descrizionePeriodo)) {
				retvalue = periodo;
				break;
			}
			
		}
		
		return retvalue;
		
	}
	
	
	private List initStati() {
		
		List retvalue = null;
		
		URL url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/combo/values/stati.txt");
		
		// Todo: LOG
		if (url == null) {
			throw new RuntimeException("File degli stati non trovato.");
		}
		
		try {
			
			InputStream is = url.openStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			
			String stato = reader.readLine();
			retvalue = new LinkedList();
			while (stato != null) {
				
				TipoStato tipoStato = new TipoStato();
				tipoStato.setDescrizioneEstesa(stato);
				
				retvalue.add(tipoStato);
				
				stato = reader.readLine();
				
			}
			
			reader.close();
			is.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage()); //Todo: LOG
		}
		
		return retvalue;
		
	}
	
	
	public List getStati() {
		
		// Loaded once and kept. A failed load leaves stati null for a retry.
		if (stati == null) {
			stati = initStati();
		}
		
		return stati;
	}
	
	
	
	public TipoStato getStato(String codice) {
		
		TipoStato retvalue = null;
		
		// Returns the first state whose code equals the argument, or null.
		List stati = getStati();
		Iterator it = stati.iterator();
		while(it.hasNext()) {
			
			TipoStato tipoStato = (TipoStato) it.next();
			if (tipoStato.getCodice().equals(codice)) {
				retvalue = tipoStato;
				break;
			}
			
		}
		
		return retvalue;
		
	}
	
	
	private List initEsercenti() {
		
		List retvalue = null;
		
		URL url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/combo/values/tipologiaEsercente.txt");
		
		// Todo: LOG
		if (url == null) {
			throw new RuntimeException("File degli esercenti non trovato.");
		}
		
		try {
			
			InputStream is = url.openStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			
			String esercente = reader.readLine();
			retvalue = new LinkedList();
			while (esercente != null) {
				
				TipoEsercente tipoEsercente = new TipoEsercente();
				tipoEsercente.setDescrizioneEstesa(esercente);
				
				retvalue.add(tipoEsercente);
				
				esercente = reader.readLine();
				
			}
			
			reader.close();
			is.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage()); //Todo: LOG
		}
		
		return retvalue;
		
	}
	
	
	public List getEsercenti() {
		
		// Loaded once and kept. A failed load leaves esercenti null for a retry.
		if (esercenti == null) {
			esercenti = initEsercenti();
		}
		
		return esercenti;
	}
	
	
	public TipoEsercente getEsercente(BigInteger codice) {
		
		TipoEsercente retvalue = null;
		List lista = getEsercenti();
		Iterator it = lista.iterator();
		while(it.hasNext()) {
			
			TipoEsercente tipoEsercente = (TipoEsercente) it.next();
			// The BigInteger is turned into its plain decimal string, so codice 5 matches a stored
			// "5" but not "05". A null codice becomes "null".
			if (tipoEsercente.getCodice().equals(String.valueOf(codice))) {
				retvalue = tipoEsercente;
				break;
			}
			
		}
		
		return retvalue;
		
	}
	
	
	private List initAttivita() {
		
		List retvalue = null;
		
		URL url = getClass().getClassLoader().getResource("it/zallavo/dogane/accise/combo/values/codiciAttivita.txt");
		
		// Todo: LOG
		if (url == null) {
			throw new RuntimeException("File delle attività non trovato.");
		}
		
		try {
			
			InputStream is = url.openStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			
			String attivita = reader.readLine();
			retvalue = new LinkedList();
			while (attivita != null) {
				
				TipoAttivita tipoAttivita = new TipoAttivita();
				tipoAttivita.setDescrizioneEstesa(attivita);
				
				retvalue.add(tipoAttivita);
				
				attivita = reader.readLine();
				
			}
			
			reader.close();
			is.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage()); //Todo: LOG
		}
		
		return retvalue;
		
	}
	
	
	public List getAttivitaLista() {
		
		// Loaded once and kept. A failed load leaves attivita null for a retry.
		if (attivita == null) {
			attivita = initAttivita();
		}
		
		return attivita;
	}
	
	
	public TipoAttivita getAttivita(String codice) {
		
		TipoAttivita retvalue = null;
		List lista = getAttivitaLista();
		Iterator it = lista.iterator();
		while(it.hasNext()) {
			
			TipoAttivita tipoAttivita = (TipoAttivita) it.next();
			// String.valueOf returns a non-null String unchanged and turns null into "null", which
			// is then compared like any other code.
			if (tipoAttivita.getCodice().equals(String.valueOf(codice))) {
				retvalue = tipoAttivita;
				break;
			}
			
		}
		
		return retvalue;
		
	}
	
	
}
