/*
 * Lists genre names in item_jieshuotwo_layout rows and highlights one of them; the caller picks it
 * through setSelectedPosition, which repaints every row.
 */
package com.example.module_lzq_yingshijieshuotwo.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_lzq_yingshijieshuotwo.R;

/**
 * The genre names; the one at the selected position is drawn on white in black, the others in grey.
 */
public class Adapter_jieshuotwotype extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition;

    public Adapter_jieshuotwotype() {
        super(R.layout.item_jieshuotwo_layout);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String name) {
        // Compares against the row's layout position, so the position passed in must count rows
        // the same way, header rows included.
        boolean selected = holder.getLayoutPosition() == selectedPosition;
        holder.setText(R.id.tv_itemjieshuotwo_name, name)
                .setTextColor(R.id.tv_itemjieshuotwo_name, selected ? Color.BLACK : Color.GRAY)
                .setBackgroundColor(R.id.rl_itemtwobg, selected ? Color.WHITE : Color.TRANSPARENT);
    }
}
