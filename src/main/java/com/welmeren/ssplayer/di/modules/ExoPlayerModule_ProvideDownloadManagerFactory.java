/*
 * Dagger factory that assembles the DownloadManager from a DownloaderConstructorHelper and an
 * actions File, both resolved from providers on every get().
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideDownloadManagerFactory
    implements Factory<DownloadManager> {
  private final ExoPlayerModule module;

  private final Provider<DownloaderConstructorHelper> helperProvider;

  /**
   * Supplies the File used as the manager's action file, from which the manager reads saved
   * actions with ExoPlayerManager.DESERIALIZERS.
   */
  private final Provider<File> fileProvider;

  public ExoPlayerModule_ProvideDownloadManagerFactory(
      ExoPlayerModule module,
      Provider<DownloaderConstructorHelper> helperProvider,
      Provider<File> fileProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public DownloadManager get() {
    // The helper is resolved before the file. Each get() builds a new manager that runs at most
    // two downloads at once, and null triggers NullPointerException.
    return Preconditions.checkNotNull(
        module.createDownloadManager(helperProvider.get(), fileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadManager> create(
      ExoPlayerModule module,
      Provider<DownloaderConstructorHelper> helperProvider,
      Provider<File> fileProvider) {
    return new ExoPlayerModule_ProvideDownloadManagerFactory(module, helperProvider, fileProvider);
  }
}
