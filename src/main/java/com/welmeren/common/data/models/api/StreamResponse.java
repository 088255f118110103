/*
 * Gson target that reads the stream data under the capitalised "Streams" key.
 */
package com.welmeren.common.data.models.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welmeren.common.data.models.api.models.Streams;

public class StreamResponse {

    /**
     * Expose matters only when the Gson instance excludes unannotated fields. The key name is
     * case-sensitive.
     */
    @Expose
    @SerializedName("Streams")
    private Streams streams;

    public Streams getStreams() {
        return streams;
    }
}
