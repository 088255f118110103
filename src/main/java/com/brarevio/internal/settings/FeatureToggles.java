/*
 * Keeps randomly assigned on/off feature flags in shared preferences: checkToggle rolls a flag
 * against a probability once and reuses the stored result until the probability changes, while
 * getToggle reads a stored boolean as is.
 */
package com.brarevio.internal.settings;

import android.content.SharedPreferences;

import com.brarevio.internal.core.SPXContext;

import java.util.Random;

public class FeatureToggles {
    private SharedPreferences prefs;

    public FeatureToggles(SPXContext context) {
        prefs = context.getPreferences();
    }

    private boolean roll(float probability) {
        Random r = new Random();
        // nextInt(100)/100 gives 0.00 to 0.99 in steps of 0.01, so probability 0.25 is true for 25
        // of the 100 values; 0 is never true and 1 or more is always true.
        return (r.nextInt(100) / 100.0F) < probability;

    }

    public boolean checkToggle(float probability, String toggleName) {
        final String toggleKey = "feature_toggles." + toggleName;
        final String toggleProbKey = toggleKey + ".probability";

        // -1 marks a flag not yet rolled; a stored probability that differs from the requested one
        // also forces a new roll.
        float existingProb = prefs.getFloat(toggleProbKey, -1.0f);
        if (existingProb == -1.0f || existingProb != probability) {
            boolean result = roll(probability);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat(toggleProbKey, probability);
            editor.putBoolean(toggleKey, result);
            editor.apply();

            return result;
        } else {
            return prefs.getBoolean(toggleKey, false);
        }
    }

    /**
     * Reads the key exactly as given, without the "feature_toggles." prefix that checkToggle adds.
     */
    public boolean getToggle(String toggleName, boolean defaultValue) {
        return prefs.getBoolean(toggleName, defaultValue);
    }
}
