/*
 * Defines integer ids for binding variables: 0 is _all, 1 is viewModel.
 */
package com.dorvevo.module_videoedit_tools;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
