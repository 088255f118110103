/*
 * Generic envelope that Gson fills from the "response" key. Gson can only give T its real type
 * when the full generic type is passed to it.
 */
package com.welmeren.common.data.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of the API's answers: the payload under "response".
 */
public class APIResponse<T> {

    @SerializedName("response")
    private T response;

    public T getResponse() {
        // Null when the answer has no "response" key.
        return response;
    }
}
