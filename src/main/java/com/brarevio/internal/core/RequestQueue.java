/*
 * Thin wrapper over NetworkManager.submit for requests whose outcome nobody reads.
 */
package com.brarevio.internal.core;

/**
 * Sends fire-and-forget requests, such as tracking beacons, through the network manager.
 */
public class RequestQueue {

    private final NetworkManager networkManager;

    public RequestQueue(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    public void add(NetworkRequest<?> request) {
        // Discards the returned Future, so neither the result nor a failure reaches the caller.
        networkManager.submit(request);
    }
}
