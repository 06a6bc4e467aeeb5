/*
 * Binds each HpVideoEntity to one list row by copying its bitmap and four text values into the
 * row's views.
 */
package com.dorvevo.module_videoedit_tools.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvevo.module_videoedit_tools.R;
import com.dorvevo.module_videoedit_tools.entity.HpVideoEntity;

/** The picked videos: first frame, name, date, size and duration. */
public class HpVideoPinJieListAdapter extends BaseQuickAdapter<HpVideoEntity, BaseViewHolder> {

    public HpVideoPinJieListAdapter() {
        super(R.layout.videoedit_tools_item_hp_video_pin_jie_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HpVideoEntity item) {
        helper.setImageBitmap(R.id.item_chunk_img, item.getBitmap());
        helper.setText(R.id.item_chunk_title, item.getName());
        helper.setText(R.id.item_chunk_date, item.getDate());
        // Size and time are shown as the entity's ready-made strings; unlike the day-grid adapter,
        // no formatting of numbers happens here.
        helper.setText(R.id.item_chunk_size, item.getSize());
        helper.setText(R.id.item_chunk_time, item.getTime());
    }
}
