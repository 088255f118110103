/*
 * Exposes APIModule's static Gson builder as a provider; since no module or dependency is needed,
 * create() always hands back the single shared INSTANCE, while each get() still builds a new Gson.
 */
package com.welmeren.common.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class APIModule_ProvideGsonFactory implements Factory<Gson> {
  private static final APIModule_ProvideGsonFactory INSTANCE = new APIModule_ProvideGsonFactory();

  public static Factory<Gson> create() {
    return INSTANCE;
  }

  public Gson provideGson() {
    return Preconditions.checkNotNull(
        APIModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provideGson();
  }
}
