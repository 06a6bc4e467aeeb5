package com.torvato.module_fw_bi_zhi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for fragment_fw_make_bi_zhi. Each field is a view from that layout, and none is ever null.
 */
public abstract class FragmentFwMakeBiZhiBinding extends ViewDataBinding {
  protected FragmentFwMakeBiZhiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
