/*
 * Base startup screen that wires itself to a BaseStartUpViewModel and then starts the load.
 * onCreate registers observers for the loading flag, the subscription SKU list, the ready status
 * and errors, and only then calls loadStartUp. An empty SKU list leads straight to proceed. A
 * non-empty one sets up in-app purchases, and proceed runs later, when the view model posts the
 * ready status.
 */
package com.welmeren.common.presentation.startup;

import android.arch.lifecycle.Observer;
import android.os.Bundle;

import com.eggheadgames.inapppayments.IAPManager;
import com.welmeren.common.PlatformConstants;
import com.welmeren.common.presentation.base.BaseFragmentActivity;

public abstract class BaseStartActivity extends BaseFragmentActivity {
    /**
     * Subclasses opt in by overriding createLoadingObserver; the default null means
     * startUpFileLoaded is never observed.
     */
    private void observeLoadingState() {
        Observer<Boolean> observer = createLoadingObserver();
        if (observer != null) {
            // The activity is the lifecycle owner, so values are delivered only while it is
            // started.
            getViewModel().getStartUpFileLoaded().observe(this, observer);
        }
    }

    private void observeStartUpReady() {
        // The posted value is ignored: any emission, true or false, triggers proceed.
        getViewModel().getReadyStatus().observe(this, ready -> proceed());
    }

    private void observeSubscriptions() {
        getViewModel().getSubscriptionSkus().observe(this, skus -> {
            // With no SKUs there is no purchase setup, so readyStatus is never posted on this path
            // and proceed must be called here.
            if (skus.isEmpty()) {
                proceed();
            } else {
                IAPManager.a(getApplicationContext(), PlatformConstants.STORE_TYPE, skus);
                // initPurchases is what later leads the view model to post readyStatus, which the
                // ready observer turns into proceed.
                getViewModel().initPurchases();
            }
        });
    }

    public void observeErrors() {
        getViewModel().getErrors().observe(this, createErrorObserver());
    }

    protected abstract BaseStartUpViewModel getViewModel();

    protected abstract Observer<Throwable> createErrorObserver();

    protected abstract void proceed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        observeLoadingState();
        observeSubscriptions();
        observeStartUpReady();
        observeErrors();

        // Loading starts only after every observer is registered.
        getViewModel().loadStartUp();
    }

    protected Observer<Boolean> createLoadingObserver() {
        return null;
    }
}
