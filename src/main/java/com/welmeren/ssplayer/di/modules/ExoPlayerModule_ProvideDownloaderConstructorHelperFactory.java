/*
 * Dagger factory for the DownloaderConstructorHelper, which ties the download Cache to an HTTP
 * data source factory so downloaders fetch over HTTP and store into that cache.
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideDownloaderConstructorHelperFactory
    implements Factory<DownloaderConstructorHelper> {
  private final ExoPlayerModule module;

  /**
   * Downloaded data lands in the cache this provider supplies. Playback reads it back only through
   * a data source built over the same Cache instance.
   */
  private final Provider<Cache> cacheProvider;

  private final Provider<HttpDataSource.Factory> httpFactoryProvider;

  public ExoPlayerModule_ProvideDownloaderConstructorHelperFactory(
      ExoPlayerModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpDataSource.Factory> httpFactoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpFactoryProvider = httpFactoryProvider;
  }

  @Override
  public DownloaderConstructorHelper get() {
    // The cache is requested before the HTTP factory, and a null helper becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createDownloaderConstructorHelper(cacheProvider.get(), httpFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloaderConstructorHelper> create(
      ExoPlayerModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpDataSource.Factory> httpFactoryProvider) {
    return new ExoPlayerModule_ProvideDownloaderConstructorHelperFactory(
        module, cacheProvider, httpFactoryProvider);
  }
}
