/*
 * Static setters that write AuthRepository and StartUpRepository into MainViewModel's
 * package-private fields; DaggerMainActivityComponent calls both with values it has already
 * null-checked.
 */
package com.welmeren.presentation.main;

import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.common.data.repositories.StartUpRepository;

public final class MainViewModel_MembersInjector {
  public static void injectAuthRepository(MainViewModel instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectStartUpRepository(
      MainViewModel instance, StartUpRepository startUpRepository) {
    instance.startUpRepository = startUpRepository;
  }
}
