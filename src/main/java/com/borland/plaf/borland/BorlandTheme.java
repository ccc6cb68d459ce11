/*
 * Supplies fixed theme colors only while the installed look and feel is BorlandLookAndFeel, and
 * otherwise returns the DefaultMetalTheme values. Because isBorlandActive is checked on every
 * getter call, one theme instance gives different colors after a look-and-feel switch. The
 * constructor also registers a lazily built "lioEditor.font" entry in UIManager, taking the font
 * name from Metal's EditorPane.font and a fixed size.
 */
package com.borland.plaf.borland;

import com.borland.primetime.util.logging.IdeLog;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * Implements Borland theme.
 */
public class BorlandTheme
        extends DefaultMetalTheme
{

    /**
     * The size of system buttons. 17 is the default size.
     */
    public final static int SYSTEM_BUTTON_SIZE = 17;

    /**
     * Shared by getControl and, through SECONDARY3_COLOR, by getSecondary3, so changing it changes
     * both.
     */
    static final ColorUIResource CONTROL_COLOR = new ColorUIResource(0xd4, 0xd0, 0xc8);
    static final ColorUIResource PRIMARY1_COLOR = new ColorUIResource(0x3c, 0x3c, 0x3c);
    static final ColorUIResource PRIMARY2_COLOR = new ColorUIResource(0x93, 0xb6, 0xd2);
    static final ColorUIResource PRIMARY3_COLOR = new ColorUIResource(0xc1, 0xd6, 0xe6);
    /**
     * Also returned by getControlDarkShadow.
     */
    static final ColorUIResource SECONDARY1_COLOR = new ColorUIResource(0x66, 0x66, 0x66);
    static final ColorUIResource SECONDARY2_COLOR = new ColorUIResource(0x99, 0x99, 0x99);
    static final ColorUIResource SECONDARY3_COLOR = CONTROL_COLOR;
    static final ColorUIResource CREAM_COLOR = new ColorUIResource(0xfc, 0xf6, 0xda);
    static final ColorUIResource FOCUS_COLOR = new ColorUIResource(0x5b, 0x87, 0xce);
    static final ColorUIResource LIGHT_BLUE_COLOR = new ColorUIResource(0xd7, 0xe0, 0xf2);
    static final ColorUIResource PRIMARY_CONTROL_SHADOW_COLOR = new ColorUIResource(0xa6, 0xbd, 0xdf);
    /**
     * Color.lightGray is 192 per channel, so each channel becomes 242. An offset above 63 would
     * push a channel past 255, and the constructor would throw.
     */
    static final ColorUIResource LIGHT_GRAY_COLOR = new ColorUIResource(Color.lightGray.getRed() + 50,
                                                                        Color.lightGray.getGreen() + 50,
                                                                        Color.lightGray.getBlue() + 50);
    private FontUIResource controlFont;
    private FontUIResource systemFont;
    private FontUIResource userFont;
    private FontUIResource windowFont;
    /**
     * When true, getSecondary3 uses the platform's SystemColor.control instead of CONTROL_COLOR.
     */
    private boolean usingSystemColor;

    public BorlandTheme()
    {
        // This fallback from the current UIManager is kept if building the Metal defaults fails.
        Font uiFont = UIManager.getFont("EditorPane.font");

        // First, get the metal defaults for EditorPane.font
        try
        {
            // A fresh Metal look and feel is built by reflection and initialized, so the font
            // comes from Metal's own defaults whatever look and feel is installed. Any exception
            // is logged at debug level.
            LookAndFeel metal = (LookAndFeel)Class.forName("javax.swing.plaf.metal.MetalLookAndFeel").newInstance();
            metal.initialize();
            uiFont = metal.getDefaults().getFont("EditorPane.font");
        }
        catch (Exception e)
        {
            IdeLog.debugStackTrace(e);
        }

        // One of the two sources must supply EditorPane.font, because a null font throws here.
        String uiName = uiFont.getName();
        // The size is always 12 whatever the source font's size. ProxyLazyValue builds the plain
        // FontUIResource only when the key is first looked up.
        int uiSizeValue = 12;

        // Set the ui font
        UIManager.put("lioEditor.font",
                      new UIDefaults.ProxyLazyValue("javax.swing.plaf.FontUIResource",
                                                    null,
                                                    new Object[] {
                                                    uiName,
                                                    new Integer(Font.PLAIN),
                                                    new Integer(uiSizeValue)}));
    }

    public String getName()
    {
         return Res._BorlandTheme;
    }

    protected boolean isUsingSystemColor()
    {
        return usingSystemColor;
    }

    /**
     * Each color getter follows the same pattern: the fixed constant while active, otherwise the
     * superclass value.
     */
    protected ColorUIResource getPrimary1()
    {
        if (isBorlandActive())
        {
            return PRIMARY1_COLOR;
        }
        else
        {
            return super.getPrimary1();
        }
    }

    protected ColorUIResource getPrimary2()
    {
        if (isBorlandActive())
        {
            return PRIMARY2_COLOR;
        }
        else
        {
            return super.getPrimary2();
        }
    }

    protected ColorUIResource getPrimary3()
    {
        if (isBorlandActive())
        {
            return PRIMARY3_COLOR;
        }
        else
        {
            return super.getPrimary3();
        }
    }

    protected ColorUIResource getSecondary1()
    {
        if (isBorlandActive())
        {
            return SECONDARY1_COLOR;
        }
        else
        {
            return super.getSecondary1();
        }
    }

    protected ColorUIResource getSecondary2()
    {
        if (isBorlandActive())
        {
            return SECONDARY2_COLOR;
        }
        else
        {
            return super.getSecondary2();
        }
    }

    protected ColorUIResource getSecondary3()
    {
        if (isBorlandActive())
        {
            // A new resource is built on each call, so it follows the current system control
            // color.
            return isUsingSystemColor()? new ColorUIResource(SystemColor.control) : CONTROL_COLOR;
        }
        else
        {
            return super.getSecondary3();
        }
    }

    public ColorUIResource getFocusColor()
    {
        if (isBorlandActive())
            return FOCUS_COLOR;
        return super.getFocusColor();
    }

    public ColorUIResource getPrimaryControlShadow()
    {
        if (isBorlandActive())
            return PRIMARY_CONTROL_SHADOW_COLOR;
        return super.getPrimaryControlShadow();
    }

    public ColorUIResource getControl()
    {
        if (isBorlandActive())
            return CONTROL_COLOR;
        return super.getControl();
    }

    public ColorUIResource getControlDarkShadow()
    {
        if (isBorlandActive())
            return SECONDARY1_COLOR;
        return super.getControlDarkShadow();
    }

    private boolean isBorlandActive()
    {
        // instanceof also accepts subclasses of BorlandLookAndFeel.
        return UIManager.getLookAndFeel() instanceof BorlandLookAndFeel;
    }

}
