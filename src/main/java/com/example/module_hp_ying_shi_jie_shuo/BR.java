/*
 * Holds a single public int constant, _all, fixed at 0.
 */
package com.example.module_hp_ying_shi_jie_shuo;

public class BR {
  public static final int _all = 0;
}
