/*
 * Fetches one series by id and publishes it as LiveData; errors go to handleError.
 */
package com.welmeren.common.presentation.series;

import android.arch.lifecycle.MutableLiveData;

import com.welmeren.common.data.repositories.SeriesRepository;
import com.welmeren.common.presentation.base.BaseViewModel;
import com.welmeren.common.presentation.models.SeriesUiModel;

public abstract class BaseSeriesViewModel extends BaseViewModel {
    SeriesRepository seriesRepository;

    private MutableLiveData<SeriesUiModel> series = new MutableLiveData<>();

    public void loadSeries(String seriesId) {
        // Unlike the other loaders here, success does not touch the loading flag, and postValue
        // lets the callback run off the main thread.
        addDisposable(seriesRepository.getSeries(seriesId)
                .subscribe(seriesUiModel -> series.postValue(seriesUiModel),
                        throwable -> handleError(throwable)));
    }

    public MutableLiveData<SeriesUiModel> getSeries() {
        return series;
    }
}
