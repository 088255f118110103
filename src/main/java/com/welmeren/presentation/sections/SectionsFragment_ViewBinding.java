/*
 * Adds the sections RecyclerView to the base fragment binding. The base binds first and then this
 * field; unbind clears this field before delegating to the base, and a repeated unbind throws.
 */
package com.welmeren.presentation.sections;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.littledot.timeline.R;
import com.welmeren.presentation.base.BaseFragment_ViewBinding;

public class SectionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SectionsFragment target;

  public SectionsFragment_ViewBinding(SectionsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SectionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
