/*
 * Shares one delegate across all check boxes and draws the focus rectangle around the view area.
 */
package com.borland.plaf.borland;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalCheckBoxUI;

/**
 * The Borland look and feel CheckBoxUI delegate.
 */
public class BorlandCheckBoxUI extends MetalCheckBoxUI
{
    private static final BorlandCheckBoxUI INSTANCE = new BorlandCheckBoxUI();

    public static ComponentUI createUI(JComponent c)
    {
        return INSTANCE;
    }

    protected void installListeners( AbstractButton b)
    {
      super.installListeners( b );
    }

    protected void uninstallListeners( AbstractButton b)
    {
      super.uninstallListeners( b );
    }


    /**
     * For a viewRect at (10, 4) sized 50 by 16, the rectangle spans x 8 to 61 and y 5 to 19.
     */
    protected void paintFocus(Graphics g, Rectangle viewRect, Dimension size)
    {
      g.setColor(getFocusColor());
      g.drawRect(viewRect.x - 2, viewRect.y + 1, viewRect.width + 3, viewRect.height - 2);
    }
}
