package com.welmeren.presentation.sections.tiles;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.littledot.timeline.R;
import com.welmeren.presentation.base.BaseFragment_ViewBinding;

/**
 * Binds and releases the fragment's RecyclerView. The constructor finds the view with id
 * recyclerView in the source and assigns it to recyclerV, failing if it is absent. unbind clears
 * that field before the base binding is released.
 */
public class BasicTilesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BasicTilesFragment target;

  public BasicTilesFragment_ViewBinding(BasicTilesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerV = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BasicTilesFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerV = null;

    super.unbind();
  }
}
