/*
 * Exposes the film detail layout's views as typed fields: two banner FrameLayouts, the poster
 * ImageView, three TextViews and three RecyclerViews. inflate builds the layout without a parent,
 * and bind wraps a view already inflated from it. Both use the default component, and bind goes
 * through the module's mapper, which rejects a root whose tag is not this layout's.
 */
package com.example.module_hp_ying_shi_jie_shuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_hp_ying_shi_jie_shuo.R;

/**
 * Typed view holder for activity_hp_ys_js_info (the film detail screen).
 */
public abstract class ActivityHpYsJsInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout bannerContainer2;

  @NonNull
  public final TextView hpYsJsInfoDy;

  @NonNull
  public final ImageView hpYsJsInfoImg;

  @NonNull
  public final TextView hpYsJsInfoJj;

  @NonNull
  public final RecyclerView hpYsJsInfoRv1;

  @NonNull
  public final RecyclerView hpYsJsInfoRv2;

  @NonNull
  public final RecyclerView hpYsJsInfoRv3;

  @NonNull
  public final TextView hpYsJsInfoTitle;

  /**
   * Parameters are in alphabetical order, not slot order: the implementation passes slot 9 as
   * bannerContainer2 and slot 3 as hpYsJsInfoTitle.
   */
  protected ActivityHpYsJsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, FrameLayout bannerContainer2, TextView hpYsJsInfoDy,
      ImageView hpYsJsInfoImg, TextView hpYsJsInfoJj, RecyclerView hpYsJsInfoRv1,
      RecyclerView hpYsJsInfoRv2, RecyclerView hpYsJsInfoRv3, TextView hpYsJsInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.bannerContainer2 = bannerContainer2;
    this.hpYsJsInfoDy = hpYsJsInfoDy;
    this.hpYsJsInfoImg = hpYsJsInfoImg;
    this.hpYsJsInfoJj = hpYsJsInfoJj;
    this.hpYsJsInfoRv1 = hpYsJsInfoRv1;
    this.hpYsJsInfoRv2 = hpYsJsInfoRv2;
    this.hpYsJsInfoRv3 = hpYsJsInfoRv3;
    this.hpYsJsInfoTitle = hpYsJsInfoTitle;
  }

  @NonNull
  public static ActivityHpYsJsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and attachToParent is false, so the caller must attach the returned root
    // itself, for example through setContentView.
    return ViewDataBinding.<ActivityHpYsJsInfoBinding>inflateInternal(inflater, R.layout.activity_hp_ys_js_info, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHpYsJsInfoBinding bind(@NonNull View view) {
    return (ActivityHpYsJsInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_hp_ys_js_info);
  }
}
