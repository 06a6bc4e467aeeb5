package com.dorvevo.module_videoedit_tools.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for videoedit_tools_activity_hp_wallpaper_statement. Each field is a view from that layout, and none is ever null.
 */
public abstract class VideoeditToolsActivityHpWallpaperStatementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  protected VideoeditToolsActivityHpWallpaperStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }
}
