/*
 * Gson fills countryCode from the JSON key of the same name.
 */
package com.welmeren.common.data.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * The country the API places the device in.
 */
public class CountryCodeResponse {

    @SerializedName("countryCode")
    private String countryCode;

    public String countryCode() {
        // Null when the JSON has no countryCode key.
        return countryCode;
    }
}
