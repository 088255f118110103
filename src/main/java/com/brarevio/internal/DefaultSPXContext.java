/*
 * Builds and holds the SDK's shared services for the application: the SDK's private preferences, a
 * cached thread pool, a logger, the network manager, a request queue on top of it, the advertising
 * info and, lazily, a location manager. The constructor's order matters because later services are
 * given this context or the earlier ones. getPreferences and getSettings return the same
 * preferences object.
 */
package com.brarevio.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarevio.internal.core.LocationManager;
import com.brarevio.internal.core.NetworkManager;
import com.brarevio.internal.core.RequestQueue;
import com.brarevio.internal.core.SPXContext;
import com.brarevio.internal.util.SPXLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SPX context created by SpotX.initialize for the application.
 */
public class DefaultSPXContext implements SPXContext {

    /**
     * Name of the SDK's own preferences file.
     */
    public static final String PREFERENCES_NAME = "spotx_sdk";

    /**
     * The Context passed in at construction, returned unchanged by getContext.
     */
    private final Context context;
    private final SharedPreferences preferences;
    private final SPXLog logger = new SPXLog();
    /**
     * A cached pool creates threads on demand and reuses idle ones, so tasks submitted through
     * getExecutor do not wait behind each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final NetworkManager networkManager;
    private final RequestQueue requestQueue;
    private final AdvertisingInfo advertisingInfo;
    private LocationManager locationManager;

    public DefaultSPXContext(Context context) {
        this.context = context;
        // Loaded before the network manager is built, because that manager receives this context
        // and may read preferences while being constructed.
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        networkManager = new DefaultNetworkManager(this);
        // Must follow the network manager, which the queue sends every request through.
        requestQueue = new RequestQueue(networkManager);
        // the advertising id is looked up in the background; getInfo() waits for it
        advertisingInfo = new AdvertisingInfo(this);
        advertisingInfo.start();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public SharedPreferences getSettings() {
        return preferences;
    }

    @Override
    public SPXLog getLogger() {
        return logger;
    }

    @Override
    public ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public NetworkManager getNetworkManager() {
        return networkManager;
    }

    @Override
    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    @Override
    public AdvertisingInfo.Info getAdvertisingInfo() {
        // Delegates to AdvertisingInfo.getInfo, so, as the constructor comment notes, this call
        // may block until the background lookup ends; avoid calling it on the UI thread.
        return advertisingInfo.getInfo();
    }

    @Override
    public synchronized LocationManager getLocationManager() {
        // created on first use, since it asks the system for location updates
        if (locationManager == null) {
            locationManager = new DefaultLocationManager(this);
        }
        return locationManager;
    }
}
