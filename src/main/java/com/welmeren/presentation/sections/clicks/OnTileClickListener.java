package com.welmeren.presentation.sections.clicks;

import android.content.Context;

import com.welmeren.common.presentation.models.TileItemUiModel;

/**
 * Describes a class than can handle tile click actions.
 */
public interface OnTileClickListener {
    /**
     * Called when a tile is tapped. The context is used to start the next screen.
     */
    void onTileClick(Context context, TileItemUiModel tile);
}
