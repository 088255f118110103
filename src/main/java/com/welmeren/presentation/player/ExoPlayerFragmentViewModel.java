/*
 * The generic component is narrowed to the player screen's component so it can fill the
 * repositories and player manager that the base view model declares.
 */
package com.welmeren.presentation.player;

import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.common.presentation.player.BaseExoPlayerFragmentViewModel;

public class ExoPlayerFragmentViewModel extends BaseExoPlayerFragmentViewModel {
  @Override
  public void inject(SSActivityComponent component) {
    ((ExoPlayerActivityComponent)component).inject(this);
  }
}
