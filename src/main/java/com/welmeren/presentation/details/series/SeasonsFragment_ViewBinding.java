/*
 * Binds SeasonsFragment's tabLayout field after the base fragment's bindings, and clears it before
 * them.
 */
package com.welmeren.presentation.details.series;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.littledot.timeline.R;
import com.welmeren.presentation.base.BaseFragment_ViewBinding;

public class SeasonsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SeasonsFragment target;

  public SeasonsFragment_ViewBinding(SeasonsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the inflated layout has no TabLayout with id tabLayout, so a layout mismatch fails
    // at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SeasonsFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;

    super.unbind();
  }
}
