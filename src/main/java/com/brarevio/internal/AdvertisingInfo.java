/*
 * Resolves an advertising id and its limit-tracking flag once, off the caller's thread. start()
 * hands a FutureTask to the context's executor. The task asks Google Play Services for the id and,
 * if that throws, falls back to a random UUID kept in shared preferences under
 * advertising_info.guid. getInfo() blocks on that task the first time and then caches the result.
 * start() must come before getInfo(), because a task that was never submitted never completes.
 */
package com.brarevio.internal;

import android.content.SharedPreferences;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.brarevio.internal.core.SPXContext;
import com.brarevio.internal.util.SPXLog;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class AdvertisingInfo
{
    private static final String TAG = "AdvertisingInfo";

    private boolean started = false;

    /**
     * A FutureTask runs its body at most once and keeps the outcome, so later get() calls return
     * the same Info without querying again.
     */
    private FutureTask<Info> infoTask = new FutureTask<Info>(new Callable() {
        @Override
        public Info call() throws Exception
        {
            try {
                // Any exception here, not only a missing Play Services library, falls into the
                // catch below, and the fallback reports limitAdTracking as false.
                AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getContext());

                return new Info(
                    idInfo.getId(),
                    idInfo.isLimitAdTrackingEnabled()
                );
            } catch (Exception e) {
                SPXLog.info(TAG, "Google Play Services Not Found!");

                // Without Google Play Services fall back to an app specific uid
                //     that is stored in the preferences.
                return new Info(getOrCreateGuid(), false);
            }
        }
    });

    private Info info;

    private SPXContext context;

    public AdvertisingInfo(SPXContext context)
    {
        this.context = context;
    }

    private void storeGuid(String guid)
    {
        SharedPreferences prefs = context.getPreferences();
        SharedPreferences.Editor spe = prefs.edit();
        spe.putString("advertising_info.guid", guid);
        spe.apply();
    }

    /**
     * Creates and stores an id only when none is saved, so the fallback id stays the same across
     * launches until the preferences are cleared.
     */
    private String getOrCreateGuid()
    {
        SharedPreferences prefs = context.getPreferences();
        String guid = prefs.getString("advertising_info.guid", null);

        if (guid == null)
        {
            guid = UUID.randomUUID().toString();
            storeGuid(guid);
        }

        return guid;
    }

    public void start()
    {
        started = true;
        context.getExecutor().submit(infoTask);
    }

    public Info getInfo()
    {
        if (info == null)
        {

            try {
                // Waits for the task to finish. If it is interrupted or fails, info stays null and
                // the preference-backed fallback below is used, so the returned Info is never
                // null.
                info = infoTask.get();
            } catch (InterruptedException e) {
                SPXLog.error(TAG, String.format("AdvertisingInfo.Info.getInfo() Interrupted: %s", e.getMessage()));
            } catch (ExecutionException e) {
                SPXLog.error(TAG, String.format("AdvertisingInfo.Info.getInfo() Execution Exception: %s", e.getMessage()));
            } catch (Exception e) {
                SPXLog.error(TAG, String.format("AdvertisingInfo.Info.getInfo() Exception: %s", e.getMessage()));
            }

            if (info == null) {
                info = new Info(getOrCreateGuid(), false);
            }
        }

        return info;
    }

    public class Info
    {
        public String id;
        public boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking)
        {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }
    }
}
