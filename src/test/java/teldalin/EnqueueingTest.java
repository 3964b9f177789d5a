/*
 * Tests GO !, STOP ! and Cal. on the Enqueueing tab with small temp data files, each test sending
 * into a fresh queue of its own on the shared window. The helper go fills the rate, pack and limit
 * fields, clicks GO ! and waits for that button to be enabled again, which marks the end of a
 * send.
 */
package teldalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The Enqueueing tab: GO !, STOP ! and Cal. on a data file of ten lines. */
public class EnqueueingTest {
  /**
   * Ten records; the last, 15 characters with its newline, is the longest, which the calibration
   * check relies on.
   */
  private static final String TEN_LINES = "1;a\n2;b\n3;c\n4;d\n5;e\n6;f\n7;g\n8;h\n9;i\n10;the longest\n";

  private static List<String> go(TeldaLinFrame f, File data, String rate, String pack, String maxRecs)
      throws Exception {
    Gui.click(() -> {
      f.dataFilePathTF.setText(data.getPath());
      f.queueingRateTF.setText(rate);
      f.packRateTF.setText(pack);
      f.maxRecsTF.setText(maxRecs);
    });
    Gui.click(f.queueingGoButton);
    // Returns the dialogs seen while the send ran.
    return Gui.await(f.queueingGoButton::isEnabled);
  }

  @Test
  public void goPacksRecordsIntoMessages() throws Exception {
    TeldaLinFrame f = Gui.frame();
    String q = Gui.queue(f, "enq_go");
    File data = Gui.file("ten.csv", TEN_LINES);
    // Pack 3 with -1 for rate and limit: 10 records in messages of 3 make 4 messages (3 + 3 + 3 +
    // 1).
    assertEquals(Arrays.asList(), go(f, data, "-1", "3", "-1"));
    assertEquals("4", f.messagesQueuedTF.getText());
    assertEquals("4", f.messagesTF.getText());
    assertEquals("Enqueued 4 messages in queue: " + q, f.statusBar.getText());
    long msgs = Long.parseLong(f.approxMsgSecondTF.getText());
    assertTrue(Long.parseLong(f.elapsedTimeTF.getText()) > 0);
    // Each message holds 3 records, so the record rate is three times the message rate.
    assertEquals(3 * msgs, Long.parseLong(f.approxRecsSecondTF.getText()));
    assertTrue(f.dataFilePathTF.isEnabled() && f.calibrateButton.isEnabled() && f.maxRecsTF.isEnabled());

    // Pack 1, limit 5: five more messages, so the queue holds 4 + 5 = 9.
    go(f, data, "-1", "1", "5");
    assertEquals("5", f.messagesQueuedTF.getText());
    assertEquals("9", f.messagesTF.getText());
  }

  @Test
  public void goPacesToTheRate() throws Exception {
    TeldaLinFrame f = Gui.frame();
    Gui.queue(f, "enq_rate");
    go(f, Gui.file("ten.csv", TEN_LINES), "2", "1", "6");
    assertEquals("6", f.messagesQueuedTF.getText());
    // Six messages at 2 per second leave five 500 ms gaps, so at least 2500 ms pass.
    assertTrue(Long.parseLong(f.elapsedTimeTF.getText()) >= 2500);
  }

  @Test
  public void stopEndsASlowSend() throws Exception {
    TeldaLinFrame f = Gui.frame();
    Gui.queue(f, "enq_stop");
    File data = Gui.file("ten.csv", TEN_LINES);
    Gui.click(() -> {
      f.dataFilePathTF.setText(data.getPath());
      f.queueingRateTF.setText("2");
      f.packRateTF.setText("1");
      f.maxRecsTF.setText("-1");
    });
    Gui.click(f.queueingGoButton);
    // Ten messages at 2 per second take about 4.5 s, so stopping after 1.2 s must leave a partial
    // count.
    Thread.sleep(1200);
    Gui.click(f.stopEnqueueingButton);
    Gui.await(f.queueingGoButton::isEnabled);
    int sent = Integer.parseInt(f.messagesQueuedTF.getText());
    assertTrue(sent > 0 && sent < 10);
    assertEquals(String.valueOf(sent), f.messagesTF.getText());
  }

  @Test
  public void calibrateMeasuresTimerAndRecordsPerMessage() throws Exception {
    TeldaLinFrame f = Gui.frame();
    File data = Gui.file("ten.csv", TEN_LINES);
    Gui.click(() -> {
      f.dataFilePathTF.setText(data.getPath());
      f.queueingRateTF.setText("-1");
    });
    Gui.click(f.calibrateButton);
    assertTrue(Double.parseDouble(f.timerCalTF.getText()) >= 1);
    // 4194304 divided by the 15 characters of the longest line gives 279620.
    assertEquals(String.valueOf(4194304 / "10;the longest\n".length()), f.recCalTF.getText());
    assertEquals("Calibrated Timer", f.statusBar.getText());
  }

  @Test
  public void aMissingDataFileShowsTheReturnCode() throws Exception {
    TeldaLinFrame f = Gui.frame();
    Gui.queue(f, "enq_missing");
    assertEquals(Arrays.asList("Error while sending message! Return Code: -1.0"),
        go(f, new File("no such file.csv"), "-1", "1", "-1"));
    assertTrue(f.dataFilePathTF.isEnabled() && f.queueingGoButton.isEnabled());
    assertEquals("0", f.messagesTF.getText());
    // A rate that is not a number; only the re-enabled fields are checked, not the dialogs.
    go(f, Gui.file("ten.csv", TEN_LINES), "ten", "1", "-1"); // returns once the fields are back
    assertTrue(f.queueingRateTF.isEnabled() && f.calibrateButton.isEnabled());
  }
}
