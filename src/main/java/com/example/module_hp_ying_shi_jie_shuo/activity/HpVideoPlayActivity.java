/*
 * Plays one video whose path or URL comes in the intent extras, in a looping player with a
 * standard controller, alongside an information-flow ad. initView reads the extras and hands the
 * path to playVideo, which releases earlier playback, picks URL or local-file mode, attaches a new
 * controller and starts. The player then follows the screen's lifecycle: paused in onPause,
 * resumed in onResume, and released, with the ad destroyed, in onDestroy.
 */
package com.example.module_hp_ying_shi_jie_shuo.activity;

import android.os.Bundle;

import com.example.module_hp_ying_shi_jie_shuo.R;
import com.example.module_hp_ying_shi_jie_shuo.databinding.ActivityHpVideoPlayBinding;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;

import java.io.File;
import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;

public class HpVideoPlayActivity extends BaseMvvmActivity<ActivityHpVideoPlayBinding, BaseViewModel> {

    @Override
    public int initLayout() {
        return R.layout.activity_hp_video_play;
    }

    private String videoPath;
    /**
     * Read from the extras, but playVideo chooses its mode from the path prefix, not from this
     * value.
     */
    private int type = 1;//1：本地视频 2：在线视频

    @Override
    public int initBR() {
        return 0;
    }

    private List<String> mDataList;

    @Override
    protected void initView() {
        //加载信息流广告
        AdUtils.INSTANCE.loadInformationFlowAd(this, binding.bannerContainer);
        binding.ivVideoback.setOnClickListener(v -> finish());
        try {
            Bundle bundle = this.getIntent().getExtras();
            videoPath = bundle.getString("videoPath");
            // Bundle.getInt returns 0 when the key is absent, so a missing extra replaces the
            // default of 1 with 0.
            type = bundle.getInt("type");
        } catch (Exception e) {
        }
        playVideo(videoPath);
    }

    /**
     * 播放视频
     */
    private void playVideo(String videoPath) {
        this.videoPath = videoPath;
        // Releasing first means playVideo can be called again on the same view without the
        // previous source still attached.
        binding.player.release();
        StandardVideoController controller = new StandardVideoController(this);
        // A path starting with "http" is played as a URL with an empty title. Everything else is
        // treated as a local file, and its file name becomes the title.
        if (this.videoPath.startsWith("http")) {
            binding.player.setUrl(videoPath);
            controller.addDefaultControlComponent("", false);
        } else {
            //获取到文件名
            File file = new File(videoPath);
            //设置本地视频路径
            binding.player.setUrl(file.getAbsolutePath());
            controller.addDefaultControlComponent(file.getName(), false);
        }
        //设置循环播放
        binding.player.setLooping(true);
        // A new controller is built on every call, so the title it shows always matches the
        // current path.
        binding.player.setVideoController(controller);
        //播放
        binding.player.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps playback from running while the screen is
        // hidden.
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
        //释放资源
        binding.player.release();
        //销毁信息流广告
        AdUtils.INSTANCE.destroyInformationFlowAd();
    }


}
