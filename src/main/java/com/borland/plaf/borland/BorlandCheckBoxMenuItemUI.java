package com.borland.plaf.borland;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.plaf.ComponentUI;

/**
* The Borland look and feel BorlandCheckBoxMenuItemUI delegate.
*
* @see javax.swing.plaf.MenuItemUI
*
*/
public class BorlandCheckBoxMenuItemUI extends BorlandMenuItemUI
{
    public static ComponentUI createUI(JComponent b) {
        return new BorlandCheckBoxMenuItemUI();
    }

    protected String getPropertyPrefix()
    {
        return "CheckBoxMenuItem";
    }


    /**
    * Overriden to clear the SelectedPath if the mouse was released over the checkbox.
    */
    public void processMouseEvent(JMenuItem item, MouseEvent e, MenuElement path[], MenuSelectionManager manager)
    {
      Point p = e.getPoint();

      // The point is in item coordinates. A release inside the item closes the menus and clicks at
      // once, with no pressed delay.
      if( p.x >= 0 && p.x < item.getWidth() && p.y >= 0 && p.y < item.getHeight())
      {
        if(e.getID() == MouseEvent.MOUSE_RELEASED)
        {
          manager.clearSelectedPath();
          item.doClick(0);
        }
        else
        {
          manager.setSelectedPath(path);
        }
      }
      else if(item.getModel().isArmed())
      {
        //force closure of submenus if we are a menu
        MenuElement newPath[] = new MenuElement[path.length-1];
        // Copies the path minus its last element, leaving the parent selected. An empty path gives
        // a negative array size and throws.
        int i,c;
        for(i=0,c=path.length-1;i<c;i++)
          newPath[i] = path[i];

        manager.setSelectedPath(newPath);
      }

    }

}
