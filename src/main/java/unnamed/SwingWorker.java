package unnamed;

import javax.swing.SwingUtilities;

/**
 * Does a task off the Swing thread: start() runs run() on a new thread, which calls construct()
 * there and then finished() on the Swing thread, also when construct() throws.
 */
public class SwingWorker implements Runnable {
  public Object construct() {
    return null;
  }

  public void finished() {
  }

  public void run() {
    try {
      construct();
    } finally {
      SwingUtilities.invokeLater(this::finished);
    }
  }

  public void start() {
    new Thread(this).start();
  }
}
