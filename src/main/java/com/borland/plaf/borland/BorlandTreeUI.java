/*
 * Tree UI that adds nothing to MetalTreeUI; createUI returns a new instance for each tree.
 */
package com.borland.plaf.borland;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTreeUI;

public class BorlandTreeUI extends MetalTreeUI
{
  public static ComponentUI createUI(JComponent x)
  {
    return new BorlandTreeUI();
  }

}
