/*
 * Holds the binding variable IDs: 0 for all variables, 1 for viewModel.
 */
package com.torvato.module_fw_bi_zhi;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
