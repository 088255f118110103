/*
 * Runs a search request and turns the returned sections into UI models. The search endpoint comes
 * from the start-up file cached by StartUpRepository.getStartUpFile, so that file must be stored
 * first.
 */
package com.welmeren.common.data.repositories;

import com.welmeren.common.data.datasources.APIDataSource;
import com.welmeren.common.data.datasources.SharedPrefDataSource;
import com.welmeren.common.data.mappers.SSMapper;
import com.welmeren.common.data.models.api.SectionsResponse;
import com.welmeren.common.presentation.models.SectionUiModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchRepository {

    private APIDataSource apiDataSource;
    private SharedPrefDataSource sharedPrefDataSource;

    public SearchRepository(APIDataSource apiDataSource,
                            SharedPrefDataSource sharedPrefDataSource) {

        this.apiDataSource = apiDataSource;
        this.sharedPrefDataSource = sharedPrefDataSource;
    }

    public Observable<List<SectionUiModel>> search(String query) {
        // Read when search is called, not on subscription, so a start-up file cached later is not
        // picked up by an observable already built.
        String searchEndpoint = sharedPrefDataSource.getStartUpFile().getEndPointSearch();
        return apiDataSource.getSearch(searchEndpoint, query)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    SectionsResponse sectionsResponse = response.getResponse();
                    return SSMapper.mapSections(sectionsResponse.getSections());
                });
    }

}
