/*
 * Immutable value type for a show with fifteen required properties, a Builder that collects them,
 * and value-based equals, hashCode and toString. Most accessors return a field of another name,
 * and the Builder setters fill the same fields: description returns label, imageUrl image,
 * thumbnailUrl languages, bannerUrl genre, rating synopsis, genre cast, year director, slug
 * guidance and sections relatedTileRowsModel. Object properties are rejected when null. duration
 * is a plain int in the value but an Integer in the Builder, so build can tell an unset duration
 * from zero.
 */
package com.welmeren.common.presentation.models;

import com.welmeren.common.data.mappers.enums.FreeTag;
import com.welmeren.common.data.mappers.enums.TileType;
import com.welmeren.common.data.models.api.models.Analytics;

import java.util.List;

abstract class $AutoValue_ShowUiModel
    extends ShowUiModel {

  private final String id;

  private final String title;

  /**
   * Returned by description() and filled by setDescription.
   */
  private final String label;

  private final String image;

  /**
   * Returned by thumbnailUrl() and filled by setThumbnailUrl.
   */
  private final String languages;

  /**
   * Returned by bannerUrl(), not by genre(), and filled by setBannerUrl.
   */
  private final String genre;

  /**
   * Returned by rating() and filled by setRating.
   */
  private final String synopsis;

  /**
   * No null check applies; any int, including zero or a negative value, is stored as given.
   */
  private final int duration;

  /**
   * Returned by genre() and filled by setGenre.
   */
  private final String cast;

  /**
   * Returned by year() and filled by setYear.
   */
  private final String director;

  /**
   * Returned by slug() and filled by setSlug.
   */
  private final String guidance;

  private final Analytics analytics;

  private final TileType tileType;

  private final FreeTag freeTag;

  /**
   * Returned by sections() and filled by setSections.
   */
  private final List<SectionUiModel> relatedTileRowsModel;

  /**
   * Checks object arguments in parameter order and throws on the first null, so with synopsis and
   * cast both null the message is "Null synopsis"; duration is assigned without any check.
   */
  $AutoValue_ShowUiModel(
      String id,
      String title,
      String label,
      String image,
      String languages,
      String genre,
      String synopsis,
      int duration,
      String cast,
      String director,
      String guidance,
      Analytics analytics,
      TileType tileType,
      FreeTag freeTag,
      List<SectionUiModel> relatedTileRowsModel) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (languages == null) {
      throw new NullPointerException("Null languages");
    }
    this.languages = languages;
    if (genre == null) {
      throw new NullPointerException("Null genre");
    }
    this.genre = genre;
    if (synopsis == null) {
      throw new NullPointerException("Null synopsis");
    }
    this.synopsis = synopsis;
    this.duration = duration;
    if (cast == null) {
      throw new NullPointerException("Null cast");
    }
    this.cast = cast;
    if (director == null) {
      throw new NullPointerException("Null director");
    }
    this.director = director;
    if (guidance == null) {
      throw new NullPointerException("Null guidance");
    }
    this.guidance = guidance;
    if (analytics == null) {
      throw new NullPointerException("Null analytics");
    }
    this.analytics = analytics;
    if (tileType == null) {
      throw new NullPointerException("Null tileType");
    }
    this.tileType = tileType;
    if (freeTag == null) {
      throw new NullPointerException("Null freeTag");
    }
    this.freeTag = freeTag;
    if (relatedTileRowsModel == null) {
      throw new NullPointerException("Null relatedTileRowsModel");
    }
    this.relatedTileRowsModel = relatedTileRowsModel;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String description() {
    return label;
  }

  @Override
  public String imageUrl() {
    return image;
  }

  @Override
  public String thumbnailUrl() {
    return languages;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ShowUiModel and reads the other side through its accessors, so each field is
    // paired with the accessor that returns it, for example this.cast with that.genre(). duration
    // is compared with == because it is primitive.
    if (o instanceof ShowUiModel) {
      ShowUiModel that = (ShowUiModel) o;
      return (this.id.equals(that.id()))
           && (this.title.equals(that.title()))
           && (this.label.equals(that.description()))
           && (this.image.equals(that.imageUrl()))
           && (this.languages.equals(that.thumbnailUrl()))
           && (this.genre.equals(that.bannerUrl()))
           && (this.synopsis.equals(that.rating()))
           && (this.duration == that.duration())
           && (this.cast.equals(that.genre()))
           && (this.director.equals(that.year()))
           && (this.guidance.equals(that.slug()))
           && (this.analytics.equals(that.analytics()))
           && (this.tileType.equals(that.tileType()))
           && (this.freeTag.equals(that.freeTag()))
           && (this.relatedTileRowsModel.equals(that.sections()));
    }
    return false;
  }

  @Override
  public String bannerUrl() {
    return genre;
  }

  @Override
  public String rating() {
    return synopsis;
  }

  @Override
  public int duration() {
    return duration;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and xors in each field in field order, with overflow wrapping;
    // duration is xored in directly rather than through a hash. With duration 90 that step xors 90
    // into the running value, so durations 90 and 91 give different hashes when all else matches.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= label.hashCode();
    h$ *= 1000003;
    h$ ^= image.hashCode();
    h$ *= 1000003;
    h$ ^= languages.hashCode();
    h$ *= 1000003;
    h$ ^= genre.hashCode();
    h$ *= 1000003;
    h$ ^= synopsis.hashCode();
    h$ *= 1000003;
    h$ ^= duration;
    h$ *= 1000003;
    h$ ^= cast.hashCode();
    h$ *= 1000003;
    h$ ^= director.hashCode();
    h$ *= 1000003;
    h$ ^= guidance.hashCode();
    h$ *= 1000003;
    h$ ^= analytics.hashCode();
    h$ *= 1000003;
    h$ ^= tileType.hashCode();
    h$ *= 1000003;
    h$ ^= freeTag.hashCode();
    h$ *= 1000003;
    h$ ^= relatedTileRowsModel.hashCode();
    return h$;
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

  @Override
  public Analytics analytics() {
    return analytics;
  }

  @Override
  public TileType tileType() {
    return tileType;
  }

  @Override
  public FreeTag freeTag() {
    return freeTag;
  }

  @Override
  public List<SectionUiModel> sections() {
    return relatedTileRowsModel;
  }

  /**
   * Prints field names, not accessor names, so the value returned by thumbnailUrl() appears as
   * languages= and the one from genre() as cast=.
   */
  @Override
  public String toString() {
    return "ShowUiModel{"
         + "id=" + id + ", "
         + "title=" + title + ", "
         + "label=" + label + ", "
         + "image=" + image + ", "
         + "languages=" + languages + ", "
         + "genre=" + genre + ", "
         + "synopsis=" + synopsis + ", "
         + "duration=" + duration + ", "
         + "cast=" + cast + ", "
         + "director=" + director + ", "
         + "guidance=" + guidance + ", "
         + "analytics=" + analytics + ", "
         + "tileType=" + tileType + ", "
         + "freeTag=" + freeTag + ", "
         + "relatedTileRowsModel=" + relatedTileRowsModel
        + "}";
  }

  /**
   * Mutable collector: each field stays null until its setter runs, a later call overwrites an
   * earlier one, and no cross-field check happens before build.
   */
  static final class Builder extends ShowUiModel.Builder {
    private String id;
    private String title;
    private String label;
    private String image;
    private String languages;
    private String genre;
    private String synopsis;
    /**
     * Boxed so that null means never set: build lists duration as missing when setDuration was not
     * called, while setDuration(0) counts as set.
     */
    private Integer duration;
    private String cast;
    private String director;
    private String guidance;
    private Analytics analytics;
    private TileType tileType;
    private FreeTag freeTag;
    private List<SectionUiModel> relatedTileRowsModel;
    Builder() {
    }
    /**
     * Takes a primitive, so it can never receive null and needs no check.
     */
    @Override
    public ShowUiModel.Builder setDuration(int duration) {
      this.duration = duration;
      return this;
    }
    @Override
    public ShowUiModel.Builder setFreeTag(FreeTag freeTag) {
      if (freeTag == null) {
        throw new NullPointerException("Null freeTag");
      }
      this.freeTag = freeTag;
      return this;
    }
    @Override
    public ShowUiModel.Builder setTileType(TileType tileType) {
      if (tileType == null) {
        throw new NullPointerException("Null tileType");
      }
      this.tileType = tileType;
      return this;
    }
    @Override
    public ShowUiModel.Builder setAnalytics(Analytics analytics) {
      if (analytics == null) {
        throw new NullPointerException("Null analytics");
      }
      this.analytics = analytics;
      return this;
    }
    @Override
    public ShowUiModel.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ShowUiModel.Builder setSections(List<SectionUiModel> relatedTileRowsModel) {
      if (relatedTileRowsModel == null) {
        throw new NullPointerException("Null relatedTileRowsModel");
      }
      this.relatedTileRowsModel = relatedTileRowsModel;
      return this;
    }
    @Override
    public ShowUiModel build() {
      // Collects every unset property before throwing; if only setId was called, the message lists
      // all fourteen others, starting "Missing required properties: title label image". Field
      // names are used, so an unset setBannerUrl is reported as genre.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.label == null) {
        missing += " label";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (this.languages == null) {
        missing += " languages";
      }
      if (this.genre == null) {
        missing += " genre";
      }
      if (this.synopsis == null) {
        missing += " synopsis";
      }
      if (this.duration == null) {
        missing += " duration";
      }
      if (this.cast == null) {
        missing += " cast";
      }
      if (this.director == null) {
        missing += " director";
      }
      if (this.guidance == null) {
        missing += " guidance";
      }
      if (this.analytics == null) {
        missing += " analytics";
      }
      if (this.tileType == null) {
        missing += " tileType";
      }
      if (this.freeTag == null) {
        missing += " freeTag";
      }
      if (this.relatedTileRowsModel == null) {
        missing += " relatedTileRowsModel";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.duration is unboxed to int here; the missing check above guarantees it is not null at
      // this point.
      return new AutoValue_ShowUiModel(
          this.id,
          this.title,
          this.label,
          this.image,
          this.languages,
          this.genre,
          this.synopsis,
          this.duration,
          this.cast,
          this.director,
          this.guidance,
          this.analytics,
          this.tileType,
          this.freeTag,
          this.relatedTileRowsModel);
    }
    @Override
    public ShowUiModel.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public ShowUiModel.Builder setDescription(String label) {
      if (label == null) {
        throw new NullPointerException("Null label");
      }
      this.label = label;
      return this;
    }
    @Override
    public ShowUiModel.Builder setImageUrl(String image) {
      if (image == null) {
        throw new NullPointerException("Null image");
      }
      this.image = image;
      return this;
    }
    @Override
    public ShowUiModel.Builder setThumbnailUrl(String languages) {
      if (languages == null) {
        throw new NullPointerException("Null languages");
      }
      this.languages = languages;
      return this;
    }
    @Override
    public ShowUiModel.Builder setBannerUrl(String genre) {
      if (genre == null) {
        throw new NullPointerException("Null genre");
      }
      this.genre = genre;
      return this;
    }
    @Override
    public ShowUiModel.Builder setRating(String synopsis) {
      if (synopsis == null) {
        throw new NullPointerException("Null synopsis");
      }
      this.synopsis = synopsis;
      return this;
    }
    /**
     * Fills cast, the field genre() returns; the field named genre is filled by setBannerUrl.
     */
    @Override
    public ShowUiModel.Builder setGenre(String cast) {
      if (cast == null) {
        throw new NullPointerException("Null cast");
      }
      this.cast = cast;
      return this;
    }
    @Override
    public ShowUiModel.Builder setYear(String director) {
      if (director == null) {
        throw new NullPointerException("Null director");
      }
      this.director = director;
      return this;
    }
    @Override
    public ShowUiModel.Builder setSlug(String guidance) {
      if (guidance == null) {
        throw new NullPointerException("Null guidance");
      }
      this.guidance = guidance;
      return this;
    }
  }

}
