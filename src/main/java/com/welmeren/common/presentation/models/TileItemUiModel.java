/*
 * Immutable, parcelable value type for a single tile: id, title, image, tile type, start and end
 * times as Joda DateTime, a label, a language and a free tag. It is built through builder(), and
 * isFree() derives a flag from the free tag.
 */
package com.welmeren.common.presentation.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.welmeren.common.data.mappers.enums.FreeTag;
import com.welmeren.common.data.mappers.enums.TileType;

import org.joda.time.DateTime;

/**
 * View Model for a tile item
 */
@AutoValue
public abstract class TileItemUiModel implements Parcelable {

    public abstract String id();

    public abstract String title();

    public abstract String imageUrl();

    public abstract TileType tileType();

    public abstract DateTime startTime();

    public abstract DateTime endTime();

    public abstract String label();

    public abstract String language();

    public abstract FreeTag freeTag();

    /**
     * Compares freeTag with FREE using equals. freeTag cannot be null here because the builder
     * rejects null and build() rejects an unset property, so any other tag gives false.
     */
    public boolean isFree() {
        return freeTag().equals(FreeTag.FREE);
    }

    public static Builder builder() {
        return new AutoValue_TileItemUiModel.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setId(String id);

        public abstract Builder setTitle(String title);

        public abstract Builder setTileType(TileType tileType);

        public abstract Builder setFreeTag(FreeTag freeTag);

        public abstract Builder setImageUrl(String imageUrl);

        public abstract Builder setStartTime(DateTime startTime);

        public abstract Builder setEndTime(DateTime endTime);

        public abstract Builder setLabel(String label);

        public abstract Builder setLanguage(String language);

        public abstract TileItemUiModel build();
    }
}
