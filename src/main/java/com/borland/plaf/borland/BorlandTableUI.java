package com.borland.plaf.borland;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * The PLAF UI delegate class for JTables. Key presses made while the table is not
 * in cell editing mode are processed by BorlandKeyUtil.
 */
public class BorlandTableUI extends BasicTableUI
{

    public static ComponentUI createUI(JComponent c)
    {
        return new BorlandTableUI();
    }

    /**
     * Wraps the basic listener. Only keyTyped is forwarded to it; keyPressed and keyReleased never
     * reach it.
     */
    protected KeyListener createKeyListener()
    {
        return new MyKeyAdapter(table, super.createKeyListener());
    }

    public class MyKeyAdapter implements KeyListener
    {
        private KeyListener delegate;
        private JTable table;

        public MyKeyAdapter(JTable table, KeyListener delegate)
        {
            this.table = table;
            this.delegate = delegate;
        }

        /**
         * While a cell editor is active, presses are ignored here and left to the editor.
         * Otherwise every press goes to BorlandKeyUtil.
         */
        public void keyPressed(KeyEvent evt)
        {
            // if the table is not in edit mode, let BorlandKeyUtil process the key
            if (!table.isEditing())
            {
                BorlandKeyUtil.processKey(evt, table);
            }
        }

        public void keyReleased(KeyEvent evt) { }

        public void keyTyped(KeyEvent evt)
        {
            // if a delegate listener is registered, execute its processing
            if (delegate != null)
                delegate.keyTyped(evt);
        }
    }

}
