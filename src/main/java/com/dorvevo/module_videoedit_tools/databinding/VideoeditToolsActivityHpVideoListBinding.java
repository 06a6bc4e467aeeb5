package com.dorvevo.module_videoedit_tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvevo.module_videoedit_tools.R;

/**
 * Typed view holder for videoedit_tools_activity_hp_video_list. Each field is a view from that layout, and none is ever null.
 */
public abstract class VideoeditToolsActivityHpVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView hpVideoListRv;

  @NonNull
  public final FrameLayout bannerContainer;

  protected VideoeditToolsActivityHpVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView hpVideoListRv, FrameLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.hpVideoListRv = hpVideoListRv;
    this.bannerContainer = bannerContainer;
  }

  @NonNull
  public static VideoeditToolsActivityHpVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VideoeditToolsActivityHpVideoListBinding>inflateInternal(inflater, R.layout.videoedit_tools_activity_hp_video_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoeditToolsActivityHpVideoListBinding bind(@NonNull View view) {
    return (VideoeditToolsActivityHpVideoListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.videoedit_tools_activity_hp_video_list);
  }
}
