/*
 * One season as Gson parses it from JSON: a title, its list of tiles, and display and type
 * strings, readable only through getters.
 */
package com.welmeren.common.data.models.api.models;

import com.welmeren.common.utils.Utils;

import java.util.List;

public class Season {
    private String displayType;
    private List<Tile> tiles;
    private String title;
    private String type;

    public String getDisplayType() {
        return displayType;
    }

    public List<Tile> getTiles() {
        return tiles;
    }

    /**
     * Only the title goes through Utils.nullToEmpty; displayType, type and tiles come back raw and
     * are null when their keys are missing.
     */
    public String getTitle() { return Utils.nullToEmpty(title); }

    public String getType() {
        return type;
    }
}
