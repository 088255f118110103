/*
 * Stand-in for the Amazon in-app purchasing SDK (billing), which can't join the build here: the store of pending receipts.
 */
package com.amazon.device.iap.internal.c;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a {
    private static final a instance = new a();
    private final Map<String, String[]> receipts = new ConcurrentHashMap<>();

    public static a a() {
        return instance;
    }

    public void a(String requestId, String userId, String receiptId, String receiptJson) {
        receipts.put(requestId, new String[]{userId, receiptId, receiptJson});
    }
}
