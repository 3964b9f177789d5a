package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fires when Enter is pressed in packRateTF; the frame does the handling.
 */
class PackRateTFListener implements ActionListener {
  private final TeldaLinFrame frame;

  PackRateTFListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.packRateTF_actionPerformed(e);
  }
}
