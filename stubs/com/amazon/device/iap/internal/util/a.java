/*
 * Stand-in for the Amazon in-app purchasing SDK (billing), which can't join the build here: builds receipts from the store's JSON.
 */
package com.amazon.device.iap.internal.util;

import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.Receipt;

import org.json.JSONException;
import org.json.JSONObject;

public final class a {
    /** Throws for a receipt without its id, SKU or item type. */
    public static Receipt a(JSONObject json, String userId, String requestId) throws JSONException {
        return new Receipt(json.getString("receiptId"), json.getString("sku"),
                ProductType.valueOf(json.getString("itemType")), json.optBoolean("canceled", false));
    }
}
