/*
 * Abstract fragment that maps lifecycle callbacks to startPlayback and stopPlayback according to
 * the SDK level. On SDK 23 and below, playback follows onResume and onPause. Above 23 it follows
 * onStart and onStop, so it continues while the fragment is started but not resumed. Either way,
 * each start is paired with a stop from the matching callback.
 */
package com.welmeren.common.presentation.player;

import android.support.v4.app.Fragment;

import com.google.android.exoplayer2.util.Util;

/**
 * Base {@link Fragment} for players.
 */

public abstract class PlayerFragment extends Fragment {

    protected abstract void startPlayback();

    protected abstract void stopPlayback();

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23) {
            startPlayback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            startPlayback();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            stopPlayback();
        }
    }

}
