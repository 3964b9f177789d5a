package teldalin;

import unnamed.SwingWorker;

/**
 * One round of the second chain: init2, then tpump2 if tpumps are scheduled, then exit2, each
 * through runCommand.
 */
class SecondJobWorker extends SwingWorker {
  Runtime rt;
  int returnCode; // non-zero once a step exits non-zero or can't be run
  String jobFile;
  String[] jobRow;
  private final ScheduleWorker scheduler;

  SecondJobWorker(ScheduleWorker adaptee) {
    this.scheduler = adaptee;
    rt = Runtime.getRuntime(); // necessary for methods of interaction with the
              // OS (unix, windows, etc.)
    returnCode = 0;
    jobFile = scheduler.frame.init2TF.getText();
    jobRow = new String[3];

  }

  public Object construct() {

    if (TeldaLinFrame.DEBUG)
      System.out.println("started Worker2!");

    // first init2 and tpump2, if not empty
    if (jobFile.trim().length() != 0) {
      try {
        if (TeldaLinFrame.DEBUG)
          System.out.println("Startimg init2");
        returnCode |= scheduler.frame.runCommand(scheduler.frame.bteqTF.getText(), jobFile)
            .exitValue();
      } catch (Exception e) {
        returnCode = -1;
      }
      if (TeldaLinFrame.scheduleTpumps) {
        try {
          jobFile = scheduler.frame.tpump2TF.getText();
          if (TeldaLinFrame.DEBUG)
            System.out.println("Startimg tpump2");
          returnCode |= scheduler.frame.runCommand(scheduler.frame.tpumpTF.getText(), jobFile)
              .exitValue();
        } catch (Exception e) {
          returnCode = -1;
        }
      }
    }

    // now, call exit2, if given
    jobFile = scheduler.frame.exit2TF.getText();
    if (jobFile.trim().length() != 0) {
      try {
        if (TeldaLinFrame.DEBUG)
          System.out.println("Startimg 2");
        returnCode |= scheduler.frame.runCommand(scheduler.frame.bteqTF.getText(), jobFile)
            .exitValue();
      } catch (Exception e) {
        returnCode = -1;
      }
    }

    return null;
  }
  public void finished() {
    if (TeldaLinFrame.DEBUG)
      System.out.println("finished worker2");
    // Clearing the flag lets ScheduleWorker start the next round on its next pass.
    TeldaLinFrame.secondWorkerBusy = false;
    if (returnCode != 0)
      TeldaLinFrame.stop = true; // if error occured, stop thread
  }
}
