/*
 * Binds a list of VideoList sections: each row shows the section's date and fills an inner
 * three-column grid from that section's VideoItem list through a nested adapter. Tapping a grid
 * cell starts HpVideoPlayActivity with that video's path in the "videoPath" extra.
 */
package com.dorvevo.module_videoedit_tools.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvevo.module_videoedit_tools.R;
import com.dorvevo.module_videoedit_tools.activity.HpVideoPlayActivity;
import com.dorvevo.module_videoedit_tools.entity.VideoItem;
import com.dorvevo.module_videoedit_tools.entity.VideoList;
import com.dorvevo.module_videoedit_tools.utils.HpVideoUtil;

/** One section per day: the date, then a grid of that day's videos; a video tap plays it. */
public class HpVideoFormatListAdapter extends BaseQuickAdapter<VideoList, BaseViewHolder> {

    public HpVideoFormatListAdapter() {
        super(R.layout.videoedit_tools_item_hp_video_format_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoList item) {
        helper.setText(R.id.item_chunk_date, item.getDate());
        RecyclerView rv = helper.getView(R.id.item_chunk_rv);
        // A new layout manager and a new child adapter are set on every bind, so a recycled row is
        // refilled from this section's list rather than keeping the list of the section it showed
        // before.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        BaseQuickAdapter<VideoItem, BaseViewHolder> child =
                new BaseQuickAdapter<VideoItem, BaseViewHolder>(R.layout.videoedit_tools_item_hp_video_format_list_child, item.getVideoItems()) {
                    @Override
                    protected void convert(BaseViewHolder holder, VideoItem video) {
                        holder.setImageBitmap(R.id.item_chunk_img, video.getThumbnail());
                        holder.setText(R.id.item_chunk_title, video.getDisplayName());
                        // getDuration is divided by 1000 and cast to int before formatting, so
                        // 125400 becomes 125; the remainder is dropped, not rounded.
                        holder.setText(R.id.item_chunk_time, HpVideoUtil.formatTime((int) (video.getDuration() / 1000)));
                        holder.setText(R.id.item_chunk_size, HpVideoUtil.formatSize(video.getVideosize()));
                    }
                };
        // The listener captures this section's item, so position indexes the same list the child
        // adapter was built from.
        child.setOnItemClickListener((adapter, view, position) -> getContext().startActivity(
                new Intent(getContext(), HpVideoPlayActivity.class)
                        .putExtra("videoPath", item.getVideoItems().get(position).getPath())));
        rv.setAdapter(child);
    }
}
