/*
 * Retrieves subscription settings from the IAP endpoint of the cached start-up file and maps them,
 * together with the stored Android and Amazon plan codes, into a SubscribeUiModel on the io
 * thread.
 */
package com.welmeren.common.data.repositories;

import com.welmeren.common.data.datasources.APIDataSource;
import com.welmeren.common.data.datasources.AccountDataSource;
import com.welmeren.common.data.datasources.SharedPrefDataSource;
import com.welmeren.common.data.mappers.SubscribeMapper;
import com.welmeren.common.presentation.models.SubscribeUiModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SubscriptionsRepository {

    private APIDataSource apiDataSource;
    private SharedPrefDataSource sharedPrefDataSource;
    private AccountDataSource accountDataSource;

    public SubscriptionsRepository(APIDataSource apiDataSource,
            SharedPrefDataSource sharedPrefDataSource,
            AccountDataSource accountDataSource
    ) {
        this.apiDataSource = apiDataSource;
        this.sharedPrefDataSource = sharedPrefDataSource;
        this.accountDataSource = accountDataSource;
    }

    public Observable<SubscribeUiModel> getSubscriptions() {
        // The endpoint is looked up when the method is called, so the start-up file must already
        // be cached. Plan codes are read inside map, when the response arrives, so codes saved
        // after subscribing but before the reply are still used. Unlike
        // StartUpRepository.getSubscriptions, the whole mapped model is returned rather than only
        // its SKU list.
        return apiDataSource.getSettings(sharedPrefDataSource.getStartUpFile().getEndPointIAP())
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    String androidPlanCode = accountDataSource.getAndroidPlanCode();
                    String amazonPlanCode = accountDataSource.getAmazonPlanCode();
                    return SubscribeMapper.mapSubscribe(response.getResponse(), androidPlanCode, amazonPlanCode);
                });
    }
}
