/*
 * Builds and runs the ad search request. getUrl() first merges app, device, advertising and
 * location fields into the caller's params, then writes them as query parameters on a search URL.
 * parseResponse() returns the body stream only for an HTTP 200 XML reply. Because params is the
 * caller's object, the added keys stay in it afterwards. A second getUrl() call overwrites the
 * same keys but keeps any player_width or player_height already present.
 */
package com.brarevio.internal.ads;

import android.net.Uri;
import android.text.TextUtils;

import com.brarevio.internal.AdvertisingInfo;
import com.brarevio.internal.core.NetworkRequest;
import com.brarevio.internal.core.SPXContext;
import com.brarevio.internal.util.Encrypt;
import com.brarevio.internal.util.SPXLog;
import com.brarevio.internal.util.info.AppInfo;
import com.brarevio.internal.util.info.DeviceInfo;
import com.brarevio.v3.SpotXAd;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpotMarketRequest extends NetworkRequest
{
    private static final String TAG = "SpotMarketRequest";

    private final SpotXAd.Friend friend = SpotXAd.getFriend(this);

    private final String path;
    private final JSONObject params;

    public SpotMarketRequest(SPXContext context, String path, JSONObject params)
    {
        super(context);
        this.path = path;
        this.params = params;
    }

    private void addRequestParams()
    {
        AppInfo appInfo = new AppInfo(context);

        DeviceInfo deviceInfo = new DeviceInfo(context);

        AdvertisingInfo.Info advertisingInfo = context.getAdvertisingInfo();

        // The puts stop at the first JSONException, for example put() of a NaN or infinite
        // latitude. Keys written before it stay in params and the rest are missing.
        try {
            params.put("app[ext][spotxsdk][ver]", "3.2.0");
            params.put("app[ext][spotxsdk][name]", "spotx-sdk-android");

            params.put("app[name]", appInfo.getAppName());
            params.put("app[version]", appInfo.getVersionName());
            params.put("app[bundle]", appInfo.getPackageName());

            // The uid is Encrypt.sha1Hex of the advertising id joined to the install id, so it
            // changes when either part changes.
            params.put(
                "app[uid]",
                Encrypt.sha1Hex(advertisingInfo.id + appInfo.getInstallId())
            );

            params.put(
                "device[connectiontype]", Integer.toString(deviceInfo.getConnectionType())
            );

            params.put("device[osv]", deviceInfo.getOsVersion());
            params.put("device[make]", deviceInfo.getManufacturer());
            params.put("device[model]", deviceInfo.getModel());
            params.put("device[geo][country]", deviceInfo.getCountryCode());
            params.put("device[ifa]", advertisingInfo.id);
            params.put("device[lang]", deviceInfo.getLanguage());
            params.put("device[ua]", System.getProperty("http.agent"));


            String carrier = deviceInfo.getNetworkOperator();

            if (carrier != null) {
                params.put("device[carrier]", carrier);
            }

            double latitude = deviceInfo.getLatitude();
            double longitude = deviceInfo.getLongitude();

            // A reading of exactly 0,0 counts as no location, and all three geo fields are left
            // out. Any other pair is sent, even one with a single zero coordinate.
            if ((latitude != 0) || (longitude != 0)) {
                params.put("device[geo][lat]", latitude);
                params.put("device[geo][lon]", longitude);
                params.put("device[geo][type]", "1");
            }

            // A player size the caller supplied wins, and the screen size only fills in when it is
            // missing.
            if (!params.has("player_width")) {
                params.put("player_width", deviceInfo.getScreenWidth());
            }

            if (!params.has("player_height")) {
                params.put("player_height", deviceInfo.getScreenHeight());
            }

            params.put("device[lmt]", advertisingInfo.limitAdTracking ? "1" : "0");

        } catch (JSONException e) {
            SPXLog.warn(TAG, e.getMessage());
        }
    }

    @Override
    protected void prepare()
    {

    }

    @Override
    protected void configure(HttpURLConnection connection) throws IOException
    {
        // Caching is turned off so each call reaches the server.
        connection.setUseCaches(false);
    }

    @Override
    protected Object parseResponse(HttpURLConnection connection) throws IOException
    {
        return this.getResponseStream(connection);
    }

    protected InputStream getResponseStream(HttpURLConnection connection) throws IOException
    {
        // Returns null for any status other than 200 and for any media type other than text/xml or
        // application/xml, so callers must handle a null stream.
        int responseCode = connection.getResponseCode();
        String contentType = "";

        if (responseCode != HttpURLConnection.HTTP_OK) {
            SPXLog.debug(TAG, "Invalid response code: " + responseCode);
            return null;
        }

        if (connection.getContentType() == null) {
            contentType = "";
        } else {
            // Keeps only the lower-cased media type: Text/XML; charset=UTF-8 becomes text/xml, so
            // the switch below compares without case or parameters.
            contentType = connection.getContentType()
                .toLowerCase(Locale.US)
                // Split off params
                .split(";", 2)[0];
        }


        String podExceptionId = connection.getHeaderField("X-spotx-Exception-podding-ID");
        String podExceptionMessage = connection.getHeaderField("X-spotx-Exception-podding-Message");
        String format = "[%s] %s";

        // The podding exception headers are logged as [id] message only when the id header is
        // present and non-empty.
        if (!TextUtils.isEmpty(podExceptionId)) {
            SPXLog.warn(
                TAG,
                String.format(Locale.US, format, podExceptionId, podExceptionMessage)
            );
        }

        switch (contentType) {
            case "text/xml":
            case "application/xml":
                return connection.getInputStream();

            default:
                SPXLog.debug(TAG, "Unsupported Content-Type: " + contentType);
                return null;
        }
    }

    @Override
    protected String getUrl()
    {
        // Any pod key switches the default URL to version 3.0. A URL stored in preferences is used
        // unchanged, so ver then has no effect.
        String ver = "2.0";

        // The merge must run first, because the pod check and the query loop both read the merged
        // params.
        this.addRequestParams();

        if (
            params.has("pod[size]") ||
            params.has("pod[max_ad_dur]") ||
            params.has("pod[max_pod_dur]")
        ) {
            ver = "3.0";
        }

        Uri.Builder builder = Uri.parse(
            context.getPreferences().getString(
                "spot_market_request.vast_search_url",
                "http://search.vastserver.example/vast/" + ver
            )
        )
        .buildUpon()
        .appendPath(path);

        Iterator<String> keys = params.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            // Array values become repeated key[] parameters: cat with [a, b] gives
            // cat[]=a&cat[]=b. Other values are sent as their string form, and Uri.Builder encodes
            // keys and values.
            JSONArray values = params.optJSONArray(key);

            if (values != null) {
                for (int i = 0; i < values.length(); i++) {
                    builder.appendQueryParameter(
                        key + "[]", values.optString(i, "")
                    );
                }
            } else {
                builder.appendQueryParameter(key, params.optString(key, ""));
            }
        }

        return builder.toString();
    }
}
