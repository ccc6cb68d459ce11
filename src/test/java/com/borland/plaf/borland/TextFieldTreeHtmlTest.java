/*
 * Tests that, once Laf.install has run, text fields, trees and HTML editor panes take on this look
 * and feel's behaviour. The text field test checks that the tooltip shows the full text only while
 * it does not fit, and that the tooltip follows edits. The tree test checks the installed icons
 * and keypad expansion. The HTML test reads the editor kit's style rules and its load mode.
 */
package com.borland.plaf.borland;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import javax.swing.*;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.AbstractDocument;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TextFieldTreeHtmlTest
{
  @BeforeEach
  void install() throws Exception
  {
    // Runs before every test, so each starts under this look and feel, even after the first test
    // switches to Metal.
    Laf.install();
  }

  @Test
  void textFieldShowsTruncatedTextAsToolTip() throws Exception
  {
    JTextField field = new JTextField("a text much wider than the field");
    assertEquals(BorlandTextFieldUI.class, field.getUI().getClass());
    Laf.resize(field, 30, 20);
    assertEquals("a text much wider than the field", field.getToolTipText());

    field.setText("a");
    // One letter fits in 30 pixels, so there is no tooltip.
    assertNull(field.getToolTipText());
    field.getDocument().insertString(1, " typed text", null);
    // The tooltip follows document edits, not only setText.
    assertEquals("a typed text", field.getToolTipText());

    // A field made under another look and feel keeps its document when it takes this one.
    UIManager.setLookAndFeel(new MetalLookAndFeel());
    field = new JTextField("a");
    Laf.install();
    // This swaps in the Borland UI over a document made under Metal, so the insert below shows
    // that the new UI listens to it.
    field.updateUI();
    Laf.resize(field, 30, 20);
    field.getDocument().insertString(1, " text much wider than the field", null);
    assertEquals("a text much wider than the field", field.getToolTipText());
  }

  @Test
  void treeUsesTheInstalledIconsAndKeypadKeys() throws Exception
  {
    JTree tree = new JTree();
    BasicTreeUI ui = (BasicTreeUI)tree.getUI();
    assertEquals(BorlandTreeUI.class, ui.getClass());
    assertSame(UIManager.getIcon("Tree.expandedIcon"), ui.getExpandedIcon());
    assertSame(UIManager.getIcon("Tree.collapsedIcon"), ui.getCollapsedIcon());

    JFrame frame = Laf.frame(tree);
    Laf.show(frame, 0, 0);
    try
    {
      tree.setSelectionRow(1);
      assertFalse(tree.isExpanded(1));
      // VK_ADD is the numeric keypad plus key.
      Laf.press(tree, KeyEvent.VK_ADD);
      assertTrue(tree.isExpanded(1));
    }
    finally
    {
      frame.dispose();
    }
  }

  @Test
  void htmlKitAppliesTheFontsAndLoadsSynchronously()
  {
    JEditorPane pane = new JEditorPane();
    pane.setEditorKit(new BorlandHTMLEditorKit());
    HTMLDocument document = (HTMLDocument)pane.getDocument();
    StyleSheet styles = document.getStyleSheet();
    int size = BorlandLookAndFeel.getControlTextFont().getSize();
    assertEquals(UIManager.getFont("lioEditor.font").getFamily(),
        styles.getRule("body").getAttribute(CSS.Attribute.FONT_FAMILY).toString());
    assertEquals(size + "pt", styles.getRule("body").getAttribute(CSS.Attribute.FONT_SIZE).toString());
    // With a 12-point control font, body is 12pt and h1 is 18pt.
    assertEquals((size + 6) + "pt", styles.getRule("h1").getAttribute(CSS.Attribute.FONT_SIZE).toString());
    // A negative priority means the document loads synchronously.
    assertTrue(((AbstractDocument)document).getAsynchronousLoadPriority() < 0);
  }
}
