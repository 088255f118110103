/*
 * Supplies the user-agent string by taking a Context from its provider and passing it to the
 * module's buildUserAgent. The string is rebuilt on every get call.
 */
package com.welmeren.ssplayer.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SSPlayerModule_ProvideUserAgentFactory implements Factory<String> {
  private final SSPlayerModule module;

  private final Provider<Context> contextProvider;

  public SSPlayerModule_ProvideUserAgentFactory(SSPlayerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.buildUserAgent(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and the context provider; no Context is requested until get is called.
   */
  public static Factory<String> create(SSPlayerModule module, Provider<Context> contextProvider) {
    return new SSPlayerModule_ProvideUserAgentFactory(module, contextProvider);
  }
}
