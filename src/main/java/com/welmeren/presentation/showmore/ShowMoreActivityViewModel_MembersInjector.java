/*
 * Writes the account repository straight into the view model's package-private field during
 * show-more injection.
 */
package com.welmeren.presentation.showmore;

import com.welmeren.common.data.repositories.AccountRepository;

public final class ShowMoreActivityViewModel_MembersInjector {
  public static void injectAccountRepository(ShowMoreActivityViewModel instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
