/*
 * Gson target for the series endpoint, holding the series and the related sections that
 * SeriesMapper maps.
 */
package com.welmeren.common.data.models.api;

import com.google.gson.annotations.SerializedName;
import com.welmeren.common.data.models.api.models.Section;
import com.welmeren.common.data.models.api.models.Series;

import java.util.List;

public class SeriesResponse {

    /**
     * The JSON "related" array fills this field, which SeriesMapper hands to SSMapper.mapSections.
     * A missing key gives null, which that method turns into an empty list.
     */
    @SerializedName("related")
    private List<Section> sections;
    private Series series;

    public List<Section> getSections() {
        return sections;
    }

    public Series getSeries() {
        return series;
    }
}
