/*
 * Stand-in for the Amazon in-app purchasing SDK (billing), which can't join the build here: the base of the handlers of the store's answers
 * to purchase commands.
 */
package com.amazon.device.iap.internal.b.a;

import com.amazon.device.iap.internal.b.e;
import com.amazon.device.iap.internal.model.PurchaseResponseBuilder;
import com.amazon.device.iap.internal.model.UserDataBuilder;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.RequestId;
import com.amazon.venezia.command.SuccessResult;

import java.util.Map;

public abstract class c {

    private final e requestContext;
    private final String version;

    protected c(e requestContext, String version) {
        this.requestContext = requestContext;
        this.version = version;
    }

    /** Handles the store's answer. */
    public final boolean execute(SuccessResult result) throws Exception {
        return a(result);
    }

    protected abstract boolean a(SuccessResult result) throws Exception;

    protected Map<String, Object> getCommandData() {
        return requestContext.getCommandData();
    }

    protected e b() {
        return requestContext;
    }

    /** Delivers a response with the given (failure) status and no receipt. */
    protected void a(String userId, String marketplace, String requestId, PurchaseResponse.RequestStatus status) {
        RequestId id = requestContext.c();
        PurchaseResponse response = new PurchaseResponseBuilder().setRequestId(id).setRequestStatus(status)
                .setUserData(new UserDataBuilder().setUserId(userId).setMarketplace(marketplace).build())
                .build();
        requestContext.d().a(response);
    }
}
