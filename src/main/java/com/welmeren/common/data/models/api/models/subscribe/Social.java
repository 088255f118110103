/*
 * Social account link strings parsed from JSON, read through getters that use Utils.nullToEmpty.
 */
package com.welmeren.common.data.models.api.models.subscribe;

import com.google.gson.annotations.SerializedName;
import com.welmeren.common.utils.Utils;

public class Social {

    /**
     * The key for this field is facebook, with no _link suffix, unlike the other two keys.
     */
    @SerializedName("facebook")
    private String facebook;
    @SerializedName("instagram_link")
    private String instagramLink;
    @SerializedName("twitter_link")
    private String twitterLink;

    public String getFacebook() {
        return Utils.nullToEmpty(facebook);
    }

    public String getInstagramLink() {
        return Utils.nullToEmpty(instagramLink);
    }

    public String getTwitterLink() {
        return Utils.nullToEmpty(twitterLink);
    }

}
