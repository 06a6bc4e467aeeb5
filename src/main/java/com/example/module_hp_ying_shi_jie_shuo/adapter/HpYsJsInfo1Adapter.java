package com.example.module_hp_ying_shi_jie_shuo.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_hp_ying_shi_jie_shuo.R;
import com.example.module_hp_ying_shi_jie_shuo.entity.HpYsJsInfoEntity;

/**
 * The film's cast: picture and name as the videos show them, and the role below.
 */
public class HpYsJsInfo1Adapter extends HpYsJsInfo2Adapter {
    public HpYsJsInfo1Adapter() {
        super(R.layout.item_hp_ys_js_info_list1);
    }

    @Override
    protected void convert(BaseViewHolder helper, HpYsJsInfoEntity item) {
        super.convert(helper, item);
        helper.setText(R.id.item_hp_ys_js_info_role, item.getRole());
    }
}
