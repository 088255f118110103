/*
 * Lazily builds one SSPlayersManagersProvider per SSPlayers instance on the first request and
 * returns that same provider afterwards; the context passed on later calls is ignored.
 */
package com.welmeren.ssplayer;

import android.content.Context;

import com.welmeren.ssplayer.di.components.DaggerSSPlayersManagersProvider;
import com.welmeren.ssplayer.di.components.SSPlayersManagersProvider;
import com.welmeren.ssplayer.di.modules.SSPlayerModule;

public class SSPlayers {

    private SSPlayersManagersProvider managersProvider;

    /**
     * Each call gives a fresh instance with its own provider.
     */
    public static SSPlayers create() {
        return new SSPlayers();
    }

    public SSPlayersManagersProvider getManagersProvider(Context context) {
        if(this.managersProvider == null) {
            this.managersProvider = DaggerSSPlayersManagersProvider
                    .builder()
                    .setPlayerModule(new SSPlayerModule(context))
                    .build();
        }

        return this.managersProvider;
    }
}
