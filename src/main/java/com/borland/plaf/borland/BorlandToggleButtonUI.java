/*
 * Chooses the delegate when createUI runs: a button whose direct parent is a JToolBar gets
 * BorlandToolBarButtonUI, and any other button gets Metal's toggle UI.
 */
package com.borland.plaf.borland;

import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalToggleButtonUI;

/**
 * Metal toggle button subdivider.  Returns either metal plaf button, or BorlandToolBarButtonUI.
 */
public class BorlandToggleButtonUI
    extends MetalToggleButtonUI
{

    public static ComponentUI createUI(JComponent c)
    {
        return isInToolBar(c) ? BorlandToolBarButtonUI.createUI(c) : MetalToggleButtonUI.createUI(c);
    }


    private static boolean isInToolBar(JComponent comp)
    {
        return (comp.getParent() instanceof JToolBar);
    }

}
