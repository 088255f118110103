/*
 * Start-up view model whose inject hook casts the given component to StartUpActivityComponent, so
 * passing any other component type throws ClassCastException.
 */
package com.welmeren.presentation.startup;

import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.common.presentation.startup.BaseStartUpViewModel;

public class StartUpViewModel extends BaseStartUpViewModel {
    @Override
    public void inject(SSActivityComponent activityComponent) {
        ((StartUpActivityComponent)activityComponent).inject(this);
    }
}
