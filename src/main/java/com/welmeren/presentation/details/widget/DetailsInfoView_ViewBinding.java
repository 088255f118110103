/*
 * Binds the six TextView fields of a DetailsInfoView by id and clears them again on unbind. Each
 * lookup is required, so binding fails if a view is missing or is of another type.
 */
package com.welmeren.presentation.details.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.littledot.timeline.R;

public class DetailsInfoView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; afterwards null marks the bindings as cleared.
   */
  private DetailsInfoView target;

  public DetailsInfoView_ViewBinding(DetailsInfoView target, View source) {
    this.target = target;

    target.directorV = Utils.findRequiredViewAsType(source, R.id.directorV, "field 'directorV'", TextView.class);
    target.castV = Utils.findRequiredViewAsType(source, R.id.castV, "field 'castV'", TextView.class);
    target.durationV = Utils.findRequiredViewAsType(source, R.id.durationV, "field 'durationV'", TextView.class);
    target.genreV = Utils.findRequiredViewAsType(source, R.id.genreV, "field 'genreV'", TextView.class);
    target.languageV = Utils.findRequiredViewAsType(source, R.id.languageV, "field 'languageV'", TextView.class);
    target.guidanceV = Utils.findRequiredViewAsType(source, R.id.guidanceV, "field 'guidanceV'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsInfoView target = this.target;
    // A second unbind throws instead of quietly nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.directorV = null;
    target.castV = null;
    target.durationV = null;
    target.genreV = null;
    target.languageV = null;
    target.guidanceV = null;
  }
}
