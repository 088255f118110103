/*
 * Stand-in for the Youbora analytics service's library (NPAW): the plugin of a view. It keeps the
 * adapter's playback events, with the view's options, in the library's offline event store
 * (EventDataSource), which it opens for the application.
 */
package com.npaw.youbora.lib6.plugin;

import android.app.ActivityThread;

import com.google.gson.Gson;
import com.npaw.youbora.lib6.persistence.AppDatabaseSingleton;
import com.npaw.youbora.lib6.persistence.EventDataSource;
import com.npaw.youbora.lib6.persistence.entity.Event;

import java.util.LinkedHashMap;
import java.util.Map;

public class Plugin {
    private final Options options;
    private final EventDataSource eventDataSource = new EventDataSource();
    private int offlineId;

    public Plugin(Options options) {
        this.options = options;
        AppDatabaseSingleton.init(ActivityThread.currentApplication());
        eventDataSource.init();
    }

    /** Sets the adapter whose events this plugin reports. */
    public void setAdapter(Adapter adapter) {
        adapter.setPlugin(this);
    }

    /** Reports an event of the adapter; the start of a view takes the next offline id. */
    public void fireEvent(final String name, final long playheadMs) {
        if ("start".equals(name)) {
            eventDataSource.count(new EventDataSource.QuerySuccessListener() {
                @Override
                public void onSuccess(Object lastOfflineId) {
                    offlineId = (Integer) lastOfflineId + 1;
                    store(name, playheadMs);
                }
            });
        } else {
            store(name, playheadMs);
        }
    }

    private void store(String name, long playheadMs) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("request", name);
        event.put("playhead", playheadMs / 1000.0);
        event.put("options", options);
        eventDataSource.insert(new Event(0, new Gson().toJson(event), System.currentTimeMillis(), offlineId), null);
    }

    /** What an adapter of a player gives the plugin. */
    public interface Adapter {
        void setPlugin(Plugin plugin);
    }
}
