/*
 * Loads the start-up configuration and related settings, caching them for the rest of the data
 * layer. getStartUpFile stores the fetched file in shared preferences, and the other methods here,
 * like the other repositories, read their endpoints from that cached copy, so it has to succeed
 * before they are called. The country code is cached the same way, and subscription SKUs are
 * derived from the settings response plus plan codes kept in AccountDataSource.
 */
package com.welmeren.common.data.repositories;

import android.net.Uri;

import com.welmeren.common.data.datasources.APIDataSource;
import com.welmeren.common.data.datasources.AccountDataSource;
import com.welmeren.common.data.datasources.SharedPrefDataSource;
import com.welmeren.common.data.mappers.SubscribeMapper;
import com.welmeren.common.data.models.api.models.StartUpFile;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StartUpRepository {

    private APIDataSource apiDataSource;
    private SharedPrefDataSource sharedPrefDataSource;
    private AccountDataSource accountDataSource;
    private String startUpFileUrl;

    public StartUpRepository(APIDataSource apiDataSource,
            SharedPrefDataSource sharedPrefDataSource,
            AccountDataSource accountDataSource,
            String startUpFileUrl) {
        this.apiDataSource = apiDataSource;
        this.sharedPrefDataSource = sharedPrefDataSource;
        this.accountDataSource = accountDataSource;
        this.startUpFileUrl = startUpFileUrl;
    }

    /**
     * doOnNext writes each emitted file to preferences before subscribers receive it, so code
     * reacting to the emission can already read it from the cache.
     */
    public Observable<StartUpFile> getStartUpFile() {
        return apiDataSource.getStartUpFile(startUpFileUrl)
                .subscribeOn(Schedulers.io())
                .doOnNext((startUpFile) -> sharedPrefDataSource.setStartUpFile(startUpFile));
    }

    public Observable<String> getCountryCode() {
        return apiDataSource.getCountryCode(sharedPrefDataSource.getStartUpFile().getEndPointCountryCode())
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // Saved as a side effect of mapping, so getSavedCountryCode returns it only
                    // after this observable has emitted.
                    String countryCode = response.getResponse().countryCode();
                    sharedPrefDataSource.setCountryCode(countryCode);
                    return countryCode;
                });
    }

    public Observable<List<String>> getSubscriptions() {
        return apiDataSource.getSettings(sharedPrefDataSource.getStartUpFile().getEndPointIAP())
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // Read when the settings response arrives, using whatever
                    // AccountRepository.storePlanCodes last saved; an Amazon code stored there as
                    // null is passed on as null.
                    String androidPlanCode = accountDataSource.getAndroidPlanCode();
                    String amazonPlanCode = accountDataSource.getAmazonPlanCode();

                    // Only the SKU list of the initial IAP page is returned;
                    // SubscriptionsRepository.getSubscriptions exposes the full mapped model.
                    return SubscribeMapper.mapSubscribe(response.getResponse(), androidPlanCode, amazonPlanCode)
                            .initialIapPage()
                            .getSkuList();
                });
    }

    public Uri getForgotPasswordUri() {
        return Uri.parse(sharedPrefDataSource.getStartUpFile().getEndPointForgotPass());
    }

    public Uri getSignUpUri() {
        return Uri.parse(sharedPrefDataSource.getStartUpFile().getWebSignUp());
    }

    public String getSavedCountryCode() {
        return sharedPrefDataSource.getCountryCode();
    }

    public StartUpFile getCachedStartUpFile() {
        return sharedPrefDataSource.getStartUpFile();
    }

    public boolean isAvod() {
        return sharedPrefDataSource.isAvod();
    }
}
