/*
 * Stand-in for the Amazon in-app purchasing SDK (billing), which can't join the build here: the record of the requests issued here.
 */
package com.amazon.device.iap.internal.c;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class b {
    private static final b instance = new b();
    private final Set<String> issued = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    public static b a() {
        return instance;
    }

    /** Records a request issued here. */
    public void b(String requestId) {
        issued.add(requestId);
    }

    /** Was this request issued here? */
    public boolean a(String requestId) {
        return issued.contains(requestId);
    }
}
