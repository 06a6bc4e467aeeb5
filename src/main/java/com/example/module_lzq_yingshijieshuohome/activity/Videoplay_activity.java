/*
 * Plays one video file in a looping player with standard controls, under a title that scrolls.
 * initView reads the intent before videoPlay because videoPlay uses mPath and mName, taken from
 * the "path" and "name" extras that Photoplay_Activity sends. The lifecycle methods pause the
 * player in onPause, resume it in onResume, and release it and clear the handler queue in
 * onDestroy.
 */
package com.example.module_lzq_yingshijieshuohome.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.example.module_lzq_yingshijieshuohome.R;
import com.example.module_lzq_yingshijieshuohome.databinding.VideoplayActivityLayoutBinding;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;

import xyz.doikki.videocontroller.StandardVideoController;

public class Videoplay_activity extends BaseMvvmActivity<VideoplayActivityLayoutBinding, BaseViewModel> {
    private String mPath;
    private String mName;
    private int mPosition;
    private int mType;
    private Handler mHandlermain;

    @Override
    public int initLayout() {
        return R.layout.videoplay_activity_layout;
    }

    @Override
    protected void initView() {
        mHandlermain = new Handler(Looper.myLooper());
        initdata();
        videoPlay();
        onClick();
    }

    private void onClick() {
        binding.rlVideoplayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void videoPlay() {
        binding.tvVideoname.setText(mName);
        binding.player.setUrl(mPath);
        StandardVideoController controller = new StandardVideoController(this);
        binding.player.setLooping(true);
        controller.addDefaultControlComponent(mName, false);
        binding.player.setVideoController(controller);
        // start comes after the URL, looping flag and controller are set, so playback begins with
        // all of them in place.
        binding.player.start();
        binding.tvVideoname.setSingleLine(true);
        // A repeat limit of -1 makes the marquee repeat without end. It only scrolls while the
        // text is single-line and selected, which is why the lines around this one set both.
        binding.tvVideoname.setMarqueeRepeatLimit(-1);
        binding.tvVideoname.setSelected(true);
    }

    private void initdata() {
        Intent mIntent = getIntent();
        mPath = mIntent.getStringExtra("path");
        mName = mIntent.getStringExtra("name");
        mPosition = mIntent.getIntExtra("position", 0);
        mType = mIntent.getIntExtra("type", 0);
    }

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放播放器占用的资源
        binding.player.release();
        // A null token matches every pending callback and message, so this empties the handler's
        // queue.
        mHandlermain.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback goes on when the activity comes back to the foreground.
        binding.player.resume();
    }
}
