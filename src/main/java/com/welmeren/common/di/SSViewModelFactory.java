package com.welmeren.common.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.welmeren.common.di.component.SSActivityComponent;

/**
 * View model factory used to create the {@link ViewModel} classes
 * for each of the activities/fragments
 */

public class SSViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Component passed to every Injectable model this factory creates. One factory serves exactly
     * one component.
     */
    private SSActivityComponent mActivityComponent;

    public SSViewModelFactory(SSActivityComponent activityComponent) {
        mActivityComponent = activityComponent;
    }

    /**
     * Implemented by view models whose dependencies are filled in from the activity component
     * right after construction.
     */
    public interface Injectable {
        void inject(SSActivityComponent activityComponent);
    }


    /**
     * Creates a new instance of the requested ViewModel subclass
     * If the created model implements Injectable then its inject method
     * is called with the ViewModels component.
     *
     * @param modelClass The class of the ViewModel to instantiate.
     * @param <T>        The type parameter for the ViewModel.
     * @return A newly created ViewModel that is an instance of the given type modelClass.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // NewInstanceFactory calls the no-argument constructor, so a model cannot take
        // dependencies through its constructor and must receive them through inject instead.
        T model = super.create(modelClass);
        if (model instanceof Injectable) {
            ((Injectable) model).inject(mActivityComponent);
        }

        return model;
    }
}
