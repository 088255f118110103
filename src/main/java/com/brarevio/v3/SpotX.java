package com.brarevio.v3;

import android.content.Context;

import com.brarevio.internal.DefaultSPXContext;
import com.brarevio.internal.core.SPXContext;
import com.brarevio.internal.util.Analytics;
import com.brarevio.internal.util.Assert;
import com.brarevio.internal.util.SPXLog;

/**
 * SpotX utility class.
 */
public final class SpotX {


    /**
     * Used for logging.
     */
    private static final String logTag = SpotX.class.getSimpleName();


    /**
     * Global SPX context, created on SDK initialization and shared throughout the SDK.
     */
    private static SPXContext context;


    /**
     * Hide constructor for this class.
     */
    private SpotX() {
    }


    /**
     * Returns the specified boolean setting, or false if it can't be found.
     *
     * @param toggle Name of toggle.
     * @return Toggle, or false if no such toggle exists.
     */
    public static Boolean getBoolean(String toggle) {
        // Requires initialize() to have run first. A missing toggle gives false.
        Assert.isTrue(context != null, "SpotX has not been initialized!");
        return context.getSettings().getBoolean(toggle, false);
    }


    /**
     * Initializes the SpotX SDK with your application context.
     *
     * @param context Application context.
     */
    public static void initialize(Context context) {

        Assert.isTrue(context != null, "Context must not be null");

        // Only the first call creates the context and sends the launch event; later calls just log
        // a warning.
        if (SpotX.context == null) {
            // The application context is kept rather than the one passed in, so this static field
            // never holds on to an Activity.
            SpotX.context = new DefaultSPXContext(context.getApplicationContext());
            Analytics.sendEvent(SpotX.context, "launch", null);
        } else {
            SPXLog.warn(logTag, "SpotX has already been initialized!");
        }

    }


    /**
     * Returns a new {@link SpotXAdBuilder} that can be used to load ads for the given channel ID.
     *
     * @param channelId Channel ID.
     * @return Ad builder.
     */
    public static SpotXAdBuilder newAdBuilder(String channelId) {
        // Requires initialize() to have run first.
        Assert.isTrue(context != null, "SpotX has not been initialized!");
        return new SpotXAdBuilder(context, channelId);
    }


}
