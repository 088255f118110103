/*
 * Connects StartUpActivity's two TextView fields to the tv_info and tv_geo_block views inside a
 * source view. A lookup throws if either view is missing or has the wrong type, and unbind clears
 * both fields.
 */
package com.welmeren.presentation.startup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.littledot.timeline.R;

public class StartUpActivity_ViewBinding implements Unbinder {
  private StartUpActivity target;

  public StartUpActivity_ViewBinding(StartUpActivity target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvGeoBlock = Utils.findRequiredViewAsType(source, R.id.tv_geo_block, "field 'tvGeoBlock'", TextView.class);
  }

  @Override
  public void unbind() {
    StartUpActivity target = this.target;
    // unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvGeoBlock = null;
  }
}
