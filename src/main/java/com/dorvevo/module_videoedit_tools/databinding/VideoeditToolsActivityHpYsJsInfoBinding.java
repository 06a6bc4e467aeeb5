package com.dorvevo.module_videoedit_tools.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for videoedit_tools_activity_hp_ys_js_info. Each field is a view from that layout, and none is ever null.
 */
public abstract class VideoeditToolsActivityHpYsJsInfoBinding extends ViewDataBinding {
  protected VideoeditToolsActivityHpYsJsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
