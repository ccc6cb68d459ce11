/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.borland.plaf.borland;

class BorlandComboBoxUI$1
{
}
