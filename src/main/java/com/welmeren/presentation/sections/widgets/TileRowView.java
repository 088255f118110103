/*
 * A titled row of fixed-size tiles with an optional show-more link. The constructor applies
 * padding and heading style. The base class calls createViewHolder and bindItem for each tile,
 * which inflate a fixed-size layout and bind it with the shared watch flag and a click forwarder.
 * setShowMoreView stores the section and shows or hides the link by its title, and a link tap
 * returns through onShowMoreClicked to the show-more listener with that stored section.
 */
package com.welmeren.presentation.sections.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.littledot.timeline.R;
import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.presentation.sections.TileViewHolder;
import com.welmeren.presentation.sections.clicks.OnShowMoreClickListener;
import com.welmeren.presentation.sections.clicks.OnTileClickListener;
import com.welmeren.sscomponents.SSTileRow;

public class TileRowView extends SSTileRow {

    private OnTileClickListener itemClickListener;
    /**
     * Read at bind time, so tiles that are already bound keep the old value until they are
     * rebound.
     */
    private boolean allowedToWatch;
    /**
     * Field initializers run before the constructor body, so these pixel sizes are ready when the
     * constructor applies them.
     */
    int topPadding = getResources().getDimensionPixelSize(R.dimen.spacing_large);
    int sidePadding = getResources().getDimensionPixelSize(R.dimen.spacing_medium);
    int bottomPadding = getResources().getDimensionPixelSize(R.dimen.spacing_small);
    private SectionUiModel showMoreSection;
    private OnShowMoreClickListener showMoreClickListener;

    public TileRowView(Context context) {
        super(context);
        setPadding(sidePadding, topPadding, sidePadding, bottomPadding);
        styleHeading();
    }

    private void styleHeading() {
        TextView heading = getHeading();
        heading.setTypeface(Typeface.DEFAULT_BOLD);
        heading.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));
        heading.setTextColor(getResources().getColor(R.color.colorControlHighlight));
        // The heading gets the same padding as the row itself.
        heading.setPadding(sidePadding, topPadding, sidePadding, bottomPadding);
    }

    protected TileViewHolder createTileViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext())
                .inflate(R.layout.tiles_view_fixed_size, parent, false);
        return new TileViewHolder(itemView);
    }

    @Override
    protected void onShowMoreClicked() {
        // Uses the section stored by the most recent setShowMoreView call.
        showMoreClickListener.onShowMoreClick(getContext(), showMoreSection);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        bindTile((TileViewHolder) viewHolder, (TileItemUiModel) item);
    }

    protected void bindTile(TileViewHolder viewHolder, TileItemUiModel tile) {
        // A fresh click listener is set on each bind, so a recycled holder reports the tile it now
        // shows.
        viewHolder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onTileClick(getContext(), tile);
            }
        });
        viewHolder.bind(allowedToWatch, tile);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return createTileViewHolder(parent, viewType);
    }

    public void setAllowedToWatch(boolean allowedToWatch) {
        this.allowedToWatch = allowedToWatch;
    }

    public void setItemClickListener(OnTileClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShowMoreClickListener(OnShowMoreClickListener showMoreClickListener) {
        this.showMoreClickListener = showMoreClickListener;
    }

    public void setShowMoreView(SectionUiModel section) {
        showMoreSection = section;
        TextView showMoreView = getShowMore();
        if (showMoreView != null) {
            // Visibility follows the section title: a null or empty title hides the link.
            boolean hasTitle = !TextUtils.isEmpty(section.getTitle());
            showMoreView.setVisibility(hasTitle ? VISIBLE : GONE);
            // Styling and the click handler are applied only while the link has no text, so later
            // calls just update the visibility and the stored section.
            if (hasTitle && TextUtils.isEmpty(showMoreView.getText())) {
                showMoreView.setText(getResources().getString(R.string.show_more_label));
                showMoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_medium));
                showMoreView.setPadding(0, 0,
                        getResources().getDimensionPixelSize(R.dimen.spacing_medium), 0);
                showMoreView.setTextColor(getResources().getColor(R.color.colorShowMore));

                showMoreView.setOnClickListener(v -> onShowMoreClicked());
            }
        }
    }
}
