/*
 * Declares an empty public class with no fields or methods.
 */
package com.borland.plaf.borland;

public class BorlandShadowSupport
{
}
