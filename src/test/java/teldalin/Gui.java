package teldalin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Uses TeldaLin as a person would: starts it the README's way, clicks on the Swing thread and
 * answers the dialogs that open, pressing the named buttons in turn ("OK" once they run out).
 */
class Gui {
  private static TeldaLinFrame shared;

  /** The window that every test class shares, started once. */
  static TeldaLinFrame frame() throws Exception {
    if (shared == null)
      shared = start(new ArrayList<>());
    return shared;
  }

  /** Starts TeldaLin and returns its new window; seen gets the messages of the dialogs. */
  static TeldaLinFrame start(List<String> seen) throws Exception {
    List<Frame> before = Arrays.asList(Frame.getFrames());
    seen.addAll(click(() -> TeldaLin.main(new String[0])));
    for (Frame f : Frame.getFrames())
      if (f instanceof TeldaLinFrame && f.isShowing() && !before.contains(f))
        return (TeldaLinFrame) f;
    throw new AssertionError("no window");
  }

  /** Runs action on the Swing thread and returns the messages of the dialogs it opened. */
  static List<String> click(Runnable action, String... answers) throws Exception {
    return await(begin(action), answers);
  }

  /** Starts action on the Swing thread; the answer tells whether it has returned. */
  static BooleanSupplier begin(Runnable action) {
    AtomicBoolean done = new AtomicBoolean();
    SwingUtilities.invokeLater(() -> {
      try {
        action.run();
      } finally {
        done.set(true);
      }
    });
    return done::get;
  }

  static List<String> click(AbstractButton button, String... answers) throws Exception {
    return click(button::doClick, answers);
  }

  /** Waits up to 30 s for done, answering dialogs meanwhile; returns their messages. */
  static List<String> await(BooleanSupplier done, String... answers) throws Exception {
    List<String> seen = new ArrayList<>();
    long end = System.currentTimeMillis() + 30000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end)
        throw new AssertionError("timed out; dialogs: " + seen);
      for (Window w : Window.getWindows()) {
        JOptionPane pane = w instanceof JDialog && w.isShowing() ? find(w, JOptionPane.class, null) : null;
        if (pane == null)
          continue;
        seen.add(String.valueOf(pane.getMessage()));
        String answer = seen.size() <= answers.length ? answers[seen.size() - 1] : "OK";
        SwingUtilities.invokeAndWait(() -> find(pane, AbstractButton.class, answer).doClick());
      }
      Thread.sleep(20);
    }
    SwingUtilities.invokeAndWait(() -> { });
    return seen;
  }

  /** Waits for a window of the type to show, answering dialogs meanwhile, and returns it. */
  static <T extends Window> T showing(Class<T> type) throws Exception {
    List<T> found = new ArrayList<>();
    await(() -> {
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isShowing())
          found.add(type.cast(w));
      return !found.isEmpty();
    });
    return found.get(0);
  }

  /** The first component of the type, with the text if one is given, inside c. */
  static <T extends Component> T find(Container c, Class<T> type, String text) {
    for (Component child : c.getComponents()) {
      if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
        return type.cast(child);
      if (child instanceof Container) {
        T found = find((Container) child, type, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /** A new queue of that name, made through Create, holding nothing. */
  static String queue(TeldaLinFrame f, String name) throws Exception {
    click(() -> f.QPathTF.setText(".\\private$\\" + name));
    click(f.deleteQButton, "OK", "OK");
    click(() -> f.QPathTF.setText(name));
    click(f.createQButton);
    return f.QPathTF.getText();
  }

  static File file(String name, String text) throws Exception {
    File dir = Files.createTempDirectory("teldalin").toFile();
    File file = new File(dir, name);
    Files.write(file.toPath(), text.getBytes());
    return file;
  }
}
