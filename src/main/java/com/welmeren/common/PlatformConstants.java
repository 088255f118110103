/*
 * Build-time choice of the store whose billing service IAPManager builds.
 */
package com.welmeren.common;

import com.eggheadgames.inapppayments.IAPManager;

/**
 * What differs between the app's store builds.
 */
public final class PlatformConstants {

    /**
     * The store whose billing service the app uses.
     */
    public static final IAPManager.BuildTarget STORE_TYPE = IAPManager.BuildTarget.AMAZON;

    private PlatformConstants() {
    }
}
