/*
 * Adjusts the Metal tabbed-pane layout: top-placed tabs get one or two extra pixels of height, and
 * tab labels are nudged by placement and selection. calculateMaxTabHeight compares each tab icon
 * of tabPane against the font height. The two label-shift methods read rects, the tab rectangles
 * filled in by layout, so tabIndex must already have a laid-out rectangle.
 */
package com.borland.plaf.borland;

import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTabbedPaneUI;

public class BorlandTabbedPaneUI
    extends MetalTabbedPaneUI
{
    public static ComponentUI createUI(JComponent c)
    {
        return new BorlandTabbedPaneUI();
    }

    protected int calculateMaxTabHeight(int tabPlacement)
    {
        // Only top placement gets extra height; every other placement keeps the Metal height.
        if (tabPlacement == TOP)
        {
            // if any tab icons are larger than the text, then increase tab pane height by 2, else just 1
            boolean found = false;
            // Example: with a font height of 15, one 16-pixel icon sets found and adds 2, while
            // icons of 15 or less add 1.
            int normalMinHeight = getFontMetrics().getHeight();
            for (int i = 0; i < tabPane.getTabCount(); i++)
            {
                Icon icon = tabPane.getIconAt(i);
                if ((icon != null) && (icon.getIconHeight() > normalMinHeight))
                {
                    found = true;
                    break;
                }
            }

            return super.calculateMaxTabHeight(tabPlacement) + (found ? 2 : 1);
        }
        return super.calculateMaxTabHeight(tabPlacement);
    }


    protected int getTabLabelShiftX(int tabPlacement, int tabIndex, boolean isSelected)
    {
        Rectangle tabRect = rects[tabIndex];
        int shift = 0;

        switch (tabPlacement)
        {

        case LEFT:
            shift = (isSelected ? 3 : 1);
            break;

        case RIGHT:
            shift = (isSelected ? 1 : 3);
            break;

        default:
            // Top and bottom tabs shift right by one pixel only when their width is odd, so a
            // width of 75 gives 1 and 74 gives 0.
            shift = tabRect.width % 2;
            break;
        }

        return shift;
    }


    protected int getTabLabelShiftY(int tabPlacement, int tabIndex, boolean isSelected)
    {
        Rectangle tabRect = rects[tabIndex];
        int shift = 0;

        switch (tabPlacement)
        {

        case LEFT:
        case RIGHT:
            shift = tabRect.height % 2;
            break;

        case BOTTOM:
            // Unselected bottom tabs rise one pixel and unselected top tabs drop one, while
            // selected tabs stay put.
            shift = (isSelected ? 0 : -1);
            break;

        default:
            shift = (isSelected ? 0 : 1);
            break;
        }

        return shift;
    }


}
