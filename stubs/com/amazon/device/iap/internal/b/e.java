/*
 * Stand-in for the Amazon in-app purchasing SDK (billing), which can't join the build here: the context of one request: its id, its command
 * data and where its response goes.
 */
package com.amazon.device.iap.internal.b;

import com.amazon.device.iap.model.RequestId;

import java.util.Map;

public class e {

    /** Where a request's response goes: a(response) delivers it, b() means there is none. */
    public interface Delivery {
        void a(Object response);

        void b();
    }

    private final RequestId requestId;
    private final Map<String, Object> commandData;
    private final Delivery delivery;

    public e(RequestId requestId, Map<String, Object> commandData, Delivery delivery) {
        this.requestId = requestId;
        this.commandData = commandData;
        this.delivery = delivery;
    }

    public RequestId c() {
        return requestId;
    }

    public Delivery d() {
        return delivery;
    }

    public Map<String, Object> getCommandData() {
        return commandData;
    }
}
