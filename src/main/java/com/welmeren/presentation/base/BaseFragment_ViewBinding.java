/*
 * Fills and clears BaseFragment's two optional view fields for ButterKnife. The constructor looks
 * both up in the given view and leaves a field null when its id is absent; unbind sets both to
 * null.
 */
package com.welmeren.presentation.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.littledot.timeline.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewStub = Utils.findOptionalViewAsType(source, R.id.stub_import, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the check above instead of running
    // again.
    this.target = null;

    target.progressBar = null;
    target.viewStub = null;
  }
}
