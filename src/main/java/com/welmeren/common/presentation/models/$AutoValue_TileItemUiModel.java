/*
 * Immutable value type for a tile with nine properties, a Builder that collects them, and
 * value-based equals, hashCode and toString. id, title, image, type and freeTag are required and
 * rejected when null; start, end, label and language are optional and may stay null, which equals
 * and hashCode handle explicitly. imageUrl returns image, tileType returns type, startTime returns
 * start and endTime returns end, and the Builder setters of those names fill the same fields.
 */
package com.welmeren.common.presentation.models;

import com.welmeren.common.data.mappers.enums.FreeTag;
import com.welmeren.common.data.mappers.enums.TileType;

import org.joda.time.DateTime;

abstract class $AutoValue_TileItemUiModel
    extends TileItemUiModel {

  private final String id;

  private final String title;

  private final String image;

  private final TileType type;

  private final DateTime start;

  private final DateTime end;

  private final String label;

  private final String language;

  private final FreeTag freeTag;

  /**
   * Checks only the five required arguments, in parameter order; the four optional ones are stored
   * as given, null included, so a tile with no times and no label is valid.
   */
  $AutoValue_TileItemUiModel(
      String id,
      String title,
      String image,
      TileType type,
      DateTime start,
      DateTime end,
      String label,
      String language,
      FreeTag freeTag) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    // start and end are not checked against each other, so end may come before start.
    this.start = start;
    this.end = end;
    this.label = label;
    this.language = language;
    if (freeTag == null) {
      throw new NullPointerException("Null freeTag");
    }
    this.freeTag = freeTag;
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
  public String imageUrl() {
    return image;
  }

  @Override
  public TileType tileType() {
    return type;
  }

  @Override
  public DateTime startTime() {
    return start;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Optional fields are compared null-safely: two nulls match, a null and a value do not. Joda
    // DateTime.equals also compares chronology, so the same instant in two time zones counts as
    // unequal here.
    if (o instanceof TileItemUiModel) {
      TileItemUiModel that = (TileItemUiModel) o;
      return (this.id.equals(that.id()))
           && (this.title.equals(that.title()))
           && (this.image.equals(that.imageUrl()))
           && (this.type.equals(that.tileType()))
           && ((this.start == null) ? (that.startTime() == null) : this.start.equals(that.startTime()))
           && ((this.end == null) ? (that.endTime() == null) : this.end.equals(that.endTime()))
           && ((this.label == null) ? (that.label() == null) : this.label.equals(that.label()))
           && ((this.language == null) ? (that.language() == null) : this.language.equals(that.language()))
           && (this.freeTag.equals(that.freeTag()));
    }
    return false;
  }

  @Override
  public DateTime endTime() {
    return end;
  }

  @Override
  public String label() {
    return label;
  }

  @Override
  public String language() {
    return language;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-and-xor fold as the other value types, but a null optional
    // field contributes 0 instead of calling hashCode, so equal tiles with missing times or labels
    // still hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= image.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= (start == null) ? 0 : start.hashCode();
    h$ *= 1000003;
    h$ ^= (end == null) ? 0 : end.hashCode();
    h$ *= 1000003;
    h$ ^= (label == null) ? 0 : label.hashCode();
    h$ *= 1000003;
    h$ ^= (language == null) ? 0 : language.hashCode();
    h$ *= 1000003;
    h$ ^= freeTag.hashCode();
    return h$;
  }

  @Override
  public FreeTag freeTag() {
    return freeTag;
  }

  @Override
  public String toString() {
    return "TileItemUiModel{"
         + "id=" + id + ", "
         + "title=" + title + ", "
         + "image=" + image + ", "
         + "type=" + type + ", "
         + "start=" + start + ", "
         + "end=" + end + ", "
         + "label=" + label + ", "
         + "language=" + language + ", "
         + "freeTag=" + freeTag
        + "}";
  }

  /**
   * Mutable collector. Setters of required properties reject null, while setStartTime, setEndTime,
   * setLabel and setLanguage accept it, so calling one of them with null clears an earlier value.
   */
  static final class Builder extends TileItemUiModel.Builder {
    private String id;
    private String title;
    private String image;
    private TileType type;
    private DateTime start;
    private DateTime end;
    private String label;
    private String language;
    private FreeTag freeTag;
    Builder() {
    }
    @Override
    public TileItemUiModel.Builder setFreeTag(FreeTag freeTag) {
      if (freeTag == null) {
        throw new NullPointerException("Null freeTag");
      }
      this.freeTag = freeTag;
      return this;
    }
    @Override
    public TileItemUiModel.Builder setTileType(TileType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public TileItemUiModel.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public TileItemUiModel.Builder setStartTime(DateTime start) {
      this.start = start;
      return this;
    }
    @Override
    public TileItemUiModel build() {
      // Checks only the five required fields and names each unset one; with type and freeTag unset
      // the message is "Missing required properties: type freeTag". Unset optional fields pass
      // through as null.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.freeTag == null) {
        missing += " freeTag";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow constructor parameter order; start and end share a type, so swapping them
      // would still compile.
      return new AutoValue_TileItemUiModel(
          this.id,
          this.title,
          this.image,
          this.type,
          this.start,
          this.end,
          this.label,
          this.language,
          this.freeTag);
    }
    @Override
    public TileItemUiModel.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public TileItemUiModel.Builder setEndTime(DateTime end) {
      this.end = end;
      return this;
    }
    @Override
    public TileItemUiModel.Builder setImageUrl(String image) {
      if (image == null) {
        throw new NullPointerException("Null image");
      }
      this.image = image;
      return this;
    }
    @Override
    public TileItemUiModel.Builder setLabel(String label) {
      this.label = label;
      return this;
    }
    @Override
    public TileItemUiModel.Builder setLanguage(String language) {
      this.language = language;
      return this;
    }
  }

}
