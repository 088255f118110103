/*
 * Static helpers that fill the package-visible dependency fields of a
 * BaseExoPlayerFragmentViewModel, one field per method. They must run before setShow,
 * playOrRequestAds or releasePlayer, which read these fields. Each method simply overwrites its
 * field, so calling one twice keeps the last value.
 */
package com.welmeren.common.presentation.player;

import com.welmeren.common.data.repositories.AdsRepository;
import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.data.repositories.StreamRepository;
import com.welmeren.common.data.repositories.YouboraRepository;
import com.welmeren.ssplayer.managers.exoplayer.ExoPlayerManager;

public final class BaseExoPlayerFragmentViewModel_MembersInjector {

    public static void injectAdsRepository(BaseExoPlayerFragmentViewModel instance, AdsRepository repo) {
        instance.adsRepository = repo;
    }

    public static void injectStartUpRepository(BaseExoPlayerFragmentViewModel instance, StartUpRepository repo) {
        instance.startUpRepository = repo;
    }

    public static void injectStreamRepository(BaseExoPlayerFragmentViewModel instance, StreamRepository repo) {
        instance.streamRepository = repo;
    }

    public static void injectYouboraRepository(BaseExoPlayerFragmentViewModel instance, YouboraRepository repo) {
        instance.youboraRepository = repo;
    }

    public static void injectExoPlayerManager(BaseExoPlayerFragmentViewModel instance, ExoPlayerManager manager) {
        instance.exoPlayerManager = manager;
    }
}
