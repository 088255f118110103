/*
 * Drives the billing layer through IAPManager under Robolectric and records every
 * SubscriptionServiceListener callback as a string in events. The tests can then compare the exact
 * order and count of deliveries. Every test starts billing with the same calls and drains the main
 * looper before asserting. The last test skips IAPManager and feeds receipts straight to the
 * purchase handler b, checking which PurchaseResponse status each receipt yields.
 */
package com.billing;

import android.app.Activity;
import android.os.Looper;

import com.amazon.device.iap.internal.b.a.b;
import com.amazon.device.iap.internal.b.e;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.RequestId;
import com.amazon.venezia.command.SuccessResult;
import com.billing.amazon.AmazonBillingListener;
import com.eggheadgames.inapppayments.IAPManager;
import com.welmeren.common.PlatformConstants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * Shared by all three callbacks, so a test reads one ordered log, for example "prices {...}"
     * followed by "owned []".
     */
    private final List<String> events = new ArrayList<>();

    private final SubscriptionServiceListener listener = new SubscriptionServiceListener() {
        public void onSubscriptionSku(String productId) { events.add("subscribed " + productId); }
        public void onSubscriptionSkus(List<String> productIds) { events.add("owned " + productIds); }
        public void onDataReceived(Map<String, String> purchases) { events.add("prices " + purchases); }
    };

    /**
     * The three IAPManager calls run in this fixed order with the skus monthly and yearly, and the
     * tests assume they have run before anything else.
     */
    private void startBilling() {
        IAPManager.a(RuntimeEnvironment.getApplication(), PlatformConstants.STORE_TYPE, Arrays.asList("monthly", "yearly"));
        IAPManager.a(listener);
        IAPManager.a("key", true);
        // Callbacks arrive through the main looper, so without this idle the events list would
        // still be empty when the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startingGivesPricesAndTheEmptyOwnedList() {
        startBilling();

        // Exactly two deliveries are expected: prices first, which include monthly at $4.99, then
        // the owned list, which is empty because nothing was bought.
        assertEquals(2, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("prices {"));
        assertTrue(events.get(0), events.get(0).contains("monthly=$4.99"));
        assertEquals("owned []", events.get(1));
    }

    @Test
    public void unpaidPurchaseGrantsNoSubscription() {
        startBilling();
        events.clear();

        // The purchase goes through a plain Robolectric activity; the listener must hear nothing,
        // and the only trace is the first log line under the AmazonBillingListener tag.
        IAPManager.a(Robolectric.buildActivity(Activity.class).get(), "monthly", 44);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[]", events.toString());
        assertEquals("purchase: FAILED (sandbox)",
                ShadowLog.getLogsForTag(AmazonBillingListener.class.getSimpleName()).get(0).msg);
    }

    @Test
    public void releasingKeepsTheServiceButNotTheListeners() {
        startBilling();
        events.clear();

        // After IAPManager.b, repeating a("key", true) delivers nothing. Once the listener is
        // registered again, the same call yields the two start-up events.
        IAPManager.b();
        IAPManager.a("key", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", events.toString());

        IAPManager.a(listener);
        IAPManager.a("key", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
    }

    /** Runs the store's answer through the purchase handler b and gives what it delivered. */
    private static List<Object> answer(String requestId, String receipt) throws Exception {
        List<Object> delivered = new ArrayList<>();
        Map<String, Object> command = new HashMap<>();
        command.put("requestId", requestId);
        // The delivery records either the response object or the marker "no response", so a caller
        // can tell an ignored answer from a delivered one.
        e context = new e(new RequestId(), command, new e.Delivery() {
            public void a(Object response) { delivered.add(response); }
            public void b() { delivered.add("no response"); }
        });
        Map<String, Object> data = new HashMap<>();
        data.put("userId", "user");
        data.put("marketplace", "US");
        data.put("receipt", receipt);
        // The command carries only the request id, and the result data carries the user, the
        // marketplace and the receipt under test.
        new b(context).execute(new SuccessResult(data));
        return delivered;
    }

    @Test
    public void purchaseHandlerRules() throws Exception {
        String issued = "issued-request";
        // Answers carrying this id produce a PurchaseResponse below, while the id that was never
        // passed here, unknown-request, gets the "no response" marker.
        com.amazon.device.iap.internal.c.b.a().b(issued);

        // An INVALID_SKU status maps to INVALID_SKU with no receipt. A blank receipt, or a
        // SUCCESSFUL one lacking receiptId, sku and itemType, maps to FAILED.
        PurchaseResponse invalid = (PurchaseResponse) answer(issued, "{\"orderStatus\":\"INVALID_SKU\"}").get(0);
        assertEquals(PurchaseResponse.RequestStatus.INVALID_SKU, invalid.getRequestStatus());
        assertNull(invalid.getReceipt());

        PurchaseResponse blank = (PurchaseResponse) answer(issued, " ").get(0);
        assertEquals(PurchaseResponse.RequestStatus.FAILED, blank.getRequestStatus());

        PurchaseResponse unreadable = (PurchaseResponse) answer(issued, "{\"orderStatus\":\"SUCCESSFUL\"}").get(0);
        assertEquals(PurchaseResponse.RequestStatus.FAILED, unreadable.getRequestStatus());

        // Only a receipt with all four fields gives a receipt object, and its sku is read back as
        // monthly.
        PurchaseResponse paid = (PurchaseResponse) answer(issued, new JSONObject().put("orderStatus", "SUCCESSFUL")
                .put("receiptId", "r1").put("sku", "monthly").put("itemType", "SUBSCRIPTION").toString()).get(0);
        assertEquals("monthly", paid.getReceipt().getSku());

        assertEquals("[no response]", answer("unknown-request", "{\"orderStatus\":\"SUCCESSFUL\"}").toString());
    }
}
