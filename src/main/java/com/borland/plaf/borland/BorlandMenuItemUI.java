package com.borland.plaf.borland;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * Menu item UI that paints an item inside a popup as BorlandMenuUI paints a submenu.
 */
public class BorlandMenuItemUI extends BasicMenuItemUI
{
  public static ComponentUI createUI(JComponent x)
  {
    return new BorlandMenuItemUI();
  }

  protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor)
  {
    BorlandMenuUI.paintItemBackground(g, menuItem, bgColor);
  }
}
