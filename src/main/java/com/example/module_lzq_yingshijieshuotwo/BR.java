/*
 * Ids of data binding variables, which DataBinderMapperImpl turns back into names.
 */
package com.example.module_lzq_yingshijieshuotwo;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
