/*
 * Paints buttons, toolbar buttons, check boxes and radio buttons into white images and checks
 * single pixels against theme colours. Laf provides the painting, the white images and a frame for
 * default buttons. The pixels show several things: the gradient and rounded border that only wide
 * buttons get, the focus rectangle, the border changes for default, pressed and disabled buttons,
 * the flat toolbar button states, and how the grayed icon is cached. Each test starts under the
 * Borland look and feel.
 */
package com.borland.plaf.borland;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.*;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.plaf.metal.MetalComboBoxIcon;
import javax.swing.plaf.metal.MetalToggleButtonUI;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ButtonsTest
{
  /**
   * The button boundary colour is the theme's secondary1 colour, compared as a packed RGB.
   */
  private static final int BOUNDARY = BorlandTheme.SECONDARY1_COLOR.getRGB();

  @BeforeEach
  void install() throws Exception
  {
    Laf.install();
  }

  private static JButton button(String text, int width, int height)
  {
    JButton button = new JButton(text);
    button.setSize(width, height);
    return button;
  }

  /**
   * Sums the three channels into a value from 0 for black to 765 for white; the sum is used to
   * compare the gradient's top and bottom.
   */
  private static int brightness(int rgb)
  {
    return (rgb >> 16 & 0xff) + (rgb >> 8 & 0xff) + (rgb & 0xff);
  }

  @Test
  void wideButtonPaintsGradientAndRoundedBorder()
  {
    JButton button = button("Wide", 100, 25);
    BufferedImage image = Laf.paint(button);
    // The corner pixel keeps the button background while the top edge at mid width is boundary
    // colour, which shows the border's corner is rounded.
    assertEquals(button.getBackground().getRGB(), image.getRGB(0, 0));
    assertEquals(BOUNDARY, image.getRGB(50, 0));
    // A pixel near the top is brighter than one near the bottom, so the gradient runs from light
    // to dark downwards.
    assertTrue(brightness(image.getRGB(20, 3)) > brightness(image.getRGB(20, 21)));
  }

  @Test
  void narrowAndComboButtonsKeepMetalBorder()
  {
    // A 30 pixel button and the Metal combo arrow button, even at 100 wide, both paint boundary
    // colour in the very corner, the square Metal border.
    JButton narrow = button("N", 30, 25);
    JButton arrow = new MetalComboBoxButton(new JComboBox(), new MetalComboBoxIcon(), false, new CellRendererPane(), new JList());
    arrow.setSize(100, 25);
    assertEquals(BOUNDARY, Laf.paint(narrow).getRGB(0, 0));
    assertEquals(BOUNDARY, Laf.paint(arrow).getRGB(0, 0));
  }

  @Test
  void onlyNarrowButtonsPaintTheFocusRectangle() throws Exception
  {
    int focus = UIManager.getColor("Button.focus").getRGB();
    Rectangle text = new Rectangle(5, 5, 10, 10);
    JButton wide = button("Wide", 100, 25);
    JButton narrow = button("N", 30, 25);
    // The text rectangle covers rows 5 to 14, so row 4 lies just above it. A wide button leaves
    // that row white, while a narrow one draws focus colour on rows 4 and 14.
    assertEquals(Color.white.getRGB(), paintFocus(wide, text).getRGB(8, 4));
    BufferedImage image = paintFocus(narrow, text);
    assertEquals(focus, image.getRGB(8, 4));
    assertEquals(focus, image.getRGB(8, 14));

    // As the default button, the narrow button draws its focus rectangle one row further in at the
    // top and bottom, on rows 5 and 13, and rows 4 and 14 stay white.
    JFrame frame = asDefault(narrow, 30, 25);
    image = paintFocus(narrow, text);
    assertEquals(Color.white.getRGB(), image.getRGB(8, 4));
    assertEquals(focus, image.getRGB(8, 5));
    assertEquals(focus, image.getRGB(8, 13));
    assertEquals(Color.white.getRGB(), image.getRGB(8, 14));
    frame.dispose();
  }

  /** Makes the button its frame's default button, sized once the frame's layout has run. */
  private static JFrame asDefault(JButton button, int width, int height) throws Exception
  {
    JFrame frame = Laf.frame(button);
    frame.getRootPane().setDefaultButton(button);
    Laf.flush();
    // Packing the frame laid the button out at its preferred size, so the size the test wants is
    // set again afterwards.
    button.setSize(width, height);
    return frame;
  }

  private static BufferedImage paintFocus(JButton button, Rectangle text)
  {
    BufferedImage image = Laf.white(button);
    Graphics g = image.getGraphics();
    ((BorlandButtonUI)button.getUI()).paintFocus(g, button, new Rectangle(button.getSize()), text, new Rectangle());
    return image;
  }

  @Test
  void borderShowsDefaultPressedAndDisabledStates() throws Exception
  {
    JButton normal = button("Normal", 100, 25);
    // Only the default button paints boundary colour on the row just under the top edge.
    assertNotEquals(BOUNDARY, Laf.paint(normal).getRGB(50, 1));
    JButton defaultButton = button("Default", 100, 25);
    JFrame frame = asDefault(defaultButton, 100, 25);
    assertEquals(BOUNDARY, Laf.paint(defaultButton).getRGB(50, 1));
    frame.dispose();

    normal.getModel().setArmed(true);
    normal.getModel().setPressed(true);
    // A pressed button's top edge turns to 226 gray, and a disabled button's to 153 gray.
    assertEquals(new Color(226, 226, 226).getRGB(), Laf.paint(normal).getRGB(50, 0));
    JButton disabled = button("Disabled", 100, 25);
    disabled.setEnabled(false);
    assertEquals(new Color(153, 153, 153).getRGB(), Laf.paint(disabled).getRGB(50, 0));
  }

  private static <B extends AbstractButton> B inToolBar(B button)
  {
    // The UI is recreated while the button is inside the bar, which is when the toolbar UI
    // applies; 24 by 24 leaves room around the icons used below.
    new JToolBar().add(button);
    button.updateUI();
    button.setSize(24, 24);
    return button;
  }

  private static BufferedImage paintUI(AbstractButton button)
  {
    BufferedImage image = Laf.white(button);
    button.getUI().paint(image.getGraphics(), button);
    return image;
  }

  @Test
  void toolBarButtonsAreFlatAndOutsideFocus()
  {
    JButton button = inToolBar(new JButton(new Laf.Square(Color.red, 8)));
    // Toolbar buttons take no focus, have no border, track rollover and have a 17 by 17 minimum
    // size. A toggle button outside a toolbar keeps the Metal toggle UI.
    assertFalse(button.isFocusable());
    assertNull(button.getBorder());
    assertTrue(button.isRolloverEnabled());
    assertEquals(new Dimension(17, 17), button.getMinimumSize());
    assertEquals(MetalToggleButtonUI.class, new JToggleButton().getUI().getClass());
  }

  @Test
  void toolBarButtonPaintsEachState()
  {
    int red = Color.red.getRGB();
    int edge = Color.darkGray.getRGB();
    // The 8 pixel icon sits centred in the 24 pixel button, (24 - 8) / 2 = 8, so it covers pixels
    // 8 to 15 and 12,12 is red.
    JToggleButton button = inToolBar(new JToggleButton(new Laf.Square(Color.red, 8)));
    BufferedImage image = paintUI(button);
    // At rest nothing is painted outside the icon, so the corner stays white.
    assertEquals(Color.white.getRGB(), image.getRGB(0, 0));
    assertEquals(red, image.getRGB(12, 12));

    button.getModel().setRollover(true);
    image = paintUI(button);
    // On rollover a dark gray edge appears and the icon paints one pixel up and left, so 7,7 is
    // red. The pixel at 16,16 shows neither the icon nor the light gray fill.
    assertEquals(edge, image.getRGB(0, 0));
    assertEquals(red, image.getRGB(7, 7));
    assertNotEquals(red, image.getRGB(16, 16));
    assertNotEquals(Color.lightGray.getRGB(), image.getRGB(16, 16));

    button.setSelected(true);
    image = paintUI(button);
    assertEquals(edge, image.getRGB(0, 0));
    // When the button is selected, a light gray fill shows at 7,7 and the icon is back at its rest
    // place. A pressed button gets the same fill.
    assertEquals(Color.lightGray.getRGB(), image.getRGB(7, 7));
    assertEquals(red, image.getRGB(12, 12));
    button.setSelected(false);
    button.getModel().setArmed(true);
    button.getModel().setPressed(true);
    assertEquals(Color.lightGray.getRGB(), paintUI(button).getRGB(7, 7));

    button.setEnabled(false);
    image = paintUI(button);
    // A disabled button paints no edge, and its icon turns into a gray that is neither red nor
    // white, with equal green and blue channels.
    int gray = image.getRGB(12, 12);
    assertEquals(Color.white.getRGB(), image.getRGB(0, 0));
    assertTrue(gray != red && gray != Color.white.getRGB());
    assertEquals(gray & 0xff, gray >> 8 & 0xff);
  }

  @Test
  void grayedIconIsCachedPerIconInstance()
  {
    // After the icon is recoloured in place, it still paints the first gray, so the grayed image
    // is kept per icon instance. A new icon gets a new gray. A fresh UI builds the gray again from
    // the now red icon. A red ImageIcon grays to the same pixel as the red square, so the result
    // depends only on the icon's pixels.
    Laf.Square icon = new Laf.Square(Color.red, 8);
    JButton button = inToolBar(new JButton(icon));
    button.setEnabled(false);
    int grayedRed = paintUI(button).getRGB(12, 12);
    icon.color = Color.blue;
    assertEquals(grayedRed, paintUI(button).getRGB(12, 12));

    button.setIcon(new Laf.Square(Color.blue, 8));
    int grayedBlue = paintUI(button).getRGB(12, 12);
    assertNotEquals(grayedRed, grayedBlue);

    ((Laf.Square)button.getIcon()).color = Color.red;
    button.setUI((ButtonUI)BorlandToolBarButtonUI.createUI(button));
    assertEquals(grayedRed, paintUI(button).getRGB(12, 12));

    BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.red);
    g.fillRect(0, 0, 8, 8);
    button.setIcon(new ImageIcon(image));
    assertEquals(grayedRed, paintUI(button).getRGB(12, 12));
  }

  @Test
  void checkBoxesAndRadioButtonsShareOneUIAndFrameTheirText()
  {
    // The text rectangle spans columns 10 to 29 and rows 10 to 19. Focus colour is expected at
    // 8,11 and 31,19, outside its left and right sides, while 9,10 and 9,12 stay white. The
    // assertSame checks show that every check box shares one UI instance, and so does every radio
    // button.
    int focus = UIManager.getColor("CheckBox.focus").getRGB();
    Rectangle text = new Rectangle(10, 10, 20, 10);
    JCheckBox check = new JCheckBox();
    JRadioButton radio = new JRadioButton();
    assertSame(check.getUI(), new JCheckBox().getUI());
    assertSame(radio.getUI(), new JRadioButton().getUI());
    check.setSize(40, 30);
    radio.setSize(40, 30);
    BufferedImage checkImage = Laf.white(check);
    BufferedImage radioImage = Laf.white(radio);
    ((BorlandCheckBoxUI)check.getUI()).paintFocus(checkImage.getGraphics(), text, null);
    ((BorlandRadioButtonUI)radio.getUI()).paintFocus(radioImage.getGraphics(), text, null);
    for (BufferedImage image : new BufferedImage[] {checkImage, radioImage})
    {
      assertEquals(focus, image.getRGB(8, 11));
      assertEquals(focus, image.getRGB(31, 19));
      assertEquals(Color.white.getRGB(), image.getRGB(9, 10));
      assertEquals(Color.white.getRGB(), image.getRGB(9, 12));
    }
  }
}
