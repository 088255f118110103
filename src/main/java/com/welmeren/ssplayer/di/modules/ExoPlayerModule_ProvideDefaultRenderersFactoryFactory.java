/*
 * Dagger factory that builds a DefaultRenderersFactory for the Context taken from contextProvider.
 */
package com.welmeren.ssplayer.di.modules;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideDefaultRenderersFactoryFactory
    implements Factory<DefaultRenderersFactory> {
  private final ExoPlayerModule module;

  private final Provider<Context> contextProvider;

  public ExoPlayerModule_ProvideDefaultRenderersFactoryFactory(ExoPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultRenderersFactory get() {
    // This is the checked path: a null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(module.createRenderersFactory(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that takes the Context directly. It bypasses the provider and skips the null
   * check that get() applies.
   */
  public static DefaultRenderersFactory provideRenderersFactory(ExoPlayerModule instance,
      Context context) {
    return instance.createRenderersFactory(context);
  }
}
