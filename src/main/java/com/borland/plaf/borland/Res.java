package com.borland.plaf.borland;

/**
 * The names and the description that the look and feel and its theme show.
 */
public class Res
{
  public static final String _BorlandLookAndFeel = "Borland";
  public static final String _BorlandPlafDescription = "Metal look and feel with the Borland theme";
  public static final String _BorlandTheme = "Borland";
}
