/*
 * Gson target for the login response. Fields without SerializedName use their own names as JSON
 * keys, such as "token" and "success".
 */
package com.welmeren.common.data.models.api;

import com.google.gson.annotations.SerializedName;
import com.welmeren.common.utils.Utils;

public class LoginResponse {

    /**
     * A missing "messages" key leaves 0, and a missing "success" key leaves false.
     */
    private int messages;

    @SerializedName("account_code")
    private String accountCode;

    @SerializedName("plan_code")
    private String planCode;

    private String subscribed;

    private String token;

    private boolean success;

    public int getMessages() {
        return messages;
    }

    public String getToken() {
        return Utils.nullToEmpty(this.token);
    }

    public boolean isSuccess() {
        return success;
    }
}
