/*
 * Exposes the two views of fragment_home_idiom as typed fields and offers two ways to get a
 * binding: inflate builds the views from the layout, and bind wraps views that already exist. Both
 * pass the layout id and the default DataBindingComponent to the data binding runtime, which picks
 * the concrete class through the module's mapper.
 */
package com.dev.module_zqc_novel_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.module_zqc_novel_reader.R;

/**
 * Typed view holder for fragment_home_idiom: the banner container and the ComposeView the page is drawn in.
 */
public abstract class FragmentHomeIdiomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ComposeView idiomHomeComposeView;

  protected FragmentHomeIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ComposeView idiomHomeComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.idiomHomeComposeView = idiomHomeComposeView;
  }

  @NonNull
  public static FragmentHomeIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeIdiomBinding>inflateInternal(inflater, R.layout.fragment_home_idiom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must carry this layout's tag; the mapper throws when the tag is missing or belongs to
   * another layout.
   */
  public static FragmentHomeIdiomBinding bind(@NonNull View view) {
    return (FragmentHomeIdiomBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_idiom);
  }
}
