/*
 * Lays out a vertical row made of a header line and a horizontal RecyclerView of tiles. The header
 * holds a heading, a stretching spacer, and an optional show-more text and icon. Subclasses create
 * view holders and bind each data item, while the row's adapter only holds the list and forwards
 * to them. setPadding is redirected to the children, and its left value also sets the gap the item
 * decoration puts between tiles.
 */
package com.welmeren.sscomponents;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class SSTileRow<DT, VH extends RecyclerView.ViewHolder> extends LinearLayout {
    TextView heading;
    RecyclerView recyclerView;
    TextView showMore;
    private LinearLayout topSection;
    private RecyclerAdapter adapter;
    private int spacing;
    private ImageView showMoreIcon;

    public SSTileRow(Context context) {
        super(context);
        init(context);

    }

    /**
     * Truncates rather than rounds: 10 dp at density 1.5 gives 15 px, and 3 dp at 1.5 gives 4,
     * since 4.5 is cut down.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) (dp * displayMetrics.density);
        return px;
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        setupTopSection(context);

        recyclerView = new RecyclerView(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new HorizontalDecoration());

        // With clipping off, tiles scroll through the side padding instead of being cut at its
        // edge.
        recyclerView.setClipToPadding(false);

        adapter = new RecyclerAdapter();
        recyclerView.setAdapter(adapter);

        addView(recyclerView);

        // Must come after setupTopSection and the recycler setup, because the overridden
        // setPadding pads the heading, show-more text, icon and recyclerView.
        int padding = dpToPx(10);
        setPadding(padding, padding, padding, padding);

    }

    private void setupTopSection(Context context) {
        topSection = new LinearLayout(context);
        topSection.setOrientation(HORIZONTAL);
        addView(topSection);
        heading = new TextView(context);
        topSection.addView(heading);
        // Zero width with weight 1 makes the spacer take all leftover width, pushing the show-more
        // text and icon to the right end; its height is 10 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 10);
        params.weight = 1;
        View empty = new View(context);
        empty.setLayoutParams(params);
        topSection.addView(empty);
        showMore =  new TextView(context);
        topSection.addView(showMore);

        showMoreIcon =  new ImageView(context);
        topSection.addView(showMoreIcon);
    }

    public void setShowMoreText(String showMoreText){
        // Null or empty hides both the text and the icon and makes the header non-clickable;
        // otherwise the whole header line, not just the text, calls onShowMoreClicked.
        if(showMoreText == null || showMoreText.isEmpty()){
            showMore.setVisibility(View.GONE);
            showMoreIcon.setVisibility(View.GONE);
            topSection.setOnClickListener(null);
            topSection.setClickable(false);
        }else{
            showMore.setVisibility(View.VISIBLE);
            showMore.setText(showMoreText);
            topSection.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onShowMoreClicked();
                }
            });

            showMoreIcon.setVisibility(View.VISIBLE);
        }
    }

    protected abstract void onShowMoreClicked();

    private class HorizontalDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The first adapter position gets no offset, so gaps appear only between tiles;
            // spacing is read at each layout, so later setPadding calls take effect then.
            if (parent.getChildAdapterPosition(view) == 0) return;
            outRect.left = spacing;
        }
    }

    private class RecyclerAdapter extends RecyclerView.Adapter<VH> {
        private List<DT> items = new ArrayList<>();

        public void setItems(List<DT> items) {
            // Stores the given list as is; a null list fails later at items.size().
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            bindItem(holder, items.get(position));
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is 0 for every item, since getItemViewType is not overridden.
            VH viewHolder = SSTileRow.this.createViewHolder(parent, viewType);
            return viewHolder;
        }
    }

    protected abstract void bindItem(VH holder, DT data);

    public TextView getHeading() {
        return heading;

    }

    public TextView getShowMore() {
        return showMore;

    }

    public ImageView getShowMoreIcon() {
        return showMoreIcon;

    }

    protected abstract VH createViewHolder(ViewGroup parent, int viewType);

    public void setData(List<DT> items) {
        adapter.setItems(items);
    }
    public void setHeading(String text){
        heading.setText(text);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // super.setPadding is not called, so the row keeps no padding from here. For example,
        // dpToPx(10) at density 2 gives 20 px around the heading and the recycler's sides and
        // bottom, 20 px on the outer sides of the show-more text and icon, and 20 px between
        // tiles.
        spacing = left;
        heading.setPadding(left, top, right, bottom);
        showMore.setPadding(left, top, 0, bottom);
        showMoreIcon.setPadding(0, top, right, bottom);
        recyclerView.setPadding(left, 0, right, bottom);
    }
}
