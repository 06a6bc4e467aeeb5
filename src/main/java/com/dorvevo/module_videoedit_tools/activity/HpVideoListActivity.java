/*
 * Shows the device's videos grouped by calendar day and reloads them each time the screen resumes.
 * onResume requests gallery permission, and the permission callback calls getVideoList.
 * VideoLoader delivers an initial list and then the full list, and both go through the same
 * grouping into VideoList sections that replace the adapter's data. An information-flow ad is
 * loaded into the banner container at start and destroyed with the activity.
 */
package com.dorvevo.module_videoedit_tools.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.lib_base.utils.JtXXPermissions;
import com.dorvevo.module_videoedit_tools.R;
import com.dorvevo.module_videoedit_tools.adapter.HpVideoFormatListAdapter;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpVideoListBinding;
import com.dorvevo.module_videoedit_tools.entity.VideoItem;
import com.dorvevo.module_videoedit_tools.entity.VideoList;
import com.dorvevo.module_videoedit_tools.utils.VideoLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Route(path = "/moduleVideoEditTools/route/HpVideoListActivity")
public class HpVideoListActivity extends BaseMvvmActivity<VideoeditToolsActivityHpVideoListBinding, BaseViewModel> {

    /**
     * Holds VideoList sections, each a date string with its videos.
     */
    private HpVideoFormatListAdapter hpVideoFormatListAdapter; //格式库adapter

    @Override
    public int initLayout() {
        return R.layout.videoedit_tools_activity_hp_video_list;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);
        AdUtils.INSTANCE.loadInformationFlowAd(this, binding.bannerContainer);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        hpVideoFormatListAdapter = new HpVideoFormatListAdapter();
        binding.hpVideoListRv.setLayoutManager(new LinearLayoutManager(this));
        binding.hpVideoListRv.setAdapter(hpVideoFormatListAdapter);

        // Inflated with no parent and handed to the adapter to display when the section list is
        // empty.
        View emptyView = getLayoutInflater().inflate(R.layout.videoedit_tools_base_item_empty, null);
        hpVideoFormatListAdapter.setEmptyView(emptyView);

    }

    /**
     * 获取视频列表
     */
    private void getPermission(){
        // Runs on every resume, so the list is rebuilt each time the user returns to this screen.
        JtXXPermissions.INSTANCE.requestGallery(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getVideoList();
                return null;
            }
        });
    }

    /**
     * 获取视频列表
     */
    private void getVideoList() {
        VideoLoader.loadVideosWithDelay(this, new VideoLoader.OnVideoLoadListener() {
            @Override
            public void onInitialVideosLoaded(List<VideoItem> videoList) {
                // Reverses the loader's list in place before grouping, which also changes the
                // order within each section.
                Collections.reverse(videoList);

                List<VideoList> initialVideoList = new ArrayList<>();

                // Each item is added to the first section with the same date string, or starts a
                // new section at the end. For example, items dated A, A, B give two sections, A
                // with two videos and B with one. The inner search is linear over the sections.
                for (VideoItem videoItem:videoList){
                    // The key is a formatted day string, so two items fall in the same section
                    // only when their formatted dates match exactly.
                    String date = BaseUtils.INSTANCE.formatTime((int) videoItem.getCreateTime(),"yyyy年MM月dd日");
                    boolean addedToSection = false;
                    for (VideoList videoListData : initialVideoList){
                        if (date.equals(videoListData.getDate())){
                            videoListData.getVideoItems().add(videoItem);
                            addedToSection = true;
                            break;
                        }
                    }

                    if (!addedToSection){
                        List<VideoItem> defaultVideoItems = new ArrayList<>();
                        defaultVideoItems.add(videoItem);
                        VideoList initialVideoListData = new VideoList(date, defaultVideoItems);
                        initialVideoList.add(initialVideoListData);
                    }

                }

                // Replaces all sections, so the later full-list callback overwrites the initial
                // result.
                hpVideoFormatListAdapter.setNewData(initialVideoList);

                // Returns to the top after each reload, instead of keeping the old scroll position
                // over new data.
                binding.hpVideoListRv.scrollToPosition(0); //调整到第一项


            }

            @Override
            public void onAllVideosLoaded(List<VideoItem> allVideoList) {
                // The full list reuses the same reverse-and-group path, so both callbacks produce
                // sections of the same shape.
                onInitialVideosLoaded(allVideoList);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        getPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the ad loaded in initView.
        AdUtils.INSTANCE.destroyInformationFlowAd();
    }

    @Override
    public int initBR() {
        return 0;
    }
}
