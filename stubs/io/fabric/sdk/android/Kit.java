/*
 * Stand-in for Fabric, which can't be had here: a kit that Fabric starts.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    protected Context context;

    protected void onStart(Context context) {
        this.context = context;
    }
}
