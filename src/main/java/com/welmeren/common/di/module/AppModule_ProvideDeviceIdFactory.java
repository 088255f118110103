/*
 * Supplies a device-id string. On each get() it takes the Context from contextProvider and passes
 * it to AppModule.provideDeviceId, with a null check on the result.
 */
package com.welmeren.common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceIdFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDeviceIdFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideDeviceId(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the given module instance directly with the given context, without the null check that
   * get() applies.
   */
  public static String provideDeviceId(AppModule instance, Context context) {
    return instance.provideDeviceId(context);
  }
}
