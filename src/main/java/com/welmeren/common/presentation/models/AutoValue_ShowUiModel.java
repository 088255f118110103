/*
 * Makes ShowUiModel instances Parcelable by writing fifteen values in a fixed order and reading
 * them back in that same order in CREATOR. Strings go as strings, duration as an int, Analytics
 * through Java serialization, the two enums by constant name, and the sections as a list. Any
 * change to the constructor's parameters has to be mirrored on both sides in the same position.
 */
package com.welmeren.common.presentation.models;

import android.os.Parcel;

import com.welmeren.common.data.mappers.enums.FreeTag;
import com.welmeren.common.data.mappers.enums.TileType;
import com.welmeren.common.data.models.api.models.Analytics;

import java.util.List;

final class AutoValue_ShowUiModel extends $AutoValue_ShowUiModel {

    public final static Creator<AutoValue_ShowUiModel> CREATOR =
            new Creator<AutoValue_ShowUiModel>() {
                @Override
                public AutoValue_ShowUiModel createFromParcel(Parcel parcel) {
                    // The result of readSerializable is cast to Analytics, and valueOf throws for
                    // an enum name with no matching constant. Sections are read with
                    // SectionUiModel's class loader so the element class can be resolved.
                    return new AutoValue_ShowUiModel(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            (Analytics) parcel.readSerializable(),
                            TileType.valueOf(parcel.readString()),
                            FreeTag.valueOf(parcel.readString()),
                            parcel.readArrayList(SectionUiModel.class.getClassLoader())
                    );
                }

                @Override
                public AutoValue_ShowUiModel[] newArray(int size) {
                    return new AutoValue_ShowUiModel[size];
                }
            };

    AutoValue_ShowUiModel(
            String id,
            String title,
            String description,
            String imageUrl,
            String thumbnailUrl,
            String bannerUrl,
            String rating,
            int duration,
            String genre,
            String year,
            String slug,
            Analytics analytics,
            TileType tileType,
            FreeTag freeTag,
            List<SectionUiModel> sections) {
        super(id, title, description, imageUrl, thumbnailUrl, bannerUrl, rating, duration, genre,
                year, slug, analytics, tileType, freeTag, sections);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(title());
        dest.writeString(description());
        dest.writeString(imageUrl());
        dest.writeString(thumbnailUrl());
        dest.writeString(bannerUrl());
        dest.writeString(rating());
        dest.writeInt(duration());
        dest.writeString(genre());
        dest.writeString(year());
        dest.writeString(slug());
        dest.writeSerializable(analytics());
        // tileType() and freeTag() are dereferenced for name(), so a null enum throws
        // NullPointerException while writing.
        dest.writeString(tileType().name());
        dest.writeString(freeTag().name());
        dest.writeList(sections());
    }
}
