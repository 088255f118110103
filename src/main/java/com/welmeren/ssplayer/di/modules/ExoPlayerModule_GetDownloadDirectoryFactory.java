/*
 * Dagger factory that resolves the app's base storage directory from the Context given by
 * contextProvider, leaving the external-then-internal fallback to the module.
 */
package com.welmeren.ssplayer.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ExoPlayerModule_GetDownloadDirectoryFactory implements Factory<File> {
  private final ExoPlayerModule module;

  private final Provider<Context> contextProvider;

  public ExoPlayerModule_GetDownloadDirectoryFactory(
      ExoPlayerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // The check trips only on a null from the module. Because the module falls back to getFilesDir
    // when getExternalFilesDir returns null, both would have to fail.
    return Preconditions.checkNotNull(module.getDownloadDirectory(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(ExoPlayerModule module, Provider<Context> contextProvider) {
    return new ExoPlayerModule_GetDownloadDirectoryFactory(module, contextProvider);
  }
}
