/*
 * Tests listening on the QStats tab with fresh queues: listen points the stats file at a temp path
 * and starts, and each test waits for the first sample line before checking the title, the view
 * toggle and the file written once Stop Listening ends.
 */
package teldalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** The QStats tab: Start Listening, the Graphics toggle and Stop Listening. */
public class QStatsTest {
  private static File listen(TeldaLinFrame f, String polls) throws Exception {
    // Gui.file leaves an empty qstats.txt in a new temp directory; this is that same path.
    File stats = new File(Gui.file("qstats.txt", "").getParentFile(), "qstats.txt");
    Gui.click(() -> {
      f.listenTextTA.setText("");
      f.statsFilePathTF.setText(stats.getPath());
      f.listenPollingRateTF.setText(polls);
    });
    Gui.click(f.startListenButton);
    return stats;
  }

  @Test
  public void listenShowsTheDepthAsGraphTextAndStatsFile() throws Exception {
    TeldaLinFrame f = Gui.frame();
    Gui.queue(f, "stats_listen");
    Gui.click(f.eojMButton, "Top");
    Gui.click(f.eojMButton, "Top");
    File stats = listen(f, "600");
    assertTrue(!f.startListenButton.isEnabled());
    Gui.await(() -> f.listenTextTA.getText().length() > 0);
    assertEquals("Messages in Queue per Tenth of a second", f.title.getText());
    assertEquals("2", f.messagesTF.getText());
    // sendEOJ is called directly, so no Top or Bottom question opens; the samples climb from 2 to
    // 4.
    Gui.click(() -> f.sendEOJ(f.QPathTF.getText(), 7));
    Gui.click(() -> f.sendEOJ(f.QPathTF.getText(), 7));
    Gui.await(() -> f.listenTextTA.getText().endsWith("\t4\n"));
    Gui.click(f.GraphicsToggleButton);
    assertTrue(f.listenTextSP.isVisible() && !f.listenGraphicsSP.isVisible());
    Gui.click(f.GraphicsToggleButton);
    assertTrue(f.listenGraphicsSP.isVisible());
    Gui.click(f.stopListenButton);
    Gui.await(f.startListenButton::isEnabled);

    List<String> lines = Files.readAllLines(stats.toPath());
    // The file holds exactly the text area's lines, each a time, a tab and the depth.
    assertEquals(f.listenTextTA.getText(), String.join("\n", lines) + "\n");
    assertTrue(lines.get(0).matches("\\d+\t2"));
    assertTrue(lines.get(lines.size() - 1).matches("\\d+\t4"));
    long first = Long.parseLong(lines.get(0).split("\t")[0]);
    long last = Long.parseLong(lines.get(lines.size() - 1).split("\t")[0]);
    // At a tenth of a second per sample, n lines span at least 100 ms times n - 1, less 50 ms of
    // slack.
    assertTrue(last - first >= 100 * (lines.size() - 1) - 50);
    // The graph keeps one point per sample line.
    assertEquals(lines.size(), f.graphModel.seriesLength());
  }

  @Test
  public void asOftenAsPossibleIsPerMillisecond() throws Exception {
    TeldaLinFrame f = Gui.frame();
    Gui.queue(f, "stats_fast");
    File stats = listen(f, "-1");
    Gui.await(() -> f.listenTextTA.getText().length() > 0);
    assertEquals("Messages in Queue per Millisecond", f.title.getText());
    Gui.click(f.stopListenButton);
    Gui.await(f.startListenButton::isEnabled);
    // The new queue is empty, so the first sample reads 0.
    assertTrue(Files.readAllLines(stats.toPath()).get(0).matches("\\d+\t0"));
  }
}
