/*
 * Feeds a grid RecyclerView with tiles. updateTiles swaps in a new list and watch flag, then
 * redraws. onCreateViewHolder inflates the grid tile layout, and onBindViewHolder gives each
 * TileViewHolder its tile plus the shared watch flag.
 */
package com.welmeren.presentation.sections.tiles;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.littledot.timeline.R;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.presentation.sections.TileViewHolder;

import java.util.List;

public class BasicTilesAdapter extends RecyclerView.Adapter {
    /**
     * Null until updateTiles is first called, and getItemCount reports zero in that case, so the
     * grid draws empty.
     */
    private List<TileItemUiModel> tiles;
    private boolean allowedToWatch;

    public TileItemUiModel getItem(int position) {
        return tiles.get(position);
    }

    public TileViewHolder createTileViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tile_view_grid, parent, false);
        return new TileViewHolder(itemView);
    }

    public void bindTileViewHolder(TileViewHolder holder, int position) {
        holder.bind(allowedToWatch, tiles.get(position));
    }

    public void updateTiles(List<TileItemUiModel> tiles, boolean allowedToWatch) {
        this.tiles = tiles;
        this.allowedToWatch = allowedToWatch;
        // Rebinds every visible row because no per-item difference is computed, and the list
        // reference is stored as given.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (tiles == null) {
            return 0;
        }
        return tiles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TileViewHolder instances.
        bindTileViewHolder((TileViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTileViewHolder(parent, viewType);
    }
}
