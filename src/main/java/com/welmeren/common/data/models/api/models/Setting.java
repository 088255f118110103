/*
 * One settings-menu entry that Gson fills from the JSON keys title, type and uri. A missing key
 * leaves its field null, and the getters return the raw values unchecked.
 */
package com.welmeren.common.data.models.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of the settings menu: its title, its type (see SettingType) and the link it opens.
 */
public class Setting {

    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("uri")
    private String uri;

    public String getTitle() {
        return title;
    }

    public String getType() {
        // The raw type string, returned as received.
        return type;
    }

    public String getUri() {
        return uri;
    }
}
