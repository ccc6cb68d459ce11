/*
 * Metal scroll bar delegate, created once per scroll bar, that makes each scroll bar non-focusable
 * after the standard install.
 */
package com.borland.plaf.borland;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalScrollBarUI;

public class BorlandScrollBarUI extends MetalScrollBarUI
{

  public BorlandScrollBarUI()
  {
  }

  public static ComponentUI createUI(JComponent x)
  {
    return new BorlandScrollBarUI();
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);
    c.setFocusable(false);
  }

}
