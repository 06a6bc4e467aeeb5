package com.dorvevo.module_videoedit_tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import xyz.doikki.videoplayer.player.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvevo.module_videoedit_tools.R;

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

  @NonNull
  public static VideoeditToolsMyActivityHpVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VideoeditToolsMyActivityHpVideoPlayBinding>inflateInternal(inflater, R.layout.videoedit_tools_my_activity_hp_video_play, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoeditToolsMyActivityHpVideoPlayBinding bind(@NonNull View view) {
    return (VideoeditToolsMyActivityHpVideoPlayBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.videoedit_tools_my_activity_hp_video_play);
  }
}
