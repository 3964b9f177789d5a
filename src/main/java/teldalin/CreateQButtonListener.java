/*
 * Forwards every action event it receives, unchanged, to the frame's
 * createQButton_actionPerformed, keeping no state beyond the frame reference.
 */
package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateQButtonListener implements ActionListener {
  private final TeldaLinFrame frame;

  CreateQButtonListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.createQButton_actionPerformed(e);
  }
}
