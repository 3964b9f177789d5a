/*
 * Tests the Scheduler tab with its bteq and tpump fields pointed at the programs in the basedir's
 * stubs directory, run through sh, and small .logon scripts in a temp directory. Progress is read
 * from the jobs table: column 1 holds a script path, column 2 its state and column 3 its output
 * file. A schedule counts as ended once GO ! is enabled again.
 */
package teldalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JTextArea;

import org.junit.Test;

/** The Scheduler tab: GO ! runs both chains with the EOJ timer, STOP! ends them. */
public class SchedulerTest {
  private static final String STUBS = new File(System.getProperty("basedir"), "stubs").getPath();
  /**
   * One line of 100 words, far wider than the text window, for the check that long lines are not
   * wrapped.
   */
  private static final String WIDE = String.join(" ", Collections.nCopies(100, "wide"));

  private static File script(File dir, String name) throws Exception {
    File f = new File(dir, name + ".txt");
    Files.write(f.toPath(), (".logon " + name + "\n" + WIDE + "\n").getBytes());
    return f;
  }

  /**
   * exit2 stays empty, so the second chain has no exit job; tpump1 is a fresh script unless a path
   * is given, as the invalid-path test does.
   */
  private static void setUp(TeldaLinFrame f, String tpump1) throws Exception {
    File dir = Gui.file("x", "").getParentFile();
    for (String s : new String[] { "init1", "exit1", "init2", "tpump2" })
      script(dir, s);
    File tpump = tpump1 == null ? script(dir, "tpump1") : new File(tpump1);
    Gui.click(() -> {
      f.shellTF.setText("sh ");
      f.bteqTF.setText(STUBS + "/bteq");
      f.tpumpTF.setText(STUBS + "/tpump");
      f.init1TF.setText(dir + "/init1.txt");
      f.tpump1TF.setText(tpump.getPath());
      f.exit1TF.setText(dir + "/exit1.txt");
      f.init2TF.setText(dir + "/init2.txt");
      f.tpump2TF.setText(dir + "/tpump2.txt");
      f.exit2TF.setText("");
      f.eojIntervalTF.setText("2");
      f.eojIntervalCombo.setSelectedIndex(2);
    });
  }

  /**
   * True once any row shows that script's file finished.
   */
  private static boolean finished(TeldaLinFrame f, String script) {
    for (int row = 0; row < f.jobsTableData.getRowCount(); row++)
      if (f.jobsTableData.getValueAt(row, 1).toString().endsWith("/" + script + ".txt")
          && f.jobsTableData.getValueAt(row, 2).equals("finished"))
        return true;
    return false;
  }

  @Test
  public void goRunsBothChainsWithEojsUntilStop() throws Exception {
    TeldaLinFrame f = Gui.frame();
    Gui.queue(f, "sched_go");
    setUp(f, null);
    Gui.click(f.scheduleGoButton);
    assertTrue(!f.tpump1TF.isEnabled() && !f.scheduleGoButton.isEnabled());
    // All five jobs must finish, exit2 having none, and the queue count must reach 2.
    Gui.await(() -> Arrays.stream(new String[] { "init1", "tpump1", "exit1", "init2", "tpump2" })
        .allMatch(s -> finished(f, s)) && f.messagesTF.getText().equals("2"));

    String output = (String) f.jobsTableData.getValueAt(0, 3);
    // The first row's output file is named after init1 or init2, then _out_ and groups of 8, 6 and
    // 3 digits.
    assertTrue(output.matches(".*/init[12]_out_\\d{8}_\\d{6}_\\d{3}\\.txt"));
    String text = new String(Files.readAllBytes(new File(output).toPath()));
    assertTrue(text.contains("BTEQ stand-in") && text.contains(".logon init"));
    Rectangle cell = f.jobsTable.getCellRect(0, 0, true);
    // A single click on the first cell opens the text window with that job's output.
    Gui.click(() -> f.jobsTable.dispatchEvent(new MouseEvent(f.jobsTable, MouseEvent.MOUSE_CLICKED,
        System.currentTimeMillis(), 0, cell.x + 1, cell.y + 1, 1, false)));
    TeldaLinTextWindow shown = Gui.showing(TeldaLinTextWindow.class);
    assertEquals(text, shown.textWindowTA.getText());
    JTextArea area = shown.textWindowTA; // the viewport scrolls to the end of a wide line
    assertTrue(area.getPreferredSize().width > area.getFontMetrics(area.getFont()).stringWidth(WIDE));
    Gui.click(shown::dispose);

    Gui.click(f.scheduleStopButton);
    Gui.await(f.scheduleGoButton::isEnabled);
    assertTrue(f.tpump1TF.isEnabled() && f.eojIntervalCombo.isEnabled());
    // Two row counts taken 2.5 s apart must match, so no job starts after STOP!.
    Thread.sleep(2500);
    int rows = f.jobsTableData.getRowCount();
    Thread.sleep(2500);
    assertEquals(rows, f.jobsTableData.getRowCount());
  }

  @Test
  public void aFailingJobStopsTheSchedule() throws Exception {
    TeldaLinFrame f = Gui.frame();
    Gui.queue(f, "sched_fail");
    setUp(f, null);
    Gui.click(() -> { // the first chain's BTEQ jobs exit with 1, the second chain has none
      f.bteqTF.setText("/bin/false");
      f.init2TF.setText("");
    });
    Gui.click(f.scheduleGoButton);
    // No STOP! is clicked: the failing chain must end the schedule by itself.
    Gui.await(f.scheduleGoButton::isEnabled);

    setUp(f, null);
    File init2 = Gui.file("init2", ".logon init2\n"); // no extension: runCommand can't run it
    Gui.click(() -> f.init2TF.setText(init2.getPath()));
    // The second run, whose init2 cannot run, must also end by itself; any dialog gets OK.
    Gui.click(f.scheduleGoButton);
    Gui.await(f.scheduleGoButton::isEnabled);
  }

  @Test
  public void aMissingScriptIsRefused() throws Exception {
    TeldaLinFrame f = Gui.frame();
    setUp(f, "/no/such/tpump1.txt");
    assertEquals(Arrays.asList("The following path is invalid: /no/such/tpump1.txt"),
        Gui.click(f.scheduleGoButton));
    assertTrue(f.scheduleGoButton.isEnabled());
  }
}
