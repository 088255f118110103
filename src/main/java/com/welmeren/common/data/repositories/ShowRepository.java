/*
 * Fetches a show by slug, reports a SHOW analytics event for it and maps it to a ShowUiModel. The
 * request URL is the cached start-up file's show endpoint followed by the slug. For each response
 * the analytics step runs before mapping, both on the io thread, so one event is logged per
 * received response.
 */
package com.welmeren.common.data.repositories;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welmeren.common.data.datasources.APIDataSource;
import com.welmeren.common.data.datasources.SharedPrefDataSource;
import com.welmeren.common.data.mappers.ShowMapper;
import com.welmeren.common.data.mappers.enums.TileType;
import com.welmeren.common.data.models.api.ShowResponse;
import com.welmeren.common.data.models.api.models.Analytics;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.common.utils.GAHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ShowRepository {

    private APIDataSource apiDataSource;
    private SharedPrefDataSource sharedPrefDataSource;
    private FirebaseAnalytics firebaseAnalytics;

    public ShowRepository(APIDataSource apiDataSource,
            SharedPrefDataSource sharedPrefDataSource,
            FirebaseAnalytics firebaseAnalytics) {
        this.apiDataSource = apiDataSource;
        this.sharedPrefDataSource = sharedPrefDataSource;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    private String getShowEndPoint(TileType tileType) {
        return sharedPrefDataSource.getStartUpFile().getEndPointShow();
    }

    /**
     * Shows without analytics data log nothing; otherwise GAHelper turns the analytics into a
     * Bundle that is sent as event "SHOW".
     */
    private void logShowAnalytics(ShowResponse showResponse) {
        Analytics analyticsResponse = showResponse.getShow().getAnalytics();
        if (analyticsResponse != null) {
            Bundle analytics = GAHelper.buildAnalyticsBundle(analyticsResponse);
            firebaseAnalytics.logEvent("SHOW", analytics);
        }
    }

    public Observable<ShowUiModel> getShow(String slug, TileType tileType) {
        return apiDataSource.getShow(getShowEndPoint(tileType) + slug)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // Logging happens inside map, so an exception while building the bundle fails
                    // the whole stream rather than only skipping the event.
                    logShowAnalytics(response.getResponse());
                    return ShowMapper.mapShow(response.getResponse());
                });
    }
}
