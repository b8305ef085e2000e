/*
 * Declares a single constant, _all, set to zero.
 */
package com.tordarex.watch.aqgs2;

public class BR {
  public static final int _all = 0;
}
