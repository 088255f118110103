/*
 * Wraps a single stream URL field, Adaptive, with a getter and a setter.
 */
package com.welmeren.common.data.models.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welmeren.common.utils.Utils;

public class Streams {
    @Expose
    @SerializedName("Adaptive")
    private String adaptive;

    public String getAdaptive() {
        return Utils.nullToEmpty(adaptive);
    }

    /**
     * Sets the field as given, null included; getAdaptive still filters it through
     * Utils.nullToEmpty on read.
     */
    public void setAdaptive(String adaptive) {
        this.adaptive = adaptive;
    }
}
