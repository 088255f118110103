/*
 * Stand-in for the Amazon in-app purchasing SDK (billing), which can't join the build here: the store. It always answers unpaid: every
 * product has a price, nothing is owned, and a purchase is not granted (its order status is FAILED).
 * Answers come on the main thread.
 */
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.internal.b.a.b;
import com.amazon.device.iap.internal.b.e;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.venezia.command.SuccessResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PurchasingService {

    /** Price of every product in the stand-in store. */
    static final String PRICE = "$4.99";

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static PurchasingListener listener;

    private PurchasingService() {
    }

    /**
     * The context is ignored in this stub, unlike the real SDK, which uses it to reach the store.
     */
    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    public static RequestId getProductData(Set<String> skus) {
        RequestId requestId = new RequestId();
        Map<String, Product> products = new HashMap<>();
        for (String sku : skus) {
            // Every SKU gets a product at the fixed price, unlike the real store, which reports
            // unknown SKUs as unavailable.
            products.put(sku, new Product(sku, PRICE));
        }
        final ProductDataResponse response = new ProductDataResponse(requestId,
                ProductDataResponse.RequestStatus.SUCCESSFUL, products);
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onProductDataResponse(response);
            }
        });
        return requestId;
    }

    /**
     * reset is ignored and the answer is always an empty, final page, unlike the real store, which
     * uses reset to choose between all purchases and only those since the last call.
     */
    public static RequestId getPurchaseUpdates(boolean reset) {
        RequestId requestId = new RequestId();
        final PurchaseUpdatesResponse response = new PurchaseUpdatesResponse(requestId,
                PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, Collections.<Receipt>emptyList(), false);
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseUpdatesResponse(response);
            }
        });
        return requestId;
    }

    /**
     * The store's answer to the purchase goes through the SDK's purchase handler, which delivers
     * the response to the listener.
     */
    public static RequestId purchase(String sku) {
        RequestId requestId = new RequestId();
        com.amazon.device.iap.internal.c.b.a().b(requestId.toString());
        Map<String, Object> command = new HashMap<>();
        command.put("requestId", requestId.toString());
        command.put("sku", sku);
        final e requestContext = new e(requestId, command, new e.Delivery() {
            @Override
            public void a(final Object response) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPurchaseResponse((PurchaseResponse) response);
                    }
                });
            }

            @Override
            public void b() {
            }
        });
        Map<String, Object> data = new HashMap<>();
        data.put("userId", "stand-in-user");
        data.put("marketplace", "US");
        try {
            data.put("receipt", new JSONObject().put("orderStatus", "FAILED").put("sku", sku).toString());
            new b(requestContext).execute(new SuccessResult(data));
        } catch (Exception error) {
            throw new IllegalStateException(error);
        }
        return requestId;
    }

    private static void deliver(Runnable answer) {
        if (listener != null) {
            handler.post(answer);
        }
    }
}
