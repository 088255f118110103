package com.brarevio.v3;

import android.util.Log;

import com.brarevio.internal.ads.AdLoader;
import com.brarevio.internal.core.SPXContext;
import com.brarevio.internal.settings.SettingsLoader;
import com.brarevio.internal.util.Assert;
import com.brarevio.internal.util.SPXLog;

import java.util.Arrays;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides a convenient interface for loading streaming ads.
 */
public class SpotXAdBuilder {


    /**
     * Used for logging.
     */
    private static final String logTag = SpotXAdBuilder.class.getSimpleName();


    /**
     * This is the channel ID passed in by the user.
     */
    public final String channelId;


    private SPXContext context;


    /**
     * Controls verbose logging. Defaults to false.
     */
    public boolean verbose;


    /**
     * Retry count handed to AdLoader, read from "sab.loader_retries" and defaulting to 0.
     */
    private int loaderRetries;


    /**
     * Parameters of ad request.
     */
    private JSONObject params;


    /**
     * Handles retrieval of settings.
     */
    private SettingsLoader loader;


    /**
     * Passed to AdLoader; nothing in this class sets it to true.
     */
    private boolean prefetch;


    /**
     * Creates an ad builder for a given channel, using the provided context.
     *
     * @param context   SPX context.
     * @param channelId Channel ID.
     */
    SpotXAdBuilder(SPXContext context, String channelId) {

        // channelId must be non-null, because isEmpty() on null throws before the assertion can
        // report.
        Assert.isTrue(!channelId.isEmpty(), "A valid channel ID is required");

        this.context = context;

        // apply the verbose setting to the context's logger
        this.context.getLogger().setVerbose(verbose);

        // begin working on settings retrieval
        loader = new SettingsLoader(this.context);
        // Settings retrieval for the channel starts as soon as the builder is created.
        loader.execute(channelId);

        // document whichever channel the builder was configured for
        this.channelId = channelId;

        // disable verbose logging by default
        verbose = false;

        // number of retry attempts for loading ads
        loaderRetries = this.context.getSettings().getInt("sab.loader_retries", 0);

        // instantiate parameters of ad request
        params = new JSONObject();

        prefetch = false;

    }


    /**
     * Shared by setParam and setParamArray, and returns this for chaining. A failed put is only
     * logged, and the chain goes on without that parameter.
     */
    private SpotXAdBuilder putParam(String name, Object value) {

        Assert.isTrue(name != null, "name must not be null");
        Assert.isTrue(value != null, "value must not be null");

        try {
            // JSONObject.put throws JSONException for a null name or a non-finite number.
            params.put(name, value);
        } catch (JSONException error) {
            Log.w(logTag, "Unable to set parameter " + name, error);
        }

        return this;

    }


    /**
     * Sets a single scalar ad parameter.
     *
     * @param name  The name of the parameter
     * @param value The value to associate with the parameter
     * @return This builder
     */
    public SpotXAdBuilder setParam(String name, String value) {
        return putParam(name, value);
    }


    /**
     * Sets a single list of ad parameters.
     *
     * @param name  Name of parameter.
     * @param value List of values of parameter.
     * @return Builder object.
     */
    public SpotXAdBuilder setParamArray(String name, String[] value) {
        // A null array throws in Arrays.asList; each element becomes one JSONArray entry.
        return putParam(name, new JSONArray(Arrays.asList(value)));
    }


    /**
     * Controls verbose logging.
     *
     * @param verbose True to enable verbose logging, false otherwise.
     * @return Ad builder.
     */
    public SpotXAdBuilder setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }


    /**
     * This is a convenience method for loading a single video ad, equivalent to loading a pod of
     * size one with no pod/ad duration constraints.
     */
    public Future<SpotXAdGroup> loadAds() {
        // -1 means no duration limit.
        return loadAds(-1, -1, 1);
    }


    /**
     * Writes into the builder's own params, so keys from an earlier call stay unless this call
     * overwrites them. (-1, -1, 3) sets pod[size]=3; (30, -1, 1) sets pod[size]=1 and
     * pod[max_ad_dur]=30; (-1, -1, 1) sets nothing. A podSize below 1 never sets pod[size].
     */
    public Future<SpotXAdGroup> loadAds(double maxAdDuration, double maxPodDuration, int podSize) {

        // apply the verbose setting to the context's logger
        this.context.getLogger().setVerbose(verbose);

        // if pod size is greater than one, set correct size
        if (podSize > 1) {
            try {
                params.put("pod[size]", podSize);
            } catch (JSONException error) {
                SPXLog.error(logTag, error.getMessage());
            }
        }

        // if a duration constraint is given for a single ad, explicitly set size to one
        if (podSize == 1) {

            // Any value other than -1 counts, so (0, -1, 1) sets pod[size]=1 even though a 0
            // duration is not sent below.
            if (maxAdDuration != -1 || maxPodDuration != -1) {
                try {
                    params.put("pod[size]", podSize);
                } catch (JSONException error) {
                    SPXLog.error(logTag, error.getMessage());
                }
            }

        }

        if (maxAdDuration > 0) {
            try {
                // A NaN or infinite duration makes put throw; the error is logged and the key is
                // skipped.
                params.put("pod[max_ad_dur]", maxAdDuration);
            } catch (JSONException error) {
                SPXLog.error(logTag, error.getMessage());
            }
        }

        if (maxPodDuration > 0) {
            try {
                params.put("pod[max_pod_dur]", maxPodDuration);
            } catch (JSONException error) {
                SPXLog.error(logTag, error.getMessage());
            }
        }

        // initialize the ad loader with configuration from this instance
        AdLoader loader = new AdLoader(context, channelId, params, loaderRetries, prefetch);

        // send the task to the executor service
        return context.getExecutor().submit(loader);

    }


}
