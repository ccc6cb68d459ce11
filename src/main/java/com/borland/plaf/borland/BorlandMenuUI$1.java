/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.borland.plaf.borland;

class BorlandMenuUI$1 {}
