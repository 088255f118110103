/*
 * Shows a vertical list of in-app purchase offers, one row per InAppProductUiModel, and reports
 * the sku id of the offer whose button is tapped. setData hands the list to the inner adapter. The
 * adapter inflates a row per item and fills its title, bullet list, subscribe text, price and
 * button label. It wires the button to the listener stored on the outer view, which is read only
 * when the button is tapped.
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
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.littledot.timeline.R;
import com.welmeren.common.presentation.models.InAppProductUiModel;

import java.util.List;

public class InAppProductsRecyclerView extends RecyclerView {

    private InAppProductsAdapter adapter;
    private InAppProductsRecyclerView.OnSubscriptionSelectedListener subscriptionListener;

    public InAppProductsRecyclerView(Context context) {
        super(context);
        init();
    }

    public InAppProductsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, this list does not pass its scroll events on to a
        // nested-scrolling parent.
        setNestedScrollingEnabled(false);

        adapter = new InAppProductsAdapter();
        setAdapter(adapter);
    }

    public void setData(List<InAppProductUiModel> products) {
        adapter.setProducts(products);
    }

    public void setOnSubscriptionSelectedListener(OnSubscriptionSelectedListener listener) {
        this.subscriptionListener = listener;
    }

    public interface OnSubscriptionSelectedListener {
        void onSubscriptionSelected(String skuId);
    }

    /**
     * Inner, not static, so click handlers can read the outer view's subscriptionListener field.
     */
    public class InAppProductsAdapter extends RecyclerView.Adapter<ProductsViewHolder> {

        private List<InAppProductUiModel> products;

        @NonNull
        @Override
        public ProductsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.in_app_purchase_item_view, parent, false);
            return new ProductsViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ProductsViewHolder holder, int position) {
            // The model is captured by the click lambda below, so a tap reports the sku of the
            // item bound most recently to this row.
            InAppProductUiModel model = products.get(position);
            holder.firstLabelTv.setText(model.getTitle());
            holder.subscribeBulletsView.setData(model.getBullets());
            holder.secondLabelTv.setText(model.getSubscribeText());
            holder.priceTv.setText(model.getPrice());
            holder.subscribeBtn.setText(model.getSubscribeButton());
            // A listener must be set through setOnSubscriptionSelectedListener before any button
            // is tapped, because the field is read without a null check.
            holder.subscribeBtn.setOnClickListener(v -> subscriptionListener.onSubscriptionSelected(model.getSkuId()));
        }

        /**
         * Keeps the caller's list by reference and redraws every row, so later edits to that list
         * appear only after another notify.
         */
        protected void setProducts(List<InAppProductUiModel> products) {
            this.products = products;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list, as before the first setData, counts as zero rows, so onBindViewHolder
            // is never reached with it.
            return products == null ? 0: products.size();
        }
    }

    static class ProductsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.firstLabelTv)
        TextView firstLabelTv;
        @BindView(R.id.subscribeBulletsView)
        SubscribeBulletsRecyclerView subscribeBulletsView;
        @BindView(R.id.secondLabelTv)
        TextView secondLabelTv;
        @BindView(R.id.tvPrice)
        TextView priceTv;
        @BindView(R.id.subscribeBtn)
        Button subscribeBtn;

        ProductsViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class; the returned
            // Unbinder is not kept, so the fields stay set for the holder's life.
            ButterKnife.bind(this, view);
        }
    }
}
