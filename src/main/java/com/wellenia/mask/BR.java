/*
 * Holds data-binding ids; only _all, with value 0, is declared.
 */
package com.wellenia.mask;

public class BR {
  public static final int _all = 0;

}
