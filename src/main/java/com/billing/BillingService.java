/*
 * Abstract base for billing back ends. Subclasses supply sandbox mode, initialization and
 * purchase, and the base keeps two listener lists and passes callbacks to them. Purchase events go
 * only to purchase listeners and subscription events only to subscription listeners.
 * notifyAllListeners sends one map to both lists, purchase listeners first.
 */
package com.billing;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BillingService {

	protected Context context;

	private List<PurchaseServiceListener> purchaseListeners = new ArrayList<PurchaseServiceListener>();
	private List<SubscriptionServiceListener> subscriptionListeners = new ArrayList<SubscriptionServiceListener>();

	public BillingService() {
	}
	/* Interface */
	public abstract void setSandboxMode(boolean mode);
	public abstract void initialize(String key);
	public abstract void purchase(Activity activity, String sku, int requestCode);
	
	/* Listeners control */
	public void clearSubscriptionListeners() {
		// Clears subscription listeners; purchase listeners are kept.
		subscriptionListeners.clear();
	}
	
	public void addSubscriptionListener(SubscriptionServiceListener listener) {
		// Duplicates are not checked, so a listener added twice is called twice per event.
		subscriptionListeners.add(listener);
	}
	
	public void notifyPurchaseSku(String productId) {
		// Callbacks run in turn, in the order they were added; changing this list from inside a
		// callback throws ConcurrentModificationException.
		for(PurchaseServiceListener listener : purchaseListeners) {
			listener.onPurchaseSku(productId);
		}
	}
	public void notifyPurchaseSkus(List<String> productIds) {
		for(PurchaseServiceListener listener : purchaseListeners) {
			listener.onPurchaseSkus(productIds);
		}
	}
	public void notifyAllListeners(Map<String, String> purchases) {
		for(BillingServiceListener listener : purchaseListeners) {
			listener.onDataReceived(purchases);
		}
		for(BillingServiceListener listener : subscriptionListeners) {
			listener.onDataReceived(purchases);
		}
	}
	public void notifySubscriptionSku(String productId) {
		for(SubscriptionServiceListener listener : subscriptionListeners) {
			listener.onSubscriptionSku(productId);
		}
	}
	public void notifySubscriptionSkus(List<String> productIds) {
		for(SubscriptionServiceListener listener : subscriptionListeners) {
			listener.onSubscriptionSkus(productIds);
		}
	}
}
