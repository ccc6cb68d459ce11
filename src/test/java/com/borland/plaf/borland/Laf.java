package com.borland.plaf.borland;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Test helper: installs the look and feel as a program does, shows components in a frame, sends
 * them keys and paints them into an image.
 */
final class Laf
{
  static void install() throws Exception
  {
    if (!(UIManager.getLookAndFeel() instanceof BorlandLookAndFeel))
      UIManager.setLookAndFeel("com.borland.plaf.borland.BorlandLookAndFeel");
  }

  static JFrame frame(JComponent content)
  {
    JFrame frame = new JFrame();
    frame.setUndecorated(true);
    frame.getContentPane().add(content);
    frame.pack();
    return frame;
  }

  static void show(Window window, int x, int y) throws Exception
  {
    window.setLocation(x, y);
    window.setVisible(true);
    flush();
  }

  /** Waits until the events posted so far are dispatched. */
  static void flush() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> { });
  }

  /** Resizes the component and waits for the resize event to be dispatched. */
  static void resize(Component c, int width, int height) throws Exception
  {
    c.setSize(width, height);
    flush();
  }

  static void press(Component c, int keyCode)
  {
    c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
  }

  /** The codes of the keys pressed on the component from now on. */
  static List<Integer> keysPressedOn(Component c)
  {
    List<Integer> keys = new ArrayList<Integer>();
    c.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        keys.add(e.getKeyCode());
      }
    });
    return keys;
  }

  static BufferedImage paint(JComponent c)
  {
    BufferedImage image = white(c);
    Graphics g = image.getGraphics();
    c.paint(g);
    g.dispose();
    return image;
  }

  /** An image as wide and high as the component, white, for painting its UI alone. */
  static BufferedImage white(JComponent c)
  {
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, c.getWidth(), c.getHeight());
    g.dispose();
    return image;
  }

  /** A filled square whose colour can change in place. */
  static class Square implements Icon
  {
    Color color;
    final int size;

    Square(Color color, int size)
    {
      this.color = color;
      this.size = size;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      g.setColor(color);
      g.fillRect(x, y, size, size);
    }

    public int getIconWidth()
    {
      return size;
    }

    public int getIconHeight()
    {
      return size;
    }
  }
}
