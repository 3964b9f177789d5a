package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards scheduleGoButton clicks to the frame, which does the actual work.
 */
class ScheduleGoButtonListener implements ActionListener {
  private final TeldaLinFrame frame;

  ScheduleGoButtonListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.scheduleGoButton_actionPerformed(e);
  }
}
