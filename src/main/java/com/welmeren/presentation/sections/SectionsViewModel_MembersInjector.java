/*
 * Sets a sections view model's account repository field. The component calls it after the
 * base-class repository.
 */
package com.welmeren.presentation.sections;

import com.welmeren.common.data.repositories.AccountRepository;

public final class SectionsViewModel_MembersInjector {
    public static void injectAccountRepository(
            SectionsViewModel instance, AccountRepository accountRepository) {
        instance.accountRepository = accountRepository;
    }
}
