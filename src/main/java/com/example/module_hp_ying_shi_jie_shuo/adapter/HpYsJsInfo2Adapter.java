/*
 * Loads each entry's picture from imgUrl with Glide and shows its name. Through the protected
 * constructor a subclass can reuse this binding with its own row layout, as the cast list does
 * when it adds the role.
 */
package com.example.module_hp_ying_shi_jie_shuo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_hp_ying_shi_jie_shuo.R;
import com.example.module_hp_ying_shi_jie_shuo.entity.HpYsJsInfoEntity;

/**
 * The film's videos: picture and title.
 */
public class HpYsJsInfo2Adapter extends BaseQuickAdapter<HpYsJsInfoEntity, BaseViewHolder> {
    public HpYsJsInfo2Adapter() {
        this(R.layout.item_hp_ys_js_info_list2);
    }

    protected HpYsJsInfo2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HpYsJsInfoEntity item) {
        // Glide ties the load to the adapter's context, so it ends along with that screen.
        Glide.with(getContext()).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.item_hp_ys_js_info_img));
        helper.setText(R.id.item_hp_ys_js_info_name, item.getName());
    }
}
