/*
 * A row of page dots. setPageCount rebuilds one indicator image per page and selects the first,
 * and selectPage clears every indicator before marking the one at the given position as selected.
 */
package com.welmeren.presentation.sections.widgets;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmeren.sscomponents.SSPaginationView;

public class PaginationView extends LinearLayout implements SSPaginationView {

    private final int indicatorRes;

    public PaginationView(Context context, int indicatorRes) {
        super(context);
        this.indicatorRes = indicatorRes;
        setOrientation(HORIZONTAL);
    }

    @Override
    public void selectPage(int position) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setSelected(false);
        }
        // The guard skips selection when there are no pages, so setPageCount(0) leaves an empty
        // row.
        if (count > 0) {
            getChildAt(position).setSelected(true);
        }

    }

    @Override
    public void setPageCount(int pageCount) {
        removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(indicatorRes);
            image.setPadding(5, 5, 5, 5);
            addView(image);
        }
        selectPage(0);
    }
}
