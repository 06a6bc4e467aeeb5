package com.dorvevo.module_videoedit_tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvevo.module_videoedit_tools.R;

/**
 * Typed view holder for videoedit_tools_activity_hp_ys_js_info. Each field is a view from that layout, and none is ever null.
 */
public abstract class VideoeditToolsActivityHpYsJsInfoBinding extends ViewDataBinding {
  protected VideoeditToolsActivityHpYsJsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VideoeditToolsActivityHpYsJsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VideoeditToolsActivityHpYsJsInfoBinding>inflateInternal(inflater, R.layout.videoedit_tools_activity_hp_ys_js_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoeditToolsActivityHpYsJsInfoBinding bind(@NonNull View view) {
    return (VideoeditToolsActivityHpYsJsInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.videoedit_tools_activity_hp_ys_js_info);
  }
}
