package com.borland.plaf.borland;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Test helper: installs the look and feel as a program does, shows components in a frame and
 * paints them into an image.
 */
final class Laf
{
  static void install() throws Exception
  {
    if (!(UIManager.getLookAndFeel() instanceof BorlandLookAndFeel))
      UIManager.setLookAndFeel("com.borland.plaf.borland.BorlandLookAndFeel");
  }

  static JFrame show(JComponent c, int x, int y) throws Exception
  {
    JFrame frame = new JFrame();
    frame.setUndecorated(true);
    frame.getContentPane().add(c);
    frame.pack();
    frame.setLocation(x, y);
    frame.setVisible(true);
    flush();
    return frame;
  }

  /** Waits until the events posted so far are dispatched. */
  static void flush() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> { });
  }

  static BufferedImage paint(JComponent c)
  {
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    c.paint(g);
    g.dispose();
    return image;
  }
}
