/*
 * Supplies SharedPrefDataSource. It passes the Context from contextProvider to
 * DataSourcesModule.createSharedPrefDataSource, which constructs a new instance on each get()
 * call. Through this class alone, every resolution yields a separate SharedPrefDataSource.
 */
package com.welmeren.common.di.module;

import android.content.Context;

import com.welmeren.common.data.datasources.SharedPrefDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourcesModule_ProvideSharedPreferencesDataSourceFactory
    implements Factory<SharedPrefDataSource> {
  private final DataSourcesModule module;

  private final Provider<Context> contextProvider;

  public DataSourcesModule_ProvideSharedPreferencesDataSourceFactory(
      DataSourcesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefDataSource get() {
    // The Context is fetched first; a null data source would throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.createSharedPrefDataSource(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider; no Context is requested until get() runs.
   */
  public static Factory<SharedPrefDataSource> create(
      DataSourcesModule module, Provider<Context> contextProvider) {
    return new DataSourcesModule_ProvideSharedPreferencesDataSourceFactory(
        module, contextProvider);
  }
}
