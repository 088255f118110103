/*
 * Dagger factory for the downloads folder. Each get() pulls a base directory from fileProvider,
 * appends the folder name through the module and throws NullPointerException on null.
 */
package com.welmeren.ssplayer.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ExoPlayerModule_DownloadContentDirectoryFactory implements Factory<File> {
  private final ExoPlayerModule module;

  private final Provider<File> fileProvider;

  public ExoPlayerModule_DownloadContentDirectoryFactory(
      ExoPlayerModule module, Provider<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  @Override
  public File get() {
    // Builds only a path: for base D it returns D/downloads without creating the folder.
    return Preconditions.checkNotNull(module.createDownloadContentDirectory(fileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(ExoPlayerModule module, Provider<File> fileProvider) {
    return new ExoPlayerModule_DownloadContentDirectoryFactory(module, fileProvider);
  }
}
