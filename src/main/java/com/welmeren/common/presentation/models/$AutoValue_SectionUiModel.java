/*
 * Immutable value type for a section with seven required properties, plus a Builder that collects
 * them and value-based equals, hashCode and toString over all seven. Several accessors return a
 * field of another name: getTitle returns showAll, getSubtitle returns title and getLink returns
 * image, and the matching Builder setters fill those same fields. The constructor and each setter
 * reject null with NullPointerException, while build reports all unset properties together in one
 * IllegalStateException.
 */
package com.welmeren.common.presentation.models;

import com.welmeren.common.data.models.DisplayType;
import com.welmeren.common.data.models.LinkType;

import java.util.List;

abstract class $AutoValue_SectionUiModel
    extends SectionUiModel {

  private final String id;

  private final String showAll;

  private final String title;

  private final String image;

  private final List<TileItemUiModel> tiles;

  private final DisplayType displayType;

  private final LinkType linkType;

  /**
   * Checks arguments in parameter order and stops at the first null, so with both id and tiles
   * null the message is "Null id".
   */
  $AutoValue_SectionUiModel(
      String id,
      String showAll,
      String title,
      String image,
      List<TileItemUiModel> tiles,
      DisplayType displayType,
      LinkType linkType) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (showAll == null) {
      throw new NullPointerException("Null showAll");
    }
    this.showAll = showAll;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (tiles == null) {
      throw new NullPointerException("Null tiles");
    }
    this.tiles = tiles;
    if (displayType == null) {
      throw new NullPointerException("Null displayType");
    }
    this.displayType = displayType;
    if (linkType == null) {
      throw new NullPointerException("Null linkType");
    }
    this.linkType = linkType;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getTitle() {
    return showAll;
  }

  @Override
  public String getSubtitle() {
    return title;
  }

  @Override
  public String getLink() {
    return image;
  }

  @Override
  public List<TileItemUiModel> getTiles() {
    return tiles;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SectionUiModel, not only this class, and compares through its accessors, so
    // this.showAll is matched against that.getTitle(); each field pairs with the accessor that
    // returns it.
    if (o instanceof SectionUiModel) {
      SectionUiModel that = (SectionUiModel) o;
      return (this.id.equals(that.getId()))
           && (this.showAll.equals(that.getTitle()))
           && (this.title.equals(that.getSubtitle()))
           && (this.image.equals(that.getLink()))
           && (this.tiles.equals(that.getTiles()))
           && (this.displayType.equals(that.getDisplayType()))
           && (this.linkType.equals(that.getLinkType()));
    }
    return false;
  }

  @Override
  public DisplayType getDisplayType() {
    return displayType;
  }

  @Override
  public LinkType getLinkType() {
    return linkType;
  }

  @Override
  public int hashCode() {
    // Folds each field in field order by multiplying by 1000003 and xoring in its hash, with int
    // overflow wrapping. For example, with id "a" (hash 97) the first two steps give 1 * 1000003 =
    // 1000003, then 1000003 ^ 97 = 999970. Reordering the fields changes every hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= showAll.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= image.hashCode();
    h$ *= 1000003;
    h$ ^= tiles.hashCode();
    h$ *= 1000003;
    h$ ^= displayType.hashCode();
    h$ *= 1000003;
    h$ ^= linkType.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SectionUiModel{"
         + "id=" + id + ", "
         + "showAll=" + showAll + ", "
         + "title=" + title + ", "
         + "image=" + image + ", "
         + "tiles=" + tiles + ", "
         + "displayType=" + displayType + ", "
         + "linkType=" + linkType
        + "}";
  }

  /**
   * Mutable collector: fields stay null until their setter runs, a later call overwrites an
   * earlier one, and nothing is checked across fields until build.
   */
  static final class Builder extends SectionUiModel.Builder {
    private String id;
    private String showAll;
    private String title;
    private String image;
    private List<TileItemUiModel> tiles;
    private DisplayType displayType;
    private LinkType linkType;
    Builder() {
    }
    @Override
    public SectionUiModel.Builder setDisplayType(DisplayType displayType) {
      if (displayType == null) {
        throw new NullPointerException("Null displayType");
      }
      this.displayType = displayType;
      return this;
    }
    @Override
    public SectionUiModel.Builder setLinkType(LinkType linkType) {
      if (linkType == null) {
        throw new NullPointerException("Null linkType");
      }
      this.linkType = linkType;
      return this;
    }
    @Override
    public SectionUiModel.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public SectionUiModel.Builder setTiles(List<TileItemUiModel> tiles) {
      if (tiles == null) {
        throw new NullPointerException("Null tiles");
      }
      this.tiles = tiles;
      return this;
    }
    @Override
    public SectionUiModel build() {
      // Names every unset property rather than stopping at the first; with only tiles and linkType
      // unset the exception reads "Missing required properties: tiles linkType". Field names are
      // used, so a builder that never had setTitle called reports showAll.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.showAll == null) {
        missing += " showAll";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (this.tiles == null) {
        missing += " tiles";
      }
      if (this.displayType == null) {
        missing += " displayType";
      }
      if (this.linkType == null) {
        missing += " linkType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the fields in constructor parameter order; four of them are Strings, so a changed
      // order would swap values without any compile error.
      return new AutoValue_SectionUiModel(
          this.id,
          this.showAll,
          this.title,
          this.image,
          this.tiles,
          this.displayType,
          this.linkType);
    }
    /**
     * Fills showAll, the field getTitle returns, and toString prints it under the name showAll.
     */
    @Override
    public SectionUiModel.Builder setTitle(String showAll) {
      if (showAll == null) {
        throw new NullPointerException("Null showAll");
      }
      this.showAll = showAll;
      return this;
    }
    @Override
    public SectionUiModel.Builder setSubtitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public SectionUiModel.Builder setLink(String image) {
      if (image == null) {
        throw new NullPointerException("Null image");
      }
      this.image = image;
      return this;
    }
  }

}
