/*
 * Builds an ExoPlayerManager for Dagger. get() fetches a Context from contextProvider, passes it
 * to AppModule.provideExoPlayerManager and returns the result after a null check. Nothing is
 * cached here, so every get() call asks the module again.
 */
package com.welmeren.common.di.module;

import android.content.Context;

import com.welmeren.ssplayer.managers.exoplayer.ExoPlayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideExoPlayerManagerFactory implements Factory<ExoPlayerManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideExoPlayerManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayerManager get() {
    // The Context is resolved before the module runs; a null manager ends in NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideExoPlayerManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExoPlayerManager> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideExoPlayerManagerFactory(module, contextProvider);
  }
}
