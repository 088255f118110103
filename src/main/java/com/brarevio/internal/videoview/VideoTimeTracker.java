package com.brarevio.internal.videoview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.VideoView;

import com.brarevio.v3.SpotXAd;
import com.brarevio.v3.SpotXAdGroup;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Polls the video position every 500 ms from a timer thread and reports each change to the group's
 * notifier from the main thread.
 */
class VideoTimeTracker implements Handler.Callback {


    /**
     * Timer name for debugging.
     */
    private static final String timerName = VideoTimeTracker.class.getSimpleName();


    private final SpotXAdGroup adGroup;
    private final SpotXAd ad;
    private final VideoView videoView;
    private final Handler handler;


    /**
     * Passed to timer tasks. Sends simple message so current time can be read on handler's thread.
     */
    private TimerTask pollTask;


    /**
     * Used to schedule polling task.
     */
    private final Timer timer;


    /**
     * Tracker won't fire again until progress changes.
     */
    private double lastReportedPosition;


    /**
     * Constructs a passive progress tracker.
     */
    public VideoTimeTracker(VideoView videoView, SpotXAdGroup adGroup, SpotXAd ad) {
        this.videoView = videoView;
        this.adGroup = adGroup;
        this.ad = ad;
        // The timer runs on its own thread; the VideoView is read only on the main looper, through
        // this handler.
        handler = new Handler(Looper.getMainLooper(), this);
        // -1 matches no real position, so the first poll always reports, even at 0.
        lastReportedPosition = -1.0;
        // Daemon timer, so its thread does not keep the process alive.
        timer = new Timer(timerName, true);
        pollTask = null;
    }


    /**
     * Begins polling.
     */
    public void startPolling() {


        // Calling this again while polling changes nothing.
        if (pollTask == null) {

            // create the poll task on demand
            pollTask = new TimerTask() {

                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }

            };

            // poll immediately, then every 500 ms
            timer.scheduleAtFixedRate(pollTask, 0L, 500L);

        }

    }


    /**
     * Cancels polling.
     */
    public void stopPolling() {
        if (pollTask != null) {
            // Messages already posted still run, so one more progress report can follow a stop.
            pollTask.cancel();
            pollTask = null;
        }
    }


    /**
     * Check if current progress is ready to be reported to observers.
     */
    @Override
    public boolean handleMessage(Message message) {

        final int pos = videoView.getCurrentPosition();

        // report only when the position has changed
        if (pos != lastReportedPosition) {
            // Position is in milliseconds; for example, 1500 after one and a half seconds of
            // playback.
            adGroup.notifier.onAdProgress(ad, pos);
            lastReportedPosition = pos;
        }

        return true;

    }


}
