/*
 * Supplies a CacheDataSourceFactory by taking a Cache and an HTTP data source factory from their
 * providers and handing both to the module's createCacheDataSourceFactory. The providers are asked
 * again on every get call, so whether instances are shared depends on them. A null result from the
 * module becomes a NullPointerException with the message shown.
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideNoBanCacheDataSourceFactory implements Factory<CacheDataSourceFactory> {
  private final ExoPlayerModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;

  public ExoPlayerModule_ProvideNoBanCacheDataSourceFactory(
      ExoPlayerModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
  }

  @Override
  public CacheDataSourceFactory get() {
    return Preconditions.checkNotNull(
        module.createCacheDataSourceFactory(cacheProvider.get(), httpDataSourceFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheDataSourceFactory> create(
      ExoPlayerModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider) {
    // Only wires the arguments into a new factory; nothing is resolved until get is called.
    return new ExoPlayerModule_ProvideNoBanCacheDataSourceFactory(module, cacheProvider, httpDataSourceFactoryProvider);
  }
}
