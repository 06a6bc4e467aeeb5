package com.dorvevo.module_videoedit_tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvevo.module_videoedit_tools.R;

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

  protected VideoeditToolsActivityHpVideoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, EditText hpVideoNetworkEt, TextView hpVideoNetworkTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.hpVideoNetworkEt = hpVideoNetworkEt;
    this.hpVideoNetworkTv = hpVideoNetworkTv;
  }

  @NonNull
  public static VideoeditToolsActivityHpVideoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VideoeditToolsActivityHpVideoNetworkBinding>inflateInternal(inflater, R.layout.videoedit_tools_activity_hp_video_network, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoeditToolsActivityHpVideoNetworkBinding bind(@NonNull View view) {
    return (VideoeditToolsActivityHpVideoNetworkBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.videoedit_tools_activity_hp_video_network);
  }
}
