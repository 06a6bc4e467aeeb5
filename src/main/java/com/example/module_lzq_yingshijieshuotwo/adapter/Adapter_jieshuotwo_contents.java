/*
 * A BaseQuickAdapter that inflates item_jieshuotwocontents_layout for each row and fills it from a
 * SubListBean in convert, with Glide loading the picture into the row's icon.
 */
package com.example.module_lzq_yingshijieshuotwo.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_lzq_yingshijieshuotwo.R;
import com.example.module_lzq_yingshijieshuotwo.bean.Meiju_bean;
import com.example.module_lzq_yingshijieshuotwo.databinding.ItemJieshuotwocontentsLayoutBinding;
import com.example.module_lzq_yingshijieshuotwo.utils.GlideRoundTransform;

/**
 * A genre's entries: rounded picture, title and a view count that stays the same for a title.
 */
public class Adapter_jieshuotwo_contents extends BaseQuickAdapter<Meiju_bean.SubListBean, BaseViewHolder> {

    public Adapter_jieshuotwo_contents() {
        super(R.layout.item_jieshuotwocontents_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Meiju_bean.SubListBean item) {
        ItemJieshuotwocontentsLayoutBinding binding = ItemJieshuotwocontentsLayoutBinding.bind(holder.itemView);
        binding.tvItemjieshuotwoTitle.setText(item.getTitle());
        // floorMod keeps negative hash codes in 0..989. Dividing by 10f and adding 1 gives 1.0 to
        // 99.9, e.g. remainder 123 becomes 12.3 + 1 = 13.3 and shows as 13.3万.
        binding.tvItemjieshuotwoNumber.setText(Math.floorMod(item.getTitle().hashCode(), 990) / 10f + 1 + "万");
        Glide.with(getContext()).load(item.getImg())
                .transform(new GlideRoundTransform(getContext(), 6))
                .into(binding.ivItemjieshuotwoIcon);
    }
}
