/*
 * Supplies the HTTP data source factory by passing the user-agent string from its provider to the
 * module's createHttpDataSourceFactory. The string is fetched on each get call, and a null return
 * is rejected with a NullPointerException.
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesNoBanHttpDataSourceFactoryFactory implements Factory<HttpDataSource.Factory> {
  private final ExoPlayerModule module;

  private final Provider<String> userAgentProvider;

  public ExoPlayerModule_ProvidesNoBanHttpDataSourceFactoryFactory(ExoPlayerModule module, Provider<String> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public HttpDataSource.Factory get() {
    return Preconditions.checkNotNull(
        module.createHttpDataSourceFactory(userAgentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module and the provider without calling either, so building this factory has no side
   * effects.
   */
  public static Factory<HttpDataSource.Factory> create(ExoPlayerModule module, Provider<String> userAgentProvider) {
    return new ExoPlayerModule_ProvidesNoBanHttpDataSourceFactoryFactory(module, userAgentProvider);
  }
}
