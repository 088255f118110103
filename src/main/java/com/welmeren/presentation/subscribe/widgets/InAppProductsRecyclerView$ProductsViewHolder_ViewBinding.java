/*
 * Fills and clears the five view fields of a ProductsViewHolder. The constructor looks up each
 * view by id in the source row view and casts it to its field type, and unbind sets all five back
 * to null. findRequiredViewAsType fails when an id is missing, so the row layout must contain
 * every one of these ids.
 */
package com.welmeren.presentation.subscribe.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.littledot.timeline.R;

public class InAppProductsRecyclerView$ProductsViewHolder_ViewBinding implements Unbinder {
  private InAppProductsRecyclerView.ProductsViewHolder target;

  public InAppProductsRecyclerView$ProductsViewHolder_ViewBinding(
      InAppProductsRecyclerView.ProductsViewHolder target, View source) {
    this.target = target;

    target.firstLabelTv = Utils.findRequiredViewAsType(source, R.id.firstLabelTv, "field 'firstLabelTv'", TextView.class);
    target.subscribeBulletsView = Utils.findRequiredViewAsType(source, R.id.subscribeBulletsView, "field 'subscribeBulletsView'", SubscribeBulletsRecyclerView.class);
    target.secondLabelTv = Utils.findRequiredViewAsType(source, R.id.secondLabelTv, "field 'secondLabelTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'priceTv'", TextView.class);
    target.subscribeBtn = Utils.findRequiredViewAsType(source, R.id.subscribeBtn, "field 'subscribeBtn'", Button.class);
  }

  @Override
  public void unbind() {
    InAppProductsRecyclerView.ProductsViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstLabelTv = null;
    target.subscribeBulletsView = null;
    target.secondLabelTv = null;
    target.priceTv = null;
    target.subscribeBtn = null;
  }
}
