/*
 * Declares the views with ids in videoplay_activity_layout: a VideoView named player from the
 * doikki video player library, a RelativeLayout rlVideoplayBack and a TextView tvVideoname.
 * inflate and bind use the default data binding component and that layout id, so the subclass for
 * this layout fills the fields.
 */
package com.example.module_lzq_yingshijieshuohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_yingshijieshuohome.R;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Data binding for videoplay_activity_layout: its views with ids; it declares no variables.
 */
public abstract class VideoplayActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VideoView player;

  @NonNull
  public final RelativeLayout rlVideoplayBack;

  @NonNull
  public final TextView tvVideoname;

  /**
   * The three views come in alphabetical field order; the subclass maps each one from its own
   * slot.
   */
  protected VideoplayActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VideoView player, RelativeLayout rlVideoplayBack,
      TextView tvVideoname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
    this.rlVideoplayBack = rlVideoplayBack;
    this.tvVideoname = tvVideoname;
  }

  @NonNull
  public static VideoplayActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<VideoplayActivityLayoutBinding>inflateInternal(inflater, R.layout.videoplay_activity_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoplayActivityLayoutBinding bind(@NonNull View view) {
    return (VideoplayActivityLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.videoplay_activity_layout);
  }
}
