/*
 * Declares the views of the fragment_myhome layout that carry ids: a banner, three tab images and
 * three sections, each a LinearLayout with a RecyclerView. Both inflate and bind go through the
 * default data binding component with that layout id. That yields the concrete subclass, which
 * fills these fields through the protected constructor.
 */
package com.example.module_lzq_yingshijieshuohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_yingshijieshuohome.R;

import com.stx.xhb.androidx.XBanner;

/**
 * Data binding for fragment_myhome: its views with ids; it declares no variables.
 */
public abstract class FragmentMyhomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final LinearLayout llMyhome1;

  @NonNull
  public final LinearLayout llMyhome2;

  @NonNull
  public final LinearLayout llMyhome3;

  @NonNull
  public final RecyclerView rvList1;

  @NonNull
  public final RecyclerView rvList2;

  @NonNull
  public final RecyclerView rvList3;

  @NonNull
  public final XBanner xbanner;

  /**
   * Views arrive in alphabetical field order, not layout order; the subclass picks the right array
   * slot for each.
   */
  protected FragmentMyhomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTab1, ImageView ivTab2, ImageView ivTab3, LinearLayout llMyhome1,
      LinearLayout llMyhome2, LinearLayout llMyhome3, RecyclerView rvList1, RecyclerView rvList2,
      RecyclerView rvList3, XBanner xbanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.llMyhome1 = llMyhome1;
    this.llMyhome2 = llMyhome2;
    this.llMyhome3 = llMyhome3;
    this.rvList1 = rvList1;
    this.rvList2 = rvList2;
    this.rvList3 = rvList3;
    this.xbanner = xbanner;
  }

  @NonNull
  public static FragmentMyhomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The tree is added to root only when attachToRoot is true; when root is given it still
    // supplies the layout parameters.
    return ViewDataBinding.<FragmentMyhomeBinding>inflateInternal(inflater, R.layout.fragment_myhome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyhomeBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_myhome; the result is cast to this type.
    return (FragmentMyhomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_myhome);
  }
}
