/*
 * Keeps an ImageView, an EditText and a TextView from its layout as public final fields, assigned
 * once through the protected constructor.
 */
package com.dorvevo.module_videoedit_tools.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for videoedit_tools_activity_hp_video_network. Each field is a view from that layout, and none is ever null.
 */
public abstract class VideoeditToolsActivityHpVideoNetworkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText hpVideoNetworkEt;

  @NonNull
  public final TextView hpVideoNetworkTv;

  /**
   * The subclass supplies these views from its bindings slots 1 to 3 in this order and passes 0
   * for _localFieldCount, as no object is observed.
   */
  protected VideoeditToolsActivityHpVideoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, EditText hpVideoNetworkEt, TextView hpVideoNetworkTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.hpVideoNetworkEt = hpVideoNetworkEt;
    this.hpVideoNetworkTv = hpVideoNetworkTv;
  }
}
