/*
 * A carousel row of tile images with page dots. The constructor adds a PaginationView pinned to
 * the bottom centre and registers it with the base carousel. For each tile the base class asks
 * createPageView for a page, which loads the tile image with Glide and forwards taps to the
 * listener given to setItemClickListener.
 */
package com.welmeren.presentation.sections.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.littledot.timeline.R;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.common.utils.glide.GlideApp;
import com.welmeren.presentation.sections.clicks.OnTileClickListener;
import com.welmeren.sscomponents.SSCarouselRow;

public class CarouselRowView extends SSCarouselRow<TileItemUiModel> {

    /**
     * May stay null, and page taps are then ignored.
     */
    private OnTileClickListener tileClickListener;


    public CarouselRowView(Context context, Options options) {
        super(context, options);

        setupPagination(context);
    }

    private void setupPagination(Context context) {
        PaginationView paginationView = new PaginationView(context, R.drawable.ic_pagination);

        // Bottom padding lifts the dots off the carousel's lower edge.
        paginationView.setPadding(0, 0, 0,
                getResources().getDimensionPixelSize(R.dimen.spacing_medium));
        attachPaginationView(paginationView);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        addView(paginationView, layoutParams);
    }

    @Override
    public View createPageView(ViewGroup parent, TileItemUiModel tile) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.view_carousel_tile_item, parent, false);
        // Inflated with attachToRoot false, so the page is attached to parent explicitly here
        // before it is returned.
        parent.addView(view);
        ImageView image = view.findViewById(R.id.tile_image);

        GlideApp.with(image.getContext())
                .load(tile.imageUrl())
                .into(image);

        view.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after the pages were built still
            // receives their clicks.
            if (tileClickListener != null) {
                tileClickListener.onTileClick(getContext(), tile);
            }
        });
        return view;
    }

    public void setItemClickListener(OnTileClickListener tileClickListener) {
        this.tileClickListener = tileClickListener;
    }
}
