/*
 * Immutable, parcelable value type for one playable item: identifiers and text, image URLs, an int
 * duration, Analytics data, a TileType, a FreeTag and its sections. BaseExoPlayerFragment receives
 * one through its arguments under the key "VOD" and reads tileType to decide on artwork. Its view
 * model uses id and tileType to choose and fetch the stream. Instances are built only through
 * builder(), and setters may be called in any order.
 */
package com.welmeren.common.presentation.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.welmeren.common.data.mappers.enums.FreeTag;
import com.welmeren.common.data.mappers.enums.TileType;
import com.welmeren.common.data.models.api.models.Analytics;

import java.util.List;

@AutoValue
public abstract class ShowUiModel implements Parcelable {

    public abstract String id();

    public abstract String title();

    public abstract String description();

    public abstract String imageUrl();

    public abstract String thumbnailUrl();

    public abstract String bannerUrl();

    public abstract String rating();

    public abstract int duration();

    public abstract String genre();

    public abstract String year();

    public abstract String slug();

    public abstract Analytics analytics();

    /**
     * Drives playback choices elsewhere: AUDIO makes the fragment load default artwork, and LIVE
     * makes the view model use the live stream endpoint.
     */
    public abstract TileType tileType();

    public abstract FreeTag freeTag();

    public abstract List<SectionUiModel> sections();

    public static Builder builder() {
        return new AutoValue_ShowUiModel.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setId(String id);

        public abstract Builder setTitle(String title);

        public abstract Builder setTileType(TileType tileType);

        public abstract Builder setFreeTag(FreeTag freeTag);

        public abstract Builder setDescription(String description);

        public abstract Builder setImageUrl(String imageUrl);

        public abstract Builder setThumbnailUrl(String thumbnailUrl);

        public abstract Builder setBannerUrl(String bannerUrl);

        public abstract Builder setRating(String rating);

        public abstract Builder setGenre(String genre);

        public abstract Builder setDuration(int duration);

        public abstract Builder setYear(String year);

        public abstract Builder setSlug(String slug);

        public abstract Builder setAnalytics(Analytics analytics);

        public abstract Builder setSections(List<SectionUiModel> sections);

        /**
         * Every one of the fifteen properties, the int duration included, must be set first
         * because none is nullable. Otherwise build throws IllegalStateException.
         */
        public abstract ShowUiModel build();

    }

}
