/*
 * Supplies a SpotXAdBuilder to Dagger. It passes the Context from contextProvider to
 * AppModule.provideSpotXAdBuilder on every get() call and keeps nothing between calls.
 */
package com.welmeren.common.di.module;

import android.content.Context;

import com.brarevio.v3.SpotXAdBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSpotXAdBuilderFactory implements Factory<SpotXAdBuilder> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSpotXAdBuilderFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpotXAdBuilder get() {
    // The Context is fetched first, then the module is invoked; a null builder throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSpotXAdBuilder(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that just wraps the module and provider; nothing is resolved until get().
   */
  public static Factory<SpotXAdBuilder> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSpotXAdBuilderFactory(module, contextProvider);
  }
}
