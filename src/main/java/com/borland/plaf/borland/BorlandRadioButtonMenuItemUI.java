/*
 * Radio button menu item delegate built on BorlandMenuItemUI that reads its defaults under the
 * RadioButtonMenuItem prefix and handles mouse events itself.
 */
package com.borland.plaf.borland;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.plaf.ComponentUI;

// RadioButtonMenuItem implementation
public class BorlandRadioButtonMenuItemUI extends BorlandMenuItemUI
{
  public BorlandRadioButtonMenuItemUI()
  {
  }

  public static ComponentUI createUI(JComponent x)
  {
    return new BorlandRadioButtonMenuItemUI();
  }

  protected String getPropertyPrefix()
  {
    return "RadioButtonMenuItem";
  }

  public void processMouseEvent(JMenuItem item,
      MouseEvent e,
      MenuElement path[],
      MenuSelectionManager manager)
  {
    // A release inside the item's bounds clears the whole menu selection and clicks the item, and
    // any other event inside selects the given path. Outside the bounds, an armed item is dropped
    // by keeping all but the last path element, so a path of three elements becomes its first two.
    Point p = e.getPoint();
    if(p.x >= 0 && p.x < item.getWidth() &&
         p.y >= 0 && p.y < item.getHeight()){
      if(e.getID() == MouseEvent.MOUSE_RELEASED){
        manager.clearSelectedPath();
        item.doClick(0);
        //Disarm the item after the click.
        item.setArmed(false);
      }else manager.setSelectedPath(path);
    }else{
      if(item.getModel().isArmed()){
        MenuElement newPath[] = new MenuElement[path.length-1];
        int i, c;
        for(i=0,c=path.length-1;i<c;i++)
        newPath[i] = path[i];
        manager.setSelectedPath(newPath);
      }
    }
  }
}
