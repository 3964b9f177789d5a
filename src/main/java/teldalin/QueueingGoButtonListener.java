package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards queueingGoButton clicks to the frame, which does the actual work.
 */
class QueueingGoButtonListener implements ActionListener {
  private final TeldaLinFrame frame;

  QueueingGoButtonListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.queueingGoButton_actionPerformed(e);
  }
}
