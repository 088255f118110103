/*
 * Stand-in for the Amazon in-app purchasing SDK (billing), which can't join the build here: the id of a request to the store.
 */
package com.amazon.device.iap.model;

import java.util.UUID;

public final class RequestId {
    private final String id = UUID.randomUUID().toString();

    @Override
    public String toString() {
        return id;
    }
}
