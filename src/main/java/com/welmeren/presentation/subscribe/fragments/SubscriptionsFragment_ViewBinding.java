/*
 * Binds SubscriptionsFragment's product list, disclaimer, background and links views from a source
 * view after the base fragment binding runs, throwing if any id is missing or has the wrong type.
 * unbind may run only once: it nulls the target, clears the four fields and then unbinds the base.
 */
package com.welmeren.presentation.subscribe.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.littledot.timeline.R;
import com.welmeren.presentation.base.BaseFragment_ViewBinding;
import com.welmeren.presentation.subscribe.widgets.InAppProductsRecyclerView;
import com.welmeren.presentation.subscribe.widgets.SubscribeLinksView;

public class SubscriptionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubscriptionsFragment target;

  public SubscriptionsFragment_ViewBinding(SubscriptionsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.productsRecyclerV = Utils.findRequiredViewAsType(source, R.id.inAppProductsRecyclerV, "field 'productsRecyclerV'", InAppProductsRecyclerView.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.subscribeLinksUi = Utils.findRequiredViewAsType(source, R.id.subscribe_links_view, "field 'subscribeLinksUi'", SubscribeLinksView.class);
  }

  @Override
  public void unbind() {
    SubscriptionsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productsRecyclerV = null;
    target.tvDisclaimer = null;
    target.ivBg = null;
    target.subscribeLinksUi = null;

    super.unbind();
  }
}
