/*
 * Base for fixed-width text records read from and written to byte streams. A subclass's
 * leggiOggetto calls the readField methods in layout order, each consuming exactly its field's
 * width, then saltaFineRiga to pass the CR LF terminator; scriviOggetto mirrors this with
 * normalizzaCampo per field and then scriviFineRiga. Fields carry no delimiters, so read and write
 * calls must follow the same order and widths or every later field shifts. Numbers are written
 * without sign or decimal point, the widths alone fixing where integer digits end.
 */
package it.zallavo.dogane.accise.model;

import it.zallavo.dogane.accise.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.StringTokenizer;

/**
 * This class indicates common methods of all records. 
 * <P>
 * Record: rapresent a row on an interchange.
 *  
 */
public abstract class AbstractRecord implements Serializable, DicInterface 
{
	/**
	 * Sequenza di fine record (CR LF)
	 */
	public static final byte[] FINERECORD = {13, 10};		
	
	public static final String PLUS = "+";
	public static final String MINUS = "-";
	/**
	 * Indica il tipo di reocrd utilizzato: 
	 * Interchange = -1
	 */
	public abstract BigInteger getTipoRecord();

	/**
	 * Scrive il record su un generico stream
	 * 
	 * @param out
	 * @throws IOException
	 */
	public void scriviOggetto(OutputStream out) throws IOException 
	{
		// Niente
	}
	
	/**
	 * Legge il record da uno stream
	 * 
	 * @param in
	 * @throws IOException
	 */
	public void leggiOggetto(InputStream in) throws IOException 
	{
		// Niente
	}
	
	/**
	 * 	Importa i campi comuni
	 */ 
	public abstract void impostaCampiComuni(AbstractRecord in);
	
	
	
	/*
	 * Metodi comuni di utilita'
	 */		
	
	protected String readFieldString(InputStream in, int dimensione) throws IOException
	{
		byte[] field = new byte[dimensione];
		int letti = 0;
		// Loops because one read may return fewer bytes than asked; if the stream ends early the
		// unfilled bytes stay zero, and trim, which strips characters up to space, drops them
		// along with the padding. Bytes are decoded with the platform default charset.
		while (letti < dimensione)
		{
			int n = in.read(field, letti, dimensione - letti);
			if (n < 0)
				break;
			letti += n;
		}
		String retvalue = new String(field).trim();
		return retvalue;		
	}
	
	protected int readFieldInt(InputStream in, int dimensione) throws IOException
	{
		
		// A blank field trims to an empty string, which parseInt rejects with
		// NumberFormatException.
		return Integer.parseInt(readFieldString(in, dimensione));		
	}	
	
	protected BigInteger readFieldBigInteger(InputStream in, int dimensione) throws IOException
	{
		BigInteger retvalue;	
		String value = readFieldString(in, dimensione).toString().trim();

		// Unlike readFieldInt, a blank field yields zero here instead of failing.
		if (StringUtil.nullify(value) == null)
		{
			retvalue = BigInteger.valueOf(0);
		}
		else 

		{
			retvalue = new BigInteger(value);
		}
		
		return retvalue;		
	}	
	
	protected double readFieldDouble(InputStream in, int dimensioneInt, int dimensioneDec) throws IOException
	{
		String parteIntera = readFieldString(in, dimensioneInt);
		String parteDecimale = readFieldString(in, dimensioneDec);
		// Two consecutive fields are joined with a dot, so "12" and "50" read as 12.5.
		return Double.parseDouble(new StringBuffer(parteIntera).append(".").append(parteDecimale).toString());
		
	}	

	protected BigDecimal readFieldBigDecimal(InputStream in, int dimensioneInt, int dimensioneDec) throws IOException
	{
		String parteIntera = readFieldString(in, dimensioneInt);
		String parteDecimale = readFieldString(in, dimensioneDec);
		boolean existsZeroToBeRemoved = true;

		// Drops trailing zeros from the decimal digits but keeps at least one character, e.g.
		// "500" becomes "5" and "000" becomes "0".
		while(existsZeroToBeRemoved)
		{
			int lastIndexOf = parteDecimale.lastIndexOf("0");
			int length = parteDecimale.length();
			if((lastIndexOf != -1) && (lastIndexOf == length - 1) && (length > 1))
			{
				parteDecimale = parteDecimale.substring(0, parteDecimale.length() - 1) ;
			}
			else
			{
				existsZeroToBeRemoved = false;
			}
		}

		// A blank integer part returns zero even if the decimal field held digits.
		if(parteIntera.equals(""))
		{
			return BigDecimal.valueOf(0, 0);
		}
		BigDecimal parteInteraBigDec = new BigDecimal(parteIntera);
		// The decimal digits become a fraction added to the integer part: "12" and "5" give 12 +
		// 0.5 = 12.5.
		BigDecimal parteDecimaleBigDec = new BigDecimal(new StringBuffer("0.").append(parteDecimale).toString()); 
		return parteInteraBigDec.add(parteDecimaleBigDec);		
	}	
	
	protected MixedDouble readFieldMixedDouble(InputStream in, int dimensioneInt, int dimensioneDec) throws IOException
	{
		String parteIntera = readFieldString(in, dimensioneInt);
		String parteDecimale = readFieldString(in, dimensioneDec);
		// Both trimmed strings are kept as text; the MixedDouble setter strips trailing zeros from
		// the decimal part.
		return new MixedDouble(parteIntera, parteDecimale);
	}		
	
	protected void saltaFineRiga(InputStream in) throws IOException
	{
		long daSaltare = FINERECORD.length;
		while (daSaltare > 0)
		{
			// skip may move fewer bytes than requested or none; when it moves none, one byte is
			// read instead, and the loop ends quietly at end of stream, so a missing terminator
			// raises no error.
			long n = in.skip(daSaltare);
			if (n <= 0)
			{
				if (in.read() < 0)
					break;
				n = 1;
			}
			daSaltare -= n;
		}
	}

	protected void scriviFineRiga(OutputStream out) throws IOException
	{
		out.write(FINERECORD);
	}	

	protected byte[] normalizzaCampo(String campo, int dimensione)
	{
		String retvalue = "";
		
		// Normalizza la stringa campo
		if(campo == null)
			campo = "";

		// Crea stringa di dimensione specificata
		int length = dimensione - campo.length();
		// Pads on the right with spaces up to the width; a longer value is written whole, not
		// truncated, so it widens the record. Null becomes all spaces.
		StringBuffer buffer = new StringBuffer(campo);			
		for(int i=0; i<length; i++)
		{
			appendToBuffer(buffer, ' ');
		}
		retvalue = buffer.toString();
						
		// Si ritorna l'arry di byte
		return retvalue.getBytes();
	}

	protected byte[] normalizzaCampo(int campo, int dimensione)
	{
		// The sign is dropped and the digits left-padded with zeros, e.g. -42 at width 5 gives
		// "00042"; more digits than the width are not cut.
		campo = Math.abs(campo);
		
		// Normalizza gli interi
		String retvalue = String.valueOf(campo);		
		int length = dimensione - retvalue.length();	
		StringBuffer buffer = new StringBuffer();
		for(int i=0; i<length; i++)
		{
			appendToBuffer(buffer, '0');
		}
		buffer.append(retvalue);
		retvalue = buffer.toString();
		
		return retvalue.getBytes();
	}

	protected byte[] normalizzaCampo(BigInteger campo, int dimensione)
	{
		// Negative values are negated so only the magnitude is written, left-padded with zeros
		// like the int overload.
		if(campo.compareTo(BigInteger.valueOf(0)) == -1)
		{
			BigInteger campoNew = campo.multiply(BigInteger.valueOf(-1));
			campo = campoNew;			
		}
		// Normalizza gli interi
		String retvalue = campo.toString();		
		int length = dimensione - retvalue.length();	
		StringBuffer buffer = new StringBuffer();
		for(int i=0; i<length; i++)
		{
			appendToBuffer(buffer, '0');
		}
		buffer.append(retvalue);
		retvalue = buffer.toString();
		
		return retvalue.getBytes();
	}

	
	protected byte[] normalizzaCampo(double campo, int dimensioneInt, int dimensioneDec)
	{
		
		campo = Math.abs(campo);

		// Normalizza la stringa campo
		String campoStringa = String.valueOf(campo);
		// Splits the decimal text of the magnitude at the point; e.g. 3.5 with widths 4 and 2
		// gives "0003" and "50", written as "000350" with no point.
		StringTokenizer tokenizer = new StringTokenizer(campoStringa, ".,");
		String parteIntera =  tokenizer.nextToken();
		String parteDecimale = tokenizer.nextToken();
		
		// Crea stringa parte intera di dimensione specificata
		StringBuffer buffer = null;
		int length = 0;
		length = dimensioneInt - parteIntera.length();	
		buffer = new StringBuffer();
		for(int i=0; i<length; i++)
		{
			appendToBuffer(buffer, '0');
		}
		buffer.append(parteIntera);
		parteIntera = buffer.toString();
		
		// Crea stringa parte decimale di dimensione specificata
		length = dimensioneDec - parteDecimale.length();	
		buffer = new StringBuffer();
		buffer.append(parteDecimale);
		for(int i=0; i<length; i++)
		{
			appendToBuffer(buffer, '0');
		}
		parteDecimale = buffer.toString();
		
		String retvalue = new StringBuffer(parteIntera).append(parteDecimale).toString();
		// Si ritorna l'arry di byte
		return retvalue.getBytes();
	}

	protected byte[] normalizzaCampo(BigDecimal campo, int dimensioneInt, int dimensioneDec)
	{
		
		if(campo.compareTo(BigDecimal.valueOf(0)) < 0)
		{
			campo = campo.multiply(BigDecimal.valueOf(-1));
		}

		// Normalizza la stringa campo
		String campoStringa = campo.toString();
		
		// The hasMoreTokens guards let a value with no fractional digits, such as 7, give an empty
		// decimal part that padding fills with zeros: 7 at widths 3 and 2 is "00700".
		StringTokenizer tokenizer = new StringTokenizer(campoStringa, ".,");
		String parteIntera = ""; 
		if(tokenizer.hasMoreTokens())
			parteIntera =  tokenizer.nextToken();
		String parteDecimale = ""; 
		if(tokenizer.hasMoreTokens())
			parteDecimale = tokenizer.nextToken();
		
		// Crea stringa parte intera di dimensione specificata
		StringBuffer buffer = null;
		int length = 0;
		length = dimensioneInt - parteIntera.length();	
		buffer = new StringBuffer();
		for(int i=0; i<length; i++)
		{
			appendToBuffer(buffer, '0');
		}
		buffer.append(parteIntera);
		parteIntera = buffer.toString();
		
		// Crea stringa parte decimale di dimensione specificata
		length = dimensioneDec - parteDecimale.length();	
		buffer = new StringBuffer();
		buffer.append(parteDecimale);
		for(int i=0; i<length; i++)
		{
			appendToBuffer(buffer, '0');
		}
		parteDecimale = buffer.toString();
		
		String retvalue = new StringBuffer(parteIntera).append(parteDecimale).toString();
		// Si ritorna l'arry di byte
		return retvalue.getBytes();
	}
	
	
	protected byte[] normalizzaCampo(MixedDouble campo, int dimensioneInt, int dimensioneDec)
	{
		// Normalizza la stringa della parte intera
		String parteIntera = new String(normalizzaCampo(campo.getIntValue(), dimensioneInt));

		// Normalizza la stringa della parte decimale
		String parteDecimale = String.valueOf(campo.getDecimalValue());
		StringBuffer buffer = new StringBuffer(parteIntera); 
		buffer.append(parteDecimale);
		
		int length = 0;
		length = dimensioneDec - parteDecimale.length();	
		for(int i=0; i<length; i++)
		{
			appendToBuffer(buffer, '0');
		}
		// Si ritorna l'arry di byte
		return buffer.toString().getBytes();
	}

	public Object clone() throws CloneNotSupportedException
	{
		// Object.clone makes a shallow field copy and throws CloneNotSupportedException unless the
		// concrete class implements Cloneable.
		return super.clone();
	}	

	public static void appendToBuffer(StringBuffer buffer, char c)
	{
		// Appends the single character; the exception raised inside the try is caught right here,
		// so nothing reaches the caller.
		try
		{
			buffer.append(c);
			throw new IOException("FAKE EXCEPTION");
		}
		catch(IOException e)
		{
			// Non fa nulla
		}
	}
}
