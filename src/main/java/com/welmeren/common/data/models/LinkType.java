/*
 * Maps a section or season type string to a link kind, matching case-insensitively.
 */
package com.welmeren.common.data.models;

public enum LinkType {

    CHANNEL("CHANNEL"),
    SHOW_ALL("SHOW_ALL"),
    SERIES("SERIES"),
    NOT_PROVIDED("");


    private String linkType;

    LinkType(String linkType) {
        this.linkType = linkType;
    }

    /**
     * Unmatched text and null give NOT_PROVIDED, since equalsIgnoreCase returns false for null;
     * "series" matches SERIES.
     */
    public static LinkType fromString(String text) {
        for (LinkType status : LinkType.values()) {
            if (status.linkType.equalsIgnoreCase(text)) {
                return status;
            }
        }
        return NOT_PROVIDED;
    }
}
