/*
 * Supplies a WVMediaDrmCallback by passing the OkHttpClient from its provider to the module's
 * createDrmCallback. The client is fetched again on each get call, and a null callback from the
 * module is rejected with a NullPointerException.
 */
package com.welmeren.ssplayer.di.modules;

import com.welmeren.ssplayer.managers.exoplayer.drm.WVMediaDrmCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ExoPlayerModule_ProvideWidevineMediaDrmCallbackFactory implements Factory<WVMediaDrmCallback> {
  private final ExoPlayerModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ExoPlayerModule_ProvideWidevineMediaDrmCallbackFactory(ExoPlayerModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public WVMediaDrmCallback get() {
    return Preconditions.checkNotNull(
        module.createDrmCallback(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and the provider; the client is not requested until get is called.
   */
  public static Factory<WVMediaDrmCallback> create(ExoPlayerModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ExoPlayerModule_ProvideWidevineMediaDrmCallbackFactory(module, okHttpClientProvider);
  }
}
