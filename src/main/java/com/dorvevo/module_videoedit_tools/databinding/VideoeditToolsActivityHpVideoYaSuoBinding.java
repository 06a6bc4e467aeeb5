/*
 * Exposes seven views of its layout, including a VideoView and a RecyclerView, as public final
 * fields set once through the protected constructor.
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
 * Typed view holder for videoedit_tools_activity_hp_video_ya_suo. Each field is a view from that layout, and none is ever null.
 */
public abstract class VideoeditToolsActivityHpVideoYaSuoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VideoView player;

  @NonNull
  public final RecyclerView hpVideoYaSuoRv;

  @NonNull
  public final TextView hpVideoYaSuoSize;

  @NonNull
  public final TextView hpVideoSelectBt;

  @NonNull
  public final TextView hpVideoExportBt;

  @NonNull
  public final TextView hpVideoExportHint;

  /**
   * Arguments follow the subclass's bindings slots 1 to 7, with 0 for _localFieldCount; the four
   * TextView parameters share one type, so a reordering on either side would compile but leave
   * each field holding another view.
   */
  protected VideoeditToolsActivityHpVideoYaSuoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, VideoView player, RecyclerView hpVideoYaSuoRv, TextView hpVideoYaSuoSize, TextView hpVideoSelectBt, TextView hpVideoExportBt, TextView hpVideoExportHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.player = player;
    this.hpVideoYaSuoRv = hpVideoYaSuoRv;
    this.hpVideoYaSuoSize = hpVideoYaSuoSize;
    this.hpVideoSelectBt = hpVideoSelectBt;
    this.hpVideoExportBt = hpVideoExportBt;
    this.hpVideoExportHint = hpVideoExportHint;
  }
}
