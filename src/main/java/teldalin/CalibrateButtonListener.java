/*
 * Forwards every action event it receives, unchanged, to the frame's
 * calibrateButton_actionPerformed, keeping no state beyond the frame reference.
 */
package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CalibrateButtonListener implements ActionListener {
  private final TeldaLinFrame frame;

  CalibrateButtonListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.calibrateButton_actionPerformed(e);
  }
}
