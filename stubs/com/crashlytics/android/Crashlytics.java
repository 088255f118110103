/*
 * Stand-in for Crashlytics, which can't be had here: once started, it logs uncaught exceptions
 * before passing them on.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    @Override
    protected void onStart(Context context) {
        super.onStart(context);
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                // Only logs the crash here, unlike the real kit, which records it for a crash
                // report.
                Log.e("Crashlytics", "crash in " + thread.getName(), error);
                if (next != null) {
                    next.uncaughtException(thread, error);
                }
            }
        });
    }
}
