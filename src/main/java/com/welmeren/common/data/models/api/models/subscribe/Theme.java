package com.welmeren.common.data.models.api.models.subscribe;

/**
 * The subscribe pages' theme; the app reads none of its values.
 */
public class Theme {
}
