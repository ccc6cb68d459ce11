/*
 * Stand-in for the tree icons of the JDK's Windows look and feel, which only Windows builds of the
 * JDK ship: a small square box with a minus (expanded) or a plus (collapsed) sign.
 */
package com.sun.java.swing.plaf.windows;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class WindowsTreeUI
{
  private static final int SIZE = 9;

  public static class ExpandedIcon implements Icon
  {
    public static Icon createExpandedIcon()
    {
      return new ExpandedIcon();
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      g.setColor(Color.white);
      g.fillRect(x, y, SIZE - 1, SIZE - 1);
      g.setColor(Color.gray);
      g.drawRect(x, y, SIZE - 1, SIZE - 1);
      g.setColor(Color.black);
      g.drawLine(x + 2, y + SIZE / 2, x + SIZE - 3, y + SIZE / 2);
    }

    public int getIconWidth()
    {
      return SIZE;
    }

    public int getIconHeight()
    {
      return SIZE;
    }
  }

  public static class CollapsedIcon extends ExpandedIcon
  {
    public static Icon createCollapsedIcon()
    {
      return new CollapsedIcon();
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      super.paintIcon(c, g, x, y);
      g.drawLine(x + SIZE / 2, y + 2, x + SIZE / 2, y + SIZE - 3);
    }
  }
}
