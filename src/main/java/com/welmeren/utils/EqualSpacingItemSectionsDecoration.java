/*
 * Only a bottom offset is added: the spacing_small dimension in pixels, read for every item each
 * time the list lays it out.
 */
package com.welmeren.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.littledot.timeline.R;

/**
 * The same spacing below every row of sections.
 */
public class EqualSpacingItemSectionsDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, view.getResources().getDimensionPixelSize(R.dimen.spacing_small));
    }
}
