/*
 * Lets the user pick one video from the gallery, after a permission request, and plays it on a
 * loop. The user can then export a copy whose speed is changed by a factor picked from a five-item
 * grid. The export builds an FFmpeg command with HpVideoUtil.speedVideo, runs it through
 * RxFFmpegInvoke and reports to a ProgressDialog through a static subscriber class. The dialog,
 * output path and context are static fields so that the subscriber and informPhoto can reach them.
 * On finish, the output is added to a video list and announced to the media scanner.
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

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.lib_base.utils.GlideEngine;
import com.torvato.lib_base.utils.JtXXPermissions;
import com.hjq.toast.Toaster;
import com.dorvevo.module_videoedit_tools.R;
import com.dorvevo.module_videoedit_tools.adapter.HpVideoSelectTypeListAdapter;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpVideoBianSuBinding;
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
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import xyz.doikki.videocontroller.StandardVideoController;

@Route(path = "/moduleVideoEditTools/route/HpVideoBianSuActivity")
public class HpVideoBianSuActivity extends BaseMvvmActivity<VideoeditToolsActivityHpVideoBianSuBinding, BaseViewModel> {

    /**
     * Its public position field holds the index of the chosen speed label.
     */
    private HpVideoSelectTypeListAdapter hpVideoSelectTypeListAdapter;
    /**
     * typeArr and typeSpeedArr are parallel: the label at index i shows the factor at index i. The
     * adapter position indexes both, so length and order must stay in step.
     */
    private String[] typeArr = new String[]{"0.5倍", "0.75倍", "1.5倍", "1.75倍", "2倍"};
    private float[] typeSpeedArr = new float[]{0.5f, 0.75f, 1.5f, 1.75f, 2f};

    /**
     * Stays null until a video is picked; both the speed taps and the export check it first.
     */
    private String videoPath;
    private long fileSize;
    /**
     * These are static because the static MyRxFFmpegSubscriber and informPhoto read them, and they
     * have no activity instance.
     */
    private static ProgressDialog progressDialog;
    private static String outputFile;
    private static Context mContext;

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    public int initLayout() {
        return R.layout.videoedit_tools_activity_hp_video_bian_su;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);//设置状体栏透明
        // Must be set here, before any player controller or scanner call reads mContext.
        mContext = this;
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        hpVideoSelectTypeListAdapter = new HpVideoSelectTypeListAdapter();
        // Five columns put all five speed labels in one row.
        binding.hpVideoYaSuoRv.setLayoutManager(new GridLayoutManager(this, 5));
        binding.hpVideoYaSuoRv.setAdapter(hpVideoSelectTypeListAdapter);
        hpVideoSelectTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (videoPath == null) {
                    Toaster.show("请先选择一个视频");
                    return;
                }
                // This position is what changeSpeed reads to pick the factor.
                hpVideoSelectTypeListAdapter.position = position;
                hpVideoSelectTypeListAdapter.notifyDataSetChanged();
            }
        });
        // The adapter gets the labels only; the factor is looked up later by position in
        // typeSpeedArr.
        hpVideoSelectTypeListAdapter.setNewData(Arrays.asList(typeArr));

        //        选取视频按钮
        binding.hpVideoSelectBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission();
            }
        });
        //导出按钮
        binding.hpVideoExportBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPath == null) {
                    Toaster.show("请先选择一个视频");
                    return;
                }
                changeSpeed();
            }
        });
        //显示存储路径
        binding.hpVideoExportHint.setText("存储路径：" + Environment.getExternalStorageDirectory() + "/Download");
    }

    //获取视频权限
    private void getPermission() {
        // selectVideo runs from this callback. The null return satisfies the Function0<Unit>
        // signature.
        JtXXPermissions.INSTANCE.requestGallery(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                selectVideo();
                return null;
            }
        });
    }

    private void selectVideo() {
        // Single-selection, video-only gallery with no camera entry, so at most one result is
        // expected.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result leaves the current video untouched.
                        if (result.size() > 0) {
                            playVideo(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling before any video was ever chosen leaves the screen, since
                        // nothing can be done without one. Cancelling a later pick keeps the
                        // current video.
                        if (videoPath == null) {
                            finish();
                        }
                    }
                });
    }
    private void playVideo(String videoPath) {
        // Stored first so that speed taps and export are unlocked as soon as playback is set up.
        this.videoPath = videoPath;
        Log.e("选取的视频地址：", videoPath);
        File videoFile = new File(videoPath);
        // File.length gives 0 for a missing file.
        fileSize = videoFile.length();
        // Releasing first resets the player, so a newly picked video replaces the one already
        // playing.
        binding.player.release();
        binding.player.setUrl(videoFile.getAbsolutePath()); //设置视频地址
        StandardVideoController controller = new StandardVideoController(mContext);
        controller.addDefaultControlComponent(videoFile.getName(), false);
        binding.player.setLooping(true);
        binding.player.setVideoController(controller); //设置控制器
        binding.player.start(); //开始播放，不调用则不自动播放
    }


    private void changeSpeed() {
        // The dialog is assigned to the static field before the command starts, so every
        // subscriber callback finds it.
        progressDialog = ProgressDialog.show(this, "正在执行任务，请稍等...", "请稍后...");
        outputFile = HpVideoUtil.getOutputFile("变速","mp4").getAbsolutePath();
        // The selected adapter position indexes the factor array; for example, position 2 gives
        // 1.5f, matching the label "1.5倍".
        String[] command = HpVideoUtil.speedVideo(videoPath, outputFile,typeSpeedArr[hpVideoSelectTypeListAdapter.position]); //变速命令
        MyRxFFmpegSubscriber myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        // The command runs through RxJava; finish, progress, cancel and error all report through
        // the subscriber below.
        RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(myRxFFmpegSubscriber);
    }

    /**
     * Static, so it holds no reference to the activity and works only through the static fields.
     */
    public static class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

        @Override
        public void onFinish() {
            // Closes the dialog before the toast and the media scan.
            progressDialog.dismiss();
            Toaster.show("变速成功，文件地址："+outputFile);
            //通知系统图库刷新文件夹
            informPhoto();
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            // Negative progress values are clamped, so -1 is shown as "0%".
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
            // Dismissed on error as on cancel, so the dialog never stays open after a failed
            // command.
            progressDialog.dismiss();
            Toaster.show("操作失败：" + message);
        }
    }

    //通知系统图库刷新文件夹
    private static void informPhoto() {
        //将视频保存到视频列表
        HpVideoUtil.saveVideoList(outputFile);

        // The output is announced twice, once by this broadcast and once by MediaScannerConnection
        // below, so the file appears in the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(outputFile)));
        mContext.sendBroadcast(intent);
        //刷新通知相册
        File imageFile = new File(outputFile);
        MediaScannerConnection.scanFile(mContext, new String[]{imageFile.toString()}, new String[]{"video/mp4"}, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses while the screen is hidden and resumes in onResume.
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
        // The dialog may never have been created if no export ran, hence the null check.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
