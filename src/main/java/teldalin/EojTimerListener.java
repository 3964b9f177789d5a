package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each timer tick sends an end-of-job message to the queue named in QPathTF, with the fixed value
 * 7.
 */
class EojTimerListener implements ActionListener {
  private final TeldaLinFrame frame;

  EojTimerListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }
  // if this method is triggered, it should send an End-Of-Job message to the
  // queue!
  public void actionPerformed(ActionEvent evt) {
    // QPathTF is read on every tick, so editing it affects the next send.
    frame.sendEOJ(frame.QPathTF.getText(), 7);
    if (TeldaLinFrame.DEBUG)
      System.out.println("Timer has sent EOJ!");
  }
}
