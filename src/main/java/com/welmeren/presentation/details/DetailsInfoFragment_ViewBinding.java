/*
 * Binds and clears DetailsInfoFragment's seven view fields for ButterKnife. The constructor looks
 * up each field by id in the given view with a required lookup and casts it to the field's type.
 * unbind sets every field to null, so the fragment keeps no views once its view is destroyed.
 */
package com.welmeren.presentation.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.littledot.timeline.R;
import com.welmeren.presentation.details.widget.DetailsInfoView;

public class DetailsInfoFragment_ViewBinding implements Unbinder {
  private DetailsInfoFragment target;

  @UiThread
  public DetailsInfoFragment_ViewBinding(DetailsInfoFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type, and the error
    // message names the field in the quoted description.
    target.infoView = Utils.findRequiredViewAsType(source, R.id.secondPartDetailsV, "field 'infoView'", DetailsInfoView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.synopsisTextV = Utils.findRequiredViewAsType(source, R.id.synopsisTextV, "field 'synopsisTextV'", TextView.class);
    target.topImageV = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'topImageV'", ImageView.class);
    // The play button is bound as an ImageView, matching the field's type in the fragment, so the
    // layout must use an ImageView there.
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    // Subscribe is a Button and login a TextView, so those layout views must match these types.
    target.btnSubscribe = Utils.findRequiredViewAsType(source, R.id.btn_subscribe, "field 'btnSubscribe'", Button.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails the null check instead
    // of clearing the fields again.
    this.target = null;

    target.infoView = null;
    target.titleTextView = null;
    target.synopsisTextV = null;
    target.topImageV = null;
    target.btnPlay = null;
    target.btnSubscribe = null;
    target.btnLogin = null;
  }
}
