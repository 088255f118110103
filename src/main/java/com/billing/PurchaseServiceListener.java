/*
 * Callback for purchases of one SKU or a list, plus the inherited purchases map.
 */
package com.billing;

import java.util.List;

public interface PurchaseServiceListener extends BillingServiceListener {

	public void onPurchaseSku(String productId);
	public void onPurchaseSkus(List<String> productIds);

}
