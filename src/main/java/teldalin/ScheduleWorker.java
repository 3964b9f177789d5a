/*
 * Runs a repeating schedule of two job workers in the background. construct starts the timer, then
 * while scheduleTpumps holds it launches a FirstJobWorker and a SecondJobWorker whenever that
 * worker's static busy flag is clear and stop is unset, checking once a second. A job worker
 * clears its own busy flag when it finishes and sets stop if any step failed, which ends this
 * loop. finished sets stop, stops the timer and re-enables the schedule fields and the go button.
 */
package teldalin;

import javax.swing.Timer;

import unnamed.SwingWorker;

class ScheduleWorker extends SwingWorker {
  private final Timer localTimer;
  final TeldaLinFrame frame;

  ScheduleWorker(TeldaLinFrame adaptee, Timer t) {
    this.frame = adaptee;
    this.localTimer = t;
  }

  public Object construct() {
    // Timer count activated
    localTimer.start();
    // test to see whether the tPump part of the job should be run as well
    while (TeldaLinFrame.scheduleTpumps) {

      if (!TeldaLinFrame.firstWorkerBusy && !TeldaLinFrame.stop) {

        SwingWorker firstWorker = new FirstJobWorker(this);
        // The busy flag is set before start so the next pass does not launch a second copy; the
        // worker's finished clears it.
        TeldaLinFrame.firstWorkerBusy = true;
        firstWorker.start();
      }
      if (!TeldaLinFrame.secondWorkerBusy && !TeldaLinFrame.stop) {

        SwingWorker secondWorker = new SecondJobWorker(this);
        TeldaLinFrame.secondWorkerBusy = true;
        secondWorker.start();
      }
      if (TeldaLinFrame.stop)
        return null;
      else {
        try {
          Thread.sleep(1000); // wait 1 sec for threads to finish
        } catch (InterruptedException ie) {
        }
      }
    }
    return null;
  }
  public void finished() {
    if (TeldaLinFrame.DEBUG)
      System.out.println("arrived in global finished!");
    // stop stays true after this; unless it is reset before the next run, construct launches
    // nothing and returns on its first pass.
    TeldaLinFrame.stop = true;
    localTimer.stop();
    // enable the gui elements!
    frame.shellTF.setEnabled(true);
    frame.bteqTF.setEnabled(true);
    frame.tpumpTF.setEnabled(true);
    frame.init1TF.setEnabled(true);
    frame.init2TF.setEnabled(true);
    frame.tpump1TF.setEnabled(true);
    frame.tpump2TF.setEnabled(true);
    frame.exit1TF.setEnabled(true);
    frame.exit2TF.setEnabled(true);
    frame.eojIntervalTF.setEnabled(true);
    frame.eojIntervalCombo.setEnabled(true);
    frame.scheduleGoButton.setEnabled(true);
  }
}
