/*
 * Opens the screen that matches a click in a section row: a show-more click passes the section's
 * title and subtitle to the show-more screen, and a tile click is routed by tile type.
 */
package com.welmeren.presentation.sections.clicks;

import android.content.Context;

import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.presentation.details.series.SeriesActivity;
import com.welmeren.presentation.details.show.ShowActivity;
import com.welmeren.presentation.showmore.ShowMoreActivity;

public class RowClickHandler implements OnShowMoreClickListener, OnTileClickListener {

    @Override
    public void onShowMoreClick(Context context, SectionUiModel section) {
        ShowMoreActivity.start(context, section.getTitle(), section.getSubtitle());
    }

    @Override
    public void onTileClick(Context context, TileItemUiModel tile) {
        // Series tiles pass only their id and title, while every other tile type hands the whole
        // tile model to the show screen.
        switch (tile.tileType()) {
            case SERIES:
                SeriesActivity.start(context, tile.id(), tile.title());
                break;
            default:
                ShowActivity.start(context, tile);
                break;
        }
    }
}
