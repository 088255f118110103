/*
 * The search activity and SearchActivityViewModel are injected here, next to everything
 * SSMobileActivityComponent already declares for mobile screens.
 */
package com.welmeren.presentation.search;

import com.welmeren.presentation.base.SSMobileActivityComponent;

/**
 * Adds the search screen's own inject targets to the shared mobile activity component.
 */
public interface SearchActivityComponent extends SSMobileActivityComponent {
  void inject(SearchActivity activity);
  void inject(SearchActivityViewModel viewModel);
}
