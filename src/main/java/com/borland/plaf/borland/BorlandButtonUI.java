/*
 * Paints opaque wide buttons with a vertical gradient and shaded six-pixel side strips before the
 * Metal painting runs, and draws a focus rectangle only for narrow buttons. One shared delegate
 * serves all buttons except those whose parent is a toolbar when the UI is created. The three
 * gradient colours are static: they are computed from the background of the first opaque button
 * painted and then reused for all buttons.
 */
package com.borland.plaf.borland;

import java.awt.Color;
import java.awt.Container;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalButtonUI;
import javax.swing.plaf.metal.MetalComboBoxButton;

/**
* The Borland look and feel BorlandButtonUI delegate.
*
* @see javax.swing.plaf.ButtonUI
*
*/
public class BorlandButtonUI extends MetalButtonUI
{
    private static Color lightColor = null;
    private static Color darkColor = null;
    private static Color highlightColor = null;

    private static final BorlandButtonUI sharedInstance = new BorlandButtonUI();
    private static final int EDGE_WIDTH = 6;

    /**
     * The toolbar check looks only at the component's parent at the moment the UI is created.
     */
    public static ComponentUI createUI(JComponent c) {
        if (isToolbarButton(c)) {
            return BorlandToolBarButtonUI.createUI(c);
        }

        return sharedInstance;
    }

    protected static boolean isToolbarButton(JComponent c) {
        Container parent = c.getParent();
        return (parent instanceof JToolBar);
    }


    public void paint(Graphics g, JComponent c)
    {
      if ( !c.isOpaque() )
      {
        super.paint(g, c);
        return;
      }

      Color backgroundColor = c.getBackground();

      // With a background of (200, 200, 200), the cached colours become light (235, 235, 235),
      // dark (190, 190, 195) and highlight (240, 240, 245).
      if (lightColor == null)
        lightColor = new Color(Math.min(255, backgroundColor.getRed() + 35), Math.min(255, backgroundColor.getRed() + 35), Math.min(255, backgroundColor.getBlue() + 35));
      if (darkColor == null)
        darkColor = new Color(Math.max(0, backgroundColor.getRed() - 10), Math.max(0,backgroundColor.getRed() - 10), Math.max(0, backgroundColor.getBlue() - 5));
      if (highlightColor == null)
        highlightColor = new Color(Math.min(255, backgroundColor.getRed() + 40), Math.min(255, backgroundColor.getRed() + 40), Math.min(255, backgroundColor.getBlue() + 45));

      //fill wide buttons with a vertical gradient and shaded edges
      if (c.getWidth() > (c.getHeight() + 5) && !(c instanceof MetalComboBoxButton))
      {
        int height = c.getHeight();
        int width = c.getWidth();
        Graphics2D g2 = (Graphics2D)g;
        g2.setPaint( new GradientPaint(0F, 0F, lightColor, 0F, height, backgroundColor));
        g2.fill( new Rectangle( 0, 0, width, height ) );
        
        // Requiring more than 12 pixels keeps the two six-pixel edge strips from overlapping.
        if (width > 12)
        {
          // Equal x values make each strip's gradient purely vertical; the right strip darkens
          // toward the bottom, and the left one fades from highlight to background.
          g2.setPaint( new GradientPaint(6F, 0F, lightColor, 6F, height, darkColor));
          g2.fill( new Rectangle( width-EDGE_WIDTH, 0, EDGE_WIDTH, height ) );
          g2.setPaint( new GradientPaint(6F, 0F, highlightColor, 6F, height, backgroundColor));
          g2.fill( new Rectangle( 0, 0, EDGE_WIDTH, height ) );

        }

      }
      // Runs after the fill so that text, icon and focus are drawn on top of the gradient.
      super.paint(g, c);
    }

    protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect)
    {
      // Wide buttons get their focus ring from BorlandBorders, so only buttons at most 5 pixels
      // wider than tall are marked here.
      if (b.getWidth() <= (b.getHeight() + 5))
      {
        Rectangle dest = new Rectangle();

        String str = b.getText();
        boolean iconPresent = b.getIcon() != null;

        // With no text and no icon, dest stays an empty rectangle at the origin.
        if (str == null || str.equals("") )
        {
          if (iconPresent)
            dest.setBounds(iconRect);
        }
        else
        {
          if (!iconPresent)
            dest.setBounds(textRect);
          else
            dest.setBounds(iconRect.union(textRect));
        }

        g.setColor(getFocusColor());
  
        Window window = SwingUtilities.windowForComponent(b);
        // For the root pane's default button, the rectangle starts one row lower and ends one row
        // higher.
        if (window instanceof RootPaneContainer && ((RootPaneContainer)window).getRootPane().getDefaultButton() == b)
          g.drawRect(dest.x - 1, dest.y, dest.width + 1, dest.height - 2); //cut focus ring in near default button
        else
          g.drawRect(dest.x - 1, dest.y - 1, dest.width + 1, dest.height);
      }
    }
}
