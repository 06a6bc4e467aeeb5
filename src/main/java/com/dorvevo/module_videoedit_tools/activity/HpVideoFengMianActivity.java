/*
 * Lets the user pick one video and one image from the gallery, previews the video in a looping
 * player, and on export runs the FFmpeg command that HpVideoUtil.changeVideoImg builds from the
 * video, image and output paths. The chosen paths are kept in instance fields, and the export
 * button checks them before it calls changeCover. The context, progress dialog and output path are
 * static so that the static MyRxFFmpegSubscriber and informPhoto can reach them. When the command
 * finishes, the output file is saved to the video list and passed to the media scanner.
 */
package com.dorvevo.module_videoedit_tools.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.lib_base.utils.GlideEngine;
import com.torvato.lib_base.utils.JtXXPermissions;
import com.hjq.toast.Toaster;
import com.dorvevo.module_videoedit_tools.R;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpVideoFengMianBinding;
import com.dorvevo.module_videoedit_tools.utils.HpVideoUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * Registered with ARouter under this path, so other screens open it by path string rather than by
 * class.
 */
@Route(path = "/moduleVideoEditTools/route/HpVideoFengMianActivity")
public class HpVideoFengMianActivity extends BaseMvvmActivity<VideoeditToolsActivityHpVideoFengMianBinding, BaseViewModel> {

    /**
     * Stays null until a video is picked. Export refuses to run while it is null, and cancelling
     * the video picker closes the screen while it is still null.
     */
    private String videoPath; //视频地址
    /**
     * Set only by a non-empty image picker result, and export requires it to be non-null.
     */
    private String imgPath; //封面图片地址
    /**
     * Assigned in initView, so it holds the most recently created instance of this screen.
     */
    private static Context mContext;
    /**
     * Static because the static subscriber class updates and dismisses it. Each export replaces it
     * with a new dialog.
     */
    private static ProgressDialog progressDialog;
    /**
     * Overwritten on every export and read later by onFinish and informPhoto, so it always names
     * the most recent output.
     */
    private static String outputFile; //导出地址

    @Override
    public int initLayout() {
        return R.layout.videoedit_tools_activity_hp_video_feng_mian;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);
        // Stored before any picker, Glide or FFmpeg callback can run, because they all use
        // mContext.
        mContext = this;

        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.hpVideoSelectBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the video picker, and any other value opens the image picker.
                getPermission(1);
            }
        });

        binding.hpVideoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission(2);
            }
        });

        binding.hpVideoExportBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video is checked first, so with nothing picked the user is asked for the
                // video before the image.
                if (videoPath==null){
                    Toaster.show("请先选择一个视频");
                } else if (imgPath==null){
                    Toaster.show("还需选择一个封面图片");
                } else {
                    changeCover();
                }
            }
        });

        // Display text only; the actual output location comes from HpVideoUtil.getOutputFile in
        // changeCover.
        binding.hpVideoExportHint.setText("存储路径：" + Environment.getExternalStorageDirectory()+"/Download");
    }

    private void getPermission(int type){
        // The picker opens from this callback, so it runs only when requestGallery invokes it.
        JtXXPermissions.INSTANCE.requestGallery(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (type==1){
                    selectVideo();
                } else {
                    selectImg();
                }
                // A Java implementation of Function0<Unit> returns null in place of Unit.INSTANCE.
                return null;
            }
        });
    }

    /**
     * 选择视频
     */
    private void selectVideo(){
        // Single selection with the camera hidden, so the result holds at most one existing video.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result leaves any previously chosen video in place.
                        if (result.size() > 0) {
                            LocalMedia media = result.get(0);
                            playVideo(media.getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling before any video exists closes the screen, since nothing can
                        // be edited. After a video is chosen, cancelling keeps it.
                        if (videoPath == null) {
                            finish();
                        }
                    }
                });
    }

    /**
     * 选择图片
     */
    private void selectImg(){
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() > 0) {
                            // Replaces any earlier cover, and the preview shows in the same view
                            // that reopens the image picker.
                            imgPath = result.get(0).getRealPath();
                            Glide.with(mContext)
                                    .load(imgPath)
                                    .into(binding.hpVideoImg);
                        }
                    }

                    // Cancelling keeps whatever image was chosen before.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 播放视频
     */
    private void playVideo(String path) {
        // Recorded before playback starts, so export works even if the player fails to play the
        // file.
        videoPath = path;
        Log.e("选取的视频地址：",path);
        File video = new File(path);

        // Releases the current source before setting a new URL, so picking a second video switches
        // playback instead of leaving the old one running.
        binding.player.release();
        binding.player.setUrl(video.getAbsolutePath()); //设置视频地址
        StandardVideoController controller = new StandardVideoController(mContext);
        // The file name is shown as the controller's title.
        controller.addDefaultControlComponent(video.getName(), false);

        binding.player.setLooping(true);
        binding.player.setVideoController(controller); //设置控制器
        binding.player.start(); //开始播放，不调用则不自动播放
    }

    /**
     * 换封面
     */
    private void changeCover() {
        // The dialog is dismissed by the subscriber, on finish, cancel or error, or by onDestroy.
        progressDialog = ProgressDialog.show(this, "正在执行任务，请稍等...", "请稍后...");

        //输出路径
        outputFile = HpVideoUtil.getOutputFile("封面","mp4").getAbsolutePath();

        //换封面
        String cmd[] = HpVideoUtil.changeVideoImg(videoPath, imgPath, outputFile);

        // Subscribing starts the command, and its progress, finish, cancel and error callbacks
        // arrive in this subscriber.
        MyRxFFmpegSubscriber myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd).subscribe(myRxFFmpegSubscriber);
    }

    /**
     * A static nested class with no reference to the activity. Everything it touches comes through
     * the static fields.
     */
    public static class MyRxFFmpegSubscriber extends RxFFmpegSubscriber{

        @Override
        public void onFinish() {
            // The dialog is dismissed before the toast and the scan, so a scan failure cannot
            // leave it showing.
            progressDialog.dismiss();
            Toaster.show("变更成功，文件地址："+outputFile);
            informPhoto();
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            // Negative progress is clamped, so a report of -1 is shown as "0%".
            if (progress < 0) {
                progress = 0;
            }
            progressDialog.setMessage(progress + "%");
        }

        @Override
        public void onCancel() {
            progressDialog.dismiss();
            Toaster.show("操作已取消");
        }

        @Override
        public void onError(String message) {
            progressDialog.dismiss();
            // Shows FFmpeg's own error message after the prefix.
            Toaster.show("操作失败：" + message);
        }
    }

    //通知相册扫描更新
    private static void informPhoto(){

        //保存到视频记录
        HpVideoUtil.saveVideoList(outputFile);

        // Announces the file in two ways, through a scan broadcast and through
        // MediaScannerConnection.scanFile below.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(outputFile)));
        mContext.sendBroadcast(intent);

        File file = new File(outputFile);
        // The MIME type video/mp4 matches the "mp4" extension requested in changeCover. No
        // completion callback is passed.
        MediaScannerConnection.scanFile(mContext, new String[] {file.toString()}, new String[] {"video/mp4"}, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle, pausing here and resuming in onResume.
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
        // Releases the player and closes any dialog still showing, so neither outlives the
        // activity.
        binding.player.release();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public int initBR() {
        return 0;
    }
}
