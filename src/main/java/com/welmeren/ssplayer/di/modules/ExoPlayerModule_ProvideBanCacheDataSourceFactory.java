/*
 * Dagger factory for the cache-backed playback data source. It combines the download Cache with an
 * HTTP factory through the module's createDataSourceFactoryWithCache.
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideBanCacheDataSourceFactory
    implements Factory<CacheDataSourceFactory> {
  private final ExoPlayerModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * The HTTP factory supplied here decides whether network reads reach a bandwidth meter: the
   * module's metered variant reports them and the plain one does not.
   */
  private final Provider<HttpDataSource.Factory> httpFactoryProvider;

  public ExoPlayerModule_ProvideBanCacheDataSourceFactory(
      ExoPlayerModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpDataSource.Factory> httpFactoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpFactoryProvider = httpFactoryProvider;
  }

  @Override
  public CacheDataSourceFactory get() {
    // Providers are called in argument order, cache first and then the HTTP factory. The result
    // reads cached spans from disk, switches to the network on a cache read error and never writes
    // to the cache.
    return Preconditions.checkNotNull(
        module.createDataSourceFactoryWithCache(cacheProvider.get(), httpFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheDataSourceFactory> create(
      ExoPlayerModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpDataSource.Factory> httpFactoryProvider) {
    return new ExoPlayerModule_ProvideBanCacheDataSourceFactory(
        module, cacheProvider, httpFactoryProvider);
  }
}
