package com.example.module_lzq_yingshijieshuotwo.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * GridView item间隔
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    private int bottomMargin;
    private boolean isSpecMode = false;


    /**
     *
     * @param spanCount 列的数量
     * @param spacing item的间隔 px
     * @param includeEdge 是否需要边缘间隔
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     *
     * @param spanCount 列的数量
     * @param spacing item的间隔 px
     * @param bottomMargin 底部间隔 px
     * @param isSpecMode 是否是特殊模式
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, int bottomMargin, boolean isSpecMode) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.isSpecMode = isSpecMode;
        this.bottomMargin = bottomMargin;
    }

    /**
     * Offsets for 2 columns, 5 px, includeEdge: column 0 gets left 5, right 2; column 1 gets left
     * 3, right 5. Each gap is 5 px.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
        int row = position / spanCount; // item row
        // Special mode ignores includeEdge. It uses inner-only horizontal gaps, and bottomMargin
        // only on the last row.
        if (isSpecMode) { // 特殊模式：仅最后一行使用底部间隔
            // Index of the last row: 5 items, 2 columns → (5-1)/2 = 2, which is the row of item 4.
            int totalRows = (parent.getAdapter().getItemCount() - 1) / spanCount;
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
            if(row == totalRows)
                outRect.bottom = bottomMargin;
            else
                outRect.bottom = 0;
        } else {
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // No edges: column 0 gets left 0, right 3; column 1 gets left 2, right 0. The
                // middle gap is 5 px.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
