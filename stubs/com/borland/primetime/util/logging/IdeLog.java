/*
 * Stand-in for the host IDE's logger, which only the IDE ships: it prints what the IDE would log.
 */
package com.borland.primetime.util.logging;

public class IdeLog
{
  public static void debugStackTrace(Throwable t)
  {
    t.printStackTrace();
  }
}
