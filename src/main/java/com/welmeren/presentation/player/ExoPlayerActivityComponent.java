/*
 * ExoPlayerFragment finds this interface on its activity and uses it to fill its view model.
 */
package com.welmeren.presentation.player;

import com.welmeren.common.di.component.SSActivityComponent;

/**
 * Injects the player screen's view model.
 */
public interface ExoPlayerActivityComponent extends SSActivityComponent {
  void inject(ExoPlayerFragmentViewModel viewModel);
}
