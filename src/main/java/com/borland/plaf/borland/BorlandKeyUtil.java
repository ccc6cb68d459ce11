package com.borland.plaf.borland;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * Wraps up various key events that must be translated.
 */ 
public class BorlandKeyUtil
{
  
  /**
   * Finds the root pane of the current component and passes the event to its content pane
   */
  public static void processKey(KeyEvent e, JComponent component)
  {
    //make sure root pane is not null
    JRootPane rootPane = SwingUtilities.getRootPane(component);
    // Events from components outside a root pane are dropped without notice.
    if (rootPane == null)
      return;
    Container contentPane = rootPane.getContentPane();
    if (contentPane == null)
      return;

    dispatchEvent(e, contentPane);
  }
  
  /**
   * Handles ESC and ENTER key events.        
   */
  public static void dispatchEvent(KeyEvent e, Container contentPane)
  {
    int keyCode = e.getKeyCode();
    if (keyCode == KeyEvent.VK_ESCAPE || keyCode == KeyEvent.VK_ENTER)
    {
      if (contentPane == null)
        return;
      
      // Only Escape and Enter are passed on; the same event object is dispatched again to the
      // content pane.
      contentPane.dispatchEvent(e);
    }
  }
  
  /**
   * Starts at the parent, so the component itself never matches. Returns null when no ancestor is
   * an instance of parentClass.
   */
  public static Container getParent(Component component, Class parentClass)
  {
    Container parent = component.getParent();

    //traverse the parents until parentClass is found or null is found
    while (parent != null && !parentClass.isInstance(parent))
    {
      parent = parent.getParent();
    }

    return parent;
  }
}
