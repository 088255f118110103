/*
 * Once registered as a player listener, the logger writes one debug line under the SSPlayers tag
 * for each state change.
 */
package com.welmeren.ssplayer.utils;

import android.util.Log;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * Logs the player's state changes, with the renderers that have tracks mapped.
 */
public class ExoPlayerEventLogger implements Player.EventListener {

    private static final String TAG = "SSPlayers";

    private final MappingTrackSelector trackSelector;

    public ExoPlayerEventLogger(MappingTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // This is null before the selector has mapped any tracks, which the log shows as "not
        // mapped". The playback state is logged as its raw int.
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        Log.d(TAG, "state " + playbackState + ", playWhenReady " + playWhenReady
                + ", renderers " + (info == null ? "not mapped" : String.valueOf(info.getRendererCount())));
    }
}
