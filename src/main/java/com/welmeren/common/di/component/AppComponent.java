/*
 * Declares the application-wide object graph: one method that takes the SSApplication, and
 * accessors for each repository, the ExoPlayerManager and the ResourceProvider. DaggerAppComponent
 * implements it, so callers reach shared dependencies through this interface without seeing how
 * they are built.
 */
package com.welmeren.common.di.component;

import com.welmeren.common.SSApplication;
import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.AdsRepository;
import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.common.data.repositories.SearchRepository;
import com.welmeren.common.data.repositories.SectionsRepository;
import com.welmeren.common.data.repositories.SeriesRepository;
import com.welmeren.common.data.repositories.ShowRepository;
import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.data.repositories.StreamRepository;
import com.welmeren.common.data.repositories.SubscriptionsRepository;
import com.welmeren.common.data.repositories.YouboraRepository;
import com.welmeren.common.utils.ResourceProvider;
import com.welmeren.ssplayer.managers.exoplayer.ExoPlayerManager;

public interface AppComponent {

    void inject(SSApplication target);

    /**
     * Each repository accessor here returns a non-null object: the implementation throws
     * NullPointerException with a fixed message rather than return null.
     */
    YouboraRepository getYouboraRepository();

    AdsRepository getAdsRepository();

    ExoPlayerManager getExoPlayerManager();

    AccountRepository getAccountRepository();

    AuthRepository getAuthRepository();

    StartUpRepository getStartUpRepository();

    SectionsRepository getSectionsRepository();

    SearchRepository getSearchRepository();

    ShowRepository getShowRepository();

    SeriesRepository getSeriesRepository();

    StreamRepository getStreamRepository();

    SubscriptionsRepository getSubscriptionsRepository();

    ResourceProvider getResourceProvider();

}
