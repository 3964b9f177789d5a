/*
 * A window holding a read-only text area of 120 columns by 100 rows, shown in a scroll pane that
 * fills the frame's center.
 */
package teldalin;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class TeldaLinTextWindow extends JFrame {
  JScrollPane textWindowSP = new JScrollPane();
  JTextArea textWindowTA = new JTextArea();

  public TeldaLinTextWindow() {
    // Any exception from building the layout is printed and swallowed, so the window may be only
    // partly built.
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    textWindowTA.setDoubleBuffered(true);
    textWindowTA.setMinimumSize(new Dimension(800, 80));
    textWindowTA.setEditable(false);
    textWindowTA.setColumns(120);
    textWindowTA.setRows(100);
    textWindowSP.setMinimumSize(new Dimension(120, 240));
    textWindowSP.setPreferredSize(new Dimension(700, 700));
    getContentPane().add(textWindowSP, BorderLayout.CENTER);
    // Putting the text area in the scroll pane's viewport is what lets it scroll.
    textWindowSP.getViewport().add(textWindowTA, null);
  }
}
