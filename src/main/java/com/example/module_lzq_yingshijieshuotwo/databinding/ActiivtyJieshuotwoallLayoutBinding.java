/*
 * Gives typed access to the two views of actiivty_jieshuotwoall_layout, an ImageView and a
 * RecyclerView. The binding is created either by inflating the layout or by binding a root already
 * inflated from it, and the concrete subclass fills the fields.
 */
package com.example.module_lzq_yingshijieshuotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_yingshijieshuotwo.R;

/**
 * Typed view holder for actiivty_jieshuotwoall_layout; each field is a view of that layout.
 */
public abstract class ActiivtyJieshuotwoallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeji;

  @NonNull
  public final RecyclerView rlcvHeji;

  protected ActiivtyJieshuotwoallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeji, RecyclerView rlcvHeji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeji = ivHeji;
    this.rlcvHeji = rlcvHeji;
  }

  @NonNull
  public static ActiivtyJieshuotwoallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; root and attachToRoot behave as for
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActiivtyJieshuotwoallLayoutBinding>inflateInternal(inflater, R.layout.actiivty_jieshuotwoall_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up for this layout id through the default component; the view must be the
   * root inflated from actiivty_jieshuotwoall_layout.
   */
  public static ActiivtyJieshuotwoallLayoutBinding bind(@NonNull View view) {
    return (ActiivtyJieshuotwoallLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.actiivty_jieshuotwoall_layout);
  }
}
