/*
 * Sections view model that loads rows from a given endpoint through the base class. Through its
 * injected account repository it reports whether the user may access content. Injection needs the
 * component to be an SSMobileActivityComponent.
 */
package com.welmeren.presentation.sections;

import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.common.presentation.sections.BaseSectionsViewModel;
import com.welmeren.presentation.base.SSMobileActivityComponent;

public class SectionsViewModel extends BaseSectionsViewModel {

    AccountRepository accountRepository;

    @Override
    public void inject(SSActivityComponent component) {
        ((SSMobileActivityComponent) component).inject(this);
    }

    public void loadRows(String rowsEndpoint) {
        loadSections(rowsEndpoint);
    }

    public boolean isUserLoggedIn() {
        return accountRepository.canAccessContent();
    }

}
