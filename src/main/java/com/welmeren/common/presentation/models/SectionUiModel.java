/*
 * Declares a Parcelable section model with seven properties and a builder;
 * AutoValue_SectionUiModel writes and reads the parcel form.
 */
package com.welmeren.common.presentation.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.welmeren.common.data.models.DisplayType;
import com.welmeren.common.data.models.LinkType;

import java.util.List;

@AutoValue
public abstract class SectionUiModel implements Parcelable {
    public abstract String getId();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getLink();

    public abstract List<TileItemUiModel> getTiles();

    /**
     * Parcels carry this by name, so it has to be non-null when an instance is written to a
     * Parcel.
     */
    public abstract DisplayType getDisplayType();

    public abstract LinkType getLinkType();

    /**
     * Presets id, subtitle, link and title to empty strings and linkType to NOT_PROVIDED, so
     * callers only set what they have; tiles and displayType get no preset here.
     */
    public static Builder builder() {
        return new $AutoValue_SectionUiModel.Builder()
                .setId("")
                .setSubtitle("")
                .setLink("")
                .setLinkType(LinkType.NOT_PROVIDED)
                .setTitle("");
    }


    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setId(String id);

        public abstract Builder setTitle(String title);

        public abstract Builder setSubtitle(String subtitle);

        public abstract Builder setLink(String link);

        public abstract Builder setLinkType(LinkType linkType);

        public abstract Builder setTiles(List<TileItemUiModel> tiles);

        public abstract Builder setDisplayType(DisplayType displayType);

        public abstract SectionUiModel build();
    }
}
