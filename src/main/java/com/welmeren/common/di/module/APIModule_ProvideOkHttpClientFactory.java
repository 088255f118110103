/*
 * Turns APIModule.provideOkHttpClient into a provider: get() resolves the logging and parameter
 * interceptors from their providers, hands them to the module and rejects a null client with
 * NullPointerException. Nothing is cached here; repeated get() calls build new clients unless the
 * caller wraps the factory in DoubleCheck, as DaggerAppComponent does.
 */
package com.welmeren.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class APIModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final APIModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Interceptor> interceptorProvider;

  public APIModule_ProvideOkHttpClientFactory(
      APIModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    
    this.module = module;
    
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    
    this.interceptorProvider = interceptorProvider;
  }

  public static Factory<OkHttpClient> create(
      APIModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    return new APIModule_ProvideOkHttpClientFactory(
        module, httpLoggingInterceptorProvider, interceptorProvider);
  }

  /**
   * The logging interceptor is the first argument and the parameter interceptor the second;
   * swapping the providers in create() would change which interceptor the module adds first.
   */
  public OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(httpLoggingInterceptorProvider.get(), interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }
}
