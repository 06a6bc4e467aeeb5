/*
 * Shows each still by loading imgUrl with Glide straight into the row.
 */
package com.example.module_hp_ying_shi_jie_shuo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_hp_ying_shi_jie_shuo.R;
import com.example.module_hp_ying_shi_jie_shuo.entity.HpYsJsInfoEntity;

/**
 * The film's stills: one picture each.
 */
public class HpYsJsInfo3Adapter extends BaseQuickAdapter<HpYsJsInfoEntity, BaseViewHolder> {
    public HpYsJsInfo3Adapter() {
        super(R.layout.item_hp_ys_js_info_list3);
    }

    @Override
    protected void convert(BaseViewHolder helper, HpYsJsInfoEntity item) {
        // The row layout's root must itself be an ImageView; any other root makes this cast throw
        // ClassCastException.
        Glide.with(getContext()).load(item.getImgUrl()).into((ImageView) helper.itemView);
    }
}
