/*
 * Declares one public final field per id'd view of the wallpaper detail layout. The protected
 * constructor sets each field once, from views that the subclass looks up. The root view itself is
 * held only by that subclass.
 */
package com.torvato.module_fw_bi_zhi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for activity_hp_wallpaper_detail. Each field is a view from that layout, and none is ever null.
 */
public abstract class ActivityHpWallpaperDetailBinding extends ViewDataBinding {
  /**
   * Field order matches the slot numbers 1 to 10 that the subclass gives these views' ids.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView returnTb;

  @NonNull
  public final ImageView detailIv;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView setWallpaper;

  @NonNull
  public final TextView setScreen;

  @NonNull
  public final TextView wallpaperXzBt;

  @NonNull
  public final TextView wallpaperSmBt;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView setGifWallpaper;

  /**
   * Parameters are stored by position into the field of the same name, so their order must match
   * the order in which the subclass passes bindings[1] to bindings[10].
   */
  protected ActivityHpWallpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView returnTb, ImageView detailIv, LinearLayout linearLayout2, TextView setWallpaper, TextView setScreen, TextView wallpaperXzBt, TextView wallpaperSmBt, LinearLayout linearLayout3, TextView setGifWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.returnTb = returnTb;
    this.detailIv = detailIv;
    this.linearLayout2 = linearLayout2;
    this.setWallpaper = setWallpaper;
    this.setScreen = setScreen;
    this.wallpaperXzBt = wallpaperXzBt;
    this.wallpaperSmBt = wallpaperSmBt;
    this.linearLayout3 = linearLayout3;
    this.setGifWallpaper = setGifWallpaper;
  }
}
