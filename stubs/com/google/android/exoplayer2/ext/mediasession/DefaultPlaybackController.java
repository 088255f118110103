/*
 * Stand-in for ExoPlayer 2.8's media session extension (not served): carries out a media session's transport controls on the player.
 */
package com.google.android.exoplayer2.ext.mediasession;

import com.google.android.exoplayer2.Player;

public class DefaultPlaybackController implements MediaSessionConnector.PlaybackController {

    @Override
    public void onPlay(Player player) {
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPause(Player player) {
        player.setPlayWhenReady(false);
    }

    @Override
    public void onSeekTo(Player player, long position) {
        player.seekTo(position);
    }

    @Override
    public void onStop(Player player) {
        player.stop();
    }
}
