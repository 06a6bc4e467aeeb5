/*
 * Shows one wallpaper image and lets the user apply it as the home or lock screen wallpaper, save
 * it, or use it as an animated wallpaper. initView reads the "name" extra into path and imgType,
 * which decide where the image is loaded from and which button row is shown. Both still-wallpaper
 * actions read the bitmap back from the displayed ImageView, so they use whatever Glide has drawn
 * there. Most actions hand their work to AdUtils.checkFunction as a callback. The GIF action
 * instead stores path and opens the system live-wallpaper screen.
 */
package com.torvato.module_fw_bi_zhi.activity;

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
import com.torvato.module_fw_bi_zhi.BR;
import com.torvato.module_fw_bi_zhi.R;
import com.torvato.module_fw_bi_zhi.databinding.ActivityHpWallpaperDetailBinding;
import com.torvato.module_fw_bi_zhi.service.GifWallpaperService;
import com.torvato.module_fw_bi_zhi.utils.DonwloadSaveImg;

import java.io.IOException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HpWallpaperDetailActivity  extends BaseMvvmActivity<ActivityHpWallpaperDetailBinding, BaseViewModel> {

    /**
     * Empty until initView reads the "name" extra; it stays empty if the extras or that key are
     * missing, because the exception is caught.
     */
    private  String path = "";

    /**
     * 1 for an image loaded from path as given, 2 for a name containing ".gif", which is loaded
     * from the app's assets.
     */
    private int imgType = 1;

    /**
     * The last bitmap copied from detailIv by either wallpaper action; each action overwrites it.
     */
    private  Bitmap bitmap;

    private static final int REQUEST_STORAGE = 1;

    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public int initLayout() {
        return R.layout.activity_hp_wallpaper_detail;
    }

    @Override
    protected void initView() {

        BaseUtils.INSTANCE.setStatusBarLucency(this);

        /**
         * 创建BannerView,并加入到容器中
         * */
        AdUtils.INSTANCE.loadBannerAd(this, binding.bannerContainer);

        try {
            Bundle extras = getIntent().getExtras();

            // A name such as "sea.gif" hides linearLayout2, shows linearLayout3 and sets imgType
            // to 2; any other name keeps the first row and imgType 1.
            if (Objects.requireNonNull(extras.getString("name")).contains(".gif")){
                path = extras.getString("name");
                binding.linearLayout2.setVisibility(View.GONE);
                binding.linearLayout3.setVisibility(View.VISIBLE);
                imgType = 2;

            }else {
                path = extras.getString("name");
            }

        } catch (Exception e){};

        binding.returnTb.setOnClickListener(v->finish());


        Glide.with(this).load( imgType == 1 ? path :"file:///android_asset/" + path).into(binding.detailIv);

        /** 三键*/
        //设置壁纸
        binding.setWallpaper.setOnClickListener(v -> AdUtils.INSTANCE.checkFunction(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {

                Toast.makeText(HpWallpaperDetailActivity.this,"请稍后...",Toast.LENGTH_SHORT).show();
                // 提示显示后再设置壁纸
                Handler handler = new Handler();
                // A zero delay still defers setHomeWallpaper to a later message, so the toast appears
                // before the blocking wallpaper call.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //要执行的操作
                        setHomeWallpaper();
                    }
                }, 0);

                return null;
            }
        }));

        // 设置锁屏壁纸
        binding.setScreen.setOnClickListener(v -> AdUtils.INSTANCE.checkFunction(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // 从ImageView中获得bitmap
                bitmap = getBitmapFromImgView(binding.detailIv);

                // 设置壁纸
                WallpaperManager manager = WallpaperManager.getInstance(HpWallpaperDetailActivity.this);
                try {
                    // FLAG_LOCK changes only the lock screen. On IOException the error is logged
                    // and told, as for the home screen.
                    manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    // This toast appears whenever setBitmap returns without an exception, and it
                    // warns that some themes may not accept the lock screen change.
                    Toast.makeText(HpWallpaperDetailActivity.this,"已设置，部分主题不支持更换锁屏壁纸，可能造成设置锁屏失败",Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(HpWallpaperDetailActivity.this,"壁纸设置失败",Toast.LENGTH_SHORT).show();
                }

                return null;
            }
        }));

        //点根模式介绍 页
        binding.wallpaperSmBt.setOnClickListener(v -> navigateTo(HpWallpaperStatementActivity.class));

        //下载
        /** 下载*/
        binding.wallpaperXzBt.setOnClickListener(v-> AdUtils.INSTANCE.checkFunction(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {

                // The download runs only inside the gallery permission callback, which is itself
                // inside the ad check callback; path is read at that time.
                JtXXPermissions.INSTANCE.requestGallery(HpWallpaperDetailActivity.this, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        DonwloadSaveImg.donwloadImg(HpWallpaperDetailActivity.this, path);

                        return null;
                    }
                });

                return null;
            }
        }));

        //gif 壁纸
        binding.setGifWallpaper.setOnClickListener(v -> {
            //存入壁纸路径
            MmkvUtils.INSTANCE.save("gifPath",path);

            // The component is this app's package plus GifWallpaperService's canonical name, and
            // path is stored under "gifPath" just before the system screen opens.
            changePaper(GifWallpaperService.class.getCanonicalName());
        });

    }

    private void changePaper(String wallpaperName) {
        //指定动态壁纸
        Intent intent = new Intent();
        // ACTION_CHANGE_LIVE_WALLPAPER together with EXTRA_LIVE_WALLPAPER_COMPONENT asks the
        // system to show that one live wallpaper for the user to apply.
        intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getPackageName(), wallpaperName));
        startActivity(intent);
    }

    //设置壁纸
    private void setHomeWallpaper() {
        // Called from the posted message on the main thread, so the bitmap is whatever detailIv
        // draws at that moment.
        bitmap = getBitmapFromImgView(binding.detailIv);
        try {
            // 调用该类的setBitmap(Bitmap bitmap) 可以直接为手机设置壁纸
            WallpaperManager.getInstance(this).setBitmap(bitmap);
            Toast.makeText(this,"壁纸设置成功",Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this,"壁纸设置失败",Toast.LENGTH_SHORT).show();
        }
    }

    //从ImageView获取位图
    private Bitmap getBitmapFromImgView(ImageView view) {
        // The drawing cache is on only long enough for createBitmap to copy it, and it is turned
        // off again straight after.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner ad through AdUtils after the base class teardown.
        AdUtils.INSTANCE.destroyBannerAd();
    }

    @Override
    public int initBR() {
        // Returns BR._all, which is 0, as the binding variable ID for this screen.
        return BR._all;
    }
}
