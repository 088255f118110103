/*
 * Adapts APIModule.provideRetrofit to a provider: each get() pulls the OkHttpClient and Gson from
 * their providers, builds a Retrofit through the module and throws NullPointerException if it gets
 * null. Whether client and Gson are shared depends on those providers; in DaggerAppComponent both
 * are memoized, so every Retrofit built through this factory uses the same client and Gson.
 */
package com.welmeren.common.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class APIModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final APIModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public APIModule_ProvideRetrofitFactory(
      APIModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    
    this.module = module;
    
    this.okHttpClientProvider = okHttpClientProvider;
    
    this.gsonProvider = gsonProvider;
  }

  public static Factory<Retrofit> create(
      APIModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new APIModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public Retrofit provideRetrofit() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }
}
