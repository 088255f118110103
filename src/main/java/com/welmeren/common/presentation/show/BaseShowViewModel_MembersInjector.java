/*
 * Sets the account, auth and show repository fields of a BaseShowViewModel, and all three are
 * needed. loadShow uses the show repository. updateActionStatus, which loadShow calls, uses the
 * account repository for non-free tiles and the auth repository whenever the tile is unavailable.
 */
package com.welmeren.common.presentation.show;

import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.common.data.repositories.ShowRepository;

public final class BaseShowViewModel_MembersInjector {
  public static void injectAccountRepository(BaseShowViewModel instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectAuthRepository(BaseShowViewModel instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectShowRepository(BaseShowViewModel instance,
      ShowRepository showRepository) {
    instance.showRepository = showRepository;
  }
}
