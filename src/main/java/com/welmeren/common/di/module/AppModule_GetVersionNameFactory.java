/*
 * Supplies a version-name string to Dagger. On each get() it fetches a Context from
 * contextProvider and asks AppModule for the version name, caching nothing, so every call repeats
 * both lookups.
 */
package com.welmeren.common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetVersionNameFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_GetVersionNameFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // A null version name fails fast here with a NullPointerException carrying this message,
    // rather than being injected.
    return Preconditions.checkNotNull(
        module.getVersionName(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_GetVersionNameFactory(module, contextProvider);
  }
}
