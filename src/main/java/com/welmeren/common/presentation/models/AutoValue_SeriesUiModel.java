/*
 * Holds nine strings and two lists of SectionUiModel as a value object built through the nested
 * Builder. Each setter stores into a private field whose name differs from the accessor that
 * returns it: setTitle fills id, which title() returns, setDescription fills title, which
 * description() returns, and so on through setRelatedSections filling seasonsList for
 * relatedSections(). The pairs line up consistently across the constructor, accessors, equals and
 * hashCode, so values round-trip, but toString and the builder's exception messages use the field
 * names. Every setter rejects null, and build() requires all eleven values.
 */
package com.welmeren.common.presentation.models;

import java.util.List;

final class AutoValue_SeriesUiModel extends SeriesUiModel {

    private final String id;
    private final String title;
    private final String image;
    private final String languages;
    private final String genre;
    private final String synopsis;
    private final String cast;
    private final String director;
    private final String guidance;
    private final List<SectionUiModel> relatedTileRows;
    private final List<SectionUiModel> seasonsList;

    /**
     * Private; arguments arrive in field order from build(), which has already checked that none
     * is null.
     */
    private AutoValue_SeriesUiModel(
            String id,
            String title,
            String image,
            String languages,
            String genre,
            String synopsis,
            String cast,
            String director,
            String guidance,
            List<SectionUiModel> relatedTileRows,
            List<SectionUiModel> seasonsList) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.languages = languages;
        this.genre = genre;
        this.synopsis = synopsis;
        this.cast = cast;
        this.director = director;
        this.guidance = guidance;
        this.relatedTileRows = relatedTileRows;
        this.seasonsList = seasonsList;
    }

    /**
     * Returns the field named id, which setTitle filled; from here to relatedSections() each
     * accessor returns a differently named field.
     */
    @Override
    public String title() {
        return id;
    }

    @Override
    public String description() {
        return title;
    }

    @Override
    public String imageUrl() {
        return image;
    }

    @Override
    public String thumbnailUrl() {
        return languages;
    }

    /**
     * bannerUrl() returns the field named genre, while genre() below returns the field cast, so
     * check which of the two a change is meant to touch.
     */
    @Override
    public String bannerUrl() {
        return genre;
    }

    @Override
    public String rating() {
        return synopsis;
    }

    @Override
    public String genre() {
        return cast;
    }

    @Override
    public String year() {
        return director;
    }

    @Override
    public String slug() {
        return guidance;
    }

    /**
     * sections() returns relatedTileRows and relatedSections() returns seasonsList; both are the
     * list references the builder received.
     */
    @Override
    public List<SectionUiModel> sections() {
        return relatedTileRows;
    }

    @Override
    public List<SectionUiModel> relatedSections() {
        return seasonsList;
    }

    @Override
    public String toString() {
        // Labels use field names, so the value passed to setTitle prints as "id=" and the
        // sections() list prints as "relatedTileRowsModel=".
        return "SeriesUiModel{"
                + "id=" + id + ", "
                + "title=" + title + ", "
                + "image=" + image + ", "
                + "languages=" + languages + ", "
                + "genre=" + genre + ", "
                + "synopsis=" + synopsis + ", "
                + "cast=" + cast + ", "
                + "director=" + director + ", "
                + "guidance=" + guidance + ", "
                + "relatedTileRowsModel=" + relatedTileRows + ", "
                + "seasonsList=" + seasonsList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SeriesUiModel) {
            SeriesUiModel that = (SeriesUiModel) o;
            // Matches each field against the accessor that returns it on the other object, so this
            // works for any SeriesUiModel implementation; the section lists compare element by
            // element in order using each element's equals.
            return this.id.equals(that.title())
                    && this.title.equals(that.description())
                    && this.image.equals(that.imageUrl())
                    && this.languages.equals(that.thumbnailUrl())
                    && this.genre.equals(that.bannerUrl())
                    && this.synopsis.equals(that.rating())
                    && this.cast.equals(that.genre())
                    && this.director.equals(that.year())
                    && this.guidance.equals(that.slug())
                    && this.relatedTileRows.equals(that.sections())
                    && this.seasonsList.equals(that.relatedSections());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Applies the same multiply-by-1000003-then-XOR fold to the same eleven fields in equals
        // order; a field added to equals must be added here as well, or equal objects could hash
        // differently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= image.hashCode();
        h$ *= 1000003;
        h$ ^= languages.hashCode();
        h$ *= 1000003;
        h$ ^= genre.hashCode();
        h$ *= 1000003;
        h$ ^= synopsis.hashCode();
        h$ *= 1000003;
        h$ ^= cast.hashCode();
        h$ *= 1000003;
        h$ ^= director.hashCode();
        h$ *= 1000003;
        h$ ^= guidance.hashCode();
        h$ *= 1000003;
        h$ ^= relatedTileRows.hashCode();
        h$ *= 1000003;
        h$ ^= seasonsList.hashCode();
        return h$;
    }

    static final class Builder extends SeriesUiModel.Builder {
        private String id;
        private String title;
        private String image;
        private String languages;
        private String genre;
        private String synopsis;
        private String cast;
        private String director;
        private String guidance;
        private List<SectionUiModel> relatedTileRows;
        private List<SectionUiModel> seasonsList;

        /**
         * The parameter is named id because it fills the id field; passing null throws "Null id",
         * not "Null title".
         */
        @Override
        public SeriesUiModel.Builder setTitle(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public SeriesUiModel.Builder setDescription(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public SeriesUiModel.Builder setImageUrl(String image) {
            if (image == null) {
                throw new NullPointerException("Null image");
            }
            this.image = image;
            return this;
        }

        @Override
        public SeriesUiModel.Builder setThumbnailUrl(String languages) {
            if (languages == null) {
                throw new NullPointerException("Null languages");
            }
            this.languages = languages;
            return this;
        }

        @Override
        public SeriesUiModel.Builder setBannerUrl(String genre) {
            if (genre == null) {
                throw new NullPointerException("Null genre");
            }
            this.genre = genre;
            return this;
        }

        @Override
        public SeriesUiModel.Builder setRating(String synopsis) {
            if (synopsis == null) {
                throw new NullPointerException("Null synopsis");
            }
            this.synopsis = synopsis;
            return this;
        }

        @Override
        public SeriesUiModel.Builder setGenre(String cast) {
            if (cast == null) {
                throw new NullPointerException("Null cast");
            }
            this.cast = cast;
            return this;
        }

        @Override
        public SeriesUiModel.Builder setYear(String director) {
            if (director == null) {
                throw new NullPointerException("Null director");
            }
            this.director = director;
            return this;
        }

        @Override
        public SeriesUiModel.Builder setSlug(String guidance) {
            if (guidance == null) {
                throw new NullPointerException("Null guidance");
            }
            this.guidance = guidance;
            return this;
        }

        @Override
        public SeriesUiModel.Builder setSections(List<SectionUiModel> relatedTileRows) {
            if (relatedTileRows == null) {
                // Both this message and build()'s missing list use the label relatedTileRowsModel
                // for this property.
                throw new NullPointerException("Null relatedTileRowsModel");
            }
            this.relatedTileRows = relatedTileRows;
            return this;
        }

        @Override
        public SeriesUiModel.Builder setRelatedSections(List<SectionUiModel> seasonsList) {
            if (seasonsList == null) {
                throw new NullPointerException("Null seasonsList");
            }
            this.seasonsList = seasonsList;
            return this;
        }

        @Override
        public SeriesUiModel build() {
            // Collects every unset field name in declaration order. If only setTitle and
            // setSections were called, the message lists the other nine, starting " title image
            // languages", because the description value lives in the field named title.
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (title == null) {
                missing += " title";
            }
            if (image == null) {
                missing += " image";
            }
            if (languages == null) {
                missing += " languages";
            }
            if (genre == null) {
                missing += " genre";
            }
            if (synopsis == null) {
                missing += " synopsis";
            }
            if (cast == null) {
                missing += " cast";
            }
            if (director == null) {
                missing += " director";
            }
            if (guidance == null) {
                missing += " guidance";
            }
            if (relatedTileRows == null) {
                missing += " relatedTileRowsModel";
            }
            if (seasonsList == null) {
                missing += " seasonsList";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Builder state remains after build(), so the same builder can produce further
            // instances that share its list references.
            return new AutoValue_SeriesUiModel(
                    id,
                    title,
                    image,
                    languages,
                    genre,
                    synopsis,
                    cast,
                    director,
                    guidance,
                    relatedTileRows,
                    seasonsList);
        }
    }

}
