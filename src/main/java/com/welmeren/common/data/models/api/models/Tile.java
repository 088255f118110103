/*
 * One tile as parsed from JSON, with ids, text, image, type, and optional start and end Dates. The
 * String getters pass through Utils.nullToEmpty, and the Dates are returned as stored.
 */
package com.welmeren.common.data.models.api.models;

import com.google.gson.annotations.SerializedName;
import com.welmeren.common.utils.Utils;

import java.util.Date;

public class Tile {

    @SerializedName("asset_type")
    private String assetType;
    /**
     * Gson converts start and end to Date using its own date settings; either field is null when
     * the key is missing.
     */
    private Date end;
    /**
     * No annotation, so the JSON key must be exactly free_tag.
     */
    private String free_tag;
    private String id;
    private String image;
    private String label;
    private String language;
    private Date start;
    private String synopsis;
    private String title;
    private String type;

    public String getAssetType() {
        return Utils.nullToEmpty(assetType);
    }

    /**
     * Returns the stored Date object itself, and Date is mutable, so a caller that changes it
     * changes this tile too. getStart behaves the same way.
     */
    public Date getEnd() {
        return end;
    }

    public String getFreeTag() {
        return Utils.nullToEmpty(free_tag);
    }

    public String getId() {
        return Utils.nullToEmpty(id);
    }

    public String getImage() { return Utils.nullToEmpty(image); }

    public String getLabel() {
        return Utils.nullToEmpty(label);
    }

    public String getLanguage() {
        return Utils.nullToEmpty(language);
    }

    public Date getStart() {
        return start;
    }

    public String getTitle() { return Utils.nullToEmpty(title); }

    public String getType() {
        return Utils.nullToEmpty(type);
    }
}
