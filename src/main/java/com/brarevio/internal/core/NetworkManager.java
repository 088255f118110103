/*
 * Background execution of NetworkRequest objects; each returned Future carries that request's
 * result type.
 */
package com.brarevio.internal.core;

import java.util.concurrent.Future;

/**
 * Runs network requests in the background.
 */
public interface NetworkManager {

    <T> Future<T> submit(NetworkRequest<T> request);

    void setCompressionEnabled(boolean enabled);
}
