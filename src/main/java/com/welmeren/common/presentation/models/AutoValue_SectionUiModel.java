/*
 * Makes SectionUiModel instances Parcelable: writeToParcel writes seven values, and CREATOR reads
 * them back in the same order to rebuild an instance through the package-private constructor. The
 * read order must match the write order exactly, since reordering either side shifts every later
 * value into the wrong parameter.
 */
package com.welmeren.common.presentation.models;

import android.os.Parcel;

import com.welmeren.common.data.models.DisplayType;
import com.welmeren.common.data.models.LinkType;

import java.util.List;

final class AutoValue_SectionUiModel extends $AutoValue_SectionUiModel {

    public final static Creator<AutoValue_SectionUiModel> CREATOR =
            new Creator<AutoValue_SectionUiModel>() {
                @Override
                public AutoValue_SectionUiModel createFromParcel(Parcel in) {
                    // Tiles are read with TileItemUiModel's class loader so the element class can
                    // be resolved; both enums come back from their names via valueOf, which throws
                    // IllegalArgumentException for a name that is not a constant.
                    return new AutoValue_SectionUiModel(
                            in.readString(),
                            in.readString(),
                            in.readString(),
                            in.readString(),
                            in.readArrayList(TileItemUiModel.class.getClassLoader()),
                            DisplayType.valueOf(in.readString()),
                            LinkType.valueOf(in.readString())
                    );
                }

                @Override
                public AutoValue_SectionUiModel[] newArray(int size) {
                    return new AutoValue_SectionUiModel[size];
                }
            };

    AutoValue_SectionUiModel(
            String id,
            String title,
            String subtitle,
            String link,
            List<TileItemUiModel> tiles,
            DisplayType displayType,
            LinkType linkType) {
        super(id, title, subtitle, link, tiles, displayType, linkType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getTitle());
        dest.writeString(getSubtitle());
        dest.writeString(getLink());
        dest.writeList(getTiles());
        // name() is called directly, so a null display type or link type throws here.
        dest.writeString(getDisplayType().name());
        dest.writeString(getLinkType().name());
    }
}
