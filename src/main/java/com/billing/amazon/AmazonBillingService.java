/*
 * Amazon Appstore back end that registers a listener with PurchasingService and sends purchases
 * through it.
 */
package com.billing.amazon;

import android.app.Activity;
import android.content.Context;

import com.amazon.device.iap.PurchasingService;
import com.billing.BillingService;

import java.util.HashSet;
import java.util.List;

public class AmazonBillingService extends BillingService {
	
	private List<String> skus;
	private Context context2;
	private AmazonBillingListener listener;

	public AmazonBillingService(Context context, List<String> skus) {
		super();
		// Kept in context2; the inherited context field is not set here.
		this.context2 = context;
        this.skus = skus;
        
	}
	
	@Override
	public void purchase(Activity activity, String sku, int requestCode) {
		// Activity and requestCode are not used by this store.
		PurchasingService.purchase(sku);
	}
	
	@Override
	public void setSandboxMode(boolean mode) {
		// Before initialize the listener is null, so the call does nothing.
		if(listener != null)
			listener.setSandboxMode(mode);
	}

	@Override
	public void initialize(String key) {
		// PurchasingService needs the listener registered before the data requests below.
		listener = new AmazonBillingListener(this);
        PurchasingService.registerListener(context2, listener);
        // The HashSet copy drops duplicate SKUs; a null list throws here.
        PurchasingService.getProductData(new HashSet<String>(this.skus));
        PurchasingService.getPurchaseUpdates(true);
	}

}
