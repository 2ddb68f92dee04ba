package it.zallavo.dogane.accise.pdf;

/**
 * Table model whose rows can be split into parts, each one printed on a
 * single pdf page.
 */
public interface PrintableTableModel {

  /**
   * Splits table model. Must return a new model containing the rows
   * starting at the given index.
   * @param indexAt (<b>int</b>), index of starting row.
   * @return (<b>it.zallavo.dogane.accise.pdf.PrintableTableModel</b>), a new PrintableTableModel.
   */
  public PrintableTableModel split(int indexAt);
  
  /**
   * Splits table model. Must return a new model containing the rows
   * from startAt to endAt.
   * @param startAt (<b>int</b>), index of starting row.
   * @param endAt (<b>int</b>), index of ending row.
   * @return (<b>it.zallavo.dogane.accise.pdf.PrintableTableModel</b>), a new PrintableTableModel.
   */
  public PrintableTableModel split(int startAt, int endAt);
}
