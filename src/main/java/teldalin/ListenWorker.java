/*
 * Connects to a local socket on the frame's static port and reads text lines until the stream
 * ends. Each line is written to the stats file, appended to the listen text area and split at its
 * tab into an x and a y value. After every line the whole history is turned into float arrays,
 * with x scaled by the interval mode chosen from the poll rate, and handed to the graph model on
 * the event thread. When the worker ends, finished re-enables the start button.
 */
package teldalin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

import unnamed.SwingWorker;

class ListenWorker extends SwingWorker {
  private final int pollsPMinute;
  private final TeldaLinFrame frame;
  Socket s;
  BufferedReader in;
  PrintWriter out;
  File outFile;
  /**
   * Both lists only grow, so every new line reparses all lines received so far.
   */
  ArrayList<String> xValues;
  ArrayList<String> yValues;

  ListenWorker(TeldaLinFrame adaptee, int pollsPerMin) {
    this.frame = adaptee;
    this.pollsPMinute = pollsPerMin;
    s = null;
    in = null;
    out = null;
    outFile = new File(frame.statsFilePathTF.getText());
    xValues = new ArrayList<>();
    yValues = new ArrayList<>();
  }

  public Object construct() {
    try {
      s = new Socket("127.0.0.1", TeldaLinFrame.portNum);
      in = new BufferedReader(new InputStreamReader(s.getInputStream()));
      // FileWriter on a File overwrites any existing stats file rather than appending to it.
      out = new PrintWriter(new BufferedWriter(new FileWriter(outFile)));
      String inBuffer = "";
      String yBuffer = "";
      int tIndex = 0, j = 0, intervalMode = 0;

      // determine mode
      if (pollsPMinute > 999 || pollsPMinute == -1) {
        // A poll rate of -1 also selects milliseconds; any other rate of 1 or less matches no
        // branch, so intervalMode stays 0 and the title is left unchanged.
        intervalMode = 0; // milliseconds, default mode
        frame.title.setText("Messages in Queue per Millisecond");
      } else if (pollsPMinute > 599) {
        intervalMode = 1; // tenth of a second
        frame.title.setText("Messages in Queue per Tenth of a second");
      } else if (pollsPMinute > 59) { // seconds
        intervalMode = 2;
        frame.title.setText("Messages in Queue per Second");
      } else if (pollsPMinute > 1) { // minutes
        // For example, 60 polls per minute selects mode 2 and 600 selects mode 1.
        intervalMode = 3;
        frame.title.setText("Messages in Queue per Minute");
      }

      frame.listenTextTA.setText("");
      while ((inBuffer = in.readLine()) != null) {
        out.println(inBuffer);
        frame.listenTextTA.append(inBuffer + "\n");
        // Moving the caret to the end keeps the newest line in view.
        frame.listenTextTA.setCaretPosition(frame.listenTextTA.getText()
            .length());
        // Every line needs a tab. Without one, tIndex is -1 and substring(0, -1) throws, which
        // ends the loop through the catch; the finally still closes the socket and stats file.
        tIndex = inBuffer.indexOf("\t"); // identify the tabulator that
                              // separates X and Y Value
        yBuffer = inBuffer.substring(tIndex + 1);
        // For "1500\t42" the x text is "1500" and the y text is "42".
        xValues.add(inBuffer.substring(0, tIndex));
        yValues.add(yBuffer);
        frame.messagesTF.setText(yBuffer);
        // Create graph arrays
        float[] xArray = new float[xValues.size()];
        float[] yArray = new float[yValues.size()];
        for (j = 0; j < xValues.size(); j++) {
          yArray[j] = Float.parseFloat(yValues.get(j));
          // Modes 1, 2 and 3 divide x by 100, 1000 and 60000; x 1500 becomes 15, 1.5 or 0.025.
          // Text that isn't a number makes parseFloat throw, ending the loop through the catch.
          if (intervalMode == 0)
            xArray[j] = Float.parseFloat(xValues.get(j));
          else if (intervalMode == 1)
            xArray[j] = Float.parseFloat(xValues.get(j)) / 100;
          else if (intervalMode == 2)
            xArray[j] = Float.parseFloat(xValues.get(j)) / 1000;
          else if (intervalMode == 3)
            xArray[j] = Float.parseFloat(xValues.get(j)) / 60000;
        }

        // now plot, on the Swing thread, which paints from the same model:
        SwingUtilities.invokeAndWait(() -> {
          // invokeAndWait blocks this worker until the model update has run on the event thread,
          // so the next line is not read while the model is being changed.
          frame.graphModel.addSeries(xArray, yArray);
          frame.graphModel.nextSeries();
          frame.graphModel.setSeriesVisible(1, true);
          frame.graphModel.removeSeries(0);
        });
      }

    } catch (Exception e) {
      System.out.println("exception!!!" + e);
      e.printStackTrace();
    } finally {
      // outside while loop, also after an exception
      try {
        // The reader is not closed on its own; closing the socket closes its input stream.
        if (out != null)
          out.close();
        if (s != null)
          s.close();
      } catch (IOException e) {
      }
    }

    return null;
  }

  public void finished() {
    // Runs however construct ended, whether the stream closed or an exception was caught.
    frame.startListenButton.setEnabled(true);
  }
}
