/*
 * Defines a Swing look and feel built on Metal. It swaps in its own delegate classes, fonts,
 * colors, borders and icons, and adds keyboard bindings. Swing fills the defaults table by calling
 * initClassDefaults, then initSystemColorDefaults, then initComponentDefaults. The class and
 * component overrides start from Metal's values, while the system colors come only from this
 * class. createDefaultTheme installs the theme whose colors the Metal getters read while the
 * tables fill. initOpenTool registers the look and feel with UIManager so it can be chosen by
 * class name.
 */
package com.borland.plaf.borland;

import com.sun.java.swing.plaf.windows.WindowsTreeUI;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Locale;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.IconUIResource;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.metal.MetalBorders;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class BorlandLookAndFeel extends MetalLookAndFeel
{
  /**
   * UI class ID under which the toolbar button delegate is registered in initClassDefaults.
   */
  public static final String TOOL_BAR_BUTTON_UI = "LayoutToolBarButtonUI";
  public static final String PLAF_PACKAGE =
      "com.borland.plaf.borland.";

  /**
   * Determine whether we are running on Windows 32-bit platform
   */
  public static final String OS_NAME = System.getProperty("os.name");
  /**
   * True when os.name contains "windows" in any letter case; within this class only getUiFontName
   * reads it.
   */
  public static final boolean WIN32 = OS_NAME.toLowerCase().indexOf("windows") != -1;

  /**
   * the current theme
   */
  private BorlandTheme theme;

  /**
   * Registers this look and feel with the UIManager.
   * @param lowService byte
   * @param midService byte
   */
  public static void initOpenTool(byte lowService, byte midService)
  {
    // Failures while registering are printed, not thrown, so the caller goes on even if the look
    // and feel was not installed.
    try{
      UIManager.installLookAndFeel(new UIManager.LookAndFeelInfo(Res._BorlandLookAndFeel, "com.borland.plaf.borland.BorlandLookAndFeel"));
    }catch(Exception ex){
      ex.printStackTrace();
    }
  }

  public String getName()
  {
    return Res._BorlandLookAndFeel;
  }

  public String getID()
  {
    return "Borland";
  }

  public String getDescription()
  {
    return Res._BorlandPlafDescription;
  }

  protected void initClassDefaults(UIDefaults table)
  {
    // Metal's delegate mappings go in first. The pairs below then replace only the IDs they name,
    // and components they don't name keep Metal's delegates.
    super.initClassDefaults(table);
    // Alternating UI class ID and delegate class name; UIManager later loads the named class and
    // calls its static createUI.
    Object[] uiDefaults = {
    "PopupMenuUI", "com.borland.plaf.borland.BorlandPopupMenuUI",
    "MenuUI", "com.borland.plaf.borland.BorlandMenuUI",
    "MenuItemUI", "com.borland.plaf.borland.BorlandMenuItemUI",
    "CheckBoxMenuItemUI", "com.borland.plaf.borland.BorlandCheckBoxMenuItemUI",
    "RadioButtonMenuItemUI", "com.borland.plaf.borland.BorlandRadioButtonMenuItemUI",
    "ButtonUI", "com.borland.plaf.borland.BorlandButtonUI",
    "RadioButtonUI", "com.borland.plaf.borland.BorlandRadioButtonUI",
    "CheckBoxUI", "com.borland.plaf.borland.BorlandCheckBoxUI",
    "TextFieldUI",  "com.borland.plaf.borland.BorlandTextFieldUI",
    "TabbedPaneUI", "com.borland.plaf.borland.BorlandTabbedPaneUI",
    "TableUI", "com.borland.plaf.borland.BorlandTableUI",
    "TreeUI", "com.borland.plaf.borland.BorlandTreeUI",
    "ScrollBarUI", "com.borland.plaf.borland.BorlandScrollBarUI",
    "ToggleButtonUI", "com.borland.plaf.borland.BorlandToggleButtonUI",
    TOOL_BAR_BUTTON_UI, "com.borland.plaf.borland.BorlandToolBarButtonUI"
    };
    table.putDefaults(uiDefaults);
  }

  /**
   * get the correct font name for Locale
   * @return String
   */
  private String getUiFontName(){
    // Tahoma is chosen only on Windows and only for these five languages. For example, a German
    // default locale gives Tahoma, Japanese gives Dialog, and any non-Windows system gives Dialog.
    if(WIN32){
      String lang = Locale.getDefault().getLanguage();

      if(lang.equals("fr") || lang.equals("it") || lang.equals("es") || lang.equals("de") || lang.equals("en")) return "Tahoma";
      else return "Dialog";
    }else return "Dialog";
  }

  /**
  Initialize the defaults table with the fonts, borders, colors, icons
  and input map changes of this Look and Feel.
  @param table  The UIDefaults for this look and feel
  */
  protected void initComponentDefaults(UIDefaults table) {

    // Runs first so the Metal entries, including the input maps edited at the end, are in the
    // table before being overridden or changed.
    super.initComponentDefaults(table);

    /**
     * Use this Border instead of the MetalBorders.getButtonBorder().
     */
    Object buttonBorder = new UIDefaults.ProxyLazyValue("com.borland.plaf.borland.BorlandBorders", "getButtonBorder");

    // One 11-point plain font object is shared by every font key below.
    FontUIResource userFont = new FontUIResource(getUiFontName(), Font.PLAIN, 11);

    // Later puts override the superclass values for the same keys. Label.foreground reads
    // controlText, which initSystemColorDefaults has already stored because system colors are
    // filled before component defaults. TextArea.font takes whatever UIManager holds under
    // lioEditor.font when this table is built.
    Object fontConstants[] = {
    "Button.font", userFont,
    "Button.border", buttonBorder,
    "RadioButton.font", userFont,
    "ToggleButton.font", userFont,
    "CheckBox.font", userFont,
    "ComboBox.font", userFont,
    "Label.font", userFont,
    "Label.foreground",
    table.get("controlText"),
    "List.font", userFont,
    "Menu.font", userFont,
    "Menu.selectionBackground",
    BorlandTheme.PRIMARY3_COLOR,
    "MenuBar.font", userFont,
    "OptionPane.errorIcon", makeIcon(MetalLookAndFeel.class, "icons/Error.gif"),
    "OptionPane.informationIcon", makeIcon(MetalLookAndFeel.class, "icons/Inform.gif"),
    "OptionPane.warningIcon", makeIcon(MetalLookAndFeel.class, "icons/Warn.gif"),
    "OptionPane.questionIcon", makeIcon(MetalLookAndFeel.class, "icons/Question.gif"),
    "PopupMenu.consumeEventOnClose", Boolean.TRUE,
    "ScrollPane.border", new MetalBorders.ScrollPaneBorder(),
    "Viewport.font", userFont,
    "SplitPane.border", BorderFactory.createEmptyBorder(0, 0, 0, 0),
    "SplitPane.dividerSize", new Integer(6),
    "SplitPaneDivider.border", BorderFactory.createEmptyBorder(0, 0, 0, 0),
    "TabbedPane.font", userFont,
    "TabbedPane.contentBorderInsets", new InsetsUIResource(2, 2, 3, 3),
    "TabbedPane.background", new ColorUIResource(172, 172, 172),
    "TabbedPane.tabAreaInsets", new InsetsUIResource(4, 2, 0, 6),
    "TabbedPane.tabInsets", new InsetsUIResource(2, 6, 1, 6),
    "TabbedPane.focus", BorlandTheme.FOCUS_COLOR,
    "Table.border", BorderFactory.createEmptyBorder(0, 0, 0, 0),
    "Table.scrollPaneBorder", new MetalBorders.ScrollPaneBorder(),
    "TextArea.font", UIManager.getFont("lioEditor.font"),
    "TitledBorder.font", userFont,
    "ToolBar.font", userFont,
    "ToolTip.backgroundInactive", BorlandTheme.CREAM_COLOR,
    "Tree.font", userFont,
    "Tree.expandedIcon", WindowsTreeUI.ExpandedIcon.createExpandedIcon(),
    "Tree.collapsedIcon", WindowsTreeUI.CollapsedIcon.createCollapsedIcon(),
    "MenuItem.font", userFont,
    "MenuItem.acceleratorFont", userFont,
    "MenuItem.background", BorlandTheme.LIGHT_GRAY_COLOR,
    "MenuItem.selectionBackground", BorlandTheme.PRIMARY3_COLOR,
    "MenuItem.acceleratorForeground", BorlandTheme.PRIMARY2_COLOR,
    "MenuItem.checkIcon", new IconUIResource(new Icon() {
      // Paints nothing, so menu items get a blank 10 by 10 check area. BorlandMenuUI falls back to
      // this icon when no Menu check icon is set.
      public void paintIcon(Component comp, Graphics g, int x, int y) {

      }
      public int getIconWidth() {
        return 10;
      }
      public int getIconHeight() {
        return 10;
      }
    }),
    //The menu item components below get the same background color
    //as the menu items.
    "CheckBoxMenuItem.font", userFont,
    "CheckBoxMenuItem.background", BorlandTheme.LIGHT_GRAY_COLOR,
    "PopupMenu.font", userFont,
    "PopupMenu.background", BorlandTheme.LIGHT_GRAY_COLOR,
    "RadioButtonMenuItem.font", userFont,
    "RadioButtonMenuItem.background", BorlandTheme.LIGHT_GRAY_COLOR
    };
    // putDefaults reads the array as alternating key, value pairs.
    table.putDefaults(fontConstants);

    // These three edit maps created by the superclass, so they must run after both super and
    // putDefaults. Each one casts table.get, which resolves Basic's lazy input maps and stores the
    // result, so the edits stick. A missing key would give null and throw NullPointerException.
    installFocusInputMaps(table);
    installTreeInputMap(table);
    removeSplitPaneF8(table);
  }

  protected void initSystemColorDefaults(UIDefaults table)
  {
    // Not seeded from the superclass: these entries are the whole system color set. The getter
    // values come from the current theme through Metal's static accessors.
    Object[] defaultSystemColors = {
    "desktop", 			BorlandTheme.PRIMARY2_COLOR,
    "activeCaption", 		BorlandTheme.PRIMARY3_COLOR,
    "activeCaptionText", 	getWindowTitleForeground(),
    "activeCaptionBorder", 	BorlandTheme.PRIMARY_CONTROL_SHADOW_COLOR,
    "inactiveCaption", 		BorlandTheme.SECONDARY3_COLOR,
    "inactiveCaptionText", 	getWindowTitleInactiveForeground(),
    "inactiveCaptionBorder", 	BorlandTheme.SECONDARY2_COLOR,
    "window", 			getWindowBackground(),
    "windowBorder", 		BorlandTheme.CONTROL_COLOR,
    "windowText", 		getUserTextColor(),
    "menu", 			BorlandTheme.CONTROL_COLOR,
    "menuText", 		getMenuForeground(),
    "text", 			getWindowBackground(),
    "textText", 		getUserTextColor(),
    "textHighlight", 		BorlandTheme.LIGHT_BLUE_COLOR,
    "textHighlightText", 	getHighlightedTextColor(),
    "textInactiveText", 	getInactiveSystemTextColor(),
    "control", 			BorlandTheme.CONTROL_COLOR,
    "controlText", 		getControlTextColor(),
    "controlHighlight", 	getControlHighlight(),
    "controlLtHighlight",	getControlHighlight(),
    "controlShadow", 		BorlandTheme.SECONDARY2_COLOR,
    "controlDkShadow", 		BorlandTheme.SECONDARY1_COLOR,
    "scrollbar", 		BorlandTheme.CONTROL_COLOR,
    "info", 			BorlandTheme.CREAM_COLOR,
    "infoText", 		getPrimaryControlInfo()
    };

    // Steps two at a time over key, value pairs, so the array must have an even length.
    for(int i = 0; i < defaultSystemColors.length; i += 2){
      table.put(defaultSystemColors[i], defaultSystemColors[i + 1]);
    }
  }

  protected void createDefaultTheme()
  {
    // Replaces Metal's default theme; the field keeps a reference to it.
    theme = new BorlandTheme();
    setCurrentTheme(theme);
  }

  ActionMap audioActionMap()
  {
    // Exposes the protected audio action map to other classes in this package.
    return super.getAudioActionMap();
  }

  private void installFocusInputMaps(UIDefaults table)
  {
    // Adds Windows-style clipboard keys to each text component: ctrl INSERT copies, shift INSERT
    // pastes, shift DELETE cuts. The action names match the standard DefaultEditorKit clipboard
    // actions.
    String keys[] = {"TextField.focusInputMap", "PasswordField.focusInputMap", "TextArea.focusInputMap", "TextPane.focusInputMap", "EditorPane.focusInputMap", "FormattedTextField.focusInputMap"};
    for(int i = 0; i < keys.length; i++){
      String key = keys[i];
      InputMap map = (InputMap)table.get(key);
      map.put(KeyStroke.getKeyStroke("ctrl INSERT"), "copy-to-clipboard");
      map.put(KeyStroke.getKeyStroke("shift INSERT"), "paste-from-clipboard");
      map.put(KeyStroke.getKeyStroke("shift DELETE"), "cut-to-clipboard");
    }
  }

  private void installTreeInputMap(UIDefaults table){
    InputMap map = (InputMap)table.get("Tree.focusInputMap");
    // Binds the keypad plus and minus keys to the tree's selectChild and selectParent actions.
    map.put(KeyStroke.getKeyStroke("ADD"), "selectChild");
    map.put(KeyStroke.getKeyStroke("SUBTRACT"), "selectParent");
  }

  //Unbinds F8 in the ancestorInputMap of the SplitPane.
  private void removeSplitPaneF8(UIDefaults table){
    InputMap map = (InputMap)table.get("SplitPane.ancestorInputMap");
    // Putting null as the action key removes the F8 binding instead of adding one.
    map.put(KeyStroke.getKeyStroke("F8"), null);
  }

}
