package it.zallavo.dogane.accise.ui.quadri;

import it.zallavo.dogane.accise.model.Prospect;
import it.zallavo.dogane.accise.pdf.PdfBuilder;

import java.awt.Frame;
import java.util.List;

/**
 * Drives one quadro. A prospect is bound first, then its dialogs are shown or its layout is added
 * to a PdfBuilder. getSottoQuadri returns a raw List, so callers must cast its elements
 * themselves.
 */
public interface GestoreQuadro {

    /**<p>Imposta il prospect per i quadri.</p>
      *
      * @param prospect Il prospect.
      */
    public void setProspect(Prospect prospect);

    /**<p>Imposta il prospect ed il parametro per i quadri.</p>
      *
      * @param prospect Il prospect.
      * @param param Parametro.
      */
    public void setProspect(Prospect prospect, Object param);

    /**<p>Restituisce l'oggetto parametro del quadro.
      * @return Oggetto parametro.</p>
      */
    public Object getParameter();

    /**<p>Visualizza la dialog per questo quadro e i suoi sottoquadri.
     * @param parent Il frame padre.
     */
    public void showDialog(Frame parent);

    /**<p>Inserisce il layout PDF del quadro nel PdfBuilder passato come
      * parametro.</p>
      *
      * @param parent Il frame padre.
      * @param pdfBuilder PdfBuilder al quale aggiungere il layout PDF.
      *
      */
    public void printDialog(Frame parent, PdfBuilder pdfBuilder);

    /**<p>Visualizza la dialog intermedia per questo quadro.</p>
      *
      * @param parent Il frame padre.
      */
    public void showIntermediateDialog(Frame parent);

    /**<p>Ritorna una lista di sottoquadri.</p>
      */
    public List getSottoQuadri();
}
