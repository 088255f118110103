/*
 * Declares what the show screen's component can inject: the activity and its ShowViewModel.
 */
package com.welmeren.presentation.details.show;

import com.welmeren.presentation.base.SSMobileActivityComponent;

public interface ShowActivityComponent extends SSMobileActivityComponent {
  void inject(ShowActivity activity);

  void inject(ShowViewModel viewModel);
}
