/*
 * Search view model that adds an account repository, filled by the search component, and reports
 * through it whether the user may access content. It expects its component to be a
 * SearchActivityComponent.
 */
package com.welmeren.presentation.search;

import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.common.presentation.search.BaseSearchViewModel;

public class SearchActivityViewModel extends BaseSearchViewModel {

    AccountRepository accountRepository;

    @Override
    public void inject(SSActivityComponent component) {
        ((SearchActivityComponent) component).inject(this);
    }

    public boolean isUserLoggedIn() {
        return accountRepository.canAccessContent();
    }
}
