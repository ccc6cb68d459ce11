/*
 * Popup menu delegate that adds nothing to BasicPopupMenuUI; createUI makes a fresh instance per
 * popup.
 */
package com.borland.plaf.borland;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuUI;

public class BorlandPopupMenuUI extends BasicPopupMenuUI
{
  public BorlandPopupMenuUI()
  {
  }

  public static ComponentUI createUI(JComponent x)
  {
    return new BorlandPopupMenuUI();
  }

}
