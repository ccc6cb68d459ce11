/*
 * Paints JMenu components through a Basic-based menu UI. Top-level menus show a rollover fill, and
 * when open they show an outline that joins their popup's outline. Submenus share an inset
 * highlight with menu items. getPopupMenuOrigin predicts where the popup opens relative to the
 * menu and flips it near screen edges. paintTopLevelBorder and the popup's border both use the
 * signs of that origin to leave open the edge where menu and popup meet. installUI records the
 * component in a private field before the superclass install, and the install, listener, painting
 * and popup-border methods read that field.
 */
package com.borland.plaf.borland;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuUI;

public class BorlandMenuUI extends BasicMenuUI
{
  private static final Color darkGray = Color.darkGray;

  /**
   * Both colors are cached in static fields on first use and then shared by every instance.
   */
  private static Color menuItemBackground;
  private static Color rolloverBackground;

  /**
   * One border per UI instance; as an inner class it reads this UI's menuItem.
   */
  private Border popupBorder = new PopupBorder();
  /**
   * Separate from the superclass's own field, so it must be set in installUI before
   * super.installUI calls installDefaults and installListeners, which read it.
   */
  private JMenuItem menuItem;
  /**
   * A single stateless listener is shared by all menus; it only flips the rollover flag of the
   * event's source.
   */
  private static MouseListener rolloverListener = new RolloverHandler();

  public BorlandMenuUI()
  {
  }

  public static ComponentUI createUI(JComponent x)
  {
    return new BorlandMenuUI();
  }

  protected void installDefaults()
  {
    super.installDefaults();
    // Falls back to the look and feel's MenuItem.checkIcon when the superclass found no Menu check
    // icon.
    if (checkIcon == null) {
      checkIcon = UIManager.getIcon("MenuItem.checkIcon");
    }
    menuItem.setBorderPainted(false);
  }

  public void installUI(JComponent c)
  {
    menuItem = (JMenuItem) c;
    // Only a JMenu has a popup to decorate; uninstallUI removes the border again.
    if (c instanceof JMenu)
      ((JMenu) c).getPopupMenu().setBorder(this.popupBorder);
    super.installUI(c);
  }

  public void uninstallUI(JComponent c)
  {
    if (c instanceof JMenu)
      ((JMenu) c).getPopupMenu().setBorder(null);
    super.uninstallUI(c);
  }

  protected void installListeners()
  {
    super.installListeners();
    // The rollover state this listener sets is read by paintTopLevelBackground.
    menuItem.addMouseListener(rolloverListener);
  }

  protected void uninstallListeners()
  {
    super.uninstallListeners();
    menuItem.removeMouseListener(rolloverListener);
  }

  private static Color getMenuItemBackground()
  {
    if (menuItemBackground == null)
      menuItemBackground = UIManager.getColor("MenuItem.background");
    return menuItemBackground;
  }

  private Color getRolloverBackground()
  {
    if (rolloverBackground == null) {
      Color c = UIManager.getColor("MenuItem.background");
      // Darkens each channel by 50, not below 0, e.g. 230,230,230 becomes 180,180,180.
      rolloverBackground = new ColorUIResource(Math.max(0, c.getRed() - 50),
          Math.max(0, c.getGreen() - 50), Math.max(0, c.getBlue() - 50));
    }
    return rolloverBackground;
  }

  protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor)
  {
    // Menus sitting directly in a menu bar get the top-level look; items and submenus inside
    // popups get the shared item look.
    if (menuItem instanceof JMenu && ((JMenu) menuItem).isTopLevelMenu()) {
      paintTopLevelBackground(g, menuItem, bgColor);
      return;
    }
    paintItemBackground(g, menuItem, bgColor);
  }

  /**
   * Shared with BorlandMenuItemUI, so items and submenus in one popup look alike.
   */
  static void paintItemBackground(Graphics g, JMenuItem menuItem, Color bgColor)
  {
    ButtonModel model = menuItem.getModel();
    Color oldColor = g.getColor();
    int menuWidth = menuItem.getWidth();
    int menuHeight = menuItem.getHeight();

    // Non-opaque items are left unpainted here.
    if (menuItem.isOpaque())
    {
      // Armed items and open submenus get an inset highlight. For example, a 100 by 20 item is
      // filled at 2,1 with size 95 by 17, then outlined from 2,1 to 97,18 in a darker shade, with
      // the item background left around it.
      if ((model.isArmed() || (menuItem instanceof JMenu && model.isSelected())))
      {
        g.setColor(getMenuItemBackground());
        g.fillRect(0, 0, menuWidth, menuHeight);

        g.setColor(bgColor);
        g.fillRect(2, 1, menuWidth - 5, menuHeight - 3);
        g.setColor(bgColor.darker());
        g.drawRect(2, 1,  menuWidth - 5, menuHeight - 3);
      }
      else
      {
        g.setColor(getMenuItemBackground());
        g.fillRect(0, 0, menuWidth, menuHeight);
      }
      // Restores the caller's color so later painting is unaffected.
      g.setColor(oldColor);
    }
  }

  protected void paintTopLevelBackground(Graphics g, JMenuItem menuItem, Color bgColor)
  {
    ButtonModel model = menuItem.getModel();
    Color oldColor = g.getColor();
    int menuWidth = menuItem.getWidth();
    int menuHeight = menuItem.getHeight();

    // Rollover counts only while the menu is closed. An open menu takes the selected branch, and a
    // plain menu uses the superclass painting.
    if (model.isRollover() && !model.isSelected())
    {
      g.setColor(getRolloverBackground());
      g.fillRect(0, 0, menuWidth, menuHeight);

      g.setColor(darkGray);
      g.drawRect(0, 0, menuWidth - 1, menuHeight - 1);
      g.setColor(oldColor);
    }
    else if (model.isSelected())
    {
      g.setColor(getMenuItemBackground());
      g.fillRect(0, 0, menuWidth, menuHeight);

      g.setColor(darkGray);
      // darkGray stays set for the border lines, which set no color of their own.
      paintTopLevelBorder(g, menuItem);

      g.setColor(oldColor);
    }
    else
      super.paintBackground(g, menuItem, bgColor);
  }

  private void paintTopLevelBorder(Graphics g, JMenuItem menuItem)
  {
    Point p = getPopupMenuOrigin();
    int width = menuItem.getWidth();
    int height = menuItem.getHeight();

    // A popup below the menu (y of 0 or more) leaves the bottom edge open and one above leaves the
    // top open, so the menu outline flows into the popup's. The origin lookup needs the menu on
    // screen, because getLocationOnScreen throws otherwise.
    if (p.getY() >= 0)
    {
      g.drawLine(0, 0,  width - 1, 0);
      g.drawLine(width - 1, 0,  width - 1, height - 1);
      g.drawLine(0, 0, 0, height - 1);
    }
    else
    {
      g.drawLine(width - 1, 0,  width - 1, height - 1);
      g.drawLine(0, 0,  0, height - 1);
      g.drawLine(width - 1,  height - 1,  0, height - 1);
    }
  }

  /**
   * Returns the popup position relative to the menu's top-left corner.
   */
  protected Point getPopupMenuOrigin()
  {
    int x = 0;
    int y = 0;
    int offsetX = 0;
    int offsetY = 0;
    JMenu menu = (JMenu) menuItem;
    JPopupMenu p = menu.getPopupMenu();
    Dimension menuSize = menu.getSize();
    Dimension popupSize =  p.getSize();
    // An unlaid-out popup has width 0, so its preferred size is used instead.
    if (popupSize.width == 0) popupSize = p.getPreferredSize();
    Point menuLocation = menu.getLocationOnScreen();
    Dimension scr = Toolkit.getDefaultToolkit().getScreenSize();
    // Submenus inside a popup open to the right using the submenu offsets; top-level menus open
    // below using the menu offsets. UIManager.getInt gives 0 for a missing offset.
    if (menu.getParent() instanceof JPopupMenu)
    {
      offsetX = UIManager.getInt("Menu.submenuPopupOffsetX");
      offsetY = UIManager.getInt("Menu.submenuPopupOffsetY");
      x = menuSize.width + offsetX;
      // Flips left only when the popup would reach the right screen edge and the menu lies right
      // of center. For example, with a screen 1024 wide, a menu at x 900 and 100 wide, a popup 150
      // wide and offset 0: 900+100+150 = 1150 reaches 1024 and 924 < 1800, so x becomes -150.
      if (((menuLocation.x + x + popupSize.width) >= scr.width) &&
          ((scr.width - menuSize.width) < (2 * menuLocation.x))) x = 0 - offsetX - popupSize.width;
      y = offsetY;
      // Flipping up aligns the popup's bottom with the menu's bottom.
      if (((menuLocation.y + y + popupSize.height) >= scr.height) &&
          ((scr.height - menuSize.height) < (2 * menuLocation.y))) y = menuSize.height - offsetY - popupSize.height;
    }
    else
    {
      offsetX = UIManager.getInt("Menu.menuPopupOffsetX");
      offsetY = UIManager.getInt("Menu.menuPopupOffsetY");
      x = offsetX;
      // Flipping aligns the popup's right edge with the menu's, so x turns negative when the popup
      // is wider than the menu.
      if (((menuLocation.x + x + popupSize.width) >= scr.width) &&
          ((scr.width - menuSize.width) < (2 * menuLocation.x))) x = menuSize.width - offsetX - popupSize.width;
      y = menuSize.height + offsetY;
      // Opening upward puts the popup wholly above the menu, giving a negative y.
      if (((menuLocation.y + y + popupSize.height) >= scr.height) &&
          ((scr.height - menuSize.height) < (2 * menuLocation.y))) y = 0 - offsetY - popupSize.height;
    }
    return new Point(x, y);
  }

  private static class RolloverHandler extends MouseAdapter
  {
    /**
     * The casts assume the listener is attached only to JMenu components, which installListeners
     * does for the component this UI is installed on.
     */
    public void mouseEntered(MouseEvent e)
    {
      ((JMenu) e.getSource()).getModel().setRollover(true);
    }
    public void mouseExited(MouseEvent e)
    {
      ((JMenu) e.getSource()).getModel().setRollover(false);
    }
  }

  private class PopupBorder implements Border
  {
    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h)
    {
      //Paint nothing while the popup of the menu is not showing.
      if (!((JMenu) menuItem).getPopupMenu().isShowing()) return;

      // Lines are drawn in whatever color is already set on the graphics.
      boolean isTopLevelMenu = ((JMenu) menuItem).isTopLevelMenu();
      int width = c.getSize().width;
      int height = c.getSize().height;
      int menuWidth = menuItem.getSize().width;

      // Top-level popups get a full one-pixel rectangle except for a menuWidth-long gap on the
      // edge touching the menu, placed by the quadrant of getPopupMenuOrigin. For example, when
      // the popup opens down and right, the top edge starts at x = menuWidth, leaving its first
      // menuWidth pixels open under the menu.
      if (isTopLevelMenu) //Top-Level Item...
      {
        Point loc;

        loc = getPopupMenuOrigin();
        if ((loc.getX() >= 0) && (loc.getY() >= 0))
        {
          g.drawLine(menuWidth, 0, width - 1,  0);
          g.drawLine(width - 1, 0,  width - 1,  height - 1);
          g.drawLine(width - 1,   height - 1,  0,  height - 1);
          g.drawLine(0,   height - 1, 0,  0);
        }
        else if ((loc.getX() < 0) && (loc.getY() >= 0))
        {
          // Opened leftwards, the gap moves to the right end of the top edge.
          g.drawLine(0, 0, width - 1 - menuWidth,  0);
          g.drawLine(width - 1, 0,  width - 1,  height - 1);
          g.drawLine(width - 1,   height - 1,  0,  height - 1);
          g.drawLine(0,   height - 1, 0,  0);
        }
        else if ((loc.getX() >= 0) && (loc.getY() < 0))
        {
          g.drawLine(0, 0, width - 1,  0);
          g.drawLine(width - 1, 0,  width - 1,  height - 1);
          // Opened upward, the gap lies on the bottom edge next to the menu.
          g.drawLine(width - 1,   height - 1,  menuWidth,  height - 1);
          g.drawLine(0,   height - 1, 0,  0);
        }
        else if ((loc.getX() < 0) && (loc.getY() < 0))
        {
          g.drawLine(0, 0, width - 1,  0);
          g.drawLine(width - 1, 0,  width - 1,  height - 1);
          g.drawLine(width - 1 - menuWidth,   height - 1,  0,  height - 1);
          g.drawLine(0,   height - 1, 0,  0);
        }
      }
      else //Sub-Item...
      {
        // Submenu popups get a closed rectangle.
        g.drawLine(0, 0, width - 1,  0);
        g.drawLine(width - 1, 0,  width - 1,  height - 1);
        g.drawLine(width - 1,   height - 1,  0,  height - 1);
        g.drawLine(0,   height - 1, 0,  0);
      }
    }

    /**
     * One pixel on each side, matching the one-pixel lines.
     */
    public Insets getBorderInsets(Component c)
    {
      //Insets(Top, Left, Bottom, Right)
      return new Insets(1, 1, 1, 1);
    }

    public boolean isBorderOpaque()
    {
      // False because the gap along the menu edge is left unpainted.
      return false;
    }

	};

}
