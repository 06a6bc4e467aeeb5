/*
 * Exposes six views of its layout, two of them RecyclerViews, as public final fields that the
 * subclass assigns once through the protected constructor.
 */
package com.dorvevo.module_videoedit_tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for videoedit_tools_activity_hp_video_pl_ya_suo. Each field is a view from that layout, and none is ever null.
 */
public abstract class VideoeditToolsActivityHpVideoPlYaSuoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView hpVideoRv;

  @NonNull
  public final RecyclerView hpVideoYaSuoRv;

  @NonNull
  public final TextView hpVideoSelectBt;

  @NonNull
  public final TextView hpVideoExportBt;

  @NonNull
  public final TextView hpVideoExportHint;

  /**
   * The two RecyclerView parameters share a type, so swapping hpVideoRv and hpVideoYaSuoRv here or
   * in the subclass would still compile yet wire each list to the other view; the order must match
   * bindings slots 2 and 3.
   */
  protected VideoeditToolsActivityHpVideoPlYaSuoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView hpVideoRv, RecyclerView hpVideoYaSuoRv, TextView hpVideoSelectBt, TextView hpVideoExportBt, TextView hpVideoExportHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.hpVideoRv = hpVideoRv;
    this.hpVideoYaSuoRv = hpVideoYaSuoRv;
    this.hpVideoSelectBt = hpVideoSelectBt;
    this.hpVideoExportBt = hpVideoExportBt;
    this.hpVideoExportHint = hpVideoExportHint;
  }
}
