/*
 * Forwards every action event it receives, unchanged, to the frame's eojMButton_actionPerformed,
 * keeping no state beyond the frame reference.
 */
package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EojMButtonListener implements ActionListener {
  private final TeldaLinFrame frame;

  EojMButtonListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.eojMButton_actionPerformed(e);
  }
}
