/*
 * Sets the two link label fields of SubscribeLinksView by finding each TextView by id in the
 * source view, and sets them back to null on unbind.
 */
package com.welmeren.presentation.subscribe.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.littledot.timeline.R;

public class SubscribeLinksView_ViewBinding implements Unbinder {
  private SubscribeLinksView target;

  public SubscribeLinksView_ViewBinding(SubscribeLinksView target, View source) {
    this.target = target;

    target.tvLink1 = Utils.findRequiredViewAsType(source, R.id.tvLink1, "field 'tvLink1'", TextView.class);
    target.tvLink2 = Utils.findRequiredViewAsType(source, R.id.tvLink2, "field 'tvLink2'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscribeLinksView target = this.target;
    // A second call throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLink1 = null;
    target.tvLink2 = null;
  }
}
