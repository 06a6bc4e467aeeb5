package com.dorvevo.module_videoedit_tools.databinding;

import android.view.View;
import android.widget.ImageView;
import xyz.doikki.videoplayer.player.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for videoedit_tools_my_activity_hp_video_play. Each field is a view from that layout, and none is ever null.
 */
public abstract class VideoeditToolsMyActivityHpVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VideoView player;

  protected VideoeditToolsMyActivityHpVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, VideoView player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.player = player;
  }
}
