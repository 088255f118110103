/*
 * Supplies the Context held by SSPlayerModule. Every get returns that one stored instance, and it
 * throws a NullPointerException if the module was built with null.
 */
package com.welmeren.ssplayer.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SSPlayerModule_ProvideContextFactory implements Factory<Context> {
  private final SSPlayerModule module;

  public SSPlayerModule_ProvideContextFactory(SSPlayerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SSPlayerModule module) {
    return new SSPlayerModule_ProvideContextFactory(module);
  }
}
