package com.example.module_lzq_yingshijieshuohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_yingshijieshuohome.R;

/**
 * Data binding for fragment_jieshuohome_layout. The layout has no views with ids and no variables,
 * so there are no fields.
 */
public abstract class FragmentJieshuohomeLayoutBinding extends ViewDataBinding {
  /**
   * The local field count passes straight to ViewDataBinding; subclasses pass 0.
   */
  protected FragmentJieshuohomeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * This overload and the no-parent inflate below both use DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentJieshuohomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_jieshuohome_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentJieshuohomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJieshuohomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_jieshuohome_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller adds the root view.
   */
  @NonNull
  public static FragmentJieshuohomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_jieshuohome_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentJieshuohomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJieshuohomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_jieshuohome_layout, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_jieshuohome_layout, since bind is keyed to that
   * layout id.
   */
  public static FragmentJieshuohomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentJieshuohomeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentJieshuohomeLayoutBinding)bind(component, view, R.layout.fragment_jieshuohome_layout);
  }
}
