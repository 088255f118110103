/*
 * Exposes AppModule's startup URL in two ways: the static getStartupUrl passes the module's value
 * through unchecked, while get() goes through requireStartupUrl, which rejects null.
 * DaggerAppComponent uses the static form and adds its own null check.
 */
package com.welmeren.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetStartupUrlFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_GetStartupUrlFactory(AppModule module) {
    this.module = module;
  }

  public static String getStartupUrl(AppModule instance) {
    return instance.getStartupUrl();
  }

  public String requireStartupUrl() {
    return Preconditions.checkNotNull(
        module.getStartupUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return requireStartupUrl();
  }
}
