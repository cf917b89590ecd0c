/*
 * Holds the single data-binding id constant, _all, equal to 0.
 */
package com.syvedex.base;

public class BR {
  public static final int _all = 0;
}
