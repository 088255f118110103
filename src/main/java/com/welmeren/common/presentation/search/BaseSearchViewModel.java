/*
 * Runs a search through the injected repository and publishes the resulting section list as
 * LiveData for the screen to observe. On success it clears the loading flag and posts the list;
 * failures go to handleError.
 */
package com.welmeren.common.presentation.search;

import android.arch.lifecycle.MutableLiveData;

import com.welmeren.common.data.repositories.SearchRepository;
import com.welmeren.common.presentation.base.BaseViewModel;
import com.welmeren.common.presentation.models.SectionUiModel;

import java.util.List;

public abstract class BaseSearchViewModel extends BaseViewModel {

    SearchRepository searchRepository;

    private MutableLiveData<List<SectionUiModel>> results = new MutableLiveData<>();

    public void search(String query) {
        addDisposable(searchRepository.search(query)
                .subscribe(list -> {
                    // postValue is needed because this stream is not moved to the main thread
                    // here, and postValue may be called from any thread.
                    loading.postValue(false);
                    results.postValue(list);
                }, throwable -> handleError(throwable)));
    }

    public MutableLiveData<List<SectionUiModel>> getResults() {
        return results;
    }
}
