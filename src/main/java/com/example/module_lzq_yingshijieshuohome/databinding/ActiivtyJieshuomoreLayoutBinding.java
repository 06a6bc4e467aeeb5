package com.example.module_lzq_yingshijieshuohome.databinding;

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

import com.example.module_lzq_yingshijieshuohome.R;

/**
 * Data binding for actiivty_jieshuomore_layout. It exposes the three views that have ids and
 * declares no variables.
 */
public abstract class ActiivtyJieshuomoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flJieshuomore;

  @NonNull
  public final ImageView ivJieshuomoreback;

  @NonNull
  public final TextView tvJieshuoname;

  /**
   * Subclasses pass the views in this parameter order: frame, back image, title. Swapping them
   * would assign the wrong view to a field.
   */
  protected ActiivtyJieshuomoreLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flJieshuomore, ImageView ivJieshuomoreback,
      TextView tvJieshuoname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flJieshuomore = flJieshuomore;
    this.ivJieshuomoreback = ivJieshuomoreback;
    this.tvJieshuoname = tvJieshuoname;
  }

  /**
   * Every inflate overload ends in inflateInternal. The ones without a component use
   * DataBindingUtil's default component.
   */
  @NonNull
  public static ActiivtyJieshuomoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.actiivty_jieshuomore_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActiivtyJieshuomoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActiivtyJieshuomoreLayoutBinding>inflateInternal(inflater, R.layout.actiivty_jieshuomore_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add the root view itself.
   */
  @NonNull
  public static ActiivtyJieshuomoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.actiivty_jieshuomore_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActiivtyJieshuomoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActiivtyJieshuomoreLayoutBinding>inflateInternal(inflater, R.layout.actiivty_jieshuomore_layout, null, false, component);
  }

  /**
   * The view must come from actiivty_jieshuomore_layout, because bind is keyed to that layout id.
   */
  public static ActiivtyJieshuomoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActiivtyJieshuomoreLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActiivtyJieshuomoreLayoutBinding)bind(component, view, R.layout.actiivty_jieshuomore_layout);
  }
}
