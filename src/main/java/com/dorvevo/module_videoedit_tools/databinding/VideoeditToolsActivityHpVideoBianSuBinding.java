/*
 * Declares six views of its layout as public final fields that the subclass fills once through the
 * protected constructor; the class has no binding logic of its own.
 */
package com.dorvevo.module_videoedit_tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import xyz.doikki.videoplayer.player.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for videoedit_tools_activity_hp_video_bian_su. Each field is a view from that layout, and none is ever null.
 */
public abstract class VideoeditToolsActivityHpVideoBianSuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VideoView player;

  @NonNull
  public final RecyclerView hpVideoYaSuoRv;

  @NonNull
  public final TextView hpVideoSelectBt;

  @NonNull
  public final TextView hpVideoExportBt;

  @NonNull
  public final TextView hpVideoExportHint;

  /**
   * The subclass passes 0 for _localFieldCount, since it observes nothing, and passes the views
   * from its bindings slots 1 to 6 in this order; the three TextView parameters share a type, so
   * reordering them would still compile yet store each view in another field.
   */
  protected VideoeditToolsActivityHpVideoBianSuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, VideoView player, RecyclerView hpVideoYaSuoRv, TextView hpVideoSelectBt, TextView hpVideoExportBt, TextView hpVideoExportHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.player = player;
    this.hpVideoYaSuoRv = hpVideoYaSuoRv;
    this.hpVideoSelectBt = hpVideoSelectBt;
    this.hpVideoExportBt = hpVideoExportBt;
    this.hpVideoExportHint = hpVideoExportHint;
  }
}
