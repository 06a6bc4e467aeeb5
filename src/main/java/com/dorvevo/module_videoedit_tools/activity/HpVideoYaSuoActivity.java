/*
 * Lets the user pick one local video, plays it on a loop as a preview, shows an estimated output
 * size for one of five compression levels, and compresses it with an FFmpeg command built by
 * HpVideoUtil. Control runs from the select button to the permission request, the gallery picker,
 * and then playVideo, which stores videoPath and fileSize. Tapping a level only updates the
 * estimate; the export button runs compressVideo. videoPath stays null until a video is chosen,
 * and both the level grid and the export button check for that first. progressDialog, outputFile
 * and mContext are static so that the static subscriber and informPhoto can reach them after
 * initView and compressVideo set them.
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
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpVideoYaSuoBinding;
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

@Route(path = "/moduleVideoEditTools/route/HpVideoYaSuoActivity")
public class HpVideoYaSuoActivity extends BaseMvvmActivity<VideoeditToolsActivityHpVideoYaSuoBinding, BaseViewModel> {

    private HpVideoSelectTypeListAdapter hpVideoSelectTypeListAdapter;
    /**
     * The three arrays are read in parallel by the adapter's selected position: typeArr gives the
     * five grid labels, typeCrfArr gives the value passed to HpVideoUtil.compressVideo, and
     * typeCrfArrBl gives the divisor for the size estimate, so all three must keep the same length
     * and order.
     */
    private String[] typeArr={"极小","较小","中等","较大","极大"};
    private int[] typeCrfArr={38,32,28,23,20};
    private float[] typeCrfArrBl={2.73f,1.68f,0.95f,0.58f,0.33f};


    @Override
    public int initLayout() {
        return R.layout.videoedit_tools_activity_hp_video_ya_suo;
    }

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);
        mContext = this;
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        hpVideoSelectTypeListAdapter=new HpVideoSelectTypeListAdapter();
        // Five columns put all five level labels on a single row.
        binding.hpVideoYaSuoRv.setLayoutManager(new GridLayoutManager(HpVideoYaSuoActivity.this,5));
        binding.hpVideoYaSuoRv.setAdapter(hpVideoSelectTypeListAdapter);
        hpVideoSelectTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(videoPath==null){
                    Toaster.show("请先选择一个视频");
                }else{
                    // The adapter's public position field is the only record of the chosen level;
                    // playVideo and compressVideo both read it, and notifyDataSetChanged rebinds
                    // every row against the new value.
                    hpVideoSelectTypeListAdapter.position=position;
                    hpVideoSelectTypeListAdapter.notifyDataSetChanged();
                    // The estimate is the source size divided by the level's factor and truncated
                    // to a long; for example, a 10,000,000-byte file at position 0 gives
                    // 10,000,000 / 2.73 ≈ 3,663,003 bytes.
                    long modifiedFileSize = (long)(fileSize/typeCrfArrBl[position]);
                    binding.hpVideoYaSuoSize.setText("预计压缩大小："+HpVideoUtil.formatSize(modifiedFileSize));
                }
            }
        });
        hpVideoSelectTypeListAdapter.setNewData(Arrays.asList(typeArr));

        binding.hpVideoSelectBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission();
            }
        });
        binding.hpVideoExportBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(videoPath==null){
                    Toaster.show("请先选择一个视频");
                }else{
                    compressVideo();
                }
            }
        });
        // The hint is built from the external storage root plus "/Download" and is separate from
        // the path that HpVideoUtil.getOutputFile returns at export time.
        binding.hpVideoExportHint.setText("存储路径："+Environment.getExternalStorageDirectory()+"/Download");
    }

    /**
     * 获得权限
     */
    private void getPermission() {
        // selectVideo is reached only through this callback passed to
        // JtXXPermissions.requestGallery; returning null satisfies the Function0<Unit> signature
        // when called from Java.
        JtXXPermissions.INSTANCE.requestGallery(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                selectVideo();
                return null;
            }
        });
    }

    /**
     * 选择视频
     */
    private void selectVideo() {
        // The picker is limited to videos and a single selection, shows no camera entry, and uses
        // Glide to load thumbnails.
        PictureSelector.create(HpVideoYaSuoActivity.this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result leaves any earlier video and its estimate in place.
                        if(result.size()>0){
                            playVideo(result.get(0).getRealPath());
                        }
                    }
                    @Override
                    public void onCancel() {
                        // Cancelling the first pick closes the screen, because nothing can be done
                        // without a video; cancelling a later pick keeps the video already loaded.
                        if(videoPath==null){
                            finish();
                        }
                    }
                });


    }



    /**
     * 视频预览
     */
    private String videoPath;
    private long fileSize;
    /**
     * Sets the shared videoPath and fileSize that the estimate and the export rely on, then
     * restarts the player on the new file.
     */
    private void playVideo(String resultPath) {
        videoPath=resultPath;
        Log.e("选取的视频地址：",resultPath);
        File file = new File(resultPath);
        // File.length returns 0 for a missing file, so the estimate would then read 0.
        fileSize=file.length();
        //释放之前的视频播放器资源
        binding.player.release();
        //设置视频地址
        binding.player.setUrl(file.getAbsolutePath());
        //视频标题
        StandardVideoController controller = new StandardVideoController(mContext);
        // A new controller is built for each video, with the file name as its title; the earlier
        // release call drops the previous video's player state so the new URL starts fresh.
        controller.addDefaultControlComponent(file.getName(), false);
        //是否循环播放
        binding.player.setLooping(true);
        binding.player.setVideoController(controller);
        //开始播放
        binding.player.start();

        // Refreshes the estimate for the level currently selected, so picking a new video does not
        // leave the old file's figure on screen.
        long modifiedFileSize = (long)(fileSize/typeCrfArrBl[hpVideoSelectTypeListAdapter.position]);
        binding.hpVideoYaSuoSize.setText("预计压缩大小："+HpVideoUtil.formatSize(modifiedFileSize));

    }


    /**
     * 开始压缩视频
     */
    private static ProgressDialog progressDialog;
    private static String outputFile;
    private static Context mContext;
    private void compressVideo() {
        // Shown before the command starts. The subscriber's finish, cancel or error callbacks
        // dismiss it, or onDestroy when the screen closes first.
        progressDialog = ProgressDialog.show(HpVideoYaSuoActivity.this,
                "正在执行任务，请稍等...", "请稍后...");

        // The output path is fixed before the command is built, because it is both an FFmpeg
        // argument and the value that the success toast and informPhoto use later.
        outputFile = HpVideoUtil.getOutputFile("压缩", "mp4").getAbsolutePath();

        String[] complexCommand = HpVideoUtil.compressVideo(videoPath, outputFile, typeCrfArr[hpVideoSelectTypeListAdapter.position]);
        MyRxFFmpegSubscriber rxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        // runCommandRxJava returns a stream that the subscriber listens to; compressVideo returns
        // at once, and all completion handling happens in MyRxFFmpegSubscriber's callbacks.
        RxFFmpegInvoke.getInstance().runCommandRxJava(complexCommand)
                .subscribe(rxFFmpegSubscriber);

    }

    /**
     * As a static nested class, it reaches the screen only through the static progressDialog,
     * outputFile and mContext fields.
     */
    public static class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

        @Override
        public void onFinish() {
            progressDialog.dismiss();
            Toaster.show("压缩成功，文件地址：" + outputFile);

            // informPhoto runs only on success, after the dialog is dismissed, so the gallery is
            // told only about a finished file.
            informPhoto();
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            // Negative progress values are clamped to 0 so that the dialog never shows a negative
            // percentage.
            if(progress<0){
                progress=0;
            }
            progressDialog.setMessage(progress+"%");
        }

        @Override
        public void onCancel() {
            progressDialog.dismiss();
            Toaster.show("操作已取消");
        }

        @Override
        public void onError(String message) {
            progressDialog.dismiss();
            Toaster.show("操作失败：" + message);
        }

    }

    /**
     * 通知图库更新
     */
    private static void informPhoto(){
        // The output is recorded through HpVideoUtil.saveVideoList, and then the media store is
        // told about it twice: once by the scan broadcast and once by
        // MediaScannerConnection.scanFile with the video/mp4 type.
        HpVideoUtil.saveVideoList(outputFile);
                // 通知图库更新
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(outputFile));
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);

        File f = new File(outputFile);
        MediaScannerConnection.scanFile(mContext, new String[] { f.toString() },
                new String[] { "video/mp4" }, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview pauses and resumes with the activity lifecycle, and onDestroy releases it.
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
        // The dialog is null if no export was ever started; otherwise, dismissing it here covers a
        // screen closed in the middle of an export.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
