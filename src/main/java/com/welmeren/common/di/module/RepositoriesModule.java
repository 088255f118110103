/*
 * Wires repositories from data sources and platform services. Each method takes already-built
 * collaborators and returns a new repository through its constructor, with no caching or
 * validation. The API source, the shared-preferences source and the account source recur across
 * most methods, so they must be available first, and two methods also need a plain startup URL
 * string.
 */
package com.welmeren.common.di.module;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.npaw.youbora.lib6.plugin.Options;
import com.welmeren.common.data.datasources.APIDataSource;
import com.welmeren.common.data.datasources.AccountDataSource;
import com.welmeren.common.data.datasources.SharedPrefDataSource;
import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.AdsRepository;
import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.common.data.repositories.SearchRepository;
import com.welmeren.common.data.repositories.SectionsRepository;
import com.welmeren.common.data.repositories.SeriesRepository;
import com.welmeren.common.data.repositories.ShowRepository;
import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.data.repositories.StreamRepository;
import com.welmeren.common.data.repositories.SubscriptionsRepository;
import com.welmeren.common.data.repositories.YouboraRepository;
import com.welmeren.common.utils.ResourceProvider;
import com.brarevio.v3.SpotXAdBuilder;

public class RepositoriesModule {


    /**
     * Combines account storage with shared preferences; both are passed straight through, so nulls
     * reach the AccountRepository constructor unchecked.
     */
    public AccountRepository createAccountRepository(AccountDataSource accountDataSource, SharedPrefDataSource sharedPrefDataSource) {
        return new AccountRepository(accountDataSource, sharedPrefDataSource);
    }

    /**
     * Its only dependency is the SpotX ad builder; no data source is involved.
     */
    public AdsRepository createAdsRepository(SpotXAdBuilder spotXAdBuilder) {
        return new AdsRepository(spotXAdBuilder);
    }

    /**
     * Uses the network API together with shared preferences.
     */
    public SearchRepository createSearchRepository(APIDataSource apiDataSource, SharedPrefDataSource sharedPrefDataSource) {
        return new SearchRepository(apiDataSource, sharedPrefDataSource);
    }

    /**
     * Needs only the API source, so this repository gets no preferences or account access.
     */
    public SectionsRepository createSectionsRepository(APIDataSource apiDataSource) {
        return new SectionsRepository(apiDataSource);
    }

    /**
     * Adds FirebaseAnalytics alongside the API and preferences sources.
     */
    public ShowRepository createShowRepository(APIDataSource apiDataSource, SharedPrefDataSource sharedPrefDataSource, FirebaseAnalytics firebaseAnalytics) {
        return new ShowRepository(apiDataSource, sharedPrefDataSource, firebaseAnalytics);
    }

    /**
     * The startupUrl string is passed on untouched; nothing here checks that it is non-empty or
     * well formed.
     */
    public StartUpRepository createStartUpRepository(
            APIDataSource apiDataSource, SharedPrefDataSource sharedPrefDataSource,
            AccountDataSource accountDataSource, String startupUrl) {
        return new StartUpRepository(apiDataSource, sharedPrefDataSource, accountDataSource, startupUrl);
    }

    /**
     * Pairs API access with ResourceProvider rather than any local storage.
     */
    public StreamRepository createStreamRepository(APIDataSource apiDataSource, ResourceProvider resourceProvider) {
        return new StreamRepository(apiDataSource, resourceProvider);
    }

    /**
     * Takes all three data sources, the same ones createStartUpRepository uses, but without a URL.
     */
    public SubscriptionsRepository createSubscriptionsRepository(APIDataSource apiDataSource, SharedPrefDataSource sharedPrefDataSource, AccountDataSource accountDataSource) {
        return new SubscriptionsRepository(apiDataSource, sharedPrefDataSource, accountDataSource);
    }

    /**
     * Built from Youbora Options, account data and resources; the API source is not among its
     * inputs.
     */
    public YouboraRepository createYouboraRepository(Options youboraOptions, AccountDataSource accountDataSource, ResourceProvider resourceProvider) {
        return new YouboraRepository(youboraOptions, accountDataSource, resourceProvider);
    }

    /**
     * Takes the same four arguments in the same order as createStartUpRepository, including the
     * raw startupUrl string.
     */
    public AuthRepository createAuthRepository(APIDataSource apiDataSource, SharedPrefDataSource sharedPrefDataSource, AccountDataSource accountDataSource, String startupUrl) {
        return new AuthRepository(apiDataSource, sharedPrefDataSource, accountDataSource, startupUrl);
    }

    /**
     * Uses the API and preferences sources, the same pair as createSearchRepository.
     */
    public SeriesRepository createSeriesRepository(APIDataSource apiDataSource, SharedPrefDataSource sharedPrefDataSource) {
        return new SeriesRepository(apiDataSource, sharedPrefDataSource);
    }
}
