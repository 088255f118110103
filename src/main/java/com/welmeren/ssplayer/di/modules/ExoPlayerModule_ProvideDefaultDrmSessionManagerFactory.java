package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.welmeren.ssplayer.managers.exoplayer.drm.WVMediaDrmCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the Widevine session manager, or null when Widevine is unsupported; the player then
 * plays clear streams only.
 */
public final class ExoPlayerModule_ProvideDefaultDrmSessionManagerFactory
    implements Factory<DefaultDrmSessionManager<FrameworkMediaCrypto>> {
  private final ExoPlayerModule module;

  private final Provider<WVMediaDrmCallback> callbackProvider;

  public ExoPlayerModule_ProvideDefaultDrmSessionManagerFactory(ExoPlayerModule module,
      Provider<WVMediaDrmCallback> callbackProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public DefaultDrmSessionManager<FrameworkMediaCrypto> get() {
    return module.createDrmSessionManager(callbackProvider.get());
  }

  /**
   * Like get(), this helper returns the module's result unchecked, so it yields null on devices
   * without Widevine.
   */
  public static DefaultDrmSessionManager<FrameworkMediaCrypto> provideDefaultDrmSessionManager(
      ExoPlayerModule instance, WVMediaDrmCallback widevineDRMCallback) {
    return instance.createDrmSessionManager(widevineDRMCallback);
  }
}
