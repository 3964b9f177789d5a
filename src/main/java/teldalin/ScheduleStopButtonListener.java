package teldalin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards scheduleStopButton clicks to the frame, which does the actual work.
 */
class ScheduleStopButtonListener implements ActionListener {
  private final TeldaLinFrame frame;

  ScheduleStopButtonListener(TeldaLinFrame adaptee) {
    this.frame = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    frame.scheduleStopButton_actionPerformed(e);
  }
}
