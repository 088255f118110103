/*
 * Base callback that receives a map of purchases.
 */
package com.billing;

import java.util.Map;

interface BillingServiceListener {

	void onDataReceived(Map<String, String> purchases);

}
