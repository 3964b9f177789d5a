/*
 * Forwards every action event it receives, unchanged, to the frame's countMButton_actionPerformed,
 * keeping no state beyond the frame reference.
 */
package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CountMButtonListener implements ActionListener {
  private final TeldaLinFrame frame;

  CountMButtonListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.countMButton_actionPerformed(e);
  }
}
