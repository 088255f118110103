/*
 * Dagger factory that, on each get(), asks fileProvider for a base directory and returns the
 * module's actions file beneath it, rejecting a null result.
 */
package com.welmeren.ssplayer.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ExoPlayerModule_DownloadActionFileFactory implements Factory<File> {
  private final ExoPlayerModule module;

  private final Provider<File> fileProvider;

  public ExoPlayerModule_DownloadActionFileFactory(
      ExoPlayerModule module, Provider<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  @Override
  public File get() {
    // The base directory is resolved again on every call, so each get() returns a new File object.
    return Preconditions.checkNotNull(module.createDownloadActionFile(fileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(ExoPlayerModule module, Provider<File> fileProvider) {
    return new ExoPlayerModule_DownloadActionFileFactory(module, fileProvider);
  }
}
