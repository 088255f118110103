/*
 * Supplies AccountDataSource. It resolves a SharedPrefDataSource from its provider and passes it
 * to DataSourcesModule.createAccountDataSource, which wraps it in a new AccountDataSource on every
 * get() call.
 */
package com.welmeren.common.di.module;

import com.welmeren.common.data.datasources.AccountDataSource;
import com.welmeren.common.data.datasources.SharedPrefDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourcesModule_ProvideAccountDataSourceFactory
    implements Factory<AccountDataSource> {
  private final DataSourcesModule module;

  /**
   * Resolved lazily in get(), so the shared-preferences source is created or fetched only when an
   * account source is requested.
   */
  private final Provider<SharedPrefDataSource> sharedPrefDataSourceProvider;

  public DataSourcesModule_ProvideAccountDataSourceFactory(
      DataSourcesModule module, Provider<SharedPrefDataSource> sharedPrefDataSourceProvider) {
    this.module = module;
    this.sharedPrefDataSourceProvider = sharedPrefDataSourceProvider;
  }

  @Override
  public AccountDataSource get() {
    // The module builds its result with new, which never yields null, so with the current module
    // body this check passes every time.
    return Preconditions.checkNotNull(
        module.createAccountDataSource(sharedPrefDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountDataSource> create(
      DataSourcesModule module, Provider<SharedPrefDataSource> sharedPrefDataSourceProvider) {
    return new DataSourcesModule_ProvideAccountDataSourceFactory(
        module, sharedPrefDataSourceProvider);
  }
}
