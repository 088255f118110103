/*
 * Wraps APIModule.provideHttpLoggingInterceptor as a provider: get() asks the module for a new
 * interceptor each time and throws NullPointerException with a fixed message if it gets null.
 * DaggerAppComponent wraps this factory in DoubleCheck, so only one interceptor is built per
 * component.
 */
package com.welmeren.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class APIModule_ProvideHttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final APIModule module;

  public APIModule_ProvideHttpLoggingInterceptorFactory(APIModule module) {
    this.module = module;
  }

  public static Factory<HttpLoggingInterceptor> create(APIModule module) {
    return new APIModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    return Preconditions.checkNotNull(
        module.provideHttpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }
}
