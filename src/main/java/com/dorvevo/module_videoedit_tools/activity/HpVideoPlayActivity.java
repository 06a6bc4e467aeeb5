/*
 * The activity plays one video, from a URL or a local file path passed in the intent extras, on a
 * looping IJK-based player with the standard controller. playVideo sets up the player, and
 * onPause, onResume and onDestroy pause, resume and release it.
 */
package com.dorvevo.module_videoedit_tools.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;

import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.BaseUtils;
import com.dorvevo.module_videoedit_tools.R;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsMyActivityHpVideoPlayBinding;

import java.io.File;
import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;

@Route(path = "/moduleVideoEditTools/route/HpVideoPlayActivity")
public class HpVideoPlayActivity extends BaseMvvmActivity<VideoeditToolsMyActivityHpVideoPlayBinding, BaseViewModel> {
    private List<String> mDataList;
    private String videoPath;
    private int type = 1;
    @Override
    public int initLayout() {
        return R.layout.videoedit_tools_my_activity_hp_video_play;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // If there are no extras, the exception is swallowed and the fields keep their defaults.
        // If the bundle lacks "type", getInt returns 0 and replaces the default 1.
        try {
            Bundle bundle = getIntent().getExtras();
            videoPath = bundle.getString("videoPath");
            type = bundle.getInt("type");
        }catch (Exception e){}
        playVideo(videoPath);
    }



    /**
     * Any earlier playback on the view is released first, so the player can be reconfigured from a
     * clean state.
     */
    private void playVideo(String fileName){
        videoPath = fileName;
        binding.player.release();
        StandardVideoController controller = new StandardVideoController(this);
        // Any path that contains "http" anywhere is treated as a URL and gets an empty title.
        // Other paths are played as files and titled with the file name.
        if(videoPath.indexOf("http") > -1){
            binding.player.setUrl(fileName);
            controller.addDefaultControlComponent("", false);
        }else{
            File file = new File(fileName);
            binding.player.setUrl(file.getAbsolutePath());
            controller.addDefaultControlComponent(file.getName(), false);
        }
        binding.player.setLooping(true);
        binding.player.setVideoController(controller);
        // The IJK factory is set before start, so playback uses that engine.
        binding.player.setPlayerFactory(IjkPlayerFactory.create());
        binding.player.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.player.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.player.release();
    }

    @Override
    public int initBR() {
        return 0;
    }

}
