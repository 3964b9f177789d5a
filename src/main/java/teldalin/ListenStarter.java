/*
 * Calls the frame's nStartListening with the shared static port number and the queue path and poll
 * rate fixed at construction, off the event thread; finished does nothing.
 */
package teldalin;

import unnamed.SwingWorker;

class ListenStarter extends SwingWorker {
  private final String qPath;
  private final int pollsPMinute;
  private final TeldaLinFrame frame;

  ListenStarter(TeldaLinFrame adaptee, String qPath, int pollsPerMinute) {
    this.frame = adaptee;
    this.qPath = qPath;
    this.pollsPMinute = pollsPerMinute;
  }

  public Object construct() {
    frame.nStartListening(TeldaLinFrame.portNum, qPath, pollsPMinute);
    return null;
  }

  public void finished() {

  }
}
