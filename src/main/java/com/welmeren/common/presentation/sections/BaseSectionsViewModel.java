/*
 * Loads the sections for an endpoint URL and exposes them as LiveData. Subclasses call
 * loadSections with a URL. The result is observed on the main thread, where the loading flag is
 * cleared and the list is set; errors go to handleError.
 */
package com.welmeren.common.presentation.sections;

import android.arch.lifecycle.MutableLiveData;

import com.welmeren.common.data.repositories.SectionsRepository;
import com.welmeren.common.presentation.base.BaseViewModel;
import com.welmeren.common.presentation.models.SectionUiModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public abstract class BaseSectionsViewModel extends BaseViewModel {

    SectionsRepository sectionsRepository;

    private MutableLiveData<List<SectionUiModel>> sections = new MutableLiveData<>();

    protected void loadSections(String endPointUrl) {
        addDisposable(sectionsRepository.getSections(endPointUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sectionUiModels -> {
                            // setValue may only be called on the main thread, which the observeOn
                            // step above guarantees for this callback.
                            loading.setValue(false);
                            sections.setValue(sectionUiModels);
                        },
                        throwable -> handleError(throwable)));
    }

    public MutableLiveData<List<SectionUiModel>> getSections() {
        return sections;
    }
}
