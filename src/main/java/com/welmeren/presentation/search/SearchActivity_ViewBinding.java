/*
 * Binds the search screen's label and progress bar from a root view into the activity's fields and
 * clears them again on unbind.
 */
package com.welmeren.presentation.search;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.littledot.timeline.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so a layout without
    // these views fails at bind time.
    target.labelSearchTv = Utils.findRequiredViewAsType(source, R.id.labelSearchTv, "field 'labelSearchTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelSearchTv = null;
    target.progressBar = null;
  }
}
