/*
 * Lists the view models the main screen's component injects; DaggerMainActivityComponent
 * implements these along with the overloads inherited from SSMobileActivityComponent.
 */
package com.welmeren.presentation.main;

import com.welmeren.presentation.base.SSMobileActivityComponent;
import com.welmeren.presentation.main.livetv.LiveTVSectionsViewModel;
import com.welmeren.presentation.main.tvguide.TVGuideViewModel;

public interface MainActivityComponent extends SSMobileActivityComponent {
    void inject(MainViewModel viewModel);
    void inject(LiveTVSectionsViewModel viewModel);
    void inject(TVGuideViewModel viewModel);
}
