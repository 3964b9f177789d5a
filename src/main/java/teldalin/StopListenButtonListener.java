package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards stopListenButton clicks to the frame, which does the actual work.
 */
class StopListenButtonListener implements ActionListener {
  private final TeldaLinFrame frame;

  StopListenButtonListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.stopListenButton_actionPerformed(e);
  }
}
