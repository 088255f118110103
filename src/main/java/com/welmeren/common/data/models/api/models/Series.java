/*
 * Series detail parsed from JSON: text metadata, an image, and the list of seasons that each carry
 * their own tiles. Most String getters filter through Utils.nullToEmpty, and guidance is
 * reformatted when it is numeric.
 */
package com.welmeren.common.data.models.api.models;

import com.welmeren.common.utils.Utils;

import java.util.List;

public class Series {

    private String cast;
    private String category;
    private String director;
    private String duration;
    private String guidance;
    private String id;
    private String image;
    private String languages;
    private List<Season> seasons;
    private String synopsis;
    private String title;

    public String getCast() { return Utils.nullToEmpty(cast); }

    public String getCategory() {
        return Utils.nullToEmpty(category);
    }

    public String getDirector() {
        return Utils.nullToEmpty(director);
    }

    /**
     * Returned raw, unlike the other String getters, so this is null when the key is absent.
     */
    public String getDuration() { return duration; }

    /**
     * Numeric guidance gets a " -" prefix after Integer parsing: "12" gives " -12", "012" gives "
     * -12", and "-3" gives " --3". Text such as "PG", values with spaces, and numbers outside int
     * range throw NumberFormatException and are returned unchanged.
     */
    public String getGuidance() {
        String guidanceStr = Utils.nullToEmpty(guidance);
        try {
            return " -" + Integer.valueOf(guidanceStr);
        } catch (NumberFormatException n) {
            return guidanceStr;
        }
    }

    public String getId() {
        return Utils.nullToEmpty(id);
    }

    public String getImage() {
        return Utils.nullToEmpty(image);
    }

    public String getLanguages() {
        return Utils.nullToEmpty(languages);
    }

    /**
     * Raw list, null when the JSON has no seasons key.
     */
    public List<Season> getSeasons() {
        return seasons;
    }

    public String getSynopsis() {
        return Utils.nullToEmpty(synopsis);
    }

    public String getTitle() { return Utils.nullToEmpty(title); }
}
