/*
 * Provides the request-parameter interceptor by resolving the shared preferences data source, the
 * cookie string and the Context at get() time and passing them to
 * APIModule.provideRequireParamsInterceptor, with a null result rejected. Because the cookie
 * provider is resolved here, its value is fixed into whichever interceptor this call returns;
 * another get() builds a new interceptor with a freshly computed cookie.
 */
package com.welmeren.common.di.module;

import android.content.Context;

import com.welmeren.common.data.datasources.SharedPrefDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class APIModule_ProvideRequireParamsInterceptorFactory
    implements Factory<Interceptor> {
  private final APIModule module;

  private final Provider<SharedPrefDataSource> sharedPrefDataSourceProvider;

  private final Provider<String> cookieProvider;

  private final Provider<Context> contextProvider;

  public APIModule_ProvideRequireParamsInterceptorFactory(
      APIModule module,
      Provider<SharedPrefDataSource> sharedPrefDataSourceProvider,
      Provider<String> cookieProvider,
      Provider<Context> contextProvider) {
    
    this.module = module;
    
    this.sharedPrefDataSourceProvider = sharedPrefDataSourceProvider;
    
    this.cookieProvider = cookieProvider;
    
    this.contextProvider = contextProvider;
  }

  public static Factory<Interceptor> create(
      APIModule module,
      Provider<SharedPrefDataSource> sharedPrefDataSourceProvider,
      Provider<String> cookieProvider,
      Provider<Context> contextProvider) {
    return new APIModule_ProvideRequireParamsInterceptorFactory(
        module, sharedPrefDataSourceProvider, cookieProvider, contextProvider);
  }

  /**
   * Argument order matches the module method: data source, cookie, then Context.
   */
  public Interceptor provideRequireParamsInterceptor() {
    return Preconditions.checkNotNull(
        module.provideRequireParamsInterceptor(
            sharedPrefDataSourceProvider.get(), cookieProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Interceptor get() {
    return provideRequireParamsInterceptor();
  }
}
