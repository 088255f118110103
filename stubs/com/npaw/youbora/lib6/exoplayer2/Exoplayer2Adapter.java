/*
 * Stand-in for the Youbora analytics service's library (NPAW): the adapter of an ExoPlayer. It
 * reports the view's start, its end, and the player's ends, to its plugin.
 */
package com.npaw.youbora.lib6.exoplayer2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.npaw.youbora.lib6.plugin.Plugin;

public class Exoplayer2Adapter implements Plugin.Adapter, Player.EventListener {
    private final ExoPlayer player;
    private Plugin plugin;
    private boolean started;

    public Exoplayer2Adapter(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public void setPlugin(Plugin plugin) {
        this.plugin = plugin;
    }

    /** Starts monitoring the view. */
    public void fireStart() {
        if (!started && plugin != null) {
            started = true;
            player.addListener(this);
            plugin.fireEvent("start", player.getCurrentPosition());
        }
    }

    /** Stops monitoring the view. */
    public void fireStop() {
        if (started) {
            started = false;
            player.removeListener(this);
            plugin.fireEvent("stop", player.getCurrentPosition());
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            fireStop();
        }
    }
}
