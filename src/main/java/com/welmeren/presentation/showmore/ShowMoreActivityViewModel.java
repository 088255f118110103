/*
 * Show-more view model that gets its repositories from the show-more component. It loads sections
 * from the built form of a given URL and reports content access through the account repository.
 */
package com.welmeren.presentation.showmore;

import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.common.presentation.showmore.BaseShowMoreActivityViewModel;

public class ShowMoreActivityViewModel extends BaseShowMoreActivityViewModel {

    @Override
    public void inject(SSActivityComponent component) {
        ((ShowMoreActivityComponent) component).inject(this);
    }

    /**
     * Package-private so the members injector in this package can set it; it stays null until
     * inject runs.
     */
    AccountRepository accountRepository;

    void loadShowMore(String showMoreUrl) {
        loadSections(buildUrl(showMoreUrl));
    }

    public boolean isLoggedIn() {
        return accountRepository.canAccessContent();
    }
}
