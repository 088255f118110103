/*
 * Shows a list of sections in a RecyclerView and picks one of three row kinds from each section's
 * display type: a carousel, a horizontal tile row, or a single clickable image. The display type's
 * enum ordinal serves as the view type, and onCreateViewHolder turns it back into the enum to
 * build the row. Tile and carousel rows send item clicks to one shared RowClickHandler, while
 * image rows report taps to the OnSectionClickListener. Replacing the rows or the watch permission
 * redraws every row.
 */
package com.welmeren.presentation.sections;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.littledot.timeline.R;
import com.welmeren.common.data.models.DisplayType;
import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.common.utils.glide.GlideApp;
import com.welmeren.presentation.sections.clicks.RowClickHandler;
import com.welmeren.presentation.sections.widgets.CarouselRowView;
import com.welmeren.presentation.sections.widgets.TileRowView;
import com.welmeren.sscomponents.SSCarouselRow;

import java.util.ArrayList;
import java.util.List;

public class SectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * One handler instance is shared by all rows this adapter creates.
     */
    private RowClickHandler rowClickHandler = new RowClickHandler();
    /**
     * Starts empty, so getItemCount is zero before setRows. After that the caller's list is held
     * by reference, so later changes to it need another notify.
     */
    private List<SectionUiModel> rows = new ArrayList<>();
    private OnSectionClickListener listener;
    /**
     * Passed only to large tile rows on each bind; the other row kinds do not use it.
     */
    private boolean allowedToWatch;

    public SectionsAdapter(Context context, boolean allowedToWatch, OnSectionClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.allowedToWatch = allowedToWatch;
    }

    private SectionUiModel getRow(int pos) {
        return rows.get(pos);
    }

    private SSCarouselRow.Options createCarouselOptions() {
        // Tablets get an explicit height and page margin in pixels, while on phones the carousel
        // gets null options.
        boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);
        return isTablet ? new SSCarouselRow.Options(
                context.getResources().getDimensionPixelSize(R.dimen.carousel_height),
                context.getResources().getDimensionPixelSize(R.dimen.carousel_page_margin)) : null;

    }

    public void setRows(List<SectionUiModel> rows) {
        // notifyDataSetChanged rebinds every row. A null list makes the next getItemCount throw.
        this.rows = rows;
        notifyDataSetChanged();
    }

    public void setAllowedToWatch(boolean allowedToWatch) {
        this.allowedToWatch = allowedToWatch;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the enum's position in DisplayType, which onCreateViewHolder maps back through
        // DisplayType.values().
        return getRow(position).getDisplayType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionUiModel section = getRow(position);
        // Dispatches on the holder class rather than the view type, so SMALL_GRID and LARGE_GRID
        // both bind through PlainImageViewHolder.
        if (holder instanceof TileRowViewHolder) {
            TileRowViewHolder tr = (TileRowViewHolder) holder;
            tr.bindHeading(section.getSubtitle());
            tr.bindData(section.getTiles());
            tr.bindShowMore(section);
            tr.bindAllowedToWatch(allowedToWatch);
        } else if (holder instanceof CarouselRowViewHolder) {
            CarouselRowViewHolder cr = (CarouselRowViewHolder) holder;
            cr.bindData(section.getTiles());
        } else if (holder instanceof PlainImageViewHolder) {
            PlainImageViewHolder imageHolder = (PlainImageViewHolder) holder;
            imageHolder.bind(section, listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only CAROUSEL, LARGE_ROW, SMALL_GRID and LARGE_GRID build a row. Any other DisplayType
        // constant that reaches here throws.
        switch (DisplayType.values()[viewType]) {
            case CAROUSEL:
                CarouselRowView carouselRowView = new CarouselRowView(context, createCarouselOptions());
                carouselRowView.setItemClickListener(rowClickHandler);
                return new CarouselRowViewHolder(carouselRowView);
            case LARGE_ROW:
                TileRowView tv = new TileRowView(context);
                tv.setItemClickListener(rowClickHandler);
                tv.setShowMoreClickListener(rowClickHandler);
                tv.setShowMoreText("");
                return new TileRowViewHolder(tv);
            case SMALL_GRID:
            case LARGE_GRID:
                // Inflated with the parent for layout params but not attached, because
                // RecyclerView attaches item views itself.
                return new PlainImageViewHolder(LayoutInflater.from(context).inflate(R.layout.plain_image_view_item, parent, false));
            default:
                throw new RuntimeException("type was not a valid type - make sure this is set properly");
        }
    }

    static class PlainImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tile_image)
        ImageView imageView;

        PlainImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(SectionUiModel sectionUiModel, OnSectionClickListener listener) {
            // The section's link is loaded as the image source. The click lambda captures this
            // section, so each rebind replaces the listener with one for the new position.
            GlideApp.with(imageView.getContext()).load(sectionUiModel.getLink()).into(imageView);
            imageView.setOnClickListener(v -> {
                listener.onSectionClick(sectionUiModel);
            });
        }
    }

    static class CarouselRowViewHolder extends RecyclerView.ViewHolder {

        private final CarouselRowView carouselRowView;

        CarouselRowViewHolder(View itemView) {
            super(itemView);
            carouselRowView = (CarouselRowView) itemView;
        }

        public void bindData(List<TileItemUiModel> list) {
            carouselRowView.setData(list);
        }
    }

    static class TileRowViewHolder extends RecyclerView.ViewHolder {

        private final TileRowView tileRowView;

        TileRowViewHolder(View itemView) {
            super(itemView);
            tileRowView = (TileRowView) itemView;
        }

        void bindShowMore(SectionUiModel sectionUiModel) {
            tileRowView.setShowMoreView(sectionUiModel);
        }

        void bindHeading(String heading) {
            // A null or empty subtitle hides the heading, and any other value shows it again.
            // Showing it again matters because holders are recycled between sections.
            if (TextUtils.isEmpty(heading)) {
                tileRowView.getHeading().setVisibility(View.GONE);
            } else {
                tileRowView.getHeading().setVisibility(View.VISIBLE);
                tileRowView.setHeading(heading);
            }
        }

        void bindData(List<TileItemUiModel> items) {
            tileRowView.setData(items);
        }

        void bindAllowedToWatch(boolean allowedToWatch) {
            tileRowView.setAllowedToWatch(allowedToWatch);
        }
    }
}
