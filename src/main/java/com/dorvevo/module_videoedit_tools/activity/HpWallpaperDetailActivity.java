/*
 * Shows one wallpaper image named by the "name" intent extra and offers to set it as the home or
 * lock screen wallpaper, download it, or use it as an animated wallpaper. A name containing ".gif"
 * switches imgType to 2, which loads the image from the app's assets and swaps the visible button
 * row; other names are passed to Glide unchanged. Both the home and lock wallpapers are set from a
 * bitmap captured from the displayed ImageView rather than from the source file. The download and
 * animated-wallpaper actions run only inside the AdUtils reward-ad callback, and the animated
 * action stores path under "gifPath" before opening the system live-wallpaper chooser.
 */
package com.dorvevo.module_videoedit_tools.activity;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.lib_base.utils.JtXXPermissions;
import com.torvato.lib_base.utils.MmkvUtils;
import com.dorvevo.module_videoedit_tools.R;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpWallpaperDetailBinding;
import com.torvato.module_fw_bi_zhi.service.GifWallpaperService;
import com.torvato.module_fw_bi_zhi.utils.DonwloadSaveImg;
import com.dorvevo.module_videoedit_tools.utils.QuickUtils;

import java.io.IOException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import me.leefeng.promptlibrary.PromptDialog;

public class HpWallpaperDetailActivity extends BaseMvvmActivity<VideoeditToolsActivityHpWallpaperDetailBinding, BaseViewModel> {

    //存储权限
    private static final int REQUEST_STORAGE = 1;
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PromptDialog baseLoadProgressDialog;
    private Bitmap bitmap;
    private String path = "";
    private int imgType=1;

    @Override
    public int initLayout() {
        return R.layout.videoedit_tools_activity_hp_wallpaper_detail;
    }

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        //检查网络
        if (!QuickUtils.isNetworkConnected(this)) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
        }

        BaseUtils.INSTANCE.setStatusBarLucency(this);
        baseLoadProgressDialog = new PromptDialog(this);
        // If the bundle or the "name" extra is missing, the exception is swallowed, which leaves
        // path empty and imgType at 1.
        try {
            //获取从元素传递过来的信息
            Bundle bundle = this.getIntent().getExtras();
            if (Objects.requireNonNull(bundle.getString("name")).contains(".gif")) {
                path = bundle.getString("name");
                binding.linearLayout2.setVisibility(View.GONE);
                binding.linearLayout3.setVisibility(View.VISIBLE);
                imgType=2;
            } else {
                path = bundle.getString("name");
            }
        } catch (Exception e) {
        }
        binding.returnTb.setOnClickListener(view -> finish());

        //加载对应的图片
        Glide.with(this).load((imgType==1) ? path : "file:///android_asset/" + path).into(binding.detailIv);
        //设置壁纸
        binding.setWallpaper.setOnClickListener(view -> {
            // Posting setHomeWallpaper with no delay lets this click handler return first, so the
            // loading dialog can be drawn before the bitmap capture and the wallpaper call run.
            baseLoadProgressDialog.showLoading("请稍等...");
            //投递到主线程消息队列中执行
            new Handler().postDelayed(this::setHomeWallpaper, 0);
        });
        //设置锁屏壁纸
        binding.setScreen.setOnClickListener(view -> {
            baseLoadProgressDialog.showLoading("请稍等...");
            bitmap = getBitmapFromImgView(binding.detailIv);
            // Unlike the home button, this path runs inline; setBitmap with FLAG_LOCK targets only
            // the lock screen, with no crop hint and with backup allowed.
            try {
                // 设置锁屏壁纸
                WallpaperManager.getInstance(HpWallpaperDetailActivity.this).setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                Toast.makeText(this, "已设置，部分主题不支持更换锁屏壁纸，可能造成设置锁屏失败", Toast.LENGTH_SHORT).show();
                baseLoadProgressDialog.dismiss();
            } catch (IOException e) {
                e.printStackTrace();
                baseLoadProgressDialog.dismiss();
            }
        });
        binding.wallpaperSmBt.setOnClickListener(view -> {
            //跳转到壁纸声明界面
            navigateTo(HpWallpaperStatementActivity.class);
        });
        // The download runs only after the reward-ad callback and then the gallery permission
        // callback, so the three steps are nested in that order.
        binding.wallpaperXzBt.setOnClickListener(view -> {
            //下载壁纸
            AdUtils.INSTANCE.loadCountRewardVideoAd(this, new Function0<Unit>() {
                @Override
                public Unit invoke() {

                    JtXXPermissions.INSTANCE.requestGallery(HpWallpaperDetailActivity.this, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            DonwloadSaveImg.donwloadImg(HpWallpaperDetailActivity.this, path);
                            return null;
                        }
                    });
                    return null;
                }
            });
        });
        binding.setGifWallpaper.setOnClickListener(view -> {
            AdUtils.INSTANCE.loadCountRewardVideoAd(this, new Function0<Unit>() {
                @Override
                public Unit invoke() {

                    // The path is saved under "gifPath" before the chooser opens, and the chooser
                    // is pointed at GifWallpaperService by its canonical class name.
                    MmkvUtils.INSTANCE.save("gifPath",path);
                    changePaper(GifWallpaperService.class.getCanonicalName());
                    return null;
                }
            });
        });

    }

    /**
     * serviceClassName is the full class name of a wallpaper service in this app. The system
     * chooser is asked to preview that wallpaper service.
     */
    private void changePaper(String serviceClassName) {
        Intent intent = new Intent();
        intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // The component pairs this app's package name with the given class name, so only a
        // wallpaper service packaged in this app can be named here.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getPackageName(), serviceClassName));
        startActivity(intent);
    }

    /**
     * 设置壁纸
     */
    private void setHomeWallpaper() {
        // Both wallpaper actions use the ImageView's rendered content, so the result has the
        // view's size and scaling rather than those of the source image.
        bitmap = getBitmapFromImgView(binding.detailIv);
        try {
            WallpaperManager.getInstance(HpWallpaperDetailActivity.this).setBitmap(bitmap);
            Toast.makeText(this, "壁纸设置成功", Toast.LENGTH_SHORT).show();
            baseLoadProgressDialog.dismiss();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "壁纸设置失败", Toast.LENGTH_SHORT).show();
            baseLoadProgressDialog.dismiss();
        }
    }


    //把imgView 转换成 bitmap
    private Bitmap getBitmapFromImgView(ImageView imageView) {
        // The cached bitmap is copied with createBitmap before caching is turned off, because
        // disabling the drawing cache releases the cached bitmap.
        imageView.setDrawingCacheEnabled(true);
        Bitmap drawableToBitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        imageView.setDrawingCacheEnabled(false);
        return drawableToBitmap;
    }

}
