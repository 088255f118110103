/*
 * Each item gets half the spacing on all four sides, so two neighbours add up to the full gap.
 * Example: 16 gives 8 per side, while 15 gives 7 because integer division drops the remainder.
 */
package com.welmeren.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same spacing around every item of a list or grid.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public EqualSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
