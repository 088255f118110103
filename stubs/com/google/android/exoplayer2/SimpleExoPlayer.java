/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): the player. It is a device and decodes nothing: prepare() buffers
 * for BUFFERING_MS and becomes READY on the main looper; while READY and playing, the position follows the clock
 * until the clip's length (CLIP_DURATION_MS), where playback ENDS.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {

    /** Length of every clip the stand-in plays. */
    public static final long CLIP_DURATION_MS = 60 * 60 * 1000L;

    /** Time prepare() buffers before the player is READY. */
    public static final long BUFFERING_MS = 250L;

    private static final int[] RENDERER_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT, C.TRACK_TYPE_METADATA};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            positionMs = CLIP_DURATION_MS;
            setState(STATE_ENDED);
        }
    };
    private MediaSource mediaSource;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private long playingSince;
    private float volume = 1f;

    SimpleExoPlayer() {
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        positionMs = 0;
        setState(STATE_BUFFERING);
        // READY always follows after a fixed delay, whatever the source, and no load can fail;
        // ExoPlayer waits for loaded media and reports load errors.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_BUFFERING) {
                    setState(STATE_READY);
                }
            }
        }, BUFFERING_MS);
    }

    /** The source that prepare() was given. */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    private boolean isAdvancing() {
        return state == STATE_READY && playWhenReady;
    }

    private void setState(int newState) {
        long now = getCurrentPosition();
        state = newState;
        resume(now);
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    /** Continues from the position, and schedules the end while advancing. */
    private void resume(long fromMs) {
        positionMs = fromMs;
        playingSince = SystemClock.uptimeMillis();
        handler.removeCallbacks(end);
        if (isAdvancing()) {
            handler.postDelayed(end, CLIP_DURATION_MS - positionMs);
        }
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        long now = getCurrentPosition();
        boolean changed = this.playWhenReady != playWhenReady;
        this.playWhenReady = playWhenReady;
        resume(now);
        if (changed) {
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        if (positionMs >= CLIP_DURATION_MS) {
            this.positionMs = CLIP_DURATION_MS;
            setState(STATE_ENDED);
        } else {
            resume(Math.max(0, positionMs));
        }
    }

    @Override
    public long getCurrentPosition() {
        if (!isAdvancing()) {
            return positionMs;
        }
        return Math.min(CLIP_DURATION_MS, positionMs + SystemClock.uptimeMillis() - playingSince);
    }

    @Override
    public long getDuration() {
        // Any prepared source reports the fixed CLIP_DURATION_MS and an unprepared one TIME_UNSET;
        // ExoPlayer reports the loaded media's duration.
        return mediaSource == null ? C.TIME_UNSET : CLIP_DURATION_MS;
    }

    @Override
    public void stop() {
        long now = getCurrentPosition();
        mediaSource = null;
        setState(STATE_IDLE);
        positionMs = now;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        mediaSource = null;
        state = STATE_IDLE;
    }

    /**
     * Always four renderers in a fixed order, whatever factory was passed; ExoPlayer takes their
     * count and types from its RenderersFactory.
     */
    public int getRendererCount() {
        return RENDERER_TYPES.length;
    }

    public int getRendererType(int index) {
        return RENDERER_TYPES[index];
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }
}
