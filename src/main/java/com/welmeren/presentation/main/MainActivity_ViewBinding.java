/*
 * Binds MainActivity's bottom navigation view in the constructor and clears it on unbind; a second
 * unbind throws IllegalStateException because the first one clears the target.
 */
package com.welmeren.presentation.main;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.littledot.timeline.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a BottomNavigationView.
    target.bottomNavView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavView = null;
  }
}
