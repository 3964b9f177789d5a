package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fires when Enter is pressed in queueingRateTF; the frame does the handling.
 */
class QueueingRateTFListener implements ActionListener {
  private final TeldaLinFrame frame;

  QueueingRateTFListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.queueingRateTF_actionPerformed(e);
  }
}
