/*
 * Base view model that keeps every Rx subscription of a subclass in one CompositeDisposable and
 * exposes two SingleLiveData streams, errors and loading. Subclasses hand each subscription to
 * addDisposable, which posts loading true. They send failures to handleError, which logs the
 * Throwable, posts loading false and then posts the Throwable to errors.
 */
package com.welmeren.common.presentation.base;

import android.arch.lifecycle.ViewModel;

import com.eggheadgames.inapppayments.IAPManager;
import com.welmeren.common.di.SSViewModelFactory;
import com.welmeren.common.utils.SingleLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public abstract class BaseViewModel extends ViewModel implements SSViewModelFactory.Injectable {

    private CompositeDisposable disposables = new CompositeDisposable();

    protected SingleLiveData<Throwable> errors = new SingleLiveData<>();
    protected SingleLiveData<Boolean> loading = new SingleLiveData<>();

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every subscription added through addDisposable before IAPManager.b() runs.
        disposables.dispose();
        IAPManager.b();
    }

    protected void addDisposable(Disposable disposable) {
        loading.postValue(true);
        disposables.add(disposable);
    }

    protected void handleError(Throwable t) {
        t.printStackTrace();
        Timber.e(t.getLocalizedMessage());
        loading.postValue(false);
        errors.postValue(t);
    }

    public SingleLiveData<Throwable> getErrors() {
        return errors;
    }

    public SingleLiveData<Boolean> getLoading() {
        return loading;
    }
}
