package com.borland.plaf.borland;

import java.awt.Cursor;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * Provides works around and customizations to HTMLEditorKit.
 */
public class BorlandHTMLEditorKit extends HTMLEditorKit
{

  public BorlandHTMLEditorKit()
  {
    super();
    //set link cursor
    setLinkCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    //set default cursor
    setDefaultCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Create an uninitialized text storage model
   * that is appropriate for this type of editor.
   *
   * @return the model
   */
  public Document createDefaultDocument()
  {
    AbstractDocument doc = (AbstractDocument) super.createDefaultDocument();
    // A negative priority makes the document load synchronously.
    doc.setAsynchronousLoadPriority( -1 );
    return doc;
  }

  /**
   * Fetches the set of styles used to render the various HTML elements.
   */
  public StyleSheet getStyleSheet()
  {

    //return a custom css that is built using our default font and size
    try
    {
      // The stylesheet is rebuilt on every call from the current fonts; nothing is cached.
      String controlFont = BorlandLookAndFeel.getControlTextFont().getFamily();
      String controlSize = String.valueOf( BorlandLookAndFeel.getControlTextFont().getSize() );
      
      // Use the editor font for the content if one is set.
      Font htmlContentFont = UIManager.getFont("lioEditor.font");
      if (htmlContentFont == null)
        // If we don't find the font family we use the default control font.
        htmlContentFont = BorlandLookAndFeel.getControlTextFont();
      String contentFont = htmlContentFont.getFamily();
      
      // If the resource is missing, the exception is caught below and the default stylesheet is
      // returned.
      InputStream is = getClass().getClassLoader().getResource("resources/styles.css").openStream();
      
      // Decoded with the platform default charset; newlines are dropped when the lines are joined.
      BufferedReader styleResource = new BufferedReader(new InputStreamReader(is));
      StringBuffer styles = new StringBuffer(1000);
      String line = styleResource.readLine();
      while (line != null)
      {
        styles.append( line );
        line = styleResource.readLine();
      }
      styleResource.close();
      is.close();
      
      String styleString = styles.toString();

      //there are 3 tokens to replace:
      //{0 -- use default font as replacement
      //{1 -- use default size as replacement
      //{2 -- use content font as replacement
      styleString = replaceTokens(styleString, "{0", controlFont);
      // A null result means a token was absent or malformed. Any null falls back to the default
      // stylesheet, so styles.css must contain all three tokens.
      if (styleString != null)
        styleString = replaceTokens(styleString, "{1", controlSize);
      else  //avoid additional processing
        return super.getStyleSheet(); 

      if (styleString == null)
        return super.getStyleSheet();

      styleString = replaceTokens(styleString, "{2", contentFont);
      if (styleString != null)
      {
        StyleSheet s = new StyleSheet();
        s.addRule(styleString);
        return s;
      }
      else
        return super.getStyleSheet();

    }
    catch (Throwable t)
    {
    }
    // Reached after any failure, including an I/O error or a missing resource.
    return super.getStyleSheet();
  }

  /**
   * Replaces every prefix occurrence: "{1}" becomes the value, and "{1+2}" with value "12" becomes
   * "14". Returns null if the prefix never occurs, or if a "+" form lacks "}" or has a non-numeric
   * part.
   */
  private String replaceTokens( String styleString, String tokenPrefix, String token )
  {
    int pos = styleString.indexOf( tokenPrefix );
    Vector v = new Vector();
    // The extra 100 characters are only a capacity hint.
    StringBuffer b = new StringBuffer( styleString.length() + 100 );

    while (pos != -1)
    {
      v.add( styleString.substring( 0, pos ) );
      styleString = styleString.substring( pos + tokenPrefix.length() );

      pos = styleString.indexOf( tokenPrefix );
    }

    if (v.size() == 0)  //no occurrences replaced
      return null;

    v.add( styleString );

    //now build up the new string
    b.append((String) v.get( 0 ));

    for (int i = 1; i < v.size(); i++)
    {
      String str = (String) v.get( i );

      if (str.startsWith( "+" ))
      {
        //apply offset
        try {
          int size = Integer.parseInt(token);
          int curlyPos = str.indexOf("}");
          if (curlyPos != -1)
          {
            int offset = Integer.parseInt(str.substring(1, curlyPos));
            b.append( size + offset );
            b.append( str.substring( curlyPos + 1 ) );
          }
          else
          {
            return null;
          }
        } catch (NumberFormatException nfe) {
          return null;
        }
      }
      else
      {
        // Assumes the character right after the prefix is the closing brace and drops it, whatever
        // it is.
        str = str.substring( 1 );  //remove closing curly brace

        b.append( token );  //insert the replacement value
        b.append( str );
      }
    }

    return b.toString();
  }    
  
}
