package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards stopEnqueueingButton clicks to the frame, which does the actual work.
 */
class StopEnqueueingButtonListener implements ActionListener {
  private final TeldaLinFrame frame;

  StopEnqueueingButtonListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.stopEnqueueingButton_actionPerformed(e);
  }
}
