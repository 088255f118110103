/*
 * Fetches remote settings in the background and writes them into shared preferences.
 * doInBackground passes its first argument, a position string, to fetchSettings, which builds the
 * URL, submits a GeneralRequest through the context's network manager and waits a bounded time for
 * the body. applySettings then reads two sections of the JSON: "settings", whose tracking_url is
 * stored for analytics, and "features", whose numeric values become probabilities for
 * FeatureToggles. A failure at any step is logged and leaves the preferences it did not reach
 * unchanged.
 */
package com.brarevio.internal.settings;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import com.brarevio.internal.ads.GeneralRequest;
import com.brarevio.internal.core.SPXContext;
import com.brarevio.internal.util.SPXLog;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SettingsLoader extends AsyncTask {
    private final String tag = SettingsLoader.class.getSimpleName();

    private final int timeoutMillis = 2000;
    protected SPXContext context;

    public SettingsLoader(SPXContext context) {
        this.context = context;
    }

    /**
     * The stored base URL is used unless it is empty, and the position is appended as a single
     * path segment, so "preroll" gives .../settings/v1/preroll.
     */
    private String buildSettingsUrl(String position) {
        String safeBaseUrl = context.getPreferences().getString("settings_loader.settings_url", "http://m.videoads.example/settings/v1/");
        if (safeBaseUrl.isEmpty())
            safeBaseUrl = "http://m.videoads.example/settings/v1/";

        return Uri.parse(safeBaseUrl)
                .buildUpon()
                .appendPath(position)
                .toString();
    }

    private String getStringOrNull(JSONObject json, String key) {
        try {
            return json.getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    private Double getDoubleOrNull(JSONObject json, String key) {
        try {
            return json.getDouble(key);
        } catch (Exception e) {
            return null;
        }
    }

    protected Void fetchSettings(String... params) {
        String url = buildSettingsUrl(params[0]);
        GeneralRequest request = new GeneralRequest(context, url);

        try {
            // Blocks this background thread for at most 2000 ms; a timeout, a failed request or a
            // body that is not a JSON object all land in the catch, and nothing is applied.
            String result = context.getNetworkManager().submit(request).get(timeoutMillis, TimeUnit.MILLISECONDS);
            JSONObject resultJSON = new JSONObject(result);

            applySettings(resultJSON);
        } catch (Exception e) {
            SPXLog.error(tag,
                    String.format(Locale.ENGLISH, "Error querying settings from host: %s", e.getLocalizedMessage()));
        }

        return null;
    }

    protected void applySettings(JSONObject jsonSettings) {
        SharedPreferences prefs = context.getPreferences();
        SharedPreferences.Editor editor = prefs.edit();

        // Each section has its own try, so a missing or malformed "settings" object does not stop
        // the "features" section from being applied.
        try {
            JSONObject settings = jsonSettings.getJSONObject("settings");

            String analyticsUrl = getStringOrNull(settings, "tracking_url");
            if (analyticsUrl != null) {
                SPXLog.debug(tag, String.format(Locale.ENGLISH, "SETTING: analytics.base_url=%s", analyticsUrl));
                editor.putString("analytics.base_url", analyticsUrl);
            }
        } catch (Exception e) {
            SPXLog.error(tag, String.format(Locale.ENGLISH,
                    "Error parsing Settings from host: %s",
                    e.getLocalizedMessage()));
        }

        // FeatureToggles writes through its own editor, so toggle results are saved independently
        // of the editor applied at the end of this method.
        final FeatureToggles toggles = new FeatureToggles(context);

        try {
            JSONObject features = jsonSettings.getJSONObject("features");
            // names() returns null for an empty features object, which throws here and is logged
            // like any other parse error.
            for (int i = 0; i < features.names().length(); i++) {
                String feature = features.names().getString(i);
                // A value that getDouble cannot read comes back as null and is skipped, leaving
                // that toggle's stored state as it was.
                Double value = getDoubleOrNull(features, feature);

                SPXLog.debug(tag, String.format(Locale.ENGLISH, "FEATURE: %s=%f", feature, value));
                if (value != null) {
                    toggles.checkToggle(value.floatValue(), feature);
                }
            }
        } catch (Exception e) {
            SPXLog.error(tag, String.format(Locale.ENGLISH,
                    "Error parsing Features from host: %s",
                    e.getLocalizedMessage()));
        }

        // Saves tracking_url even when the features section failed.
        editor.apply();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchSettings((String) params[0]);
    }
}
