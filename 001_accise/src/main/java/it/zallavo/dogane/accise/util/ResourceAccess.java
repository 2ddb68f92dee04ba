/*
 * Loads and saves a Prospect through file dialogs, choosing once per class load between the JNLP
 * file services and a plain JFileChooser with java.io files. Each open or save entry point tests
 * fileOpenService and dispatches to a FromService or a StandardWay variant. The instance remembers
 * the last chosen target, as FileContents on the JNLP path or as a File on the other, so a plain
 * save rewrites that target and prompts only when nothing is remembered. Interchange saves and
 * named saves instead hand in-memory bytes to ConfirmFileDialog, one dialog per output part.
 */
package it.zallavo.dogane.accise.util;

import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.ui.ConfirmFileDialog;
import it.zallavo.dogane.accise.ui.DicFileFilter;

import java.awt.Component;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.List;

import javax.jnlp.FileContents;
import javax.jnlp.FileOpenService;
import javax.jnlp.FileSaveService;
import javax.jnlp.PrintService;
import javax.jnlp.ServiceManager;
import javax.jnlp.UnavailableServiceException;
import javax.swing.JFileChooser;

public class ResourceAccess
{
    private static FileOpenService fileOpenService = null;
    private static FileSaveService fileSaveService = null;
    private static PrintService printService = null;
    
    public static final BigInteger MAX_SIZE_FILE_INTERCHANGE = BigInteger.valueOf(1390000);
    
    /**
     * JNLP handle of the last file opened or picked in Save As; it is null until then, and it
     * decides whether saveFileFromService rewrites the file or prompts.
     */
    private FileContents contents = null;
    /**
     * File last chosen in a JFileChooser, read by getFileName and saveFileStandardWay the same way
     * contents is read on the JNLP path.
     */
    private File file = null;
    private Prospect prospect = null;
    
    static { 
        // A failed lookup of any service leaves all three null, so a non-null fileOpenService also
        // means the save and print services were found; every dispatch tests only that field.
        try {
            fileOpenService = (FileOpenService)
                ServiceManager.lookup("javax.jnlp.FileOpenService"); 
            fileSaveService = (FileSaveService)
                ServiceManager.lookup("javax.jnlp.FileSaveService");
            printService = (PrintService) 
                ServiceManager.lookup("javax.jnlp.PrintService");
        } catch(UnavailableServiceException e) {
            fileOpenService = null;
            fileSaveService = null;
            printService = null;
        }
    }

    /**
     * Extension filter for the JNLP open and save dialogs; the JFileChooser path uses
     * DicFileFilter instead.
     */
    private static String[] extensions = {"dic","DIC"};

    /**
     * Every load and save reads from or writes to this prospect, so it must be supplied up front.
     */
    public ResourceAccess(Prospect prospect)
    {
        if (prospect == null) throw new IllegalArgumentException("Il prospetto non pu\u00f2 essere nullo.");
        this.prospect = prospect;
    }
    
    public Prospect getProspect()
    {
        return prospect;
    }
    
    /**
     * Returns null until a file has been opened or picked in a Save As dialog through this
     * instance.
     */
    public String getFileName()
    {
        if (fileOpenService != null) return getFileNameFromService();
        else
            return getFileNameStandardWay();
    }
    
    /**
     * An IOException from getName is printed and yields null, the same result as having no file.
     */
    private String getFileNameFromService()
    {
        String retvalue = null;
        
        if (contents != null)
        {
            try
            {
                retvalue = contents.getName();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                //lascio null
            }
        }
        
        return retvalue;
    }

    private String getFileNameStandardWay()
    {
        String retvalue = null;
        if (file != null) retvalue = file.getName();
        return retvalue;
    }      
    
    /**
     * Returns false with the prospect untouched when the dialog is cancelled; otherwise it reads
     * the prospect, closes the stream in finally whether or not the read throws, and returns true.
     */
    public boolean loadProspect (Component component) throws IOException
    {
        boolean retvalue = false;
        InputStream is = openFile(component);
        if (is != null)
        {
            try
            {
                prospect.leggiOggetto(is);
            }
            catch (IOException e)
            {
                throw e;
            }
            finally
            {
                is.close();
            }
            retvalue = true;
        }
        return retvalue;
    }
    
    /**
     * Returns null when the user cancels; on success the chosen target is remembered for later
     * saves.
     */
    public InputStream openFile (Component component) throws IOException
    {
    	InputStream retvalue = null;
        
        if (fileOpenService != null) retvalue = openFileFromService(component);
        else
            retvalue = openFileStandardWay(component);
    	return retvalue;
    }
    
    public File openDirectory (Component component) throws IOException
    {
        File f = null;
        if (fileOpenService != null) f = openDirectoryFromService(component);
        else
            f = openDirectoryStandardWay(component);
        return f;
    }
    
    /**
     * The dialog result is stored even when it is null, so cancelling here also drops a previously
     * remembered file and the next Save becomes a Save As.
     */
    private InputStream openFileFromService(Component component) throws IOException
    {
        InputStream retvalue = null;

        contents = fileOpenService.openFileDialog(null, extensions);
        
        if (contents != null) retvalue = contents.getInputStream();
        
        return retvalue;
    }
    
    /**
     * Uses the JNLP open-file dialog with a fixed start path and no filter, then builds a File
     * from the returned name.
     */
    private File openDirectoryFromService(Component component) throws IOException
    {
        File f = null;
        
        FileContents dirContents = fileOpenService.openFileDialog("c:\\", null);
        if (dirContents != null) f = new File(dirContents.getName());
        
        return f;
    }
    
    /**
     * The file is remembered only on approval, so a cancel keeps any earlier choice;
     * FileInputStream throws FileNotFoundException if the chosen file cannot be opened.
     */
    private InputStream openFileStandardWay(Component component)
    throws FileNotFoundException
    {
        InputStream retvalue = null;
        
        JFileChooser fileChooser = new JFileChooser();
        
        fileChooser.setFileFilter(new DicFileFilter());
        
        int userAction = fileChooser.showOpenDialog(component);
        
        if (userAction == JFileChooser.APPROVE_OPTION)
        {
            file = fileChooser.getSelectedFile();
            retvalue = new FileInputStream(file);
        }
        
        return retvalue;
    }

    private File openDirectoryStandardWay(Component component) throws FileNotFoundException
    {
        File f = null;
        
        JFileChooser fileChooser = new JFileChooser();
        // Only directories can be picked, so the result is a folder, or null on cancel.
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        
        int userAction = fileChooser.showOpenDialog(component);
        
        if (userAction == JFileChooser.APPROVE_OPTION)
        {
            f = fileChooser.getSelectedFile();
        }
        
        return f;
    }
    
    /**
     * Rewrites the remembered target without asking, or falls back to the matching Save As when
     * none is remembered; returns whether the save went through.
     */
    public boolean saveFile(Component component) throws IOException
    {
    	boolean retvalue = false;
        
        if (fileOpenService != null) retvalue = saveFileFromService(component);
        else
            retvalue = saveFileStandardWay(component);
    	    
    	return retvalue;
    }

    /**
     * Saves the prospect's interchange output, which may be split into several parts, each offered
     * through its own ConfirmFileDialog; returns the last dialog result.
     */
    public boolean saveFileInterchange(Component component, String fileName) throws IOException
    {          
        boolean retvalue = false;
        
        if (fileOpenService != null) retvalue = saveFileFromServiceInterchange(component, fileName);
        else
            retvalue = saveFileStandardWayInterchange(component, fileName);
        	    
        return retvalue;
    }

    private boolean saveFileStandardWay(Component component) throws IOException
    {
    	boolean retvalue = false;
    	
    	// With no file remembered, this prompts through the Save As chooser, which also remembers
    	// the new file.
    	if (file == null) retvalue = saveAsFileStandardWay(component);
    	else
    	{
    		// FileOutputStream truncates the existing file before scriviOggetto writes the whole
    		// prospect again.
    		FileOutputStream os = new FileOutputStream(file);
    		try
    		{
    			prospect.scriviOggetto(os);
    		}
    		finally
    		{
    			os.close();
    		}
            retvalue = true;
    	}
    	
    	return retvalue;
    }
    /**
     * Three cases come from the part list: exactly one ByteArrayOutputStream gives one dialog
     * under fileName labelled "1 di 1"; more than one part gives a dialog per part; anything else,
     * including an empty list, shows nothing and returns false.
     */
    private boolean saveFileStandardWayInterchange(Component component, String fileName) throws IOException
    {
        boolean retvalue = false;

    	ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
 
        //lista di out del prospetto (vettore di supporti)
        List listaOut = (List) prospect.scriviOggettoInterchange();
        
        if ((listaOut.size() == 1)&&(listaOut.get(0) != null)&&((listaOut.get(0) instanceof ByteArrayOutputStream)))
        {
            byteArrayOutputStream = (ByteArrayOutputStream)listaOut.get(0);

            // On this path fileSaveService is always null, since the standard variants run only
            // after the service lookups failed.
            ConfirmFileDialog dialogInterchange = new ConfirmFileDialog(component,"Creazione file interchange", fileName, byteArrayOutputStream, "1 di 1", fileSaveService);
            dialogInterchange.setVisible(true);
            
            retvalue = dialogInterchange.getRetValue();
            
            byteArrayOutputStream.close();
        } else
        {
            if (listaOut.size() > 1)
            {
                int progressivo = 1;
                int numSupporti = listaOut.size();

                // Parts are numbered from 1, so three parts under "X" become "X_1" with "1 di 3",
                // "X_2" with "2 di 3" and "X_3" with "3 di 3".
                for(int j = 0 ; j < listaOut.size();j++)
                {
                    int numSupportiRimanenti = j+1;
                    String numSupportiStr =  new StringBuffer(String.valueOf(numSupportiRimanenti)).append(" di ").append(numSupporti).toString();

                    ByteArrayOutputStream baos = (ByteArrayOutputStream)listaOut.get(j);
                    
                    ConfirmFileDialog dialogInterchange = new ConfirmFileDialog(component,"Creazione file interchange", new StringBuffer(String.valueOf(fileName)).append("_").append(progressivo++).toString(), baos, numSupportiStr, fileSaveService);
                    dialogInterchange.setVisible(true);

                    retvalue = dialogInterchange.getRetValue();
                    
                    // The first refused part ends the loop and returns false; later parts are
                    // never offered.
                    if(!retvalue) return retvalue;
                    
                    baos.close();
                }
            }
        }
        return retvalue;
    }

    /**
     * Serializes into memory first, so the byte count is known before the JNLP file is touched.
     */
    private boolean saveFileFromService(Component component) throws IOException
    {
    	boolean retvalue = false;
        
        if (contents == null) retvalue = saveAsFileFromService(component);
        else
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            
            prospect.scriviOggetto(byteArrayOutputStream);
            
            int sizeNeeded = byteArrayOutputStream.size();
            // A FileContents accepts at most getMaxLength bytes, so the limit is raised first;
            // e.g. 5000 bytes against a limit of 4096 calls setMaxLength(5000).
            if (sizeNeeded > contents.getMaxLength())
            {
                contents.setMaxLength(sizeNeeded);
            }
            // Passing true overwrites the existing contents instead of appending to them.
            OutputStream os = contents.getOutputStream(true);
            try
            {
                os.write(byteArrayOutputStream.toByteArray());
            }
            finally
            {
                os.close();
            }
            byteArrayOutputStream.close();
            retvalue = true;
        }
    	
    	return retvalue;
    }
    
    /**
     * Mirrors saveFileStandardWayInterchange case for case, with the same part names, labels and
     * early stop on the first refusal; only here the dialog gets a non-null fileSaveService.
     */
    private boolean saveFileFromServiceInterchange(Component component, String fileName) throws IOException
    {
        boolean retvalue = false;
        
        //lista di out del prospetto (vettore di supporti)
        List listaOut = (List) prospect.scriviOggettoInterchange();
        
        if((listaOut.size()==1)&&(listaOut.get(0) != null)&&((listaOut.get(0) instanceof ByteArrayOutputStream)))
        {
            retvalue = false;
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            os = (ByteArrayOutputStream)listaOut.get(0);
            
            ConfirmFileDialog dialogInterchange = new ConfirmFileDialog(component,"Creazione file interchange", fileName, os, "1 di 1", fileSaveService);
            dialogInterchange.setVisible(true);
            
            retvalue = dialogInterchange.getRetValue();
               
            os.close();
        } else
        {
            if(listaOut.size() > 1)
            {
                int progressivo = 1;
                int numSupporti = listaOut.size();
                
                for(int j = 0 ; j < listaOut.size();j++)
                {
                    retvalue = false;
                    int numSupportiRimanenti = j+1;
                    String numSupportiStr =  new StringBuffer(String.valueOf(numSupportiRimanenti)).append(" di ").append(numSupporti).toString();
                    
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    baos = (ByteArrayOutputStream)listaOut.get(j);

                    ConfirmFileDialog dialogInterchange = new ConfirmFileDialog(component,"Creazione file interchange", new StringBuffer(String.valueOf(fileName)).append("_").append(progressivo++).toString(), baos, numSupportiStr, fileSaveService);
                    dialogInterchange.setVisible(true);
                    
                    retvalue = dialogInterchange.getRetValue();
                    
                    if(!retvalue) return retvalue;

                    baos.close();
                }
            }
        }
        return retvalue;
    }

    /**
     * Always prompts for a target, but offers the remembered one as the default.
     */
    public boolean saveAsFile(Component component) throws IOException
    {
    	boolean retvalue = false;
        
        if (fileOpenService != null) retvalue = saveAsFileFromService(component);
        else
            retvalue = saveAsFileStandardWay(component);
    	    
    	return retvalue;
    }
    
    /**
     * Neither branch updates the remembered target: both serialize the whole prospect into memory
     * and pass it to a ConfirmFileDialog titled "Invio file" with no part label.
     */
    public boolean saveAsFile(Component component, String fileName) throws IOException
    {
        boolean retvalue = false;
        
        if (fileOpenService != null) retvalue = saveAsFileFromService(component, fileName);
        else
            retvalue = saveAsFileStandardWay(component, fileName);
            
        return retvalue;
    }
    
    private boolean saveAsFileStandardWay(Component component) throws IOException
    {
    	boolean retvalue = false;
    	
    	JFileChooser fileChooser = new JFileChooser();

    	// Turning off the accept-all filter leaves DicFileFilter as the only filter.
    	fileChooser.setAcceptAllFileFilterUsed(false);
    	fileChooser.setFileFilter(new DicFileFilter());

    	// Preselecting the remembered file makes Save As start from the last target.
    	if (file != null) fileChooser.setSelectedFile(file);

    	int userAction = fileChooser.showSaveDialog(component);
    	
    	if (userAction == JFileChooser.APPROVE_OPTION)
    	{
    		boolean appendDic = false;
    		file = fileChooser.getSelectedFile();

    		// The suffix check only matches ".DIC" or ".dic": "prospetto" is written as
    		// "prospetto.DIC", and "a.Dic" as "a.Dic.DIC". The file remembered for the next Save is
    		// the one written.
    		if (file != null && !file.getName().endsWith(".DIC") && !file.getName().endsWith(".dic")) appendDic = true;
    		if (appendDic) file = new File(file.getPath() + ".DIC");
    		
    		// The file field is already replaced at this point, so if writing throws it remains
    		// the target of the next Save.
    		FileOutputStream os = new FileOutputStream(file);

    		try
    		{
    			prospect.scriviOggetto(os);
    		}
    		finally
    		{
    		
    			os.close();
    		}
            retvalue = true;
    	}
    	return retvalue;
    }
    
    private boolean saveAsFileStandardWay(Component component, String fileName) throws IOException
    {
        boolean retvalue = false;        
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        prospect.scriviOggetto(os);

        // As in the other standard variants, fileSaveService is null on this path.
        ConfirmFileDialog dialogInterchange = new ConfirmFileDialog(component,"Invio file", fileName, os,"", fileSaveService);
        dialogInterchange.setVisible(true);

        retvalue = dialogInterchange.getRetValue();
               
        os.close();

        return retvalue;
    }

    /**
     * The bytes are serialized before the dialog opens, so the service receives a complete stream;
     * a cancelled dialog returns null, which keeps the old contents and returns false.
     */
    private boolean saveAsFileFromService(Component component) throws IOException
    {
        boolean retvalue = false;
        
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        prospect.scriviOggetto(os);
        ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
    
        String suggestedName = null;
        // Reuses the remembered name as the suggested name, or suggests none before the first open
        // or save.
        if (contents != null) suggestedName = contents.getName();
        FileContents newContents = fileSaveService.saveFileDialog(
                null,
                extensions, 
                is, 
                suggestedName);
        
        if (newContents != null)
        {
            // Later plain saves write through this new handle.
            contents = newContents;
            retvalue = true;
        }
        
        return retvalue;
    }

    private boolean saveAsFileFromService(Component component, String fileName)
            throws IOException
    {
        boolean retvalue = false;        
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        prospect.scriviOggetto(os);

        ConfirmFileDialog dialogInterchange = new ConfirmFileDialog(component,"Invio file",fileName, os,"", fileSaveService);
        dialogInterchange.setVisible(true);

        retvalue = dialogInterchange.getRetValue();
               
        os.close();

        return retvalue;
    }
}
