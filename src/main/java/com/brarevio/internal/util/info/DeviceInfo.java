/*
 * Reports device, network and location facts. The constructor resolves system services and takes
 * one snapshot of the active network, so getConnectionType describes the network that was active
 * when this object was built. Connection types are returned as ConnectionType integer values:
 * Wi-Fi and Ethernet map directly, and mobile networks are graded into 2G, 3G or 4G by their
 * subtype. Location comes from the context's LocationManager, while screen size, build fields,
 * language and country are read fresh on each call.
 */
package com.brarevio.internal.util.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.brarevio.internal.core.LocationManager;
import com.brarevio.internal.core.SPXContext;

import java.util.Locale;

public final class DeviceInfo {
    public static final String TAG = "DeviceInfo";

    private SPXContext context;

    private LocationManager locationManager;
    private TelephonyManager telephonyManager;
    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetwork;

    public DeviceInfo(SPXContext context) {
        this.context = context;
        this.locationManager = this.context.getLocationManager();
        this.telephonyManager = (TelephonyManager) context.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        this.connectivityManager = (ConnectivityManager) context.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and getConnectionType then
        // reports UNKNOWN.
        this.activeNetwork = this.connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Groups telephony subtypes by generation, so NETWORK_TYPE_HSPA maps to 3G and
     * NETWORK_TYPE_LTE to 4G; any subtype not listed here falls to UNKNOWN.
     */
    private int getCellularType(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return ConnectionType.CELLULAR_DATA_2G.getValue();
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return ConnectionType.CELLULAR_DATA_3G.getValue();
            case TelephonyManager.NETWORK_TYPE_LTE:
                return ConnectionType.CELLULAR_DATA_4G.getValue();
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return ConnectionType.UNKNOWN.getValue();
        }
    }

    private boolean hasPermission(String permissionName) {
        // Checks the permission for the calling process or this app itself, so the result reflects
        // what the host app was granted.
        int result = this.context.getContext().checkCallingOrSelfPermission(permissionName);
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    public String getNetworkOperator()  {
        if (this.telephonyManager != null) {
            String networkOperator = this.telephonyManager.getNetworkOperator();
            // Turns an empty operator string into null, so callers only need to test for null.
            if (networkOperator != null && !networkOperator.isEmpty()) {
                return networkOperator;
            }
        }

        return null;
    }

    public int getConnectionType() {
        // Without ACCESS_NETWORK_STATE granted the result is UNKNOWN, even when a network snapshot
        // exists.
        if (this.connectivityManager == null
                || this.activeNetwork == null
                || !hasPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)) {
            return ConnectionType.UNKNOWN.getValue();
        } else {
            if (this.connectivityManager != null && this.activeNetwork != null) {
                int connType = this.activeNetwork.getType();
                switch (connType) {
                    case ConnectivityManager.TYPE_WIFI:
                        return ConnectionType.WIFI.getValue();
                    case ConnectivityManager.TYPE_ETHERNET:
                        return ConnectionType.ETHERNET.getValue();
                    case ConnectivityManager.TYPE_MOBILE:
                        // Mobile connections are graded by the snapshot's subtype.
                        return getCellularType(this.activeNetwork.getSubtype());
                    default:
                        return ConnectionType.UNKNOWN.getValue();
                }
            } else {
                return ConnectionType.UNKNOWN.getValue();
            }
        }
    }

    public String getCountryCode() {
        Resources resources = this.context.getContext().getResources();
        Configuration configuration = resources.getConfiguration();

        // Gives the three-letter code of the resources' locale, such as "USA" for en_US, which can
        // differ from the default locale used by getLanguage; Locale throws
        // MissingResourceException when it has no three-letter code.
        return configuration.locale.getISO3Country();
    }

    /* Latitude */
    public double getLatitude() {
        Location location = this.locationManager.getLastLocation();
        // 0.0 stands for no known location, so a real position at 0 degrees cannot be told apart
        // from no location.
        return (location == null) ? 0.0 : location.getLatitude();
    }

    /* Longitude */
    public double getLongitude() {
        Location location = this.locationManager.getLastLocation();
        return (location == null) ? 0.0 : location.getLongitude();
    }

    /* Device Manufacturer*/
    public String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    /* Phone Model*/
    public String getModel() {
        return android.os.Build.MODEL;
    }

    /* Operating System version */
    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /* Language */
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /* Screen Width */
    @SuppressWarnings("deprecation")
    public int getScreenWidth() {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // getSize reports the display area available to the app, which can leave out system
        // decorations, so it may be smaller than the physical resolution.
        display.getSize(size);
        return size.x;
    }

    /* Screen Height */
    @SuppressWarnings("deprecation")
    public int getScreenHeight() {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        display.getSize(size);
        // Measured in pixels for the current orientation, so width and height swap when the device
        // rotates.
        return size.y;
    }
}
