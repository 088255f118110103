package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.welmeren.ssplayer.managers.exoplayer.drm.WVMediaDrmCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the Widevine session manager. get() throws NullPointerException when the module returns
 * null because Widevine is unsupported.
 */
public final class ExoPlayerModule_ProvideDefaultDrmSessionManagerFactory
    implements Factory<DefaultDrmSessionManager<FrameworkMediaCrypto>> {
  private ExoPlayerModule module;

  private Provider<WVMediaDrmCallback> callbackProvider;

  @Override
  public DefaultDrmSessionManager<FrameworkMediaCrypto> get() {
    return Preconditions.checkNotNull(module.createDrmSessionManager(callbackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Unlike get(), this helper returns the module's result unchecked, so it yields null on devices
   * without Widevine.
   */
  public static DefaultDrmSessionManager<FrameworkMediaCrypto> provideDefaultDrmSessionManager(
      ExoPlayerModule instance, WVMediaDrmCallback widevineDRMCallback) {
    return instance.createDrmSessionManager(widevineDRMCallback);
  }
}
