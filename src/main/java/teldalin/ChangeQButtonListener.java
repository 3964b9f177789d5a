/*
 * Forwards every action event it receives, unchanged, to the frame's
 * changeQButton_actionPerformed, keeping no state beyond the frame reference.
 */
package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeQButtonListener implements ActionListener {
  private final TeldaLinFrame frame;

  ChangeQButtonListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.changeQButton_actionPerformed(e);
  }
}
