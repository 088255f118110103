package com.brarevio.internal.ads;

import android.text.format.DateUtils;

import com.brarevio.internal.core.SPXContext;
import com.brarevio.internal.util.SPXLog;
import com.brarevio.internal.vast.Ad;
import com.brarevio.internal.vast.Vast;
import com.brarevio.v3.SpotXAd;
import com.brarevio.v3.SpotXAdGroup;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * An AdLoader loads the ads of an ad group.
 */
public class AdLoader implements Vast.Resolver, Callable
{
    private final String TAG = AdLoader.class.getSimpleName();

    /**
     * The number of retries that we perform
     */
    protected int retries;

    /**
     * Creates SpotXAd objects from VAST ads
     */
    protected final SpotXAd.Friend friend = SpotXAd.getFriend(this);

    /**
     * The SPXContext
     */
    protected SPXContext context;

    /**
     * The network request path
     */
    protected String path;

    /**
     * The network request params
     */
    protected JSONObject params;

    /**
     * Whether this loader was created by an ad group
     */
    protected boolean grouped;


    /**
     * The start time
     */
    private long startTime;

    /**
     * The timeout for waiting for HTTP request futures to resolve
     */
    private long futureTimeout;

    /**
     * The timeout for the entire process
     */
    private long loaderTimeout;

    /**
     * Maximum depth to resolve VAST wrappers
     */
    private int wrapperDepth;


    /**
     * Create a new AdLoader object, to be simultaneously loaded with other AdLoaders.
     *
     * @param context SPXContext
     * @param path the ad path
     * @param params the ad params
     * @param retries the ad retries
     * @param grouped was this created by an adgroup
     */
    public AdLoader(
        SPXContext context, String path, JSONObject params, int retries, boolean grouped
    )
    {
        // A negative count clamps to 0, which still allows one attempt. The loop makes retries + 1
        // attempts in total.
        this.retries = Math.max(retries, 0);
        this.context = context;
        this.path = path;
        this.params = params;

        futureTimeout = context.getPreferences().getLong(
            "ad_loader.future_timeout", DateUtils.MINUTE_IN_MILLIS
        );

        // By default the whole load may take five future timeouts: 60000 ms × 5 = 300000 ms.
        loaderTimeout = context.getPreferences().getLong(
            "ad_loader.loader_timeout", futureTimeout * 5
        );

        // Limits how many nested VAST wrappers resolve() follows, 3 by default.
        wrapperDepth = context.getPreferences().getInt("ad_loader.wrapper_depth", 3);

        startTime = 0;
        this.grouped = grouped;
    }


    /**
     * Add ads to a mutable list of ads
     * @param ads the existing ad list
     * @param vastAds a collection of Vast ads to add to the ad list
     * @return the ad list with the added ads
     */
    private List<SpotXAd> addAds(List<SpotXAd> ads, Collection<Ad> vastAds)
    {
        for (Ad vastAd : vastAds) {
            ads.add(friend.createAd(vastAd));
        }
        return ads;
    }

    /**
     * Whenever a VAST XML Wrapper is encountered we must make an additional Network Request
     * to resolve it
     *
     * @param vastUrl VAST URL
     * @return the response body, or null if it could not be resolved
     */
    @Override
    public String fetch(String vastUrl)
    {
        GeneralRequest request = new GeneralRequest(context, vastUrl);

        // Any failure returns null rather than throwing out of wrapper resolution.
        try {
            Future<String> response = context.getNetworkManager().submit(request);
            return response.get();
        } catch (Exception e) {
            SPXLog.debug(TAG, "Unable to resolve VAST wrapper", e);
        }

        return null;
    }

    /**
     * Make a network request for a VAST XML response
     * @param request the Spot Market request
     * @return the resulting ad list
     * @throws Exception if the request or the parsing fails
     */
    protected List<SpotXAd> loadAds(SpotMarketRequest request) throws Exception
    {
        List<SpotXAd> ads = new ArrayList<>();

        Future<InputStream> response = context.getNetworkManager().submit(request);

        // Waits at most futureTimeout. A TimeoutException propagates to loadWithRetries, which
        // counts it as a failed attempt.
        Vast vast = Vast.parse(response.get(futureTimeout, TimeUnit.MILLISECONDS));

        vast.resolve(this, wrapperDepth);

        // An incomplete VAST yields an empty list, which the retry loop treats as a failure.
        if (vast.isComplete()) {
            ads = addAds(ads, vast.ads);
        }

        return ads;
    }

    protected void markStart()
    {
        startTime = System.currentTimeMillis();
    }

    protected boolean isTimedOut()
    {
        // Before markStart() sets startTime, this reports timed out. So loadWithRetries() makes no
        // attempt unless loadAdGroup() started the clock.
        if (startTime > 0) {
            if ((System.currentTimeMillis() - startTime) > loaderTimeout) {
                return true;
            }

            return false;
        }

        return true;
    }

    protected void logElapsed()
    {
        long elapsed = System.currentTimeMillis() - startTime;
        SPXLog.debug(
            this.getClass().getSimpleName(), "Total time taken: " + elapsed
        );
    }

    @Override
    public Object call() throws Exception
    {
        return loadAdGroup();
    }

    /**
     * Loads an ad group and logs the time taken.
     * @return a valid ad group
     */
    public SpotXAdGroup loadAdGroup()
    {
        // This must run before loadWithRetries(), or the loader counts as timed out immediately.
        this.markStart();

        SpotXAdGroup adGroup = loadWithRetries();

        this.logElapsed();

        return adGroup;
    }

    /**
     * Loads with retries until ads are found or the loader times out
     *
     * @return a valid ad group
     */
    protected SpotXAdGroup loadWithRetries()
    {
        List<SpotXAd> ads = new ArrayList<>();

        // retries is decremented on the field itself, so a second load on the same loader gets
        // only what is left. For example, retries 2 allows up to 3 attempts. Loading stops at the
        // first non-empty response or when a timeout is seen. The timeout is checked only between
        // attempts, so the last attempt can overrun loaderTimeout.
        while (retries >= 0) {
            List<SpotXAd> response;

            // Check for a timeout
            if (isTimedOut()) {
                break;
            }

            SpotMarketRequest request = new SpotMarketRequest(context, path, params);

            try {
                response = this.loadAds(request);
            } catch (Exception e) {
                response  = null;
                SPXLog.debug(TAG, "Failed to load ads", e);
            }

            if ((response == null) || response.isEmpty()) {
                retries--;
            } else {
                ads.addAll(response);
                break;
            }
        }

        // A group is built even when no ads were found.
        SpotXAdGroup adGroup = new SpotXAdGroup(context, ads);

        // loaded mirrors whether an ad group created this loader.
        adGroup.loaded = grouped;

        return adGroup;
    }
}
