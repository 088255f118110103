/*
 * Exposes subscription plans and plan changes to the UI through LiveData. loadSubscriptions
 * fetches a SubscribeUiModel from the subscriptions repository, clears the inherited loading flag
 * and posts the model, sending errors to handleError. The listener from getSubscriptionsListener
 * applies a purchased SKU to the account and posts true to the change stream. Both repositories
 * are set by the members injector and must be in place before either path runs.
 */
package com.welmeren.common.presentation.subscribe;

import android.arch.lifecycle.MutableLiveData;

import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.SubscriptionsRepository;
import com.welmeren.common.presentation.base.BaseViewModel;
import com.welmeren.common.presentation.models.SubscribeUiModel;

import java.util.Collections;

public abstract class BaseSubscriptionsViewModel extends BaseViewModel {

    SubscriptionsRepository subscriptionsRepository;
    AccountRepository accountRepository;

    private MutableLiveData<SubscribeUiModel> subscribeUiModelLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> subscriptionChangedLiveData = new MutableLiveData<>();

    private SimpleSubscriptionsListener subscriptionsListener = new SimpleSubscriptionsListener() {
        // Only the single-SKU callback is overridden. applyIapPlan receives a one-element list,
        // and the change signal is posted only after the plan has been applied.
        @Override public void onSubscriptionSku(String sku) {
            accountRepository.applyIapPlan(Collections.singletonList(sku));
            subscriptionChangedLiveData.postValue(true);
        }
    };

    public void loadSubscriptions() {
        // Registering through addDisposable lets the base class dispose the subscription. The
        // loading flag is cleared before the model is posted.
        addDisposable(subscriptionsRepository.getSubscriptions()
            .subscribe(subscribeUiModel -> {
                loading.postValue(false);
                subscribeUiModelLiveData.postValue(subscribeUiModel);
            }, throwable -> handleError(throwable)));
    }

    public SimpleSubscriptionsListener getSubscriptionsListener() {
        return subscriptionsListener;
    }

    public MutableLiveData<SubscribeUiModel> getSubscribeUiModelLiveData() {
        return subscribeUiModelLiveData;
    }

    public MutableLiveData<Boolean> getSubscriptionChangedLiveData() {
        return subscriptionChangedLiveData;
    }

    public String getAndroidPlanCode() {
        return accountRepository.getAndroidPlanCode();
    }
}
