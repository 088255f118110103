/*
 * Binds SubscriptionInfoFragment's seven view fields from a source view and wires its two click
 * handlers, after the base fragment binding has done its own work. Each lookup throws if the id is
 * missing or the view has the wrong type. The two clickable views are kept in fields so that
 * unbind can remove their listeners. unbind runs once: it clears the fields and listeners and then
 * delegates to the base unbind.
 */
package com.welmeren.presentation.subscribe.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.littledot.timeline.R;
import com.welmeren.presentation.base.BaseFragment_ViewBinding;
import com.welmeren.presentation.subscribe.widgets.SubscribeBulletsRecyclerView;
import com.welmeren.presentation.subscribe.widgets.SubscribeLinksView;

public class SubscriptionInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubscriptionInfoFragment target;

  private View btnNavigateView;
  private View btnLoginView;

  public SubscriptionInfoFragment_ViewBinding(SubscriptionInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // The button is first found as a plain View so the same reference can be cast for the field,
    // stored for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.btnNavigate, "field 'btnNavigate' and method 'onActionClicked'");
    target.btnNavigate = Utils.castView(view, R.id.btnNavigate, "field 'btnNavigate'", Button.class);
    btnNavigateView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap calls onActionClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClicked();
      }
    });
    target.subscribeBulletsView = Utils.findRequiredViewAsType(source, R.id.subscribeBulletsView, "field 'subscribeBulletsView'", SubscribeBulletsRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tvDisclaimer, "field 'tvDisclaimer'", TextView.class);
    target.subscribeLinksView = Utils.findRequiredViewAsType(source, R.id.subscribe_links_view, "field 'subscribeLinksView'", SubscribeLinksView.class);
  }

  @Override
  public void unbind() {
    SubscriptionInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvPrice = null;
    target.btnNavigate = null;
    target.subscribeBulletsView = null;
    target.btnLogin = null;
    target.tvDisclaimer = null;
    target.subscribeLinksView = null;

    // Removing the listeners stops the views from calling back into a fragment whose bindings have
    // been cleared.
    btnNavigateView.setOnClickListener(null);
    btnNavigateView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    // The base binding is unbound last, after this class's own fields and listeners.
    super.unbind();
  }
}
