/*
 * A single show's detail as Gson parses it from JSON, including a nested Analytics block and text,
 * image and type fields. The String getters pass their fields through Utils.nullToEmpty, while
 * analytics and the int duration are returned as stored.
 */
package com.welmeren.common.data.models.api.models;

import com.google.gson.annotations.SerializedName;
import com.welmeren.common.utils.Utils;

public class Show {

    private Analytics analytics;
    @SerializedName("asset_type")
    private String assetType;
    private String cast;
    private String director;
    /**
     * A primitive int, so a missing or null duration key leaves it at 0 rather than null; callers
     * cannot tell "absent" from zero.
     */
    private int duration;
    private String free_tag;
    private String genre;
    private String guidance;
    private String id;
    private String image;
    private String label;
    private String languages;
    private String synopsis;
    private String title;
    private String type;

    /**
     * Not filtered: this is null when the response has no analytics object, so check before
     * calling its getters.
     */
    public Analytics getAnalytics() {
        return analytics;
    }

    public String getAssetType() {
        return Utils.nullToEmpty(assetType);
    }

    public String getCast() {
        return Utils.nullToEmpty(cast);
    }

    public String getDirector() {
        return Utils.nullToEmpty(director);
    }

    public int getDuration() {
        return duration;
    }

    public String getFreeTag() {
        return Utils.nullToEmpty(free_tag);
    }

    public String getGenre() {
        return Utils.nullToEmpty(genre);
    }

    public String getGuidance() {
        return Utils.nullToEmpty(guidance);
    }

    public String getId() {
        return Utils.nullToEmpty(id);
    }

    public String getImage() { return Utils.nullToEmpty(image); }

    public String getLabel() {
        return Utils.nullToEmpty(label);
    }

    public String getLanguages() {
        return Utils.nullToEmpty(languages);
    }

    public String getSynopsis() {
        return Utils.nullToEmpty(synopsis);
    }

    public String getTitle() { return Utils.nullToEmpty(title); }

    public String getType() {
        return Utils.nullToEmpty(type);
    }
}
