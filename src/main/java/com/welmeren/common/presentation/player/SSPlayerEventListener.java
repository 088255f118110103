/*
 * Player classes extend this listener; its only override is an empty state-change handler, so a
 * subclass that ignores events needs no code.
 */
package com.welmeren.common.presentation.player;

import com.google.android.exoplayer2.Player;

/**
 * A player listener that ignores every event; subclasses override what they need.
 */
public class SSPlayerEventListener implements Player.EventListener {

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }
}
