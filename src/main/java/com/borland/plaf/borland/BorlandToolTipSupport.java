/*
 * Gives registered buttons and text fields a tooltip holding their full text only when the text
 * doesn't fit, and clears it otherwise. Three listener instances with no state of their own are
 * shared by all components. The component listener recomputes on show and resize, the document
 * listener recomputes on text edits, and the property listener moves the document listener to a
 * replacement document. The document listener finds its text field through the DOCUMENT_OWNER_KEY
 * property on the document, so each register call needs a matching unregister call to remove the
 * listeners and that property.
 */
package com.borland.plaf.borland;

import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Looks at the width of the text of JComponents that support it
 * and sets the components tooltip to the text so that the full
 * text can be read.
 */
public class BorlandToolTipSupport
{
    /**
     * The listener works only from the event source, so one instance serves all components.
     */
    private static ComponentListener resizeListener = new ComponentResizeListener();
    private static PropertyChangeListener documentPropertyListener = new DocumentChangedPropertyChangeListener();
    private static DocumentListener documentListener = new UpdateDocumentListener();
    /**
     * Key into a document's own properties that points back to the text field owning it.
     */
    private static final String DOCUMENT_OWNER_KEY = "BorlandToolTipSupport.DocumentOwner";

    public static void registerButton(AbstractButton button)
    {
        // Buttons aren't registered with ToolTipManager here; setToolTipText with non-null text
        // does that when a tooltip is first needed.
        button.addComponentListener(resizeListener);
    }

    public static void unregisterButton(AbstractButton button)
    {
        button.removeComponentListener(resizeListener);
    }

    public static void registerTextField(JTextField textField)
    {
        ToolTipManager.sharedInstance().registerComponent(textField);
        textField.addComponentListener(resizeListener);
        // The current document gets the listener now; the property listener moves it to each
        // document that replaces it.
        textField.getDocument().addDocumentListener(documentListener);
        // Only one owner is stored per document, so a document shared by two fields updates only
        // the last registered one.
        textField.getDocument().putProperty(DOCUMENT_OWNER_KEY, textField);
        textField.addPropertyChangeListener(documentPropertyListener);
    }

    public static void unregisterTextField(JTextField textField)
    {
        ToolTipManager.sharedInstance().unregisterComponent(textField);
        textField.removeComponentListener(resizeListener);
        textField.removePropertyChangeListener(documentPropertyListener);
        textField.getDocument().removeDocumentListener(documentListener);
        // The owner is cleared so that later edits through this document no longer reach the
        // field.
        textField.getDocument().putProperty(DOCUMENT_OWNER_KEY, null);
    }

    protected static void updateButtonToolTip(AbstractButton button)
    {
        // A null border counts as zero insets.
        Border border = button.getBorder();
        Insets insets = null;
        if (border == null)
        {
            insets = new Insets(0, 0, 0, 0);
        }
        else
        {
            insets = border.getBorderInsets(button);
        }
        int pixelsUsed = 0;
        if (insets != null)
        {
            pixelsUsed += (insets.left + insets.right);
        }

        Icon icon = button.getIcon();
        if (icon != null)
        {
            // Example: insets 2+2, a 16-pixel icon and a 100-pixel button leave 80 pixels, so
            // 85-pixel text gets a tooltip and 80-pixel text clears it. The icon-to-text gap isn't
            // counted.
            pixelsUsed += icon.getIconWidth();
        }

        int buttonWidth = button.getWidth();
        String text = null;
        FontMetrics fontMetrics = button.getFontMetrics(button.getFont());
        // -1 is a sentinel: if stringWidth throws, for example on null text, the method returns
        // and leaves the current tooltip unchanged.
        int textWidth = -1;
        try
        {
            textWidth = fontMetrics.stringWidth(button.getText());
        }
        catch (Exception e)
        {
        }
        if (textWidth == -1)
            return;

        if (textWidth > buttonWidth - pixelsUsed)
        {
            text = button.getText();
        }

        // Null text clears any tooltip set by an earlier call.
        button.setToolTipText(text);
    }

    protected static void updateTextFieldToolTip(JTextField textField)
    {
        if ((textField.getFont() == null) || (textField.getText() == null))
        {
            return;
        }
        String text = null;
        // Compares against the whole field width with no insets, so in a 120-pixel field text 121
        // pixels wide gets a tooltip and 120 does not.
        if (textField.getFontMetrics(textField.getFont()).stringWidth(textField.getText()) >
                (int)textField.getSize().getWidth())
        {
            text = textField.getText();
        }

        textField.setToolTipText(text);
    }

    protected static class UpdateDocumentListener
            implements DocumentListener
    {
        public void changedUpdate(DocumentEvent event)
        {
            updateToolTip(event);
        }

        public void removeUpdate(DocumentEvent event)
        {
            updateToolTip(event);
        }

        public void insertUpdate(DocumentEvent event)
        {
            updateToolTip(event);
        }

        private void updateToolTip(DocumentEvent event)
        {
            // Documents whose owner was cleared by unregistering are ignored.
            Object owner = event.getDocument().getProperty(DOCUMENT_OWNER_KEY);
            if (owner == null)
                return;

            if (owner instanceof JTextField)
            {
                BorlandToolTipSupport.updateTextFieldToolTip((JTextField)owner);
            }
        }

    }

    protected static class DocumentChangedPropertyChangeListener
            implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent event)
        {
            // Other property changes are ignored.
            if (!event.getPropertyName().equals("document"))
                return;

            // The listener is moved only when both the old and new values are documents; if either
            // is null, neither document is changed.
            if ((event.getNewValue() instanceof Document) && (event.getOldValue() instanceof Document))
            {
                Document newDocument = (Document)event.getNewValue();
                Document oldDocument = (Document)event.getOldValue();
                oldDocument.removeDocumentListener(documentListener);
                oldDocument.putProperty(DOCUMENT_OWNER_KEY, null);
                newDocument.addDocumentListener(documentListener);
                // The event source is the text field that fired the change, so it becomes the new
                // owner.
                newDocument.putProperty(DOCUMENT_OWNER_KEY, event.getSource());
            }
        }
    }

    protected static class ComponentResizeListener
            implements ComponentListener
    {
        public void componentHidden(ComponentEvent event)
        {
        }

        public void componentMoved(ComponentEvent event)
        {
        }

        /**
         * Only showing and resizing can change the space available, so moving and hiding are
         * ignored.
         */
        public void componentShown(ComponentEvent event)
        {
            updateToolTip(event);
        }

        public void componentResized(ComponentEvent event)
        {
            updateToolTip(event);
        }

        private void updateToolTip(ComponentEvent event)
        {
            if (event.getSource() instanceof AbstractButton)
            {
                BorlandToolTipSupport.updateButtonToolTip((AbstractButton)event.getSource());
            }
            else if (event.getSource() instanceof JTextField)
            {
                BorlandToolTipSupport.updateTextFieldToolTip((JTextField)event.getSource());
            }
        }

    }
}
