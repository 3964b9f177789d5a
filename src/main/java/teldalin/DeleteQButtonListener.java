/*
 * Forwards every action event it receives, unchanged, to the frame's
 * deleteQButton_actionPerformed, keeping no state beyond the frame reference.
 */
package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteQButtonListener implements ActionListener {
  private final TeldaLinFrame frame;

  DeleteQButtonListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.deleteQButton_actionPerformed(e);
  }
}
