/*
 * Gson target holding the list under the "sections" key.
 */
package com.welmeren.common.data.models.api;

import com.welmeren.common.data.models.api.models.Section;

import java.util.List;

public class SectionsResponse {
    private List<Section> sections;

    /**
     * Returns null when the key is absent; SSMapper.mapSections accepts that and returns an empty
     * list.
     */
    public List<Section> getSections() {
        return sections;
    }
}
