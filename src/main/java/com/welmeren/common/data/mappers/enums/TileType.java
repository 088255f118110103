/*
 * Maps a tile's type string to a tile type by an exact, case-sensitive match on each constant's
 * code.
 */
package com.welmeren.common.data.mappers.enums;

import java.io.Serializable;

public enum TileType implements Serializable {
    VOD("show"), SERIES("series"), AUDIO("audio"), LIVE("PROGRAMME");

    private String code;

    TileType(String code) {
        this.code = code;
    }

    /**
     * Unmatched codes fall back to VOD. For example, "series" gives SERIES, but "Series",
     * "programme" and null all give VOD.
     */
    public static TileType fromCode(String code) {
        for (TileType status : TileType.values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return VOD;
    }
}
