/*
 * Declares one integer constant, _all, equal to zero; DataBinderMapperImpl maps id 0 back to the
 * name "_all".
 */
package com.syvedex.shop;

public class BR {
  public static final int _all = 0;
}
