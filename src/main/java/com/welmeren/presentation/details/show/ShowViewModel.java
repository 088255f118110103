/*
 * Routes the shared show logic's injection to the show screen's component. Casting means any other
 * component type fails with ClassCastException.
 */
package com.welmeren.presentation.details.show;

import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.common.presentation.show.BaseShowViewModel;

public class ShowViewModel extends BaseShowViewModel {

  @Override
  public void inject(SSActivityComponent component) {
    ((ShowActivityComponent)component).inject(this);
  }
}
