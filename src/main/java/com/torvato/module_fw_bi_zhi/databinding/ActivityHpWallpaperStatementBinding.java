package com.torvato.module_fw_bi_zhi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for activity_hp_wallpaper_statement. Each field is a view from that layout, and none is ever null.
 */
public abstract class ActivityHpWallpaperStatementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBizhiback;

  protected ActivityHpWallpaperStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBizhiback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBizhiback = ivBizhiback;
  }
}
