/*
 * Runs the startup sequence behind BaseStartActivity. loadStartUp fetches the startup file,
 * reports that it loaded, fetches the country code, checks that the country is allowed and then
 * emits the subscription SKUs; each step starts only after the previous one emits. Once the
 * activity has seen SKUs, initPurchases registers a listener that applies the purchased plan and
 * runs the authentication check, and that check is what posts readyStatus. A failure anywhere in
 * the chain ends in handleError, and no later step runs.
 */
package com.welmeren.common.presentation.startup;

import android.arch.lifecycle.MutableLiveData;

import com.eggheadgames.inapppayments.IAPManager;
import com.welmeren.common.R;
import com.welmeren.common.data.exceptions.GeoBlockException;
import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.data.repositories.SubscriptionsRepository;
import com.welmeren.common.presentation.base.BaseViewModel;
import com.welmeren.common.presentation.subscribe.SimpleSubscriptionsListener;
import com.welmeren.common.utils.ResourceProvider;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

abstract public class BaseStartUpViewModel extends BaseViewModel {

    SubscriptionsRepository subscriptionsRepository;

    StartUpRepository startUpRepository;

    AccountRepository accountRepository;

    AuthRepository authRepository;

    ResourceProvider resourceProvider;

    private MutableLiveData<Boolean> readyStatus = new MutableLiveData<>();
    private MutableLiveData<List<String>> subscriptionSkus = new MutableLiveData<>();
    private MutableLiveData<Boolean> startUpFileLoaded = new MutableLiveData<>();

    /**
     * Without an active subscription there is nothing to verify, so ready is posted at once.
     * Otherwise ready waits for checkAuthStatus to succeed; on an error, handleError runs and no
     * ready value is posted.
     */
    private void checkAuthentication() {
        if (!authRepository.hasActiveSubscription()) {
            readyStatus.postValue(true);
        } else {
            authRepository.checkAuthStatus()
                    .subscribe(res -> readyStatus.postValue(true),
                            throwable -> {
                                handleError(throwable);
                            });
        }
    }

    /**
     * Throwing here, inside the flatMap lambda that calls this, makes RxJava end the chain with an
     * error that reaches handleError, so the subscriptions step never runs for a blocked country.
     * The returned value is therefore always true.
     */
    private Observable<Boolean> checkGeoAllowed() {
        boolean allowed = authRepository.isCountryAllowed();
        if (!allowed) {
            throw new GeoBlockException("Sorry this app is not allowed in your region.");
        }
        return Observable.just(allowed);
    }

    public void loadStartUp() {
        addDisposable(startUpRepository.getStartUpFile()
                .flatMap(file -> {
                    // Posted as soon as the file arrives, before the country code or geo check, so
                    // the flag can be true even when startup later fails.
                    startUpFileLoaded.postValue(true);
                    return startUpRepository.getCountryCode();
                })
                .flatMap(countryCode -> checkGeoAllowed())
                // The subscriptions are emitted no sooner than one second after the geo check.
                .flatMap(geoAllowed ->
                        Observable.combineLatest(
                                startUpRepository.getSubscriptions(),
                                Observable.timer(1000L, TimeUnit.MILLISECONDS),
                                (skus, aLong) -> skus
                        )
                )
                .subscribe(skus -> subscriptionSkus.postValue(skus),
                        throwable -> handleError(throwable))
        );
    }

    public void initPurchases() {
        IAPManager.a(new SimpleSubscriptionsListener() {
            @Override
            public void onSubscriptionSkus(List<String> iapProductsIds) {
                // The plan is applied first; checkAuthentication then posts readyStatus, which
                // lets the activity proceed.
                accountRepository.applyIapPlan(iapProductsIds);
                checkAuthentication();
            }

            @Override
            public void onDataReceived(Map<String, String> data) {
                // getValue returns the SKU list last set on subscriptionSkus, which is the
                // non-empty list whose arrival led the activity to call initPurchases, unless a
                // later load has replaced it.
                accountRepository.storePlanCodes(data, subscriptionSkus.getValue());
            }
        });

        accountRepository.selectFreePlan();

        IAPManager.a(resourceProvider.getString(R.string.iap_public_key), true);
    }

    /**
     * Reruns the whole sequence from the startup file, so startUpFileLoaded is posted again once
     * the file arrives.
     */
    public void reload() {
        loadStartUp();
    }

    public String getCountryCode() {
        return startUpRepository.getSavedCountryCode();
    }

    public String getSupportEmail() {
        return startUpRepository.getCachedStartUpFile().getEmailSupport();
    }

    public String getCopyrightText() {
        return startUpRepository.getCachedStartUpFile().getCopyrightText();
    }

    public MutableLiveData<List<String>> getSubscriptionSkus() {
        return subscriptionSkus;
    }

    public MutableLiveData<Boolean> getReadyStatus() {
        return readyStatus;
    }

    public MutableLiveData<Boolean> getStartUpFileLoaded() {
        return startUpFileLoaded;
    }
}
