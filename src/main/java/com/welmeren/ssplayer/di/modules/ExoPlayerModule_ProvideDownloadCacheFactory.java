/*
 * Dagger factory for the download Cache. get() takes a directory from fileProvider and opens a
 * SimpleCache there through the module's synchronized method.
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideDownloadCacheFactory implements Factory<Cache> {
  private final ExoPlayerModule module;

  private final Provider<File> fileProvider;

  public ExoPlayerModule_ProvideDownloadCacheFactory(
      ExoPlayerModule module, Provider<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  @Override
  public Cache get() {
    // Nothing is stored here or in the module, so every get() opens another cache over the
    // directory. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.createDownloadCache(fileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(ExoPlayerModule module, Provider<File> fileProvider) {
    return new ExoPlayerModule_ProvideDownloadCacheFactory(module, fileProvider);
  }
}
