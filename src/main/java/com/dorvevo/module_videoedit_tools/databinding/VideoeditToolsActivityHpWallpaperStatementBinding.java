package com.dorvevo.module_videoedit_tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvevo.module_videoedit_tools.R;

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

  @NonNull
  public static VideoeditToolsActivityHpWallpaperStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VideoeditToolsActivityHpWallpaperStatementBinding>inflateInternal(inflater, R.layout.videoedit_tools_activity_hp_wallpaper_statement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoeditToolsActivityHpWallpaperStatementBinding bind(@NonNull View view) {
    return (VideoeditToolsActivityHpWallpaperStatementBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.videoedit_tools_activity_hp_wallpaper_statement);
  }
}
