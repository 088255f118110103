/*
 * Gson target for the authentication response. It holds the numeric message code, the watch and
 * authentication flags, and the account and plan codes; the string getters pass through
 * Utils.nullToEmpty.
 */
package com.welmeren.common.data.models.api;

import com.google.gson.annotations.SerializedName;
import com.welmeren.common.utils.Utils;

public class AuthResponse {

    /**
     * The JSON key "message" is read as an int, so a non-numeric message makes Gson parsing fail;
     * a missing key leaves 0.
     */
    @SerializedName("message")
    private int authCode = 0;

    /**
     * A missing boolean key leaves its flag false.
     */
    @SerializedName("allowedToWatch")
    private boolean allowedToWatch;

    @SerializedName("authenticated")
    private boolean authenticated;

    @SerializedName("account_code")
    private String recurlyCode;

    @SerializedName("plan_code")
    private String webPlanCode;

    public int getAuthCode() {
        return this.authCode;
    }

    public String getRecurlyCode() {
        return Utils.nullToEmpty(this.recurlyCode);
    }

    public String getWebPlanCode() {
        return Utils.nullToEmpty(this.webPlanCode);
    }

    public boolean isAllowedToWatch() {
        return allowedToWatch;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }
}
