/*
 * Callback for subscriptions to one SKU or a list, plus the inherited purchases map.
 */
package com.billing;

import java.util.List;

public interface SubscriptionServiceListener extends BillingServiceListener {

	public void onSubscriptionSku(String productId);
	public void onSubscriptionSkus(List<String> productIds);

}
