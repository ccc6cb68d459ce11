/*
 * Gives each combo box its own delegate, with a key listener on the editor component. Enter
 * commits the popup list's highlighted item and closes the popup; while the popup is hidden, keys
 * are forwarded to the content pane and F4 opens it. The listener is added in
 * installKeyboardActions and removed in uninstallKeyboardActions.
 */
package com.borland.plaf.borland;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalComboBoxUI;

public class BorlandComboBoxUI extends MetalComboBoxUI
{
    private KeyListener keyListener = new PopupKeyListener();

    public static ComponentUI createUI(JComponent c)
    {
        // Every combo box gets this client property before its UI is built.
        c.putClientProperty( "JComboBox.isTableCellEditor", Boolean.TRUE );
        return new BorlandComboBoxUI();
    }

    protected void installKeyboardActions()
    {
      super.installKeyboardActions();
      //install ENTER Key listener
      comboBox.getEditor().getEditorComponent().addKeyListener( keyListener );
    }

    protected void uninstallKeyboardActions()
    {
      super.uninstallKeyboardActions();
      comboBox.getEditor().getEditorComponent().removeKeyListener(keyListener);
    }

    private class PopupKeyListener extends KeyAdapter
    {
      public void keyPressed(KeyEvent e)
      {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && popup.isVisible())
        {
          //make the currently selected item be selected
          comboBox.setSelectedIndex(listBox.getSelectedIndex());
          comboBox.setPopupVisible(false);
          e.consume();
          return;
        }
        if (!popup.isVisible())
        {
          // BorlandKeyUtil forwards only Escape and Enter, so other keys pass through unchanged
          // here.
          BorlandKeyUtil.processKey(e, comboBox);

          if (e.getKeyCode() == KeyEvent.VK_F4)
          {
            comboBox.showPopup();
            return;
          }

        }
      }
    }
}
