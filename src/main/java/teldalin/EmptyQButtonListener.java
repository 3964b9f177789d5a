/*
 * Forwards every action event it receives, unchanged, to the frame's emptyQButton_actionPerformed,
 * keeping no state beyond the frame reference.
 */
package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EmptyQButtonListener implements ActionListener {
  private final TeldaLinFrame frame;

  EmptyQButtonListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.emptyQButton_actionPerformed(e);
  }
}
