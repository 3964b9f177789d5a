package unnamed;

import javax.swing.SwingUtilities;

/**
 * Does a task off the Swing thread: start() runs run() on a new thread, which calls construct()
 * there and then finished() on the Swing thread.
 */
public class SwingWorker implements Runnable {
  public Object construct() {
    return null;
  }

  public void finished() {
  }

  public void run() {
    construct();
    SwingUtilities.invokeLater(this::finished);
  }

  public void start() {
    new Thread(this).start();
  }
}
