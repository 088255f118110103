/*
 * The interface every SDK component receives to reach shared services. DefaultSPXContext
 * implements it; there the preferences and settings are one object, and getAdvertisingInfo may
 * wait for a background lookup.
 */
package com.brarevio.internal.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarevio.internal.AdvertisingInfo;
import com.brarevio.internal.util.SPXLog;

import java.util.concurrent.ExecutorService;

/**
 * Shared state of the SDK: the application context, the SDK's own preferences (which also hold
 * the settings and feature toggles), its executor, logger and network access.
 */
public interface SPXContext {

    Context getContext();

    SharedPreferences getPreferences();

    /**
     * Settings loaded from the host are kept in the SDK's preferences.
     */
    SharedPreferences getSettings();

    SPXLog getLogger();

    ExecutorService getExecutor();

    NetworkManager getNetworkManager();

    RequestQueue getRequestQueue();

    AdvertisingInfo.Info getAdvertisingInfo();

    LocationManager getLocationManager();
}
