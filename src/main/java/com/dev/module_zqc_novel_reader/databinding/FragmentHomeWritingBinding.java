/*
 * Holds the banner container and the writing ComposeView of fragment_home_writing as typed fields.
 * They are obtained either by inflate, which creates the views from the layout, or by bind, which
 * wraps views that exist already. Both hand the layout id and the default DataBindingComponent to
 * the data binding runtime, so the module's mapper selects the concrete class.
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
 * Typed view holder for fragment_home_writing: the banner container and the ComposeView the page is drawn in.
 */
public abstract class FragmentHomeWritingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ComposeView writingHomeComposeView;

  protected FragmentHomeWritingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ComposeView writingHomeComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.writingHomeComposeView = writingHomeComposeView;
  }

  @NonNull
  public static FragmentHomeWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeWritingBinding>inflateInternal(inflater, R.layout.fragment_home_writing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A view whose tag is missing or names another layout makes the mapper throw instead of
   * returning a binding.
   */
  public static FragmentHomeWritingBinding bind(@NonNull View view) {
    return (FragmentHomeWritingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_writing);
  }
}
