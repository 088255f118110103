/*
 * Builds and starts the launcher activity under Robolectric, waits until it launches another
 * activity, and returns that launch's intent so a test can check where start-up leads.
 */
package com.welmeren.presentation;

import android.content.Intent;

import com.welmeren.presentation.startup.StartUpActivity;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;
import static server.Looping.idleUntil;

/**
 * Runs start-up from the launcher activity until it opens the next screen.
 */
final class StartUp {

    private StartUp() {
    }

    static Intent run() throws Exception {
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // peek only looks, so the intent is still queued for the get below.
        idleUntil(() -> shadowOf(startUp).peekNextStartedActivity() != null);
        return shadowOf(startUp).getNextStartedActivity();
    }
}
