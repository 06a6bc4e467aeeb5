package com.example.module_lzq_yingshijieshuohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_yingshijieshuohome.R;

/**
 * Data binding for fragment_jieshuomore. rvList3 is its only view with an id, and it declares no
 * variables.
 */
public abstract class FragmentJieshuomoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList3;

  /**
   * Subclasses pass the RecyclerView found in the bindings array as rvList3.
   */
  protected FragmentJieshuomoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList3 = rvList3;
  }

  /**
   * All inflate overloads reach inflateInternal. Those without a component use DataBindingUtil's
   * default component.
   */
  @NonNull
  public static FragmentJieshuomoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_jieshuomore, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentJieshuomoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJieshuomoreBinding>inflateInternal(inflater, R.layout.fragment_jieshuomore, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add the root view.
   */
  @NonNull
  public static FragmentJieshuomoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_jieshuomore, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentJieshuomoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJieshuomoreBinding>inflateInternal(inflater, R.layout.fragment_jieshuomore, null, false, component);
  }

  /**
   * The view must come from fragment_jieshuomore, because bind is keyed to that layout id.
   */
  public static FragmentJieshuomoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentJieshuomoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJieshuomoreBinding)bind(component, view, R.layout.fragment_jieshuomore);
  }
}
