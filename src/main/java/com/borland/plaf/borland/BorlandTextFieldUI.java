package com.borland.plaf.borland;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTextFieldUI;

/**
 * Metal text field UI whose field shows its whole text as tooltip while the text is wider than
 * the field.
 */
public class BorlandTextFieldUI extends MetalTextFieldUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return new BorlandTextFieldUI();
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);
    BorlandToolTipSupport.registerTextField((JTextField) c);
  }

  public void uninstallUI(JComponent c)
  {
    BorlandToolTipSupport.unregisterTextField((JTextField) c);
    super.uninstallUI(c);
  }
}
