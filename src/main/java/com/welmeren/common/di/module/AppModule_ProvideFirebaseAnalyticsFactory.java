/*
 * Provides FirebaseAnalytics to Dagger. On every get() call it resolves a Context through
 * contextProvider and hands it to AppModule.provideFirebaseAnalytics, keeping no instance of its
 * own.
 */
package com.welmeren.common.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the module and provider; neither is used until get() runs, and create() builds the
   * factory the same way.
   */
  public AppModule_ProvideFirebaseAnalyticsFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // A failure in contextProvider surfaces here, and a null analytics instance throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalytics(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAnalytics> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }
}
