/*
 * Fetches a section listing from a caller-supplied URL on the io scheduler and maps it into
 * SectionUiModel lists.
 */
package com.welmeren.common.data.repositories;

import com.welmeren.common.data.datasources.APIDataSource;
import com.welmeren.common.data.mappers.SSMapper;
import com.welmeren.common.data.models.api.SectionsResponse;
import com.welmeren.common.presentation.models.SectionUiModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SectionsRepository {

    private APIDataSource apiDataSource;

    public SectionsRepository(APIDataSource apiDataSource) {
        this.apiDataSource = apiDataSource;
    }

    /**
     * Unlike search, no start-up endpoint is involved: url is requested exactly as given, and the
     * wrapped response is unwrapped before its sections are mapped.
     */
    public Observable<List<SectionUiModel>> getSections(String url) {
        return apiDataSource.getSections(url)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    SectionsResponse sectionsResponse = response.getResponse();
                    return SSMapper.mapSections(sectionsResponse.getSections());
                });
    }
}
