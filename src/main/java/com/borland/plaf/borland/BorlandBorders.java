/*
 * Supplies the shared button border, which paints rounded outlines that change with button state
 * on wide buttons and hands square or combo-box buttons to the Metal button border.
 * getButtonBorder must run before any ButtonBorder paints or reports insets, because it is the
 * only place metalBorder is set. The colours are static and shared by every button; the focus ring
 * colour and the background colour are computed on the first custom paint and reused afterwards.
 * paintBorder picks paintDefaultBorders for the window's default button and paintBorders for all
 * others.
 */
package com.borland.plaf.borland;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.plaf.metal.MetalBorders;
import javax.swing.plaf.metal.MetalComboBoxButton;

/**
 * BorlandBorders deals with all of the look and feel's borders.
 * @see MetalBorders
 * @see BasicBorders
 */
public class BorlandBorders
{
  /******************************  BORDERS  *****************************************/
  private static Border buttonBorder = new ButtonBorder();
  /**
   * Metal's button border, used to paint narrow buttons and to supply every button's insets; null
   * until getButtonBorder is first called.
   */
  private static Border metalBorder;

  /**
   * Read once when the class loads, so later UIManager changes to Button.focus are not seen.
   */
  private static Color focusColor = UIManager.getColor("Button.focus");
  /**
   * Derived from focusColor on first use by adding 20 to each channel, capped at 255, so (100,
   * 150, 250) becomes (120, 170, 255).
   */
  private static Color focusRingColor = null;
  /**
   * Taken from the first wide button that is painted and then used to clear corners on every
   * button.
   */
  private static Color backgroundColor = null;
  private static Color highlightColor = BorlandTheme.SECONDARY1_COLOR;
  /**
   * Used in place of the highlight or shadow colour for the outline while the button is pressed.
   */
  private static Color pressedFillColor = new Color(226, 226, 226);
  private static Color shadowColor = BorlandTheme.SECONDARY2_COLOR;

  /**
   * Returns the shared ButtonBorder created when the class loads; the call also fetches the Metal
   * border that ButtonBorder delegates to.
   */
  public static Border getButtonBorder()
  {
    if (metalBorder == null)
      metalBorder = MetalBorders.getButtonBorder();

    if (buttonBorder == null)
      buttonBorder = new BorderUIResource.CompoundBorderUIResource( new ButtonBorder(), new BasicBorders.MarginBorder());

    return buttonBorder;
  }

  /**
   * A Button border that paints the border based on the button state.
   */
  public static class ButtonBorder extends AbstractBorder implements UIResource
  {

    /** 
     * Default border for buttons.
     */
    public void paintBorder( Component c, Graphics g, int x, int y, int width, int height )
    {
      // Buttons no more than 5 pixels wider than tall use the Metal look: a 30 by 25 button goes
      // to Metal, while a 31 by 25 one is painted here.
      if (c instanceof MetalComboBoxButton || c.getWidth() <= (c.getHeight() + 5))
        metalBorder.paintBorder(c, g, x, y, width, height);
      else
      {
        if (focusRingColor == null)
        {
          focusRingColor = new Color(Math.min(255, focusColor.getRed() + 20), Math.min(255, focusColor.getGreen() + 20), Math.min(255, focusColor.getBlue() + 20));
        }
        if (backgroundColor == null)
          backgroundColor = c.getBackground();

        // Assumes the component is an AbstractButton; any other non-combo component given this
        // border would fail this cast.
        AbstractButton b = (AbstractButton)c;
        ButtonModel model = b.getModel();
        boolean isDefault = (b instanceof JButton && ((JButton)b).isDefaultButton());

        // Default buttons get a two-pixel-thick outline, with the focus marks one pixel further in
        // than on normal buttons.
        if (isDefault)
          paintDefaultBorders(c, g, model.isEnabled(), model.isPressed(), b.hasFocus());
        else  //normal painting
          paintBorders(c, g, model.isEnabled(), model.isPressed(), b.hasFocus());
      }
    }

    public Insets getBorderInsets(Component c)
    {
      // Insets come from the Metal border on both the custom and the Metal painting paths, so
      // layout stays the same either way.
      return metalBorder.getBorderInsets(c);
    }

    /**
     * Paints the default button's outline two pixels thick; the dark focus line sits 2 pixels in
     * from each edge and the lighter ring 3 pixels in.
     */
    public void paintDefaultBorders(Component c, Graphics g, boolean isEnabled, boolean isPressed, boolean hasFocus)
    {
      int w = c.getWidth();
      int h = c.getHeight();

      if (hasFocus)
      {
        g.setColor(focusColor);
        //draw dark outer border
        g.drawLine(4, 2, w-5, 2);
        g.drawLine(4, h-3, w-5, h-3);
        g.drawLine(2, 4, 2, h-5);
        g.drawLine(w-3, 4, w-3, h-5);

        //rounded corner
        g.drawLine(3, 3, 3, 3);
        g.drawLine(w-4, 3, w-4, 3);
        g.drawLine(3, h-4, 3, h-4);
        g.drawLine(w-4, h-4, w-4, h-4);

        g.setColor(focusRingColor);
        // For w = 80 the ring spans x 3 to 76, one pixel inside the dark focus line at x = 77.
        g.drawRect(3, 3, w-7, h-7);
      }
      //clear out existing border for background painting
      g.setColor(backgroundColor);
      //clear out corner pixels
      g.drawLine(0, 0, 0, 0);
      g.drawLine(w-1, 0, w-1, 0);
      g.drawLine(0, h-1, 0, h-1);
      g.drawLine(w-1, h-1, w-1, h-1);

      // Background-coloured diagonals cut away the outer corners, so the outline drawn afterwards
      // looks rounded.
      g.drawLine(0, 1, 1, 0);
      g.drawLine(w-2, 0, w-1, 1);
      g.drawLine(0, h-2, 1, h-1);
      g.drawLine(w-2, h-1, w-1, h-2);

      g.drawLine(0, 2, 2, 0);
      g.drawLine(w-3, 0, w-1, 2);
      g.drawLine(0, h-3, 2, h-1);
      g.drawLine(w-3, h-1, w-1, h-3);

      //draw pressed
      if (isPressed)
        g.setColor(pressedFillColor);
      else
      {
        // When not pressed, the outline is shadow-coloured if the button is disabled, or
        // highlight-coloured after a few shadow corner pixels if it is enabled.
        g.setColor(shadowColor);
        //draw corner highlights at edge of black shadow corner
        if (isEnabled)
        {
          g.drawLine(2, 3, 3, 2);
          g.drawLine(w-4, 2, w-3, 3);
          g.drawLine(2, h-4, 3, h-3);
          g.drawLine(w-4, h-3, w-3, h-4);
          g.setColor(highlightColor);
        }
      }
      //draw four corner pixels
      g.drawLine(0, 3, 3, 0);
      // Two diagonals per corner match the two-pixel-thick edges drawn next.
      g.drawLine(0, 4, 4, 0);
      g.drawLine(w-4, 0, w-1, 3);
      g.drawLine(w-5, 0, w-1, 4);
      g.drawLine(0, h-4, 3, h-1);
      g.drawLine(0, h-5, 4, h-1);
      g.drawLine(w-4, h-1, w-1, h-4);
      g.drawLine(w-5, h-1, w-1, h-5);
      //draw upper and lower boundaries
      g.drawLine(3, 0, w-4, 0);
      g.drawLine(3, 1, w-4, 1);
      g.drawLine(3, h-1, w-4, h-1);
      g.drawLine(3, h-2, w-4, h-2);
      //draw left and right boundaries
      g.drawLine(0, 3, 0, h-4);
      g.drawLine(1, 3, 1, h-4);
      g.drawLine(w-1, 3, w-1, h-4);
      g.drawLine(w-2, 3, w-2, h-4);

    }

    /**
     * Follows the same order of steps as paintDefaultBorders, but with one-pixel edges, a smaller
     * corner cut and the focus marks at 1 and 2 pixels from the edge.
     */
    public void paintBorders(Component c, Graphics g, boolean isEnabled, boolean isPressed, boolean hasFocus)
    {
      int w = c.getWidth();
      int h = c.getHeight();

      if (hasFocus)
      {
        g.setColor(focusColor);
        //draw dark outer border
        g.drawLine(3, 1, w-4, 1);
        g.drawLine(3, h-2, w-4, h-2);
        g.drawLine(1, 3, 1, h-4);
        g.drawLine(w-2, 3, w-2, h-4);

        //rounded corner
        g.drawLine(2, 2, 2, 2);
        g.drawLine(w-3, 2, w-3, 2);
        g.drawLine(2, h-3, 2, h-3);
        g.drawLine(w-3, h-3, w-3, h-3);

        g.setColor(focusRingColor);
        // For w = 80 the ring spans x 2 to 77, just inside the dark focus line at x = 78.
        g.drawRect(2, 2, w-5, h-5);
      }
      //clear out existing border for background painting
      g.setColor(backgroundColor);
      //clear out corner pixels
      g.drawLine(0, 0, 0, 0);
      g.drawLine(w-1, 0, w-1, 0);
      g.drawLine(0, h-1, 0, h-1);
      g.drawLine(w-1, h-1, w-1, h-1);

      // Only a one-step diagonal is cleared here, against two steps for the default button, so the
      // corners are less rounded.
      g.drawLine(0, 1, 1, 0);
      g.drawLine(w-2, 0, w-1, 1);
      g.drawLine(0, h-2, 1, h-1);
      g.drawLine(w-2, h-1, w-1, h-2);

      //draw pressed
      if (isPressed)
        g.setColor(pressedFillColor);
      else
      {
        g.setColor(shadowColor);
        //draw corner highlights at edge of black shadow corner
        if (isEnabled)
        {
          g.drawLine(1, 2, 2, 1);
          g.drawLine(w-3, 1, w-2, 2);
          g.drawLine(1, h-3, 2, h-2);
          g.drawLine(w-3, h-2, w-2, h-3);
          // highlightColor is set last, so the edge lines below use it only for enabled, unpressed
          // buttons.
          g.setColor(highlightColor);
        }
      }
      //draw four corner pixels
      g.drawLine(0, 2, 2, 0);
      g.drawLine(w-3, 0, w-1, 2);
      g.drawLine(0, h-3, 2, h-1);
      g.drawLine(w-3, h-1, w-1, h-3);
      //draw upper and lower boundaries
      g.drawLine(3, 0, w-3, 0);
      g.drawLine(3, h-1, w-3, h-1);
      //draw left and right boundaries
      g.drawLine(0, 2, 0, h-3);
      g.drawLine(w-1, 2, w-1, h-3);

    }
  }

}
