/*
 * Policy and terms link strings parsed from JSON, each getter passing its field through
 * Utils.nullToEmpty so the stored value is never returned raw.
 */
package com.welmeren.common.data.models.api.models.subscribe;

import com.google.gson.annotations.SerializedName;
import com.welmeren.common.utils.Utils;

public class Links {

    @SerializedName("acceptable_link")
    private String acceptableLink;
    @SerializedName("cookie_link")
    private String cookieLink;
    @SerializedName("privacy_link")
    private String privacyLink;
    @SerializedName("terms_link")
    private String termsLink;

    /**
     * No setters exist, so after parsing these fields never change.
     */
    public String getAcceptableLink() {
        return Utils.nullToEmpty(acceptableLink);
    }

    public String getCookieLink() {
        return Utils.nullToEmpty(cookieLink);
    }

    public String getPrivacyLink() {
        return Utils.nullToEmpty(privacyLink);
    }

    public String getTermsLink() {
        return Utils.nullToEmpty(termsLink);
    }

}
