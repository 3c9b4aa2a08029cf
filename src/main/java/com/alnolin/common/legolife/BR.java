package com.alnolin.common.legolife;

/**
 * Ids of the data-binding variables that code sets by name through setVariable. The bindings test
 * the same numbers in their setVariable switches (item is 24 there).
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 24;
}
