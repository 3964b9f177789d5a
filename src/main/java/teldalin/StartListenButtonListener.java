package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards startListenButton clicks to the frame, which does the actual work.
 */
class StartListenButtonListener implements ActionListener {
  private final TeldaLinFrame frame;

  StartListenButtonListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.startListenButton_actionPerformed(e);
  }
}
