/*
 * Checks what installing the look and feel puts into UIManager: its registration under the name
 * and class, the theme colours and fonts, the added clipboard and tree keys, the removed split
 * pane key, and the UI class chosen for each component. Each test starts with Laf.install, so
 * Borland is the current look and feel. The theme test switches to plain Metal and reinstalls
 * Borland before it ends.
 */
package com.borland.plaf.borland;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.*;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BorlandLookAndFeelTest
{
  @BeforeEach
  void install() throws Exception
  {
    Laf.install();
  }

  @Test
  void initOpenToolRegistersTheLookAndFeel()
  {
    BorlandLookAndFeel.initOpenTool((byte)0, (byte)0);
    boolean found = false;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      found |= info.getName().equals("Borland") && info.getClassName().equals("com.borland.plaf.borland.BorlandLookAndFeel");
    assertTrue(found);
  }

  @Test
  void installsThemeColoursAndFonts() throws Exception
  {
    assertEquals(BorlandTheme.PRIMARY2_COLOR, UIManager.getColor("desktop"));
    assertEquals(BorlandTheme.CREAM_COLOR, UIManager.getColor("info"));
    // Button text is expected at 11 points.
    assertEquals(11, UIManager.getFont("Button.font").getSize());
    // Text areas share whatever font the look and feel stores under the lioEditor key.
    assertEquals(UIManager.getFont("lioEditor.font"), UIManager.getFont("TextArea.font"));

    // The cast fails unless the current Metal theme is a BorlandTheme.
    BorlandTheme theme = (BorlandTheme)MetalLookAndFeel.getCurrentTheme();
    assertEquals(BorlandTheme.FOCUS_COLOR, theme.getFocusColor());
    // After plain Metal takes over, the same theme object answers with the DefaultMetalTheme focus
    // and control colours, so its colours depend on Borland being the active look and feel.
    UIManager.setLookAndFeel(new MetalLookAndFeel());
    try
    {
      assertEquals(new DefaultMetalTheme().getFocusColor(), theme.getFocusColor());
      assertEquals(new DefaultMetalTheme().getControl(), theme.getControl());
    }
    finally
    {
      // The look and feel is reinstalled in finally, so later tests run under Borland even when an
      // assertion here fails.
      Laf.install();
    }
  }

  @Test
  void addsClipboardAndTreeKeysAndDropsSplitPaneF8()
  {
    // Each of these text component input maps must hold all three Insert and Delete clipboard
    // keys; the map name is the assertion message, so a failure names it.
    String[] maps = {"TextField", "PasswordField", "TextArea", "TextPane", "EditorPane", "FormattedTextField"};
    for (String name : maps)
    {
      InputMap map = (InputMap)UIManager.get(name + ".focusInputMap");
      assertEquals("copy-to-clipboard", map.get(KeyStroke.getKeyStroke("ctrl INSERT")), name);
      assertEquals("paste-from-clipboard", map.get(KeyStroke.getKeyStroke("shift INSERT")), name);
      assertEquals("cut-to-clipboard", map.get(KeyStroke.getKeyStroke("shift DELETE")), name);
    }
    InputMap tree = (InputMap)UIManager.get("Tree.focusInputMap");
    // ADD and SUBTRACT are the keypad plus and minus keys.
    assertEquals("selectChild", tree.get(KeyStroke.getKeyStroke("ADD")));
    assertEquals("selectParent", tree.get(KeyStroke.getKeyStroke("SUBTRACT")));
    // F8 is expected to have no binding left in the split pane map.
    assertNull(((InputMap)UIManager.get("SplitPane.ancestorInputMap")).get(KeyStroke.getKeyStroke("F8")));
  }

  @Test
  void componentsGetTheirBorlandUIs()
  {
    // The two arrays pair by index, so they must keep the same length and order.
    JComponent[] components = {new JPopupMenu(), new JMenu(), new JMenuItem(), new JCheckBoxMenuItem(),
        new JRadioButtonMenuItem(), new JButton(), new JRadioButton(), new JCheckBox(), new JTabbedPane(),
        new JTable(), new JScrollBar()};
    Class[] uis = {BorlandPopupMenuUI.class, BorlandMenuUI.class, BorlandMenuItemUI.class,
        BorlandCheckBoxMenuItemUI.class, BorlandRadioButtonMenuItemUI.class, BorlandButtonUI.class,
        BorlandRadioButtonUI.class, BorlandCheckBoxUI.class, BorlandTabbedPaneUI.class, BorlandTableUI.class,
        BorlandScrollBarUI.class};
    for (int i = 0; i < components.length; i++)
      assertEquals(uis[i], UIManager.getUI(components[i]).getClass());

    JToolBar bar = new JToolBar();
    JButton button = new JButton();
    JToggleButton toggle = new JToggleButton();
    bar.add(button);
    bar.add(toggle);
    // Both buttons were built outside the bar, and their UIs are recreated here while they sit in
    // it; after that, both the push and the toggle button have the toolbar UI.
    SwingUtilities.updateComponentTreeUI(bar);
    assertEquals(BorlandToolBarButtonUI.class, button.getUI().getClass());
    assertEquals(BorlandToolBarButtonUI.class, toggle.getUI().getClass());

    // A button that only reports the toolbar class ID gets the toolbar UI with no toolbar around
    // it, so the choice rests on the ID alone; the JButton constructor already created the UI
    // through that ID.
    JButton layoutButton = new JButton()
    {
      public String getUIClassID()
      {
        return BorlandLookAndFeel.TOOL_BAR_BUTTON_UI;
      }
    };
    assertEquals(BorlandToolBarButtonUI.class, layoutButton.getUI().getClass());
  }
}
