/*
 * Provides Youbora plugin Options. On each get() it hands the Context from contextProvider to
 * AppModule.provideYouboraOptions and returns the result after a null check, caching nothing.
 */
package com.welmeren.common.di.module;

import android.content.Context;

import com.npaw.youbora.lib6.plugin.Options;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideYouboraOptionsFactory implements Factory<Options> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideYouboraOptionsFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Options get() {
    // A null Options object is rejected with NullPointerException and this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideYouboraOptions(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Options> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideYouboraOptionsFactory(module, contextProvider);
  }
}
