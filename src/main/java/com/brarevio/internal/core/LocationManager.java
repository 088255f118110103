/*
 * One-method interface; DefaultSPXContext creates its implementation only on first use. Callers
 * must handle a null result.
 */
package com.brarevio.internal.core;

import android.location.Location;

/**
 * Gives the device's last known location, or null.
 */
public interface LocationManager {

    Location getLastLocation();
}
