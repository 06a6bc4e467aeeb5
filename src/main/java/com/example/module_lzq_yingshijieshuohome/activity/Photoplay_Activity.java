/*
 * Lists the videos returned by VideoLoader in a three-column grid under a banner ad, and opens
 * Videoplay_activity for a tapped video. VideoLoader reports twice: onInitialVideosLoaded builds
 * the adapter from a first list and posts its attachment to the RecyclerView, then
 * onAllVideosLoaded posts a swap to the full list and hides the progress bar. Both callbacks share
 * mPhotoplayAdapter, so the initial callback has to run before the full one for the adapter to
 * exist when the swap runs. The banner loaded in initView is destroyed in onDestroy.
 */
package com.example.module_lzq_yingshijieshuohome.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.module_lzq_yingshijieshuohome.R;
import com.example.module_lzq_yingshijieshuohome.adapter.Photoplay_Adapter;
import com.example.module_lzq_yingshijieshuohome.databinding.PhotoplayActivityLayoutBinding;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.dorvevo.module_videoedit_tools.entity.VideoItem;
import com.dorvevo.module_videoedit_tools.utils.VideoLoader;

import java.util.List;

public class Photoplay_Activity extends BaseMvvmActivity<PhotoplayActivityLayoutBinding, BaseViewModel> {
    private Photoplay_Adapter mPhotoplayAdapter;
    private Handler mHandlermain;

    @Override
    public int initLayout() {
        return R.layout.photoplay_activity_layout;
    }

    @Override
    protected void initView() {
        // Looper.myLooper() is the looper of the thread running initView, so work posted to this
        // handler later runs on that thread, where the views were created.
        mHandlermain = new Handler(Looper.myLooper());
        AdUtils.INSTANCE.loadBannerAd(this,binding.bannerContainer);
        initdata();
        onClick();
    }

    @Override
    public int initBR() {
        return 0;
    }

    private void initdata() {
        binding.rlPhotoplayBack.setOnClickListener(v -> {
            finish();
        });
        // Span count 3 fills the grid row by row, so the fourth video starts the second row.
        binding.rlcvPhotoplay.setLayoutManager(new GridLayoutManager(this, 3));
        VideoLoader.loadVideosWithDelay(this, new VideoLoader.OnVideoLoadListener() {
            @Override
            public void onInitialVideosLoaded(List<VideoItem> videoList) {
                // The progress bar stays visible while the initial list is empty and hides once it
                // has at least one video, or once the full list is in.
                if (videoList.size() > 0) {
                    binding.pbPhotoplay.setVisibility(View.GONE);
                } else {
                    binding.pbPhotoplay.setVisibility(View.VISIBLE);
                }
                // 初始加载完成后刷新RecyclerView
                mPhotoplayAdapter = new Photoplay_Adapter(videoList);
                // The adapter is attached later, through the handler, and the click listener below
                // is set on it before that post runs. A click reads the list the adapter shows.
                mHandlermain.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.rlcvPhotoplay.setAdapter(mPhotoplayAdapter);
                    }
                });
                // position indexes the adapter's current data, so after the full list is set a tap
                // reads from that list rather than the initial one.
                mPhotoplayAdapter.setOnItemClickListener((adapter, view, position) -> {
                    String mTitle = mPhotoplayAdapter.getItem(position).getDisplayName();
                    String mPath = mPhotoplayAdapter.getItem(position).getPath();
                    long mDuration = mPhotoplayAdapter.getItem(position).getDuration();
                    mPhotoplayAdapter.getItem(position).getVideosize();
                    //这段代码的目的是检查视频的缩略图是否存在。如果缩略图为空，可能表示视频文件损坏或不完整，无法播放
                    if (mPhotoplayAdapter.getItem(position).getThumbnail() != null) {
                        // Videoplay_activity reads "path" and "name"; it also reads "position" and
                        // "type", which are not sent here, so it gets their default of 0.
                        Intent mIntent = new Intent(Photoplay_Activity.this, Videoplay_activity.class);
                        mIntent.putExtra("path", mPath);
                        mIntent.putExtra("name", mTitle);
                        mIntent.putExtra("duration", mDuration);
                        startActivity(mIntent);
                    } else {
                        Toast.makeText(Photoplay_Activity.this, "空视频不能播放", Toast.LENGTH_SHORT).show();
                    }

                });
            }

            @Override
            public void onAllVideosLoaded(List<VideoItem> videoList) {
                // 所有视频加载完成后刷新RecyclerView
                mHandlermain.post(new Runnable() {
                    @Override
                    public void run() {
                        // This runs through the handler, so the adapter's data and the progress
                        // bar change on the same thread that attached the adapter.
                        mPhotoplayAdapter.setNewData(videoList);
                        mPhotoplayAdapter.notifyDataSetChanged();
                        binding.pbPhotoplay.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the loadBannerAd call in initView.
        AdUtils.INSTANCE.destroyBannerAd();
    }

    private void onClick() {

    }

}
