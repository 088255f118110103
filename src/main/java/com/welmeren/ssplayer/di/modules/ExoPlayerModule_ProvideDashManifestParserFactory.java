/*
 * Dagger factory that builds a DRMDashManifestParser around the WVMediaDrmCallback obtained from
 * callbackProvider on each get().
 */
package com.welmeren.ssplayer.di.modules;

import com.welmeren.ssplayer.managers.exoplayer.drm.DRMDashManifestParser;
import com.welmeren.ssplayer.managers.exoplayer.drm.WVMediaDrmCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideDashManifestParserFactory
    implements Factory<DRMDashManifestParser> {
  private final ExoPlayerModule module;

  private final Provider<WVMediaDrmCallback> callbackProvider;

  public ExoPlayerModule_ProvideDashManifestParserFactory(ExoPlayerModule module,
      Provider<WVMediaDrmCallback> callbackProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public DRMDashManifestParser get() {
    // A null parser from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(module.createDashManifestParser(callbackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static path for callers that already hold the module and the callback. Unlike get(), it
   * returns the module's result without the null check.
   */
  public static DRMDashManifestParser provideDashManifestParser(ExoPlayerModule instance,
      WVMediaDrmCallback drmCallback) {
    return instance.createDashManifestParser(drmCallback);
  }
}
