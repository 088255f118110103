/*
 * An unchecked exception that carries only a message, so callers need no throws clause.
 */
package com.welmeren.common.data.exceptions;

/**
 * The app is not offered in the device's country.
 */
public class GeoBlockException extends RuntimeException {

    public GeoBlockException(String message) {
        super(message);
    }
}
