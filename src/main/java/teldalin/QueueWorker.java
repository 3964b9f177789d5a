/*
 * Enqueues a data file as messages in the background and then reports on it. construct reads the
 * settings from the frame's fields, times nSendFileAsMessages with the shared static stopwatch and
 * shows an error if the result is negative. finished re-enables the input fields and, only for a
 * non-negative count, fills in the count, elapsed time and rates, then runs the frame's count
 * handler.
 */
package teldalin;

import java.awt.event.ActionEvent;

import unnamed.SwingWorker;

class QueueWorker extends SwingWorker {
  private double msgCounter;
  private final TeldaLinFrame frame;

  QueueWorker(TeldaLinFrame adaptee) {
    this.frame = adaptee;
    msgCounter = 0;
  }

  public Object construct() {
    // The combo index is inverted: index 0 gives priority 7 and index 7 gives 0.
    int prio = 7 - frame.priorityCombo.getSelectedIndex();
    int sendRate = Integer.parseInt(frame.queueingRateTF.getText());
    int packRate = Integer.parseInt(frame.packRateTF.getText());
    int maxRecs = Integer.parseInt(frame.maxRecsTF.getText());
    String fPath = frame.dataFilePathTF.getText();
    String qPath = frame.QPathTF.getText();

    // if the queueingRate text field contains 0 or smaller, we assume
    // the rate is set to unlimited
    if (sendRate <= 0)
      sendRate = -1;

    // The stopwatch is static, so starting another timed run at the same time would overwrite
    // these readings.
    TeldaLinFrame.stopWatch.start();
    
    msgCounter = frame.nSendFileAsMessages(fPath, qPath, prio, maxRecs,
        sendRate, packRate, false);
    
    TeldaLinFrame.stopWatch.stop();

    // A negative result is the send's return code, not a message count.
    if (msgCounter < 0) {
      frame.message("Error while sending message! Return Code: " + msgCounter);
    }

    return null;
  }

  public void finished() {
    // re-enable Gui components
    frame.dataFilePathTF.setEnabled(true);
    frame.packRateTF.setEnabled(true);
    frame.priorityCombo.setEnabled(true);
    frame.queueingRateTF.setEnabled(true);
    frame.maxRecsTF.setEnabled(true);
    frame.queueingGoButton.setEnabled(true);
    frame.approxMsgSecondTF.setEnabled(true);
    frame.elapsedTimeTF.setEnabled(true);
    frame.approxRecsSecondTF.setEnabled(true);
    frame.timerCalTF.setEnabled(true);
    frame.messagesQueuedTF.setEnabled(true);
    frame.calibrateButton.setEnabled(true);
    frame.recCalTF.setEnabled(true);
    // construct showed the send's return code; it is no count
    if (msgCounter < 0)
      return;

    // update Gui comps (messagesQueued, elapsedTime...)
    frame.messagesQueuedTF.setText(Long.toString(Math.round(msgCounter)));
    long t = TeldaLinFrame.stopWatch.getElapsedTime();
    // Dividing messages by milliseconds and multiplying by 1000 gives messages per second: 500
    // messages in 2000 ms give 250. Because msgCounter is a double, an elapsed time of 0 yields
    // infinity, or NaN for zero messages, rather than throwing.
    double msgPerSecond = Math.round(msgCounter / t * 1000);
    double packRate = Double.parseDouble(frame.packRateTF.getText());

    frame.elapsedTimeTF.setText(Long.toString(t));
    frame.approxMsgSecondTF.setText(Long.toString((long) msgPerSecond));
    // Records per second are messages per second times the pack rate, so 250 messages at pack rate
    // 10 give 2500.
    frame.approxRecsSecondTF.setText(Long.toString((long) (msgPerSecond * packRate)));
    // Calls the count handler with an event sourced from countMButton, just as a click would.
    frame.countMButton_actionPerformed(new ActionEvent(frame.countMButton,
        ActionEvent.ACTION_PERFORMED, ""));
    frame.statusBar.setText("Enqueued " + Math.round(msgCounter)
        + " messages in queue: " + frame.QPathTF.getText());
  }
}
