/*
 * Supplies APIDataSource to Dagger. It takes a Retrofit from retrofitProvider and passes it to
 * DataSourcesModule.createApiDataSource on each get(), so every call asks Retrofit for a new
 * proxy.
 */
package com.welmeren.common.di.module;

import com.welmeren.common.data.datasources.APIDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataSourcesModule_ProvideAPIDataSourceFactory implements Factory<APIDataSource> {
  private final DataSourcesModule module;

  /**
   * Resolved only inside get(), so Retrofit is not built until an API source is first requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataSourcesModule_ProvideAPIDataSourceFactory(
      DataSourcesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIDataSource get() {
    // A null result is rejected with NullPointerException, though the module simply returns what
    // Retrofit.create gives.
    return Preconditions.checkNotNull(
        module.createApiDataSource(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<APIDataSource> create(
      DataSourcesModule module, Provider<Retrofit> retrofitProvider) {
    return new DataSourcesModule_ProvideAPIDataSourceFactory(module, retrofitProvider);
  }
}
