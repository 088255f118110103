/*
 * Displays a list of text bullets vertically, one row per string, and serves as the bullet list
 * inside each product row. setData passes the strings to the inner adapter, which keeps the list,
 * refreshes all rows and sets each string on the row's text view. Empty strings still count as
 * rows but their text view is hidden.
 */
package com.welmeren.presentation.subscribe.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.littledot.timeline.R;

import java.util.List;

public class SubscribeBulletsRecyclerView extends RecyclerView {

    private BulletsAdapter adapter;

    public SubscribeBulletsRecyclerView(Context context) {
        super(context);
        init();
    }

    public SubscribeBulletsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setNestedScrollingEnabled(false);

        adapter = new BulletsAdapter();
        setAdapter(adapter);
    }

    public void setData(List<String> bullets) {
        adapter.setBullets(bullets);
    }

    public class BulletsAdapter extends RecyclerView.Adapter<BulletViewHolder> {

        private List<String> bullets;

        @NonNull
        @Override
        public BulletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscribe_bullet_list_item, parent, false);
            return new BulletViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull BulletViewHolder holder, int position) {
            String bullet = bullets.get(position);
            holder.bulletTextView.setText(bullet);
            // Visibility is set both ways because rows are recycled: a row hidden for an empty
            // bullet must show again when it is reused for text. For example, the list "a", "",
            // "b" gives three rows with only two visible.
            holder.bulletTextView.setVisibility(bullet.isEmpty() ? View.GONE: View.VISIBLE);
        }

        /**
         * Stores the list by reference and redraws every row.
         */
        protected void setBullets(List<String> bullets) {
            this.bullets = bullets;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Zero rows until setData supplies a non-null list.
            return bullets == null ? 0: bullets.size();
        }
    }

    public class BulletViewHolder extends RecyclerView.ViewHolder {

        private TextView bulletTextView;

        public BulletViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binding does not search again; the item layout must
            // contain bulletTv.
            bulletTextView = view.findViewById(R.id.bulletTv);
        }
    }
}
