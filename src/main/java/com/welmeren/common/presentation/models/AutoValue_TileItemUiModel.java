/*
 * Parcelable form of TileItemUiModel. writeToParcel and CREATOR must handle the nine values in the
 * same order: id, title, imageUrl, tileType, startTime, endTime, label, language and freeTag.
 * Enums are written by name and restored with valueOf, so renaming a TileType or FreeTag constant
 * breaks parcels written with the old name. The two times are written as Serializable and may be
 * null.
 */
package com.welmeren.common.presentation.models;

import android.os.Parcel;

import com.welmeren.common.data.mappers.enums.FreeTag;
import com.welmeren.common.data.mappers.enums.TileType;

import org.joda.time.DateTime;

final class AutoValue_TileItemUiModel extends $AutoValue_TileItemUiModel {
    public final static Creator<AutoValue_TileItemUiModel> CREATOR =
            new Creator<AutoValue_TileItemUiModel>() {
                // Reads the values in the order writeToParcel writes them; the times are
                // serialized and may be null.
                @Override
                public AutoValue_TileItemUiModel createFromParcel(Parcel in) {
                    return new AutoValue_TileItemUiModel(
                            in.readString(),
                            in.readString(),
                            in.readString(),
                            TileType.valueOf(in.readString()),
                            (DateTime) in.readSerializable(),
                            (DateTime) in.readSerializable(),
                            in.readString(),
                            in.readString(),
                            FreeTag.valueOf(in.readString())
                    );
                }

                @Override
                public AutoValue_TileItemUiModel[] newArray(int size) {
                    // Used by Parcel when it reads arrays of this type.
                    return new AutoValue_TileItemUiModel[size];
                }
            };

    AutoValue_TileItemUiModel(
            String id,
            String title,
            String imageUrl,
            TileType tileType,
            DateTime startTime,
            DateTime endTime,
            String label,
            String language,
            FreeTag freeTag) {
        super(id, title, imageUrl, tileType, startTime, endTime, label, language, freeTag);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(title());
        dest.writeString(imageUrl());
        // Written by name, so tileType must not be null; createFromParcel turns the name back into
        // the enum with valueOf.
        dest.writeString(tileType().name());
        // Serializable writing keeps a null time as null.
        dest.writeSerializable(startTime());
        dest.writeSerializable(endTime());
        dest.writeString(label());
        dest.writeString(language());
        // Written last, by name, so freeTag must not be null.
        dest.writeString(freeTag().name());
    }
}
