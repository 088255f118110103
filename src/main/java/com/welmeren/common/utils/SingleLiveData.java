package com.welmeren.common.utils;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * A lifecycle-aware observable that delivers each set value at most once.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveData<T> extends MutableLiveData<T> {

    /**
     * Starts false, so nothing is forwarded until b has been called at least once.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<T> observer) {
        if (hasActiveObservers()) {
            Timber.tag("SingleLiveData").w("Multiple observers registered but only one will be notified of changes.");
        }

        // Forward a value only if it was set since the last delivery
        super.observe(owner, value -> {
            // With several observers, whichever runs first consumes the flag and the rest skip the
            // value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The flag is set before super.b so that the wrapped observer sees it as pending.
        pending.set(true);
        super.setValue(value);
    }
}
