/*
 * Immutable value type describing a series for display: text fields, three image URLs, rating,
 * genre, year, slug, and two lists of sections. Instances come only from builder(), whose setters
 * each return the same Builder for chaining. AutoValue supplies the implementing class, with
 * equals, hashCode and toString based on the fields.
 */
package com.welmeren.common.presentation.models;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * View Model for information about a Series
 */
@AutoValue
public abstract class SeriesUiModel {

    public abstract String title();

    public abstract String description();

    public abstract String imageUrl();

    public abstract String thumbnailUrl();

    public abstract String bannerUrl();

    public abstract String rating();

    public abstract String genre();

    public abstract String year();

    public abstract String slug();

    public abstract List<SectionUiModel> sections();

    public abstract List<SectionUiModel> relatedSections();

    public static Builder builder() {
        return new AutoValue_SeriesUiModel.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setTitle(String title);

        public abstract Builder setDescription(String description);

        public abstract Builder setImageUrl(String imageUrl);

        public abstract Builder setThumbnailUrl(String thumbnailUrl);

        public abstract Builder setBannerUrl(String bannerUrl);

        public abstract Builder setRating(String rating);

        public abstract Builder setGenre(String genre);

        public abstract Builder setYear(String year);

        public abstract Builder setSlug(String slug);

        public abstract Builder setSections(List<SectionUiModel> sections);

        public abstract Builder setRelatedSections(List<SectionUiModel> relatedSections);

        /**
         * Throws IllegalStateException if any of the eleven properties was never set, because none
         * is marked nullable, so every setter must be called first. The setters themselves reject
         * null.
         */
        public abstract SeriesUiModel build();
    }

}
