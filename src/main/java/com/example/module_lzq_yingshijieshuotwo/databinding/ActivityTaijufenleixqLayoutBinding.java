/*
 * Gives typed access to the five views of activity_taijufenleixq_layout: two images, two texts and
 * a frame container. The binding is created by inflating that layout or by binding an already
 * inflated root, and the concrete subclass maps the views into the fields.
 */
package com.example.module_lzq_yingshijieshuotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_yingshijieshuotwo.R;

/**
 * Typed view holder for activity_taijufenleixq_layout; each field is a view of that layout.
 */
public abstract class ActivityTaijufenleixqLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout informationFlowContainer;

  @NonNull
  public final ImageView ivTaijufenleiBack;

  @NonNull
  public final ImageView ivTaijufenleiIcon;

  @NonNull
  public final TextView tvTaijufenleiJianjie;

  @NonNull
  public final TextView tvTaijufenleiTitle;

  /**
   * Arguments arrive in field-name order, not layout order; the subclass casts each one from its
   * own slot.
   */
  protected ActivityTaijufenleixqLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout informationFlowContainer, ImageView ivTaijufenleiBack, ImageView ivTaijufenleiIcon, TextView tvTaijufenleiJianjie, TextView tvTaijufenleiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationFlowContainer = informationFlowContainer;
    this.ivTaijufenleiBack = ivTaijufenleiBack;
    this.ivTaijufenleiIcon = ivTaijufenleiIcon;
    this.tvTaijufenleiJianjie = tvTaijufenleiJianjie;
    this.tvTaijufenleiTitle = tvTaijufenleiTitle;
  }

  @NonNull
  public static ActivityTaijufenleixqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; root and attachToRoot behave as for
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityTaijufenleixqLayoutBinding>inflateInternal(inflater, R.layout.activity_taijufenleixq_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTaijufenleixqLayoutBinding bind(@NonNull View view) {
    // The view must be the root inflated from activity_taijufenleixq_layout; the lookup goes
    // through the default component.
    return (ActivityTaijufenleixqLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_taijufenleixq_layout);
  }
}
