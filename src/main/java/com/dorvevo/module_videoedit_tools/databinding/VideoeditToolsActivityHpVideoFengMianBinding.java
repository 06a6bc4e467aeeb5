/*
 * Exposes six views of its layout, among them a Toolbar and a VideoView, as public final fields
 * that the protected constructor assigns once and that never change afterwards.
 */
package com.dorvevo.module_videoedit_tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import xyz.doikki.videoplayer.player.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for videoedit_tools_activity_hp_video_feng_mian. Each field is a view from that layout, and none is ever null.
 */
public abstract class VideoeditToolsActivityHpVideoFengMianBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final VideoView player;

  @NonNull
  public final ImageView hpVideoImg;

  @NonNull
  public final TextView hpVideoSelectBt;

  @NonNull
  public final TextView hpVideoExportBt;

  @NonNull
  public final TextView hpVideoExportHint;

  /**
   * The subclass calls this with 0 observed fields and with the views taken from its bindings
   * slots 1 to 6 in parameter order; any change to this order must be mirrored there, or views of
   * the same type would land in the wrong fields.
   */
  protected VideoeditToolsActivityHpVideoFengMianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar returnTb, VideoView player, ImageView hpVideoImg, TextView hpVideoSelectBt, TextView hpVideoExportBt, TextView hpVideoExportHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.returnTb = returnTb;
    this.player = player;
    this.hpVideoImg = hpVideoImg;
    this.hpVideoSelectBt = hpVideoSelectBt;
    this.hpVideoExportBt = hpVideoExportBt;
    this.hpVideoExportHint = hpVideoExportHint;
  }
}
