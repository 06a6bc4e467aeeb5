/*
 * Binds each VideoItem to a grid cell, showing its duration as text and its thumbnail through
 * GlideUtils at the image view's size.
 */
package com.example.module_lzq_yingshijieshuohome.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_lzq_yingshijieshuohome.R;
import com.example.module_lzq_yingshijieshuohome.utils.GlideUtils;
import com.example.module_lzq_yingshijieshuohome.utils.VideoUtils;
import com.dorvevo.module_videoedit_tools.entity.VideoItem;

import java.util.List;

public class Photoplay_Adapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {
    public Photoplay_Adapter(List<VideoItem> data) {
        super(R.layout.item_photoplay_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoItem item) {
        // getWidth and getHeight give the laid-out size; a recycled cell returns its last size,
        // while a cell not yet laid out returns 0 for both.
        int mVideoWidth =helper.getView(R.id.iv_item_photoplay).getWidth();
        int mVideoHeight =helper.getView(R.id.iv_item_photoplay).getHeight();
        helper.setText(R.id.tv_item_videotime, VideoUtils.convertDurationToString(item.getDuration()));
        GlideUtils.loadImg(getContext(), item.getThumbnail(),mVideoWidth,mVideoHeight,10, helper.getView(R.id.iv_item_photoplay));

    }
}
