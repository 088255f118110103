/*
 * Extends the activity component with an inject method for SectionsViewModel.
 */
package com.welmeren.presentation.base;

import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.presentation.sections.SectionsViewModel;

public interface SSMobileActivityComponent extends SSActivityComponent{

    void inject(SectionsViewModel sectionsViewModel);
}
