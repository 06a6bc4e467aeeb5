/*
 * Declares the one view with an id in the fragment_wphome layout, a ComposeView, which hosts
 * Compose content inside this View layout. inflate and bind go through the default data binding
 * component with that layout id, which yields the subclass that fills the field.
 */
package com.example.module_lzq_yingshijieshuohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_yingshijieshuohome.R;

/**
 * Data binding for fragment_wphome: its views with ids; it declares no variables.
 */
public abstract class FragmentWphomeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeview;

  protected FragmentWphomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeview = composeview;
  }

  @NonNull
  public static FragmentWphomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the tree to root only when attachToRoot is true; the binding returned is the subclass
    // for this layout.
    return ViewDataBinding.<FragmentWphomeBinding>inflateInternal(inflater, R.layout.fragment_wphome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWphomeBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_wphome.
    return (FragmentWphomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_wphome);
  }
}
