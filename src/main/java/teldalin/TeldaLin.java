package teldalin;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Starts TeldaLin: creates the main window, centres it on the screen and shows it.
 */
public class TeldaLin {
  public TeldaLin() {
    TeldaLinFrame frame = new TeldaLinFrame();
    frame.validate();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    frameSize.height = Math.min(frameSize.height, screenSize.height);
    frameSize.width = Math.min(frameSize.width, screenSize.width);
    frame.setLocation((screenSize.width - frameSize.width) / 2,
        (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);
  }

  public static void main(String[] args) {
    new TeldaLin();
  }
}
