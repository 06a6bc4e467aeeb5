/*
 * Declares the views with ids in photoplay_activity_layout: a RelativeLayout rlPhotoplayBack, a
 * ProgressBar, a RecyclerView and a FrameLayout named bannerContainer. inflate and bind go through
 * the default data binding component with that layout id, so the concrete subclass for the layout
 * fills these fields.
 */
package com.example.module_lzq_yingshijieshuohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_yingshijieshuohome.R;

/**
 * Data binding for photoplay_activity_layout: its views with ids; it declares no variables.
 */
public abstract class PhotoplayActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ProgressBar pbPhotoplay;

  @NonNull
  public final RelativeLayout rlPhotoplayBack;

  @NonNull
  public final RecyclerView rlcvPhotoplay;

  /**
   * Parameters are in alphabetical field order; the subclass matches each one to its slot in the
   * mapped array.
   */
  protected PhotoplayActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, ProgressBar pbPhotoplay,
      RelativeLayout rlPhotoplayBack, RecyclerView rlcvPhotoplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.pbPhotoplay = pbPhotoplay;
    this.rlPhotoplayBack = rlPhotoplayBack;
    this.rlcvPhotoplay = rlcvPhotoplay;
  }

  @NonNull
  public static PhotoplayActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<PhotoplayActivityLayoutBinding>inflateInternal(inflater, R.layout.photoplay_activity_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PhotoplayActivityLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the result is cast to this type.
    return (PhotoplayActivityLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.photoplay_activity_layout);
  }
}
