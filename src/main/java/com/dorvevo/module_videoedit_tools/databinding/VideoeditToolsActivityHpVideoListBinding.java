/*
 * Exposes three views of its layout as public final fields, set once by the subclass through the
 * protected constructor.
 */
package com.dorvevo.module_videoedit_tools.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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

  /**
   * Views arrive in the subclass's slot order, 1 to 3, and _localFieldCount is 0 because nothing
   * is observed; both sides must keep the same order.
   */
  protected VideoeditToolsActivityHpVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView hpVideoListRv, FrameLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.hpVideoListRv = hpVideoListRv;
    this.bannerContainer = bannerContainer;
  }
}
