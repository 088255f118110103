/*
 * Loads one series by id from the series endpoint of the cached start-up file and maps the
 * unwrapped response with SeriesMapper on the io thread.
 */
package com.welmeren.common.data.repositories;

import com.welmeren.common.data.datasources.APIDataSource;
import com.welmeren.common.data.datasources.SharedPrefDataSource;
import com.welmeren.common.data.mappers.SeriesMapper;
import com.welmeren.common.presentation.models.SeriesUiModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SeriesRepository {

    private APIDataSource apiDataSource;
    private SharedPrefDataSource sharedPrefDataSource;

    public SeriesRepository(APIDataSource apiDataSource, SharedPrefDataSource sharedPrefDataSource) {
        this.apiDataSource = apiDataSource;
        this.sharedPrefDataSource = sharedPrefDataSource;
    }

    public Observable<SeriesUiModel> getSeries(String id) {
        // The id is appended with no separator, so an endpoint E and id 42 request E42; the
        // endpoint itself must end with whatever delimiter the server expects.
        String finalUrl = sharedPrefDataSource.getStartUpFile().getEndPointSeries() + id;
        return apiDataSource.getSeries(finalUrl)
                .subscribeOn(Schedulers.io())
                .map(response -> SeriesMapper.mapSeries(response.getResponse()));

    }

}
