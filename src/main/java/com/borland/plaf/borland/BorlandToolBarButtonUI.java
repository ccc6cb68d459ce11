package com.borland.plaf.borland;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalButtonUI;

/**
 * PLAF UI delegate for rendering toolbar buttons.
 *
 * The component passed into the paint() method is required to be
 * an AbstractButton; otherwise a ClassCastException will be encountered.
 */
public class BorlandToolBarButtonUI
        extends MetalButtonUI
{

    private static final Color BACKGROUND_COLOR = Color.lightGray;
    private static final Color BORDER_COLOR = Color.darkGray;

    /**
     * Private identity objects are used as client property keys, so no other code can read or
     * overwrite the cached icons.
     */
    private static final Object ICON_KEY = new Object();
    private static final Object GRAYED_ICON_KEY = new Object();

    public static ComponentUI createUI(JComponent b)
    {
        return new BorlandToolBarButtonUI();
    }

    public void installUI(JComponent c)
    {
        // Toolbar buttons are kept out of focus traversal, so clicking them leaves focus where it
        // was.
        super.installUI(c);
        c.setFocusable(false);
    }

    public void uninstallUI(JComponent c)
    {
        super.uninstallUI(c);
        // Drops the cached icons so they do not stay on the button under a different UI.
        c.putClientProperty(GRAYED_ICON_KEY, null);
        c.putClientProperty(ICON_KEY, null);
    }

    public void installDefaults(AbstractButton b)
    {
        super.installDefaults(b);
        // paint draws its own border, and it relies on rollover being enabled for model.isRollover
        // to be reported.
        b.setBorder(null);
        b.setRolloverEnabled(true);
    }

    /**
     * Left empty so Metal's rollover borders are never installed.
     */
    protected void installRolloverBorders(JComponent c)
    {
    }

    public Dimension getMinimumSize(JComponent c)
    {
        // Minimum size is always 17 by 17, whatever the icon or text.
        return new Dimension(BorlandTheme.SYSTEM_BUTTON_SIZE, BorlandTheme.SYSTEM_BUTTON_SIZE);
    }

    /**
     * Render toolbar button in current state.
     *
     * <ul>
     *   <li> If the button is disabled, display the grayed icon.</li>
     *   <li> If the button is pressed or selected, display a bordered
     *        depressed icon.</li>
     *   <li> If the mouse is positioned over the button, display a
     *        bordered compound icon.</li>
     *   <li> If none of the previous conditions hold the icon is
     *        rendered without modification.</li>
     * </ul>
     *
     *	@param g - the paint graphics
     *	@param c - the component to be painted
     */

    public void paint(Graphics g, JComponent c)
    {
        // The cast requires an AbstractButton. Rollover is enabled again on each paint because the
        // rollover branch depends on it.
        AbstractButton b = (AbstractButton)c;
        b.setRolloverEnabled(true);
        ButtonModel model = b.getModel();
        // The order matters. Disabled wins over selected, so a disabled selected button shows only
        // the grayed icon; pressed or selected wins over rollover.
        if (!model.isEnabled())
        {
            paintGrayedIcon(g, c);
        }
        else if ((model.isArmed() && model.isPressed()) || model.isSelected())
        {
            // draw the depressed button
            g.setColor(BACKGROUND_COLOR);
            g.fillRect(0, 0, c.getSize().width, c.getSize().height);
            paintIcon(g, c);
            g.setColor(BORDER_COLOR);
            // drawRect covers width+1 by height+1 pixels, so subtracting 1 keeps the right and
            // bottom edges inside the component.
            g.drawRect(0, 0, c.getSize().width - 1, c.getSize().height - 1);
        }
        else if (model.isRollover())
        {
            // draw the rollover button
            g.setColor(BACKGROUND_COLOR);
            g.fillRect(0, 0, c.getSize().width, c.getSize().height);
            paintCompoundIcon(g, c);
            g.setColor(BORDER_COLOR);
            g.drawRect(0, 0, c.getSize().width - 1, c.getSize().height - 1);
        }
        else
        {
            paintIcon(g, c);
        }
    }

    /**
     * Render the enabled Icon centered in the toolbar button region.
     * The method makes no assumptions about the size or dimension of the icon.
     *
     * The icon is assumed to be the instance returned by the button's
     * getIcon() method.
     *
     *	@param g - the paint graphics.
     *	@param c - the component to be painted.
     */

    protected void paintIcon(Graphics g, JComponent c)
    {
        // Only the icon is painted; button text is never drawn by this UI.
        AbstractButton b = (AbstractButton)c;
        Icon icon = b.getIcon();
        if (icon == null)
        {
            return;
        }

        // positioning information
        int iconWidth = icon.getIconWidth();
        int iconHeight = icon.getIconHeight();
        int containerWidth = b.getSize().width;
        int containerHeight = b.getSize().height;

        // do the painting
        icon.paintIcon(c, g, containerWidth / 2 - iconWidth / 2, containerHeight / 2 - iconHeight / 2);
    }

    /**
     * Render the grayed icon obtained by calling getGrayedIcon()
     * centered in the toolbar button region. The method makes no
     * assumptions about the size or dimension of the resulting icon.
     *
     *	@param g - the paint graphics.
     *	@param c - the component to be painted.
     */

    protected void paintGrayedIcon(Graphics g, JComponent c)
    {
        AbstractButton b = (AbstractButton)c;
        Icon icon = getGrayedIcon(b);
        if (icon == null)
        {
            return;
        }

        // positioning information
        int iconWidth = icon.getIconWidth();
        int iconHeight = icon.getIconHeight();
        int containerWidth = b.getSize().width;
        int containerHeight = b.getSize().height;

        // do the painting
        icon.paintIcon(c, g, containerWidth / 2 - iconWidth / 2, containerHeight / 2 - iconHeight / 2);
    }

    /**
     * Renders a compound icon by drawing a shadow of the
     * grayed icon, given by getGrayedIcon(), positioned in the
     * center of the button area. The enabled icon is then rendered
     * over the shadow, and offset so as to be inset within it.
     *
     *	@param g - the paint graphics.
     *	@param c - the component to be painted.
     */

    protected void paintCompoundIcon(Graphics g, JComponent c)
    {
        AbstractButton b = (AbstractButton)c;
        Icon icon = b.getIcon();
        if (icon == null)
        {
            return;
        }

        Icon grayedIcon = getGrayedIcon(b);
        if (grayedIcon == null)
            return;

        // positioning information
        int iconWidth = icon.getIconWidth();
        int iconHeight = icon.getIconHeight();
        int containerWidth = b.getSize().width;
        int containerHeight = b.getSize().height;
        int x = containerWidth / 2 - iconWidth / 2, y = containerHeight / 2 - iconHeight / 2;

        // render the shadow image
        grayedIcon.paintIcon(c, g, x + 1, y + 1);

        // render the enabled icon
        icon.paintIcon(c, g, x - 1, y - 1);
    }

    /**
     * Returns the grayed icon of the parameter button.
     *
     * The grayed icon is cached in the button's client properties and
     * recomputed whenever the button's icon changes.
     */

    private static Icon getGrayedIcon(AbstractButton b)
    {
        // The cache is keyed on icon identity. Setting a different Icon instance rebuilds the
        // grayed copy; changing the same instance in place does not.
        Icon icon = b.getIcon();
        if (icon == null)
        {
            return null;
        }

        // retrive the stored icon to check for changes
        Icon storedIcon = (Icon)b.getClientProperty(ICON_KEY);
        Icon grayedIcon = null;

        // if icons do not match - compute the information
        // otherwise return the icon held in the client property.
        if (icon != storedIcon)
        {
            grayedIcon = createGrayedIcon(icon, b);
            b.putClientProperty(ICON_KEY, icon);
            b.putClientProperty(GRAYED_ICON_KEY, grayedIcon);
        }
        else
        {
            grayedIcon = (Icon)b.getClientProperty(GRAYED_ICON_KEY);
        }

        return grayedIcon;
    }


    /**
     * Create the grayed shadow of the given icon for the given component.
     * Icons that are not ImageIcons are first painted into a BufferedImage,
     * which is then grayed.
     */
    private static Icon createGrayedIcon(Icon icon, AbstractButton c)
    {
        Image image = toImage(icon, c);
        if (image != null)
        {
            image = GrayFilter.createDisabledImage(image);
            return new ImageIcon(image);
        }
        else
        {
            // When no image is obtained, the original icon serves as its own grayed version.
            return icon;
        }
    }


    private static Image toImage(Icon icon, AbstractButton c)
    {
        if (icon instanceof ImageIcon)
        {
            return ((ImageIcon)icon).getImage();
        }
        else if (icon.getIconWidth() <= 0 || icon.getIconHeight() <= 0)
        {
            // An empty icon gives no image, so the original icon is used.
            return null;
        }
        else
        {
            // Icons that are not ImageIcons are painted once into an ARGB buffer.
            BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics g = image.getGraphics();
            try
            {
                icon.paintIcon(c, g, 0, 0);
            }
            finally
            {
                g.dispose();
            }
            return image;
        }
    }

}
