/*
 * Gives typed access to the three views of fragment_jieshuotwo_layout, an ImageView and two
 * RecyclerViews. The binding is created by inflating that layout or by binding a root already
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
 * Typed view holder for fragment_jieshuotwo_layout; each field is a view of that layout.
 */
public abstract class FragmentJieshuotwoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivJieshuotwoAlls;

  @NonNull
  public final RecyclerView rlcvJieshuotwocontents;

  @NonNull
  public final RecyclerView rlcvJieshuotwotype;

  /**
   * Fields follow name order, which differs from the subclass's slot order: rlcvJieshuotwotype is
   * slot 1 there but the last argument here.
   */
  protected FragmentJieshuotwoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivJieshuotwoAlls, RecyclerView rlcvJieshuotwocontents, RecyclerView rlcvJieshuotwotype) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivJieshuotwoAlls = ivJieshuotwoAlls;
    this.rlcvJieshuotwocontents = rlcvJieshuotwocontents;
    this.rlcvJieshuotwotype = rlcvJieshuotwotype;
  }

  @NonNull
  public static FragmentJieshuotwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; root and attachToRoot behave as for
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentJieshuotwoLayoutBinding>inflateInternal(inflater, R.layout.fragment_jieshuotwo_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentJieshuotwoLayoutBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_jieshuotwo_layout.
    return (FragmentJieshuotwoLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_jieshuotwo_layout);
  }
}
