/*
 * Holds one static BillingService for the whole app and passes calls to it. The overload that
 * takes a Context, a BuildTarget and SKUs must run first. Until it does, adding listeners,
 * starting the service and buying do nothing and are not queued. After that, listeners are added,
 * the service is started with the store key, purchases are made, and b releases the listeners.
 */
package com.eggheadgames.inapppayments;

import android.app.Activity;
import android.content.Context;

import com.billing.BillingService;
import com.billing.SubscriptionServiceListener;
import com.billing.amazon.AmazonBillingService;

import java.util.List;

/**
 * Keeps the app's one billing service. Every call is safe before the service is built; it then
 * does nothing.
 */
public final class IAPManager {

    /**
     * The stores the app can be built for.
     */
    public enum BuildTarget {
        AMAZON
    }

    /**
     * Static, so every caller shares it. Each build call replaces it, and listeners added to the
     * old service are not moved to the new one.
     */
    private static BillingService billingService;

    private IAPManager() {
    }

    /**
     * Builds the billing service of the given store for the given SKUs.
     */
    public static void a(Context context, BuildTarget buildTarget, List<String> skus) {
        // AMAZON is the only target, so this always builds an AmazonBillingService.
        switch (buildTarget) {
            case AMAZON:
                billingService = new AmazonBillingService(context, skus);
                break;
        }
    }

    /**
     * Adds a subscription listener.
     */
    public static void a(SubscriptionServiceListener listener) {
        // A listener added before the service is built is dropped, not kept for later.
        if (billingService != null) {
            billingService.addSubscriptionListener(listener);
        }
    }

    /**
     * Starts the billing service with the store's key; the store then answers with the products'
     * prices and the owned subscriptions.
     */
    public static void a(String key, boolean sandboxMode) {
        if (billingService != null) {
            billingService.initialize(key);
            billingService.setSandboxMode(sandboxMode);
        }
    }

    /**
     * Buys a subscription.
     */
    public static void a(Activity activity, String sku, int requestCode) {
        if (billingService != null) {
            billingService.purchase(activity, sku, requestCode);
        }
    }

    /**
     * Releases the subscription listeners and keeps the service.
     */
    public static void b() {
        if (billingService != null) {
            // Only the listeners are cleared; the service itself stays in place and can get new
            // listeners.
            billingService.clearSubscriptionListeners();
        }
    }
}
