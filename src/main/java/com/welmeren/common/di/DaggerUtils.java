/*
 * Finds the object component an activity holds and casts it to the type the caller asks for. An
 * Activity is passed on as a plain Context.
 */
package com.welmeren.common.di;

import android.app.Activity;
import android.content.Context;

/**
 * Finds the Dagger component of the screen that hosts a fragment.
 */
public final class DaggerUtils {

    /**
     * Implemented by the activities that own a component.
     */
    public interface HasComponent {
        Object getComponent();
    }

    private DaggerUtils() {
    }

    public static <T> T getComponent(Activity activity, Class<T> type) {
        return getComponent((Context) activity, type);
    }

    public static <T> T getComponent(Context context, Class<T> type) {
        // Two casts: the context must implement HasComponent, and the component must be an
        // instance of type. Otherwise a ClassCastException is thrown.
        return type.cast(((HasComponent) context).getComponent());
    }
}
