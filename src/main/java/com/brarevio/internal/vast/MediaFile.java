/*
 * Reads one VAST MediaFile element: the type attribute becomes id and the trimmed text becomes
 * url.
 */
package com.brarevio.internal.vast;

import org.w3c.dom.Element;

/**
 * A VAST MediaFile. Creatives key their media files by id, which holds the file's MIME type
 * ("video/mp4", "application/javascript").
 */
public class MediaFile {
    public final String id;
    public final String url;

    MediaFile(Element mediaFile) {
        id = mediaFile.getAttribute("type");
        // Trims the whitespace and line breaks that often surround the URL text inside the
        // element.
        url = mediaFile.getTextContent().trim();
    }
}
