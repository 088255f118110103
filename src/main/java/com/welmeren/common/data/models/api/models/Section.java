/*
 * A titled group of tiles parsed from JSON. Each String getter passes its field through
 * Utils.nullToEmpty, and the tile list is returned as stored.
 */
package com.welmeren.common.data.models.api.models;

import com.welmeren.common.utils.Utils;

import java.util.List;

public class Section {

    private String displayType;
    private String id;
    private String image;
    private String showAll;
    private List<Tile> tiles;
    private String title;
    private String type;

    public String getDisplayType() { return Utils.nullToEmpty(displayType); }
    public String getId() { return Utils.nullToEmpty(id); }
    public String getImage() { return Utils.nullToEmpty(image); }
    public String getShowAll() { return Utils.nullToEmpty(showAll); }
    /**
     * The tile list is the only raw getter here. It is null when the JSON has no tiles key, and
     * callers receive the stored list itself rather than a copy.
     */
    public List<Tile> getTiles() { return tiles; }
    public String getTitle() { return Utils.nullToEmpty(title); }
    public String getType() { return Utils.nullToEmpty(type); }
}
