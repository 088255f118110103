/*
 * Static setters that write the repositories into LogoutViewModel's package-private fields;
 * DaggerLogoutActivityComponent calls both with values it has already null-checked.
 */
package com.welmeren.presentation.logout;

import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.AuthRepository;

public final class LogoutViewModel_MembersInjector {
  public static void injectAuthRepository(
      LogoutViewModel instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectAccountRepository(
      LogoutViewModel instance, AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
