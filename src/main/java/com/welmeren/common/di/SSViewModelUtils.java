package com.welmeren.common.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.welmeren.common.di.component.SSActivityComponent;

/**
 * Utils for querying the view models is simplified
 */

public class SSViewModelUtils {

    /**
     * Gets a view model for a Fragment
     */
    public static <T extends ViewModel> T getViewModelForFragment(Class<T> clazz, SSActivityComponent activityComponent, Fragment fragment){
        // A new factory is built on every call, but the provider uses it only when no model of
        // this class is stored for the fragment yet. A retained model keeps its first injection.
        return ViewModelProviders.of(fragment, new SSViewModelFactory(activityComponent)).get(clazz);
    }

    /**
     * Gets a view model for an activity
     */
    public static <T extends ViewModel> T getViewModelForActivity(Class<T> clazz, SSActivityComponent activityComponent, FragmentActivity activity){
        // Scoped to the activity, so every caller asking with the same activity shares one
        // instance.
        return ViewModelProviders.of(activity, new SSViewModelFactory(activityComponent)).get(clazz);
    }

}
