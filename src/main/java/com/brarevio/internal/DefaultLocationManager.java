/*
 * Keeps the device's most recent location for callers of getLastLocation(). The constructor picks
 * a provider from the granted permissions, seeds lastLocation from that provider's last known fix
 * and registers itself for updates. After that, onLocationChanged() replaces the stored value.
 * lastLocation stays null when no permission is granted, no system location service exists, or
 * registration fails.
 */
package com.brarevio.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.brarevio.internal.core.LocationManager;
import com.brarevio.internal.core.SPXContext;
import com.brarevio.internal.util.SPXLog;

public class DefaultLocationManager implements LocationListener, LocationManager
{
    private final String TAG = DefaultLocationManager.class.getSimpleName();

    private SPXContext context;
    private Location lastLocation;


    public DefaultLocationManager(SPXContext context)
    {
        this.context = context;

        // The update thresholds come from preferences, defaulting to 35000 ms between updates and
        // 100 metres of movement, and are passed unchanged to requestLocationUpdates.
        Long minTime = this.context.getPreferences().getLong(
            "dlm.min_update_time", 35000L
        );

        float minDistance = this.context.getPreferences().getFloat(
            "dlm.min_update_distance", 100F
        );

        String provider = null;

        lastLocation = null;

        // coarse permission uses the network provider, fine permission alone the passive one
        if (this.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            provider = android.location.LocationManager.NETWORK_PROVIDER;
        } else if (this.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            provider = android.location.LocationManager.PASSIVE_PROVIDER;
        }

        if (provider != null) {
            android.location.LocationManager locationManager =
                (android.location.LocationManager) this.context.getContext().getSystemService(
                    Context.LOCATION_SERVICE
                );

            // no location manager
            if (locationManager == null) {
                return;
            }


            // Either call may throw, for example a SecurityException or an error for an
            // unavailable provider. Any exception is only logged, so the object stays usable while
            // lastLocation may still be null.
            try {
                lastLocation = locationManager.getLastKnownLocation(provider);
                locationManager.requestLocationUpdates(provider, minTime, minDistance, this);
            } catch (Exception e) {
                SPXLog.warn(TAG, "Location not enabled.");
            }
        } else {
            SPXLog.warn(TAG, "Location permission not granted.");
        }
    }

    /**
     * Asks the context whether the app or its caller holds the permission, and returns true only
     * for PERMISSION_GRANTED.
     */
    private boolean hasPermission(String permission)
    {
        return (context.getContext().checkCallingOrSelfPermission(permission) ==
                PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public Location getLastLocation()
    {
        return lastLocation;
    }

    @Override
    public void onLocationChanged(Location location)
    {
        lastLocation = location;
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle)
    {}

    @Override
    public void onProviderEnabled(String s)
    {}

    @Override
    public void onProviderDisabled(String s)
    {}
}
