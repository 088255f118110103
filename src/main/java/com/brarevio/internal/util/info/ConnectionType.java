/*
 * Maps each connection type to the number the ad request reports. The numbers are not ordinals:
 * CELLULAR_DATA_2G reports 4 but has ordinal 3.
 */
package com.brarevio.internal.util.info;

/**
 * Connection types as the ad request reports them (OpenRTB values).
 */
public enum ConnectionType {
    UNKNOWN(0),
    ETHERNET(1),
    WIFI(2),
    CELLULAR_DATA_2G(4),
    CELLULAR_DATA_3G(5),
    CELLULAR_DATA_4G(6);

    /**
     * Read through getValue; use it instead of ordinal() when building the request.
     */
    private final int value;

    ConnectionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
