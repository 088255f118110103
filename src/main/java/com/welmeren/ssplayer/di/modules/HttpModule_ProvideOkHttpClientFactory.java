/*
 * HttpModule's client-building method is adapted to a Factory. Each get first asks the interceptor
 * provider and then the module, and keeps no client of its own.
 */
package com.welmeren.ssplayer.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides the OkHttpClient built around the logging interceptor. The interceptor is pulled from
 * its provider on every get(). A null client from buildOkHttpClient throws NullPointerException.
 */
public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public HttpModule_ProvideOkHttpClientFactory(
      HttpModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.buildOkHttpClient(loggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The graph comes in through this static create. Module and provider are stored as given, with
   * no null checks.
   */
  public static Factory<OkHttpClient> create(
      HttpModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider);
  }
}
