/*
 * Builds a frame with a menu bar and a File menu, which holds an item and a More submenu, before
 * each test. Menus are opened through the default MenuSelectionManager, and the test checks where
 * popups open and how the menu and its popup join along their shared edge. Other tests check the
 * darker rollover background with its clamping, the box painted around an armed item, and how
 * check and radio items follow the mouse. Clearing the selected path after each test keeps an open
 * menu from carrying over into the next one.
 */
package com.borland.plaf.borland;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.*;
import javax.swing.plaf.basic.BasicMenuUI;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenusTest
{
  /**
   * JUnit creates a new instance for each test, so each test gets its own bar.
   */
  private JMenuBar bar = new JMenuBar();
  private JMenu menu;
  private JMenu submenu;
  private JFrame frame;
  /**
   * The item background is read after install, so it is the Borland value.
   */
  private int itemBackground;

  @BeforeEach
  void build() throws Exception
  {
    Laf.install();
    itemBackground = UIManager.getColor("MenuItem.background").getRGB();
    menu = new JMenu("File");
    menu.add(new JMenuItem("Open a file"));
    submenu = new JMenu("More");
    submenu.add(new JMenuItem("Item"));
    menu.add(submenu);
    bar.add(menu);
    frame = Laf.frame(bar);
  }

  @AfterEach
  void close()
  {
    MenuSelectionManager.defaultManager().clearSelectedPath();
    frame.dispose();
  }

  private static void mouse(JComponent c, int id)
  {
    // The event lands at 1,1 with no modifiers and a click count of 0.
    c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 0, false));
  }

  private static void open(MenuElement... path) throws Exception
  {
    // Selecting the path opens the popups; flushing lets their show events run before sizes and
    // origins are read.
    MenuSelectionManager.defaultManager().setSelectedPath(path);
    Laf.flush();
  }

  private static Point origin(JMenu menu)
  {
    return ((BorlandMenuUI)menu.getUI()).getPopupMenuOrigin();
  }

  @Test
  void rolloverPaintsTopLevelMenuDarker() throws Exception
  {
    Laf.show(frame, 0, 0);
    mouse(menu, MouseEvent.MOUSE_ENTERED);
    assertTrue(menu.getModel().isRollover());
    BufferedImage image = Laf.paint(menu);
    Color c = UIManager.getColor("MenuItem.background");
    // A rolled-over top-level menu paints a dark gray edge and an inside that is 50 darker in each
    // channel than the item background.
    assertEquals(Color.darkGray.getRGB(), image.getRGB(0, 0));
    assertEquals(new Color(c.getRed() - 50, c.getGreen() - 50, c.getBlue() - 50).getRGB(), image.getRGB(1, 1));
    mouse(menu, MouseEvent.MOUSE_EXITED);
    assertFalse(menu.getModel().isRollover());

    // A background darker than 50 in a channel stops at 0 there.
    Field cache = BorlandMenuUI.class.getDeclaredField("rolloverBackground");
    cache.setAccessible(true);
    // The rollover colour is cached in a static field, so it is cleared before the new background
    // and again afterwards; otherwise other tests would see the stale colour.
    cache.set(null, null);
    UIManager.put("MenuItem.background", new Color(30, 60, 90));
    try
    {
      mouse(menu, MouseEvent.MOUSE_ENTERED);
      // For 30, 60 and 90, subtracting 50 gives 0 (clamped from -20), 10 and 40.
      assertEquals(new Color(0, 10, 40).getRGB(), Laf.paint(menu).getRGB(1, 1));
    }
    finally
    {
      // Putting null removes the override, so the look and feel default is used again.
      UIManager.put("MenuItem.background", null);
      cache.set(null, null);
    }
  }

  @Test
  void openMenuJoinsItsPopupBelow() throws Exception
  {
    Laf.show(frame, 0, 0);
    JPopupMenu popup = menu.getPopupMenu();
    open(bar, menu, popup);
    // A top-level popup opens below the menu: x is the menu offset, and y is the menu height plus
    // the vertical offset.
    assertEquals(new Point(UIManager.getInt("Menu.menuPopupOffsetX"), menu.getHeight() + UIManager.getInt("Menu.menuPopupOffsetY")), origin(menu));
    BufferedImage image = Laf.paint(menu);
    // The open menu has a dark gray top edge and item background on its bottom row, and the
    // popup's top row under the menu is popup background. The two therefore join with no line
    // between them, while the popup border resumes past the menu's width.
    assertEquals(Color.darkGray.getRGB(), image.getRGB(menu.getWidth() / 2, 0));
    assertEquals(itemBackground, image.getRGB(menu.getWidth() / 2, menu.getHeight() - 1));
    image = Laf.paint(popup);
    assertEquals(popup.getBackground().getRGB(), image.getRGB(menu.getWidth() / 2, 0));
    assertNotEquals(popup.getBackground().getRGB(), image.getRGB(menu.getWidth() + 2, 0));

    JPopupMenu subpopup = submenu.getPopupMenu();
    open(bar, menu, popup, submenu, subpopup);
    // A submenu popup opens to the right of the submenu, at the submenu width plus its X offset
    // and at its Y offset.
    assertEquals(new Point(submenu.getWidth() + UIManager.getInt("Menu.submenuPopupOffsetX"), UIManager.getInt("Menu.submenuPopupOffsetY")), origin(submenu));
    assertNotEquals(subpopup.getBackground().getRGB(), Laf.paint(subpopup).getRGB(1, 0));

    // Swapping in BasicMenuUI leaves the popup with no border, so the Borland menu UI takes back
    // the border it gave.
    menu.setUI(new BasicMenuUI());
    assertNull(popup.getBorder());
  }

  @Test
  void popupFlipsWhereTheScreenHasNoRoom() throws Exception
  {
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // With the frame in the screen's bottom right corner, the popup opens to the left and above: x
    // = menu width - offset - popup width, y = -offset - popup height.
    Laf.show(frame, screen.width - frame.getWidth(), screen.height - frame.getHeight());
    JPopupMenu popup = menu.getPopupMenu();
    open(bar, menu, popup);
    Point origin = origin(menu);
    assertEquals(menu.getWidth() - UIManager.getInt("Menu.menuPopupOffsetX") - popup.getWidth(), origin.x);
    assertEquals(-UIManager.getInt("Menu.menuPopupOffsetY") - popup.getHeight(), origin.y);
    BufferedImage image = Laf.paint(menu);
    // Flipped upwards, the joined edge moves to the menu's top and the popup's bottom row, under
    // the menu's right-aligned position.
    assertEquals(itemBackground, image.getRGB(menu.getWidth() / 2, 0));
    assertEquals(Color.darkGray.getRGB(), image.getRGB(menu.getWidth() / 2, menu.getHeight() - 1));
    image = Laf.paint(popup);
    int bottom = popup.getHeight() - 1;
    assertEquals(popup.getBackground().getRGB(), image.getRGB(popup.getWidth() - menu.getWidth() / 2, bottom));
    assertNotEquals(popup.getBackground().getRGB(), image.getRGB(1, bottom));
  }

  @Test
  void armedItemPaintsTheInsetBox()
  {
    JMenuItem item = new JMenuItem("Item");
    item.setSize(100, 20);
    Color selection = UIManager.getColor("MenuItem.selectionBackground");
    assertEquals(itemBackground, Laf.paint(item).getRGB(2, 1));
    item.setArmed(true);
    BufferedImage image = Laf.paint(item);
    // An armed item paints a box set in from its edges: the darker selection colour at 2,1 and the
    // selection colour one pixel further in.
    assertEquals(selection.darker().getRGB(), image.getRGB(2, 1));
    assertEquals(selection.getRGB(), image.getRGB(3, 2));
  }

  @Test
  void checkAndRadioItemsFollowTheMouse()
  {
    for (JMenuItem item : new JMenuItem[] {new JCheckBoxMenuItem("Check"), new JRadioButtonMenuItem("Radio")})
    {
      JPopupMenu popup = new JPopupMenu();
      popup.add(item);
      item.setSize(100, 20);
      MenuElement[] path = {popup, item};
      // A private manager keeps these selections out of the default one.
      MenuSelectionManager manager = new MenuSelectionManager();

      // A press at x 5, inside the item, selects and arms it. A move to x -5, outside it, leaves
      // only the popup selected. A full click inside clears the path, selects the unselected item
      // and disarms it.
      process(item, MouseEvent.MOUSE_PRESSED, 5, path, manager);
      assertArrayEquals(path, manager.getSelectedPath());
      assertTrue(item.isArmed());
      process(item, MouseEvent.MOUSE_MOVED, -5, path, manager);
      assertArrayEquals(new MenuElement[] {popup}, manager.getSelectedPath());

      process(item, MouseEvent.MOUSE_PRESSED, 5, path, manager);
      process(item, MouseEvent.MOUSE_RELEASED, 5, path, manager);
      assertEquals(0, manager.getSelectedPath().length);
      assertTrue(item.isSelected());
      assertFalse(item.isArmed());
    }
  }

  private static void process(JMenuItem item, int id, int x, MenuElement[] path, MenuSelectionManager manager)
  {
    // The event has time 0, no modifiers, the given x, y of 5 and a click count of 1.
    MouseEvent e = new MouseEvent(item, id, 0, 0, x, 5, 1, false);
    if (item instanceof JCheckBoxMenuItem)
      ((BorlandCheckBoxMenuItemUI)item.getUI()).processMouseEvent(item, e, path, manager);
    else
      ((BorlandRadioButtonMenuItemUI)item.getUI()).processMouseEvent(item, e, path, manager);
  }
}
