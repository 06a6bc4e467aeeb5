/*
 * Shows plain strings in rows and marks the row at the public position index with a different
 * background.
 */
package com.dorvevo.module_videoedit_tools.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvevo.module_videoedit_tools.R;

/** A grid of option labels; position is the chosen one, drawn in the other colour. */
public class HpVideoSelectTypeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first label is marked; assigning a new value redraws nothing until the
     * caller notifies the adapter.
     */
    public int position = 0;

    public HpVideoSelectTypeListAdapter() {
        super(R.layout.videoedit_tools_item_hp_video_select_type_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_chunk_title, item);
        // Compared with getLayoutPosition, so a position outside the list marks no row.
        helper.setBackgroundResource(R.id.item_chunk_title, helper.getLayoutPosition() == position
                ? R.drawable.videoedit_tools_hp_ji_video_yuanjiao_3_1 : R.drawable.videoedit_tools_hp_ji_video_yuanjiao_3);
    }
}
