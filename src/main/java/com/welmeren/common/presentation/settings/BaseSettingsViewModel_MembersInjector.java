/*
 * Fills in the three package-private repository fields of a BaseSettingsViewModel, one method per
 * field. The methods are independent and may run in any order. Each getter needs its own
 * repository set first: getUserName needs the account one, isLoggedOut and hasValidSession the
 * auth one, and the other two the startup one.
 */
package com.welmeren.common.presentation.settings;

import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.common.data.repositories.StartUpRepository;

public final class BaseSettingsViewModel_MembersInjector {
  public static void injectAccountRepository(BaseSettingsViewModel instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectAuthRepository(BaseSettingsViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectStartUpRepository(BaseSettingsViewModel instance,
      StartUpRepository startUpRepository) {
    instance.startUpRepository = startUpRepository;
  }
}
