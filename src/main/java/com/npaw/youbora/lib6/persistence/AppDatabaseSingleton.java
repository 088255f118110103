/*
 * Holds one process-wide EventDbHelper that init creates on its first call with a non-null
 * context, after which further init calls keep it. getEventDbHelper only logs a warning when
 * called before init, and then returns null.
 */
package com.npaw.youbora.lib6.persistence;

import android.content.Context;

import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.persistence.helper.EventDbHelper;

/**
 * A singleton to provide a single source of Database
 */

public class AppDatabaseSingleton {

    private static EventDbHelper eventDbHelper;
    public static boolean initialized = false;

    public static EventDbHelper getEventDbHelper(){
        if (!initialized) {
            YouboraLog.warn("AppDatabaseSingleton.Init(context) has to be called first with a valid" +
                    " context in order to get Instance");
        }

        return eventDbHelper;
    }

    public static void init(Context context){
        // A null context leaves the helper unset, so a later call with a valid context can still
        // create it.
        if(eventDbHelper == null) {
            if (context == null) {
                YouboraLog.error("Context can't be null");
                return;
            }

            eventDbHelper = new EventDbHelper(context);
            initialized = true;
        }
    }

}
