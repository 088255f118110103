/*
 * Show-more injector contract that adds view model injection to the base mobile component.
 */
package com.welmeren.presentation.showmore;

import com.welmeren.presentation.base.SSMobileActivityComponent;

public interface ShowMoreActivityComponent extends SSMobileActivityComponent {
    void inject(ShowMoreActivityViewModel viewModel);
}
