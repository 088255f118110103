/*
 * Supplies an HttpLoggingInterceptor by calling the module's createLoggingInterceptor. Because
 * that method builds a new interceptor each time, every get call returns a new instance.
 */
package com.welmeren.ssplayer.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final HttpModule module;

  public HttpModule_ProvideHttpLoggingInterceptorFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.createLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module.
   */
  public static Factory<HttpLoggingInterceptor> create(HttpModule module) {
    return new HttpModule_ProvideHttpLoggingInterceptorFactory(module);
  }
}
