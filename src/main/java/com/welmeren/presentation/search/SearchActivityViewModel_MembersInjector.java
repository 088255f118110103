/*
 * Sets a search view model's account repository field directly. The search component calls it
 * after filling the base-class repository.
 */
package com.welmeren.presentation.search;

import com.welmeren.common.data.repositories.AccountRepository;

public final class SearchActivityViewModel_MembersInjector {
    public static void injectAccountRepository(
            SearchActivityViewModel instance, AccountRepository accountRepository) {
        instance.accountRepository = accountRepository;
    }
}
