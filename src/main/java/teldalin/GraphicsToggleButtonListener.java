/*
 * Forwards every action event it receives, unchanged, to the frame's
 * GraphicsToggleButton_actionPerformed, keeping no state beyond the frame reference.
 */
package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GraphicsToggleButtonListener implements ActionListener {
  private final TeldaLinFrame frame;

  GraphicsToggleButtonListener(TeldaLinFrame frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    frame.GraphicsToggleButton_actionPerformed(e);
  }
}
