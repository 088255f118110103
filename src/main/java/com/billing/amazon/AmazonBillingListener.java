/*
 * Forwards Amazon in-app purchase callbacks to a BillingService. Product answers become one
 * SKU-to-price map, and a successful purchase becomes a single SKU. Purchase-update answers can
 * arrive over several pages, so the owned SKUs are collected in ownedSkus across calls and
 * reported as one list once the last page arrives or a page fails. sandboxMode only changes the
 * text of the log lines.
 */
package com.billing.amazon;

import android.util.Log;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.billing.BillingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the Amazon store's answers into billing service notifications: product prices, owned
 * subscriptions and successful purchases.
 */
public class AmazonBillingListener implements PurchasingListener {

	private static final String TAG = AmazonBillingListener.class.getSimpleName();

	private final BillingService billingService;
	/**
	 * Holds state shared between calls: SKUs from earlier pages wait here until the final report.
	 * A SKU with several uncanceled receipts is added once per receipt.
	 */
	private final List<String> ownedSkus = new ArrayList<String>();
	private boolean sandboxMode;

	public AmazonBillingListener(BillingService billingService) {
		this.billingService = billingService;
	}

	public void setSandboxMode(boolean sandboxMode) {
		this.sandboxMode = sandboxMode;
	}

	@Override
	public void onUserDataResponse(UserDataResponse response) {
	}

	@Override
	public void onProductDataResponse(ProductDataResponse response) {
		// On failure nothing reaches the billing service, so listeners get no prices at all rather
		// than an empty map.
		if (response.getRequestStatus() != ProductDataResponse.RequestStatus.SUCCESSFUL) {
			Log.w(TAG, "product data: " + response.getRequestStatus() + (sandboxMode ? " (sandbox)" : ""));
			return;
		}
		Map<String, String> prices = new HashMap<String, String>();
		// Keyed by SKU; each product returned by the store gives one entry, for example "sku1"
		// mapped to its price string.
		for (Product product : response.getProductData().values()) {
			prices.put(product.getSku(), product.getPrice());
		}
		billingService.notifyAllListeners(prices);
	}

	/**
	 * Collects the owned, not cancelled subscriptions over all pages, then reports them, an empty
	 * list too.
	 */
	@Override
	public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {
		// A failed page skips collection but still falls through to the report, so SKUs gathered
		// from earlier successful pages are delivered, or an empty list if there were none.
		if (response.getRequestStatus() == PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL) {
			for (Receipt receipt : response.getReceipts()) {
				if (!receipt.isCanceled()) {
					ownedSkus.add(receipt.getSku());
				}
			}
			// The next page is requested with false, which continues from the current position
			// instead of starting over. The answer comes back into this same method, so reporting
			// waits until the last page. Example: page 1 holds A active and B canceled and has
			// more, leaving [A]; page 2 holds C, so [A, C] is reported.
			if (response.hasMore()) {
				PurchasingService.getPurchaseUpdates(false);
				return;
			}
		}
		// Copies before clearing, so the list handed to the billing service stays filled while
		// ownedSkus starts empty for the next round of requests.
		List<String> skus = new ArrayList<String>(ownedSkus);
		ownedSkus.clear();
		billingService.notifySubscriptionSkus(skus);
	}

	@Override
	public void onPurchaseResponse(PurchaseResponse response) {
		if (response.getRequestStatus() == PurchaseResponse.RequestStatus.SUCCESSFUL) {
			billingService.notifySubscriptionSku(response.getReceipt().getSku());
		} else {
			// A failed or cancelled purchase is only logged; the billing service is not told.
			Log.i(TAG, "purchase: " + response.getRequestStatus() + (sandboxMode ? " (sandbox)" : ""));
		}
	}
}
