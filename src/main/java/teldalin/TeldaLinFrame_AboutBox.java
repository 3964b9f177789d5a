/*
 * Builds the Help > About dialog: three centred labels stacked in a one-column grid above a button
 * row, sized once by pack.
 */
package teldalin;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The About box of Help > About, with the lines of the About tab.
 */
public class TeldaLinFrame_AboutBox extends JDialog {
  public TeldaLinFrame_AboutBox(Frame parent) {
    super(parent, "About");
    // Three equal rows of one column, one per label; the empty border pads 10 pixels above and
    // below and 30 at the sides.
    JPanel lines = new JPanel(new GridLayout(3, 1));
    lines.setBorder(BorderFactory.createEmptyBorder(10, 30, 10, 30));
    lines.add(new JLabel("TeldaLin Version 2.5", SwingConstants.CENTER));
    lines.add(new JLabel("(c) Jane Doe, John Roe", SwingConstants.CENTER));
    lines.add(new JLabel("2002, Example Institute", SwingConstants.CENTER));
    JButton ok = new JButton("OK");
    // OK closes the box by disposing it.
    ok.addActionListener(e -> dispose());
    JPanel buttons = new JPanel();
    buttons.add(ok);
    getContentPane().add(lines, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    // The size stays what pack derived from the label grid and the button row.
    setResizable(false);
    pack();
  }
}
