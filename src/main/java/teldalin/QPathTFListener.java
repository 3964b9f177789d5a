package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fires when Enter is pressed in QPathTF; the frame does the handling.
 */
class QPathTFListener implements ActionListener {
  private final TeldaLinFrame frame;

  QPathTFListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.QPathTF_actionPerformed(e);
  }
}
