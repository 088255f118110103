/*
 * Adds URL building to the sections view model, so subclasses can pass a full address to
 * loadSections.
 */
package com.welmeren.common.presentation.showmore;

import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.presentation.sections.BaseSectionsViewModel;

public abstract class BaseShowMoreActivityViewModel extends BaseSectionsViewModel {

    StartUpRepository startUpRepository;

    public String buildUrl(String endPoint) {
        // Plain concatenation with no separator: the base and endPoint must already carry any
        // slash between them.
        return startUpRepository.getCachedStartUpFile().getEndPointBase() + endPoint;
    }
}
