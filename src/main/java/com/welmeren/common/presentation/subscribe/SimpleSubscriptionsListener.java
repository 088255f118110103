/*
 * No-op SubscriptionServiceListener, so subclasses override only the callbacks they need, as
 * BaseSubscriptionsViewModel does for onSubscriptionSku.
 */
package com.welmeren.common.presentation.subscribe;

import com.billing.SubscriptionServiceListener;

import java.util.List;
import java.util.Map;

public class SimpleSubscriptionsListener implements SubscriptionServiceListener {
    @Override
    public void onSubscriptionSkus(List<String> skus) {

    }

    @Override
    public void onDataReceived(Map<String, String> data) {

    }

    @Override
    public void onSubscriptionSku(String sku) {

    }
}
