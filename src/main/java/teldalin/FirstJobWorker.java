package teldalin;

import unnamed.SwingWorker;

/**
 * One round of the first chain: init1, then tpump1 if tpumps are scheduled, then exit1, each
 * through runCommand.
 */
class FirstJobWorker extends SwingWorker {
  Runtime rt;
  int returnCode; // non-zero once a step exits non-zero or can't be run
  String jobFile;
  private final ScheduleWorker scheduler;

  FirstJobWorker(ScheduleWorker adaptee) {
    this.scheduler = adaptee;
    rt = Runtime.getRuntime(); // necessary for methods of interaction with the
              // OS (unix, windows, etc.)
    returnCode = 0;
    // init1 is read when the worker is created, but tpump1 and exit1 are read only when construct
    // runs.
    jobFile = scheduler.frame.init1TF.getText();

  }

  public Object construct() {
    if (TeldaLinFrame.DEBUG)
      System.out.println("started Worker1!");
    // first init1 and, if necessary, tpump 1
    // if not emtpy, only then call bteq1
    if (jobFile.trim().length() != 0) {
      try {
        if (TeldaLinFrame.DEBUG)
          System.out.println("starting process init1");
        returnCode |= scheduler.frame.runCommand(scheduler.frame.bteqTF.getText(), jobFile)
            .exitValue();
      } catch (Exception e) {
        e.printStackTrace();
        returnCode = -1;
      }

    }

    // Checked again here, so clearing scheduleTpumps during a round skips tpump1.
    if (TeldaLinFrame.scheduleTpumps) {
      try {
        jobFile = scheduler.frame.tpump1TF.getText();
        if (TeldaLinFrame.DEBUG)
          System.out.println("Started tpump1");
        returnCode |= scheduler.frame.runCommand(scheduler.frame.tpumpTF.getText(), jobFile)
            .exitValue();
      } catch (Exception e) {
        returnCode = -1;
      }
    }
    // now, call exit1, if given
    jobFile = scheduler.frame.exit1TF.getText();
    if (jobFile.trim().length() != 0) {
      try {
        if (TeldaLinFrame.DEBUG)
          System.out.println("Starting exit1");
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
      System.out.println("finished worker1");
    // Clearing the flag lets ScheduleWorker start the next round on its next pass.
    TeldaLinFrame.firstWorkerBusy = false;
    if (returnCode != 0)
      TeldaLinFrame.stop = true; // if error occured, stop thread
  }
}
