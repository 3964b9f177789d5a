/*
 * Drives the main window through Gui as a person would, on the Swing thread, and checks the
 * dialogs, status bar and queue count that each action leaves. Most tests share the window from
 * Gui.frame and make their own empty queue with Gui.queue, so a queue's state comes only from that
 * test's clicks. Answers are given in the order the dialogs open, and any extra dialog gets OK.
 * Two tests start a window of their own because they dispose it.
 */
package teldalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.Test;

/** Queue administration, the settings and the menu, through the left panel as a person uses it. */
public class AdminTest {
  /**
   * Expected dialog list when an action must open none.
   */
  private static final List<String> NONE = Collections.emptyList();
  /**
   * Question the Empty button asks first; the answer passed with the click picks the method.
   */
  private static final String EMPTY_HOW = "Please specify the method to be used to empty the queue";

  @Test
  public void startWarnsWithoutSettingsThenKeepsWhatWasTyped() throws Exception {
    // With the settings file gone, the first start warns; the second start then finds the settings
    // the first window left, shows no dialog and brings back the typed 42.
    new File(".\\QTool.ini").delete();
    List<String> seen = new ArrayList<>();
    TeldaLinFrame f = Gui.start(seen);
    assertEquals(Arrays.asList("Could not find properties, using defaults"), seen);
    assertEquals(5, f.jTabbedPane1.getTabCount());
    assertEquals("About", f.jTabbedPane1.getTitleAt(4));
    // Fields are changed inside Gui.click so the change runs on the Swing thread, like typing.
    Gui.click(() -> f.maxRecsTF.setText("42"));
    Gui.click(f.countMButton, "OK");
    Gui.click(f::dispose);
    seen.clear();
    TeldaLinFrame again = Gui.start(seen);
    assertEquals(NONE, seen);
    assertEquals("42", again.maxRecsTF.getText());
    Gui.click(again::dispose);
  }

  @Test
  public void createTwiceSaysTheQueueExists() throws Exception {
    TeldaLinFrame f = Gui.frame();
    String q = Gui.queue(f, "admin_create");
    // Create turns the short name into the private-queue path shown in the field.
    assertEquals(".\\private$\\admin_create", q);
    assertEquals("0", f.messagesTF.getText());
    // Posting an action event on the path field acts like pressing Enter there, which tries to
    // create the same queue again.
    assertEquals(Arrays.asList("Queue already exists!"), Gui.click(f.QPathTF::postActionEvent));
  }

  @Test
  public void eojTopAndBottomThenCount() throws Exception {
    TeldaLinFrame f = Gui.frame();
    Gui.queue(f, "admin_eoj");
    // Top and Bottom answer the placement question: Top sends priority 7, Bottom priority 0.
    Gui.click(f.eojMButton, "Top");
    assertEquals("1", f.messagesTF.getText());
    assertTrue(f.statusBar.getText().startsWith("Sent EOJ message with priority 7 "));
    Gui.click(f.eojMButton, "Bottom");
    assertEquals("2", f.messagesTF.getText());
    assertTrue(f.statusBar.getText().startsWith("Sent EOJ message with priority 0 "));
    // Clearing the count first proves that Count itself writes 2 back.
    Gui.click(() -> f.messagesTF.setText(""));
    assertEquals(NONE, Gui.click(f.countMButton));
    assertEquals("Counted 2 message(s)", f.statusBar.getText());
    assertEquals("2", f.messagesTF.getText());
  }

  @Test
  public void emptySlowThenFast() throws Exception {
    TeldaLinFrame f = Gui.frame();
    String q = Gui.queue(f, "admin_empty");
    Gui.click(f.eojMButton, "Top");
    Gui.click(f.eojMButton, "Bottom");
    // Slow reports how many messages it deleted, one per EOJ sent above; Fast reports the emptied
    // queue rather than a count.
    assertEquals(Arrays.asList(EMPTY_HOW), Gui.click(f.emptyQButton, "Slow"));
    assertEquals("Deleted 2 message(s)", f.statusBar.getText());
    assertEquals("0", f.messagesTF.getText());
    Gui.click(f.eojMButton, "Top");
    Gui.click(f.eojMButton, "Top");
    assertEquals(Arrays.asList(EMPTY_HOW), Gui.click(f.emptyQButton, "Fast"));
    assertEquals("Emptied queue: " + q, f.statusBar.getText());
    assertEquals("0", f.messagesTF.getText());
  }

  @Test
  public void deleteThenCountSaysCheckTheQueueExists() throws Exception {
    TeldaLinFrame f = Gui.frame();
    String q = Gui.queue(f, "admin_delete");
    Gui.click(f.deleteQButton, "OK");
    assertEquals("Deleted queue: " + q, f.statusBar.getText());
    assertEquals("", f.QPathTF.getText());
    assertEquals("", f.messagesTF.getText());
    Gui.click(() -> f.QPathTF.setText(q));
    // Counting a queue that no longer exists fails when converting its path.
    assertEquals(Arrays.asList("Couldn't convert queuepath!\n Please check whether queue exists!"),
        Gui.click(f.countMButton));
    assertEquals("Error while counting messages!", f.statusBar.getText());
    // Deleting again: the first OK confirms, and the second dialog, picked by subList(1, 2),
    // reports the failure.
    assertEquals(Arrays.asList("Couldn't delete Queue"), Gui.click(f.deleteQButton, "OK", "OK").subList(1, 2));
  }

  @Test
  public void emptyPathIsRefusedAndChangeIsNotImplemented() throws Exception {
    TeldaLinFrame f = Gui.frame();
    Gui.click(() -> f.QPathTF.setText(""));
    assertEquals(Arrays.asList("Invalid queue path specified"), Gui.click(f.countMButton));
    assertEquals(Arrays.asList("Invalid queue path specified"), Gui.click(f.createQButton));
    assertEquals(Arrays.asList("Not yet implemented ;-)"), Gui.click(f.changeQButton));
  }

  @Test
  public void helpAboutOpensTheAboutBox() throws Exception {
    TeldaLinFrame f = Gui.frame();
    // begin rather than click, so the test can reach the dialog while doClick may still be
    // running; closed turns true once it returns.
    BooleanSupplier closed = Gui.begin(f.jMenuItem2::doClick);
    JDialog about = Gui.showing(TeldaLinFrame_AboutBox.class);
    assertTrue(about.isModal());
    // With no text given, find returns the first label, the version line.
    assertEquals("TeldaLin Version 2.5", Gui.find(about, JLabel.class, null).getText());
    Gui.click(Gui.find(about, JButton.class, "OK"));
    Gui.await(closed);
  }

  @Test
  public void quitAndClosingTheWindowExit() throws Exception {
    TeldaLinFrame f = Gui.start(new ArrayList<>());
    List<String> exits = new ArrayList<>();
    // Every permission passes, but each System.exit is recorded and turned into a
    // SecurityException, so the JVM keeps running.
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(Permission p) {
      }

      public void checkExit(int status) {
        exits.add("exit " + status);
        throw new SecurityException();
      }
    });
    try {
      // Quit and the close event each reach exit; the exception surfaces here on the Swing thread
      // and is caught.
      Gui.click(() -> {
        try {
          f.jMenuItem1.doClick();
        } catch (SecurityException expected) {
        }
        try {
          f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
        } catch (SecurityException expected) {
        }
      });
    } finally {
      // Removed in finally so later tests run without it even when this one fails.
      System.setSecurityManager(null);
    }
    assertEquals(Arrays.asList("exit 0", "exit 0"), exits);
    Gui.click(f::dispose);
  }
}
