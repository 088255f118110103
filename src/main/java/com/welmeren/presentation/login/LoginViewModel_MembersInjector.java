/*
 * Static setters that the Dagger login component calls to assign the account and start-up
 * repositories directly into LoginViewModel's package-private fields, with no checks of their own.
 */
package com.welmeren.presentation.login;

import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.StartUpRepository;

public final class LoginViewModel_MembersInjector {
  public static void injectAccountRepository(
      LoginViewModel instance, AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectStartUpRepository(
      LoginViewModel instance, StartUpRepository startUpRepository) {
    instance.startUpRepository = startUpRepository;
  }
}
