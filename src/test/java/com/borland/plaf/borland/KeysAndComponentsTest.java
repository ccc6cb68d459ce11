/*
 * Checks tab sizes and label shifts, the hand-off of keys from tables, combo editors and
 * BorlandKeyUtil to the content pane, that scroll bars take no focus, and the button tooltip that
 * follows the button's width. In the key tests, a listener on the content pane records the key
 * codes that reach it, and a default button shows whether Enter went on to the root pane. Each
 * test runs under the Borland look and feel and disposes the frames it shows.
 */
package com.borland.plaf.borland;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.*;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeysAndComponentsTest
{
  /**
   * The content pane must receive exactly these codes, in this order, when Escape and then Enter
   * are handed on.
   */
  private static final List<Integer> ESCAPE_ENTER = Arrays.asList(KeyEvent.VK_ESCAPE, KeyEvent.VK_ENTER);

  @BeforeEach
  void install() throws Exception
  {
    Laf.install();
  }

  @Test
  void topTabsAreTallerAndLabelsShiftByPlacement()
  {
    JTabbedPane tabs = new JTabbedPane();
    tabs.addTab("A", new JPanel());
    BorlandTabbedPaneUI ui = (BorlandTabbedPaneUI)tabs.getUI();
    // A text-only top tab is one pixel taller than a bottom one; with a 40 pixel icon the
    // difference grows to two.
    assertEquals(1, ui.calculateMaxTabHeight(SwingConstants.TOP) - ui.calculateMaxTabHeight(SwingConstants.BOTTOM));
    tabs.setIconAt(0, new Laf.Square(Color.red, 40));
    assertEquals(2, ui.calculateMaxTabHeight(SwingConstants.TOP) - ui.calculateMaxTabHeight(SwingConstants.BOTTOM));

    // The pane is sized and laid out so that getBoundsAt returns real tab bounds.
    tabs.setSize(200, 100);
    tabs.doLayout();
    Rectangle tab = tabs.getBoundsAt(0);
    int[] placements = {SwingConstants.LEFT, SwingConstants.RIGHT, SwingConstants.TOP, SwingConstants.BOTTOM};
    // Rows follow the placements array; in each row the first value is for a selected tab and the
    // second for an unselected one. Left tabs shift 3 when selected and 1 when not, and right tabs
    // the reverse. Top and bottom tabs shift by the tab width mod 2, so a 31 pixel wide tab shifts
    // 1.
    int[][] shiftX = {{3, 1}, {1, 3}, {tab.width % 2, tab.width % 2}, {tab.width % 2, tab.width % 2}};
    // Vertical shifts are the tab height mod 2 for side tabs, 0 or 1 for top tabs and 0 or -1 for
    // bottom tabs.
    int[][] shiftY = {{tab.height % 2, tab.height % 2}, {tab.height % 2, tab.height % 2}, {0, 1}, {0, -1}};
    for (int i = 0; i < placements.length; i++)
    {
      assertEquals(shiftX[i][0], ui.getTabLabelShiftX(placements[i], 0, true));
      assertEquals(shiftX[i][1], ui.getTabLabelShiftX(placements[i], 0, false));
      assertEquals(shiftY[i][0], ui.getTabLabelShiftY(placements[i], 0, true));
      assertEquals(shiftY[i][1], ui.getTabLabelShiftY(placements[i], 0, false));
    }
  }

  @Test
  void tableHandsEscapeAndEnterToTheContentPaneUnlessEditing() throws Exception
  {
    JTable table = new JTable(3, 2);
    JButton ok = new JButton("OK");
    // A one-element array lets the lambda count clicks.
    int[] clicks = {0};
    ok.addActionListener(e -> clicks[0]++);
    JPanel panel = new JPanel();
    panel.add(table);
    panel.add(ok);
    JFrame frame = Laf.frame(panel);
    frame.getRootPane().setDefaultButton(ok);
    List<Integer> keys = Laf.keysPressedOn(frame.getContentPane());
    Laf.show(frame, 0, 0);
    try
    {
      // While a cell is being edited, Enter goes to the editor: the content pane sees no key and
      // the default button stays unclicked.
      table.editCellAt(0, 0);
      Laf.press(table, KeyEvent.VK_ENTER);
      assertTrue(keys.isEmpty());
      assertEquals(0, clicks[0]);

      table.removeEditor();
      // Without an editor, Escape and Enter both reach the content pane in order, and Enter clicks
      // the default button once.
      Laf.press(table, KeyEvent.VK_ESCAPE);
      Laf.press(table, KeyEvent.VK_ENTER);
      assertEquals(ESCAPE_ENTER, keys);
      assertEquals(1, clicks[0]);
    }
    finally
    {
      frame.dispose();
    }
  }

  @Test
  void scrollBarsTakeNoFocus()
  {
    assertFalse(new JScrollBar().isFocusable());
  }

  @Test
  void comboBoxUIHandlesPopupKeys() throws Exception
  {
    JComboBox combo = new JComboBox(new String[] {"One", "Two", "Three"});
    combo.setEditable(true);
    combo.setUI((ComboBoxUI)BorlandComboBoxUI.createUI(combo));
    // Creating the UI for this combo sets the isTableCellEditor client property to TRUE.
    assertEquals(Boolean.TRUE, combo.getClientProperty("JComboBox.isTableCellEditor"));
    JFrame frame = Laf.frame(combo);
    List<Integer> keys = Laf.keysPressedOn(frame.getContentPane());
    Laf.show(frame, 0, 0);
    Component editor = combo.getEditor().getEditorComponent();
    try
    {
      // F4 on the editor opens the popup. Enter then commits the highlighted row, index 2, and
      // closes the popup, and the key is not handed on.
      Laf.press(editor, KeyEvent.VK_F4);
      assertTrue(combo.isPopupVisible());
      ((BasicComboPopup)combo.getUI().getAccessibleChild(combo, 0)).getList().setSelectedIndex(2);
      Laf.press(editor, KeyEvent.VK_ENTER);
      assertEquals(2, combo.getSelectedIndex());
      assertFalse(combo.isPopupVisible());
      assertTrue(keys.isEmpty());

      // With the popup closed, Escape and Enter pass through to the content pane.
      Laf.press(editor, KeyEvent.VK_ESCAPE);
      Laf.press(editor, KeyEvent.VK_ENTER);
      assertEquals(ESCAPE_ENTER, keys);

      // Once the Metal UI replaces it, no key listener declared inside BorlandComboBoxUI remains
      // on the editor.
      combo.setUI(new MetalComboBoxUI());
      for (KeyListener listener : editor.getKeyListeners())
        assertNotEquals(BorlandComboBoxUI.class, listener.getClass().getEnclosingClass());
    }
    finally
    {
      frame.dispose();
    }
  }

  @Test
  void keyUtilHandsOnlyEscapeAndEnterToTheContentPane() throws Exception
  {
    JTextField field = new JTextField(5);
    field.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        BorlandKeyUtil.processKey(e, field);
      }
    });
    JFrame frame = Laf.frame(field);
    List<Integer> keys = Laf.keysPressedOn(frame.getContentPane());
    Laf.show(frame, 0, 0);
    try
    {
      Laf.press(field, KeyEvent.VK_ESCAPE);
      Laf.press(field, KeyEvent.VK_A);
      Laf.press(field, KeyEvent.VK_ENTER);
      assertEquals(ESCAPE_ENTER, keys);
      JPanel alone = new JPanel();
      // A panel with no window or content pane must take Enter without throwing.
      BorlandKeyUtil.processKey(new KeyEvent(alone, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'), alone);

      // getParent returns the nearest ancestor of the given class. The field's direct parent is
      // the content pane, which is a JComponent, and it returns null when no ancestor matches.
      assertSame(frame.getRootPane(), BorlandKeyUtil.getParent(field, JRootPane.class));
      assertSame(frame.getContentPane(), BorlandKeyUtil.getParent(field, JComponent.class));
      assertNull(BorlandKeyUtil.getParent(field, JTable.class));
    }
    finally
    {
      frame.dispose();
    }
  }

  @Test
  void buttonToolTipFollowsItsWidth() throws Exception
  {
    String text = "a button text";
    JButton button = new JButton(text);
    Insets insets = button.getBorder().getBorderInsets(button);
    // fits is the text width plus the border's left and right insets plus 4, the width at which
    // the test expects no tooltip.
    int fits = button.getFontMetrics(button.getFont()).stringWidth(text) + insets.left + insets.right + 4;
    BorlandToolTipSupport.registerButton(button);
    // Laf.resize waits for the resize event, so the tooltip support has reacted before the check.
    Laf.resize(button, 10, 20);
    assertEquals(text, button.getToolTipText());
    Laf.resize(button, fits, 20);
    assertNull(button.getToolTipText());
    button.setIcon(new Laf.Square(Color.red, 8));
    // An icon takes up width too, so one pixel more than before is still too narrow and the
    // tooltip returns.
    Laf.resize(button, fits + 1, 20);
    assertEquals(text, button.getToolTipText());

    button.setToolTipText("kept");
    button.setText(null);
    // A tooltip set by hand is kept when the button has no text.
    Laf.resize(button, 12, 20);
    assertEquals("kept", button.getToolTipText());

    BorlandToolTipSupport.unregisterButton(button);
    button.setText(text);
    // After unregistering, resizing no longer touches the tooltip.
    Laf.resize(button, 13, 20);
    assertEquals("kept", button.getToolTipText());
  }
}
