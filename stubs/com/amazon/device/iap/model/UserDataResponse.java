/*
 * Stand-in for the Amazon in-app purchasing SDK (billing), which can't join the build here: the answer about the store's user.
 */
package com.amazon.device.iap.model;

public final class UserDataResponse {
    private final UserData userData;

    /**
     * Only user data in this stub; the real response also carries a request id and status.
     */
    public UserDataResponse(UserData userData) {
        this.userData = userData;
    }

    public UserData getUserData() {
        return userData;
    }
}
