/*
 * Metal radio button delegate that draws its own focus rectangle. createUI hands every radio
 * button the same shared instance, so the delegate must hold no per-button state.
 */
package com.borland.plaf.borland;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalRadioButtonUI;

public class BorlandRadioButtonUI extends MetalRadioButtonUI
{
  private static final BorlandRadioButtonUI instance = new BorlandRadioButtonUI();

  public BorlandRadioButtonUI()
  {
  }

  public static ComponentUI createUI(JComponent x)
  {
    return instance;
  }

  protected void installListeners(AbstractButton b)
  {
    super.installListeners(b);
  }

  protected void uninstallListeners(AbstractButton b)
  {
    super.uninstallListeners(b);
  }

  protected void paintFocus(Graphics g, Rectangle t, Dimension d)
  {
    g.setColor(getFocusColor());
    // Outlines the text rectangle t. For example, text at 20,5 sized 40 by 14 gives an outline
    // from 18,6 to 61,18.
    g.drawRect(t.x-2, t.y+1, t.width+3, t.height-2);
  }

}
