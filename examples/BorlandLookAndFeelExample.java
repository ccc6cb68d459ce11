/*
 * Registers the Borland look and feel, makes it current and then builds one frame holding each
 * kind of component it themes: a menu with check, radio and sub items, a toolbar of icon buttons,
 * a row of controls, a tabbed tree and table, and an HTML pane. The look and feel is set before
 * any component exists, so each component takes its Borland UI when it is created. The component
 * tree is then updated once the frame is assembled, so toolbar buttons take their UI while inside
 * the bar. The combo box UI is set last, and the frame is packed after every UI is in place.
 */
import java.awt.BorderLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComboBoxUI;

import com.borland.plaf.borland.BorlandComboBoxUI;
import com.borland.plaf.borland.BorlandHTMLEditorKit;
import com.borland.plaf.borland.BorlandLookAndFeel;

/**
 * Does what a host IDE does: registers the look and feel, sets it and shows one of each component
 * that it gives a UI.
 */
public class BorlandLookAndFeelExample
{
  public static void main(String[] args) throws Exception
  {
    // The look and feel is set only if an installed entry carries the name matched below; if none
    // does, the default look and feel stays and nothing fails.
    BorlandLookAndFeel.initOpenTool((byte)0, (byte)0);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
    {
      // This is the same name that Res gives the look and feel and that the registration test
      // looks for.
      if (info.getName().equals("Borland"))
        UIManager.setLookAndFeel(info.getClassName());
    }

    JFrame frame = new JFrame("Borland look and feel");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    JMenu menu = new JMenu("File");
    menu.add(new JMenuItem("Open"));
    menu.add(new JCheckBoxMenuItem("Check", true));
    // The group makes the two radio items exclusive, and the first starts selected.
    ButtonGroup group = new ButtonGroup();
    JRadioButtonMenuItem first = new JRadioButtonMenuItem("First", true);
    JRadioButtonMenuItem second = new JRadioButtonMenuItem("Second");
    group.add(first);
    group.add(second);
    menu.add(first);
    menu.add(second);
    JMenu submenu = new JMenu("More");
    submenu.add(new JMenuItem("Item"));
    menu.add(submenu);
    JMenuBar menuBar = new JMenuBar();
    menuBar.add(menu);
    frame.setJMenuBar(menuBar);

    JToolBar toolBar = new JToolBar();
    toolBar.add(new JButton(UIManager.getIcon("FileView.directoryIcon")));
    JButton disabled = new JButton(UIManager.getIcon("FileView.fileIcon"));
    // A disabled toolbar button paints its icon grayed, as ButtonsTest checks.
    disabled.setEnabled(false);
    toolBar.add(disabled);
    toolBar.add(new JToggleButton(UIManager.getIcon("FileView.computerIcon")));

    JButton ok = new JButton("OK");
    // A default button paints an extra border line, so it shows apart from the other buttons.
    frame.getRootPane().setDefaultButton(ok);
    JComboBox combo = new JComboBox(new String[] {"One", "Two", "Three"});
    // An editable combo box has an editor component, which is where the combo UI's popup keys act.
    combo.setEditable(true);
    JPanel controls = new JPanel();
    controls.add(ok);
    // The long label makes this button wide, so it paints the gradient and rounded border that
    // narrow buttons do not.
    controls.add(new JButton("A wide button"));
    controls.add(new JCheckBox("Check box"));
    controls.add(new JRadioButton("Radio button"));
    controls.add(new JTextField("A text field", 10));
    controls.add(combo);

    JTabbedPane tabs = new JTabbedPane();
    tabs.addTab("Tree", new JScrollPane(new JTree()));
    tabs.addTab("Table", new JScrollPane(new JTable(new Object[][] {{"a", "1"}, {"b", "2"}}, new Object[] {"Name", "Value"})));

    JEditorPane html = new JEditorPane();
    html.setEditorKit(new BorlandHTMLEditorKit());
    html.setText("<h1>Borland</h1><p>A paragraph in the content font.</p>");

    frame.getContentPane().add(toolBar, BorderLayout.NORTH);
    frame.getContentPane().add(tabs, BorderLayout.CENTER);
    frame.getContentPane().add(html, BorderLayout.EAST);
    frame.getContentPane().add(controls, BorderLayout.SOUTH);

    // Toolbar buttons take their UI only when it is created inside the toolbar, as a host's switch
    // of look and feel does; the combo box UI is set by the caller, so it comes after.
    SwingUtilities.updateComponentTreeUI(frame);
    combo.setUI((ComboBoxUI)BorlandComboBoxUI.createUI(combo));

    // Packing comes after the UI changes because the installed UIs decide the preferred sizes the
    // frame is packed to.
    frame.pack();
    frame.setVisible(true);
  }
}
