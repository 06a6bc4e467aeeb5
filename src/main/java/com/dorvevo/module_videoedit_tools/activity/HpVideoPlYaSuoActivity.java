/*
 * This activity lets the user pick videos from the gallery, lists them, lets them choose one of
 * five compression levels, and on export runs one FFmpeg command per video, in order. The context,
 * video list, dialog, current index, output path and level adapter are static fields. The activity
 * and the static subscriber class both read and write them. Export resets the index and shows the
 * dialog, then calls compressNextVideo, which builds the command for the current video. Each
 * onFinish registers the finished file with the media scanner and then either starts the next
 * video or closes the dialog. The storage permission request always comes before the gallery
 * opens.
 */
package com.dorvevo.module_videoedit_tools.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.lib_base.utils.GlideEngine;
import com.torvato.lib_base.utils.JtXXPermissions;
import com.hjq.toast.Toaster;
import com.dorvevo.module_videoedit_tools.R;
import com.dorvevo.module_videoedit_tools.adapter.HpVideoPinJieListAdapter;
import com.dorvevo.module_videoedit_tools.adapter.HpVideoSelectTypeListAdapter;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpVideoPlYaSuoBinding;
import com.dorvevo.module_videoedit_tools.entity.HpVideoEntity;
import com.dorvevo.module_videoedit_tools.utils.HpVideoUtil;
import com.dorvevo.module_videoedit_tools.utils.QuickUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Route(path = "/moduleVideoEditTools/route/HpVideoPlYaSuoActivity")
public class HpVideoPlYaSuoActivity extends BaseMvvmActivity<VideoeditToolsActivityHpVideoPlYaSuoBinding, BaseViewModel> {
    // 压缩程度列表
    private String[] typeArr = {"极小", "较小", "中等", "较大", "极大"};
    // 压缩程度列表，对应压缩的crf值，最小38，最大20。
    private static int[] typeCrfArr = {38, 32, 28, 23, 20};
    // 跟上面的数组对应
    private float[] typeCrfArrBl = {2.73f,1.68f,0.95f,0.58f,0.33f};
    /**
     * Assigned in initView, so the static dialog and informPhoto code can reach the current
     * activity.
     */
    private static Context mContext;
    /**
     * The list is null until the first non-empty gallery result. Each later pick replaces it, and
     * compressNextVideo reads it by index.
     */
    private static List<HpVideoEntity> mVideoList;
    private HpVideoPinJieListAdapter hpVideoPinJieListAdapter;
    /**
     * A new dialog is created per export. The subscriber callbacks update its title and message
     * and dismiss it.
     */
    private static ProgressDialog progressDialog;
    /**
     * For example, with 3 videos videoNumber goes 1, 2, 3 and reads list items 0, 1, 2. The chain
     * stops when videoNumber equals the list size.
     */
    private static int videoNumber = 1;// 当前压缩的视频序号，从1开始
    /**
     * This holds the target path of the video being encoded. It is overwritten at the start of
     * every compressNextVideo call and read by informPhoto.
     */
    private static String outputFile;
    private static String videoPath;
    /**
     * The adapter is kept static because the static compressNextVideo reads its position field.
     */
    private static HpVideoSelectTypeListAdapter hpVideoSelectTypeListAdapter;
    @Override
    public int initLayout() {
        return R.layout.videoedit_tools_activity_hp_video_pl_ya_suo;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);
        mContext = this;
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 视频
        hpVideoPinJieListAdapter = new HpVideoPinJieListAdapter();
        binding.hpVideoRv.setLayoutManager(new LinearLayoutManager(this));
        binding.hpVideoRv.setAdapter(hpVideoPinJieListAdapter);
        View emptyView = getLayoutInflater().inflate(R.layout.videoedit_tools_base_item_empty, null);
        TextView itemEmptyText = emptyView.findViewById(R.id.item_empty_text);
        itemEmptyText.setText("暂无视频，请先选择2个视频");
        hpVideoPinJieListAdapter.setEmptyView(emptyView);

        // 压缩类型
        hpVideoSelectTypeListAdapter = new HpVideoSelectTypeListAdapter();
        // Five columns match the five labels, so every level shows in one row.
        binding.hpVideoYaSuoRv.setLayoutManager(new GridLayoutManager(this,5));
        binding.hpVideoYaSuoRv.setAdapter(hpVideoSelectTypeListAdapter);
        hpVideoSelectTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's position field is the only record of the chosen level; every later
                // compressNextVideo call in an export reads it.
                hpVideoSelectTypeListAdapter.position = position;
                hpVideoSelectTypeListAdapter.notifyDataSetChanged();
            }
        });
        hpVideoSelectTypeListAdapter.setNewData(Arrays.asList(typeArr));

        binding.hpVideoSelectBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPermission();
            }
        });

        binding.hpVideoExportBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rapid repeat taps return here, so one tap cannot start two overlapping export
                // chains.
                if (QuickUtils.isFastDoubleClick()) {
                    return;
                }
                if(mVideoList == null || mVideoList.size() < 1){
                    Toaster.show("请先选择视频");
                    return;
                }
                // The dialog must exist before compressNextVideo calls setTitle on it. Resetting
                // videoNumber makes every export start from the first video.
                progressDialog = ProgressDialog.show(mContext, "正在压缩：1/" + mVideoList.size(), "请稍后...");
                videoNumber = 1;
                compressNextVideo();
            }
        });
        // The hint text is built from the external storage root plus "/Download".
        binding.hpVideoExportHint.setText("存储路径："+ Environment.getExternalStorageDirectory()+"/Download");
    }

    /**
     * The gallery opens only from inside the callback given to requestGallery, never directly from
     * the button.
     */
    private void getPermission() {
        JtXXPermissions.INSTANCE.requestGallery(this,new Function0<Unit>() {
            @Override
            public Unit invoke() {
                selectVideo();
                return null;
            }
        });
    }
    private void selectVideo() {

        // Only video items are offered, at most nine of them, with no camera entry.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setMaxSelectNum(9)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result leaves the previous selection and list in place.
                        if(result.size() > 0){
                            // A fresh list replaces the earlier selection instead of adding to it.
                            mVideoList = new ArrayList<>();
                            for(LocalMedia localMedia : result){
                                File file = new File(localMedia.getRealPath());
                                // Files missing on disk are skipped, so the list can be shorter
                                // than the picker result.
                                if(!file.exists()) continue;

                                HpVideoEntity hpVideoEntityTemp = new HpVideoEntity();
                                hpVideoEntityTemp.setName(file.getName());
                                hpVideoEntityTemp.setPath(localMedia.getRealPath());
                                // lastModified is in milliseconds; dividing by 1000 gives the
                                // seconds that formatTime takes.
                                int lastModifiedTime = (int) (file.lastModified() / 1000);
                                hpVideoEntityTemp.setDate(BaseUtils.INSTANCE.formatTime(lastModifiedTime,"yyyy-MM-dd"));
                                hpVideoEntityTemp.setSize(HpVideoUtil.formatSize(file.length()));
                                MediaMetadataRetriever mmr = new MediaMetadataRetriever();//实例化MediaMetadataRetriever对象
                                mmr.setDataSource(localMedia.getRealPath());//得到该视频文件的绝对路径，非"file://"类型
                                // Duration metadata is in milliseconds, and integer division drops
                                // the remainder: 65,900 ms gives 65 s. A file without it shows no time.
                                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                if (duration != null) {
                                    int seconds = Integer.parseInt(duration) / 1000;
                                    hpVideoEntityTemp.setTime(HpVideoUtil.formatTime(seconds));
                                }
                                // The frame is read before release, because the retriever cannot
                                // be used after it is released.
                                Bitmap bitmap = mmr.getFrameAtTime();// 得到bitmap
                                try {
                                    // A failure while releasing is ignored, so one file cannot
                                    // stop the rest of the loop.
                                    mmr.release();
                                } catch (Exception ignored) {
                                }
                                hpVideoEntityTemp.setBitmap(bitmap);
                                mVideoList.add(hpVideoEntityTemp);
                            }
                            hpVideoPinJieListAdapter.setNewData(mVideoList);
                        }
                    }
                    @Override
                    public void onCancel() {
                        // Cancelling before any video was ever chosen closes the screen. A later
                        // cancel keeps the earlier list.
                        if(mVideoList == null){
                            finish();
                        }
                    }
                });
    }
    /**
     * Handles only item videoNumber - 1. The next call comes from onFinish, so videos are compressed
     * strictly one after another.
     */
    private static void compressNextVideo() {
        // The title shows the one-based number, for example "2/3" while list item 1 is encoded.
        progressDialog.setTitle("正在压缩："+videoNumber+"/" + mVideoList.size());
        HpVideoEntity hpVideoEntity = mVideoList.get(videoNumber - 1);

        // A new output file is requested for every video, so each input gets its own result.
        File file = HpVideoUtil.getOutputFile("压缩", "mp4");
        outputFile = file.getAbsolutePath();

        String[] compressCmds = HpVideoUtil.compressVideo(hpVideoEntity.getPath(),outputFile,typeCrfArr[hpVideoSelectTypeListAdapter.position]);

        // A new subscriber is created for each command, and its onFinish continues the chain.
        MyRxFFmpegSubscriber myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(compressCmds)
                .subscribe(myRxFFmpegSubscriber);
    }
    /**
     * onError and onCancel dismiss the dialog without calling compressNextVideo, so any remaining
     * videos are not processed.
     */
    public static class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {
        @Override
        public void onFinish() {
            // This must run before videoNumber++ and compressNextVideo, because compressNextVideo
            // overwrites outputFile with the next target.
            informPhoto();
            // When the last index is reached the dialog closes. Otherwise the index advances and
            // the next command starts from inside this callback.
            if (videoNumber == mVideoList.size()) {
                progressDialog.dismiss();
                Toaster.show("压缩成功，请从存储路径查看");
            } else {
                videoNumber++;
                compressNextVideo();
            }
        }
        @Override
        public void onProgress(int progress, long progressTime) {
            // A negative progress value is shown as 0%.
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
            Toaster.show("操作失败：" + message);
        }
    }
    /**
     * After HpVideoUtil.saveVideoList, the method sends the scan broadcast and also calls
     * MediaScannerConnection for the same path as "video/mp4". Both calls ask the system to index
     * the new file so galleries can list it.
     */
    private static void informPhoto() {
        HpVideoUtil.saveVideoList(outputFile);
        Intent videointent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        videointent.setData(Uri.fromFile(new File(outputFile)));
        mContext.sendBroadcast(videointent);

        File file = new File(outputFile);
        MediaScannerConnection.scanFile(mContext, new String[]{file.toString()}, new String[]{"video/mp4"}, null);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public int initBR() {
        return 0;
    }
}
