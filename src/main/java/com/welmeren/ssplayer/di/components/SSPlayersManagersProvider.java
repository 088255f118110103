/*
 * Declares the one method through which callers obtain an ExoPlayerManager.
 */
package com.welmeren.ssplayer.di.components;

import com.welmeren.ssplayer.managers.exoplayer.ExoPlayerManager;

public interface SSPlayersManagersProvider {
    ExoPlayerManager getExoPlayerManager();
}
