/*
 * On a click count above one, opens the output file for the jobs table's selected row; single
 * clicks are ignored.
 */
package teldalin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OutputFileClickListener extends MouseAdapter {
  private final TeldaLinFrame frame;

  OutputFileClickListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void mouseClicked(MouseEvent m) {
    if (m.getClickCount() > 1) {
      if (TeldaLinFrame.DEBUG)
        System.out.println("Selected row index: "
            + String.valueOf(frame.jobsTable.getSelectedRow()));
      // getSelectedRow gives -1 when no row is selected, and that value is passed on unchanged.
      frame.openOutputFile(frame.jobsTable.getSelectedRow()); // open the file
                                                // behind the
                                                // selected row
    }
  }
}
