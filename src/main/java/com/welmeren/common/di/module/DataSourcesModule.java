/*
 * Constructs the three data sources. The API source is a Retrofit-built implementation of
 * APIDataSource, and the account source wraps the shared-preferences source, so that one must be
 * built first.
 */
package com.welmeren.common.di.module;

import android.content.Context;

import com.welmeren.common.data.datasources.APIDataSource;
import com.welmeren.common.data.datasources.AccountDataSource;
import com.welmeren.common.data.datasources.SharedPrefDataSource;

import retrofit2.Retrofit;

public class DataSourcesModule {

    APIDataSource createApiDataSource(Retrofit retrofit) {
        // Retrofit builds a proxy implementing APIDataSource from its annotated methods.
        return retrofit.create(APIDataSource.class);
    }

    AccountDataSource createAccountDataSource(SharedPrefDataSource sharedPrefDataSource) {
        return new AccountDataSource(sharedPrefDataSource);
    }

    SharedPrefDataSource createSharedPrefDataSource(Context context) {
        return new SharedPrefDataSource(context);
    }
}
